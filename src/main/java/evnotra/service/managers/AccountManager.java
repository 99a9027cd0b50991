package evnotra.service.managers;

import evnotra.service.impl.SettingsManager;

/**
 * The settings under the tablet screen's name; getInstance().privacySettings holds them.
 */
public class AccountManager extends SettingsManager {
}

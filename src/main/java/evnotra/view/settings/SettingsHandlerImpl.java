/*
 * An implementation of SettingsHandler that declares no members.
 */
package evnotra.view.settings;

import evnotra.contract.views.SettingsHandler;

public class SettingsHandlerImpl implements SettingsHandler {
}

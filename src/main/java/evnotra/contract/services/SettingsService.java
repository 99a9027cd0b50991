package evnotra.contract.services;

/**
 * The account's settings; AccountManager.privacySettings holds them.
 */
public interface SettingsService {
}

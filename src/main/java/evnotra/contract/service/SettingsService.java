package evnotra.contract.service;

/**
 * The app's settings; SettingsManager.configuration holds them.
 */
public interface SettingsService {
}

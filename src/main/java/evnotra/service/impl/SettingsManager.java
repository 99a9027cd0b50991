package evnotra.service.impl;

import evnotra.common.SPManager;
import evnotra.contract.service.SettingsService;

/**
 * The app's settings, kept in the shared preferences.
 */
public class SettingsManager implements SettingsService, evnotra.contract.services.SettingsService {
	private static final SettingsManager instance = new SettingsManager();

	public final Configuration configuration = new Configuration();
	/** The account's privacy settings: the same settings. */
	public final Configuration privacySettings = configuration;

	public static SettingsManager getInstance() {
		return instance;
	}

	public static final class Configuration {
		/** Sharing is allowed unless turned off. */
		public boolean isAllowShare() {
			return SPManager.getBoolean("evnotra.settings.allowshare", true);
		}

		/** Downloads are on unless turned off. */
		public boolean isDownloadEnabled() {
			return SPManager.getBoolean("evnotra.settings.download", true);
		}
	}
}

/*
 * Hands out the LocalizationManager singleton under either lookup interface, LocalizedStrings or
 * LocalizationService, so both kinds of caller share one instance.
 */
package evnotra.service;

import evnotra.contract.service.LocalizationService;
import evnotra.contract.services.LocalizedStrings;
import evnotra.service.impl.LocalizationManager;

public final class AppServiceLocator {
	private AppServiceLocator() {
	}

	public static LocalizedStrings getLocalizedStrings() {
		return LocalizationManager.getInstance();
	}

	public static LocalizationService getLocalizationService() {
		return LocalizationManager.getInstance();
	}
}

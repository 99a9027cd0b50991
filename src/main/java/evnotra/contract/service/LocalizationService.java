/*
 * Looks up a localized string by key; LocalizationManager provides it.
 */
package evnotra.contract.service;

public interface LocalizationService {
	String getString(String key);
}

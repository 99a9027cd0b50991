/*
 * Gives the localized text for a key; LocalizationManager provides it.
 */
package evnotra.contract.services;

public interface LocalizedStrings {
	String get(String key);
}

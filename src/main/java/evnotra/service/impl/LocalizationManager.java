/*
 * Looks up display text by key in a JSON dictionary. The dictionary is loaded through
 * Catalogue.readJson("dictionary.json") on the first getInstance call and then shared; get and
 * getString give the same result.
 */
package evnotra.service.impl;

import evnotra.common.AppRuntime;
import evnotra.contract.service.LocalizationService;
import evnotra.contract.services.LocalizedStrings;


import org.json.JSONObject;

/**
 * The dictionary (assets/dictionary.json); a missing key gives the key itself.
 */
public final class LocalizationManager implements LocalizedStrings, LocalizationService {
	private static LocalizationManager instance;
	private final JSONObject dictionary;

	private LocalizationManager(JSONObject dictionary) {
		this.dictionary = dictionary;
	}

	/**
	 * Synchronized, so two threads making the first call together still read the dictionary only
	 * once and share one instance.
	 */
	public static synchronized LocalizationManager getInstance() {
		if (instance == null) {
			instance = new LocalizationManager(Catalogue.readJson("dictionary.json"));
		}
		return instance;
	}

	@Override
	public String get(String key) {
		// optString falls back to its second argument, so a key with no entry returns unchanged:
		// get("X") with no "X" entry gives "X".
		return dictionary.optString(key, key);
	}

	@Override
	public String getString(String key) {
		return get(key);
	}
}

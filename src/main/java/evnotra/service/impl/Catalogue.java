package evnotra.service.impl;

import evnotra.common.AppRuntime;
import evnotra.contract.model.ContentItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content catalogue (assets/catalogue.json).
 */
public final class Catalogue {
	private static Catalogue instance;
	private final Map<String, ContentItem> items = new LinkedHashMap<String, ContentItem>();

	private Catalogue() {
		JSONArray list = readJson("catalogue.json").optJSONArray("items");
		for (int i = 0; i < list.length(); i++) {
			ContentItem item = new ContentItem(list.optJSONObject(i));
			items.put(item.getId(), item);
		}
	}

	public static synchronized Catalogue getInstance() {
		if (instance == null) {
			instance = new Catalogue();
		}
		return instance;
	}

	/** The item with the id; the first item when the id is null or unknown. */
	public ContentItem get(String id) {
		ContentItem item = id == null ? null : items.get(id);
		return item != null ? item : items.values().iterator().next();
	}

	/** The items the item names as related, in its order. */
	public ArrayList<ContentItem> related(ContentItem item) {
		ArrayList<ContentItem> related = new ArrayList<ContentItem>();
		for (String id : item.getRelatedIds()) {
			if (items.containsKey(id)) {
				related.add(items.get(id));
			}
		}
		return related;
	}

	/** A JSON object from the app's assets. */
	static JSONObject readJson(String name) {
		try (InputStream in = AppRuntime.getContext().getAssets().open(name);
				Scanner scanner = new Scanner(in, "UTF-8")) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (java.io.IOException | JSONException e) {
			throw new IllegalStateException("Cannot read " + name, e);
		}
	}
}

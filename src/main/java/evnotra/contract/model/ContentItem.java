/*
 * Wraps one catalogue JSON object and reads most fields from it on each call, using opt defaults,
 * so a missing key gives an empty string, zero or false. Only the category name, average rating
 * and vote count are copied at construction, because they can change: a screen may set another
 * category and vote alters the rating in place. Catalogue builds one per entry and keys it by
 * getId.
 */
package evnotra.contract.model;

import evnotra.common.enums.ContentType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One catalogue item, read from its JSON object.
 */
public class ContentItem {
	/**
	 * Never replaced; the getters read it on each call, so a missing key is met only when its
	 * getter runs.
	 */
	private final JSONObject data;
	private String categoryName;
	private double averageRating;
	private int voteCount;

	public ContentItem(JSONObject data) {
		this.data = data;
		this.categoryName = data.optString("categoryName");
		// A missing rating starts at 0, so with no votes the first vote becomes the average.
		this.averageRating = data.optDouble("averageRating", 0);
		this.voteCount = data.optInt("voteCount");
	}

	public String getId() {
		return data.optString("id");
	}

	public String getExternalId() {
		return data.optString("externalId");
	}

	public String getName() {
		return data.optString("name");
	}

	public int getContentType() {
		// Turns the type string into the enum's ordinal, so Movie gives 0 and Episode 3; a missing
		// key counts as Movie, and a name that is not a constant makes valueOf throw
		// IllegalArgumentException.
		return ContentType.of(ContentType.valueOf(data.optString("type", "Movie")));
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/** The category as the catalogue gives it, whatever a screen has set since. */
	public String getCatalogueCategoryName() {
		return data.optString("categoryName");
	}

	public boolean isHasInteractivity() {
		return data.optBoolean("hasInteractivity");
	}

	public boolean isUpcoming() {
		return data.optBoolean("upcoming");
	}

	public boolean isAllowFreePreview() {
		return data.optBoolean("allowFreePreview");
	}

	public boolean isLastBurst() {
		return data.optBoolean("lastBurst");
	}

	public boolean isFirstBurst() {
		return data.optBoolean("firstBurst");
	}

	public boolean isDownloadable() {
		return data.optBoolean("downloadable");
	}

	public boolean isAllowPlay() {
		// Defaults to true, unlike the other flags, so an item without the key may play.
		return data.optBoolean("allowPlay", true);
	}

	public String getAvailabilityFrom() {
		// A missing date gives the text 0001-01-01 rather than an empty string; getAvailabilityTo
		// does the same.
		return data.optString("availabilityFrom", "0001-01-01");
	}

	public String getAvailabilityTo() {
		return data.optString("availabilityTo", "0001-01-01");
	}

	public int getProductionYear() {
		return data.optInt("productionYear");
	}

	public int getDuration() {
		return data.optInt("duration");
	}

	public String getDurationText() {
		return data.optString("durationText");
	}

	public int getAgeRating() {
		return data.optInt("ageRating");
	}

	public String getGenre() {
		return data.optString("genre");
	}

	public String getSecondaryGenre() {
		return data.optString("secondaryGenre");
	}

	public String getAbstractInfo() {
		return data.optString("abstractInfo");
	}

	public String getDescription() {
		return data.optString("description");
	}

	public String getDirector() {
		return data.optString("director");
	}

	public String getCast() {
		return data.optString("cast");
	}

	public String getAudioLanguagesString() {
		return data.optString("audioLanguages");
	}

	public String getSubtitleLanguagessString() {
		return data.optString("subtitleLanguages");
	}

	public String getObjectUrl() {
		return data.optString("objectUrl");
	}

	/** Ids of the related items, or of a season's episodes. */
	public List<String> getRelatedIds() {
		List<String> ids = new ArrayList<String>();
		JSONArray related = data.optJSONArray("related");
		// A missing or non-array related value gives an empty list; entries are read with
		// optString, so a number becomes its text.
		for (int i = 0; related != null && i < related.length(); i++) {
			ids.add(related.optString(i));
		}
		return ids;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public int getVoteCount() {
		return voteCount;
	}

	/** Adds one vote of the given stars to the average. */
	public void vote(float stars) {
		// Running mean: an average of 4.0 over 3 votes and a vote of 1 give (12 + 1) / 4 = 3.25
		// with a count of 4. Only the fields change; the JSON keeps its old values.
		averageRating = (averageRating * voteCount + stars) / (voteCount + 1);
		voteCount++;
	}
}

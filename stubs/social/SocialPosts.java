/*
 * Stand-in for the social networks' posting services (Facebook, Twitter), which are not rebuilt.
 * It keeps the posts made on each network, as "itemId: text" (the text alone when no item).
 */
package social;

import evnotra.common.types.SocialNetwork;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class SocialPosts {
	private static final Map<SocialNetwork, List<String>> posts = new EnumMap<>(SocialNetwork.class);

	private SocialPosts() {
	}

	/** Posts the text for the item; refused when not signed in to the network. */
	public static void post(SocialNetwork network, String text, String itemId) {
		if (!SocialSignIn.isSignedIn(network)) {
			throw new IllegalStateException("Not signed in to " + network);
		}
		posts(network).add(itemId == null ? text : itemId + ": " + text);
	}

	/** The posts made on the network, oldest first. */
	public static List<String> posts(SocialNetwork network) {
		return posts.computeIfAbsent(network, n -> new ArrayList<>());
	}

	public static void clear() {
		posts.clear();
	}
}

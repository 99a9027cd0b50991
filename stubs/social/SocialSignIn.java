/*
 * Stand-in for the social networks' sign-in services (Facebook, Twitter), which are not rebuilt.
 * It takes no credentials: it only keeps who is signed in to which network.
 */
package social;

import evnotra.common.types.SocialNetwork;

import java.util.EnumSet;
import java.util.Set;

public final class SocialSignIn {
	private static final Set<SocialNetwork> signedIn = EnumSet.noneOf(SocialNetwork.class);

	private SocialSignIn() {
	}

	public static void signIn(SocialNetwork network) {
		signedIn.add(network);
	}

	public static boolean isSignedIn(SocialNetwork network) {
		return signedIn.contains(network);
	}

	public static void signOut(SocialNetwork network) {
		signedIn.remove(network);
	}
}

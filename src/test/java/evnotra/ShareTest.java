/*
 * Runs the sharing flows on a large tablet, except for the last test, which switches to a phone.
 * choose opens the share popup and clicks a network in it, returning the dialog found under the
 * fragment tag "evnotra.v4.tag.dialog". input and share then fill in and confirm that dialog.
 * Results are read back from SocialPosts, from SocialSignIn and from the analytics events
 * collected by analytics(). When the user is not signed in, confirming goes through the social
 * screen. That screen signs in, so a later share in the same test posts directly.
 */
package evnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.PopupMenu;

import bg.hbo.evnotra.R;

import evnotra.common.types.DialogType;
import evnotra.common.types.SocialNetwork;
import evnotra.view.activity.MainActivity;
import evnotra.view.fragment.MessageDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import social.SocialPosts;
import social.SocialSignIn;

/**
 * Sharing to Facebook and Twitter from the tablet screen's share dialogs and the mobile screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp")
public class ShareTest {
	static final String TEXT = "I am watching The Long Night";

	/**
	 * Gathers the message of each log entry under tag "Analytics", in log order; the log grows
	 * during a test, so checks look at every event so far.
	 */
	static List<String> analytics() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			events.add(item.msg);
		}
		return events;
	}

	/** Picks the network in the tablet screen's share choice; the dialog it opens. */
	static MessageDialogFragment choose(MainActivity activity, int choice) {
		App.click(activity, R.id.share_button);
		// The share button opens a PopupMenu, and the latest one Robolectric recorded is the one
		// just opened.
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Index 0 picks Facebook and 1 picks Twitter, as the send events and posts in later tests
		// show.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(choice));
		App.idle();
		// Yields null if no dialog was added under that tag.
		return (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("evnotra.v4.tag.dialog");
	}

	/**
	 * Needs the dialog's view to exist, so it is only called after App.idle has let the dialog
	 * show.
	 */
	static EditText input(Fragment dialog) {
		return (EditText) dialog.getView().findViewById(R.id.shareInput);
	}

	static void share(Fragment dialog) {
		// The confirm button starts the share; App.idle follows so the sign-in and post are done
		// before the checks.
		dialog.getView().findViewById(R.id.btnMessageDialogConfirm).performClick();
		App.idle();
	}

	@Test
	public void theShareChoiceOpensTheNetworksDialog() {
		MainActivity activity = App.start("m1");
		MessageDialogFragment dialog = choose(activity, 0);
		// The dialog sits in the main fragment container.
		assertEquals(dialog, App.in(activity, R.id.fl_main_fragmentcontainer));
		assertEquals(TEXT, input(dialog).getText().toString());
		// Opening the popup and picking Facebook each log an event carrying the item's title.
		assertTrue(analytics().containsAll(Arrays.asList("ContentPage/ClickShareButton/The Long Night",
				"ContentPage/ClickShareFacebook/The Long Night")));
		// A second pick, Twitter, also yields a dialog and logs its own click event.
		assertTrue(choose(activity, 1) != null);
		assertTrue(analytics().contains("ContentPage/ClickShareTwitter/The Long Night"));
	}

	@Test
	public void anEmptyTextShowsTheErrorAndCloses() {
		MainActivity activity = App.start("m1");
		MessageDialogFragment dialog = choose(activity, 0);
		// An empty text cannot be posted.
		input(dialog).setText("");
		share(dialog);
		assertEquals("Your status could not be updated", ShadowToast.getTextOfLatestToast());
		// The dialog is removed even though nothing was posted.
		assertNull(App.in(activity, R.id.fl_main_fragmentcontainer));
	}

	@Test
	public void signedInTheTextIsPosted() {
		MainActivity activity = App.start("m1");
		SocialSignIn.signIn(SocialNetwork.FACEBOOK);
		share(choose(activity, 0));
		// The post holds the item's id and a colon, then the text.
		assertEquals(Arrays.asList("m1: " + TEXT), SocialPosts.posts(SocialNetwork.FACEBOOK));
		assertTrue(analytics().contains("ContentPage/SendShareFacebook/The Long Night"));
		assertNull(App.in(activity, R.id.fl_main_fragmentcontainer));
	}

	/** The social screen signs in and posts the carried text; the next share posts directly. */
	@Test
	public void notSignedInTheSocialScreenCarriesTheText() {
		MainActivity activity = App.start("m1");
		MessageDialogFragment dialog = choose(activity, 0);
		input(dialog).setText("Great night");
		share(dialog);
		// The social screen has signed in on the way.
		assertTrue(SocialSignIn.isSignedIn(SocialNetwork.FACEBOOK));
		// The text typed before sign-in is the one posted, not the prefilled one.
		assertEquals(Arrays.asList("m1: Great night"), SocialPosts.posts(SocialNetwork.FACEBOOK));
		assertNull(App.in(activity, R.id.fl_main_fragmentcontainer));
		share(choose(activity, 0));
		// This share finds the user signed in and posts without the social screen, giving 2 posts.
		assertEquals(2, SocialPosts.posts(SocialNetwork.FACEBOOK).size());
	}

	/** Without an item the text starts empty, and what is typed is posted alone. */
	@Test
	public void aDialogWithoutAnItemStartsEmpty() {
		MainActivity activity = App.start("m1");
		SocialSignIn.signIn(SocialNetwork.TWITTER);
		// A dialog built without an item has no title to prefill.
		MessageDialogFragment dialog = new MessageDialogFragment(DialogType.SHARE_FACEBOOK);
		dialog.show(activity.getSupportFragmentManager().beginTransaction(), "dialog");
		App.idle();
		assertEquals("", input(dialog).getText().toString());
		// The null is cast so the constructor taking an ActionListener is chosen.
		dialog = new MessageDialogFragment(DialogType.SHARE_TWITTER, (evnotra.contract.listeners.ActionListener) null);
		dialog.show(activity.getSupportFragmentManager().beginTransaction(), "dialog");
		App.idle();
		input(dialog).setText("Great night");
		share(dialog);
		// Without an item there is no id prefix: the typed text is posted as is.
		assertEquals(Arrays.asList("Great night"), SocialPosts.posts(SocialNetwork.TWITTER));
	}

	@Test
	public void shownFromTheParentTheDialogStays() {
		MainActivity activity = App.start("m1");
		MessageDialogFragment dialog = new MessageDialogFragment(DialogType.SHARE_FACEBOOK,
				evnotra.service.impl.Catalogue.getInstance().get("m1"));
		// showFromParent puts the dialog in the base container rather than the main fragment
		// container.
		dialog.showFromParent(activity.getSupportFragmentManager().beginTransaction(), "parent");
		App.idle();
		share(dialog);
		assertEquals(Arrays.asList("m1: " + TEXT), SocialPosts.posts(SocialNetwork.FACEBOOK));
		// Unlike dialogs opened through choose, this one is still shown after sharing.
		assertEquals(dialog, App.in(activity, R.id.fl_main_base_container));
	}

	@Test
	public void theTwitterTextIsCountedAndCutAt160() {
		MainActivity activity = App.start("m1");
		MessageDialogFragment dialog = choose(activity, 1);
		String counter = App.text(dialog.getView().findViewById(R.id.counterText));
		// TEXT has 28 characters, so the counter reads "28/160" plus the newline App.text puts
		// after each text.
		assertEquals(TEXT.length() + "/160\n", counter);
		// Builds 200 'x' characters by replacing the NULs of a fresh char array.
		input(dialog).setText(new String(new char[200]).replace('\0', 'x'));
		// Only the first 160 are kept, and the counter shows the limit reached.
		assertEquals(160, input(dialog).getText().length());
		assertEquals("160/160\n", App.text(dialog.getView().findViewById(R.id.counterText)));
	}

	@Test
	public void aTweetIsPostedAndTheDialogDismissed() {
		MainActivity activity = App.start("m1");
		SocialSignIn.signIn(SocialNetwork.TWITTER);
		share(choose(activity, 1));
		assertEquals(Arrays.asList("m1: " + TEXT), SocialPosts.posts(SocialNetwork.TWITTER));
		assertTrue(analytics().contains("ContentPage/SendShareTwitter/The Long Night"));
		assertNull(App.in(activity, R.id.fl_main_fragmentcontainer));
	}

	@Test
	public void notSignedInToTwitterTheSocialScreenTweets() {
		MainActivity activity = App.start("m1");
		// Not signed in to Twitter, the social screen signs in and tweets the prefilled text.
		share(choose(activity, 1));
		assertEquals(Arrays.asList("m1: " + TEXT), SocialPosts.posts(SocialNetwork.TWITTER));
		assertNull(App.in(activity, R.id.fl_main_fragmentcontainer));
	}

	/** Mobile: the share choice signs in through the social screen, then posts directly. */
	@Test
	@Config(qualifiers = "sw360dp")
	public void theMobileScreenSharesThroughItsChoice() {
		// On a phone the share button opens an alert dialog instead of a popup, and its item 0 is
		// Facebook.
		MainActivity activity = App.start("m1");
		App.click(activity, R.id.mobile_share_button);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		App.idle();
		// The first share pushes the social login screen, named "socialloginweb" on the back
		// stack.
		assertEquals("socialloginweb", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
		assertEquals(Arrays.asList("m1: " + TEXT), SocialPosts.posts(SocialNetwork.FACEBOOK));
		App.click(activity, R.id.mobile_share_button);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The second share is counted without an App.idle in between.
		assertEquals(2, SocialPosts.posts(SocialNetwork.FACEBOOK).size());
		assertTrue(analytics().contains("ContentPage/SendShareFacebook/The Long Night"));
	}
}

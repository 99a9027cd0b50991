/*
 * These tests open MessageDialogFragment dialogs of each type over a MainActivity started on item
 * "m1", and compare the shown text with the localized keys. They also check the inputs, the layout
 * rules and which buttons close the dialog. open() commits the dialog and runs the main looper so
 * its view exists before it is read. shown() counts the dialog as open while any fragment sits in
 * the main fragment container. closedBy() opens a fresh dialog for every button it tries, so one
 * click cannot change another check. Callbacks write into log, and tests assert its whole text, so
 * both the order and the number of calls matter.
 */
package evnotra;

import static evnotra.common.types.DialogType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bg.hbo.evnotra.R;

import evnotra.common.types.DialogCallback;
import evnotra.contract.listeners.CastListener;
import evnotra.contract.listeners.PageNavigator;
import evnotra.contract.model.RegisteredDevice;
import evnotra.service.AppServiceLocator;
import evnotra.view.activity.MainActivity;
import evnotra.view.fragment.MessageDialogFragment;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** MessageDialogFragment opened in MainActivity: each type's texts, inputs and buttons. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
	static final int OK = R.id.btnMessageDialogConfirm, NO = R.id.btnMessageDialogCancel;

	/** Makes a new dialog. */
	interface DialogMaker extends Supplier<MessageDialogFragment> {
	}

	/**
	 * JUnit makes a new instance per test method, so each test gets its own activity; App.start
	 * also signs out of the social networks and clears posts first.
	 */
	final MainActivity activity = App.start("m1");
	/**
	 * Callbacks append here; comparing the full string checks both which callbacks ran and in what
	 * order.
	 */
	final StringBuilder log = new StringBuilder();

	MessageDialogFragment open(MessageDialogFragment d) {
		// The transaction commits asynchronously; the idle() that follows runs it, so getView() is
		// non-null when the caller reads it.
		d.show(activity.getSupportFragmentManager().beginTransaction(), "dialog");
		App.idle();
		return d;
	}

	static <T extends View> T view(MessageDialogFragment d, int id) {
		// Generic, so the caller's variable type picks the cast, as in TextView name = view(d,
		// id); a wrong view type fails with ClassCastException at the assignment.
		return d.getView().findViewById(id);
	}

	/** The shown texts, the header's current date as DATE. */
	static String text(MessageDialogFragment d) {
		// The multiline regex swaps any whole line shaped as four digits, comma, a word, two
		// digits and a hh:mm time for DATE, so a header showing the current time matches "=DATE"
		// in lines().
		return App.text(d.getView()).replaceAll("(?m)^\\d{4}, \\w+ \\d\\d \\d\\d:\\d\\d$", "DATE");
	}

	/** The localized texts of the keys ("|" between them; "=x" is x itself), one a line. */
	static String lines(String keys) {
		// For example lines("ERROR|=OK") gives the localized ERROR text, a newline, then "OK" and
		// a newline, the same shape App.text produces from shown text views.
		StringBuilder s = new StringBuilder();
		// The pipe is escaped because split takes a regular expression.
		for (String key : keys.split("\\|")) {
			s.append(key.startsWith("=") ? key.substring(1) : AppServiceLocator.getLocalizedStrings().get(key)).append('\n');
		}
		return s.toString();
	}

	boolean shown() {
		// Dialogs opened by show() land in this container, so an empty container means the dialog
		// has been dismissed.
		return App.in(activity, R.id.fl_main_fragmentcontainer) != null;
	}

	static void touch(View view) {
		// Sends only a down event at (1,1), timestamped 0, with no matching up; the tests that use
		// it rely on the dialog reacting to the down alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/** Opens a new dialog, clicks the button and tells whether the dialog is gone. */
	boolean closedBy(DialogMaker dialog, int button) {
		// A fresh dialog is opened for every call, so earlier clicks or typed input never carry
		// over.
		view(open(dialog.get()), button).performClick();
		// Dismissal may be posted to the looper, so it runs before the container is checked.
		App.idle();
		return !shown();
	}

	MessageDialogFragment open(int type) {
		// For the dialog types that need nothing but their type id.
		return open(new MessageDialogFragment(type));
	}

	boolean closedBy(int type, int button) {
		// Builds a new fragment on each call, as closedBy needs.
		return closedBy(() -> new MessageDialogFragment(type), button);
	}

	/** The horizontal gravity of the button's row. */
	static int gravity(View button) {
		// The mask drops the vertical gravity bits, so a row with CENTER_HORIZONTAL plus a
		// vertical flag still compares equal to CENTER_HORIZONTAL.
		return ((LinearLayout) button.getParent()).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	static int icon(MessageDialogFragment d) {
		// Robolectric's shadow records the resource id the drawable was loaded from, so the test
		// can compare it with R.drawable ids.
		return shadowOf(((ImageView) view(d, R.id.tvDeviceIcon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void plainTypesShowTheirTextsAndTheirButtonsDismissOrStay() {
		// Parallel to keys: index i pairs a type with its expected lines.
		int[] types = { GO4_REGISTERED_DEVICES_LIMIT, ENTER_OFFLINE_MODE, RETURN_ONLINE_MODE,
				PLAYBACK_3G, PLAYBACK_TIMES_EXCEEDED, PLAYBACK_3G_WARN };
		// Each entry lists the expected lines in the order they are shown; the first lists three
		// keys and no "=" literals.
		String[] keys = { "GO4_DEVICE_LIMIT|GO4_DEVICE_CHECK_LIMIT|GO4_MAINTANCE",
				"ENTER_OFFLINE_MODE|OFFLINE_MODE_INITIATION_VALID|BTN_OK|CANCEL",
				"RETURN_ONLINE_MODE|ONLINE_MODE_INITIATION_VALID|BTN_YES|BTN_NO",
				"3G_PLAYBACK_LABEL|3G_PLAYBACK_WARNING_MESSAGE|PLAY|CANCEL", "ERROR|PLAYER_LONGTASK_TEXT|BTN_CONTINUE|BTN_STOP",
				"ERROR|3G_PLAYBACK_WARNING_MESSAGE|BTN_CONTINUE|BTN_STOP" };
		// Each iteration checks the texts and background, then opens two more dialogs of the same
		// type to try OK and then NO.
		for (int i = 0; i < types.length; i++) {
			var d = open(types[i]);
			assertEquals(lines(keys[i]), text(d));
			// Themed: the dialog's background colour.
			assertEquals(activity.getColor(R.color.dialog_background), ((ColorDrawable) view(d, R.id.messageDialogLayout).getBackground())
					.getColor());
			// The playback types' primary button dismisses too; the others' does nothing.
			assertEquals(keys[i], i >= 3, closedBy(types[i], OK));
			// For index 0 the || short-circuits, so NO is never clicked on the device-limit
			// dialog; every other type must close on NO.
			assertTrue(keys[i], i == 0 || closedBy(types[i], NO));
		}
	}

	@Test
	public void exitLogsOutThroughPageHelperElseCallsExit() {
		// With a navigator, confirming is expected to log "logout " and not call the exit
		// callback.
		PageNavigator navigator = () -> log.append("logout ");
		DialogCallback callback = () -> log.append("exit");
		// Only the texts are checked here; no button is clicked on this dialog.
		assertEquals(lines("TITLE_EXIT|GO4_EXIT|EXIT|CANCEL"), text(open(new MessageDialogFragment(GO4_EXIT, callback))));
		assertTrue(closedBy(() -> new MessageDialogFragment(GO4_EXIT, navigator, activity), OK));
		// Cancel closes without calling the callback, which the final log proves by holding
		// exactly two entries.
		assertTrue(closedBy(() -> new MessageDialogFragment(GO4_EXIT, callback), NO));
		assertTrue(closedBy(() -> new MessageDialogFragment(GO4_EXIT, callback), OK));
		// "logout " comes from the navigator dialog's OK and "exit" from the callback dialog's OK;
		// the cancel in between added nothing.
		assertEquals("logout exit", log.toString());
	}

	@Test
	public void castHandsTheCheckBoxToTheListener() {
		CastListener listener = new CastListener() {
			public void onCastClick(boolean doNotShowAgain) {
				log.append("click " + doNotShowAgain + " ");
			}

			public void onCastDismiss() {
				log.append("dismiss");
			}
		};
		// castTitle and castButtonText are set after construction but before opening, and they
		// then appear as shown text.
		DialogMaker cast = () -> {
			var d = new MessageDialogFragment(CHROMECAST, listener);
			d.castTitle = "Play on TV?";
			d.castButtonText = "Cast";
			return d;
		};
		var d = open(cast.get());
		assertEquals(lines("=Chromecast|=Play on TV?|DO_NOT_SHOW_AGAIN|=Cast|CANCEL"), text(d));
		// Checking the box before confirming makes onCastClick receive true.
		view(d, R.id.chbtnDoNotShow).performClick();
		view(d, OK).performClick();
		App.idle();
		assertFalse(shown());
		// A fresh cast dialog, box untouched, closes on cancel and logs "dismiss".
		assertTrue(closedBy(cast, NO));
		assertEquals("click true dismiss", log.toString());
	}

	@Test
	public void deviceConfirmLimitsTheNameAndShowsTheHeaderOnPhones() {
		// ShadowBuild sets Build.MANUFACTURER and Build.MODEL, which the hint expects joined by a
		// space: "Acme X1".
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("X1");
		var d = open(GO4_DEVICE_CONFIRM);
		assertEquals(lines("DEVICE_CONFIRM_NEW|GO4_DEVICE_CONFIRM_SUBTITLE|LABEL_NEW_DEVICE_NAME|=DATE"
				+ "|GO4_DEVICE_CONFIRM_DESCRIPTION|GO4_NAME_IT"), text(d));
		TextView name = view(d, R.id.deviceNameInput);
		assertEquals("Acme X1", name.getHint());
		// Twenty characters are typed and only the first sixteen are kept, so the field caps the
		// name at 16.
		name.setText("ABCDEFGHIJKLMNOPQRST");
		assertEquals("ABCDEFGHIJKLMNOP", name.getText().toString());
		assertTrue(closedBy(GO4_DEVICE_CONFIRM, OK));
		// With both empty, the hint falls back to the localized new-device label, upper-cased.
		ShadowBuild.setManufacturer("");
		ShadowBuild.setModel("");
		name = view(open(GO4_DEVICE_CONFIRM), R.id.deviceNameInput);
		// trim() removes the newline that lines() appends, and any surrounding spaces.
		assertEquals(lines("LABEL_NEW_DEVICE_NAME").trim().toUpperCase(), name.getHint());
	}

	@Test
	public void parentalPasswordShowsTheHostOverlayAndClosingHidesIt() {
		// The activity's own overlay, not part of the dialog; the test follows its visibility
		// across open and close.
		View overlay = activity.findViewById(R.id.main_overlay);
		var d = open(PARENTAL_PASSWORD);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(lines("PARENTAL_PASSWORD|TEXT_GET_PARENTAL_PASSWORD_CONTENT|PARENTAL_PASSWORD|BTN_SEND|CANCEL"
				+ "|GO4_PARENTAL_RESET"), text(d));
		TextView password = view(d, R.id.etMessageDialogPassword);
		// A newline is appended because lines() ends each text with one.
		assertEquals(lines("GO4_PLEASE_FILL_THIS_FIELD"), password.getHint() + "\n");
		assertTrue("masked", password.getTransformationMethod() instanceof PasswordTransformationMethod);
		// OK with the password field left empty must leave the dialog open.
		view(d, OK).performClick();
		App.idle();
		assertTrue(shown());
		assertTrue(closedBy(PARENTAL_PASSWORD, NO));
		assertEquals(View.GONE, overlay.getVisibility());
		// The reset button also closes the dialog and hides the host overlay.
		assertTrue(closedBy(PARENTAL_PASSWORD, R.id.btnMessageDialogReset));
		assertEquals(View.GONE, overlay.getVisibility());
		// A touch on the dialog's own overlay layer, followed by idle, also hides the host
		// overlay.
		touch(view(open(PARENTAL_PASSWORD), R.id.layoutMessageDialogOverlay));
		App.idle();
		assertEquals(View.GONE, overlay.getVisibility());
	}

	@Test
	public void profileEmailNotSetRelaysOutOnPhones() {
		var d = open(PROFILE_EMAILNOTSET);
		assertEquals(lines("PROFILE_EMAILNOTSET|=OK"), text(d));
		View title = view(d, R.id.tvMessageDialogTitle);
		var params = (RelativeLayout.LayoutParams) title.getLayoutParams();
		// On the default (non-tablet) configuration this type centres the title, pads it by 60 px
		// and places OK below it with a 5 px bottom margin.
		assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
		assertEquals(60, title.getPaddingBottom());
		var ok = (RelativeLayout.LayoutParams) view(d, OK).getLayoutParams();
		assertEquals(R.id.tvMessageDialogTitle, ok.getRule(RelativeLayout.BELOW));
		assertEquals(5, ok.bottomMargin);
		assertTrue(closedBy(PROFILE_EMAILNOTSET, OK));
	}

	@Test
	public void deleteAndRenameFillTheHeaderFromTheGivenOrTheCurrentDevice() {
		// The name and the third argument appear as the header lines, and the second argument
		// leads to the platform_other icon.
		RegisteredDevice tv = new RegisteredDevice("Living room", "Roku", "added 1/1/2020");
		DialogMaker delete = () -> new MessageDialogFragment(GO4_MAINTANCE_DELETE_DEVICE, tv, null, null);
		var d = open(delete.get());
		assertEquals(lines("GO4_MAINTENANCE_DELETE_DEVICE|=Living room|=added 1/1/2020|DELETE|CANCEL"), text(d));
		assertEquals(R.drawable.platform_other, icon(d));
		// The && short-circuits, so the cancel check only runs once OK has closed its own dialog.
		assertTrue(closedBy(delete, OK) && closedBy(delete, NO));
		// With no device given, the header shows the current device: a DATE line and the Android
		// platform icon.
		DialogMaker rename = () -> new MessageDialogFragment(GO4_MAINTANCE_RENAME_DEVICE, null, null, null);
		d = open(rename.get());
		assertEquals(lines("GO4_MAINTENANCE_RENAME_CONFIRM|LABEL_NEW_DEVICE_NAME|=DATE|GO4_DEVICE_NEW_NAME|GO4_NAME_IT"
				+ "|CANCEL"), text(d));
		assertEquals(R.drawable.platform_android, icon(d));
		TextView name = view(d, R.id.deviceNameInput);
		name.setText("ABCDEFGHIJKLMNOPQRST");
		// As with the device confirmation, the name field keeps 16 of the 20 typed characters.
		assertEquals(16, name.length());
		assertTrue(closedBy(rename, OK) && closedBy(rename, NO));
	}

	@Test
	public void downloadsInterruptedCountsAndOkOpensTheSignIn() {
		DialogMaker downloads = () -> {
			var d = new MessageDialogFragment(DOWNLOADS_ON_2G);
			// Set before opening; the count 3 appears in the shown text as "3 downloads were
			// interrupted".
			d.interruptedCount = 3;
			return d;
		};
		assertEquals(lines("DOWNLOAD_SIGNOUT_INTERRUPTED_TITLE|=3 downloads were interrupted|DOWNLOAD_INTERRUPTED_OK"
				+ "|DOWNLOAD_INTERRUPTED_CANCEL"), text(open(downloads.get())));
		assertTrue(closedBy(downloads, NO));
		var d = open(downloads.get());
		// The sign-in screen closes itself once resumed, so its resume is what shows it opened.
		activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			public void onFragmentResumed(FragmentManager fm, Fragment f) {
				log.append(f.getClass().getSimpleName() + " in " + f.getId());
			}
		}, false);
		view(d, OK).performClick();
		App.idle();
		// Exactly one fragment resumed, the sign-in screen, in the main fragment container.
		assertEquals("SocialLoginFragment in " + R.id.fl_main_fragmentcontainer, log.toString());
		// The dialog itself has been removed by the time the sign-in screen resumed.
		assertFalse(d.isAdded());
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void tabletCentresALoneButtonAndTheOutsideAreaDismisses() {
		var d = open(GO4_REGISTERED_DEVICES_LIMIT);
		View ok = view(d, OK);
		// On sw720dp a dialog with a lone button centres it and gives it the fixed width from
		// dialog_single_button_width.
		assertEquals(Gravity.CENTER_HORIZONTAL, gravity(ok));
		assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.dialog_single_button_width), ok.getLayoutParams().width);
		// A touch on the area outside the dialog box dismisses it.
		touch(view(d, R.id.touchLayout));
		App.idle();
		assertFalse(shown());
		// PLAYBACK_3G has two buttons, so its row is not centred.
		assertNotEquals(Gravity.CENTER_HORIZONTAL, gravity(view(open(PLAYBACK_3G), OK)));
		d = open(GO4_DEVICE_CONFIRM);
		// The device confirmation hides both the outside area and the device header on tablets.
		assertEquals(View.GONE, view(d, R.id.touchLayout).getVisibility());
		assertEquals(View.GONE, view(d, R.id.tvDeviceHeaderContainer).getVisibility());
	}

	@Test
	public void overlayTouchDismissesAfterTheAnimation() {
		var d = open(PLAYBACK_3G);
		// The touch starts an animation first, and the dialog stays until the looper runs.
		touch(view(d, R.id.layoutMessageDialogOverlay));
		assertNotNull(d.getView().getAnimation());
		assertTrue(shown());
		App.idle();
		assertFalse(shown());
	}

	@Test
	public void showUsesTheMainContainerAndShowFromParentTheBase() {
		var d = open(PLAYBACK_3G);
		var p = new MessageDialogFragment(PLAYBACK_3G);
		// Shown through showFromParent, the second dialog goes to the base container, so both are
		// present at once.
		p.showFromParent(activity.getSupportFragmentManager().beginTransaction(), "parent");
		App.idle();
		assertEquals(d, App.in(activity, R.id.fl_main_fragmentcontainer));
		assertEquals(p, App.in(activity, R.id.fl_main_base_container));
	}
}

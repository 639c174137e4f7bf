/*
 * Robolectric tests that take two or three accounts through matches in one process: joining and
 * confirming, starting, reporting results, disputes with a screenshot upload, cancels, history
 * paging and badges. There is only one device, so as() rewrites USER_ID in the
 * "configurationlogin" preferences before each screen is built, and the screens act for whichever
 * user is current. Tests set up state directly in backend.store or through post(). They then check
 * screens, dialogs (found newest first by dialogView), and the store's matches, consoles and
 * notes. Pushes are read back from the backend outbox by token and replayed by deliverLastPush as
 * the GCM receive broadcast followed by its service.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.elneren.futwager.gcm.GcmBroadcastReceiver;
import com.elneren.futwager.gcm.GcmMessageHandler;
import com.elneren.futwager.response.MatchHistoryVO;
import com.elneren.futwager.slidingmenu.ActiveMatch;
import com.elneren.futwager.slidingmenu.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Two players take matches through the handshake, play, results, disputes and history. */
public class MatchPlayTest extends ScreenTest {

	@Test
	public void joinConfirmStartAndAgreedResult() throws Exception {
		// Both accounts are made with the same arguments; the 100 is where the credit check at the
		// end starts from.
		Store.User a = newUser("hs-a@test.example", "pw", 4, 100), b = newUser("hs-b@test.example", "pw", 4, 100);
		MainActivity mainA = login(a.email, "pw", R.id.console_ps4_button);
		Store.Match m = match(a, b, 20, Store.MATCH_OPEN);
		// Taken right after match(), so it is the note that tapping the newest notification must
		// mark read.
		Store.Note join = backend.store.notes.get(backend.store.notes.size() - 1);
		tapFirstNotification(mainA);
		waitFor(() -> join.read);
		// The join dialog names the opponent; OK confirms the join and moves the match to
		// MATCH_CONFIRMED.
		waitFor(() -> dialogView(R.id.opponent_name_textview) != null);
		dialogView(R.id.ok_button).performClick();
		waitFor(() -> m.status == Store.MATCH_CONFIRMED && dialogView(R.id.txt_dia) != null);

		// Logging in as b changes the shared USER_ID, so the taps that follow act as b.
		MainActivity mainB = login(b.email, "pw", R.id.console_ps4_button);
		tapFirstNotification(mainB);
		waitFor(() -> dialogView(R.id.opponent_name_textview) != null);
		dialogView(R.id.ok_button).performClick();
		// The accept dialog's text must quote a's gamertag, "tag" followed by a's user id.
		waitFor(() -> m.status == Store.MATCH_ACCEPTED && dialogView(R.id.txt_dia) != null
				&& ((TextView) dialogView(R.id.txt_dia)).getText().toString().contains("('tag" + a.userId + "')"));

		// Both devices share this process, and ActiveMatch keeps its buttons in static fields: back on A's device, its ActiveMatch opens again.
		as(a);
		// Drawer item 4 opens the active match; the looper is idled so the fragment transaction
		// runs before its views are looked up.
		mainA.mDrawerList.performItemClick(null, 4, 0);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> mainA.findViewById(R.id.delete_button).isShown());
		View start = mainA.findViewById(R.id.start_button);
		// Start stays hidden until the start push reaches a's device.
		assertFalse(start.isShown());
		deliverLastPush(a);
		waitFor(() -> start.isShown());
		start.performClick();
		// Clicking start opens WaitingScreen and moves the match to MATCH_PLAYING.
		started(WaitingScreen.class);
		assertEquals(Store.MATCH_PLAYING, m.status);
		// Android hands a receiver an activity registered that activity as its context; Robolectric hands the
		// base context, which starts activities without a new task only at this targetSdkVersion.
		app().getApplicationInfo().targetSdkVersion = 26;
		// b's push must also open WaitingScreen, this time through the receiver rather than a
		// click.
		deliverLastPush(b);
		started(WaitingScreen.class);
		as(b);
		WaitingScreen waiting = Robolectric.buildActivity(WaitingScreen.class).setup().get();
		waitFor(() -> text(waiting, R.id.opponent_gamertag_textview).equals("tag" + b.userId));

		// b reports a loss first; the matchResult extra is 1001 for that report and 10 for a's
		// matching win.
		assertEquals(1001, report(b, R.id.lost_button).getIntExtra("matchResult", 0));
		Intent outcome = report(a, R.id.won_button);
		assertEquals(10, outcome.getIntExtra("matchResult", 0));
		// The agreed win must use the win background, checked by the drawable's resource id.
		Activity shown = Robolectric.buildActivity(UserMatchResultScreen.class, outcome).setup().get();
		assertEquals(R.drawable.ic_win_bg,
				shadowOf(shown.findViewById(R.id.main_bg_linearlayout).getBackground()).getCreatedFromResId());
		Store.Console ca = backend.store.activeConsole(a.userId), cb = backend.store.activeConsole(b.userId);
		// Both accounts held 100, and the 20-coin match moves 20 from b to a, giving 120 and 80
		// with nothing left reserved.
		assertEquals("120/0 80/0", ca.credits + "/" + ca.reservedCredit + " " + cb.credits + "/" + cb.reservedCredit);
		assertEquals(4, b.matchResultSts);
		assertEquals(11, lastNote(b).pushMessageType);
	}

	@Test
	public void conflictingResultsLeadToAnUploadedScreenshot() throws Exception {
		Store.User c = newUser("dp-c@test.example", "pw", 4, 100), d = newUser("dp-d@test.example", "pw", 4, 100);
		Store.Match m = match(c, d, 10, Store.MATCH_PLAYING);
		// d claims result code 1 over the API before c reports, so c's win conflicts with it.
		JsonObject first = post("match/resultAction", d, "{\"matchId\":" + m.matchId + ",\"resultCode\":1}");
		assertEquals(1, first.getAsJsonObject("matchResultDTO").get("matchResultCode").getAsInt());
		Intent upload = report(c, R.id.won_button);
		// A conflicting report opens the upload screen instead of a result screen.
		assertEquals(ImageUploadScreen.class.getName(), upload.getComponent().getClassName());
		assertEquals(13, lastNote(d).pushMessageType);

		ImageUploadScreen screen = Robolectric.buildActivity(ImageUploadScreen.class, upload).setup().get();
		// The screen loads matchId in the background; the upload must wait until it equals the
		// disputed match.
		waitFor(() -> (int) ReflectionHelpers.getField(screen, "matchId") == m.matchId);
		screen.findViewById(R.id.imageupload_button).performClick();
		// Picks the first item of the source chooser, after which the screen starts an activity
		// for a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// A real 800x600 JPEG is written to the cache dir and returned with RESULT_OK as that
		// activity's result, so the upload has bytes to send.
		File jpeg = new File(app().getCacheDir(), "result.jpeg");
		try (OutputStream out = new FileOutputStream(jpeg)) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(jpeg)));
		waitFor(() -> dialogView(R.id.info_textview) != null);
		assertEquals(getString(R.string.lbl_status_upload_image), ((TextView) dialogView(R.id.info_textview)).getText());
		// The URL stored on the match must serve a non-empty body, which shows the upload reached
		// the backend.
		HttpURLConnection get = (HttpURLConnection) new URL(m.creatrScrnshotUrl).openConnection();
		try (InputStream in = get.getInputStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
		assertEquals(0, c.matchResultSts);
		assertEquals(3, d.matchResultSts);
	}

	@Test
	public void rejectCancelAndDelete() throws Exception {
		Store.User a = newUser("rc-a@test.example", "pw", 4, 100), b = newUser("rc-b@test.example", "pw", 4, 100);
		MainActivity mainA = login(a.email, "pw", R.id.console_ps4_button);
		Store.Match m = match(a, b, 30, Store.MATCH_OPEN);
		tapFirstNotification(mainA);
		waitFor(() -> dialogView(R.id.opponent_name_textview) != null);
		dialogView(R.id.cancel_button).performClick();
		// Cancelling a's join dialog rejects b: the request list empties and b gets a note of push
		// type 3.
		waitFor(() -> m.joinRequests.isEmpty() && lastNote(b) != null && lastNote(b).pushMessageType == 3);
		// a join request row the server sent without status 26 is rejected to its own sender
		Store.User c = newUser("rc-c@test.example", "pw", 4, 100);
		m.joinRequests.add(c.userId);
		backend.store.notify(a, c.userId, 1, "Join request", "tag" + c.userId + " wants to join", m.matchId, 0);
		tapFirstNotification(mainA);
		waitFor(() -> dialogView(R.id.opponent_name_textview) != null);
		dialogView(R.id.cancel_button).performClick();
		// This rejection must go to c, the row's own sender, not to b.
		waitFor(() -> m.joinRequests.isEmpty() && lastNote(c) != null && lastNote(c).pushMessageType == 3);

		m.joinRequests.add(b.userId);
		// The creator confirms b over the API, so b's newest notification leads to the confirm
		// dialog.
		post("match/confirmMatchbyCreator", a, "{\"matchId\":" + m.matchId + ",\"recieverUserId\":" + b.userId + "}");
		MainActivity mainB = login(b.email, "pw", R.id.console_ps4_button);
		tapFirstNotification(mainB);
		waitFor(() -> dialogView(R.id.opponent_name_textview) != null);
		dialogView(R.id.cancel_button).performClick();
		// b cancelling after the creator confirmed reopens the match: MATCH_OPEN, no opponent, and
		// a note of type 5 to a.
		waitFor(() -> m.status == Store.MATCH_OPEN && m.opponentUserId == 0 && lastNote(a).pushMessageType == 5);

		as(a);
		mainA.mDrawerList.performItemClick(null, 4, 0);
		shadowOf(Looper.getMainLooper()).idle();
		View delete = mainA.findViewById(R.id.delete_button);
		waitFor(() -> delete.isShown());
		// Deleting the open match closes it and leaves a's credits at the starting 100.
		delete.performClick();
		waitFor(() -> mainA.findViewById(R.id.noactivematch_textview).isShown());
		assertEquals(Store.MATCH_CLOSED, m.status);
		assertEquals(100, backend.store.activeConsole(a.userId).credits);
	}

	@Test
	public void historyPagesAndOpensTheOpponent() throws Exception {
		Store.User a = newUser("mh-a@test.example", "pw", 4, 100), b = newUser("mh-b@test.example", "pw", 4, 100);
		// Eleven decided matches, with a and b taking turns as creator; decide's second argument
		// wins, so a wins all 11.
		for (int i = 0; i < 11; i++)
			decide(i % 2 == 0 ? match(a, b, 5, Store.MATCH_PLAYING) : match(b, a, 5, Store.MATCH_PLAYING), a, b);
		MainActivity main = login(a.email, "pw", R.id.console_ps4_button);
		main.mDrawerList.performItemClick(null, 3, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = main.findViewById(R.id.history_ListView);
		// The list first shows 11 rows; tapping the last one, at index 10, must make it grow to
		// 12.
		waitFor(() -> list.getCount() == 11);
		list.getAdapter().getView(10, null, list).performClick();
		waitFor(() -> list.getCount() == 12);
		View row = list.getAdapter().getView(0, null, list);
		// Row 0 is seen from a's side: a's club, b's tag as the opponent, and a won.
		assertEquals("Club" + a.userId, text(row, R.id.user_clubname_textview));
		assertEquals("tag" + b.userId, text(row, R.id.opponent_consoletag_textview));
		assertEquals(getString(R.string.lbl_won), text(row, R.id.game_result_textview));

		// b's 11 lost matches earned "First match", "5 matches" and "10 matches", the latest.
		View badge = row.findViewById(R.id.opponent_badge_imageview);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(R.drawable.ic_badge_7, shadowOf(((ImageView) badge).getDrawable()).getCreatedFromResId());
		// Tapping the badge starts the opponent details screen with b's id as an extra.
		badge.performClick();
		Intent details = started(OpponentDetails.class);
		assertEquals(b.userId, details.getIntExtra("opponentUserId", 0));
		OpponentDetails screen = Robolectric.buildActivity(OpponentDetails.class, details).setup().get();
		// The details load in the background; 11 total and 11 lost match the setup.
		waitFor(() -> text(screen, R.id.total_count_textview).equals("11"));
		assertEquals("11", text(screen, R.id.lost_count_textview));
	}

	@Test
	public void aStartPushOpensOneWaitingScreen() throws Exception {
		Store.User a = newUser("sp-a@test.example", "pw", 4, 100), b = newUser("sp-b@test.example", "pw", 4, 100);
		// The match is already accepted, so a single start push is enough to open the waiting
		// screen.
		Store.Match m = match(a, b, 10, Store.MATCH_ACCEPTED);
		MainActivity mainB = login(b.email, "pw", R.id.console_ps4_button);
		// The active match is opened twice, so two copies of it exist when the push arrives; the
		// test still expects one WaitingScreen.
		for (int i = 0; i < 2; i++) {
			mainB.mDrawerList.performItemClick(null, 4, 0);
			shadowOf(Looper.getMainLooper()).idle();
			waitFor(() -> mainB.findViewById(R.id.activematch_linearlayout).isShown());
		}
		post("match/startMatch", a, "{\"matchId\":" + m.matchId + "}");
		// Same targetSdkVersion as in the first test, so the receiver can start an activity.
		app().getApplicationInfo().targetSdkVersion = 26;
		// Drains earlier starts so that only the ones the push causes are left.
		while (shadowOf(app()).getNextStartedActivity() != null)
			;
		deliverLastPush(b);
		started(WaitingScreen.class);
		// started() consumed the one WaitingScreen start; a second start would still be queued
		// here.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void historyRowsKeepTheirCoinsAndShowTheirOwnBadgeAndResultWhenRecycled() throws Exception {
		Store.User a = newUser("hr-a@test.example", "pw", 4, 100), b = newUser("hr-b@test.example", "pw", 4, 100),
				c = newUser("hr-c@test.example", "pw", 4, 100);
		// a wins the 50-coin match, so its row has a result image and b's badge.
		decide(match(a, b, 50, Store.MATCH_PLAYING), a, b);
		// decided by the admin as a draw; c has earned no badge
		match(a, c, 30, Store.MATCH_DECIDED);
		MainActivity main = login(a.email, "pw", R.id.console_ps4_button);
		main.mDrawerList.performItemClick(null, 3, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = main.findViewById(R.id.history_ListView);
		// Item 0 is the 50-coin match and item 1 the 30-coin draw; each must keep its own coins.
		waitFor(() -> list.getCount() == 3);
		assertEquals(50, ((MatchHistoryVO) list.getAdapter().getItem(0)).getMatchCoin());
		assertEquals(30, ((MatchHistoryVO) list.getAdapter().getItem(1)).getMatchCoin());
		// Row 1 is built fresh: with no badge and a draw, both images are INVISIBLE.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.opponent_badge_imageview).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.result_imageview).getVisibility());
		// That same view is recycled for row 0, so both images must be set back to VISIBLE rather
		// than kept from row 1.
		row = list.getAdapter().getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.opponent_badge_imageview).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.result_imageview).getVisibility());
	}

	@Test
	public void activeMatchReloadsOnEveryResume() throws Exception {
		Store.User a = newUser("ar-a@test.example", "pw", 4, 100), b = newUser("ar-b@test.example", "pw", 4, 100);
		Store.Match m = match(a, b, 10, Store.MATCH_ACCEPTED);
		// The controller is kept so that pause and resume can be driven on this same MainActivity.
		ActivityController<MainActivity> device = Robolectric.buildActivity(MainActivity.class,
				login(b.email, "pw", R.id.console_ps4_button).getIntent()).setup();
		MainActivity main = device.get();
		main.mDrawerList.performItemClick(null, 4, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// The expected text has two spaces after "for" and is matched exactly.
		waitFor(() -> text(main, R.id.coin_amt_textview).equals("Match for  10"));
		// Each pass changes the coins only in the store, so the new text can come only from a
		// reload on resume.
		for (int coins : new int[] { 20, 30 }) {
			m.matchCoin = coins;
			device.pause().resume();
			waitFor(() -> text(main, R.id.coin_amt_textview).equals("Match for  " + coins));
		}
	}

	@Test
	public void badgeImageLoadsBehindItsDialogAndAFailedLookupFreesTheList() throws Exception {
		Store.User u = newUser("nb-u@test.example", "pw", 4, 100);
		// A note of type 16 about a badge; tapping it opens a dialog whose image loads later.
		backend.store.notify(u, 0, 16, "New badge", "You earned First match", 0, 0);
		MainActivity main = login(u.email, "pw", R.id.console_ps4_button);
		tapFirstNotification(main);
		ImageView image = (ImageView) dialogView(R.id.imgAvatar);
		// the tap returns while the image still loads; it is set once loaded
		assertNull(image.getDrawable());
		waitFor(() -> image.getDrawable() != null);
		dialogView(R.id.ok_button).performClick();

		// a join request from an account that is gone
		backend.store.notify(u, 999999, 1, "Join request", "tag999999 wants to join", 0, 26);
		// Tapping a join request from the missing account starts a lookup that fails.
		tapFirstNotification(main);
		ListView list = main.findViewById(R.id.notification_ListView);
		for (int i = 0; i < 2; i++) {
			// The first pass checks the tap made by tapFirstNotification and the second taps the
			// row again; each time the list must be disabled during the lookup and enabled once it
			// fails.
			if (i > 0)
				list.performItemClick(null, 0, 0);
			assertFalse(list.isEnabled());
			waitFor(() -> list.isEnabled());
		}
		ViewGroup frame = main.findViewById(R.id.main_relative);
		// Counts children of main_relative with id 1; after two failed lookups there must be
		// exactly one.
		int labels = 0;
		for (int i = 0; i < frame.getChildCount(); i++)
			labels += frame.getChildAt(i).getId() == 1 ? 1 : 0;
		assertEquals(1, labels);
	}

	@Test
	public void confirmAndResultScreensOpen() {
		// A bare matchId extra is enough for both confirm screens to build and show their confirm
		// button.
		Intent extras = new Intent().putExtra("matchId", 1);
		for (Class<? extends Activity> c : List.of(CreatorConfirmScreen.class, OpponentConfirmScreen.class))
			assertNotNull(Robolectric.buildActivity(c, extras).setup().get().findViewById(R.id.confirm_button));
		// The result screens need no extras; each must show its won button.
		for (Class<? extends Activity> c : List.of(MatchResultScreen.class, dummyScreen.class))
			assertNotNull(Robolectric.buildActivity(c).setup().get().findViewById(R.id.won_button));
	}

	/** The creator confirms a join and lands on the active match; the opponent, refused once, taps again and leaves. */
	@Test
	public void confirmScreensLeadToTheActiveMatch() throws Exception {
		// b holds 10 credits, less than the 20-coin match, so b's confirm is refused below.
		Store.User a = newUser("cc-a@test.example", "pw", 4, 100), b = newUser("cc-b@test.example", "pw", 4, 10);
		Store.Match m = match(a, b, 20, Store.MATCH_OPEN);
		as(a);
		Activity creator = Robolectric.buildActivity(CreatorConfirmScreen.class,
				new Intent().putExtra("matchId", m.matchId).putExtra("recieverUserId", b.userId)).setup().get();
		// Confirming as the creator moves the match to MATCH_CONFIRMED and opens MainActivity on
		// the ActiveMatch fragment.
		creator.findViewById(R.id.confirm_button).performClick();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
		assertEquals(Store.MATCH_CONFIRMED, m.status);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof ActiveMatch);

		as(b);
		Activity opponent = Robolectric.buildActivity(OpponentConfirmScreen.class, new Intent().putExtra("matchId", m.matchId))
				.setup().get();
		opponent.findViewById(R.id.confirm_button).performClick();
		// The refusal comes as a dialog with this exact text.
		waitFor(() -> dialogView(R.id.txt_info) != null
				&& ((TextView) dialogView(R.id.txt_info)).getText().toString().equals("Not enough credit for this match"));
		dialogView(R.id.btn_ok).performClick();
		// Rejecting after the refusal returns to MainActivity and leaves the match MATCH_OPEN.
		opponent.findViewById(R.id.reject_button).performClick();
		started(MainActivity.class);
		assertEquals(Store.MATCH_OPEN, m.status);
	}

	/** A result screen without a match to report, a refused result and an upload screen without a dispute each say so and close. */
	@Test
	public void refusedResultsSayWhyAndClose() throws Exception {
		Store.User a = newUser("rr-a@test.example", "pw", 4, 100), b = newUser("rr-b@test.example", "pw", 4, 100);
		as(a);
		// a has no match yet, so ResultScreen shows a toast and finishes on its own.
		Activity none = Robolectric.buildActivity(ResultScreen.class).setup().get();
		waitFor(() -> none.isFinishing());
		assertEquals("You have no match to report", ShadowToast.getTextOfLatestToast());
		// The upload screen, with no dispute, finishes with the same toast.
		Activity upload = Robolectric.buildActivity(ImageUploadScreen.class).setup().get();
		waitFor(() -> upload.isFinishing());
		assertEquals("You have no match to report", ShadowToast.getTextOfLatestToast());

		Store.Match m = match(a, b, 10, Store.MATCH_PLAYING);
		ResultScreen screen = Robolectric.buildActivity(ResultScreen.class).setup().get();
		// Waits for the screen to load the match before the match is decided without it.
		waitFor(() -> text(screen, R.id.coin_amt_textview).length() > 0);
		// b is recorded as the winner on the backend, so the match no longer waits for a when a
		// reports.
		decide(m, b, a);
		screen.findViewById(R.id.won_button).performClick();
		// Yes sends the report; the refusal comes as a toast and the screen closes.
		dialogView(R.id.btn_yes).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals("This match is not waiting for a result", ShadowToast.getTextOfLatestToast());
	}

	/** Opens Notification in the drawer and taps its first (newest) row. */
	private static void tapFirstNotification(MainActivity main) throws Exception {
		// Drawer item 8 opens Notification; idling commits the fragment so that its list can be
		// found.
		main.mDrawerList.performItemClick(null, 8, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = main.findViewById(R.id.notification_ListView);
		// The list fills in the background, so row 0 is tapped only once it exists.
		waitFor(() -> list.getCount() > 0);
		list.performItemClick(null, 0, 0);
	}

	/** Reports a result from ResultScreen as the user and returns the screen it opens. */
	private static Intent report(Store.User u, int button) throws Exception {
		// Switches the user first, because the screen is built right after and acts for that user.
		as(u);
		ResultScreen screen = Robolectric.buildActivity(ResultScreen.class).setup().get();
		// The coin text appears once the current match is loaded; a report before that would have
		// no match.
		waitFor(() -> text(screen, R.id.coin_amt_textview).length() > 0);
		screen.findViewById(button).performClick();
		// Drains the queue so that the intent returned is the one started after Yes.
		while (shadowOf(app()).getNextStartedActivity() != null)
			;
		dialogView(R.id.btn_yes).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The host's part of push delivery: GCM's receive broadcast of the user's last push, then the service it starts. */
	private static void deliverLastPush(Store.User u) throws Exception {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// Every extra is copied as a string, the form the outbox returns them in.
		for (Map.Entry<String, com.google.gson.JsonElement> e : lastPush(u).entrySet())
			push.putExtra(e.getKey(), e.getValue().getAsString());
		app().sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		// The receiver must start GcmMessageHandler; the service is checked by class and then run
		// here.
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(GcmMessageHandler.class.getName(), service.getComponent().getClassName());
		GcmMessageHandler handler = Robolectric.buildIntentService(GcmMessageHandler.class, service).create().get();
		// create() alone does not deliver the intent, so onHandleIntent is called by reflection;
		// the idle that follows runs what it posted to the main thread.
		ReflectionHelpers.callInstanceMethod(handler, "onHandleIntent", ClassParameter.from(Intent.class, service));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Store.Note lastNote(Store.User u) {
		Store.Note last = null;
		// Keeps the last note for the user in store order, or null if there is none.
		for (Store.Note n : backend.store.notes)
			if (n.recieverUserId == u.userId)
				last = n;
		return last;
	}

	private static JsonObject lastPush(Store.User u) throws Exception {
		// The token is URL-encoded for the query; an empty outbox makes get(-1) throw.
		JsonArray pushes = getArray("/outbox/push?token=" + URLEncoder.encode(u.pushToken, "UTF-8"));
		return pushes.get(pushes.size() - 1).getAsJsonObject().getAsJsonObject("extras");
	}

	/** Waits for an activity of the class to be started and returns its intent. */
	private static Intent started(Class<?> cls) throws Exception {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			// Pops every queued start and drops those of other classes, so a dropped start cannot
			// be found by a later call.
			for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null;)
				if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()))
					return (found[0] = i) != null;
			return false;
		});
		return found[0];
	}

	/** Switches the device's logged-in user, as the screens read it. */
	private static void as(Store.User u) {
		// commit() writes at once, so a screen built right after reads the new id.
		app().getSharedPreferences("configurationlogin", 0).edit().putInt("USER_ID", u.userId).commit();
	}

	/** The view of that id in the newest showing dialog that has one. */
	private static View dialogView(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searches newest first and skips dismissed dialogs, so an older dialog with the same view
		// id is not returned; null if none matches.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null)
				return shown.get(i).findViewById(id);
		return null;
	}

	private static String text(Object in, int id) {
		// Takes an activity or a row view; anything else throws ClassCastException.
		View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String getString(int id) {
		return app().getString(id);
	}
}

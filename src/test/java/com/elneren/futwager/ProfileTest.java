/*
 * Drives the profile, statistics, badge, payout and trophy screens under Robolectric against the
 * backend replacement. Drawer sections are opened by row, and the view of the fragment in the
 * frame container is returned. Activities a screen starts are followed by taking the intent it
 * started and building that class from it. info looks through every dialog shown in the test, not
 * only the latest, so a test can wait for several messages in turn. Credits, payouts and mails are
 * then checked in the backend's store and outbox.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.slidingmenu.MainActivity;

/** Profile, password, invitation, statistics, badges, payouts and trophies, through the screens. */
public class ProfileTest extends ScreenTest {

	/**
	 * The profile section is drawer row 7. A first name with a digit shows the field's error, and
	 * a valid edit changes the user in the store.
	 */
	@Test
	public void viewAndEditProfile() throws Exception {
		Store.User u = newUser("profile@test.example", "secret", 4, 5000);
		MainActivity main = login(u.email, "secret", R.id.console_ps4_button);
		View p = open(main, 7);
		waitFor(() -> text(p, R.id.user_name_textview).equals("Test"));
		assertEquals("profile@test.example", text(p, R.id.email_textview));
		p.findViewById(R.id.button_edit).performClick();
		type(p, R.id.edittext_first_name, "Ann3");
		p.findViewById(R.id.button_save).performClick();
		// The form is checked on the screen before anything is sent, so the error shows at once.
		assertEquals(View.VISIBLE, p.findViewById(R.id.fname_error_textview).getVisibility());
		type(p, R.id.edittext_first_name, "Anna");
		type(p, R.id.email_edittext, "anna@test.example");
		p.findViewById(R.id.button_save).performClick();
		waitFor(() -> text(p, R.id.user_name_textview).equals("Anna"));
		assertEquals("anna@test.example", text(p, R.id.email_textview));
		assertEquals("anna@test.example", u.email);

		// Details answered with status one still leave a form that saves, its address counted as edited.
		synchronized (backend.store) {
			// With the user taken out of the store, the server answers every profile request for
			// this id with "No such user".
			backend.store.users.remove(u);
		}
		View q = open(main, 7);
		waitFor(() -> info("No such user"));
		q.findViewById(R.id.button_edit).performClick();
		type(q, R.id.email_edittext, "anna@test.example");
		type(q, R.id.edittext_first_name, "Anna");
		type(q, R.id.edittext_last_name, "Player");
		type(q, R.id.edittext_nick_name, "Tester");
		q.findViewById(R.id.button_save).performClick();
		// Two such info dialogs are expected: one from loading the profile and one from the save.
		waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txt_info) != null
				&& ((TextView) d.findViewById(R.id.txt_info)).getText().toString().equals("No such user")).count() == 2);
	}

	/**
	 * A wrong current password is refused and the right one changes the stored password. An
	 * invitation then mails the friend.
	 */
	@Test
	public void changePasswordAndInvite() throws Exception {
		Store.User u = newUser("pw@test.example", "secret", 4, 5000);
		View p = open(login(u.email, "secret", R.id.console_ps4_button), 7);
		waitFor(() -> text(p, R.id.user_name_textview).equals("Test"));
		for (String current : new String[] { "wrong", "secret" }) {
			p.findViewById(R.id.button_changepswd).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			type(d, R.id.edittext_old_password, current);
			type(d, R.id.edittext_new_password, "newpw");
			type(d, R.id.edittext_confirm_password, "newpw");
			d.findViewById(R.id.send_button).performClick();
			// The same dialog is filled twice. The first round must show the wrong-password text
			// and the second must show the success text.
			waitFor(() -> info(current.equals("wrong") ? "Current password is wrong" : "Password changed"));
		}
		assertEquals("newpw", u.pwd);
		p.findViewById(R.id.button_invite).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		type(d, R.id.invite_edittext, "friend@test.example");
		d.findViewById(R.id.send_button).performClick();
		waitFor(() -> info("Invitation sent to friend@test.example"));
		// The invitation names the sender by the "Test" "Player" name that newUser gives.
		assertTrue(lastMail("friend@test.example").contains("Test Player invites you"));
	}

	/**
	 * The statistics section (drawer row 5) shows the credit split and the latest badge. The badge
	 * list rebinds recycled rows and loads badge pictures in the background, showing none when a
	 * picture cannot be had. A payout request started from statistics is refused by the server.
	 */
	@Test
	public void statisticsBadgesAndRefusedPayout() throws Exception {
		Store.User u = newUser("stats@test.example", "secret", 4, 5100), rival = newUser("rival@test.example", "pw", 4, 300);
		// A first match won earns "First match" and then "First win", the latest; a second one in play holds 200.
		decide(match(u, rival, 100, Store.MATCH_PLAYING), u, rival);
		// Seeding takes 100 and then 200 of the 5100 into reserve, leaving 4800. After the first
		// match is decided, the screen is expected to show 5000 usable, 200 reserved and 5200 in
		// all.
		match(u, rival, 200, Store.MATCH_PLAYING);
		MainActivity main = login(u.email, "secret", R.id.console_ps4_button);
		View s = open(main, 5);
		waitFor(() -> text(s, R.id.usable_credit_textview).equals("5000"));
		assertEquals("Test", text(s, R.id.name_textview));
		assertEquals("5200", text(s, R.id.actual_credit_textview));
		assertEquals("200", text(s, R.id.reserved_credit_textview));
		assertEquals("First win", text(s, R.id.badge_name_textview));

		s.findViewById(R.id.badge_list_textview).performClick();
		BadgeListScreen badges = started(main, BadgeListScreen.class);
		ListView list = (ListView) badges.findViewById(R.id.badgeListView);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Row 0's view is passed as the row to reuse for position 1, so the title must be rebound
		// to the second badge.
		View recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("First win", text(recycled, R.id.badge_title_textview));
		list.performItemClick(recycled, 1, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("First win", text(d.getWindow().getDecorView(), R.id.title_textview));
		ImageView avatar = (ImageView) d.findViewById(R.id.imgAvatar);
		assertNull("the tap does not wait for the download", avatar.getDrawable());
		waitFor(() -> avatar.getDrawable() != null && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null);
		// The back key closes the badge; the list takes taps again. A badge whose picture fails shows none and says so.
		d.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isEnabled());
		String pictures = CommunicationUrl.BADGES_URL;
		// The picture address is a static field, and the finally restores it so that later tests
		// load real pictures.
		CommunicationUrl.BADGES_URL = backend.serverUrl() + "/images/missing/";
		try {
			list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
			ImageView none = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imgAvatar);
			waitFor(() -> "Image Does Not exist or Network Error".equals(ShadowToast.getTextOfLatestToast()));
			// The image view holds a drawable without a bitmap rather than no drawable at all.
			assertNull(((BitmapDrawable) none.getDrawable()).getBitmap());
		} finally {
			CommunicationUrl.BADGES_URL = pictures;
		}

		// From the statistics screen no minimum price reaches the payout screens: the server refuses.
		s.findViewById(R.id.payout_button).performClick();
		// The search for "bruno" is expected to find one card.
		Activity request = pickCard(main, "bruno", 1);
		type(request, R.id.no_of_owners_edittext, "2");
		type(request, R.id.buy_now_price_edittext, "500");
		request.findViewById(R.id.send_button).performClick();
		waitFor(() -> info("The buy-now price must be at least 1000"));
		// The refused request leaves the usable credit at 5000.
		assertEquals(5000, backend.store.activeConsole(u.userId).credits);
	}

	/**
	 * A payout confirmed from the profile takes the buy-now price from the usable credit and
	 * records the payout. The card then appears as the user's only trophy and opens in the trophy
	 * screen.
	 */
	@Test
	public void payoutBecomesTrophy() throws Exception {
		Store.User u = newUser("payout@test.example", "secret", 4, 5000);
		MainActivity main = login(u.email, "secret", R.id.console_ps4_button);
		View p = open(main, 7);
		waitFor(() -> text(p, R.id.user_name_textview).equals("Test"));
		p.findViewById(R.id.button_payout).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		// "holm" on a PlayStation: two of the four matching names are PlayStation cards.
		Activity request = pickCard(main, "holm", 2);
		// The request screen gets its minimum through the intent. The refusal in the statistics
		// test is for a price under this same 1000.
		assertEquals(1000, request.getIntent().getIntExtra("minimumPayout", 0));
		type(request, R.id.no_of_owners_edittext, "1");
		type(request, R.id.buy_now_price_edittext, "3000");
		request.findViewById(R.id.send_button).performClick();
		waitFor(() -> info("Payout requested"));
		// One owner at a buy-now price of 3000 takes 3000 from the 5000 credits.
		assertEquals(2000, backend.store.activeConsole(u.userId).credits);
		assertEquals(u.email, backend.store.payouts.get(backend.store.payouts.size() - 1).member_email);

		p.findViewById(R.id.button_trophy).performClick();
		TrophyListScreen trophies = started(main, TrophyListScreen.class);
		ListView list = (ListView) trophies.findViewById(R.id.trpohyListView);
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Arne Holm", text(row, R.id.player_title));
		list.performItemClick(row, 0, 0);
		TrophyScreen card = started(trophies, TrophyScreen.class);
		assertEquals("Arne Holm", text(card.getWindow().getDecorView(), R.id.player_name_textview));
		assertEquals("84", text(card.getWindow().getDecorView(), R.id.textView_playerrating));
	}

	/** Searches the payout screen just started from main for the name and taps the first of the cards found. */
	private static Activity pickCard(MainActivity main, String name, int found) throws Exception {
		PayoutScreen payout = started(main, PayoutScreen.class);
		type(payout, R.id.player_name_edittext, name);
		payout.findViewById(R.id.search_button).performClick();
		ListView list = (ListView) payout.findViewById(R.id.payoutListView);
		waitFor(() -> list.getAdapter().getCount() == found);
		list.performItemClick(null, 0, 0);
		return started(payout, PayoutRequestScreen.class);
	}

	private static View open(MainActivity main, int position) {
		main.mDrawerList.performItemClick(null, position, 0);
		// The idle runs the fragment transaction started by the drawer tap. Without it the frame
		// container would still hold the previous section.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = main.getFragmentManager().findFragmentById(R.id.frame_container);
		return f.getView();
	}

	private static <A extends Activity> A started(Activity from, Class<A> cls) throws Exception {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call follows a new start
		// from that activity.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), next[0].getComponent().getClassName());
		// setup runs the activity through create, start and resume with the intent it was started
		// with.
		return Robolectric.buildActivity(cls, next[0]).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Whether an info dialog with the text has been shown. */
	private static boolean info(String text) {
		// Goes through every dialog shown in the test, including closed ones, so a message shown
		// earlier still counts.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = (TextView) d.findViewById(R.id.txt_info);
			if (t != null && t.getText().toString().equals(text))
				return true;
		}
		return false;
	}

	private static void type(Object in, int id, String s) {
		// Takes a View, a Dialog or an Activity. Anything else fails the Activity cast.
		View v = in instanceof View ? ((View) in).findViewById(id)
				: in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
		((EditText) v).setText(s);
	}
}

/*
 * Drives the match screens under Robolectric against the backend replacement, checking both the
 * info dialogs shown and the records left in its store. Users and matches are seeded straight into
 * the store. Each test logs in through the login screen, taps views and waits with waitFor until
 * the replies have reached the main looper. The store is shared by every test in the run, so
 * checks look only at records the test made itself: matchesOf filters by creator, and notes are
 * read from the end. The finder list is read through its wrapped adapter, and dialogs are picked
 * out by a view they hold.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import backend.Store;

import com.elneren.futwager.response.MatchVO;
import com.elneren.futwager.slidingmenu.MainActivity;

/** Creating, finding and joining matches, the monthly credit and messages to the admin, through the screens. */
public class MatchTest extends ScreenTest {

	/**
	 * The password given to every user these tests seed, so that login can use it.
	 */
	static final String PWD = "secret";

	/**
	 * Creating a match moves its coins from usable to reserved credit. A stake above the usable
	 * credit is refused and stores nothing.
	 */
	@Test
	public void createsPublicPrivateAndRenamedMatchesWithinCredit() throws Exception {
		Store.User a = player("creator1@test.example", 3000, null);
		MainActivity main = section(a, 2);
		// Spinner index 4 asks for (4 + 1) thousand = 5000 coins against 3000 credit, so the
		// low-credit text shows and no match is stored.
		create(main, "Friendly game", 4);
		waitFor(() -> main.getString(R.string.lbl_low_credit).equals(info()));
		assertEquals(0, matchesOf(a).size());
		// Index 1 means 2000 coins. 3000 − 2000 leaves 1000 usable and 2000 reserved, which the
		// next asserts check.
		create(main, "Friendly game", 1);
		waitFor(() -> "Match created successfully".equals(info()));
		Store.Console c = backend.store.activeConsole(a.userId);
		assertEquals(1000, c.credits);
		assertEquals(2000, c.reservedCredit);
		// Type 1 is a public match, the same value the match helper below uses when there is no
		// password.
		assertEquals(1, matchesOf(a).get(0).matchType);

		Store.User b = player("creator2@test.example", 20000, null);
		// Drawer row 2 opens the match-creating section. This player has 20000 credits, so the
		// 1000-coin private match fits easily.
		MainActivity main2 = section(b, 2);
		((Switch) main2.findViewById(R.id.private_switch)).setChecked(true);
		((EditText) main2.findViewById(R.id.match_pswd_edittext)).setText("pw123");
		((EditText) main2.findViewById(R.id.club_name_edittext)).setText("New Club");
		create(main2, "Private game", 0);
		// This create waits for a yes in a dialog before anything is stored. That is why the next
		// wait is on the store and not on an info text.
		dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
		waitFor(() -> matchesOf(b).size() == 1);
		Store.Match m = matchesOf(b).get(0);
		assertEquals(2, m.matchType);
		assertEquals("pw123", m.password);
		assertEquals("New Club", m.creatorClubName);
		// The club name typed in the form is written to the creator's active console as well as to
		// the match.
		assertEquals("New Club", backend.store.activeConsole(b.userId).clubName);
	}

	/**
	 * A joiner narrows the finder list by continent, coin range and console, and pages with Load
	 * More. It is refused on a match closed in the meantime, then finds a private match by the
	 * host's tag prefix and sends a join request with its password.
	 */
	@Test
	public void secondUserFindsUnlocksAndJoins() throws Exception {
		Store.User host = player("host@test.example", 500000, "keyholder7");
		// Match descriptions are "continent id" (see match below), so each row can be told apart
		// by its text.
		Store.Match eu = match(host, 2000, "Europe", null), am = match(host, 20000, "America", null);
		for (int i = 0; i < 9; i++)
			match(host, 3000, "Asia", null);
		Store.Match asia = match(host, 3000, "Asia", null);
		Store.Match priv = match(host, 4000, "Europe", "pw123");
		Store.User j = player("joiner@test.example", 10000, null);
		MainActivity main = login(j.email, PWD, R.id.console_ps4_button);
		ListView lv = (ListView) main.findViewById(R.id.finderListView);
		// The first page holds ten matches, and the 20000-coin America match is not among them.
		waitFor(() -> items(lv).size() == 10);
		assertFalse(ids(lv).contains(am.matchId));
		View old = row(lv, 0);
		main.findViewById(R.id.continent_button).performClick();
		waitFor(() -> ids(lv).contains(asia.matchId));
		// Opening the continent filter and picking its third choice gives a list that holds the
		// America match but not the Europe one.
		main.findViewById(R.id.msg_textview).performClick();
		main.findViewById(R.id.continent_3_button).performClick();
		waitFor(() -> ids(lv).contains(am.matchId) && !ids(lv).contains(eu.matchId));
		// a row of the first page reused for the new result, as the list does
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		// Binding the old row to position 0 must replace its text with the new first result, or
		// recycled rows would show stale matches.
		assertEquals(am.matchDesc, ((TextView) a.getView(0, old, lv).findViewById(R.id.des_textviewsad)).getText());

		// The coin-range filter works like the continent filter, and its third choice gives the
		// same inclusion of the America match and exclusion of the Europe one.
		main.findViewById(R.id.coin_button).performClick();
		waitFor(() -> ids(lv).contains(asia.matchId));
		main.findViewById(R.id.msg_textview).performClick();
		main.findViewById(R.id.coin_range_3_button).performClick();
		waitFor(() -> ids(lv).contains(am.matchId) && !ids(lv).contains(eu.matchId));

		main.findViewById(R.id.console_button).performClick();
		waitFor(() -> items(lv).size() == 10);
		// The adapter's last position is the Load More footer. items and ids read only the wrapped
		// adapter, so the footer is never counted as a match.
		a.getView(a.getCount() - 1, null, lv).performClick(); // Load More
		waitFor(() -> ids(lv).contains(eu.matchId) && ids(lv).contains(am.matchId));
		// The match is closed in the store only after the list has shown it. This way the join
		// gets as far as the server and is refused there.
		asia.status = Store.MATCH_CLOSED;
		join(lv, ids(lv).indexOf(asia.matchId));
		dialogWith(R.id.txt_dia).findViewById(R.id.btn_yes).performClick();
		waitFor(() -> "This match is no longer open".equals(info()));

		main.findViewById(R.id.private_button).performClick();
		((EditText) main.findViewById(R.id.search_edittext)).setText("keyho");
		waitFor(() -> ids(lv).contains(priv.matchId));
		// password always taps row 0, which relies on the private match being the first result of
		// this search.
		password(lv, "wrong");
		waitFor(() -> "Wrong match password".equals(info()));
		password(lv, "pw123");
		// After the right password a confirmation dialog appears, and the request is sent only
		// when yes is tapped.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		waitFor(() -> "Join request sent. Wait for the creator to confirm".equals(info()));
		assertEquals(List.of(j.userId), priv.joinRequests);
		// The newest note must be the host's join-request notice: type 1 and status 26, the same
		// values ScreenTest.match writes for a seeded join request.
		Store.Note n = backend.store.notes.get(backend.store.notes.size() - 1);
		assertEquals(host.userId, n.recieverUserId);
		assertEquals(priv.matchId, n.matchId);
		assertEquals(1, n.pushMessageType);
		assertEquals(26, n.status);
	}

	/**
	 * A user who has not claimed this month's credit is offered it at login. The 10000 added lets
	 * the user join a 5000-coin match that 700 credits could not cover. The user then writes to
	 * the admin from the help section.
	 */
	@Test
	public void claimsMonthlyCreditAndWritesToAdmin() throws Exception {
		Store.User u = newUser("monthly@test.example", PWD, 4, 700);
		Store.Match m = match(player("monthly-host@test.example", 5000, null), 5000, "Europe", null);
		MainActivity main = login(u.email, PWD, R.id.console_ps4_button);
		dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
		// 700 + 10000 = 10700, which is checked in the saved login preferences, in the store's
		// claimed month and in the credit counter.
		waitFor(() -> "10000 credits added for this month".equals(info()));
		SharedPreferences p = main.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE);
		assertEquals(10700, p.getInt("USER_CREDITS", 0));
		// The default of 1 makes a missing key fail the test, so the claim must have written 0.
		assertEquals(0, p.getInt("MONTHLY_CREDIT_STATUS", 1));
		assertEquals(Store.month(), u.monthlyCreditMonth);
		assertEquals("10700", ((TextView) main.findViewById(R.id.notif_count)).getText().toString());
		// a match only the new credit covers
		ListView lv = (ListView) main.findViewById(R.id.finderListView);
		waitFor(() -> ids(lv).contains(m.matchId));
		join(lv, ids(lv).indexOf(m.matchId));
		dialogWith(R.id.txt_dia).findViewById(R.id.btn_yes).performClick();
		waitFor(() -> "Join request sent. Wait for the creator to confirm".equals(info()));

		// Drawer row 9 opens the help and support section (see MainScreenTest).
		main.mDrawerList.performItemClick(null, 9, 0);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.send_button).performClick();
		// The empty-message check answers at once without a server call, so no waitFor is needed
		// here.
		assertEquals("please enter the message", info());
		((EditText) main.findViewById(R.id.help_msg_edittext)).setText("My coins are missing");
		main.findViewById(R.id.send_button).performClick();
		waitFor(() -> "Your message was sent to the admin".equals(info()));
		// The mail to the admin puts the sender's address in front of the message text.
		assertEquals("From monthly@test.example: My coins are missing", lastMail("admin@futwager.example"));
	}

	/** A validated user with a PS4 console, this month's credit already claimed. */
	static Store.User player(String email, int credits, String tag) {
		// Setting this month as already claimed stops the monthly-credit dialog from appearing at
		// login. A non-null tag replaces the "tag" + id gamer tag that newUser gives.
		Store.User u = newUser(email, PWD, 4, credits);
		u.monthlyCreditMonth = Store.month();
		if (tag != null)
			backend.store.activeConsole(u.userId).consoleGamerTagOrPsn = tag;
		return u;
	}

	static MainActivity section(Store.User u, int position) throws Exception {
		MainActivity main = login(u.email, PWD, R.id.console_ps4_button);
		// The idle runs the fragment switch. The wait then holds until the form's continent field
		// has text, so callers fill in a form that is already loaded.
		main.mDrawerList.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> ((TextView) main.findViewById(R.id.continent_edittext)).length() > 0);
		return main;
	}

	/** Fills MatchCreator's form with (number + 1) thousand coins and taps Add. */
	static void create(MainActivity main, String desc, int number) throws Exception {
		((EditText) main.findViewById(R.id.match_des_edittext)).setText(desc);
		Spinner n = (Spinner) main.findViewById(R.id.number_spinner);
		// The spinner's adapter is set some time after the section opens, and a selection made
		// before that would be lost.
		waitFor(() -> n.getAdapter() != null);
		n.setSelection(number);
		main.findViewById(R.id.add_button).performClick();
	}

	/** Test data: an open match of the user's straight in the store. */
	static Store.Match match(Store.User u, int coins, String continent, String pwd) {
		// Holds the store's lock while adding, as the ScreenTest seeding helpers do.
		synchronized (backend.store) {
			Store.Console c = backend.store.activeConsole(u.userId);
			Store.Match m = new Store.Match();
			m.matchId = backend.store.nextId();
			m.creatorUserId = u.userId;
			m.consoleType = c.consoleType;
			// A password makes the match private (type 2). Without one it is public (type 1).
			m.matchType = pwd == null ? 1 : 2;
			m.password = pwd;
			m.matchCoin = coins;
			m.status = Store.MATCH_OPEN;
			m.continent = continent;
			// The id in the description keeps rows unique even among the ten Asia matches with the
			// same coins.
			m.matchDesc = continent + " " + m.matchId;
			m.creatorGcTag = c.consoleGamerTagOrPsn;
			backend.store.matches.add(m);
			return m;
		}
	}

	/**
	 * Filters by creator because matches from every earlier test stay in the shared store.
	 */
	static List<Store.Match> matchesOf(Store.User u) {
		List<Store.Match> l = new ArrayList<Store.Match>();
		for (Store.Match m : backend.store.matches)
			if (m.creatorUserId == u.userId)
				l.add(m);
		return l;
	}

	@SuppressWarnings("unchecked")
	static List<MatchVO> items(ListView lv) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		List<MatchVO> l = new ArrayList<MatchVO>();
		// Only the wrapped adapter is read, which leaves out the header and footer views such as
		// Load More. Every item is expected to be a MatchVO.
		for (int i = 0; i < a.getWrappedAdapter().getCount(); i++)
			l.add((MatchVO) a.getWrappedAdapter().getItem(i));
		return l;
	}

	static List<Integer> ids(ListView lv) {
		List<Integer> l = new ArrayList<Integer>();
		for (MatchVO m : items(lv))
			l.add(m.getMatchId());
		return l;
	}

	/** The list's shown row at the position, after a layout pass (rows are reused as on a device). */
	static View row(ListView lv, int position) {
		// Lays the list out 8000 pixels tall so that every loaded row becomes a child. Child index
		// and list position then match only while the first row is at the top.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 8000);
		return lv.getChildAt(position);
	}

	/** Taps the row, then its join label. */
	static void join(ListView lv, int position) {
		View r = row(lv, position);
		// The item tap comes first. The join label is tapped on the same row view afterwards.
		lv.performItemClick(r, position, 0);
		r.findViewById(R.id.join_textview).performClick();
	}

	static void password(ListView lv, String pwd) {
		// Always joins row 0 and answers the password dialog that follows with the given text.
		join(lv, 0);
		Dialog d = dialogWith(R.id.edittext_password);
		((EditText) d.findViewById(R.id.edittext_password)).setText(pwd);
		d.findViewById(R.id.btn_yes).performClick();
	}

	/** The last shown dialog holding the view. */
	static Dialog dialogWith(int id) {
		// Searches newest first and skips dialogs that are already closed. If no dialog holds the
		// view, an AssertionError fails the test.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null)
				return shown.get(i);
		throw new AssertionError("no dialog");
	}

	/** The text of the last shown info dialog. */
	static String info() {
		// Also looks at dialogs that have been dismissed, newest first, and gives null when no
		// info dialog was ever shown.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View t = shown.get(i).findViewById(R.id.txt_info);
			if (t != null)
				return ((TextView) t).getText().toString();
		}
		return null;
	}
}

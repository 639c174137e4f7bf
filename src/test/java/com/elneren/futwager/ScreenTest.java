/*
 * Base for the screen tests: it starts one backend replacement for the whole run and points the
 * app's settings at it. After each test it cancels the Volley requests still pending. waitFor
 * idles the main looper until a condition holds, because replies are delivered on that looper. It
 * also offers helpers that seed users and matches straight into the store under its lock, post as
 * a second device, log in through LoginScreen and read mails from the backend's outbox.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;
import backend.Store;

import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.slidingmenu.MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Starts the backend replacement once, points the app's settings at it, and waits for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/**
	 * Static, so every test class in the run shares one backend and one store. That is why tests
	 * must not count on a store that starts empty.
	 */
	protected static Backend backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		// Only the first test class starts the backend and points the settings. Later classes find
		// it already set.
		if (backend == null) {
			backend = Backend.start(0);
			backend.pointSettings();
		}
	}

	/** A reply still on its way when a test ends must not reach the next test's main looper. */
	@After
	public void cancelPendingRequests() {
		// The filter accepts every request, so the queue is emptied whatever its tags.
		AppController.getInstance().getRequestQueue().cancelAll(request -> true);
	}

	/** Runs the main looper until the condition holds, as Volley answers there. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Checks once before any sleep. After that it runs up to 500 rounds of a 20 ms sleep plus
		// an idle, about ten seconds, and then fails with "timed out".
		boolean met = condition.call();
		for (int i = 0; i < 500 && !met; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			met = condition.call();
		}
		assertTrue("timed out", met);
	}

	/**
	 * Test data: a validated user straight in the backend replacement's store, with an active
	 * console of the type (none when 0) holding the credits.
	 */
	protected static Store.User newUser(String email, String pwd, int consoleType, int credits) {
		synchronized (backend.store) {
			Store.User u = new Store.User();
			u.userId = backend.store.nextId();
			u.email = email;
			u.pwd = pwd;
			u.fname = "Test";
			u.lname = "Player";
			u.nickname = "Tester";
			u.country = "Germany";
			u.validated = true;
			backend.store.users.add(u);
			// With console type 0 the user has no console, so activeConsole would find nothing for
			// this user. Tag and club are "tag" and "Club" plus the user id.
			if (consoleType > 0) {
				Store.Console c = new Store.Console();
				c.consoleId = backend.store.nextId();
				c.userId = u.userId;
				c.consoleType = consoleType;
				c.consoleGamerTagOrPsn = "tag" + u.userId;
				c.clubName = "Club" + u.userId;
				c.consoleStatus = Store.CONSOLE_ACTIVE;
				c.credits = credits;
				backend.store.consoles.add(c);
			}
			return u;
		}
	}

	/** Test data: the creator's match of the coins, with a join request (and its notification) from the joiner, or the joiner as the opponent in a later state. */
	protected static Store.Match match(Store.User creator, Store.User joiner, int coins, int status) {
		synchronized (backend.store) {
			Store.Match m = new Store.Match();
			m.matchId = backend.store.nextId();
			m.creatorUserId = creator.userId;
			m.consoleType = 4;
			m.matchCoin = coins;
			m.matchDesc = "Friendly";
			m.status = status;
			m.creatorGcTag = "tag" + creator.userId;
			m.creatorClubName = "Club" + creator.userId;
			backend.store.matches.add(m);
			// The creator's coins move from usable to reserved credit, as creating a match on the
			// screens does.
			backend.store.activeConsole(creator.userId).credits -= coins;
			backend.store.activeConsole(creator.userId).reservedCredit += coins;
			if (status == Store.MATCH_OPEN) {
				m.joinRequests.add(joiner.userId);
				// An open match gets the joiner's request and a notice to the creator with type 1
				// and status 26.
				backend.store.notify(creator, joiner.userId, 1, "Join request", "tag" + joiner.userId + " wants to join",
						m.matchId, 26);
			} else {
				m.opponentUserId = joiner.userId;
				m.opponentGamerTag = "tag" + joiner.userId;
				m.opponentClubName = "Club" + joiner.userId;
				// In any other state the joiner is the opponent and has the same coins reserved,
				// so the joiner needs an active console.
				backend.store.activeConsole(joiner.userId).credits -= coins;
				backend.store.activeConsole(joiner.userId).reservedCredit += coins;
			}
			return m;
		}
	}

	/** The other device: a plain call to the backend replacement as the user. */
	protected static JsonObject post(String path, Store.User u, String json) throws Exception {
		JsonObject body = JsonParser.parseString(json).getAsJsonObject();
		JsonObject hdr = new JsonObject();
		// The server takes the caller's user id from the hdr object added to the body.
		hdr.addProperty("userid", u.userId);
		body.add("hdr", hdr);
		HttpURLConnection c = (HttpURLConnection) new URL(backend.serverUrl() + "/ws/" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(new Gson().toJson(body).getBytes("UTF-8"));
		try (InputStream in = c.getInputStream()) {
			// getInputStream throws an IOException when the server answers with an error status,
			// so a refused call fails the test.
			return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
		}
	}

	/** Decides the playing match through match/resultAction: the loser reports first, then the winner, whose result screen is then done. */
	protected static void decide(Store.Match m, Store.User winner, Store.User loser) throws Exception {
		// Order matters: the loser reports a loss (code 2) before the winner reports a win (code
		// 1).
		post("match/resultAction", loser, "{\"matchId\":" + m.matchId + ",\"resultCode\":2}");
		post("match/resultAction", winner, "{\"matchId\":" + m.matchId + ",\"resultCode\":1}");
	}

	/** Logs in through LoginScreen with the console of that button and opens the MainActivity it starts. */
	protected static MainActivity login(String email, String pwd, int consoleButtonId) throws Exception {
		final LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
		// The screen gets its push token some time after it starts. Signing in before the token is
		// set would be done without it.
		waitFor(() -> ReflectionHelpers.getField(screen, "pushToken") != null);
		((EditText) screen.findViewById(R.id.email_edittext)).setText(email);
		((EditText) screen.findViewById(R.id.password_edittext)).setText(pwd);
		// The console button is tapped before sign-in so that the login uses that console type.
		screen.findViewById(consoleButtonId).performClick();
		screen.findViewById(R.id.email_sign_in_button).performClick();
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
		// MainActivity is built from the intent the login screen started, so it gets whatever
		// extras the login put in it.
		return Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
	}

	/** GETs a JSON array from the backend replacement, e.g. an outbox. */
	protected static JsonArray getArray(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
		// The "\\A" delimiter makes the scanner return the whole body as one token.
		try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return JsonParser.parseString(sc.next()).getAsJsonArray();
		}
	}

	/** The body of the last mail sent to the address. */
	protected static String lastMail(String to) throws Exception {
		JsonArray mails = getArray("/outbox/mail?to=" + URLEncoder.encode(to, "UTF-8"));
		// Fails if the address has no mail. Otherwise the newest mail is the last element of the
		// array.
		assertTrue("no mail to " + to, mails.size() > 0);
		return ((JsonObject) mails.get(mails.size() - 1)).get("body").getAsString();
	}
}

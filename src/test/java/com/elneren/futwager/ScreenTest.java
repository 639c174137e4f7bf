package com.elneren.futwager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Starts the backend replacement once, points the app's settings at it, and waits for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	protected static Backend backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		if (backend == null) {
			backend = Backend.start(0);
			backend.pointSettings();
		}
	}

	/** Runs the main looper until the condition holds, as Volley answers there. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}

	/** GETs a JSON array from the backend replacement, e.g. an outbox. */
	protected static JsonArray getArray(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
		try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return JsonParser.parseString(sc.next()).getAsJsonArray();
		}
	}

	/** The body of the last mail sent to the address. */
	protected static String lastMail(String to) throws Exception {
		JsonArray mails = getArray("/outbox/mail?to=" + URLEncoder.encode(to, "UTF-8"));
		assertTrue("no mail to " + to, mails.size() > 0);
		return ((JsonObject) mails.get(mails.size() - 1)).get("body").getAsString();
	}
}

/*
 * Prints the URL of the backend replacement, builds the login screen against it, and writes out
 * the visible text of its view tree. print walks the tree depth first and stops at any view that
 * is not visible. For text views it shows the text, or the hint in brackets when the text is
 * empty, and skips views that have neither.
 */
package com.elneren.futwager;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The start command: starts the backend replacement, launches the launcher screen under
 * Robolectric with the settings pointed at it, prints what the screen shows, and exits.
 */
public class Start extends ScreenTest {

	@Test
	public void start() {
		System.out.println("backend replacement at " + backend.serverUrl());
		LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
		System.out.println("== " + screen.getTitle() + " ==");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// An empty text with a hint prints as "[hint]". With no hint the view is skipped.
			String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
			if (!text.isEmpty())
				System.out.println(v.getClass().getSimpleName() + ": " + text);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}

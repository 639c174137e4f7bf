package com.elneren.futwager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.elneren.futwager.R;
import com.elneren.futwager.ScreenTest;

public class MyConsolesTest extends ScreenTest {

	private MainActivity main;
	private MyConsoles consoles;
	private ListView list;

	/** Logs in a user with an active Xbox 360 console and opens My consoles from the drawer. */
	private Store.User open(String email) throws Exception {
		Store.User u = newUser(email, "pw", 1, 30);
		main = login(email, "pw", R.id.console_xbox360_button);
		main.mDrawerList.performItemClick(null, 6, 0);
		shadowOf(Looper.getMainLooper()).idle();
		consoles = (MyConsoles) main.getFragmentManager().findFragmentById(R.id.frame_container);
		list = (ListView) consoles.getView().findViewById(R.id.console_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		return u;
	}

	private void add(int consoleButton, String tag) {
		consoles.getView().findViewById(R.id.main_add_button).performClick();
		((EditText) consoles.getView().findViewById(R.id.club_edittext)).setText("Club " + tag);
		((EditText) consoles.getView().findViewById(R.id.gamertag_edittext)).setText(tag);
		consoles.getView().findViewById(R.id.console_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		consoles.getView().findViewById(consoleButton).performClick();
		consoles.getView().findViewById(R.id.add_button).performClick();
	}

	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || d.findViewById(R.id.txt_info) == null ? null
				: ((TextView) d.findViewById(R.id.txt_info)).getText().toString();
	}

	/** Taps the row, as the list would, with the row's own view. */
	private View tapRow(int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	@Test
	public void listsAndAddsConsolesAndRefusesASecondOfTheSameType() throws Exception {
		Store.User u = open("cons-add@test.example");
		add(R.id.console_ps4_button, "psnAdd");
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Console added successfully", dialogText());
		assertEquals(Store.CONSOLE_INACTIVE, backend.store.consoles(u.userId).get(1).consoleStatus);

		add(R.id.console_ps4_button, "otherPsn");
		waitFor(() -> "Console with same type already added".equals(dialogText()));
		assertEquals(2, backend.store.consoles(u.userId).size());
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog)
				assertFalse("progress dialog left on its window", d.getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void editsTheClubName() throws Exception {
		Store.User u = open("cons-edit@test.example");
		tapRow(0);
		consoles.getView().findViewById(R.id.main_edit_button).performClick();
		((EditText) consoles.getView().findViewById(R.id.edit_club_edittext)).setText("New Club");
		consoles.getView().findViewById(R.id.edit_button).performClick();
		waitFor(() -> "console edited successfully".equals(dialogText()));
		assertEquals("New Club", backend.store.consoles(u.userId).get(0).clubName);
	}

	@Test
	public void activatesAnotherConsole() throws Exception {
		Store.User u = open("cons-act@test.example");
		add(R.id.console_ps3_button, "psnAct");
		waitFor(() -> list.getAdapter().getCount() == 2);
		tapRow(1).findViewById(R.id.activate_textview).performClick();
		waitFor(() -> "console activated successfully".equals(dialogText()));
		assertEquals(3, main.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getInt("CONSOLE_TYPE", 0));
		assertEquals("2", main.getSharedPreferences("configurationlogin", Context.MODE_PRIVATE).getString("GC_ID", null));
		assertEquals(3, backend.store.activeConsole(u.userId).consoleType);
	}

	@Test
	public void deletesAConsole() throws Exception {
		Store.User u = open("cons-del@test.example");
		add(R.id.console_xboxone_button, "gtDel");
		waitFor(() -> list.getAdapter().getCount() == 2);
		list.getOnItemLongClickListener().onItemLongClick(list, tapRow(1), 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1 && "console deleted successfully".equals(dialogText()));
		assertEquals(1, backend.store.consoles(u.userId).size());
		assertEquals(1, backend.store.consoles(u.userId).get(0).consoleType);
	}
}

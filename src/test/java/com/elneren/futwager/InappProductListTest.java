/*
 * Drives InappProductList end to end against the test backend. A user with a PS4 console logs in,
 * opens the screen from the My consoles credit badge and waits for the five packs. One test checks
 * row binding when a row view is reused. The other checks that an unpaid purchase leaves the
 * credit at 10, while a paid one adds the pack's credits and shows the server message.
 */
package com.elneren.futwager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;
import billing.Billing;

import com.elneren.futwager.slidingmenu.MainActivity;

public class InappProductListTest extends ScreenTest {

	/** Logs in with a PS4 console, opens My consoles and taps its credit badge. */
	private InappProductList openFromBadge(String email) throws Exception {
		newUser(email, "pw", 4, 10);
		MainActivity main = login(email, "pw", R.id.console_ps4_button);
		// Row 6 is My consoles in MainActivity's switch; idling the main looper runs the fragment
		// transaction before the badge is looked up.
		main.mDrawerList.performItemClick(null, 6, 0);
		shadowOf(Looper.getMainLooper()).idle();
		main.getWindow().getDecorView().findViewById(R.id.notif_count).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(InappProductList.class.getName(), started.getComponent().getClassName());
		InappProductList screen = Robolectric.buildActivity(InappProductList.class, started).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.inapp_listview);
		waitFor(() -> list.getAdapter().getCount() == 5);
		return screen;
	}

	private static TextView text(View row, int id) {
		return (TextView) row.findViewById(id);
	}

	@Test
	public void listsThePacksAndRowsShowTheirOwnPackWhenRecycled() throws Exception {
		InappProductList screen = openFromBadge("inapp-list@test.example");
		ListView list = (ListView) screen.findViewById(R.id.inapp_listview);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("100 Credits Pack", text(row, R.id.des_textview).getText().toString());
		// Passing the first row back as convertView checks that the adapter rebinds a reused row
		// to pack 1 instead of keeping pack 0's text.
		row = list.getAdapter().getView(1, row, list);
		assertEquals("550 Credits Pack", text(row, R.id.des_textview).getText().toString());
		assertEquals("4.99", text(row, R.id.credit_textview).getText().toString());
	}

	@Test
	public void onlyAPaidPurchaseRaisesTheCredit() throws Exception {
		InappProductList screen = openFromBadge("inapp-buy@test.example");
		Store.User u = backend.store.userByEmail("inapp-buy@test.example");
		ListView list = (ListView) screen.findViewById(R.id.inapp_listview);
		Dialog before = ShadowDialog.getLatestDialog();
		list.performItemClick(null, 1, 1);
		// The sleep plus idle gives any refill request time to land, so the unchanged credit and
		// unchanged latest dialog show that the unpaid purchase sent nothing.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, backend.store.activeConsole(u.userId).credits);
		assertEquals(before, ShadowDialog.getLatestDialog());

		// payNext makes the next purchase report paid; row 1 is the 550 pack, so the credit goes
		// from 10 to 560.
		Billing.payNext();
		list.performItemClick(null, 1, 1);
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != before && d.findViewById(R.id.txt_info) != null
					&& "550 credits added".equals(text(d.getWindow().getDecorView(), R.id.txt_info).getText().toString());
		});
		assertEquals(560, backend.store.activeConsole(u.userId).credits);
	}
}

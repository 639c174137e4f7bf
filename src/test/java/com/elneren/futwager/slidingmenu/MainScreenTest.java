/*
 * Checks that each drawer row from 1 to 9 opens its section, and how a push is handled. push sends
 * the push service's RECEIVE broadcast, takes the GcmMessageHandler service that the broadcast
 * starts and runs it directly. The test then checks the notification posted, the screen started,
 * the "MyCustomIntent" broadcast passed to the sections, the dialog shown in the open section and
 * where its OK button leads.
 */
package com.elneren.futwager.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elneren.futwager.ImageUploadScreen;
import com.elneren.futwager.R;
import com.elneren.futwager.ScreenTest;
import com.elneren.futwager.gcm.GcmMessageHandler;

public class MainScreenTest extends ScreenTest {

	private static Fragment section(MainActivity main) {
		return main.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	@Test
	public void eachDrawerRowOpensItsSection() throws Exception {
		newUser("drawer@test.example", "pw", 2, 0);
		MainActivity main = login("drawer@test.example", "pw", R.id.console_xboxone_button);
		Class<?>[] sections = { MatchFinder.class, MatchCreator.class, MatchHistory.class, ActiveMatch.class,
				StaticesBalance.class, MyConsoles.class, Myprofile.class, Notification.class, HelpandSupport.class };
		// Rows are numbered from 1, so row n must open sections[n - 1].
		for (int row = 1; row <= 9; row++) {
			main.mDrawerList.performItemClick(null, row, row);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(sections[row - 1], section(main).getClass());
		}
	}

	@Test
	public void aPushPostsTheNotificationAndReachesTheOpenSection() throws Exception {
		newUser("push@test.example", "pw", 3, 0);
		MainActivity main = login("push@test.example", "pw", R.id.console_ps3_button);
		// Row 6 opens the consoles section, which is open when the pushes arrive.
		main.mDrawerList.performItemClick(null, 6, 6);
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		// A push without a notifyId comes first; its dialog is cancelled.
		push(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushType", "1")
				.putExtra("pushTitle", "Match news").putExtra("alertMsg", "A match was created"));
		shadowOf(Looper.getMainLooper()).idle();
		// The first push shows a dialog, and its cancel button closes it without leaving the
		// section.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
		push(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushType", "13")
				.putExtra("pushTitle", "Upload your result").putExtra("alertMsg", "Send the screenshot")
				.putExtra("notifyId", "77"));

		android.app.Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(GcmMessageHandler.notifyID);
		assertEquals("Upload your result", shadowOf(posted).getContentTitle().toString());
		// The push of type 13 posts a notification with its title and starts the image upload
		// screen.
		assertEquals(ImageUploadScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// A push with a title and no push type is posted and passed on to the sections too.
		push(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushTitle", "Match started")
				.putExtra("alertMsg", "Play now").putExtra("notifyId", "78"));
		// The last broadcast must be the one passing the push on, with its title, to the open
		// section.
		Intent passed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("MyCustomIntent", passed.getAction());
		assertEquals("Match started", passed.getStringExtra("pushTitle"));

		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog.findViewById(R.id.cancel_button));
		// OK in the push dialog switches the main screen to the notifications section.
		dialog.findViewById(R.id.ok_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Notification.class, section(main).getClass());

		// The section now open takes a push with neither a type nor a notifyId, then another push.
		push(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushTitle", "News"));
		shadowOf(Looper.getMainLooper()).idle();
		push(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pushType", "2")
				.putExtra("pushTitle", "Match joined").putExtra("notifyId", "79"));
		shadowOf(Looper.getMainLooper()).idle();
		// Neither the push without type and id nor the type 2 push that follows moves the main
		// screen away from the notifications section.
		assertEquals(Notification.class, section(main).getClass());
	}

	/** Sends the push as the push service does and runs the handler service it starts. */
	private static void push(Application app, Intent push) {
		// The idle lets the receiver take the broadcast and start its service before the started
		// intent is read.
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(GcmMessageHandler.class.getName(), service.getComponent().getClassName());
		// The intent service is run directly on the test thread, so everything it posts is there
		// before push returns.
		Robolectric.buildIntentService(GcmMessageHandler.class, service).create().handleIntent();
	}
}

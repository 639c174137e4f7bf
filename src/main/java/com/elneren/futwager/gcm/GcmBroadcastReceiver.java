/*
 * Forwards each incoming GCM broadcast to GcmMessageHandler in this app and keeps the device awake
 * until that service completes the intent.
 */
package com.elneren.futwager.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM's push broadcast and hands it, under a wake lock, to GcmMessageHandler.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Setting the component on the received intent sends that intent, extras and all, to the
		// handler service.
		ComponentName comp = new ComponentName(context.getPackageName(), GcmMessageHandler.class.getName());
		startWakefulService(context, intent.setComponent(comp));
		setResultCode(Activity.RESULT_OK);
	}
}

/*
 * IntentService that handles GCM intents on its worker thread, started through
 * GcmBroadcastReceiver. For a regular message carrying pushTitle, it posts a notification that
 * opens LoginScreen and, for the image-upload push type, starts ImageUploadScreen. Every regular
 * message is then rebroadcast with all its extras under the action "MyCustomIntent". Send-error
 * and deleted messages are dropped, and completeWakefulIntent closes out each intent.
 */
package com.elneren.futwager.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.elneren.futwager.ImageUploadScreen;
import com.elneren.futwager.LoginScreen;
import com.elneren.futwager.R;
import com.elneren.futwager.utils.Const;

public class GcmMessageHandler extends IntentService {
	String mes;
	private Handler handler;
	NotificationCompat.Builder builder;
	/**
	 * One fixed id, so each new push replaces the notification still showing instead of adding
	 * another.
	 */
	public final static int notifyID = 9001;
	final int MESSAGE_NOTIFICATION_ID = 435345;

	public GcmMessageHandler() {
		super("GcmMessageHandler");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		System.out.println("*********HANDLER***********");
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		String pushTitle = extras.getString("pushTitle");
		String alertMSg = extras.getString("alertMsg");
		System.out.println("*********messageType***********"+messageType);
		// Empty extras skip every branch but still fall through to completeWakefulIntent.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) 
			{
			} 
			else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) 
			{
			} 
			else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType))
			{
				System.out.println("*********1***********");

				// Untitled messages get no notification and no upload screen, yet are still
				// broadcast below.
				if(pushTitle!=null)
				{
					sendNotification(pushTitle,alertMSg);
					imageUpload(extras.getString("pushType"));
					System.out.println(">>>>>>>>>>>>>>" + extras.getString("pushType"));		
				}
				
				// Any receiver registered for "MyCustomIntent" gets the full push payload, whether
				// or not it has a title.
				Intent Loginintent = new Intent("MyCustomIntent");
				Loginintent.putExtras(extras);
				this.sendBroadcast(Loginintent);
			}
		}
		
		// Reached on every path, so the wake lock taken when the receiver started this service is
		// released after each intent, whatever the message type.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	/**
	 * pushType is decimal text. A null or non-numeric pushType opens nothing. Only 13 opens
	 * ImageUploadScreen.
	 */
	private void imageUpload(String pushType)
	{
		System.out.println(">>>>>>>>>INSIDE METHOD>>>>>>>>");
		int Type;
		try {
			// Integer.parseInt throws NumberFormatException for null as well as for malformed
			// text, so this one catch handles both.
			Type = Integer.parseInt(pushType);
		} catch (NumberFormatException e) {
			return;
		}
		if(Type==Const.PUSH_MESSAGE_TYPE_13)
		{
			System.out.println(">>>>>>>>>INDIFE TECF");
			Intent intent3 = new Intent(GcmMessageHandler.this,ImageUploadScreen.class);
			// Needed because the service is not an Activity and has no task of its own to start
			// the screen in.
			intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent3);
		}
		
	}
	
	
	/**
	 * The push's pushTitle becomes the notification title and its alertMsg the body text.
	 */
	private void sendNotification(String title, String message) {

		System.out.println("*********2***********");

		Intent resultIntent = new Intent(this, LoginScreen.class);
		// The pushTitle travels to LoginScreen as the "greetjson" extra.
		resultIntent.putExtra("greetjson", title);
		
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// FLAG_ONE_SHOT lets the pending intent fire only once.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
				resultIntent, PendingIntent.FLAG_ONE_SHOT);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this).setContentTitle(title)
																.setContentText(message).setSmallIcon(R.drawable.ic_launcher);
		
		mNotifyBuilder.setContentIntent(resultPendingIntent);

		int defaults = 0;
		// Lights, sound and vibration defaults are OR-ed into one bit mask.
		defaults = defaults | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		mNotifyBuilder.setDefaults(defaults);
		mNotifyBuilder.setContentText(message);
		// The notification is removed when the user taps it.
		mNotifyBuilder.setAutoCancel(true);
		mNotificationManager.notify(notifyID, mNotifyBuilder.build());

	}

}

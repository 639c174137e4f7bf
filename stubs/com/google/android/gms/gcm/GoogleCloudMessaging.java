/*
 * Stand-in for Play services' push client, which can't be had here. register() hands out a
 * registration token of its own; the backend replacement keeps the pushes it sends to a token in
 * its outbox, and the host (a test) delivers them to GcmBroadcastReceiver as GCM would.
 */
package com.google.android.gms.gcm;

import java.io.IOException;
import java.util.UUID;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	/** While a test sets it, register() fails with this message, as Play services does without a connection. */
	public static String failure;

	/**
	 * The sender IDs are ignored here, unlike Play services, which registers with those senders;
	 * each call gives a new random token.
	 */
	public String register(String... senderIds) throws IOException {
		if (failure != null)
			throw new IOException(failure);
		return "gcm-" + UUID.randomUUID();
	}

	/** A delivered push has no message_type extra; GCM's own notices name theirs. */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}
}

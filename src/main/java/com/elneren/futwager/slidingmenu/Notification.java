/*
 * Shows the signed-in user's notification list and acts on each tapped item according to its push
 * message type. On view creation it reads the user's id, gamer tag, credits and console id from
 * shared preferences, registers a broadcast receiver for incoming pushes and asks a
 * FragmentCommunicator for the list. The answer comes back through notificationDataReceived, which
 * rebuilds the list the adapter displays. A tap sends an acknowledgement and then opens a message
 * or badge dialog, starts a result or upload activity, or, for match requests, stores the item in
 * the confirm_ fields and fetches the sender's details so opponentDataReceived can show a confirm
 * dialog whose buttons call the server again. The list is disabled on each tap and re-enabled by
 * dialog buttons, onResume and several server callbacks.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.ImageUploadScreen;
import com.elneren.futwager.InappProductList;
import com.elneren.futwager.R;
import com.elneren.futwager.ResultScreen;
import com.elneren.futwager.UserMatchResultScreen;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.CommonWebServiceInterface;
import com.elneren.futwager.interfaces.CreatorOpponentCancelWebServiceInterface;
import com.elneren.futwager.interfaces.NotificationWebServiceInterface;
import com.elneren.futwager.response.AllNotification;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.CreatorOpponentCancelStatus;
import com.elneren.futwager.response.MatchVO;
import com.elneren.futwager.response.NotificationVOS;
import com.elneren.futwager.response.OpponentUserdetails;
import com.elneren.futwager.slidingmenu.adapter.NotificationListAdapter;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three web service listener interfaces, so the FragmentCommunicator instances created
 * here call back into the methods below. State is carried between a tap and its asynchronous
 * answer only through the fields of this instance.
 */
public class Notification extends Fragment implements NotificationWebServiceInterface, CommonWebServiceInterface, CreatorOpponentCancelWebServiceInterface {

	private Handler customHandler = new Handler();
	private ListView notification_listview;
	/**
	 * Both communicators report to this fragment. comm sends the acknowledgement for each tap, and
	 * comm1 fetches the list and the opponent details.
	 */
	FragmentCommunicator comm, comm1;
	/**
	 * Holds the notifyId of the last push the receiver acted on. It starts as "0", so the first
	 * push with any other id is handled. Example: a push with id "42" is handled and stored, a
	 * repeat "42" is ignored, and "43" is handled again.
	 */
	String notiTemp = "0";
	Context context;
	int user_id;
	String gamer_tag, gcid;
	int credits, consoleType;
	/**
	 * Name of the shared preferences file that onCreateView reads with prefMode.
	 */
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Activity.MODE_PRIVATE;
	private PushReceiver receiver;
	RelativeLayout main_Relative;
	/**
	 * Paging index sent with every list request; this class only reads it, so each fetch here
	 * sends 0.
	 */
	int last_index = 0;
	/**
	 * Backing list shared by reference with the adapter. notificationDataReceived clears and
	 * refills it, and the item click listener reads it by position, so the positions must match
	 * what the adapter shows.
	 */
	List<NotificationVOS> notificationlistitems = new ArrayList<NotificationVOS>();
	NotificationListAdapter notificationListAdapter;
	/**
	 * notifyId and recieverUserId are only set when a tapped item has status
	 * NOTIFICATION_STATUS_26; recieverUserId then holds the other party of that notification, not
	 * necessarily the receiver.
	 */
	int notifyId, recieverUserId, confirm_matchId, confirm_requestType,
			confirm_notifyId, confirm_senderUserId;
	/**
	 * The confirm_ fields carry the tapped item across the asynchronous opponent-details request.
	 * opponentDataReceived reads them to build its dialog, and commonDataReceived passes
	 * confirm_notifyId on to ActiveMatch.
	 */
	String confirm_msg, confirm_title;
	InfoDialog mydialog;
	/**
	 * Hides mydialog when its button is pressed. It is created in onCreateView, so infoDialog
	 * needs the view to have been created first.
	 */
	public InfoDialog.infoOnClickListener myListener;
	/**
	 * Set to 3 when either confirm dialog's OK button is pressed.
	 */
	int bundleID = 0;
	/**
	 * Progress dialog of LoadImage: shown in onPreExecute and dismissed in onPostExecute. Because
	 * it is a single field, each new LoadImage run replaces the reference.
	 */
	ProgressDialog pDialog;
	/**
	 * Written by LoadImage.doInBackground on its worker thread and returned as the task result.
	 */
	Bitmap bitmap;
	/**
	 * Set only by showNotificationDialog. The other dialog methods declare locals with the same
	 * name, which shadow this field. PushReceiver shows its dialog only while this field is null,
	 * and this class never sets it back to null.
	 */
	Dialog mGetImageDialog;
	/**
	 * Count shown on the action bar badge button, filled from the stored credits in onCreateView.
	 */
	int mNotifCount = 0;
	Button notifCount;

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 * Arguments go in through setArguments instead.
	 */
	public Notification() {

	}

	/**
	 * A tap disables the list. Tap types that start an activity never re-enable it themselves, so
	 * coming back from that activity relies on this method to make the list usable again.
	 */
	@Override
	public void onResume() {
		notification_listview.setEnabled(true);
		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.notifications));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(8, true);
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is never called, and the badge button would not
		// appear.
		setHasOptionsMenu(true);
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		// Pairs with the registerReceiver call in onCreateView; unregistering a receiver that was
		// never registered throws an IllegalArgumentException.
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	/**
	 * Order matters. The context and preferences come first because the fetch needs the user id.
	 * The communicators must exist before the fetch and before any tap. The adapter is attached
	 * before its data arrives, so notificationDataReceived can notify it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_notification,
				container, false);
		// Takes the context from the parent container, so this needs a non-null container.
		context = container.getContext();
		main_Relative = (RelativeLayout) rootView
				.findViewById(R.id.main_relative);
		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.notifications));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(8, true);

		receiver = new PushReceiver(new Handler());
		// Pushes are delivered as broadcasts with the action "MyCustomIntent";
		// PushReceiver.onReceive handles them while this view exists.
		context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
		SharedPreferences settings = context.getSharedPreferences(PREFS_LOGIN,
				prefMode);
		// Missing preferences fall back to these defaults: Const.DEFAULT_USERID, no gamer tag, 0
		// credits, console type -1 and the gcid "invalid".
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		gamer_tag = settings.getString("GAMER_TAG", null);
		credits = settings.getInt("USER_CREDITS", 0);
		consoleType = settings.getInt("CONSOLE_TYPE", -1);
		gcid = settings.getString("GC_ID",
				"invalid");
		// Only stores the value; the badge text is written when the options menu is built.
		setNotifCount(credits);
		// Both console states send the user to MyConsoles. Only SELECT_NEW_CONSOLE also skips the
		// list request below; with NO_CONSOLE the request still runs.
		if (gcid.equals(Const.NO_CONSOLE)) {
			Fragment mFragment = null;
			mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();

		} else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			Fragment mFragment = null;
			mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
		}
		comm = new FragmentCommunicator(this);
		comm1 = new FragmentCommunicator(this);
		if (!gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			// The progress dialog is hidden again in notificationDataReceived or
			// notificationReceivedError, whichever the request ends with.
			Utils.showProgressDialog(context);
			comm1.getnotificationProcess(user_id, last_index, context);
		}
		notification_listview = (ListView) rootView
				.findViewById(R.id.notification_ListView);
		Bundle bundlemain = this.getArguments();
		if (bundlemain != null) {
			bundlemain.getInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_0);
		}
		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {
				mydialog.hide();
			}
		};
		// The adapter holds the same list object, so clearing and refilling notificationlistitems
		// and then calling notifyDataSetChanged is enough to redraw it.
		notificationListAdapter = new NotificationListAdapter(getActivity()
				.getApplicationContext(), notificationlistitems);
		notification_listview.setAdapter(notificationListAdapter);

		// Handles a tap in two stages: the acknowledgement and the status 26 bookkeeping run for
		// every item, then one branch is chosen by push message type. A type with no branch only
		// sends the acknowledgement.
		notification_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Blocks further taps until a dialog button, onResume or a server callback
						// enables the list again.
						notification_listview.setEnabled(false);
						// Sent before the type is checked; its callbacks are empty, so the branch
						// below runs whether or not the acknowledgement succeeds.
						comm.notificationacknowledgementProcess(user_id,
								notificationlistitems.get(position).getNotifyId(), context);
						/*
						 * Notification Acknowledgement
						 */

						if (notificationlistitems.get(position).getStatus() == Const.NOTIFICATION_STATUS_26) {
							notifyId = notificationlistitems.get(position)
									.getNotifyId();

							// Picks whichever party is not the current user. If the user is
							// neither the sender nor the receiver, recieverUserId keeps its
							// previous value.
							if (user_id == notificationlistitems.get(position)
									.getRecieverUserId()) {
								recieverUserId = notificationlistitems.get(
										position).getSenderUserId();
							} else if (user_id == notificationlistitems.get(
									position).getSenderUserId()) {
								recieverUserId = notificationlistitems.get(
										position).getRecieverUserId();
							}
						}

						/*
						 * confirmation Dailog
						 */

						notificationlistitems.get(position)
								.getPushMessageType();
						System.out
								.println("***getPushMessageType***************"
										+ notificationlistitems.get(position)
												.getPushMessageType() + "*********");

						// A match request from the sender: nothing is shown yet. The details of
						// the sender are fetched first, and opponentDataReceived sees
						// REQUEST_TYPE_2 and opens showCreationConfirmDialog.
						if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_1) {

							notificationlistitems.get(position)
									.getPushMessage();

							notificationlistitems.get(position).getPushTitle();

							Utils.showProgressDialog(context);
							// The confirm dialogs write their msg argument into the matter text view,
							// so the push message is what the user reads.
							confirm_msg = notificationlistitems
									.get(position).getPushMessage();
							confirm_title = notificationlistitems.get(position)
									.getPushTitle();
							confirm_matchId = notificationlistitems.get(
									position).getMatchId();
							confirm_notifyId = notificationlistitems.get(
									position).getNotifyId();
							// Only type 1 records the sender. showCreationConfirmDialog passes it
							// to doConfirmMatch and to the reject.
							confirm_senderUserId = notificationlistitems.get(
									position).getSenderUserId();

							int opponentUserId = notificationlistitems.get(
									position).getSenderUserId();
							confirm_requestType = Const.REQUEST_TYPE_2;
							comm1.getOpponentDetails(user_id, opponentUserId,
									context);

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_2) {

							
							Utils.showProgressDialog(context);
							confirm_msg = notificationlistitems
									.get(position).getPushMessage();
							confirm_title = notificationlistitems.get(position)
									.getPushTitle();
							confirm_matchId = notificationlistitems.get(
									position).getMatchId();
							confirm_notifyId = notificationlistitems.get(
									position).getNotifyId();

							int opponentUserId = notificationlistitems.get(
									position).getSenderUserId();
							confirm_requestType = Const.REQUEST_TYPE_4;
							comm1.getOpponentDetails(user_id, opponentUserId,
									context);

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_3) {
							
							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_4) {
							
							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_5) {
							
							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_6) {
							
							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_7) {

							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_8) {

							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_9) {
							Intent intent = new Intent(context,
									ResultScreen.class);
							startActivity(intent);

						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_10) {
							Intent intent = new Intent(context,
									UserMatchResultScreen.class);
							Bundle bundle = new Bundle();
							bundle.putInt("matchResult",
									10);
							intent.putExtras(bundle);
							startActivity(intent);
						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_11) {
							Intent intent = new Intent(context,
									UserMatchResultScreen.class);
							Bundle bundle = new Bundle();
							bundle.putInt("matchResult",
									11);
							intent.putExtras(bundle);
							startActivity(intent);
						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_12) {
							Intent intent = new Intent(context,
									UserMatchResultScreen.class);
							Bundle bundle = new Bundle();
							bundle.putInt("matchResult",
									12);
							intent.putExtras(bundle);
							startActivity(intent);
						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_13) {
							Intent intent3 = new Intent(context,
									ImageUploadScreen.class);
							startActivity(intent3);
						} else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_14) {

							String win = "won";
							String lost = "lost";
							String draw = "draw";
							String pushMsg = notificationlistitems.get(
									position).getPushMessage();
							if (pushMsg.contains(win)) {

								System.out.println("****win*******");

								Intent intent = new Intent(context,
										UserMatchResultScreen.class);
								Bundle bundle = new Bundle();
								bundle.putInt("matchResult",
										10);
								intent.putExtras(bundle);
								startActivity(intent);
							} else if (pushMsg.contains(lost)) {

								System.out.println("****lost*******");

								Intent intent = new Intent(context,
										UserMatchResultScreen.class);
								Bundle bundle = new Bundle();
								bundle.putInt("matchResult",
										11);
								intent.putExtras(bundle);
								startActivity(intent);
							} else if (pushMsg.contains(draw)) {

								System.out.println("****draw*******");

								Intent intent = new Intent(context,
										UserMatchResultScreen.class);
								Bundle bundle = new Bundle();
								bundle.putInt("matchResult",
										12);
								intent.putExtras(bundle);
								startActivity(intent);
							}

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_15) {

							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_16) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_17) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_18) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_19) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_20) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_21) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_22) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_23) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_24) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_25) {

							showNotificationBadge(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}else if (notificationlistitems.get(position)
								.getPushMessageType() == Const.PUSH_MESSAGE_TYPE_27) {

							showNotificationMessage(
									notificationlistitems.get(position)
											.getPushMessageType(),
									notificationlistitems.get(position)
											.getPushTitle(),
									notificationlistitems.get(position)
											.getPushMessage());

						}

					}

				});

		return rootView;
	}

	/**
	 * The badge is an action view inside the menu item, so its button is looked up through
	 * getActionView. It shows mNotifCount as it stands when the menu is built, and a click opens
	 * InappProductList.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);
		notifCount = (Button) menu.findItem(R.id.badge).getActionView()
				.findViewById(R.id.notif_count);
		notifCount.setText(String.valueOf(mNotifCount));

		notifCount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, InappProductList.class);
				startActivity(intent);				
			}
		});
		super.onCreateOptionsMenu(menu, inflater);

	}

	/**
	 * Stores the count only. An already built badge button keeps its old text until the menu is
	 * created again.
	 */
	private void setNotifCount(int count) {
		mNotifCount = count;
	}

	/**
	 * Returns true only for the badge item, so that item is consumed here. Every other item
	 * returns false and is left to the activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;

		switch (item.getItemId()) {
		case R.id.badge:
			ret = true;
			break;
		}

		return ret;
	}

	/**
	 * Inner class, so it reads and writes notiTemp and mGetImageDialog and calls
	 * showNotificationDialog of the enclosing fragment.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		// Constructor
		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		/**
		 * Runs on the main thread for each "MyCustomIntent" broadcast. Only a notifyId that
		 * differs from the last one handled gets past the first check. The pushType checks that
		 * follow only log the type.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("============14=============");
			Bundle extras = intent.getExtras();
			// A push without notifyId passes the check, because equals(null) is false.
			// String.valueOf then stores the text "null", and the next push without an id passes
			// again too.
			if (!notiTemp.equals(extras.getString("notifyId"))) {
				notiTemp = String.valueOf(extras.getString("notifyId"));

				String pushType = extras
						.getString("pushType", "");
				System.out.println("============Push=============");
				System.out.println(extras
						.getString("pushType")
						+ extras.getString("pushTitle")
						+ extras.getString("alertMsg")
						+ extras.getString("notifyId")
						+ extras.getString("badgeNumber"));

				Fragment mFragment = null;
				// A fresh Notification with NOTIFICATION_KEY_VALUE_1 is prepared here but only
				// shown if the user presses OK in the dialog.
				mFragment = new Notification();
				Bundle bundle = new Bundle();
				bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
				// getView is null once the view is destroyed. In that case no dialog is built on a
				// dead context.
				View viewer = Notification.this.getView();
				if (viewer != null) {
					// Only the first push that reaches this instance opens the dialog. After
					// showNotificationDialog sets the field it stays non-null, so later pushes
					// only update notiTemp and log.
					if (mGetImageDialog == null) {
						showNotificationDialog(viewer, mFragment, bundle);
					}
				}
				if (pushType.equals("1")) {
					System.out.println("********PUSH_MESSAGE_TYPE_1**********");

				} else if (pushType
						.equals("2")) {
					System.out.println("********PUSH_MESSAGE_TYPE_2**********");

				} else if (pushType
						.equals("3")) {
					System.out.println("********PUSH_MESSAGE_TYPE_3**********");

				} else if (pushType
						.equals("4")) {
					System.out.println("********PUSH_MESSAGE_TYPE_4**********");

				} else if (pushType
						.equals("5")) {
					System.out.println("********PUSH_MESSAGE_TYPE_5**********");

				} else if (pushType
						.equals("6")) {
					System.out.println("********PUSH_MESSAGE_TYPE_6**********");

				} else if (pushType
						.equals("7")) {
					System.out.println("============91=============");

				}

				System.out.println("notiTemp****inside" + notiTemp);

			}
		}

	}

	/**
	 * Full-screen, translucent dialog that cannot be dismissed by back or outside touch. Only OK
	 * closes it, and OK also re-enables the list disabled by the tap.
	 */
	protected void showNotificationBadge(int pushMessageType, String pushTitle,
			String pushMessage) {

		final Dialog mGetBadgeImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetBadgeImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetBadgeImageDialog.setContentView(R.layout.badge_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		android.view.Window window = mGetBadgeImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		mGetBadgeImageDialog.setCancelable(false);
		Button ok_Button = (Button) mGetBadgeImageDialog
				.findViewById(R.id.ok_button);
		ImageView imgAvatar = (ImageView) mGetBadgeImageDialog
				.findViewById(R.id.imgAvatar);
		ImageView msg_icon_ImageView = (ImageView) mGetBadgeImageDialog
				.findViewById(R.id.msg_icon_imageview);
		TextView title_TextView = (TextView) mGetBadgeImageDialog
				.findViewById(R.id.title_textview);
		TextView matter_TextView = (TextView) mGetBadgeImageDialog
				.findViewById(R.id.matter_textview);

		title_TextView.setText(pushTitle);
		matter_TextView.setText(pushMessage);
		// Sets the local badge icon at once and starts the remote image download, which fills
		// imgAvatar when it finishes.
		showPushBadgeImage(pushMessageType, imgAvatar, msg_icon_ImageView);
		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				notification_listview.setEnabled(true);
				mGetBadgeImageDialog.dismiss();

			}
		});
		mGetBadgeImageDialog.show();

	}

	/**
	 * Maps badge types 16 to 25 onto badge numbers 1 to 10. The number picks both the downloaded
	 * file name after BADGES_URL and the local drawable. For example TYPE_20 gives badge 5: the
	 * file "5.png" and ic_badge_5. Any other type leaves both images untouched.
	 */
	private void showPushBadgeImage(int pushMessageType, ImageView imgAvatar,
			ImageView msg_icon_imageview) {
		String url = null;
		switch (pushMessageType) {

		case Const.PUSH_MESSAGE_TYPE_16:
			url = CommunicationUrl.BADGES_URL + 1 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_1);
			break;
		case Const.PUSH_MESSAGE_TYPE_17:
			url = CommunicationUrl.BADGES_URL + 2 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_2);
			break;
		case Const.PUSH_MESSAGE_TYPE_18:
			url = CommunicationUrl.BADGES_URL + 3 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_3);
			break;
		case Const.PUSH_MESSAGE_TYPE_19:
			url = CommunicationUrl.BADGES_URL + 4 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_4);
			break;
		case Const.PUSH_MESSAGE_TYPE_20:
			url = CommunicationUrl.BADGES_URL + 5 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_5);
			break;
		case Const.PUSH_MESSAGE_TYPE_21:
			url = CommunicationUrl.BADGES_URL + 6 + ".png";
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_6);
			break;
		case Const.PUSH_MESSAGE_TYPE_22:
			url = CommunicationUrl.BADGES_URL + 7 + ".png"; 
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_7);
			break;
		case Const.PUSH_MESSAGE_TYPE_23:
			url = CommunicationUrl.BADGES_URL + 8 + ".png"; 
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_8);
			break;
		case Const.PUSH_MESSAGE_TYPE_24:
			url = CommunicationUrl.BADGES_URL + 9 + ".png"; 
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_9);
			break;
		case Const.PUSH_MESSAGE_TYPE_25:
			url = CommunicationUrl.BADGES_URL + 10 + ".png"; 
			imageDisplay(url, imgAvatar);
			msg_icon_imageview.setImageResource(R.drawable.ic_badge_10);
			break;
		}

	}

	/**
	 * The image downloads in the background and is set on the main thread once it is loaded, or
	 * set to none if the download failed.
	 */
	private void imageDisplay(String url, final ImageView imgAvatar) {
		new LoadImage() {
			@Override
			protected void onPostExecute(Bitmap image) {
				// The superclass step dismisses the progress dialog and shows a toast on failure
				// before the image is set.
				super.onPostExecute(image);
				imgAvatar.setImageBitmap(image);
			}
		}.execute(url);
	}

	/* Notification Message Dialog */
	protected void showNotificationMessage(int pushMessageType,
			String pushTitle, String pushMessage) {

		final Dialog mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.message_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		android.view.Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		// Not cancelable, so OK is the only way out, and that keeps the list's re-enable step from
		// being skipped.
		mGetImageDialog.setCancelable(false);
		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);
		ImageView msg_icon_ImageView = (ImageView) mGetImageDialog
				.findViewById(R.id.msg_icon_imageview);
		TextView title_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.title_textview);
		TextView matter_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);

		title_TextView.setText(pushTitle);
		matter_TextView.setText(pushMessage);
		showPushImage(pushMessageType, msg_icon_ImageView);
		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				notification_listview.setEnabled(true);
				mGetImageDialog.dismiss();

			}
		});
		mGetImageDialog.show();

	}

	/**
	 * Sets the icon for types 3, 4, 6, 7, 8, 15 and 27; any other type keeps the icon from
	 * message_dialog.
	 */
	private void showPushImage(int pushMessageType, ImageView msg_icon_ImageView) {
		switch (pushMessageType) {
		case Const.PUSH_MESSAGE_TYPE_3:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_reject);
			break;
		case Const.PUSH_MESSAGE_TYPE_4:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_confirm);
			break;

		case Const.PUSH_MESSAGE_TYPE_6:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_start);
			break;
		case Const.PUSH_MESSAGE_TYPE_7:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_cancelmatch);
			break;
		case Const.PUSH_MESSAGE_TYPE_8:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_admin);
			break;
		case Const.PUSH_MESSAGE_TYPE_15:
			msg_icon_ImageView.setImageResource(R.drawable.ic_time_expired);
			break;
		case Const.PUSH_MESSAGE_TYPE_27:
			msg_icon_ImageView.setImageResource(R.drawable.ic_noti_cancelpayout);
			break;
		}
	}

	/**
	 * Repeats the list request with the same index and no progress dialog. The result replaces the
	 * list through notificationDataReceived.
	 */
	private void notificationListreLoad() {
		comm1.getnotificationProcess(user_id, last_index, context);

	}

	/**
	 * Confirm dialog for a match request from the sender. OK confirms the match with
	 * REQUEST_TYPE_2 toward senderUserId; cancel rejects it with REQUEST_TYPE_3. Each button shows
	 * a progress dialog that the matching server callback hides. title and latestBadgeId are
	 * accepted but not displayed.
	 */
	protected void showCreationConfirmDialog(final String msg,
			String title, final int matchId, final int notifyId,
			final int senderUserId, String fname, int latestBadgeId,
			int createdMatchCnt, int drawCnt, int wonCnt, int lostCnt) {

		final Dialog mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.opponent_dialog);
		android.view.WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		android.view.Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		TextView matter_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);
		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);
		TextView total_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.total_count_textview);
		TextView win_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.win_count_textview);
		TextView lost_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.lost_count_textview);
		TextView draw_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.draw_count_textview);
		TextView opponent_name_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.opponent_name_textview);
		matter_TextView.setText(msg);

		total_count_TextView.setText(String.valueOf(createdMatchCnt));
		win_count_TextView.setText(String.valueOf(wonCnt));
		lost_count_TextView.setText(String.valueOf(lostCnt));
		draw_count_TextView.setText(String.valueOf(drawCnt));
		// String.valueOf turns a null fname into the text "null" instead of throwing.
		opponent_name_TextView.setText(String.valueOf(fname));

		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bundleID = 3;
				Utils.showProgressDialog(context);
				// The extra constructor arguments choose a different FragmentCommunicator
				// constructor; its answer returns through one of the listener methods of this
				// fragment.
				FragmentCommunicator comm = new FragmentCommunicator(Notification.this, 1, 2, 3);
				comm.doConfirmMatch(user_id, senderUserId, matchId, Const.REQUEST_TYPE_2,
						notifyId, context);
				mGetImageDialog.dismiss();

			}
		});
		Button cancel_Button = (Button) mGetImageDialog
				.findViewById(R.id.cancel_button);
		cancel_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				Utils.showProgressDialog(context);
				int requestType = Const.REQUEST_TYPE_3;
				FragmentCommunicator comm3 = new FragmentCommunicator(Notification.this, user_id);
				// The reject goes to the sender of the tapped join request.
				comm3.getrejectmatchProcess(user_id, senderUserId, matchId,
						requestType, notifyId, context);
			}
		});
		mGetImageDialog.show();

	}

	/**
	 * Confirm dialog for type 2 items. OK confirms as opponent with REQUEST_TYPE_4, and cancel
	 * cancels the match using the gamer tag read from preferences. Both buttons dismiss the dialog
	 * after starting the request.
	 */
	protected void showOpponentConfirmDialog(String msg,
			String title, final int matchId, final int notifyId,
			String fname, int latestBadgeId, int createdMatchCnt, int drawCnt,
			int wonCnt, int lostCnt) {

		final Dialog mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.opponent_dialog);
		android.view.WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		android.view.Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		System.out.println("******" + fname + "*******" + latestBadgeId
				+ "*******" + createdMatchCnt + "********" + drawCnt
				+ "*******" + wonCnt + "*******" + lostCnt);

		TextView matter_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);
		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);
		TextView total_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.total_count_textview);
		TextView win_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.win_count_textview);
		TextView lost_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.lost_count_textview);
		TextView draw_count_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.draw_count_textview);
		TextView opponent_name_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.opponent_name_textview);
		matter_TextView.setText(msg);

		total_count_TextView.setText(String.valueOf(createdMatchCnt));
		win_count_TextView.setText(String.valueOf(wonCnt));
		lost_count_TextView.setText(String.valueOf(lostCnt));
		draw_count_TextView.setText(String.valueOf(drawCnt));
		opponent_name_TextView.setText(String.valueOf(fname));

		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bundleID = 3;
				Utils.showProgressDialog(context);
				FragmentCommunicator comm = new FragmentCommunicator(Notification.this, 1, 2, 3, 4);
				comm.doConfirmMatchOpponent(user_id, matchId, Const.REQUEST_TYPE_4, notifyId,
						context);
				mGetImageDialog.dismiss();
			}
		});
		Button cancel_Button = (Button) mGetImageDialog
				.findViewById(R.id.cancel_button);
		cancel_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Utils.showProgressDialog(context);
				// A new communicator is built for each press, so repeated presses each send their
				// own request.
				FragmentCommunicator comm = new FragmentCommunicator(Notification.this, 1, 2, 3, 4,
						5);
				comm.doCancelMatchOpponent(user_id, matchId, gamer_tag,
						context);
				mGetImageDialog.dismiss();
			}
		});
		mGetImageDialog.show();

	}

	/**
	 * Runs when the list request succeeds at transport level. Only a result code "0" rebuilds the
	 * list: it is cleared, then each entry is copied field by field into a new NotificationVOS.
	 * Any other code keeps the old items. An empty server list leaves the adapter empty.
	 */
	@Override
	public void notificationDataReceived(AllNotification notificationobj) {
		MatchVO matchVO = null;
		Utils.hideProgressDialog();
		if (notificationobj.getResult().getStc().equals("0")) {
			notificationlistitems.clear();
			for (int i = 0; i < notificationobj.getNotificationVos().size(); i++) {
				// Reset for each entry so an item without a MatchVO does not inherit the one built
				// for the previous item.
				matchVO = null;

				int matchId = notificationobj.getNotificationVos().get(i)
						.getMatchId();
				int notifyId = notificationobj.getNotificationVos().get(i)
						.getNotifyId();
				int recieverUserId = notificationobj.getNotificationVos()
						.get(i).getRecieverUserId();
				String pushMessage = notificationobj.getNotificationVos()
						.get(i).getPushMessage();
				String notifyDate = notificationobj.getNotificationVos().get(i)
						.getNotifyDate();
				int pushMessageType = notificationobj.getNotificationVos()
						.get(i).getPushMessageType();
				int senderUserId = notificationobj.getNotificationVos().get(i)
						.getSenderUserId();
				int status = notificationobj.getNotificationVos().get(i)
						.getStatus();
				String pushTitle = notificationobj.getNotificationVos().get(i)
						.getPushTitle();
				if (notificationobj.getNotificationVos().get(i).getMatchVO() != null) {
					int consoleType = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getConsoleType();
					String continent = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getContinent();
					String matchDesc = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getMatchDesc();
					int matchType = notificationobj.getNotificationVos().get(i)
							.getMatchVO().getMatchType();
					int match_Id = notificationobj.getNotificationVos().get(i)
							.getMatchVO().getMatchId();
					int opponentUserId = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getOpponentUserId();
					String createdTym = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getCreatedTym();
					String expTym = notificationobj.getNotificationVos().get(i)
							.getMatchVO().getExpTym();
					int matchCoin = notificationobj.getNotificationVos().get(i)
							.getMatchVO().getMatchCoin();
					String creatrScrnshotUrl = notificationobj
							.getNotificationVos().get(i).getMatchVO()
							.getCreatrScrnshotUrl();
					String opponentScrnshotUrl = notificationobj
							.getNotificationVos().get(i).getMatchVO()
							.getOpponentScrnshotUrl();
					String opponentGamerTag = notificationobj
							.getNotificationVos().get(i).getMatchVO()
							.getOpponentGamerTag();
					String opponentClubName = notificationobj
							.getNotificationVos().get(i).getMatchVO()
							.getClubName();
					int creatorUserId = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getCreatorUserId();
					int userBadgeId = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getUserBadgeId();
					String creatorGcTag = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getCreatorGcTag();
					int userWonMatch = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getUserWonMatch();
					int userDrawMatch = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getUserDrawMatch();
					int userLostMatch = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getUserLostMatch();
					String creatorClubName = notificationobj
							.getNotificationVos().get(i).getMatchVO()
							.getCreatorClubName();
					int opponentBadgeId = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getOpponentBadgeId();
					int matchWinnerId = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getMatchWinnerId();
					int status_matchvo = notificationobj.getNotificationVos()
							.get(i).getMatchVO().getStatus();
					// Arguments are positional and must stay in the order the MatchVO constructor
					// declares.
					matchVO = new MatchVO(consoleType, continent, matchDesc,
							matchType, match_Id, opponentUserId, createdTym,
							expTym, matchCoin, creatrScrnshotUrl,
							opponentScrnshotUrl, opponentGamerTag,
							opponentClubName, creatorUserId, userBadgeId,
							creatorGcTag, userWonMatch, userDrawMatch,
							userLostMatch, creatorClubName, opponentBadgeId,
							matchWinnerId, status_matchvo);
				}
				NotificationVOS noti = new NotificationVOS(pushTitle,
						matchId, notifyId, recieverUserId, pushMessage,
						notifyDate, pushMessageType, senderUserId, status,
						matchVO);
				notificationlistitems.add(noti);

			}

		}
		// Called outside the success check, so the adapter redraws even when the old items were
		// kept.
		notificationListAdapter.notifyDataSetChanged();

	}

	/**
	 * Hides the list request's progress dialog and shows a generic AlertCustomDialog. The error
	 * text in msg is not shown.
	 */
	@Override
	public void notificationReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	/**
	 * On "0" the view moves to ActiveMatch with CREATOR_KEY_1 and the notify id stored when the
	 * item was tapped. On "1" the server's message appears in an info dialog. Any other code only
	 * hides the progress dialog.
	 */
	@Override
	public void commonDataReceived(CommonStatus commonobj) {
		Utils.hideProgressDialog();
		if (commonobj.getStc().equals("0")) {
			System.out.println("*******go to acive screen ***********");
			Fragment mFragment2 = null;
			mFragment2 = new ActiveMatch();
			Bundle bundle = new Bundle();
			bundle.putInt("CREATOR_KEY", Const.CREATOR_KEY_1);
			bundle.putInt("notifyId", confirm_notifyId);
			mFragment2.setArguments(bundle);
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment2).commit();

		} else if (commonobj.getStc().equals("1")) {
			infoDialog(commonobj.getStd());
		}
	}

	/**
	 * Same switch as commonDataReceived, but it first re-enables the list and sends CREATOR_KEY_2
	 * without a notify id.
	 */
	@Override
	public void commonopponentDataReceived(CommonStatus commonobj) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();

		if (commonobj.getStc().equals("0")) {
			Fragment mFragment = null;
			mFragment = new ActiveMatch();
			Bundle bundle = new Bundle();
			bundle.putInt("CREATOR_KEY", Const.CREATOR_KEY_2);
			mFragment.setArguments(bundle);
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();

		} else if (commonobj.getStc().equals("1")) {

			infoDialog(commonobj.getStd());
		}

	}

	/**
	 * Not cancelable: only the button wired to myListener hides it, so myListener must be set
	 * before this runs.
	 */
	private void infoDialog(String info) {
		mydialog = new InfoDialog(context, myListener, info);
		mydialog.show();
		// A transparent background leaves only the dialog layout itself visible.
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mydialog.setCancelable(false);
	}

	/**
	 * Re-enables the list and hides the progress dialog so the screen is usable after a failed
	 * request; msg is not displayed.
	 */
	@Override
	public void commonReceivedError(String msg) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(),
				"dummy");
		dialog.show();
	}

	/**
	 * Shows the server's message for either code, but only "0" reloads the list so the changed
	 * item is refreshed.
	 */
	@Override
	public void cancelDataReceived(CreatorOpponentCancelStatus commonobj) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();

		if (commonobj.getStc().equals("0")) {

			infoDialog(commonobj.getStd());
			notificationListreLoad();
		} else if (commonobj.getStc().equals("1")) {
			infoDialog(commonobj.getStd());
		}

	}

	@Override
	public void cancelReceivedError(String msg) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	/**
	 * Empty acknowledgement callbacks: the tap flow does not wait for or react to the
	 * acknowledgement result.
	 */
	@Override
	public void notificationacknowldgementDataReceived(
			CommonStatus notificationacknowldgementobj) {
	}

	@Override
	public void notificationacknowldgementReceivedError(String msg) {

	}

	/**
	 * Only a "0" result shows the message and reloads; any other result only hides the progress
	 * dialog and re-enables the list.
	 */
	@Override
	public void rejectbycreatorDataReceived(CommonStatus rejectbycreatorobj) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();

		if (rejectbycreatorobj.getStc().equals("0")) {
			infoDialog(rejectbycreatorobj.getStd());
			notificationListreLoad();

		}
	}

	/**
	 * Both delete callbacks only hide the progress dialog.
	 */
	@Override
	public void deleteDataReceived(CreatorOpponentCancelStatus deleteobj) {
		Utils.hideProgressDialog();

	}

	@Override
	public void deleteReceivedError(String msg) {
		Utils.hideProgressDialog();
	}

	/**
	 * Second step of the type 1 and type 2 taps. On "0" the sender's name and match counts fill
	 * the confirm dialog chosen by confirm_requestType. If that holds neither request type, no
	 * dialog appears. On "1" the list is re-enabled and the server message is shown.
	 */
	@Override
	public void opponentDataReceived(OpponentUserdetails opponentobj) {
		Utils.hideProgressDialog();
		if (opponentobj.getResult().getStc().equals("0")) {

			String fname = opponentobj.getUserDTO().getUserVO().getFname();
			int latestBadgeId = opponentobj.getUserDTO().getUserVO()
					.getLatestBadgeId();
			// The played match count fills the dialog's total count field.
			int createdMatchCnt = opponentobj.getUserDTO().getUserVO()
					.getPlayedMatches();
			int drawCnt = opponentobj.getUserDTO().getUserVO().getDrawCnt();
			int wonCnt = opponentobj.getUserDTO().getUserVO().getWonCnt();
			int lostCnt = opponentobj.getUserDTO().getUserVO().getLostCnt();

			if (confirm_requestType == Const.REQUEST_TYPE_4) {
				showOpponentConfirmDialog(confirm_msg,
						confirm_title, confirm_matchId,
						confirm_notifyId, fname, latestBadgeId,
						createdMatchCnt, drawCnt, wonCnt, lostCnt);

			} else if (confirm_requestType == Const.REQUEST_TYPE_2) {
				showCreationConfirmDialog(confirm_msg,
						confirm_title, confirm_matchId,
						confirm_notifyId, confirm_senderUserId,
						fname, latestBadgeId, createdMatchCnt, drawCnt,
						wonCnt, lostCnt);
			}

		} else if (opponentobj.getResult().getStc().equals("1")) {
			notification_listview.setEnabled(true);
			infoDialog(opponentobj.getResult().getStd());
			// The first failed lookup adds a TextView with id 1 to main_Relative; later ones keep it.
			TextView tv = new TextView(context);
			LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			tv.setId(1);
			tv.setTextSize(22);
			tv.setTextColor(Color.WHITE);
			tv.setText(R.string.lbl_no_notifications);
			tv.setLayoutParams(lp);
			if (main_Relative.findViewById(1) == null) {
				main_Relative.addView(tv);
			}
		}

	}

	/**
	 * Clears the disabled list and the progress dialog left by the tap so another item can be
	 * tried.
	 */
	@Override
	public void opponentReceivedError(String msg) {
		notification_listview.setEnabled(true);
		Utils.hideProgressDialog();

		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	/* Notification Message Dialog */
	public void showNotificationDialog(View v, Fragment mFragmentNotification,
			Bundle bundleTemp) {
		final Fragment mFragment = mFragmentNotification;
		final Bundle bundle = bundleTemp;
		mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		android.view.Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		mGetImageDialog.setCancelable(false);
		mGetImageDialog.setCanceledOnTouchOutside(false);
		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);
		Button cancel_Button = (Button) mGetImageDialog
				.findViewById(R.id.cancel_button);
		ImageView msg_icon_ImageView = (ImageView) mGetImageDialog
				.findViewById(R.id.msg_icon_imageview);
		TextView title_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.title_textview);
		TextView matter_TextView = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);
		cancel_Button.setVisibility(View.GONE);
		ok_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				// Arguments are set just before the transaction, while the new fragment is still
				// unattached; setArguments throws once a fragment is added and its state saved.
				mFragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, mFragment).commit();

			}
		});
		cancel_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();

			}
		});
		mGetImageDialog.show();

	}

	/**
	 * onPreExecute and onPostExecute run on the main thread and handle the shared progress dialog.
	 * doInBackground runs on a worker thread and only downloads and decodes.
	 */
	class LoadImage extends AsyncTask<String, String, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Loading Image ....");
			pDialog.show();
		}

		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				// If the download or decoding throws, the bitmap field is cleared and null is
				// returned.
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(
						args[0]).getContent());

			} catch (Exception e) {
				e.printStackTrace();
				bitmap = null;
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap image) {
			System.out.println("*******Bitmap image********" + image);
			// Both branches dismiss the progress dialog; a null result, from a failed download or
			// decode, also shows a short toast.
			if (image != null) {
				pDialog.dismiss();
			} else {

				pDialog.dismiss();
				Toast.makeText(context,
						"Image Does Not exist or Network Error",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

}

/*
 * Shows and edits the logged-in user's profile in the main activity's frame container, using the
 * user id, credits, console type and console id read from the "configurationlogin" preferences
 * when the view is built. Profile data arrives asynchronously: onCreateView asks
 * FragmentCommunicator for the details, and opponentDataReceived fills both the read-only text
 * views and the edit fields. The edit, change-password, invite and payout actions each send a
 * request through FragmentCommunicatorExtented and wait for a callback, which hides the shared
 * progress dialog and shows the server's message in an InfoDialog. A broadcast receiver,
 * registered in onCreateView and unregistered in onDestroyView, turns incoming pushes into a
 * dialog that can switch to the notification screen, while the action-bar credit badge reads
 * mNotifCount.
 */
package com.elneren.futwager.slidingmenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneren.futwager.InappProductList;
import com.elneren.futwager.PayoutScreen;
import com.elneren.futwager.R;
import com.elneren.futwager.TrophyListScreen;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.communication.FragmentCommunicatorExtented;
import com.elneren.futwager.credit.CreditDetails;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.EditProfileWebServiceInterface;
import com.elneren.futwager.interfaces.NotificationWebServiceInterface;
import com.elneren.futwager.response.AllNotification;
import com.elneren.futwager.response.BuynowpriceResponse;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.EditProfile;
import com.elneren.futwager.response.InviteResponse;
import com.elneren.futwager.response.OpponentUserdetails;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

// user profile screen with edit, password change, invite and payout
public class Myprofile extends Fragment implements NotificationWebServiceInterface, EditProfileWebServiceInterface {
	/**
	 * Name of the preferences file read for EMAIL, USER_ID, GC_ID, USER_CREDITS, CONSOLE_TYPE,
	 * CLUB_NAME and GAMER_TAG; onResume reads USER_CREDITS from the same file again.
	 */
	public static final String PREFS_LOGIN = "configurationlogin";
	SharedPreferences settings;
	Context context;
	FragmentCommunicator comm;
	FragmentCommunicatorExtented commIP;
	InfoDialog mydialog;
	/**
	 * payoutStatus is set to 1 when the payout button sends its request and back to 0 by onResume
	 * once it has reread the credits; the other three are loaded once in onCreateView.
	 */
	int user_id, credits, consoleType, payoutStatus = 0;
	/**
	 * gender and country are not in preferences; they are filled only by opponentDataReceived and
	 * sent back unchanged with the edit request, so they stay null until a details reply with code
	 * "0" has arrived.
	 */
	String email, gcid, club_name, gender, country, gamerTag;

	int prefMode = Context.MODE_PRIVATE;
	private Handler customHandler = new Handler();
	// data for edit profile webservice call
	String emailholder;
	/**
	 * Const.EMAIL_STATUS_0 when the address is unchanged, Const.EMAIL_STATUS_1 when it was edited;
	 * sent with the edit request.
	 */
	int emailEditSts;
	/**
	 * Created in onCreateView and handed to every InfoDialog that infoDialog builds, so infoDialog
	 * must not run before the view has been created.
	 */
	public InfoDialog.infoOnClickListener myListener;
	LinearLayout edit_Button, invite_Button, changepswd_Button, hidden_LinearLayout, main_LinearLayout;
	Button save_Button, cancel_Button, trophy_Button, payout_Button;
	ImageButton info1_ImageButton, info2_ImageButton, info3_ImageButton, info4_ImageButton;
	TextView edit_TextView, user_name_TextView, nick_name_TextView, email_TextView, country_TextView;
	TextView email_error_TextView, fname_error_TextView, lname_error_TextView, nick_name_error_TextView;
	EditText email_EditText, fname_EditText, lname_EditText, nname_EditText;
	/**
	 * Kept as fields so the response callbacks can dismiss them; each one is built anew on every
	 * button press.
	 */
	Dialog changepswdDialog, inviteDialog;
	// notification dialog
	Dialog mGetImageDialog;
	// notification button
	Button notifCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu is not called, so the credit badge
		// button and its click handler would never be set up.
		setHasOptionsMenu(true);
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
		// The context comes from the container, so every later use of context (preferences,
		// receiver, dialogs, intents) depends on onCreateView having run first.
		context = container.getContext();

		// Initialize title for the screen
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.my_profile));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(7, true);

		// get data from shared preferences
		settings = this.context.getSharedPreferences(PREFS_LOGIN, prefMode);
		// Missing values fall back to "invalid" for strings, Const.DEFAULT_USERID for the id, 0
		// credits and -1 for the console type.
		email = settings.getString("EMAIL", "invalid");
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		gcid = settings.getString("GC_ID", "invalid");
		credits = settings.getInt("USER_CREDITS", 0);
		consoleType = settings.getInt("CONSOLE_TYPE", -1);
		club_name = settings.getString("CLUB_NAME", null);
		gamerTag = settings.getString("GAMER_TAG", "invalid");

		// For either of these console ids the screen is replaced by MyConsoles, but the rest of
		// this method still runs and returns this fragment's view.
		if (gcid.equals(Const.NO_CONSOLE)) {
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();

		} else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
		}

		// intialize broadcast reciever
		receiver = new PushReceiver(new Handler());
		// Listens for the "MyCustomIntent" action; onDestroyView holds the matching unregister, so
		// each created view registers one receiver and removes it with the view.
		context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
		// set the notification count for action bar
		setNotifCount(credits);

		// Referencing all xml views
		email_error_TextView = (TextView) rootView.findViewById(R.id.email_error_textview);
		fname_error_TextView = (TextView) rootView.findViewById(R.id.fname_error_textview);
		lname_error_TextView = (TextView) rootView.findViewById(R.id.lname_error_textview);
		nick_name_error_TextView = (TextView) rootView.findViewById(R.id.nick_name_error_textview);
		edit_TextView = (TextView) rootView.findViewById(R.id.main_textview);
		email_EditText = (EditText) rootView.findViewById(R.id.email_edittext);
		fname_EditText = (EditText) rootView.findViewById(R.id.edittext_first_name);
		lname_EditText = (EditText) rootView.findViewById(R.id.edittext_last_name);
		nname_EditText = (EditText) rootView.findViewById(R.id.edittext_nick_name);
		save_Button = (Button) rootView.findViewById(R.id.button_save);
		edit_Button = (LinearLayout) rootView.findViewById(R.id.button_edit);
		changepswd_Button = (LinearLayout) rootView.findViewById(R.id.button_changepswd);
		cancel_Button = (Button) rootView.findViewById(R.id.cancel_button);
		invite_Button = (LinearLayout) rootView.findViewById(R.id.button_invite);
		info1_ImageButton = (ImageButton) rootView.findViewById(R.id.info1_imagebutton);
		info2_ImageButton = (ImageButton) rootView.findViewById(R.id.info2_imagebutton);
		info3_ImageButton = (ImageButton) rootView.findViewById(R.id.info3_imagebutton);
		info4_ImageButton = (ImageButton) rootView.findViewById(R.id.info4_imagebutton);
		hidden_LinearLayout = (LinearLayout) rootView.findViewById(R.id.hidden_linearlayout);
		main_LinearLayout = (LinearLayout) rootView.findViewById(R.id.main_linearlayout);
		user_name_TextView = (TextView) rootView.findViewById(R.id.user_name_textview);
		nick_name_TextView = (TextView) rootView.findViewById(R.id.nick_name_textview);
		email_TextView = (TextView) rootView.findViewById(R.id.email_textview);
		country_TextView = (TextView) rootView.findViewById(R.id.country_textview);
		payout_Button = (Button) rootView.findViewById(R.id.button_payout);
		trophy_Button = (Button) rootView.findViewById(R.id.button_trophy);
		// The profile panel stays hidden until opponentDataReceived makes it visible on any server
		// reply; a transport error reported to opponentReceivedError leaves it hidden.
		main_LinearLayout.setVisibility(View.GONE);

		// call webservice call for user details
		comm = new FragmentCommunicator(this);
		// Both communicators report back to this fragment through the web service interfaces it
		// implements.
		commIP = new FragmentCommunicatorExtented(this);
		// fetch user details unless gcid is "1"

		if (!gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			// The progress dialog shown here is hidden again in opponentDataReceived or
			// opponentReceivedError.
			getuserDetails();
		}
		// functions for info section for the help dialogs
		myListener = new InfoDialog.infoOnClickListener() {
			@Override
			public void onButtonClick() {
				// infoDialog builds a new dialog on every call, so each one is dismissed.
				mydialog.dismiss();
			}
		};

		// listener for all button clicks
		edit_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Enters edit mode: the read-only panel goes, the edit panel appears and the four
				// fields are enabled with email and person-name input types; cancel and a
				// successful save undo these same three steps.
				mainViewHide();
				hiddenViewShow();
				editableTextView();

			}
		});
		cancel_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mainViewShow();
				hiddenViewHide();
				noneditableTextView();
				// Cancel also clears the error labels, but the fields keep whatever was typed
				// until the next details load overwrites them.
				errorTextViewhide();
			}
		});
		save_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String email = email_EditText.getText().toString();
				String fname = fname_EditText.getText().toString();
				String lname = lname_EditText.getText().toString();
				String nname = nname_EditText.getText().toString();

				// The request is sent only when all four fields pass; otherwise the failing fields
				// show their messages and nothing is sent.
				editprofileValidation(email, fname, lname, nname);

			}
		});
		changepswd_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showChangepswdDialog(user_id);
			}
		});
		invite_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showInviteDialog(user_id);

			}
		});
		payout_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				// Marks the payout flow as started so onResume rereads the credit count; the price
				// reply comes to buyDataReceived or buyReceivedError.
				payoutStatus = 1;
				commIP.getBuynowPrice(user_id, context);

			}
		});
		trophy_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, TrophyListScreen.class);
				startActivity(intent);

			}
		});

		// Each help button opens a popup anchored to the tapped view, with its text taken from a
		// string resource.
		info1_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbl_registration_info_1), context);
			}
		});

		info2_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbl_registration_info_2), context);
			}
		});

		info3_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbl_registration_info_3), context);
			}
		});

		info4_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbl_registration_info_4), context);
			}
		});
		new CreditDetails(context, consoleType, user_id);

		return rootView;
	}

	/**
	 * An inner class, so it reads and writes the fragment's notiTemp and mGetImageDialog fields
	 * and calls getView and showNotificationDialog directly.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("============14=============");
			Bundle extras = intent.getExtras();
			String pushType, pushTitle, alertMsg, notifyId, badgeNumber, notifyCount;
			// A broadcast without extras carries no notification data and is ignored.
			if (extras == null) {
				return;
			}

			// notiTemp holds the id of the last handled push. Example: after id "12", another "12"
			// is skipped and "13" is handled and stored. A push without an id gives null, which
			// never equals notiTemp, so it is handled every time and notiTemp becomes the text
			// "null" through String.valueOf.
			if (!notiTemp.equals(extras.getString("notifyId"))) {
				// skip repeated notifications carrying the same id
				notiTemp = String.valueOf(extras.getString("notifyId"));

				pushType = extras.getString("pushType");
				pushTitle = extras.getString("pushTitle");
				alertMsg = extras.getString("alertMsg");
				notifyId = extras.getString("notifyId");
				badgeNumber = extras.getString("badgeNumber");
				notifyCount = extras.getString("notifyCount");

				System.out.println("============Push=============");
				System.out.println(pushType + pushTitle + alertMsg + notifyId + badgeNumber);

				pushType = extras.getString("pushType");
				pushTitle = extras.getString("pushTitle");
				alertMsg = extras.getString("alertMsg");
				notifyId = extras.getString("notifyId");
				notifyCount = extras.getString("notifyCount");
				// The target fragment and its arguments are prepared now but attached only if the
				// user presses OK in the dialog.
				Fragment mFragment = new Notification();
				Bundle bundle = new Bundle();
				bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
				// getView returns null once the view is destroyed; a dialog is shown only while
				// the view exists and no earlier one is still recorded in mGetImageDialog, which
				// only its cancel button clears.
				View viewer = getView();

				// show dialog
				if (viewer != null && mGetImageDialog == null) {
					showNotificationDialog(viewer, mFragment, bundle);
				}

				// The push type only selects a log line; every type gets the same dialog above.
				if ("1".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_1**********");

				} else if ("2".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_2**********");

				} else if ("3".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_3**********");

				} else if ("4".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_4**********");

				} else if ("5".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_5**********");
				} else if ("6".equals(pushType)) {
					System.out.println("********PUSH_MESSAGE_TYPE_6**********");
				} else if ("7".equals(pushType)) {
					System.out.println("============91=============");
				}
				System.out.println("notiTemp****inside" + notiTemp);
			}
		}

	}

	/**
	 * Id of the last handled push; the starting value "0" means any push with another id is
	 * handled.
	 */
	String notiTemp = "0";
	private PushReceiver receiver;

	@Override
	public void onResume() {
		// refresh the credit count after returning from the payout flow
		if (payoutStatus == 1) {
			payoutStatus = 0;
			// The stored credit value is written into the badge directly and into mNotifCount, so
			// a menu rebuilt later shows the same number.
			credits = settings.getInt("USER_CREDITS", 0);
			// notifCount is set in onCreateOptionsMenu, so this line relies on the menu having
			// been created before the payout flow started.
			notifCount.setText(String.valueOf(credits));
			setNotifCount(credits);
		}
		super.onResume();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);

		MenuItem menuItem = menu.findItem(R.id.badge);
		// The badge is a button inside the menu item's action view; its text comes from
		// mNotifCount, which onCreateView and onResume keep in step with the stored credits.
		notifCount = (Button) menuItem.getActionView().findViewById(R.id.notif_count);
		notifCount.setText(String.valueOf(mNotifCount));
		notifCount.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the credit badge opens the in-app product list.
				Intent intent = new Intent(context, InappProductList.class);
				startActivity(intent);
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	int mNotifCount = 0;

	private void setNotifCount(int count) {
		mNotifCount = count;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Taps on the badge item are consumed here; any other item returns false so other handlers
		// can take it.
		switch (item.getItemId()) {
		case R.id.badge:
			return true;
		}
		return false;
	}

	// payout confirmation dialog
	protected void showDialog(Context context, final int minimumbuynowprice) {
		// Builds the payout confirmation from custom_join_dialog: Yes starts PayoutScreen with the
		// minimum buy-now price, No only closes the dialog.
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.custom_join_dialog, null);

		final AlertDialog joinDialog = new AlertDialog.Builder(context).create();
		joinDialog.setView(dialogView);
		// Not cancelable, so back and outside taps do nothing and only the two buttons close it.
		joinDialog.setCancelable(false);
		((TextView) dialogView.findViewById(R.id.txt_dia))
				.setText("Please list a player for 3 days on the transfermarket and select the playercard on the following screen");

		dialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				// The price received in buyDataReceived is passed on as an int extra under this
				// key.
				bundle.putInt("minimumBuyNowPrice", minimumbuynowprice);
				Intent iGotoPayout = new Intent(context, PayoutScreen.class);
				iGotoPayout.putExtras(bundle);
				startActivity(iGotoPayout);
				joinDialog.dismiss();

			}
		});

		dialogView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				joinDialog.dismiss();
			}
		});

		joinDialog.show();
	}

	// hidden views
	private void hiddenViewShow() {
		// The hidden layout holds the edit form; GONE, unlike INVISIBLE, also removes the space it
		// takes up.
		hidden_LinearLayout.setVisibility(View.VISIBLE);

	}

	private void hiddenViewHide() {
		hidden_LinearLayout.setVisibility(View.GONE);
	}

	private void mainViewShow() {
		main_LinearLayout.setVisibility(View.VISIBLE);
	}

	private void mainViewHide() {
		main_LinearLayout.setVisibility(View.GONE);
	}

	// function to check validation for all edit text fields
	protected void editprofileValidation(String email, String fname, String lname, String nname) {
		// Each check runs once on its own so every field's error label is updated; the && chain
		// below stops at the first failure and would leave the later labels as they were.
		isEmailValid(email);
		isfNameValid(fname);
		islNameValid(lname);
		isnNameValid(nname);
		if (isEmailValid(email) && isfNameValid(fname) && islNameValid(lname) && isnNameValid(nname)) {
			// emailholder holds the address from the last successful details load; without one it
			// is null and the address counts as edited.
			if (email.equals(emailholder)) {
				System.out.println("**********Const.EMAIL_STATUS_0************");
				emailEditSts = Const.EMAIL_STATUS_0;
			} else {
				System.out.println("***********Const.EMAIL_STATUS_1***********");
				emailEditSts = Const.EMAIL_STATUS_1;
			}
			Utils.showProgressDialog(context);
			// gender and country come from the last details load and gcid from preferences; the
			// progress dialog is hidden in editProfileDataReceived or editProfileReceivedError.
			commIP.edituserProfile(email, gender, fname, lname, nname, country, gcid, emailEditSts, user_id, context);
		}

	}

	/**
	 * Utils.checkName returns the name_ok string for an accepted name and an error message
	 * otherwise; a message is shown under the field, and the label is hidden again once the value
	 * passes. The last-name, first-name and email checks below work the same way.
	 */
	private boolean isnNameValid(String nname) {
		boolean flag = false;
		String nameResult = Utils.checkName(getActivity(), nname);
		if (!nameResult.equals(getString(R.string.name_ok))) {
			nick_name_error_TextView.setText(nameResult);
			nick_name_error_TextView.setVisibility(View.VISIBLE);
		} else {
			nick_name_error_TextView.setVisibility(View.GONE);
			flag = true;
		}
		return flag;
	}

	private boolean islNameValid(String lname) {
		boolean flag = false;
		String nameResult = Utils.checkName(getActivity(), lname);
		if (!nameResult.equals(getString(R.string.name_ok))) {
			lname_error_TextView.setText(nameResult);
			lname_error_TextView.setVisibility(View.VISIBLE);
		} else {
			lname_error_TextView.setVisibility(View.GONE);
			flag = true;
		}
		return flag;
	}

	private boolean isfNameValid(String name) {
		boolean flag = false;
		String nameResult = Utils.checkName(getActivity(), name);
		if (!nameResult.equals(getString(R.string.name_ok))) {
			fname_error_TextView.setText(nameResult);
			fname_error_TextView.setVisibility(View.VISIBLE);
		} else {
			fname_error_TextView.setVisibility(View.GONE);
			flag = true;
		}
		return flag;
	}

	private boolean isEmailValid(String email) {
		boolean flag = false;
		String emailResult = Utils.checkEmail(getActivity(), email);
		// An address is accepted only when Utils.checkEmail returns exactly the email_ok string.
		if (!emailResult.equals(getString(R.string.email_ok))) {
			email_error_TextView.setText(emailResult);
			email_error_TextView.setVisibility(View.VISIBLE);
		} else {
			email_error_TextView.setVisibility(View.GONE);
			flag = true;
		}
		return flag;
	}

	// get user details method
	private void getuserDetails() {
		Utils.showProgressDialog(context);
		// The same id is passed for both users, so the reply is this user's own record and comes
		// to opponentDataReceived.
		comm.getOpponentDetails(user_id, user_id, context);
	}

	// call for change password dialog
	protected void showChangepswdDialog(int user_id) {

		// A full-screen translucent dialog, built anew on every tap, so text typed into an earlier
		// one is not kept.
		changepswdDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		changepswdDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		changepswdDialog.setContentView(R.layout.password_change_dialog);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = changepswdDialog.getWindow();
		// Copying the window's current attributes keeps its other settings while width and height
		// are widened to fill the screen.
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;

		window.setAttributes(params);

		final EditText old_password_EditText = (EditText) changepswdDialog.findViewById(R.id.edittext_old_password);
		final EditText new_password_EditText = (EditText) changepswdDialog.findViewById(R.id.edittext_new_password);
		final EditText confirm_password_EditText = (EditText) changepswdDialog
				.findViewById(R.id.edittext_confirm_password);
		final TextView password_old_error_textview = (TextView) changepswdDialog
				.findViewById(R.id.password_old_error_textview);
		final TextView password_new_error_textview = (TextView) changepswdDialog
				.findViewById(R.id.password_new_error_textview);
		final TextView password_confirm_error_textview = (TextView) changepswdDialog
				.findViewById(R.id.password_confirm_error_textview);
		ImageButton info_old_imagebutton = (ImageButton) changepswdDialog.findViewById(R.id.info_old_imagebutton);
		ImageButton info_new_imagebutton = (ImageButton) changepswdDialog.findViewById(R.id.info_new_imagebutton);
		ImageButton info_confirm_imagebutton = (ImageButton) changepswdDialog
				.findViewById(R.id.info_confirm_imagebutton);

		info_old_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbi_dialog_current_password), context);
			}
		});
		info_new_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbi_dialog_new_password), context);
			}
		});
		info_confirm_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbi_dialog_new_confirm_password), context);
			}
		});
		Button send_Button = (Button) changepswdDialog.findViewById(R.id.send_button);
		Button cancel_Button = (Button) changepswdDialog.findViewById(R.id.cancel_button);

		send_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String old_password = old_password_EditText.getText().toString();
				String new_password = new_password_EditText.getText().toString();
				String confirm_password = confirm_password_EditText.getText().toString();

				// The current-password check is separate from the new-password checks so its error
				// can show alongside theirs.
				if (old_password.length() > 0) {
					password_old_error_textview.setVisibility(View.GONE);
				} else {
					password_old_error_textview.setVisibility(View.VISIBLE);
					password_old_error_textview.setText("current password required");
				}
				if (new_password.length() > 0) {
					if (new_password.equals(confirm_password)) {
						password_new_error_textview.setVisibility(View.GONE);
						password_confirm_error_textview.setVisibility(View.GONE);

						// Example: current "", new "abc", confirm "abc" shows the current-password
						// error and hides the other two, but this test fails and nothing is sent.
						if (old_password.length() > 0 && new_password.length() > 0 && confirm_password.length() > 0) {

							Utils.showProgressDialog(context);
							commIP.changePassword(old_password, new_password, user_id, context);
						}

					}else{
						// A mismatch only sets the confirm label; the new-password label keeps
						// whatever state an earlier attempt left.
						password_confirm_error_textview.setVisibility(View.VISIBLE);
						password_confirm_error_textview.setText("password does not match");
					}					
				} else {
					// An empty new password marks both new and confirm fields, whatever the
					// confirm field holds.
					password_new_error_textview.setText("password required");
					password_confirm_error_textview.setText("confirm password required");
					password_new_error_textview.setVisibility(View.VISIBLE);
					password_confirm_error_textview.setVisibility(View.VISIBLE);
				}
			}
		});
		cancel_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changepswdDialog.dismiss();
			}
		});

		changepswdDialog.show();

	}

	// call for invite user dialog
	protected void showInviteDialog(int user_id) {

		// Built the same way as the change-password dialog: full screen, translucent and new on
		// every tap.
		inviteDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		inviteDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		inviteDialog.setContentView(R.layout.invite_user_dialog);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = inviteDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;

		window.setAttributes(params);

		// The invite layout's only error label uses the id password_new_error_textview.
		final TextView error_TextView = (TextView) inviteDialog.findViewById(R.id.password_new_error_textview);
		final EditText invite_EditText = (EditText) inviteDialog.findViewById(R.id.invite_edittext);
		ImageButton info_new_imagebutton = (ImageButton) inviteDialog.findViewById(R.id.info_new_imagebutton);
		Button send_Button = (Button) inviteDialog.findViewById(R.id.send_button);
		Button cancel_Button = (Button) inviteDialog.findViewById(R.id.cancel_button);

		info_new_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v, getString(R.string.lbl_registration_info_1), context);
			}
		});

		send_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String email = invite_EditText.getText().toString();
				validateMail(error_TextView, email);
				// The invite request is sent only for an address Utils.checkEmail accepts, with a
				// progress dialog shown until a reply arrives.
				if (validateMail(error_TextView, email)) {
					Utils.showProgressDialog(context);
					commIP.inviteUser(email, user_id, context);
				}
			}
		});
		cancel_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				inviteDialog.dismiss();
			}
		});

		inviteDialog.show();

	}

	// email validation for invite user
	private boolean validateMail(TextView error_TextView, String email) {
		// Same rule as isEmailValid, but the error label is passed in so a dialog can use its own
		// label.
		boolean flag = false;
		String emailResult = Utils.checkEmail(getActivity(), email);
		if (!emailResult.equals(getString(R.string.email_ok))) {
			error_TextView.setText(emailResult);
			error_TextView.setVisibility(View.VISIBLE);
		} else {
			error_TextView.setVisibility(View.GONE);
			flag = true;
		}
		return flag;
	}

	// change password visibility
	private void changepswdButtonhide() {
		changepswd_Button.setVisibility(View.GONE);
	}

	private void changepswdButtonshow() {
		changepswd_Button.setVisibility(View.VISIBLE);
	}

	// main text view
	private void editTextViewshow() {
		edit_TextView.setVisibility(View.VISIBLE);
	}

	private void editTextViewhide() {
		// INVISIBLE keeps the label's space in the layout, unlike the GONE used by the other hide
		// helpers.
		edit_TextView.setVisibility(View.INVISIBLE);
	}

	// invite button
	private void inviteButtonhide() {
		invite_Button.setVisibility(View.GONE);
	}

	private void inviteButtonshow() {
		invite_Button.setVisibility(View.VISIBLE);
	}

	// edit box
	private void noneditableTextView() {
		// Only the enabled state is reset here; the input types set by editableTextView stay on
		// the fields.
		email_EditText.setEnabled(false);
		fname_EditText.setEnabled(false);
		lname_EditText.setEnabled(false);
		nname_EditText.setEnabled(false);
	}

	private void editableTextView() {
		email_EditText.setEnabled(true);
		// The input type picks the keyboard: email layout for the address, name capitalisation for
		// the three name fields.
		email_EditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		fname_EditText.setEnabled(true);
		fname_EditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		lname_EditText.setEnabled(true);
		lname_EditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
		nname_EditText.setEnabled(true);
		nname_EditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
	}

	// cancel buttons
	private void cancelButtonhide() {
		cancel_Button.setVisibility(View.GONE);
	}

	private void cancelButtonshow() {
		cancel_Button.setVisibility(View.VISIBLE);
	}

	// edit button
	private void editButtonshow() {
		edit_Button.setVisibility(View.VISIBLE);
	}

	// save button
	private void saveButtonshow() {
		save_Button.setVisibility(View.VISIBLE);
	}

	private void editButtonhide() {
		edit_Button.setVisibility(View.GONE);
	}

	private void saveButtonhide() {
		save_Button.setVisibility(View.GONE);
	}

	private void errorTextViewshow() {
		// Shows all four labels at once, whatever text they currently hold.
		email_error_TextView.setVisibility(View.VISIBLE);
		fname_error_TextView.setVisibility(View.VISIBLE);
		lname_error_TextView.setVisibility(View.VISIBLE);
		nick_name_error_TextView.setVisibility(View.VISIBLE);
	}

	private void errorTextViewhide() {
		email_error_TextView.setVisibility(View.GONE);
		fname_error_TextView.setVisibility(View.GONE);
		lname_error_TextView.setVisibility(View.GONE);
		nick_name_error_TextView.setVisibility(View.GONE);
	}

	/**
	 * Notification replies are accepted but not used by this screen; the four notification
	 * callbacks have empty bodies.
	 */
	@Override
	public void notificationDataReceived(AllNotification notificationobj) {

	}

	@Override
	public void notificationReceivedError(String msg) {

	}

	@Override
	public void notificationacknowldgementDataReceived(CommonStatus notificationacknowldgementobj) {

	}

	@Override
	public void notificationacknowldgementReceivedError(String msg) {

	}

	@Override
	public void opponentDataReceived(OpponentUserdetails opponentobj) {
		// The progress dialog and the panel are handled first, so both change on every reply
		// whatever its result code.
		Utils.hideProgressDialog();
		main_LinearLayout.setVisibility(View.VISIBLE);
		// "0" fills the screen, "1" shows the server message in an InfoDialog, and any other code
		// leaves the fields unchanged.
		if (opponentobj.getResult().getStc().equals("0")) {
			// Kept for editprofileValidation, which compares it with the saved address to set
			// emailEditSts.
			emailholder = opponentobj.getUserDTO().getUserVO().getEmail();
			String email = opponentobj.getUserDTO().getUserVO().getEmail();
			String fname = opponentobj.getUserDTO().getUserVO().getFname();
			String lname = opponentobj.getUserDTO().getUserVO().getLname();
			String nickname = opponentobj.getUserDTO().getUserVO().getNickname();
			gender = opponentobj.getUserDTO().getUserVO().getGender();
			country = opponentobj.getUserDTO().getUserVO().getCountry();

			user_name_TextView.setText(fname);
			nick_name_TextView.setText(nickname);
			email_TextView.setText(email);
			country_TextView.setText(country);
			email_EditText.setText(email);
			fname_EditText.setText(fname);
			lname_EditText.setText(lname);
			nname_EditText.setText(nickname);

		} else if (opponentobj.getResult().getStc().equals("1")) {

			infoDialog(opponentobj.getResult().getStd());
		}

	}

	@Override
	public void opponentReceivedError(String msg) {
		// Transport errors hide the progress dialog and show an AlertCustomDialog.
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	@Override
	public void editProfileDataReceived(EditProfile editProfilerobj) {
		Utils.hideProgressDialog();
		// On "0" the message is shown, the details are loaded again with a new progress dialog,
		// and the form returns to read-only; on "1" the edit form stays open so the user can
		// correct the values.
		if (editProfilerobj.getResult().getStc().equals("0")) {

			infoDialog(editProfilerobj.getResult().getStd());
			getuserDetails();
			mainViewShow();
			hiddenViewHide();
			noneditableTextView();
		} else if (editProfilerobj.getResult().getStc().equals("1")) {
			infoDialog(editProfilerobj.getResult().getStd());

		}

	}

	@Override
	public void editProfileReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	// functions for info section for the help dialogs
	private void infoDialog(String std) {
		// Each call builds a new dialog and stores it in mydialog, where myListener reaches it to
		// dismiss it.
		mydialog = new InfoDialog(context, myListener, std);
		mydialog.show();
		// A transparent colour leaves only the dialog layout's own background visible.
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so only the dialog's button, through myListener, closes it.
		mydialog.setCancelable(false);

	}

	@Override
	public void inviteUserDataReceived(InviteResponse inviteobj) {
		Utils.hideProgressDialog();
		// Closes the change-password dialog when one has been opened; codes "0" and "1" both show
		// the server's message, and any other code shows nothing.
		if (changepswdDialog != null) {
			changepswdDialog.dismiss();
		}
		if (inviteobj.getResult().getStc().equals("0")) {

			infoDialog(inviteobj.getResult().getStd());

		} else if (inviteobj.getResult().getStc().equals("1")) {
			infoDialog(inviteobj.getResult().getStd());

		}

	}

	@Override
	public void inviteUsermainDataReceived(CommonStatus inviteobj) {
		Utils.hideProgressDialog();
		// The message is shown only when an invite dialog has been created; codes other than "0"
		// and "1" only close it.
		if (inviteDialog != null) {
			inviteDialog.dismiss();
			if (inviteobj.getStc().equals("0")) {

				infoDialog(inviteobj.getStd());

			} else if (inviteobj.getStc().equals("1")) {
				infoDialog(inviteobj.getStd());

			}
		}

	}

	// dialog to show for notification
	public void showNotificationDialog(View viewer, final Fragment mFragment, final Bundle bundle) {

		// The dialog is recorded in mGetImageDialog, which the push receiver checks before showing
		// another one.
		mGetImageDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
		Button ok_Button = (Button) mGetImageDialog.findViewById(R.id.ok_button);
		Button cancel_Button = (Button) mGetImageDialog.findViewById(R.id.cancel_button);

		ImageView msgIconImageView = (ImageView) mGetImageDialog.findViewById(R.id.msg_icon_imageview);
		TextView titleTextView = (TextView) mGetImageDialog.findViewById(R.id.title_textview);
		TextView matterTextView = (TextView) mGetImageDialog.findViewById(R.id.matter_textview);
		ok_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				// The arguments are set on the fresh fragment before the transaction commits, so
				// the notification screen opens with NOTIFICATION_KEY already in its bundle.
				mFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
			}
		});
		cancel_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				mGetImageDialog = null;
			}
		});
		mGetImageDialog.show();

	}

	// response of the buy now price webservice call
	@Override
	public void buyDataReceived(BuynowpriceResponse buyobj) {
		Utils.hideProgressDialog();
		// "0" opens the payout confirmation with the minimum buy-now price; "1" shows the server
		// message and the payout flow goes no further.
		if (buyobj.getResult().getStc().equals("0")) {
			System.out.println("************Minimumbuynowprice***********" + buyobj.getMinimumbuynowprice());
			showDialog(context, buyobj.getMinimumbuynowprice());

		} else if (buyobj.getResult().getStc().equals("1")) {
			infoDialog(buyobj.getResult().getStd());


		}
	}

	@Override
	public void buyReceivedError(String msg) {
		// Like the other transport errors, this hides the progress dialog and shows an
		// AlertCustomDialog.
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

}

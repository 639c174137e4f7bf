/*
 * Shows the signed-in user's credit balance and current badge, with links to refill, payout and
 * the badge list, and turns incoming push broadcasts into a full-screen notification dialog.
 * onCreateView reads the login preferences, registers a PushReceiver and, unless a new console is
 * being chosen, asks FragmentCommunicatorExtented for statistics behind a progress dialog. The
 * answer comes back through userStaticsDataReceived or userStaticsReceivedError, and both hide
 * that progress dialog. mGetImageDialog and notiTemp are shared between the receiver and the
 * dialog code, so that only one notification dialog is open at a time and a notifyId is not
 * handled twice in a row.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneren.futwager.BadgeListScreen;
import com.elneren.futwager.InappProductList;
import com.elneren.futwager.PayoutScreen;
import com.elneren.futwager.R;
import com.elneren.futwager.communication.FragmentCommunicatorExtented;
import com.elneren.futwager.credit.CreditDetails;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.UsesStatisticsWebServiceInterface;
import com.elneren.futwager.response.UserStatistics;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

/**
 * Acts as the callback target of the statistics request, so both interface methods must be able to
 * run after the view has been built.
 */
public class StaticesBalance extends Fragment implements
		UsesStatisticsWebServiceInterface {


	TextView name_TextView, actual_credit_TextView, usable_credit_TextView,
			reserved_credit_TextView, badge_des_TextView, badge_name_TextView,badge_list_TextView;
	Button payout_Button, notifCount, refill_Button;
	InfoDialog mydialog;
	LinearLayout main_LinearLayout;
	/**
	 * credits holds the locally cached balance from preferences; the server figures shown later
	 * come from the statistics response instead.
	 */
	int user_id, credits,consoleType;

	/**
	 * The same preference file name has to be used wherever the login values are written, or every
	 * read below falls back to its default.
	 */
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Context.MODE_PRIVATE;
	String gamerTag, gcid;
	Context context;

	ImageView badge_ImageView;
	private Handler customHandler = new Handler();
	private PushReceiver receiver;

	public InfoDialog.infoOnClickListener myListener;
	/**
	 * Non-null while a notification dialog is open or pending, which stops the receiver from
	 * stacking another one; only the cancel button sets it back to null.
	 */
	Dialog mGetImageDialog;
	/**
	 * Holds the last notifyId handled, starting at "0", so a repeated broadcast with the same id
	 * is ignored.
	 */
	String notiTemp = "0";
	/**
	 * Read by onCreateOptionsMenu, so it must be set before the menu is built.
	 */
	int mNotifCount = 0;

	/**
	 * Without setHasOptionsMenu the fragment's onCreateOptionsMenu and onOptionsItemSelected would
	 * never be called.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	/**
	 * Repeats the title and drawer selection from onCreateView so that they are restored when the
	 * user comes back to this screen.
	 */
	@Override
	public void onResume() {
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.static_match));
		((MainActivity)getActivity()).mDrawerList.setItemChecked(5, true);
		super.onResume();
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView; it uses the same context, because
		// unregistering through a different one would fail.
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_statices, container,
				false);
		// The container's context is kept for receiver registration, intents and dialogs created
		// later from callbacks.
		context = container.getContext();
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.static_match));
		((MainActivity)getActivity()).mDrawerList.setItemChecked(5, true);
		
		// Missing keys fall back to defaults, for example consoleType -1 and credits 0, and these
		// defaults are then sent with the statistics request.
		SharedPreferences settings = context.getSharedPreferences(
				PREFS_LOGIN, prefMode);
		settings.getString("EMAIL", "invalid");
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		gcid = settings.getString("GC_ID", "invalid");
		credits = settings.getInt("USER_CREDITS", 0);
		consoleType = settings.getInt("CONSOLE_TYPE", -1);
		// Registered for every view creation and removed in onDestroyView, so each live view has
		// exactly one receiver.
		receiver = new PushReceiver(new Handler());
		context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
		// Copies the cached credits into the action-bar counter; for example, a stored 250 shows
		// "250" on the badge button.
		setNotifCount(credits);
		Fragment mFragment;
		// Both console states swap MyConsoles into the frame, but the view is still inflated and
		// returned below.
		if (gcid.equals(Const.NO_CONSOLE)) {

			mFragment = new MyConsoles();
			FragmentManager fm = getFragmentManager();
			fm.beginTransaction().replace(R.id.frame_container, mFragment)
					.commit();

		} else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {


			mFragment = new MyConsoles();
			FragmentManager fm = getFragmentManager();
			fm.beginTransaction().replace(R.id.frame_container, mFragment)
					.commit();


		}
		
		name_TextView = (TextView) rootView.findViewById(R.id.name_textview);
		actual_credit_TextView = (TextView) rootView
				.findViewById(R.id.actual_credit_textview);
		usable_credit_TextView = (TextView) rootView
				.findViewById(R.id.usable_credit_textview);
		reserved_credit_TextView = (TextView) rootView
				.findViewById(R.id.reserved_credit_textview);
		badge_name_TextView = (TextView) rootView
				.findViewById(R.id.badge_name_textview);
		badge_des_TextView = (TextView) rootView
				.findViewById(R.id.badge_des_textview);
		name_TextView = (TextView) rootView.findViewById(R.id.name_textview);
		badge_list_TextView = (TextView) rootView.findViewById(R.id.badge_list_textview);
	
		refill_Button = (Button) rootView.findViewById(R.id.refill_button);
		payout_Button = (Button) rootView.findViewById(R.id.payout_button);
		badge_ImageView = (ImageView) rootView
				.findViewById(R.id.badge_imageview);
		main_LinearLayout = (LinearLayout) rootView
				.findViewById(R.id.main_linearlayout);
		
		myListener = new InfoDialog.infoOnClickListener() {

			@Override
			public void onButtonClick() {
				
					mydialog.dismiss();
			}
		};
		
		FragmentCommunicatorExtented comm = new FragmentCommunicatorExtented(
				this);
		
		// Only SELECT_NEW_CONSOLE skips the request; with NO_CONSOLE the request is still sent,
		// and its callback reaches this fragment's fields.
		if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
	        

		} else {
			// The progress dialog is shown before the call because both callbacks begin by hiding
			// it.
			Utils.showProgressDialog(context);
			comm.getUserStaticsticsDetails(consoleType,user_id,context);

		}
		
		
		badge_list_TextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BadgeListScreen.class);
				startActivity(intent);
			}
		});
		
		payout_Button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, PayoutScreen.class);
				startActivity(intent);
				
			}
		});
		
		
		refill_Button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent=new Intent(context, InappProductList.class);
				startActivity(intent);
				
			}
		});

		
	      // Nothing keeps the new CreditDetails, so only the work its constructor does with this
	      // context, console and user has any effect.
	      new CreditDetails(context,consoleType,user_id);
		
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.main, menu);
		MenuItem menuItem = menu.findItem(R.id.badge);
		// The counter button lives inside the badge item's action view, so it handles its own
		// clicks; a tap opens the product list, just as the refill button does.
		notifCount = (Button) menuItem.getActionView().findViewById(
				R.id.notif_count);
		notifCount.setText(String.valueOf(mNotifCount));
		notifCount.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,InappProductList.class);
				startActivity(intent);
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void setNotifCount(int count) {
		mNotifCount = count;
	}

	/**
	 * Returns true only for the badge item, which lets any other item fall through to other
	 * handlers.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean mSelected = false;
		switch (item.getItemId()) {
		case R.id.badge:
			mSelected = true;
			break;

		}
		return mSelected;
	}
	
	
	/**
	 * Status "0" fills the screen and status "1" shows the server's Std message; any other status
	 * only hides the progress dialog and leaves the layout as it was.
	 */
	@Override
	public void userStaticsDataReceived(UserStatistics userStaticsrobj) {
		
		Utils.hideProgressDialog();
		if(userStaticsrobj.getResult().getStc().equals("0")){
			
			main_LinearLayout.setVisibility(View.VISIBLE);
			userStaticsrobj.getUserStatisticsDTO().getUserVO().getFname();
			userStaticsrobj.getUserStatisticsDTO().getCredits();
			userStaticsrobj.getUserStatisticsDTO().getReservedCredit();
			userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeId();
			userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeName();
			userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeDescription();
			displayDetails(userStaticsrobj.getUserStatisticsDTO().getUserVO().getFname(), userStaticsrobj.getUserStatisticsDTO().getCredits(), userStaticsrobj.getUserStatisticsDTO().getReservedCredit(),
					userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeId(), userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeName(),
					userStaticsrobj.getUserStatisticsDTO().getBadgeVO().getBadgeDescription());
			
		}else if(userStaticsrobj.getResult().getStc().equals("1")){
			
			infoDialog(userStaticsrobj.getResult().getStd());
			
		}
		
		
	}

	/**
	 * The actual total is the sum of the usable and reserved credits; for example, credits 120 and
	 * reservedCredit 30 show 150, 120 and 30.
	 */
	private void displayDetails(String fname, long credits, long reservedCredit,
			int badgeId, String badgeName, String badgeDescription) {
		
		name_TextView.setText(fname);
		long totalCredit = reservedCredit+credits;
		actual_credit_TextView.setText(String.valueOf(totalCredit));
		usable_credit_TextView.setText(String.valueOf(credits));
		Utils.badgeSelector(badgeId , badge_ImageView,context);
		reserved_credit_TextView.setText(String.valueOf(reservedCredit));
		// A null badge name means the user has no badge, so the link to the badge list is hidden.
		if(badgeName == null){
			badge_name_TextView.setText("you have no badges");
			badge_list_TextView.setVisibility(View.GONE);
		}
		else{
		badge_name_TextView.setText(badgeName);
		}
		badge_des_TextView.setText(badgeDescription);
		
	}
	
	/**
	 * The dialog is not cancelable, so only its button, through myListener, can dismiss it.
	 */
	private void infoDialog(String msg) {
			
			mydialog = new InfoDialog(context,
					myListener,msg);
			mydialog.show();
			// The window is made transparent after show(), so the dialog's own layout draws the
			// visible frame.
			mydialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
	
			
			mydialog.setCancelable(false);
		}

	/**
	 * The error text passed in is not shown; the alert gets a fixed message.
	 */
	@Override
	public void userStaticsReceivedError(String st) {
		
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity()
				, "dummy");
		dialog.show();
		
	}
	
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("============14=============");
			Bundle extras = intent.getExtras();
			// A push is handled only when its notifyId differs from the last one. If notifyId is
			// absent, notiTemp becomes the text "null", which never equals a null id, so each such
			// push is handled.
			if(!notiTemp.equals(extras.getString("notifyId"))){
				notiTemp = String.valueOf(extras.getString("notifyId"));
			extras.getString("pushType");
			extras.getString("pushTitle");
			extras.getString("alertMsg");
			extras.getString("notifyId");
			extras.getString("badgeNumber");
			extras.getString("notifyCount");

			
			System.out.println("============Push=============");
			System.out.println(extras.getString("pushType")
					+ extras.getString("pushTitle")
					+ extras.getString("alertMsg")
					+ extras.getString("notifyId")
					+ extras.getString("badgeNumber"));
			String push_type = extras.getString("pushType", "");
			extras.getString("pushTitle");
			extras.getString("alertMsg");
			extras.getString("notifyId");
			extras.getString("notifyCount");
			
			// Builds the fragment and arguments that the dialog's OK button will show.
			Fragment mFragment;
	        mFragment = new Notification();
			Bundle data = new Bundle();
			data.putInt("NOTIFICATION_KEY",Const.NOTIFICATION_KEY_VALUE_1); 
			// getView() is null once the view is gone, and the null check on mGetImageDialog keeps
			// an open dialog from being replaced.
			View mView = getView();
			if(mView!=null){
				if(mGetImageDialog == null){
				showNotificationDialog(mView,mFragment,data);
				}
			}
			// Each push type is only logged here; the dialog above is shown the same way for every
			// type.
			if (push_type.equals("1")) {
				System.out.println("********PUSH_MESSAGE_TYPE_1**********");
			} else if (push_type.equals("2")) {
				System.out.println("********PUSH_MESSAGE_TYPE_2**********");
			} else if (push_type.equals("3")) {
				System.out.println("********PUSH_MESSAGE_TYPE_3**********");
			} else if (push_type.equals("4")) {
				System.out.println("********PUSH_MESSAGE_TYPE_4**********");
			} else if (push_type.equals("5")) {
				System.out.println("********PUSH_MESSAGE_TYPE_5**********");
			} else if (push_type.equals("6")) {
				
				System.out.println("********PUSH_MESSAGE_TYPE_6**********");
			} else if (push_type.equals("7")) {

				System.out.println("============91=============");
			}

			System.out.println("notiTemp****inside"+notiTemp);
			}
		}

	}
	
	/**
	 * Opens a full-screen translucent dialog. OK puts mFragment with its arguments into
	 * frame_container, and Cancel dismisses the dialog and clears the field so the next push can
	 * open a new one.
	 */
	public void showNotificationDialog(View view,final Fragment mFragment,final Bundle data){
		
		mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		Window window = mGetImageDialog.getWindow();
		wmlp.copyFrom(window.getAttributes());
		// Width and height are changed on a copy of the window's attributes and written back, so
		// the other attributes keep their values.
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(wmlp);
		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);
		Button cancel_Button = (Button) mGetImageDialog
				.findViewById(R.id.cancel_button);
		ImageView msgIconImageView = (ImageView) mGetImageDialog
				.findViewById(R.id.msg_icon_imageview);
		TextView titleTextView = (TextView) mGetImageDialog
				.findViewById(R.id.title_textview);
		TextView matterTextView = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);
		
		ok_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				mGetImageDialog.dismiss();
				
				// The arguments are set before the transaction is committed, because setArguments
				// throws once the fragment is active.
				mFragment.setArguments(data);
		        FragmentManager fm = getFragmentManager();
                fm.beginTransaction().replace(R.id.frame_container, mFragment).commit();
				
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

	

}

/*
 * Lets a signed-in player browse open matches and join one. Each tab or dropdown choice sets
 * searchType (1 console, 2 continent, 3 coin range, 4 private key) and searchKey, empties
 * finderlistitems, resets the end_index cursor and asks FragmentCommunicator.getfindMatchProcess
 * for results. Replies come back through finderDataReceived, which appends to the list that
 * FinderListAdapter shares and records the last match id so Load More can fetch the next batch.
 * Tapping a row shows its details and wires its join text, which checks credits and then opens
 * either a confirmation that calls joinMatch or, for private matches, a password prompt whose
 * status "0" reply leads to that confirmation. onCreateView also reads the stored login settings,
 * may switch to MyConsoles or a result screen, offers the monthly credit claim and registers
 * PushReceiver, which shows one notification dialog at a time until onDestroyView unregisters it.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.FirstTimeResultScreen;
import com.elneren.futwager.ImageUploadScreen;
import com.elneren.futwager.InappProductList;
import com.elneren.futwager.R;
import com.elneren.futwager.ResultScreen;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.communication.FragmentCommunicatorExtented;
import com.elneren.futwager.credit.CreditDetails;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.JoinMatchWebServiceInterface;
import com.elneren.futwager.interfaces.MatchFinderWebServiceInterface;
import com.elneren.futwager.interfaces.PasswordMatchWebServiceInterface;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.Finder;
import com.elneren.futwager.response.MatchVO;
import com.elneren.futwager.response.MonthlyCreditResponse;
import com.elneren.futwager.slidingmenu.adapter.FinderListAdapter;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three web-service interfaces. FragmentCommunicator and
 * FragmentCommunicatorExtented are built with this instance, so finder, status, password and
 * monthly-credit replies land in the overriding methods below. Those methods touch views and
 * fields that onCreateView fills in, so replies are only handled correctly after it has run.
 */
public class MatchFinder extends Fragment implements MatchFinderWebServiceInterface, JoinMatchWebServiceInterface,
		PasswordMatchWebServiceInterface {

	/**
	 * The six coin buttons and seven continent buttons sit inside the two dropdown layouts, and
	 * each fixes searchType and a literal searchKey before asking for a fresh first page. The open
	 * and close handlers show or hide the coin buttons and continent buttons 1 to 6 one at a time,
	 * so each is kept as its own field.
	 */
	Button coin_range_1_Button, coin_range_2_Button, coin_range_3_Button,
			coin_range_4_Button, coin_range_5_Button, coin_range_6_Button,
			continent_1_Button, continent_2_Button, continent_3_Button,
			continent_4_Button, continent_5_Button, continent_6_Button,
			continent_7_Button;

	/**
	 * Tab buttons for the four search modes. The console, continent and coin tabs disable all
	 * three of themselves before a request, and only finderDataReceived or finderReceivedError
	 * enables them again, so a second tap cannot start an overlapping search. private_Button is
	 * never disabled in this class.
	 */
	ImageButton console_Button, continent_Button, coin_Button, private_Button;

	/**
	 * dymanic_LinearLayout is the empty-results panel. finderDataReceived makes it visible when a
	 * search ends with status "1" and an empty list, and noItemTextView hides it before each new
	 * search.
	 */
	LinearLayout coin_dropdown_LinearLayout, continent_dropdown_LinearLayout,
			dymanic_LinearLayout;

	private ListView finder_listview;

	RelativeLayout main_Relative;

	/**
	 * Extended communicator kept for the password check and the monthly credit claim. It is built
	 * with this fragment, and its replies are handled in passwordStatusDataReceived and
	 * monthlyStatusDataReceived and their error counterparts.
	 */
	FragmentCommunicatorExtented ObjPC;

	/**
	 * Badge button in the action bar, looked up in onCreateOptionsMenu. It stays null until the
	 * options menu exists, and monthlyStatusDataReceived writes the new credit total into it.
	 */
	Button notifCount;

	/**
	 * Credit total for the badge text; setNotifCount only stores it here, and the text itself is
	 * written in onCreateOptionsMenu.
	 */
	int mNotifCount = 0;

	EditText search_EditText;

	TextView coin_TextView, continent_TextView, console_TextView,
			private_TextView, msg_TextView, tv;

	/**
	 * Name of the preferences file read in onCreateView and written in monthlyStatusDataReceived;
	 * both use prefMode, so they open the same store.
	 */
	public static final String PREFS_LOGIN = "configurationlogin";

	SharedPreferences settings;

	/**
	 * credit is the stored balance compared against each match's coin cost before joining.
	 * end_index is the paging cursor: 0 for a new search, then the id of the last match added by
	 * finderDataReceived, sent back with Load More. position_join is the list position of the row
	 * tapped most recently.
	 */
	int match_result_status, badgeId, user_id, match_id, position_join,
			credit, prefMode = Context.MODE_PRIVATE, end_index = 0;

	/**
	 * MatchID keeps the private match whose password is being checked, because
	 * passwordStatusDataReceived receives only a status and needs the id to open the join
	 * confirmation.
	 */
	int MatchID, consoleType;

	/**
	 * searchKey starts as "1" to pair with searchType 1 for the first console search. notiTemp
	 * holds the notifyId of the last push handled, so the same id arriving again is skipped.
	 */
	String club_name, gamer_tag, gcid, searchKey = "1", secEmail,notiTemp="0";

	/**
	 * Taken from the container in onCreateView; every dialog, preference read, receiver
	 * registration and web call after that uses it.
	 */
	Context context;

	FinderListAdapter finderListAdapter;

	Button btnLoadMore;

	/**
	 * searchType selects the search mode sent to the service: 1 console, 2 continent, 3 coin
	 * range, 4 private key. startIndex is never reassigned in this class, so every request sends 0
	 * for it, and only end_index moves between pages.
	 */
	int searchType = 1, startIndex = 0, secEmailId, monthlyCreditStatus;

	/**
	 * The same list instance is handed to FinderListAdapter, so clearing or adding here changes
	 * what the ListView shows once notifyDataSetChanged runs in finderDataReceived.
	 */
	List<MatchVO> finderlistitems = new ArrayList<MatchVO>();

	private Handler customHandler = new Handler();

	/**
	 * The info dialog built last. Each info listener hides whatever dialog this field points to at
	 * the moment its button is clicked.
	 */
	InfoDialog mydialog;
	
	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so registration and removal
	 * pair up for each view the fragment creates.
	 */
	private PushReceiver receiver;
	
	/**
	 * The notification dialog now on screen, or null when there is none. PushReceiver opens a new
	 * one only while this is null.
	 */
	Dialog mGetImageDialog;
	
	/**
	 * Listener for the current info dialog; it is replaced each time an infoDialog method builds a
	 * new one.
	 */
	public InfoDialog.infoOnClickListener myListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu is not invoked, so the credit badge
		// would never be inflated or given its text.
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		// settings is assigned in onCreateView, which the fragment lifecycle runs before onResume,
		// so the preference can be read again here. The title and drawer selection are set again
		// each time the fragment comes back to the front.
		match_result_status = settings.getInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);
		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.match_finder));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(1, true);
		super.onResume();
	}

	// Private match search: a request is sent when the key reaches certain lengths
	TextWatcher watch = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// Every edit, including the setText("") from the private tab, empties the list and
			// resets end_index, so each request starts a new result set. A request goes out only
			// when the key reaches 5, 7, 9, 11 or 12 characters. For example, typing ABCDEFG sends
			// at the fifth and the seventh letter, and deleting back to six letters clears the
			// list but sends nothing.
			finderlistitems.clear();
			noItemTextView();
			end_index = 0;
			searchType = 4;
			searchKey = search_EditText.getText().toString();
			if (searchKey.length() == 5) {
				noItemTextView();
				finderlistitems.clear();
				privatefindServiceCaller();
			}
			if (searchKey.length() == 7) {
				noItemTextView();
				finderlistitems.clear();
				privatefindServiceCaller();
			}
			if (searchKey.length() == 9) {
				noItemTextView();
				finderlistitems.clear();
				privatefindServiceCaller();
			}
			if (searchKey.length() == 11) {
				noItemTextView();
				finderlistitems.clear();
				privatefindServiceCaller();
			}
			if (searchKey.length() == 12) {
				noItemTextView();
				finderlistitems.clear();
				privatefindServiceCaller();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// The two earlier callbacks only keep searchType and searchKey in step with the field;
			// all list changes and requests happen in afterTextChanged.
			searchType = 4;
			searchKey = search_EditText.getText().toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			searchType = 4;
			searchKey = search_EditText.getText().toString();

		}
	};

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		// Must use the same context the receiver was registered on in onCreateView. Unregistering
		// a receiver that is not registered throws IllegalArgumentException, so this relies on
		// that pairing.
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_matchfinder,
				container, false);

		context = container.getContext();

		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.match_finder));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(1, true);

		ObjPC = new FragmentCommunicatorExtented(this);

		// The same file and mode are used when the monthly credits are written back.
		settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);

		// Retrieving registration data from shared preferences.
		settings.getString("EMAIL", "invalid");
		// Each read falls back to a default when the key is missing: 0 for credits, console type,
		// badge and the two status flags, and "invalid" for text. A missing GC_ID therefore
		// reaches the gcid checks below as "invalid".
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		gamer_tag = settings.getString("GAMER_TAG", "invalid");
		club_name = settings.getString("CLUB_NAME", "invalid");
		credit = settings.getInt("USER_CREDITS", 0);
		gcid = settings.getString("GC_ID", "invalid");
		consoleType = settings.getInt("CONSOLE_TYPE", 0);
		match_result_status = settings.getInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);
		badgeId = settings.getInt("BADGE_ID", 0);
		secEmail = settings.getString("SECONDARY_EMAIL", "invalid");
		secEmailId = settings.getInt("SECONDARY_EMAIL_STATUS", 0);
		monthlyCreditStatus = settings.getInt("MONTHLY_CREDIT_STATUS", 0);

		System.out.println("***************-- " + gcid + " --**************");
		System.out.println("******match_result_status******"
				+ match_result_status);

		// Setting receiver
		receiver=new PushReceiver(new Handler());
		// RECEIVER_NOT_EXPORTED exists from API 33. Passing it stops other apps from delivering
		// "MyCustomIntent" to this receiver. Older releases use the two-argument form, which has
		// no such flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"),
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
		}
		 
		// The claim dialog appears while MONTHLY_CREDIT_STATUS is 1. A successful claim in
		// monthlyStatusDataReceived writes 0, so the claim is not offered again on the next view
		// creation.
		if(monthlyCreditStatus == 1){
			//Open MonthlyCreditDialog
			showMonthlyCreditDialog(consoleType, user_id, context);

		}
		
		//dialog show on email
		if (secEmailId == 1) {
			// This class never writes SECONDARY_EMAIL_STATUS, so this notice appears on each view
			// creation for as long as the stored value stays 1.
			infoDialog("Your Email changed.Please check email " + secEmail);
		}

		// Credit count shown in the badge
		setNotifCount(credit);

		// GC_ID "0" or "1": open the consoles screen
		if (gcid.equals(Const.NO_CONSOLE)) {
			// commit() only schedules the replacement, so the rest of this method still runs and
			// builds the finder view. The initial search below is skipped for SELECT_NEW_CONSOLE
			// but is still sent for NO_CONSOLE.
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
		} else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
		}

		// Opens the result screen that matches the match result status
		switch (match_result_status) {
		// Only the five listed status constants start another screen; any other stored value
		// leaves the finder in place. The three FirstTimeResultScreen cases differ only in the
		// MATCH_RESULT extra they pass.
		case Const.MATCH_RESULT_STATUS_1:
			// open Result Screen
			Intent intent11 = new Intent(context, ResultScreen.class);
			startActivity(intent11);
			break;

		case Const.MATCH_RESULT_STATUS_3:
			// open Image Upload Screen so upload screen shot
			Intent intent3 = new Intent(context, ImageUploadScreen.class);
			startActivity(intent3);
			break;

		case Const.MATCH_RESULT_STATUS_4:
			// First time Result Screen called
			Intent intent2 = new Intent(context, FirstTimeResultScreen.class);
			intent2.putExtra("MATCH_RESULT", Const.MATCH_RESULT_STATUS_4);
			startActivity(intent2);
			break;

		case Const.MATCH_RESULT_STATUS_5:
			// First time Result Screen called
			Intent intent22 = new Intent(context, FirstTimeResultScreen.class);
			intent22.putExtra("MATCH_RESULT", Const.MATCH_RESULT_STATUS_5);
			startActivity(intent22);
			break;

		case Const.MATCH_RESULT_STATUS_6:
			// First time Result Screen called
			Intent intent4 = new Intent(context, FirstTimeResultScreen.class);
			intent4.putExtra("MATCH_RESULT", Const.MATCH_RESULT_STATUS_6);
			startActivity(intent4);
			break;
		}
		msg_TextView = (TextView) rootView.findViewById(R.id.msg_textview);

		main_Relative = (RelativeLayout) rootView
				.findViewById(R.id.main_relative);

		coin_dropdown_LinearLayout = (LinearLayout) rootView
				.findViewById(R.id.coin_dropdown_linearlayout);

		//Assigning Buttons
		coin_range_1_Button = (Button) rootView
				.findViewById(R.id.coin_range_1_button);
		coin_range_2_Button = (Button) rootView
				.findViewById(R.id.coin_range_2_button);
		coin_range_3_Button = (Button) rootView
				.findViewById(R.id.coin_range_3_button);
		coin_range_4_Button = (Button) rootView
				.findViewById(R.id.coin_range_4_button);
		coin_range_5_Button = (Button) rootView
				.findViewById(R.id.coin_range_5_button);
		coin_range_6_Button = (Button) rootView
				.findViewById(R.id.coin_range_6_button);

		continent_dropdown_LinearLayout = (LinearLayout) rootView
				.findViewById(R.id.continent_dropdown_linearlayout);

		dymanic_LinearLayout = (LinearLayout) rootView
				.findViewById(R.id.dymanic_linearlayout);

		continent_1_Button = (Button) rootView
				.findViewById(R.id.continent_1_button);
		continent_2_Button = (Button) rootView
				.findViewById(R.id.continent_2_button);
		continent_3_Button = (Button) rootView
				.findViewById(R.id.continent_3_button);
		continent_4_Button = (Button) rootView
				.findViewById(R.id.continent_4_button);
		continent_5_Button = (Button) rootView
				.findViewById(R.id.continent_5_button);
		continent_6_Button = (Button) rootView
				.findViewById(R.id.continent_6_button);
		continent_7_Button = (Button) rootView
				.findViewById(R.id.continent_7_button);

		//Assigning Image buttons and Edit text for search bar

		console_Button = (ImageButton) rootView
				.findViewById(R.id.console_button);
		continent_Button = (ImageButton) rootView
				.findViewById(R.id.continent_button);
		coin_Button = (ImageButton) rootView.findViewById(R.id.coin_button);
		private_Button = (ImageButton) rootView
				.findViewById(R.id.private_button);

		search_EditText = (EditText) rootView
				.findViewById(R.id.search_edittext);

		console_TextView = (TextView) rootView
				.findViewById(R.id.console_textview);
		continent_TextView = (TextView) rootView
				.findViewById(R.id.continent_textview);
		coin_TextView = (TextView) rootView.findViewById(R.id.coin_textview);
		private_TextView = (TextView) rootView
				.findViewById(R.id.private_textview);

		//Watch created to search text in Search edit text
		search_EditText.addTextChangedListener(watch);
		// Console mode is the starting mode and has no dropdown. The hint that reopens a dropdown
		// therefore starts hidden, and the console label starts highlighted.
		msg_TextView.setVisibility(View.GONE);
		console_TextView.setBackgroundDrawable(getResources().getDrawable(
				R.color.transparent_white));

		// Initial search request
		FragmentCommunicator comm = new FragmentCommunicator(this);
		// Sent with the defaults: searchKey "1", searchType 1 and end_index 0, which is the first
		// console page.
		if (!gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			Utils.showProgressDialog(context);
			//Calling interface to get data
			comm.getfindMatchProcess(searchKey, searchType, consoleType,
					startIndex, end_index,user_id, context);
		}

		finder_listview = (ListView) rootView.findViewById(R.id.finderListView);

		// Built in code and kept hidden until finderDataReceived gets a successful page. Before
		// API 19 a footer had to be added before setAdapter, and the order here meets that.
		btnLoadMore = new Button(context);
		btnLoadMore.setText("Load More");
		btnLoadMore.setTextColor(Color.WHITE);
		btnLoadMore.setBackgroundDrawable(getResources().getDrawable(
				R.color.transparent_white));
		btnLoadMore.setVisibility(View.GONE);

		// Adding Load More button to listview at bottom
		finder_listview.addFooterView(btnLoadMore);

		// Repeats the current search without clearing the list. The only change from the previous
		// request is end_index, which now holds the id of the last match received, so in modes 1
		// to 3 the reply is appended below the existing rows.
		btnLoadMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("Load more clicked ");
				FragmentCommunicator comm = new FragmentCommunicator(
						MatchFinder.this);
				Utils.showProgressDialog(context);
				//Calling interface to get data
				comm.getfindMatchProcess(searchKey, searchType, consoleType,
						startIndex, end_index,user_id, context);
			}
		});

		//Creating Adapter with (context,layout,List<MatchVO> Array List)
		finderListAdapter = new FinderListAdapter(getActivity()
				.getApplicationContext(), R.layout.match_finder_list_row,
				finderlistitems);

		//SetAdapter to List View
		finder_listview.setAdapter(finderListAdapter);

		// Each tap toggles the row's details and installs a fresh click listener on that row's
		// join text. The join listener reads position_join when it is clicked, so it looks up the
		// match at the position tapped last.
		finder_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						TextView join_TextView = (TextView) view
								.findViewById(R.id.join_textview);

						position_join = position;
						join_TextView
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {

										// Joining needs credit at least equal to the match's coin
										// cost. With 1000 credits, a 1000-coin match goes on to a
										// dialog, while a 1500-coin match gets the purchase
										// message.
										int matchCoin = finderlistitems.get(
												position_join).getMatchCoin();
										if (credit >= matchCoin) {

											// In private mode the password must be checked first,
											// and MatchID is stored for
											// passwordStatusDataReceived. Other modes go straight
											// to the join confirmation.
											if (searchType == 4) {
												MatchID = finderlistitems
														.get(position_join)
														.getMatchId();
												// Resolves to the showJoinMatchPassword declared in
												// this anonymous class, which shadows the fragment
												// method of the same name. The fragment's version is
												// reached only from passwordStatusDataReceived.
												showJoinMatchPassword(MatchID);
											} else {

												int id = finderlistitems.get(
														position_join)
														.getMatchId();
												showJoinMatch(id);
											}

										} else if (credit <= finderlistitems
												.get(position_join)
												.getMatchCoin()) {
											infoDialog("inapp purchase required");
										}

										System.out
												.println("9***********************");
									}

									// Password prompt for private matches
									private void showJoinMatchPassword(int matchID) {

										LayoutInflater li = LayoutInflater
												.from(context);
										View joinDialogView = li.inflate(
												R.layout.custom_password_dialog,
												null);
										final AlertDialog joinDialog = new AlertDialog.Builder(
												context).create();
										joinDialog.setView(joinDialogView);
										// Not cancelable, so the back key does not close it; only
										// the yes and no buttons below do.
										joinDialog.setCancelable(false);

										final EditText edittext_password = (EditText) joinDialogView
												.findViewById(R.id.edittext_password);
										
										ImageButton info1_imagebutton = (ImageButton) joinDialogView
												.findViewById(R.id.info1_imagebutton);

										info1_imagebutton
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														Utils.displayPopupWindow(
																v,
																"enter the match password",context);

													}
												});
										
										// Copied into a final local so the yes listener can
										// capture it.
										final int matchId = matchID;
									
										joinDialogView
												.findViewById(R.id.btn_yes)
												.setOnClickListener(
														new OnClickListener() {

															@Override
															public void onClick(
																	View view) {
																// The progress dialog shown here is hidden by
																// passwordStatusDataReceived or
																// passwordStatusReceivedError.
																Utils.showProgressDialog(context);
																
																ObjPC.passwordMatch(
																		context,
																		user_id,
																		matchId,
																		edittext_password
																				.getText()
																				.toString());

																joinDialog
																		.dismiss();

															}
														});

										joinDialogView.findViewById(
												R.id.btn_no)
												.setOnClickListener(
														new OnClickListener() {

															@Override
															public void onClick(
																	View view) {
																joinDialog
																		.dismiss();
															}
														});
										joinDialog.show();

									}

									// Join confirmation for matches found in modes 1 to 3. Yes
									// sends joinMatch with the stored gamer tag and club name and
									// closes the dialog without waiting for the reply.
									private void showJoinMatch(int matchid) {

										LayoutInflater li = LayoutInflater
												.from(context);
										View joinDialogView = li.inflate(
												R.layout.custom_join_dialog,
												null);
										final AlertDialog joinDialog = new AlertDialog.Builder(
												context).create();
										joinDialog.setView(joinDialogView);
										joinDialog.setCancelable(false);

										final int match_id = matchid;

										joinDialogView
												.findViewById(R.id.btn_yes)
												.setOnClickListener(
														new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																// A new communicator is built for each join, with
																// this fragment and user_id, so the join reply comes
																// back to this fragment's callbacks.
																FragmentCommunicator joinObj = new FragmentCommunicator(
																		MatchFinder.this,user_id);
																Utils.showProgressDialog(context);
																joinObj.joinMatch(
																		context,
																		user_id,
																		match_id,
																		gamer_tag,
																		club_name);

																joinDialog
																		.dismiss();

															}
														});

										joinDialogView.findViewById(
												R.id.btn_no)
												.setOnClickListener(
														new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																joinDialog
																		.dismiss();

															}
														});
										joinDialog.show();

									}

									// Shadows the fragment's infoDialog inside this listener, as
									// showJoinMatchPassword does. Both versions write the same
									// mydialog and myListener fields, so any listener hides the
									// most recently built dialog.
									protected void infoDialog(String text) {

										myListener = new InfoDialog.infoOnClickListener() {
											public void onButtonClick() {

												// close dialog
												mydialog.hide();
											}
										};
										//Opening an InfoDialog
										mydialog = new InfoDialog(context,
												myListener, text);
										mydialog.show();
										mydialog.getWindow()
												.setBackgroundDrawable(
														new ColorDrawable(Color.TRANSPARENT));
										mydialog.setCancelable(false);

									}

								});

						// isShown is false while the panel or any ancestor is hidden, so the first
						// tap on a collapsed row shows the details and the next tap hides them.
						RelativeLayout details_RelativeLayout = (RelativeLayout) view
								.findViewById(R.id.details_relativelayout);
						if (details_RelativeLayout.isShown()) {
							details_RelativeLayout.setVisibility(View.GONE);
						} else {
							details_RelativeLayout.setVisibility(View.VISIBLE);
						}
					}

				});

		msg_TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the hint reopens the dropdown for the current mode: coin ranges in mode
				// 3, continents in mode 2. In modes 1 and 4 it does nothing, and the hint is
				// hidden in those modes anyway.
				if (searchType == 3) {
					coindropdownWindowOpenHandler();
				}
				if (searchType == 2) {
					continentdropdownWindowOpenHandler();
				}
			}
		});

		coin_range_1_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each coin range button follows the same order. It shows progress, sets mode 3
				// with a "min-max" key, collapses the dropdown, empties the list and resets
				// end_index so the request asks for a first page. It then highlights only the coin
				// tab, hides the empty panel and sends. The six ranges chain end to end, from
				// 1-1000 up to 150000-300000.
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "1-1000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		coin_range_2_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "1000-15000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		coin_range_3_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "15000-25000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		coin_range_4_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "25000-75000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		coin_range_5_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "75000-150000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});
		coin_range_6_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 3;
				searchKey = "150000-300000";
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_1_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Continent buttons repeat the coin pattern with mode 2, send the continent name
				// as the key and highlight the continent tab instead.
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "Asia";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_2_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "Africa";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_3_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "North america";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_4_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "South america";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();

			}
		});

		continent_5_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "Antarctica";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_6_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "Europe";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}
		});

		continent_7_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.showProgressDialog(context);
				searchType = 2;
				searchKey = "Australia";
				continentdropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();
			}

		});

		console_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the three data tabs prevents overlapping searches until the reply
				// enables them again. The keyboard is hidden because the search field is hidden a
				// few lines below.
				console_Button.setEnabled(false);
				continent_Button.setEnabled(false);
				coin_Button.setEnabled(false);

				Utils.showProgressDialog(context);

				InputMethodManager inputManager = (InputMethodManager) context
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				// Console mode closes both dropdowns and hides the hint and the search field, then
				// searches with the default key "1".
				continentdropdownWindowCloseHandler();
				coindropdownWindowCloseHandler();
				msg_TextView.setVisibility(View.GONE);
				search_EditText.setVisibility(View.GONE);

				searchType = 1;
				searchKey = "1";
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();

			}
		});

		continent_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				console_Button.setEnabled(false);
				continent_Button.setEnabled(false);
				coin_Button.setEnabled(false);

				Utils.showProgressDialog(context);

				InputMethodManager inputManager = (InputMethodManager) context
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				// Only the coin dropdown is closed here. The continent dropdown keeps its state
				// and can be opened through the hint, which is now visible. The first request uses
				// "Asia" before any continent is picked.
				coindropdownWindowCloseHandler();
				msg_TextView.setVisibility(View.VISIBLE);
				search_EditText.setVisibility(View.GONE);
				searchKey = "Asia";
				searchType = 2;
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();

			}
		});

		coin_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				console_Button.setEnabled(false);
				continent_Button.setEnabled(false);
				coin_Button.setEnabled(false);

				Utils.showProgressDialog(context);

				InputMethodManager inputManager = (InputMethodManager) context
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				continentdropdownWindowCloseHandler();
				msg_TextView.setVisibility(View.VISIBLE);
				search_EditText.setVisibility(View.GONE);
				searchType = 3;
				// 1-300000 spans all six coin range buttons, from the bottom of 1-1000 to the top
				// of 150000-300000, so the tab first lists every range together.
				searchKey = "1-300000";
				finderlistitems.clear();
				end_index = 0;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_white));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				noItemTextView();
				findServiceCaller();

			}
		});

		// Private mode sends no request itself and shows no progress dialog. setText("") fires the
		// watcher, whose afterTextChanged empties the list with a zero-length key, so nothing is
		// sent until five characters are typed.
		private_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				continentdropdownWindowCloseHandler();
				coindropdownWindowCloseHandler();
				finderlistitems.clear();
				end_index = 0;
				msg_TextView.setVisibility(View.GONE);
				search_EditText.setText("");
				search_EditText.setVisibility(View.VISIBLE);
				searchType = 4;
				console_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				continent_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_black));
				coin_TextView.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent_black));
				private_TextView.setBackgroundDrawable(getResources()
						.getDrawable(R.color.transparent_white));
				noItemTextView();

			}
		});

		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {

				// close dialog
				mydialog.hide();
			}
		};
		
		new CreditDetails(context,consoleType,user_id);

		return rootView;
	}

	/**
	 * Only hides the empty-results panel; finderDataReceived is the only place that shows it
	 * again.
	 */
	protected void noItemTextView() {
		if (dymanic_LinearLayout.isShown()) {
			dymanic_LinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Offers the monthly credit claim. The dialog is not cancelable and only btn_yes gets a
	 * listener here, so in this class it closes only through the claim. The parameters are final
	 * so the click listener can capture them.
	 */
	private void showMonthlyCreditDialog(final int consoleType, final int user_id, final Context context) {
		LayoutInflater li = LayoutInflater.from(context);
		View monthlyCreditDialogView = li.inflate(
				R.layout.custom_monthly_credit_dialog, null);
		final AlertDialog monthlyCreditDialog = new AlertDialog.Builder(context)
				.create();
		monthlyCreditDialog.setView(monthlyCreditDialogView);
		monthlyCreditDialog.setCancelable(false);

		monthlyCreditDialogView.findViewById(R.id.btn_yes).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {

						Utils.showProgressDialog(context);
						// The reply goes to monthlyStatusDataReceived or
						// monthlyStatusDataReceivedError, and both hide this progress dialog.
						ObjPC.monthlyCredit(consoleType, user_id,context);
						monthlyCreditDialog.dismiss();

					}
				});

		monthlyCreditDialog.show();

	}

	/**
	 * Sends whatever search the fields currently describe. It shows no progress dialog itself, so
	 * callers that want one call Utils.showProgressDialog first.
	 */
	protected void findServiceCaller() {
		FragmentCommunicator comm = new FragmentCommunicator(this);
		//Calling interface to get data
		comm.getfindMatchProcess(searchKey, searchType, consoleType, startIndex,
				end_index,user_id, context);
	}

	/**
	 * Sends the same request as findServiceCaller and is used only by the text watcher, which
	 * shows no progress dialog before calling.
	 */
	protected void privatefindServiceCaller() {
		FragmentCommunicator comm = new FragmentCommunicator(this);
		//Calling interface to get data
		comm.getfindMatchProcess(searchKey, searchType, consoleType, startIndex,
				end_index,user_id, context);
	}

	/**
	 * Collapses the continent list from the bottom up: button 6 at once, then buttons 5, 4, 3, 2
	 * and 1 at 100 ms steps, and the container at 600 ms. Each Handler is created on the UI thread
	 * and posts to its looper. Posted steps are not cancelled, so opening within 600 ms of a close
	 * lets the remaining hides run after the shows.
	 */
	protected void continentdropdownWindowCloseHandler() {

		continent_6_Button.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_5_Button.setVisibility(View.GONE);
			}
		}, 100);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_4_Button.setVisibility(View.GONE);
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_3_Button.setVisibility(View.GONE);
			}
		}, 300);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_2_Button.setVisibility(View.GONE);
			}
		}, 400);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_1_Button.setVisibility(View.GONE);
			}
		}, 500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_dropdown_LinearLayout.setVisibility(View.GONE);

			}
		}, 600);

	}

	/**
	 * Opens in the reverse order: the container at once, then buttons 1 to 6 at 100, 200 and so on
	 * up to 600 ms.
	 */
	protected void continentdropdownWindowOpenHandler() {

		continent_dropdown_LinearLayout.setVisibility(View.VISIBLE);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_1_Button.setVisibility(View.VISIBLE);
			}
		}, 100);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_2_Button.setVisibility(View.VISIBLE);
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_3_Button.setVisibility(View.VISIBLE);
			}
		}, 300);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_4_Button.setVisibility(View.VISIBLE);
			}
		}, 400);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_5_Button.setVisibility(View.VISIBLE);
			}
		}, 500);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				continent_6_Button.setVisibility(View.VISIBLE);
			}
		}, 600);

	}

	/**
	 * Collapses the six coin ranges the same way from the bottom up: range 6 at once, range 1 at
	 * 500 ms and the container at 600 ms.
	 */
	protected void coindropdownWindowCloseHandler() {
		coin_range_6_Button.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_5_Button.setVisibility(View.GONE);
			}
		}, 100);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_4_Button.setVisibility(View.GONE);
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_3_Button.setVisibility(View.GONE);
			}
		}, 300);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_2_Button.setVisibility(View.GONE);
			}
		}, 400);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_1_Button.setVisibility(View.GONE);
			}
		}, 500);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_dropdown_LinearLayout.setVisibility(View.GONE);
			}
		}, 600);

	}

	/**
	 * Shows the container first, then ranges 1 to 6 at 100 ms steps, so the list unfolds from the
	 * top down.
	 */
	protected void coindropdownWindowOpenHandler() {
		coin_dropdown_LinearLayout.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_1_Button.setVisibility(View.VISIBLE);
			}
		}, 100);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_2_Button.setVisibility(View.VISIBLE);
			}
		}, 200);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_3_Button.setVisibility(View.VISIBLE);
			}
		}, 300);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_4_Button.setVisibility(View.VISIBLE);
			}
		}, 400);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_5_Button.setVisibility(View.VISIBLE);
			}
		}, 500);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				coin_range_6_Button.setVisibility(View.VISIBLE);
			}
		}, 600);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.main, menu);
		// notifCount is the button inside the badge item's action view, not the menu item itself.
		notifCount = (Button) menu.findItem(R.id.badge).getActionView()
				.findViewById(R.id.notif_count);

		// mNotifCount is set from the stored credits in onCreateView. setNotifCount does not touch
		// the view, so a later change, such as the claimed monthly credit, also sets this text.
		notifCount.setText(String.valueOf(mNotifCount));
		// Tapping the credit count opens the in-app product list.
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
	 * Set notification number in badge.
	 * 
	 * @param count
	 */
	private void setNotifCount(int count) {
		// Only stores the value; the badge text is written in onCreateOptionsMenu and in
		// monthlyStatusDataReceived.
		mNotifCount = count;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The badge item is consumed here because its button has its own click listener. Returning
		// false for other items lets normal menu handling continue.
		case R.id.badge:
			return true;
		default:
			return false;
		}
	}

	@Override
	public void finderDataReceived(Finder finderobj) {

		// Enables the three tabs that were disabled before the request. This happens first, so
		// they come back whatever the reply's status.
		if (!continent_Button.isEnabled()) {
			continent_Button.setEnabled(true);
		}
		if (!coin_Button.isEnabled()) {
			coin_Button.setEnabled(true);
		}
		if (!console_Button.isEnabled()) {
			console_Button.setEnabled(true);
		}
		// Status "0": Load More is shown, and every match in the reply is copied into a new
		// MatchVO and appended.
		if (finderobj.getResult().getStc().equals("0")) {
			btnLoadMore.setVisibility(View.VISIBLE);

			// Declaring variables
			String creatorClubName;
			String continent;
			String matchDesc;
			int matchId, matchCoin, creatorUserId, userWonMatch, userDrawMatch, userLostMatch, userBadgeId;
			String creatorGcTag;

			for (int i = 0; i < finderobj.getMatchVO().size(); i++) {
				// Getting values
				creatorClubName = finderobj.getMatchVO().get(i)
						.getCreatorClubName();
				continent = finderobj.getMatchVO().get(i).getContinent();
				matchDesc = finderobj.getMatchVO().get(i).getMatchDesc();
				matchId = finderobj.getMatchVO().get(i).getMatchId();
				matchCoin = finderobj.getMatchVO().get(i).getMatchCoin();
				creatorUserId = finderobj.getMatchVO().get(i).getCreatorUserId();
				creatorGcTag = finderobj.getMatchVO().get(i).getCreatorGcTag();
				userWonMatch = finderobj.getMatchVO().get(i).getUserWonMatch();
				userDrawMatch = finderobj.getMatchVO().get(i).getUserDrawMatch();
				userBadgeId = finderobj.getMatchVO().get(i).getUserBadgeId();
				userLostMatch = finderobj.getMatchVO().get(i).getUserLostMatch();

				// In private mode the list is cleared before each add, so only the reply's last
				// match remains; a reply with three matches leaves one row.
				if (searchType == 4) {
					finderlistitems.clear();
				}
				MatchVO match = new MatchVO(creatorClubName, continent,
						matchDesc, matchId, matchCoin, creatorUserId,
						creatorGcTag, userWonMatch, userDrawMatch, userBadgeId,
						userLostMatch);
				// adding values to arraylist
				finderlistitems.add(match);
				// end_index ends as the id of the reply's last match. For example, ids 40, 37 and
				// 35 leave 35, which the next Load More sends.
				end_index = finderobj.getMatchVO().get(i).getMatchId();
			}
			Utils.hideProgressDialog();

		} else if (finderobj.getResult().getStc().equals("1")) {
			// Status "1": if rows are already listed, Load More stays visible; if none are, the
			// empty panel shows and Load More is hidden. Any other status only hides the progress
			// dialog.
			if (finderlistitems.size() > 0) {
				btnLoadMore.setVisibility(View.VISIBLE);
			} else if (finderlistitems.size() <= 0) {
				dymanic_LinearLayout.setVisibility(View.VISIBLE);
				btnLoadMore.setVisibility(View.GONE);
			}
			Utils.hideProgressDialog();

		} else {
			Utils.hideProgressDialog();
		}
		System.out.println("finderDataReceived data count : "
				+ finderlistitems.size());
		// Called after every reply, so the list also redraws after clears that happened before the
		// request.
		finderListAdapter.notifyDataSetChanged();
	}

	@Override
	public void finderReceivedError(String msg) {

		// Errors enable the tabs the same way a reply does, so a failed search cannot leave them
		// disabled.
		if (!continent_Button.isEnabled()) {
			continent_Button.setEnabled(true);
		}
		if (!coin_Button.isEnabled()) {
			coin_Button.setEnabled(true);
		}
		if (!console_Button.isEnabled()) {
			console_Button.setEnabled(true);
		}
		Utils.hideProgressDialog();

		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	@Override
	public void commonstatusDataReceived(CommonStatus commonstatusobj) {
		// Both status values show the reply's std text in an info dialog; any other status only
		// hides the progress dialog.
		Utils.hideProgressDialog();
		if (commonstatusobj.getStc().equals("0")) {
			infoDialog(commonstatusobj.getStd());
		} else if (commonstatusobj.getStc().equals("1")) {
			infoDialog(commonstatusobj.getStd());
		}
	}


	private void infoDialog(String std) {

		// Builds a non-cancelable InfoDialog on a transparent window; its button hides the dialog
		// held in mydialog when clicked.
		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {
				mydialog.hide();
			}
		};//Opening a InfoDialog
		mydialog = new InfoDialog(context, myListener,std);
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mydialog.setCancelable(false);
		
	}

	@Override
	public void commonstatusReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	@Override
	public void passwordStatusDataReceived(CommonStatus commonobj) {
		Utils.hideProgressDialog();

		// Status "0" moves on to the join confirmation for MatchID, which was set before the
		// password prompt opened. Status "1" shows the reply's text instead.
		if (commonobj.getStc().equals("0")) {
			showJoinMatchPassword(MatchID);

		} else if (commonobj.getStc().equals("1")) {

			infoDialog(commonobj.getStd());
		}

	}

	/**
	 * Despite its name, this inflates custom_join_dialog and asks for no password. It is the
	 * confirmation step after the password reply and sends joinMatch with matchID when confirmed.
	 */
	private void showJoinMatchPassword(final int matchID) {

		LayoutInflater li = LayoutInflater.from(context);
		View joinDialogView = li.inflate(R.layout.custom_join_dialog, null);
		final AlertDialog joinDialog = new AlertDialog.Builder(context).create();
		joinDialog.setView(joinDialogView);
		joinDialog.setCancelable(false);

		joinDialogView.findViewById(R.id.btn_yes).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						FragmentCommunicator joinObj = new FragmentCommunicator(
								MatchFinder.this,user_id);
						Utils.showProgressDialog(context);
						joinObj.joinMatch(context, user_id, matchID, gamer_tag,
								club_name);

						joinDialog.dismiss();

					}
				});

		joinDialogView.findViewById(R.id.btn_no).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						joinDialog.dismiss();

					}
				});
		joinDialog.show();

	}

	@Override
	public void passwordStatusReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	@Override
	public void monthlyStatusDataReceived(MonthlyCreditResponse monthlyStatusobj) {
		Utils.hideProgressDialog();
		// On status "0" the new total is written to USER_CREDITS and the claim flag is reset to 0,
		// then copied into credit and the badge. For example, a reply credit of 250 lets joins of
		// up to 250 coins pass the credit check. commit writes synchronously, so the stored values
		// are in place before this method returns.
		if (monthlyStatusobj.getResult().getStc().equals("0")) {
			// store the updated credits locally
			SharedPreferences login_settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);
			SharedPreferences.Editor editor = login_settings.edit();
			editor.putInt("USER_CREDITS", monthlyStatusobj.getCreditsDTO().getCredit());
			editor.putInt("MONTHLY_CREDIT_STATUS", 0);
			editor.commit();
			credit = monthlyStatusobj.getCreditsDTO().getCredit();
			setNotifCount(credit);
			notifCount.setText(String.valueOf(credit));
			infoDialog(monthlyStatusobj.getResult().getStd());
		} else if (monthlyStatusobj.getResult().getStc().equals("1")) {
			infoDialog(monthlyStatusobj.getResult().getStd());
		}
	}

	@Override
	public void monthlyStatusDataReceivedError(String msg) {
		Utils.hideProgressDialog();
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	/**
	 * Inner, non-static receiver, so it can read and set the fragment's notiTemp and
	 * mGetImageDialog and call getView.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		// Constructor
		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			System.out.println("============14=============");
			Bundle extras = intent.getExtras();
			// A broadcast without extras has no notifyId to compare, so it is ignored.
			if (extras == null) {
				return;
			}
			// Skips a broadcast whose notifyId equals the last one handled, so two broadcasts with
			// the same id show one dialog. When notifyId is missing, equals(null) is false and
			// String.valueOf stores "null", so such broadcasts are never skipped by this check.
			if(!notiTemp.equals(extras.getString("notifyId"))){
				notiTemp=String.valueOf(extras.getString("notifyId"));

				// Defaults to an empty string because a switch on a null String throws
				// NullPointerException; with "" the switch falls through to default.
				String pushType = extras.getString("pushType", "");

				String pushTitle = extras.getString("pushTitle");

				String alertMsg = extras.getString("alertMsg");

				String notifyId = extras.getString("notifyId");

				String badgeNumber = extras.getString("badgeNumber");

				String notifyCount = extras.getString("notifyCount");

				System.out.println("============Push=============");
				System.out.println(extras.getString("pushType")+extras.getString("pushTitle")+extras.getString("alertMsg")+extras.getString("notifyId")+extras.getString("badgeNumber"));

				// The fragment and its arguments are prepared for each new push but are only used
				// if the dialog's OK button is pressed.
				Fragment mFragment = new Notification();
				Bundle bundle = new Bundle();
				bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);

				// Only one notification dialog at a time, and only while the view exists
				View viewer = getView();
				if (viewer != null) {
					if(mGetImageDialog==null){
						showNotificationDialog(viewer,mFragment,bundle);
					}
				}

				// Each push type is only logged; the dialog above is the same for every type.
				switch (pushType) {
				case "1":
					System.out.println("********PUSH_MESSAGE_TYPE_1**********");
					break;
				case "2":
					System.out.println("********PUSH_MESSAGE_TYPE_2**********");
					break;
				case "3":
					System.out.println("********PUSH_MESSAGE_TYPE_3**********");
					break;
				case "4":
					System.out.println("********PUSH_MESSAGE_TYPE_4**********");
					break;
				case "5":
					System.out.println("********PUSH_MESSAGE_TYPE_5**********");
					break;
				case "6":
					System.out.println("********PUSH_MESSAGE_TYPE_6**********");
					break;
				case "7":
					System.out.println("============91=============");
					break;

				default:
					break;
				}

				System.out.println("notiTemp****inside"+notiTemp);
			}
		}
	}

	/**
	 * Builds the full-screen notification dialog and stores it in mGetImageDialog before showing
	 * it, so the receiver treats it as open. OK swaps the container to the given fragment, and
	 * Cancel only closes the dialog.
	 */
	public void showNotificationDialog(View viewer,Fragment mFragment, Bundle bundle) {
		
		mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);

		// to make the dialog full screen
		LayoutParams params = new LayoutParams();
		Window window = mGetImageDialog.getWindow();
		// Copies the window's current attributes before widening, so the gravity set above and the
		// theme's settings are kept and only the width and height change.
		params.copyFrom(window.getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;

		window.setAttributes(params);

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
		
		ok_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dismissing first triggers the dismiss listener below, which clears
				// mGetImageDialog, before the Notification fragment replaces this one.
				mGetImageDialog.dismiss();
				// setArguments must be called before the fragment is added. The fragment is
				// created anew for each push and is added only here.
				mFragment.setArguments(bundle);
				getFragmentManager()
						.beginTransaction()
						.replace(R.id.frame_container, mFragment)
						.commit();
			}
		});

		cancel_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				mGetImageDialog.dismiss();
				mGetImageDialog=null;
				
			}
		});
		// However the dialog closes, OK, Cancel or the back key, the field is cleared so the next
		// push can show its dialog.
		mGetImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The identity check stops a late dismissal of an earlier dialog from clearing the
				// field after a newer dialog has been stored in it.
				if (dialog == mGetImageDialog) {
					mGetImageDialog=null;
				}
			}
		});
		
		
		mGetImageDialog.show();
		
	}
	
	}

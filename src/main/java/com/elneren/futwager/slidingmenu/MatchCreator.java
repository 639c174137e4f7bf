/*
 * Builds and submits a match-creation form. It reads the user's id, console id, credits, console
 * type, club name and gamer tag from the "configurationlogin" preferences, fills the fields,
 * fetches country and continent over Volley, and checks the form when the add button is pressed.
 * If the club name equals the saved one, the form goes straight to comm.getCreateMatchProcess; a
 * changed name first asks whether to rename the club through comm.changeClubname. Replies arrive
 * through the MatchCreatorWebServiceInterface callbacks, which hide the progress dialog, re-enable
 * the add button and show the server's text. A PushReceiver registered for the view's lifetime
 * offers to open the notifications screen.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elneren.futwager.InappProductList;
import com.elneren.futwager.R;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.credit.CreditDetails;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.MatchCreatorWebServiceInterface;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.Console;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.InfoDialog.infoOnClickListener;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself to comm and implements the web-service callbacks below; it is also
 * the item listener of k_spinner, whose choice refills number_spinner.
 */
public class MatchCreator extends Fragment implements
		MatchCreatorWebServiceInterface, OnItemSelectedListener {

	Button add_Button, notifCount;
	Spinner k_spinner, number_spinner;
	EditText console_EditText, match_des_EditText,
			continent_EditText, match_pswd_EditText, club_name_EditText;
	TextView match_desc_error_TextView, amt_coin_error_TextView,
			continent_error_TextView, match_pswd_error_TextView,
			club_name_error_TextView, switch_error_TextView;
	ImageButton info0_imagebutton, info1_ImageButton,
			info2_ImageButton, info3_ImageButton, infoswitch_imagebutton,
			info4_ImageButton, info5_ImageButton;
	private Switch private_Switch;
	RelativeLayout layout_4_RelativeLayout;
	FragmentCommunicator comm;
	Context context;
	String country_name, gcid;
	/**
	 * amt is the stake, the number_spinner value times 1000; credits is the balance read from
	 * preferences when the view is built and is the upper bound amt is checked against.
	 */
	int consoleType, amt, user_id, credits;
	String gamerTag;

	/**
	 * matchType holds either Const.MATCH_TYPE_PRIVATE or Const.MATCH_TYPE_NOT_PRIVATE; the add
	 * button and clubChangeValidation branch on it, and it is sent with the create request.
	 */
	String matchDes = null, continent, password = null, clubName = null,
			matchType = null;
	public final static String PREFS_LOGIN = "configurationlogin";
	int prefMode = Context.MODE_PRIVATE;
	/**
	 * notiTemp keeps the notifyId of the last push handled, starting at "0", so PushReceiver can
	 * drop a repeated broadcast carrying the same id.
	 */
	String club_name, notiTemp = "0";
	/**
	 * 2 while the private switch is on, 1 while it is off.
	 */
	int privateMatchChecker = 1;
	private Handler customHandler = new Handler();
	public infoOnClickListener myListener;
	InfoDialog mydialog;
	/**
	 * mGetImageDialog is non-null while a notification dialog is open and after its OK button;
	 * PushReceiver opens a new dialog only when it is null.
	 */
	Dialog mGetImageDialog;
	/**
	 * The number shown on the action-bar badge; onCreateView sets it to the stored credits.
	 */
	int mNotifCount = 0;
	/**
	 * Registered on the context in onCreateView and unregistered in onDestroyView, so those two
	 * calls must stay paired.
	 */
	private PushReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the credit badge never appears.
		setHasOptionsMenu(true);

	}

	/**
	 * Repeats the title and drawer-row-2 setup from onCreateView, so both match this screen every
	 * time the fragment comes back to the front.
	 */
	@Override
	public void onResume() {
		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.match_creator));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(2, true);
		super.onResume();
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_matchcreator2,
				container, false);
		// The context comes from the container, so the fragment must be placed in a parent view;
		// every later dialog, request and preference read uses it.
		context = container.getContext();
		// Starts the location request at once; until it answers, the continent field holds
		// whatever the layout gives it and country_name is null.
		getLocation(context);
		((MainActivity) getActivity()).setActionBarTitle(getResources()
				.getString(R.string.match_creator));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(2, true);
		SharedPreferences sharedpreferences = context.getSharedPreferences(PREFS_LOGIN,
				prefMode);
		sharedpreferences.getString("EMAIL", "invalid");
		// Missing keys fall back to Const.DEFAULT_USERID, "invalid" for the console id and gamer
		// tag, 0 credits, console type -1 (which setConsole ignores) and a null club name.
		user_id = sharedpreferences.getInt("USER_ID", Const.DEFAULT_USERID);
		gcid = sharedpreferences.getString("GC_ID", "invalid");
		credits = sharedpreferences.getInt("USER_CREDITS", 0);
		consoleType = sharedpreferences.getInt("CONSOLE_TYPE", -1);
		club_name = sharedpreferences.getString("CLUB_NAME", null);
		gamerTag = sharedpreferences.getString("GAMER_TAG", "invalid");
		// comm receives this fragment; the create-match and club callbacks further down handle its
		// results.
		comm = new FragmentCommunicator(this);
		// Starts as not private; afterwards only the switch listener changes it.
		matchType = Const.MATCH_TYPE_NOT_PRIVATE;

		System.out.println("********" + credits + "***************");
		// onCreateOptionsMenu reads mNotifCount when it builds the badge, so the credit count
		// shown is the one stored at this point.
		setNotifCount(credits);
		// The receiver listens for broadcasts with the "MyCustomIntent" action until onDestroyView
		// removes it.
		receiver = new PushReceiver(new Handler());
		context.registerReceiver(receiver, new IntentFilter(
				"MyCustomIntent"));

		// The converted value is only printed; amt is computed separately from number_spinner.
		String k_credits = Utils.kConverter(3900);
		System.out.println("***************-- " + k_credits + " --**************");
		System.out.println("***************-- " + gcid + " --**************");
		// With either console id marker, the frame is handed to MyConsoles; the rest of this
		// method still runs and builds the view being replaced.
		if (gcid.equals(Const.NO_CONSOLE)) {
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
		} else if (gcid.equals(Const.SELECT_NEW_CONSOLE)) {
			Fragment mFragment = new MyConsoles();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();
		}

		layout_4_RelativeLayout = (RelativeLayout) rootView
				.findViewById(R.id.layout_4);

		console_EditText = (EditText) rootView.findViewById(R.id.console_edittext);
		match_des_EditText = (EditText) rootView.findViewById(R.id.match_des_edittext);
		continent_EditText = (EditText) rootView.findViewById(R.id.continent_edittext);
		match_pswd_EditText = (EditText) rootView.findViewById(R.id.match_pswd_edittext);
		club_name_EditText = (EditText) rootView.findViewById(R.id.club_name_edittext);
		k_spinner = (Spinner) rootView.findViewById(R.id.k_spinner);
		number_spinner = (Spinner) rootView.findViewById(R.id.number_spinner);
		match_desc_error_TextView = (TextView) rootView
				.findViewById(R.id.match_desc_error_textview);
		amt_coin_error_TextView = (TextView) rootView
				.findViewById(R.id.amt_coin_error_textview);
		continent_error_TextView = (TextView) rootView
				.findViewById(R.id.continent_error_textview);
		match_pswd_error_TextView = (TextView) rootView
				.findViewById(R.id.match_pswd_error_textview);
		club_name_error_TextView = (TextView) rootView
				.findViewById(R.id.club_name_error_textview);
		switch_error_TextView = (TextView) rootView
				.findViewById(R.id.switch_error_textview);
		info0_imagebutton = (ImageButton) rootView.findViewById(R.id.info0_imagebutton);
		info1_ImageButton = (ImageButton) rootView.findViewById(R.id.info1_imagebutton);
		info2_ImageButton = (ImageButton) rootView.findViewById(R.id.info2_imagebutton);
		info3_ImageButton = (ImageButton) rootView.findViewById(R.id.info3_imagebutton);
		infoswitch_imagebutton = (ImageButton) rootView
				.findViewById(R.id.infoswitch_imagebutton);
		info4_ImageButton = (ImageButton) rootView.findViewById(R.id.info4_imagebutton);
		info5_ImageButton = (ImageButton) rootView.findViewById(R.id.info5_imagebutton);
		private_Switch = (Switch) rootView.findViewById(R.id.private_switch);
		// GONE rather than INVISIBLE collapses layout_4 and the switch error when the switch is
		// off, so they take no space; the password error is hidden too so a stale error does not
		// come back when the switch is turned on again.
		private_Switch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						if (isChecked) {
							privateMatchChecker = 2;
							layout_4_RelativeLayout.setVisibility(View.VISIBLE);
							switch_error_TextView.setVisibility(View.INVISIBLE);
							matchType = Const.MATCH_TYPE_PRIVATE;
							System.out
									.println("*************private_Switch ON**********");
						} else if (!isChecked) {
							privateMatchChecker = 1;
							layout_4_RelativeLayout.setVisibility(View.GONE);
							switch_error_TextView.setVisibility(View.GONE);
							match_pswd_error_TextView
									.setVisibility(View.INVISIBLE);
							matchType = Const.MATCH_TYPE_NOT_PRIVATE;
							System.out
									.println("*************private_Switch OFF**********");
						}
					}
				});

		// The add button compares this field with club_name to decide whether a rename is offered.
		club_name_EditText.setText(club_name);
		// Shows the console label for the stored type.
		setConsole(consoleType);

		// number_spinner gets its items only from onItemSelected, so it has an adapter only after
		// k_spinner reports a selection.
		k_spinner.setOnItemSelectedListener(this);
		add_Button = (Button) rootView.findViewById(R.id.add_button);

		// Tapping the field requests the location again; when the reply arrives it overwrites any
		// typed continent.
		continent_EditText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getLocation(context);

			}
		});

		add_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Disabled at once so repeated taps can't send two requests; each branch that
				// stops without a request turns it back on, and the reply callbacks re-enable it
				// after the server answers.
				add_Button.setClickable(false); // make button unclickable
				matchDes = match_des_EditText.getText().toString();
				// The number spinner lists thousands, so a selection of "25" gives amt = 25 * 1000
				// = 25000.
				amt = Integer.parseInt(number_spinner.getSelectedItem()
						.toString()) * 1000;
				password = match_pswd_EditText.getText().toString();
				clubName = club_name_EditText.getText().toString();
				continent = continent_EditText.getText().toString();
				// An unchanged club name goes straight to fieldValidation. A changed one goes to
				// clubChangeValidation and its rename dialog, and so does any text when no club
				// name was saved, because equals against a null club_name is false.
				if (clubName.equals(club_name)) {
					// A private match needs a non-empty password before the other fields are
					// checked; without one, only the password error shows and the button is
					// re-enabled.
					if (matchType.equals(Const.MATCH_TYPE_PRIVATE)) {
						if (password.length() > 0) {
							fieldValidation(continent, matchDes, amt, password,
									clubName);
						} else {
							match_pswd_error_TextView
									.setVisibility(View.VISIBLE);
							add_Button.setClickable(true);
						}
					} else if (matchType.equals(Const.MATCH_TYPE_NOT_PRIVATE)) {
						fieldValidation(continent, matchDes, amt, password,
								clubName);
					}
				} else if (!clubName.equals(club_name)) {
					clubChangeValidation(continent, matchDes, amt, password,
							clubName);
				}

			}
		});

		// Each info button shows its own help string in a popup anchored to the tapped button.
		info0_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_console), context);
			}
		});
		info1_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.match_des_info), context);

			}
		});
		info2_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.amt_crediits_info), context);
			}
		});
		info3_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.continent_info), context);
			}
		});
		infoswitch_imagebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.lbl_switch), context);
			}
		});
		info4_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.match_pswd__info), context);
			}
		});
		info5_ImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,
						getString(R.string.club_name__info), context);
			}
		});
		new CreditDetails(context, consoleType, user_id);

		return rootView;

	}

	/**
	 * Applies the same password rule as the add button's unchanged-name branch, but hands a valid
	 * form to fieldValidationClub, which asks about renaming before anything is sent.
	 */
	protected void clubChangeValidation(String continent, String matchDes,
			int amt, String password, String clubName) {
		if (matchType.equals(Const.MATCH_TYPE_PRIVATE)) {
			if (password.length() > 0) {
				fieldValidationClub(continent, matchDes, amt, password, clubName);
			} else {
				match_pswd_error_TextView.setVisibility(View.VISIBLE);
				add_Button.setClickable(true);
			}
		} else if (matchType.equals(Const.MATCH_TYPE_NOT_PRIVATE)) {
			fieldValidationClub(continent, matchDes, amt, password, clubName);
		}

	}

	/**
	 * All four checks run without stopping early, so every failing field shows its error in one
	 * pass. For example, a three-letter description and an empty continent show both errors,
	 * because the description needs at least 5 characters.
	 */
	private void fieldValidationClub(String continent, String matchDes,
			int amt, String password, String clubName) {
		if (continent.length() > 0) {
			continent_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			continent_error_TextView.setVisibility(View.VISIBLE);
			continent_error_TextView.setText(R.string.field_required);

		}

		if (matchDes.length() >= 5) {
			match_desc_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			match_desc_error_TextView.setVisibility(View.VISIBLE);
			match_desc_error_TextView.setText(R.string.field_required_min_char);

		}

		if (amt > 0) {
			amt_coin_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			amt_coin_error_TextView.setVisibility(View.VISIBLE);
			amt_coin_error_TextView.setText(R.string.field_required);

		}

		if (clubName.length() > 0) {
			club_name_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			club_name_error_TextView.setVisibility(View.VISIBLE);
			club_name_error_TextView.setText(R.string.field_required);

		}
		if (matchDes.length() >= 5 && amt > 0 && clubName.length() > 0
				&& continent.length() > 0) {
			// The stake must not exceed the stored credits: with credits 20000, a 25000 stake
			// shows the low-credit dialog and no request is made.
			if (amt <= credits) {
				showDialogClubnameChange(country_name, consoleType, matchDes,
						amt, continent, matchType, password, gamerTag,
						clubName, user_id, context);

			} else {
				add_Button.setClickable(true);
				infoDialoge(getResources().getString(R.string.lbl_low_credit));
				
			}

		} else {
			add_Button.setClickable(true);
		}
	}

	/**
	 * The dialog can't be cancelled, so only its yes or no button closes it. The button handlers
	 * read the fragment's own fields, which the add button handler set to these same values just
	 * before.
	 */
	private void showDialogClubnameChange(
			final String country_name,
			final int consoleType, final String matchDes, final int amt,
			final String continent, final String matchType,
			final String password, final String gamerTag,
			final String clubName, final int user_id, final Context context) {

		View joinDialogView = LayoutInflater.from(context).inflate(
				R.layout.custom_clubname_dialog, null);
		final AlertDialog joinDialog = new AlertDialog.Builder(context)
				.create();
		joinDialog.setView(joinDialogView);
		joinDialog.setCancelable(false);
		
		// Yes shows progress and asks comm to rename the club; clubDataReceived later stores the
		// new name and creates the match.
		joinDialogView.findViewById(R.id.btn_yes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						joinDialog.dismiss();
						Utils.showProgressDialog(MatchCreator.this.context);
						comm.changeClubname(MatchCreator.this.context,
								MatchCreator.this.user_id, MatchCreator.this.clubName,
								MatchCreator.this.consoleType, MatchCreator.this.gamerTag);
					}
				});

		// if decline clicked
		joinDialogView.findViewById(R.id.btn_no).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// No skips the rename call and creates the match straight away with the
						// typed club name; no progress dialog is shown on this path.
						add_Button.setClickable(true);
						creatematchCall(MatchCreator.this.clubName);
						joinDialog.dismiss();
					}
				});

		joinDialog.show();

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.main, menu);
		// The badge is a Button inside the action view of the menu's badge item; it shows
		// mNotifCount and opens InappProductList when tapped.
		notifCount = (Button) menu.findItem(R.id.badge).getActionView()
				.findViewById(R.id.notif_count);
		notifCount.setText(String.valueOf(mNotifCount));
		
		notifCount.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent i = new Intent(context, InappProductList.class);
				startActivity(i);
				
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void setNotifCount(int count) {

		mNotifCount = count;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning true marks the badge item as handled; any other item returns false so it is
		// passed on.
		switch (item.getItemId()) {
		case R.id.badge:
			return true;
		}
		return false;
	}

	/**
	 * Any type other than the four known constants, such as the -1 default, leaves the console
	 * field as the layout set it.
	 */
	private void setConsole(int consoleType) {

		switch (consoleType) {

		case Const.CONSOLE_TYPE_XBOX360:
			console_EditText.setText(getResources().getString(
					R.string.lbl_console_1));
			break;

		case Const.CONSOLE_TYPE_XBOXONE:
			console_EditText.setText(getResources().getString(
					R.string.lbl_console_2));
			break;

		case Const.CONSOLE_TYPE_PS3:
			console_EditText.setText(getResources().getString(
					R.string.lbl_console_3));
			break;

		case Const.CONSOLE_TYPE_PS4:
			console_EditText.setText(getResources().getString(
					R.string.lbl_console_4));
			break;

		}

	}

	/**
	 * Posts with no body to LOCATION_URL; the reply must hold "country" and "timezone" strings.
	 * The continent is the timezone text before the first slash, so "Europe/Paris" gives "Europe",
	 * and a timezone with no slash is used whole. country_name keeps the country for the
	 * create-match request.
	 */
	private void getLocation(Context context) {
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST, CommunicationUrl.LOCATION_URL, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {
							String country = response.getString("country");
							String timezone = response.getString("timezone");
							String continent = timezone.split("/")[0];
							country_name = country;
							System.out.println(country + "*******"
									+ continent);
							continent_EditText.setText(continent);

						} catch (JSONException e) {
							// If the reply lacks either key, a generic alert shows and the
							// continent field keeps its text.
							AlertCustomDialog dialog = new AlertCustomDialog(
									getActivity(), "dummy");
							dialog.show();
						}
						System.out.println("**********response**********"
								+ response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network and server errors show the same generic alert.
						System.out.println(error + "errorResponse");
						AlertCustomDialog dialog = new AlertCustomDialog(
								getActivity(), "dummy");
						dialog.show();
					}
				});

		queue.add(jsObjRequest);

	}

	/**
	 * Runs the same checks as fieldValidationClub, but a valid form under the credit limit shows
	 * progress and requests the match directly, without the rename question.
	 */
	protected void fieldValidation(String continent, String matchDes, int amt,
			String password, String clubName) {

		if (continent.length() > 0) {
			continent_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			continent_error_TextView.setVisibility(View.VISIBLE);
			continent_error_TextView.setText(R.string.field_required);

		}

		if (matchDes.length() >= 5) {
			match_desc_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			match_desc_error_TextView.setVisibility(View.VISIBLE);
			match_desc_error_TextView.setText(R.string.field_required_min_char);

		}

		if (amt > 0) {
			amt_coin_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			amt_coin_error_TextView.setVisibility(View.VISIBLE);
			amt_coin_error_TextView.setText(R.string.field_required);

		}

		if (clubName.length() > 0) {
			club_name_error_TextView.setVisibility(View.INVISIBLE);
		} else {
			add_Button.setClickable(true);
			club_name_error_TextView.setVisibility(View.VISIBLE);
			club_name_error_TextView.setText(R.string.field_required);

		}

		// The four conditions are tested again together, because the checks above only set error
		// views and then fall through.
		if (matchDes.length() >= 5 && amt > 0 && clubName.length() > 0
				&& continent.length() > 0) {
			if (amt <= credits) {
				Utils.showProgressDialog(context);
				comm.getCreateMatchProcess(country_name, consoleType, matchDes,
						amt, continent, matchType, password, gamerTag,
						clubName, user_id, context);
			} else {
				add_Button.setClickable(true);
				infoDialoge(getResources().getString(R.string.lbl_low_credit));
				
			}

		} else {
			add_Button.setClickable(true);
		}

	}

	/**
	 * Status "0" means the match was created: the form is cleared, the server's text is shown and
	 * the frame switches to ActiveMatch. Status "1" shows the text and stays on the form. Any
	 * other status clears the form with no message. All three hide progress and re-enable the add
	 * button.
	 */
	@Override
	public void commonstatusDataReceived(CommonStatus commonstatusobj) {
		if (commonstatusobj.getStc().equals("0")) {
			clearFields();
			Utils.hideProgressDialog();
			add_Button.setClickable(true);
			infoDialoge(commonstatusobj.getStd());
			Fragment mFragment = new ActiveMatch();
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, mFragment).commit();

		} else if (commonstatusobj.getStc().equals("1")) {
			clearFields();
			Utils.hideProgressDialog();
			add_Button.setClickable(true);
			infoDialoge(commonstatusobj.getStd());
			
		} else {
			clearFields();
			Utils.hideProgressDialog();
			add_Button.setClickable(true);
		}
		System.out
				.println("********************CREATOR OK****************************");
	}

	/**
	 * The dialog can't be cancelled, so only its button closes it; the listener hides whichever
	 * dialog mydialog holds, which is the one built here.
	 */
	private void infoDialoge(String info) {
		myListener = new infoOnClickListener() {
			@Override
			public void onButtonClick() {
				mydialog.hide();
			}
		};
		mydialog = new InfoDialog(context,
				myListener, info);
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mydialog.setCancelable(false);
	}
	
	/**
	 * Shows the error text in an info dialog, with the generic alert opened after it.
	 */
	@Override
	public void commonstatusReceivedError(String msg) {
		Utils.hideProgressDialog();
		infoDialoge(msg);
		add_Button.setClickable(true);
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	/**
	 * Only the description and password inputs are emptied, together with the cached description,
	 * password and club name. The club name field, the continent and both spinners keep their
	 * values.
	 */
	private void clearFields() {

		match_des_EditText.setText("");
		match_pswd_EditText.setText("");
		matchDes = "";
		password = "";
		clubName = "";
	}

	/**
	 * Compares against the exact labels of the k_spinner entries. Each range fills number_spinner
	 * with thousands, inclusive at both ends, so "10 k-30 k" gives 21 items from 10 to 30. A label
	 * matching no range leaves the previous adapter in place.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		String sp1 = String.valueOf(k_spinner.getSelectedItem());
		if (sp1.contentEquals("1 k-10 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 1; i <= 10; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}
		if (sp1.contentEquals("10 k-30 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 10; i <= 30; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}
		if (sp1.contentEquals("30 k-50 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 30; i <= 50; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}
		if (sp1.contentEquals("50 k-100 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 50; i <= 100; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}
		if (sp1.contentEquals("100 k-150 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 100; i <= 150; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}
		if (sp1.contentEquals("150 k-300 k")) {
			List<String> list = new ArrayList<String>();
			for (int i = 150; i <= 300; i++) {
				list.add("" + i);
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dataAdapter.notifyDataSetChanged();
			number_spinner.setAdapter(dataAdapter);

		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Opens a full-screen translucent dialog. OK gives the bundle to the given fragment as its
	 * arguments and puts that fragment in the frame. Cancel closes the dialog and clears
	 * mGetImageDialog.
	 */
	public void showNotificationDialog(View viewer, final Fragment mFragment,
			final Bundle bundle) {
		mGetImageDialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window = mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		Button ok_Button = (Button) mGetImageDialog
				.findViewById(R.id.ok_button);

		Button cancel_Button = (Button) mGetImageDialog
				.findViewById(R.id.cancel_button);
		ImageView msg_icon_imageview = (ImageView) mGetImageDialog
				.findViewById(R.id.msg_icon_imageview);

		TextView title_textview = (TextView) mGetImageDialog
				.findViewById(R.id.title_textview);

		TextView matter_textview = (TextView) mGetImageDialog
				.findViewById(R.id.matter_textview);
		ok_Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// mGetImageDialog stays set after OK, so this fragment instance opens no further
				// notification dialogs while the frame switches to the given fragment.
				mGetImageDialog.dismiss();
				mFragment.setArguments(bundle);
				getFragmentManager().beginTransaction()
						.replace(R.id.frame_container, mFragment).commit();
			}

		});

		cancel_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				mGetImageDialog = null;
			}
		});
		mGetImageDialog.show();

	}

	/**
	 * Hides progress and re-enables the add button before looking at the result. On status "0",
	 * each console entry with status 7 has its club name saved to preferences and a match created
	 * with it. Status "1" shows the server's text; any other status does nothing more.
	 */
	@Override
	public void clubDataReceived(Console clubobj) {
		Utils.hideProgressDialog();
		add_Button.setClickable(true);
		if (clubobj.getResult().getStc().equals("0")) {
			for (int i = 0; i < clubobj.getConsoleVO().size(); i++) {
				int consoleStatus = clubobj.getConsoleVO().get(i).getConsoleStatus();
				String clubName = clubobj.getConsoleVO().get(i).getClubName();
				// If several entries have status 7, each one stores its name and sends its own
				// create request.
				if (consoleStatus == 7) {
					SharedPreferences sharedpreferences = context.getSharedPreferences(
							PREFS_LOGIN, prefMode);
					SharedPreferences.Editor login_settings = sharedpreferences
							.edit();
					login_settings.putString("CLUB_NAME", clubName);
					login_settings.commit();
					creatematchCall(clubName);
				}
			}
		} else if (clubobj.getResult().getStc().equals("1")) {
			infoDialog(clubobj.getResult().getStd());
		}

	}

	/**
	 * Sends the create request with the values cached at the last add-button press and the given
	 * club name; it does not show a progress dialog itself.
	 */
	private void creatematchCall(String clubName) {
		comm.getCreateMatchProcess(country_name, consoleType, matchDes, amt,
				continent, matchType, password, gamerTag, clubName, user_id,
				context);
	}

	/**
	 * Builds the same non-cancellable info dialog as infoDialoge.
	 */
	private void infoDialog(String info) {
		myListener = new infoOnClickListener() {
			@Override
			public void onButtonClick() {
				mydialog.hide();
			}
		};
		mydialog = new InfoDialog(context, myListener, info);
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mydialog.setCancelable(false);
	}

	/**
	 * Handles a failed rename like commonstatusReceivedError does a failed create: the message,
	 * the generic alert and the button re-enabled.
	 */
	@Override
	public void clubReceivedError(String msg) {
		Utils.hideProgressDialog();
		infoDialoge(msg);
		add_Button.setClickable(true);
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();

	}

	/**
	 * Receives "MyCustomIntent" broadcasts while the view exists; each new notifyId may offer to
	 * open the Notification screen.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		public PushReceiver(Handler handler) {
			this.handler = handler;

		}

		@Override
		public void onReceive(Context context, Intent intent) {
			 System.out.println("============14=============");
			Bundle b = intent.getExtras();

			// A broadcast whose notifyId equals the last one handled is dropped. When the extra is
			// missing, String.valueOf stores the text "null", which never equals a missing id, so
			// such broadcasts are never dropped.
			if (!notiTemp.equals(b.getString("notifyId"))) {
				notiTemp = String.valueOf(b.getString("notifyId"));

				// pushType defaults to "" so the equals calls below always have a non-null string
				// when the extra is absent.
				String pushType = b.getString("pushType", "");
				String pushTitle = b.getString("pushTitle");
				String alertMsg = b.getString("alertMsg");
				String notifyId = b.getString("notifyId");
				String badgeNumber = b.getString("badgeNumber");
				String notificationCount = b.getString("notifyCount");

				System.out
				.println("============Push=============");
				System.out
				.println(b.getString("pushType")
				+ b.getString("pushTitle")
				+ b.getString("alertMsg")
						+ b.getString("notifyId")
						+ b.getString("badgeNumber"));

				Fragment mFragment = new Notification();

				Bundle bundle = new Bundle();
				// The Notification fragment gets NOTIFICATION_KEY set to
				// Const.NOTIFICATION_KEY_VALUE_1 as its argument once the user confirms.
				bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
				View v = getView();
				// The dialog opens only while this fragment has a view and no notification dialog
				// is held.
				if ((v != null) && (mGetImageDialog == null)) {
					showNotificationDialog(v, mFragment, bundle);
				}

				// The push type only picks a log line; every type gets the same dialog above.
				if (pushType.equals("1")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_1**********");
				} else if (pushType.equals("2")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_2**********");
				} else if (pushType.equals("3")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_3**********");

				} else if (pushType.equals("4")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_4**********");
				} else if (pushType.equals("5")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_5**********");
				} else if (pushType.equals("6")) {
					System.out
							.println("********PUSH_MESSAGE_TYPE_6**********");
				} else if (pushType.equals("7")) {
					 System.out.println("============91=============");
				}

			System.out.println("notiTemp****inside" + notiTemp);
			}

		}

	}

}

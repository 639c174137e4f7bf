/*
 * Runs the screen where a user lists, adds, edits, activates and deletes game consoles, each tied
 * to a club name, a console type and a gamer tag or PSN. onCreateView reads the saved login
 * preferences, wires every button, then asks the communicator for all consoles, and each add,
 * edit, activate or delete request first shows the progress dialog. Replies land in
 * consoleDataReceived or consoleDataReceivedError, which both return the screen to list mode, hide
 * the progress dialog and re-enable the list, and a success reply rebuilds consolelistitems from
 * scratch. The add form, the edit form and the main buttons share one layout and are switched by
 * visibility. A broadcast receiver held for the view's lifetime turns incoming pushes into a
 * full-screen notification dialog.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneren.futwager.InappProductList;
import com.elneren.futwager.R;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.ConsoleFragmentWebServiceInterface;
import com.elneren.futwager.response.Console;
import com.elneren.futwager.response.ConsoleVO;
import com.elneren.futwager.slidingmenu.adapter.ConsoleListAdapter;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyConsoles extends Fragment implements ConsoleFragmentWebServiceInterface{

	/**
	 * dropDownflag is 1 while the console choices are closed and 2 after the console button opens
	 * them. consoleType stays -23 until a console is picked or preset, so fieldValidation's
	 * below-1 check fails and shows the console error.
	 */
	private int dropDownflag=1,consoleType=-23;
	private Button add_Button,console_Button,console_xbox360_Button,console_ps3_Button,console_xboxone_Button,console_ps4_Button;
	private EditText club_EditText,gamertag_EditText;
	private TextView console_des_TextView;
	private TextView club_error_TextView,console_error_TextView,gamertag_error_TextView;
	/**
	 * Latest add-form values, read on each add click and handed to fieldValidation.
	 */
	private String gametag="",clubname="";
	private LinearLayout console_dropdown_LinearLayout;
	private ListView console_listview;
	RelativeLayout add_console_RelativeLayout,edit_console_RelativeLayout;
	ImageButton info,info1_ImageButton,info2_ImageButton,info3_ImageButton,info4_ImageButton,info5_ImageButton;
	Button main_add_Button,main_edit_Button,add_Button_cancel,edit_Button_cancel;
	ConsoleListAdapter consolelistadapter;
	/**
	 * Click and long-press positions index straight into this list, which consoleDataReceived
	 * clears and refills on each success reply.
	 */
	List<ConsoleVO>	consolelistitems=new ArrayList<ConsoleVO>();
	EditText edit_club_EditText,edit_console_EditText,edit_gamertag_EditText;
	Button edit_Button;
	TextView activate_textview;
	TextView edit_club_error_textview;

	/**
	 * The edit request sends clubName_edit from the edit field at click time, and the other three
	 * values from the row last clicked in the list.
	 */
	String clubName_edit;
	int consoleType_edit;
	String consoleGamerTagOrPsn_edit;
	String consoleDec_edit;
	int positionList;
	InfoDialog mydialog;
	public InfoDialog.infoOnClickListener myListener;
	private Handler customHandler = new Handler();
	Context context;
	public static final String PREFS_LOGIN = "configurationlogin";
	/**
	 * Last handled push notifyId; it holds "0" until the first push with extras arrives.
	 */
	String notiTemp="0";
	private PushReceiver receiver;
	Button notifCount;
	/**
	 * Open notification dialog, or null when the receiver may show a new one; the dialog's cancel
	 * button sets it back to null.
	 */
	Dialog mGetImageDialog;
	int prefMode = Activity.MODE_PRIVATE;
	int user_id;
	/**
	 * Badge count, set from saved credits before the options menu exists so that
	 * onCreateOptionsMenu can show it.
	 */
	int mNotifCount=0;
	int cType=0;
	int credits;
	/**
	 * Communicator for the list, edit, activate and delete requests, built with this fragment as
	 * its callback target.
	 */
	FragmentCommunicator comm=new FragmentCommunicator(this);
	@Override
	public void onStart() {
		// Title and drawer item 6 are set here, in onResume and in onCreateView, so they are right
		// whenever the fragment comes back to the front.
		super.onStart();
		((MainActivity) getActivity())
		.setActionBarTitle(getResources().getString(R.string.my_consoles));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(6, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu is never run, and the credits badge
		// never appears.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onResume() {
			  ((MainActivity) getActivity())
			  .setActionBarTitle(getResources().getString(R.string.my_consoles));
			  ((MainActivity) getActivity()).mDrawerList.setItemChecked(6, true);
			 super.onResume();
	}

	/** The receiver registered with the view goes with it, so one push is handled once. */
	@Override
	public void onDestroyView() {
		// Uses the context saved in onCreateView, the same one the receiver was registered on.
		context.unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_console, container,
				false);
		// The context comes from the container, so the view must be inflated into a parent;
		// preferences, dialogs and every request later use it.
		context = container.getContext();
		((MainActivity) getActivity())
		.setActionBarTitle(getResources().getString(R.string.my_consoles));
		((MainActivity) getActivity()).mDrawerList.setItemChecked(6, true);
		SharedPreferences settings = context.getSharedPreferences(
				PREFS_LOGIN, prefMode);
		// A missing GC_ID gives "invalid", which skips the preset below; USER_ID is sent with
		// every request.
		String gcid = settings.getString("GC_ID","invalid");
		 user_id=settings.getInt("USER_ID", Const.DEFAULT_USERID);
		 cType=settings.getInt("CONSOLE_TYPE", 0);
		 credits=settings.getInt("USER_CREDITS", 0);
		 info=(ImageButton)rootView.findViewById(R.id.info0_imagebutton);
		 info1_ImageButton=(ImageButton)rootView.findViewById(R.id.info1_imagebutton);
		 info2_ImageButton=(ImageButton)rootView.findViewById(R.id.info2_imagebutton);
		 info3_ImageButton=(ImageButton)rootView.findViewById(R.id.info3_imagebutton);
		 info4_ImageButton=(ImageButton)rootView.findViewById(R.id.info4_imagebutton);
		 info5_ImageButton=(ImageButton)rootView.findViewById(R.id.info5_imagebutton);
		 add_console_RelativeLayout=(RelativeLayout)rootView.findViewById(R.id.add_console_relativelayout);
		 edit_console_RelativeLayout=(RelativeLayout)rootView.findViewById(R.id.edit_console_relativelayout);
		 main_add_Button=(Button)rootView.findViewById(R.id.main_add_button);
		 main_edit_Button=(Button)rootView.findViewById(R.id.main_edit_button);
		 edit_club_EditText=(EditText)rootView.findViewById(R.id.edit_club_edittext);
		 edit_console_EditText=(EditText)rootView.findViewById(R.id.edit_console_edittext);
		 edit_gamertag_EditText=(EditText)rootView.findViewById(R.id.edit_gamertag_edittext);
		 edit_club_error_textview=(TextView)rootView.findViewById(R.id.edit_club_error_textview);
		 edit_Button=(Button)rootView.findViewById(R.id.edit_button);
		 add_Button_cancel=(Button)rootView.findViewById(R.id.add_button_cancel);
		 edit_Button_cancel=(Button)rootView.findViewById(R.id.edit_button_cancel);
		 club_EditText=(EditText)rootView.findViewById(R.id.club_edittext);
		 gamertag_EditText=(EditText)rootView.findViewById(R.id.gamertag_edittext);
		 console_Button=(Button)rootView.findViewById(R.id.console_button);
		 console_xbox360_Button=(Button)rootView.findViewById(R.id.console_xbox360_button);
		 console_xboxone_Button=(Button)rootView.findViewById(R.id.console_xboxone_button);
		 console_ps3_Button=(Button)rootView.findViewById(R.id.console_ps3_button);
		 console_ps4_Button=(Button)rootView.findViewById(R.id.console_ps4_button);
		 add_Button=(Button)rootView.findViewById(R.id.add_button);
		 club_error_TextView=(TextView)rootView.findViewById(R.id.club_error_textview);
		 console_error_TextView=(TextView)rootView.findViewById(R.id.console_error_textview);
		 gamertag_error_TextView=(TextView)rootView.findViewById(R.id.gamertag_error_textview);
		 console_des_TextView=(TextView)rootView.findViewById(R.id.console_des_textview);
		 console_dropdown_LinearLayout=(LinearLayout)rootView.findViewById(R.id.console_dropdown_linearlayout);
		 console_listview=(ListView)rootView.findViewById(R.id.console_listview);
		 // Both forms start hidden, so the screen opens in list mode showing only the main add and
		 // edit buttons.
		 add_console_RelativeLayout.setVisibility(View.GONE);
		 edit_console_RelativeLayout.setVisibility(View.GONE);
		 main_add_Button.setVisibility(View.VISIBLE);
		 main_edit_Button.setVisibility(View.VISIBLE);
		 ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.my_consoles));
			// Only stores the credits in mNotifCount; the badge button itself is created later in
			// onCreateOptionsMenu.
			setNotifCount(credits);
			receiver = new PushReceiver(new Handler());
			// On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, which
			// keeps other apps' broadcasts from reaching it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"), Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
			}
			System.out.println("***cType*****"+cType);
			System.out.println("***gcid*******"+gcid+"*************");
			// The adapter is built over consolelistitems here but attached to the list only when a
			// success reply arrives.
			consolelistadapter=new ConsoleListAdapter(getActivity().getApplicationContext(),consolelistitems);
	 // The main edit button stays disabled until a row is clicked, because editing needs that
	 // row's values.
	 set_main_edit_buttonDisable();
		 console_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position,
					 long id) {
				 // A row click clears the add form's errors and text, records the row position and
				 // copies the row into the edit fields and the edit state fields.
				 edit_club_error_textview.setVisibility(View.INVISIBLE);
				 club_error_TextView.setVisibility(View.INVISIBLE);
				 console_error_TextView.setVisibility(View.INVISIBLE);
				 gamertag_error_TextView.setVisibility(View.INVISIBLE);
				 gamertag_EditText.setText("");
				 club_EditText.setText("");
				 set_main_edit_buttonEnable();
				 positionList=position;
				 System.out.println("button click");
				 int count=consolelistadapter.getCount();
				 System.out.println(consolelistadapter.getCount()+"*********************");
				 RelativeLayout layout=(RelativeLayout)view.findViewById(R.id.activate_relativelayout);
				 // activate_textview is the clicked row's own view; it is kept in a field so the
				 // reply callbacks and the cancel buttons can re-enable it.
				 activate_textview=(TextView)view.findViewById(R.id.activate_textview);

				 String clubName_edit2=consolelistitems.get(position).getClubName();
				 consoleType_edit=consolelistitems.get(position).getConsoleType();
				 consoleGamerTagOrPsn_edit=consolelistitems.get(position).getConsoleGamerTagOrPsn();
				 consoleDec_edit=consolelistitems.get(position).getConsoleDec();
				 editTextSetting(consolelistitems.get(position).getClubName(),consolelistitems.get(position).getConsoleType(),consolelistitems.get(position).getConsoleGamerTagOrPsn(),consolelistitems.get(position).getConsoleDec());
				 activate_textview.setVisibility(View.VISIBLE);
				 // A new listener is set on each row click; it reads the row at that position from
				 // consolelistitems only when pressed.
				 activate_textview.setOnClickListener(new View.OnClickListener() {
					 
					 public void onClick(View v) {
							// The activate control and the list stay disabled until a reply
							// callback re-enables them, which blocks a second request in the
							// meantime.
							activate_textview.setEnabled(false);
							console_listview.setEnabled(false);
						 System.out.println("button click");
							Utils.showProgressDialog(context);
							int consoleStatus=consolelistitems.get(position).getConsoleStatus();
							String gametag=consolelistitems.get(position).getConsoleGamerTagOrPsn();
							int consoleType=consolelistitems.get(position).getConsoleType();
							comm.activateConsoleProcess(consoleStatus, gametag, consoleType, user_id, context);
						 };
					 });
				 System.out.println("list click");
			 };
		 });
		 // A long press asks whether to delete that row's console.
		 console_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			 @Override
			 public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
					 long id) {
				 // Passes the row object itself, so a confirmed delete sends that row's status,
				 // tag and type.
				 showDeleteDialog(consolelistitems.get(position));
				 return true;
			 };
		 });
		 // The console is preset from the saved CONSOLE_TYPE only when GC_ID is "1". When the key
		 // is missing, the default "invalid" skips the preset. The Xbox types use the gamer tag
		 // hint, and the PlayStation types use the PSN hint.
		 if(gcid.equals(Const.SELECT_NEW_CONSOLE)){
			 if(cType==Const.CONSOLE_TYPE_XBOX360){
				 gamertag_EditText.setHint(R.string.gamer_tag);
				 console_Button.setText(R.string.console_xbox360);
				 consoleType=Const.CONSOLE_TYPE_XBOX360;
			 }
			 else if(cType==Const.CONSOLE_TYPE_XBOXONE){
				 gamertag_EditText.setHint(R.string.gamer_tag);
				 console_Button.setText(R.string.console_xboxone);
				 consoleType=Const.CONSOLE_TYPE_XBOXONE;
			 }

			 else if(cType==Const.CONSOLE_TYPE_PS3){
				 gamertag_EditText.setHint(R.string.psn);
				 console_Button.setText(R.string.console_ps3);
				 consoleType=Const.CONSOLE_TYPE_PS3;
			 }
			 else if(cType==Const.CONSOLE_TYPE_PS4){
				 gamertag_EditText.setHint(R.string.psn);
				 console_Button.setText(R.string.console_ps4);
				 consoleType=Const.CONSOLE_TYPE_PS4;
			 }
			 else{
				 System.out.println("error");
			 }
		 }

		 // Only the club name is checked; an empty name shows the error and re-enables the edit
		 // button so the user can try again.
		 edit_Button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 System.out.println("CLICKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKK");
				 activate_textview.setEnabled(false);
				 console_listview.setEnabled(false);
				 // The edit button, the list and the activate control are disabled before sending;
				 // the reply callbacks re-enable all three.
				 edit_Button.setEnabled(false);
				 clubName_edit=edit_club_EditText.getText().toString();
				 if(clubName_edit.length()>0){
					 edit_club_error_textview.setVisibility(View.INVISIBLE);
					 Utils.showProgressDialog(context);
					 comm.editConsoleProcess(clubName_edit, consoleDec_edit, consoleGamerTagOrPsn_edit, consoleType_edit, user_id, context);
				 }
				 else{
					 edit_Button.setEnabled(true);
					 edit_club_error_textview.setVisibility(View.VISIBLE);
				 }
			 };
		 });

		 // Switches to the add form: the edit form and the main buttons are hidden, and the main
		 // edit button is disabled so an edit must start from a new row click.
		 main_add_Button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 add_console_RelativeLayout.setVisibility(View.VISIBLE);
				 edit_console_RelativeLayout.setVisibility(View.GONE);
				 main_add_Button.setVisibility(View.GONE);
				 edit_Button.setVisibility(View.GONE);
				 main_edit_Button.setVisibility(View.GONE);
				 add_Button.setVisibility(View.VISIBLE);
				 add_Button_cancel.setVisibility(View.VISIBLE);
				 set_main_edit_buttonDisable();

			 };
		 });
		 // Switches to the edit form, which the main edit button only allows after a row click;
		 // the list is disabled so the selected row cannot change while editing.
		 main_edit_Button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 add_console_RelativeLayout.setVisibility(View.GONE);
				 edit_console_RelativeLayout.setVisibility(View.VISIBLE);
				 main_add_Button.setVisibility(View.GONE);
				 edit_Button.setVisibility(View.GONE);
				 main_edit_Button.setVisibility(View.GONE);
				 edit_Button.setVisibility(View.VISIBLE);
				 edit_Button_cancel.setVisibility(View.VISIBLE);
				 console_listview.setEnabled(false);
			 };
		 });
		 add_Button_cancel.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 add_console_RelativeLayout.setVisibility(View.GONE);
				 edit_console_RelativeLayout.setVisibility(View.GONE);
				 main_add_Button.setVisibility(View.VISIBLE);
				 main_edit_Button.setVisibility(View.VISIBLE);
				 console_listview.setEnabled(true);
				 // activate_textview is still null if no row has been clicked yet, hence the
				 // check.
				 if(activate_textview!=null){
					 activate_textview.setEnabled(true);
				 }
				 club_error_TextView.setVisibility(View.INVISIBLE);
				 console_error_TextView.setVisibility(View.INVISIBLE);
				 gamertag_error_TextView.setVisibility(View.INVISIBLE);
				 gamertag_EditText.setText("");
				 club_EditText.setText("");
			 };
		 });
		 // Returns to list mode, hides the club error and re-enables the list and the activate
		 // control.
		 edit_Button_cancel.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 edit_club_error_textview.setVisibility(View.INVISIBLE);
				 add_console_RelativeLayout.setVisibility(View.GONE);
				 edit_console_RelativeLayout.setVisibility(View.GONE);
				 main_add_Button.setVisibility(View.VISIBLE);
				 main_edit_Button.setVisibility(View.VISIBLE);
				 activate_textview.setEnabled(true);
				 console_listview.setEnabled(true);
			 };
		 });
		 add_Button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 clubname=club_EditText.getText().toString();
				 gametag=gamertag_EditText.getText().toString();
				 // fieldValidation shows the field errors and, when the tag and the console type
				 // pass, sends the add request.
				 fieldValidation(clubname, gametag);
			 };
		 });
		 // Toggles the console choices: with flag 1 it opens them and moves to 2, with 2 it closes
		 // them and goes back to 1. Picking a console below also closes them and resets the flag
		 // to 1, so the next press opens again.
		 console_Button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 System.out.println("console");
				 if(dropDownflag==1){
					 dropdownWindowOpenHandler();
					 dropDownflag++;
				 }
				 else {
					 dropdownWindowCloseHandler();
					 dropDownflag=1;
				 }
			 };
		 });
		 // Each of the four console buttons closes the choices, resets the flag, sets the button
		 // label and the tag hint, records consoleType and hides the console error.
		 console_xbox360_Button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 dropdownWindowCloseHandler();
				 dropDownflag=1;
				 gamertag_EditText.setHint(R.string.gamer_tag);
				 console_Button.setText(R.string.console_xbox360);
				 consoleType=Const.CONSOLE_TYPE_XBOX360;
				 console_error_TextView.setVisibility(View.INVISIBLE);

			 };

		 });

		 console_xboxone_Button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 console_Button.setText(R.string.console_xboxone);
				 gamertag_EditText.setHint(R.string.gamer_tag);
				 dropdownWindowCloseHandler();
				 dropDownflag=1;
				 consoleType=Const.CONSOLE_TYPE_XBOXONE;
				 console_error_TextView.setVisibility(View.INVISIBLE);

			 };
		 });
		 console_ps3_Button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 console_Button.setText(R.string.console_ps3);
				 gamertag_EditText.setHint(R.string.psn);
				 dropdownWindowCloseHandler();
				 dropDownflag=1;
				 consoleType=Const.CONSOLE_TYPE_PS3;
				 console_error_TextView.setVisibility(View.INVISIBLE);

			 };
		 });
		 console_ps4_Button.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 console_Button.setText(R.string.console_ps4);
				 gamertag_EditText.setHint(R.string.psn);
				 dropdownWindowCloseHandler();
				 dropDownflag=1;
				 consoleType=Const.CONSOLE_TYPE_PS4;
				 console_error_TextView.setVisibility(View.INVISIBLE);

			 };
		 });
		 // The six info buttons each show a short help popup anchored to the pressed button.
		 info.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, getString(R.string.club_name__info),context);
			 };
		 });
		 info1_ImageButton.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, "enter the GamerTag/PSN of  your console",context);
			 };
		 });
		 info2_ImageButton.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, "select your Console",context);
			 };
		 });
		 info3_ImageButton.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, "Your console name",context);
			 };
		 });
		 info4_ImageButton.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, "Now you can edit the Club Name of your team",context);

			 };
		 });
		 info5_ImageButton.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				 Utils.displayPopupWindow(v, "GamerTag/PSN of your console",context);

			 };
		 });
		 // The progress dialog shown here is hidden by whichever callback handles the reply to
		 // this list request.
		 Utils.showProgressDialog(context);
		 comm.getAllConsoleProcess(user_id,context);
		 return rootView;
	}

	/** On yes, deletes the console; consoleDataReceived then lists the consoles left. */
	private void showDeleteDialog(final ConsoleVO console) {
		// Reuses the custom_join_dialog layout with the delete question in place of its text;
		// being not cancelable, only yes or no closes it.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_join_dialog, null);
		final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
		deleteDialog.setView(dialogView);
		deleteDialog.setCancelable(false);
		((TextView) dialogView.findViewById(R.id.txt_dia)).setText("Do you want to delete this console?");
		dialogView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed before the request so that the progress dialog is the only one showing
				// while the delete runs.
				deleteDialog.dismiss();
				Utils.showProgressDialog(context);
				comm.deleteConsoleProcess(console.getConsoleStatus(), console.getConsoleGamerTagOrPsn(),
						console.getConsoleType(), user_id, context);
			}
		});
		dialogView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});
		deleteDialog.show();
	}

	/**
	 * A disabled main edit button also gets a transparent background; set_main_edit_buttonEnable
	 * below restores the blue style along with the click.
	 */
	private void set_main_edit_buttonDisable() {
		main_edit_Button.setBackgroundResource(R.color.transparent_white);
		main_edit_Button.setEnabled(false);
	}

	private void set_main_edit_buttonEnable() {
		main_edit_Button.setBackgroundResource(R.drawable.blue_button_style);
		main_edit_Button.setEnabled(true);
	}

	/**
	 * Fills the edit form from one list row; the console field shows the console's label string,
	 * not its type number.
	 */
	protected void editTextSetting(String clubName, int consoleType,
			String consoleGamerTagOrPsn, String consoleDec) {
		edit_club_EditText.setText(clubName);
		edit_gamertag_EditText.setText(consoleGamerTagOrPsn);
		// The four console types map to their labels. Any other value leaves the previous text in
		// the field.
		switch (consoleType) {
		case Const.CONSOLE_TYPE_PS4:
			edit_console_EditText.setText(R.string.console_ps4);
			break;
		case Const.CONSOLE_TYPE_PS3:
			edit_console_EditText.setText(R.string.console_ps3);
			break;
		case Const.CONSOLE_TYPE_XBOX360:
			edit_console_EditText.setText(R.string.console_xbox360);
			break;
		case Const.CONSOLE_TYPE_XBOXONE:
			edit_console_EditText.setText(R.string.console_xboxone);
			break;

		default:
			break;

		}
	}

	public void OnConsoleSelect(View view) {
		System.out.println("sam metyod");
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			// The badge action view holds a button that shows mNotifCount; pressing it opens the
			// InappProductList activity.
			inflater.inflate(R.menu.main, menu);      
			MenuItem mitem = menu.findItem(R.id.badge);
			// notifCount is kept in a field because consoleDataReceived rewrites its text when a
			// reply brings new credits.
			notifCount = (Button) mitem.getActionView().findViewById(R.id.notif_count);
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
		
	private void setNotifCount(int count) {
			mNotifCount = count;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {

		// The badge's presses are handled by its own button listener, so the menu item is only
		// consumed here; any other item returns false and is left to other handlers.
		case R.id.badge:
			return true;
		}
		return false;
	}
	
	/**
	 * All three checks run every time so every missing field is flagged at once. With club "", tag
	 * "abc" and consoleType -23, the club and console errors show, the tag error hides, and no
	 * request is sent because -23 is below 1.
	 */
	protected void fieldValidation(String club, String gametag) {
		if(club!=null&&!club.equals("")&&club.length()>=1){
			club_error_TextView.setVisibility(View.INVISIBLE);
		}
		else {
			club_error_TextView.setText(R.string.field_required);
			club_error_TextView.setVisibility(View.VISIBLE);
		}
		if(gametag!=null&&!gametag.equals("")&&gametag.length()>=1){
			gamertag_error_TextView.setVisibility(View.INVISIBLE);
		}
		else {
			gamertag_error_TextView.setText(R.string.field_required);
			gamertag_error_TextView.setVisibility(View.VISIBLE);
		}
		if(consoleType<1){
			console_error_TextView.setText(R.string.field_required);
			console_error_TextView.setVisibility(View.VISIBLE);
		}
		else {
			console_error_TextView.setVisibility(View.INVISIBLE);
		}
		if(gametag.length()>=1&&consoleType>=1){
			Utils.showProgressDialog(context);
			// A fresh communicator is built for the add request, also given this fragment as its
			// callback target.
			FragmentCommunicator comm=new FragmentCommunicator(this);
			comm.addConsoleProcess(consoleType, gametag, club, user_id, context);
		}
	
	}

	/**
	 * Hides the console choices bottom up: PS4 at once, then PS3 at 100 ms, Xbox One at 200 ms,
	 * Xbox 360 at 300 ms, and the container at 400 ms, after all its items.
	 */
	protected void dropdownWindowCloseHandler() {
		console_ps4_Button.setVisibility(View.GONE);
		// These handlers are created on the main thread, since the methods run from click
		// listeners, so the delayed runnables change the views on that thread.
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_ps3_Button.setVisibility(View.GONE);
		}}, 100);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_xboxone_Button.setVisibility(View.GONE);
		}}, 200);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_xbox360_Button.setVisibility(View.GONE);
		}}, 300);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_dropdown_LinearLayout.setVisibility(View.GONE);
		}}, 400);

	}

	/**
	 * Opens in the reverse order of closing: the container shows at once, then Xbox 360, Xbox One,
	 * PS3 and PS4 at 100, 200, 300 and 400 ms.
	 */
	protected void dropdownWindowOpenHandler() {
		console_dropdown_LinearLayout.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_xbox360_Button.setVisibility(View.VISIBLE);
		}}, 100);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_xboxone_Button.setVisibility(View.VISIBLE);
		}}, 200);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_ps3_Button.setVisibility(View.VISIBLE);
		}}, 300);
		new Handler().postDelayed(new Runnable() {
		@Override
		public void run() {
		console_ps4_Button.setVisibility(View.VISIBLE);
		}}, 400);
	}

	@Override
	public void consoleDataReceived(Console addconsoleobj) {
		// Every reply first undoes the disabling done before its request and returns the screen to
		// list mode, with the main edit button disabled until the next row click.
		edit_Button.setEnabled(true);
		console_listview.setEnabled(true);
		if(activate_textview!=null){
			activate_textview.setEnabled(true);
		}
		add_console_RelativeLayout.setVisibility(View.GONE);
		edit_console_RelativeLayout.setVisibility(View.GONE);
		main_add_Button.setVisibility(View.VISIBLE);
		main_edit_Button.setVisibility(View.VISIBLE);
		set_main_edit_buttonDisable();
		// Stc "0" is a success: the message goes through infoDialog and the whole list is rebuilt
		// from the reply.
		if(addconsoleobj.getResult().getStc().equals("0"))
		{
			// Clearing first means that after an add, edit, activate or delete the list holds only
			// the consoles this reply carries.
			consolelistitems.clear();
			infoDialog(addconsoleobj.getResult().getStd());
			for(int i=0;i<addconsoleobj.getConsoleVO().size();i++){
				int consoleId=addconsoleobj.getConsoleVO().get(i).getConsoleId();
				int userId=addconsoleobj.getConsoleVO().get(i).getUserId();
				String consoleDec=addconsoleobj.getConsoleVO().get(i).getConsoleDec();
				int consoleType=addconsoleobj.getConsoleVO().get(i).getConsoleType();
				String consoleGamerTagOrPsn=addconsoleobj.getConsoleVO().get(i).getConsoleGamerTagOrPsn();
				int consoleStatus=addconsoleobj.getConsoleVO().get(i).getConsoleStatus();
				String clubName=addconsoleobj.getConsoleVO().get(i).getClubName();
				// The credit count comes from the reply itself, so it is the same for every row.
				int credits=addconsoleobj.getCredit();
				// For a row with status 7, its tag, type and club name and the reply's credits are
				// saved in the login preferences with GC_ID set to Const.ACTIVATED_CONSOLE, and
				// the badge shows the new credits; commit writes before returning.
				if(consoleStatus==7){
					SharedPreferences login_settings = context.getSharedPreferences(
		  		    		PREFS_LOGIN, prefMode);
					SharedPreferences.Editor editor = login_settings.edit();
					editor.putString("GC_ID", Const.ACTIVATED_CONSOLE);
					editor.putString("GAMER_TAG", consoleGamerTagOrPsn);
					editor.putInt("USER_CREDITS", credits);
					editor.putInt("CONSOLE_TYPE", consoleType);
					editor.putString("CLUB_NAME", clubName);
					editor.commit();
					setNotifCount(credits);
					notifCount.setText(String.valueOf(credits));
				}
					System.out.println("adapter2");
					// Each row is copied field by field into a new ConsoleVO before it joins the
					// list.
					ConsoleVO citems=new ConsoleVO(consoleId, userId, consoleDec, consoleType, consoleGamerTagOrPsn, consoleStatus, clubName);
					consolelistitems.add(citems);
			}
			// The adapter is attached on each success, then the list is resized and told its data
			// changed, after all rows are in place.
			console_listview.invalidate();
			console_listview.setAdapter(consolelistadapter);
			Utils.setListViewHeightBasedOnChildren(console_listview);
			consolelistadapter.notifyDataSetChanged();
			Utils.hideProgressDialog();
		}
		else if(addconsoleobj.getResult().getStc().equals("1")){
			Utils.hideProgressDialog();
			infoDialog(addconsoleobj.getResult().getStd());
		}
		else {
			Utils.hideProgressDialog();
			System.out.println("not ok");
		}
	}

	/**
	 * "No console available" also sets the no-console label, "console activated successfully" also
	 * sets the description text, and "Success" shows no dialog at all. Every other message, listed
	 * or not, is shown through infoDialoge, because the default case falls through to the final
	 * call.
	 */
	private void infoDialog(String std) {
		switch(std)
		{
		case "Console added successfully":
			infoDialoge(std);
			return;
		case "No console available":
			infoDialoge(std);
			console_des_TextView.setText(R.string.lbl_no_console);
			return;
		case "Success":

			return;
		case "console activated successfully":
			infoDialoge(std);
			console_des_TextView.setText("console added sucessfully");
			return;
		case "console activation failed":
			infoDialoge(std);
			return;
		case "console edited successfully":
			infoDialoge(std);
			return;
		case "console not edited successfully":
			infoDialoge(std);
			return;
		case "Already 4 console added":
			infoDialoge(std);
			return;
		case "Console with same type and gamertag already added":
			infoDialoge(std);
			return;	
		case "console deleted successfully":
			infoDialoge(std);
			return;	
		case "console not deleted successfully":
			infoDialoge(std);
			return;
		case "Console with same type already added":
			infoDialoge(std);
			return;		
		default:

			break;
		}	
		infoDialoge(std);


	}
	/**
	 * A new dialog is built for every message. Because it is not cancelable, only its button
	 * closes it, and that button dismisses it.
	 */
	private void infoDialoge(String info) {
		myListener = new InfoDialog.infoOnClickListener() {

			@Override
			public void onButtonClick() {
				mydialog.dismiss();
			}
		};
		mydialog = new InfoDialog(context,myListener,info);
		mydialog.show();
		// The window background is made transparent after show, so only the dialog's own layout is
		// drawn.
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mydialog.setCancelable(false);
	}

	@Override
	public void consoleDataReceivedError(String msg) {
		// Makes the same reset as consoleDataReceived, so controls disabled for the request come
		// back, then shows an AlertCustomDialog.
		edit_Button.setEnabled(true);
		console_listview.setEnabled(true);
		if(activate_textview!=null){
			activate_textview.setEnabled(true);
		}
		add_console_RelativeLayout.setVisibility(View.GONE);
		edit_console_RelativeLayout.setVisibility(View.GONE);
		main_add_Button.setVisibility(View.VISIBLE);
		main_edit_Button.setVisibility(View.VISIBLE);
		set_main_edit_buttonDisable();
		Utils.hideProgressDialog();
		AlertCustomDialog cusomdialog=new AlertCustomDialog(getActivity(),"dummy");

		cusomdialog.show();
	}
	
	/**
	 * Shows a full-screen translucent dialog: OK swaps the given fragment, with the bundle as its
	 * arguments, into frame_container, and cancel clears mGetImageDialog so a later push can open
	 * a new dialog.
	 */
	public void showNotificationDialog(View viewer, Fragment mFragment,Bundle bundle) {

		mGetImageDialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();  
		Window window = mGetImageDialog.getWindow();  
		// The window's own attributes are copied first, so only the width and height change to
		// fill the screen.
		params.copyFrom(window.getAttributes());  
		params.width = WindowManager.LayoutParams.MATCH_PARENT;  
		params.height = WindowManager.LayoutParams.MATCH_PARENT;  
		window.setAttributes(params);

		Button ok_Button=(Button)mGetImageDialog.findViewById(R.id.ok_button);
		Button cancel_Button=(Button)mGetImageDialog.findViewById(R.id.cancel_button);

		ImageView msgIconImageView=(ImageView)mGetImageDialog.findViewById(R.id.msg_icon_imageview);
		TextView titleTextView=(TextView)mGetImageDialog.findViewById(R.id.title_textview);
		TextView matterTextView=(TextView)mGetImageDialog.findViewById(R.id.matter_textview);


		ok_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				mFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
			};
		});
		
		cancel_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				mGetImageDialog=null;
			};
		});
		
		mGetImageDialog.show();
	}
	/**
	 * Listens for the app's MyCustomIntent broadcast and reads and writes the fragment's notiTemp
	 * and mGetImageDialog.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		public PushReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("============14=============");
			// A broadcast that carries no extras is ignored.
			Bundle extras=intent.getExtras();
			if (extras == null) {
				return;
			}

			// notifyId is remembered so the same push is not handled twice
			if(!notiTemp.equals(extras.getString("notifyId"))) {
				// String.valueOf stores a missing notifyId as "null", and a missing id never
				// equals notiTemp, so such pushes pass this check every time.
				notiTemp = String.valueOf(extras.getString("notifyId"));
				String pushType = extras.getString("pushType");
				String pushTitle = extras.getString("pushTitle");
				String alertMsg = extras.getString("alertMsg");
				String notifyId = extras.getString("notifyId");
				String badgeNumber = extras.getString("badgeNumber");
				String notifyCount = extras.getString("notifyCount");

				System.out.println("============Push=============");
				System.out.println(extras.getString("pushType")+extras.getString("pushTitle")+extras.getString("alertMsg")+extras.getString("notifyId")+extras.getString("badgeNumber"));
				
				// The target fragment and its NOTIFICATION_KEY argument are prepared for the
				// dialog's OK button.
				Fragment mFragment = new Notification();
				Bundle bundle = new Bundle();
				bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
				
				View viewer = getView();				
				// The dialog is skipped when the view is gone or a notification dialog is already
				// open.
				if(viewer != null && mGetImageDialog==null) {
					showNotificationDialog(viewer,mFragment,bundle);
				}				

				// Push types 1 to 7 are only logged; the dialog above is shown the same way for
				// each type.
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
				System.out.println("notiTemp****inside"+notiTemp);
			}
		}
	}
}

/*
 * Lets the user pick a subject from a spinner, type a message and send both with the cached user
 * id through FragmentCommunicatorExtented. The reply comes back through the
 * CommonWebServiceInterface callbacks, which hide the progress dialog and show the result. While
 * the view exists, an inner PushReceiver listens for "MyCustomIntent" broadcasts and opens a
 * full-screen dialog that can replace this screen with the Notification fragment. The receiver is
 * registered in onCreateView and unregistered in onDestroyView, so those two calls must stay
 * paired.
 */
package com.elneren.futwager.slidingmenu;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elneren.futwager.R;
import com.elneren.futwager.communication.FragmentCommunicatorExtented;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.CommonWebServiceInterface;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

public class HelpandSupport extends Fragment implements AdapterView.OnItemSelectedListener, CommonWebServiceInterface

{
	Spinner title_Spinner;
	
	TextView msg_TextView;
	
	Button sendButton;
	
	Context context;

	public static final String PREFS_LOGIN = "configurationlogin";
	
	String club_name, gamerTag, gcid;
	
	int user_id, credits, consoleType;
	
	int prefMode = Context.MODE_PRIVATE;
	
	InfoDialog mydialog;
	
	public InfoDialog.infoOnClickListener myListener; 
	
	Dialog mGetImageDialog;
	
	private Handler customHandler = new Handler();
	/**
	 * Inner and non-static so it can reach notiTemp, getView, mGetImageDialog and the fragment
	 * manager of the enclosing fragment.
	 */
	public class PushReceiver extends BroadcastReceiver {
		private final Handler handler;

		public PushReceiver(Handler handler) {
		    this.handler = handler;
		}

		@Override
		public void onReceive(Context context, final Intent intent) 
		{
	
			System.out.println("============14=============");
	 		final Bundle result=intent.getExtras();
	  		// Handle each notification id only once
	  		if (!(notiTemp.equals(result.getString("notifyId"))))
		{
				notiTemp = String.valueOf(result.getString("notifyId"));
		   String messagePushType = result.getString("pushType", "");
		   String pushTitle = result.getString("pushTitle");
			
		   String alertMsg= result.getString("alertMsg");
		     String notifyid = result.getString("notifyId");
	    	String badgeNumber = result.getString("badgeNumber");
			 String notiCount = result.getString("notifyCount");
			 System.out.println("============Push=============");
			 System.out.println(result.getString("pushType")+result.getString("pushTitle")+ result.getString("alertMsg")+result.getString("notifyId")+result.getString("badgeNumber"));

			 String type = result.getString("pushType");
			 String notiTitle = result.getString("pushTitle"); 
			 String notimessage = result.getString("alertMsg");
			 String notificationId = result.getString("notifyId");
			 String notificationCount = result.getString("notifyCount");
			
			// A new Notification fragment and bundle are built for every new id, tagged with
			// NOTIFICATION_KEY_VALUE_1 for that fragment to read.
			Fragment mFragment = new Notification();
			Bundle bundle = new Bundle();
		    bundle.putInt("NOTIFICATION_KEY", Const.NOTIFICATION_KEY_VALUE_1);
			
		    View viewer = getView();
		    
		    // The dialog opens only while the view exists and no dialog is held; only Cancel
		    // resets mGetImageDialog to null, and OK leaves it set.
		    if(viewer!=null && mGetImageDialog == null)
		    {
		    	showNotificationDialog(viewer, mFragment, bundle);
		    }
			// Each push type is only logged; the dialog above has already been decided the same
			// way for every type.
			if (messagePushType.equals("1"))
			{
				System.out.println("********PUSH_MESSAGE_TYPE_1**********");
				
			}
			else if (messagePushType.equals("2"))
			{
				
				System.out.println("********PUSH_MESSAGE_TYPE_2**********");
				
			}else if (messagePushType.equals("3"))
			{
				
				System.out.println("********PUSH_MESSAGE_TYPE_3**********");
				
			
			}
			else if (messagePushType.equals("4"))
			{
				System.out.println("********PUSH_MESSAGE_TYPE_4**********");
			
				
			} 
			else if (messagePushType.equals("5"))
			{
				
				System.out.println("********PUSH_MESSAGE_TYPE_5**********");	
				
				
			} 
			else if (messagePushType.equals("6"))
			{
				
				System.out.println("********PUSH_MESSAGE_TYPE_6**********");
			
				
				
			} 
			else if (messagePushType.equals("7"))
			{
				
				System.out.println("============91=============");
				
			}

		    	    System.out.println("notiTemp****inside"+notiTemp);
	  	} 	
		}
	}
		
	private PushReceiver receiver;
	
	/**
	 * Holds the id of the last push handled, compared with each incoming notifyId; it starts at
	 * "0".
	 */
	String notiTemp="0";
	
	/**
	 * Sets the title and drawer selection again on every resume, so they are right when returning
	 * from another screen.
	 */
	@Override
	public void onResume() {
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.helpsupport));
		((MainActivity)getActivity()). mDrawerList.setItemChecked(9, true);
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
			Bundle savedInstanceState) 
	{
		
		
		View rootView = inflater.inflate(R.layout.fragment_helpandsupport,
				container, false);
		
		context = container.getContext();
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.helpsupport));
		((MainActivity)getActivity()). mDrawerList.setItemChecked(9, true);
		
		SharedPreferences settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);
	    String email = settings.getString("EMAIL", "invalid");
	    user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
	    gcid = settings.getString("GC_ID", "invalid");
	    credits = settings.getInt("USER_CREDITS", 0);
	    consoleType = settings.getInt("CONSOLE_TYPE", -1);
	    club_name = settings.getString("CLUB_NAME", null);
	    gamerTag = settings.getString("GAMER_TAG", "invalid");
		
		title_Spinner = (Spinner) rootView.findViewById(R.id.title_spinner);
		
		msg_TextView = (EditText) rootView.findViewById(R.id.help_msg_edittext);
		
		sendButton = (Button) rootView.findViewById(R.id.send_button);
        
        
        // Registered on the container's context; onDestroyView unregisters it through the same
        // context field.
        receiver = new PushReceiver(new Handler());
        context.registerReceiver(receiver, new IntentFilter("MyCustomIntent"));
        
		// The listener callbacks do nothing; the send handler reads the selected item directly.
		title_Spinner.setOnItemSelectedListener(this);
		
		sendButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// Uses the spinner's selected text as the title; the adapter set below supplies
				// the items before any click can happen.
				String msg_title = title_Spinner.getSelectedItem().toString();
				String help_msg = msg_TextView.getText().toString();
				
				fieldValidation(msg_title, help_msg);
			}
		});
		
		// Shared by every infoDialog call, so infoDialog must only run after this assignment;
		// clicking dismisses the dialog currently held in mydialog.
		myListener = new InfoDialog.infoOnClickListener() 
		{
			public void onButtonClick() 
			{
				mydialog.dismiss();	
			}	
		};
		
		// Creating an array adapter for the subject spinner
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.subject_types, R.layout.spinner_textview);
				
		title_Spinner.setAdapter(adapter);
	
		// specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// apply the adapter to the spinner
		title_Spinner.setAdapter(adapter);
		
		
		return rootView;
	}
	
	/**
	 * Only the message is checked; an empty message shows a prompt and sends nothing, and the
	 * title is always sent as it is.
	 */
	protected void fieldValidation(String messageTitle, String message) 
	{
		
		if(message.length() > 0)
		{
			Utils.showProgressDialog(context);
			
			FragmentCommunicatorExtented comm = new FragmentCommunicatorExtented(this);
			comm.msgToAdmin(messageTitle, message, user_id, context);
		}
		else
		{
			infoDialog("please enter the message");
		}
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public void commonDataReceived(CommonStatus commonobj)
	{
		Utils.hideProgressDialog();
		
		// Status "0" also clears the message and moves the spinner back to the first subject; "1"
		// only shows the text, and any other value just hides the progress dialog.
		if(commonobj.getStc().equals("0"))
    	{
    		infoDialog(commonobj.getStd());
    		msg_TextView.setText("");
    		title_Spinner.setSelection(0);
    	}
		else if(commonobj.getStc().equals("1"))
		{
			infoDialog(commonobj.getStd());
		}
		
	}
	
	private void infoDialog(String std) 
	{

		mydialog = new InfoDialog(context, myListener, std);
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the shared listener's button is the only way to close it.
		mydialog.setCancelable(false);
				
		
	}

	@Override
	public void commonReceivedError(String msg) 
	{
		Utils.hideProgressDialog();
		
		// The error text in msg is not displayed; a fixed AlertCustomDialog is shown instead.
		AlertCustomDialog dialog = new AlertCustomDialog(getActivity(), "dummy");
		dialog.show();
	}

	@Override
	public void commonopponentDataReceived(CommonStatus commonobj) 
	{
		
		
	}
	
	@Override
	public void rejectbycreatorDataReceived(CommonStatus rejectbycreatorobj)
	{
		
	
		
	}
	/**
	 * Builds a translucent, full-screen dialog from notification_dialog and stores it in
	 * mGetImageDialog, which the receiver checks to avoid stacking dialogs.
	 */
	public void showNotificationDialog(View viewer, final Fragment mFragment, final Bundle bundle)
	{
		Button ok_Button, cancel_Button;

		TextView  title_TextView, message_TextView;

		ImageView notification_ImageView;

		mGetImageDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.notification_dialog);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		Window window = mGetImageDialog.getWindow();

		params.copyFrom(window.getAttributes());

		params.width = WindowManager.LayoutParams.MATCH_PARENT;

		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);

		ok_Button = (Button)mGetImageDialog.findViewById(R.id.ok_button);

		cancel_Button = (Button) mGetImageDialog.findViewById(R.id.cancel_button);


		notification_ImageView = (ImageView) mGetImageDialog.findViewById(R.id.msg_icon_imageview);
		title_TextView = (TextView) mGetImageDialog.findViewById(R.id.title_textview);

		message_TextView = (TextView) mGetImageDialog.findViewById(R.id.matter_textview);

		ok_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{

				mGetImageDialog.dismiss(); 
				
				// Arguments are set on the fragment just before the replace commits, while the
				// fragment is not yet added.
				mFragment.setArguments(bundle);
				
				getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
				


			}
		});

		cancel_Button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{

				mGetImageDialog.dismiss();
				
				// Clearing the reference lets the next push open a new dialog.
				mGetImageDialog = null;
				
			}
		});

		mGetImageDialog.show();

	}
	
	

}

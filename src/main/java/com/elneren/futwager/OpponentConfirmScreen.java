/*
 * Lets the signed-in user accept or turn down a match invitation named by the matchId and notifyId
 * extras. Each button shows the shared progress dialog and sends a request through Communicator.
 * The response arrives in confirmDataReceived or confirmDataReceivedError, and both dismiss the
 * dialog first. A status of "0" closes this screen and opens MainActivity at position 4, while "1"
 * shows the server's message in an InfoDialog.
 */
package com.elneren.futwager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.slidingmenu.MainActivity;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;

public class OpponentConfirmScreen extends WebServiceMethods {
	Button confirm_Button;

	/**
	 * Static, so every instance of this screen shares it. hidePDialog sets it to null, which is
	 * why both click handlers recreate it before showing it.
	 */
	public static ProgressDialog pDialog;

	Button reject_Button;

	int user_id;
	int matchId;
	int requestType;
	String gamer_tag;
	int notifyId;
	public static final String PREFS_LOGIN = "configurationlogin";
	int prefMode = Activity.MODE_PRIVATE;
	public InfoDialog.infoOnClickListener myListener;
	InfoDialog mydialog;
	int recieverUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opponentconfirm);
		confirm_Button = (Button) findViewById(R.id.confirm_button);
		reject_Button = (Button) findViewById(R.id.reject_button);
		SharedPreferences settings = getSharedPreferences(
				PREFS_LOGIN,
				prefMode);

		// Falls back to Const.DEFAULT_USERID when no login is stored. gamer_tag then stays null
		// and is passed as is to the reject request.
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
		gamer_tag = settings.getString("GAMER_TAG", null);
		
		
		// getExtras returns null when the launching Intent has no extras, so the caller must
		// supply them. A missing key reads as 0.
		Bundle bundle = getIntent().getExtras();
	   matchId = bundle.getInt("matchId");
	   notifyId = bundle.getInt("notifyId");
	   
		pDialog = new ProgressDialog(this);
		// It only hides the dialog and leaves this screen open, so the user can try again.
		myListener = new InfoDialog.infoOnClickListener() {
			public void onButtonClick() {
				mydialog.hide();
				
			}
		};

		confirm_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Only the confirm request carries requestType and notifyId. The reject request
				// sends the gamer tag instead.
				requestType = Const.REQUEST_TYPE_4;
				// hidePDialog clears the dialog once a response has been handled
				if (pDialog == null) {
					pDialog = new ProgressDialog(OpponentConfirmScreen.this);
				}
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();

				Communicator comm = new Communicator(OpponentConfirmScreen.this);

				comm.doConfirmMatchOpponent(user_id, matchId, requestType,notifyId,
						getApplicationContext());

			}

		});

		reject_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (pDialog == null) {
					pDialog = new ProgressDialog(OpponentConfirmScreen.this);
				}
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();

				Communicator comm = new Communicator(OpponentConfirmScreen.this);

				comm.doCancelMatchOpponent(user_id, matchId, gamer_tag,
						getApplicationContext());

			}

		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity's window when the screen
		// closes before a response arrives.
		hidePDialog();
	}

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void confirmDataReceived(CommonStatus confirmObj) {
		hidePDialog();
		
		if (confirmObj.getStc().equals("0")) {
			
			// ActiveMatch lives in MainActivity, so that opens on its active match section.
			finish();
			startActivity(new Intent(this, MainActivity.class).putExtra("position", 4)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		} else{
			  // Any status other than "0" or "1" is ignored. The progress dialog is already gone,
			  // and nothing else is shown.
			  if(confirmObj.getStc().equals("1")){
					 infoDialog(confirmObj.getStd());
				  }
	}
	

	}
	
	@Override
	public void confirmDataReceivedError(String msg) {

		hidePDialog();
		// The text in msg is not displayed; a generic AlertCustomDialog is shown instead.
		new AlertCustomDialog(this, "dummy").show();

	}
	private void infoDialog(String std) {
		
		
		mydialog = new InfoDialog(OpponentConfirmScreen.this,myListener,std
				 );
		
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mydialog.setCancelable(false);
		mydialog.show();

}
}

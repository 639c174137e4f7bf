package com.elneren.futwager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.slidingmenu.MainActivity;
import com.elneren.futwager.utils.Const;

/**
 * 
 * This Screen is for match Confirmation by creator and cancellation by creator
 * 
 */
public class CreatorConfirmScreen extends WebServiceMethods {
	/**
	 * Static and shared. Each click creates a new dialog when it is null, because hidePDialog
	 * clears it after every response.
	 */
	public static ProgressDialog pDialog;
	int user_id, notifyId, matchId, requestType, recieverUserId;
	public static final String PREFS_LOGIN = "configurationlogin";
	Button confirm_Button, reject_Button;
	int prefMode = MODE_PRIVATE;
	String gamer_tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creatorconfirm); 

		confirm_Button = (Button) findViewById(R.id.confirm_button);
		reject_Button = (Button) findViewById(R.id.reject_button);

		// PREFERENCES//

		// Reading the logged in user from the preferences
		SharedPreferences settings = getSharedPreferences(PREFS_LOGIN,
				prefMode);
		user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);

		gamer_tag = settings.getString("GAMER_TAG", null);

		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 for a missing key. getExtras must not be null here.
		matchId = bundle.getInt("matchId");
		notifyId = bundle.getInt("notifyId");
		recieverUserId = bundle.getInt("recieverUserId");
		pDialog = new ProgressDialog(this);
		confirm_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm sends request type 2. Reject goes through doCancelMatch, which takes no
				// request type.
				requestType = Const.REQUEST_TYPE_2;
				// The dialog is cleared once a response has been handled
				if (pDialog == null) {
					pDialog = new ProgressDialog(CreatorConfirmScreen.this);
				}
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();
				Communicator comm = new Communicator(CreatorConfirmScreen.this);
				comm.doConfirmMatch(user_id, recieverUserId, matchId,
						requestType, notifyId, getApplicationContext());
			}
		});

		reject_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pDialog == null) {
					pDialog = new ProgressDialog(CreatorConfirmScreen.this);
				}
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();
				Communicator comm = new Communicator(CreatorConfirmScreen.this);
				comm.doCancelMatch(user_id, matchId, gamer_tag,
						getApplicationContext());
			}
		});

	}

	/**
	 * When onDestroy is called close the Progressbar
	 */

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
	}

	/**
	 * Cancel the Progress Bar
	 */

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	@Override
	public void confirmDataReceived(CommonStatus confirmObj) {

		hidePDialog();
		// Only stc "0" closes this screen and opens MainActivity on its active match section.
		if (confirmObj.getStc().equals("0")) {
			finish();
			startActivity(new Intent(this, MainActivity.class).putExtra("position", 4)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		}
		if (confirmObj.getStc().equals("1")) {

		}

	}

	@Override
	public void confirmDataReceivedError(String msg) {

		// On error the connection alert shows, and the screen stays open so either button can be
		// pressed again.
		hidePDialog();
		new AlertCustomDialog(this, "dummy").show();

	}
}

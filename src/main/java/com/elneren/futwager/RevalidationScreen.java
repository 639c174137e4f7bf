/*
 * Lets a user resend their confirmation email to a different address. onCreate shows the stored
 * email and names from the "configurationdata" preferences. The resend button checks the entered
 * address, and only a valid one shows a progress dialog and calls doRevalidation with the old
 * email, first name, new email and user id. On reply status "0" the user is sent to
 * ValidationScreen; back also leads there.
 */
package com.elneren.futwager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.Revalidation;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

public class RevalidationScreen extends WebServiceMethods{

	

	public static ProgressDialog pDialog;
	private TextView email_TextView,email_error_TextView,fname_TextView,lname_TextView,nname_TextView;
	private EditText email_EditText;
	private Button resend_email_Button;
	int prefMode = Activity.MODE_PRIVATE;
	/**
	 * A different preference file from the "configurationlogin" one used by the match screens.
	 */
	public static final String PREFS_CONIF = "configurationdata";
	private String secEmail=null;
	private String oldemail=null;
	private String fname = null;
	private int userID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revalidation);
		email_TextView = (TextView) findViewById(R.id.email_textView);
		fname_TextView =(TextView) findViewById(R.id.fname_textView);
		lname_TextView =(TextView) findViewById(R.id.lname_textView);
		nname_TextView =(TextView) findViewById(R.id.nname_textView);
		resend_email_Button = (Button) findViewById(R.id.resend_email_button);
		email_error_TextView = (TextView) findViewById(R.id.email_error_textview);
		email_EditText = (EditText) findViewById(R.id.email_edittext);

		SharedPreferences settings = getSharedPreferences(PREFS_CONIF,prefMode);
		settings.getString("EMAIL", "invalid");
		settings.getInt("STATUS_REG", Const.STATUS_REG);
		settings.getString("FIRST_NAME", "invalid");
		settings.getString("LAST_NAME", "invalid");
		settings.getString("NICK_NAME", "invalid");
		oldemail =  settings.getString("EMAIL", "invalid");
		fname = settings.getString("FIRST_NAME", "invalid");
		// Defaults to 1 when no user id has been stored.
		userID = settings.getInt("USER_ID", 1);
		email_TextView.setText(settings.getString("EMAIL", "invalid"));
		fname_TextView.setText(settings.getString("FIRST_NAME", "invalid"));
		lname_TextView.setText(settings.getString("LAST_NAME", "invalid"));
		nname_TextView.setText(settings.getString("NICK_NAME", "invalid"));

		resend_email_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				secEmail = email_EditText.getText().toString();
				fieldValidation(secEmail);
			}

			
			
		});
	}
	/**
	 * An invalid address sends nothing; isEmailValid has already shown the reason.
	 */
	protected void fieldValidation(String newEmail) {
		if (isEmailValid(newEmail)) {
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();




			Communicator comm = new Communicator(this);
			comm.doRevalidation(oldemail, fname, newEmail, userID, getApplicationContext());

		}
	}
	/**
	 * Utils.checkEmail returns a message, and the address counts as valid only when that message
	 * equals the email_ok string. Otherwise the message becomes the visible error. A valid address
	 * hides any error left from an earlier attempt.
	 */
	private boolean isEmailValid(String email) {
		boolean isOK = false;
		String ef = Utils.checkEmail(this, email);
		if (ef.equals(getString(R.string.email_ok))) {
			email_error_TextView.setVisibility(TextView.INVISIBLE);
			isOK = true;
		} else {
			email_error_TextView.setText(ef);
			email_error_TextView.setVisibility(TextView.VISIBLE);
		}
		return isOK;
	}






	public void onDestroy() {
		super.onDestroy();
		hidePDialog();

	}

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	/**
	 * Starts ValidationScreen and finishes this one, rather than returning to whatever screen was
	 * below it.
	 */
	public void onBackPressed() {

		Intent intent_validate = new Intent(this, ValidationScreen.class);
		startActivity(intent_validate);
		finish();
	}
	@Override
	public void revalidationDataReceived(Revalidation revalObj) {
		System.out.println(revalObj.getStc());
		System.out.println(revalObj.getStd());
		// On "0" the server message shows and the user moves on to ValidationScreen. On any other
		// status the message shows and the screen stays open for another try.
		if(revalObj.getStc().equals("0")){
			Toast.makeText(getBaseContext(), revalObj.getStd(), Toast.LENGTH_SHORT).show();
			hidePDialog();
			Intent intent_validate = new Intent(this, ValidationScreen.class);
			startActivity(intent_validate);
			finish();
		}else{
			Toast.makeText(getBaseContext(), revalObj.getStd(), Toast.LENGTH_SHORT).show();
			hidePDialog();
		}
	}
	@Override
	public void revalidationDataReceivedError(String msg) {
		hidePDialog();
		Toast.makeText(getBaseContext(), "Connection problem", Toast.LENGTH_LONG).show();
	}

}

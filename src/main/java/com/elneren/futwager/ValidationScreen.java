/*
 * Lets a user submit a validation code for their account. onCreate shows the email and names saved
 * in the configurationdata preferences and keeps the stored user id. Sign-in sends the typed code
 * and that id through Communicator behind a blocking progress dialog. The reply is handled by
 * validationDataReceived or validationDataReceivedError, and both dismiss the dialog. On success
 * the registration status is saved and the user moves on to LoginScreen, while resend swaps this
 * screen for RevalidationScreen.
 */
package com.elneren.futwager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.Validation;
import com.elneren.futwager.utils.Const;

public class ValidationScreen extends WebServiceMethods {
	private TextView fname_TextView, lname_TextView, nname_TextView,
			email_TextView;
	private EditText optCode_EditText;
	private Button resend_email_Button, sign_in_Button;
	private int UserID;
	private String vCode = null;

	public static final String PREFS_CONIF = "configurationdata";
	int prefMode = Context.MODE_PRIVATE;

	/**
	 * Static, so it is shared by all instances; hidePDialog nulls it after dismissing, so a second
	 * call does nothing.
	 */
	public static ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_validation);
		setTitle(getString(R.string.validation_screen));

		optCode_EditText = (EditText) findViewById(R.id.optCode_edittext);
		email_TextView = (TextView) findViewById(R.id.email_textView);
		fname_TextView = (TextView) findViewById(R.id.fname_textView);
		lname_TextView = (TextView) findViewById(R.id.lname_textView);
		nname_TextView = (TextView) findViewById(R.id.nname_textView);

		sign_in_Button = (Button) findViewById(R.id.sign_in_button);
		resend_email_Button = (Button) findViewById(R.id.resend_email_button);

		SharedPreferences settings = getSharedPreferences(PREFS_CONIF,
				prefMode);

		settings.getString("EMAIL", "invalid");
		settings.getInt("STATUS_REG", Const.STATUS_REG);
		settings.getString("FIRST_NAME", "invalid");
		settings.getString("LAST_NAME", "invalid");
		settings.getString("NICK_NAME", "invalid");
		// Falls back to 1 when USER_ID was never saved.
		UserID = settings.getInt("USER_ID", 1);

		email_TextView.setText(settings.getString("EMAIL", "invalid"));
		fname_TextView.setText(settings.getString("FIRST_NAME", "invalid"));
		lname_TextView.setText(settings.getString("LAST_NAME", "invalid"));
		nname_TextView.setText(settings.getString("NICK_NAME", "invalid"));

		sign_in_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// toString on the field's text is never null here, so an empty field is still sent
				// as an empty code.
				vCode = optCode_EditText.getText().toString();
				if (vCode != null)
					fieldValidation(vCode);
			}
		});

		resend_email_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ValidationScreen.this,
						RevalidationScreen.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so going back from
				// RevalidationScreen does not return here.
				finish();
			}
		});
	}

	protected void fieldValidation(String vcode) {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		// Not cancelable, so it stays up until a callback or onDestroy dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();
		Communicator comm = new Communicator(this);
		comm.doValidation(vCode, UserID, getApplicationContext());

	}

	@Override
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

	@Override
	public void validationDataReceived(Validation valObj) {
		System.out.println(valObj.getStc());
		System.out.println(valObj.getStd());

		// A status code of "0" is the success case; any other code just shows the returned
		// description and leaves the user here to retry.
		if (valObj.getStc().equals("0")) {
			Toast.makeText(getBaseContext(), valObj.getStd(), Toast.LENGTH_SHORT)
					.show();
			hidePDialog();
			SharedPreferences settings = getSharedPreferences(PREFS_CONIF,
					prefMode);
			Editor editor = settings.edit();
			// Saves Const.STATUS_REG under STATUS_REG, and commit writes it synchronously so it is
			// stored before LoginScreen starts.
			editor.putInt("STATUS_REG", Const.STATUS_REG);
			editor.commit();

			Intent intent = new Intent(this, LoginScreen.class);
			startActivity(intent);
			finish();

		} else {
			Toast.makeText(getBaseContext(), valObj.getStd(), Toast.LENGTH_SHORT)
					.show();
			hidePDialog();

		}

	}

	@Override
	public void validationDataReceivedError(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
		hidePDialog();
	}
}

package com.elneren.futwager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.ForgetPassword;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

/** This screen is used to show the forget password screen to enter the email address.
 * 
 * 
 */
public class ForgotPasswordScreen extends WebServiceMethods {

	// declaring ProgressDialog
	public static ProgressDialog pDialog;

	private Button reset_pswd_Button;
	private EditText email_EditText;
	private TextView email_error_TextView;

	private String email;
	private int user_id;
	private boolean resetSent;
	
	public InfoDialog.infoOnClickListener myListener;
	InfoDialog mydialog;
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forgetpassword);
		setTitle(getString(R.string.forget_password_title));

		// initialization
		reset_pswd_Button = (Button) findViewById(R.id.reset_pswd_button);
		email_EditText = (EditText) findViewById(R.id.email_edittext);
		email_error_TextView = (TextView) findViewById(R.id.email_error_textview);
		
		// The listener only closes the dialog stored in mydialog, so it acts on the dialog that
		// infoDialog created most recently. After an accepted reset it then returns to LoginScreen.
		myListener = new InfoDialog.infoOnClickListener() {            
            public void onButtonClick() {
            	mydialog.dismiss();
            	if (resetSent) {
            		Intent intent = new Intent(ForgotPasswordScreen.this, LoginScreen.class);
            		startActivity(intent);
            		finish();
            	}
            }
        };	

		// This screen always sends 0 as the user id with the reset request.
		user_id = 0;
			
		
		reset_pswd_Button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				email = email_EditText.getText().toString();
				
				// validate the entered email and send the request
				fieldValidation(email,user_id);

			}
		});
	}

	// ---------------------- Field Validation ---------------------------

	protected void fieldValidation(String email,
			int user_id) {

		/*
		 * check whether the email field is filled correctly before
		 * sending the request.
		 */

		if (isEmailValid(email)) {
			// load service
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading...");
			// The dialog cannot be cancelled, so it stays on screen until a response callback or
			// onDestroy calls hidePDialog.
			pDialog.setCancelable(false);

			// Showing progress dialog before making http request
			pDialog.show();
			Communicator comm = new Communicator(this);
			comm.doForgetpassword(email, user_id , getApplicationContext());
		} 

	}

// ----------------------- Back Pressed ------------------------------------


	public void onBackPressed() {

		// Back always leads to LoginScreen, and this screen is finished rather than kept on the
		// stack.
		Intent intent = new Intent(this, LoginScreen.class);
		startActivity(intent);
		finish();

	}

	// ---------------------- On Destroy --------------------------------
	
	public void onDestroy() {

		super.onDestroy();

		// Dismiss the progress bar when application is closed
		hidePDialog();
	}
	
	/**
	 * pDialog is static and is set to null after dismissal, so repeated calls from callbacks and
	 * onDestroy dismiss it at most once.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	

// ------------------- Email Validation ---------------------------------
	
	private boolean isEmailValid(String email) {
		boolean isValid = false;
		String emailResult = Utils.checkEmail(this,email);

		// Utils.checkEmail returns a message, and only an exact match with the email_ok string
		// counts as valid. Any other string is shown to the user as the error text.
		if (!emailResult.equals(getString(R.string.email_ok))) {
			email_error_TextView.setText(emailResult);
			email_error_TextView.setVisibility(View.VISIBLE);
		} else {
			email_error_TextView.setVisibility(View.INVISIBLE);
			isValid = true;
		 }
		
		return isValid;
	}
	
// ----------------------- Web Service Callback Responses -----------------------------	
	
	@Override
	public void forgetpwdDataReceived(ForgetPassword forgetpsdObj) {
		
		System.out.println(forgetpsdObj.getStc());
		System.out.println(forgetpsdObj.getStd());
		// Only a status of "0" returns the user to LoginScreen, once the message is closed. Any
		// other code shows the message and leaves the user here to retry.
		if(forgetpsdObj.getStc().equals("0"))	
		{
			hidePDialog();
			resetSent = true;
			infoDialog(forgetpsdObj.getStd());		
		}
		else
		{
			hidePDialog();
			infoDialog(forgetpsdObj.getStd());
		}
		
	}	
	
	@Override
	public void forgetpwdDataReceivedError(String msg) {

		hidePDialog();
		AlertCustomDialog dialog = new AlertCustomDialog (this , "dummy");
		dialog.show();

	}	
	
	// -------- Forget password Dialog ----------------------------------------
	
	private void infoDialog(String std)
	  {
		
		mydialog = new InfoDialog(ForgotPasswordScreen.this,myListener,std);	
		mydialog.getWindow().setBackgroundDrawable(
	          new ColorDrawable(android.graphics.Color.TRANSPARENT));
		mydialog.setCancelable(false);
		mydialog.show();
	  }

	
}

/*
 * Runs a sign-up form. On creation it binds the form views, asks a location service for the user's
 * country to fill the country field, and starts a background push-messaging registration whose
 * result is kept in pushToken. Tapping sign up reads the fields and validates each one through
 * helpers that show or hide a per-field error label and return a boolean. Only when every check
 * passes and the agree button has been checked does it show the shared progress dialog and hand
 * the data to Communicator. The server's answer comes back through the inherited regDataReceived
 * or regDataReceivedError callbacks. On status "0" the user details are saved to preferences and
 * the validation screen opens. The static pDialog is closed by hidePDialog from the location
 * reply, the token task or the reply callbacks, whichever runs first, and later calls then do
 * nothing.
 */
package com.elneren.futwager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.Registration;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.Utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 *Class to register user 
 * 
 */
public class RegistrationScreen extends WebServiceMethods{
	
	/**
	 * Form inputs, read again on every sign-up tap, so values typed after a failed attempt are
	 * picked up on the next one.
	 */
	private EditText email_EditText,firstname_EditText,
					 lastname_EditText,country_EditText,nickname_EditText,
					 password_EditText,confirmpassword_EditText;
	private RadioGroup gender_RadioGroup;
	private RadioButton agree_RadioButton,male_RadioButton,female_RadioButton;
	private Button privacy_Button,conditions_Button,signup_Button;
	/**
	 * gender_item is written by the gender radio listener and agree by the agree button listener.
	 * The other values are copied from the EditTexts in the sign-up click handler, and prfPic is
	 * given a fixed string there.
	 */
	private String email = null,fname = null,gender=null,gender_item = null,
				   agree=null,agree_item = null,lname = null,nickName = null,
				   country = null,prfPic = null,pwd = null,confirm_pwd = null;
	/**
	 * One error label per validated field. clearVisibility hides all of them except the country
	 * label, which isCountryValid shows or hides itself.
	 */
	private TextView email_error_TextView,gender_error_TextView,
					 fname_error_TextView,lname_error_TextView,
					 nick_name_error_TextView,country_error_TextView,
					 password_error_TextView,password_confirm_error_TextView,
					 agree_error_TextView;
	ImageButton info1_ImageButton,info2_ImageButton,info3_ImageButton,
	 			info4_ImageButton,info5_ImageButton,info6_ImageButton,
	 			info7_ImageButton;
	/**
	 * gcm is created lazily inside the background task and reused on later runs. regid holds the
	 * last token that gcm returned.
	 */
	GoogleCloudMessaging gcm;
	String regid;
	/**
	 * Name of the private preferences file that regDataReceived writes the registered user's
	 * details to.
	 */
	public static final String PREFS_CONIF = "configurationdata";
	/**
	 * Static, so one progress dialog is tracked for the whole process. hidePDialog dismisses it
	 * and sets it to null, so repeated hide calls are harmless.
	 */
	public static ProgressDialog pDialog = null;
	int prefMode = MODE_PRIVATE;
	/**
	 * Holds either the push token or the error text from the last getRegId run. fieldValidation
	 * reads it before sending.
	 */
	private String pushToken = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		
		email_EditText = (EditText) findViewById(R.id.email_edittext);
		gender_RadioGroup = (RadioGroup) findViewById(R.id.radiogroup_gender);
		male_RadioButton = (RadioButton) findViewById(R.id.radiobtn_male);
		female_RadioButton = (RadioButton) findViewById(R.id.radiobtn_female);
		firstname_EditText = (EditText) findViewById(R.id.edittext_first_name);
		lastname_EditText = (EditText) findViewById(R.id.edittext_last_name);
		nickname_EditText = (EditText) findViewById(R.id.edittext_nick_name);
		country_EditText = (EditText) findViewById(R.id.edittext_country);
		password_EditText = (EditText) findViewById(R.id.edittext_password);
		confirmpassword_EditText = (EditText) findViewById(R.id.edittext_confirm_password);
		agree_RadioButton = (RadioButton) findViewById(R.id.radiobtn_agree);
		signup_Button = (Button) findViewById(R.id.btn_signup);
		privacy_Button = (Button) findViewById(R.id.privacy_button);
		conditions_Button = (Button) findViewById(R.id.conditions_button);
		
		email_error_TextView = (TextView) findViewById(R.id.email_error_textview);
		gender_error_TextView = (TextView) findViewById(R.id.gender_error_textview);
		fname_error_TextView = (TextView) findViewById(R.id.fname_error_textview);
		lname_error_TextView = (TextView) findViewById(R.id.lname_error_textview);
		nick_name_error_TextView = (TextView) findViewById(R.id.nick_name_error_textview);
		country_error_TextView = (TextView) findViewById(R.id.country_error_textview);
		password_error_TextView = (TextView) findViewById(R.id.password_error_textview);
		password_confirm_error_TextView = (TextView) findViewById(R.id.password_confirm_error_textview);
		agree_error_TextView = (TextView) findViewById(R.id.agree_error_textview);
		
		info1_ImageButton = (ImageButton) findViewById(R.id.info1_imagebutton);
		info2_ImageButton = (ImageButton) findViewById(R.id.info2_imagebutton);
		info3_ImageButton = (ImageButton) findViewById(R.id.info3_imagebutton);
		info4_ImageButton = (ImageButton) findViewById(R.id.info4_imagebutton);
		info5_ImageButton = (ImageButton) findViewById(R.id.info5_imagebutton);
		info6_ImageButton = (ImageButton) findViewById(R.id.info6_imagebutton);
		info7_ImageButton = (ImageButton) findViewById(R.id.info7_imagebutton);
		
		// The location lookup and the token registration both start here, off the UI thread, so
		// they can finish while the user is still filling in the form.
		getLocation(RegistrationScreen.this);
		getRegId();
		
		// Each info button shows a popup anchored at the tapped view, with its own help string
		// from resources.
		info1_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_1),getApplicationContext());
			}
		});
		info2_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_2),getApplicationContext());
			}
		});
		info3_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_3),getApplicationContext());
			}
		});
		info4_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_4),getApplicationContext());
			}
		});
		info5_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_5),getApplicationContext());
			}
		});
		info6_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_6),getApplicationContext());
			}
		});
		info7_ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.displayPopupWindow(v,getString(R.string.lbl_registration_info_7),getApplicationContext());
			}
		});
		//Click handling of privacy policy button.
		privacy_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showprivacyPolicy();
				
			}
		});
		//Click handling of terms and conditions button.
		conditions_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showtermsConditions();
				
			}
		});
		
		//getting location
		country_EditText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getLocation(RegistrationScreen.this);
				
			}
		});
		// Stores the label text of the checked button, not its id, so gender_item is the string
		// sent to the server. The null check covers a checkedId that matches no child, as when the
		// group is cleared.
		RadioGroup.OnCheckedChangeListener onRadioButtonCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				RadioButton checkedRadioButton = (RadioButton)rGroup.findViewById(checkedId);
		        if(null != checkedRadioButton){
		        	System.out.println("3");
		        	gender_item = checkedRadioButton.getText().toString();
		        	System.out.println("gender****************" +checkedRadioButton.getText().toString());
		        }
			}
		};
		gender_RadioGroup.setOnCheckedChangeListener(onRadioButtonCheckedChangeListener);
		
		// Sets agree to the button text on every change, whatever isChecked is. Once the button
		// has been checked, agree is never null again for this activity.
		CompoundButton.OnCheckedChangeListener onCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				agree = buttonView.getText().toString();
				System.out.println(buttonView.getText().toString());
			}
		};
		agree_RadioButton.setOnCheckedChangeListener(onCheckChangeListener);
		
		//sign up button handling
		signup_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Values are captured at tap time; getText().toString() gives an empty string, not
				// null, for an empty field.
				email = email_EditText.getText().toString();
				country = country_EditText.getText().toString();
				fname = firstname_EditText.getText().toString();
				lname = lastname_EditText.getText().toString();
				nickName = nickname_EditText.getText().toString();
				prfPic = "abcdefghij";
				pwd = password_EditText.getText().toString();
				confirm_pwd = confirmpassword_EditText.getText().toString();
				
				// gender_item is passed as the gender argument, so a missing gender selection
				// arrives here as null.
				fieldValidation(email, country,fname,gender_item,lname,nickName,prfPic,
						pushToken,pwd,confirm_pwd);
			}
		});
	}
	
	private void getLocation(final RegistrationScreen returnScreenObject) {
		// The app's one request queue takes the lookup. It runs once at creation and again each
		// time the country field is tapped.
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		// POST with no body. On success the country and timezone keys are read. The continent is
		// the first segment of the timezone split on "/", for example "Europe/Madrid" gives
		// "Europe", and it is only printed. A missing key throws JSONException, which is swallowed
		// before setText, so the field keeps its text.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(
				Const.REQUEST_METHOD_POST,
				CommunicationUrl.LOCATION_URL,
				null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {
							// The success path also closes the sign-up progress dialog if one
							// happens to be showing.
							hidePDialog();
							String country = response.getString("country");
							String timeZone = (response.getString("timezone"));
							String[] continent = timeZone.split("/");
							System.out.println(country+"*******"+continent[0]);
							country_EditText.setText(country);
						} catch (JSONException e) {
							
						}

						System.out.println("**********response**********"
								+ response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network failure, sign-up is made clickable again and a toast
						// reports the problem.
						signup_Button.setClickable(true);
						System.out.println(error + "errorResponse");
						hidePDialog();
						Toast.makeText(RegistrationScreen.this, "Connection problem", Toast.LENGTH_LONG).show();
					}
				});
		queue.add(jsObjRequest);
	}
	
	/**
	 * This method is to display terms and conditions.
	 */
	protected void showtermsConditions() {
		// A full-screen translucent dialog that shares its layout with the privacy dialog; only
		// the title and the body text differ.
		final Dialog mGetImageDialog = new Dialog(RegistrationScreen.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.privacy_condition_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window= mGetImageDialog.getWindow();
		// The window's current attributes are copied first, so forcing width and height to
		// MATCH_PARENT keeps every other window setting.
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		
		Button title_button = (Button)mGetImageDialog.findViewById(R.id.title_button);
		title_button.setText("Terms and Conditions");
		
		TextView privacy_content = (TextView)mGetImageDialog.findViewById(R.id.matter_textview);
		privacy_content.setText(R.string.terms_conditions_text);
		
		Button ok_Button = (Button)mGetImageDialog.findViewById(R.id.ok_button);
		ok_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				// Closing the dialog also makes the conditions button clickable again.
				conditions_Button.setClickable(true);
				
			}
		});
		mGetImageDialog.show();
	}
	
	/**
	 * This method is to display privacy policy.
	 */
	
	protected void showprivacyPolicy() {
		// Built the same way as the terms dialog, with the privacy title and text; the OK button
		// re-enables the privacy button.
		final Dialog mGetImageDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
		mGetImageDialog.setContentView(R.layout.privacy_condition_dialog);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		Window window= mGetImageDialog.getWindow();
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		
		Button title_button = (Button)mGetImageDialog.findViewById(R.id.title_button);
		title_button.setText("Privacy policy");
		
		TextView privacy_content = (TextView)mGetImageDialog.findViewById(R.id.matter_textview);
		privacy_content.setText(R.string.privacy_policy_text);
		
		Button ok_Button = (Button)mGetImageDialog.findViewById(R.id.ok_button);
		ok_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mGetImageDialog.dismiss();
				privacy_Button.setClickable(true);
				
			}
		});
		mGetImageDialog.show();
	}
	/**
	 * This method is to display all the error message
	 * when the button are clicked at the time of sign up
	 * 
	 * @param EMAIL(String),country(String),fname(String),gender(String),
	 * 			lname(String),nickName(String),prfPic(String),
	 * 			pushToken(String),pwd(String),confirm_pwd(String)
	 */
	protected void fieldValidation(String EMAIL,String country,String fname,String gender,String
			lname, String nickName,String prfPic,String pushToken,String pwd,
			String confirm_pwd) {
		// Sign-up is disabled while the checks run and is made clickable again right after them,
		// before any request is sent.
		signup_Button.setClickable(false);
		System.out.println("1***"+EMAIL+"*");
		System.out.println("2**"+country+"*");
		System.out.println("3**"+fname+"*");
		System.out.println("4**"+gender+"*");
		System.out.println("5**"+lname+"*");
		System.out.println("6**"+nickName+"*");
		System.out.println("7**"+prfPic+"*");
		System.out.println("8**"+pushToken+"*");
		
		// Error labels are reset first. The standalone is*Valid calls then run for their side
		// effect: every invalid field shows its error at once, because the && chain below stops at
		// the first failure.
		clearVisibility();
		checkFields();
		isCountryValid(country);
		isEmailValid(EMAIL);
		isfNameValid(fname);
		islNameValid(lname);
		isnNameValid(nickName);
		isnGenderValid(gender);
		signup_Button.setClickable(true);
		
		// Each check runs again to get the booleans. The password must be non-empty and exactly
		// equal to its confirmation, so "abc" against "abc " fails.
		if(isEmailValid(EMAIL) && isfNameValid(fname) && islNameValid(lname)&&
				isnNameValid(nickName) && isnGenderValid(gender)&& pwd.length()>0&&
				pwd.equals(confirm_pwd) && isCountryValid(country)){
			
			// agree stays null until the agree button has been checked at least once.
			if(agree != null){
				
				agree_error_TextView.setVisibility(View.GONE);
				Communicator comm = new Communicator(RegistrationScreen.this);
				pDialog = new ProgressDialog(RegistrationScreen.this);
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();
				// pushToken is set only by getRegId's onPostExecute. It stays null until that
				// finishes, and holds "Error :" plus the exception message when registration
				// failed. In either case no registration request is sent. A new getRegId is
				// started instead, and its onPostExecute closes the progress dialog, so the user
				// has to tap sign up again.
				if(pushToken == null || pushToken.startsWith("Error :")){
					Toast.makeText(getBaseContext(),"Connection problem",Toast.LENGTH_LONG).show();
					getRegId();
				}else{
					// confirm_pwd is passed as the password. It equals pwd here because the
					// condition above required it.
					comm.doRegistration(country,EMAIL,fname,gender,lname,
							nickName,prfPic,pushToken,confirm_pwd,getApplicationContext());
				}
				
			}else{
				
				// A missing agreement shows its label and leaves the form as it is, with no
				// request and no progress dialog.
				agree_error_TextView.setVisibility(View.VISIBLE);
				signup_Button.setClickable(true);
			}
		}else{
			signup_Button.setClickable(true);
		}
	}
	/**
	 * This method checks whether the country is entered by the user.
	 */
	private boolean isCountryValid(String country){
		// Only an empty string fails. Text made only of spaces passes, and the country value is
		// never null because it comes from getText().toString().
		boolean countryResult = false;
		if(country.length() == 0){
			country_error_TextView.setText(R.string.field_required);
			country_error_TextView.setVisibility(View.VISIBLE);
		}else{
			country_error_TextView.setVisibility(View.GONE);
			countryResult = true;
		}
		return countryResult;
	}
/**
 * This method is check whether the gender is selected from radio group.
 */
	
	private boolean isnGenderValid(String gender) {
		// A null value, meaning no gender button was chosen, and an empty string both fail and
		// show the required-field message.
		boolean genderResult = false;
		
		if(gender == null || gender.equals("")){
			gender_error_TextView.setText(R.string.field_required);
			gender_error_TextView.setVisibility(View.VISIBLE);
			
		}else{
			gender_error_TextView.setVisibility(View.GONE);
			genderResult = true;
		}
		return genderResult;
	}
	private void getRegId(){
		// doInBackground returns the token, or "Error :" plus the exception message when
		// registration throws IOException. onPostExecute runs on the UI thread, stores that string
		// in pushToken and closes the progress dialog. Each run overwrites the previous value.
		new AsyncTask<Void, Void, String>() {
			
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					// The messaging instance is created only on the first run and reused when
					// fieldValidation starts this task again.
					if (gcm == null) {
						 gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
					}
					regid = gcm.register("YOUR_GCM_SENDER_ID");
					msg = regid;
					Log.i("GCM", msg);
					System.out.println("<<<<<<<<<<     \n  "+regid);
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}
			
			

			@Override
			protected void onPostExecute(String msg) {
				hidePDialog();
				System.out.println("push*****"+msg);
				pushToken = msg;
			}
		}.execute(null, null, null);

	}
	/**
	 * Shows the gender error when the gender field is null or empty. It shows the required error
	 * when either password box is empty, and the mismatch error when pwd is non-empty and differs.
	 * For example, pwd "a1" with an empty confirmation shows both password labels. It relies on
	 * pwd having been set by the sign-up click before it runs.
	 */
	private void checkFields() {
		
		if(gender == null || gender == ""){
			gender_error_TextView.setVisibility(View.VISIBLE);
			gender_error_TextView.setText(R.string.field_required);
		}
		if(pwd == null  || pwd == "" || pwd.length()<=0 ||confirm_pwd == null||
				confirm_pwd == ""|| confirm_pwd.length() <=0){
			password_error_TextView.setVisibility(View.VISIBLE);
			password_error_TextView.setText(R.string.field_required);
		}if(pwd.length()>0 && !pwd.equals(confirm_pwd)){
			password_confirm_error_TextView.setVisibility(View.VISIBLE);
			password_confirm_error_TextView.setText(R.string.password_not_match);
		}
		
	}
/**
 * This method is set visibility for the textview
 * for all the error message.
 */
	private void clearVisibility() {
		// Country is left out because isCountryValid always sets its label either way.
		email_error_TextView.setVisibility(View.GONE);
		gender_error_TextView.setVisibility(View.GONE);
		fname_error_TextView.setVisibility(View.GONE);
		lname_error_TextView.setVisibility(View.GONE);
		nick_name_error_TextView.setVisibility(View.GONE);
		password_error_TextView.setVisibility(View.GONE);
		agree_error_TextView.setVisibility(View.GONE);
		password_confirm_error_TextView.setVisibility(View.GONE);
	}
/**
 * This method check whether the email is empty
 * of not and valid or not
 * @param email(String)
 */
	private boolean isEmailValid(String email) {
		// Utils.checkEmail returns a message. The value equals the email_ok string only when the
		// address is acceptable; any other text is shown as the error.
		boolean emailResult = false;
		String strEmailResult = Utils.checkEmail(this,email);
		if(!strEmailResult.equals(getString(R.string.email_ok))){
			email_error_TextView.setText(strEmailResult);
			email_error_TextView.setVisibility(View.VISIBLE);
		}else{
			email_error_TextView.setVisibility(View.GONE);
			emailResult = true;
		}
		return emailResult;
	}
/**
 *  This method checks the Last Name is empty or 
 *  and valid.
 * @param 	name(String)
 */
	private boolean islNameValid(String name) {
		// Uses the same checkName and name_ok comparison as the first-name and nickname checks,
		// but writes to the last-name label.
		boolean nameResult = false;
		String strNameResult = Utils.checkName(this,name);
		if(!strNameResult.equals(getString(R.string.name_ok))){
			lname_error_TextView.setText(strNameResult);
			lname_error_TextView.setVisibility(View.VISIBLE);
		}else{
			lname_error_TextView.setVisibility(View.GONE);
			nameResult = true;
		}
		return nameResult;
	}
	/**
	 * This method checks the Nick Name is empty or 
	 *  and valid.
	 * @param 	nickName(String)
	 */
	private boolean isnNameValid(String nickName) {
		// Nicknames go through the same name check as first and last names, so they follow the
		// same rules.
		boolean nickNameResult = false;
		String strNickNameResult = Utils.checkName(this,nickName);
		if(!strNickNameResult.equals(getString(R.string.name_ok))){
			nick_name_error_TextView.setText(strNickNameResult);
			nick_name_error_TextView.setVisibility(View.VISIBLE);
		}else{
			nick_name_error_TextView.setVisibility(View.GONE);
			nickNameResult = true;
		}
		return nickNameResult;
	}
/**
 *  This method is to validate the first name
 */
	private boolean isfNameValid(String fname) {
		// When checkName returns anything other than the name_ok string, that text becomes the
		// first-name error message.
		boolean fnameResult = false;
		String strfNameResult = Utils.checkName(this,fname);
		if(!strfNameResult.equals(getString(R.string.name_ok))){
			fname_error_TextView.setText(strfNameResult);
			fname_error_TextView.setVisibility(View.VISIBLE);
		}else{
			fname_error_TextView.setVisibility(View.GONE);
			fnameResult = true;
		}
		return fnameResult;
	}
/**
 * Hiding dialog
 */
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		// Closes any progress dialog still showing, so it is not left attached to the destroyed
		// activity.
		hidePDialog();
	}
	/**
	 * hides a showing ProgressDialog
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	@Override
	public void onBackPressed() {
		// Back opens the login screen and finishes this activity, instead of returning to whatever
		// screen was below it.
		Intent intent = new Intent(this, LoginScreen.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void regDataReceived(Registration obj) {
		hidePDialog();
		// Status "0" means success and shows the server's message briefly. Status "1" and any
		// other code both show the server text for longer and re-enable sign-up, leaving the user
		// on the form.
		if(obj.getResult().getStc().equals("0")){
			Toast.makeText(getBaseContext(),obj.getResult().getStd(),Toast.LENGTH_SHORT).show();
			System.out.println(obj.getUserVO().getEmail());
			System.out.println(obj.getUserVO().getFname());
			System.out.println(obj.getUserVO().getLname());
			System.out.println(obj.getUserVO().getNickname());

			// Email, names, user id and a registration-status flag go into the private preferences
			// file. commit writes them synchronously, so they are stored before the validation
			// screen starts and this one finishes.
			SharedPreferences settings = getSharedPreferences(PREFS_CONIF, prefMode);
			SharedPreferences.Editor editor = settings.edit();

			editor.putString("EMAIL",obj.getUserVO().getEmail());
			editor.putInt("STATUS_REG", Const.STATUS_REG_CHANGED);
			editor.putString("FIRST_NAME",obj.getUserVO().getFname());
			editor.putString("LAST_NAME",obj.getUserVO().getLname());
			editor.putString("NICK_NAME",obj.getUserVO().getNickname());
			editor.putInt("USER_ID",obj.getUserVO().getUserId());

			editor.commit();
			obj.getUserVO().getEmail();

			//go to validation screen
			Intent intent = new Intent(this, ValidationScreen.class);
			startActivity(intent);
			finish();
		}else if(obj.getResult().getStc().equals("1")){
			Toast.makeText(getBaseContext(),obj.getResult().getStd(),Toast.LENGTH_LONG).show();
			signup_Button.setClickable(true);
		}else{
			Toast.makeText(getBaseContext(),obj.getResult().getStd(),Toast.LENGTH_LONG).show();
			signup_Button.setClickable(true);
		}
		System.out.println("**********Interface Data received**********");
		System.out.print("Stc ######"+obj.getResult().getStc());
		System.out.print("Std #######"+obj.getResult().getStd());
		
	}
	@Override
	public void regDataReceivedError(String errorMessage) {
		// On a request failure, sign-up is re-enabled, the progress dialog is closed and a custom
		// alert dialog is shown.
		signup_Button.setClickable(true);
		hidePDialog();
		AlertCustomDialog alertcustomdialog = new AlertCustomDialog(RegistrationScreen.this,"dummy");	
		alertcustomdialog.show();
	}
}

package com.elneren.futwager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.dialog.AlertCustomDialog;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.Login;
import com.elneren.futwager.slidingmenu.MainActivity;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import java.io.IOException;

public class LoginScreen extends WebServiceMethods{
	protected static final String TAG = "GestureDetectorMainActivity";

	
	/**
	 * PREFS_CONIF is read on start for the registration status, and PREFS_LOGIN receives both the
	 * chosen console and the login response.
	 */
	public static final String PREFS_CONSOLE = "configurationconsole";
	public static final String PREFS_LOGIN = "configurationlogin";
	public static final String  PREFS_CONIF = "configurationdata";
	// PROGRESSBAR 
	public static ProgressDialog pDialog;
	int prefMode = Context.MODE_PRIVATE;
	// UI COMPONENTS IN THE SCREEN
	private EditText		email_TextView; 
	private EditText 		password_TextView;
	private TextView		email_error_TextView;
	private TextView		password_error_TextView;
	private TextView		console_error_TextView;
	// UI COMPONENTS IN THE SCREEN
		private Button 		signin_Button;
		private Button 		signup_Button;
		private Button 		privacy_Button;
		private TextView			conditions_Button;
		private TextView			forget_password_Button;
		// UI COMPONENTS CONSOLE DROP DOWN 
		private Button			console_Button;
		private LinearLayout	console_dropdown_LinearLayout;
		private Button			console_ps4_Button;
		private Button			console_ps3_Button;
		private Button			console_xboxone_Button;
		private Button			console_xbox360_Button;
		// DROPDOWNFLAG
		private int				dropDownflag = 1;
		// MODELS
		private String			email = "";
		private String			password = ""; 
		/**
		 * A negative value means no console is chosen yet and fails isconsoleTypeValid; the
		 * dropdown sets one of the Const.CONSOLE_TYPE_* values.
		 */
		private int				consoleType = -23;
		// GCM 
		GoogleCloudMessaging gcm;
		String regid;
		private String pushToken=null;
		// INTERSTITIAL AD
		InterstitialAd mInterstitialAd;
		
	 private int regStatus;
		
	
	 InfoDialog mydialog;
	 public InfoDialog.infoOnClickListener myListener;
	
	 // LONG PRESS COUNTER FOR THE GESTURE DETECTOR
	 int pressCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// When the activity is only brought to the front, it closes at once and none of the setup
		// below runs.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
			finish();
		}
		else{
		// OBTAINING OBJECT OF PREFERENCES
		SharedPreferences settings = getSharedPreferences(PREFS_CONIF, prefMode);
		settings.getString("EMAIL", "invalid");
		// The default Const.STATUS_REG never equals Const.STATUS_REG_CHANGED, so a missing status
		// never redirects to ValidationScreen.
		regStatus=settings.getInt("STATUS_REG",Const.STATUS_REG);
		regStatus(regStatus);
		// GETTING ACCESS TO UIOBJECTS
		email_TextView = (EditText) findViewById(R.id.email_edittext);
		password_TextView = (EditText) findViewById(R.id.password_edittext);
		// INITIALIZING UI COMPONENTS TO BE USED LATER
		signup_Button=(Button)findViewById(R.id.email_sign_up_button);
		signin_Button=(Button)findViewById(R.id.email_sign_in_button);
		// CONSOLE DROPDOWN
		console_Button=(Button)findViewById(R.id.console_button);
		console_dropdown_LinearLayout=(LinearLayout)findViewById(R.id.console_dropdown_linearlayout);
		console_xbox360_Button=(Button)findViewById(R.id.console_xbox360_button);
		console_xboxone_Button=(Button)findViewById(R.id.console_xboxone_button);
		console_ps3_Button=(Button)findViewById(R.id.console_ps3_button);
		console_ps4_Button=(Button)findViewById(R.id.console_ps4_button);
		
		
		privacy_Button=(Button)findViewById(R.id.privacy_button);
		
		conditions_Button=(Button)findViewById(R.id.conditions_button);
		forget_password_Button=(Button)findViewById(R.id.forget_password_button);
		email_error_TextView=(TextView)findViewById(R.id.email_error_textview);
		password_error_TextView=(TextView)findViewById(R.id.password_error_textview);
		console_error_TextView=(TextView)findViewById(R.id.console_error_textview);
		setupGestureDetector();
		//Generating Push Notification Token
		getRegId();
		// INTERSTITIAL AD
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		requestNewInterstitial();
		
		// SIGN IN BUTTON ONCLICKLISTENER	
		signin_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// GETTING EMAIL AND PASSWORD FROM THE EDIT TEXT
				email=email_TextView.getText().toString();
				password=password_TextView.getText().toString();
				// CALLING FIELD VALIDATION FUNCTION
				fieldValidation(email, password, consoleType);		
			}
		});
		// FORGET PASSWORD BUTTON ONCLICKLISTENER
		forget_password_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// INTENT TO FORGET PASSWORD SCREEN
				Intent intent = new Intent(LoginScreen.this, ForgotPasswordScreen.class);
				startActivity(intent);
				LoginScreen.this.finish();
			}
		});
		// TERMS AND CONDITIONS ONCLICK LISTENER
		conditions_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// SHOWING THE TERMS AND CONDITIONS DIALOG
				showtermsConditions();
			}
		});
		// PRIVACY POLICY ONCLICKLISTENER
		privacy_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// SHOWING THE PRIVACY POLICY DIALOG
				System.out.println("click1");
				showprivacyPolicy();
			}
		});
		// SIGN UP BUTTON ONCLICKLISTENER
		// INTENT TO REGISTRATION SCREEN
		signup_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginScreen.this, RegistrationScreen.class);
				startActivity(intent);
				LoginScreen.this.finish();
			}
		});
		// ONCLICKLISTENER CONSOLE DROPDOWN BUTTON
		// HANDLING WINDOW APPEARING AND DISAPPEARING FOR DROPDOWN IN THE ONCLICKLISTENER
		console_Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("console");
				// 1 means the dropdown is closed and any other value means open; every item click
				// sets it back to 1 so the next button press opens again.
				if(dropDownflag==1){
				dropdownWindowOpenHandler();
				dropDownflag++;
				}
				else{
					dropdownWindowCloseHandler();
					dropDownflag=1;
				}
			}
		});
		// ONCLICKLISTENER FOR CONSOLE DROPDOWN ITEMS
		// GETS THE PERTICULAR CONSOLE
		// PUTS THE DATA IN THE redESIGNED BUTTON
		console_xbox360_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dropdownWindowCloseHandler();
				dropDownflag=1;
				console_Button.setText(R.string.console_xbox360);
				consoleType=Const.CONSOLE_TYPE_XBOX360;
				console_error_TextView.setVisibility(View.INVISIBLE);
			}
		});
		// ONCLICKLISTENER FOR CONSOLE DROPDOWN ITEMS
		// GETS THE PERTICULAR CONSOLE
		// PUTS THE DATA IN THE redESIGNED BUTTON
		console_xboxone_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				console_Button.setText(R.string.console_xboxone);
				dropdownWindowCloseHandler();
				dropDownflag=1;
				consoleType=Const.CONSOLE_TYPE_XBOXONE;
				console_error_TextView.setVisibility(View.INVISIBLE);
			}
		});
		// ONCLICKLISTENER FOR CONSOLE DROPDOWN ITEMS
		// GETS THE PERTICULAR CONSOLE
		// PUTS THE DATA IN THE redESIGNED BUTTON
		console_ps3_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				console_Button.setText(R.string.console_ps3);
				dropdownWindowCloseHandler();
				dropDownflag=1;
				consoleType=Const.CONSOLE_TYPE_PS3;
				console_error_TextView.setVisibility(View.INVISIBLE);
			}
		});
		// ONCLICKLISTENER FOR CONSOLE DROPDOWN ITEMS
		// GETS THE PERTICULAR CONSOLE
		// PUTS THE DATA IN THE redESIGNED BUTTON
		console_ps4_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				console_Button.setText(R.string.console_ps4);
				dropdownWindowCloseHandler();
				dropDownflag=1;
				consoleType=Const.CONSOLE_TYPE_PS4;
				console_error_TextView.setVisibility(View.INVISIBLE);
			}
		});
		// INTENT USED TO OPEN MAIN SCREEN
		final Intent intent = new Intent(LoginScreen.this, MainActivity.class);
		// OPENING THE MAIN SCREEN WHEN THE INTERSTITIAL AD IS CLOSED
		
		mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Login success shows the ad when it is loaded, so MainActivity is started here
                // once the user closes it.
                startActivity(intent);
            }

        });
		}


	}
	
	////////// GESTURE START
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // DELEGATES TO THE GESTURE DETECTOR WHEN ONE IS SET
        if ( mGestureDetector != null ) {
             return mGestureDetector.onTouchEvent( ev );
        }
        else
             return super.onTouchEvent(ev);
    }
    
    // method for building the GestureDetector and encapsulating behaviour
    private void setupGestureDetector() {

    	// build the gesture detector here
		mGestureDetector = new GestureDetector( this, new GestureDetector.SimpleOnGestureListener() {
        
       @Override
       public boolean onSingleTapUp( MotionEvent e )
       {
           Log.i( TAG, "onSingleTapUp" );
           return true;
       }

       @Override
       public void onShowPress( MotionEvent e )
       {
         	Log.i( TAG, "onShowPress" );
       }

       @Override
       public boolean onDown( MotionEvent e )
       {
            Log.i( TAG, "onDown" );
            return true;
       }

       @Override
       public boolean onDoubleTapEvent( MotionEvent e )
       {
            Log.i( TAG, "onDoubleTapEvent" );
            return true;
       }

       @Override
       public boolean onDoubleTap( MotionEvent e )
       {
            Log.i( TAG, "onDoubleTap" );
            return true;
       }

       @Override
       public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
       {
           Log.i( TAG, "onFling" );
           return true;
       
       }

       @Override
       public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
       {
            Log.i( TAG, "onScroll" );
            return true;
       }
       
       @Override
        public void onLongPress( MotionEvent e )
        {
            Log.i( TAG, "onLongPress" );
          System.out.println(pressCount);
            // pressCount is never reset, so only the fifth long press reaches authDsystem; later
            // presses go past 5 and do nothing.
            pressCount++;
           
            // THE FIFTH LONG PRESS OPENS THE AUTH DIALOG
            if(pressCount==5){
           	 System.out.println("count");
           
           	 authDsystem();
           	
            }
            
        }
       
       @Override
       public boolean onSingleTapConfirmed( MotionEvent e )
       {
           Log.i( TAG, "onSingleTapConfirmed" );
           return true;
       }
       

       
   });
	
 }
    private GestureDetector mGestureDetector;
    protected void authDsystem() {
		
    	final Dialog authDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        authDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        authDialog.setContentView(R.layout.auth_dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = authDialog.getWindow();
        // Copy the window's current attributes first so that only the width and height change and
        // the theme's other settings are kept.
        wmlp.copyFrom(window.getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wmlp);
         
       authDialog.show();
		
	}
	////////// GESTURE END

    
// GCM
    
    // Registers with GCM in the background and stores the result
    // (registration id or error message) as the push token.
    private void getRegId() {
       new AsyncTask<Void, Void, String>() {
           @Override
           protected String doInBackground(Void... params) {
               // The returned text is either the registration id or "Error :" plus the exception
               // message, and both are stored as the push token.
               String msg = "";
               try {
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
        	   // This also closes the progress dialog left open when fieldValidation retries
        	   // registration; if none is showing, it does nothing.
        	   hidePDialog();
        	   System.out.println("push*****"+msg);
        	   // ASSIGNING THE PUSH TOKEN
        	   pushToken=msg;
           }
       }.execute(null, null, null);
   }
   
    // LOADING THE INTERSTITIAL AD
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    
    private void regStatus(int type){
    	if(type==Const.STATUS_REG_CHANGED){
    		final Intent intent = new Intent(LoginScreen.this, ValidationScreen.class);
    		startActivity(intent);
     		finish();
    	}
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		// pDialog is static, so it is dismissed and cleared here rather than left pointing at a
		// destroyed activity.
		hidePDialog();
	}
	private void hidePDialog() {
		// Clearing the field to null makes repeated calls harmless.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	// FIELD VALIDATION
	protected void fieldValidation(String email, String password,int consoleType) {
		// CHECKING VALIDATION OF  EMAIL, PASSWORD AND CONSOLE
		if(isEmailValid(email) && isPasswordValid(password) && isconsoleTypeValid(consoleType)){
			
			// Reached only when all three checks pass; && stops at the first failing check, so in
			// that case the later error labels keep their previous state.
			System.out.println("pasword");
			// PROGRESSBAR
			 pDialog = new ProgressDialog(this);
		      pDialog.setMessage("Loading...");
		      pDialog.setCancelable(false);
		      pDialog.show();
			// STORING THE SELECTED CONSOLE TYPE
			SharedPreferences console_settings = getSharedPreferences(PREFS_LOGIN, prefMode);
			SharedPreferences.Editor editor = console_settings.edit();
			System.out.println("********consoleType*******"+consoleType);
			// Saved before the request; on success loginDataReceived overwrites it with the
			// server's console type when a console record is returned.
			editor.putInt("CONSOLE_TYPE", consoleType);
			editor.commit();
			// CALLING THE WEB SERVICE IF THE VALIDATION IS SUCCESSFUL
			if(pushToken == null || pushToken.startsWith("Error :")){
				// pushToken is null until registration finishes and holds error text if it failed;
				// in that case login is skipped and registration runs again, and the spinner stays
				// until that attempt ends.
				Toast.makeText(getBaseContext(), "Connection problem",
						Toast.LENGTH_LONG).show();
				getRegId();
			}
			// COMMUNICATION
			else{
			Communicator comm = new Communicator(this);
			comm.doLogin(pushToken,email, password, consoleType,getApplicationContext());
			}
		}
	}
	private boolean isconsoleTypeValid(int consoleType) {
		// CHECKING THE CONSOLETYPE IS SELECTED OR NOT
		boolean result=false;
		// A NEGATIVE VALUE MEANS NO CONSOLE TYPE WAS SELECTED FROM THE DROP DOWN
		if(consoleType<0){
			console_error_TextView.setText(R.string.error_console);
			console_error_TextView.setVisibility(View.VISIBLE);
		}
		else {
			console_error_TextView.setVisibility(View.INVISIBLE);
			result=true;
		}
		return result;
	}
	// EMAIL VALIDATION
	private boolean isEmailValid(String email) {
		// CHECKING THE EMAIL ENTERED IS VALID OR NOT
		boolean result=false;
		String emailResult=Utils.checkEmail(this, email);
		// checkEmail returns a message, and only the exact email_ok string counts as valid; any
		// other text is shown as the error.
		if(!emailResult.equals(getString(R.string.email_ok))){
			email_error_TextView.setText(emailResult);
			email_error_TextView.setVisibility(View.VISIBLE);
		}
		else{
			email_error_TextView.setVisibility(View.INVISIBLE);
			result=true;
		}
		return result;
	}
	// PASSWORD VALIDATION
	private boolean isPasswordValid(String password) {
		// CHECKING THE PASSWORD ENTERED IS VALID OR NOT
		boolean result=false;
		String passwordResult=Utils.checkPassword(this, password);
		// Same rule as the email check: anything other than password_ok is shown as the error.
		if(!passwordResult.equals(getString(R.string.password_ok))){
			password_error_TextView.setText(passwordResult);
			password_error_TextView.setVisibility(View.VISIBLE);
		}
		else{
			password_error_TextView.setVisibility(View.INVISIBLE);
			result=true;
		}
		return result;
	}
	// SHOWING TREMS AND CONDITIONS
	 protected void showtermsConditions() {
	        final Dialog mGetImageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	        mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
	        // Terms and privacy share this layout; only the title and body text set below differ.
	        mGetImageDialog.setContentView(R.layout.privacy_condition_dialog);
	        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

	         
	        Window window = mGetImageDialog.getWindow();
	        wmlp.copyFrom(window.getAttributes());
	        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
	        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
	        window.setAttributes(wmlp);
	         // INITIALIZING THE BUTTONS AND TEXTVIEWS
	        Button		ok_Button =(Button)mGetImageDialog.findViewById(R.id.ok_button);
	        Button		title_Button =(Button)mGetImageDialog.findViewById(R.id.title_button);
	        title_Button.setText(R.string.terms_conditions_s);
	        TextView		matter_TextView = (TextView)mGetImageDialog.findViewById(R.id.matter_textview);
	        matter_TextView.setText(R.string.terms_conditions_text);
	        // OK BUTTON CLICK CLOSES THE DIALOG
	        ok_Button.setOnClickListener(new View.OnClickListener() {
	 	        
	            @Override
	            public void onClick(View v) {
	          // CLOSING THE DIALOG
	            	mGetImageDialog.dismiss();
	            	 conditions_Button.setClickable(true);
	            }
	            });
	         
	        mGetImageDialog.show();
	        
	    }

	 //  SHOWING Privacy Policy
	 protected void showprivacyPolicy() {
	        final Dialog mGetImageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	        mGetImageDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
	        mGetImageDialog.setContentView(R.layout.privacy_condition_dialog);
	        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

	         
	        Window window = mGetImageDialog.getWindow();
	        wmlp.copyFrom(window.getAttributes());
	        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
	        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
	        window.setAttributes(wmlp);
	         // INITIALIZING THE BUTTONS AND TEXTVIEWS
	        Button		ok_Button =(Button)mGetImageDialog.findViewById(R.id.ok_button);
	        Button		title_Button =(Button)mGetImageDialog.findViewById(R.id.title_button);
	        title_Button.setText(R.string.privacy_policy_s);
	        TextView		matter_TextView = (TextView)mGetImageDialog.findViewById(R.id.matter_textview);
	        matter_TextView.setText(R.string.privacy_policy_text);
	        // OK BUTTON CLICK CLOSES THE DIALOG
	        ok_Button.setOnClickListener(new View.OnClickListener() {
	 	        
	            @Override
	            public void onClick(View v) {
	          // CLOSING THE DIALOG
	            	mGetImageDialog.dismiss();
	            	 privacy_Button.setClickable(true);
	            }
	            });
	         
	        mGetImageDialog.show();
	        
	    }

	// FUNCTION TO CLOSE THE CONSOLE
	protected void dropdownWindowCloseHandler() {
			// Items are hidden bottom-up at 100 ms steps, and the container goes last at 400 ms so
			// it collapses after its items.
			console_ps4_Button.setVisibility(View.GONE);
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					console_ps3_Button.setVisibility(View.GONE);
				}
			}, 100);
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					console_xboxone_Button.setVisibility(View.GONE);
				}
			}, 200);
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					console_xbox360_Button.setVisibility(View.GONE);
				}
			}, 300);
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					console_dropdown_LinearLayout.setVisibility(View.GONE);
				}
			}, 400);
		}
	
	// FUNCTION TO OPEN THE CONSOLE
	protected void dropdownWindowOpenHandler() {
		// This is the reverse of closing: the container appears first, then the items top-down at
		// 100 ms steps, with PS4 last at 400 ms.
		console_dropdown_LinearLayout.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				console_xbox360_Button.setVisibility(View.VISIBLE);
			}
		}, 100);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				console_xboxone_Button.setVisibility(View.VISIBLE);
			}
		}, 200);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				console_ps3_Button.setVisibility(View.VISIBLE);
			}
		}, 300);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				console_ps4_Button.setVisibility(View.VISIBLE);
			}
		}, 400);
	}
	// OVERRIDDEN FUNCTIONS FOR RESPONSE DATA
		@Override
		public void loginDataReceived(Login obj) {
			// CHECKING THE RESULT FOR SUCCESSFUL VALIDATION
			if (obj.getResult().getStc().equals("0")) {
				// Result code "0" is a successful login.
				hidePDialog();
				// GETTING THE RESPONSE AND STORING IN PREFERENCES
				SharedPreferences login_settings = getSharedPreferences(PREFS_LOGIN, prefMode);
				SharedPreferences.Editor editor = login_settings.edit();
				
				// These four keys are written on every successful login, even when no console
				// record is returned.
				editor.putString("GC_ID", obj.getLoginDTO().getGcStatus());
				editor.putInt("USER_ID", obj.getLoginDTO().getUserVO().getUserId());
				editor.putString("EMAIL", obj.getLoginDTO().getUserVO().getEmail());
				editor.putInt("USER_CREDITS", obj.getLoginDTO().getCredits());
				// COMPLETE CONSOLE DETAILS
				if(obj.getLoginDTO().getConsoleVO()!=null){
					// A non-empty secondary email gets status 1; the else branch covers null or
					// empty and stores "invalid" with status 0.
					if(obj.getLoginDTO().getUserVO().getSecEmail()!=null&&obj.getLoginDTO().getUserVO().getSecEmail().length()!=0){
						editor.putString("SECONDARY_EMAIL", obj.getLoginDTO().getUserVO().getSecEmail());
						editor.putInt("SECONDARY_EMAIL_STATUS",1);
						System.out.println("***********************STATUS 1***********");
					}
					else if(obj.getLoginDTO().getUserVO().getSecEmail()==null||obj.getLoginDTO().getUserVO().getSecEmail()==""||obj.getLoginDTO().getUserVO().getSecEmail().length()==0){
						System.out.println("***********************STATUS 1***********");
						editor.putString("SECONDARY_EMAIL", "invalid");
						editor.putInt("SECONDARY_EMAIL_STATUS", 0);
					}
					editor.putString("GAMER_TAG", obj.getLoginDTO().getConsoleVO().getConsoleGamerTagOrPsn());
					// This replaces the console type saved in fieldValidation with the one from
					// the server.
					editor.putInt("CONSOLE_TYPE", obj.getLoginDTO().getConsoleVO().getConsoleType());
					editor.putString("CLUB_NAME", obj.getLoginDTO().getConsoleVO().getClubName());
					editor.putInt("NOTIFICATION_COUNT", obj.getLoginDTO().getUserVO().getNotificationCount());
					editor.putInt("PASSWORD_RESET_STATUS", obj.getLoginDTO().getUserVO().getPwdResetStatus());
					editor.putInt("MATCH_RESULT_STATUS", obj.getLoginDTO().getUserVO().getMatchResultSts());
					editor.putInt("BADGE_ID", obj.getLoginDTO().getUserVO().getLatestBadgeId());
					editor.putInt("MONTHLY_CREDIT_STATUS", obj.getLoginDTO().getMonthlyCrdtSts());
					System.out.println("********MATCH_RESULT_STATUS********"+obj.getLoginDTO().getUserVO().getMatchResultSts());
				}
				editor.commit();
				// SHOWING THE INTERSTITIAL AD, OR THE MAIN SCREEN IF IT ISN'T LOADED
				if (mInterstitialAd.isLoaded()) {
					// MainActivity starts only once, either through onAdClosed after the ad or
					// directly in the else branch; this screen is not finished in either path.
					mInterstitialAd.show();
		        } else {
		        	System.out.println("mAAAAAAAAAAAAAAAAAAAAa");
		        	final Intent intent = new Intent(LoginScreen.this, MainActivity.class);
			startActivity(intent);
		        }
					
				
			} 
			// 	SHOWING THE ERROR MESSAGE FROM THE SERVER
			else if (obj.getResult().getStc().equals("1")) {
				// Result code "1" carries a server message in std, which is shown to the user.
				Toast.makeText(getBaseContext(), obj.getResult().getStd(),
						Toast.LENGTH_LONG).show();
				hidePDialog();
				signup_Button.setClickable(true);
			}
			else{
				// For any other result code, only the spinner is closed and no message is shown.
				hidePDialog();
			}
			obj.getResult().getStc();
		
		}
		@Override
		public void loginDataReceivedError(String obj) {
			// On a failed request the spinner closes and a generic alert appears; the error text
			// is not shown.
			hidePDialog();
			AlertCustomDialog custromAlert = new AlertCustomDialog(this,"dummy");
			custromAlert.show();
		}

	
}

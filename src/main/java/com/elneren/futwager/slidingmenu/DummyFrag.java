/*
 * Shows a form for creating a match and sends it to the server. When the view is created it reads
 * cached account values from the "configurationlogin" preferences. It also starts a location
 * request that fills the continent field and the country, and it opens MyConsoles instead when the
 * stored console id is one of two sentinel constants. Pressing add disables the button and runs
 * fieldValidation, which shows errors for each field, works out the match type and checks credits
 * before calling FragmentCommunicator. The MatchCreatorWebServiceInterface callbacks then hide the
 * progress dialog, report the status and re-enable the button. The button's clickable state is the
 * one guard against sending twice.
 */
package com.elneren.futwager.slidingmenu;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elneren.futwager.R;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.interfaces.MatchCreatorWebServiceInterface;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.Console;
import com.elneren.futwager.sevices.AppController;
import com.elneren.futwager.utils.Const;
import com.elneren.futwager.utils.InfoDialog;
import com.elneren.futwager.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DummyFrag extends Fragment implements MatchCreatorWebServiceInterface
{
	
	
	EditText match_des_EditText, continent_EditText, amt_coin_EditText, match_pswd_EditText, club_name_EditText;
	
	TextView match_desc_error_TextView, amt_coin_error_TextView, continent_error_TextView, match_pswd_error_TextView, club_name_error_TextView;
	
	ImageButton info1_ImageButton, info2_ImageButton, info3_ImageButton, info4_ImageButton, info5_ImageButton;
	
	Button add_Button;
	
	/**
	 * These hold the values from the most recent add press; clearFields resets them to empty
	 * strings after any server reply.
	 */
	String matchDes = null;
	String amt = null;
	String continent;
	/**
	 * Only the location response sets country, so a submit made before that response arrives
	 * passes null.
	 */
	String country;
	String password = null;
	String clubName = null;
	String matchType = null;
    Context context;
    
	// Data
	public static final String PREFS_LOGIN = "configurationlogin";
	
	String gcid, club_name, gamerTag;

	/**
	 * Read once in onCreateView; credits is not refreshed here after a match is created, so the
	 * credit check uses the value cached at view creation.
	 */
	int user_id, credits, consoleType;
	
	int prefMode = Context.MODE_PRIVATE;
	
	InfoDialog mydialog;
	
	public InfoDialog.infoOnClickListener myListener; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.fragment_matchcreator, container,
		    false);
		
		// Takes the context from the container, so the fragment must be attached to a parent view.
		context = container.getContext();
		// Called before the views below are looked up; Volley delivers the response on the main
		// thread after this method returns, by which time continent_EditText is assigned.
		getLocation(context);
		SharedPreferences settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);
	    String email = settings.getString("EMAIL", "invalid");
	    user_id = settings.getInt("USER_ID", Const.DEFAULT_USERID);
	    gcid = settings.getString("GC_ID", "invalid");
	    credits = settings.getInt("USER_CREDITS", 0);
	    consoleType = settings.getInt("CONSOLE_TYPE", -1);
	    club_name = settings.getString("CLUB_NAME", null);
	    gamerTag = settings.getString("GAMER_TAG", "invalid");
		
	    System.out.println("********"+credits+"***************");
	    
	    String k_credits = Utils.kConverter(3900);
	    
	    System.out.println("***************-- "+k_credits+" --**************");
	    
	    System.out.println("***************-- "+gcid+" --**************");
	    
	    // Both sentinel values lead to the same replacement, but the rest of this method still
	    // runs and returns the form view, while the committed transaction swaps in MyConsoles.
	    if(gcid.equals(Const.NO_CONSOLE))
    	{
      
		    Fragment mFragment = new MyConsoles();
		    getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
		    
    	}
	    else if(gcid.equals(Const.SELECT_NEW_CONSOLE))
    	{
      
	    	Fragment mFragment = new MyConsoles();
	    	getFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commit();
		    
    	}
	    
		match_des_EditText = (EditText) rootView.findViewById(R.id.match_des_edittext);
		
		amt_coin_EditText = (EditText) rootView.findViewById(R.id.amt_coin_edittext);
		
		continent_EditText = (EditText) rootView.findViewById(R.id.continent_edittext);
		
		match_pswd_EditText = (EditText) rootView.findViewById(R.id.match_pswd_edittext);
		
		club_name_EditText = (EditText) rootView.findViewById(R.id.club_name_edittext);
		
		match_desc_error_TextView = (TextView) rootView.findViewById(R.id.match_desc_error_textview);
		amt_coin_error_TextView = (TextView) rootView.findViewById(R.id.amt_coin_error_textview);
		continent_error_TextView = (TextView) rootView.findViewById(R.id.continent_error_textview);
		match_pswd_error_TextView = (TextView) rootView.findViewById(R.id.match_pswd_error_textview);
		club_name_error_TextView = (TextView) rootView.findViewById(R.id.club_name_error_textview);
		
		info1_ImageButton = (ImageButton) rootView.findViewById(R.id.info1_imagebutton);
		info2_ImageButton = (ImageButton) rootView.findViewById(R.id.info2_imagebutton);
		info3_ImageButton = (ImageButton) rootView.findViewById(R.id.info3_imagebutton);
		info4_ImageButton = (ImageButton) rootView.findViewById(R.id.info4_imagebutton);
		info5_ImageButton = (ImageButton) rootView.findViewById(R.id.info5_imagebutton);
		
		// When no club name is stored the default is null, so the field starts empty.
		club_name_EditText.setText(club_name);
		
		add_Button = (Button) rootView.findViewById(R.id.add_button);

		continent_EditText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
           
            }
        });
		
		add_Button.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// Disabled before validation; every path that does not send a request re-enables
				// it, and a request re-enables it from a callback.
				add_Button.setClickable(false);
				
				matchDes = match_des_EditText.getText().toString();
				amt = amt_coin_EditText.getText().toString();
				password = match_pswd_EditText.getText().toString();
				clubName = club_name_EditText.getText().toString();
				continent = continent_EditText.getText().toString();
				
				// The arguments are snapshots of the field text at press time; the continent is
				// taken from the edit text, not from the location response directly.
				fieldValidation(continent, matchDes, amt, password, clubName);
				
			}
			
		});

		info1_ImageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Utils.displayPopupWindow(v, getString(R.string.match_des_info), context);
				
			}
		});
		
		info2_ImageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Utils.displayPopupWindow(v, getString(R.string.amt_crediits_info), context);
				
			}
		});
		
		info3_ImageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Utils.displayPopupWindow(v, getString(R.string.continent_info), context);
				
			}
		});
		
		info4_ImageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Utils.displayPopupWindow(v, getString(R.string.match_pswd__info), context);
				
			}
		});
		
		info5_ImageButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Utils.displayPopupWindow(v, getString(R.string.club_name__info), context);
				
			}
		});
		
		return rootView;

   	}

	/**
	 * Posts with no body to LOCATION_URL; the response sets country and writes the continent into
	 * the edit text only, and the continent field is read from that text on submit.
	 */
	private void getLocation(Context context) 
	{
		RequestQueue queue = AppController.getInstance().getRequestQueue();
		
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Const.REQUEST_METHOD_POST, CommunicationUrl.LOCATION_URL, null, new Response.Listener<JSONObject>()
		{
			@Override
    		public void onResponse(JSONObject response) 
    		{
				
				try
				{
					country = response.getString("country");
					
					// The continent is the part of "timezone" before the first slash, e.g.
					// "Europe/Berlin" gives "Europe"; this local variable shadows the field.
					String continent = response.getString("timezone").split("/")[0];
					
					System.out.println(country+"*******"+continent);
					
					continent_EditText.setText(continent);
					
					
				}  
				catch (JSONException e) 
				{
				}
					
				System.out.println("**********response**********"+response);
				
				
			}
		}, 
			new Response.ErrorListener() 
		{
		    @Override
		    public void onErrorResponse(VolleyError error) 
		    {
		        // Failures are only logged, so the continent field stays as it was.
		        System.out.println(error+"errorResponse");
		    }
		});
		
		queue.add(jsObjRequest);
		
	}

	/**
	 * All three required checks run before submitting, so every empty field shows its error at
	 * once; the continent is not checked.
	 */
	protected void fieldValidation(String continent, String matchDes, String amt, String password, String clubName) 
	{
		
		// Check the match description field should not be empty
		
		if(matchDes.length() > 0)
		{
			match_desc_error_TextView.setVisibility(View.INVISIBLE);
			
		}
		
		else
		
		{
			// show the error text view and set error text
			
			add_Button.setClickable(true);
			match_desc_error_TextView.setVisibility(View.VISIBLE);
			match_desc_error_TextView.setText(R.string.field_required);
			
		}
			
		// Check the amount coin field should not be empty
		
		if(amt.length() > 0)
		{
			amt_coin_error_TextView.setVisibility(View.INVISIBLE);
			
		}
		
		else
		{
			
			add_Button.setClickable(true);
			amt_coin_error_TextView.setVisibility(View.VISIBLE);
			amt_coin_error_TextView.setText(R.string.field_required);
			
		}
		
		// A password makes the match private
		
		if(password.length() > 0)
		{
			// Any non-empty password, even one character, makes the match private; an empty one
			// makes it public.
			matchType = Const.MATCH_TYPE_PRIVATE;
			
		}
		
		else
		{
			
			matchType = Const.MATCH_TYPE_NOT_PRIVATE;
			
		}
		
		// Check the club name field should not be empty
		
		if(clubName.length() > 0)
		{
			club_name_error_TextView.setVisibility(View.INVISIBLE);
			
		}
		
		else
		{
			
			add_Button.setClickable(true);
			club_name_error_TextView.setVisibility(View.VISIBLE);
			club_name_error_TextView.setText(R.string.field_required);
			
		}

		// Sends only when description, amount and club name are all non-empty.
		if(matchDes.length() > 0 && amt.length() > 0 && clubName.length() > 0)
		{
	               // Compares the typed amount with the cached credits, e.g. credits 500 and
	               // amount "600" shows the low-credit dialog and toast and re-enables the button;
	               // "500" is allowed.
	               if(Integer.parseInt(amt) <= credits)
			{
	                               // The progress dialog shown here is hidden by whichever
	                               // callback the request ends in.
	                               Utils.showProgressDialog(context);
        	                       // Passes this fragment as the callback target for the result.
        	                       FragmentCommunicator comm = new FragmentCommunicator(this);
        	                       comm.getCreateMatchProcess(country, consoleType, matchDes, Integer.parseInt(amt), continent, matchType, password, gamerTag, clubName, user_id, context);
              	       }
               else{
                       add_Button.setClickable(true);
                       infoDialoge(getResources().getString(R.string.lbl_low_credit));
                       Toast.makeText(context, "you have low credits", Toast.LENGTH_LONG).show();
                   }
           }
        else{
                    add_Button.setClickable(true);
        }

		
	}

	@Override
	public void commonstatusDataReceived(CommonStatus commonstatusobj) 
	{
		
		
		// Status "0" and "1" are handled the same way, with the server text shown in a dialog and
		// a toast; any other status clears the form and re-enables the button silently.
		if(commonstatusobj.getStc().equals("0"))
        {
	        clearFields();
	        Utils.hideProgressDialog();
	        add_Button.setClickable(true);
	        infoDialoge(commonstatusobj.getStd());
	        Toast.makeText(context, commonstatusobj.getStd(), Toast.LENGTH_LONG).show();
	        
        	
        }else if(commonstatusobj.getStc().equals("1")){
        	clearFields();
        	Utils.hideProgressDialog();
        	add_Button.setClickable(true);
        	infoDialoge(commonstatusobj.getStd());
        	Toast.makeText(context, commonstatusobj.getStd(), Toast.LENGTH_LONG).show();
        	        	
        	
        }else{
        	clearFields();
        	Utils.hideProgressDialog();
        	add_Button.setClickable(true);
        	
        	
        }
		System.out.println("********************CREATOR OK****************************");
        

	}

	/**
	 * Builds a new listener each time; it dismisses whatever dialog mydialog points to when
	 * clicked, which is the one just created.
	 */
	private void infoDialoge(String info) {
		

		myListener = new InfoDialog.infoOnClickListener() 
		{
			public void onButtonClick() 
			{
				mydialog.dismiss();	
			}	
		};
			

		mydialog = new InfoDialog(context, myListener, info);
		mydialog.show();
		mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Not cancelable, so only the dialog's button closes it.
		mydialog.setCancelable(false);
				
		
	}

	@Override
	public void commonstatusReceivedError(String msg) 
	{
		// The form is not cleared on error, so the user can resend the same values.
		Utils.hideProgressDialog();
		
		infoDialoge(msg);
		add_Button.setClickable(true);
		
	}

	@Override
	public void clubDataReceived(Console clubobj) 
	{
		
		
	}

	@Override
	public void clubReceivedError(String msg) 
	{
	
		
	}
	
	/**
	 * The continent field is left as it is, so a located continent survives a submit.
	 */
	private void clearFields()
	{
		match_des_EditText.setText("");
		
		amt_coin_EditText.setText("");
		
		match_pswd_EditText.setText("");
		
		club_name_EditText.setText("");
		
		matchDes = "";
		amt = "";
		password = "";
		clubName = "";
	}
	
	
}

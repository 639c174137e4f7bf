/*
 * Fragment that asks FragmentCommunicator for a user's credit on a given console as soon as it is
 * constructed, and acts as the UserCreditWebServiceInterface callback for the answer.
 * creditDataReceived copies the credit count into the PREFS_LOGIN shared preferences under
 * USER_CREDITS, and errors are ignored.
 */
package com.elneren.futwager.credit;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import com.elneren.futwager.communication.FragmentCommunicator;
import com.elneren.futwager.interfaces.UserCreditWebServiceInterface;
import com.elneren.futwager.response.MonthlyCreditResponse;

public class CreditDetails extends Fragment implements UserCreditWebServiceInterface
{	
	FragmentCommunicator commactive;
	int prefMode = Context.MODE_PRIVATE;
	Context context;
	public static final String PREFS_LOGIN    = "configurationlogin";
	public CreditDetails(Context context, int console, int user)
	{
		// Set before the request starts because creditDataReceived needs it to open the
		// preferences.
		this.context = context;
		commactive= new FragmentCommunicator(CreditDetails.this);
		commactive.getuserCreditProcess(context, console, user);
	}

	@Override
	public void creditDataReceived(MonthlyCreditResponse creditobj) 
	{
		// Only stc "0" counts as success; any other code leaves the stored credit untouched.
		if(creditobj.getResult().getStc().equals("0"))
		{
			System.out.println(">>>>>>>>>>>CREDIT<<<<<<<<<<<");
			int usercredits = creditobj.getCreditsDTO().getCredit();
			System.out.println(">>>>>>>>>>>"+usercredits+"<<<<<<<<<<<");
			// Each successful result overwrites USER_CREDITS, and commit writes it synchronously.
			final SharedPreferences login_settings = context.getSharedPreferences(PREFS_LOGIN, prefMode);
			SharedPreferences.Editor editor = login_settings.edit();
			editor.putInt("USER_CREDITS", usercredits);
			editor.commit();
		}
		
	}


	@Override
	public void creditReceivedError(String msg) 
	{}
}

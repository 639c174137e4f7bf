package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.MonthlyCreditResponse;

/**
 * Password status and monthly credit callbacks, each with a separate error method.
 */
public interface PasswordMatchWebServiceInterface 
{
	void passwordStatusDataReceived(CommonStatus monthobj);
	void passwordStatusReceivedError(String monthReceivedError);
	
	void monthlyStatusDataReceived(MonthlyCreditResponse statusobj);
	void monthlyStatusDataReceivedError(String statusReceivedError);
}

/*
 * Two callback pairs: a CommonStatus for the password-status request, and for the monthly request
 * a MonthlyCreditResponse, the same type UserCreditWebServiceInterface receives.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.MonthlyCreditResponse;

public interface PasswordMatchWebServiceInterface 
{
	void passwordStatusDataReceived(CommonStatus statusobj);
	void passwordStatusReceivedError(String statusReceivedError);
	
	void monthlyStatusDataReceived(MonthlyCreditResponse monthobj);
	void monthlyStatusDataReceivedError(String monthReceivedError);
}

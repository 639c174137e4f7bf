/*
 * Callback pair for a MonthlyCreditResponse; CreditDetails implements it to store the credit
 * count.
 */
package com.elneren.futwager.interfaces;

import com.elneren.futwager.response.MonthlyCreditResponse;

public interface UserCreditWebServiceInterface 
{
	void creditDataReceived(MonthlyCreditResponse creditobj);
	void creditReceivedError(String creditReceivedError);
}

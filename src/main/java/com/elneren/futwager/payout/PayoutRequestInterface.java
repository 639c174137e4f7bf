/*
 * Activity base with no-op callbacks that paymentRequest calls on success or failure.
 */
package com.elneren.futwager.payout;

import android.app.Activity;

import com.elneren.futwager.response.CommonStatus;

public abstract class PayoutRequestInterface extends Activity
{

	public void payoutrequestDataReceived(CommonStatus obj) {
	}
	public void errorDataReceived(String str) {
	}
}

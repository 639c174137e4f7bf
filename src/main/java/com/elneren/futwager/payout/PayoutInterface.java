/*
 * Activity base with no-op callbacks for getPayoutDetails results; screens override them.
 */
package com.elneren.futwager.payout;

import android.app.Activity;

public abstract class PayoutInterface extends Activity {
	/*
	 * callbacks for payout detail responses, overridden by the screen
	 */
	public void payoutDataReceived(PayoutResponse obj) {
	}
	public void errorDataReceived(String str) {
	}
}

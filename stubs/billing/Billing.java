/*
 * Stand-in for the app store's in-app billing, which can't be had here. A purchase answers
 * unpaid; only a test's own call to payNext() makes the next purchase come back paid.
 */
package billing;

import android.app.Activity;

public class Billing {

	public interface PurchaseListener {
		void onPurchaseFinished(String productId, boolean paid);
	}

	private static boolean payNext;

	/** For tests only: the next purchase is paid. */
	public static void payNext() {
		payNext = true;
	}

	/** Buys the store product and tells the listener whether it was paid. */
	public static void purchase(Activity activity, String productId, PurchaseListener listener) {
		boolean paid = payNext;
		payNext = false;
		listener.onPurchaseFinished(productId, paid);
	}
}

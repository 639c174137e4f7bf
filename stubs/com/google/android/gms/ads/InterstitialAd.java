/*
 * Stand-in for Play services' interstitial ad. The ad service can't be had here, so no ad ever
 * loads: isLoaded() stays false and a login goes straight on to the main screen.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Always false here, unlike Play services after a successful loadAd.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}

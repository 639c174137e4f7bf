/* Stand-in for Play services' ads listener: the ad stand-in never loads an ad, so none of these is called. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}

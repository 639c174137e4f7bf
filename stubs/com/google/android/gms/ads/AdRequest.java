/* Stand-in for Play services' ad request: it carries nothing, as no ad is ever loaded. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * The device id is ignored and the same builder comes back unchanged, unlike Play
		 * services, where it marks that device to get test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

// Stand-in for the ad SDK (not the real one): the members this app calls; no network, no ad.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

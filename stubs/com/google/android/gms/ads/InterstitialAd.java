// Stand-in for the ad service's interstitial: the ad SDK is not served here, so no ad ever loads
// and isLoaded() answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false here; the real one is true once an ad loads.
		return false;
	}

	public void show() {
	}
}

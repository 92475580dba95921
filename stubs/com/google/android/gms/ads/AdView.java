// Stand-in for the ad service's banner view: the ad SDK is not served here, so it loads no ad and
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void destroy() {
	}
}

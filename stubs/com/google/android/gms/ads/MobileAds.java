/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	private MobileAds() {
	}

	/**
	 * Does nothing here; the real call starts the SDK.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}

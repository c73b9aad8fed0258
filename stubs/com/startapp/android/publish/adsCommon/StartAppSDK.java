/* Stand-in for the StartApp SDK, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
	private StartAppSDK() {
	}

	/**
	 * Empty here; the real call starts the SDK.
	 */
	public static void init(Activity activity, String appId, boolean enableReturnAds) {
	}
}

/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}

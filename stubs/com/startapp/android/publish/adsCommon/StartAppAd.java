/* Stand-in for the StartApp SDK, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
	private static final long SPLASH_MILLIS = 2000;

	private StartAppAd() {
	}

	/** On a fresh start, shows the config's custom screen over the whole window for a moment; no ad follows. */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
		if (savedInstanceState != null) {
			return;
		}
		final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		final View splash = activity.getLayoutInflater().inflate(splashConfig.getCustomScreen(), decorView, false);
		decorView.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				decorView.removeView(splash);
			}
		}, SPLASH_MILLIS);
	}
}

/* Stand-in for the StartApp SDK, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
	private int customScreen;

	public enum Theme {
		USER_DEFINED
	}

	/**
	 * The theme is dropped; only the custom screen is kept.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setCustomScreen(int layout) {
		customScreen = layout;
		return this;
	}

	public int getCustomScreen() {
		return customScreen;
	}
}

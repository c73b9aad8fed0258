/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A load answers later on the main looper: a blank ad when the device has a connected network,
 * else a network error. Showing a loaded ad uses it up and closes it at once: there is no ad screen.
 */
public class InterstitialAd {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener = new AdListener() {
	};
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The id is dropped here, while the real class keeps it to load from that ad unit.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * The request is ignored: in this stub the result depends only on whether the device has a
	 * connected network.
	 */
	public void loadAd(AdRequest adRequest) {
		loading = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				loading = false;
				NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (network != null && network.isConnected()) {
					loaded = true;
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}

	public void show() {
		// No full-screen ad is shown; onAdClosed follows on the next turn of the looper, where the
		// real ad waits for the user to close it.
		if (loaded) {
			loaded = false;
			handler.post(new Runnable() {
				@Override
				public void run() {
					adListener.onAdClosed();
				}
			});
		}
	}
}

package my.studio.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.lang.ref.WeakReference;

/**
 * To initial & manage the creation & allocate of resources used by admob.
 */
public class AdsManager
{
	// A key for advertisement content and approved specify rating level.
	private static final String MAX_AD_CONTENT_RATING_KEY = "max_ad_content_rating";

	// General Section
	private WeakReference<Context> context;
	/**
	 * Limits a failed interstitial load to one retry. It is cleared only when an ad is actually
	 * shown.
	 */
	private boolean isReload;
	private static AdsManager instance;

	// Interstitial Section
	private InterstitialAd interstitialAd;

	// Enum listed each restriction label that is content rating value
	public enum DigitalContentLabel
	{
		G,  // general audiences,
		PG, // parental guidance,
		T,  // young teen (13+),
		MA  // mature audiences only
	}

	/**
	 * Ad requests from these device IDs receive test ads instead of live ones.
	 */
	private static final String TEST_DEVICE_MOTO_X_STYLE = "FDC3BA727B33220831EA8F750BD4AD88";
	private static final String TEST_DEVICE_XPERIA_E = "7649208BAB7A4789772E37D86EDFF55A";

	// Log tag  for this class
	private static final String LOG_TAG = AdsManager.class.getName();

	/**
	 * Lazily created single instance, so the interstitial and its retry state persist across
	 * activities.
	 */
	public static AdsManager getInstance()
	{
		if (instance == null)
		{
			instance = new AdsManager();
		}

		return instance;
	}

	/**
	 * Invoked when activity start
	 *
	 * @param context             the activity context will use to initialization admob
	 * @param adMobAppId          the ad mob app id
	 * @param startAppDeveloperId the StartApp app id
	 */
	public void initContext(Context context, final String adMobAppId, final String startAppDeveloperId)
	{
		// The context is kept for showStartAppSplashAd, weakly, so this singleton doesn't hold a
		// destroyed Activity. It must be an Activity, or the cast below throws ClassCastException.
		this.context = new WeakReference<>(context);
		MobileAds.initialize(context, adMobAppId);
		StartAppSDK.init((Activity) context, startAppDeveloperId, false);
	}

	/**
	 * Invoked when  an activity is created to load the banner ad to show on such activity.
	 *
	 * @param adView the AdView representing the banner ad view that want to load an ad in it.
	 */
	public void initBannerAd(AdView adView)
	{
		// Load an ad into the AdMob banner view.
		AdRequest adRequest = buildAdRequest(DigitalContentLabel.G);
		Log.i(LOG_TAG, "Start to load banner ad");
		adView.loadAd(adRequest);
	}

	/**
	 * Invoked when application run first time to load the interstitial ad from admob
	 *
	 * @param context the application context will use to initialization admob
	 * @param adUnit  the interstitial ad unit id
	 */
	public void initInterstitialAd(Context context, String adUnit)
	{
		// Create an InterstitialAd object.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnit);

		// Set an AdListener.
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				super.onAdLoaded();
				Log.i(LOG_TAG, "Interstitial ad loaded.");
			}

			// Without the isReload guard, a persistent failure would trigger a new request on
			// every failure callback.
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);

				// If ad has failed to load  then reload it once.
				if (!isReload)
				{
					isReload = true;
					loadInterstitialAd();
				}
			}

			// Preloads the next interstitial as soon as one closes, so a later show finds it
			// ready.
			@Override
			public void onAdClosed()
			{
				super.onAdClosed();
				Log.i(LOG_TAG, "Interstitial ad closed.");
				loadInterstitialAd();
			}
		});

		// Load interstitial ad when first time used by user.
		loadInterstitialAd();
	}

	/**
	 * Invoked when an interstitial ad was closed or the first time loaded ad.
	 */
	private void loadInterstitialAd()
	{
		// Skips the request while one is already in flight or an ad is waiting, so repeated calls
		// never stack requests.
		if (interstitialAd != null &&
				!interstitialAd.isLoading() &&
				!interstitialAd.isLoaded())
		{
			AdRequest interstitialRequest = buildAdRequest(DigitalContentLabel.G);
			Log.i(LOG_TAG, "Start to load interstitial ad");
			interstitialAd.loadAd(interstitialRequest);
		}
	}


	/**
	 * Invoked when app need to request/update an ad
	 *
	 * @param restriction the restriction level for Relevance Content Filtering (RCF).  @see  DigitalContentLabel
	 *
	 * @return an AdRequest object for request/update the ad of ad view.
	 */
	public AdRequest buildAdRequest(DigitalContentLabel restriction)
	{
		Log.i(LOG_TAG, "Build ad request.");

		// Request a Relevance Content Filtering
		Bundle bundle = new Bundle();
		// The enum constant's name is the value sent, so renaming G, PG, T or MA changes what the
		// ad network receives.
		bundle.putString(MAX_AD_CONTENT_RATING_KEY, restriction.name());

		// An ad request used to load ad
		return new AdRequest.Builder()
				.addTestDevice(TEST_DEVICE_MOTO_X_STYLE)
				.addTestDevice(TEST_DEVICE_XPERIA_E)
				.addNetworkExtrasBundle(AdMobAdapter.class, bundle)
				.build();
	}


	/**
	 * To show advertising ads the time is appropriate.
	 */
	public void showInterstitialAd()
	{
		if (canShowInterstitialAd())
		{
			// Reset so that a failed load after this ad gets its one retry again.
			isReload = false;
			Log.i(LOG_TAG, "Show interstitial ad");
			interstitialAd.show();
		}
		else
		{
			Log.i(LOG_TAG, "Cannot show interstitial ad, will reload and try again later.");
			// Nothing is shown. A new request is made unless one is already loading.
			loadInterstitialAd();
		}
	}

	/**
	 * @return true if can show else false.
	 */
	private boolean canShowInterstitialAd()
	{
		return interstitialAd != null && interstitialAd.isLoaded();
	}

	/**
	 * Invoked when activity is created to show the StartApp splash ad.
	 *
	 * @param savedInstanceState a Bundle containing the activity's previous state.
	 * @param customScreenLayout the layout resource of the custom splash screen.
	 */
	public void showStartAppSplashAd(final Bundle savedInstanceState, int customScreenLayout)
	{
		// Show splash ad.
		StartAppAd.showSplash((Activity) context.get(), savedInstanceState,
				new SplashConfig()
						.setTheme(SplashConfig.Theme.USER_DEFINED)
						.setCustomScreen(customScreenLayout));
	}
}

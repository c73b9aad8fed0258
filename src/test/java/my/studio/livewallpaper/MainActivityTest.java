/*
 * Tests the main screen, its ads and the settings screen against the ad stubs. Ad behaviour is
 * seen only through the lines AdsManager logs under its class name, counted by exact text. Before
 * each test, AdsManager's singleton field is cleared through reflection, so each test starts with
 * a new manager. The stub interstitial answers loads on the main looper, and the network state of
 * Robolectric's ConnectivityManager decides whether a load succeeds.
 */
package my.studio.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import htd.livewallpaper.common.managers.SharedPrefManager;
import htd.studio.livewallpaper.sakura.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The line AdsManager logs each time it asks for an interstitial.
	 */
	private static final String LOAD_REQUESTED = "Start to load interstitial ad";

	@Before
	public void startFromNewAdsManager() throws Exception
	{
		// AdsManager is a process-wide singleton: no test may see what an earlier one left in it.
		Field instance = AdsManager.class.getDeclaredField("instance");
		// Depends on AdsManager keeping a static field named instance; if it is renamed,
		// getDeclaredField above throws NoSuchFieldException.
		instance.setAccessible(true);
		// The field is static, so the receiver argument is ignored and null is passed.
		instance.set(null, null);
	}

	private static int adsLogCount(String message)
	{
		int count = 0;
		// AdsManager's lines are tagged with its full class name.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdsManager.class.getName()))
		{
			if (item.msg.equals(message))
			{
				count++;
			}
		}
		return count;
	}

	private static MainActivity openMainScreen()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void mainScreenShowsSplashOnFreshStartAndLoadsInterstitial()
	{
		MainActivity activity = openMainScreen();

		// Right after setup the splash is still attached; the stub removes it two seconds later.
		assertNotNull(activity.findViewById(R.id.tvSplash));
		// Robolectric's network counts as connected by default, so the first load has already
		// succeeded by the end of setup.
		assertEquals(1, adsLogCount("Interstitial ad loaded."));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Five seconds is more than the splash's delay, so the splash has been removed.
		assertNull(activity.findViewById(R.id.tvSplash));

		// A non-null saved state counts as a restore, so no splash is added.
		MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
		assertNull(restored.findViewById(R.id.tvSplash));
	}

	@Test
	public void setWallpaperOpensPreviewThenShowsInterstitial()
	{
		MainActivity activity = openMainScreen();

		activity.findViewById(R.id.btnSetWallpaper).performClick();
		// The preview was started for a result, which sends its answer back to the activity's
		// onActivityResult.
		Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());

		// Returns the result under the same request code; the idle after it lets the stub post the
		// closing of the shown ad.
		shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adsLogCount("Show interstitial ad"));
		assertEquals(1, adsLogCount("Interstitial ad closed."));
		// A new interstitial is loaded after the shown one closes.
		assertEquals(2, adsLogCount(LOAD_REQUESTED));
		// Load, show, close and reload: two requests and two successful loads in all.
		assertEquals(2, adsLogCount("Interstitial ad loaded."));
	}

	@Test
	public void interstitialRetriesOnceAndNeverStacksRequests()
	{
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, so every stub load fails with a network error.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		openMainScreen();
		// The first load failed and was retried once; the retry failed too.
		assertEquals(2, adsLogCount(LOAD_REQUESTED));

		// Nothing to show: a load is asked for, and not again while it is loading.
		AdsManager.getInstance().showInterstitialAd();
		// The second call finds a load in progress and requests none, so the count rises by one
		// only, from 2 to 3.
		AdsManager.getInstance().showInterstitialAd();
		assertEquals(3, adsLogCount(LOAD_REQUESTED));
		// The pending load now fails and no further request follows: the count stays 3 and nothing
		// is shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, adsLogCount(LOAD_REQUESTED));
		assertEquals(0, adsLogCount("Show interstitial ad"));
	}

	@Test
	public void settingsScreenSavesChoicesAndShowsBanner()
	{
		MainActivity activity = openMainScreen();
		activity.findViewById(R.id.btnSettings).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		// The preference fragment is found by its id in the settings layout.
		PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
		// Lets the preference list bind and lay out its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Background, sprite and animation are on the screen.
		assertEquals(3, fragment.getListView().getChildCount());
		// Preference keys are string resources, read through the activity.
		String backgroundKey = settings.getString(R.string.pref_key_background_option);
		ListPreference background = (ListPreference) fragment.findPreference(backgroundKey);
		assertEquals(3, background.getEntries().length);
		// setValue saves to the default preferences, so SharedPrefManager reads the new value
		// back; "0" is only the fallback.
		background.setValue("2");
		assertEquals("2", SharedPrefManager.getStringValue(settings, backgroundKey, "0"));

		AdRequest banner = ((AdView) settings.findViewById(R.id.adView)).getAdRequest();
		// The banner request asks for G-rated content through AdMob's network extras and names two
		// test devices.
		assertEquals("G", banner.getNetworkExtrasBundle(AdMobAdapter.class).getString("max_ad_content_rating"));
		assertEquals(2, banner.getTestDevices().size());

		// The Up arrow finishes the settings screen instead of opening a new main screen.
		shadowOf(settings).clickMenuItem(android.R.id.home);
		assertTrue(settings.isFinishing());
	}
}

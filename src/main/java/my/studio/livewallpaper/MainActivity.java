/*
 * Runs the launcher screen by overriding the hooks of AbstractLWActivity: content view, app name,
 * package and the wallpaper service's component. It also wires the layout's buttons to helpers
 * inherited from that class. Ad setup happens once, in order, when the content view is built: the
 * AdsManager singleton gets this activity and both app ids, then the splash runs, then an
 * interstitial loads. The interstitial is shown when the wallpaper preview returns.
 */
package my.studio.livewallpaper;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import htd.livewallpaper.common.AbstractLWActivity;
import htd.studio.livewallpaper.sakura.R;

/**
 * The launcher screen: sets the wallpaper, opens the settings, the About dialog and the store
 * links, and shows the ads.
 */
public class MainActivity extends AbstractLWActivity
{
	// -------------------------------------------------------------------------
	//    C O N S T A N T S
	// -------------------------------------------------------------------------
	/**
	 * String resources holding the "true" or "false" flags that ResourceManager reads.
	 */
	public static final int ASSET_ENCRYPTED_ID = R.string.asset_encrypted;
	/**
	 * Both constants hold resource ids, not the flags: the "true" or "false" text is looked up
	 * only when a Context reads the string.
	 */
	public static final int SUPPORT_MULTIPLE_SCREEN_SIZE_ID = R.string.support_multiple_screen_size;

	// -------------------------------------------------------------------------
	//    M E T H O D S
	// -------------------------------------------------------------------------
	@Override
	protected void initializeContentView(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_main);

		AdsManager.getInstance().initContext(this, getString(R.string.admob_app_id), getString(R.string.startapp_app_id));
		// Gets savedInstanceState, so the splash appears on a fresh start and not when the
		// activity is restored, as MainActivityTest checks.
		AdsManager.getInstance().showStartAppSplashAd(savedInstanceState, R.layout.splash_layout);
		// Loading starts here so an ad can be ready by the time the preview returns; with a
		// connected network the tests see it logged as loaded once setup ends.
		AdsManager.getInstance().initInterstitialAd(getApplicationContext(), getString(R.string.admob_interstitial_id));
	}

	@Override
	public String getAppName()
	{
		return getString(R.string.app_name);
	}

	@Override
	public String getAppPackage()
	{
		return getPackageName();
	}

	@Override
	public Parcelable buildLiveWallpaperServiceComponent()
	{
		// Goes into the preview intent; MainActivityTest expects its class name to be
		// LiveWallpaperService.
		return new ComponentName(this, LiveWallpaperService.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The base class handles the result first, whatever the request code.
		super.onActivityResult(requestCode, resultCode, data);
		// Coming back from the wallpaper preview is the time appropriate for an interstitial ad.
		if (requestCode == SET_WALLPAPER_CODE)
		{
			// Only requestCode is checked, so the ad is shown whether the user set the wallpaper
			// or backed out of the preview.
			AdsManager.getInstance().showInterstitialAd();
		}
	}

	// Button handlers, named by android:onClick in activity_main.xml
	public void onSetWallpaperClick(View view)
	{
		// The preview is started for a result, which is what brings control back to
		// onActivityResult above.
		startPreviewWallpaperActivity();
	}

	public void onSettingsClick(View view)
	{
		startActivity(new Intent(this, SettingsActivity.class));
	}

	public void onAboutClick(View view)
	{
		// asset_source fills the About dialog's credit text; the test shows that passing null
		// hides both that message and the backlink.
		showAboutDialog(getString(R.string.asset_source));
	}

	public void onRateClick(View view)
	{
		// appLinkOnStore comes from the base class; the test expects the app's store details page.
		openLink(appLinkOnStore);
	}

	public void onMoreAppsClick(View view)
	{
		// publisherLinkOnStore also comes from the base class; the test checks only that it is a
		// developer page on the store.
		openLink(publisherLinkOnStore);
	}

	private void openLink(String link)
	{
		// Both store buttons go through here, and the link opens in whichever app handles
		// ACTION_VIEW for that URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}

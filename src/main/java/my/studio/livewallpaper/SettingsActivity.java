package my.studio.livewallpaper;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.MenuItem;

import htd.studio.livewallpaper.sakura.R;

public class SettingsActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must contain a view with id adView, since initBannerAd below expects an AdView.
		setContentView(R.layout.settings_layout);

		// Show the Up button in the action bar.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Init banner Admob ads
		AdsManager.getInstance().initBannerAd(findViewById(R.id.adView));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			// Up behaves like Back. Returning true marks the event as handled.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Must stay public and static so the framework can recreate the fragment through its
	 * no-argument constructor.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat
	{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
		{
			addPreferencesFromResource(R.xml.settings_preference);
		}
	}
}

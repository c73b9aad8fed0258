/*
 * Tests the base activity's About dialog and store buttons through MainActivity, because the base
 * class is abstract. Each test clicks the real layout buttons, then reads what the Robolectric
 * shadows recorded: the latest dialog from ShadowDialog, or the next started intent from the
 * activity's shadow.
 */
package htd.livewallpaper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import my.studio.livewallpaper.MainActivity;

import com.htd.livewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AbstractLWActivityTest
{
	/**
	 * Built again for each test, because JUnit makes a new instance per test method; setup() runs
	 * create, start and resume.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void aboutDialogShowsAppNameAndAssetSource()
	{
		activity.findViewById(R.id.btnAbout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(((TextView) dialog.findViewById(R.id.tvAppInfo)).getText().toString().contains(activity.getAppName()));
		// The backlink carries the asset_source text that the About button passes on.
		assertTrue(((TextView) dialog.findViewById(R.id.tvBacklink)).getText().toString().contains("Placeholder art"));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvAssetSourceMsg).getVisibility());

		// Called directly with null to reach the branch with no source: the message and the
		// backlink both go, as the two checks below show.
		activity.showAboutDialog(null);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.tvAssetSourceMsg).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.tvBacklink).getVisibility());
	}

	@Test
	public void storeLinksOpenTargetStore()
	{
		activity.findViewById(R.id.btnRate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=htd.studio.livewallpaper.sakura", rate.getDataString());

		activity.findViewById(R.id.btnMoreApps).performClick();
		Intent moreApps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		// Only the prefix is compared, so the developer id itself may change.
		assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}
}

package htd.livewallpaper.common;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.htd.livewallpaper.R;

public abstract class AbstractLWActivity extends AppCompatActivity {
	protected static final int SET_WALLPAPER_CODE = 100; // request code for the preview activity
	protected String appLinkOnStore;
	protected String publisherLinkOnStore;
	protected Intent previewWallpaperIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeOnlineInfo();
		initializePreviewWallpaperIntent();
		initializeContentView(savedInstanceState);
	}

	/**
	 * Called last in onCreate, after the store links and preview intent exist, so implementations
	 * can use them here.
	 */
	protected abstract void initializeContentView(Bundle savedInstanceState);

	public abstract String getAppName();

	public abstract String getAppPackage();

	/**
	 * If target_store matches neither store string, both links stay null.
	 */
	private void initializeOnlineInfo() {
		if (getString(R.string.target_store).equals(getString(R.string.google_play))) {
			appLinkOnStore = getString(R.string.app_link_on_google_play, getAppPackage());
			publisherLinkOnStore = getString(R.string.publisher_on_google_play);
		} else if (getString(R.string.target_store).equals(getString(R.string.amazon_appstore))) {
			appLinkOnStore = getString(R.string.app_link_on_amazon_appstore, getAppPackage());
			publisherLinkOnStore = getString(R.string.publisher_on_amazon_appstore, getAppPackage());
		}
	}

	/**
	 * Runs during onCreate, so buildLiveWallpaperServiceComponent must not rely on state set by
	 * initializeContentView.
	 */
	@SuppressLint("InlinedApi")
	private void initializePreviewWallpaperIntent() {
		previewWallpaperIntent = new Intent();
		previewWallpaperIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		previewWallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, buildLiveWallpaperServiceComponent());
	}

	public abstract Parcelable buildLiveWallpaperServiceComponent();

	/**
	 * @param backlink: the Html link of asset source to display in dialog. If set to null, the dialog does not show the asset source.
	 */
	protected void showAboutDialog(String backlink) {
		// 2. Instantiate an AlertDialog.Builder with its constructor
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// 3. Get the layout inflater
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_about, null);

		// 4. Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		builder.setView(view);

		TextView textView = view.findViewById(R.id.tvAppInfo);
		textView.setText(getString(R.string.about_app_info, getAppName()));

		// 5. Add action buttons
		builder.setTitle(R.string.about_title);
		builder.setNegativeButton(android.R.string.ok, null);

		// 6. Create and show the AlertDialog
		builder.show();

		// The view is already shown, but changing its text views still updates the open dialog.
		// The backlink is parsed as HTML and LinkMovementMethod makes its links clickable. Null
		// hides both the message and the link.
		if (backlink != null) {
			TextView tvBackurl = view.findViewById(R.id.tvBacklink);
			tvBackurl.setText(Html.fromHtml(backlink));
			tvBackurl.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// hide asset source info
			view.findViewById(R.id.tvAssetSourceMsg).setVisibility(View.GONE);
			view.findViewById(R.id.tvBacklink).setVisibility(View.GONE);
		}
	}

	/**
	 * The result comes back to onActivityResult with SET_WALLPAPER_CODE.
	 */
	protected void startPreviewWallpaperActivity() {
		startActivityForResult(previewWallpaperIntent, SET_WALLPAPER_CODE);
	}
}

package htd.livewallpaper.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils
{
	private ScreenUtils()
	{
	}

	/**
	 * @return screen density on device (160, 240, 320, 480, ... etc)
	 */
	public static int getScreenDensity(Context context)
	{
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * @return the width and height of the live wallpaper assets
	 */
	public static int[] getApplicationSize(int screenDensity, boolean supportXxhdpi)
	{
		// Returns {width, height}. Keep these pairs in step with getAssetFolderPath: 960x800 for
		// gfx-hdpi, 1440x1200 for gfx-xhdpi and 1920x1600 for gfx-xxhdpi.
		switch (screenDensity)
		{
			case DisplayMetrics.DENSITY_MEDIUM: // 160
				return new int[]{960, 800};
			case DisplayMetrics.DENSITY_HIGH: // 240
				return new int[]{960, 800};
			case DisplayMetrics.DENSITY_XHIGH: // 320
				return new int[]{1440, 1200};
			case DisplayMetrics.DENSITY_XXHIGH: // 480
				// if supportXxhdpi then height will 1600 else 1200
				return supportXxhdpi ? new int[]{1920, 1600} : new int[]{1440, 1200};

			// Low, tvdpi and any other unlisted density fall back to the hdpi size.
			default:
				return new int[] {960, 800};
		}
	}

	/**
	 * @return asset folder path in device
	 */
	public static String getAssetFolderPath(int screenDensity, boolean supportXxhdpi)
	{
		switch (screenDensity)
		{
			case DisplayMetrics.DENSITY_MEDIUM: // 160
				return "gfx-hdpi/";
			case DisplayMetrics.DENSITY_HIGH: // 240
				return "gfx-hdpi/";
			case DisplayMetrics.DENSITY_XHIGH: // 320
				return "gfx-xhdpi/";
			case DisplayMetrics.DENSITY_XXHIGH: // 480
				return supportXxhdpi ? "gfx-xxhdpi/" : "gfx-xhdpi/";

			// Unlisted densities use the hdpi folder, which matches the 960x800 default above.
			default:
				return "gfx-hdpi/";
		}
	}
}

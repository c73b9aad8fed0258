/*
 * Reads string and boolean values from the app's default preferences through static helpers. Every
 * read reopens those preferences and stores them in the shared static field. The listener
 * registration uses that field, so at least one read has to run before any listener is registered.
 */
package htd.livewallpaper.common.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.support.v7.preference.PreferenceManager;

/**
 * Reads the app's default preferences, the ones the settings screen writes.
 */
public class SharedPrefManager {
	// The preferences opened by the last read; a listener is registered on them.
	private static SharedPreferences sharedPreferences;

	/**
	 * Private, because every member is static and no instance is ever made.
	 */
	private SharedPrefManager() {
	}

	private static SharedPreferences getSharedPreferences(Context context) {
		// Reassigned on every read, so the field always holds the preferences from the latest
		// call, whatever Context that call passed.
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return sharedPreferences;
	}

	public static String getStringValue(Context context, String key, String defaultValue) {
		return getSharedPreferences(context).getString(key, defaultValue);
	}

	public static String getStringValue(Context context, String key) {
		// With this overload a key that was never saved gives null.
		return getStringValue(context, key, null);
	}

	public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
		return getSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static boolean getBooleanValue(Context context, String key) {
		// With this overload a key that was never saved gives false.
		return getBooleanValue(context, key, false);
	}

	/**
	 * Read a value first: the listener is registered on the preferences that read opened.
	 */
	public static void registerSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
	}
}

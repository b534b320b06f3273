/*
 * Boolean flags such as Tapjoy_connected go through setParam and getParam, which both open the
 * private share_data file; values of other types are neither written nor read.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the game's settings in one SharedPreferences file.
 */
public class SharedPreferencesUtils {

	private static final String FILE_NAME = "share_data";

	public static void setParam(Context context, String key, Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
		if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		}
		// apply() updates the in-memory preferences at once and writes to disk later, so an
		// immediate getParam already sees the value.
		editor.apply();
	}

	/**
	 * Gives the stored value of the default's type, or the default when none is stored.
	 */
	public static Object getParam(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		}
		return defaultObject;
	}
}

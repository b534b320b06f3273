// Stand-in for the account and payment SDK, which can't be had here: named key-value storage.
package com.syvitia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {
	private final SharedPreferences prefs;

	public LocalStorage(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean readBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void writeBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}

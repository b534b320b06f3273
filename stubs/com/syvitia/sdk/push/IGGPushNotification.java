// Stand-in for the account and payment SDK, which can't be had here: push registration.
package com.syvitia.sdk.push;

import android.util.Log;

public class IGGPushNotification {
	private static final IGGPushNotification current = new IGGPushNotification();
	private String iggId;

	public static IGGPushNotification getCurrent() {
		return current;
	}

	public void initialize(String iggId) {
		this.iggId = iggId;
		Log.i("IGGPushNotification", "registered for push: " + iggId);
	}
}

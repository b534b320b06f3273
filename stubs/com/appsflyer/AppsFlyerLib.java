// Stand-in for the AppsFlyer SDK, which can't be had here: logs what it would send.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class AppsFlyerLib {
	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.i("AppsFlyerLib", "event " + eventName + " values " + eventValues);
	}
}

// Stand-in for the AdX tracking SDK, which can't be had here: logs what it would send.
package com.AdX.tag;

import android.content.Context;
import android.util.Log;

public class AdXConnect {
	public static void getAdXConnectEventInstance(Context context, String event, String data, String currency) {
		Log.i("AdXConnect", "event " + event + " data " + data + " currency " + currency);
	}

	public static String getAdXDLReferral(Context context, int timeout) {
		return System.getProperty("adx.referral");
	}
}

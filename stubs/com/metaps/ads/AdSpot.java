// Stand-in for the Metaps AdSpot SDK, which can't be had here: logs the offer wall it would show.
package com.metaps.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdSpot {
	public interface OfferwallListener {}

	public static class Offerwall {
		private static boolean initialized;

		public static void initialize(Context context) {
			initialized = true;
		}

		public static boolean isInitialized() {
			return initialized;
		}

		public static void launch(Activity activity, String userId, OfferwallListener listener) {
			Log.i("AdSpot", "offer wall for user " + userId);
		}
	}
}

// Stand-in for the Tapjoy SDK, which can't be had here: logs the offer wall it would show.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	private static TapjoyConnect instance;
	private String userId;

	public static void requestTapjoyConnect(Context context, String appId, TapjoyConnectNotifier notifier) {
		if (appId != null && !appId.isEmpty()) {
			instance = new TapjoyConnect();
			notifier.connectSuccess();
		} else {
			notifier.connectFail();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setUserID(String userId) {
		this.userId = userId;
	}

	public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
		// This only logs, while the real SDK opens the offer wall.
		Log.i("TapjoyConnect", "offer wall for user " + userId + " currency " + currencyId);
	}
}

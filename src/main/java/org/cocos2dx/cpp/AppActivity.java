/*
 * Sets up the game's services when launched: onCreate records the Activity in instance, gives
 * IGGSDK the application and game id, sets up Facebook and Twitter sharing, connects Tapjoy and
 * initialises the Metaps offer wall. openWebView and webViewGoBack post their work to the UI
 * thread and share the webView field. openWebView takes its rectangle from InvokeHelper's static
 * fields, which must hold the wanted values before it is called.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;
import com.metaps.ads.AdSpot;
import com.syvitia.android.finalfable.R;
import com.syvitia.sdk.IGGSDK;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

/**
 * The launcher Activity. InvokeHelper reaches the running game through getInstance().
 */
public class AppActivity extends Activity {

	/**
	 * Null until the first onCreate; getInstance and postAdxData rely on it being set.
	 */
	private static AppActivity instance;
	/**
	 * Null while no page is shown; webViewGoBack then returns early.
	 */
	private WebView webView;

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		IGGSDK.sharedInstance().setApplication(getApplication());
		IGGSDK.sharedInstance().setGameId(getString(R.string.IGG_Game_ID));

		FacebookSdk.sdkInitialize(getApplicationContext());
		FBShare.FBShareInit();
		TwitterShare.TwitterShareInit();

		// The outcome is kept as the Tapjoy_connected boolean in share_data, where
		// SharedPreferencesUtils.getParam can read it later.
		TapjoyConnect.requestTapjoyConnect(this, getString(R.string.Tapjoy_App_ID), new TapjoyConnectNotifier() {
			@Override
			public void connectSuccess() {
				SharedPreferencesUtils.setParam(AppActivity.this, "Tapjoy_connected", true);
			}

			@Override
			public void connectFail() {
				SharedPreferencesUtils.setParam(AppActivity.this, "Tapjoy_connected", false);
			}
		});
		AdSpot.Offerwall.initialize(this);
	}

	public void openWebView(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView = new WebView(AppActivity.this);
				// Pages opened from the loaded one stay inside this WebView.
				webView.setWebViewClient(new WebViewClient());
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						InvokeHelper.webViewWidth, InvokeHelper.webViewHeight);
				params.leftMargin = InvokeHelper.webViewOriginX;
				params.topMargin = InvokeHelper.webViewOriginY;
				addContentView(webView, params);
				webView.loadUrl(url);
			}
		});
	}

	public void webViewGoBack(final boolean isClose) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webView == null) {
					return;
				}
				// Closing on request, or when the page has no history, detaches the view and
				// clears the field, so later calls return early.
				if (isClose || !webView.canGoBack()) {
					((ViewGroup) webView.getParent()).removeView(webView);
					webView = null;
				} else {
					webView.goBack();
				}
			}
		});
	}

	public static void postAdxData(String iggId) {
		instance.startService(new Intent(instance, ADXLogService.class));
	}
}

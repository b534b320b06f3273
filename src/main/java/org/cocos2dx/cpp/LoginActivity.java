/*
 * Runs the SDK login when created, records the result in InvokeHelper's login flags, and then
 * finishes. A null, invalid or locally expired session counts as a failure. A valid session also
 * fires side work before success is set. This includes an AdX signup event, and the AdX data post
 * unless flagFile.json says IsUpload is "0". It also sends an AppsFlyer SIGN_UP event once per
 * account id, and starts push notification setup when the platform is IGG.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.AdX.tag.AdXConnect;
import com.appsflyer.AppsFlyerLib;
import com.syvitia.sdk.IGGSDK;
import com.syvitia.sdk.IGGSDKConstant;
import com.syvitia.sdk.account.IGGAccountLogin;
import com.syvitia.sdk.account.IGGAccountSession;
import com.syvitia.sdk.push.IGGPushNotification;
import com.syvitia.util.DeviceUtil;
import com.syvitia.util.LocalStorage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IGGAccountLogin login = new IGGAccountLogin();
		login.login(new IGGAccountLogin.LoginListener() {

			@Override
			public void onLoginFinished(IGGAccountSession session) {
				// Both the null session and the invalid session paths lead to failure; only a
				// valid session sets success.
				InvokeHelper.isLoginFinish = true;
				if (session == null) {
					Log.v("Login", "Login fialed: session is null");
					InvokeHelper.isLoginSuccess = false;
				} else {
					if (session.isValid()) {
						Log.v("Login", "Login Success");
						AdXConnect.getAdXConnectEventInstance(IGGSDK.sharedInstance().getApplication(), "Signup", DeviceUtil.getIMEI(IGGSDK.sharedInstance().getApplication()), "");
						// readFile returns true only when flagFile.json parses and IsUpload is
						// exactly "0". A missing file, unreadable JSON or any other value returns
						// false, and postAdxData then runs.
						if (!readFile()) {
							AppActivity.postAdxData(session.getIGGId());
						}

						// Apps Flyer start
						LocalStorage localStorage = new LocalStorage(
								IGGSDK.sharedInstance().getApplication(), "appsflyer_event_file");
						
						// 判斷此 account 是否為首次登入
						boolean signUpFlag = localStorage.readBoolean("signUpFlag" + session.getIGGId());
						
						// ****** 向 AppsFlyer 發送 SIGN_UP 事件 ********
						if (!signUpFlag) {
							Log.v("AppsFlyerLib", "SIGN_UP Success");
							// 標記此 account 並不是首次登入
							localStorage.writeBoolean("signUpFlag" + session.getIGGId(), true);

							// The event sends the game id and account id. The flag written above
							// makes later logins of the same id take the else branch.
							Map<String, Object> eventValue = new HashMap<String, Object>();
							eventValue.put("g_id", IGGSDK.sharedInstance().getGameId());
							eventValue.put("userid", session.getIGGId());

							AppsFlyerLib.trackEvent(getApplicationContext(),
									"SIGN_UP", eventValue);
						}else {
							Log.v("AppsFlyerLib", "SIGN_UP Failed");
						}
						
						// **** APPS_FLYER -end ****
						
						
						// **** PUSH NOTIFICATION -start ****
						// 由於 PUSH NOTIFICATION 僅支援 IGG integration
						// 執行此方法， 必須先判斷是否遊戲 integration 是否屬於 IGG
						if (IGGSDK.sharedInstance().getPlatform() == IGGSDKConstant.IGGPlatform.IGG) {
							IGGPushNotification.getCurrent().initialize(session.getIGGId());
						}

						// **** PUSH NOTIFICATION -end ****
						
						InvokeHelper.isLoginSuccess = true;
					} else {
						Log.v("Login", "Login failed: session is invalid");
						InvokeHelper.isLoginSuccess = false;
					}
				}
				finish();
			}

			@Override
			public void onLocalSessionExpired(boolean isExpired,
					IGGAccountSession session) {
				// A session that is not expired also reports failure, because this callback always
				// ends the login attempt as unsuccessful.
				if (isExpired) {
					Log.v("Login", "IggID:"+ session.getIGGId()+" session is expired");
				}
				InvokeHelper.isLoginFinish = true;
				InvokeHelper.isLoginSuccess = false;
				finish();
			}
		});

	}
	
	
	
	// AdX start
	private String convertInputStreamToString(InputStream inputStream) throws IOException {
		// Lines are joined with their line breaks dropped; this is harmless for JSON, which does
		// not need newlines between tokens.
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null) {
			result += line;
		}
		if (inputStream != null) {
			inputStream.close();
		}
		return result;
	}
	
	private boolean readFile() {
		Log.d("Service", "Read File");

		try {
			InputStream inputStream = new FileInputStream(
					this.getApplicationContext().getExternalFilesDir(null)
							+ "/flagFile.json");
			try {
				String result = convertInputStreamToString(inputStream);
				try {
					JSONObject jObject = new JSONObject(result);
					String isUpload = jObject.optString("IsUpload");
					// compareTo returning 0 means the string is exactly "0". optString gives ""
					// for a missing key, which does not match.
					if (isUpload.compareTo("0") == 0) {
						return true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return false;
	}
	// AdX end

}

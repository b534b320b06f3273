/*
 * Has no view of its own: onCreate starts the Google Play login for the chosen email, and
 * whichever callback fires sets the flags for InvokeHelper to read and closes the Activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.syvitia.sdk.account.IGGAccountLogin;
import com.syvitia.sdk.account.IGGAccountSession;

/**
 * Logs in as the Google account InvokeHelper.emailSelected on creation and reports the result
 * through InvokeHelper's isSwitchFinish and isSwitchSuccess flags before closing.
 */
public class SwitchAccountActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new IGGAccountLogin().loginWithGooglePlay(InvokeHelper.emailSelected, new IGGAccountLogin.LoginListener() {

			@Override
			public void onLoginFinished(IGGAccountSession session) {
				InvokeHelper.isSwitchFinish = true;
				// A null or invalid session counts as failure.
				InvokeHelper.isSwitchSuccess = session != null && session.isValid();
				Log.v("Switch Account", "Switch Account " + (InvokeHelper.isSwitchSuccess ? "Success" : "Failed"));
				finish();
			}

			@Override
			public void onLocalSessionExpired(boolean isExpired, IGGAccountSession session) {
				// An expired local session always ends the switch as failed, whatever session
				// comes with it.
				InvokeHelper.isSwitchFinish = true;
				InvokeHelper.isSwitchSuccess = false;
				finish();
			}
		});
	}
}

// Stand-in for the account and payment SDK, which can't be had here: account binding.
package com.syvitia.sdk.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Arrays;

public class IGGAccountBind {
	public interface BindListener {
		void onBindFinished(boolean success, boolean hadBeenBound, boolean isFirstAuthorize);
	}

	public void bindToGooglePlay(String email, Activity activity, BindListener listener) {
		SharedPreferences p = IGGAccountSession.prefs();
		IGGAccountSession s = IGGAccountSession.currentSession;
		String bound = p.getString("bind_" + email, null);
		if (!Arrays.asList(GooglePlay.getLocalRegisteredEmails()).contains(email)) {
			listener.onBindFinished(false, false, false);
		} else if (bound != null && (s == null || !bound.equals(s.iggId))) {
			listener.onBindFinished(false, true, false);
		} else if (!p.getBoolean("asked_" + email, false)) {
			p.edit().putBoolean("asked_" + email, true).apply();
			listener.onBindFinished(false, false, true);
			activity.startActivityForResult(AccountManager.newChooseAccountIntent(new Account(email, "com.google"), null,
					new String[] { "com.google" }, null, null, null, null), 1002);
		} else if (s == null) {
			listener.onBindFinished(false, false, false);
		} else {
			p.edit().putString("bind_" + email, s.iggId).apply();
			s.hasBind = true;
			s.save();
			listener.onBindFinished(true, false, false);
		}
	}
}

// Stand-in for the account and payment SDK, which can't be had here: account login.
package com.syvitia.sdk.account;

import android.content.SharedPreferences;

import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class IGGAccountLogin {
	public interface LoginListener {
		void onLoginFinished(IGGAccountSession session);

		void onLocalSessionExpired(boolean isExpired, IGGAccountSession session);
	}

	public void login(LoginListener listener) {
		IGGAccountSession s = IGGAccountSession.load();
		if (s == null) {
			s = create(IGGLoginType.GUEST, newId(), false);
		} else {
			try {
				if (Long.parseLong(s.time) < System.currentTimeMillis()) {
					listener.onLocalSessionExpired(true, s);
					return;
				}
			} catch (NumberFormatException e) {
				// an unreadable time does not expire
			}
			IGGAccountSession.currentSession = s;
		}
		listener.onLoginFinished(s);
	}

	public void loginWithGooglePlay(String email, LoginListener listener) {
		if (!Arrays.asList(GooglePlay.getLocalRegisteredEmails()).contains(email)) {
			listener.onLoginFinished(null);
			return;
		}
		SharedPreferences p = IGGAccountSession.prefs();
		String id = p.getString("bind_" + email, null);
		if (id == null) {
			id = newId();
			p.edit().putString("bind_" + email, id).apply();
		}
		IGGAccountSession s = create(IGGLoginType.GOOGLE_PLAY, id, true);
		s.extra.put("email", email);
		s.save();
		listener.onLoginFinished(s);
	}

	private static String newId() {
		return String.valueOf(10000000 + new Random().nextInt(90000000));
	}

	private static IGGAccountSession create(IGGLoginType type, String iggId, boolean hasBind) {
		return IGGAccountSession.quickCreate(type, iggId, UUID.randomUUID().toString().replace("-", ""), hasBind,
				String.valueOf(System.currentTimeMillis() + 604800000L));
	}
}

// Stand-in for the account and payment SDK, which can't be had here: a login session.
package com.syvitia.sdk.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvitia.sdk.IGGSDK;
import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;

import java.util.HashMap;
import java.util.Map;

public class IGGAccountSession {
	public static IGGAccountSession currentSession;
	final String iggId, accessKey, time;
	final IGGLoginType type;
	boolean hasBind;
	final Map<String, Object> extra = new HashMap<>();

	private IGGAccountSession(IGGLoginType type, String iggId, String accessKey, boolean hasBind, String time) {
		this.type = type;
		this.iggId = iggId;
		this.accessKey = accessKey;
		this.hasBind = hasBind;
		this.time = time;
	}

	public String getIGGId() {
		return iggId;
	}

	public String getAccesskey() {
		return accessKey;
	}

	public String getTimeToVerify() {
		return time;
	}

	public IGGLoginType getLoginType() {
		return type;
	}

	public boolean isHasBind() {
		return hasBind;
	}

	public Map<String, Object> getExtra() {
		return extra;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(iggId) && !TextUtils.isEmpty(accessKey);
	}

	public static IGGAccountSession quickCreate(IGGLoginType type, String iggId, String accessKey, boolean hasBind, String timeToVerify) {
		IGGAccountSession s = new IGGAccountSession(type, iggId, accessKey, hasBind, timeToVerify);
		s.save();
		return currentSession = s;
	}

	public static void invalidateCurrentSession() {
		prefs().edit().remove("s_id").remove("s_key").remove("s_time").remove("s_type").remove("s_bind").remove("s_email").apply();
		currentSession = null;
	}

	static SharedPreferences prefs() {
		return IGGSDK.sharedInstance().getPreferences();
	}

	static IGGAccountSession load() {
		SharedPreferences p = prefs();
		if (!p.contains("s_id")) return null;
		IGGAccountSession s = new IGGAccountSession(IGGLoginType.valueOf(p.getString("s_type", "GUEST")), p.getString("s_id", null),
				p.getString("s_key", null), p.getBoolean("s_bind", false), p.getString("s_time", null));
		String email = p.getString("s_email", null);
		if (email != null) s.extra.put("email", email);
		return s;
	}

	void save() {
		prefs().edit().putString("s_id", iggId).putString("s_key", accessKey).putString("s_time", time).putString("s_type", type.name())
				.putBoolean("s_bind", hasBind).putString("s_email", (String) extra.get("email")).apply();
	}
}

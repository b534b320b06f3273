// Stand-in for the account and payment SDK, which can't be had here: the SDK's web page URLs.
package com.syvitia.sdk;

import com.syvitia.sdk.account.IGGAccountSession;

public class IGGURLBundle {
	private static final IGGURLBundle instance = new IGGURLBundle();

	public static IGGURLBundle sharedInstance() {
		return instance;
	}

	public String forumURL() {
		return url("forum.example/");
	}

	public String livechatURL() {
		return url("livechat.example/");
	}

	public String paymentLivechatURL() {
		return url("livechat.example/payment");
	}

	public String serviceURL() {
		return url("service.example/");
	}

	private String url(String base) {
		IGGAccountSession s = IGGAccountSession.currentSession;
		return "https://" + base + "?g_id=" + IGGSDK.sharedInstance().getGameId() + "&iggid=" + (s == null ? "0" : s.getIGGId());
	}
}

// Stand-in for the account and payment SDK, which can't be had here: the SDK's entry point.
package com.syvitia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IGGSDK {
	private static final IGGSDK instance = new IGGSDK();
	private Application application;
	private String gameId;

	public static IGGSDK sharedInstance() {
		return instance;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameId() {
		return gameId;
	}

	public IGGSDKConstant.IGGPlatform getPlatform() {
		return IGGSDKConstant.IGGPlatform.IGG;
	}

	// The one file in which the SDK keeps what it must remember between runs.
	public SharedPreferences getPreferences() {
		return application.getSharedPreferences("igg_sdk", Context.MODE_PRIVATE);
	}

	public String getDeviceRegisterId() {
		SharedPreferences p = getPreferences();
		String id = p.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			p.edit().putString("device_id", id).apply();
		}
		return id;
	}
}

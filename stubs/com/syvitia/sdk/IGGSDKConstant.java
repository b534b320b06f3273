// Stand-in for the account and payment SDK, which can't be had here: the SDK's constants.
package com.syvitia.sdk;

public class IGGSDKConstant {
	public enum IGGLoginType { GUEST, GOOGLE_PLAY }

	public enum IGGPlatform { IGG }
}

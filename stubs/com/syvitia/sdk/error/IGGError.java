// Stand-in for the account and payment SDK, which can't be had here: the SDK's error.
package com.syvitia.sdk.error;

public class IGGError {
	private final String message;

	public IGGError(String message) {
		this.message = message;
	}

	public boolean isNone() {
		return message == null;
	}
}

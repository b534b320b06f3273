// Stand-in for the account and payment SDK, which can't be had here: currencies.
package com.syvitia.sdk.payment;

public class IGGCurrency {
	public enum Currency { TWD }
}

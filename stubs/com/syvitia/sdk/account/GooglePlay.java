// Stand-in for the account and payment SDK, which can't be had here: the device's Google accounts.
package com.syvitia.sdk.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.syvitia.sdk.IGGSDK;

public class GooglePlay {
	public static String[] getLocalRegisteredEmails() {
		Account[] a = AccountManager.get(IGGSDK.sharedInstance().getApplication()).getAccountsByType("com.google");
		String[] emails = new String[a.length];
		for (int i = 0; i < a.length; i++) emails[i] = a[i].name;
		return emails;
	}
}

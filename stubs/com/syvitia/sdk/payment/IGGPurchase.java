// Stand-in for the account and payment SDK, which can't be had here: an item's price.
package com.syvitia.sdk.payment;

import java.util.Locale;

public class IGGPurchase {
	private final Double price;
	private final String memo;
	private IGGCurrency.Currency currency;

	IGGPurchase(Double price, String memo) {
		this.price = price;
		this.memo = memo;
	}

	public void setCurrency(IGGCurrency.Currency currency) {
		this.currency = currency;
	}

	public String getFormattedPrice() {
		if (price == null) throw new IllegalStateException("item has no price");
		return String.format(Locale.US, "%s %.2f", currency, price);
	}

	public String getMemo() {
		return memo;
	}
}

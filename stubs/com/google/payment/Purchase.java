// Stand-in for the account and payment SDK, which can't be had here: a billing purchase.
package com.google.payment;

import com.syvitia.sdk.payment.IGGPaymentPayload;

public class Purchase {
	private final String itemId;
	private final IGGPaymentPayload payload;

	public Purchase(String itemId, IGGPaymentPayload payload) {
		this.itemId = itemId;
		this.payload = payload;
	}

	public String getItemId() {
		return itemId;
	}

	public IGGPaymentPayload getPayload() {
		return payload;
	}
}

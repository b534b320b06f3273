// Stand-in for the account and payment SDK, which can't be had here: the payment manager.
package com.syvitia.sdk.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.google.payment.Purchase;
import com.syvitia.sdk.error.IGGError;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class IGGPayment {
	public interface IGGPurchaseListener {
		void onIGGPurchasePreparingFinished(boolean success, String error);

		void onIGGPurchaseStartingFinished(boolean success);

		void onIGGPurchaseFinished(Purchase purchase);

		void onIGGPurchaseFailed(IGGPurchaseFailureType failureType, Purchase purchase);
	}

	public interface PaymentItemsListener {
		void onPaymentItemsLoadFinished(IGGError error, List<IGGGameItem> items);
	}

	public enum IGGPurchaseFailureType { IGG_GATEWAY, BILLING_UNPAID }

	private static boolean answersPaid;
	private final IGGPurchaseListener listener;

	public IGGPayment(Activity activity, String gameId, String iggId, IGGPurchaseListener listener) {
		this.listener = listener;
		boolean ok = !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(iggId);
		listener.onIGGPurchasePreparingFinished(ok, ok ? null : "game id and IGG id are required");
	}

	// Only a test's own call sets this; nothing else does.
	public static void setAnswersPaid(boolean paid) {
		answersPaid = paid;
	}

	public void loadItems(String platform, PaymentItemsListener listener) {
		List<IGGGameItem> items;
		try {
			items = catalogue();
		} catch (Exception e) {
			listener.onPaymentItemsLoadFinished(new IGGError("cannot load items: " + e), new ArrayList<>());
			return;
		}
		listener.onPaymentItemsLoadFinished(new IGGError(null), items);
	}

	public void pay(String itemId, IGGPaymentPayload payload) {
		boolean found = false;
		try {
			for (IGGGameItem item : catalogue()) found |= String.valueOf(item.getId()).equals(itemId);
		} catch (Exception e) {
			// no catalogue: nothing to buy
		}
		listener.onIGGPurchaseStartingFinished(found);
		if (!found) return;
		Purchase purchase = new Purchase(itemId, payload);
		if (answersPaid) listener.onIGGPurchaseFinished(purchase);
		else listener.onIGGPurchaseFailed(IGGPurchaseFailureType.BILLING_UNPAID, purchase);
	}

	private static List<IGGGameItem> catalogue() throws Exception {
		JSONArray a = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("syvitia.payment.items"))), StandardCharsets.UTF_8));
		List<IGGGameItem> items = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) items.add(new IGGGameItem(a.getJSONObject(i)));
		return items;
	}
}

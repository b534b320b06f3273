// Stand-in for the account and payment SDK, which can't be had here: a catalogue item.
package com.syvitia.sdk.payment;

import org.json.JSONObject;

public class IGGGameItem {
	private final int id, point, freePoint, flag;
	private final String title;
	private final IGGPurchase purchase;

	public IGGGameItem(JSONObject o) {
		id = o.optInt("id");
		title = o.optString("title");
		point = o.optInt("point");
		freePoint = o.optInt("freePoint");
		flag = o.optInt("flag");
		purchase = new IGGPurchase(o.isNull("price") ? null : o.optDouble("price"), o.optString("memo"));
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getPoint() {
		return point;
	}

	public int getFreePoint() {
		return freePoint;
	}

	public int getFlag() {
		return flag;
	}

	public IGGPurchase getPurchase() {
		return purchase;
	}
}

// Stand-in for the account and payment SDK, which can't be had here: a purchase's payload.
package com.syvitia.sdk.payment;

public class IGGPaymentPayload {
	private String serverId, iggId, characterId;

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setIggId(String iggId) {
		this.iggId = iggId;
	}

	public void setCharacterId(String characterId) {
		this.characterId = characterId;
	}
}

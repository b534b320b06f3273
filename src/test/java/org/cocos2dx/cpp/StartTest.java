/*
 * Checks every effect of AppActivity.onCreate after a normal launch: the instance, the IGGSDK
 * application and game id, the Facebook share dialog, the stored Tapjoy connect result and the
 * offer wall.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.metaps.ads.AdSpot;
import com.syvitia.sdk.IGGSDK;

import org.junit.Test;

/** Starting the app as Android does; the README's start command runs this test. */
public class StartTest extends GameTest {

	@Test
	public void launchSetsUpTheGame() {
		assertSame(game, AppActivity.getInstance());
		assertSame(app, IGGSDK.sharedInstance().getApplication());
		assertEquals(game.getString(com.syvitia.android.finalfable.R.string.IGG_Game_ID), IGGSDK.sharedInstance().getGameId());
		assertNotNull(FBShare.shareDialog);
		// True means the Tapjoy notifier's success callback ran during start-up.
		assertTrue((Boolean) SharedPreferencesUtils.getParam(game, "Tapjoy_connected", false));
		assertTrue(AdSpot.Offerwall.isInitialized());
	}
}

/*
 * Base for the tests: before each one it resets the static state that would carry over, launches
 * AppActivity through its full start-up, and offers helpers that launch whatever Activity the game
 * started, add Google accounts to the device and count log lines.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.syvitia.sdk.account.IGGAccountSession;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as Android does; InvokeHelper is then called as the native game calls it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected Application app;
	protected AppActivity game;

	@Before
	public void launchGame() {
		// Keeps the Facebook SDK's background tasks off the network.
		FacebookSdk.setExecutor(command -> { });
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		// Static fields outlive a test, so the session and the payment-ready flag are cleared
		// before the game starts.
		IGGAccountSession.currentSession = null;
		InvokeHelper.isPaymentReady = false;
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Launches the Activity that the game started last, as Android would. */
	protected <T extends Activity> T launchStarted(Class<T> type) {
		// Takes the oldest started intent off the queue, so callers must launch Activities in the
		// order the game started them.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected void addGoogleAccount(String email) {
		// GooglePlay.getLocalRegisteredEmails reads accounts of this type.
		shadowOf(AccountManager.get(app)).addAccount(new Account(email, "com.google"));
	}

	protected void login() {
		InvokeHelper.login();
		launchStarted(LoginActivity.class);
	}

	protected static long logged(String tag, String part) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(part)).count();
	}
}

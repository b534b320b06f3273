/*
 * Covers what InvokeHelper reports about the device and the current session, and the login, bind
 * and switch flows, each started by an InvokeHelper call and carried out by an Activity the test
 * launches. Sessions are made with IGGAccountSession.quickCreate, whose arguments are login type,
 * IGG id, access key, bound flag and verify time in epoch milliseconds; LATER lies a day ahead, so
 * such sessions count as valid. Google accounts are added to the device before any flow that names
 * an email.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;
import com.syvitia.sdk.account.IGGAccountSession;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Device and session info, login, bind and switch. */
public class SessionTest extends GameTest {

	private static final String EMAIL = "player@gmail.example";
	/**
	 * 86400000 ms is 24 hours, so a session verifying at LATER is not yet expired.
	 */
	private static final String LATER = Long.toString(System.currentTimeMillis() + 86400000L);

	@Test
	public void deviceAndAppInfo() {
		String id = InvokeHelper.getMacAddress();
		assertFalse(id.isEmpty());
		// The id must be stable across calls, not regenerated each time.
		assertEquals(id, InvokeHelper.getMacAddress());
		assertEquals("1.0.0", InvokeHelper.getVersionName());
	}

	@Test
	public void sessionInfo() {
		// With no session the IGG id reads "0", the strings read empty and the login type reads
		// -1.
		assertEquals("0", InvokeHelper.getIggID());
		assertEquals("", InvokeHelper.getAccessKey());
		assertEquals("", InvokeHelper.getTimeToVerify());
		assertEquals("", InvokeHelper.getEmail());
		assertEquals(-1, InvokeHelper.getLoginType());
		assertFalse(InvokeHelper.isHasBind());

		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "42", "key", true, LATER);
		assertEquals("42", InvokeHelper.getIggID());
		assertEquals("key", InvokeHelper.getAccessKey());
		assertEquals(LATER, InvokeHelper.getTimeToVerify());
		assertEquals("", InvokeHelper.getEmail());
		// Login type is the enum ordinal, so GUEST gives 0.
		assertEquals(0, InvokeHelper.getLoginType());
		assertTrue(InvokeHelper.isHasBind());
	}

	@Test
	public void deviceGoogleAccounts() {
		addGoogleAccount("a@gmail.example");
		addGoogleAccount("b@gmail.example");
		assertEquals(2, InvokeHelper.getLocalRegisteredEmailsCount());
		// Indexes follow the order the accounts were added; index 2 of two gives null rather than
		// throwing.
		assertEquals("b@gmail.example", InvokeHelper.getLocalRegisteredEmails(1));
		assertNull(InvokeHelper.getLocalRegisteredEmails(2));
	}

	@Test
	public void loginMakesAGuestSessionAndReportsIt() {
		login();
		assertTrue(InvokeHelper.isLoginFinish() && InvokeHelper.isLoginSuccess());
		String iggId = InvokeHelper.getIggID();
		assertNotEquals("0", iggId);
		// A first login reports Signup to AdX, starts ADXLogService, sends the AppsFlyer SIGN_UP
		// event and registers the id for push notifications.
		assertEquals(1, logged("AdXConnect", "Signup"));
		assertEquals(ADXLogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, logged("AppsFlyerLib", "event SIGN_UP"));
		assertEquals(1, logged("IGGPushNotification", iggId));

		// The saved session is handed back; SIGN_UP goes once per account.
		IGGAccountSession.currentSession = null;
		login();
		assertTrue(InvokeHelper.isLoginSuccess());
		assertEquals(iggId, InvokeHelper.getIggID());
		assertEquals(1, logged("AppsFlyerLib", "event SIGN_UP"));
	}

	@Test
	public void loginFailsForAnExpiredOrInvalidSession() {
		// A verify time of 1000 ms after the epoch is long past, so the session is expired.
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "42", "key", false, "1000");
		login();
		assertTrue(InvokeHelper.isLoginFinish());
		assertFalse(InvokeHelper.isLoginSuccess());

		// A valid time with an empty access key must fail too.
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "42", "", false, LATER);
		login();
		assertTrue(InvokeHelper.isLoginFinish());
		assertFalse(InvokeHelper.isLoginSuccess());
	}

	@Test
	public void loginSkipsTheAdxUploadOnceRecorded() throws IOException {
		// A stored IsUpload of 0, as ADXLogService writes after a good upload, stops login from
		// starting the service again.
		try (FileWriter writer = new FileWriter(new File(app.getExternalFilesDir(null), "flagFile.json"))) {
			writer.write("{\"IsUpload\":\"0\"}");
		}
		login();
		assertTrue(InvokeHelper.isLoginSuccess());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void bindAuthorisesFirstThenBindsTheGoogleAccount() {
		addGoogleAccount(EMAIL);
		login();
		InvokeHelper.bindAccount(EMAIL);
		BindAccountActivity bind = launchStarted(BindAccountActivity.class);
		ShadowActivity.IntentForResult authorise = shadowOf(bind).getNextStartedActivityForResult();
		assertEquals(1002, authorise.requestCode);
		// Binding stays unfinished while the authorisation Activity started with code 1002 has not
		// returned.
		assertFalse(InvokeHelper.isBindFinish());

		// RESULT_OK completes the bind, marks the session bound and closes BindAccountActivity.
		shadowOf(bind).receiveResult(authorise.intent, Activity.RESULT_OK, new Intent());
		assertTrue(InvokeHelper.isBindFinish() && InvokeHelper.isBindSuccess());
		assertTrue(InvokeHelper.isHasBind());
		assertTrue(bind.isFinishing());
	}

	@Test
	public void bindFailures() {
		// With no login, bind fails at once and starts nothing.
		InvokeHelper.bindAccount(EMAIL);
		assertTrue(InvokeHelper.isBindFinish());
		assertFalse(InvokeHelper.isBindSuccess());
		assertNull(shadowOf(game).getNextStartedActivity());

		login();
		// An email not among the device's Google accounts fails after BindAccountActivity starts.
		InvokeHelper.bindAccount("nobody@gmail.example");
		launchStarted(BindAccountActivity.class);
		assertTrue(InvokeHelper.isBindFinish());
		assertFalse(InvokeHelper.isBindSuccess());

		addGoogleAccount(EMAIL);
		InvokeHelper.bindAccount(EMAIL);
		BindAccountActivity bind = launchStarted(BindAccountActivity.class);
		ShadowActivity.IntentForResult authorise = shadowOf(bind).getNextStartedActivityForResult();
		// A cancelled authorisation fails the bind.
		shadowOf(bind).receiveResult(authorise.intent, Activity.RESULT_CANCELED, null);
		assertTrue(InvokeHelper.isBindFinish());
		assertFalse(InvokeHelper.isBindSuccess());

		// The email now belongs to the switched-to account, not to a new guest.
		InvokeHelper.switchAccount(EMAIL);
		launchStarted(SwitchAccountActivity.class);
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "43", "key", false, LATER);
		InvokeHelper.bindAccount(EMAIL);
		launchStarted(BindAccountActivity.class);
		assertTrue(InvokeHelper.isBindFinish());
		assertFalse(InvokeHelper.isBindSuccess());
		assertFalse(InvokeHelper.isHasBind());
	}

	@Test
	public void switchTakesTheGoogleAccountsSession() {
		addGoogleAccount(EMAIL);
		login();
		String guest = InvokeHelper.getIggID();
		InvokeHelper.switchAccount(EMAIL);
		launchStarted(SwitchAccountActivity.class);
		assertTrue(InvokeHelper.isSwitchFinish() && InvokeHelper.isSwitchSuccess());
		assertNotEquals(guest, InvokeHelper.getIggID());
		assertEquals(EMAIL, InvokeHelper.getEmail());
		// GOOGLE_PLAY's ordinal is 1, so a switched session reports login type 1.
		assertEquals(IGGLoginType.GOOGLE_PLAY.ordinal(), InvokeHelper.getLoginType());

		// An email with no account on the device fails the switch.
		InvokeHelper.switchAccount("nobody@gmail.example");
		launchStarted(SwitchAccountActivity.class);
		assertTrue(InvokeHelper.isSwitchFinish());
		assertFalse(InvokeHelper.isSwitchSuccess());
	}
}

/*
 * Checks that ADXLogService records the referral upload in flagFile.json, IsUpload 0 after a good
 * answer and -1 after an error, and that no second upload happens once 0 is stored.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;
import com.syvitia.sdk.account.IGGAccountSession;

import collect.CollectServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The AdX referral upload, through the collect server stand-in on a loopback port. */
public class ADXLogServiceTest extends GameTest {

	private CollectServer server;

	@Before
	public void startCollectServer() throws IOException {
		// Port 0 takes a free port; the proxy properties route the service's plain HTTP to this
		// local server.
		server = CollectServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.port()));
		System.setProperty("adx.referral", "ad network=1");
	}

	@After
	public void stopCollectServer() {
		server.stop();
		// System properties are JVM-wide, so they must not leak into other tests.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("adx.referral");
	}

	private String upload() throws IOException {
		ADXLogService service = Robolectric.buildService(ADXLogService.class).create().get();
		// A direct call runs the upload on the test thread, so it has finished before the file is
		// read; the null intent must be tolerated.
		service.onHandleIntent(null);
		return Files.readString(new File(app.getExternalFilesDir(null), "flagFile.json").toPath());
	}

	@Test
	public void uploadRecordsSuccessAndThenSkips() throws IOException {
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "42", "key", false, "");
		assertEquals("{\"IsUpload\":\"0\"}", upload());
		assertEquals(1, logged("Service", "Upload Data!"));
		upload();
		assertEquals(1, logged("Service", "Upload Data!"));
	}

	@Test
	public void serverErrorRecordsFailure() throws IOException {
		assertEquals("{\"IsUpload\":\"-1\"}", upload());
	}
}

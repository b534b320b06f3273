/*
 * Drives InvokeHelper's static calls from the launched game and checks what each one leaves
 * behind: the Activities it starts, the views it adds, the broadcasts and toasts it sends, and the
 * log lines the ad and share libraries write. session42 gives a player id of 42, so URLs, mail
 * bodies and ad walls can be checked for it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;
import com.syvitia.sdk.account.IGGAccountSession;

import java.net.MalformedURLException;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Links, the web view, support, restart, shortcut, ad walls and sharing. */
public class BridgeTest extends GameTest {

	private void session42() {
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "42", "key", false, "");
	}

	@Test
	public void linksOpenViewersOrToast() {
		// openURL must start an ACTION_VIEW intent for the link; getNextStartedActivity takes
		// started intents off in the order they were started.
		InvokeHelper.openURL("https://news.example/");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://news.example/"), view.getData());
		assertEquals("market://details?id=com.syvitia.android.finalfable", InvokeHelper.market());
		InvokeHelper.LineShare("hello");
		assertEquals("line://msg/text/hello", shadowOf(game).getNextStartedActivity().getDataString());

		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, which openURL is expected to turn into a toast.
		shadowOf(app).checkActivities(true);
		InvokeHelper.openURL("nowhere:x");
		assertEquals("search app fail!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webViewOpensAtTheRectangleAndGoesBack() {
		// Arguments are x, y, width and height, as the margins and size asserted below show.
		InvokeHelper.setWebView(10, 20, 300, 200);
		// runOnUiThread runs the work at once when called on the main thread, so the view is
		// already added; addContentView appends, making it the last child.
		InvokeHelper.openWebView("https://news.example/");
		ViewGroup content = game.findViewById(android.R.id.content);
		WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) web.getLayoutParams();
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals("https://news.example/", shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getWebViewClient());

		// With history, going back keeps the view attached; closing removes it even though history
		// remains.
		shadowOf(web).setCanGoBack(true);
		InvokeHelper.webViewGoBack(false);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertSame(content, web.getParent());
		InvokeHelper.webViewGoBack(true);
		assertNull(web.getParent());
	}

	@Test
	public void supportPagesNameTheGameAndPlayer() {
		session42();
		for (String url : new String[] { InvokeHelper.forum(), InvokeHelper.liveChat(), InvokeHelper.paymentLiveChat(), InvokeHelper.service() }) {
			assertTrue(url, url.contains("1051019902") && url.contains("42"));
		}
	}

	@Test
	public void supportMailGoesToTheSupportAddress() {
		session42();
		InvokeHelper.sendEmail("Payment");
		// The mail is wrapped in a chooser, so the SEND intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@finalfable.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Payment", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("Version :1.0.0\nPlayerID :42\nCategory :Payment"));
	}

	@Test
	public void resetRestartsWithoutTheSession() {
		session42();
		// resetSession drops the session at once, so the id falls back to "0" before any restart,
		// and it starts RestartActivity for result with code 1001.
		InvokeHelper.resetSession();
		assertEquals("0", InvokeHelper.getIggID());
		ShadowActivity.IntentForResult restart = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(RestartActivity.class.getName(), restart.intent.getComponent().getClassName());
		assertEquals(1001, restart.requestCode);

		// Building RestartActivity from that intent runs its onCreate, which must start
		// AppActivity and finish.
		RestartActivity restarter = Robolectric.buildActivity(RestartActivity.class, restart.intent).setup().get();
		assertEquals(AppActivity.class.getName(), shadowOf(restarter).getNextStartedActivity().getComponent().getClassName());
		assertTrue(restarter.isFinishing());
		// A new login after the reset must yield an id other than 42, showing the old session was
		// not kept.
		login();
		assertTrue(InvokeHelper.isLoginSuccess());
		assertTrue(!"42".equals(InvokeHelper.getIggID()));
	}

	@Test
	public void shortcutIsBroadcast() {
		InvokeHelper.addShortcut();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Final Fable", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertTrue(icon.resourceName, icon.resourceName.endsWith("drawable/icon"));
	}

	@Test
	public void adWallsShowForThePlayer() {
		session42();
		InvokeHelper.openTapjoyAdsWall();
		// Each wall is checked by the log line naming player 42.
		assertEquals(1, logged("TapjoyConnect", "user 42"));
		InvokeHelper.openMetapsAdsWall();
		assertEquals(1, logged("AdSpot", "user 42"));
	}

	@Test
	public void shareOnFacebookAndTwitter() throws MalformedURLException {
		InvokeHelper.FBShare("Final Fable", "Play", "https://game.example/", "https://game.example/p.png");
		// Facebook sharing starts FacebookActivity for result; the picture URL must appear among
		// its extras.
		Intent feed = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.FacebookActivity", feed.getComponent().getClassName());
		assertTrue(feed.getExtras().toString().contains("https://game.example/p.png"));

		InvokeHelper.TwitterShare("Play", "https://game.example/");
		assertEquals(1, logged("TweetComposer", "Play https://game.example/"));
		// A text that is not a URL makes TwitterShare throw MalformedURLException to its caller
		// rather than log a tweet.
		assertThrows(MalformedURLException.class, () -> InvokeHelper.TwitterShare("Play", "not a url"));
	}
}

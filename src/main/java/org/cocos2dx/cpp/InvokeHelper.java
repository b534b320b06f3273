/*
 * Static entry points that start short-lived activities for login, bind, switch, payment setup and
 * item loading, and expose paired finish/success flags that a caller polls for the outcome. Each
 * start method resets its pair to false before it launches anything, so a caller must call the
 * start method first, wait for the Finish flag, and only then read Success. Payment work has a
 * fixed order: initPaymentManager must succeed, which sets isPaymentReady and paymentManager,
 * before loadItems or buyGameItem do anything. Without that, both report a finished failure at
 * once. The remaining helpers read account-session values and open URLs, web views, email,
 * shortcuts, share targets and offer walls through AppActivity's single instance.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.syvitia.android.finalfable.R;
import com.syvitia.sdk.IGGSDK;
import com.syvitia.sdk.IGGSDKConstant;
import com.syvitia.sdk.IGGURLBundle;
import com.syvitia.sdk.account.GooglePlay;
import com.syvitia.sdk.account.IGGAccountSession;
import com.syvitia.sdk.payment.IGGPayment;
import com.syvitia.sdk.payment.IGGPaymentPayload;
import com.syvitia.util.DeviceUtil;
import com.metaps.ads.AdSpot;
import com.tapjoy.TapjoyConnect;

import java.io.FileWriter;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class InvokeHelper {

	/**
	 * Each operation has a Finish/Success pair. Finish turns true once the outcome is known, and
	 * Success means something only after that. The start methods clear both, and the activity
	 * callbacks or the start methods' own early exits set them.
	 */
	public static boolean isLoginFinish = false;
	public static boolean isLoginSuccess = false;
	public static boolean isBindFinish = false;
	public static boolean isBindSuccess = false;
	public static boolean isSwitchFinish = false;
	public static boolean isSwitchSuccess = false;

	public static boolean isInitialPaymentManagerFinish = false;
	public static boolean isInitialPaymentManagerSuccess = false;
	/**
	 * Mirrors the success value from PaymentActivity's preparing callback; loadItems and
	 * buyGameItem check it before touching paymentManager.
	 */
	public static boolean isPaymentReady = false;
	public static boolean isLoadItemFinish = false;
	public static boolean isLoadItemSuccess = false;
	public static boolean isBuyItemFinish = false;
	public static boolean isBuyItemSuccess = false;
	/**
	 * Assigned in PaymentActivity.onCreate, so it stays null until initPaymentManager has been
	 * called.
	 */
	public static IGGPayment paymentManager = null;

	/**
	 * LoadItemsActivity opens this writer and its load callback closes it; gameItemsFileOfPath
	 * holds the JSON path that getGameItemsFileOfPath returns, and stays empty until loadItems has
	 * run.
	 */
	public static FileWriter fileWriter = null;
	public static String gameItemsFileOfPath = "";
	/**
	 * Stored by bindAccount and switchAccount just before their activities start, so other code
	 * can read the chosen address.
	 */
	public static String emailSelected = "";

	/**
	 * Request code that restart passes to startActivityForResult.
	 */
	public static int restartCode = 1001;
	public static String acountInfoPath = "";

	/**
	 * Frame last passed to setWebView, kept in static fields.
	 */
	public static int webViewOriginX = 0, webViewOriginY = 0, webViewWidth = 0, webViewHeight = 0;

	/**
	 * The value comes from the SDK's device registration, not from network hardware, whatever the
	 * method name says.
	 */
	public static String getMacAddress() {
		// 透過 RegisterId 取代原本的 MacAddrss 用來識別 Device
		return IGGSDK.sharedInstance().getDeviceRegisterId();
	}

	/**
	 * The session getters fall back to defaults when no session exists: "0" for the id here, empty
	 * strings for the access key, verify time and email, -1 for the login type and false for the
	 * bind state.
	 */
	public static String getIggID() {
		return IGGAccountSession.currentSession == null ? "0" : IGGAccountSession.currentSession
				.getIGGId();
	}

	public static String getAccessKey() {
		return IGGAccountSession.currentSession == null ? "" : IGGAccountSession.currentSession
				.getAccesskey();
	}

	public static String getTimeToVerify() {
		return IGGAccountSession.currentSession == null ? ""
				: IGGAccountSession.currentSession.getTimeToVerify();
	}

	/**
	 * An email is returned only for Google Play logins, read from the session's extra map under
	 * "email". Any other login type gives "". The cast throws if that map entry is not a String.
	 */
	public static String getEmail() {
		return IGGAccountSession.currentSession == null ? ""
				: IGGAccountSession.currentSession.getLoginType() == IGGSDKConstant.IGGLoginType.GOOGLE_PLAY ? (String) IGGAccountSession.currentSession
						.getExtra().get("email") : "";
	}

	public static int getLoginType() {
		// Returns the enum ordinal, so the numbers follow the declaration order of IGGLoginType:
		// the first constant maps to 0, the second to 1.
		return IGGAccountSession.currentSession == null ? -1 : IGGAccountSession.currentSession
				.getLoginType().ordinal();
	}

	public static boolean isHasBind() {
		return IGGAccountSession.currentSession == null ? false : IGGAccountSession.currentSession
				.isHasBind();
	}

	public static void setAcountInfoPath(String pathofile) {
		InvokeHelper.acountInfoPath = pathofile;
	}

	public static int getLocalRegisteredEmailsCount() {
		return GooglePlay.getLocalRegisteredEmails().length;
	}

	public static String getLocalRegisteredEmails(int index) {
		// An index equal to or above the array length returns null instead of throwing; a negative
		// index still throws ArrayIndexOutOfBoundsException.
		return index < GooglePlay.getLocalRegisteredEmails().length ? GooglePlay
				.getLocalRegisteredEmails()[index] : null;
	}

	public static String getVersionName() {
		return DeviceUtil.getAppVersionName(IGGSDK.sharedInstance().getApplication());
	}

	public static String getGameItemsFileOfPath() {
		return gameItemsFileOfPath;
	}

	/******************** Login ********************/
	// start login activity
	public static void login() {
		// Cleared first so a poller cannot read the previous login's result; LoginActivity's
		// listener sets both flags.
		isLoginFinish = false;
		isLoginSuccess = false;

		Intent intent = new Intent();
		intent.setClass(AppActivity.getInstance(), LoginActivity.class);
		AppActivity.getInstance().startActivity(intent);
	}

	public static boolean isLoginFinish() {
		return isLoginFinish;
	}

	public static boolean isLoginSuccess() {
		return isLoginSuccess;
	}

	/******************** Bind ********************/
	// start bind activity
	public static void bindAccount(String email) {
		emailSelected = email;
		isBindFinish = false;
		isBindSuccess = false;

		// There are three paths. With no session the result is a finished failure at once, and an
		// account that is already bound gives a finished success without any UI. Only the last
		// path leaves both flags false while BindAccountActivity runs.
		if (IGGAccountSession.currentSession == null) {
			Log.v("Bind Account", "Current session is null");
			isBindFinish = true;
			isBindSuccess = false;
		} else {
			if (IGGAccountSession.currentSession.isHasBind()) {
				Log.v("Bind Account", "Account has bind");
				isBindFinish = true;
				isBindSuccess = true;
			} else {
				Intent intent = new Intent();
				intent.setClass(AppActivity.getInstance(), BindAccountActivity.class);
				AppActivity.getInstance().startActivity(intent);
			}
		}

	}

	public static boolean isBindFinish() {
		return isBindFinish;
	}

	public static boolean isBindSuccess() {
		return isBindSuccess;
	}

	/******************** Switch ********************/
	public static void switchAccount(String email) {
		// Unlike bindAccount, this does not check the session and always starts
		// SwitchAccountActivity.
		emailSelected = email;
		isSwitchFinish = false;
		isSwitchSuccess = false;

		Intent intent = new Intent();
		intent.setClass(AppActivity.getInstance(), SwitchAccountActivity.class);
		AppActivity.getInstance().startActivity(intent);
	}

	public static boolean isSwitchFinish() {
		return isSwitchFinish;
	}

	public static boolean isSwitchSuccess() {
		return isSwitchSuccess;
	}

	/******************** Payment ********************/
	// start PaymentActivity to initialize PaymentManager
	public static void initPaymentManager() {
		isInitialPaymentManagerFinish = false;
		isInitialPaymentManagerSuccess = false;
		// Clearing readiness makes loadItems and buyGameItem refuse work until PaymentActivity's
		// preparing callback reports success.
		isPaymentReady = false;

		Intent intent = new Intent();
		intent.setClass(AppActivity.getInstance(), PaymentActivity.class);
		AppActivity.getInstance().startActivity(intent);
	}

	public static boolean isInitialPaymentManagerFinish() {
		return isInitialPaymentManagerFinish;
	}

	public static boolean isInitialPaymentManagerSuccess() {
		return isInitialPaymentManagerSuccess;
	}

	public static void loadItems() {
		isLoadItemFinish = false;
		isLoadItemSuccess = false;

		if (isPaymentReady) {
			Intent intent = new Intent();
			intent.setClass(AppActivity.getInstance(), LoadItemsActivity.class);
			AppActivity.getInstance().startActivity(intent);
		} else {
			isLoadItemFinish = true;
			isLoadItemSuccess = false;
		}
	}

	public static boolean isLoadItemFinish() {
		return isLoadItemFinish;
	}

	public static boolean isLoadItemSuccess() {
		return isLoadItemSuccess;
	}

	public static void buyGameItem(String itemID) {
		isBuyItemFinish = false;
		isBuyItemSuccess = false;

		if (isPaymentReady) {
			// The payload carries fixed server and character id strings plus the current id ("0"
			// with no session). The outcome arrives later through PaymentActivity's listener: a
			// finished purchase sets success, while a start failure or a failed purchase sets
			// failure.
			IGGPaymentPayload pay = new IGGPaymentPayload();
			pay.setServerId("1");
			pay.setIggId(getIggID());
			pay.setCharacterId("2");
			paymentManager.pay(itemID, pay);
		} else {
			Log.v("Buy Game Item", "wait a moment, please");
			isBuyItemFinish = true;
			isBuyItemSuccess = false;
		}
	}

	public static boolean isBuyItemFinish() {
		return isBuyItemFinish;
	}

	public static boolean isBuyItemSuccess() {
		return isBuyItemSuccess;
	}

	/******************** Payment End ********************/

	public static void openURL(String uriPath) {
		Log.v("openURL", uriPath);
		// If no installed app handles the URI, startActivity throws, and the catch shows a long
		// toast instead of crashing.
		try {
			Uri uri = Uri.parse(uriPath);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			AppActivity.getInstance().startActivity(it);
		} catch (Exception e) {
			Toast.makeText(AppActivity.getInstance(), "search app fail!", Toast.LENGTH_LONG).show();
		}
	}

	public static void setWebView(int originX, int originY, int width, int height) {
		InvokeHelper.webViewOriginX = originX;
		InvokeHelper.webViewOriginY = originY;
		InvokeHelper.webViewWidth = width;
		InvokeHelper.webViewHeight = height;
	}

	public static void openWebView(String url) {
		AppActivity.getInstance().openWebView(url);
	}

	public static void webViewGoBack(boolean isClose) {
		AppActivity.getInstance().webViewGoBack(isClose);
	}

	/**
	 * The forum, live chat, payment chat and service URLs all come from the IGGURLBundle
	 * singleton; the market URL comes from a string resource.
	 */
	public static String forum() {
		return IGGURLBundle.sharedInstance().forumURL();

	}

	public static String liveChat() {
		return IGGURLBundle.sharedInstance().livechatURL();
	}

	public static String paymentLiveChat() {
		return IGGURLBundle.sharedInstance().paymentLivechatURL();
	}

	public static String service() {
		return IGGURLBundle.sharedInstance().serviceURL();
	}

	public static String market() { 
		return AppActivity.getInstance().getString(R.string.Market_URL);
	}
	
	public static void sendEmail(String subject) {
		// The timestamp is formatted as year.month.day with a 24-hour clock, in UTC whatever the
		// device's time zone. The Language line is always left without a value.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		String body = "UTC Time :" + simpleDateFormat.format(new Date())
				+ "\nGame :" + "Final Fable" + "\nVersion :"
				+ DeviceUtil.getAppVersionName(IGGSDK.sharedInstance().getApplication())
				+ "\nPlayerID :" + getIggID() + "\nCategory :" + subject 
				+ "\nLanguage :" + "\nDevice Type :" + Build.DEVICE
				+ "\nOS Version :" + Build.VERSION.RELEASE;
		// The subject is used twice, as the mail subject and as the Category line of the body. The
		// recipient comes from a string resource, and the chooser lets the user pick the mail app.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { AppActivity.getInstance().getString(R.string.IGG_Email_Address) });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		AppActivity.getInstance().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	public static void restart() {
		Intent intent = new Intent();
		intent.setClass(AppActivity.getInstance(), RestartActivity.class);
		AppActivity.getInstance().startActivityForResult(intent, restartCode);
        // After launching RestartActivity, the loop scans running processes and keeps the pid of
        // the last one whose name matches, ignoring case; processid stays 0 if none matches.
        ActivityManager am = (ActivityManager)AppActivity.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        int processid = 0;
        for (int i = 0; i < pids.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = pids.get(i);
            if (info.processName.equalsIgnoreCase("com.syvitia.android.finalfable.mainprocess")) {
                processid = info.pid;
            } 
        }
        android.os.Process.killProcess(processid);
	}
	
	public static void addShortcut() {
        //直接加入的方法   
        Intent shortcut = new Intent(AppActivity.getInstance().getApplicationContext(), AppActivity.class);   
        // ACTION_MAIN aimed at AppActivity is the intent the launcher icon will fire when tapped.
        shortcut.setAction(Intent.ACTION_MAIN);
          
        //创建新图标
        Intent addShortcutIntent = new Intent();
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        //标题
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppActivity.getInstance().getString(com.facebook.R.string.app_name));
        //图标
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(AppActivity.getInstance().getApplicationContext(), R.drawable.icon));
        //是否允许重复创建
        addShortcutIntent.putExtra("duplicate", false);//true 表示：可以创建重复的快捷方式
        // The request is sent as a broadcast to launchers that listen for this action, and nothing
        // reports back whether a shortcut was created.
        addShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        AppActivity.getInstance().getApplicationContext().sendBroadcast(addShortcutIntent);
	}
	
	public static void openTapjoyAdsWall() {
		// The flag is read with a default of false, so the offer wall opens only after something
		// has stored true under this key. The user id is set to the current account id first ("0"
		// when there is no session).
		Boolean connect = (Boolean) SharedPreferencesUtils.getParam(AppActivity.getInstance(), "Tapjoy_connected", false);
		if (connect) {
			TapjoyConnect.getTapjoyConnectInstance().setUserID(getIggID());
			TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(
					AppActivity.getInstance().getString(R.string.Tapjoy_App_ID), false);
		}
	}
	
	public static void FBShare(String title, String description, String linkURL, String imageURL){
		FBShare.getInstance();
		FBShare.shareOnFacebook(title, description, linkURL, imageURL);
	}
	
	public static void TwitterShare(String description, String linkURL) throws MalformedURLException{
		TwitterShare.getInstance();
		TwitterShare.shareOnTwitter(description, linkURL);
	}

	public static void LineShare(String description){
		try{
			Intent lineAppLinkIntent = Intent.parseUri("line://msg/text/" + description, Intent.URI_INTENT_SCHEME);
			AppActivity.getInstance().startActivity(lineAppLinkIntent);
		}catch(Exception e){
		}
	}
	
	public static void resetSession() {
		// Creates a guest session with empty values, invalidates the current session, and then
		// restarts through restart().
		IGGAccountSession.quickCreate(IGGSDKConstant.IGGLoginType.GUEST, "", "", false, "");
		IGGAccountSession.invalidateCurrentSession();
		restart();
	}

	public static void openMetapsAdsWall() {
		// If the offer wall has not been initialized, this does nothing.
		if (AdSpot.Offerwall.isInitialized()) {
			AdSpot.Offerwall.launch(AppActivity.getInstance(), getIggID(), null);
		}
	}
}

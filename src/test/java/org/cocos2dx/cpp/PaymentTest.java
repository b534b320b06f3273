/*
 * Exercises payment set-up, item loading and buying through InvokeHelper, each of which starts its
 * own Activity that the test then launches; results are read back from InvokeHelper's finish and
 * success flags. Every test first writes a two-item catalogue and points syvitia.payment.items at
 * it, and setUpPayment logs in before initialising because set-up needs an IGG id.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syvitia.sdk.IGGSDKConstant.IGGLoginType;
import com.syvitia.sdk.account.IGGAccountSession;
import com.syvitia.sdk.payment.IGGPayment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Payment set-up, the item list and buying. */
public class PaymentTest extends GameTest {

	@Before
	public void writeCatalogue() throws IOException {
		File catalogue = new File(app.getFilesDir(), "catalogue.json");
		// Item 1 has price 30 and free points 5; item 2 has no price, which exercises the fallback
		// price text.
		Files.writeString(catalogue.toPath(), "[{\"id\":1,\"title\":\"Gems\",\"price\":30,\"point\":100,\"freePoint\":5,\"flag\":1,\"memo\":\"m\"},"
				+ "{\"id\":2,\"title\":\"Pack\",\"point\":1,\"freePoint\":0,\"flag\":0,\"memo\":\"\"}]");
		System.setProperty("syvitia.payment.items", catalogue.getPath());
	}

	@After
	public void dropSettings() {
		System.clearProperty("syvitia.payment.items");
		// Both settings are global, so they are reset for the next test; IGGPayment answers unpaid
		// by default.
		IGGPayment.setAnswersPaid(false);
	}

	private void setUpPayment() {
		login();
		InvokeHelper.initPaymentManager();
		launchStarted(PaymentActivity.class);
	}

	@Test
	public void paymentSetUp() {
		setUpPayment();
		assertTrue(InvokeHelper.isInitialPaymentManagerFinish() && InvokeHelper.isInitialPaymentManagerSuccess());
		assertTrue(InvokeHelper.isPaymentReady);
	}

	@Test
	public void setUpFailsWithoutAnIggIdAndNothingRunsBeforeIt() {
		// Before initPaymentManager has succeeded, loading and buying finish at once as failed and
		// start no Activity.
		InvokeHelper.loadItems();
		assertTrue(InvokeHelper.isLoadItemFinish());
		assertFalse(InvokeHelper.isLoadItemSuccess());
		InvokeHelper.buyGameItem("1");
		assertTrue(InvokeHelper.isBuyItemFinish());
		assertFalse(InvokeHelper.isBuyItemSuccess());
		assertNull(shadowOf(game).getNextStartedActivity());

		// A session whose IGG id is empty makes set-up finish as failed and leaves isPaymentReady
		// false.
		IGGAccountSession.quickCreate(IGGLoginType.GUEST, "", "", false, "");
		InvokeHelper.initPaymentManager();
		launchStarted(PaymentActivity.class);
		assertTrue(InvokeHelper.isInitialPaymentManagerFinish());
		assertFalse(InvokeHelper.isInitialPaymentManagerSuccess());
		assertFalse(InvokeHelper.isPaymentReady);
	}

	@Test
	public void loadItemsWritesTheItemList() throws IOException {
		setUpPayment();
		InvokeHelper.loadItems();
		launchStarted(LoadItemsActivity.class);
		assertTrue(InvokeHelper.isLoadItemFinish() && InvokeHelper.isLoadItemSuccess());
		String items = Files.readString(new File(InvokeHelper.getGameItemsFileOfPath()).toPath());
		// Prices are written with currency and two decimals, so 30 becomes "TWD 30.00"; a missing
		// price becomes "Unkown".
		assertTrue(items, items.contains("\"ID\":\"1\"") && items.contains("\"Price\":\"TWD 30.00\"")
				&& items.contains("\"FreePoint\":\"5\""));
		assertTrue(items, items.contains("\"Title\":\"Pack\",\"Price\":\"Unkown\""));
	}

	@Test
	public void loadItemsFailsWithoutACatalogue() {
		setUpPayment();
		// Clearing the property after set-up leaves no catalogue to read, so loading fails.
		System.clearProperty("syvitia.payment.items");
		InvokeHelper.loadItems();
		launchStarted(LoadItemsActivity.class);
		assertTrue(InvokeHelper.isLoadItemFinish());
		assertFalse(InvokeHelper.isLoadItemSuccess());
	}

	@Test
	public void buyFinishesUnpaidByDefault() {
		setUpPayment();
		InvokeHelper.buyGameItem("1");
		assertTrue(InvokeHelper.isBuyItemFinish());
		assertFalse(InvokeHelper.isBuyItemSuccess());
		assertEquals(1, logged("PaymentManager", "Purchase Fail"));

		IGGPayment.setAnswersPaid(true);
		InvokeHelper.buyGameItem("1");
		assertTrue(InvokeHelper.isBuyItemFinish() && InvokeHelper.isBuyItemSuccess());

		// An id not in the catalogue fails and logs a message asking to try again later.
		InvokeHelper.buyGameItem("99");
		assertTrue(InvokeHelper.isBuyItemFinish());
		assertFalse(InvokeHelper.isBuyItemSuccess());
		assertEquals(1, logged("PaymentManager", "try again later"));
	}
}

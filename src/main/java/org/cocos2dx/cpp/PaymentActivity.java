/*
 * Builds the IGGPayment manager into InvokeHelper.paymentManager and finishes at once, leaving its
 * listener to turn SDK events into InvokeHelper flags. The preparing result sets the init flags
 * and isPaymentReady, and the purchase callbacks set the buy flags. Construction reads
 * IGGAccountSession.currentSession directly, so a session must exist before initPaymentManager is
 * called.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.payment.Purchase;
import com.syvitia.sdk.IGGSDK;
import com.syvitia.sdk.account.IGGAccountSession;
import com.syvitia.sdk.payment.IGGPayment;

public class PaymentActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InvokeHelper.paymentManager = new IGGPayment(AppActivity.getInstance(), IGGSDK.sharedInstance().getGameId(), IGGAccountSession.currentSession.getIGGId(), new IGGPayment.IGGPurchaseListener() {

			@Override
			public void onIGGPurchasePreparingFinished(boolean success, String error) {
				Log.v("PaymentManager", "onIGGPurchasePreparingFinished with "
						+ Boolean.toString(success));
				InvokeHelper.isInitialPaymentManagerFinish = true;
				InvokeHelper.isInitialPaymentManagerSuccess = success;
				InvokeHelper.isPaymentReady = success;
				if (!success) {
					Log.v("PaymentManager", "onIGGPurchasePreparingFinished error: " + error);
				}
			}

			@Override
			public void onIGGPurchaseStartingFinished(boolean success) {
				// A successful start leaves the buy flags untouched; the final result comes from
				// onIGGPurchaseFinished or onIGGPurchaseFailed.
				if (!success) {
					Log.v("PaymentManager", "try again later");
					InvokeHelper.isBuyItemFinish = true;
					InvokeHelper.isBuyItemSuccess = false;
				} 
			}

			@Override
			public void onIGGPurchaseFinished(Purchase purchase) {
				Log.v("PaymentManager", "Purchase Success");
				InvokeHelper.isBuyItemFinish = true;
				InvokeHelper.isBuyItemSuccess = true;
			}

			@Override
			public void onIGGPurchaseFailed(IGGPayment.IGGPurchaseFailureType failureType,
					Purchase purchase) {
				// An IGG_GATEWAY failure is logged differently, but it still sets the buy flags to
				// failure.
				if (failureType == IGGPayment.IGGPurchaseFailureType.IGG_GATEWAY) {
					Log.v("PaymentManager", "Purchase Success, But IGG platform is closed");
				} else {
					Log.v("PaymentManager", "Purchase Fail");
				}
				InvokeHelper.isBuyItemFinish = true;
				InvokeHelper.isBuyItemSuccess = false;
			}
		});

		finish();
	}

}

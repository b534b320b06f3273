/*
 * Saves the payment item list as JSON in GameItems.json under the app's external files directory
 * and reports the result through InvokeHelper's load flags. onCreate opens a FileWriter into
 * InvokeHelper.fileWriter, asks paymentManager to load items, and finishes at once. The callback,
 * which uses only static state, later writes the items and then flushes and closes the writer. It
 * relies on paymentManager from PaymentActivity, which InvokeHelper.loadItems guards through
 * isPaymentReady.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.syvitia.sdk.error.IGGError;
import com.syvitia.sdk.payment.IGGCurrency;
import com.syvitia.sdk.payment.IGGGameItem;
import com.syvitia.sdk.payment.IGGPayment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadItemsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// create file
		InvokeHelper.gameItemsFileOfPath = this.getApplicationContext().getExternalFilesDir(null)
				+ "/GameItems.json";
		try {
			File file = new File(InvokeHelper.gameItemsFileOfPath);
			// createNewFile does nothing if the file exists, and the FileWriter then truncates it,
			// so each load replaces the previous list.
			file.createNewFile();
			InvokeHelper.fileWriter = new FileWriter(file);

			InvokeHelper.paymentManager.loadItems("android",
					new IGGPayment.PaymentItemsListener() {

						@Override
						public void onPaymentItemsLoadFinished(IGGError error,
								List<IGGGameItem> items) {
							if (error.isNone()) {
								Log.v("Load Items", "Load Items Success");
								boolean writeFailed = false;
								// One JSON object is written per item with no separator or
								// newline, so two items yield {"ID":..}{"ID":..} on a single line.
								for (int i = 0; i < items.size(); i++) {
									IGGGameItem item = items.get(i);
									JSONObject jsonObject = new JSONObject();

									try {
										jsonObject.put("ID", Integer.toString(item.getId()));
										jsonObject.put("Title", item.getTitle());
										String price;
										try {
											// The price is formatted after switching the purchase
											// to TWD. Any exception there only replaces that
											// item's price with a placeholder, and the rest of the
											// item is still written.
											item.getPurchase().setCurrency(IGGCurrency.Currency.TWD);
											price = item.getPurchase().getFormattedPrice();
										} catch (Exception e) {
											price = "Unkown";
											e.printStackTrace();
										}
										jsonObject.put("Price", price);
										jsonObject.put("Point", Integer.toString(item.getPoint()));
										jsonObject.put("FreePoint", Integer.toString(item.getFreePoint()));
										jsonObject.put("Memo", item.getPurchase().getMemo());
										jsonObject.put("Flag", Integer.toString(item.getFlag()));

										try {
											InvokeHelper.fileWriter.write(jsonObject.toString());
										} catch (IOException e) {
											e.printStackTrace();
											// The close step below keeps this failure.
											writeFailed = true;
											InvokeHelper.isLoadItemFinish = true;
											InvokeHelper.isLoadItemSuccess = false;
										}
									} catch (JSONException e1) {
										e1.printStackTrace();
										// A JSON error marks the load as failed but does not stop
										// the loop, so later items are still written.
										writeFailed = true;
										InvokeHelper.isLoadItemFinish = true;
										InvokeHelper.isLoadItemSuccess = false;
									}

								}
								try {
									// Flush and close run even after an item failed. writeFailed
									// then turns the final success into false, so success needs
									// every item written and the close to succeed.
									InvokeHelper.fileWriter.flush();
									InvokeHelper.fileWriter.close();

									Log.v("Save File", "File Path: " + InvokeHelper.gameItemsFileOfPath);
									InvokeHelper.isLoadItemFinish = true;
									InvokeHelper.isLoadItemSuccess = !writeFailed;
								} catch (IOException e) {
									e.printStackTrace();
									InvokeHelper.isLoadItemFinish = true;
									InvokeHelper.isLoadItemSuccess = false;
								}
							} else {
								Log.v("Load Items", "Load Items Fail");
								try {
									// On an SDK error the writer is still closed, so the file is
									// left empty from the earlier truncation.
									InvokeHelper.fileWriter.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
								InvokeHelper.isLoadItemFinish = true;
								InvokeHelper.isLoadItemSuccess = false;
							}
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
			InvokeHelper.isLoadItemFinish = true;
			InvokeHelper.isLoadItemSuccess = false;
		}

		// finish runs right after the request is registered, before the callback fires.
		finish();
	}

}

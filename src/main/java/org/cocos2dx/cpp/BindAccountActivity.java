/*
 * Runs a Google Play account bind as soon as it is created, with no UI of its own, and reports the
 * outcome through the static InvokeHelper.isBindFinish and isBindSuccess flags before finishing.
 * The bind uses InvokeHelper.emailSelected, so that must be set before this activity starts.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.syvitia.sdk.account.IGGAccountBind;

public class BindAccountActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindAccount();
    }

    private void bindAccount()
    {
    	new IGGAccountBind().bindToGooglePlay(InvokeHelper.emailSelected, BindAccountActivity.this,new BindAccountListener());
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("ActivityResult", "onActivityResult(" + requestCode + "," + resultCode + "," + (data != null ? data.getExtras() : null));
		// For request 1002, a result of OK starts the bind again and a cancel records a finished,
		// failed bind.
		if (requestCode == 1002){
			if (resultCode == RESULT_OK) {
				bindAccount();
			}
			if (resultCode == RESULT_CANCELED) {
				InvokeHelper.isBindFinish = true;
				InvokeHelper.isBindSuccess = false;
				finish();
			}
		}
	}

    private class BindAccountListener implements IGGAccountBind.BindListener{
		@Override
	    public void onBindFinished(boolean success, boolean hadBeenBound, boolean isFirstAuthorize){
	    	if (success) {
	    		Log.v("Bind Account", "Bind Account Success");
	    		InvokeHelper.isBindFinish = true;
	    		InvokeHelper.isBindSuccess = true;
		    	finish();
	    	}
	    	else {
	    		// A failed first authorization leaves the flags untouched and the activity open;
	    		// every other failure records a finished, failed bind.
	    		if(isFirstAuthorize) {
	    			Log.v("Bind Account", "First Authorize");
	    		}
	    		else {
	    			if(hadBeenBound) {
	    				Log.v("Bind Account", "This Account had been Bound");
	    			}
	    			else {
	    				Log.v("Bind Account", "Bind Account Error: please retry");
	    			}
	    			InvokeHelper.isBindFinish = true;
		    		InvokeHelper.isBindSuccess = false;
	    			finish();
	    		}
	    	}
		}
    }
}

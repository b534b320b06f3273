/*
 * Opens a new AppActivity and finishes straight away, leaving only the new game Activity on
 * screen.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Runs in a process of its own, so it outlives the kill in InvokeHelper.restart(), and brings the
 * game back.
 */
public class RestartActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startActivity(new Intent(this, AppActivity.class));
		finish();
	}
}

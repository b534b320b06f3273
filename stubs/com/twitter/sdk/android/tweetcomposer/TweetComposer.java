// Stand-in for Twitter's TweetComposer kit, which can't be had here: logs the tweet it would compose.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.util.Log;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import java.net.URL;

public class TweetComposer extends Kit {
	public TweetComposer() {}

	public static class Builder {
		private URL url;
		private String text;

		public Builder(Context context) {}

		public Builder url(URL url) {
			this.url = url;
			return this;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		/**
		 * This only logs, while the real builder starts an activity to compose the tweet.
		 */
		public void show() {
			if (Fabric.getKit(TweetComposer.class) == null) throw new IllegalStateException("Must start Fabric with TweetComposer");
			Log.i("TweetComposer", "tweet: " + text + " " + url);
		}
	}
}

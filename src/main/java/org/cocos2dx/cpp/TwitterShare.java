/*
 * Holds a singleton. TwitterShareInit registers TweetComposer with Fabric, and shareOnTwitter
 * opens the tweet composer filled in with the text and link.
 */
package org.cocos2dx.cpp;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.Fabric;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShare {
	
	static TwitterShare self = new TwitterShare();
	public static TwitterShare getInstance() {
		return self;
	}
	
	public static void TwitterShareInit() { 
		Fabric.with(AppActivity.getInstance(), new TweetComposer());
	}
	
	public static void shareOnTwitter(String description, String linkURL) throws MalformedURLException {
		// A linkURL that is not a valid absolute URL throws MalformedURLException to the caller
		// before any composer opens.
		URL TwitterURL = new URL(linkURL);
		TweetComposer.Builder builder = new TweetComposer.Builder(AppActivity.getInstance())
						.url(TwitterURL)
				        .text(description);
		builder.show();
	}
	
}

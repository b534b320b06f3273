/*
 * Shows the Facebook share dialog for a link post, with an optional image. FBShareInit must run
 * before shareOnFacebook, since the dialog is created there from AppActivity's instance and
 * shareOnFacebook uses it without a null check.
 */
package org.cocos2dx.cpp;

import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class FBShare {
	
	static ShareDialog shareDialog;
	
	static FBShare self = new FBShare();
	
	public FBShare(){
		
	}
	
	public static FBShare getInstance(){
		return self;
	}
	
	public static void FBShareInit(){
		shareDialog = new ShareDialog(AppActivity.getInstance());
	}
	
	public static void shareOnFacebook(final String title, final String description, final String link, final String picLink){
		// When the dialog can't show link content, the call does nothing.
		if (ShareDialog.canShow(ShareLinkContent.class)) {  
            ShareLinkContent linkContent;  
            // A null or empty picLink leaves the image URL unset.
            if(picLink == null || picLink.isEmpty()){  
                linkContent = new ShareLinkContent.Builder()  
                .setContentTitle(title)  
                .setContentDescription(description)  
                .setContentUrl(Uri.parse(link))  
                .build();  
            }else{  
                linkContent = new ShareLinkContent.Builder()  
                .setContentTitle(title)  
                .setContentDescription(description)  
                .setContentUrl(Uri.parse(link))  
                .setImageUrl(Uri.parse(picLink))  
                .build();  
            }  
              
            shareDialog.show(linkContent);  
        }  
	}
	
}

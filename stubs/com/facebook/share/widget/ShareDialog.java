// Stand-in for the Facebook share SDK's ShareDialog: shows the link in a local AlertDialog, no network.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	public void show(ShareLinkContent content) {
		String description = content.getContentDescription() == null ? "" : content.getContentDescription();
		String link = content.getContentUrl() == null ? "" : content.getContentUrl().toString();
		new AlertDialog.Builder(activity)
				.setTitle(content.getContentTitle())
				.setMessage(description + "\n" + link)
				.setPositiveButton("OK", null)
				.show();
	}
}

// Stand-in for Umeng's share SDK (no registry serves it): sharing and sign-in are not rebuilt.
// openShare shows a plain share board listing the platforms set on the config; nothing is sent anywhere.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();

	public SocializeConfig getConfig() {
		return config;
	}

	public void openShare(Activity activity, boolean directShare) {
		new AlertDialog.Builder(activity).setTitle("Share")
				.setItems(config.platforms(), null).show();
	}
}

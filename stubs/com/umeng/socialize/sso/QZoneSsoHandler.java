// Stand-in for Umeng's share SDK (no registry serves it): QZone's sign-in handler.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
	public QZoneSsoHandler(Activity activity) {
		super("QZone");
	}
}

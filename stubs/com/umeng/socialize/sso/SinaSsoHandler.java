// Stand-in for Umeng's share SDK (no registry serves it): Sina Weibo's sign-in handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
	public SinaSsoHandler() {
		super("Sina");
	}
}

// Stand-in for Umeng's share SDK (no registry serves it): a platform's sign-in handler, named by its platform.
package com.umeng.socialize.sso;

public abstract class UMSsoHandler {
	public final String platform;

	protected UMSsoHandler(String platform) {
		this.platform = platform;
	}
}

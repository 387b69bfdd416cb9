// Stand-in for Umeng's share SDK (no registry serves it): Tencent Weibo's sign-in handler.
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
	public TencentWBSsoHandler() {
		super("Tencent Weibo");
	}
}

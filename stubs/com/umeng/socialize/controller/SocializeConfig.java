// Stand-in for Umeng's share SDK (no registry serves it): keeps one SSO handler per platform.
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocializeConfig {
	private final Map<String, UMSsoHandler> handlers = new LinkedHashMap<String, UMSsoHandler>();

	public void setSsoHandler(UMSsoHandler handler) {
		handlers.put(handler.platform, handler);
	}

	String[] platforms() {
		return handlers.keySet().toArray(new String[0]);
	}
}

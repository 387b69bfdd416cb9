// Stand-in for Umeng's share SDK (no registry serves it): the kind of social service asked for.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}

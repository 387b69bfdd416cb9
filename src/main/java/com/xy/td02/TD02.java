/*
 * Hosts the Cocos2d-x game, loads its native library and routes item purchases by carrier.
 * onCreate classifies the SIM by IMSI prefix into mNetWork and, for "cmcc" only, initialises the
 * shared Purchase instance. Each cocosCalled variant then either starts ShopActivity with its item
 * index ("cmcc") or only records the index in good ("union"). The static m_activity, set in
 * onCreate, is what getJObject returns and what openShareBoard shares from, so both depend on
 * onCreate having run first. Sharing is posted to the main looper after 100 ms.
 */
package com.xy.td02;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TD02 extends Cocos2dxActivity {
	final private static String TAG = "td02";
	static {
		// The static block runs when the class loads, so the native methods here and in
		// ShopActivity are bound before any call.
		System.loadLibrary("game");
	}

	public native void sayHello1();

	public native void sayHello2();

	public native void sayHello3();

	public native void sayHello4();

	public native void sayHello5();

	public native void dalibao();

	/**
	 * Assigned once in onCreate. getNetWorkCompany returns a non-null value on every path, which
	 * the cocosCalled methods rely on when they call equals.
	 */
	public String mNetWork = null;
	/**
	 * Set only on the "union" path, to the requested index "0" to "5".
	 */
	public String good;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_activity = this;
		// Keeps the screen on for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mNetWork = getNetWorkCompany();

		if (mNetWork != null) {
			// Only "cmcc" sets up billing at startup. The other carrier branches do nothing.
			if (mNetWork.equals("cmcc")) {
				Purchase.getInstance().setAppInfo(APPID, APPKEY);
				Purchase.getInstance().init(m_activity, listener);
			} else if (mNetWork.equals("union")) {
			} else if (mNetWork.equals("vnet")) {
			} else {
			}
		}
	}

	// Maps the IMSI prefix to the carrier; unknown or missing IMSI counts as cmcc
	public String getNetWorkCompany() {
		String company = null;
		TelephonyManager mTelephonyManager = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		String mImsi = mTelephonyManager.getSubscriberId();

		if (mImsi == null) {
			company = "cmcc";
		} else {
			// For example, an IMSI beginning 46002 yields "cmcc", 46001 yields "union" and 46003
			// yields "vnet". Any other prefix falls through to "cmcc".
			if (mImsi.startsWith("46000") || mImsi.startsWith("46002")) {
				company = "cmcc";
			} else if (mImsi.startsWith("46001")) {
				company = "union";
			} else if (mImsi.startsWith("46003")) {
				company = "vnet";
			} else {
				company = "cmcc";
			}
		}
		return company;
	}

	// Message code for initial update
	private static final int MSG_ID_INIT_UPDATE = 0;

	// Message code for resume update
	private static final int MSG_ID_RESUME_UPDATE = 1;

	// Application APPID/APPKEY
	final private static String APPID = "YOUR_MM_APP_ID";
	final private static String APPKEY = "YOUR_MM_APP_KEY";

	private static final String APP_ID = "YOUR_APP_ID";

	private boolean mFromBackground = false;
	/**
	 * Static handle to the running activity. It is never cleared here, so it refers to the last
	 * instance created.
	 */
	public static Activity m_activity = null;

	static private Handler mhandler = null;

	static final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share",
					RequestType.SOCIAL);

	/**
	 * Static, so it needs no instance. Each call creates a main-looper Handler and posts the work
	 * 100 ms later, so the share UI always runs on the main thread whichever thread calls this.
	 */
	public static void openShareBoard() {
		mhandler = new Handler(Looper.getMainLooper());
		mhandler.postDelayed(new Runnable() {
			public void run() {
				// If onCreate has not run yet, the posted task does nothing and is not retried.
				if (m_activity != null) {
					// The Sina, QZone and Tencent Weibo sign-in handlers are registered on every
					// call, before openShare shows the board.
					mController.getConfig().setSsoHandler(new SinaSsoHandler());
					mController.getConfig().setSsoHandler(
							new QZoneSsoHandler(m_activity));
					mController.getConfig().setSsoHandler(
							new TencentWBSsoHandler());
					mController.openShare(m_activity, false);
				}
			}
		}, 100);
	}

	public void share() {

	}

	/**
	 * Returns the activity as a plain Object, or null until onCreate has set it.
	 */
	public static Object getJObject() {
		return m_activity;
	}

	// Purchase callback listener
	private OnPurchaseListener listener = new OnPurchaseListener() {
		// This listener is only handed to Purchase.init in onCreate. Every callback is empty, so
		// billing results for orders placed in ShopActivity go to that activity's own listener
		// instead.
		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBillingFinish(int arg0, HashMap arg1) {
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
		}

		@Override
		public void onUnsubscribeFinish(int arg0) {
		}

		public void onInitFinish(int arg0) {

		}
	};

	/**
	 * cocosCalled through cocosCalled5 differ only in the index, "0" to "5". ShopActivity maps the
	 * index to PAYCODE0 to PAYCODE5 and the matching native reward.
	 */
	public void cocosCalled() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			// Stored as a CharSequence but read by ShopActivity with getString, which works
			// because the stored object is a String.
			goodBundle.putCharSequence("index", "0");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			// On "union" no activity starts, and only the chosen index is kept.
			good = "0";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	public void cocosCalled1() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			goodBundle.putCharSequence("index", "1");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			good = "1";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	public void cocosCalled2() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			goodBundle.putCharSequence("index", "2");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			good = "2";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	public void cocosCalled3() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			goodBundle.putCharSequence("index", "3");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			good = "3";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	public void cocosCalled4() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			goodBundle.putCharSequence("index", "4");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			good = "4";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	public void cocosCalled5() {
		if (mNetWork.equals("cmcc")) {
			Intent it = new Intent(m_activity, ShopActivity.class);
			Bundle goodBundle = new Bundle();
			goodBundle.putCharSequence("index", "5");
			it.putExtras(goodBundle);
			startActivity(it);
		} else if (mNetWork.equals("union")) {
			good = "5";
		} else if (mNetWork.equals("vnet")) {
		} else {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}

/*
 * Runs a single item purchase from start to finish. It reads the item index from the launching
 * intent and initialises the shared Purchase instance with the app id and key. When a 500 ms
 * animation ends, it places an order with the paycode that matches the index. The same listener
 * receives the billing result, calls the native method chosen by that index on success, and
 * finishes the activity whatever the status. The index therefore picks both the paycode and the
 * reward, and must be "0" to "5". Any other value orders nothing, so the activity stays open.
 */
package com.xy.td02;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class ShopActivity extends Activity {
	private Context context;
	private ImageView mView;
	public static Purchase purchase;
	// Application APPID/APPKEY
	final private static String APPID = "YOUR_MM_APP_ID";
	final private static String APPKEY = "YOUR_MM_APP_KEY";

	// Paycode info
	final private static String PAYCODE0 = "YOUR_PAYCODE_0";
	final private static String PAYCODE1 = "YOUR_PAYCODE_1";
	final private static String PAYCODE2 = "YOUR_PAYCODE_2";
	final private static String PAYCODE3 = "YOUR_PAYCODE_3";
	final private static String PAYCODE4 = "YOUR_PAYCODE_4";
	final private static String PAYCODE5 = "YOUR_PAYCODE_5";

	/**
	 * Item index from the intent's "index" extra. It is read in onCreate and compared again in
	 * onBillingFinish, so it must be non-null before either runs.
	 */
	public String mindex;

	/**
	 * Native methods that bind to the library loaded by TD02's static initialiser, which has run
	 * by the time TD02 starts this activity. After a paid order, "0" selects dalibao and "1" to
	 * "5" select sayHello1 to sayHello5.
	 */
	public native void sayHello1();

	public native void sayHello2();

	public native void sayHello3();

	public native void sayHello4();

	public native void sayHello5();

	public native void dalibao();

	// Message code for initial finish
	public static final int INIT_FINISH = 10000;
	// Message code for order finish
	public static final int BILL_FINISH = 10001;
	// Message code for query finish
	public static final int QUERY_FINISH = 10002;
	// Message code for unsubscribe finish
	public static final int UNSUB_FINISH = 10003;

	private final String TAG = "listener";

	// Purchase callback listener
	private OnPurchaseListener listener = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {
		}

		@Override
		public void onBeforeDownload() {
		}

		@Override
		public void onBillingFinish(int arg0, HashMap arg1) {
			Log.d(TAG, "billing finish, status code = " + arg0);
			// 102 and 104 mean the item was paid for
			if (arg0 == 102 || arg0 == 104) {
				// Statuses other than the two paid codes skip the reward but still fall through to
				// finish().
				if (mindex.equals("0"))
					dalibao();
				else if (mindex.equals("1"))
					sayHello1();
				else if (mindex.equals("2"))
					sayHello2();
				else if (mindex.equals("3"))
					sayHello3();
				else if (mindex.equals("4"))
					sayHello4();
				else if (mindex.equals("5"))
					sayHello5();
			}

			// finish() runs for every status, so a failed or cancelled order also closes this
			// screen.
			finish();
		}

		@Override
		public void onInitFinish(int arg0) {
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
		}

		@Override
		public void onUnsubscribeFinish(int arg0) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		context = this;

		Intent it = getIntent();
		// getExtras() and the extra are used without checks. A missing extra leaves mindex null,
		// which throws at the first equals call.
		mindex = it.getExtras().getString("index");

		// This is stored in a static field, so the most recently created ShopActivity owns the
		// shared reference.
		purchase = Purchase.getInstance();

		purchase.setAppInfo(APPID, APPKEY);

		// init is not waited on here. The order comes from the animation callback, and
		// onInitFinish does nothing to gate it.
		purchase.init(context, listener);

		mView = findViewById(R.id.imageView1);
		// The order is placed once this short animation ends
		AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
		// Alpha runs from 1 to 1, so the image never changes. The 500 ms only delays the order.
		alpha.setDuration(500);
		mView.setAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Each index from "0" to "5" maps to the paycode with the same digit. For example,
				// "3" orders PAYCODE3 with the same listener, whose success path then calls
				// sayHello3.
				mView.clearAnimation();
				if (mindex.equals("0")) {
					purchase.order(ShopActivity.this, PAYCODE0, listener);
				} else if (mindex.equals("1")) {
					purchase.order(ShopActivity.this, PAYCODE1, listener);
				} else if (mindex.equals("2")) {
					purchase.order(ShopActivity.this, PAYCODE2, listener);
				} else if (mindex.equals("3")) {
					purchase.order(ShopActivity.this, PAYCODE3, listener);
				} else if (mindex.equals("4")) {
					purchase.order(ShopActivity.this, PAYCODE4, listener);
				} else if (mindex.equals("5")) {
					purchase.order(ShopActivity.this, PAYCODE5, listener);
				}
			}
		});
	}

	/**
	 * Returns false without calling the superclass, so Activity's default key handling, including
	 * its back-key tracking, never runs here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}

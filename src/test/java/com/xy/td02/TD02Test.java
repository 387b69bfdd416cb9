/*
 * Robolectric tests that start TD02 from the launcher intent and check its start-up, carrier
 * detection from the SIM's IMSI, the shop flow and the share board. billing() makes a fresh
 * TestPurchase before each test, and it takes over the Purchase singleton. Its paid and held flags
 * must be set before the shop is set up. launch() puts the IMSI in place before the activity is
 * created. shop() takes the intent the game started and builds a ShopActivity from it without
 * creating it.
 */
package com.xy.td02;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.time.Duration;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TD02Test {
	/** Billing as the tests see it: records what the game asks; answers paid, or not at all, when told to. */
	static class TestPurchase extends Purchase {
		String appInfo, paycode;
		OnPurchaseListener initListener;
		boolean paid, held;

		TestPurchase() {
			// Replaces the protected static Purchase.instance, so Purchase.getInstance() returns
			// this object; a new one per test keeps tests apart.
			instance = this;
		}

		@Override
		public void setAppInfo(String appId, String appKey) {
			appInfo = appId + "/" + appKey;
			super.setAppInfo(appId, appKey);
		}

		@Override
		public void init(Context context, OnPurchaseListener listener) {
			initListener = listener;
			// The stub answers onInitFinish(INIT_OK) at once.
			super.init(context, listener);
		}

		@Override
		public void order(Context context, String paycode, OnPurchaseListener listener) {
			this.paycode = paycode;
			// paid answers 102 without reaching the stub; held never answers, so the shop waits;
			// otherwise the stub answers ORDER_UNPAID.
			if (paid)
				listener.onBillingFinish(102, new HashMap());
			else if (!held)
				super.order(context, paycode, listener);
		}
	}

	private TestPurchase purchase;

	@Before
	public void billing() {
		purchase = new TestPurchase();
	}

	/** Launches the launcher activity as Android does, with the SIM's IMSI (null: no SIM). */
	private TD02 launch(String imsi) {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher activity is not TD02.
		assertEquals(TD02.class.getName(), launcher.getComponent().getClassName());
		ActivityController<TD02> game = Robolectric.buildActivity(TD02.class, launcher);
		// game.get() is the activity before onCreate, so the IMSI is set before setup() creates,
		// starts and resumes it.
		shadowOf(telephony(game.get())).setSubscriberId(imsi);
		return game.setup().get();
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The shop that the game started, ready to be created. */
	private static ActivityController<ShopActivity> shop(TD02 game) {
		// getNextStartedActivity removes the intent it returns, so a later call sees the next
		// start or null.
		Intent it = shadowOf(game).getNextStartedActivity();
		assertEquals(ShopActivity.class.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(ShopActivity.class, it);
	}

	@Test
	public void launcherStartsGame() {
		TD02 game = launch(null);
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("cmcc", game.mNetWork);
		assertSame(game, TD02.getJObject());
		assertEquals("YOUR_MM_APP_ID/YOUR_MM_APP_KEY", purchase.appInfo);
		assertTrue(purchase.initListener != null);
	}

	@Test
	public void carrierFromImsiPrefix() {
		TD02 game = launch(null);
		String[][] cases = { { null, "cmcc" }, { "460001234567890", "cmcc" },
				{ "460021234567890", "cmcc" }, { "460011234567890", "union" },
				{ "460031234567890", "vnet" }, { "310260000000000", "cmcc" } };
		for (String[] c : cases) {
			shadowOf(telephony(game)).setSubscriberId(c[0]);
			// The IMSI is the failure message; null and prefixes outside the table, like
			// 310260..., fall back to cmcc.
			assertEquals(c[0], c[1], game.getNetWorkCompany());
		}
	}

	@Test
	public void itemGoesToShopOnCmccAndKeptOnUnion() {
		TD02 cmcc = launch(null);
		cmcc.cocosCalled3();
		assertEquals("3", shop(cmcc).get().getIntent().getStringExtra("index"));

		TD02 union = launch("460011234567890");
		union.cocosCalled2();
		assertEquals("2", union.good);
		// On union the choice stays in good and no shop is started.
		assertNull(shadowOf(union).getNextStartedActivity());
	}

	@Test
	public void unpaidOrderClosesShop() {
		TD02 game = launch(null);
		game.cocosCalled();
		// Creating the shop orders YOUR_PAYCODE_0; the stub answers ORDER_UNPAID at once and the
		// shop finishes.
		ShopActivity shop = shop(game).setup().get();
		assertEquals("YOUR_PAYCODE_0", purchase.paycode);
		assertTrue(shop.isFinishing());
	}

	@Test
	public void paidOrderGrantsItemAndClosesShop() {
		// Set before the shop exists, so its order gets 102 instead of the stub's unpaid answer.
		purchase.paid = true;
		TD02 game = launch(null);
		game.cocosCalled5();
		ShopActivity shop = shop(game).setup().get();
		assertEquals("YOUR_PAYCODE_5", purchase.paycode);
		assertTrue(shop.isFinishing());
	}

	@Test
	public void backKeyDoesNotCloseShop() {
		// The order never answers, so the back key is tried on a shop still waiting.
		purchase.held = true;
		TD02 game = launch(null);
		game.cocosCalled1();
		ShopActivity shop = shop(game).setup().get();
		assertFalse(shop.isFinishing());
		// A full press, down then up; the shop still does not finish.
		shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(shop.isFinishing());
	}

	@Test
	public void shareBoardOpensOverGame() {
		TD02 game = launch(null);
		TD02.openShareBoard();
		// The board is not shown during the call, only after the main looper runs its pending
		// work.
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(board.isShowing());
		// AlertDialog wraps its context, so the base context is compared.
		assertSame(game, ((ContextWrapper) board.getContext()).getBaseContext());
		// The stub's config keeps handlers in a LinkedHashMap, so this is the order they were set.
		assertArrayEquals(new CharSequence[] { "Sina", "QZone", "Tencent Weibo" },
				shadowOf(board).getItems());
	}
}

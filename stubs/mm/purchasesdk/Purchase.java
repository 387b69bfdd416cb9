// Stand-in for China Mobile's MM billing SDK (no registry serves it): billing is not rebuilt.
// init answers at once; every order answers unpaid (never 102 or 104), and nothing is charged.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_UNPAID = 401;

	protected static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		// No billing server to name the app to: nothing keeps it.
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("paycode", paycode);
		listener.onBillingFinish(ORDER_UNPAID, info);
	}
}

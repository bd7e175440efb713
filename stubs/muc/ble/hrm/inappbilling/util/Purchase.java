// Stand-in for the app-local Play in-app billing helper's Purchase: only the members the app calls.
package muc.ble.hrm.inappbilling.util;

public class Purchase {
	final String mSku;
	private final int mPurchaseState;

	Purchase(String sku, int purchaseState) {
		mSku = sku;
		mPurchaseState = purchaseState;
	}

	/** 0 = purchased, 1 = cancelled, 2 = refunded */
	public int getPurchaseState() {
		return mPurchaseState;
	}
}

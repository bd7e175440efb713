// Stand-in for the app-local Play in-app billing helper's SkuDetails: only the members the app
// calls. The stand-in's Inventory never returns one.
package muc.ble.hrm.inappbilling.util;

public class SkuDetails {
	private String mTitle, mPrice, mDescription;

	private SkuDetails() {
	}

	public String getTitle() {
		return mTitle;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getDescription() {
		return mDescription;
	}
}

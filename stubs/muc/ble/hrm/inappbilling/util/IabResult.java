// Stand-in for the app-local Play in-app billing helper's IabResult: only the members the app calls.
package muc.ble.hrm.inappbilling.util;

public class IabResult {
	private final int mResponse;

	IabResult(int response) {
		mResponse = response;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}

// Stand-in for the MAPS.ME client library (api-android), which the app carries as package
// muc.ble.hrm.mapswithme_api and which no registry serves: reads the point that the maps app
// puts into the caller's PendingIntent when the user taps it. Only the members the app calls.
package muc.ble.hrm.mapswithme_api;

import android.content.Context;
import android.content.Intent;

public class MWMResponse {
	private MWMPoint mPoint;

	/** the tapped point, or null when the intent carries none */
	public MWMPoint getPoint() {
		return mPoint;
	}

	public static MWMResponse extractFromIntent(Context context, Intent intent) {
		MWMResponse response = new MWMResponse();
		double lat = intent.getDoubleExtra(MapsWithMeApi.EXTRA_PREFIX + "point_lat", Double.MIN_VALUE);
		double lon = intent.getDoubleExtra(MapsWithMeApi.EXTRA_PREFIX + "point_lon", Double.MIN_VALUE);
		if (lat != Double.MIN_VALUE && lon != Double.MIN_VALUE) {
			response.mPoint = new MWMPoint(lat, lon, intent.getStringExtra(MapsWithMeApi.EXTRA_PREFIX + "point_name"),
					intent.getStringExtra(MapsWithMeApi.EXTRA_PREFIX + "point_id"), null);
		}
		return response;
	}
}

// Stand-in for the MAPS.ME client library (api-android), which the app carries as package
// muc.ble.hrm.mapswithme_api and which no registry serves: sends the maps app's request to show
// points. The maps app itself is another program (not part of this project). Only the members
// the app calls.
package muc.ble.hrm.mapswithme_api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.Locale;

public final class MapsWithMeApi {
	static final String ACTION_REQUEST = "com.mapswithme.maps.api.request";
	static final String EXTRA_PREFIX = "com.mapswithme.maps.api.";

	/**
	 * Shows the points in the maps app; a tap on a point fires pendingIntent with the point's
	 * lat, lon, name and id as extras (read them with MWMResponse.extractFromIntent).
	 */
	public static void showPointsOnMap(Activity caller, String title, PendingIntent pendingIntent, MWMPoint... points) {
		StringBuilder url = new StringBuilder("mapswithme://map?v=2&backurl=mapswithme.client." + caller.getPackageName()
				+ "&appname=" + Uri.encode(title) + "&");
		for (MWMPoint p : points) {
			url.append(String.format(Locale.US, "ll=%f,%f&n=%s&id=%s&s=%s&", p.getLat(), p.getLon(),
					Uri.encode(p.getName()), Uri.encode(p.getId()), p.getStyle().getName()));
		}
		Intent intent = new Intent(ACTION_REQUEST)
				.putExtra(EXTRA_PREFIX + "url", url.toString())
				.putExtra(EXTRA_PREFIX + "title", title)
				.putExtra(EXTRA_PREFIX + "return_on_balloon_click", false)
				.putExtra(EXTRA_PREFIX + "pick_point", false)
				.putExtra(EXTRA_PREFIX + "custom_button_name", "")
				.putExtra(EXTRA_PREFIX + "has_pen_intent", pendingIntent != null)
				.putExtra(EXTRA_PREFIX + "pending_intent", pendingIntent)
				.putExtra(EXTRA_PREFIX + "caller_app_info", caller.getApplicationInfo())
				.putExtra(EXTRA_PREFIX + "version", 2);
		ResolveInfo maps = caller.getPackageManager().resolveActivity(intent, 0);
		if (maps == null) {
			Toast.makeText(caller, "MAPS.ME isn't installed", Toast.LENGTH_LONG).show();
			return;
		}
		intent.setClassName(maps.activityInfo.packageName, maps.activityInfo.name);
		caller.startActivity(intent);
	}
}

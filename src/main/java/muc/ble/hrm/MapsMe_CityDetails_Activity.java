/*
 * Shows the name, coordinates, country code and time zone of a capital that the map app reports
 * back. The map app reaches this screen through the PendingIntent built by getPendingIntent, which
 * marks the intent with a boolean extra. handleIntent reads the returned point and resolves it to
 * a MapsMe_City_class by id. A first start and an intent delivered to a running instance both go
 * through handleIntent.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import muc.ble.hrm.mapswithme_api.MWMResponse;

/**
 * Zeigt die in der Karten-App angetippte Hauptstadt; wie MapsMe_TrackingDetails_Activity.
 */
public class MapsMe_CityDetails_Activity extends Activity
{
	private TextView mName;
	private TextView mLat;
	private TextView mLon;
	private TextView mCountry;

	/**
	 * Only intents carrying this extra as true are parsed; a plain start leaves the text views as
	 * the layout defines them.
	 */
	public static String EXTRA_FROM_MWM = "from-maps-with-me";

	public static PendingIntent getPendingIntent(Context ctx)
	{
		Intent i = new Intent(ctx, MapsMe_CityDetails_Activity.class);
		i.putExtra(EXTRA_FROM_MWM, true);
		return PendingIntent.getActivity(ctx, 0, i, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The theme is set before super.onCreate so that it applies to the views inflated
		// afterwards.
		this.setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_me_tracking_details_activity);
		getActionBar().setTitle("show details of city");

		mName = (TextView)findViewById(R.id.name_Tracking);
		mLat = (TextView)findViewById(R.id.lat_Tracking);
		mLon = (TextView)findViewById(R.id.lon_Tracking);
		// The tracking-details layout is reused, so its elevation field shows country code and
		// time zone.
		mCountry = (TextView)findViewById(R.id.elevation_Tracking);

		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent)
	{
		if(intent.getBooleanExtra(EXTRA_FROM_MWM, false))
		{
			MWMResponse response = MWMResponse.extractFromIntent(this, intent);
			// fromMWMPoint returns null for an id not found in CAPITALS; in that case the views
			// keep their previous text.
			MapsMe_City_class city = MapsMe_City_class.fromMWMPoint(response.getPoint());
			if(city != null)
			{
				mName.setText(city.getName());
				mLat.setText(""+city.getLat());
				mLon.setText(""+city.getLon());
				mCountry.setText(city.getCountryCode() + " / " + city.getTimeZone());
			}
		}
	}
}

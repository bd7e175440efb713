/*
 * Shows the details of one recorded track point chosen in the map app. A PendingIntent from
 * getPendingIntent leads back here, and both onCreate and onNewIntent pass the incoming intent to
 * handleIntent. handleIntent reads the point from the response and looks it up by id in the static
 * MapsMe_Tracking_class.TRACKING array. It then writes the point's name, coordinates, pulse,
 * elevation and GPS summary into the six TextViews that onCreate binds beforehand. A custom
 * centered toast built by ShowInfoText is cancelled when the screen is left.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import muc.ble.hrm.mapswithme_api.MWMPoint;
import muc.ble.hrm.mapswithme_api.MWMResponse;

public class MapsMe_TrackingDetails_Activity extends Activity
{
	private TextView mName_Tracking;
	private TextView mLat_Tracking;
	private TextView mLon_Tracking;
	private TextView mElev_Tracking;
	private TextView mBPM_Tracking;
	private TextView mGPS_Tracking;

	private MapsMe_Tracking_class mTracking_Class;
	/**
	 * Boolean extra that marks an intent as coming back from the map app; handleIntent ignores any
	 * intent where it is missing or false.
	 */
	public static String EXTRA_FROM_MWM = "from-maps-with-me";
	private Context mein_Context;

	private LayoutInflater myInflator;
	private TextView InfoText_Ansicht;
	private Toast InfoText_Toast = null;
	private ImageView InfoText_Image;
	private View InfoText_Layout;

	/**
	 * Wraps an explicit intent to this activity, with the marker extra set, using request code 0
	 * and no flags, so the map app can reopen this screen with its response attached.
	 */
	public static PendingIntent getPendingIntent(Context ctx)
	{
		Intent i = new Intent(ctx, MapsMe_TrackingDetails_Activity.class);

		i.putExtra(EXTRA_FROM_MWM, true);
		return PendingIntent.getActivity(ctx, 0, i, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_me_tracking_details_activity);
		mein_Context = getApplicationContext();

		getActionBar().setTitle("show details of location");

		mName_Tracking = (TextView)findViewById(R.id.name_Tracking);
		mLat_Tracking = (TextView)findViewById(R.id.lat_Tracking);
		mLon_Tracking = (TextView)findViewById(R.id.lon_Tracking);
		mElev_Tracking = (TextView)findViewById(R.id.elevation_Tracking);
		mBPM_Tracking = (TextView)findViewById(R.id.BPM_Tracking);
		mGPS_Tracking = (TextView)findViewById(R.id.GPS_Tracking);

		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Runs the lookup again when an already running instance receives a new response,
		// replacing what the views show.
		handleIntent(intent);
	}

	private void handleIntent(Intent intent)
	{
		if(intent.getBooleanExtra(EXTRA_FROM_MWM, false))
		{
			MWMResponse response = MWMResponse.extractFromIntent(this, intent);
			MWMPoint mPoint = response.getPoint();
			// The lookup returns null when the point has no id or no entry in TRACKING matches; in
			// that case the views keep their previous text.
			mTracking_Class = MapsMe_Tracking_class.fromMWMPoint(mPoint);
			if(mTracking_Class!= null)
			{
				mName_Tracking.setText(mTracking_Class.getName());
				mLat_Tracking.setText(""+mTracking_Class.getLat());
				mLon_Tracking.setText(""+ mTracking_Class.getLon());
				String bpm = "";
				// A pulse of zero or less leaves the pulse line empty; zero is what the tracking
				// class stores when no pulse list was recorded.
				if(mTracking_Class.getBPM()>0)
				bpm = ""+mTracking_Class.getBPM()+ " bpm - beats per minute";
				mBPM_Tracking.setText(bpm);

				String fehler = "";
				if(z_comFunctions.m_deutsch_sprachig()) fehler = " →Höhenangabe ungenau, GeoId fehlt!";
				else fehler = " →altitude imprecise, GeoId isn't configured!";
				// a negative elevation marks a value without GeoId correction
				int ele = mTracking_Class.getElevation();
				// Example: an elevation of -412 is shown as "412m?" followed by the
				// language-dependent warning, while 412 is shown as "412m".
				if(ele>=0)
					mElev_Tracking.setText(ele+"m");
				else
					mElev_Tracking.setText(ele*(-1)+"m?"+fehler);
				String den_text = "";
				if(z_comFunctions.m_deutsch_sprachig())
					den_text = "km/h im Durchschnitt";
				else
					den_text = "km/h average";

				// The distance value is split into whole thousands and a remainder, and the
				// remainder is printed as three zero-padded digits, so 12045 becomes "12.045km".
				int km = mTracking_Class.getGPS_km()/1000;
				int km_Rest = mTracking_Class.getGPS_km()%1000;
				String text = ""+mTracking_Class.getGPS_time_minutes()+"min   -   "+String.format("%d.%03d", km, km_Rest)+"km   -   "+mTracking_Class.getGPS_km_pro_h()+
						den_text;
				mGPS_Tracking.setText(text);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Cancels a still visible info toast so it does not stay on screen after the activity is
		// left; onStop runs the same check.
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) InfoText_Toast.cancel();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) InfoText_Toast.cancel();
	}

	/**
	 * Cancels any visible earlier toast first so messages do not queue. It then inflates the
	 * custom layout with the jogging icon and shows the text as a long toast centered on the
	 * screen.
	 */
	private void ShowInfoText(String text)
	{
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) InfoText_Toast.cancel();
		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));

		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		InfoText_Image.setImageResource(R.drawable.pictogram_jogging);

		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		InfoText_Ansicht.setTextSize(12);
		InfoText_Ansicht.setTextColor(Color.WHITE);
		InfoText_Ansicht.setPadding(10, 10, 10, 10);

		InfoText_Ansicht.setText(text);

		InfoText_Toast = new Toast(mein_Context);
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);
		InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		InfoText_Toast.show();
	}
}

/*
 * Works out a geoid height offset from GPS coordinates that were stored at GPS start, and shows it
 * together with the position and its postal address. onCreate parses the stored record into
 * latitude, longitude and altitude, then tries an offline SRTM file lookup. If that gives an
 * elevation, the offset is the GPS altitude minus that elevation. It then launches an external
 * query app for the postal address. The broadcast receiver handles that reply and, if the offline
 * lookup failed, asks the same app for an SRTM elevation, whose progress and final value arrive as
 * further broadcasts. The result intent always carries the current offset under
 * "SRTM_response_GeoID", starting at 0.
 */
package muc.ble.hrm;

import java.util.List;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class MapsMe_GeoId_Conf_SRTM_Activity extends Activity {
	
	/**
	 * Line separator used in every text this screen builds, including the toast and explanation
	 * texts.
	 */
	private static String newLine = "\n"; 
	

	
	/**
	 * Base text size for all text views; it passes through nTsize, which returns it unchanged, so
	 * every view gets 16.
	 */
	private static final int TsizeValue = 16;
	/**
	 * Local codes that the receiver maps broadcast actions to; any other action leaves the index
	 * at -1 and falls to the switch default.
	 */
	private static final int xRESPONSE_fromOSM_QueryServer_OSM_QUERY_SINGLE = 0;
	private static final int xRESPONSE_fromOSM_QueryServer_OSM_SRTM_ACCURATE_ELEVATION = 1;

	
	private ScrollView ScrollView_anzeigen;
	private TextView TV_srtm_filename;
	private TextView TV_GeoID_Height;
	private TextView TV_calibratedElevation;
	private TextView TV_LatLongi;
	private TextView TV_LocationAddr;
	private TextView TV_GeoID_Height_Erklärung;
	private Button Button_manual; 
	private String srtmErklärungsTxt;
	
	private double dLati;
	private double dLongi;
	/**
	 * GPS altitude from the stored record, truncated toward zero by the int cast, so "560.7"
	 * becomes 560.
	 */
	private int x_Alti;
	
	/**
	 * Y position of the last touch-down on the scroll view, compared with the touch-up position to
	 * tell a tap from a scroll.
	 */
	private float initialY = 0;
	
	/**
	 * Offset sent back to the caller: stored GPS altitude minus SRTM elevation, e.g. 560 - 512 =
	 * 48.
	 */
	private int xCalibratedGeoID_height = 0;
	
	/**
	 * Holds the launch intent of the last query; it is non-null only when a query was actually
	 * started and the receiver registered, which onDestroy relies on.
	 */
	private Intent intent_EXTERN_APP_QueryOSM;
	
	private Context mein_Context;
	private Toast InfoText_Toast = null;
	private LayoutInflater myInflator;
	private View InfoText_Layout;
	private ImageView InfoText_Image;
	private TextView InfoText_Ansicht;
	
	private ProgressDialog SRTM_FetchProgressDialog;
	/**
	 * Set once an SRTM elevation has been obtained, from the file or the server; the address reply
	 * reads it to decide whether an elevation query is still needed.
	 */
	private boolean FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone = false;
	
	private boolean DEUTSCH;
	private int ScreenWidth;
	/**
	 * True when the screen is at least uCONST.ScreenWidth_Galaxy_S3 pixels wide.
	 */
	boolean FLAG_S3_Screen_Größe;
	
	/**
	 * Rebuilt on every setResult_with_CalibratedGeoID_height call, so only the latest offset is
	 * returned.
	 */
	Intent intentMessageToMapsMe_GeoId_Conf_Info_Activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
		// The theme has to be set before setContentView so that the inflated views and action bar
		// use it.
		setTheme (z_comFunctions.change_Theme_with_ActionBar());
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.maps_me_geoid_conf_srtm);
        mein_Context = getApplicationContext();
        
        // A result of 0 is set first, so leaving the screen before any calibration still returns a
        // defined offset.
        setResult_with_CalibratedGeoID_height (0);
        
        ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        if (ScreenWidth >= uCONST.ScreenWidth_Galaxy_S3) {FLAG_S3_Screen_Größe = true;}
        else {FLAG_S3_Screen_Größe = false;}
        
        Button_manual = (Button) findViewById(R.id.m_gps_geoid_srtm_erklaerung_scroll_button);
        ScrollView_anzeigen = (ScrollView) findViewById(R.id.m_gps_geoid_srtm_erklaerung_scroll);
        TV_srtm_filename = (TextView) findViewById(R.id.m_gps_geoid_srtm_filename);
        TV_GeoID_Height = (TextView)findViewById(R.id.m_gps_geoid_height_srtm);
        TV_calibratedElevation = (TextView)findViewById(R.id.m_gps_geoid_srtm_calibriert);
        TV_LatLongi = (TextView)findViewById(R.id.m_gps_geoid_srtm_latilongi);
        TV_LocationAddr = (TextView)findViewById(R.id.m_gps_geoid_srtm_locationaddress);
        TV_GeoID_Height_Erklärung = (TextView)findViewById(R.id.m_gps_geoid_srtm_erklaerung);
        
        
        TV_srtm_filename.setTextSize(nTsize(TsizeValue));
        TV_GeoID_Height.setTextSize(nTsize(TsizeValue));
        TV_calibratedElevation.setTextSize(nTsize(TsizeValue));
        // The calibrated elevation line stays hidden until an SRTM elevation has been applied.
        TV_calibratedElevation.setVisibility(View.GONE);
        TV_calibratedElevation.setTextColor(Color.YELLOW);
        
        TV_LatLongi.setTextSize(nTsize(TsizeValue));
        TV_LocationAddr.setTextSize(nTsize(TsizeValue));
        TV_GeoID_Height_Erklärung.setTextSize(nTsize(TsizeValue));
        // INVISIBLE rather than GONE keeps the explanation's space in the layout while the button
        // is shown.
        TV_GeoID_Height_Erklärung.setVisibility(View.INVISIBLE);
        

        // DEUTSCH is decided once here, and every later text on this screen chooses its language
        // from it.
        if (z_comFunctions.m_deutsch_sprachig()) {
        	DEUTSCH = true;
        	getActionBar().setTitle("Geoid - Höhe ⇒SRTM");
        	TV_GeoID_Height.setText("GeoID-Höhe ? [m]"); }
        else {
        	DEUTSCH = false;
        	getActionBar().setTitle("GeoID height ⇒SRTM");
        	TV_GeoID_Height.setText("GeoID height ? [m]"); }
        
        // Must run after DEUTSCH is set, because it picks the explanation language from that flag.
        m_setzeSRTM_Erklärungstext();
        
        // An empty record shows only a toast: no query is started and the result stays 0.
        String zwischenspeicher = z_comFunctions.m_entschlüssle_File_Gesamt("GPSSRTM_LatLonForElevation");
        if (zwischenspeicher.equalsIgnoreCase("")) {
        	ShowInfoText ("no gps coordinates for Offline SRTM-elevation stored", R.drawable.gps_new_black, true, 0x00000000);
        	} 
        else {
	        try {
		        // The record is read as "DateClock: <date>_<time>Lati: <lat>Longi: <lon>Alti:
		        // <alt>END". For example, "DateClock: D_TLati: 47.5Longi: 10.2Alti: 560.4END"
		        // gives "47.5", "10.2" and altitude 560. A missing marker gives index -1, so
		        // substring or parsing throws into the catch below.
		        int date_Index = zwischenspeicher.indexOf("DateClock: ");
		        int lati_Index = zwischenspeicher.indexOf("Lati: ");
		        int longi_Index = zwischenspeicher.indexOf("Longi: ");
		        int alti_Index = zwischenspeicher.indexOf("Alti: ");
		        int uhrzeit_Index_END = zwischenspeicher.indexOf("END");
		        
		        String substr = zwischenspeicher.substring(date_Index + "DateClock: ".length(), lati_Index);
		        String substr_Lati = zwischenspeicher.substring(lati_Index + "Lati: ".length(), longi_Index);
		        String substr_Longi = zwischenspeicher.substring(longi_Index + "Longi: ".length(), alti_Index);
		        String substr_Alti = zwischenspeicher.substring(alti_Index + "Alti: ".length(), uhrzeit_Index_END);
		        x_Alti = (int)Float.parseFloat(substr_Alti);
		        dLongi = Double.parseDouble(substr_Longi);
				dLati = Double.parseDouble(substr_Lati);
				
				// Shows the SRTM file name that GPS_SrtmData.getName derives from longitude and
				// latitude.
				String x_SRTM_filename = GPS_SrtmData.getName(dLongi, dLati);
				if (DEUTSCH) {TV_srtm_filename.setText ("SRTM - Datei: " + x_SRTM_filename);}
				else {TV_srtm_filename.setText ("SRTM file: " + x_SRTM_filename);}
				
		        // The date part is split at its first underscore into date and time; without an
		        // underscore substring(0, -1) throws and the catch handles it.
		        date_Index = substr.indexOf("_");
		        String date = substr.substring(0, date_Index);
		        String uhr = substr.substring(date_Index+1);
		        String info_txt;
		        if (DEUTSCH) {
		        	// Coordinates are cut to at most six characters for display, e.g. "47.51234"
		        	// becomes "47.512"; Math.min avoids an exception for shorter strings.
		        	info_txt =  "gespeicherte Koordinaten bei GPS-Start:" + newLine 
		        			+ " am "+ date + " um " + uhr + newLine
		        			+ " Breitengrad: " + substr_Lati.substring(0, Math.min(6, substr_Lati.length())) + newLine
		        			+ " Längengrad: " + substr_Longi.substring(0, Math.min(6, substr_Longi.length())) + newLine
		        			+ " Höhe: " + x_Alti + " m ü.NN, unkalibriert";}
		        else {  
		        	info_txt =  "stored coordinates at gps start:" + newLine 
        				+ " on "+ date + " at " + uhr + newLine
        				+ " latitude:     " + substr_Lati.substring(0, Math.min(6, substr_Lati.length())) + newLine
        				+ " longitude:  " + substr_Longi.substring(0, Math.min(6, substr_Longi.length())) + newLine
        				+ " elevation: " + x_Alti + " m above sea level, uncalibrated";}
						TV_LatLongi.setText(info_txt);
						TV_GeoID_Height_Erklärung.setText(srtmErklärungsTxt);
						
		        // Tries the offline SRTM file first. -9999 means no file, so the flag stays false
		        // and the elevation is later requested from the server after the address reply.
		        int xErg = muc_GetSet_ELEVATION_fromSRTMfileOffLine (dLati, dLongi);
		        
		        if (xErg == -9999) {
		        	FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone = false;
		        	}
		        else {
			        FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone = true;
		        	TV_calibratedElevation.setVisibility(View.VISIBLE);
		        	
			        // Offset = GPS altitude minus SRTM elevation; GPS 560 m and SRTM 512 m give
			        // 48.
			        xCalibratedGeoID_height = x_Alti - xErg;
		        	TV_GeoID_Height.setTextColor(Color.YELLOW);
				    if (DEUTSCH) {
			        	TV_GeoID_Height.setText("kalibrierte GeoID = " + xCalibratedGeoID_height + " m\n 0 = Kalibrierung über SRTM-Daten");
			        	TV_calibratedElevation.setText("Höhe: " + xErg + " m ü.NN, kalibriert");}
				    else {
			        	TV_GeoID_Height.setText("calibrated GeoID = " + xCalibratedGeoID_height + " m\n 0 = calibration via SRTM data");
			        	TV_calibratedElevation.setText("elevation: " + xErg + " m over seas, calibrated");}
		        	
		        	setResult_with_CalibratedGeoID_height (xCalibratedGeoID_height);
		        	
		        	if (DEUTSCH) {
		        		ShowInfoText(newLine + "GeoID-Höhe kalibriert", R.drawable.gps_new_black, true, 0x00000000);}
		        	else {
		        		ShowInfoText(newLine + "GeoID height calibrated", R.drawable.gps_new_black, true, 0x00000000);}
		        	}
				
				// The address query starts whether or not the offline lookup worked, but only
				// after parsing succeeded, because an exception above skips it.
				mSTART_PostalAddressOver_OSM_Server();
		        
	        } // try
	        catch (Exception e) {
		        if (DEUTSCH) {
		        	ShowInfoText("GPS-Kalibrierung der GeoID-Höhe fehlgeschlagen", R.drawable.gps_new_black, true, 0x00000000);}
		        else {
		        	ShowInfoText("gps calibration of GeoID failed", R.drawable.gps_new_black, true, 0x00000000);}
	        	} 
        	} // else
        
        
        // Tapping the button swaps it for the explanation text.
        Button_manual.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
        		Button_manual.setVisibility(View.GONE);
        		TV_GeoID_Height_Erklärung.setVisibility(View.VISIBLE);
			}});
        
        // A touch-down while the button is visible closes the screen. On touch-up, a vertical move
        // of at most 80 px counts as a tap that hides the explanation again, e.g. down 300 and up
        // 350. A larger move such as 300 to 200 is treated as scrolling and ignored. Returning
        // false lets the ScrollView still scroll.
        ScrollView_anzeigen.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch (View v, MotionEvent event) {
				
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						initialY = event.getY();
						if (Button_manual.getVisibility() == View.VISIBLE) {
							finish();}
						break;
					case MotionEvent.ACTION_UP:
						float finalY = event.getY();
						if (initialY > finalY + 80) {}
						else if (initialY < finalY - 80) {}
						else {
				        	Button_manual.setVisibility(View.VISIBLE);
				            TV_GeoID_Height_Erklärung.setVisibility(View.INVISIBLE);}
						break; }
				return false; }});
        
        // The dialog is created here and is used later only by the receiver, for download progress
        // and for dismissing; if creation fails the field stays null.
        try {
            SRTM_FetchProgressDialog = new ProgressDialog(this);}
        catch(Exception e1) 
            {}
        
        
        
    } // on create
	
	
	/**
	 * Finds the helper app's launch intent. If found, it registers the receiver for the action
	 * "OSM_single address" and starts the app with the coordinates, and the helper replies by
	 * broadcast under that action. Otherwise only a toast is shown. The receiver is registered on
	 * the application context, so onDestroy has to unregister it.
	 */
	private void mSTART_PostalAddressOver_OSM_Server() {
		intent_EXTERN_APP_QueryOSM = new Intent ();
				
		intent_EXTERN_APP_QueryOSM = x_define_Intent_OSM_Query();
			
		if (intent_EXTERN_APP_QueryOSM != null) {
			
			mein_Context.registerReceiver(BroadcastReceiverListenToOSM_Query, new IntentFilter("OSM_single address"));
			// Start via Intent				
			
			intent_EXTERN_APP_QueryOSM.putExtra("key_Version_of_query_osm_App", "V2.1.1");	
			
			// This value is the same string as the registered action, which is what the receiver
			// matches the reply against.
			intent_EXTERN_APP_QueryOSM.putExtra("key_OSM_SingleOrMulti", "OSM_single address");	// key Name muss hier angegeben werden
			
			intent_EXTERN_APP_QueryOSM.putExtra("Lati", dLati);
			intent_EXTERN_APP_QueryOSM.putExtra("Longi", dLongi);
			
			intent_EXTERN_APP_QueryOSM.putExtra("key_Debug_Mode", false);
			
			startActivity(intent_EXTERN_APP_QueryOSM);}

		else {if (DEUTSCH) {showMessageS ("externe Hilfs-App 'QueryOSM-Server' für Ble-HRM/HRV-App ist nicht installiert!");}
			else {showMessageS ("external auxiliary App 'QueryOSM-Server' for Ble-HRM/HRV-App isn't installed!");}}
	}
	
	
	/**
	 * Same launch path as the address query, but under the action "key_SRTM_Elevation". It reuses
	 * the same receiver object, registered for this second filter.
	 */
	private void mSTART_SRTM_ElevationOver_OSM_Server() {
		
		intent_EXTERN_APP_QueryOSM = new Intent ();
				
		intent_EXTERN_APP_QueryOSM = x_define_Intent_OSM_Query();
			
		if (intent_EXTERN_APP_QueryOSM != null) {
			
			mein_Context.registerReceiver(BroadcastReceiverListenToOSM_Query, new IntentFilter("key_SRTM_Elevation"));
			// Start via Intent				
			
			intent_EXTERN_APP_QueryOSM.putExtra("key_Version_of_query_osm_App", "V2.1.1");	
			
			intent_EXTERN_APP_QueryOSM.putExtra("key_OSM_SingleOrMulti", "key_SRTM_Elevation");	// key Name muss hier angegeben werden
			
			intent_EXTERN_APP_QueryOSM.putExtra("Lati", dLati);
			intent_EXTERN_APP_QueryOSM.putExtra("Longi", dLongi);
			
			intent_EXTERN_APP_QueryOSM.putExtra("key_Debug_Mode", false);
			
			startActivity(intent_EXTERN_APP_QueryOSM);}

		else {if (DEUTSCH) {showMessageS ("externe Hilfs-App 'QueryOSM-Server' für Ble-HRM/HRV-App ist nicht installiert!");}
			else {showMessageS ("external auxiliary App 'QueryOSM-Server' for Ble-HRM/HRV-App isn't installed!");}}
	}
	
	

	
	
	/**
	 * @return elevation from the offline SRTM file, or -9999 if no file is available
	 */
	private int muc_GetSet_ELEVATION_fromSRTMfileOffLine (double Lati, double Longi) {
		int yErg;
		
		// get_SRTM_Data takes longitude first, then latitude, the reverse of this method's
		// parameters.
		GPS_Srtm gps_s = new GPS_Srtm(z_Konstanten.PATH_NAME_COMPLETE);
		
		yErg = gps_s.get_SRTM_Data(Longi, Lati);
		
		if (yErg == -32768) { // kein file at all!
			if (DEUTSCH) {showMessageS ("lade SRTM-Dateien via 'QUERY-OSM'-App");}
			else {showMessageS ("get SRTM files via 'QUERY-OSM' app");}
			yErg = -9999;
		}	
		
		return yErg;
	}
	
	
	/**
	 * Scans every installed application for a package name containing "muc.ble.hrm.query_osm"; if
	 * several match, the last one wins. Returns null when none matches, or when the matching
	 * package has no launch intent.
	 */
	private Intent x_define_Intent_OSM_Query() {
		Intent OSM_Query_Intent = null;
		final PackageManager pm = getPackageManager();

		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		
		for (ApplicationInfo packageInfo : packages) {
			if ( packageInfo.packageName.contains("muc.ble.hrm.query_osm")) {
        		OSM_Query_Intent = pm.getLaunchIntentForPackage(packageInfo.packageName); } // if
		} // for
		return OSM_Query_Intent; // null - no, not installed, othewise intent info
	}
	
	
	
	/**
	 * Fills srtmErklärungsTxt in the language chosen by DEUTSCH; onCreate calls it before the text
	 * is shown.
	 */
	private void m_setzeSRTM_Erklärungstext() {
		if (DEUTSCH) {
			srtmErklärungsTxt = "*  SRTM = Shuttle Radar Topography Mission" + newLine +
			"** für den Datenzugriff auf dem SRTM-Server ist natürlich ein Internet-Zugang nötig" + newLine + 
			newLine + "Was bedeuted SRTM?" + newLine +
		"→SRTM-Daten sind Fernerkundungsdaten der Erdoberfläche, die bei der STS-99 Shuttle Radar Topography Mission im Februar 2000 aus dem Weltraum aufgezeichnet wurden. " + newLine +
		"Sie dienen dazu, ein einheitliches, hochauflösendes digitales Geländemodell der Erdoberfläche zu erstellen." + newLine +
		"Mit SRTM wurden innerhalb von 11 Tagen selbst unwegsame Regionen der Erde erfasst und vermessen." + newLine +
		"Abgedeckt wurden Landflächen zwischen dem 60.nördlichen und 58.südlichen Breitengrad, wobei durch die Bahnneigung der Umlaufbahn bedingt die Pole in diesen Datenbeständen nicht enthalten sind." +
		newLine + newLine + "Seit dem 7. August 2015 sind die kompletten Daten mit einer Auflösung von 1 Bogensekunde (ca. 30 m) frei verfügbar." + newLine +
		"Die Höhendaten geben die Oberflächenstruktur der Erde wieder. Das muss nicht der Höhe des Erdbodens entsprechen, siehe Bewuchs, Bebauung usw." + newLine + "[Quelle: Wikipedia ⇒https://de.wikipedia.org/wiki/SRTM-Daten]" + newLine;  }
		else {
			srtmErklärungsTxt = "*  SRTM = Shuttle Radar Topography Mission" + newLine +
					"** data access to SRTM server is done via internet of course" + newLine + 
					newLine + "what means SRTM?" + newLine +
		"→SRTM is an international research effort that obtained digital elevation models on a near-global scale from 56° S to 60° N, to generate the most complete high-resolution digital topographic database of Earth prior to the release of the ASTER GDEM in 2009." + newLine +
		"SRTM consisted of a specially modified radar system that flew on board the Space Shuttle Endeavour during the 11-day STS-99 mission in February 2000, based on the older Spaceborne Imaging Radar previously used on the Shuttle in 1994." + newLine +
		"To acquire topographic (elevation) data, the SRTM payload was outfitted with two radar antennas." + newLine +
		"One antenna was located in the Shuttle's payload bay, the other on the end of a 60 m (200 ft) mast that extended from the payload bay once the Shuttle was in space." + newLine +
		"The technique employed is known as interferometric synthetic aperture radar." + newLine +
		"The United States Government announced on September 23, 2014 over a United Nations Climate Summit that the highest possible resolution of global topographic data derived from the SRTM mission will be released to public." + newLine +
		"And before the end of the same year, a 1-arc second global digital elevation model (30 meters) has been released." + newLine +
		"Most part of the world has been covered by this dataset ranging from 54 degrees south to 60 degrees north latitude except for the Middle East and North Africa area." + newLine +
		newLine + "MIssing coverage of the Middle East was completed in August 2015." + newLine +
		"[Source: Wikipedia ⇒https://en.wikipedia.org/wiki/Shuttle_Radar_Topography_Mission]" + newLine; }
	
	} // ende Erklärungs.-Text
	
	
	/**
	 * Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the
	 * "SRTM_response_GeoID" extra instead of testing for RESULT_OK.
	 */
	void setResult_with_CalibratedGeoID_height (int x) {
		intentMessageToMapsMe_GeoId_Conf_Info_Activity = new Intent();
		intentMessageToMapsMe_GeoId_Conf_Info_Activity.putExtra("SRTM_response_GeoID", x); 
		setResult(0, intentMessageToMapsMe_GeoId_Conf_Info_Activity); }
	
	
	
	/**
	 * The dialog is dismissed before the window goes away. The receiver is unregistered only when
	 * a query was launched. unregisterReceiver throws if the receiver is not registered, which the
	 * empty catch absorbs.
	 */
	@Override
	protected void onDestroy() {
		if ((SRTM_FetchProgressDialog != null) && SRTM_FetchProgressDialog.isShowing()) {
			SRTM_FetchProgressDialog.dismiss();}
		super.onDestroy();
		if (intent_EXTERN_APP_QueryOSM != null) {
			try {
				mein_Context.unregisterReceiver(BroadcastReceiverListenToOSM_Query);	}
			catch (Exception e) {}
		}		
		
	}
	
	
	/**
	 * Handles both broadcast replies from the helper app. All of them carry their payload in the
	 * "GeoCodeString" extra, which holds either a status word or the actual result.
	 */
	private BroadcastReceiver BroadcastReceiverListenToOSM_Query = new BroadcastReceiver ()	{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Maps the action string to a case index; an unknown action keeps -1 and does nothing.
			int index_broadcastReceiver = -1;
			if (intent.getAction().equalsIgnoreCase("OSM_single address")) {index_broadcastReceiver = xRESPONSE_fromOSM_QueryServer_OSM_QUERY_SINGLE;} 
			if (intent.getAction().equalsIgnoreCase("key_SRTM_Elevation")) {index_broadcastReceiver = xRESPONSE_fromOSM_QueryServer_OSM_SRTM_ACCURATE_ELEVATION;} 
			
			String str_ERROR;
			boolean FLAG_OSM_Query_success = true;
			
			switch (index_broadcastReceiver) {
				case xRESPONSE_fromOSM_QueryServer_OSM_SRTM_ACCURATE_ELEVATION:	
					// str_ERROR only names the extra to read; each check below reads the same
					// "GeoCodeString" value.
					str_ERROR = "GeoCodeString";
					if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR")) 
						{if (DEUTSCH) {showMessageS ("Fehlermeldung oder keine Antwort vom Server: OpenStreetMap.org");}
						else {showMessageS ("error message or no response from server: OpenStreetMap.org");}
							FLAG_OSM_Query_success = false;}
					// On a version mismatch it opens the store page through a market URI, falls
					// back to the web store page when no app handles that URI, then finishes and
					// returns so nothing else is processed.
					if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("ERROR_Versions-Vergleich")) 
						{showMessageS ("ERROR Version check from server app");
						try {
							Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + "muc.ble.hrm.query_osm"));
				            startActivity(myIntent); }
						catch (ActivityNotFoundException e) {
							Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=" + "muc.ble.hrm.query_osm"));
				            startActivity(myIntent); }
						finish ();
						return; }
					// No connectivity or a back press in the helper marks the reply as failed, so
					// no elevation is applied.
					if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("NO_Internet_connectivity")) 
						{FLAG_OSM_Query_success = false;}
					if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("KEY_BackPressed_was_done")) 
						{FLAG_OSM_Query_success = false;}
					
					String sMsg1_noData;
					String sMsg1_progressTitle;
					String sMsg1_progressDateiname;
					if (DEUTSCH) {
						sMsg1_noData = "kein gültiges Ergebnis für Höhenangabe, keine Daten vorhanden →Daten aus Internet nötig";
						sMsg1_progressTitle = "hole SRTM Daten ...";
						sMsg1_progressDateiname = "Dateiname "; }
					else {
						sMsg1_noData = "ELEVATION result empty, no file existing → internet DOWNLOAD necessary";
						sMsg1_progressTitle = "fetching SRTM data ...";
						sMsg1_progressDateiname = "file name "; }				
					
			// -9999: no elevation data available
			if  (intent.getStringExtra(str_ERROR).equalsIgnoreCase("-9999")) {
				showMessageS(sMsg1_noData);
				}
			
			else if  (intent.getStringExtra(str_ERROR).equalsIgnoreCase("SRTM_progess-status loading")) {
				try {
					int s_progress_in_percent = Integer.parseInt(intent.getStringExtra("SRTM_progess-status loading Prozent"));
					String s_filename = intent.getStringExtra("SRTM_progess-status loading Filename");
					long x_length_file = Long.parseLong(intent.getStringExtra("SRTM_progess-status loading Filelength"));
					
					SRTM_FetchProgressDialog.setTitle(sMsg1_progressTitle);
					SRTM_FetchProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					SRTM_FetchProgressDialog.setCancelable(true);

					SRTM_FetchProgressDialog.setProgress(0);
					
					SRTM_FetchProgressDialog.setMax((int)x_length_file);
					SRTM_FetchProgressDialog.setMessage(sMsg1_progressDateiname + s_filename);
					
					long yProgress = s_progress_in_percent * x_length_file / 100;	
					SRTM_FetchProgressDialog.incrementProgressBy ((int) (yProgress));
					
					SRTM_FetchProgressDialog.show();
					}	catch (Exception e) {
					showMessageExceptionError ("gg1" + e.toString()); }
				}
			else if (FLAG_OSM_Query_success) { 
				// Wichtig: Variable "FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone" wird Null gesetzt am Start oben, und bei Empfang Korrekte Erg-Meldung auf TRUE
				FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone = true; 
				// Any other reply that is not marked failed is taken as the elevation in whole
				// metres.
				SRTM_FetchProgressDialog.dismiss();	
				int xxx_elevation = Integer.parseInt(intent.getStringExtra(str_ERROR));
				
				TV_calibratedElevation.setVisibility(View.VISIBLE);
	        	
		        // Same offset rule as the offline path in onCreate: stored GPS altitude minus the
		        // server's elevation.
		        xCalibratedGeoID_height = x_Alti - xxx_elevation;
		        
	        	TV_GeoID_Height.setTextColor(Color.YELLOW);
			    if (DEUTSCH) {
		        	TV_GeoID_Height.setText("kalibrierte GeoID = " + xCalibratedGeoID_height + " m");
		        	TV_calibratedElevation.setText("Höhe: " + xxx_elevation + " m ü.NN, kalibriert");}
			    else {
		        	TV_GeoID_Height.setText("calibrated GeoID = " + xCalibratedGeoID_height + " m");
		        	TV_calibratedElevation.setText("elevation: " + xxx_elevation + " m over seas, calibrated");}
	        	
	        	// Replaces the result so the caller receives the server-based offset.
	        	setResult_with_CalibratedGeoID_height (xCalibratedGeoID_height);
	        	
	        	if (DEUTSCH) {
	        		ShowInfoText(newLine + "GeoID-Höhe kalibriert", R.drawable.gps_new_black, true, 0x00000000);}
	        	else {
	        		ShowInfoText(newLine + "GeoID height calibrated", R.drawable.gps_new_black, true, 0x00000000);}
				}
				
			break;
			
			
		// ENDE Receiver muc-geo-id von SRTM	
			
			
		case xRESPONSE_fromOSM_QueryServer_OSM_QUERY_SINGLE:
			str_ERROR = "GeoCodeString";
			// The address reply goes through the same error checks as the elevation reply before
			// its text is used.
			if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR")) 
				{if (DEUTSCH) {showMessageS ("Fehlermeldung oder keine Antwort vom Server: OpenStreetMap.org");}
				else {showMessageS ("error message or no response from server: OpenStreetMap.org");}
					FLAG_OSM_Query_success = false;}
			if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("ERROR_Versions-Vergleich")) 
				{showMessageS ("ERROR Version check from server app");
				try {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse ("market://details?id=" + "muc.ble.hrm.query_osm"));
		            startActivity(myIntent); }
				catch (ActivityNotFoundException e) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id=" + "muc.ble.hrm.query_osm"));
		            startActivity(myIntent); }
				finish ();
				return; }
			if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("NO_Internet_connectivity")) 
				{FLAG_OSM_Query_success = false;}
			if (intent.getStringExtra(str_ERROR).equalsIgnoreCase("KEY_BackPressed_was_done")) 
				{FLAG_OSM_Query_success = false;}

			
			// On success the address is shown. Only then, and only if no SRTM elevation was found
			// yet, is the elevation query started, which chains it after the address query.
			if (FLAG_OSM_Query_success) {

				TV_LocationAddr.setVisibility(View.VISIBLE);
			    if (DEUTSCH) {
			    	TV_LocationAddr.setText("Standort-Adresse bei GPS-Start:" + newLine
						+ intent.getStringExtra("GeoCodeString")); }
			    else  {
			    	TV_LocationAddr.setText("location address at gps start:" + newLine
			    			+ intent.getStringExtra("GeoCodeString")); }
				
			if (!FLAG_Get_ELEVATION_fromSRTM_FileOrServerWasDone) {
				mSTART_SRTM_ElevationOver_OSM_Server ();} // Hole Geo-ID Höhe
				}
			break;
		
		default: break;
		}
		
		
	} // Ende OnReceive Function
	};
	
	
	/**
	 * Builds a custom toast from R.layout.my_customtoast, after cancelling one that is still
	 * showing. An icon of 0 leaves the layout's image unchanged, and a colour of 0 keeps white
	 * text, which is why callers pass 0x00000000. It always shows for Toast.LENGTH_LONG, centred.
	 */
	private void ShowInfoText(String text, int icon, boolean longDauer, int couleur) {
		
		if ((InfoText_Toast != null) && (InfoText_Toast.getView().isShown())) {
			InfoText_Toast.cancel();	}
		// Toast-Image
		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));
		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		if (icon != 0 ) 	{
		try {
		InfoText_Image.setImageResource(icon); }
		catch (Exception e) {}
		}	
		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		// Text-ColorSettings
		InfoText_Ansicht.setTextSize(12);
	

		InfoText_Ansicht.setTextColor(Color.WHITE);
		if (couleur != 0) {
			try {
			InfoText_Ansicht.setTextColor(couleur); }
			catch (Exception e) {
			}
			}
		InfoText_Ansicht.setPadding(10, 10, 10, 10);
		InfoText_Ansicht.setText(text);
		InfoText_Toast = new Toast(mein_Context);
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);
		InfoText_Toast.setGravity(Gravity.CENTER,0,0);
		InfoText_Toast.show();

	}
	
	/**
	 * A custom toast that is still visible is cancelled when leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();	
		if ((InfoText_Toast != null) && (InfoText_Toast.getView().isShown())) {
			InfoText_Toast.cancel();
			}

	}

	
	/**
	 * Scales a size by screen width relative to uCONST.ScreenWidth_Galaxy_S3; a screen twice that
	 * width turns 16 into 32.
	 */
	private float Tsize (float xOriginal) {
		float Tsize;
		Tsize = xOriginal * ((float)ScreenWidth / uCONST.ScreenWidth_Galaxy_S3);
		return Tsize;
		}
	/**
	 * Returns the size unchanged, so text sizes here do not depend on screen width.
	 */
	private float nTsize (float xOriginal) {
		return xOriginal;
	}	

	/**
	 * Short plain toast on the application context, used for status and error notices.
	 */
	private void showMessageS(String message) {
        Toast.makeText(mein_Context, message, Toast.LENGTH_SHORT).show();
	} // [end] showmessage

	
	private void showMessageExceptionError (String message) {
	}
	
	
} // class end

/*
 * Lists the points of a recorded GPS track, or a fixed set of capital cities, and passes the
 * chosen points to the MapsWithMe API to show them on a map. onCreate and onResume rebuild the
 * shared TRACKING array from the coordinate lists held statically by a_MainActivity and bind it
 * through TrackingAdapter. Three buttons switch between the capitals, the stored-track screen and
 * the whole track on the map. When an address checkbox on the stored-track screen is ticked and a
 * point has no address yet, a click launches the external QueryOSM app, and a broadcast receiver
 * writes the returned address into the shared geo-data list at the remembered position. Back press
 * clears the shared track lists before finishing, so the next start opens the stored-track screen
 * again.
 */
package muc.ble.hrm;

import android.app.ListActivity;
import android.app.PendingIntent;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import muc.ble.hrm.mapswithme_api.MWMPoint;
import muc.ble.hrm.mapswithme_api.MapsWithMeApi;

public class MapsMe_MainActivity_Tracking_City_List extends ListActivity {
	
	/**
	 * Application context kept statically; the adapters, toasts and the address receiver all use
	 * it, so the receiver is registered on the application context rather than on the activity.
	 */
	public static Context  mein_Context;
	
	private ImageView 		InfoText_Image;
	private Toast			InfoText_Toast             = null;
	private View          	InfoText_Layout;
	private TextView      	InfoText_Ansicht; 
	private LayoutInflater	myInflator;

	private TrackingAdapter     mTrackingAdapter;
	private CityAdapter         mCityAdapter;
	
	private Button  btn_show_all_Capitals;
	private Button  btn_show_stored_Tracking_Files;
	private Button  btn_show_Tracking;
	/**
	 * Chooses which adapter onListItemClick reads: true after the capitals button, false after
	 * either tracking button.
	 */
	private boolean FLAG_button_CLICKED_show_all_Capitals  = false;
	/**
	 * True means the next capitals click lists the cities; false means the list is already showing
	 * and the next click puts all of them on the map.
	 */
	private boolean FLAG_TOGGLE_List_or_Show_all_Capitals  = true;
	/**
	 * Position whose address is being fetched; the broadcast receiver writes the answer at this
	 * index, and onBackPressed resets it to zero.
	 */
	private int     x_index_onListItemClick_actual_position;  
	private Intent  intent_EXTERN_APP_BleHRM_QueryOSM      = null;  
	/**
	 * Row and list view of the last address query, kept so onResume can scroll back to that row
	 * after the QueryOSM app returns.
	 */
	private int 	x_last_position_in_x_ListView_OSM_query= 0;
    private ListView             x_ListView_OSM_query      = null;
    /**
     * Stops the address receiver from being registered twice and tells onDestroy whether there is
     * anything to unregister.
     */
    private boolean              m_FLAG_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE_registered = false;
	
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    setTheme(z_comFunctions.change_Theme_with_ActionBar());
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.maps_me_main_activity_tracking_city_list);

	    mein_Context = getApplicationContext();

	    String x_Info="";
	    // Rebuilds MapsMe_Tracking_class.TRACKING from the shared coordinate lists; a result not
	    // starting with GOOD is shown to the user prefixed with BAD.
	    x_Info=MapsMe_Tracking_class.muc_write_Lati_Longi_ArrayData_to_TrackingClassArray();
	    if(x_Info.substring(0, 4).equalsIgnoreCase("GOOD")){
	    }else{
	    	ShowInfoText("BAD - "+x_Info,true);
	    }

	    try {
		    // An exception while building the adapter is shown in the info toast instead of ending
		    // the activity.
		    mTrackingAdapter = new TrackingAdapter(this, MapsMe_Tracking_class.TRACKING);
	    	setListAdapter(mTrackingAdapter);	
		} catch (Exception e1) {
	    	ShowInfoText(""+e1,true);
		}
	    
	    btn_show_all_Capitals    = (Button) findViewById(R.id.btn_all);
	    btn_show_all_Capitals.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set on both toggle states, so list clicks read the city adapter from the first
				// capitals click onward.
				FLAG_button_CLICKED_show_all_Capitals=true;
				// first click lists the capitals, the next one shows them all on the map
				if (FLAG_TOGGLE_List_or_Show_all_Capitals) {

					mCityAdapter  = new CityAdapter (mein_Context, MapsMe_City_class.CAPITALS);
					setListAdapter(mCityAdapter);
					FLAG_TOGGLE_List_or_Show_all_Capitals=false;
					
				} else {
					
					showCityOnMWM_Map(MapsMe_City_class.CAPITALS);
					FLAG_TOGGLE_List_or_Show_all_Capitals=true;
					
				}
			}
		});
	    
	    btn_show_stored_Tracking_Files = (Button) findViewById(R.id.btn_stored_tracking);
	    btn_show_stored_Tracking_Files.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FLAG_button_CLICKED_show_all_Capitals=false;

				// Rebinds the track list before opening the stored-track screen; CLEAR_TOP brings
				// back an existing instance of that screen instead of stacking another.
				mTrackingAdapter = new TrackingAdapter(mein_Context, MapsMe_Tracking_class.TRACKING);
				setListAdapter(mTrackingAdapter);
				Intent hlpIntent = new Intent(mein_Context, MapsMe_Display_previous_GPS_Tracking.class);
				hlpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(hlpIntent);
		    	
			}
		});
	    
	    btn_show_Tracking = (Button) findViewById(R.id.btn_tracking);
	    btn_show_Tracking.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FLAG_button_CLICKED_show_all_Capitals=false;
				
				mTrackingAdapter = new TrackingAdapter (mein_Context, MapsMe_Tracking_class.TRACKING);
				setListAdapter(mTrackingAdapter);
		    	// Passes the whole TRACKING array, so every track point appears on the map at once
		    	// under an empty point name.
		    	showTrackingOnMWM_Map(MapsMe_Tracking_class.TRACKING);
			}
		});
	    
	    
	    // no tracking data loaded yet: open the list of stored tracking files
	    if(a_MainActivity.doubleArrayList_Latitude.size() 
	    		== 0){
	    		// An empty latitude list is what onBackPressed leaves behind, so coming back after
	    		// leaving sends the user to pick a stored file first.
	    		Intent hlpIntent = new Intent(mein_Context, MapsMe_Display_previous_GPS_Tracking.class);
	    		hlpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivity(hlpIntent);
	    }
	    
	  }

	  @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
		mTrackingAdapter.notifyDataSetChanged();
	    if (FLAG_button_CLICKED_show_all_Capitals) {
	      // mCityAdapter exists here, because the click that sets the flag true also creates it on
	      // its first use.
	      MapsMe_City_class City = mCityAdapter.getItem(position);
	      showCityOnMWM_Map(City);
	      
	    } else {

            boolean x_Flag_No_Address_Found=false;
            boolean x_Flag_Address_CheckBox_SingleAddress = false;
            boolean x_Flag_Address_CheckBox_MultiAddress  = false;
            // live aufgezeichnete Spur: die Liste der gespeicherten Spuren war noch nicht offen
            x_Flag_Address_CheckBox_SingleAddress = MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_singleAddress != null
                    && MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_singleAddress.isChecked();
            x_Flag_Address_CheckBox_MultiAddress  = MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_multiAddress != null
                    && MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_multiAddress.isChecked();

            // An address is fetched only when a checkbox is ticked and the geo-data entry at this
            // position is empty; that list is expected to hold an entry for every row.
            if(x_Flag_Address_CheckBox_SingleAddress || x_Flag_Address_CheckBox_MultiAddress) {
                if (MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData.get(position)
                        .equalsIgnoreCase("")) {
                    x_Flag_No_Address_Found = true;
                }
            }

            if(x_Flag_No_Address_Found==true){
                // ask the external QueryOSM app for the address of this location
                x_index_onListItemClick_actual_position=position;

                // Largest valid index, shown in the toast; a 120-point track reads max = 119.
                int x_max=(a_MainActivity.doubleArrayList_Latitude.size())-1;
                String x_LAT_Long_Adresse =
                        ((" fetching address data"
                                +"\n for location "+x_index_onListItemClick_actual_position+" (max = "+x_max+")"
                                +"\n from server: OpenStreetMap.org"
                                +"\n \u00a9OpenStreetMap contributors"));
                showMessageS(x_LAT_Long_Adresse);


                // Registered before the helper app starts, so its broadcast on action OSM_single
                // address is not missed.
                m_register_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE();



                intent_EXTERN_APP_BleHRM_QueryOSM=x_define_Intent_OSM_Query();
                if(intent_EXTERN_APP_BleHRM_QueryOSM != null) {



                    // Extras for the QueryOSM app: a version string, the single-address mode, the
                    // clicked point's coordinates and a debug switch; the receiver treats an
                    // ERROR_Versions-Vergleich answer as a failed version check.
                    intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Version_of_query_osm_App"
                            , "V2.1.1");
                    intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_OSM_SingleOrMulti",
                            "OSM_single address");
                    intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Lati"
                            , a_MainActivity.doubleArrayList_Latitude.get
                                    (x_index_onListItemClick_actual_position));
                    intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Longi"
                            , a_MainActivity.doubleArrayList_Longitude.get
                                    (x_index_onListItemClick_actual_position));

                    intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Debug_Mode", false);

                    startActivity(intent_EXTERN_APP_BleHRM_QueryOSM);

                    // Remembered for onResume, which runs when this screen returns to the front
                    // after the helper app.
                    x_last_position_in_x_ListView_OSM_query=position;
                    x_ListView_OSM_query=l;


                }else{
                    if(z_comFunctions.m_deutsch_sprachig()){
                        showMessageS("externe Hilfs-App 'QueryOSM-Server' f\u00fcr Ble-HRM/HRV-App ist nicht installiert!");
                    }else{
                        showMessageS("external auxiliary App 'QueryOSM-Server' for Ble-HRM/HRV-App isn't installed!");
                    }
                    // Without the helper app the point is still shown on the map, only without an
                    // address.
                    showTrackingOnMWM_Map(mTrackingAdapter.getItem(position));
                }

            }else{
                showTrackingOnMWM_Map(mTrackingAdapter.getItem(position));

            }



	    }
	  }
	  
	  /**
	   * Converts each city to a map point and opens all of them in one call; a name is set only
	   * for a single point, and tapping a point in the map app fires the pending intent built by
	   * MapsMe_CityDetails_Activity.
	   */
	  private void showCityOnMWM_Map(MapsMe_City_class... citys) {
	    MWMPoint[] points = new MWMPoint[citys.length];
	    for (int i = 0; i < citys.length; ++i) {
	      points[i] = citys[i].toMWMPoint();
	    }
	    String pointName = "";
	    if (citys.length == 1) {
	      pointName = citys[0].getName();
	    }
	    PendingIntent onClickIntent =
	        MapsMe_CityDetails_Activity.getPendingIntent(this);
	    MapsWithMeApi.showPointsOnMap(
	        this, pointName, onClickIntent, points);
	  }
	  
	  
	  /**
	   * Same flow as showCityOnMWM_Map for track points, with MapsMe_TrackingDetails_Activity
	   * supplying the pending intent.
	   */
	  private void showTrackingOnMWM_Map(MapsMe_Tracking_class... trackings) {
		    MWMPoint[] points = new MWMPoint[trackings.length];
		    for (int i = 0; i < trackings.length; ++i) {
		      points[i] = trackings[i].toMWM_Point();
		    }
		    String pointName = "";
		    if (trackings.length == 1) {
		      pointName = trackings[0].getName();
		    }
		    PendingIntent onClickIntent =
		        MapsMe_TrackingDetails_Activity.getPendingIntent(this);
		    MapsWithMeApi.showPointsOnMap(
		        this, pointName, onClickIntent, points);
		  }
	  
	  
	  /**
	   * ArrayAdapter fills text1 from the item's toString, and getView adds the country code and
	   * time zone in text2; data is the same array given to the base adapter, so positions match.
	   */
	  private static class CityAdapter extends ArrayAdapter<MapsMe_City_class> {
	    private final MapsMe_City_class[] data;

	    public CityAdapter(Context context, MapsMe_City_class[] arr) {
	      super(context, R.layout.muc_simple_list_item_2_maps_me, android.R.id.text1, arr);
	      data = arr;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	      View view = super.getView(position, convertView, parent);
	      TextView country = (TextView) view.findViewById(android.R.id.text2);
	      MapsMe_City_class city = data[position];
	      country.setText(city.getCountryCode() + " / " + city.getTimeZone());
	      return view;
	    }
	  }
	  
	  
	  /**
	   * Two-line track row: text1 holds the point name, shortened when it is an address, and text2
	   * holds altitude, time, distance, speed and pulse.
	   */
	  private static class TrackingAdapter extends ArrayAdapter<MapsMe_Tracking_class> {
	    private final MapsMe_Tracking_class[] data;

	    public TrackingAdapter(Context context, MapsMe_Tracking_class[] arr) {
	      super(context, R.layout.muc_simple_list_item_2_maps_me, android.R.id.text1, arr);
	      data = arr;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	      View Zeile = super.getView(position, convertView, parent);
	      TextView Eintrag_2 = (TextView) Zeile.findViewById(android.R.id.text2);
	      MapsMe_Tracking_class tracking = data[position];
	      
	      String xText = tracking.getName();
	      TextView text01 = (TextView) Zeile.findViewById(android.R.id.text1);
	      // Names containing Location keep the text the base adapter set; only address names are
	      // shortened.
	      if(xText.contains("Location")){
	      }else{	
		      // shorten an address to at most its first five comma separated parts
		      int start=-2;
		      int found=0;
		      // Counts the parts: each pass steps past the last two-character separator and
		      // searches again, so found ends as separators plus one; for A, B, C the searches
		      // return 1, 4 and -1, giving found = 3.
		      do{
		    	  start=start+2;
		    	  start=xText.indexOf(", ",start);
		    	  found++;
		      }while(start!=-1);
		      if(5 <= found){
		    	  found=5;
		      }
		      start=-2;
		      // Repeats the search found times: with five parts or fewer the last search returns
		      // -1 and the whole name stays, while for a, b, c, d, e, f, g it stops at the fifth
		      // separator and keeps a, b, c, d, e.
		      for (int i = 0; i < found; i++) {
			      start=start+2;
			      start=xText.indexOf(", ",start);
			  }
		      if(start == -1){
		    	  text01.setText(xText);
		      }else{
		    	  text01.setText(xText.substring(0, start));
		      }
	      }

	      // Splits the distance into whole and thousandths for %d.%03d: 12345 becomes 12 and 345,
	      // shown as 12.345km, and 1005 shows as 1.005km.
	      int x_GPS_km      = tracking.getGPS_km();
	      x_GPS_km          = x_GPS_km / 1000;
	      int x_GPS_km_Rest = tracking.getGPS_km() % 1000;
	      String x_Info_Puls = "";
	      // Pulse is appended only when a positive value was recorded.
	      if(tracking.getBPM() > 0){
	    	  x_Info_Puls = ", " + tracking.getBPM() + "bpm";
	      }
	      
	      if(tracking.getElevation() >= 0){
		      Eintrag_2.setText( "height\u2192" + tracking.getElevation() + "m / "
		    		  +tracking.getGPS_time_minutes()+"min - "
		                 +String.format("%d.%03d", x_GPS_km, x_GPS_km_Rest)+"km - "
		                 +tracking.getGPS_km_pro_h() + "km/h"
		                 +x_Info_Puls);
	      }else{
	    	  // a negative elevation marks an imprecise altitude
	    	  String x_Hinweis_Hoehe_ungenau="";
	    	  if(z_comFunctions.m_deutsch_sprachig()){
	    		  x_Hinweis_Hoehe_ungenau=" \u2192H\u00f6henangabe ungenau, GeoId fehlt!";
	    	  }else{
	    		  x_Hinweis_Hoehe_ungenau=" \u2192altitude imprecise, GeoId isn't configured!";
	    	  }
			  // Shown negated with a question mark, so -250 appears as 250m ?, followed by a
			  // language-dependent hint line.
			  Eintrag_2.setText( "height\u2192" + (-tracking.getElevation()) + "m ?\n"
					  			 + x_Hinweis_Hoehe_ungenau
					  			 + "\n"
			    		  		 + tracking.getGPS_time_minutes()+"min - "
			                     + String.format("%d.%03d", x_GPS_km, x_GPS_km_Rest)+"km - "
			                     + tracking.getGPS_km_pro_h() + "km/h"
			                     + x_Info_Puls
			                     );
	      }
	      
	      return Zeile;
	    }
	  }
	  
	  
	  /**
	   * Scans every installed package for a name containing the QueryOSM identifier; if several
	   * match the last one wins, and null means none is installed or it has no launcher entry.
	   */
	  private Intent x_define_Intent_OSM_Query(){
		  
		  Intent x_Intent_3 = null;

		  PackageManager mPackMana  = super.getPackageManager();
		  List<ApplicationInfo> listInstApp = mPackMana.getInstalledApplications(PackageManager.GET_META_DATA);

		  int x_anzahl_Element = listInstApp.size();
		  String x_Txt = "";
		  for (int y = 0; y < x_anzahl_Element; y++) {
			  x_Txt = listInstApp.get(y).packageName;

			  if(x_Txt.contains("muc.ble.hrm.query_osm")){
				  x_Intent_3 = mPackMana.getLaunchIntentForPackage(listInstApp.get(y).packageName);
			  }

		  }

		  return x_Intent_3;
	  }
	  
	  
	  /**
	   * Short toast on the application context; unlike ShowInfoText it does not cancel an earlier
	   * message.
	   */
	  private void showMessageS(String message){
		  Toast.makeText(mein_Context, message, Toast.LENGTH_SHORT).show();
	  }
	  private void showMessageL(String message){
		  Toast.makeText(mein_Context, message, Toast.LENGTH_LONG).show();
	  }
	  
	  
	  @Override
	  public void onBackPressed() {
		  super.onBackPressed();
		  
		  if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {
			 InfoText_Toast.cancel();
	      }
		  
		  try{
			  // Empties the shared track lists owned by a_MainActivity, so a later onCreate finds
			  // no latitudes and opens the stored-track screen.
			  a_MainActivity.doubleArrayList_Latitude.clear();
			  a_MainActivity.doubleArrayList_Longitude.clear();
			  a_MainActivity.integerArrayList_Elevation.clear();
			  
			  a_MainActivity.integerArrayList_GPS_time_minutes.clear();
			  a_MainActivity.integerArrayList_GPS_km.clear();
			  a_MainActivity.integerArrayList_GPS_km_pro_h.clear();
			  
			  a_MainActivity.integerArrayList_BPM.clear();
			  
			  x_index_onListItemClick_actual_position=0;
		  }catch(Exception e){
			  ShowInfoText(""+e,true);
		  }
		  
		  finish();
		  
	  }

	  @Override
	  public void onStop() {
	  		super.onStop();
	  	// Hides a still-visible info toast once the screen leaves the foreground.
	  	if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {       
	  		InfoText_Toast.cancel();
	          }
			    
	  }
	   
	   @Override
		protected void onStart() {
			super.onStart();
		}

		@Override
		protected void onPause() {
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			
			String x_Info="";
			// Rebuilt on every resume, so a track chosen on the stored-track screen reaches this
			// list after returning.
			x_Info=MapsMe_Tracking_class.muc_write_Lati_Longi_ArrayData_to_TrackingClassArray();
			if(x_Info.substring(0, 4).equalsIgnoreCase("GOOD")){
			}else{
				ShowInfoText("BAD - "+x_Info,true);
			}
			
			try {
				mTrackingAdapter = new TrackingAdapter(this, MapsMe_Tracking_class.TRACKING);
				setListAdapter(mTrackingAdapter);
			} catch (Exception e1) {
				ShowInfoText(""+e1,true);
			}
			
			try {
				// Titles the bar with the file last clicked on the stored-track screen; any
				// failure, such as a missing action bar, is ignored.
				getActionBar().setTitle(MapsMe_Display_previous_GPS_Tracking.xx_clickedFile);
			} catch (Exception e3) {
			}
			
			// scroll back to the item whose address was queried
			if(x_ListView_OSM_query != null){
				x_ListView_OSM_query.setSelection(x_last_position_in_x_ListView_OSM_query);
			}
			
		}
		
		private void m_register_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE(){
            // Registers once per activity instance; the filter action matches the OSM_single
            // address mode sent to the helper app.
            if(m_FLAG_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE_registered==false) {
                mein_Context.registerReceiver(BroadcastReceiverListenToOSM_Query,
                        new IntentFilter("OSM_single address"));
                m_FLAG_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE_registered=true;
            }
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			
			if(m_FLAG_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE_registered) {
				try {
					// Unregister errors are swallowed; the flag is cleared either way.
					mein_Context.unregisterReceiver(BroadcastReceiverListenToOSM_Query);
				} catch (Exception e) {
				}
				m_FLAG_BroadcastReceiverListenToOSM_Query__OSM_QUERY_SINGLE_registered=false;
			}
			
		    if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {       
		    	InfoText_Toast.cancel();
		    	InfoText_Toast = null;
	    	}
		}


		/**
		 * Replaces any visible info toast with a centred long toast built from the custom layout,
		 * the pictogram and white 12-unit text.
		 */
		private void ShowInfoText(String txt, boolean show_in_center){
		  if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {       
			  InfoText_Toast.cancel();
	     }
		  
		  myInflator = getLayoutInflater();
		  InfoText_Layout    = myInflator.inflate(R.layout.my_customtoast,(ViewGroup)findViewById(R.id.toastlayout));      
		  InfoText_Image     = (ImageView) InfoText_Layout.findViewById(R.id.img);
		  InfoText_Image.setImageResource(R.drawable.pictogram_jogging);   
		  InfoText_Ansicht   = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		  InfoText_Ansicht.setTextSize(12);
		  InfoText_Ansicht.setTextColor(Color.WHITE);
		  InfoText_Ansicht.setPadding(10, 10, 10, 10);
		  InfoText_Ansicht.setText(txt);     
		  InfoText_Toast     = new Toast(mein_Context);
		  InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		  InfoText_Toast.setView(InfoText_Layout); 
		  InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
		  InfoText_Toast.show(); 
	  }	
		  
		  
			// receives the address result from the external QueryOSM app
			private BroadcastReceiver BroadcastReceiverListenToOSM_Query=new BroadcastReceiver(){
				@Override
				public void onReceive(Context context, Intent intent) {

                    // Broadcasts without a GeoCodeString are ignored; the string is either an
                    // address or one of the status words tested below.
                    if(intent == null || intent.getStringExtra("GeoCodeString") == null){
                        return;
                    }

                    boolean x_Internet_Connectivity_OK=true;
                    // ERROR marks a server failure: the user is told here, and the activity is
                    // finished further down.
                    if(intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR")){
                        x_Internet_Connectivity_OK=false;
                        showMessageS("No Response or Error from server:\n OpenStreetMap.org");
                    }

                    if(intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR_Versions-Vergleich")){
                        showMessageS("ERROR Version check from server app");

                        try{
                            // Opens the helper app's store page through the market scheme, falling
                            // back to the web page when nothing handles it, then closes this
                            // screen.
                            startActivity(
                                    new Intent(Intent.ACTION_VIEW
                                            , Uri.parse(
                                            "market://details?id=muc.ble.hrm.query_osm")));
                        }catch (ActivityNotFoundException e){
                            startActivity(
                                    new Intent(Intent.ACTION_VIEW
                                            , Uri.parse(
                                            "http://play.google.com/store/apps/details?id=muc.ble.hrm.query_osm")));
                        }

                        finish();
                        return;
                    }

                    boolean x_Flag_NO_Internet_connectivity_OK=true;
                    if(intent.getStringExtra("GeoCodeString").equalsIgnoreCase("NO_Internet_connectivity")){
                        x_Flag_NO_Internet_connectivity_OK=false;
                    }

                    boolean x_KEY_BackPressed_was_done_OK=true;
                    if(intent.getStringExtra("GeoCodeString").equalsIgnoreCase("KEY_BackPressed_was_done")){
                        x_KEY_BackPressed_was_done_OK = false;
                    }

                    // The string is taken as an address only when it is none of ERROR,
                    // NO_Internet_connectivity or KEY_BackPressed_was_done; any of these finishes
                    // the activity instead.
                    boolean x_state_OK_for_ARRAYList=false;
                    if(    (x_Internet_Connectivity_OK == true)
                        && (x_Flag_NO_Internet_connectivity_OK == true)
                        && (x_KEY_BackPressed_was_done_OK == true)
                        ){
                        x_state_OK_for_ARRAYList=true;
                    }

                    if(x_state_OK_for_ARRAYList) {
                        // Remove plus add at the same index replaces the empty entry in place, so
                        // a later click on this row finds an address and goes straight to the map.
                        MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData.remove(x_index_onListItemClick_actual_position);
                        MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData.add(x_index_onListItemClick_actual_position
                                , intent.getStringExtra("GeoCodeString"));
                    }else{
                        finish();
                    }

				}
			};

	  
}

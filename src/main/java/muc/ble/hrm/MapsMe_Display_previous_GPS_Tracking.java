/*
 * Lists the recorded GPS track files of the active sport profile, then loads a tapped file and
 * passes its data on in one of three ways chosen by mutually exclusive check boxes. Loading parses
 * the payload into parallel lists, trims them to complete records, copies them into static lists
 * on a_MainActivity and prepares one empty address slot per location. With CSV export checked, the
 * data is written to a CSV file and offered for e-mail. With multi address checked, the external
 * query app is launched for the first location, and the broadcast receiver stores each returned
 * address and requests the next location until the last one is done. With neither checked, the
 * activity just finishes and leaves the loaded data in the shared static lists.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapsMe_Display_previous_GPS_Tracking  extends Activity {

	/**
	 * Name of the file last tapped in the main list; it is static, so it keeps its value beyond
	 * this activity, and it is reset to "" by the End button and by back press.
	 */
	public static String xx_clickedFile="";

	// fuer OpenStreetMap
	private int act_LocationID_in_ArrayList;    // from 0 to x_Last_LocationOfAarray = size of Arrays -1;

	/**
	 * Number of loaded locations, taken from a_MainActivity.doubleArrayList_Latitude when the
	 * address query starts; x_Last_LocationOfAarray is that count minus one and marks the index
	 * whose answer ends the query chain.
	 */
	private int x_sizeOfAarray;
	private int x_Last_LocationOfAarray;
	/**
	 * Index step between queried locations after the first three; for example 600 locations give
	 * 600/30 = 20, and any count under 180 is fixed to 6.
	 */
	private int x_STEP_for_ProgressDisplay ; 
	/**
	 * The three mode check boxes are kept mutually exclusive by their click listeners, so the list
	 * click handler runs at most one mode.
	 */
	public static CheckBox CB_openstreetmap_multiAddress;
	public static CheckBox CB_openstreetmap_singleAddress;
	private CheckBox CB_openstreetmap_csv_Export;

	private Button button_dialogMain_removeALL;
	private Button button_dialogMain_RemSingle;
	private Button button_dialogMain_Cancel;

	/**
	 * Created once in onCreate and reused by the list click handler and the broadcast receiver for
	 * the whole query chain.
	 */
	private ProgressDialog  OSM_FetchProgressDialog;

	/**
	 * Holds the query app's launch intent, or null when no installed package matches; every
	 * resolve call overwrites it.
	 */
	private Intent intent_EXTERN_APP_BleHRM_QueryOSM=null; // sending a lat, lon and address-request


	private Button Button_MENUE ;
	private Button Button_END ;
	private Button Button_GeoID_Configure;

	private LayoutInflater myInflator = null;
	private SharedPreferences muc_prefs;
	private Context mein_Context;

	/**
	 * Sorted file names shared by both list views; a deleted entry is replaced by " --- " instead
	 * of removed, so positions keep matching the files.
	 */
	private ListView my_listView_Files;
	/**
	 * Names shown in the lists; they are sorted after loading, so a list position does not index
	 * MyFiles_mit_Typ_File directly.
	 */
	private ArrayList<String> my_arrayListString_FilesInFolder;
	/**
	 * File objects in directory order, filled together with the name list, so both lists have the
	 * same size.
	 */
	private ArrayList<File> MyFiles_mit_Typ_File;
	/**
	 * Modification time of each matched file, in the same order as MyFiles_mit_Typ_File.
	 */
	private ArrayList<Long> MyFiles_mit_FileDatum;
	private ListView my_listView_FilesToDelete;

	private Dialog dialogMain;
	private Dialog dialogRemSingle;
	private Dialog dialogRemAll;

	private Toast InfoText_Toast=null;
	private View InfoText_Layout;

	private ImageView InfoText_Image;
	private TextView InfoText_Ansicht;
	private String[] profil_Zeile;
	/**
	 * Also picks the file filter: only names whose path contains "GPS_" plus this ID are listed or
	 * deleted, e.g. "GPS_1" for profile 1.
	 */
	private int derzeit_gueltige_Namens_ID=0;  //0...Jogging    1...Biking    2...MountainBiking

	private String xx_clickedFileToDelete;


	/**
	 * Set after a single file is deleted; closing the single-delete dialog then finishes the
	 * activity instead of going back to the file list.
	 */
	private boolean FLAG_at_least_oneFile_deleted=false;


	// one address string per GPS location, filled by the OSM query
	public static ArrayList<String> stringArrayList_GeoData;


	/**
	 * Filled record by record by the payload parser and trimmed to equal length; the CSV export
	 * reads these lists, while the address query reads the copies on a_MainActivity.
	 */
	ArrayList<Double> arrayList_Latitude	; 
	ArrayList<Double> arrayList_Longitude;
	ArrayList<Integer> arrayList_Elevation;
	ArrayList<Integer> arrayList_GPS_time_minutes  ;
	ArrayList<Integer> arrayList_GPS_km  ;
	ArrayList<Integer> arrayList_GPS_km_pro_h ;
	ArrayList<Integer> arrayList_BPM ;   // zum Erzeugen des CSV




	
	/**
	 * Sets up the profile, the check boxes, the menu and End buttons and the file list, and
	 * registers the receiver for query answers as its last step.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme has to be set before super.onCreate and setContentView so the inflated views
		// use it.
		setTheme( z_comFunctions.change_Theme_with_ActionBar() );    
		super.onCreate(savedInstanceState);   

		setContentView(R.layout.maps_me_display_previous_gps_data); 

		// Toasts and the receiver registration use the application context, so the receiver must
		// be unregistered on that same context in onDestroy.
		mein_Context = getApplicationContext();
		
		//	get verwendeten Datenbankenanlegen
		profil_Zeile= z_comFunctions.Read_SQL_AdminDatenbank(0);

		// Field 8 of admin row 0 holds the active profile ID; for profiles other than 0 the row of
		// that profile is read instead, and its field 9 later supplies the nickname for the CSV
		// header.
		this.derzeit_gueltige_Namens_ID=Integer.parseInt(profil_Zeile[8]);
		if (derzeit_gueltige_Namens_ID != 0)  // get die default-settings von der richtigen Database
		{
			profil_Zeile= z_comFunctions.Read_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID);
		}
		
		
		// Loads the preference defaults of the active profile; setDefaultValues only fills in keys
		// that have no value yet, and IDs other than 0 to 2 load none.
		switch (derzeit_gueltige_Namens_ID)   
		{
		case 0:
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true);  
			break;
		case 1: // fuer anderes Sportart-Profil
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true);   //prefs_settings_1.xml in xml-Folder
 
			break;
		case 2: // fuer anderes Sportart-Profil
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true);
 
			break;
		}
		 

		// Read in onResume for the stored GeoId_Height.
		muc_prefs  = PreferenceManager.getDefaultSharedPreferences(this);
 
		
		my_listView_Files = (ListView) findViewById(R.id.m_Control_Display_previous_GPS_Data_filelist);
		
		getActionBar().setTitle("GPS-Tracking-Data, BPM");

		this.OSM_FetchProgressDialog = new ProgressDialog(this);

		CB_openstreetmap_multiAddress=findViewById(	 R.id.cb_openstreetmap_resolve);
		CB_openstreetmap_multiAddress.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking this box first checks for the query app, which shows a message and
				// opens its store page when it is missing; the box stays checked only when a
				// launch intent was found.
				if(CB_openstreetmap_multiAddress.isChecked()==true)
				{
					check_if_OSM_Query_Server_intalled();
					if (intent_EXTERN_APP_BleHRM_QueryOSM	== null) 
					{
						CB_openstreetmap_multiAddress.setChecked(false);
					}

					else  
					{
						
						CB_openstreetmap_multiAddress.setChecked(true);
					}

				}
				else 
				{
					CB_openstreetmap_multiAddress.setChecked(false);
				}
				
				// Clearing the other two boxes keeps at most one mode active.
				CB_openstreetmap_singleAddress.setChecked(false);
				CB_openstreetmap_csv_Export.setChecked(false);
			}
		});
		
		
		CB_openstreetmap_singleAddress=findViewById(	 R.id.cb_openstreetmap_resolve_single);
		CB_openstreetmap_singleAddress.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same check as for the multi-address box: the box stays checked only when the
				// query app is installed.
				if(CB_openstreetmap_singleAddress.isChecked()==true)
				{
					check_if_OSM_Query_Server_intalled();
					if (intent_EXTERN_APP_BleHRM_QueryOSM	== null) 
					{
						CB_openstreetmap_singleAddress.setChecked(false);
					}

					else  
					{
						CB_openstreetmap_singleAddress.setChecked(true);
					}

				}
				else 
				{
					CB_openstreetmap_singleAddress.setChecked(false);
				}
				CB_openstreetmap_multiAddress.setChecked(false);
				CB_openstreetmap_csv_Export.setChecked(false);
			}
		});
		

		CB_openstreetmap_csv_Export=findViewById(	 R.id.cb_openstreetmap_export_csv);
		CB_openstreetmap_csv_Export.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// CSV export needs no external app, so the box keeps the state the click gave it
				// and only clears the other two.
				if(CB_openstreetmap_csv_Export.isChecked()==true)
				{
					CB_openstreetmap_csv_Export.setChecked(true);
				}
				else 
				{
					CB_openstreetmap_csv_Export.setChecked(false);
				}
				CB_openstreetmap_singleAddress.setChecked(false);
				CB_openstreetmap_multiAddress.setChecked(false);
			}
		});


		Button_MENUE = (Button) findViewById(R.id.m_Control_Display_previous_GPS_Data_menue);
		Button_MENUE.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// A new dialog is built on each press, offering single delete, delete all and
				// cancel.
				dialogMain = new Dialog(MapsMe_Display_previous_GPS_Tracking.this);
				dialogMain.setContentView(R.layout.control_display_dialog);
				dialogMain.setTitle("handling of GPS-files");
				dialogMain.setCancelable(true);

				dialogMain.getWindow().setTitleColor(Color.WHITE);	

				button_dialogMain_RemSingle=(Button) dialogMain.findViewById(R.id.Button01);
				button_dialogMain_removeALL=(Button) dialogMain.findViewById(R.id.Button02);
				button_dialogMain_Cancel=(Button) dialogMain.findViewById(R.id.Button03);
				
				button_dialogMain_RemSingle.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						// The menu dialog is cancelled before the delete dialog opens; a
						// successful deletion calls performClick on this button, which runs this
						// handler again and rebuilds the dialog with the updated names.
						dialogMain.cancel();
						dialogRemSingle = new Dialog(MapsMe_Display_previous_GPS_Tracking.this);
						dialogRemSingle.setContentView(R.layout.control_display_dialog3);
						dialogRemSingle.setTitle("   click a file to delete?   ");
						dialogRemSingle.setCancelable(true);	
						
						my_listView_FilesToDelete = (ListView) dialogRemSingle.findViewById(R.id.m_control_display_dialog_filelist);
						// The adapter wraps the same list object as the main list, so a " --- "
						// replacement changes the data behind both.
						my_listView_FilesToDelete.setAdapter(new ArrayAdapter<String>(MapsMe_Display_previous_GPS_Tracking.this,
								R.layout.muc_simple_list_item_1, my_arrayListString_FilesInFolder));
			
						final Button BUTTON_dialog3cancel = (Button) dialogRemSingle.findViewById(R.id.Button_dialog3cancel);
						
						BUTTON_dialog3cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								dialogRemSingle.dismiss();

								// After at least one deletion, closing this dialog ends the
								// activity.
								if(FLAG_at_least_oneFile_deleted==true) {
									
									dialogMain.dismiss();
									finish();
								}

							}
						});	
						
						my_listView_FilesToDelete.setAdapter(new ArrayAdapter<String>(MapsMe_Display_previous_GPS_Tracking.this,
								R.layout.muc_simple_list_item_1, my_arrayListString_FilesInFolder));

						my_listView_FilesToDelete.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id)
							{  //position:  z.B.:  0=erster Eintrag,  1=zweiter Eintrag ...

								// Looks up the File by name, because the name list is sorted while
								// the File list keeps directory order; if nothing matches, the
								// index ends at the list size and the click is ignored, which is
								// what happens for a " --- " entry.
								int pos_Index_in_ArrayZeiterFileData=0;
								xx_clickedFileToDelete=my_arrayListString_FilesInFolder.get(position);

								// the name list is sorted, so look up the matching file by name
								for (pos_Index_in_ArrayZeiterFileData=0;pos_Index_in_ArrayZeiterFileData< my_arrayListString_FilesInFolder.size();pos_Index_in_ArrayZeiterFileData++)
								{
									// Names are compared case-insensitively; with two names
									// differing only in case, the first one in directory order is
									// taken.
									if (MyFiles_mit_Typ_File.get(pos_Index_in_ArrayZeiterFileData).getName().equalsIgnoreCase(xx_clickedFileToDelete))
									{
										// gefunden
										break;

									}
								}

								// no file for this entry (e.g. an already deleted " --- " entry)
								if (pos_Index_in_ArrayZeiterFileData >= MyFiles_mit_Typ_File.size()) return;

								File xx_File_to_Delete = MyFiles_mit_Typ_File.get(pos_Index_in_ArrayZeiterFileData);

								// Only a successful delete changes the list: the entry at the
								// clicked position becomes " --- ", so the two lists keep the same
								// size and a second click on it finds no file.
								if (xx_File_to_Delete.delete()) {

									showMessageS(xx_File_to_Delete.getName()+uCONST.DEorEN("deleted") );

									my_arrayListString_FilesInFolder.remove(position);
									my_arrayListString_FilesInFolder.add(position," --- ");

									FLAG_at_least_oneFile_deleted=true;
									dialogRemSingle.cancel();
									button_dialogMain_RemSingle.performClick();
								}

							}});  // ende   OnItemClickListener my_FILES

						dialogRemSingle.show();						
	
					} // ende    onClick
				});
				
				
				button_dialogMain_removeALL.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {						
						dialogMain.cancel();

						dialogRemAll = new Dialog(MapsMe_Display_previous_GPS_Tracking.this);
						dialogRemAll.setContentView(R.layout.control_display_dialog2);
						dialogRemAll.setTitle("delete all files?");
						dialogRemAll.setCancelable(true);

						final Button BUTTON_dialog2yes = (Button) dialogRemAll.findViewById(R.id.Button_dialog2yes);
						BUTTON_dialog2yes.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {								
								// Deletes every file of the active profile in the track folder,
								// shows the result and ends the activity.
								muc_DeleteAllFiles(z_Konstanten.PATH_NAME_PART_SD_CARD+"/zMUC_HRM");								
								dialogRemAll.dismiss();	
								finish();
							}
						});	
						
						final Button BUTTON_dialog2no = (Button) dialogRemAll.findViewById(R.id.Button_dialog2no);
						BUTTON_dialog2no.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogRemAll.dismiss();
							
							}
						});		

						dialogRemAll.show();
					}
				});


				button_dialogMain_Cancel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialogMain.dismiss();
						}
					});


				dialogMain.show();
			}	});

		Button_END = (Button) findViewById(R.id.m_Control_Display_previous_GPS_Data_cancel);
		Button_END.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				xx_clickedFile="";

				// Only a toast that is still on screen is cancelled.
				if(InfoText_Toast != null) 
				{
					if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();}
				}
				finish();
			}
		});
 
		Button_GeoID_Configure = (Button) findViewById(R.id.m_gps_geoid_config);		
		// Start value from a_MainActivity; onResume overwrites it with the stored preference when
		// that is positive.
		if (a_MainActivity.x_GeoId_Height>0)
		{
			Button_GeoID_Configure.setText("GeoID height = "+a_MainActivity.x_GeoId_Height);
		}
	
		Button_GeoID_Configure.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {

				//Open activity

				Intent intent_startHRM_GeoIdConfig_Activity 		= new Intent(mein_Context, MapsMe_GeoId_Conf_Info_Activity.class);

				startActivity( intent_startHRM_GeoIdConfig_Activity );
			}	 
		});
		 

		// Builds the name list from the track folder; this also refreshes MyFiles_mit_Typ_File and
		// MyFiles_mit_FileDatum, which the delete dialogs rely on.
		my_arrayListString_FilesInFolder=muc_GetFiles(z_Konstanten.PATH_NAME_PART_SD_CARD+"/zMUC_HRM");
		Collections.sort(my_arrayListString_FilesInFolder);
		my_listView_Files.setAdapter(new ArrayAdapter<String>(this, R.layout.muc_simple_list_item_1, my_arrayListString_FilesInFolder));


	
		my_listView_Files.setOnItemClickListener(new AdapterView.OnItemClickListener() {    

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //position:  z.B.:  0=erster Eintrag,  1=zweiter Eintrag ...
				// The file is always loaded first, because both modes read the lists this fills;
				// CSV export is checked before multi address.
				xx_clickedFile=my_arrayListString_FilesInFolder.get(position);
				muc_Copy_HRM_GPS_data_from_file_into_Arraylists_xyz(xx_clickedFile);

					if(CB_openstreetmap_csv_Export.isChecked()==true)
				{
						// The export ends the activity itself; the return skips the address
						// branch.
						muc_Generate_and_Send_HRM_with_GPS_csv_File(xx_clickedFile);
						
						finish();
						
						return;
					}
				
					
        				
				if (CB_openstreetmap_multiAddress.isChecked()==true)
				{

					// Any exception in this setup, for example get(0) on a track with no
					// locations, cancels the progress dialog and leaves the activity open.
					try
					{ 

						act_LocationID_in_ArrayList=0;
						x_sizeOfAarray = a_MainActivity.doubleArrayList_Latitude.size();  // ArrayList vorausgesetzt 
						x_Last_LocationOfAarray = x_sizeOfAarray-1;   
						// Integer division; example with 600 locations: step 20, last index 599,
						// progress maximum 600/20+4 = 34; with 100 locations: step 6, maximum
						// 100/6+4 = 20.
						x_STEP_for_ProgressDisplay=x_sizeOfAarray/30 ;  // entspricht ca. 30 progress-steps 
						// Without this floor, fewer than 30 locations would give a step of 0 and
						// the division in setMax would throw.
						if(x_sizeOfAarray<180) x_STEP_for_ProgressDisplay=6;   // festgelegt




						OSM_FetchProgressDialog.setTitle("fetching address data ...");
						OSM_FetchProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						OSM_FetchProgressDialog.setCancelable(true);

						OSM_FetchProgressDialog.setProgress(33);
						OSM_FetchProgressDialog.setMax(x_sizeOfAarray/x_STEP_for_ProgressDisplay+4	);
						OSM_FetchProgressDialog.setMessage( "for location  "+ act_LocationID_in_ArrayList + " (max = "+x_Last_LocationOfAarray + ")"  );  

						// After the first request is sent, the progress is driven by the broadcast
						// receiver, which gets one answer per request.
						OSM_FetchProgressDialog.show(); // anzeigen  und dann --> Broadcast-receiver
						OSM_FetchProgressDialog.incrementProgressBy(1);
						


						// OSM-Query  
						intent_EXTERN_APP_BleHRM_QueryOSM = x_define_Intent_OSM_Query();

						// The first request is marked as "OSM_multi address first"; later requests
						// from the receiver use "OSM_multi address".
						if (intent_EXTERN_APP_BleHRM_QueryOSM	!= null)
						{
							intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Version_of_query_osm_App", "V2.1.1");  

							intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_OSM_SingleOrMulti", "OSM_multi address first");
							intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Lati", a_MainActivity.doubleArrayList_Latitude.get(act_LocationID_in_ArrayList) );
							intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Longi",  a_MainActivity.doubleArrayList_Longitude.get(act_LocationID_in_ArrayList) );  // aus arrayList holen  
							intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Debug_Mode", false);


							startActivity(intent_EXTERN_APP_BleHRM_QueryOSM);

						}
						else
						{
							if (z_comFunctions.m_deutsch_sprachig())
							{
								showMessageS("externe Hilfs-App 'QueryOSM-Server' f\u00fcr Ble-HRM/HRV-App ist nicht installiert!");
							}
							else
							{
								showMessageS("external auxiliary App 'QueryOSM-Server' for Ble-HRM/HRV-App isn't installed!");
							}
							// Without the query app, the activity ends after the message.
							finish();
						}

					}
					catch  (Exception e) { OSM_FetchProgressDialog.cancel(); }


					// Ende OPEN_STREET_MAP

					return; 
				}

				// Neither mode is checked: the loaded data stays in the static lists and the
				// activity ends.
				finish();

			}
		});  // ende   OnItemClickListener my_FILES

		// The receiver listens for the action "OSM_multi address" on the application context; it
		// is unregistered in onDestroy.
		mein_Context.registerReceiver(BroadcastReceiverListenToOSM_Query, new IntentFilter("OSM_multi address"));
	 
	} //  ende onCreate

	// receives the address resolved by the OSM query app and requests the next location
	private BroadcastReceiver BroadcastReceiverListenToOSM_Query = new BroadcastReceiver()
	{
		// Handles one answer from the query app: the special strings stop the chain, and any other
		// string is stored as the address of the current location before the next location is
		// requested.
		@Override
		public void onReceive(Context context, Intent intent)
		{															

			// Broadcasts without the GeoCodeString extra are ignored.
			if (intent.getStringExtra("GeoCodeString") == null)
			{
				return;
			}

			if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR"))
			{
				showMessageS("No Response or Error from server:\n" +
						" OpenStreetMap.org");		

				OSM_FetchProgressDialog.cancel();   // bzw. mit Hand(zurueck-Taste) stoppen
				finish();
				return;	
			}
			else if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("ERROR_Versions-Vergleich"))
			{
				// On a version mismatch, the query app's store listing is opened through the
				// market scheme, and through the web page when no activity handles that scheme.
				showMessageS("ERROR Version check from server app");		

				OSM_FetchProgressDialog.cancel();   // bzw. mit Hand(zurueck-Taste) stoppen

				// open the store page of the query app

				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=muc.ble.hrm.query_osm")));
				}
				catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=muc.ble.hrm.query_osm")));
				}


				finish();
				return;	
			}
			else if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("NO_Internet_connectivity"))
			{			
				// No connection, or the query app was left with back: the progress dialog is
				// closed and the activity ends without a message.
				OSM_FetchProgressDialog.cancel();   // bzw. mit Hand(zurueck-Taste) stoppen

				finish();
				return;	
			}
			else if (intent.getStringExtra("GeoCodeString").equalsIgnoreCase("KEY_BackPressed_was_done"))
			{
				OSM_FetchProgressDialog.cancel();   // bzw. mit Hand(zurueck-Taste) stoppen

				finish();
				return;	
			}
			else   //    intent.getStringExtra("GeoCodeString")!= "ERROR"    &&   !=  "NO_Internet_connectivity" &&   !=  "KEY_BackPressed_was_done"
			{

				// Ignores answers when no track was loaded or the index lies outside the address
				// list, for example after a reload with fewer locations.
				if (stringArrayList_GeoData == null
						|| act_LocationID_in_ArrayList < 0
						|| act_LocationID_in_ArrayList >= stringArrayList_GeoData.size())
				{
					return;
				}

				// Replacing the placeholder at the index keeps the list length equal to the
				// location count; locations skipped by the step keep "".
				stringArrayList_GeoData.	remove(act_LocationID_in_ArrayList);

				stringArrayList_GeoData.	add(act_LocationID_in_ArrayList,intent.getStringExtra("GeoCodeString") );

				// The clamp below makes sure the last index is always requested, so its answer
				// ends the chain here.
				if (act_LocationID_in_ArrayList == x_Last_LocationOfAarray) // absolut letzter Eintrag in ArrayList
				{
					// fertig
					OSM_FetchProgressDialog.cancel();   // bzw. mit Hand(zurueck-Taste) stoppen
					finish();

					return;								
				}
				else // noch Zahlen abzuklappern ...
				{ 
					// naechster Durchlauf
					// erste Positionen einzeln, dann alles in Schritten von x_STEP_for_ProgressDisplay

					if(act_LocationID_in_ArrayList< 2) 
					{
						act_LocationID_in_ArrayList++;   // zuerst 0, dann 1, dann 2, dann   x_STEP_for_ProgressDisplay + 2, ...
					} 

					else 
					{
						act_LocationID_in_ArrayList = act_LocationID_in_ArrayList + x_STEP_for_ProgressDisplay;     // dann x_STEP_for_ProgressDisplay mal weniger OSM-Zugriffe
					}



					// Example with 600 locations and step 20: indices 0, 1, 2, 22, 42, … 582, then
					// 602 is clamped to 599, whose answer finishes the activity.
					if(act_LocationID_in_ArrayList		> x_Last_LocationOfAarray ) 
					{
						act_LocationID_in_ArrayList = x_Last_LocationOfAarray;
					}

					// An exception here ends the chain without sending a further request.
					try {

						// The counter stops at the maximum computed in the click handler, so
						// rounding in the step can never push it past the end.
						if (OSM_FetchProgressDialog.getProgress() < x_sizeOfAarray/x_STEP_for_ProgressDisplay+4)
						{
							OSM_FetchProgressDialog.setMessage ("for location  "+ act_LocationID_in_ArrayList + " (max = "+x_Last_LocationOfAarray + ")" );

							// show() is called on each round because onStop cancels the dialog
							// whenever this activity is stopped, for example while the query app
							// is in front.
							OSM_FetchProgressDialog.show();

							OSM_FetchProgressDialog.incrementProgressBy(1);
						}

						// The launch intent is resolved again on each round by scanning the
						// installed packages.
						intent_EXTERN_APP_BleHRM_QueryOSM = x_define_Intent_OSM_Query();
									if (intent_EXTERN_APP_BleHRM_QueryOSM	!= null)
									{
										intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Version_of_query_osm_App", "V2.1.1");  

										intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_OSM_SingleOrMulti", "OSM_multi address");
										intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Lati", a_MainActivity.doubleArrayList_Latitude.get(act_LocationID_in_ArrayList) );
										intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("Longi",  a_MainActivity.doubleArrayList_Longitude.get(act_LocationID_in_ArrayList) );  // aus arrayList holen  
										intent_EXTERN_APP_BleHRM_QueryOSM.putExtra("key_Debug_Mode", false);


										startActivity(intent_EXTERN_APP_BleHRM_QueryOSM);

									}
									else{  showMessageS("EXTERN APP Ble HRM Query OSM not installed");  }

					}
					catch  (Exception e)
					{	

					}


				}										
			}	// Ende OPEN_STREET_MAPS

		}  // ende onReceive

	}; // ende broadcastReceiver

	/**
	 * Creates the folder if it is missing and returns an empty list when it holds no files or
	 * cannot be read; otherwise it keeps files whose full path contains "GPS_" plus the profile
	 * ID, in the order listFiles returns them.
	 */
	private ArrayList<String> muc_GetFiles(String  DirectoryPath)
	{
		ArrayList<String> MyFiles = new ArrayList<String>();

		// Both side lists are rebuilt on every call, so they always match the returned names.
		MyFiles_mit_FileDatum   = new ArrayList<Long>();
		MyFiles_mit_Typ_File    = new ArrayList<File>();


		File f = new File(DirectoryPath);
		f.mkdirs();
		File[] files = f.listFiles();
		if (files == null || files.length == 0)
			return MyFiles;
		else {
			for (int i=0; i<files.length; i++)
			{
				if (files[i].toString().contains("GPS_"+derzeit_gueltige_Namens_ID)) {
					MyFiles.add(files[i].getName());
					MyFiles_mit_FileDatum.add(files[i].lastModified());
					MyFiles_mit_Typ_File.add(files[i]);
				}
			}
		}

		return MyFiles;
	}


	/**
	 * Applies the same path filter as muc_GetFiles and shows the deleted paths, or "nothing to
	 * delete" when none were deleted.
	 */
	private void muc_DeleteAllFiles(String  DirectoryPath)
	{
		String mucDeleteMessage="";
		File f = new File(DirectoryPath);
		f.mkdirs();
		File[] files = f.listFiles();
		if (files != null)
		for (int i=0; i<files.length; i++) 
		{
			if (files[i].toString().contains("GPS_"+derzeit_gueltige_Namens_ID))
				if (files[i].delete()) 
				{
					mucDeleteMessage += files[i].toString() + " deleted\n\n";
				}
		}

		if (mucDeleteMessage.equalsIgnoreCase("")) {mucDeleteMessage="nothing to delete";}
		showMessageS(mucDeleteMessage);
	}


	/**
	 * When the query app is missing, shows a German or English info toast chosen by
	 * z_comFunctions.m_deutsch_sprachig and opens the app's store listing; then resolves the
	 * launch intent again so callers test the current state.
	 */
	private void check_if_OSM_Query_Server_intalled ()
	{			
		intent_EXTERN_APP_BleHRM_QueryOSM = x_define_Intent_OSM_Query();   // check ob OSM_Query Server-App installiert ist

		if (intent_EXTERN_APP_BleHRM_QueryOSM	== null)
		{
			String str_OSM_not_installed_Msg="\n"+ "OSM-Query Server-App ist nicht installiert!" +
					"\n(OSM = OpenStreetMap)\n" +
					"\nF\u00fcr diese Funktion brauchen Sie eine kleine " +
					"Hilfs-App, um den jeweiligen L\u00e4ngen- und Breitengrad" +
					" in eine Ortsadresse aufzul\u00f6sen." +
					"\nWenn Sie diese Zusatzfunktion nicht" +
					" wollen/brauchen, beenden Sie einfach!";
			
			if (z_comFunctions.m_deutsch_sprachig() == false) 
			{
				str_OSM_not_installed_Msg="\n"+ "OSM-Query Server-App isn't installed!" +
						"\n(OSM = OpenStreetMap)\n" +
						"\nFor this function you need a tiny server app for resolving latitude " +
						"and longitude into a street address." +
						"\nIf you don't want/need this function, " +
						"simply finish!";
			}
			
			ShowInfoText(    str_OSM_not_installed_Msg   );

			ShowInfoText( str_OSM_not_installed_Msg );

			// The market scheme is tried first; the web listing is the fallback when no activity
			// handles it.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=muc.ble.hrm.query_osm")));
			}
			catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=muc.ble.hrm.query_osm")));
			}		
		}

		intent_EXTERN_APP_BleHRM_QueryOSM = x_define_Intent_OSM_Query();   // check ob OSM_Query Server-App installiert ist
	}



	/**
	 * Scans all installed applications for a package name containing "muc.ble.hrm.query_osm"; the
	 * last match wins, and null means no match or no launch intent for the package.
	 */
	private Intent x_define_Intent_OSM_Query ()
	{
		Intent intent_EXTERN_QueryOSM = null;


		final PackageManager pm = getPackageManager();

		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {


			if(packageInfo.packageName.contains("muc.ble.hrm.query_osm")) 
			{
				intent_EXTERN_QueryOSM = pm.getLaunchIntentForPackage(packageInfo.packageName);
			}
		}

		return intent_EXTERN_QueryOSM;
	}




	/*----------------------------------------------------
	---------- Lifecycle events ------------------------
	----------------------------------------------------*/

	@Override
	protected void onStart() {
		super.onStart();
	}

	//beim Starten aber auch nach Event "End Activity"
	@Override
	protected void onResume() { 
		super.onResume();
		// Default -9999 means no stored height; the label changes only for positive values.
		if (muc_prefs.getFloat("GeoId_Height", -9999) > 0)
		{
			Button_GeoID_Configure.setText("GeoID height = "+muc_prefs.getFloat("GeoId_Height", -9999) );
		}
	} 

	/**
	 * Closes the info toast and the progress dialog whenever the activity leaves the screen; the
	 * receiver shows the dialog again on its next round.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();
			InfoText_Toast=null;
			}
		}

		if(OSM_FetchProgressDialog.isShowing()) {
			OSM_FetchProgressDialog.cancel();
		}

	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed already finishes the activity; the clicked file name is reset and
		// any visible toast is cancelled.
		super.onBackPressed();
		xx_clickedFile="";
		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();
			InfoText_Toast=null;
			}
		}

		finish();
	}

	//bei  Event "End" (Back)
	@Override
	protected void onDestroy() {

		// unregisterReceiver throws when the receiver is not registered on that context, so the
		// call is wrapped in a try.
		super.onDestroy();

		try
		{
			mein_Context.unregisterReceiver(BroadcastReceiverListenToOSM_Query);
		}
		catch (Exception e) {
		}

		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();
			InfoText_Toast=null;
			}
		}

	}


	/*----------------------------------------------------
		---------- SHOW TOAST ------------------------------------
		------------------------------------------------------*/

	private void showMessageS(String msg)
	{
		// Short plain toast on the application context.
		Toast.makeText(mein_Context, msg, Toast.LENGTH_SHORT).show();	
	}

	private void showMessageL(String msg)
	{
		Toast.makeText(mein_Context, msg, Toast.LENGTH_LONG).show();	
	}

	private void showMessageWithBild(String msg, int showIcon)
	{
		ShowInfoText (msg,showIcon);
	}

	/**
	 * Centred custom toast with the jogging pictogram and white 12 sp text; a toast from an
	 * earlier call that is still showing is cancelled first so they do not queue up.
	 */
	private void ShowInfoText(String xx_text)
	{
		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();}
		}

		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));

		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		InfoText_Image.setImageResource(R.drawable.pictogram_jogging);

		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay); 
		InfoText_Ansicht.setTextSize(12);
		InfoText_Ansicht.setTextColor(Color.WHITE);
		InfoText_Ansicht.setPadding(10, 10, 10, 10);		
		InfoText_Ansicht.setText(xx_text);

		InfoText_Toast=new Toast(mein_Context);	
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);
		InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
		InfoText_Toast.show();

	}


	/**
	 * Same as the one-argument form, but a nonzero image resource replaces the layout's picture; a
	 * bad resource ID is ignored.
	 */
	private void ShowInfoText(String xx_text, int InternetResultImage)
	{
		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();}
		}

		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));

		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		if (InternetResultImage != 0)
			try {
				InfoText_Image.setImageResource(InternetResultImage);
			}
			catch  (Exception e) {
			}

		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay); 
		InfoText_Ansicht.setTextSize(12);
		InfoText_Ansicht.setTextColor(Color.WHITE);
		InfoText_Ansicht.setPadding(10, 10, 10, 10);		
		InfoText_Ansicht.setText(xx_text);

		InfoText_Toast=new Toast(mein_Context);	
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);
		InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER,0,0);
		InfoText_Toast.show();

	}



	/**
	 * Variant shown at the top, 90 px down; a nonzero ARGB argument replaces the white text
	 * colour.
	 */
	private void ShowInfoText(String xx_text, int InternetResultImage, boolean flag_show_Text_in_Red, int key_FarbeHintergr_ARGB )
	{
		if(InfoText_Toast != null) 
		{
			if (InfoText_Toast.getView().isShown()) { InfoText_Toast.cancel();
			InfoText_Toast=null;
			}
		}

		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));

		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		if (InternetResultImage != 0)
			try {
				InfoText_Image.setImageResource(InternetResultImage);
			}
			catch  (Exception e) {

			}


		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay); 
		InfoText_Ansicht.setTextSize(12);
		InfoText_Ansicht.setTextColor(Color.WHITE);
		if (key_FarbeHintergr_ARGB != 0)
			try {
				InfoText_Ansicht.setTextColor(key_FarbeHintergr_ARGB);
			}
			catch  (Exception e) {

			}


		InfoText_Ansicht.setPadding(10, 10, 10, 10);		

		InfoText_Ansicht.setText(xx_text);

		InfoText_Toast=new Toast(mein_Context);	
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);

		InfoText_Toast.setGravity(Gravity.TOP,0,90);    //top

		InfoText_Toast.show();


	} // ende ShowInfoText void


	
	/**
	 * Reads the tapped file's payload through z_comFunctions, parses it into the seven lists,
	 * trims them to complete records, copies them to a_MainActivity and creates one empty address
	 * slot per location.
	 */
	private void muc_Copy_HRM_GPS_data_from_file_into_Arraylists_xyz(String xx_clickedFileToLoad)      
	{
		String x_Payload = "";
		
		try { 
				// An exception while reading leaves the payload empty; the parser below then
				// throws on its first substring, breaks at once, and every list ends up empty.
				x_Payload = z_comFunctions.m_entschlüssle_File_PAYLOAD_GPS(xx_clickedFileToLoad);
				if (x_Payload.equalsIgnoreCase(""))
				{
					showMessageS("no GPS-Payload data stored");
				}
				else
				{
				
					z_comFunctions.m_entschlüssle_File_HEADER_GPS(xx_clickedFileToLoad);
				}
			}
			catch (Exception e) { //wohl nicht existent ...
		}
			
			arrayList_Latitude	 = new ArrayList<Double>(); 
			arrayList_Longitude  = new ArrayList<Double>();
			arrayList_Elevation  = new ArrayList<Integer>();
			arrayList_GPS_time_minutes = new ArrayList<Integer>()  ;
			arrayList_GPS_km   = new ArrayList<Integer>()   ;
			arrayList_GPS_km_pro_h  = new ArrayList<Integer>();
			arrayList_BPM  = new ArrayList<Integer>();
			
			
			int endIndex;
			int startIndex    = 0;

			String strLat     = "";
			String strLon     = "";
			String strAlt     = "";
			String strSec     = "";
			String strDist    = "";
			String strSpeed    = "";
			String strBPM     = "";

			// each record: lat lon alt time dist speed BPM, separated by blanks; "PayloadEnd" ends the data
			while (true)
			{
				try {
					// Each field must be followed by a blank, the BPM field included; a missing
					// blank makes indexOf return -1, substring throws, and reading stops.
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strLat=x_Payload.substring(startIndex,endIndex);
					arrayList_Latitude.add(			Double.parseDouble( strLat));   

					startIndex = endIndex + 1;  // 1 Blank +1 hinterher
					
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strLon=x_Payload.substring(startIndex,endIndex);
					arrayList_Longitude.add(			Double.parseDouble( strLon));
					
					startIndex = endIndex + 1;  // 1 Blank +1 hinterher
					
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strAlt=x_Payload.substring(startIndex,endIndex);
					arrayList_Elevation.add(  			Integer.parseInt( strAlt) );
					
					startIndex = endIndex + 1;  // 1 Blank +1 hinterher
					
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strSec=x_Payload.substring(startIndex,endIndex);
					arrayList_GPS_time_minutes.add(Integer.parseInt( strSec))   ;
					
					startIndex = endIndex + 1;  // 1 Blank +1 hinterher
					
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strDist=x_Payload.substring(startIndex,endIndex);
					arrayList_GPS_km.add(   			Integer.parseInt( strDist));
					
					startIndex = endIndex + 1;  // 1 Blank +1 hinterher
					
					endIndex   = x_Payload.indexOf(" ",startIndex);
					strSpeed=x_Payload.substring(startIndex,endIndex);
					arrayList_GPS_km_pro_h.add(       Integer.parseInt( strSpeed));
					
					startIndex = endIndex + 1;  // 1 Blank +1 hinterher

					endIndex   = x_Payload.indexOf(" ",startIndex);
					strBPM=x_Payload.substring(startIndex,endIndex);
					arrayList_BPM.add(  			     Integer.parseInt( strBPM));

					startIndex = endIndex + 1;  // 1 Blank +1 hinterher

					// After a record, the next 10 characters are compared with "PayloadEnd"; fewer
					// than 10 remaining characters or a bad number also ends the loop through the
					// catch.
					if (x_Payload.substring(startIndex, startIndex + 10).equalsIgnoreCase("PayloadEnd")) break;   // DateiEnde
				}
				catch (Exception e) {
					break;
				}
				
			}  // ende while				

			// A truncated last record leaves values in the first lists only: every list keeps the
			// complete records alone, so the map, the address query and the CSV export read lists
			// of one length.
			int x_complete_Records=Math.min(arrayList_Latitude.size(), Math.min(arrayList_Longitude.size(), Math.min(arrayList_Elevation.size(), Math.min(arrayList_GPS_time_minutes.size(), Math.min(arrayList_GPS_km.size(), arrayList_GPS_km_pro_h.size())))));
			// An empty BPM list is not counted, so tracks without BPM values keep their locations
			// and the CSV export fills in zeros.
			if (!arrayList_BPM.isEmpty()) x_complete_Records=Math.min(x_complete_Records, arrayList_BPM.size());
			// Example: 3 complete records and a 4th cut after its longitude give latitude and
			// longitude 4 entries and the rest 3, so both lose their last entry.
			for (List<?> liste : new List<?>[] {arrayList_Latitude, arrayList_Longitude, arrayList_Elevation, arrayList_GPS_time_minutes, arrayList_GPS_km, arrayList_GPS_km_pro_h, arrayList_BPM})
				while (liste.size() > x_complete_Records) liste.remove(liste.size() - 1);

			// clone gives shallow copies, so changing these lists later, such as the CSV zero-fill
			// of BPM, does not change the shared lists.
			a_MainActivity.doubleArrayList_Latitude	 = (ArrayList) arrayList_Latitude.clone() ; 
			a_MainActivity.doubleArrayList_Longitude  = (ArrayList) arrayList_Longitude.clone();
			a_MainActivity.integerArrayList_Elevation  = (ArrayList) arrayList_Elevation.clone() ;
			a_MainActivity.integerArrayList_GPS_time_minutes = (ArrayList) arrayList_GPS_time_minutes.clone() ;
			a_MainActivity.integerArrayList_GPS_km   = (ArrayList) arrayList_GPS_km.clone() ;
			a_MainActivity.integerArrayList_GPS_km_pro_h  = (ArrayList) arrayList_GPS_km_pro_h.clone() ;
			a_MainActivity.integerArrayList_BPM  = (ArrayList) arrayList_BPM.clone()  ;  
			
						
			// Pre-filled with "" so the receiver can replace an entry by index; it is rebuilt on
			// every load.
			stringArrayList_GeoData = new ArrayList<String>();
			
			for (int xx = 0; xx<a_MainActivity.doubleArrayList_Latitude.size();xx++)
			{
				stringArrayList_GeoData.add("");
			}

	} // ende   muc_Copy_HRM_GPS_data_from_file_into_Arraylists_xyz
					 
	
	
	/**
	 * Writes the loaded track as a CSV file in the base folder, offers it for e-mail and ends the
	 * activity; it must run after the payload parser, because it reads the instance lists.
	 */
	private void muc_Generate_and_Send_HRM_with_GPS_csv_File(String xx_clickedFileToLoad)      
	{
		// The list is hidden so no further tap can start while the e-mail chooser opens.
		my_listView_Files.setVisibility(View.INVISIBLE);
		
		String msgCSV = "";
		
		// Earlier exports in the base folder whose whole name matches "GPS_.*\.csv" are deleted
		// first.
		File f = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
		f.mkdirs();
		File[] files = f.listFiles();

		if (files != null)
		for (int i=0; i<files.length; i++ )
		{
			if (files[i].getName().matches("GPS_.*\\.csv"))
				files[i].delete();
		}
		
		// data into CSV:
		
		
		String profileText = "";
		// The default nickname "your nickname" is replaced by the sport name of the profile ID; an
		// ID outside 0 to 2 leaves the profile text empty.
		if (profil_Zeile[9].equalsIgnoreCase("your nickname") )
		{
			switch( derzeit_gueltige_Namens_ID) 
			{					
			case 0:
				profileText = "jogging";  
				break;
			case 1:
				profileText = "biking";
				break;
			case 2:
				profileText = "mountain biking";
				break;				
			default:
				break;
			}		

		}
		else
		{
			profileText = profil_Zeile[9];
		}
		msgCSV          = "Profile: "+profileText+",\n";
		msgCSV         += a_MainActivity.doubleArrayList_Latitude.size()+" data records stored,\n";
		// Date, time and duration are cut from fixed offsets of the file name, so the name must be
		// at least 21 characters long or substring throws.
		msgCSV         += "date: "+xx_clickedFileToLoad.substring(6,11) + ",\n";
		msgCSV         += "at " + xx_clickedFileToLoad.substring(12,14) + ":" + xx_clickedFileToLoad.substring(15,17) + ":" + xx_clickedFileToLoad.substring(18,20) + ",\n";
		msgCSV         += "duration: "+xx_clickedFileToLoad.substring(21)+",\n";    
		msgCSV         += "csv separator: sep=comma,\n\n";
		// The leading comma leaves the first column empty, matching the leading comma of each data
		// row.
		msgCSV         +=",distance[m],time[min],BPM,speed[km/h],altitude[m],latitude,longitude,\n";
		
		
		int mucStoppGrenzeIndex=arrayList_Latitude.size();
		
		// A track without BPM values gets a 0 per location, so each row can read
		// arrayList_BPM.get(i).
		if( arrayList_BPM.isEmpty() )
		{
			for (int i=0; i< mucStoppGrenzeIndex; i++ )
			{
				arrayList_BPM.add(i,0);
			}
		}
		
		for (int i=0; i< mucStoppGrenzeIndex; i++ )
		{ 
			// Example row for 3400 m at 12 min, 142 BPM, 17 km/h and 520 m:
			// ",3400,12,142,17,520,<lat>,<lon>,".
			msgCSV        +=","+String.valueOf(arrayList_GPS_km.get(i))+","+String.valueOf(arrayList_GPS_time_minutes.get(i))  +","+String.valueOf(arrayList_BPM.get(i)) + ","+String.valueOf(arrayList_GPS_km_pro_h.get(i))+"," + String.valueOf(arrayList_Elevation.get(i)) + ","+String.valueOf(arrayList_Latitude.get(i)) +","+String.valueOf(arrayList_Longitude.get(i)   )+",\n";
		}

		
		
		
		// The export keeps the tapped file's name with ".csv" appended; if that name starts with
		// "GPS_", the cleanup step of a later export deletes it.
		File newFile  = new File(z_Konstanten.PATH_NAME_PART_SD_CARD+"/"+xx_clickedFileToLoad+".csv");

		if (newFile.exists()) 
		{ try {
			newFile.delete();
		} catch (Exception e) {
		}
		}

		try {
			newFile.createNewFile();
		} catch (Exception e) {
		}			

		try {
			// false makes FileWriter overwrite; write errors are swallowed, and the e-mail is
			// still offered.
			BufferedWriter buf = new BufferedWriter(new FileWriter(newFile, false)); // false = direkt Überschreiben / Neuschreiben
			try { buf.append(msgCSV); } finally { buf.close(); }
		} catch (Exception e) { }
		
		
		
		
		sendEmail_with_HRM_GPS_CSV_file(newFile);
		finish();
		
		
	} // ende   muc_Generate_and_Send_HRM_with_GPS_csv_File
	
	/**
	 * The recipient comes from a_MainActivity.key_entry_EditText_eMailAddressCSVexport; the
	 * subject shows 26 characters of the path starting at "GPS_", so the path must contain "GPS_"
	 * followed by at least 22 more characters or substring throws.
	 */
	private void sendEmail_with_HRM_GPS_CSV_file(File xx_AttachementFileCSV) {

		String[] emailRecipient = {a_MainActivity.key_entry_EditText_eMailAddressCSVexport};

		String csvNameText = xx_AttachementFileCSV.toString();

		int pos     = csvNameText.indexOf("GPS_",0)   ;
		String subString = csvNameText.substring(pos,pos+26);  //ab  GPS_  bis echter Filename

		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND, Uri.parse("mailto:"));
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,  emailRecipient);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "HRM-Recorder sending csv-file of HRM-GPS-Measurement:\n" + subString);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "e.g. for import into excel-file\nwith comma separated values");

		//this line added to send attachment                
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());   // file:// als Anhang erlauben (wie b_Control_Display_previous_BPM_Data)
		emailIntent.putExtra (android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+xx_AttachementFileCSV));

		// The chooser lets the user pick a mail app; if none can handle the intent, a long toast
		// tells the user.
		try {
			startActivity(Intent.createChooser(emailIntent, "Choose an email client from..."));
		} catch (android.content.ActivityNotFoundException ex) {
			showMessageL("No email client installed.");
		}		
	}


	
}   // Ende Hauptprogramm

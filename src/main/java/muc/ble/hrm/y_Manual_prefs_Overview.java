/*
 * Builds a user manual screen from the preference XML resource manual_prefs_overview. onCreate
 * applies the theme, picks German or English action bar text and loads the preference hierarchy.
 * It then overwrites the titles and summaries of fixed keys with texts fetched through
 * uCONST.DEorEN or chosen by the DEUTSCH flag. The fields x_key and x_pref are reused for each
 * entry in turn.
 */
package muc.ble.hrm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class y_Manual_prefs_Overview extends PreferenceActivity
{

	/**
	 * Public and static; it is assigned the default SharedPreferences on every onCreate and stays
	 * null until the first one runs.
	 */
	public static SharedPreferences		muc_prefs;

	/**
	 * Scratch fields: each section sets x_key, then looks up x_pref for that key before editing
	 * it.
	 */
	private Preference x_pref;
	private String x_key;
	private String pref_inaccurate_String;
	/**
	 * Set once in onCreate from z_comFunctions.m_deutsch_sprachig(); it selects the hard-coded
	 * German or English text wherever DEorEN is not used.
	 */
	private boolean DEUTSCH;


/* *******************************************************************************
 * onCreate
 * *******************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// ###################################################### Theme #####
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		// The theme is set before super.onCreate so that it is in effect when the activity's views
		// are created.
		super.onCreate(savedInstanceState);
		// ################################################ ActionBar #####
		if (z_comFunctions.m_deutsch_sprachig())
		{
			DEUTSCH = true; 
			this.getActionBar().setTitle("Bedienungsanleitung"); 
			this.getActionBar().setSubtitle(" ⇒klick auf entsprechenden Parameter");
		}
		else 
		{
			DEUTSCH = false; 
			this.getActionBar().setTitle("User manual"); 
			this.getActionBar().setSubtitle(" ⇒touch appropriate parameter");			
		}

		// ########################################## Voreinstellungen #####
		if (uCONST.apiVersion >= 23)
		{
			// On API level 23 and higher a different text key is used for the inaccurate-BLE line,
			// which is later inserted into the System Parameter summary.
			pref_inaccurate_String = uCONST.DEorEN("allow_inaccurate_BLE_Android_6_0");
		}
		else
		{
			pref_inaccurate_String = uCONST.DEorEN("allow_inaccurate_BLE");
		}
		
		// With readAgain false, the XML defaults are written only if default values have not been
		// applied before, so existing user values are kept.
		PreferenceManager.setDefaultValues(this, R.xml.manual_prefs_overview, false);

		muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// The hierarchy must be loaded before the findPreference calls below, or they find
		// nothing.
		addPreferencesFromResource(R.xml.manual_prefs_overview);

		setContentView(R.layout.manual_prefs);

		// ###################################################### Menue: settings #####
		x_key = "keyManual_Overview";
		// Each key used here must exist in manual_prefs_overview; otherwise findPreference returns
		// null and the setTitle call fails.
		x_pref = findPreference(x_key);
		x_pref.setTitle("Menue: settings");

		// ###################################################### Settings - User Parameter #####
		x_key = "keyManual_Overview_Settings_A";
		x_pref = findPreference(x_key);
		x_pref.setTitle("⇒User Parameter");
		// Six DEorEN texts, each prefixed by an arrow and separated by newlines, so each parameter
		// appears on its own summary line.
		x_pref.setSummary(	"→"+uCONST.DEorEN("name_of_profile_picture")+"\n"+
							"→"+uCONST.DEorEN("language_of_text_output")+"\n"+
							"→"+uCONST.DEorEN("color_of_layout_visible_profiles")+"\n"+
							"→"+uCONST.DEorEN("calorie_measurement")+"\n"+
							"→"+uCONST.DEorEN("eMail_address_for_CSV_RR_export")+"\n"+
							"→"+uCONST.DEorEN("set_reset_counter_of_operation_time"));

		// ###################################################### Settings - Notification #####
		x_key = "keyManual_Overview_Settings_B";
		x_pref = findPreference(x_key);
		x_pref.setTitle("⇒"+uCONST.DEorEN("Tones_Voice_Notification"));
		x_pref.setSummary(	"→"+uCONST.DEorEN("heartRate_tone_alertTones_min_max_bpm_tone")+"\n"+
						 	"→"+uCONST.DEorEN("heartRate_thresholds_min_max")+"\n"+
						 	"→"+uCONST.DEorEN("voice_output_of_heartRate_GPS_data")+"\n"+
						 	"→"+uCONST.DEorEN("system_notification_heartRate_calories"));

		// ###################################################### Settings - System Parameter #####
		x_key = "keyManual_Overview_Settings_C";
		x_pref = findPreference(x_key);
		x_pref.setTitle("⇒System Parameter");
		// Two lines join a pair of DEorEN texts into one, and pref_inaccurate_String supplies the
		// API-dependent line.
		x_pref.setSummary(	"→"+uCONST.DEorEN("keep_Screen_always_ON")+uCONST.DEorEN("in_monitoring_session")+"\n"+
							"→"+uCONST.DEorEN("deactivate_HRV")+"\n"+
							"→"+uCONST.DEorEN("record_BPMs_into_file")+"\n"+
							"→"+uCONST.DEorEN("activate_back_Button")+uCONST.DEorEN("to_exit_BPM_monitoring")+"\n"+
							"→"+uCONST.DEorEN("Bluetooth_GPS_active_after_exit")+"\n"+
							"→"+pref_inaccurate_String+"\n"+
							"→"+uCONST.DEorEN("auto_adjust_MinMax_coordinates"));

		// ###################################################### Kalorien #####
		x_key = "keyManual_Overview_Kalorien";
		x_pref = findPreference(x_key);
		x_pref.setTitle("⇒"+ uCONST.DEorEN("Kalorien"));

		// The calorie and Information summaries are written out per language instead of going
		// through DEorEN.
		if (DEUTSCH)
		{
			x_pref.setSummary("→Name/Alter/Gewicht/Größe/Fitness-Level für BMI, BMR, ACB = Kalorienverbrauch" );
		}
		else
		{
			x_pref.setSummary("→Name/Age/Weight/Height/Fitness-Level for BMI, BMR, ACB = burned calories" );
		}

		// ###################################################### Information #####
		x_key = "keyManual_Overview_Information";
		x_pref = findPreference(x_key);
		x_pref.setTitle("⇒"+ uCONST.DEorEN("InformationTitle"));
		
		if (DEUTSCH)
		{
			x_pref.setSummary("→über HRM, Update, QR-code, OSM-Server"+"\n"+
								"→Autor&Entwicklung, sende Kommentar");
		}
		else
		{
			x_pref.setSummary("→about HRM, Update, QR-code, OSM-Server"+"\n"+
								"→Author&Development, send comment");
		}

		// ###################################################### GPS Tracking #####
		x_key = "keyManual_Intent_MapsMe";
		x_pref = findPreference(x_key);
		if (DEUTSCH)
		{
			x_pref.setTitle("⇒GPS: Tracking/kalibriere Höhe ü.NN");
		}
		else
		{
			x_pref.setTitle("⇒GPS: Tracking/Calibrate Elevation");
		}
		// This summary is the same English text in both languages.
		x_pref.setSummary("→Show/Record/Export/Configure tracking data, ...");
	} // onCreate


/* *******************************************************************************
 * Alert * Message
 * *******************************************************************************/
	private void showMessage(String Message)
	{
		// Shows the text as a short toast using this activity as context.
		Toast.makeText(this, Message, Toast.LENGTH_SHORT).show();
	}

} // y_Manual_prefs_Overview

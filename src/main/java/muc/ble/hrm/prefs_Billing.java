/*
 * Shows and records the purchasable feature list in one of two modes, chosen by whether the
 * starting Intent carries an "Item_SKU" extra. With the extra, onCreate maps the SKU to a feature
 * key, stores that key as true in the default SharedPreferences and finishes without showing
 * anything. Without it, onCreate loads the profile's preference XML, writes localized titles,
 * summaries and icons onto the feature entries, locks entries already owned, disables entries
 * whose prerequisite is missing, and removes the profile's ordinary settings. The listener
 * registered in onStart and removed in onStop catches a feature switched on, resets it to false,
 * and hands its SKU, title and summary to z_Billing_activity.
 */
package muc.ble.hrm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.Toast;


/**
 * PreferenceActivity that is also its own SharedPreferences listener; onSharedPreferenceChanged
 * only does work in the list mode.
 */
@SuppressWarnings("deprecation")
public class prefs_Billing extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	private Context mein_Context;
	private SharedPreferences muc_prefs;
	/**
	 * Editor created in onCreate and reused by the listener; each write is followed by commit(),
	 * so every change is saved synchronously.
	 */
	private android.content.SharedPreferences.Editor muc_prefs_editor;
	private Preference x_pref;
	/**
	 * Index of the active profile, copied from a_MainActivity; it picks the XML resource and
	 * indexes every per-profile key array in uCONST_PREFS.
	 */
	private int profileNo;
	/**
	 * Stays false and is passed to setSelectable and setEnabled, so each such call switches the
	 * entry off.
	 */
	private boolean x_set_to_false = false;

	/**
	 * Only tmp_ITEM_SKU starts as ""; the other two strings start null until onCreate assigns
	 * them.
	 */
	private String x_key,x_transfered_Item_SKU,tmp_ITEM_SKU = "";
	/**
	 * True when this instance was started with an Item_SKU; onSharedPreferenceChanged then ignores
	 * every change.
	 */
	private boolean kommt_von_Billing_activity= false;

	/**
	 * The theme must be applied before super.onCreate and setContentView so the views are built
	 * with it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Apply the current selected theme into this class
		muc_setTheme();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.prefs_billing);

		// Only profiles 0, 1 and 2 load a preference XML; setDefaultValues writes XML defaults
		// just for keys that have no stored value yet.
		profileNo = a_MainActivity.derzeit_gueltige_Namens_ID;
		switch (profileNo) {
		case 0:
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true);
			addPreferencesFromResource(R.xml.prefs_settings_0);	
			break;
		case 1:
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true);
			addPreferencesFromResource(R.xml.prefs_settings_1);	
			break;
		case 2:
			PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true);
			addPreferencesFromResource(R.xml.prefs_settings_2);	
			break;

		default:
			break;
		}	

		muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
		muc_prefs_editor = muc_prefs.edit();

		mein_Context = this.getApplicationContext();
		// A non-null "Item_SKU" extra selects the recording mode; a missing extra builds the list.
		x_transfered_Item_SKU = this.getIntent().getStringExtra("Item_SKU");

		if(x_transfered_Item_SKU != null) {
			// With the flag set, the listener skips the commit below even if this instance is
			// registered.
			kommt_von_Billing_activity = true;
			PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);

			// Feature0, key_Bill_Feature_0 ist immer dabei, weil es ohne es gar nicht erst losgeht.
			x_key = "key_Bill_Feature_0";
			// SKUs are compared ignoring case; a SKU matching none of these checks, including the
			// feature 0 SKU, leaves the key at key_Bill_Feature_0.
			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_1a.bpm.store_display_unlimited") ) {
				x_key = "key_Bill_Feature_1a";
			}

			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_1b.bpm.csv_export_unlimited") ) {
				x_key = "key_Bill_Feature_1b";
			}

			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_2a.hrv.store_display_unlimited") ) {
				x_key = "key_Bill_Feature_2a";
			}

			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_2b.hrv.rr_export_unlimited") ) {
				x_key = "key_Bill_Feature_2b";
			}

			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_5.system_notification_unlimited") ) {
				x_key = "key_Bill_Feature_5";
			}

			if ( x_transfered_Item_SKU.equalsIgnoreCase("hrm.feature_6.calorie_processing_unlimited") ) {
				x_key = "key_Bill_Feature_6";
			}

			// ***********************************************
			if(muc_prefs.getBoolean("key_FreeOfCharge", false)) {
				// The feature title is read from the loaded XML entry, so the toast names the
				// feature in the same wording as the list.
				String x_string = this.findPreference(x_key).getTitle().toString();

				if(z_comFunctions.m_deutsch_sprachig())
					showMessage("gekauft: "+x_string);
				else
					showMessage("bought: "+x_string);
			}
			// ***********************************************

			x_pref = findPreference(x_key);
			muc_prefs_editor = muc_prefs.edit();
			// commit() finishes the write before finish() below, so the feature is stored as owned
			// when the activity closes.
			muc_prefs_editor.putBoolean(x_key, true).commit();
			x_pref.setSelectable(false);

			// The recording mode closes right away; the list is never shown in this path.
			this.finish();
		} else // ohne Item_SKU: Liste der kaufbaren Funktionen aufbauen
		{
			kommt_von_Billing_activity = false;

			// Each block below reuses x_key and x_pref: it looks up one entry, sets its text by
			// language, then its icon.
			x_key = "key_Billing_All";
			// ***********************************************"Get all"
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) 
				x_pref.setTitle("Aktiviere / erwerbe zusätzliche Funktionen");
			else
				x_pref.setTitle("Activate / purchase additional features");
			// ***********************************************
			x_key = "key_FreeOfCharge";
			// ***********************************************"Free of charge"
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Basis Funktionen, kostenlos:");
				x_pref.setSummary("zeitlich begrenzt auf "+a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD/60+"min."
						+" In diesem Zeitfenster laufen alle Funktionen wie gewohnt."
						+" Für eine zeitlich unbegrenzte Nutzung, schalten Sie bitte, je nach Bedarf die nachfolgend aufgeführten Funktionen einzeln frei.");
			}
			else {
				x_pref.setTitle("⇒Basic features, free of charge:");
				x_pref.setSummary("Limited duration of "+a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD/60+"min."
						+" In this time frame all functions are working as usual."
						+" For unlimited usage please activate following functions separately depending on your requirements.");
			}
			// The free tier entry is always marked true and locked, so it shows as active and
			// cannot be tapped.
			x_pref.setIcon(R.drawable.ic_free_of_charge);
			muc_prefs_editor.putBoolean(x_key, true).commit();
			x_pref.setSelectable(false);

			// hrm.feature_0.bpm.threshold_unlimited
			x_key = "key_Bill_Feature_0";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 0: Anzeige BPMs:");
				x_pref.setSummary("Anzahl BPMs unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 0: Monitoring BPMs:");
				x_pref.setSummary("number of BPMs unlimited");
			}
			x_pref.setIcon(R.drawable.heart_icon_32_32);
			// An owned feature is made unselectable, so a tap on it no longer changes its value or
			// reaches onSharedPreferenceChanged.
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_1a.bpm.store_display_unlimited
			x_key = "key_Bill_Feature_1a";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 1a: HRM:");
				x_pref.setSummary("Speichern/Anzeige unterstützt, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 1a: HRM:");				
				x_pref.setSummary("Save/Display supported, unlimited");
			}
			x_pref.setIcon(R.drawable.curves_on_blau_32_32);
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_1b.bpm.csv_export_unlimited
			x_key = "key_Bill_Feature_1b";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 1b: HRM(CSV - Datei)");
				x_pref.setSummary("Export unterstützt, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 1b: HRM(CSV - File)");				
				x_pref.setSummary("Export supported, unlimited");
			}
			x_pref.setIcon(R.drawable.save_to_file_32_32);
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_2a.hrv.store_display_unlimited
			x_key = "key_Bill_Feature_2a";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 2a: HRV:");
				x_pref.setSummary("Speichern/Anzeige unterstützt, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 2a: HRV:");				
				x_pref.setSummary("Save/Display supported, unlimited");
			}
			x_pref.setIcon(R.drawable.hide_sent_flags);
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_2b.hrv.rr_export_unlimited
			x_key = "key_Bill_Feature_2b";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 2b: HRV(RR - Datei)");
				x_pref.setSummary("Export unterstützt, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 2b: HRV(RR - File)");
				x_pref.setSummary("Export supported, unlimited");
			}
			x_pref.setIcon(R.drawable.save_to_file_32_32);
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_5.system_notification_unlimited
			x_key = "key_Bill_Feature_5";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 5: Benachrichtigung");
				x_pref.setSummary("BPM-Ansage, BPM/Kalorien(falls aktiviert) am oberen Bildschirmrand, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 5: Notification");				
				x_pref.setSummary("Speech for BPM/ Notification BPM and Cal(if activated), unlimited");
			}
			x_pref.setIcon(R.drawable.system_noti);	
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			// hrm.feature_6.calorie_processing_unlimited
			x_key = "key_Bill_Feature_6";
			// ***********************************************
			x_pref = findPreference(x_key);
			if(z_comFunctions.m_deutsch_sprachig()) {
				x_pref.setTitle("⇒Funktion 6: Kalorienverbrauch");
				x_pref.setSummary("Speichern/Anzeige unterstützt, unbegrenzt");
			}
			else {
				x_pref.setTitle("⇒Feature 6: Calorie calculator");				
				x_pref.setSummary("Save/Display supported, unlimited");
			}
			x_pref.setIcon(R.drawable.calories_calc);
			if(muc_prefs.getBoolean(x_key, false)) {
				x_pref.setSelectable(x_set_to_false);
			}
			// ***********************************************

			if(muc_prefs.getBoolean("key_Bill_Feature_0", false)) {
			} else // key_Bill_Feature_0 not set
			{
				x_pref = findPreference("key_Bill_Feature_1a");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);

				x_pref = findPreference("key_Bill_Feature_1b");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);

				x_pref = findPreference("key_Bill_Feature_2a");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);

				x_pref = findPreference("key_Bill_Feature_2b");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);

				x_pref = findPreference("key_Bill_Feature_5");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);

				x_pref = findPreference("key_Bill_Feature_6");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);
			}

			// Feature 1b needs 1a, and below 2b needs 2a; for example owning 0 and 1a but not 2a
			// leaves 1a, 1b, 2a, 5 and 6 usable and 2b disabled.
			if(muc_prefs.getBoolean("key_Bill_Feature_1a", false)) {
			} else // key_Bill_Feature_1a not set
			{
				x_pref = findPreference("key_Bill_Feature_1b");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);
			}

			if(muc_prefs.getBoolean("key_Bill_Feature_2a", false)) {
			} else // key_Bill_Feature_2a not set
			{
				x_pref = findPreference("key_Bill_Feature_2b");
				x_pref.setEnabled(x_set_to_false);
				x_pref.setSelectable(x_set_to_false);
			}

			// Remove all other settings from the user profile category
			PreferenceCategory category = (PreferenceCategory)findPreference(uCONST_PREFS.key_Category_UserProfile[profileNo]);
			x_key = "key_SetTotalOperationTime";
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = "key_Username";
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = "key_LayoutColor";
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Intent_UserPhoto;
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = "key_activeProfiles";
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_PreferenceScreen_MinMaxBPM;
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			// Keys indexed by profileNo are stored separately for each profile; the unindexed keys
			// in this list are shared by all profiles.
			x_key = uCONST_PREFS.key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file[profileNo];
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			x_key = uCONST_PREFS.key_Custom_NumberPicker_SpeechOutputBPM_time_interval[profileNo];
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			x_key = uCONST_PREFS.key_Custom_NumberPicker_SystemNoti_interval[profileNo];
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			x_key = uCONST_PREFS.key_EditText_eMailAddressCSVexport[profileNo];
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_List_Userlanguage[profileNo];
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_activate_system_back_button_to_exit_the_session[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_AlertTone[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_AlertToneMax[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_AlertToneMin[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_allow_dirty_BLE_interface[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_auto_adjust_MinMax[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Screenshot_On_Off;			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_BPMcurveAutoDrawing[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_BPMcurveHideRR_stuff[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_HeatRateTone[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_keep_Bluetooth_active_after_end_of_app[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_keep_GPS_active_after_end_of_app[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_keep_Screen_always_ON[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			x_key = uCONST_PREFS.key_Switch_process_calories[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_record_BPMs_into_file[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_send_system_noti[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_SpeechOutputBPM[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Switch_SpeechOutputName[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);
			
			x_key = uCONST_PREFS.key_Billing_BPM_allowed_Threshold;			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Encryption_On_Off;			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);

			x_key = uCONST_PREFS.key_Category_UserProfile[profileNo];			
			x_pref = findPreference(x_key);
			category.removePreference(x_pref);		

		}

	} // onCreate

	// ==============================================================================================
	// ==============================================================================================
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		// Unregistering first means the commit below, which writes the same key back to false,
		// does not trigger this method again.
		if (kommt_von_Billing_activity == false) {
			PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);

			x_pref = findPreference(key);

			// Only a switch to true starts a purchase; a switch to false does nothing more.
			if(prefs.getBoolean(key, false)) {
				// SKUs anpassen ...
				if (key.equalsIgnoreCase("key_Bill_Feature_0")) {
					tmp_ITEM_SKU = "hrm.feature_0.bpm.threshold_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_1a")) {
					tmp_ITEM_SKU = "hrm.feature_1a.bpm.store_display_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_1b")) {
					tmp_ITEM_SKU = "hrm.feature_1b.bpm.csv_export_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_2a")) {
					tmp_ITEM_SKU = "hrm.feature_2a.hrv.store_display_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_2b")) {
					tmp_ITEM_SKU = "hrm.feature_2b.hrv.rr_export_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_5")) {
					tmp_ITEM_SKU = "hrm.feature_5.system_notification_unlimited";
				}

				if (key.equalsIgnoreCase("key_Bill_Feature_6")) {
					tmp_ITEM_SKU = "hrm.feature_6.calorie_processing_unlimited";
				}
				// The entry is reset so nothing is marked owned yet; in this file ownership is
				// only written true by the Item_SKU path of onCreate.
				muc_prefs_editor.putBoolean(key, false).commit();

				// Title and summary come from the entry as set in onCreate, so the purchase screen
				// shows the same localized text.
				Intent intent = new Intent(mein_Context, z_Billing_activity.class);

				intent.putExtra("BillingFeatureITEM_SKU", tmp_ITEM_SKU);
				intent.putExtra("BillingFeatureTitle", x_pref.getTitle().toString());
				intent.putExtra("BillingFeatureSummary", x_pref.getSummary().toString());

				startActivity(intent);
				// The list closes after handing over, so it is rebuilt fresh when opened again.
				this.finish();
			}
		}
	}

	/**
	 * Registration is paired with removal in onStop, so changes are only handled while the
	 * activity is visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// ==========================================================================================
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
		// ==========================================================================================
	}

	// ================================================================================================
	// ================================================================================================
	@Override
	protected void onPause() {
		super.onPause();
	}

	// ================================================================================================
	// ================================================================================================
	@Override
	protected void onStop() {
		super.onStop();
		// ==========================================================================================
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Reads the profile's row from the admin database; element 2 holds the layout color name,
	 * compared ignoring case.
	 */
	void muc_setTheme() {
		// Am Anfang dieser Activity werden die "LayoutColor" und soweiter aus der Datenbank gelesen. 
		String[] tmpString_out;
		profileNo = a_MainActivity.derzeit_gueltige_Namens_ID;
		tmpString_out = z_comFunctions.Read_SQL_AdminDatenbank(profileNo);
		// Gray is set first as the fallback, so an unknown color name keeps the Gray style.
		setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);

		// Theme is set by the user-specific color stored in the SQL-database.
		if (tmpString_out[2].equalsIgnoreCase("grey")) {
			setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
		}

		if (tmpString_out[2].equalsIgnoreCase("blue")) {
			setTheme(R.style.Theme_MucCustomPrefsStyle_Blue);
		}

		if (tmpString_out[2].equalsIgnoreCase("red")) {
			// The stored name "red" selects the Green style, and "magenta" below selects Gray.
			setTheme(R.style.Theme_MucCustomPrefsStyle_Green);
		}

		if (tmpString_out[2].equalsIgnoreCase("brown")) {
			setTheme(R.style.Theme_MucCustomPrefsStyle_Brown);
		}

		if (tmpString_out[2].equalsIgnoreCase("black")) {
			setTheme(R.style.Theme_MucCustomPrefsStyle_Black);
		}
		
		if (tmpString_out[2].equalsIgnoreCase("magenta")) {
			setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
		}
	}
	
	/**
	 * Uses the application context kept in onCreate, so the toast is not tied to this activity and
	 * can outlive its finish().
	 */
	private void showMessage(String text) {
		   Toast toast = Toast.makeText(mein_Context, text, Toast.LENGTH_SHORT);
		   toast.show();
	}
} // End of class

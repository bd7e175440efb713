/*
 * Builds a preference screen that works as a menu, with each entry titled and summarised in code
 * after the layout is inflated from R.xml.prefs_overview. onCreate reads the current profile's
 * row, picks a theme from its colour field, and fills in the titles and summaries from that row's
 * nickname, strings returned by uCONST.DEorEN, and hardcoded German or English text. onStart then
 * registers this activity as the click listener for the information entry. A click on that entry
 * opens ReadMeActivity and closes this screen.
 */
package muc.ble.hrm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Toast;

@SuppressWarnings({"deprecation"})
public class prefs_Overview extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    // Public and static, so it holds the default shared preferences of the most recently created
    // instance for any code that reads it.
    public static SharedPreferences muc_prefs;
    // Scratch key and preference, reassigned for each entry that onCreate fills in.
    private Preference x_pref;
    private String x_key;
    private boolean DEUTSCH;
    // Profile row: index 2 holds the layout colour name and index 9 the nickname.
    private String[] profil_Zeile;
    private int profileNo;
    private String in_profil_Zeile_2_previous_ColorOfLayout = "";
    private String x_NameOfProfile = "";
    // Key text for the BLE line of the system summary, chosen by API level in onCreate.
    private String pref_inaccurate_BLE;

    // The profile row is read before super.onCreate because its colour decides the theme.
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Retrieve Values - Name of User
        profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo = a_MainActivity.derzeit_gueltige_Namens_ID);
        // Gray is set first so that a colour name that matches none of the checks below still gets
        // a theme.
        setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        if (profil_Zeile[2].equalsIgnoreCase("grey")) setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        if (profil_Zeile[2].equalsIgnoreCase("blue")) setTheme(R.style.Theme_MucCustomPrefsStyle_Blue);
        if (profil_Zeile[2].equalsIgnoreCase("red")) setTheme(R.style.Theme_MucCustomPrefsStyle_Green);
        if (profil_Zeile[2].equalsIgnoreCase("brown")) setTheme(R.style.Theme_MucCustomPrefsStyle_Brown);
        if (profil_Zeile[2].equalsIgnoreCase("black")) setTheme(R.style.Theme_MucCustomPrefsStyle_Black);
        if (profil_Zeile[2].equalsIgnoreCase("magenta")) setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        // setTheme runs before super.onCreate and setContentView so the chosen theme applies to
        // the views created afterwards.
        super.onCreate(savedInstanceState);

        // On API level 23 and above a different key is used for the inaccurate BLE entry.
        if (uCONST.apiVersion >= 23) pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE_Android_6_0");
        else pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE");

        // DEUTSCH selects between the German and English hardcoded summaries used below.
        if (z_comFunctions.m_deutsch_sprachig()) DEUTSCH = true;
        else DEUTSCH = false;
        // With readAgain set to false, the XML defaults are written only if they have not been
        // applied before, so existing user values are kept.
        PreferenceManager.setDefaultValues(this, R.xml.prefs_overview, false);
        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
        addPreferencesFromResource(R.xml.prefs_overview);
        setContentView(R.layout.prefs_main);

        // prepare Name of Profile
        if(profil_Zeile[9].equalsIgnoreCase("your nickname")) {
            // A nickname still equal to the placeholder is replaced by a label for profiles 0 to
            // 2, for example profileNo 1 gives "biking". Any other number leaves the name empty,
            // so the titles end with " - ".
            switch (profileNo) {
                case 0:
                    x_NameOfProfile = "jogging";
                    break;
                case 1:
                    x_NameOfProfile = "biking";
                    break;
                case 2:
                    x_NameOfProfile = "mountain biking";
                    break;
            }
        } else {
            // Any real nickname is used as it stands.
            x_NameOfProfile = profil_Zeile[9];
        }
        //---------------------------------------------------------------------------
        x_key = "key_Overview";
        // Each key must exist in R.xml.prefs_overview, because the result is used without a null
        // check.
        x_pref = findPreference(x_key);
        x_pref.setTitle("Menue: settings, gps-tracking, cal, info");
        //---------------------------------------------------------------------------
        x_key = "key_Overview_Settings_A";
        x_pref = findPreference(x_key);
        x_pref.setTitle("⇒" + "User Parameter" + "  -  " + x_NameOfProfile );
        x_pref.setSummary("→" + uCONST.DEorEN("name_of_profile_picture") + "\n→"
                + uCONST.DEorEN("language_of_text_output") + "\n→"
                + uCONST.DEorEN("color_of_layout_visible_profiles") + "\n→"
                + uCONST.DEorEN("calorie_measurement") + "\n→"
                + uCONST.DEorEN("eMail_address_for_CSV_RR_export") + "\n→"
                + uCONST.DEorEN("set_reset_counter_of_operation_time"));
        //---------------------------------------------------------------------------
        x_key = "key_Overview_Settings_B";
        x_pref = findPreference(x_key);
        x_pref.setTitle("⇒" + uCONST.DEorEN("Tones_Voice_Notification") + "  -  " + x_NameOfProfile );
        x_pref.setSummary("→" + uCONST.DEorEN("heartRate_tone_alertTones_min_max_bpm_tone")  + "\n→"
                + uCONST.DEorEN("heartRate_thresholds_min_max")  + "\n→"
                + uCONST.DEorEN("voice_output_of_heartRate_GPS_data") + "\n→"
                + uCONST.DEorEN("system_notification_heartRate_calories"));
        //---------------------------------------------------------------------------
        x_key = "key_Overview_Settings_C";
        x_pref = findPreference(x_key);
        x_pref.setTitle("⇒" + "System Parameter" + "  -  " + x_NameOfProfile );
        // Entries are joined with "\n→" so each one shows on its own line with an arrow.
        x_pref.setSummary("→" + uCONST.DEorEN("keep_Screen_always_ON") + uCONST.DEorEN("in_monitoring_session") + "\n→"
                + uCONST.DEorEN("deactivate_HRV") + "\n→"
                + uCONST.DEorEN("record_BPMs_into_file") + "\n→"
                + uCONST.DEorEN("activate_back_Button") + uCONST.DEorEN("to_exit_BPM_monitoring") + "\n→"
                + uCONST.DEorEN("Bluetooth_GPS_active_after_exit") + "\n→"
                + pref_inaccurate_BLE + "\n→"
                + uCONST.DEorEN("auto_adjust_MinMax_coordinates") + "\n→"
                + uCONST.DEorEN("save_screenshot"));
        //---------------------------------------------------------------------------
        x_key = "key_Overview_Kalorien";
        x_pref = findPreference(x_key);
        x_pref.setTitle("⇒" + uCONST.DEorEN("Kalorien"));
        if (DEUTSCH==true) {
            x_pref.setSummary("→Name/Alter/Gewicht/Größe/Fitness-Level für BMI, BMR, ACB = Kalorienverbrauch");
        } else {
            x_pref.setSummary("→Name/Age/Weight/Height/Fitness-Level for BMI, BMR, ACB = burned calories");
        }
        //---------------------------------------------------------------------------
        x_key = "key_Overview_Information";
        x_pref = findPreference(x_key);
        x_pref.setTitle("⇒" + uCONST.DEorEN("InformationTitle"));
        if (DEUTSCH==true) {
            x_pref.setSummary("→über HRM, Update, QR-code, OSM-Server\n→Autor&Entwicklung, sende Kommentar");
        } else {
            x_pref.setSummary("→about HRM, Update, QR-code, OSM-Server\n→Author&Development, send comment");
        }
        //---------------------------------------------------------------------------
        x_key = "key_Intent_MapsMe";
        x_pref = findPreference(x_key);
        if (DEUTSCH) {
            x_pref.setTitle("⇒GPS: Tracking/kalibriere Höhe ü.NN");
        } else {
            x_pref.setTitle("⇒GPS: Tracking/Calibrate Elevation");
        }
        x_pref.setSummary("→Show/Record/Export/Configure tracking data, ...");
        //---------------------------------------------------------------------------
    }

    // Only the information entry is handled here. Returning false for any other key leaves the
    // click unconsumed, so the framework's own handling continues.
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if( preference.getKey().equalsIgnoreCase("key_Overview_Information")) {
            startActivity(new Intent(prefs_Overview.this, ReadMeActivity.class));
            // finish closes this screen, so going back from ReadMeActivity does not return here.
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached on every start, and only to the information entry, so no other
        // entry reaches onPreferenceClick.
        findPreference("key_Overview_Information").setOnPreferenceClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Returns whatever the superclass touch handling reports for the event.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        event.getActionMasked();

        return super.onTouchEvent(event);
    }

    // Shows the given text as a short toast on this activity.
    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}

/*
 * Builds the settings screen for one of three profiles and shows one of three setting groups,
 * chosen by the launching intent's data string. onCreate reads the current profile's row and row 0
 * from the admin database. It then picks a theme and an XML preference file by profile number, and
 * walks every row: each gets a localized title, summary and icon, and is removed from the category
 * unless it belongs to the requested group. While the activity is started,
 * onSharedPreferenceChanged reacts to edits by refreshing the touched row and writing values back
 * to the database, including a restart flag in row 0. onResume re-reads the profile row to refresh
 * the threshold summary and rebuilds the screen after a layout color change.
 */
package muc.ble.hrm;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.Set;

/**
 * Settings screen that is its own change listener, so rows set up in onCreate can be refreshed in
 * place when their stored values change.
 */
public class prefs_Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Scratch row shared by onCreate, onResume and the listener; each section reassigns it before
     * use, and several listener branches rely on it holding the row found for the changed key.
     */
    private Preference x_pref;
    /**
     * Category holding the current profile's rows; every per-group removal goes through it, so it
     * must be looked up before the first section runs.
     */
    private PreferenceCategory mCategory;
    /**
     * Key of the section being handled; the listener also reassigns it inside its if conditions,
     * so after a test it holds the key last compared.
     */
    private String x_key;
    /**
     * Admin database row of the current profile. Indices read here: 0 and 1 min/max BPM, 2 layout
     * color, 5 to 7 operation time, 9 name, 10 language code.
     */
    private String[] profil_Zeile;
    /**
     * Row 0 of the admin database; only index 27 is read, whose characters at positions 1 and 2
     * flag profiles 1 and 2 as active.
     */
    private String[] profil_Zeile_0;
    /**
     * Profile number taken from a_MainActivity in onCreate; it selects the XML resource and
     * indexes every per-profile key array.
     */
    private int profileNo                         = 0;
    /**
     * Application context, used only to read ringtone titles.
     */
    private Context mein_Context;
    /**
     * Default shared preferences, assigned in onCreate; the number-picker summaries read their
     * values through it.
     */
    public static SharedPreferences muc_prefs;
    private SharedPreferences.Editor muc_prefs_editor;
    /**
     * Two-letter language code of the profile, replaced from index 10 in onCreate and from the
     * list value in the listener.
     */
    private String my_str_actual_Language         = "EN";
    /**
     * Layout color seen by the last onCreate; onResume compares it with a fresh read to detect a
     * change made while this screen was hidden.
     */
    private String in_profil_Zeile_2_previous_ColorOfLayout = "";
    /**
     * Profile name shown in titles: the stored name, or a per-profile default when the stored name
     * is still the placeholder.
     */
    private String x_NameOfProfile                = "";

    /**
     * Title and summary for the non-standard BLE switch, chosen by API level in onCreate and
     * applied later in the same pass.
     */
    private String pref_inaccurate_BLE;
    private String pref_if_device_not_standard_conform;
    /**
     * Intent data string naming the group to show; x_get_SetId maps it to 0, 1 or 2.
     */
    String x_Data_from_prefs_Overview;


    /**
     * Builds the screen in a fixed order: theme, layout, XML preferences, shared preferences, then
     * one section per row. It is also called again with a null bundle from onResume and from the
     * listener, to redo titles, icons and theme from fresh database values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The assignment inside the call also stores the profile number that later selects the XML
        // file and indexes every per-profile key.
        profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo = a_MainActivity.derzeit_gueltige_Namens_ID);
        // Row 0 is read separately because the active-profile flags are kept there, whatever
        // profile is current.
        profil_Zeile_0 = z_comFunctions.Read_SQL_AdminDatenbank(0);


        // The theme must be set before super.onCreate and setContentView to take effect. Gray is
        // set first so a color that matches none of the tests below still has a theme; each test
        // ignores case, e.g. "Blue" selects the blue style.
        setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        if (profil_Zeile[2].equalsIgnoreCase("grey")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        }
        if (profil_Zeile[2].equalsIgnoreCase("blue")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Blue);
        }
        if (profil_Zeile[2].equalsIgnoreCase("red")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Green);
        }
        if (profil_Zeile[2].equalsIgnoreCase("brown")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Brown);
        }
        if (profil_Zeile[2].equalsIgnoreCase("black")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Black);
        }
        if (profil_Zeile[2].equalsIgnoreCase("magenta")) {
            setTheme(R.style.Theme_MucCustomPrefsStyle_Gray);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.prefs_main);

        // Every section below asks x_get_SetId for the group, which reads this string, so it has
        // to be stored before the first section.
        x_Data_from_prefs_Overview = getIntent().getDataString();

        // Index 10 holds the code, e.g. "FR", which the language section further down maps to a
        // summary and icon.
        my_str_actual_Language = profil_Zeile[10];



        // Each profile has its own XML file; setDefaultValues with readAgain true writes that
        // file's defaults for keys still unset before the rows are built. Any other profile number
        // loads no preferences.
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
                // do nothing;
                break;
        }

        // Fetched after the XML defaults are written, so the getInt and getString calls below see
        // them.
        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
        muc_prefs_editor = muc_prefs.edit();
        mein_Context = getApplicationContext();


        // The BLE switch texts differ from Android 6.0 (API 23) on; the strings are only picked
        // here and applied in the BLE section.
        if(uCONST.apiVersion >= Build.VERSION_CODES.M) {  // 23
            pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE_Android_6_0");
            pref_if_device_not_standard_conform = uCONST.DEorEN("if_BLE-device_is_not_standard_conform_Android 6.0");
        }
        else {
            pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE");
            pref_if_device_not_standard_conform = uCONST.DEorEN("if_BLE-device_is_not_standard_conform");
        }

        // The placeholder "your nickname" is what the listener stores when the name is cleared, so
        // such a profile shows its default name instead, e.g. profile 1 shows "biking".
        if (profil_Zeile[9].equalsIgnoreCase("your nickname"))
        {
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

                default:
                    // do nothing;
                    break;
            }
        } else {
            x_NameOfProfile = profil_Zeile[9];
        }



        // Both lookups use the same key: once as the category rows are removed from, once to set
        // its heading.
        mCategory = (PreferenceCategory)findPreference(uCONST_PREFS.key_Category_UserProfile[profileNo]);



        Preference preference = findPreference(uCONST_PREFS.key_Category_UserProfile[profileNo]);
        // The group picks the heading, e.g. "Settings B" with the placeholder name in profile 0
        // gives "Tones & Announcements  -  jogging".
        switch (x_get_SetId()) {
            case 0:
                preference.setTitle("User Parameter  -  " + x_NameOfProfile);
                break;

            case 1:
                preference.setTitle("Tones & Announcements  -  " + x_NameOfProfile);
                break;

            case 2:
                preference.setTitle("System Parameter  -  " + x_NameOfProfile);
                break;

            default:
                // do nothing;
                break;
        }




        // Benutzer Name ---------------------------------------------------------------------------------
        x_key = "key_Username";
        // Each section below follows one pattern: find the row, set title, summary and icon, then
        // remove it from mCategory unless the current group keeps it. The user-parameter rows stay
        // only in group 0.
        x_pref = findPreference(x_key);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_Name") + " → " + x_NameOfProfile);

        x_pref.setSummary(uCONST.DEorEN("Benutzer_Name_Untertitel"));
        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // Picture/Logo ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Intent_UserPhoto;
        x_pref = findPreference(x_key);
        x_pref.setTitle(uCONST.DEorEN("user_photo"));
        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }

        // Laufzeit ---------------------------------------------------------------------------------
        x_key = "key_SetTotalOperationTime";
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.operation_time);
        x_pref.setTitle(uCONST.DEorEN("prefs_total_operation_time"));
        // Hours, minutes and seconds come from indices 5, 6 and 7, e.g. "12", "05" and "30" give "
        // 12:05:30".
        x_pref.setSummary(" " + profil_Zeile[5] + ":" + profil_Zeile[6] + ":" + profil_Zeile[7]);

        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // Benutzer Sprache ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_List_Userlanguage[profileNo];
        // The list key is per profile, so each profile keeps its own language value.
        x_pref = findPreference(x_key);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_Text"));
        // This chain of tests ignores case and maps the code to a summary, a flag icon and a
        // normalized stored value. Any unknown code falls back to English, e.g. "xx" is shown and
        // stored as "EN".
        if (my_str_actual_Language.equalsIgnoreCase("DE")) {
            this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_DE"));
            x_pref.setIcon(R.drawable.germany);
            // commit writes at once. On a first creation this runs before onStart registers the
            // listener, so the write does not reach onSharedPreferenceChanged.
            muc_prefs_editor.putString(x_key, "DE").commit();
        } else {
            if (my_str_actual_Language.equalsIgnoreCase("EN")) {
                this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
                x_pref.setIcon(R.drawable.usa);
                muc_prefs_editor.putString(x_key, "EN").commit();
            } else {
                if (my_str_actual_Language.equalsIgnoreCase("FR")) {
                    this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_FR"));
                    x_pref.setIcon(R.drawable.france);
                    muc_prefs_editor.putString(x_key, "FR").commit();

                } else {
                    if (my_str_actual_Language.equalsIgnoreCase("IT")) {
                        this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_IT"));
                        x_pref.setIcon(R.drawable.italy);
                        muc_prefs_editor.putString(x_key, "IT").commit();

                    } else {
                        if (my_str_actual_Language.equalsIgnoreCase("ES")) {
                            this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_ES"));
                            x_pref.setIcon(R.drawable.spain);
                            muc_prefs_editor.putString(x_key, "ES").commit();

                        } else {
                            if (my_str_actual_Language.equalsIgnoreCase("PT")) {
                                this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_PT"));
                                x_pref.setIcon(R.drawable.portugal);
                                muc_prefs_editor.putString(x_key, "PT").commit();

                            } else {
                                if (my_str_actual_Language.equalsIgnoreCase("BY")) {
                                    this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_BY"));
                                    x_pref.setIcon(R.drawable.bayern);
                                    muc_prefs_editor.putString(x_key, "BY").commit();

                                } else {
                                    this.x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
                                    x_pref.setIcon(R.drawable.usa);
                                    muc_prefs_editor.putString(x_key, "EN").commit();

                                }
                            }
                        }
                    }
                }
            }
        }

        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }

        // Layout Farben ---------------------------------------------------------------------------------
        x_key = "key_LayoutColor";
        // The icon follows index 2; a color that none of the tests match keeps the icon given in
        // the XML.
        x_pref = findPreference(x_key);

        if (profil_Zeile[2].equalsIgnoreCase("red")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_green);
        }
        if (profil_Zeile[2].equalsIgnoreCase("brown")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_brown);
        }
        if (profil_Zeile[2].equalsIgnoreCase("black")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_black);
        }
        if (profil_Zeile[2].equalsIgnoreCase("magenta")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_gray);
        }
        if (profil_Zeile[2].equalsIgnoreCase("blue")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_blue);
        }
        if (profil_Zeile[2].equalsIgnoreCase("grey")) {
            this.x_pref.setIcon(R.drawable.layout_farbe_gray);
        }

        // Remembered so onResume can tell whether the color was changed while this screen was in
        // the background.
        in_profil_Zeile_2_previous_ColorOfLayout = profil_Zeile[2];

        x_pref.setTitle(uCONST.DEorEN("color_of_layout"));


        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }

        // Profile active ---------------------------------------------------------------------------------
        x_key = "key_activeProfiles";
        // The active-profile title is built from row 0, not from the stored set, so it shows what
        // the database holds.
        x_pref = findPreference(x_key);
        // Lese Einstellungen aus Admin-Datenbank

        String displayed_Profiles_Text = "0";

        // Profile 0 is always listed; characters 1 and 2 of index 27 add profiles 1 and 2, e.g.
        // "111" gives "0 - 1 - 2" and "101" gives "0 - 2". Index 27 needs at least three
        // characters for these substrings.
        if (profil_Zeile_0[27].substring(1, 2).equalsIgnoreCase("1")) {
            displayed_Profiles_Text += " - 1";
        }
        if (profil_Zeile_0[27].substring(2, 3).equalsIgnoreCase("1")) {
            displayed_Profiles_Text += " - 2";
        }

        x_pref.setIcon(R.drawable.profile_figur_3);
        x_pref.setTitle(uCONST.DEorEN("activated_Profiles") + " → " + displayed_Profiles_Text);

        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }




        // SpeechOutput on/off ---------------------------------------------------------------------------------
        try {
            // Text and icon for the speech row come from per-profile arrays in a_MainActivity; any
            // exception here is swallowed so the screen still opens with whatever was set up
            // before it.
            x_key = uCONST_PREFS.key_Switch_SpeechOutputBPM[profileNo];
            x_pref = findPreference(x_key);
            x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + ", Coopertest");
            x_pref.setSummary(" " + a_MainActivity.str_actual_Speechoutput_Language[profileNo]);
            x_pref.setIcon(a_MainActivity.int_icon_actual_Speechoutput_Language[profileNo]);
        } catch (Exception e) {
        }
        // From here the tone and announcement rows are kept only in group 1, unlike the
        // user-parameter rows above.
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }




        // Zeitintervall für Ansage BPM  ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Custom_NumberPicker_SpeechOutputBPM_time_interval[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setTitle("say heart rate - interval");
        // An unset value shows 10, e.g. "say every 10. heart rate"; the listener refreshes this
        // text after each change.
        x_pref.setSummary("say every " + muc_prefs.getInt(x_key, 10) + ". heart rate");
        x_pref.setIcon(R.drawable.ic_action_time);
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // SpeechOutput Name on/off ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_SpeechOutputName[profileNo];
        // Unlike the speech switch, the title is set outside the try, so only the summary and icon
        // lookups are guarded.
        x_pref = findPreference(x_key);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name"));
        try {
            x_pref.setSummary(" " + a_MainActivity.str_actual_Speechoutput_Language[profileNo]);
            x_pref.setIcon(a_MainActivity.int_icon_actual_Speechoutput_Language[profileNo]);
        } catch (Exception e) {
        }
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }



        // Alert Tone on/off ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_AlertTone[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.tone_min_max);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tones_min_max"));

        // In group 1 the switch stays, and its min and max tone rows show only while the switch is
        // on; groups 0 and 2 remove the switch and both tone rows.
        switch (x_get_SetId()) {
            case 1:
                // aktiv

                boolean isSelected_or_not = muc_prefs.getBoolean(x_key, false);

                // Fallback URIs used when no tone is stored yet: the default alarm sound for min,
                // the default ringtone for max.
                Uri defalutRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                Uri defalutRingtoneUri_max = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

                // Min -------------------------------------------------------------------------
                x_key = uCONST_PREFS.key_Switch_AlertToneMin[profileNo];
                x_pref = findPreference(x_key);
                x_pref.setIcon(R.drawable.tone_min_max_gruen);
                // The stored value is a URI string; when the key is unset the default alarm URI is
                // parsed instead.
                Ringtone ringtone = RingtoneManager.getRingtone(
                        prefs_Settings.this,
                        Uri.parse(muc_prefs.getString(x_key, defalutRingtoneUri.toString())));

                // Stays " ? " when the title cannot be read, e.g. when getRingtone returns null
                // and getTitle throws.
                String str_hearRateToneMin = " ? ";
                try {
                    str_hearRateToneMin = ringtone.getTitle(mein_Context);
                } catch (Exception e) {
                }

                x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - min:");
                x_pref.setSummary(" →" + str_hearRateToneMin);

                // With the switch off the min row is removed; any exception from the removal is
                // ignored.
                if (!isSelected_or_not) {
                    try {
                        mCategory.removePreference(x_pref);
                    } catch (Exception e) {
                    }
                }



                // Max -------------------------------------------------------------------------
                x_key = uCONST_PREFS.key_Switch_AlertToneMax[profileNo];
                x_pref = findPreference(x_key);
                x_pref.setIcon(R.drawable.tone_min_max_orange);
                Ringtone ringtone_max = RingtoneManager.getRingtone(
                        prefs_Settings.this,
                        Uri.parse(muc_prefs.getString(x_key, defalutRingtoneUri_max.toString())));

                String str_hearRateToneMax = " ? ";
                try {
                    str_hearRateToneMax = ringtone_max.getTitle(mein_Context);
                } catch (Exception e) {
                }

                x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - max:");
                x_pref.setSummary(" →" + str_hearRateToneMax);

                if (!isSelected_or_not) {
                    try {
                        mCategory.removePreference(x_pref);
                    } catch (Exception e) {
                    }
                }

                break;


            // Groups 0 and 2 share this branch. Here x_pref is still the on/off switch, so the
            // first removal drops the switch itself before the two tone rows.
            case 0:
            case 2:
                mCategory.removePreference(x_pref);

                // Min -------------------------------------------------------------------------
                x_key = uCONST_PREFS.key_Switch_AlertToneMin[profileNo];
                x_pref = findPreference(x_key);
                mCategory.removePreference(x_pref);

                // Max -------------------------------------------------------------------------
                x_key = uCONST_PREFS.key_Switch_AlertToneMax[profileNo];
                x_pref = findPreference(x_key);
                mCategory.removePreference(x_pref);

                break;

            default:
                // do nothing;
                break;
        }



        // Heart Rate Tone on/off ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_HeatRateTone[profileNo];
        // Kept only in group 1; in the listener this key only sets the restart flag.
        x_pref = findPreference(x_key);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_heart_rate_tone"));
        x_pref.setIcon(R.drawable.heart_icon_32_32);

        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // BPM Kurve einzeichnen on/off ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_BPMcurveAutoDrawing[profileNo];
        // From here the curve and HRV rows belong to group 2 and are removed in groups 0 and 1.
        x_pref = findPreference(x_key);

        x_pref.setIcon(R.drawable.curve_neu);

        x_pref.setTitle(uCONST.DEorEN("Benutzer_curve_auto_draw"));
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }


        // HRV on/off ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_BPMcurveHideRR_stuff[profileNo];
        // The HRV switch summary is fixed English text rather than a lookup.
        x_pref = findPreference(x_key);

        x_pref.setIcon(R.drawable.hide_sent_flags);

        x_pref.setTitle(uCONST.DEorEN("deactivate_HRV"));
        x_pref.setSummary("RR-intervals, (energy expended)");
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }


        // min/max BPM Schwellwerte (Threshold) ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_PreferenceScreen_MinMaxBPM;
        // The threshold row stays only in group 1; onResume refreshes its summary there.
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.min_max_schwellwert);
        x_pref.setTitle(uCONST.DEorEN("Benutzer_min_max_bpm_threshold_values"));
        // Re-reads the profile row so the summary reflects the database. Indices 0 and 1 must hold
        // integers, e.g. "50" and "180" give "min = 50" and "max = 180".
        profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo);
        x_pref.setSummary(" " + uCONST.DEorEN("Benutzer_min_bpm") + " = " + Integer.parseInt(profil_Zeile[0]) + "     " + uCONST.DEorEN("Benutzer_max_bpm") + " = " + Integer.parseInt(profil_Zeile[1]));

        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }



        // Mail Adresse für Transfer der CSV-Daten ----------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_EditText_eMailAddressCSVexport[profileNo];
        // The email row belongs to group 0; its summary shows "empty" until an address is saved.
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.e_mail_32_32);

        x_pref.setSummary(" " + muc_prefs.getString(x_key, "empty"));

        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // do BLE dirty stuff ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_allow_dirty_BLE_interface[profileNo];
        // Uses the texts chosen by API level near the top of onCreate.
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.bluetooth_32_32_non_standard);

        x_pref.setTitle(pref_inaccurate_BLE);
        x_pref.setSummary(pref_if_device_not_standard_conform);
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }



        // keep Bluetooth on -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_keep_Bluetooth_active_after_end_of_app[profileNo];
        // The keep-Bluetooth, keep-GPS, back-button, recording, recording-threshold, screen-on,
        // auto-adjust and screenshot rows stay only in group 2.
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.bluetooth_32_32);
        x_pref.setTitle(uCONST.DEorEN("part1_keep_Bluetooth_active_after_end_of_app"));
        x_pref.setSummary(uCONST.DEorEN("part2_keep_Bluetooth_active_after_end_of_app"));
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }


        // keep GPS on -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_keep_GPS_active_after_end_of_app[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.gps_new_green_prefs);
        x_pref.setTitle(uCONST.DEorEN("part1_keep_GPS_active_after_end_of_app"));
        x_pref.setSummary(uCONST.DEorEN("part2_keep_GPS_active_after_end_of_app"));
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }




        // activate back button -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_activate_system_back_button_to_exit_the_session[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.back_button);
        x_pref.setTitle(uCONST.DEorEN("activate_back_Button"));
        x_pref.setSummary(uCONST.DEorEN("to_exit_BPM_monitoring"));
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }


        // record BPMs into file -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_record_BPMs_into_file[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.curves_on_blau_32_32);
        x_pref.setTitle(uCONST.DEorEN("record_BPMs_into_file"));
        x_pref.setSummary("if threshold reached");
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }

        // Schwellwert für Aufzeichnung der BPMs in Datei  ---------------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file[profileNo];
        // An unset value shows 60 here, e.g. ">= 60 BPMs".
        x_pref = findPreference(x_key);
        x_pref.setTitle("threshold for recording BPMs into file");
        x_pref.setSummary(">= " + muc_prefs.getInt(x_key, 60) + " BPMs");
        x_pref.setIcon(R.drawable.ic_action_time);
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }




        // keep Screen always on -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_keep_Screen_always_ON[profileNo];
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.display_on_32_32);
        x_pref.setTitle(uCONST.DEorEN("keep_Screen_always_ON"));
        x_pref.setSummary(uCONST.DEorEN("in_monitoring_session"));
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;

            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }


        // calories -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_process_calories[profileNo];
        // The calories switch stays in group 0 with an empty summary.
        x_pref = findPreference(x_key);

        x_pref.setIcon(R.drawable.calories_calc);

        x_pref.setTitle("calculate calories");
        x_pref.setSummary("");
        switch (x_get_SetId()) {
            case 0:
                // aktiv
                break;
            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }



        // systemNoti on / off -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_send_system_noti[profileNo];
        // The notification switch and its interval row stay only in group 1.
        x_pref = findPreference(x_key);
        x_pref.setIcon(R.drawable.system_noti);
        x_pref.setTitle("Notification on Display");
        x_pref.setSummary("calories if activated, heart rate and average");
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }


        // systemNoti Intervall -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Custom_NumberPicker_SystemNoti_interval[profileNo];
        // As with the speech interval, an unset value shows 10.
        x_pref = findPreference(x_key);
        x_pref.setTitle("Notification - interval");
        x_pref.setSummary("show every " + muc_prefs.getInt(x_key, 10) + ". heart rate");
        x_pref.setIcon(R.drawable.ic_action_time);
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                // aktiv
                break;

            case 2:
                mCategory.removePreference(x_pref);
                break;

            default:
                // do nothing;
                break;
        }




        // MinMax auto adjust / auto-adjust MinMax-Koordinaten -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Switch_auto_adjust_MinMax[profileNo];
        x_pref = findPreference(x_key);

        x_pref.setIcon(R.drawable.curves_adjust_32_32);

        x_pref.setTitle("auto adjust");
        x_pref.setSummary("min/max coordinates, beginning after 5 min");
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }




        // Screenshot speichern on/off -------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Screenshot_On_Off;
        // The screenshot key is a single key, not one from a per-profile array like the keys
        // above.
        x_pref = findPreference(x_key);

        x_pref.setIcon(R.drawable.curves_adjust_32_32);

        x_pref.setTitle(uCONST.DEorEN("save_screenshot"));
        x_pref.setSummary("Statist., Poincaré, QR-Code");
        switch (x_get_SetId()) {
            case 0:
                mCategory.removePreference(x_pref);
                break;
            case 1:
                mCategory.removePreference(x_pref);
                break;

            case 2:
                // aktiv
                break;

            default:
                // do nothing;
                break;
        }




        // Ausblenden  ------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Billing_BPM_allowed_Threshold;
        // These two rows are removed from the profile category in every group.
        x_pref = findPreference(x_key);
        mCategory.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = uCONST_PREFS.key_Encryption_On_Off;
        x_pref = findPreference(x_key);
        mCategory.removePreference(x_pref);


        // Billing Kategorie ---------------------------------------------------------------------------------
        PreferenceCategory mCategory_billing = (PreferenceCategory)findPreference("key_Billing_All");

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_FreeOfCharge";
        // Each listed billing row is dropped from its own category in every group, so none of them
        // is shown on this screen.
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_0";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_1a";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_1b";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_2a";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_2b";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_5";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

        // Ausblenden  ------------------------------------------------------------------------
        x_key = "key_Bill_Feature_6";
        x_pref = findPreference(x_key);
        mCategory_billing.removePreference(x_pref);

    }   // Ende onCreate(bundle)


    // Beginn onSharedPreferenceChanged ---------------------------------------------------------------------------------
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key){

        // Looked up once for the changed key; the name, language, active-profile and
        // operation-time branches use this row directly, the others look up their own.
        x_pref = findPreference(key);

        // Read before any branch so the alert-tone branch sees the switch's new value; the
        // assignment also leaves x_key set to the switch key.
        boolean isSelected_or_not = prefs.getBoolean(x_key = uCONST_PREFS.key_Switch_AlertTone[profileNo], false);

        // Every change, whatever the key, sets the restart flag in row 0.
        z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_restart_desired_by_partner_activity", "YES");


        // Keys are compared ignoring case; the first matching branch handles the change.
        if (key.equalsIgnoreCase("key_Username")){  // Benutzer Name ---------------------------------------------------------------------------------
            String str_new_Name = prefs.getString(key, "unknown");
            // An emptied name is stored as the placeholder, which onCreate then replaces with the
            // profile's default name.
            if (str_new_Name.equalsIgnoreCase(""))
            {
                str_new_Name = "your nickname";
            }

            x_pref.setTitle(uCONST.DEorEN("Benutzer_Name") + " → " + str_new_Name);
            x_pref.setSummary(uCONST.DEorEN("Benutzer_Name_Untertitel"));

            // Schreibe den Namen für das Profil ---------------------------------------------------------------------------------
            z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Name", str_new_Name);
        }






        else if (key.equalsIgnoreCase(uCONST_PREFS.key_List_Userlanguage[profileNo])){  // Sprach Auswahl geändert ---------------------------------------------------------------------------------
            // List values start with a two-letter code, e.g. "FR - ..." gives "FR"; an unset value
            // reads as "EN - englisch" and gives "EN". The value needs at least two characters.
            String my_str_new_Language = prefs.getString(key, "EN - englisch");
            my_str_new_Language = my_str_new_Language.substring(0,2);
            my_str_actual_Language = my_str_new_Language;

            // Same mapping as in onCreate, but the value is not written back; unknown codes show
            // English.
            if (my_str_actual_Language.equalsIgnoreCase("DE"))
            {
                x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_DE"));
                x_pref.setIcon(R.drawable.germany);
            }
            else {
                if (my_str_actual_Language.equalsIgnoreCase("EN"))
                {
                    x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
                    x_pref.setIcon(R.drawable.usa);
                }
                else {
                    if (my_str_actual_Language.equalsIgnoreCase("FR"))
                    {
                        x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_FR"));
                        x_pref.setIcon(R.drawable.france);
                    }
                    else {
                        if (my_str_actual_Language.equalsIgnoreCase("IT"))
                        {
                            x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_IT"));
                            x_pref.setIcon(R.drawable.italy);
                        }
                        else {
                            if (my_str_actual_Language.equalsIgnoreCase("ES"))
                            {
                                x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_ES"));
                                x_pref.setIcon(R.drawable.spain);
                            }
                            else {
                                if (my_str_actual_Language.equalsIgnoreCase("PT"))
                                {
                                    x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_PT"));
                                    x_pref.setIcon(R.drawable.portugal);
                                }
                                else {
                                    if (my_str_actual_Language.equalsIgnoreCase("BY"))
                                    {
                                        x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_BY"));
                                        x_pref.setIcon(R.drawable.bayern);
                                    }
                                    else {
                                        x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
                                        x_pref.setIcon(R.drawable.usa);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Schreibe die Sprache für das Profil ---------------------------------------------------------------------------------
            z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Sprache", my_str_actual_Language);

            // The activity closes once the code is saved, so the next opening is built with the
            // new language.
            finish();                            // beende diese Activity
        }



        else if (key.equalsIgnoreCase("key_LayoutColor")){  // Layout-Farbe ---------------------------------------------------------------------------------
        }




        else if (key.equalsIgnoreCase("key_activeProfiles")){  // activeProfiles ---------------------------------------------------------------------------------
            // Lese ausgewählte Sets
            Set<String> selections = prefs.getStringSet(key, null);

            // The text starts with profile 0 and the code starts at 100; profile 1 adds 10 and
            // profile 2 adds 1. A set of "1" and "2" gives "0 - 1 - 2" and 111, and only "2" gives
            // "0 - 2" and 101.
            String displayed_Profiles_Text = "0";
            int displayed_Profiles_Code = 100;
            // The set's string form, e.g. "[1, 2]", is searched for each digit, so any element
            // containing it counts. getStringSet returns null when nothing is stored, so a stored
            // set is needed here.
            if (selections.toString().contains("1")) { displayed_Profiles_Text += " - 1"; displayed_Profiles_Code += 10; } // Profil 1
            if (selections.toString().contains("2")) { displayed_Profiles_Text += " - 2"; displayed_Profiles_Code ++;   } // Profil 2

            // The title uses the same format as onCreate, so the text stays the same after a
            // rebuild.
            x_pref.setTitle(uCONST.DEorEN("activated_Profiles") + " → " + displayed_Profiles_Text);

            // Schreibe Einstellungen in Admin-Datenbank
            z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_Namens_IDs_to_be_displayed", displayed_Profiles_Code +"");
        }



        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Switch_SpeechOutputBPM[profileNo])){  // Sprach-Ausgabe BPM on/off ---------------------------------------------------------------------------------
            // The speech row's text is refreshed from a_MainActivity's arrays; the toggle's own
            // value is not read here.
            x_pref = findPreference(x_key);
            x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") +", Coopertest");
            x_pref.setSummary(" " + a_MainActivity.str_actual_Speechoutput_Language[profileNo]);
            x_pref.setIcon(a_MainActivity.int_icon_actual_Speechoutput_Language[profileNo]);
        }


        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Custom_NumberPicker_SpeechOutputBPM_time_interval[profileNo])){  // Speech-Output - Intervall ---------------------------------------------------------------------------------
            // The number-picker branches read through muc_prefs, the same default preferences that
            // the listener is registered on.
            x_pref = findPreference(x_key);
            x_pref.setSummary("say every " + muc_prefs.getInt(x_key, 10) + ". heart rate");
        }

        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Custom_NumberPicker_SystemNoti_interval[profileNo])){  // für Systemnotifikation - Intervall ---------------------------------------------------------------------------------
            x_pref = findPreference(x_key);
            x_pref.setSummary("show every " + muc_prefs.getInt(x_key, 10) + ". heart rate");
        }

        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file[profileNo])){  // Anzahl herangezogener BPMs für rec-BPMsInto--File ---------------------------------------------------------------------------------
            // Shows the recording threshold, e.g. a stored 80 gives ">= 80 BPMs".
            x_pref = findPreference(x_key);
            x_pref.setSummary(">= " + muc_prefs.getInt(x_key, 100) + " BPMs");
        }




        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Switch_AlertTone[profileNo])){  // Alarm / Tone on/off ---------------------------------------------------------------------------------
            // Switched off: the min and max tone rows are removed. Switched on: onCreate runs
            // again so the rows are set up from the XML with their titles.
            if (!isSelected_or_not) {
                // Min -------------------------------------------------------------------------
                x_pref = findPreference(x_key = uCONST_PREFS.key_Switch_AlertToneMin[profileNo]);
                try {
                    mCategory.removePreference(x_pref);
                } catch (Exception e) {
                }

                // Max -------------------------------------------------------------------------
                x_pref = findPreference(x_key = uCONST_PREFS.key_Switch_AlertToneMax[profileNo]);
                try {
                    mCategory.removePreference(x_pref);
                } catch (Exception e) {
                }
            } else
            {
                onCreate(null);   // Min/Max-Einträge neu aufbauen
            }
        }




        else {

            // Default alarm and ringtone URIs are resolved before the remaining branches, as
            // fallbacks for the two tone keys.
            Uri defalutRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            Uri defalutRingtoneUri_max = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Switch_AlertToneMin[profileNo])) {  // Alarm-Ton min ---------------------------------------------------------------------------------
                x_pref = findPreference(x_key);
                // Same lookup as in onCreate; the new title puts the tone name after an arrow, or
                // " ? " when the title cannot be read.
                Ringtone ringtone = RingtoneManager.getRingtone(
                        prefs_Settings.this,
                        Uri.parse(prefs.getString(x_key, defalutRingtoneUri.toString())));
                String str_hearRateToneMin = " ? ";
                try {
                    str_hearRateToneMin = ringtone.getTitle(mein_Context);
                }catch (Exception e){ }
                x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - min → " + str_hearRateToneMin);
            }


            else if (key.equalsIgnoreCase(x_key =uCONST_PREFS. key_Switch_AlertToneMax[profileNo])) {
                x_pref = findPreference(x_key);
                Ringtone ringtone_Max = RingtoneManager.getRingtone(
                        prefs_Settings.this,
                        Uri.parse(prefs.getString(x_key, defalutRingtoneUri_max.toString())));
                String str_hearRateToneMax = " ? ";
                try {
                    str_hearRateToneMax = ringtone_Max.getTitle(mein_Context);
                }catch (Exception e){ }
                x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - max → " + str_hearRateToneMax);
            }



        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Switch_HeatRateTone[profileNo])){  // Tone on/off (je Herzschlag) ---------------------------------------------------------------------------------
        }



        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_Switch_BPMcurveAutoDrawing[profileNo])){  // Kurven automatisch einzeichnen ---------------------------------------------------------------------------------
            // Mirrors the switch into the profile's database column as "ON" or "OFF".
            boolean x_boolean = prefs.getBoolean(x_key, false);
            if (x_boolean) {
                z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_auto_Curve", "ON");
            } else {
                z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_auto_Curve", "OFF");
            }
        }



        else if (key.equalsIgnoreCase(x_key = uCONST_PREFS.key_EditText_eMailAddressCSVexport[profileNo])){  // E-mail Adresse für CSV Export ---------------------------------------------------------------------------------
            x_pref = findPreference(x_key);
            // Every space is removed, including the one added here, e.g. "my mail" becomes
            // "mymail"; an unset key yields "empty".
            String my_mail_address = " " + prefs.getString(x_key, "empty");
            my_mail_address = my_mail_address.replaceAll(" ", "");   // eliminiere Leerzeichen im Text
            x_pref.setSummary(my_mail_address);
            // The cleaned text is written back to the same key, so the stored value matches the
            // summary.
            muc_prefs_editor.putString(x_key, my_mail_address).commit();
        }




        else if (key.equalsIgnoreCase("key_SetTotalOperationTime")){  // Laufzeit Uhr (Start einer neuen Runde) ---------------------------------------------------------------------------------
            // A whole number of hours starts a new count, e.g. "7" shows " new → 7:00:00" and
            // stores hours 7 with minutes and seconds "00".
            int int_new_Hours = 0;
            String str_new_Hours = muc_prefs.getString(key, "00");
            try {
                // Non-digit input such as "abc" throws here, so nothing is written and the summary
                // shows the digits hint instead.
                int_new_Hours = Integer.parseInt(str_new_Hours);
                x_pref.setSummary(" new \u2192 " + int_new_Hours + ":00:00");
                // Schreibe die Laufzeit (Stunden, Min, Sec) für das Profil in die Datenbank ---------------------------------------------------------------------------------
                z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Laufzeit_hours", "" + int_new_Hours);
                z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Laufzeit_min", "00");
                z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Laufzeit_sec", "00");

            }catch(Exception e){ x_pref.setSummary(uCONST.DEorEN("prefs_unchanged_use_digits")); }
        }


    }   // Ende sonstige
}   // Ende onSharedPreferenceChanged ---------------------------------------------------------------------------------



    /**
     * Runs after onCreate and on every return to the screen: it re-reads the profile row,
     * refreshes what may have changed, then registers the listener.
     */
    @Override
    protected void onResume() {
        super.onResume();

        profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo);


        // Only group 1 shows the threshold row, so only there is its summary refreshed from the
        // new row.
        if (x_get_SetId() == 1) {
            // min/max BPM Schwellwerte (Threshold) ---------------------------------------------------------------------------------
            x_key = uCONST_PREFS.key_PreferenceScreen_MinMaxBPM;
            x_pref = findPreference(x_key);
            x_pref.setIcon(R.drawable.min_max_schwellwert);
            x_pref.setTitle(uCONST.DEorEN("Benutzer_min_max_bpm_threshold_values"));
            x_pref.setSummary(" " + uCONST.DEorEN("Benutzer_min_bpm") + " = " + Integer.parseInt(profil_Zeile[0]) + "     " + uCONST.DEorEN("Benutzer_max_bpm") + " = " + Integer.parseInt(profil_Zeile[1]));
        }

        if (x_get_SetId() == 0) {  // User Parameter
            // A color different from the one seen by the last onCreate triggers a rebuild, which
            // picks the new theme and stores the color again, so the next resume finds them equal.
            if (!in_profil_Zeile_2_previous_ColorOfLayout.equalsIgnoreCase(profil_Zeile[2])) {
                // Layout Farben ---------------------------------------------------------------------------------
                x_key = "key_LayoutColor";
                x_pref = findPreference(x_key);

                if (profil_Zeile[2].equalsIgnoreCase("red")) {
                    x_pref.setIcon(R.drawable.layout_farbe_green);
                }
                if (profil_Zeile[2].equalsIgnoreCase("brown")) {
                    x_pref.setIcon(R.drawable.layout_farbe_brown);
                }
                if (profil_Zeile[2].equalsIgnoreCase("black")) {
                    x_pref.setIcon(R.drawable.layout_farbe_black);
                }
                if (profil_Zeile[2].equalsIgnoreCase("magenta")) {
                    x_pref.setIcon(R.drawable.layout_farbe_gray);
                }
                if (profil_Zeile[2].equalsIgnoreCase("blue")) {
                    x_pref.setIcon(R.drawable.layout_farbe_blue);
                }
                if (profil_Zeile[2].equalsIgnoreCase("grey")) {
                    x_pref.setIcon(R.drawable.layout_farbe_gray);
                }

                onCreate(null);   // eventuelle anderslautende Farben für die Icons
            }
        }


        // Registered here as well as in onStart; default shared preferences keep one entry per
        // listener, so the second call adds no extra notifications.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }



    /**
     * Pairs with the unregistering in onStop, so edits made while the activity is stopped are not
     * handled here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }



    /**
     * The listener stays registered while paused; only onStop removes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // After this, preference writes no longer reach onSharedPreferenceChanged until onStart or
        // onResume registers again.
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
     * Shows a short toast only for levels of 99 and above, e.g. level 99 shows the text and level
     * 50 shows nothing.
     */
    private void showMessage(int x_level, String x_message){
        // Show toast message:
        if (x_level >= 99) {
            Toast.makeText(this,  x_message, Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Maps the intent data string to a group, ignoring case: "Settings A" gives 0, "Settings B" 1,
     * "Settings C" 2, anything else 0. The data string must be set, since equalsIgnoreCase is
     * called on it.
     */
    private int x_get_SetId() {
        int x_Set_Id = 0;   // User Parameter

        if (x_Data_from_prefs_Overview.equalsIgnoreCase("Settings A")) {
            x_Set_Id = 0;   // User Parameter
        }

        if (x_Data_from_prefs_Overview.equalsIgnoreCase("Settings B")) {
            x_Set_Id = 1;   // Tones & Announcements
        }

        if (x_Data_from_prefs_Overview.equalsIgnoreCase("Settings C")) {
            x_Set_Id = 2;   // System Parameter
        }
        return x_Set_Id;
    }

}

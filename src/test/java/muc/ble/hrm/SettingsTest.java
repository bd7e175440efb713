/*
 * Drives the settings screens the way a user does: it opens the overview from the main menu, taps
 * preference rows and presses buttons. It then checks what arrives in the admin database, in the
 * default shared preferences and on the reloaded main screen. The helpers build each activity from
 * the intent the previous screen started, so the navigation path is part of what is tested. idle
 * runs pending main-looper tasks after a change, so work queued by that change has finished before
 * values are read. The admin database files are deleted before every test because their location
 * is fixed.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Settings: overview, the three groups per profile, min/max BPM, calories. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** the admin DBs live under a path fixed at class load, so they outlive a test: start each test with new ones */
    @Before
    public void neueDatenbanken() {
        // Deletes the admin database files with indexes 0 to 2, so the next program start creates
        // fresh ones. File.delete just returns false when a file is not there.
        for (int i = 0; i <= 2; i++) new File(z_Konstanten.PATH_NAME_COMPLETE + "BT_LE_GATT_SQL_db_v0107_" + i + ".db").delete();
    }

    static void idle() {
        // Runs every task queued on the main looper. Tests call it after a change so that queued
        // handlers and UI updates have run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** main screen → menu "settings" → prefs_Overview */
    static PreferenceActivity oeffneUebersicht(Activity main) {
        // Robolectric only records the started intent. The test reads it and builds prefs_Overview
        // from that same intent, so the screen gets exactly what the menu handler sent.
        shadowOf(main).clickMenuItem(R.id.main_menu_settings);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(prefs_Overview.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(prefs_Overview.class, i).setup().get();
    }

    /** taps the list row of the preference with this key, as a user does; returns the started activity */
    static <T extends Activity> ActivityController<T> tippe(PreferenceActivity screen, String key, Class<T> erwartet) {
        // A row is matched by the identity of its Preference object, not by key. Clicking that
        // position runs the preference's own click handling, including any intent it starts, as a
        // tap would.
        ListView lv = screen.getListView();
        ListAdapter a = lv.getAdapter();
        Preference p = screen.findPreference(key);
        for (int pos = 0; pos < a.getCount(); pos++) {
            if (a.getItem(pos) == p) lv.performItemClick(null, pos, a.getItemId(pos));
        }
        // Takes the intent the tapped row started and asserts its target class before building
        // that activity with setup, which runs it up to the resumed state.
        Intent i = shadowOf(screen).getNextStartedActivity();
        assertEquals(erwartet.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(erwartet, i).setup();
    }

    /**
     * Returns the keys of the category's children in their on-screen order, so a test can compare
     * both membership and order. The key must name a PreferenceCategory, or the cast throws.
     */
    static List<String> schluessel(PreferenceActivity s, String kategorie) {
        PreferenceCategory c = (PreferenceCategory) s.findPreference(kategorie);
        List<String> keys = new ArrayList<String>();
        for (int i = 0; i < c.getPreferenceCount(); i++) keys.add(c.getPreference(i).getKey());
        return keys;
    }

    @Test
    public void eachGroupOpensWithItsProfilesKeys() throws Exception {
        // The first start creates the admin databases. Writing 1 into Spalte_Namens_ID of database
        // 0 and starting again makes the next launch use profile 1, which is why the expected keys
        // end in _1.
        StartTest.starteProgramm();
        z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_Namens_ID", "1");
        Activity main = StartTest.starteProgramm();
        PreferenceActivity uebersicht = oeffneUebersicht(main);

        PreferenceActivity a = tippe(uebersicht, "key_Overview_Settings_A", prefs_Settings.class).get();
        assertEquals(Arrays.asList("key_Username", "key_UserPhoto", "key_SetTotalOperationTime", "key_Userlanguage_1",
                "key_LayoutColor", "key_activeProfiles", "key_eMailAddressCSVexport_1", "key_process_calories_1"),
                schluessel(a, "key_UserProfile_1"));
        // The key_Billing_All category exists in group A but holds no entries.
        assertEquals(0, schluessel(a, "key_Billing_All").size());

        PreferenceActivity b = tippe(uebersicht, "key_Overview_Settings_B", prefs_Settings.class).get();
        assertEquals(Arrays.asList("key_SpeechOutputBPM_1", "key_SpeechOutputBPM_time_interval_1", "key_SpeechOutputName_1",
                "key_AlertTone_1", "key_HeatRateTone_1", "key_MinMaxBPM", "key_send_system_noti_1", "key_SystemNoti_interval_1"),
                schluessel(b, "key_UserProfile_1"));

        PreferenceActivity c = tippe(uebersicht, "key_Overview_Settings_C", prefs_Settings.class).get();
        assertEquals(Arrays.asList("key_BPMcurveAutoDrawing_1", "key_BPMcurveHideRR_stuff_1", "key_allow_dirty_BLE_interface_1",
                "key_keep_Bluetooth_active_after_end_of_app_1", "key_keep_GPS_active_after_end_of_app_1",
                "key_activate_system_back_button_to_exit_the_session_1", "key_record_BPMs_into_file_1",
                "key_Number_of_recorded_BPMs_into_file_1", "key_keep_Screen_always_ON_1", "key_auto_adjust_MinMax_1",
                "key_Screenshot_On_Off"), schluessel(c, "key_UserProfile_1"));
    }

    /** taps the row with this value in a list of prefs_MinMaxBPM_PropertiesActivity */
    static void waehle(ListView lv, String wert) {
        // Walks every row and clicks the one whose item equals the given string. The view passed
        // is the child at the row's position relative to the first visible row.
        for (int pos = 0; pos < lv.getCount(); pos++) {
            if (wert.equals(lv.getItemAtPosition(pos))) {
                lv.performItemClick(lv.getChildAt(pos - lv.getFirstVisiblePosition()), pos, pos);
            }
        }
    }

    @Test
    public void changesReachAdminDbAndMainScreenAfterReload() throws Exception {
        // No profile switch happens here, so profile 0 is current and its keys end in _0.
        Activity main = StartTest.starteProgramm();
        PreferenceActivity uebersicht = oeffneUebersicht(main);

        PreferenceActivity a = tippe(uebersicht, "key_Overview_Settings_A", prefs_Settings.class).get();
        Activity farbe = tippe(a, "key_LayoutColor", prefs_LayoutColor_PropertiesActivity.class).get();
        farbe.findViewById(R.id.button_layout_color_1).performClick();
        // Layout color button 1 is stored as "blue" in column 2 of database 0.
        assertEquals("blue", z_comFunctions.Read_SQL_AdminDatenbank(0)[2]);
        Activity foto = tippe(a, "key_UserPhoto", prefs_Photo_PropertiesActivity.class).get();
        foto.findViewById(R.id.m_image_picto_biking).performClick();
        foto.findViewById(R.id.m_bt_properties_end).performClick();
        assertEquals("biking", z_comFunctions.Read_SQL_AdminDatenbank(0)[9]);
        ((EditTextPreference) a.findPreference("key_Username")).setText("Anna");
        idle();
        // Column 9 is read after the photo choice and again after the name change.
        assertEquals("Anna", z_comFunctions.Read_SQL_AdminDatenbank(0)[9]);
        // The name change also sets column 26 to "YES", the flag the main screen checks on resume.
        assertEquals("YES", z_comFunctions.Read_SQL_AdminDatenbank(0)[26]);
        ((ListPreference) a.findPreference("key_Userlanguage_0")).setValue("DE");
        idle();
        // The chosen language goes to column 10, and the settings group finishes itself
        // afterwards.
        assertEquals("DE", z_comFunctions.Read_SQL_AdminDatenbank(0)[10]);
        assertTrue(a.isFinishing());

        PreferenceActivity b = tippe(uebersicht, "key_Overview_Settings_B", prefs_Settings.class).get();
        Activity minMax = tippe(b, "key_MinMaxBPM", prefs_MinMaxBPM_PropertiesActivity.class).get();
        // idle lets the list contents settle before rows are looked up and clicked.
        idle();
        waehle((ListView) minMax.findViewById(R.id.list_minBPM), "70");
        waehle((ListView) minMax.findViewById(R.id.list_maxBPM), "130");
        minMax.findViewById(R.id.button_listMinMax_ok).performClick();
        assertTrue(minMax.isFinishing());
        assertEquals("70", z_comFunctions.Read_SQL_AdminDatenbank(0)[0]);
        // OK stores the chosen minimum in column 0 and the maximum in column 1, then finishes the
        // screen.
        assertEquals("130", z_comFunctions.Read_SQL_AdminDatenbank(0)[1]);

        // back on the main screen: onResume sees the restart flag and reloads
        ActivityController<?> mc = ReflectionHelpers.getField(shadowOf(main), "controller");
        mc.pause().resume();
        idle();
        Activity neu = (Activity) mc.get();
        // The reload replaced the activity, and the flag in column 26 has been reset to "no".
        assertTrue(neu != main);
        assertEquals("no", z_comFunctions.Read_SQL_AdminDatenbank(0)[26]);
        assertEquals("Anna", ((TextView) neu.findViewById(R.id.main_profile_name)).getText().toString());
        // The scan button text is German because DE was chosen as the language earlier.
        assertEquals("BLE-Gerät suchen & verbinden", ((TextView) neu.findViewById(R.id.main_scan_connect)).getText().toString());
        ImageView picto = (ImageView) ((ViewGroup) neu.findViewById(R.id.main_profile_pictos)).getChildAt(0);
        // The first profile picto now shows the white biking drawable picked on the photo screen.
        assertEquals(R.drawable.pictogram_biking_white, shadowOf(picto.getDrawable()).getCreatedFromResId());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String ergebnisse(Activity k) {
        // Joins the nine result fields with " | " so that one assertion covers BMI, basal rate,
        // maximum heart rate, the zones and the burn.
        return text(k, R.id.bmi) + " | " + text(k, R.id.bmr) + " | " + text(k, R.id.maxHR) + " | " + text(k, R.id.gesu)
                + " | " + text(k, R.id.fettve) + " | " + text(k, R.id.aero) + " | " + text(k, R.id.anaero)
                + " | " + text(k, R.id.rote) + " | " + text(k, R.id.acb);
    }

    @Test
    public void calorieEntryGivesBmiBasalRateBurnAndZones() throws Exception {
        Activity main = StartTest.starteProgramm();
        PreferenceActivity uebersicht = oeffneUebersicht(main);
        ActivityController<y_Kalorien> kc = tippe(uebersicht, "key_Overview_Kalorien", y_Kalorien.class);
        Activity k = kc.get();
        idle();
        // preset 60 kg, 170 cm, 33 years, fitness low; the user picks male
        k.findViewById(R.id.m_image_sex_0).performClick();
        // For 60 kg at 1.70 m, 60 / 2.89 = 20.8, which is shown as 20. The maximum heart rate of
        // 187 is 220 minus the age of 33.
        assertEquals("20 | 1502 kcal | 187 | 94 - 112 bpm | 112 - 130 bpm | 131 - 149 bpm | 150 - 168 bpm | 168\u2192 | 212 kcal",
                ergebnisse(k));
        assertEquals("  e.g. Duration = 30 min, Heart Rate average = 121 bpm", text(k, R.id.explain_text_ACB));

        // age 90, the top entry of its spinner, then "store": the first store already uses it
        k.findViewById(R.id.TV_Age_entry).performClick();
        Spinner alter = (Spinner) k.findViewById(R.id.sp_Age_entry);
        alter.setSelection(80);
        idle();
        assertEquals("90", text(k, R.id.TV_Age_entry));
        k.findViewById(R.id.TV_Age_entry).performClick();
        k.findViewById(R.id.m_store_calc).performClick();
        assertEquals(View.GONE, alter.getVisibility());
        // At age 90 the maximum heart rate is 220 - 90 = 130. The basal rate is 285 kcal lower
        // than at 33, which is 5 kcal for each of the 57 extra years.
        assertEquals("20 | 1217 kcal | 130 | 65 - 78 bpm | 78 - 91 bpm | 91 - 104 bpm | 104 - 117 bpm | 117\u2192 | 162 kcal",
                ergebnisse(k));

        // saved per profile and restored on the next visit
        ((TextView) k.findViewById(R.id.editText_name)).setText("Jo");
        // Leaving the screen stores the entries under the keys for profile 0. uCONST.Array_Age[0]
        // is that profile's age key.
        k.onBackPressed();
        assertEquals("90", android.preference.PreferenceManager.getDefaultSharedPreferences(k).getString(uCONST.Array_Age[0], ""));
        // A new calculator built from the same intent reads the stored values back, so it shows
        // the age-90 basal rate straight away.
        Activity wieder = Robolectric.buildActivity(y_Kalorien.class, k.getIntent()).setup().get();
        idle();
        assertEquals("1217 kcal", text(wieder, R.id.bmr));
        wieder.findViewById(R.id.TV_Age_entry).performClick();
        idle();
        assertEquals("90", text(wieder, R.id.TV_Age_entry));

        // a weight beyond its spinner's 10..350, such as 400 lb, stays when the spinner opens
        android.preference.PreferenceManager.getDefaultSharedPreferences(k).edit().putString(uCONST.Array_Weight[0], "400").commit();
        Activity schwer = Robolectric.buildActivity(y_Kalorien.class, k.getIntent()).setup().get();
        idle();
        schwer.findViewById(R.id.TV_Weight_entry).performClick();
        idle();
        assertEquals("400", text(schwer, R.id.TV_Weight_entry));
    }

    static ActivityController<prefs_Settings> gruppe(String daten) {
        // Builds prefs_Settings directly from an intent whose data string names the group, without
        // going through the overview.
        Intent i = new Intent().setClassName("muc.ble.hrm", "muc.ble.hrm.prefs_Settings").setData(android.net.Uri.parse(daten));
        return Robolectric.buildActivity(prefs_Settings.class, i).setup();
    }

    /** title of the shown group's category; the screen is closed again, so only one listens to changes */
    static String titel(String daten, String key) {
        ActivityController<prefs_Settings> c = gruppe(daten);
        String t = c.get().findPreference(key).getTitle().toString();
        c.pause().stop().destroy();
        return t;
    }

    @Test
    public void settingsRules() throws Exception {
        StartTest.starteProgramm();
        // the group comes from the intent's data string, any case; anything else is group A
        assertEquals("Tones & Announcements  -  jogging", titel("settings b", "key_UserProfile_0"));
        assertEquals("System Parameter  -  jogging", titel("Settings C", "key_UserProfile_0"));
        ActivityController<prefs_Settings> ac = gruppe("xyz");
        PreferenceActivity a = ac.get();
        assertEquals("User Parameter  -  jogging", a.findPreference("key_UserProfile_0").getTitle());

        // visible profiles: profile 0 always, 10 for profile 1, 1 for profile 2
        MultiSelectListPreference profile = (MultiSelectListPreference) a.findPreference("key_activeProfiles");
        // Each row holds the selected profile values, the expected column 27 of database 0 and the
        // expected title suffix. Column 27 has one digit per profile, 0 to 2. For example,
        // selecting {"1","2"} gives "111" and the title "0 - 1 - 2".
        String[][] faelle = {{"1", null, "110", "0 - 1"}, {"2", null, "101", "0 - 2"}, {null, null, "100", "0"}, {"1", "2", "111", "0 - 1 - 2"}};
        for (String[] f : faelle) {
            HashSet<String> werte = new HashSet<String>();
            if (f[0] != null) werte.add(f[0]);
            if (f[1] != null) werte.add(f[1]);
            profile.setValues(werte);
            idle();
            assertEquals(f[2], z_comFunctions.Read_SQL_AdminDatenbank(0)[27]);
            assertEquals(uCONST.DEorEN("activated_Profiles") + " → " + f[3], profile.getTitle());
        }
        // The column is written straight into the database, and group A, opened fresh, builds its
        // title from it, showing "0 - 2".
        z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_Namens_IDs_to_be_displayed", "101");
        assertEquals(uCONST.DEorEN("activated_Profiles") + " → 0 - 2", titel("Settings A", "key_activeProfiles"));

        // run time: a number starts the count anew at n:00:00, other input leaves the DB alone
        EditTextPreference laufzeit = (EditTextPreference) a.findPreference("key_SetTotalOperationTime");
        // "007" is read as 7 hours. Columns 5, 6 and 7 hold hours, minutes and seconds, and the
        // count restarts at 7:00:00.
        laufzeit.setText("007");
        idle();
        assertEquals(" new \u2192 7:00:00", laufzeit.getSummary());
        String[] zeile = z_comFunctions.Read_SQL_AdminDatenbank(0);
        assertEquals("7:00:00", zeile[5] + ":" + zeile[6] + ":" + zeile[7]);
        // Input that is not a number only changes the summary to a hint. Column 5 keeps its 7.
        laufzeit.setText("abc");
        idle();
        assertEquals(uCONST.DEorEN("prefs_unchanged_use_digits"), laufzeit.getSummary());
        assertEquals("7", z_comFunctions.Read_SQL_AdminDatenbank(0)[5]);

        // the CSV e-mail address is stored without spaces
        ((EditTextPreference) a.findPreference("key_eMailAddressCSVexport_0")).setText("a b@c.de ");
        idle();
        assertEquals("ab@c.de", android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("key_eMailAddressCSVexport_0", ""));
    }
}

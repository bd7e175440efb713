package muc.ble.hrm;

import android.os.Build;

import java.util.HashMap;

/**
 * App-wide constants: the short-text table DEorEN, the running API level, the reference screen the
 * drawing code scales against, and the per-profile preference keys of the calorie and pictogram
 * screens.
 * The key arrays work like those in uCONST_PREFS: each holds exactly three keys, and the key at
 * index i ends in _i in every array, so one profile number (0..2) picks the same slot everywhere.
 * Renaming a value makes anything saved under the old string unreachable.
 */
public class uCONST
{
    /**
     * Running SDK level. Callers compare it with 19, 23 and Build.VERSION_CODES.M.
     */
    public static final int apiVersion = Build.VERSION.SDK_INT;

    /**
     * Reference screen (Samsung Galaxy S3, 720 x 1280 pixels) that text sizes and distances are
     * scaled against. They are float so that ScreenWidth / ScreenWidth_Galaxy_S3 is not an integer
     * division.
     */
    public static final float ScreenWidth_Galaxy_S3 = 720f, ScreenHeight_Galaxy_S3 = 1280f;

    // ----- per-profile keys, y_Kalorien: Strings -----
    public static final String[] Array_your_Name= {"key_your_Name_0",
                                                   "key_your_Name_1",
                                                   "key_your_Name_2"};
    public static final String[] Array_Weight= {"key_Weight_0",
                                                "key_Weight_1",
                                                "key_Weight_2"};
    /** "kg" or "lb" */
    public static final String[] Array_Weight_unit= {"key_Weight_unit_0",
                                                     "key_Weight_unit_1",
                                                     "key_Weight_unit_2"};
    public static final String[] Array_Height= {"key_Height_0",
                                                "key_Height_1",
                                                "key_Height_2"};
    /** "cm" or "inch" */
    public static final String[] Array_Height_unit= {"key_Height_unit_0",
                                                     "key_Height_unit_1",
                                                     "key_Height_unit_2"};
    public static final String[] Array_Age= {"key_Age_0",
                                             "key_Age_1",
                                             "key_Age_2"};
    /** "male" or "female" */
    public static final String[] Array_Sex= {"key_Sex_0",
                                             "key_Sex_1",
                                             "key_Sex_2"};
    // ----- per-profile keys: ints -----
    public static final String[] Array_Fitness_State= {"key_Fitness_State_0",
                                                       "key_Fitness_State_1",
                                                       "key_Fitness_State_2"};
    public static final String[] Array_x_manual_maxLimit_HR= {"key_x_manual_maxLimit_HR_0",
                                                              "key_x_manual_maxLimit_HR_1",
                                                              "key_x_manual_maxLimit_HR_2"};
    /** drawable id of the white pictogram chosen in prefs_Photo_PropertiesActivity, 0 = none */
    public static final String[] Array_Picto_wh= {"key_Picto_wh_0",
                                                  "key_Picto_wh_1",
                                                  "key_Picto_wh_2"};
    /** drawable id of the black pictogram chosen in prefs_Photo_PropertiesActivity, 0 = none */
    public static final String[] Array_Picto_bl= {"key_Picto_bl_0",
                                                  "key_Picto_bl_1",
                                                  "key_Picto_bl_2"};

    /**
     * Returned by DEorEN for a key that is not in the table. z_comFunctions.Update_SQL_AdminDatenbank
     * filters exactly this string, so do not change it.
     */
    private static final String NO_TEXT = " - ** no translation text found - ";

    /**
     * key -> {German, English}. Filled once at class load; it needs no Context, so DEorEN works
     * before any activity exists (y_Manual_CONST_YellowWindow calls it from its static block).
     */
    private static final HashMap<String, String[]> TEXTE = new HashMap<String, String[]>();

    private static void put(String key, String deutsch, String englisch)
    {
        TEXTE.put(key, new String[] {deutsch, englisch});
    }

    /**
     * Short text for key: German when z_comFunctions.m_deutsch_sprachig() is true (language DE or
     * BY), otherwise English. Unknown keys (and null) give " - ** no translation text found - ".
     * Texts that callers append directly to other text carry their own leading space.
     */
    public static String DEorEN(String key)
    {
        String[] texte = (key == null) ? null : TEXTE.get(key);
        if (texte == null) return NO_TEXT;
        boolean deutsch = false;
        try {
            deutsch = z_comFunctions.m_deutsch_sprachig();
        } catch (RuntimeException e) {
            // language not set yet (a_MainActivity.str_actual_Language null): English
        }
        return deutsch ? texte[0] : texte[1];
    }

    static
    {
        // ----- main screen, manual -----
        // button on the main screen; the manual quotes it as 'label'
        put("main_activity_scan_connect",         "BLE-Gerät suchen & verbinden",       "scan & connect BLE device");

        // ----- curve screens (DrawCurve.*) -----
        // scoreboard: "number" + " " + count of received heart beats
        put("number",                             "Anzahl",                             "number");
        // "14:30   am 3.5." / "14:30   on 5/3"; b_Control_Display_previous_BPM_Data: "am 3.5. um 14:30" / "on 05/03 at 14:30"
        put("am",                                 "am",                                 "on");
        put("um",                                 "um",                                 "at");
        // label + ": " + value
        put("Messdauer",                          "Messdauer",                          "measuring time");
        put("Mittelwert",                         "Mittelwert",                         "average");
        // Cooper test: label of the round button, drawn on the canvas
        put("start",                              "Start",                              "Start");
        put("stop",                               "Stopp",                              "Stop");
        put("finish",                             "Ende",                               "Finish");

        // ----- stored data, export -----
        // appended directly to a file name: name + " gelöscht"
        put("deleted",                            " gelöscht",                          " deleted");
        // one CSV field (followed by ","), so no comma inside
        put("disconnected",                       "getrennt",                           "disconnected");
        // count + " " + text, and count + "-" + text in the export header
        put("BPM_Values stored",                  "BPM-Werte gespeichert",              "BPM values stored");

        // ----- statistics -----
        put("Statistik",                          "Statistik",                          "Statistics");

        // ----- calories (y_Kalorien): labels in front of the entry fields, and the button -----
        put("cal_weight",                         "Gewicht",                            "weight");
        put("cal_height",                         "Größe",                              "height");
        put("cal_age",                            "Alter",                              "age");
        put("cal_store_and_calc",                 "speichern & berechnen",              "store & calculate");

        // ----- info screen (ReadMeActivity) -----
        put("info_title_A",                       "Information",                        "Information");
        put("info_subtitle_A",                    "über HRM, Update, QR-Code, OSM-Server", "about HRM, update, QR code, OSM server");
        put("info_title_B",                       "QR-Code der App",                    "QR code of the app");
        put("info_subtitle_B",                    "zum Scannen mit einem anderen Smartphone", "to scan with another smartphone");
        put("health_hint",                        "Hinweis: Diese App behandelt ein Gesundheitsthema und ersetzt keine ärztliche Diagnose.",
                                                  "Note: this app is about a health issue and does not replace a medical diagnosis.");
        // first line of the info text; the HRV explanation follows after "\n"
        put("Info",                               "HRM - Herzfrequenz und HRV über Bluetooth Low Energy (BLE) anzeigen und aufzeichnen.",
                                                  "HRM - display and record heart rate and HRV via Bluetooth Low Energy (BLE).");
        put("bitte_Ihre_Verbesserungsvorschlaege_an", "Bitte senden Sie Ihre Verbesserungsvorschläge an:\nfeedback@app-maker.example",
                                                  "Please send your suggestions for improvement to:\nfeedback@app-maker.example");
        // "Version" + " " + versionName + " - " + WoTa_Datum [+ ", " + licence_until + " " + date]
        put("Version_Vxx",                        "Version",                            "Version");
        put("WoTa_Datum",                         "Heart Rate Monitor & Recorder",      "Heart Rate Monitor & Recorder");
        put("licence_until",                      "Lizenz gültig bis",                  "licence valid until");

        // ----- settings overview (prefs_Overview, y_Manual_prefs_Overview) -----
        put("InformationTitle",                   "Information",                        "Information");
        put("Kalorien",                           "Kalorien",                           "Calories");
        put("Tones_Voice_Notification",           "Töne, Sprachausgabe, Notifikation",  "Tones, voice output, notification");
        // summary lines, each after "→"
        put("name_of_profile_picture",            "Name des Profils, Bild",             "name of profile, picture");
        put("language_of_text_output",            "Sprache der Textausgabe",            "language of text output");
        put("color_of_layout_visible_profiles",   "Farbe des Layouts, sichtbare Profile", "colour of layout, visible profiles");
        put("calorie_measurement",                "Kalorien-Messung",                   "calorie measurement");
        put("eMail_address_for_CSV_RR_export",    "E-Mail-Adresse für CSV-Export (BPM/RR)", "e-mail address for CSV export (BPM/RR)");
        put("set_reset_counter_of_operation_time", "Betriebszeit setzen/rücksetzen",    "set/reset counter of operation time");
        put("heartRate_tone_alertTones_min_max_bpm_tone", "Herzschlag-Ton, Warntöne bei min/max Puls", "heart rate tone, alert tones at min/max BPM");
        put("heartRate_thresholds_min_max",       "Schwellwerte min/max Puls",          "heart rate thresholds min/max");
        put("voice_output_of_heartRate_GPS_data", "Sprachausgabe Puls und GPS-Daten",   "voice output of heart rate and GPS data");
        put("system_notification_heartRate_calories", "System-Notifikation: Puls, Kalorien", "system notification: heart rate, calories");
        put("Bluetooth_GPS_active_after_exit",    "Bluetooth/GPS aktiv lassen nach Beenden", "keep Bluetooth/GPS active after exit");
        put("auto_adjust_MinMax_coordinates",     "y-Achse min/max automatisch anpassen", "auto adjust min/max of y-axis");

        // ----- settings (prefs_Settings, y_Manual_prefs_Settings): titles and summaries -----
        // title + " → " + profile name
        put("Benutzer_Name",                      "Name des Profils",                   "name of profile");
        put("Benutzer_Name_Untertitel",           "z.B. Laufen, Radfahren; Name ändern", "e.g. jogging, biking; change name");
        put("user_photo",                         "Profilbild / Piktogramm",            "profile picture / pictogram");
        put("dialog-Title-picture-handling",      "Bild auswählen oder entfernen",      "choose or remove picture");
        put("prefs_total_operation_time",         "Betriebszeit gesamt (h:m:s)",        "total operation time (h:m:s)");
        put("prefs_unchanged_use_digits",         "unverändert - bitte nur Ziffern eingeben", "unchanged - please use digits only");
        put("Benutzer_Sprache_Text",              "Sprache der Textausgabe",            "language of text output");
        // summary of the language setting: the chosen language
        put("RB_Sprache_Beschriftung_DE",         "Deutsch",                            "German");
        put("RB_Sprache_Beschriftung_EN",         "Englisch",                           "English");
        put("RB_Sprache_Beschriftung_FR",         "Französisch",                        "French");
        put("RB_Sprache_Beschriftung_IT",         "Italienisch",                        "Italian");
        put("RB_Sprache_Beschriftung_ES",         "Spanisch",                           "Spanish");
        put("RB_Sprache_Beschriftung_PT",         "Portugiesisch",                      "Portuguese");
        put("RB_Sprache_Beschriftung_BY",         "Bayerisch",                          "Bavarian");
        put("color_of_layout",                    "Farbe des Layouts",                  "colour of layout");
        // title + " → " + "0 - 1 - 2"
        put("activated_Profiles",                 "aktive Profile",                     "active profiles");
        // title + ", Coopertest"; also "... mindestens X oder Y aktiviert sein!" / "... at least X or Y must be activated!"
        put("Benutzer_Sprache_SpeechOutput",      "Sprachausgabe Puls",                 "speech output heart rate");
        put("Benutzer_Sprache_SpeechOutput_Name", "Sprachausgabe Name/GPS-Daten",       "speech output name/GPS data");
        put("Benutzer_alert_tones_min_max",       "Warntöne min/max Puls",              "alert tones min/max BPM");
        // title + " - min:" / " - max:"; also title of the min/max BPM screen
        put("Benutzer_alert_tone",                "Hinweis-/Warnton",                   "alert tone");
        put("Benutzer_heart_rate_tone",           "Herzschlag-Ton",                     "heart rate tone");
        put("Benutzer_curve_auto_draw",           "Kurve automatisch anzeigen",         "draw curve automatically");
        // a yes/no setting: the FAQ says "'<text>' = NEIN" / "= NO" for showing HRV
        put("deactivate_HRV",                     "HRV-Daten ausblenden",               "hide HRV data");
        put("Benutzer_min_max_bpm_threshold_values", "Schwellwerte min/max Puls",       "threshold values min/max BPM");
        // " " + min + " = 60     " + max + " = 180"
        put("Benutzer_min_bpm",                   "min. Puls",                          "min. BPM");
        put("Benutzer_max_bpm",                   "max. Puls",                          "max. BPM");
        // part1 = title, part2 = summary
        put("part1_keep_Bluetooth_active_after_end_of_app", "Bluetooth aktiv lassen",   "keep Bluetooth active");
        put("part2_keep_Bluetooth_active_after_end_of_app", "nach Beenden der App",     "after end of app");
        put("part1_keep_GPS_active_after_end_of_app", "GPS aktiv lassen",               "keep GPS active");
        put("part2_keep_GPS_active_after_end_of_app", "nach Beenden der App",           "after end of app");
        // title / summary, and joined without separator in the overview: keep the leading space
        put("activate_back_Button",               "Zurück-Taste aktivieren",            "activate back button");
        put("to_exit_BPM_monitoring",             " zum Beenden der Pulsmessung",       " to exit BPM monitoring");
        put("keep_Screen_always_ON",              "Bildschirm immer an",                "keep screen always on");
        put("in_monitoring_session",              " während der Pulsmessung",           " during monitoring session");
        // title; the FAQ writes "mit dem Parameter:\n" + text
        put("record_BPMs_into_file",              "Herzschlag-Daten in Datei speichern", "record BPMs into file");
        put("save_screenshot",                    "Screenshot speichern",               "save screenshot");
        // title / summary of the "dirty BLE interface" switch; Android 6.0+ variants
        put("allow_inaccurate_BLE",               "ungenaue BLE-Schnittstelle erlauben", "allow inaccurate BLE interface");
        put("allow_inaccurate_BLE_Android_6_0",   "ungenaue BLE-Schnittstelle erlauben (ab Android 6.0)", "allow inaccurate BLE interface (Android 6.0+)");
        put("if_BLE-device_is_not_standard_conform", "falls das BLE-Gerät nicht standardkonform ist", "if the BLE device is not standard conform");
        put("if_BLE-device_is_not_standard_conform_Android 6.0", "falls das BLE-Gerät nicht standardkonform ist, normalerweise: Nein", "if the BLE device is not standard conform, normally: No");
    }
}

/*
 * Holds, as public static final String fields, the keys that name the manual entries for each
 * preference option, grouped by topic. Most values are the constant's name with the widget word
 * (List, EditText, Switch, Intent, MultiList, Custom_NumberPicker) dropped. For example,
 * keyManual_Switch_AlertTone holds "keyManual_AlertTone". The class has no state and no methods,
 * so callers read the fields directly. A changed value must still match the key used where the
 * entries are defined.
 */
package muc.ble.hrm;

// Achtung: Es sind KEY`s, die für die jeweiligen PrefsScreens aus den xml-Dateien übernommen wurden
public class y_Manual_uCONST_PREFS {

    /**
     * The category entry for the user profile group; its value drops "Category_" in the same way
     * as the option keys below.
     */
    public static final String keyManual_Category_UserProfile = "keyManual_UserProfile" ;

    public static final String keyManual_List_Userlanguage = "keyManual_Userlanguage" ;
    public static final String keyManual_EditText_SetTotalOperationTime = "keyManual_SetTotalOperationTime" ;
    public static final String keyManual_EditText_Username = "keyManual_Username" ;
    /**
     * Unlike its neighbours, this name carries no widget word, so name and value are identical.
     */
    public static final String keyManual_HeartRateMonitor_Gesamt = "keyManual_HeartRateMonitor_Gesamt" ;
    public static final String keyManual_MultiList_activeProfiles = "keyManual_activeProfiles" ;

    public static final String keyManual_Intent_UserPhoto = "keyManual_UserPhoto" ;
    public static final String keyManual_Intent_LayoutColor = "keyManual_LayoutColor" ;

    public static final String keyManual_PreferenceScreen_MinMaxBPM = "keyManual_MinMaxBPM" ;

    /**
     * Each switch key's value is its name without "Switch_", so this one holds
     * "keyManual_activate_system_back_button_to_exit_the_session".
     */
    public static final String keyManual_Switch_activate_system_back_button_to_exit_the_session = "keyManual_activate_system_back_button_to_exit_the_session" ;
    public static final String keyManual_Switch_auto_adjust_MinMax = "keyManual_auto_adjust_MinMax" ;
    public static final String keyManual_Switch_allow_dirty_BLE_interface = "keyManual_allow_dirty_BLE_interface" ;
    public static final String keyManual_Switch_AlertToneMax = "keyManual_AlertToneMax" ;
    public static final String keyManual_Switch_AlertToneMin = "keyManual_AlertToneMin" ;
    public static final String keyManual_Switch_AlertTone = "keyManual_AlertTone" ;
    public static final String keyManual_Switch_HeatRateTone = "keyManual_HeatRateTone" ;
    public static final String keyManual_Switch_BPMcurveHideRR_stuff = "keyManual_BPMcurveHideRR_stuff" ;
    public static final String keyManual_Switch_BPMcurveAutoDrawing = "keyManual_BPMcurveAutoDrawing" ;
    public static final String keyManual_Switch_keep_Screen_always_ON = "keyManual_keep_Screen_always_ON" ;
    public static final String keyManual_Switch_keep_GPS_active_after_end_of_app = "keyManual_keep_GPS_active_after_end_of_app" ;
    public static final String keyManual_Switch_keep_Bluetooth_active_after_end_of_app = "keyManual_keep_Bluetooth_active_after_end_of_app" ;

    public static final String keyManual_Switch_record_BPMs_into_file = "keyManual_record_BPMs_into_file" ;
    /**
     * Number-picker keys drop "Custom_NumberPicker_", which leaves
     * "keyManual_Number_of_recorded_BPMs_into_file" here.
     */
    public static final String keyManual_Custom_NumberPicker_Number_of_recorded_BPMs_into_file = "keyManual_Number_of_recorded_BPMs_into_file" ;
    public static final String keyManual_EditText_eMailAddressCSVexport = "keyManual_eMailAddressCSVexport" ;

    public static final String keyManual_Switch_SpeechOutputBPM = "keyManual_SpeechOutputBPM" ;
    public static final String keyManual_Custom_NumberPicker_SpeechOutputBPM_time_interval = "keyManual_SpeechOutputBPM_time_interval" ;
    public static final String keyManual_Switch_SpeechOutputName = "keyManual_SpeechOutputName" ;

    public static final String keyManual_Switch_process_calories = "keyManual_process_calories" ;

    public static final String keyManual_Switch_send_system_noti = "keyManual_send_system_noti" ;
    public static final String keyManual_Custom_NumberPicker_SystemNoti_interval = "keyManual_SystemNoti_interval" ;

    // Overview: Manuals fuer die einzelnen PrefsScreens
    public static final String keyManual_Overview_Information = "keyManual_Overview_Information" ;
    /**
     * The overview keys keep "Overview_" in their values, so each name equals its value.
     */
    public static final String keyManual_Overview_Settings_A = "keyManual_Overview_Settings_A" ;
    public static final String keyManual_Overview_Settings_B = "keyManual_Overview_Settings_B" ;
    public static final String keyManual_Overview_Settings_C = "keyManual_Overview_Settings_C" ;
    public static final String keyManual_Overview_Kalorien = "keyManual_Overview_Kalorien" ;

    /**
     * Unlike keyManual_Intent_UserPhoto and keyManual_Intent_LayoutColor, this value keeps
     * "Intent_".
     */
    public static final String keyManual_Intent_MapsMe = "keyManual_Intent_MapsMe" ;

    /**
     * The suffixes 0, 1a, 1b, 2a, 2b, 5 and 6 match the "key_Bill_Feature_..." preference keys
     * that the billing activity reads for each SKU. These values carry the "keyManual_" prefix, so
     * they are separate keys from those purchase flags.
     */
    public static final String keyManual_Bill_Feature_0 = "keyManual_Bill_Feature_0" ;
    public static final String keyManual_Bill_Feature_1a = "keyManual_Bill_Feature_1a" ;
    public static final String keyManual_Bill_Feature_1b = "keyManual_Bill_Feature_1b" ;
    public static final String keyManual_Bill_Feature_2a = "keyManual_Bill_Feature_2a" ;
    public static final String keyManual_Bill_Feature_2b = "keyManual_Bill_Feature_2b" ;
    public static final String keyManual_Bill_Feature_5 = "keyManual_Bill_Feature_5" ;
    public static final String keyManual_Bill_Feature_6 = "keyManual_Bill_Feature_6" ;

}

/*
 * Central table of string keys for stored settings and intent extras. Most settings have a
 * three-element array whose entries differ only in a trailing _0, _1 or _2, so a caller picks the
 * key for one of three slots by index. Single strings cover values that exist only once. Only the
 * string values matter for lookups: renaming a field is harmless, but changing a string means
 * anything saved under the old string is no longer found. Every array here holds exactly three
 * entries, so every slot index must stay between 0 and 2.
 */
package muc.ble.hrm;

/**
 * Holds only static members, so nothing here needs an instance.
 */
public class uCONST_PREFS 
{
    /**
     * This single key serves all slots. Its string is key_activeProfiles, which differs from the
     * field name, so trace its uses by the field and its stored data by the string.
     */
    public static final String key_MultiList_activeProfiles = "key_activeProfiles";
    /**
     * Index 0, 1 or 2 selects the slot. Index 3 or a negative index throws
     * ArrayIndexOutOfBoundsException. The same rule holds for every array below.
     */
    public static final String[] key_HeartRateMonitor_Gesamt= {"key_HeartRateMonitor_Gesamt_0",
                                                               "key_HeartRateMonitor_Gesamt_1",
                                                               "key_HeartRateMonitor_Gesamt_2"};
    public static final String[] key_Category_UserProfile= {"key_UserProfile_0",
                                                            "key_UserProfile_1",
                                                            "key_UserProfile_2"};
    /**
     * Field names carry a widget-type part such as List_, Switch_ or Custom_NumberPicker_ that the
     * stored strings leave out. For example, key_List_Userlanguage[1] resolves to
     * key_Userlanguage_1.
     */
    public static final String[] key_List_Userlanguage = {"key_Userlanguage_0",
                                                          "key_Userlanguage_1",
                                                          "key_Userlanguage_2"};                                                       
    public static final String[] key_Switch_SpeechOutputBPM= {"key_SpeechOutputBPM_0",
                                                              "key_SpeechOutputBPM_1",
                                                              "key_SpeechOutputBPM_2"};
    /**
     * Only the order written here ties the suffix to the position. Adding, removing or reordering
     * entries therefore shifts which string a given index returns.
     */
    public static final String[] key_Custom_NumberPicker_SpeechOutputBPM_time_interval= {"key_SpeechOutputBPM_time_interval_0",
                                                                                        "key_SpeechOutputBPM_time_interval_1",
                                                                                        "key_SpeechOutputBPM_time_interval_2"}; 
    public static final String[] key_Switch_SpeechOutputName= {"key_SpeechOutputName_0",
                                                               "key_SpeechOutputName_1",
                                                               "key_SpeechOutputName_2"};
    public static final String[] key_Switch_AlertTone= {"key_AlertTone_0",
                                                        "key_AlertTone_1",
                                                        "key_AlertTone_2"};
    public static final String[] key_Switch_AlertToneMin= {"key_AlertToneMin_0",
                                                           "key_AlertToneMin_1",
                                                           "key_AlertToneMin_2"};
    public static final String[] key_Switch_AlertToneMax= {"key_AlertToneMax_0",
                                                           "key_AlertToneMax_1",
                                                           "key_AlertToneMax_2"};
    /**
     * The stored string is spelled key_HeatRateTone_ followed by the slot digit, and any lookup
     * must use it exactly as written.
     */
    public static final String[] key_Switch_HeatRateTone= {"key_HeatRateTone_0",
                                                           "key_HeatRateTone_1",
                                                           "key_HeatRateTone_2"};
    public static final String[] key_Switch_BPMcurveAutoDrawing= {"key_BPMcurveAutoDrawing_0",
                                                                  "key_BPMcurveAutoDrawing_1",
                                                                  "key_BPMcurveAutoDrawing_2"};
    public static final String[] key_Switch_BPMcurveHideRR_stuff= {"key_BPMcurveHideRR_stuff_0",
                                                                   "key_BPMcurveHideRR_stuff_1",
                                                                   "key_BPMcurveHideRR_stuff_2"};
    public static final String[] key_EditText_eMailAddressCSVexport= {"key_eMailAddressCSVexport_0",
                                                                      "key_eMailAddressCSVexport_1",
                                                                      "key_eMailAddressCSVexport_2"};
    public static final String[] key_Switch_record_BPMs_into_file= {"key_record_BPMs_into_file_0",
                                                                    "key_record_BPMs_into_file_1",
                                                                    "key_record_BPMs_into_file_2"};
    public static final String[] key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file= {"key_Number_of_recorded_BPMs_into_file_0",
                                                                                             "key_Number_of_recorded_BPMs_into_file_1",
                                                                                             "key_Number_of_recorded_BPMs_into_file_2"};
    public static final String[] key_Switch_keep_Screen_always_ON= {"key_keep_Screen_always_ON_0",
                                                                    "key_keep_Screen_always_ON_1",
                                                                    "key_keep_Screen_always_ON_2"};
    public static final String[] key_Switch_keep_Bluetooth_active_after_end_of_app= {"key_keep_Bluetooth_active_after_end_of_app_0",
                                                                                     "key_keep_Bluetooth_active_after_end_of_app_1",
                                                                                     "key_keep_Bluetooth_active_after_end_of_app_2"};
    public static final String[] key_Switch_keep_GPS_active_after_end_of_app= {"key_keep_GPS_active_after_end_of_app_0",
                                                                               "key_keep_GPS_active_after_end_of_app_1",
                                                                               "key_keep_GPS_active_after_end_of_app_2"};
    public static final String[] key_Switch_allow_dirty_BLE_interface= {"key_allow_dirty_BLE_interface_0",
                                                                        "key_allow_dirty_BLE_interface_1",
                                                                        "key_allow_dirty_BLE_interface_2"};
    public static final String[] key_Switch_activate_system_back_button_to_exit_the_session= {"key_activate_system_back_button_to_exit_the_session_0",
                                                                                              "key_activate_system_back_button_to_exit_the_session_1",
                                                                                              "key_activate_system_back_button_to_exit_the_session_2"};
    public static final String[] key_Switch_process_calories= {"key_process_calories_0",
                                                               "key_process_calories_1",
                                                               "key_process_calories_2"};
    public static final String[] key_Switch_send_system_noti= {"key_send_system_noti_0",
                                                               "key_send_system_noti_1",
                                                               "key_send_system_noti_2"};
    public static final String[] key_Custom_NumberPicker_SystemNoti_interval= {"key_SystemNoti_interval_0",
                                                                               "key_SystemNoti_interval_1",
                                                                               "key_SystemNoti_interval_2"};
    /**
     * This is the last per-slot array. A new per-slot setting should keep the same three-entry
     * shape so that indexes 0 to 2 stay valid for it too.
     */
    public static final String[] key_Switch_auto_adjust_MinMax= {"key_auto_adjust_MinMax_0",
                                                                 "key_auto_adjust_MinMax_1",
                                                                 "key_auto_adjust_MinMax_2"};
    /**
     * From here on each key is a single string with no slot suffix, so one key serves regardless
     * of slot. This field and the four at key_PreferenceScreen_MinMaxBPM through
     * key_Billing_BPM_allowed_Threshold lack final, so they are not compile-time constants and can
     * be reassigned at run time.
     */
    public static String key_Intent_UserPhoto= "key_UserPhoto";
    public static final String key_Intent_LayoutColor= "key_LayoutColor";
    
    
    
    /**
     * These are single-valued keys. The field names carry an EditText_ part that the strings omit.
     */
    public static final String key_EditText_Username= "key_Username";
    public static final String key_EditText_SetTotalOperationTime= "key_SetTotalOperationTime";
    public static String key_PreferenceScreen_MinMaxBPM="key_MinMaxBPM";
    public static String key_Screenshot_On_Off= "key_Screenshot_On_Off";
    public static String key_Encryption_On_Off= "key_Encryption_On_Off";
    public static String key_Billing_BPM_allowed_Threshold = "key_Billing_BPM_allowed_Threshold";
    /**
     * These two keys form a pair whose strings differ only by the _SIZE part, while the field
     * names differ by a Size prefix instead.
     */
    public static final String Text_StoreLocal_BPMs_viaAsyncTaskDONE = "key_MESSAGE_by_StoreLocal_BPMs_via_AsyncTask";
    public static final String TextSize_StoreLocal_BPMs_viaAsyncTaskDONE = "key_MESSAGE_SIZE_by_StoreLocal_BPMs_via_AsyncTask";
    /**
     * The feature keys are numbered 0, 1a, 1b, 2a, 2b, 5 and 6, with no others. Each string equals
     * its field name.
     */
    public static final String key_Bill_Feature_0 = "key_Bill_Feature_0";
    public static final String key_Bill_Feature_1a = "key_Bill_Feature_1a";
    public static final String key_Bill_Feature_1b = "key_Bill_Feature_1b";
    public static final String key_Bill_Feature_2a = "key_Bill_Feature_2a";
    public static final String key_Bill_Feature_2b = "key_Bill_Feature_2b";
    public static final String key_Bill_Feature_5 = "key_Bill_Feature_5";
    public static final String key_Bill_Feature_6 = "key_Bill_Feature_6";
}

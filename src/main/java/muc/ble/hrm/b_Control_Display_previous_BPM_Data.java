/*
 * Lists the saved heart-rate recordings of the active profile from the zMUC_HRM folder and acts on
 * a clicked file according to the checked radio button. Each list row is a summary built by
 * m_Collect_Header_Data. For replay, onItemClick loads the file's payload (3 characters per BPM)
 * and its timestamps, then starts DrawCurve. BroadcastReceiverListenToDrawCurve then starts a
 * CountDownTimer; each tick sends one BPM as a BPM_Message broadcast and pulls the next block from
 * the companion RRs file into public static lists. Other buttons open Statistics, or write a csv
 * or text export to the base folder and pass it to an e-mail chooser. The header, payload and
 * xx_clickedFile fields are shared by all these paths and overwritten by each file read, so each
 * action uses whatever was read last.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

// ---- Activity for Control and Display of previous BPM Data (Show same view as DrawCurve Activity) ----
public class b_Control_Display_previous_BPM_Data extends Activity {

    private static String TAG = "Control_Display_previous_BPM_Data:\n";

    /**
     * Views of the custom toast built by the ShowInfoText overloads; InfoText_Toast keeps the last
     * one so onStop, onBackPressed and the next ShowInfoText call can cancel it while it is shown.
     */
    private LayoutInflater myInflator;
    private View InfoText_Layout;
    private ImageView InfoText_Image;
    private TextView InfoText_Ansicht;
    private Toast InfoText_Toast = null;
    /**
     * Name of the file being acted on. The summary loop in onCreate sets it to each listed name in
     * turn, so after onCreate it holds the last summarized one, and a click replaces it. The timer
     * tick, the delayed export runnables and m_GenerateSend_HRM_csvFormat_2_mit_Timestamp_ACB_RR
     * read it later, so it has to stay unchanged between a click and those calls.
     */
    public static String xx_clickedFile;
    /**
     * Admin database row. Row 0 names the active profile at index 8, as a decimal string. Index 9
     * holds the nickname, where the text "your nickname" means none was set.
     */
    private String[] profileSettings;
    /**
     * Read by onResume, which re-runs onCreate only when this is false.
     */
    private boolean is_this_the_1st_Resume = true;
    private String UNICODE_avg = "\u00d8";  // char for "average"
    /**
     * Application context kept in a static field so the static showMessageS can build toasts; it
     * is set on every onCreate. The broadcast receiver is registered and unregistered through this
     * same context.
     */
    private static Context mein_Context;
    /**
     * Copies of a_MainActivity settings, taken once per onCreate. They hold whether the RR panels
     * stay hidden and the BPM count above which csv exports are cut without key_Bill_Feature_1b.
     * They also hold the RR count at which muc_Fetch_RR_Value_from_RR_file stops reading while
     * feature 2a is off.
     */
    private static boolean x_PARAMETER_HRV_DeActivated;
    private static int a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD;
    private int RR_Grenze;
    // ---- menue button
    private Button Button_MENUE;
    // ---- end button
    private Button Button_END;
    // ----  dialogs of MENUE  ----
    private Dialog dialog;
    /**
     * The menu dialog and its two follow-ups: dialog2 confirms deleting all files, dialog3 lists
     * the files for deleting one. All three are rebuilt on every menu click.
     */
    private Dialog dialog2;
    private Dialog dialog3;
    // ----
    private TextView TextView_Trenn0, TextView_Trenn1, TextView_Text0, TextView_Text1, TextView_Text_MaxMinBPM, TextView_Text2, TextView_Text_Messdauer, TextView_Text_speed;
    private TextView TextView_Text4a, TextView_Text4b, TextView_Text4c, TextView_Text5;
    /**
     * List of file summaries; the export and RR methods hide it before building their files.
     */
    private ListView listView_SavedBPMfiles;
    private RadioButton RadioButton_file_for_display, RadioButton_file_for_statistic, RadioButton_file_for_csv0_send, RadioButton_file_for_csv1_send, RadioButton_file_for_csv2_send, RadioButton_file_for_rr0_send, RadioButton_file_for_rr1_send;
    // ---- timer for drawing the curve ----
    private CountDownTimer muc_CountDownTimerForDisplay;
    /**
     * Remaining time last reported to onTick; the elapsed replay time is
     * GESAMTZEIT_IN_MILLISEKUNDEN minus this.
     */
    private long milliSecUntilFinished;
    /**
     * Default SharedPreferences, given the active profile's defaults in onCreate; holds the rating
     * counter, the billing feature flags and the export e-mail address of each profile.
     */
    private SharedPreferences muc_prefs;
    // ----
    public static ArrayList<Integer> INT_ArrayList_aller_bisherigen_RRs = new ArrayList<>();
    /**
     * Runs parallel to the RR list: for each RR appended, the count of the block it came from, so
     * a block of 3 RRs adds 3, 3 and 3.
     */
    public static ArrayList<Integer> INT_ArrayList_aller_bisherigen_RR_COUNTER = new ArrayList<>();
    /**
     * Set by muc_Fetch_RR_Value_from_RR_file on each call that finds a non-empty RR file. It is
     * true when that call was allowed to read, and false when feature 2a is off and RR_Grenze RRs
     * were already read.
     */
    public static boolean x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung  = false;
    /**
     * RMSSD in ms over all RRs read so far, recomputed on each tick that fetched RRs;
     * m_Collect_Header_Data also resets and sets it. The next field holds the same measure over
     * the last 10 RRs only.
     */
    public static int m_RMSSD_ms;
    public static int m_from_last_xxx_RRs_RMSSD_ms;
    public static ArrayList<Integer> INT_ArrayList_aller_GPS_speed_cm_pro_sec = new ArrayList<>();
    /**
     * Whole seconds elapsed on the current display timer, recomputed per tick; it restarts at 0
     * whenever the receiver replaces the timer.
     */
    public static long xx_Gesamt_Seconds = 0;
    /**
     * Running mean of all RRs read so far, reset to 0 before each replay and updated per RR by
     * muc_Fetch_RR_Value_from_RR_file.
     */
    public static double x_public_RR_Mittelwert = 0 ;
    // -------------------------------
    private int derzeit_gueltige_Namens_ID = 0;
    // ----
    private String sp_handling_BPM_files;
    private String sp_click_file_delete;
    private String sp_delete_all_files;
    private String sp_please_wait_generating_file;
    // ---  radio-buttons ----
    private boolean RB__for_display_checked = true;
    private boolean RB__for_statistic_checked = false;
    private boolean RB__for_csv1_send_checked = false;
    private boolean RB__for_csv2_send_checked = false;
    private boolean RB__for_csv3_send_checked = false;
    private boolean RB__for_rr1_send_checked = false;
    private boolean RB__for_rr2_send_checked = false;
    /**
     * Radio button currently treated as selected; x_SetResetChecked_RadioButtons unchecks it when
     * another one is chosen, so only one stays checked.
     */
    private RadioButton x_Vorgänger_RadioButton;
    // ----- displaying file contents incl. all BPMs ----
    private ArrayList<String> my_arrayListString_FilesInFolder;
    /**
     * Running sum and count of the BPMs sent during replay; MUC_SendBroadcast_BPM_Message derives
     * the average sent with each value from them.
     */
    private int xx_actual_Summe_aller_BPMs = 0;
    private int xx_actual_Counter_aller_BPMs = 0;
    /**
     * Character offset of the next BPM in the payload. Each tick sends the 3 characters at this
     * offset and then adds 3, so an offset of 9 means three BPMs have gone out.
     */
    private int xx_BPM_Values_3StepSend_Counter = 0;
    /**
     * Header and payload text of the last file read, the payload holding 3 characters per BPM.
     * onItemClick, m_Collect_Header_Data and the billing cut overwrite them; the timer and the
     * exports read them.
     */
    private String string_BPM_HEADER_read_from_local_File = "";
    private String string_BPM_Values_read_from_local_File = "";
    // ----
    private boolean FLAG_1st_Call_of_muc_Fetch_RR_Value_from_RR_file = true;
    /**
     * RRs of the last fetched block, preceded at index 0 by the offset where the next block
     * starts. It is empty once no block is left or reading is not allowed, and an empty list stops
     * further fetching.
     */
    private ArrayList <Integer> x_ArrayList_last_RRs = new ArrayList<>();
    // ----
    private ArrayList<Long> MyFiles_mit_FileDatum;
    private ArrayList<File> MyFiles_mit_Typ_File;
    // ---- all BPMs timestamps ----
    private ArrayList<Long> lng_ArrayList_TimeStamp_aller_BPMs = new ArrayList<>();
    // ---- CountDownTimer ----
    private long CountDownTimer_Tick = 50;         // defines speed of curve
    /**
     * Tick to return to when leaving pause. A tick of 50000 ms is the pause state: the timer then
     * draws a value only every 50 seconds.
     */
    private long CountDownTimer_Tick_before_PAUSE = 50;
    /**
     * Length of each display timer: 6,000,000 ms is 100 minutes, or 120,000 ticks at the default
     * 50 ms. Every new timer starts this full span again.
     */
    private long GESAMTZEIT_IN_MILLISEKUNDEN = 6000000;
    /**
     * Clock parts derived from xx_Gesamt_Seconds on each tick.
     */
    private long xx_Rest_Seconds = 0;
    private long xx_Gesamt_Minutes = 0;
    private long xx_Rest_Minutes = 0;
    private long xx_Gesamt_Hours = 0;
    // ----- GPS data ----
    private ArrayList<String> stringArrayList_GeoData;
    private ArrayList<Double> arrayList_Latitude;
    private ArrayList<Double> arrayList_Longitude;
    private ArrayList<Integer> arrayList_Elevation;
    private ArrayList<Integer> arrayList_GPS_time_minutes;
    private ArrayList<Integer> arrayList_GPS_km;
    private ArrayList<Integer> arrayList_GPS_km_pro_h;
    private ArrayList<Integer> arrayList_BPM;
    /**
     * Counter kept across calls by doSomeTasks_für_ProgressBar.
     */
    private long fileSize = 0;
    // --- Broadcast receiver - listen to speed messages of DrawCurve -----
    private final BroadcastReceiver BroadcastReceiverListenToDrawCurve = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The timer is rebuilt only while unsent BPMs remain, so once the payload is used up
            // the speed buttons change nothing.
            if (xx_BPM_Values_3StepSend_Counter < string_BPM_Values_read_from_local_File.length())
            {
                // The old timer is cancelled first; it would otherwise keep ticking next to the
                // new one and both would send BPMs.
                muc_CountDownTimerForDisplay.cancel();
                // ---- speed of curve drawing ----
                if (intent.getStringExtra("CurveSPEED").equalsIgnoreCase("Curve speed schneller"))
                {
                    // Faster means one step down the ladder 1000, 500, 100, 50, 20, 10, 5 ms. A
                    // tick of 5 has no case and stays at 5. From pause it returns to the stored
                    // speed instead of stepping.
                    switch ((int) CountDownTimer_Tick) {   // Tick, i.e. draw one new value every n ms
                        case 10:CountDownTimer_Tick = 5; break;
                        case 20:CountDownTimer_Tick = 10; break;
                        case 50:CountDownTimer_Tick = 20; break;
                        case 100:CountDownTimer_Tick = 50; break;
                        case 500:CountDownTimer_Tick = 100; break;
                        case 1000:CountDownTimer_Tick = 500; break;
                        case 50000:CountDownTimer_Tick = CountDownTimer_Tick_before_PAUSE;break;  // continue after pause
                    }
                    DrawCurve.Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed = "+ CountDownTimer_Tick +" ms");
                }
                if (intent.getStringExtra("CurveSPEED").equalsIgnoreCase("Curve speed langsamer"))
                {
                    // Slower means one step up through 3, 5, 10, 20, 50, 100, 500, 1000 ms, so 50
                    // becomes 100; 1000 has no case and stays. From pause it returns to the stored
                    // speed instead of stepping.
                    switch ((int) CountDownTimer_Tick) {   // Tick, i.e. draw one new value every n ms
                        case 1:CountDownTimer_Tick = 3; break;
                        case 3:CountDownTimer_Tick = 5; break;
                        case 5:CountDownTimer_Tick = 10; break;
                        case 10:CountDownTimer_Tick = 20; break;
                        case 20:CountDownTimer_Tick = 50; break;
                        case 50:CountDownTimer_Tick = 100; break;
                        case 100:CountDownTimer_Tick = 500; break;
                        case 500:CountDownTimer_Tick = 1000; break;
                        case 50000:CountDownTimer_Tick = CountDownTimer_Tick_before_PAUSE;break;  // continue after pause
                    }
                    DrawCurve.Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed = "+ CountDownTimer_Tick +" ms");
                }
                if (intent.getStringExtra("CurveSPEED").equalsIgnoreCase("Curve speed Pause"))
                {
                    // only when not already paused
                    if (CountDownTimer_Tick != 50000)
                    {
                        // The speed is stored only on the first pause. A second pause message
                        // would otherwise store 50000 and leave no speed to return to. Example: at
                        // tick 20, pause sets the stored value to 20 and the tick to 50000.
                        CountDownTimer_Tick_before_PAUSE = CountDownTimer_Tick;
                        CountDownTimer_Tick = 50000;  // 50000 == Pause
                    }
                }
                if (intent.getStringExtra("CurveSPEED").equalsIgnoreCase("Curve speed fortsetzen"))
                    {
                        // Restores the stored tick even without a preceding pause. Example: after
                        // a speed-up from the initial 50 to 20, continue sets 50 again, since the
                        // stored value is still its initial 50.
                        CountDownTimer_Tick = CountDownTimer_Tick_before_PAUSE;  // continue with former speed
                        DrawCurve.Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed = "+ CountDownTimer_Tick +" ms");
                    }
                // --- new Countdowntimer with the new tick ----
                muc_CountDownTimerForDisplay = new CountDownTimer(GESAMTZEIT_IN_MILLISEKUNDEN, CountDownTimer_Tick) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        muc_CountDownTimerForDisplay_onTick_execution(millisUntilFinished);
                    }
                    @Override
                    public void onFinish() {
                        muc_CountDownTimerForDisplay_onFinish_execution();
                    }
                };
                // The new timer starts a full GESAMTZEIT_IN_MILLISEKUNDEN span, so the elapsed
                // clock in the tick restarts at 0. The BPM position in
                // xx_BPM_Values_3StepSend_Counter carries on.
                muc_CountDownTimerForDisplay.start();
            }
        }
    };
    // ------------------------------------------------------------------------------------
    // ---- onCreate -----
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(z_comFunctions.change_Theme_with_ActionBar());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.control_display_previous_bpm_values);
        mein_Context = getApplicationContext();
        x_PARAMETER_HRV_DeActivated = a_MainActivity.key_activated_BPMcurveHideRR_stuff;
        a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD = a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD;
        RR_Grenze = a_MainActivity.RR_Grenze_eingeschränkt;
        // ---
        profileSettings = z_comFunctions.Read_SQL_AdminDatenbank(0);
        derzeit_gueltige_Namens_ID = Integer.parseInt(profileSettings[8]);
        if (derzeit_gueltige_Namens_ID != 0) {profileSettings = z_comFunctions.Read_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID);}
        if (z_comFunctions.m_deutsch_sprachig()) {
            sp_please_wait_generating_file = "einen Moment bitte, erstelle die Datei ...";
            sp_handling_BPM_files = "Behandlung der BPM-Dateien";
            sp_click_file_delete = "  klick auf die zu löschende Datei  ";
            sp_delete_all_files = "lösche alle Dateien?";

        }
        else {
            sp_please_wait_generating_file = "please wait, generating file ...";
            sp_handling_BPM_files = "handling of BPM-files";
            sp_click_file_delete = "   click a file to delete   ";
            sp_delete_all_files = "delete all files?";
        }
        String str_Nickname;
        // Placeholder nickname: profiles 0 to 2 get a built-in activity name and higher ids a
        // single space; the name goes into the action bar title.
        if (profileSettings[9].equalsIgnoreCase("your nickname")) {
            switch (derzeit_gueltige_Namens_ID) {
                case 0:
                    str_Nickname = "jogging";
                    break;
                case 1:
                    str_Nickname = "biking";
                    break;
                case 2:
                    str_Nickname = "mountain biking";
                    break;
                default:
                    str_Nickname = " ";
            }
        } else {str_Nickname = profileSettings[9];}
        // ---- default VM policy, allows file:// uris for the e-mail attachments ----
        try
        {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        catch (Exception e)
        {}
        // ---- ID's zuordnen ----
        TextView_Trenn0 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_trenn_0);
        TextView_Trenn1 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_trenn_1);
        // ----
        TextView_Text0 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text0);
        TextView_Text1 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text1);
        TextView_Text_MaxMinBPM = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text1MaxMin);
        TextView_Text2 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text2);
        TextView_Text_Messdauer = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_Text_Messdauer);
        TextView_Text_speed = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_Text_speed);
        // The speed text here stays hidden; the receiver shows speed changes on DrawCurve's button
        // text instead.
        TextView_Text_speed.setVisibility(View.INVISIBLE);
        // ---
        TextView_Text4a = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text4a);
        TextView_Text4b = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text4b);
        TextView_Text4c = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text4c);
        // ---
        TextView_Text5 = (TextView) findViewById(R.id.m_Control_Display_previous_BPM_Data_text5);
        // ---- Radio-Buttons ----
        RadioButton_file_for_display = (RadioButton) findViewById(R.id.rb_display);
        RadioButton_file_for_statistic = (RadioButton) findViewById(R.id.rb_statistic);
        RadioButton_file_for_csv0_send = (RadioButton) findViewById(R.id.rb_csvEmail_0);
        RadioButton_file_for_csv1_send = (RadioButton) findViewById(R.id.rb_csvEmail_1);
        RadioButton_file_for_csv2_send = (RadioButton) findViewById(R.id.rb_csvEmail_2);
        RadioButton_file_for_rr0_send  = (RadioButton) findViewById(R.id.rb_rrEmail_0);
        RadioButton_file_for_rr1_send  = (RadioButton) findViewById(R.id.rb_rrEmail_1);
        // ----
        x_Vorgänger_RadioButton = RadioButton_file_for_display;  // Init
        RB__for_display_checked = true;
        // ----
        View.OnClickListener Listener_Button_save = new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Is the view now checked?
                boolean checked = ((RadioButton) view).isChecked();
                // Check which radio button was clicked
                if (checked)
                {
                    // One listener serves all seven radio buttons. It maps the clicked id to 1..7,
                    // and x_SetResetChecked_RadioButtons decides the new state of that button's
                    // flag. Clicks that leave the button unchecked change nothing.
                    int myRadioButton = 0;
                    if (view.getId() == R.id.rb_display) {myRadioButton = 1;}
                    if (view.getId() == R.id.rb_statistic) {myRadioButton = 2;}
                    if (view.getId() == R.id.rb_csvEmail_0){myRadioButton= 3;}
                    if (view.getId() == R.id.rb_csvEmail_1) {myRadioButton = 4;}
                    if (view.getId() == R.id.rb_csvEmail_2) {myRadioButton = 5;}
                    if (view.getId() == R.id.rb_rrEmail_0) {myRadioButton = 6;}
                    if (view.getId() == R.id.rb_rrEmail_1) {myRadioButton = 7;}
                    switch (myRadioButton) {
                        case 1:RB__for_display_checked = x_SetResetChecked_RadioButtons(R.id.rb_display, RB__for_display_checked);break;
                        case 2:RB__for_statistic_checked = x_SetResetChecked_RadioButtons(R.id.rb_statistic, RB__for_statistic_checked);break;
                        case 3:RB__for_csv1_send_checked = x_SetResetChecked_RadioButtons(R.id.rb_csvEmail_0, RB__for_csv1_send_checked);break;
                        case 4:RB__for_csv2_send_checked = x_SetResetChecked_RadioButtons(R.id.rb_csvEmail_1, RB__for_csv2_send_checked);break;
                        case 5:RB__for_csv3_send_checked = x_SetResetChecked_RadioButtons(R.id.rb_csvEmail_2, RB__for_csv3_send_checked);break;
                        case 6:RB__for_rr1_send_checked = x_SetResetChecked_RadioButtons(R.id.rb_rrEmail_0, RB__for_rr1_send_checked);break;
                        case 7:RB__for_rr2_send_checked = x_SetResetChecked_RadioButtons(R.id.rb_rrEmail_1, RB__for_rr2_send_checked);break;
                    }
                }  // end if (checked)
            } // end onClick
        }; // End Listener_Button_save
        RadioButton_file_for_display.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_statistic.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_csv0_send.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_csv1_send.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_csv2_send.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_rr0_send.setOnClickListener(Listener_Button_save);
        RadioButton_file_for_rr1_send.setOnClickListener(Listener_Button_save);
        // --- Countdowntimer for drawing the curve ----
        muc_CountDownTimerForDisplay = new CountDownTimer(GESAMTZEIT_IN_MILLISEKUNDEN, CountDownTimer_Tick) {
            // Built here but never started itself. The receiver above replaces and starts it when
            // DrawCurve listens ("Curve speed fortsetzen") and on every speed change.
            @Override
            public void onTick(long millisUntilFinished) {
                muc_CountDownTimerForDisplay_onTick_execution(millisUntilFinished);
            }
            @Override
            public void onFinish() {
                muc_CountDownTimerForDisplay_onFinish_execution();
            }
        };
        // ---- MENUE button  ----
        Button_MENUE = (Button) findViewById(R.id.m_Control_Display_previous_BPM_Data_menue);
        // Menu dialog with three buttons: delete one file, delete all files of this profile, or
        // cancel. Each delete path closes the activity afterwards instead of refreshing the list.
        Button_MENUE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(b_Control_Display_previous_BPM_Data.this);
                dialog.setContentView(R.layout.control_display_dialog);
                dialog.setTitle(sp_handling_BPM_files);
                dialog.setCancelable(true);
                dialog.getWindow().setTitleColor(Color.WHITE);
                // ---- button: delete one file ----
                Button button01 = (Button) dialog.findViewById(R.id.Button01);
                button01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        dialog3 = new Dialog(b_Control_Display_previous_BPM_Data.this);
                        dialog3.setContentView(R.layout.control_display_dialog3);
                        dialog3.setTitle(sp_click_file_delete);
                        dialog3.setCancelable(true);
                        // ---- cancel button ----
                        Button buttonCancel = (Button) dialog3.findViewById(R.id.Button_dialog3cancel);
                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });
                        // ---- list of the files to be deleted ----
                        ListView lv = (ListView) dialog3.findViewById(R.id.m_control_display_dialog_filelist);
                        // Shows the sorted names; the click handler maps the clicked name back to
                        // its File.
                        lv.setAdapter(new ArrayAdapter<String>(b_Control_Display_previous_BPM_Data.this, R.layout.muc_simple_list_item_1, my_arrayListString_FilesInFolder));
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String clickedFilename = my_arrayListString_FilesInFolder.get(position);
                                // Linear search by name, ignoring case. Both lists come from the
                                // same muc_GetFiles_BPMs call, so the clicked name is among the
                                // Files.
                                int counter = 0;
                                for (counter = 0; counter < my_arrayListString_FilesInFolder.size(); counter++)
                                    if (MyFiles_mit_Typ_File.get(counter).getName().equalsIgnoreCase(clickedFilename))
                                        break;  // index of the clicked file found
                                File clickedFile = MyFiles_mit_Typ_File.get(counter);
                                boolean deleted = clickedFile.delete();
                                if (deleted) showMessageS(clickedFile.getName() + uCONST.DEorEN("deleted"));
                                // ---- delete the matching RR file too ----
                                String xx_tempClickedFileRR = clickedFilename.replace("BPMs", "RRs");
                                File muc_path = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/zMUC_HRM/" + xx_tempClickedFileRR);
                                deleted = muc_path.delete();
                                if (deleted) showMessageS(muc_path.getName() + uCONST.DEorEN("deleted"));
                                dialog3.dismiss();
                                finish();
                            }
                        });
                        dialog3.show();
                    }
                });

                // ---- button: delete all files ----
                Button button02 = (Button) dialog.findViewById(R.id.Button02);
                button02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        dialog2 = new Dialog(b_Control_Display_previous_BPM_Data.this);
                        dialog2.setContentView(R.layout.control_display_dialog2);
                        dialog2.setTitle(sp_delete_all_files);
                        dialog2.setCancelable(true);
                        // ---- button yes
                        Button buttonYes = (Button) dialog2.findViewById(R.id.Button_dialog2yes);
                        // Yes deletes every BPM and RR file of the active profile in zMUC_HRM and
                        // closes the screen; No only closes the dialog.
                        buttonYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ---- delete all stored BPMs-RRs-Files for actual profile ----
                                muc_DeleteAll_BPMs_RRS_Files(z_Konstanten.PATH_NAME_PART_SD_CARD + "/zMUC_HRM");
                                dialog2.dismiss();
                                finish();
                            }
                        });
                        // ---- button no
                        Button buttonNo = (Button) dialog2.findViewById(R.id.Button_dialog2no);
                        buttonNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        });
                        dialog2.show();
                    }
                });
                // ---- button cancel ----
                Button button03 = (Button) dialog.findViewById(R.id.Button03);
                button03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // ---- END button  ----
        Button_END = (Button) findViewById(R.id.m_Control_Display_previous_BPM_Data_cancel);

        Button_END.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ----- default preferences of the actual profile -----
        switch (derzeit_gueltige_Namens_ID) {
            // Writes the active profile's default preference values. With readAgain true the XML
            // is read again, but values already set stay as they are. Ids other than 0 to 2 get no
            // defaults.
            case 0: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true);break;
            case 1: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true);break;
            case 2: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true);break;
        }
        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // ----
        mein_Context.registerReceiver(BroadcastReceiverListenToDrawCurve, new IntentFilter("CurveSPEED_MESSAGE"));
        // ----
        String muc_path = z_Konstanten.PATH_NAME_PART_SD_CARD + "/zMUC_HRM";
        // ---- Fill ListView with files ----
        my_arrayListString_FilesInFolder = muc_GetFiles_BPMs(muc_path);
        // muc_GetFiles_BPMs filled the names together with the parallel File and date lists; only
        // the names are sorted here, in descending string order.
        Collections.sort(my_arrayListString_FilesInFolder, Collections.reverseOrder());
        // --- list elements, only the first 20 files are filled ---
        w_SavedBPMfiles[] list_SavedBPMfiles = new w_SavedBPMfiles[Math.min(my_arrayListString_FilesInFolder.size(), 20)];
        // At most 20 summaries are built, one for each of the first 20 sorted names; files beyond
        // that still count in the title.
        for (int i = 0; i < my_arrayListString_FilesInFolder.size(); i++) {
            if (i < 20) {
                list_SavedBPMfiles[i]  = new w_SavedBPMfiles(0, 0, 0, 0, 0, 0, "","", "","","", "", my_arrayListString_FilesInFolder);
            }
        }
        // One failure ends this loop. Rows already filled stay, later rows keep their empty
        // constructor values, and the message call shows nothing.
        try {
            for (int i = 0; i < my_arrayListString_FilesInFolder.size(); i++) {
                if (i < 20) {
                    // Because xx_clickedFile is set here, it holds the 20th or last listed name
                    // once onCreate ends. m_Collect_Header_Data also overwrites the header and
                    // payload fields for each file.
                    xx_clickedFile = my_arrayListString_FilesInFolder.get(i);
                    if (!xx_clickedFile.equalsIgnoreCase("")) {
                        list_SavedBPMfiles[i].icon0 = R.drawable.ic_datum;
                        list_SavedBPMfiles[i].icon0a = R.drawable.ic_action_time;
                        list_SavedBPMfiles[i].icon1 = R.drawable.heart_icon_32_32;
                        list_SavedBPMfiles[i].icon0b = R.drawable.stopp_uhr_weiss;
                        // ------
                        String[] strStatisticsData = m_Collect_Header_Data(false, xx_clickedFile);
                        // In mode false, a file with a header takes its values from that header,
                        // while a headerless one has them computed from its payload, name and RR
                        // file. Indices 10 to 14 hold day, month, year, hour and minute.
                        String monatstag = strStatisticsData[10];
                        String monat = strStatisticsData[11];
                        String str_Jahr = strStatisticsData[12];
                        // Headerless files leave the year empty, so a fixed year is shown for
                        // them.
                        if (str_Jahr.equalsIgnoreCase("")) { str_Jahr = "2014";}
                        String stunde = strStatisticsData[13];
                        String minute = strStatisticsData[14];
                        if (z_comFunctions.m_deutsch_sprachig()){
                            list_SavedBPMfiles[i].title_0 = monatstag + "." + monat + "." + str_Jahr;
                        } else {
                            list_SavedBPMfiles[i].title_0 = monat + "/" + monatstag + "-" + str_Jahr;
                        }
                        // ----
                        list_SavedBPMfiles[i].title_2 = "um " + stunde +":"+ minute;
                        // ----
                        list_SavedBPMfiles[i].title_1 = strStatisticsData[0] + " bpm";
                        list_SavedBPMfiles[i].title_3 = "";
                        // ---- duration [h:]mm:ss ----
                        int tempSeconds;
                        if (!strStatisticsData[1].equalsIgnoreCase("")) {
                            tempSeconds = Integer.parseInt(strStatisticsData[1]);
                        } else {
                            tempSeconds = 0;
                        }
                        int tempInt = tempSeconds / 3600;  // ==> hh Hours
                        String tempRealTimeHH;
                        if (tempInt > 0) {
                            tempRealTimeHH = tempInt + ":";
                        } else {
                            tempRealTimeHH = "";
                        }
                        tempSeconds = tempSeconds % 3600;
                        tempInt = tempSeconds / 60;  // ==> mm
                        String tempRealTimeMM = "" + tempInt;
                        if (tempInt < 10) {
                            tempRealTimeMM = "0" + tempInt;
                        }
                        tempInt = tempSeconds % 60;  // ==> ss
                        String tempRealTimeSS = "" + tempInt;
                        if (tempInt < 10) {
                            tempRealTimeSS = "0" + tempInt;
                        }
                        list_SavedBPMfiles[i].title_4 = tempRealTimeHH + tempRealTimeMM + ":" + tempRealTimeSS;
                        // ----
                        if ((!strStatisticsData[8].equalsIgnoreCase("")) && (!strStatisticsData[8].equalsIgnoreCase("0"))) {
                            // Calories appear only when present and not "0"; otherwise title_5 and
                            // icon1b keep their constructor values.
                            list_SavedBPMfiles[i].title_5 = strStatisticsData[8] + " kcal";
                            list_SavedBPMfiles[i].icon1b = R.drawable.feuer_gelb;
                        }
                    }
                }
            }
        } catch (Exception E) {showMessageExceptionError("XXX  size = " + my_arrayListString_FilesInFolder.size() + "\n" + E.toString());}
        // The title counts all files of the profile, not just the 20 shown.
        if (z_comFunctions.m_deutsch_sprachig()) {getActionBar().setTitle(" " + str_Nickname + ": BPM-Daten, " + my_arrayListString_FilesInFolder.size() +  " Dateien");}
        else  {getActionBar().setTitle(" " + str_Nickname + ": BPM data, " + my_arrayListString_FilesInFolder.size() + " files");}
        // ---- show list of saved BPM files ----
        w_SavedBPMfilesAdapter adapter;
        // The adapter receives the array of at most 20 summaries, so a list position maps to the
        // same index in my_arrayListString_FilesInFolder.
        adapter = new w_SavedBPMfilesAdapter(this, R.layout.listview_savedbpmfiles_item_row, list_SavedBPMfiles);
        listView_SavedBPMfiles = (ListView) findViewById(R.id.m_Control_Display_previous_BPM_Data_filelist);
        listView_SavedBPMfiles.setAdapter(adapter);
        listView_SavedBPMfiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click counter in preferences, default 1, saved as value+1 unless it is 99999.
                // The check uses the value before the increment: when it reads 20, the Rating
                // activity starts and this screen closes without acting on the file. 99999 leaves
                // remainder 19 and is never incremented, so the rating prompt does not come back.
                int xxx_tempRate = b_Control_Display_previous_BPM_Data.this.muc_prefs.getInt(("RatingCounter"), 1);
                if (xxx_tempRate != 99999) { savePreferences_RatingCounter("RatingCounter", xxx_tempRate+1); }
                int xxx_RatingCounter = xxx_tempRate;
                if (xxx_RatingCounter % 20 == 0)
                {
                    // ---- every 20th click: ask for rating ----
                    Intent muc_Intent = new Intent(mein_Context, Rating.class);
                    muc_Intent.putExtra("RatingCounter", xxx_RatingCounter);
                    b_Control_Display_previous_BPM_Data.this.startActivity(muc_Intent);
                    finish();
                } else {
                    // ---- File clicked ----
                    TextView_Trenn0.setVisibility(View.VISIBLE);
                    TextView_Trenn1.setVisibility(View.INVISIBLE);
                    try {
                        // A position outside the name list ends the click; the error text goes to
                        // the silent message method.
                        xx_clickedFile = my_arrayListString_FilesInFolder.get(position);
                    }
                    catch (Exception E)
                    {
                        if (z_comFunctions.m_deutsch_sprachig()) {
                            showMessageExceptionError("nichts gespeichert");
                        } else {
                            showMessageExceptionError("nothing saved");
                        }
                        return;
                    }

                    // ===== read the clicked file =======
                    try {
                        // A file with a header is decoded in two parts: header, then payload. Its
                        // labels are translated in place for display and export. The German branch
                        // translates the English labels instead.
                        string_BPM_HEADER_read_from_local_File = z_comFunctions.m_entschlüssle_File_HEADER_BPM(xx_clickedFile);
                        // ---
                        if (!string_BPM_HEADER_read_from_local_File.equalsIgnoreCase("")) {
                            // ---- translate the header labels ----
                            if (!z_comFunctions.m_deutsch_sprachig())
                            {
                                // replaceAll takes regular expressions; these labels hold no
                                // special characters, so they match literally.
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("Datum", "Date");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("Anzahl ", "Number of ");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("Kalorien", "Calories");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("Mittelwert BPMs", "Average BPMs");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("erste 4 RRs" , "first 4 RRs");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("letzte 4 RRs", "last 4 RRs");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll(" um " , " at ");
                            }
                            // ---
                            else {
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("DeviceName", "Name BLE-Geraet");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("GPS Start time", "GPS-Startzeit");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("GPS distance", "GPS-Wegstrecke");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("GPS speed", "GPS-Geschwindigkeit");
                                string_BPM_HEADER_read_from_local_File = string_BPM_HEADER_read_from_local_File.replaceAll("GPS altitude delta", "GPS-Hoehendifferenz");
                            }
                            // ----
                            string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_BPM(xx_clickedFile);
                            // ---
                        }
                        else
                            {
                                // ---- old file format without header ----
                                string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_BPM_ALT(xx_clickedFile);
                                // Headerless files: the older payload decoder is tried first, then
                                // the whole file.
                                if (string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Gesamt(xx_clickedFile);}
                             }
                    } catch (Exception e) {
                        showMessageExceptionError("AAA-1" + e.toString());
                    }

                        try {
                            // ----  BPM Curve ----
                            if (RadioButton_file_for_display.isChecked())
                            {
                                getActionBar().setTitle("");
                                getActionBar().setDisplayShowHomeEnabled(false);
                                if (!string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {
                                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.m_Control_Display_previous_BPM_Data_Layout0);
                                    linearLayout.setVisibility(View.VISIBLE);

                                    // m_RMSSD_ms is cleared as well, because the tick hides the RR
                                    // views only while the last block is empty and this value is
                                    // 0.
                                    INT_ArrayList_aller_bisherigen_RRs.clear();
                                    INT_ArrayList_aller_bisherigen_RR_COUNTER.clear();
                                    x_public_RR_Mittelwert = 0;
                                    m_RMSSD_ms = 0;
                                    m_from_last_xxx_RRs_RMSSD_ms = 0;
                                    Intent muc_Intent = new Intent(mein_Context, DrawCurve.class);
                                    // Request code 889 is what onActivityResult checks to close
                                    // this screen when DrawCurve comes back cancelled.
                                    startActivityForResult(muc_Intent, 889);

                                    // ---- set description with counter of stored BPMs ----
                                    int counterStoredBPMs = string_BPM_Values_read_from_local_File.length() / 3;
                                    // 3 characters per BPM, so 360 characters are 120 values. The
                                    // timestamps are loaded next, before any tick, so
                                    // MUC_SendBroadcast_BPM_Message can attach one to each value.
                                    TextView_Text0.setText(counterStoredBPMs + " " + uCONST.DEorEN("BPM_Values stored"));
                                    // ---- store all timestamps of the BPMs of this file ---
                                    write_ArrayList_TimeStamp_aller_BPMs(xx_clickedFile);
                                    // ---- Measurement time from the file name
                                    int tempPos0 =  xx_clickedFile.indexOf("min-");
                                    // Duration from the file name. The 3 characters before "min-",
                                    // without underscores, are the minutes; the 2 before "sec",
                                    // without dashes, are the seconds. Example "_95min-07sec": 95
                                    // minutes and 7 seconds, shown as "1:35min 7sec". Minutes are
                                    // not zero-padded, so 65 minutes shows "1:5min". A name
                                    // lacking these markers makes substring throw, caught below.
                                    int tempPos1 =  xx_clickedFile.indexOf("sec");
                                    String strTempMin = xx_clickedFile.substring((tempPos0-3),tempPos0);
                                    String strTempSec = xx_clickedFile.substring((tempPos1-2),tempPos1);
                                    strTempMin = strTempMin.replaceAll("_","");
                                    strTempSec = strTempSec.replaceAll("-","");
                                    int tempMin = Integer.parseInt(strTempMin);
                                    int tempSec = Integer.parseInt(strTempSec);
                                    int tempStd = tempMin/60;
                                    tempMin = tempMin%60;
                                    if (tempStd > 0)
                                    {
                                        TextView_Text_Messdauer.setText(uCONST.DEorEN("Messdauer")+": " +  tempStd + ":" + tempMin  + "min " + tempSec + "sec");
                                    }
                                    else
                                    {
                                        TextView_Text_Messdauer.setText(uCONST.DEorEN("Messdauer")+": " +  tempMin  + "min " + tempSec + "sec");
                                    }


                                    // ---- Mittelwert BPMs & min/max BPMs ----
                                    int BPM_average = 0;
                                    // Average, minimum and maximum over all 3-character values. A
                                    // chunk that fails to parse repeats the previous value, and
                                    // zeros add to sum and count but are ignored for the minimum.
                                    // Example "080000100": sum 180, count 3, average 60, min 80,
                                    // max 100. A payload of 1 or 2 characters gives a count of 0,
                                    // and the division throws.
                                    int BPM_Sum_Temp = 0;
                                    int BPM_average_Min = 999;
                                    int BPM_average_Max = 0;
                                    int ActualBPM_Value = 0;
                                    for (int i_tempZaehler = 0; i_tempZaehler < string_BPM_Values_read_from_local_File.length(); i_tempZaehler = i_tempZaehler + 3) {
                                        try {
                                            ActualBPM_Value = Integer.parseInt(string_BPM_Values_read_from_local_File.substring(i_tempZaehler, i_tempZaehler + 3));
                                        } catch (Exception e) {}
                                        BPM_Sum_Temp += ActualBPM_Value;
                                        if (ActualBPM_Value > BPM_average_Max) {
                                            BPM_average_Max = ActualBPM_Value;
                                        }
                                        if ((ActualBPM_Value > 0) && (ActualBPM_Value < BPM_average_Min)) {
                                            BPM_average_Min = ActualBPM_Value;
                                        }
                                    }
                                    BPM_average = BPM_Sum_Temp / counterStoredBPMs;
                                    TextView_Text1.setText(uCONST.DEorEN("Mittelwert") + ": " + BPM_average + " BPM");
                                    TextView_Text_MaxMinBPM.setText("min/max BPM:  " + BPM_average_Min + " / " + BPM_average_Max);
                                    // ---- date and time from the file name ----
                                    String strTempDay = xx_clickedFile.substring(7,9);
                                    // Day, month and time come from fixed positions 7 to 17 of the
                                    // file name. English shows day/month, while other languages
                                    // show month.day built from the same substrings.
                                    String strTempMonth = xx_clickedFile.substring(10,12);
                                    String strTempHours = xx_clickedFile.substring(13,15);
                                    String strTempMinutes = xx_clickedFile.substring(15,17);
                                    if (a_MainActivity.str_actual_Language.equalsIgnoreCase("EN")) {TextView_Text2.setText(uCONST.DEorEN("am") + " " + strTempDay +"/"+ strTempMonth + " " + uCONST.DEorEN("um") + " " + strTempHours +":"+strTempMinutes);}
                                    else {TextView_Text2.setText(uCONST.DEorEN("am") +" "+ strTempMonth +"."+ strTempDay + ". " + uCONST.DEorEN("um") + " " + strTempHours +":"+strTempMinutes);}
                                    // ---- drawing starts with the first BPM value once DrawCurve listens: its
                                    // "Curve speed fortsetzen" makes BroadcastReceiverListenToDrawCurve start the timer ----
                                } else {showMessageS("no BPM-data stored");}

                                // ---- hide the selection views ----
                                findViewById(R.id.m_LinearLayout_startdraw_cancel).setVisibility(View.GONE);
                                // Selection controls are hidden for the replay; the RR panels
                                // appear only when the HRV option is not switched off.
                                findViewById(R.id.radiobuttonFeld_Buttons_0).setVisibility(View.GONE);
                                findViewById(R.id.radiobuttonFeld_Buttons_1).setVisibility(View.GONE);
                                findViewById(R.id.radiobuttonFeld_Text_0).setVisibility(View.GONE);
                                findViewById(R.id.radiobuttonFeld_Text_1).setVisibility(View.GONE);
                                Button_MENUE.setVisibility(View.INVISIBLE);
                                Button_END.setVisibility(View.INVISIBLE);
                                // ----
                                TextView_Text5.setVisibility(View.INVISIBLE);
                                if (!x_PARAMETER_HRV_DeActivated) {
                                    findViewById(R.id.LinearLayout_RR_stuff_1).setVisibility(View.VISIBLE);
                                    findViewById(R.id.LinearLayout_RR_stuff_2).setVisibility(View.VISIBLE);
                                }
                                // Returning keeps the click from reaching the statistics and
                                // export checks below.
                                return;
                            } // end if (RadioButton_file_for_display.isChecked())
                        } catch (Exception e) {
                            // An exception in the display branch falls through to the checks
                            // below. They do nothing, because only one radio button is checked at
                            // a time.
                            showMessageExceptionError("BPM_Values_read_from_local_File = \n\n" + string_BPM_Values_read_from_local_File + "\n\n" + e.toString());
                        }
                        // ----  Statistics  ----
                        if (RadioButton_file_for_statistic.isChecked()) {
                            // Mode true recomputes averages and RR values from the files, unless
                            // the header already carries RR data in slot 5. Slot 1 has to hold
                            // whole seconds, or starting Statistics throws.
                            String[] strStatisticsData = m_Collect_Header_Data(true, xx_clickedFile);
                            m_startStatisticsActivity_with_CollectStatisticData(strStatisticsData);
                            return;
                        }
                        // ----  CSV-File: BPMs ----
                        if (RadioButton_file_for_csv0_send.isChecked())
                        {
                            // Without key_Bill_Feature_1b, a file with more BPMs than the
                            // threshold is cut. zähl runs from 0 to threshold*3 inclusive, so
                            // threshold+1 values are kept, e.g. 101 for a threshold of 100. The
                            // 27-character marker is appended to the payload, and the exports then
                            // write it as 9 pieces of 3 characters, like BPMs.
                            if (!b_Control_Display_previous_BPM_Data.this.muc_prefs.getBoolean("key_Bill_Feature_1b", false) && (string_BPM_Values_read_from_local_File.length() / 3 > a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD))
                            {
                                String str_temp = "";
                                try {for (int zähl = 0; zähl <= (a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD * 3); zähl += 3) {str_temp += string_BPM_Values_read_from_local_File.substring(zähl, zähl+3);}
                                } catch (Exception e) {}
                                string_BPM_Values_read_from_local_File = str_temp + "==>CUTbuyadditonalfeature!!";
                            }
                            // The toast is shown first, and a Handler post builds the file 50 ms
                            // later, letting this click handler return; the export still runs on
                            // the main thread.
                            showMessageS(sp_please_wait_generating_file);
                            // ------ wait a short time, then generate the new csv file ----------
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    m_GenerateSend_HRM_csvFormat_0_nur_BPM(xx_clickedFile);
                                }
                            }, 50);
                            return;
                        }
                        if (RadioButton_file_for_csv1_send.isChecked())
                        {
                            if (!b_Control_Display_previous_BPM_Data.this.muc_prefs.getBoolean("key_Bill_Feature_1b", false) && (string_BPM_Values_read_from_local_File.length() / 3 > a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD))
                            {
                                String str_temp = "";
                                try {for (int zähl = 0; zähl <= (a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD * 3); zähl += 3) {str_temp += string_BPM_Values_read_from_local_File.substring(zähl, zähl+3);}
                                } catch (Exception e) {}
                                string_BPM_Values_read_from_local_File = str_temp + "==>CUTbuyadditonalfeature!!";
                            }
                            if (string_BPM_HEADER_read_from_local_File.equalsIgnoreCase(""))
                            {
                                // Format F1b reads its start time and labels from the header, so
                                // headerless files are refused and the screen closes.
                                if (z_comFunctions.m_deutsch_sprachig())
                                {
                                    showMessageS("noch altes csv-Format");
                                } else {showMessageS("old csv - format");}
                                b_Control_Display_previous_BPM_Data.this.finish();
                                return;
                            } else {showMessageS(sp_please_wait_generating_file);}
                            // ------ wait a short time, then generate the new csv file ----------
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    m_GenerateSend_HRM_csvFormat_1b_mit_Timestamp_ACB_GPS( xx_clickedFile);
                                }
                            }, 50);
                            return;
                        }
                        if (RadioButton_file_for_csv2_send.isChecked())
                        {
                            if (!b_Control_Display_previous_BPM_Data.this.muc_prefs.getBoolean("key_Bill_Feature_1b", false) && (string_BPM_Values_read_from_local_File.length() / 3 > a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD))
                            {
                                String str_temp = "";
                                try {for (int zähl = 0; zähl <= (a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD * 3); zähl += 3) {str_temp += string_BPM_Values_read_from_local_File.substring(zähl, zähl+3);}
                                } catch (Exception e) {}
                                string_BPM_Values_read_from_local_File = str_temp + "==>CUTbuyadditonalfeature!!";
                            }
                            showMessageS(sp_please_wait_generating_file);
                            // ------ wait a short time, then generate the new csv file ----------
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    m_GenerateSend_HRM_csvFormat_2_nur_BPM( xx_clickedFile);
                                }
                            }, 50);
                            return;
                        }
                        if (RadioButton_file_for_rr0_send.isChecked())
                        {
                            // The RR exports skip the BPM billing cut; the RR methods apply their
                            // own cut based on key_Bill_Feature_2b.
                            showMessageS(sp_please_wait_generating_file);
                            // ------ wait a short time, then generate the RR file ----------
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    muc_Generate_and_Send_RR_File_0( xx_clickedFile);
                                }
                            }, 50);
                            return;
                        }
                        if (RadioButton_file_for_rr1_send.isChecked())
                        {
                            showMessageS(sp_please_wait_generating_file);
                            // ------ wait a short time, then generate the RR csv file ----------
                            new Handler().postDelayed(new RrFileSendTask(b_Control_Display_previous_BPM_Data.this), 50);
                            return;
                        }
                    }
            } // end onItemClick
        });
    } // end onCreate(Bundle savedInstanceState)
    // ---- which BPM files of the actual profile are in the folder ----
    private ArrayList<String> muc_GetFiles_BPMs(String DirectoryPath)
    {

        // Creates the folder if missing, then keeps each entry whose full path contains
        // "BPMs_<id>". For each one it records name, modification time and File at the same index.
        // An empty or unreadable folder gives an empty list, with the parallel lists empty too.
        // listFiles has no defined order.
        ArrayList<String> MyFiles = new ArrayList<>();
        MyFiles_mit_FileDatum = new ArrayList<>();
        MyFiles_mit_Typ_File = new ArrayList<>() ;
        File f = new File(DirectoryPath);
        f.mkdirs();
        File[] files = f.listFiles();
        if (files == null || files.length == 0) return MyFiles; else
        {
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].toString().contains("BPMs_" + derzeit_gueltige_Namens_ID))
                {
                    MyFiles.add(files[i].getName());
                    MyFiles_mit_FileDatum.add(files[i].lastModified());
                    MyFiles_mit_Typ_File.add(files[i]);
                }
            }
        }
        return MyFiles;
    }
    // --- Delete all BPM and RR files of the actual profile ----
    private void muc_DeleteAll_BPMs_RRS_Files(String DirectoryPath)
    {
        // Deletes each entry whose full path contains "BPMs_<id>" or "RRs_<id>", with one toast
        // per match. The counter counts matches, not successful deletions, and "nothing to delete"
        // appears only when nothing matched.
        File f = new File(DirectoryPath);
        f.mkdirs();
        File[] files = f.listFiles();
        int anzahlGeloeschterFiles = 0;
        if (files != null)
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].toString().contains("BPMs_" + derzeit_gueltige_Namens_ID)) {files[i].delete(); showMessageS(files[i].toString() + uCONST.DEorEN("deleted"));anzahlGeloeschterFiles++;}
            if (files[i].toString().contains("RRs_" + derzeit_gueltige_Namens_ID)) {files[i].delete(); showMessageS(files[i].toString() + uCONST.DEorEN("deleted"));anzahlGeloeschterFiles++;}
        }
        if (anzahlGeloeschterFiles == 0) {showMessageS("nothing to delete");
        }
    }
    // ---- send one BPM value with the actual average and its timestamp to DrawCurve ----
    private void MUC_SendBroadcast_BPM_Message(String BPMs)
    {
        // The average is an integer division over all values sent so far. Example: after 68 and 72
        // (sum 140, count 2), sending "072" gives sum 212, count 3, average 70. The extra is then
        // "07270": the 3-character BPM followed by the average digits. A non-numeric chunk makes
        // parseInt throw after the count was already raised.
        this.xx_actual_Counter_aller_BPMs = this.xx_actual_Counter_aller_BPMs + 1;
        this.xx_actual_Summe_aller_BPMs = this.xx_actual_Summe_aller_BPMs + Integer.parseInt(BPMs);
        int tempMittelwert = this.xx_actual_Summe_aller_BPMs / this.xx_actual_Counter_aller_BPMs;
        Intent muc_Intent = new Intent("BPM_Message");
        muc_Intent.putExtra("BPM_value", BPMs + tempMittelwert );  // ----- BPMs Value + Mittelwert
        // The counter is incremented before the lookup, so the n-th message carries timestamp
        // index n-1, the one of its BPM, when that timestamp exists.
        if (this.xx_actual_Counter_aller_BPMs <= lng_ArrayList_TimeStamp_aller_BPMs.size()) {
            muc_Intent.putExtra("BPM_timeStamp", lng_ArrayList_TimeStamp_aller_BPMs.get(this.xx_actual_Counter_aller_BPMs - 1));
        }
        sendBroadcast(muc_Intent);
    }
    // ---- back from DrawCurve ----
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Coming back from DrawCurve with RESULT_CANCELED closes this screen as well.
        if ((resultCode == RESULT_CANCELED) && (requestCode == 889))
        {
            try {finish();} catch (Exception E) {showMessageExceptionError("exception:b_Control_Display_previous_BPM_Data\n" + E.toString());}
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // With is_this_the_1st_Resume true, as initialized, resuming does nothing here; the flag
        // is set to false only inside this branch.
        if (!is_this_the_1st_Resume) {is_this_the_1st_Resume = false; onCreate(null);}
    }
    // ---
    @Override
    protected void onStop()
    {
        super.onStop();
        // Cancels a custom info toast still on screen so it does not stay after the activity
        // stops.
        if (InfoText_Toast != null) if (InfoText_Toast.getView().isShown()) {InfoText_Toast.cancel();}
    }
    // ---
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (InfoText_Toast != null) if (InfoText_Toast.getView().isShown()) {InfoText_Toast.cancel();}
    }
    // ---
    @Override
    protected void onDestroy()
    {
        // Cancels the display timer so no tick runs on a destroyed activity, and unregisters the
        // speed receiver. unregisterReceiver throws when the receiver is not registered, and the
        // catch ignores that.
        super.onDestroy();
        // ---- stop the timer ----
        if (muc_CountDownTimerForDisplay != null) {muc_CountDownTimerForDisplay.cancel();
            muc_CountDownTimerForDisplay = null;
        }
        // ---- unregister the broadcast receiver ----
        try {mein_Context.unregisterReceiver(BroadcastReceiverListenToDrawCurve);} catch (Exception E) {}
    }
    // ----
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        event.getActionMasked();
        return super.onTouchEvent(event);
    }
    //========================================================================
    // ========= send e-mail with csv file ========
    //========================================================================
    private void sendEmail_with_BPM_CSV_file(File File_to_be_send) {
        // Recipient from the per-profile address preference, "unknown" when none is set.
        String[] TO = {muc_prefs.getString(uCONST_PREFS.key_EditText_eMailAddressCSVexport[derzeit_gueltige_Namens_ID], "unknown")};
        // ---- file name for the subject ---
        int c_0 = (""+ File_to_be_send).indexOf("BPMs_", 0);
        // The subject shows 29 characters from "BPMs_" on. The path needs that many after the
        // marker, since this substring runs outside the try and would throw to the caller.
        String xx_SelectedShowFile = (""+ File_to_be_send).substring(c_0,c_0+29);
        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        String eMail_subject = "";
        String eMail_Text = "";
        String str_txt01 = "";
        String str_txtEE = "";
        if (z_comFunctions.m_deutsch_sprachig())
        {
            eMail_subject = "HRM-Recorder sendet csv-Datei mit Herzschlag-Messdaten:";
            eMail_Text = "z.B. für Import in ein Excel-Datenblatt.\nFormat-F0:\n nur Pulswerte, mit Komma getrennt.\nFormat-F1:\n Zeitstempel, Pulswerte, Kalorien, ...\nFormat-F2:\n wie Format-F0, ABER: mit Komma und Zeilenumbruch getrennt.";
            str_txt01 = "bitte, wähle ein email-Programm aus...";
            str_txtEE = "Leider ist kein email-Programm installiert.";
        }
        else
        {
            eMail_subject = "HRM-Recorder sending csv-file of BPM-Measurement:";
            eMail_Text = "e.g. for import into excel-file.\nformat F0:\n only BPMs, comma separated.\nformat F1:\n time stamp, BPMs, calories, ...\nformat F2:\n same as F0, BUT: comma and CR/LF separated.";
            str_txt01 = "please, choose an email client from...";
            str_txtEE = "Sorry, no email client installed.";
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, eMail_subject + "\n" + xx_SelectedShowFile);
        emailIntent.putExtra(Intent.EXTRA_TEXT , eMail_Text + "\n\n");
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + File_to_be_send));
        try
        {
            // The chooser lets the user pick a mail app; if starting it fails, a long toast says
            // no client is installed.
            startActivity(Intent.createChooser(emailIntent, str_txt01));
        }
        catch (Exception ex)
        {
            showMessageL(str_txtEE);
        }
    }
    //========================================================================
    // ========= send e-mail with RR values ========
    //========================================================================
    private void sendEmail_with_RR_file(File xx_tempClickedFileRR_TXT) {
        String[] TO = {muc_prefs.getString(uCONST_PREFS.key_EditText_eMailAddressCSVexport[derzeit_gueltige_Namens_ID], "unknown")};
        // ---- file name for the subject ---
        int c_0 = (""+ xx_tempClickedFileRR_TXT).indexOf("RRs_", 0);
        // 28 characters from "RRs_" on, one fewer than the BPM variant because the marker is one
        // letter shorter.
        String xx_SelectedShowFile = (""+ xx_tempClickedFileRR_TXT).substring(c_0,c_0+28);
        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        String eMail_subject = "";
        String eMail_Text = "";
        String str_txt01 = "";
        String str_txtEE = "";
        if (z_comFunctions.m_deutsch_sprachig())
        {
            eMail_subject = "HRM-Recorder sendet rr-Datei der Herzschlag-Varabilität:";
            eMail_Text = "z.B. fuer Import zur Kubios-SW, mit Leerzeichen getrennte Werte in ms.\n";
            str_txt01 = "bitte, wähle ein email-Programm aus...";
            str_txtEE = "Leider ist kein email-Programm installiert.";
        }
        else
        {
            eMail_subject = "HRM-Recorder sending rr-file of HRV-Validation:";
            eMail_Text = "e.g. for import into Kubios-SW, space separated values in ms.\n";
            str_txt01 = "please, choose an email client from...";
            str_txtEE = "Sorry, no email client installed.";
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, eMail_subject + "\n" + xx_SelectedShowFile);
        emailIntent.putExtra(Intent.EXTRA_TEXT , eMail_Text + "\n");
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + xx_tempClickedFileRR_TXT));
        try
        {
            startActivity(Intent.createChooser(emailIntent, str_txt01));
        }
        catch (Exception ex)
        {
            showMessageL(str_txtEE);
        }
    }
    // ---- short toast
    private static void showMessageS(String Message)
    {
        // Uses the application context stored by onCreate, which lets this static method work
        // without an activity reference.
        Toast toast = Toast.makeText(mein_Context, Message, Toast.LENGTH_SHORT);
        toast.show();
    }
    // ---- long toast
    private void showMessageL(String Message)
    {
        Toast toast = Toast.makeText(mein_Context, Message, Toast.LENGTH_LONG);
        toast.show();
    }
    // ---- toast with picture ----
    private void showMessageWithBild(String test, int jpegDrawable)
    {
        ShowInfoText(test, jpegDrawable);
    }
    // ----
    private void ZeigeToastText(String value, String TextFarbe, String HintergrundFarbe )
    {
        // Colors are chosen by name, ignoring case. An unknown text color keeps the TextView
        // default and an unknown background sets none, while "" gives black text on dark gray. The
        // toast sits centered, shifted 280 pixels up.
        TextView ansicht = new TextView(this);
        if (TextFarbe.equalsIgnoreCase("RED"))    {ansicht.setTextColor(Color.RED);}
        if (TextFarbe.equalsIgnoreCase("GREEN"))  {ansicht.setTextColor(Color.GREEN);}
        if (TextFarbe.equalsIgnoreCase("BLUE"))   {ansicht.setTextColor(Color.BLUE);}
        if (TextFarbe.equalsIgnoreCase("WHITE"))  {ansicht.setTextColor(Color.WHITE);}
        if (TextFarbe.equalsIgnoreCase("BLACK"))  {ansicht.setTextColor(Color.BLACK);}
        if (TextFarbe.equalsIgnoreCase("YELLOW")) {ansicht.setTextColor(Color.YELLOW);}
        if (TextFarbe.equalsIgnoreCase("LTGRAY")) {ansicht.setTextColor(Color.LTGRAY);}
        if (TextFarbe.equalsIgnoreCase("MAGENTA")){ansicht.setTextColor(Color.MAGENTA);}
        if (TextFarbe.equalsIgnoreCase("DKGRAY")) {ansicht.setTextColor(Color.DKGRAY);}
        if (TextFarbe.equalsIgnoreCase("")) {ansicht.setTextColor(Color.BLACK);}
// ----
        if (HintergrundFarbe.equalsIgnoreCase("MAGENTA")) {ansicht.setBackgroundColor(Color.MAGENTA);}
        if (HintergrundFarbe.equalsIgnoreCase("RED")) {ansicht.setBackgroundColor(Color.RED);}
        if (HintergrundFarbe.equalsIgnoreCase("GREEN")) {ansicht.setBackgroundColor(Color.GREEN);}
        if (HintergrundFarbe.equalsIgnoreCase("BLUE")) {ansicht.setBackgroundColor(Color.BLUE);}
        if (HintergrundFarbe.equalsIgnoreCase("WHITE")) {ansicht.setBackgroundColor(Color.WHITE);}
        if (HintergrundFarbe.equalsIgnoreCase("BLACK")) {ansicht.setBackgroundColor(Color.BLACK);}
        if (HintergrundFarbe.equalsIgnoreCase("YELLOW")) {ansicht.setBackgroundColor(Color.YELLOW);}
        if (HintergrundFarbe.equalsIgnoreCase("LTGRAY")) {ansicht.setBackgroundColor(Color.LTGRAY);}
        if (HintergrundFarbe.equalsIgnoreCase("DKGRAY")) {ansicht.setBackgroundColor(Color.DKGRAY);}
        if (HintergrundFarbe.equalsIgnoreCase("")) {ansicht.setBackgroundColor(Color.DKGRAY);}
        //--- padding left, top, right, bottom
        ansicht.setPadding(10, 10, 10, 10);
        ansicht.setText(value);
        Toast toast = new Toast(mein_Context);
        toast.setView(ansicht);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, -280);
        toast.show();
    }
// -------------------------------------------------------------------------------------------------
// ----- csv format F0: only BPMs, comma separated -----
// -------------------------------------------------------------------------------------------------
    private void m_GenerateSend_HRM_csvFormat_0_nur_BPM(String xx_tempClickedFileBPM) {
        // An empty payload exports nothing, and the screen stays open in that case.
        if (string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {return;}
        listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
        // ---- delete old csv files ----
        File muc_path_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
        muc_path_csv.mkdirs();
        File[] files = muc_path_csv.listFiles();
        // Every BPM or RR .csv export in the base folder is removed, so at most the export written
        // below remains there.
        if (files != null)
        for (int i_alt = 0; i_alt < files.length; i_alt++)
        {
            if (files[i_alt].getName().matches("(BPMs|RRs)_.*\\.csv")) { files[i_alt].delete();}
        }
        String xx_string;
        // ---- newer files have a header ----
        if (!string_BPM_HEADER_read_from_local_File.equalsIgnoreCase("")) {
            // With a header, the output starts with the header, a comma, a note about row 2, and a
            // comma that opens the value part. A headerless file gets a header built from its
            // name: date from positions 7 to 12, time from 13 to 17, and duration from position 18
            // on.
            xx_string = string_BPM_HEADER_read_from_local_File + ",";
            if (z_comFunctions.m_deutsch_sprachig())
            {
                xx_string = xx_string + "*) Zahl nach Datum/Uhrzeit in Zeile 2 ist die Gesamtzeit in Sekunden\n,";
            } else {  xx_string = xx_string + "*) value after date/clock in row 2 is the total duration in seconds\n,";}
        }  // ---- for older files create a header from the file name ----
        else {
            String str_Nickname;
            if (profileSettings[9].equalsIgnoreCase("your nickname")) {
                switch (derzeit_gueltige_Namens_ID) {
                    case 0: str_Nickname = "jogging";break;
                    case 1: str_Nickname = "biking";break;
                    case 2: str_Nickname = "mountain biking";break;
                    default: str_Nickname = "";
                }
            } else {str_Nickname = profileSettings[9];}
            // ---
            String xx_string_temp = "Profile_" + str_Nickname + ",\n";
            String xx_string_temp2 = xx_string_temp + (string_BPM_Values_read_from_local_File.length() / 3) + "-" + uCONST.DEorEN("BPM_Values stored") + ",\n";
            String xx_FileName = ""+ xx_tempClickedFileBPM;
            xx_string_temp2 = xx_string_temp2 + "date_" + xx_FileName.substring(7, 12) + ",\n";
            xx_string_temp2 = xx_string_temp2 + "at_" + xx_FileName.substring(13, 15) + ":" + xx_FileName.substring(15, 17) + ",\n";
            xx_string_temp2 = xx_string_temp2 + "duration_" + xx_FileName.substring(18) + "\n,";
            xx_string = xx_string_temp2;
            // ----
        }
        try {
            // Each value is written with a trailing comma, so "072075" becomes "072,075,". A
            // newline at a 3-character boundary ends the values. A trailing piece shorter than 3
            // characters makes substring throw, and the catch keeps what was built.
            for (int i_csvCounter = 0; i_csvCounter < string_BPM_Values_read_from_local_File.length(); i_csvCounter = i_csvCounter + 3) {
                if (string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 1)).equalsIgnoreCase("\n"))
                {
                    break;
                }
                else
                {
                    xx_string = xx_string + string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 3)) + ",";
                }
            }
        } catch (Exception E)
        {}
        // ---- Delete old file ----
        File myFile_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F0" + ".csv");
        // The export is named after the clicked file plus "_F0.csv" in the base folder, not in
        // zMUC_HRM. An existing file of that name is deleted and created again, then written with
        // append false.
        if (myFile_csv.exists()) {try { myFile_csv.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
        try {myFile_csv.createNewFile();} catch (Exception e) {showMessageExceptionError(e.toString());}
        // ---- write the csv file ----
        try {
            BufferedWriter xx_Buf_Writer = new BufferedWriter(new FileWriter(myFile_csv, false));
            // The writer is closed in finally even when append fails; the mail step and finish
            // follow regardless of write errors.
            try { xx_Buf_Writer.append(xx_string); } finally { xx_Buf_Writer.close(); }
        } catch (Exception E) {showMessageExceptionError(E.toString());}
        // ----
        sendEmail_with_BPM_CSV_file(myFile_csv);
        finish();
    }
    // ---- csv format F2: only BPMs, one per line -------------------------------------------------------
    private void m_GenerateSend_HRM_csvFormat_2_nur_BPM(String xx_tempClickedFileBPM) {
        if (string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {return;}
        listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
        // ---- delete old csv files ----
        File muc_path_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
        muc_path_csv.mkdirs();
        File[] files = muc_path_csv.listFiles();
        if (files != null)
        for (int i_alt = 0; i_alt < files.length; i_alt++)
        {
            if (files[i_alt].getName().matches("(BPMs|RRs)_.*\\.csv")) { files[i_alt].delete();}
        }
        String xx_string;
        // ---- newer files have a header ----
        if (!string_BPM_HEADER_read_from_local_File.equalsIgnoreCase("")) {
            xx_string = string_BPM_HEADER_read_from_local_File + "\n";
            if (z_comFunctions.m_deutsch_sprachig())
            {
                xx_string = xx_string + "*) Zahl nach Datum/Uhrzeit in Zeile 2 ist die Gesamtzeit in Sekunden\n\n";
            } else {  xx_string = xx_string + "*) value after date/clock in row 2 is the total duration in seconds\n\n";}
        }  // ---- for older files create a header from the file name ----
        else {
            String str_Nickname;
            if (profileSettings[9].equalsIgnoreCase("your nickname")) {
                switch (derzeit_gueltige_Namens_ID) {
                    case 0: str_Nickname = "jogging";break;
                    case 1: str_Nickname = "biking";break;
                    case 2: str_Nickname = "mountain biking";break;
                    default: str_Nickname = "";
                }
            } else {str_Nickname = profileSettings[9];}
            // ---
            String xx_string_temp = "Profile_" + str_Nickname + "\n\n";
            String xx_string_temp2 = xx_string_temp + (string_BPM_Values_read_from_local_File.length() / 3) + "-" + uCONST.DEorEN("BPM_Values stored") + "\n\n";
            String xx_FileName = ""+ xx_tempClickedFileBPM;
            xx_string_temp2 = xx_string_temp2 + "date_" + xx_FileName.substring(7, 12) + "\n\n";
            xx_string_temp2 = xx_string_temp2 + "at_" + xx_FileName.substring(13, 15) + ":" + xx_FileName.substring(15, 17) + "\n\n";
            xx_string_temp2 = xx_string_temp2 + "duration_" + xx_FileName.substring(18) + "\n\n";
            xx_string = xx_string_temp2;
            // ----
        }
        try {
            for (int i_csvCounter = 0; i_csvCounter < string_BPM_Values_read_from_local_File.length(); i_csvCounter = i_csvCounter + 3) {
                if (string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 1)).equalsIgnoreCase("\n"))
                {
                    break;
                }
                else
                {
                    // Each value goes on its own line as " , 072", and blank lines separate the
                    // header lines.
                    xx_string = xx_string + " , " + string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 3)) + "\n";
                }
            }
        } catch (Exception E)
        {}
        // ---- Delete old file ----
        File myFile_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F2" + ".csv");
        if (myFile_csv.exists()) {try { myFile_csv.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
        try {myFile_csv.createNewFile();} catch (Exception e) {showMessageExceptionError(e.toString());}
        // ---- write the csv file ----
        try {
            BufferedWriter xx_Buf_Writer = new BufferedWriter(new FileWriter(myFile_csv, false));
            try { xx_Buf_Writer.append(xx_string); } finally { xx_Buf_Writer.close(); }
        } catch (Exception E) {showMessageExceptionError(E.toString());}
        // ----
        sendEmail_with_BPM_CSV_file(myFile_csv);
        finish();
    }
    // ---- csv format F1 with times, timestamps, BPMs and calories -----------------------
    private void m_GenerateSend_HRM_csvFormat_1_mit_Timestamp_ACB(String xx_tempClickedFileBPM) {
        // Builds F1, with one row per BPM holding clock time, timestamp in ms, BPM and calories;
        // the timestamps and calories come from the file's own comma lists. An empty payload
        // exports nothing. Every row starts with a comma, which leaves the first column empty
        // under the header's leading " ,".
        if (!string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            File muc_path_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
            muc_path_csv.mkdirs();
            File[] files = muc_path_csv.listFiles();
            if (files != null)
            for (int i_alt = 0; i_alt < files.length; i_alt++) {
                if (files[i_alt].getName().matches("(BPMs|RRs)_.*\\.csv")) {
                    files[i_alt].delete();
                }
            }
            StringBuilder strBld_xx_string = new StringBuilder();
            // ---- header ----
            strBld_xx_string.append(string_BPM_HEADER_read_from_local_File);
            strBld_xx_string.append(" ");
            strBld_xx_string.append(",");
            if (z_comFunctions.m_deutsch_sprachig())
            {
                strBld_xx_string.append("*) Zahl nach Datum/Uhrzeit in Zeile 2 ist die Gesamtzeit in Sekunden\n");
                strBld_xx_string.append(" ");
                strBld_xx_string.append(",");
            } else {
                strBld_xx_string.append("*) value after date/clock in row 2 is the total duration in seconds\n");
                strBld_xx_string.append(" ");
                strBld_xx_string.append(",");
            }
            // ---- column titles
            strBld_xx_string.append("time[hh:mm:ss]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("timestamp[ms]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("heart rate[bpm]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("kcal");
            strBld_xx_string.append("\n");
            // =======================================
            int xx_temp_Counter_BPMs_values = string_BPM_Values_read_from_local_File.length();
            // ----- comma separated timestamps and calories of the BPMs ----
            String strBuffer_BPMtimestamps_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(xx_tempClickedFileBPM);
            String strBuffer_Calories_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_ACB(xx_tempClickedFileBPM);
            // ---- start time of the measurement in ms
            int xxx_Millisecond_starttime = 0;
            // Start time from the header's "HRM Start time: " line, "hh:mm:ss" at positions 0, 3
            // and 6. It is converted to ms and added to each timestamp for the clock column.
            // Example "14:05:30": 50,400,000 + 300,000 + 30,000 = 50,730,000 ms. Without the line
            // the offset is 0, and the clock column shows the timestamp alone.
            int[] xx_Starttime_Position = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "HRM Start time: ", "\n");
            int xx_Plus_1_Linie_Startpunkt_String = xx_Starttime_Position[0];
            int xxx_Plus_1_Linie_ZZ_Ende_String = xx_Starttime_Position[1];
            if (xx_Plus_1_Linie_Startpunkt_String != z_comFunctions.A_BIS_Z_NIX && xxx_Plus_1_Linie_ZZ_Ende_String != z_comFunctions.A_BIS_Z_NIX)
            {
                int tempHoursStarttime = 0;
                int tempMinutesStarttime = 0;
                int tempSecondsStarttime = 0;
                String xx_starttime  = string_BPM_HEADER_read_from_local_File.substring(xx_Plus_1_Linie_Startpunkt_String, xxx_Plus_1_Linie_ZZ_Ende_String);
                try {
                    tempHoursStarttime = Integer.parseInt(xx_starttime.substring(0,2));
                    tempMinutesStarttime = Integer.parseInt(xx_starttime.substring(3,5));
                    tempSecondsStarttime = Integer.parseInt(xx_starttime.substring(6,8));
                } catch (Exception e) { showMessageExceptionError("Start time:  ERROR!!"); }
                // These products fit in an int: 23 hours are 82,800,000 ms.
                tempHoursStarttime = tempHoursStarttime * 60 * 60 * 1000;
                tempMinutesStarttime = tempMinutesStarttime * 60 * 1000;
                tempSecondsStarttime = tempSecondsStarttime * 1000;
                xxx_Millisecond_starttime = tempHoursStarttime + tempMinutesStarttime + tempSecondsStarttime;
            }
            else {showMessageExceptionError("NO Start time:  AVAILABLE!!"); }
            int xx_start_calc_Date_m_Sec;
            int xx_end_calc_Date_m_Sec;
            int xx_actualZeiger_comma_temp_BPMtimestamps = 0;
            int xx_actualZeiger_comma_temp_Calories = 0;
            String strBuffer_Calorie_values;
            String xx_temp_Last_BPMtimestamp = "";
            String xx_temp_Actual_BPMtimestamp;
            // ---- all BPMs
            for (int i_csvCounter = 0; i_csvCounter < xx_temp_Counter_BPMs_values; i_csvCounter = i_csvCounter + 3)
            {
                if (string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 1)).equalsIgnoreCase("\n"))
                {
                    break;
                }
                strBld_xx_string.append(",");
                // ---- first timestamp ----
                if (i_csvCounter == 0)
                {
                    // The comma list is read with a cursor. After each value, the cursor is set
                    // one before the comma that ended it, so the next indexOf finds that comma and
                    // the next value starts one further on. Example "0,1000,2050,": first "0" with
                    // cursor 0, then comma 1 gives "1000" with cursor 5, and comma 6 gives "2050".
                    // Each value, the last included, needs a following comma.
                    xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", 0);
                    xx_temp_Last_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(0, xx_end_calc_Date_m_Sec);
                    xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                    strBld_xx_string.append(z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(xx_temp_Last_BPMtimestamp) + xxx_Millisecond_starttime));
                    strBld_xx_string.append(",");
                    strBld_xx_string.append(xx_temp_Last_BPMtimestamp);
                    strBld_xx_string.append(",");
                }
                if (i_csvCounter > 0)
                {
                    // A timestamp that cannot be read leaves this row without its time columns, so
                    // the BPM and calories follow the leading comma directly.
                    try {
                        xx_actualZeiger_comma_temp_BPMtimestamps = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_BPMtimestamps);
                        xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_BPMtimestamps + 1;
                        xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                        xx_temp_Actual_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                        xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                        // ---- more than 3 sec between two samples: mark the disconnection ----
                        if ((Integer.parseInt(xx_temp_Actual_BPMtimestamp) - Integer.parseInt(xx_temp_Last_BPMtimestamp)) > 3000)
                        {
                            // The marker row keeps the column count: "disconnected" and three
                            // "___" fields. Example: 1000 then 5200 ms differ by 4200, more than
                            // 3000, so the marker comes before the 5200 row.
                            strBld_xx_string.append(uCONST.DEorEN("disconnected"));
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("\n");
                            strBld_xx_string.append(",");
                        }
                        xx_temp_Last_BPMtimestamp = xx_temp_Actual_BPMtimestamp;
                        strBld_xx_string.append(z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(xx_temp_Actual_BPMtimestamp) + xxx_Millisecond_starttime));
                        strBld_xx_string.append(",");
                        strBld_xx_string.append(xx_temp_Actual_BPMtimestamp);
                        strBld_xx_string.append(",");
                    } catch (Exception e) { showMessageExceptionError("AAA-2" + e.toString()); }
                }
                // The BPM is followed by a comma. Calories form the last column, so each row ends
                // with a newline whether calories exist or not.
                try {
                    strBld_xx_string.append(string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 3)));
                    strBld_xx_string.append(",");
                } catch (Exception e) {}
                // ---- calories
                if (strBuffer_Calories_read_from_local_File.equalsIgnoreCase("")) {strBld_xx_string.append("");strBld_xx_string.append("\n");}
                else
                {
                    try {
                        if (i_csvCounter == 0)
                        {
                            // The calories use the same cursor scheme as the timestamps; once the
                            // calorie list runs out before the BPMs, "___" fills the column.
                            xx_end_calc_Date_m_Sec = strBuffer_Calories_read_from_local_File.indexOf(",", 0);
                            strBuffer_Calorie_values = strBuffer_Calories_read_from_local_File.substring(0,xx_end_calc_Date_m_Sec);
                            xx_actualZeiger_comma_temp_Calories = (xx_end_calc_Date_m_Sec - 1);
                            strBld_xx_string.append(strBuffer_Calorie_values);
                            strBld_xx_string.append("\n");
                        }
                        if (i_csvCounter > 0)
                        {
                            xx_actualZeiger_comma_temp_Calories = strBuffer_Calories_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_Calories);
                            xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_Calories + 1;
                            xx_end_calc_Date_m_Sec = strBuffer_Calories_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                            // ---- more BPMs than calorie values ----
                            if (xx_end_calc_Date_m_Sec == -1)
                            {
                                strBld_xx_string.append("___");
                                strBld_xx_string.append("\n");
                            } else {
                                strBuffer_Calorie_values = strBuffer_Calories_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                                xx_actualZeiger_comma_temp_Calories = xx_end_calc_Date_m_Sec - 1;
                                strBld_xx_string.append(strBuffer_Calorie_values);
                                strBld_xx_string.append("\n");
                            }
                        }
                    } catch (Exception e) { showMessageExceptionError("AAA-3a" + e.toString());
                        strBld_xx_string.append("");
                        strBld_xx_string.append("\n");
                    }
                }
            } // end for all BPM values
            // =======================================
            File myFile_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F1" + ".csv");
            // The F1 file sits in the base folder as the clicked name plus "_F1.csv"; old BPM and
            // RR csv exports there were deleted at the start.
            if (myFile_csv.exists()) {try {myFile_csv.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
            try {myFile_csv.createNewFile();} catch (Exception e) {showMessageExceptionError(e.toString());}
            try {
                BufferedWriter xx_Buf_Writer = new BufferedWriter(new FileWriter(myFile_csv, false));
                try { xx_Buf_Writer.append(strBld_xx_string); } finally { xx_Buf_Writer.close(); }
            } catch (Exception e) {
                showMessageExceptionError(e.toString());
            }
            sendEmail_with_BPM_CSV_file(myFile_csv);
            finish();
        }
    } // end m_GenerateSend_HRM_csvFormat_1_mit_Timestamp_ACB
    // ---- csv format F1b with times, timestamps, BPMs, GPS speed and calories ----------------------------------------
    private void m_GenerateSend_HRM_csvFormat_1b_mit_Timestamp_ACB_GPS(String xx_tempClickedFileBPM) {
        // Same rows as F1, with a speed column between BPM and kcal read from the GPS payload
        // decoded for csv. onItemClick calls this for the csv1 button, after refusing headerless
        // files.
        if (!string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            File muc_path_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
            muc_path_csv.mkdirs();
            File[] files = muc_path_csv.listFiles();
            if (files != null)
            for (int i_alt = 0; i_alt < files.length; i_alt++) {
                if (files[i_alt].getName().matches("(BPMs|RRs)_.*\\.csv")) {
                    files[i_alt].delete();
                }
            }
            StringBuilder strBld_xx_string = new StringBuilder();
            // ---- header ----
            strBld_xx_string.append(string_BPM_HEADER_read_from_local_File);
            strBld_xx_string.append(" ");
            strBld_xx_string.append(",");
            if (z_comFunctions.m_deutsch_sprachig())
                {
                strBld_xx_string.append("*) Zahl nach Datum/Uhrzeit in Zeile 2 ist die Gesamtzeit in Sekunden\n");
                strBld_xx_string.append(" ");
                strBld_xx_string.append(",");
            } else {
                strBld_xx_string.append("*) value after date/clock in row 2 is the total duration in seconds\n");
                strBld_xx_string.append(" ");
                strBld_xx_string.append(",");
                }
            // ---- column titles
            strBld_xx_string.append("time[hh:mm:ss]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("timestamp[ms]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("heart rate[bpm]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("speed[km/h]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("kcal");
            strBld_xx_string.append("\n");
            // =======================================
            int xx_temp_Counter_BPMs_values = string_BPM_Values_read_from_local_File.length();
            // ----- comma separated timestamps, GPS speeds and calories of the BPMs ----
            String strBuffer_BPMtimestamps_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(xx_tempClickedFileBPM);
            String strBuffer_GPS_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_GPS_for_csv(xx_tempClickedFileBPM);
            String strBuffer_Calories_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_ACB(xx_tempClickedFileBPM);
            // ---- start time of the measurement in ms
            int xxx_Millisecond_starttime = 0;
            // The finder returns A_BIS_Z_NIX for a missing start or end. When found, the start time must
            // be "hh:mm:ss", with its fields at positions 0, 3 and 6.
            int[] xx_Starttime_Position = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "HRM Start time: ", "\n");
            int xx_Plus_1_Linie_Startpunkt_String = xx_Starttime_Position[0];
            int xxx_Plus_1_Linie_ZZ_Ende_String = xx_Starttime_Position[1];
            if (xx_Plus_1_Linie_Startpunkt_String != z_comFunctions.A_BIS_Z_NIX && xxx_Plus_1_Linie_ZZ_Ende_String != z_comFunctions.A_BIS_Z_NIX)
            {
                int tempHoursStarttime = 0;
                int tempMinutesStarttime = 0;
                int tempSecondsStarttime = 0;
                String xx_starttime  = string_BPM_HEADER_read_from_local_File.substring(xx_Plus_1_Linie_Startpunkt_String, xxx_Plus_1_Linie_ZZ_Ende_String);
                try {
                    tempHoursStarttime = Integer.parseInt(xx_starttime.substring(0,2));
                    tempMinutesStarttime = Integer.parseInt(xx_starttime.substring(3,5));
                    tempSecondsStarttime = Integer.parseInt(xx_starttime.substring(6,8));
                } catch (Exception e) { showMessageExceptionError("Start time:  ERROR!!"); }
                tempHoursStarttime = tempHoursStarttime * 60 * 60 * 1000;
                tempMinutesStarttime = tempMinutesStarttime * 60 * 1000;
                tempSecondsStarttime = tempSecondsStarttime * 1000;
                xxx_Millisecond_starttime = tempHoursStarttime + tempMinutesStarttime + tempSecondsStarttime;
            }
            else {showMessageExceptionError("NO Start time:  AVAILABLE!!"); }
            int xx_start_calc_Date_m_Sec;
            int xx_end_calc_Date_m_Sec;
            int xx_actualZeiger_comma_temp_BPMtimestamps = 0;
            int xx_actualZeiger_comma_temp_GPS = 0;
            int xx_actualZeiger_comma_temp_Calories = 0;
            String strBuffer_Calorie_values;
            String xx_temp_Last_BPMtimestamp = "";
            String xx_temp_Actual_BPMtimestamp;
            // ---- all BPMs
            for (int i_csvCounter = 0; i_csvCounter < xx_temp_Counter_BPMs_values; i_csvCounter = i_csvCounter + 3)
            {
                if (string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 1)).equalsIgnoreCase("\n"))
                {
                    break;
                }
                strBld_xx_string.append(",");
                // ---- first timestamp ----
                if (i_csvCounter == 0)
                {
                    xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", 0);
                    xx_temp_Last_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(0, xx_end_calc_Date_m_Sec);
                    xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                    strBld_xx_string.append(z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(xx_temp_Last_BPMtimestamp) + xxx_Millisecond_starttime));
                    strBld_xx_string.append(",");
                    strBld_xx_string.append(xx_temp_Last_BPMtimestamp);
                    strBld_xx_string.append(",");
                }
                if (i_csvCounter > 0)
                {
                    try {
                        xx_actualZeiger_comma_temp_BPMtimestamps = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_BPMtimestamps);
                        xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_BPMtimestamps + 1;
                        xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                        xx_temp_Actual_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                        xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                        // ---- more than 3 sec between two samples: mark the disconnection ----
                        if ((Integer.parseInt(xx_temp_Actual_BPMtimestamp) - Integer.parseInt(xx_temp_Last_BPMtimestamp)) > 3000)
                        {
                            strBld_xx_string.append(uCONST.DEorEN("disconnected"));
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("___");
                            strBld_xx_string.append(",");
                            strBld_xx_string.append("\n");
                            strBld_xx_string.append(",");
                        }
                        xx_temp_Last_BPMtimestamp = xx_temp_Actual_BPMtimestamp;
                        strBld_xx_string.append(z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(xx_temp_Actual_BPMtimestamp) + xxx_Millisecond_starttime));
                        strBld_xx_string.append(",");
                        strBld_xx_string.append(xx_temp_Actual_BPMtimestamp);
                        strBld_xx_string.append(",");
                    } catch (Exception e) { showMessageExceptionError("AAA-2" + e.toString()); }
                }
                try {
                    strBld_xx_string.append(string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 3)));
                    strBld_xx_string.append(",");
                } catch (Exception e) {
                    showMessageExceptionError("BPMs-1\n" + e.toString());
                }
                // ---- GPS speed
                if (strBuffer_GPS_read_from_local_File.equalsIgnoreCase(""))
                {
                    // Without GPS data, the speed column stays empty but keeps its comma.
                    strBld_xx_string.append("");
                    strBld_xx_string.append(",");
                } else {
                    try {
                        if (i_csvCounter == 0)
                        {
                            xx_end_calc_Date_m_Sec = strBuffer_GPS_read_from_local_File.indexOf(",", 0);
                            // The calorie variable is reused here for the speed value; the cursor
                            // scheme matches the timestamps, and "___" fills the column once the
                            // speed list runs out.
                            strBuffer_Calorie_values = strBuffer_GPS_read_from_local_File.substring(0,xx_end_calc_Date_m_Sec);
                            xx_actualZeiger_comma_temp_GPS = (xx_end_calc_Date_m_Sec - 1);
                            strBld_xx_string.append(strBuffer_Calorie_values);
                            strBld_xx_string.append(",");
                        }
                        if (i_csvCounter > 0)
                        {
                            xx_actualZeiger_comma_temp_GPS = strBuffer_GPS_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_GPS);
                            xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_GPS + 1;
                            xx_end_calc_Date_m_Sec = strBuffer_GPS_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                            // ---- more BPMs than GPS values ----
                            if (xx_end_calc_Date_m_Sec == -1)
                            {
                                strBld_xx_string.append("___");
                                strBld_xx_string.append(",");
                            } else {
                                strBuffer_Calorie_values = strBuffer_GPS_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                                xx_actualZeiger_comma_temp_GPS = xx_end_calc_Date_m_Sec - 1;
                                strBld_xx_string.append(strBuffer_Calorie_values);
                                strBld_xx_string.append(",");
                            }
                        }
                    } catch (Exception e) { showMessageExceptionError("AAA-GPS-speed3 " + e.toString());
                        strBld_xx_string.append("");
                        strBld_xx_string.append(",");
                    }
                }
                // ---- calories
                if (strBuffer_Calories_read_from_local_File.equalsIgnoreCase("")) {strBld_xx_string.append("");strBld_xx_string.append("\n");}
                else
                {
                    try {
                        if (i_csvCounter == 0)
                        {
                            xx_end_calc_Date_m_Sec = strBuffer_Calories_read_from_local_File.indexOf(",", 0);
                            strBuffer_Calorie_values = strBuffer_Calories_read_from_local_File.substring(0,xx_end_calc_Date_m_Sec);
                            xx_actualZeiger_comma_temp_Calories = (xx_end_calc_Date_m_Sec - 1);
                            strBld_xx_string.append(strBuffer_Calorie_values);
                            strBld_xx_string.append("\n");
                        }
                        if (i_csvCounter > 0)
                        {
                            xx_actualZeiger_comma_temp_Calories = strBuffer_Calories_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_Calories);
                            xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_Calories + 1;
                            xx_end_calc_Date_m_Sec = strBuffer_Calories_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                            // ---- more BPMs than calorie values ----
                            if (xx_end_calc_Date_m_Sec == -1)
                            {
                                strBld_xx_string.append("___");
                                strBld_xx_string.append("\n");
                            } else {
                                strBuffer_Calorie_values = strBuffer_Calories_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                                xx_actualZeiger_comma_temp_Calories = xx_end_calc_Date_m_Sec - 1;
                                strBld_xx_string.append(strBuffer_Calorie_values);
                                strBld_xx_string.append("\n");
                            }
                        }
                    } catch (Exception e) { showMessageExceptionError("AAA-3b" + e.toString());
                        strBld_xx_string.append("");
                        strBld_xx_string.append("\n");
                    }
                }
            } // end for all BPM values
            // =======================================
            File myFile_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F1b" + ".csv");
            // Named after the clicked file plus "_F1b.csv" in the base folder, replacing an
            // earlier file of that name.
            if (myFile_csv.exists()) {try {myFile_csv.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
            try {myFile_csv.createNewFile();} catch (Exception e) {showMessageExceptionError(e.toString());}
            try {
                BufferedWriter xx_Buf_Writer = new BufferedWriter(new FileWriter(myFile_csv, false));
                try { xx_Buf_Writer.append(strBld_xx_string); } finally { xx_Buf_Writer.close(); }
            } catch (Exception e) {
                showMessageExceptionError(e.toString());
            }
            sendEmail_with_BPM_CSV_file(myFile_csv);
            finish();
        }
    } // end m_GenerateSend_HRM_csvFormat_1b_mit_Timestamp_ACB_GPS
    // ---- csv format F2 with timestamps, BPMs and calories, plus the RR file ---------------------------------------------
    private void m_GenerateSend_HRM_csvFormat_2_mit_Timestamp_ACB_RR(String xx_tempClickedFileBPM) {
        // Writes an RR text export, then a BPM csv with timestamp, BPM and kcal columns.
        // Timestamps and calories are decoded from xx_clickedFile rather than from the parameter,
        // so the two name the same file only when called with xx_clickedFile.
        if (!string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            File muc_path_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD);
            muc_path_csv.mkdirs();
            File[] files = muc_path_csv.listFiles();
            if (files != null)
            for (int i_alt = 0; i_alt < files.length; i_alt++) {
                if (files[i_alt].getName().matches("(BPMs|RRs)_.*\\.csv")) {
                    files[i_alt].delete();
                }
            }
            StringBuilder strBld_xx_string = new StringBuilder();
            // ---- newer files have a header ----
            if (!string_BPM_HEADER_read_from_local_File.equalsIgnoreCase("")) {
                strBld_xx_string.append(string_BPM_HEADER_read_from_local_File);
                strBld_xx_string.append(" ");
                strBld_xx_string.append(",");
                if (z_comFunctions.m_deutsch_sprachig()) {
                    strBld_xx_string.append("*) Zahl nach Datum/Uhrzeit in Zeile 2 ist die Gesamtzeit in Sekunden\n");
                    strBld_xx_string.append(" ");
                    strBld_xx_string.append(",");
                } else {
                    strBld_xx_string.append("*) value after date/clock in row 2 is the total duration in seconds\n");
                    strBld_xx_string.append(" ");
                    strBld_xx_string.append(",");
                }
            }
            // ---- for older files create a header from the file name ----
            else {
                // A headerless file gets lines built from the profile nickname, the value count
                // and the file name, each ending in ",\n", followed by a blank line.
                if (z_comFunctions.m_deutsch_sprachig()) {
                    showMessageS("noch altes csv-Format");
                } else {
                    showMessageS("old csv - format");
                }
                String str_Nickname;
                if (profileSettings[9].equalsIgnoreCase("your nickname")) {
                    switch (derzeit_gueltige_Namens_ID) {
                        case 0:
                            str_Nickname = "jogging";
                            break;
                        case 1:
                            str_Nickname = "biking";
                            break;
                        case 2:
                            str_Nickname = "mountain biking";
                            break;
                        default:
                            str_Nickname = "";
                    }
                } else {
                    str_Nickname = profileSettings[9];
                }
                // ---
                String strTemp = "Profile_" + str_Nickname;
                strBld_xx_string.append(strTemp);
                strBld_xx_string.append(",");
                strBld_xx_string.append("\n");
                strTemp = "" + string_BPM_Values_read_from_local_File.length() / 3 + "-" + uCONST.DEorEN("BPM_Values stored");
                strBld_xx_string.append(strTemp);
                strBld_xx_string.append(",");
                strBld_xx_string.append("\n");
                String xx_FileName = "" + xx_tempClickedFileBPM;
                strBld_xx_string.append("date_" + xx_FileName.substring(7, 12));
                strBld_xx_string.append(",");
                strBld_xx_string.append("\n");
                strBld_xx_string.append("at_" + xx_FileName.substring(13, 15) + ":" + xx_FileName.substring(15, 17));
                strBld_xx_string.append(",");
                strBld_xx_string.append("\n");
                strBld_xx_string.append("duration_" + xx_FileName.substring(18));
                strBld_xx_string.append(",");
                strBld_xx_string.append("\n");
                strBld_xx_string.append("\n");
            }
            // ---- column titles
            strBld_xx_string.append("timestamp[ms]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("heart rate[bpm]");
            strBld_xx_string.append(",");
            strBld_xx_string.append("kcal");
            strBld_xx_string.append("\n");
            // =======================================
            int xx_temp_Counter_BPMs_values = string_BPM_Values_read_from_local_File.length();
            // ----- comma separated timestamps and calories of the clicked file ----
            String strBuffer_BPMtimestamps_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(xx_clickedFile);
            String strBuffer_Calories_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_ACB(xx_clickedFile);
            // ----
            int xx_start_calc_Date_m_Sec;
            int xx_end_calc_Date_m_Sec;
            int xx_actualZeiger_comma_temp_BPMtimestamps = 0;
            String xx_temp_Actual_BPMtimestamp = "";
            // ---- all BPMs
            for (int i_csvCounter = 0; i_csvCounter < xx_temp_Counter_BPMs_values; i_csvCounter = i_csvCounter + 3)
            {
                if (string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 1)).equalsIgnoreCase("\n"))
                {
                    break;
                }
                strBld_xx_string.append(",");
                // ---- first timestamp ----
                if (i_csvCounter == 0)
                {
                    xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", 0);
                    xx_temp_Actual_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(0,xx_end_calc_Date_m_Sec);
                    xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                    strBld_xx_string.append(xx_temp_Actual_BPMtimestamp);
                    strBld_xx_string.append(",");
                }
                if (i_csvCounter > 0)
                {
                    try {
                        xx_actualZeiger_comma_temp_BPMtimestamps = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_BPMtimestamps);
                        xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_BPMtimestamps + 1;
                        xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                        xx_temp_Actual_BPMtimestamp = strBuffer_BPMtimestamps_read_from_local_File.substring(xx_start_calc_Date_m_Sec,xx_end_calc_Date_m_Sec);
                        xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                        strBld_xx_string.append(xx_temp_Actual_BPMtimestamp);
                        strBld_xx_string.append(",");
                    }
                    catch (Exception e) {showMessageExceptionError("AAA-4" + e.toString()); }

                }
                try {
                    strBld_xx_string.append(string_BPM_Values_read_from_local_File.substring(i_csvCounter, (i_csvCounter + 3)));
                    strBld_xx_string.append(",");
                } catch (Exception e) {
                }
                // ---- calories: the first value, then always the second value ----
                int xx_actual_Temp_Cal_Start;
                // Example "12,15,18,": row 0 gets "12". Each later row searches from 0, starts at
                // index 3 and gets "15".
                if (i_csvCounter == 0) {
                    int xx_Cal_End = strBuffer_Calories_read_from_local_File.indexOf(",", 0);
                    strBld_xx_string.append(strBuffer_Calories_read_from_local_File.substring(0, xx_Cal_End));
                    xx_actual_Temp_Cal_Start = xx_Cal_End - 1;
                    strBld_xx_string.append("\n");
                } else {
                    xx_actual_Temp_Cal_Start = 0;
                }
                if (i_csvCounter > 0)
                {
                    try {
                        xx_actual_Temp_Cal_Start = strBuffer_Calories_read_from_local_File.indexOf(",", xx_actual_Temp_Cal_Start) + 1;
                        strBld_xx_string.append(strBuffer_Calories_read_from_local_File.substring(xx_actual_Temp_Cal_Start, strBuffer_Calories_read_from_local_File.indexOf(",", xx_actual_Temp_Cal_Start)));
                        strBld_xx_string.append("\n");
                    } catch (Exception e) { showMessageExceptionError("AAA-5"+e.toString()); }
                }
            } // end for all BPM values
            // ---- name of the RR file
            try { xx_tempClickedFileBPM = xx_tempClickedFileBPM.replaceFirst("BPMs", "RRs"); } catch (Exception e) {showMessageExceptionError(e.toString());}
            // From here the parameter holds the RR name, with "BPMs" replaced by "RRs" once, so
            // the BPM csv below is also written under the RR name plus "_F2.csv".
            String string_RR_temp;
            try {
                listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
                string_RR_temp = z_comFunctions.m_entschlüssle_File_Payload_BPM(xx_tempClickedFileBPM);
            } catch (Exception e) {
                if (z_comFunctions.m_deutsch_sprachig()) { showMessageL("keine HRV Daten gespeichert"); } else {showMessageL("no HRV data available");}
                string_RR_temp = "";
            }
            // With RR data, old RR .txt exports are removed, and the extracted RRs are written as
            // "<RR name>.txt" and mailed; without it, a toast appears. Both paths call finish.
            // finish does not return early, so the BPM csv below is written and mailed in either
            // case.
            if (!string_RR_temp.equalsIgnoreCase("")) {
                File muc_path_RR_txt = new File(z_Konstanten.PATH_NAME_PART_SD_CARD );
                muc_path_RR_txt.mkdirs();
                File[] files_RR_txt = muc_path_RR_txt.listFiles();
                if (files_RR_txt != null)
                for (int i_alt = 0; i_alt < files_RR_txt.length; i_alt++)
                {
                    if (files_RR_txt[i_alt].getName().matches("RRs_.*\\.txt")) { files_RR_txt[i_alt].delete(); }
                }
                // ---- blocks of "<ignored> <count> <RR> ... <RR>": extract the single RRs ----
                String xx_string_RR = "";
                try {
                    int anfang_i = 0;
                    int ende_i;
                    int anfang_j;
                    int ende_j;
                    int anzahl_j = 0;
                    // Example "x 3 800 810 820 y 2 790 805 ": the first token of a block is
                    // skipped and 3 RRs are taken; the next block gives 2, so the result is "800
                    // 810 820 790 805 ". The text needs a space after its last RR. Otherwise
                    // indexOf returns -1, substring throws, and the catch keeps the RRs already
                    // gathered.
                    while (anfang_i < (string_RR_temp.length() - 1)) {
                        ende_i = string_RR_temp.indexOf(" ", anfang_i);
                        if (ende_i == -1) {
                            break;
                        }
                        anfang_j = ende_i + 1;
                        ende_j = string_RR_temp.indexOf(" ", anfang_j);
                        anzahl_j = Integer.parseInt(string_RR_temp.substring(anfang_j, ende_j));
                        anfang_i = ende_j + 1;
                        ende_j = string_RR_temp.indexOf(" ", anfang_i);
                        for (int j = 0; j < anzahl_j; j++) {
                            xx_string_RR = xx_string_RR + string_RR_temp.substring(anfang_i, ende_j) + " ";
                            anfang_i = ende_j + 1;
                            ende_j = string_RR_temp.indexOf(" ", anfang_i);
                        }
                    }
                } catch (Exception e) {
                    showMessageExceptionError("AAA-6" + e.toString());
                }
                File myFile_csv_RR = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + ".txt");
                if (myFile_csv_RR.exists()) {try {myFile_csv_RR.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
                // ---- without feature 2b only a limited number of RRs is sent ----
                if (!muc_prefs.getBoolean("key_Bill_Feature_2b", false) && (xx_string_RR.length() / 4) > a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file)
                {
                    // Counts 4 characters per RR, which matches three-digit values followed by a
                    // space. It keeps the pieces at zähl 0 to threshold*4 inclusive, that is
                    // threshold+1 pieces. Example: a threshold of 2 on "812 798 805 790 " keeps
                    // "812 798 805 " plus the marker.
                    String string_RR_temp2 = "";
                    for (int zähl = 0; zähl <= (a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file * 4); zähl += 4) {
                        try {
                            string_RR_temp2 += xx_string_RR.substring(zähl, (zähl + 4));
                        } catch (Exception e) {
                            break;
                        }
                    }
                    xx_string_RR = string_RR_temp2 + " ==> CUT, buy additonal feature 2b! ";
                }
                // =====================
                try { myFile_csv_RR.createNewFile(); } catch (IOException e) {}
                try {
                    BufferedWriter xx_Buf_RR_Writer = new BufferedWriter(new FileWriter(myFile_csv_RR, false));
                    try { xx_Buf_RR_Writer.append(xx_string_RR); } finally { xx_Buf_RR_Writer.close(); }
                } catch (IOException e) {}
                sendEmail_with_RR_file(myFile_csv_RR);
                finish();
            } else {
                if (z_comFunctions.m_deutsch_sprachig()) {showMessageL("keine HRV Daten gespeichert\n(HRV: Herzschlag Variabilität)");}
                else {showMessageL("no HRV data available\n(HRV: Heart Rate Variability)");}
                finish();
            }
            // ---- csv file with BPMs ----
            File myFile_csv = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F2" + ".csv");
            if (myFile_csv.exists()) {try {myFile_csv.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
            try {
                myFile_csv.createNewFile();
            } catch (Exception e) { showMessageExceptionError(e.toString());}
            try {
                BufferedWriter xx_Buf_Writer = new BufferedWriter(new FileWriter(myFile_csv, false));
                try { xx_Buf_Writer.append(strBld_xx_string); } finally { xx_Buf_Writer.close(); }
            } catch (Exception e) { showMessageExceptionError(e.toString());}
            sendEmail_with_BPM_CSV_file(myFile_csv);
            finish();
        }
    }
    // ---- send only the RRs as text file, space separated ----
    private void muc_Generate_and_Send_RR_File_0(String xx_tempClickedFileBPM) {
        // Sends the RRs of the companion RR file, decoded as a whole, as a space-separated text
        // file "<RR name>_F0.txt" in the base folder. A failed decode or an empty text gives a
        // toast and closes the screen; the list is hidden either way.
        String str_RR = "";
        try {
            xx_tempClickedFileBPM = xx_tempClickedFileBPM.replaceFirst("BPMs", "RRs");
        } catch (Exception e) {
            showMessageExceptionError(e.toString());
            xx_tempClickedFileBPM = "";
        }
        try {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            str_RR = z_comFunctions.m_entschlüssle_File_Gesamt(xx_tempClickedFileBPM);
        } catch (Exception e) {
            if (z_comFunctions.m_deutsch_sprachig()) {
                showMessageL("keine HRV Daten gespeichert");
            } else {
                showMessageL("no HRV data available");
            }
            str_RR = "";
        }
        if (!str_RR.equalsIgnoreCase("")) {
            // ---- delete old txt files
            try {
                // Old RR .txt exports in the base folder are removed; this try also covers a null
                // listing.
                File muc_path_RR_txt = new File(z_Konstanten.PATH_NAME_PART_SD_CARD );
                muc_path_RR_txt.mkdirs();
                File[] files_RR_txt = muc_path_RR_txt.listFiles();
                for (int i_alt = 0; i_alt < files_RR_txt.length; i_alt++) {
                    if (files_RR_txt[i_alt].getName().matches("RRs_.*\\.txt")) {
                        files_RR_txt[i_alt].delete();
                    }
                }
            } catch (Exception E) {
                showMessageExceptionError(E.toString());
            }
            // ---- blocks of "<ignored> <count> <RR> ... <RR>": extract the single RRs ----
            String xx_string_RR = "";
            int anfang_i = 0;
            int ende_i;
            int anfang_j;
            int ende_j;
            int anzahl_j = 0;
            try {
                // Same block format as the other RR extractors; a block count that does not parse
                // ends the extraction with the RRs gathered so far.
                while (anfang_i < (str_RR.length()-1)){
                    ende_i = str_RR.indexOf(" ", anfang_i);
                    if (ende_i==-1) {break;}
                    anfang_j = ende_i + 1;
                    ende_j = str_RR.indexOf(" ", anfang_j);
                    anzahl_j = Integer.parseInt(str_RR.substring(anfang_j,ende_j));
                    anfang_i = ende_j + 1;
                    ende_j = str_RR.indexOf(" ", anfang_i);
                    for (int j=0; j<anzahl_j; j++) {
                        xx_string_RR = xx_string_RR + str_RR.substring(anfang_i, ende_j) + " ";
                        anfang_i = ende_j + 1;
                        ende_j = str_RR.indexOf(" ", anfang_i);
                    }
                }
            }
            catch (Exception e) {
                showMessageExceptionError("AAA-7" + e.toString());
            }
            // The RR file name plus "_F0.txt". All RR .txt exports in the base folder were
            // removed above.
            File myFile_csv_RR = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F0.txt");
            // The "_F0.txt" name of the RR export; any old file of that name is removed before
            // writing.
            if (myFile_csv_RR.exists() ) { try { myFile_csv_RR.delete();}catch (Exception e){showMessageExceptionError(e.toString());} }
            // ---- without feature 2b only a limited number of RRs is sent ----
            if (!muc_prefs.getBoolean("key_Bill_Feature_2b", false) && (xx_string_RR.length()/4) > a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file)
            {
                // Same 4-character cut as the other RR exports when key_Bill_Feature_2b is off.
                String xx_string_RR_temp = "";
                for (int zähl = 0; zähl <= a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file*4; zähl+=4)
                {
                    try
                    {
                        xx_string_RR_temp += xx_string_RR.substring(zähl, (zähl+4));
                    } catch (Exception e){break;}
                }
                xx_string_RR = xx_string_RR_temp + " ==> CUT, buy additonal feature 2b! ";
            }
            // ---- create File on SD-card ----
            try {
                myFile_csv_RR.createNewFile();
            } catch (IOException e) { showMessageExceptionError(e.toString()); }
            try {
                BufferedWriter xx_Buf_RR_Writer = new BufferedWriter(new FileWriter(myFile_csv_RR, false));
                try { xx_Buf_RR_Writer.append(xx_string_RR); } finally { xx_Buf_RR_Writer.close(); }
            } catch (IOException e) {   showMessageExceptionError("d Exception =\n" + e); }
            // ==============
            sendEmail_with_RR_file(myFile_csv_RR);
            finish();
            // ==============
        }
        else {
            if (z_comFunctions.m_deutsch_sprachig()) {  showMessageL("keine HRV Daten gespeichert\n(HRV: Herzschlag Variabilität)"); }
            else { showMessageL("no HRV data available\n(HRV: Heart Rate Variability)");  }
            finish();
        }
    } // end muc_Generate_and_Send_RR_File_0 (String xx_tempClickedFileBPM)
    // ---- send the RRs of the RR payload as csv file ----
    final void muc_Generate_and_Send_RR_File_1(String xx_tempClickedFileBPM)
    {
        // Like the _0 variant, but decodes only the RR file's payload and names the output "<RR
        // name>_F1.csv", still space separated. It removes old RR .txt exports, not .csv ones, so
        // an earlier csv stays until a BPM export deletes it.
        String str_RR = "";
        try {
            xx_tempClickedFileBPM = xx_tempClickedFileBPM.replaceFirst("BPMs", "RRs");
        } catch (Exception e) {
            showMessageExceptionError(e.toString());
            xx_tempClickedFileBPM = "";
        }
        try {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            str_RR = z_comFunctions.m_entschlüssle_File_Payload_BPM(xx_tempClickedFileBPM);
        } catch (Exception e) {
            if (z_comFunctions.m_deutsch_sprachig())
            {
                showMessageL("keine HRV Daten gespeichert");
            } else { showMessageL("no HRV data available");}
            str_RR = "";
        }
        if (!str_RR.equalsIgnoreCase("")) {
            // ---- delete old txt files
            File muc_path_RR = new File(z_Konstanten.PATH_NAME_PART_SD_CARD );
            muc_path_RR.mkdirs();
            File[] files_RR = muc_path_RR.listFiles();
            if (files_RR != null)
            for (int i_alt = 0; i_alt < files_RR.length; i_alt++) {
                if (files_RR[i_alt].getName().matches("RRs_.*\\.txt")) {
                    files_RR[i_alt].delete();
                }
            }
            // ---- blocks of "<ignored> <count> <RR> ... <RR>": extract the single RRs ----
            String xx_string_RR = "";
            try {
                int anfang_i = 0;
                int ende_i;
                int anfang_j;
                int ende_j;
                int anzahl_j = 0;
                while (anfang_i < (str_RR.length() - 1)) {
                    ende_i = str_RR.indexOf(" ", anfang_i);
                    if (ende_i == -1) {
                        break;
                    }
                    anfang_j = ende_i + 1;
                    ende_j = str_RR.indexOf(" ", anfang_j);
                    anzahl_j = Integer.parseInt(str_RR.substring(anfang_j, ende_j));
                    anfang_i = ende_j + 1;
                    ende_j = str_RR.indexOf(" ", anfang_i);
                    for (int j = 0; j < anzahl_j; j++) {
                        xx_string_RR = xx_string_RR + str_RR.substring(anfang_i, ende_j) + " ";
                        anfang_i = ende_j + 1;
                        ende_j = str_RR.indexOf(" ", anfang_i);
                    }
                }
            }
            catch (Exception e) {
                showMessageExceptionError("AAA-8" + e.toString());
            }
            File myFile_csv_RR = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + xx_tempClickedFileBPM + "_F1.csv");
            if (myFile_csv_RR.exists()) {try {myFile_csv_RR.delete();} catch (Exception e) {showMessageExceptionError(e.toString());}}
            // ---- without feature 2b only a limited number of RRs is sent ----
            if (!muc_prefs.getBoolean("key_Bill_Feature_2b", false) && (xx_string_RR.length() / 4) > a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file) {
                String xx_string_RR_temp = "";
                for (int zähl = 0; zähl <= a_MainActivity.BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file * 4; zähl += 4) {
                    try {
                        xx_string_RR_temp += xx_string_RR.substring(zähl, (zähl + 4));
                    } catch (Exception e) {break;}
                }
                xx_string_RR = xx_string_RR_temp + " ==> CUT, buy additonal feature 2b! ";
            }
            try { myFile_csv_RR.createNewFile(); } catch (IOException e) {}
            try {
                BufferedWriter xx_Buf_RR_Writer = new BufferedWriter(new FileWriter(myFile_csv_RR, false));
                try { xx_Buf_RR_Writer.append(xx_string_RR); } finally { xx_Buf_RR_Writer.close(); }
            } catch (IOException e) {}
            sendEmail_with_RR_file(myFile_csv_RR);
            finish();
        } else {
            if (z_comFunctions.m_deutsch_sprachig()) {
                showMessageL("keine HRV Daten gespeichert\n(HRV: Herzschlag Variabilität)");
            } else { showMessageL("no HRV data available\n(HRV: Heart Rate Variability)");
            }
            finish();
        }
    } // end muc_Generate_and_Send_RR_File_1
// ---
    // ---- fetch the next block of RR values from the RR file, starting at offset xx_RR_offset ----
    // ---- the returned list holds the next offset at index 0, followed by the RR values ----
    private ArrayList<Integer> muc_Fetch_RR_Value_from_RR_file(int xx_RR_offset, String xx_tempClickedFileBPM){
        // Clears the list the caller took its offset from. The argument was evaluated before this
        // call, so the offset is not lost. The returned list is this same object.
        x_ArrayList_last_RRs.clear();
        try { xx_tempClickedFileBPM = xx_tempClickedFileBPM.replaceFirst("BPMs", "RRs"); } catch (Exception e) {showMessageExceptionError(e.toString()); xx_tempClickedFileBPM = "";}
        String string_RR_temp = "";
        try {
            listView_SavedBPMfiles.setVisibility(View.INVISIBLE);
            // Decodes the whole RR file again on every call, which means on every tick that
            // fetches.
            string_RR_temp = z_comFunctions.m_entschlüssle_File_Gesamt(xx_tempClickedFileBPM);
            string_RR_temp.equalsIgnoreCase("");
        } catch (Exception e) {}
        if (!string_RR_temp.equalsIgnoreCase(""))
        {
            b_Control_Display_previous_BPM_Data.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = false;
            // ---- without feature 2a only a limited number of RRs is read ----
            if ( (a_MainActivity.key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen) || (INT_ArrayList_aller_bisherigen_RRs.size() < RR_Grenze))
            {
                // Reading is allowed with feature 2a, or while fewer than RR_Grenze RRs were read.
                // Otherwise the list comes back empty, and the tick stops fetching for the rest of
                // the replay.
                b_Control_Display_previous_BPM_Data.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = true;
                try {
                    int anfang_i = xx_RR_offset;
                    int ende_i;
                    int anfang_j;
                    int ende_j;
                    int anzahl_j = 0;
                    double temp_Mittelwert;
                    // Reads one block at the offset: skip a token, read the count, take that many
                    // RRs. Example on "x 3 800 810 820 y 2 790 805 ": offset 0 returns [16, 800,
                    // 810, 820] and offset 16 returns [28, 790, 805]. Offset 28 is past length-1,
                    // so it returns an empty list.
                    if (anfang_i < (string_RR_temp.length() - 1)) {
                        ende_i = string_RR_temp.indexOf(" ", anfang_i);
                        if (ende_i != -1) {
                            anfang_j = ende_i + 1;
                            ende_j = string_RR_temp.indexOf(" ", anfang_j);
                            anzahl_j = Integer.parseInt(string_RR_temp.substring(anfang_j, ende_j));
                            anfang_j = ende_j + 1;
                            ende_j = string_RR_temp.indexOf(" ", anfang_j);
                            for (int j = 0; j < anzahl_j; j++) {
                                INT_ArrayList_aller_bisherigen_RR_COUNTER.add(anzahl_j);
                                int temp_RR_Wert = Integer.parseInt(string_RR_temp.substring(anfang_j, ende_j));
                                INT_ArrayList_aller_bisherigen_RRs.add(temp_RR_Wert);  // all RRs read so far
                                x_ArrayList_last_RRs.add(temp_RR_Wert);  // RRs of this block
                                // ---- running average of all RR values ----
                                if (INT_ArrayList_aller_bisherigen_RRs.size() == 1) {
                                    x_public_RR_Mittelwert = temp_RR_Wert;  // start value
                                } else {
                                    // The running mean is updated from the previous mean as
                                    // (old*(n-1)+x)/n. Example: a mean of 800 over 1 RR, then 810,
                                    // gives (800+810)/2 = 805.
                                    temp_Mittelwert = x_public_RR_Mittelwert;
                                    temp_Mittelwert = temp_Mittelwert * (INT_ArrayList_aller_bisherigen_RRs.size()-1);
                                    temp_Mittelwert = temp_Mittelwert + temp_RR_Wert;
                                    temp_Mittelwert = temp_Mittelwert / (INT_ArrayList_aller_bisherigen_RRs.size());
                                    x_public_RR_Mittelwert = temp_Mittelwert;
                                }
                                anfang_j = ende_j + 1;
                                ende_j = string_RR_temp.indexOf(" ", anfang_j);
                            }
                            // ---- the next call continues after this block ----
                            xx_RR_offset = anfang_j;
                        }
                    }
                } catch (Exception e) {
                    showMessageExceptionError("AAA-9" + e.toString());
                }
                // The offset goes in front only when RRs were read, so an exhausted file yields an
                // empty list with no offset.
                if (x_ArrayList_last_RRs.size() > 0) {
                    x_ArrayList_last_RRs.add(0, xx_RR_offset);
                }
            }
            return (x_ArrayList_last_RRs);
        }
        else {
            return (x_ArrayList_last_RRs);   // stays empty
        }
    } // end muc_Fetch_RR_Value_from_RR_file(int xx_RR_offset, String xx_tempClickedFileBPM)
//
    // ---- ToastText Info ----
    private void ShowInfoText(final String test)
    {
        // ---- close a toast still being displayed ----
        if (InfoText_Toast != null) if (InfoText_Toast.getView().isShown()) {InfoText_Toast.cancel();}
        // Inflates the custom toast layout with a fixed jogging pictogram and white 12 sp text,
        // then shows it centered for the long duration.
        myInflator = getLayoutInflater();
        InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));
        InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
        InfoText_Image.setImageResource(R.drawable.pictogram_jogging);
        InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
        InfoText_Ansicht.setTextSize(12);
        InfoText_Ansicht.setTextColor(Color.WHITE);
        InfoText_Ansicht.setPadding(10, 10, 10, 10);
        InfoText_Ansicht.setText(test);
        InfoText_Toast = new Toast(mein_Context);
        InfoText_Toast.setDuration(Toast.LENGTH_LONG);
        InfoText_Toast.setView(InfoText_Layout);
        InfoText_Toast.setGravity(Gravity.CENTER, 0, 0);
        InfoText_Toast.show();
    }// end private void ShowInfoText(final String test)
    //
    // ---- ToastText Info with picture ----
    private void ShowInfoText(final String test, final int gewunschteGrafik)
    {
        // ---- close a toast still being displayed ----
        if (InfoText_Toast != null) if (InfoText_Toast.getView().isShown()) {InfoText_Toast.cancel();}
        myInflator = getLayoutInflater();
        InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));
        InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
        // A resource id of 0 keeps the layout's own image.
        if (gewunschteGrafik != 0) {
            try {
                InfoText_Image.setImageResource(gewunschteGrafik);
            } catch (Exception e) {showMessageExceptionError("AAA-10" + e.toString());}
        }
        InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
        InfoText_Ansicht.setTextSize(12);
        InfoText_Ansicht.setTextColor(Color.WHITE);
        InfoText_Ansicht.setPadding(10, 10, 10, 10);
        InfoText_Ansicht.setText(test);
        InfoText_Toast = new Toast(mein_Context);
        InfoText_Toast.setDuration(Toast.LENGTH_LONG);
        InfoText_Toast.setView(InfoText_Layout);
        InfoText_Toast.setGravity(Gravity.CENTER, 0, 0);
        InfoText_Toast.show();
    }// end private void ShowInfoText(final String test, final int gewunschteGrafik)
    // ---- ToastText Info with picture and text color ----
    private void ShowInfoText(final String test, final int gewunschteGrafik, final boolean x, final int gewunschteTextfarbe)
    {
        // ---- close a toast still being displayed ----
        if (InfoText_Toast != null) if (InfoText_Toast.getView().isShown()) {InfoText_Toast.cancel();}
        //
        myInflator = getLayoutInflater();
        InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));
        InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
        if (gewunschteGrafik != 0) {
            try {
                InfoText_Image.setImageResource(gewunschteGrafik);
            } catch (Exception e) {showMessageExceptionError("AAA-11" + e.toString());}
        }
        InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
        InfoText_Ansicht.setTextSize(12);
        InfoText_Ansicht.setTextColor(Color.WHITE);
        // A colour of 0 keeps the white text, so fully transparent text cannot be chosen.
        if (gewunschteTextfarbe != 0)
        {
            try {
                InfoText_Ansicht.setTextColor(gewunschteTextfarbe);
            } catch (Exception e) {showMessageExceptionError(e.toString());}
        }
        InfoText_Ansicht.setPadding(10, 10, 10, 10);
        InfoText_Ansicht.setText(test);
        InfoText_Toast = new Toast(mein_Context);
        InfoText_Toast.setDuration(Toast.LENGTH_LONG);
        InfoText_Toast.setView(InfoText_Layout);
        InfoText_Toast.setGravity(Gravity.CENTER, 0, 0);
        InfoText_Toast.show();
    }// end private void ShowInfoText(final String test, final int gewunschteGrafik, final boolean x, final int gewunschteTextfarbe)
    //
    // ---- error messages are not shown ----
    private static void showMessageExceptionError(String message)
    {
    }
    /**
     * Counts fileSize up to a milestone, keeping the count in the field. The first call returns 10
     * at 100,000, the second 20 at 200,000 and the third 30 at 300,000. The fourth counts past
     * 1,000,000 and returns 100, and every later call returns 100 at once.
     */
    public int doSomeTasks_für_ProgressBar()
    {
        while(true)
        {
            if (fileSize > 1000000) {return 100;} else {fileSize++;}
            if (fileSize == 100000) {return 10;}
            if (fileSize == 200000) {return 20;}
            if (fileSize == 300000) {return 30;}
        }
    }
    //
    // ---- one tick of the display timer: send the next BPM value to DrawCurve ----
    private void muc_CountDownTimerForDisplay_onTick_execution(long millisUntilFinished) {
        // Derives the elapsed clock from the timer. While BPMs remain, it shows the replay
        // position, sends the next BPM, fetches the next RR block and refreshes the RR views.
        // Exceptions are swallowed, so a failing tick just ends early.
        String xx_tempString = "";
        milliSecUntilFinished = millisUntilFinished;
        // Example: 5,938,000 ms left gives 62 s elapsed, so xx_Gesamt_Hours is 0,
        // xx_Gesamt_Minutes 1 and xx_Rest_Seconds 2. xx_Rest_Minutes is also 2, as it is taken as
        // 62 % 60.
        xx_Gesamt_Seconds = ((GESAMTZEIT_IN_MILLISEKUNDEN - milliSecUntilFinished) / 1000);
        xx_Rest_Seconds = xx_Gesamt_Seconds%(60*60) ;
        xx_Gesamt_Hours = (xx_Gesamt_Seconds/(60*60));
        xx_Rest_Minutes = ((xx_Rest_Seconds%60));
        xx_Gesamt_Minutes = (xx_Rest_Seconds/60);
        xx_Rest_Seconds = xx_Rest_Seconds%60;
        try {
            // Once the offset reaches the payload length, the else branch calls the timer's
            // onFinish callback directly, which runs the empty finish hook. The timer is not
            // cancelled, so each later tick lands there again.
            if (xx_BPM_Values_3StepSend_Counter < string_BPM_Values_read_from_local_File.length()) {
                // The position counts one BPM per second: offset 375 is BPM 125, shown as 2 min
                // and 5 sec. The minute text is set only from minute 1 on, so before that the view
                // keeps its earlier text.
                int temp_aktuelle_Sekunde = xx_BPM_Values_3StepSend_Counter / 3;    // 3 chars per BPM
                int temp_aktuelle_Minute = temp_aktuelle_Sekunde / 60;
                temp_aktuelle_Sekunde = temp_aktuelle_Sekunde % 60;
                // ---- Text Buffer ----
                String strBank_TextView_Text4a = "";
                String strBank_TextView_Text4b = "";
                String strBank_TextView_Text4c = "";
                // ---
                if (temp_aktuelle_Minute > 0) {
                    strBank_TextView_Text4a = (temp_aktuelle_Minute + "min");
                    TextView_Text4a.setText(strBank_TextView_Text4a);
                }
                strBank_TextView_Text4b = "" + temp_aktuelle_Sekunde;
                TextView_Text4b.setText(strBank_TextView_Text4b);
                strBank_TextView_Text4c = "sec";
                TextView_Text4c.setText(strBank_TextView_Text4c);
                    // ---- send the next BPM to DrawCurve ----
                    MUC_SendBroadcast_BPM_Message(string_BPM_Values_read_from_local_File.substring(xx_BPM_Values_3StepSend_Counter, (xx_BPM_Values_3StepSend_Counter + 3)));
                    // The offset moves only after the send returns, so a send that throws is
                    // retried with the same value on the next tick.
                    xx_BPM_Values_3StepSend_Counter += 3;
                    // ---- fetch the next RR values ===============
                    if (FLAG_1st_Call_of_muc_Fetch_RR_Value_from_RR_file) {
                        // The first tick reads from offset 0. Later ticks go on only while the
                        // previous block was non-empty, so an empty result ends RR fetching for
                        // this replay.
                        x_ArrayList_last_RRs = muc_Fetch_RR_Value_from_RR_file(0, xx_clickedFile);
                        FLAG_1st_Call_of_muc_Fetch_RR_Value_from_RR_file = false;
                    } else {
                        if (x_ArrayList_last_RRs.size() > 0) {
                            x_ArrayList_last_RRs = muc_Fetch_RR_Value_from_RR_file(x_ArrayList_last_RRs.get(0), xx_clickedFile);  // index 0 holds the next offset
                        }
                    }
                // ---- RR-values
                TextView FreshlyPrinted_RR_Values = (TextView) findViewById(R.id.RRs_RR_Interval_values);
                TextView FreshlyPrinted_RR_Values_references = (TextView) findViewById(R.id.RRs_RR_Interval_values_label);
                TextView FreshlyPrinted_RR_Values_references_RMSSD = (TextView) findViewById(R.id.RRs_RMSSD_label);
                if (x_ArrayList_last_RRs.size() > 0) {
                    // Index 0 holds the offset, so the shown RRs start at index 1. Both RMSSD
                    // values are recomputed over all RRs read so far, the second over the last 10
                    // only.
                    for (int i = 1; i < x_ArrayList_last_RRs.size(); i++) {
                        xx_tempString = xx_tempString + String.valueOf(x_ArrayList_last_RRs.get(i)) + "ms ";
                    }
                    FreshlyPrinted_RR_Values.setText(xx_tempString);
                    // ---- RMSSD ----
                    m_RMSSD_ms = z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(INT_ArrayList_aller_bisherigen_RRs);
                    int x_actual_RMSSD_values_considered = 10;
                    m_from_last_xxx_RRs_RMSSD_ms = z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(INT_ArrayList_aller_bisherigen_RRs, x_actual_RMSSD_values_considered);
                }
                FreshlyPrinted_RR_Values.setVisibility(View.VISIBLE);
                FreshlyPrinted_RR_Values_references.setVisibility(View.VISIBLE);
                FreshlyPrinted_RR_Values_references_RMSSD.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.m_Control_Display_previous_BPM_Data_Layout0);
                linearLayout.setVisibility(View.VISIBLE);
                // ---- no RR data: hide RR views ----
                if (x_ArrayList_last_RRs.size() == 0 && m_RMSSD_ms == 0) {
                    // The RR views are hidden while the last fetch brought nothing and no RMSSD
                    // exists; once RMSSD is non-zero they stay visible even after the RRs run out.
                    FreshlyPrinted_RR_Values.setVisibility(View.GONE);
                    FreshlyPrinted_RR_Values_references.setVisibility(View.GONE);
                    FreshlyPrinted_RR_Values_references_RMSSD.setVisibility(View.GONE);
                }
            }
            else {
                // ---- stop drawing ----
                muc_CountDownTimerForDisplay.onFinish();
            }
        }
        catch (Exception e) {
        }
    } // end muc_CountDownTimerForDisplay_onTick_execution
    //
    public void muc_CountDownTimerForDisplay_onFinish_execution() {
    }
    //
    private void savePreferences_RatingCounter(String key, int value) {
        // commit writes synchronously, so the next click reads the new count.
        SharedPreferences.Editor editor = muc_prefs.edit();
        editor.putInt(key, value);
        // commit edits
        editor.commit();
    }
    // ---- collect the statistics data of a BPM file, from its header or calculated from the BPM and RR values ----
    private String[] m_Collect_Header_Data(boolean muc_mode, String my_fileToCreateStatistic)
    {
        // Twenty slots: 0 BPM count, 1 total seconds, 2 average text, 3 min/max text, 4 date and
        // time, 5 RMSSD with RR count, 6 last 4 RRs, 7 device name, 8 calories, 9 first 4 RRs.
        // Then 10 day, 11 month, 12 year, 13 hour, 14 minute, 15 RR min, 16 RR max, and the rest
        // stay empty. The activity's header and payload fields are overwritten for the given file.
        String[] strStatisticsData = {"", "", "","","","","","","","","","", "", "", "","","","","",""};
        ArrayList<Integer> INT_ArrayList_allRRs = new ArrayList<>();
        String str_TotalSeconds = "";
        String str_Calories = "";
        String str_NumberBPMs = "";
        String strTempHours = "";
        String strTempDay = "";
        String str_DeviceName = "";
        String strTempMinutes = "";
        // ---- read the header
        string_BPM_HEADER_read_from_local_File = z_comFunctions.m_entschlüssle_File_HEADER_BPM(my_fileToCreateStatistic);
        // Headerless files show a toast and read their BPMs as onItemClick does; the header label
        // search below is skipped for them.
        if (string_BPM_HEADER_read_from_local_File.equalsIgnoreCase(""))
        {   // ---- old file format without header
            showMessageS("no Header available:  old version of file\n" + my_fileToCreateStatistic);
            string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_BPM_ALT(my_fileToCreateStatistic);
            if (string_BPM_Values_read_from_local_File.equalsIgnoreCase("")) {
                string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Gesamt(my_fileToCreateStatistic);
            }
        }
        else
        {
            string_BPM_Values_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_BPM(my_fileToCreateStatistic);
            // ---- fill variables with the data stored in the header
            try {
                int[] Plus_1_Linie_Startpunkt_String;
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "Kalorien: ", "\n");
                // The finder marks a missing label or a missing line end with A_BIS_Z_NIX. Such fields
                // stay empty.
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    str_Calories = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "Anzahl BPMs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    str_NumberBPMs = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "Mittelwert BPMs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[2] =  UNICODE_avg + ": " + string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]) + " BPM";
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "min/max BPMs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[3] = "min/max BPM: "+string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---- "dd.mm.yyyy um hh:mm <seconds>"
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "Datum: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX) {
                    String str_Datum = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                    // Fixed positions: 0 to 10 hold the date, 14 to 16 the hour, 17 to 19 the
                    // minute, and position 20 on the total seconds. Example "dd.mm.yyyy um hh:mm
                    // 1830" gives total seconds "1830".
                    strTempDay = str_Datum.substring(0, 10);
                    strTempHours = str_Datum.substring(14, 16);
                    strTempMinutes = str_Datum.substring(17, 19);
                    str_TotalSeconds = str_Datum.substring(20);
                    strStatisticsData[10] = str_Datum.substring(0, 2);
                    strStatisticsData[11] = str_Datum.substring(3, 5);
                    strStatisticsData[12] = str_Datum.substring(6, 10);
                    strStatisticsData[13] = strTempHours;
                    strStatisticsData[14] = strTempMinutes;
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "DeviceName: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    str_DeviceName = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "RMSSD: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[5] = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "RR min: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[15] = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "RR max: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[16] = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "Anzahl RRs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    // The RR count is appended to the RMSSD text. Without an RMSSD line, the slot
                    // starts with "  (" and is no longer empty, which skips the computation below.
                    strStatisticsData[5] = strStatisticsData[5] + "  (" + string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]) + " RRs)";
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ(string_BPM_HEADER_read_from_local_File, "erste 4 RRs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[9] = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
                // ---
                Plus_1_Linie_Startpunkt_String = z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ( string_BPM_HEADER_read_from_local_File, "letzte 4 RRs: ", "\n");
                if (Plus_1_Linie_Startpunkt_String[0] != z_comFunctions.A_BIS_Z_NIX && Plus_1_Linie_Startpunkt_String[1] != z_comFunctions.A_BIS_Z_NIX){
                    strStatisticsData[6] = string_BPM_HEADER_read_from_local_File.substring(Plus_1_Linie_Startpunkt_String[0], Plus_1_Linie_Startpunkt_String[1]);
                }
            } catch (Exception e) {
                showMessageExceptionError("m_Collect_Header_Data 1\n" + e.toString());
            }
        }
        String str_Average;
        String str_MinMax;
        String str_First4RRs;
        String str_Last4RRs;
        // Computation is skipped when a header exists and the mode is false, or when slot 5
        // already holds header RR data. Otherwise BPM count, duration, average, min/max, date
        // fields and RR values come from the payload, the name and the RR file. This replaces
        // count and date even for files with a header.
        if ((!string_BPM_HEADER_read_from_local_File.equalsIgnoreCase("") && !muc_mode) || !strStatisticsData[5].equalsIgnoreCase(""))
        {
            str_Last4RRs = "";
            str_First4RRs = "";
            str_Average = "";
            str_MinMax = "";
        }
        else
        {   // ---- calculate the values from the BPM payload, the file name and the RR file ----
            int counterStoredBPMs = string_BPM_Values_read_from_local_File.length() / 3;
            str_NumberBPMs = "" + counterStoredBPMs;
            // ---- measurement time from the file name
            int tempPos0 = my_fileToCreateStatistic.indexOf("min-");
            // Total seconds from the name markers, as in onItemClick: "_95min-07sec" gives 95*60+7
            // = 5707.
            int tempPos1 = my_fileToCreateStatistic.indexOf("sec");
            String strTempMin = my_fileToCreateStatistic.substring(tempPos0 - 3, tempPos0);
            String strTempSec = my_fileToCreateStatistic.substring(tempPos1 - 2, tempPos1);
            strTempMin = strTempMin.replaceAll("_", "");
            strTempSec = strTempSec.replaceAll("-", "");
            str_TotalSeconds = "" + (Integer.parseInt(strTempMin) * 60 + Integer.parseInt(strTempSec));
            // ---- Mittelwert BPMs & min/max BPMs ----
            int BPM_average_Min = 999;
            int BPM_average_Max = 0;
            int BPM_Sum_Temp = 0;
            int ActualBPM_Value = 0;
            // Same averaging as the replay; a payload shorter than 3 characters makes the count 0,
            // and the division throws to the caller.
            for (int i_timer = 0; i_timer < string_BPM_Values_read_from_local_File.length(); i_timer = i_timer + 3) {
                try {
                    ActualBPM_Value = Integer.parseInt(string_BPM_Values_read_from_local_File.substring(i_timer, i_timer + 3));
                } catch (Exception e) {}
                BPM_Sum_Temp += ActualBPM_Value;
                if (ActualBPM_Value > BPM_average_Max) {BPM_average_Max = ActualBPM_Value;}
                if ((ActualBPM_Value > 0) && (ActualBPM_Value < BPM_average_Min)) {BPM_average_Min = ActualBPM_Value;}
            }
            int BPM_average = BPM_Sum_Temp / counterStoredBPMs;
            str_Average = UNICODE_avg + ": " + BPM_average + " BPM";
            str_MinMax = "min/max BPM: " + BPM_average_Min + "/" + BPM_average_Max;
            // ---- date and time from the file name ----
            String strFileMonth = my_fileToCreateStatistic.substring(7, 9);
            // Name positions 7 to 9 go to the month slot and 10 to 12 to the day slot; the year
            // slot stays empty.
            String strFileDay = my_fileToCreateStatistic.substring(10, 12);
            String strFileHours = my_fileToCreateStatistic.substring(13, 15);
            String strFileMinutes = my_fileToCreateStatistic.substring(15, 17);
            strStatisticsData[10] = strFileDay;
            strStatisticsData[11] = strFileMonth;
            strStatisticsData[12] = "";
            strStatisticsData[13] = strFileHours;
            strStatisticsData[14] = strFileMinutes;
            if (a_MainActivity.str_actual_Language.equalsIgnoreCase("EN")) {
                uCONST.DEorEN("am");
                uCONST.DEorEN("um");
            } else {
                uCONST.DEorEN("am");
                uCONST.DEorEN("um");
            }
            // ---- read the RR file ----
            String temp_dateiname;
            try {
                temp_dateiname = my_fileToCreateStatistic.replaceFirst("BPMs", "RRs");
            } catch (Exception e) {
                showMessageExceptionError("RRR" + e.toString());
                temp_dateiname = "";
            }
            String str_RR_temp = "";
            try {
                str_RR_temp = z_comFunctions.m_entschlüssle_File_Gesamt(temp_dateiname);
                str_RR_temp.equalsIgnoreCase("");
            } catch (Exception e) {
                // A failing decode only shows a toast, and the RR part of the statistics then
                // becomes " ---".
                showMessageS("File: " + temp_dateiname + ".txt\nis unavailable \u2192was Not generated ");
            }
            // Reset here because the m_RMSSD_ms check below decides between RR texts and " ---"; a
            // value left from a replay would otherwise count.
            m_RMSSD_ms = 0;
            if (!str_RR_temp.equalsIgnoreCase("")) {
                // ---- blocks of "<ignored> <count> <RR> ... <RR>": extract the single RRs ----
                String xx_string_RR = "";
                int anfang_i = 0;
                int anzahl_j = 0;
                while (true) {
                    try {
                        if (anfang_i >= (str_RR_temp.length() - 1)) {
                            break;
                        }
                        int ende_i = str_RR_temp.indexOf(" ", anfang_i);
                        if (ende_i == -1) {
                            break;
                        }
                        int anfang_j = ende_i + 1;
                        int ende_j = str_RR_temp.indexOf(" ", anfang_j);
                        anzahl_j = Integer.parseInt(str_RR_temp.substring(anfang_j, ende_j));
                        anfang_i = ende_j + 1;
                        ende_j = str_RR_temp.indexOf(" ", anfang_i);
                        for (int j = 0; j < anzahl_j; j++) {
                            xx_string_RR = xx_string_RR + str_RR_temp.substring(anfang_i, ende_j) + " ";
                            INT_ArrayList_allRRs.add(Integer.parseInt(str_RR_temp.substring(anfang_i, ende_j)));
                            anfang_i = ende_j + 1;
                            ende_j = str_RR_temp.indexOf(" ", anfang_i);
                        }
                    } catch (Exception e) {
                        showMessageExceptionError("m_Collect_Header_Data 2\n" + e.toString() + "\nxx_INT_temp_RR_Counter = " + anzahl_j);
                        break;
                    }
                }
                int size = INT_ArrayList_allRRs.size();
                // RMSSD and the first and last four RRs need at least 4 RRs. Example [800, 810,
                // 820, 790, 805, 815]: first "800ms 810ms 820ms 790ms ", last "820ms 790ms 805ms
                // 815ms ".
                if (size > 3) {
                    m_RMSSD_ms = z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(INT_ArrayList_allRRs);
                    str_First4RRs = INT_ArrayList_allRRs.get(0) + "ms " + INT_ArrayList_allRRs.get(1) + "ms " + INT_ArrayList_allRRs.get(2) + "ms " + INT_ArrayList_allRRs.get(3) + "ms ";
                    str_Last4RRs = INT_ArrayList_allRRs.get(size - 4) + "ms " + INT_ArrayList_allRRs.get(size - 3) + "ms " + INT_ArrayList_allRRs.get(size - 2) + "ms " + INT_ArrayList_allRRs.get(size - 1) + "ms ";
                } else {
                    str_Last4RRs = "";
                    str_First4RRs = "";
                }
            } else {
                str_Last4RRs = "";
                str_First4RRs = "";
            }
        }
        strStatisticsData[0] = str_NumberBPMs;
        strStatisticsData[1] = str_TotalSeconds;
        // Slot 4 joins the header date, " um " and the time. All three parts stay empty for
        // headerless files, leaving " um :".
        strStatisticsData[4] = strTempDay + " um " + strTempHours + ":" + strTempMinutes;
        // This runs only when no header RR data filled slot 5. Slots 2 and 3 take the computed
        // texts, which are empty when computation was skipped. Without RMSSD, the RR slots become
        // " ---". With over 1000 RRs, the performance note is toasted twice.
        if (strStatisticsData[5].equalsIgnoreCase("")) {
            if (INT_ArrayList_allRRs.size() > 1000) {
                String str_Performance;
                if (z_comFunctions.m_deutsch_sprachig()) {
                    str_Performance = "Performance-Problem, da für diese Messung die Statistik-Daten noch im alten Format gespeichert sind.";
                } else {
                    str_Performance = "Performance problem because of this series of measurements the statistics data stored in the old format.";
                }
                showMessageS(str_Performance);
                showMessageS(str_Performance);
            }
            strStatisticsData[2] = str_Average;
            strStatisticsData[3] = str_MinMax;
            if (m_RMSSD_ms > 0) {
                strStatisticsData[5] = m_RMSSD_ms + "  (" + INT_ArrayList_allRRs.size() + " RRs)";
                strStatisticsData[9] = str_First4RRs;
                strStatisticsData[6] = str_Last4RRs;
            } else {
                strStatisticsData[5] = " ---";
                strStatisticsData[9] = " ---";
                strStatisticsData[6] = " ---";
            }
        }
        strStatisticsData[7] = str_DeviceName;
        strStatisticsData[8] = str_Calories;
        return strStatisticsData;
    }
    // ---- start statistics ----
    private void m_startStatisticsActivity_with_CollectStatisticData(String[] strStatisticsData){
        String str_Cal_Temp;
        // Slot 1 has to be a decimal number of seconds, or parseInt throws. Example 3725: 1 hour
        // with 125 s left, giving "1:2:5" without padding.
        int x = Integer.parseInt(strStatisticsData[1]);
        int Stunde = x/3600;
        int Minute = (x%3600)/60;
        int Sekunde = (x%3600)%60;
        if (strStatisticsData[8].equalsIgnoreCase("")){
            str_Cal_Temp=" ---";}
        else {str_Cal_Temp = strStatisticsData[8] + " kcal";}
        Intent send_Intent_Statistics_accomplished_BPM_Measurement = new Intent(mein_Context, Statistics.class);
        if (z_comFunctions.m_deutsch_sprachig()) {
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Number", "Anzahl = " + strStatisticsData[0] + " BPM-Werte");
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Duration", "Dauer = " + Stunde + ":" + Minute + ":" + Sekunde);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_first RRs", "erste 4 RRs: " + strStatisticsData[9]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_last RRs", "letzte 4 RRs: " + strStatisticsData[6]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_DeviceName", strStatisticsData[7]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Cal", "Kalorien: " + str_Cal_Temp);
        }
        else {
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Number", "Number = " + strStatisticsData[0] + " BPM values");
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Duration", "Duration = " + Stunde + ":" + Minute + ":" + Sekunde);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_first RRs", "first 4 RRs: " + strStatisticsData[9]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_last RRs", "last 4 RRs: " + strStatisticsData[6]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_DeviceName", strStatisticsData[7]);
            send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Cal", "calories: " + str_Cal_Temp);
        }
        send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_HRV-RMSSD", "HRV-RMSSD: " + strStatisticsData[5]);
        send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_Mittelwert", strStatisticsData[2]);
        send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_MaxMinBPM", strStatisticsData[3]);
        // The date line uses " um " in both languages; slot 12 is empty for headerless files.
        send_Intent_Statistics_accomplished_BPM_Measurement.putExtra("Statistic_Data_DateClock", strStatisticsData[10] + "." + strStatisticsData[11] + "." + strStatisticsData[12] + " um " + strStatisticsData[13] + ":" + strStatisticsData[14]);
        startActivity(send_Intent_Statistics_accomplished_BPM_Measurement);
    }
    // ---- radio-button setter and resetter ---
    private boolean x_SetResetChecked_RadioButtons(int master_rb, boolean y_vB)
    {
        // Returns the new flag for master_rb. Clicking the current button keeps its flag. For
        // another button, a set flag is cleared and the button unchecked. An unset one becomes
        // current: the previous button is unchecked, all seven flags cleared, and true returned
        // for the caller to store. Example: with display current, clicking statistic unchecks
        // display and makes statistic current with its flag true.
        RadioButton rb_Bezugsgerät = (RadioButton) findViewById(master_rb);
        if (x_Vorgänger_RadioButton == rb_Bezugsgerät) {
            return y_vB;
        }
        else {
            if (y_vB)
            {
                rb_Bezugsgerät.setChecked(false);
                y_vB = false;
            } else
            {
                x_Vorgänger_RadioButton.setChecked(false);
                x_Vorgänger_RadioButton = rb_Bezugsgerät;
                RB__for_display_checked = RB__for_statistic_checked = RB__for_csv1_send_checked = RB__for_csv2_send_checked = RB__for_csv3_send_checked = RB__for_rr1_send_checked = RB__for_rr2_send_checked = false;
                y_vB = true;
            }
        }
        return y_vB;
    }
    //
    // ---- copy GPS data of a file into the lists of a_MainActivity
    private boolean muc_Copy_HRM_GPS_data_from_file_into_Arraylists_xyz(String xx_tempClickedFileBPM){
        String string_GPS_temp;
        try {
            // Needs a non-empty GPS payload. The GPS header's decoded text is not kept; an
            // exception while decoding it returns false.
            string_GPS_temp = z_comFunctions.m_entschlüssle_File_PAYLOAD_GPS(xx_tempClickedFileBPM);
            if (string_GPS_temp.equalsIgnoreCase(""))
            {
                showMessageS("no GPS-Payload data stored");
                return false;
            }
            z_comFunctions.m_entschlüssle_File_HEADER_GPS(xx_tempClickedFileBPM).equalsIgnoreCase("");
        } catch (Exception Ex) {
            return false;
        }
        arrayList_Latitude = new ArrayList<>();
        arrayList_Longitude = new ArrayList<>();
        arrayList_Elevation = new ArrayList<>();
        arrayList_GPS_time_minutes = new ArrayList<>();
        arrayList_GPS_km = new ArrayList<>();
        arrayList_GPS_km_pro_h = new ArrayList<>();
        arrayList_BPM = new ArrayList<>();
        // ---- 7 space separated values per line, up to "PayloadEnd" ----
        int index_Linie = -1;
        while (true)
        {
            // Each pass starts one past the last space found. It reads latitude and longitude as
            // doubles, then elevation, minutes, km, km/h and BPM as ints, each ended by a space.
            // Example "1.5 2.5 100 3 1 12 95 PayloadEnd" yields one record and true. A value that
            // fails to parse, or fewer than 10 characters after a record, ends the loop and
            // returns false without copying.
            int index_Mette = index_Linie + 1;
            boolean x_PayloadEnd;
            try{
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_Latitude.add(Double.parseDouble(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_Longitude.add(Double.parseDouble(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_Elevation.add(Integer.parseInt(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_GPS_time_minutes.add(Integer.parseInt(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_GPS_km.add(Integer.parseInt(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_GPS_km_pro_h.add(Integer.parseInt(string_GPS_temp.substring(index_Mette, index_Linie)));
                index_Mette = index_Linie+1;
                index_Linie = string_GPS_temp.indexOf(" ", index_Mette);
                arrayList_BPM.add(Integer.parseInt(string_GPS_temp.substring(index_Mette, index_Linie)));
                // ----
                index_Mette = index_Linie+1;
                x_PayloadEnd = string_GPS_temp.substring(index_Mette, index_Mette + 10).equalsIgnoreCase("PayloadEnd");
            } catch (Exception E) {
                break;
            }
            if (x_PayloadEnd) {
                // ---- copy into the lists of a_MainActivity ----------
                a_MainActivity.doubleArrayList_Latitude = (ArrayList<Double>) arrayList_Latitude.clone( );
                a_MainActivity.doubleArrayList_Longitude = (ArrayList<Double>) arrayList_Longitude.clone( );
                a_MainActivity.integerArrayList_Elevation = (ArrayList<Integer>) arrayList_Elevation.clone( );
                a_MainActivity.integerArrayList_GPS_time_minutes = (ArrayList<Integer>) arrayList_GPS_time_minutes.clone( );
                a_MainActivity.integerArrayList_GPS_km = (ArrayList<Integer>) arrayList_GPS_km.clone( );
                a_MainActivity.integerArrayList_GPS_km_pro_h = (ArrayList<Integer>) arrayList_GPS_km_pro_h.clone( );
                a_MainActivity.integerArrayList_BPM = (ArrayList<Integer>) arrayList_BPM.clone( );
                // ----
                stringArrayList_GeoData = new ArrayList<>();
                for(int i_StringArrayListInitialisieren = 0; i_StringArrayListInitialisieren< a_MainActivity.doubleArrayList_Latitude.size(); i_StringArrayListInitialisieren++) {stringArrayList_GeoData.add("");}
                return (true);
            }
        }
        return false;
    }
    //
    // ---- store the timestamps of all BPMs of the file ----
    private void write_ArrayList_TimeStamp_aller_BPMs(String xx_tempClickedFileBPM)
    {
        // Reads one timestamp per BPM, the count being payload length / 3, with the same
        // comma-cursor scheme as the csv exports. Each value is appended as a long to
        // lng_ArrayList_TimeStamp_aller_BPMs.
        Long DimmyTime = 0L;
        int xx_start_calc_Date_m_Sec = 0;
        int xx_end_calc_Date_m_Sec;
        int xx_actualZeiger_comma_temp_BPMtimestamps = 0;
        String strBuffer_BPMtimestamps_read_from_local_File;
        //
        strBuffer_BPMtimestamps_read_from_local_File = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(xx_tempClickedFileBPM);
        // An empty timestamp text only shows a toast and leaves the list unchanged. The first
        // value is parsed outside the try, so a bad first value throws to the caller; later bad
        // values are skipped.
        if (strBuffer_BPMtimestamps_read_from_local_File.length() > 0)
        {
            int xx_temp_Counter_BPMs_values = string_BPM_Values_read_from_local_File.length() / 3;
            String strBuffer_TimeStamp_read_from_local_File = "";
            for (int i_temp = 0; i_temp < xx_temp_Counter_BPMs_values; i_temp++) {
                // ---- first timestamp ----
                if (i_temp == 0) {
                    xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                    strBuffer_TimeStamp_read_from_local_File = strBuffer_BPMtimestamps_read_from_local_File.substring(xx_start_calc_Date_m_Sec, xx_end_calc_Date_m_Sec);
                    xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                    z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(strBuffer_TimeStamp_read_from_local_File) + 0);
                    lng_ArrayList_TimeStamp_aller_BPMs.add(Long.parseLong(strBuffer_TimeStamp_read_from_local_File));
                }
                if (i_temp > 0)
                {
                    try {
                        xx_actualZeiger_comma_temp_BPMtimestamps = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_actualZeiger_comma_temp_BPMtimestamps);
                        xx_start_calc_Date_m_Sec = xx_actualZeiger_comma_temp_BPMtimestamps + 1;
                        xx_end_calc_Date_m_Sec = strBuffer_BPMtimestamps_read_from_local_File.indexOf(",", xx_start_calc_Date_m_Sec);
                        strBuffer_TimeStamp_read_from_local_File = strBuffer_BPMtimestamps_read_from_local_File.substring(xx_start_calc_Date_m_Sec, xx_end_calc_Date_m_Sec);
                        xx_actualZeiger_comma_temp_BPMtimestamps = xx_end_calc_Date_m_Sec - 1;
                        z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(strBuffer_TimeStamp_read_from_local_File) + 0);
                        lng_ArrayList_TimeStamp_aller_BPMs.add(Long.parseLong(strBuffer_TimeStamp_read_from_local_File));
                    } catch (Exception e) {
                        showMessageExceptionError("Control Display previous BPM-Data-Ex-0" + e.toString());
                    }
                }
            }
        }
        else {
            showMessageS(" time stamp file is empty ");
        }
    } // end write_ArrayList_TimeStamp_aller_BPMs
}

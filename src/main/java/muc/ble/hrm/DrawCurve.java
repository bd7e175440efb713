package muc.ble.hrm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields here are public static, so they belong to the process rather than to one instance of
 * this activity. A new instance, for example after a rotation, starts with whatever values the
 * previous instance left behind.
 */
public class DrawCurve extends Activity
 {
    /**
     * This is the exact inch-to-centimetre factor. For example, 70 in × 2.54 = 177.8 cm.
     */
    private static final double UR_FAKTOR_INCH_CM = 2.54;
    /**
     * This is the exact pound-to-kilogram factor. For example, 150 lb × 0.45359237 ≈ 68.04 kg.
     */
    private static final double UR_FAKTOR_POUND_KG = 0.45359237;

    /**
     * These scale values start at 0.0f until they are assigned, so any coordinate multiplied by
     * them before then comes out as 0.
     */
    private float ScH5, ScH10, ScH15, ScH20, ScH25, ScH30, ScH40, ScH50, ScH60, ScH70, ScH80, ScH90, ScH95, ScH100, ScH110, ScH120,
            ScH130, ScH140, ScH150, ScH160, ScH170, ScH175, ScH180, ScH190, ScH200, ScH210, ScH220,
            ScH230, ScH240, ScH250, ScH260, ScH280, ScH360;
    private float ScW5, ScW10, ScW15, ScW20, ScW25, ScW30, ScW40, ScW50, ScW60, ScW80, ScW100, ScW110, ScW120, ScW150,
            ScW160, ScW170, ScW190, ScW200, ScW205, ScW210, ScW220, ScW280;

    private ArrayList<Integer> m_ArrayList_store_BPMs_for_ACB_processing;
    /**
     * This list is static, so it is shared by every instance and outlives the activity. ArrayList
     * is not synchronized, so all reads and writes must stay on one thread or be guarded.
     */
    public static ArrayList<Integer> m_ArrayList_store_all_ACBs = new ArrayList<Integer>();

    private List<Point> ArrayList_of_all_Points;
    private List<Point> tmp_ArrayList_of_all_Points;
    private Point POINT_actual_Malpunkt, POINT_actual_MalpunktXXX;

    /**
     * The elements are boxed Integers and start as null. Unboxing a slot that has not been filled
     * yet throws a NullPointerException, so readers must only touch slots already written.
     */
    private Integer[] x_Mittelwert_last_300BPMs_array;
    private int x_Mittelwert_last_300BPMs_Pointer;
    /**
     * This field is static and public, so other classes read it directly. Its value carries over
     * between instances of this activity.
     */
    public static int x_Mittelwert_last_300BPMs = 0;
    private int xx_Int_actual_Mittelwert_aller_BPMs, xx_MaxVal, xx_MinVal;

    private int x_LEFT, x_TOP, x_Fitness_State, x_COLOR_R, x_COLOR_G, x_COLOR_B, x_COLOR_BPMcurve,
            GU_Mifflin_St_Jeor_Formel_per_Minute, Fitness_State_bar_Adjust;
    public static int m_ACB_total = 0;

    private boolean flag_Curve_finished_Already_Sent;
    private Display Screen_dimension;
    private int ScreenWidth, ScreenHeight;
    private static int STEPS_X_ACHSE = 2;
    private int x_TOPminus100, x_TOPminus180, x_TOPminus260, x_TOPminus340, x_TOPminus420, x_TOPminus500,
            x_TOPminus580;
    private float x_float_DIFFERENCE_received_TimeStamp_sec;
    private int x_int_DIFFERENCE_received_TimeStamp_sec, Int_received_BPM, Int_received_BPM_previous;
    private static String BPM_Message_FINISH_DRAWCURVE_ACTIVITY = "999";
    /**
     * These labels are public and not final, so any class can replace them. A replacement applies
     * to every instance for as long as the process runs.
     */
    public static String txt_HRM_BPM_Curve = "BPM-Kurve";
    public static String txt_HRM_Conconi = "Conconi-Test";
    public static String txt_HRM_Cooper = "Cooper-Test";
    public static String txt_HRM_Whole_Curve = "Kurve auf einen Blick";
    public static String txt_HRV_Poincare = "Poincar\u00e9 Plot";
    public static String txt_HRV_Rhythmogramm = "Rhythmogramm / FFT";
    public static String txt_HRV_Histogramm = "Histogramm / SI";
    public static String txt_HRM_Zonenbalken = "HRM Zonen";

    private String txt_HRM_HRV_Display_Modes, tmp_showText49Ruhe, tmp_showText50, tmp_showText60,
            tmp_showText70, tmp_showText80, tmp_showText90, tmp_showText100, tmp_showText100Danger;
    private int x_50_60_HR_u, x_50_60_HR_o, x_60_70_HR_u, x_60_70_HR_o, x_70_80_HR_u, x_70_80_HR_o,
            x_80_90_HR_u, x_80_90_HR_o, x_90_100_HR_u, x_90_100_HR_o, x_maxLimit_HR, x_dispBeg_HR;

    private int y_Achse_Koordinate_BPM, x_Achse_Koordinate_Zeit, x_Achsen_MAX_Laenge, x_tmp_RR_schwelle;
    private float x_Achsen_MAX_LaengeXXX;
    private float Nullpunkt_unten_y_Achse;

    private x_GenerateSoundFrequency myGenerateSoundFrequency;

    private static boolean x_PARAMETER_HRV_DeActivated;
    private boolean FLAG_PositionOf_HRM_Zonenbalken_Touched,
                    FLAG_PositionOf_HRV_Whole_Curve_Touched, FLAG_PositionOf_HRV_Poincare_Touched,
                    FLAG_PositionOf_HRV_Rhythmogram_Touched, FLAG_PositionOf_HRV_Histogramm_Touched,
                    FLAG_MainPositionOf_DisplayModes_Touched, FLAG_HRV_großer_Kreis_touched;

    private static boolean a_MainActivity_key_activated_HeatRateTone, a_MainActivity_key_activated_auto_adjustMinMax;
    private static int a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD;

    private Button Button_ButtonLeiste_Finish, Button_Leiste_Resume_Control_Display,
                   Button_Leiste_NachBegin_Control_Display, Button_Leiste_SingleStep_Control_Display,
                   Button_Leiste_LINKS_von_RESUME_Control_Display;
    public static Button Button_Leiste_See_to_MenueKey_Control_Display;

    private static final int m_BALKEN_INTERVALL_ZEIT = 60;
    private LinearLayout muc_dyn_Draw_Curve_Layout;
    private int m_BalkenIntervall_Index;
    private static final String Str_ART_MIN_IS_in_USE_VERSION = "2.0.0";
    
    private static String TAG = "DrawCurve.java:\n";

    public static int Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU;
    public static boolean FLAG_Change_HRM_SoundFreq;
    public static boolean FLAG_Change_HRV_SoundFreq;
    public static int HRM_Rang_in_cache_queue;
    public static double ppX_FreqSTEP;
    public static int x_mal_für_HF_array;
    public static int x_mal_für_LF_array;
    public static int x_mal_für_VLF_array;
    public static int x_mal_für_frequency_out_of_band;
    public static boolean RadioButton_BPM_tone_ON = false;
    public static boolean RadioButton_MinMaxBPM_tone_ON = false;
    public static boolean RadioButton_SayBPM_ON = false;

    private int Anzahl_runningProcesses_in_cache_queue;
    private int BMI;
    private boolean DEUTSCH;
    private float HF_frequency_O;
    private float HF_frequency_U;
    private double Height_in_cm;
    private double Height_in_inch;
    private float LF_frequency_O;
    private float LF_frequency_U;
    private List<ActivityManager.RunningAppProcessInfo> Liste_runningProcesses;
    private float MultiFaktor;
    private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
    private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
    private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
    private String Sex;
    private float VLF_frequency_O;
    private float VLF_frequency_U;
    private double Weight_in_pound;
    private int X_Pos_HRV_Abstand_von_links;
    private int Y_Pos_HRV_Abstand_von_oben;
    private float Zeitspanne_T;
    private int currentApp_Rang__muc_ble_hrm;
    private String currentApp_name;
    private MenuItem displaySpeed_pause;
    private Intent intentXXXXX;
    private ActivityManager m_ActivityManager;
    private int m_Balkenhöhe;
    private int m_CC_CanvasBitmap_X;
    private int m_CC_CanvasBitmap_Y;
    private Bitmap m_Icon_bitmap_speaker_freq;
    private Bitmap m_Icon_bitmap_speaker_freqHRM;
    private Bitmap m_Icon_bitmap_speaker_freqHRM_shown;
    private Bitmap m_Icon_bitmap_speaker_freqHRV;
    private Bitmap m_Icon_bitmap_speaker_freqHRV_shown;
    private Bitmap m_New_Icon_bitmap_hrm_manual_pictogram;
    private Bitmap m_New_Icon_bitmap_lock_screen;
    private Bitmap m_New_Icon_bitmap_unlock_screen;
    private SharedPreferences m_sharedPreferences;
    private int max_BPM_display;
    private Context mein_Context;
    private int min_BPM_display;
    private int min_max_Bereich_BPM_display;
    private PackageManager packageManager;
    private String spTxtTxt_Dichtemittel;
    private String spTxt_HRV_analysis_limited_1;
    private String spTxt_HRV_analysis_limited_2;
    private String spTxt_RR_actual;
    private String spTxt_RR_previous;
    private String spTxt_SI_BAD;
    private String spTxt_SI_GOOD;
    private String spTxt_SI_MIDDLE;
    private String spTxt_SI_RUNNING;
    private String spTxt_SI_dependingFitness;
    private String spTxt_SI_txtMess_FINISHED;
    private String spTxt_SI_txtMess_NOT_POSSIBLE;
    private String spTxt_SI_txtMess_RELAX_PLEASE;
    private String spTxt_SI_txtMess_STARTED;
    private String spTxt_SI_txtMess_STOPPED;
    private String spTxt_StressIndex;
    private String spTxt_of;
    private String sp_FFT;
    private float textSizeFaktor;
    /**
     * These fields have no access modifier, so every class in muc.ble.hrm can read and change them
     * directly.
     */
    double x1;
    double x2;
    double x5;
    private int[] x_HeartRate_ZonesArray;
    private String[] xxxx;
    /**
     * This initializer runs for each new instance before the constructor body. Any value the
     * constructor assigns therefore wins over it.
     */
    private boolean VM_ART_or_Dalvik_is_in_use = true;
    private boolean FLAG_App_was_moved_temporarely_to_Foreground = false;
    private String nz = "\n";
    private boolean FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen = false;
    /**
     * This is a blank final. Every constructor must assign it exactly once, and it cannot change
     * afterwards.
     */
    private final int MAXIMALE_ANZAHL_SI_MESSUNGEN;
    private Record_HRV mRecord_HRV;
    private String UNICODE_avg;
    private Bitmap m_CC_CanvasBitmap;
    private String FLAG_Str_Zeichenbrett;
    private int profile_ID;
    private ArrayList<Integer> m_BPM_Mittelwert_pro_Balkeninterval;
    private int m_BALKEN_INTERVALL_ANZAHL_BPMS;
    private String Str_received_gesamt_BPM_und_Mittelwert;
    private String Str_received_BPM_value;
    private String Str_received_BPM_Mittelwert;
    private boolean Flag_transient_activated_auto_adjustMinMax;
    private double Age_in_year;
    private double Weight_in_kg;
    double factor_1;
    double factor_2;
    double factor_3;
    double factor_4;
    double factor_5;
    double VO2_max;
    String Fitness_State_text;
    private int x_received_BPM_Counter;
    private int Startpunkt_der_x_Achse;
    private boolean m_tmp_NoHRVdataAvailableSpoken;
    private boolean m_FLAG_process_and_Show_Poincare_Plot;
    private String CallingActivity_ClassName;
    private boolean FLAG_S3_Screen_Größe;
    private String[] m_Array_x_Achse_Zeit_Scale;
    private int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm;
    private int[] m_ArrayList_Prozent_RR_Intervalle;
    private int[] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI;
    private int m_IndexFetchNext_RR_in_male_Histo;
    private int m_IndexFetchNext_RR_in_male_Histo_in_Histo;
    private float SI_ErstMessung;
    private float SI_FolgeMessung;
    private int m_SI_MeteringCounter_LAST;
    private double m_SDNN;
    private double m_SDNN_Vorher;
    private String m_SDNN_PfeilVorher;
    private int m_RMSSD_Vorher;
    private String m_RMSSD_PfeilVorher;
    private float m_pNN50_Vorher;
    private String m_pNN50_PfeilVorher;
    private double SD1;
    private double SD2;
    private double m_SUMME_SDNN;
    private int m_Anzahl_für_pNN50;
    private float m_Prozent_pNN50;
    private int x_RR_Mittelwert;
    private int YmaxAnzahl_RR;
    private int YmaxAnzahl_RR_NEUfürSI;
    private float x_Dichtemittel;
    private int x_SI_MessBerechnung_START_in_RR_Array;
    private int x_RR_i_MAX;
    private int x_RR_i_MIN;
    private int x_RR_i_MAX_NEUfürSI;
    private int x_RR_i_MIN_NEUfürSI;
    private int m_ArrayList_of_all_Points_ADDED_GAP_Values;
    private String x_DE_EN_mal;
    private float[] x_HeartRate_ZonesArray_Treffer;
    private float xHeartRate_ZonesArrayGesamtTreffer;
    private long lng_received_TimeStamp_ms;
    private long lng_received_TimeStamp_PREVIOUS_ms;
    private boolean m_FLAG_screen_Locked;
    private String nn;
    private String m_FFT_Messdauer;
    /**
     * Both receivers are blank finals, so every constructor must assign them and the references
     * never change. Android's unregisterReceiver needs the same object that was registered, and a
     * fixed reference keeps register and unregister paired.
     */
    private final BroadcastReceiver BroadcastReceiverListenToBPM;
    private final BroadcastReceiver BroadcastReceiverListenToRECONNECT;
}

package muc.ble.hrm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for the BPM curve. It reads the active profile, derives all layout sizes from the
 * display, registers for "BPM_Message" broadcasts and then hands over to the drawing board.
 */
/* 
 * called from:
 * (1) Control_Display_previous_BPM_Data
 * (2) Control_BLE_Device
 */
/**
 * Draws a heart-rate curve, either live from received BPM values or for previous data. On finish,
 * it stores heart-rate zone percentages for the profile.
 */
// Zeichnet die BPM-Kurve. Aufgerufen von Control_BLE_Device ODER Control_Display_previous_BPM_Data,
// unterschieden wird über CallingActivity_ClassName.
/**
 * Activity whose views draw heart-rate data; the nested views read its fields, so those fields
 * must be set before a view is created or drawn.
 */
/**
 * Activity that holds the custom view drawing a recorded BPM curve, together with its axis and
 * zone settings.
 */
/**
 * Activity state shared with the inner drawing view, which redraws the heart-rate curve, FFT
 * spectrum and RR rhythmogram on every frame from these fields.
 */
/**
 *  Wir zeichnen unsere BPM-Kurve.
 */
/**
 * Many fields here are public static, so they belong to the process rather than to one instance of
 * this activity. A new instance, for example after a rotation, starts with whatever values the
 * previous instance left behind.
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored", "DanglingJavadoc", "UnusedReturnValue", "unchecked", "ConstantConditions", "unused", "BooleanMethodIsAlwaysInverted", "ComparatorCombinators", "FieldCanBeLocal", "ReassignedVariable"})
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

    // Bildschirmabhaengige Abstaende
    //Skalierte Text-/Breitenmasse
    /**
     * These scale values start at 0.0f until they are assigned, so any coordinate multiplied by
     * them before then comes out as 0.
     */
    private float ScH5, ScH10, ScH15, ScH20, ScH25, ScH30, ScH40, ScH50, ScH60, ScH70, ScH80, ScH90, ScH95, ScH100, ScH110, ScH120,
            ScH130, ScH140, ScH150, ScH160, ScH170, ScH175, ScH180, ScH190, ScH200, ScH210, ScH220,
            ScH230, ScH240, ScH250, ScH260, ScH280, ScH360;
    // Steps in pixels from chosen tacho-picture-size
    // Skalierungsfaktoren fuer die Bildschirmgroesse
    private float ScW5, ScW10, ScW15, ScW20, ScW25, ScW30, ScW40, ScW50, ScW60, ScW80, ScW100, ScW110, ScW120, ScW150,
            ScW160, ScW170, ScW190, ScW200, ScW205, ScW210, ScW220, ScW280;

    private ArrayList<Integer> m_ArrayList_store_BPMs_for_ACB_processing = new ArrayList<>();
    /**
     * This field is static, so it is shared by all instances and outlives the activity until the
     * first beat of a new run clears it.
     */
    /**
     * This list is static, so it is shared by every instance and outlives the activity. ArrayList
     * is not synchronized, so all reads and writes must stay on one thread or be guarded.
     */
    public static ArrayList<Integer> m_ArrayList_store_all_ACBs = new ArrayList<Integer>();

    private List<Point> ArrayList_of_all_Points = new ArrayList<>();
    private List<Point> tmp_ArrayList_of_all_Points = new ArrayList<>();
    private Point POINT_actual_Malpunkt = new Point(), POINT_actual_MalpunktXXX = new Point();

    /**
     * The slots hold null until a beat is written to them.
     */
    /**
     * The elements are boxed Integers and start as null. Unboxing a slot that has not been filled
     * yet throws a NullPointerException, so readers must only touch slots already written.
     */
    private Integer[] x_Mittelwert_last_300BPMs_array = new Integer[300];
    private int x_Mittelwert_last_300BPMs_Pointer = 0;
    /**
     * This field is static and public, so other classes read it directly. Its value carries over
     * between instances of this activity.
     */
    public static int x_Mittelwert_last_300BPMs = 0;
    private int xx_Int_actual_Mittelwert_aller_BPMs = 0, xx_MaxVal = 0, xx_MinVal = 999;

    //Position des Menübuttons
    // background color of the tacho-arc
    //Generelle LINE/COLOR zum zeichenen Funktionen:
    // Farbe der Kurve
    // interne Farben
    private int x_LEFT, x_TOP, x_Fitness_State = 0, x_COLOR_R = 124, x_COLOR_G = 124, x_COLOR_B = 124, x_COLOR_BPMcurve,
            GU_Mifflin_St_Jeor_Formel_per_Minute = 0, Fitness_State_bar_Adjust = 30;
    //additional calories burned
    public static int m_ACB_total = 0;

    private boolean flag_Curve_finished_Already_Sent = false;
    private Display Screen_dimension;
    // sizes of Screen
    private int ScreenWidth = 0, ScreenHeight;
    /**
     * Each one-second sample advances the curve by this many pixels.
     */
    private static int STEPS_X_ACHSE = 2;
    private int x_TOPminus100, x_TOPminus180, x_TOPminus260, x_TOPminus340, x_TOPminus420, x_TOPminus500,
            x_TOPminus580;
    private float x_float_DIFFERENCE_received_TimeStamp_sec;
    private int x_int_DIFFERENCE_received_TimeStamp_sec, Int_received_BPM = 0, Int_received_BPM_previous = 0;
    private static String BPM_Message_FINISH_DRAWCURVE_ACTIVITY = "999";
    /**
     * These labels are public and not final, so any class can replace them. A replacement applies
     * to every instance for as long as the process runs.
     */
    public static String txt_HRM_BPM_Curve = "BPM-Kurve";
    public static String txt_HRM_Conconi = "Conconi-Test";
    // Kennung für den Manual-Viewer
    public static String txt_HRM_Cooper = "Cooper-Test";
    public static String txt_HRM_Whole_Curve = "Kurve auf einen Blick";
    public static String txt_HRV_Poincare = "Poincar\u00e9 Plot";
    public static String txt_HRV_Rhythmogramm = "Rhythmogramm / FFT";
    public static String txt_HRV_Histogramm = "Histogramm / SI";
    public static String txt_HRM_Zonenbalken = "HRM Zonen";

    // Anzeige-Text für den Wert "=.."
    // Texte zu den Zonen:
    private String txt_HRM_HRV_Display_Modes, tmp_showText49Ruhe, tmp_showText50, tmp_showText60,
            tmp_showText70, tmp_showText80, tmp_showText90, tmp_showText100, tmp_showText100Danger;
    // Bereiche 50%-60%
    // Bereiche 60%-70%
    // Bereiche 70%-80%
    // Bereiche 80%-90%
    // Bereiche 90%-100%
    // Maximal Frequenz
    // Displayanfang untere Linie
    // HR-ranges
    // individual Zone-parameter
    //Herzfrequenz-Grenzen
    //      Puls-Zonenbereiche für das Cooper-Testergebnis:
    private int x_50_60_HR_u, x_50_60_HR_o, x_60_70_HR_u, x_60_70_HR_o, x_70_80_HR_u, x_70_80_HR_o,
            x_80_90_HR_u, x_80_90_HR_o, x_90_100_HR_u, x_90_100_HR_o, x_maxLimit_HR, x_dispBeg_HR;

    // orientation: x=0, y=0 means upper left corner
    private int y_Achse_Koordinate_BPM, x_Achse_Koordinate_Zeit, x_Achsen_MAX_Laenge, x_tmp_RR_schwelle;
    //interne Berechnungen
    private float x_Achsen_MAX_LaengeXXX;
    // calculation Konstanten
    //Nullpunkt ist in Wirklichkeit die Unterkante
    private float Nullpunkt_unten_y_Achse;

    private x_GenerateSoundFrequency myGenerateSoundFrequency;

    /**
     * Static, so the HRV on/off setting is shared by every instance of this activity.
     */
    private static boolean x_PARAMETER_HRV_DeActivated;
    private boolean FLAG_PositionOf_HRM_Zonenbalken_Touched = false,
                    FLAG_PositionOf_HRV_Whole_Curve_Touched = false, FLAG_PositionOf_HRV_Poincare_Touched = false,
                    FLAG_PositionOf_HRV_Rhythmogram_Touched = false, FLAG_PositionOf_HRV_Histogramm_Touched = false,
                    FLAG_MainPositionOf_DisplayModes_Touched = false, FLAG_HRV_großer_Kreis_touched = false;

    private static boolean a_MainActivity_key_activated_HeatRateTone = false, a_MainActivity_key_activated_auto_adjustMinMax;
    private static int a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD = 0;

    // as spacer
    private Button Button_ButtonLeiste_Finish = null, Button_Leiste_Resume_Control_Display = null,
                   Button_Leiste_NachBegin_Control_Display = null, Button_Leiste_SingleStep_Control_Display = null,
                   Button_Leiste_LINKS_von_RESUME_Control_Display = null;
    /**
     * Static, so it points to the button of the most recently built layout and can be reached without
     * an instance of this activity.
     */
    public static Button Button_Leiste_See_to_MenueKey_Control_Display;

    private static final int m_BALKEN_INTERVALL_ZEIT = 60;
    private LinearLayout muc_dyn_Draw_Curve_Layout;
    private int m_BalkenIntervall_Index = 0;
    private static final String Str_ART_MIN_IS_in_USE_VERSION = "2.0.0";
    
    private static String TAG = "DrawCurve.java:\n";

    public static int Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU;
    public static boolean FLAG_Change_HRM_SoundFreq = false;
    public static boolean FLAG_Change_HRV_SoundFreq = false;
    public static int HRM_Rang_in_cache_queue;
    public static double ppX_FreqSTEP;
    public static int x_mal_für_HF_array;
    public static int x_mal_für_LF_array;
    public static int x_mal_für_VLF_array;
    public static int x_mal_für_frequency_out_of_band;
    /**
     * Public static so other classes can read the current toggle state.
     */
    /**
     * Each radio button's state is kept in a static flag, because a stand-alone RadioButton cannot be
     * unchecked by a click. The click listeners read the flag and set the opposite state themselves.
     */
    /**
     * These are public static, so the state is shared by all instances and outlives this
     * activity.
     */
    public static boolean RadioButton_BPM_tone_ON = false;
    public static boolean RadioButton_MinMaxBPM_tone_ON = false;
    /**
     * Static, so the value is shared across instances. The replay branches set it to true.
     */
    public static boolean RadioButton_SayBPM_ON = false;

    private int Anzahl_runningProcesses_in_cache_queue;
    private int BMI;
    /**
     * Selects German labels for the buttons and menu items.
     */
    // Default = Englisch     //
    //welche Sprache: EN vs. DE
    // Sprache
    /**
     * DEUTSCH selects German texts and speech when true and English otherwise.
     */
    // Falls "false", dann ist ENGLISH die Sprache
    private boolean DEUTSCH = false;
    private float HF_frequency_O;
    private float HF_frequency_U;
    private double Height_in_cm;
    private double Height_in_inch;
    private float LF_frequency_O;
    private float LF_frequency_U;
    private List<ActivityManager.RunningAppProcessInfo> Liste_runningProcesses;
    //Pixel pro BPM auf der y-Achse
    private float MultiFaktor;
    private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff = null;
    private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = null;
    private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff = null;
    private String Sex;
    private float VLF_frequency_O;
    private float VLF_frequency_U;
    private double Weight_in_pound;
    private int X_Pos_HRV_Abstand_von_links;
    private int Y_Pos_HRV_Abstand_von_oben;
    private float Zeitspanne_T;
    private int currentApp_Rang__muc_ble_hrm;
    private String currentApp_name;
    //  R-CLICK Menue    
    private MenuItem displaySpeed_pause = null;
    private Intent launchIntent_App;
    private ActivityManager m_ActivityManager;
    private int m_Balkenhöhe;
    private int m_CC_CanvasBitmap_X;
    private int m_CC_CanvasBitmap_Y;
    private Bitmap m_Icon_bitmap_speaker_freq;
    //HRM-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRM;
    //HRM-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRM_shown;
    //HRV-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRV;
    //HRV-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRV_shown;
    private Bitmap m_New_Icon_bitmap_hrm_manual_pictogram;
    private Bitmap m_New_Icon_bitmap_lock_screen;
    private Bitmap m_New_Icon_bitmap_unlock_screen;
    //Speicher einrichten
    private SharedPreferences m_sharedPreferences;
    private int max_BPM_display;
    private Context mein_Context = null;
    private int min_BPM_display;
    /**
     * Used as the numerator of the label step, so it is
     * expected to match max_BPM_display −
     * min_BPM_display.
     */
    private int min_max_Bereich_BPM_display;
    private PackageManager packageManager;
    private String spTxtTxt_Dichtemittel;
    // for translation: all Texts:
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
    //SpeakUsings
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
    private String[] profil_Zeile;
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
    private final int MAXIMALE_ANZAHL_SI_MESSUNGEN = 10;
    private Record_HRV mRecord_HRV = new Record_HRV();
    private String UNICODE_avg = "\u00D8";
    private Bitmap m_CC_CanvasBitmap = null;
    // Activites ClassName + FLAGS, Acessed for Painting - Messages
    // welches Zeichenbrett angezeigt werden soll
    private String FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
    private int profile_ID = 0;
    private ArrayList<Integer> m_BPM_Mittelwert_pro_Balkeninterval = new ArrayList<>();
    private int m_BALKEN_INTERVALL_ANZAHL_BPMS = 60;
    private String Str_received_gesamt_BPM_und_Mittelwert = "";
    private String Str_received_BPM_value = "";
    private String Str_received_BPM_Mittelwert = "";
    private boolean Flag_transient_activated_auto_adjustMinMax = false;
    private double Age_in_year = 1;
    private double Weight_in_kg = 1;
    double factor_1 = 0;
    double factor_2 = 0;
    double factor_3 = 0;
    double factor_4 = 0;
    double factor_5 = 0;
    double VO2_max = 0.0;
    String Fitness_State_text = "";
    /**
     * Fewer than 3 received BPM values selects the adjusted 30 BPM to maxLimitHR range; from 3 on
     * the normal range is used.
     */
    private int x_received_BPM_Counter = 0;
    // self-defined X-Offset
    private int Startpunkt_der_x_Achse = 0;
    private boolean m_tmp_NoHRVdataAvailableSpoken = false;
    private boolean m_FLAG_process_and_Show_Poincare_Plot = false;
    private String CallingActivity_ClassName = "";
    private boolean FLAG_S3_Screen_Größe = true;
    private String[] m_Array_x_Achse_Zeit_Scale = {"","","","","","","",""};
    private int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm = 0;
    /**
     * Counts per 25 ms RR class, starting at 300 ms.
     */
    private int[] m_ArrayList_Prozent_RR_Intervalle = {0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0};
    private int[] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI = {0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0};
    private int m_IndexFetchNext_RR_in_male_Histo = 0;
    /**
     * Index of the next RR value not yet binned. Both histograms share it, as they share the
     * counts, so no RR is counted twice.
     */
    private int m_IndexFetchNext_RR_in_male_Histo_in_Histo = 0;
    private float SI_ErstMessung = 0;
    private float SI_FolgeMessung = 0;
    private int m_SI_MeteringCounter_LAST = 0;
    private double m_SDNN = 0;
    private double m_SDNN_Vorher = 0;
    private String m_SDNN_PfeilVorher = "\u21d1";
    private int m_RMSSD_Vorher = 0;
    private String m_RMSSD_PfeilVorher = "\u21d1";
    private float m_pNN50_Vorher = 0.0f;
    private String m_pNN50_PfeilVorher = "\u21d1";
    private double SD1 = 0;
    private double SD2 = 0;
    private double m_SUMME_SDNN = 0;
    private int m_Anzahl_für_pNN50 = 0;
    private float m_Prozent_pNN50 = 0;
    private int x_RR_Mittelwert = 0;
    private int YmaxAnzahl_RR = 10;
    private int YmaxAnzahl_RR_NEUfürSI = 10;
    //Histogramm
    private float x_Dichtemittel = 0;
    private int x_SI_MessBerechnung_START_in_RR_Array = 0;
    private int x_RR_i_MAX = 0;
    private int x_RR_i_MIN = 2000;
    private int x_RR_i_MAX_NEUfürSI;
    private int x_RR_i_MIN_NEUfürSI;
    private int m_ArrayList_of_all_Points_ADDED_GAP_Values;
    private String x_DE_EN_mal;
    private float[] x_HeartRate_ZonesArray_Treffer;
    private float xHeartRate_ZonesArrayGesamtTreffer;
    private long lng_received_TimeStamp_ms;
    private long lng_received_TimeStamp_PREVIOUS_ms;
    // true ==> Bildschirm gesperrt
    private boolean m_FLAG_screen_Locked = false;
    private String nn = " \n";
    private String m_FFT_Messdauer;
    /**
     * Both receivers are blank finals, so every constructor must assign them and the references
     * never change. Android's unregisterReceiver needs the same object that was registered, and a
     * fixed reference keeps register and unregister paired.
     */
    private final BroadcastReceiver BroadcastReceiverListenToBPM;
    private final BroadcastReceiver BroadcastReceiverListenToRECONNECT;
    /** GPS receiver of the last Cooper or Conconi board, unregistered in onDestroy */
    private BroadcastReceiver m_GPS_Receiver_des_Zeichenbretts;


    public DrawCurve() {
        x_RR_i_MAX_NEUfürSI = 0;
        x_RR_i_MIN_NEUfürSI = 2000;
        m_ArrayList_of_all_Points_ADDED_GAP_Values = 0;
        txt_HRM_HRV_Display_Modes = "Display-Buttons";
        tmp_showText49Ruhe = "Ruhezone";
        tmp_showText50 = "Gesundheitszone";
        tmp_showText60 = "Fettverbrennungszone";
        tmp_showText70 = "Aerobe Zone";
        tmp_showText80 = "Anaerobe Zone";
        tmp_showText90 = "Rote Zone";
        tmp_showText100 = "maximale Herzfrequenz";
        tmp_showText100Danger = "lebensgefährlich";
        x_DE_EN_mal = "mal";
        x_50_60_HR_u = 0;
        x_50_60_HR_o = 0;
        x_60_70_HR_u = 0;
        x_60_70_HR_o = 0;
        x_70_80_HR_u = 0;
        x_70_80_HR_o = 0;
        x_80_90_HR_u = 0;
        x_80_90_HR_o = 0;
        x_90_100_HR_u = 0;
        x_90_100_HR_o = 0;
        x_maxLimit_HR = 0;
        x_dispBeg_HR = 30;
        // There are seven zone hit counters.
        x_HeartRate_ZonesArray_Treffer = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
        xHeartRate_ZonesArrayGesamtTreffer = 0f;
        lng_received_TimeStamp_ms = 0;
        lng_received_TimeStamp_PREVIOUS_ms = 0;
        m_FLAG_screen_Locked = false;
        m_FFT_Messdauer = "";

        BroadcastReceiverListenToBPM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Once this flag is set, any further broadcast only closes the activity.
            if(flag_Curve_finished_Already_Sent) {
                finish(); return;
            }

            // Format: 3 Zeichen BPM, danach der Mittelwert aller BPMs
            Str_received_gesamt_BPM_und_Mittelwert = intent.getStringExtra("BPM_value");
            lng_received_TimeStamp_ms = intent.getLongExtra("BPM_timeStamp",0);
            // The extra must hold at least three characters: the first three are the BPM, the rest
            // the average. For example "072068" gives BPM "072" (parsed as 72) and average 68.
            Str_received_BPM_value = Str_received_gesamt_BPM_und_Mittelwert.substring(0, 3);
            Str_received_BPM_Mittelwert = Str_received_gesamt_BPM_und_Mittelwert.substring(3);
            xx_Int_actual_Mittelwert_aller_BPMs=Integer.parseInt(Str_received_BPM_Mittelwert);

            // Until 300 beats have arrived the ring buffer is not full, so the sender's running
            // average of all BPMs stands in for the 300-beat average.
            if(x_received_BPM_Counter<300){
                x_Mittelwert_last_300BPMs = xx_Int_actual_Mittelwert_aller_BPMs;
            }

            // "999" beendet die Kurvenanzeige
            if(Str_received_BPM_value.equalsIgnoreCase(BPM_Message_FINISH_DRAWCURVE_ACTIVITY)) {
            	finish();
            }
            else {
                Int_received_BPM=Integer.parseInt(Str_received_BPM_value);
                // The first beat clears the bar, calorie and ring-buffer state. The static fields
                // would otherwise carry values over from an earlier instance.
                if(x_received_BPM_Counter==0) {
                    m_ArrayList_store_all_ACBs = new ArrayList<>();
                    m_BPM_Mittelwert_pro_Balkeninterval = new ArrayList<>();
                    m_BalkenIntervall_Index = 0;
                    x_Mittelwert_last_300BPMs_Pointer = 0;
                    m_ACB_total = 0;
                    Int_received_BPM_previous = 0;
                    m_ArrayList_of_all_Points_ADDED_GAP_Values = 0;
                }

            	m_scaling_clock_ins_Array_x_Achse_Zeit_Scale_schreiben();

				// 333: statt des BPM-Werts wird der Mittelwert gezeichnet
				if(Int_received_BPM==333){
					Int_received_BPM_previous = xx_Int_actual_Mittelwert_aller_BPMs;
					x_received_BPM_Counter++;
                    write_BPM_to_ArrayList_and_Draw_it(xx_Int_actual_Mittelwert_aller_BPMs);

					now_display_Drawed_Result();
				}
				else{
                    Int_received_BPM_previous = Int_received_BPM;
                    x_received_BPM_Counter++;
					write_BPM_to_ArrayList_and_Draw_it(Int_received_BPM);

					m_HeartRate_Zones_Analysing();

					//-------------------------------------------
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") && FLAG_Change_HRV_SoundFreq) {
                        // Without feature 5, the tone is allowed only while the beat counter is
                        // below the threshold. With the threshold at its initial 0, it is switched
                        // off on the first beat. The flag is then cleared so the message appears
                        // only once.
                        if (a_MainActivity.key_activated_Billing_Feature_5_Notification == false && x_received_BPM_Counter >= a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD) {
                            FLAG_Change_HRV_SoundFreq = false;
                            if (DEUTSCH) {
                                showMessageS("Funktion 5 NICHT aktiviert!");
                            } else {
                                showMessageS("feature 5 NOT activated!");
                            }
                        } else {
                            float SoundFrequ = 80;
                            if (b_Control_BLE_Device.m_RMSSD_ms > 0) {
                                // The base of 80 is scaled by recent RMSSD over total RMSSD, so 50
                                // ms recent against 40 ms total gives 100. The check above avoids
                                // division by zero and keeps 80.
                                SoundFrequ = (80 * b_Control_BLE_Device.m_from_last_xxx_RRs_RMSSD_ms) / b_Control_BLE_Device.m_RMSSD_ms;
                            }

                            // A tone plays only on every second beat.
                            if (x_received_BPM_Counter % 2 == 0) {
                                myGenerateSoundFrequency.m_genFreqAndPlayTone(-((int) (SoundFrequ)), -60);
                            }
                        }
                    }
					//------------------------------------------------
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") && FLAG_Change_HRM_SoundFreq) {
                        if (a_MainActivity.key_activated_Billing_Feature_5_Notification == false && x_received_BPM_Counter >= a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD) {
                            FLAG_Change_HRM_SoundFreq = false;
                            if (DEUTSCH) {
                                showMessageS("Funktion 5 NICHT aktiviert!");
                            } else {
                                showMessageS("feature 5 NOT activated!");
                            }
                        } else {
                            if (x_received_BPM_Counter % 2 == 0) {
                                // Division binds first, so this is profil_Zeile[1] minus half of profil_Zeile[0].
                                // For example "100" and "40" give 100 - 20 = 80.
                                int modulatFreq = Integer.parseInt(profil_Zeile[1]) - Integer.parseInt(profil_Zeile[0]) / 2;
                                myGenerateSoundFrequency.m_genFreqAndPlayTone(Int_received_BPM, modulatFreq);
                            }
                        }
                    }
//---------------------------------
					if(Int_received_BPM>xx_MaxVal){
						xx_MaxVal=Int_received_BPM;
					}
            		
					// Zero readings never lower the minimum. The start value of 999 is replaced by
					// the first positive BPM.
					if(Int_received_BPM>0 && Int_received_BPM<xx_MinVal){
						xx_MinVal=Int_received_BPM;
					}
		
					// Ringpuffer der letzten 300 BPMs
					if(x_Mittelwert_last_300BPMs_Pointer==300){
						x_Mittelwert_last_300BPMs_Pointer=0;
					}
					x_Mittelwert_last_300BPMs_array[x_Mittelwert_last_300BPMs_Pointer++]=Int_received_BPM;
                    //========== Balkenart
                    if(a_MainActivity.key_activated_CalorieMeasurement) {
                        // Without feature 6, bars are built only while the counter is at or below
                        // the threshold.
                        if(a_MainActivity.key_activated_Billing_Feature_6_CalorieMeasurement || x_received_BPM_Counter<=a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD){
                            m_ArrayList_store_BPMs_for_ACB_processing.add(Int_received_BPM);
                            // The buffer is emptied after each bar, so this is true exactly when
                            // 60 BPMs have been collected.
                            if(m_ArrayList_store_BPMs_for_ACB_processing.size()% m_BALKEN_INTERVALL_ANZAHL_BPMS==0) {

                                    // älteste 15 Balken verwerfen
                                    if(m_BalkenIntervall_Index>135){
                                        ArrayList<Integer> temp_ArrayList = new ArrayList<>();
                                        for (int i = 15;i<m_BalkenIntervall_Index; i++) {
                                            temp_ArrayList.add(m_ArrayList_store_all_ACBs.get(i));
                                        }
                                        m_ArrayList_store_all_ACBs = new ArrayList<>();
                                        m_BalkenIntervall_Index = m_BalkenIntervall_Index-15;
                                        for (int i = 0;i< m_BalkenIntervall_Index; i++) {
                                            m_ArrayList_store_all_ACBs.add(temp_ArrayList.get(i));
                                        }
                                    }

                                    int summe = 0;
                                    for (int i = 0; i< m_BALKEN_INTERVALL_ANZAHL_BPMS; i ++){
                                        summe+=m_ArrayList_store_BPMs_for_ACB_processing.get(i).intValue();
                                    }
                                    // Integer division truncates, so a sum of 4230 gives 70.
                                    int BPM_Mittelwert = summe/ m_BALKEN_INTERVALL_ANZAHL_BPMS;
                                    m_BPM_Mittelwert_pro_Balkeninterval.add(BPM_Mittelwert);
                                    int ACB = ACB_Accurate_Calorie_Burned_Calc_VO2max(1, BPM_Mittelwert);
                                    m_ArrayList_store_all_ACBs.add(ACB);
                                    m_ArrayList_store_BPMs_for_ACB_processing = new ArrayList<Integer>();
                                    m_BalkenIntervall_Index++;
                                    // Adds the bar appended just above.
                                    m_ACB_total=m_ACB_total+m_ArrayList_store_all_ACBs.get(m_ArrayList_store_all_ACBs.size()-1);
                            }
                        }
                    }
//---------------------------------------------
					if(x_received_BPM_Counter>300 && (x_received_BPM_Counter%30)==0) {
						int summe=0;
						for (int i=0;i<300;i++){
							try {
                                summe+=x_Mittelwert_last_300BPMs_array[i];
                            }
							catch (Exception e) {
                                summe+=(summe/300);
								showMessageExceptionError("x_Mittelwert_last_300BPMs_array[i] = "+x_Mittelwert_last_300BPMs_array[i]+"  i = "+i);
							}
		
						}
						x_Mittelwert_last_300BPMs=summe/300;
                        if(Flag_transient_activated_auto_adjustMinMax == true)
                        {
                            // The old minimum and factor are kept so that
                            // m_adjust_old_previous_MalPoints can move the points already drawn
                            // onto the new scale.
                            int tmpMIN_BPM_display = DrawCurve.this.min_BPM_display;
                            float tmpMultiFaktor=DrawCurve.this.MultiFaktor;

                            // With an average of 72, max is 102 and min is 67. Both are lowered by
                            // 102 % 5 = 2, giving 100 and 65. The range is therefore always 35 and
                            // never zero.
                            max_BPM_display = x_Mittelwert_last_300BPMs+30;
                            min_BPM_display = x_Mittelwert_last_300BPMs-5;
                            int Rest = max_BPM_display%5;
                            max_BPM_display = (max_BPM_display-Rest);
                            min_BPM_display = (min_BPM_display-Rest);
                            min_max_Bereich_BPM_display = max_BPM_display-min_BPM_display;
                            // This is integer arithmetic before the float assignment. With a
                            // height of 1920 the baseline is 1440.
                            Nullpunkt_unten_y_Achse = ScreenHeight-(ScreenHeight*25/100); // 25 Prozent der Fläche bleibt leer

                            // Float division gives pixels per BPM, for example 1440 / 35 ≈ 41.14.
                            MultiFaktor = Nullpunkt_unten_y_Achse / min_max_Bereich_BPM_display;

                            m_adjust_old_previous_MalPoints(tmpMIN_BPM_display, tmpMultiFaktor);
                        }
					}
//-----------------------------	
					now_display_Drawed_Result();
				}
            }
        }
        };

        BroadcastReceiverListenToRECONNECT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	
        }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setTheme(R.style.Theme_DrawCurve);
        super.onCreate(savedInstanceState);
        mein_Context = this.getApplicationContext();

        try {
            // getCallingActivity() is null unless this activity was started for a result, so a
            // plain start throws here and backs out through onBackPressed().
            if (getCallingActivity().getShortClassName().equals(".b_Control_BLE_Device")) {
                CallingActivity_ClassName = "Control_BLE_Device";
            } else {
                CallingActivity_ClassName = "Control_Display_previous_BPM_Data";
            }
        } catch (Exception e) {
            onBackPressed();
        }

        m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This must run before any content view is set, because Android rejects window features
        // requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //hide title bar

        // These settings are copied once per onCreate, so later changes in a_MainActivity are not
        // seen until the activity is created again.
        x_PARAMETER_HRV_DeActivated = a_MainActivity.key_activated_BPMcurveHideRR_stuff;
        a_MainActivity_key_activated_auto_adjustMinMax = a_MainActivity.key_activated_auto_adjustMinMax;
        a_MainActivity_key_activated_HeatRateTone = a_MainActivity.key_activated_HeatRateTone;
        a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD =a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD;

        //VM version 2.0.0 or higher counts as ART, lower as Dalvik
        try
        {
            // Dots are stripped and the digits compared as one number. "2.0.0" becomes 200,
            // "2.1.0" gives 210 and counts as ART, and "1.6.0" gives 160 and counts as Dalvik. A
            // missing property leaves the default true, and a non-numeric one lands in the catch
            // and also yields true.
            String android_VM_version = System.getProperty("java.vm.version");
            if (android_VM_version != null) {
                android_VM_version = android_VM_version.replaceAll("\\.", "");
                int fixedVersionNumber = Integer.parseInt("2.0.0".replaceAll("\\.", ""));
                int INT_android_VM_version = Integer.parseInt(android_VM_version);
                if (INT_android_VM_version >= fixedVersionNumber) {
                    VM_ART_or_Dalvik_is_in_use = true;
                } else {
                    VM_ART_or_Dalvik_is_in_use = false;
                }
            }
        } catch (Exception e) {
            VM_ART_or_Dalvik_is_in_use = true;
        }

        Screen_dimension = getWindowManager().getDefaultDisplay();
        ScreenWidth = Screen_dimension.getWidth();
        ScreenHeight = Screen_dimension.getHeight();

        // Screens at least 720 px wide get the larger icon sizes below.
        if ((ScreenWidth >= uCONST.ScreenWidth_Galaxy_S3)) {
            FLAG_S3_Screen_Größe = true;
        } else {
            FLAG_S3_Screen_Größe = false;
        }

        // Correction for textSize and Line length
        textSizeFaktor = ScreenWidth / uCONST.ScreenWidth_Galaxy_S3;

        // Correction for Line spacing
        ScH5 = ScreenHeight * 5 / uCONST.ScreenHeight_Galaxy_S3;
        // On a display of exactly the reference height each ScHn equals n, and a display twice as
        // high doubles every value.
        ScH10 = ScreenHeight * 10 / uCONST.ScreenHeight_Galaxy_S3;
        ScH15 = ScreenHeight * 15 / uCONST.ScreenHeight_Galaxy_S3;
        ScH20 = ScreenHeight * 20 / uCONST.ScreenHeight_Galaxy_S3;
        ScH25 = ScreenHeight * 25 / uCONST.ScreenHeight_Galaxy_S3;
        ScH30 = ScreenHeight * 30 / uCONST.ScreenHeight_Galaxy_S3;
        ScH40 = ScreenHeight * 40 / uCONST.ScreenHeight_Galaxy_S3;
        ScH50 = ScreenHeight * 50 / uCONST.ScreenHeight_Galaxy_S3;
        ScH60 = ScreenHeight * 60 / uCONST.ScreenHeight_Galaxy_S3;
        ScH70 = ScreenHeight * 70 / uCONST.ScreenHeight_Galaxy_S3;
        ScH80 = ScreenHeight * 80 / uCONST.ScreenHeight_Galaxy_S3;
        ScH90 = ScreenHeight * 90 / uCONST.ScreenHeight_Galaxy_S3;
        ScH95 = ScreenHeight * 95 / uCONST.ScreenHeight_Galaxy_S3;
        ScH100 = ScreenHeight * 100 / uCONST.ScreenHeight_Galaxy_S3;
        ScH110 = ScreenHeight * 110 / uCONST.ScreenHeight_Galaxy_S3;
        ScH120 = ScreenHeight * 120 / uCONST.ScreenHeight_Galaxy_S3;
        ScH130 = ScreenHeight * 130 / uCONST.ScreenHeight_Galaxy_S3;
        ScH140 = ScreenHeight * 140 / uCONST.ScreenHeight_Galaxy_S3;
        ScH150 = ScreenHeight * 150 / uCONST.ScreenHeight_Galaxy_S3;
        ScH160 = ScreenHeight * 160 / uCONST.ScreenHeight_Galaxy_S3;
        ScH170 = ScreenHeight * 170 / uCONST.ScreenHeight_Galaxy_S3;
        ScH175 = ScreenHeight * 175 / uCONST.ScreenHeight_Galaxy_S3;
        ScH180 = ScreenHeight * 180 / uCONST.ScreenHeight_Galaxy_S3;
        ScH190 = ScreenHeight * 190 / uCONST.ScreenHeight_Galaxy_S3;
        ScH200 = ScreenHeight * 200 / uCONST.ScreenHeight_Galaxy_S3;
        ScH210 = ScreenHeight * 210 / uCONST.ScreenHeight_Galaxy_S3;
        ScH220 = ScreenHeight * 220 / uCONST.ScreenHeight_Galaxy_S3;
        ScH230 = ScreenHeight * 230 / uCONST.ScreenHeight_Galaxy_S3;
        ScH240 = ScreenHeight * 240 / uCONST.ScreenHeight_Galaxy_S3;
        ScH250 = ScreenHeight * 250 / uCONST.ScreenHeight_Galaxy_S3;
        ScH260 = ScreenHeight * 260 / uCONST.ScreenHeight_Galaxy_S3;
        ScH280 = ScreenHeight * 280 / uCONST.ScreenHeight_Galaxy_S3;
        ScH360 = ScreenHeight * 360 / uCONST.ScreenHeight_Galaxy_S3;

        // The same scaling applies against the reference width.
        ScW5 = ScreenWidth * 5 / uCONST.ScreenWidth_Galaxy_S3;
        ScW10 = ScreenWidth * 10 / uCONST.ScreenWidth_Galaxy_S3;
        ScW15 = ScreenWidth * 15 / uCONST.ScreenWidth_Galaxy_S3;
        ScW20 = ScreenWidth * 20 / uCONST.ScreenWidth_Galaxy_S3;
        ScW25 = ScreenWidth * 25 / uCONST.ScreenWidth_Galaxy_S3;
        ScW30 = ScreenWidth * 30 / uCONST.ScreenWidth_Galaxy_S3;
        ScW40 = ScreenWidth * 40 / uCONST.ScreenWidth_Galaxy_S3;
        ScW50 = ScreenWidth * 50 / uCONST.ScreenWidth_Galaxy_S3;
        ScW60 = ScreenWidth * 60 / uCONST.ScreenWidth_Galaxy_S3;
        ScW80 = ScreenWidth * 80 / uCONST.ScreenWidth_Galaxy_S3;
        ScW100 = ScreenWidth * 100 / uCONST.ScreenWidth_Galaxy_S3;
        ScW110 = ScreenWidth * 110 / uCONST.ScreenWidth_Galaxy_S3;
        ScW120 = ScreenWidth * 120 / uCONST.ScreenWidth_Galaxy_S3;
        ScW150 = ScreenWidth * 150 / uCONST.ScreenWidth_Galaxy_S3;
        ScW160 = ScreenWidth * 160 / uCONST.ScreenWidth_Galaxy_S3;
        ScW170 = ScreenWidth * 170 / uCONST.ScreenWidth_Galaxy_S3;
        ScW190 = ScreenWidth * 190 / uCONST.ScreenWidth_Galaxy_S3;
        ScW200 = ScreenWidth * 200 / uCONST.ScreenWidth_Galaxy_S3;
        ScW205 = ScreenWidth * 205 / uCONST.ScreenWidth_Galaxy_S3;
        ScW210 = ScreenWidth * 210 / uCONST.ScreenWidth_Galaxy_S3;
        ScW220 = ScreenWidth * 220 / uCONST.ScreenWidth_Galaxy_S3;
        ScW280 = ScreenWidth * 280 / uCONST.ScreenWidth_Galaxy_S3;

        // The x axis starts at 7 % of the width, truncated to an integer. A 720 px width gives 50,
        // leaving 670 px of axis length.
        int xAxisStart = ScreenWidth * 7 / 100;
        Startpunkt_der_x_Achse = xAxisStart;
        x_Achse_Koordinate_Zeit = xAxisStart;
        x_Achsen_MAX_Laenge = ScreenWidth - xAxisStart;
        x_Achsen_MAX_LaengeXXX = ScreenWidth - xAxisStart;
        // The canvas bitmap is 7/8 of each screen dimension, so 720 × 1280 gives 630 × 1120.
        m_CC_CanvasBitmap_X = ScreenWidth * 7 / 8;
        m_CC_CanvasBitmap_Y = ScreenHeight * 7 / 8;

        // admin record 0 holds the active profile id
        profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(0);
        // This throws NumberFormatException if field 8 is not an integer, and nothing here catches
        // it. Profile 0 keeps using record 0 itself.
        profile_ID = Integer.parseInt(profil_Zeile[8]);

        if (profile_ID != 0) {
            profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profile_ID);
        }

        // The stored limits are padded by 10 BPM each way, so 60 and 180 give a display range of
        // 50 to 190 with a span of 140. The span is stored max − stored min + 20, so it stays
        // positive whenever stored max is not below stored min.
        min_BPM_display = Integer.parseInt(profil_Zeile[0]);
        min_BPM_display = min_BPM_display - 10;
        max_BPM_display = Integer.parseInt(profil_Zeile[1]);
        max_BPM_display = max_BPM_display + 10;
        min_max_Bereich_BPM_display = max_BPM_display - min_BPM_display;

        // The plotting height is the upper 75 % of the screen, so 1280 px gives 960. Because this
        // field is a float, MultiFaktor is a float division: 960 / 140 ≈ 6.86 px per BPM.
        Nullpunkt_unten_y_Achse = ScreenHeight - ((ScreenHeight * 25) / 100);
        // Offset fuer untere Position der Zeichenflaeche, max_BPM_display und height_Region
        // hat dadurch einen eingeschraenkten Wertebereich
        MultiFaktor = (Nullpunkt_unten_y_Achse) / (min_max_Bereich_BPM_display);

        // The transient flag is only ever switched on here, so a false setting leaves any earlier
        // value as it is.
        if (a_MainActivity_key_activated_auto_adjustMinMax) Flag_transient_activated_auto_adjustMinMax = true;
        // The receiver is registered on the application context, so it must be unregistered
        // through mein_Context as well, or it outlives this activity. From API 33 it is not
        // exported, so only this app's own BPM messages reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mein_Context.registerReceiver(BroadcastReceiverListenToBPM, new IntentFilter("BPM_Message"), Context.RECEIVER_NOT_EXPORTED);
        else mein_Context.registerReceiver(BroadcastReceiverListenToBPM, new IntentFilter("BPM_Message"));
        // Now listening: the replay starts sending its BPM values from the first one.
        sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));

        // profile_ID indexes the uCONST key arrays and must lie within their bounds. Unset entries
        // default to "1", and a non-numeric stored string throws NumberFormatException.
        Weight_in_kg = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
        Height_in_cm = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Height[profile_ID], "1"));
        Age_in_year = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "1"));
        Sex = m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?");

        // The stored value is divided down to a level. Only levels 0 to 3 have text, and any other
        // level leaves Fitness_State_text as it was.
        x_Fitness_State = m_sharedPreferences.getInt(uCONST.Array_Fitness_State[profile_ID], 0) / Fitness_State_bar_Adjust;
        if (z_comFunctions.m_deutsch_sprachig()) DEUTSCH = true; else DEUTSCH = false;
        if (DEUTSCH) {
            switch (x_Fitness_State) {
                case 0:
                    Fitness_State_text = "niedrig";
                    break;
                case 1:
                    Fitness_State_text = "mittel";
                    break;
                case 2:
                    Fitness_State_text = "hoch";
                    break;
                case 3:
                    Fitness_State_text = "top";
                    break;
            }
        } else {
            switch (x_Fitness_State) {
                case 0:
                    Fitness_State_text = "low";
                    break;
                case 1:
                    Fitness_State_text = "middle";
                    break;
                case 2:
                    Fitness_State_text = "high";
                    break;
                case 3:
                    Fitness_State_text = "top";
                    break;
            }
        }

        // The unit check is case-insensitive and defaults to "kg". The raw value is re-read and
        // multiplied by 0.45359237 kg per pound, so 200 lb gives about 90.72 kg.
        if ("lb".equalsIgnoreCase(m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg")))
        {
            Weight_in_kg = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1")) * UR_FAKTOR_POUND_KG;
        }

        //B M I
        BMI = BMI_Calculator();

        // VO2max estimate from age, BMI and fitness level
        x1 = Age_in_year;
        // BMI is an int, so the formula uses the whole-number BMI.
        x2 = BMI;
        x5 = x_Fitness_State + 1;
        // Any value other than "male", including the default "?", takes the female formula. x5
        // maps fitness levels 0 to 3 onto 1 to 4. For example, male, age 40, BMI 25, level 1 gives
        // 77.1 − 5.52 − 34.6 + 10.564 = 47.544.
        if (Sex.equalsIgnoreCase("male")) {
            VO2_max = 77.1 - 0.138 * x1 - 1.384 * x2 + 5.282 * x5; //Male
        } else {
            VO2_max = 81.22 - 0.225 * x1 - 1.798 * x2 + 4.489 * x5; //Female
        }

        // daily value spread over 1440 minutes
        if (BMI < 30)
            GU_Mifflin_St_Jeor_Formel_per_Minute = GU_Mifflin_St_Jeor_Formel_LT_BMI_30() / 1440;
        else
            GU_Mifflin_St_Jeor_Formel_per_Minute = GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30() / 1440;

        // Zone bars use integer arithmetic. On a 720 × 1280 screen x_LEFT is 517, x_TOP is 1080 −
        // 15 = 1065, and each bar is 70 px high.
        x_LEFT = ScreenWidth * 23 / 32;
        x_TOP = ScreenHeight * 27 / 32 - ScreenHeight * 3 / 256;
        m_Balkenhöhe = ScreenHeight * 7 / 128;

        // Rows step up by 1/16 of the height, starting 5/64 above x_TOP. The suffixes match a 1280
        // px screen, where 5/64 is 100 px and each 1/16 adds 80, giving 100, 180 and so on up to
        // 580.
        x_TOPminus580 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 6 / 16;
        x_TOPminus500 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 5 / 16;
        x_TOPminus420 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 4 / 16;
        x_TOPminus340 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 3 / 16;
        x_TOPminus260 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 2 / 16;
        x_TOPminus180 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 1 / 16;
        x_TOPminus100 = x_TOP - ScreenHeight * 5 / 64 - ScreenHeight * 0 / 16;

        // Red is the curve colour unless the "brown" scheme switches it to blue. Matching is
        // case-insensitive, and an unknown name leaves x_COLOR_R/G/B unchanged.
        x_COLOR_BPMcurve = Color.RED;
        if (profil_Zeile[2].equalsIgnoreCase("grey")) {
            x_COLOR_R = 124;
            x_COLOR_G = 124;
            x_COLOR_B = 124;
        }
        if (profil_Zeile[2].equalsIgnoreCase("blue")) {
            x_COLOR_R = 79;
            x_COLOR_G = 148;
            x_COLOR_B = 205;
        }
        if (profil_Zeile[2].equalsIgnoreCase("red")) {
            x_COLOR_R = 84;
            x_COLOR_G = 139;
            x_COLOR_B = 84;
        }
        if (profil_Zeile[2].equalsIgnoreCase("brown")) {
            x_COLOR_R = 205;
            x_COLOR_G = 91;
            x_COLOR_B = 69;
            x_COLOR_BPMcurve = Color.BLUE;
        }
        if (profil_Zeile[2].equalsIgnoreCase("black")) {
            x_COLOR_R = 26;
            x_COLOR_G = 26;
            x_COLOR_B = 26;
        }
        int IconWäsche=0;
        int IconLock=0;
        int IconUnLock=0;
        int IconSpeaker=0;

        // Icon edge lengths are in pixels. Smaller screens get 80 % of the large sizes (90 → 72,
        // 70 → 56, 100 → 80).
        if (FLAG_S3_Screen_Größe) {
            IconWäsche=90;
            IconLock=70;
            IconUnLock=70;
            IconSpeaker=100;
        } else {
            IconWäsche=72;
            IconLock=56;
            IconUnLock=56;
            IconSpeaker=80;
        }

        m_New_Icon_bitmap_hrm_manual_pictogram = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hrm_manual_pictogram), IconWäsche, IconWäsche);
        m_New_Icon_bitmap_lock_screen = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.a_lock_screen), IconLock, IconLock);
        m_New_Icon_bitmap_unlock_screen = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.a_unlock_screen), IconUnLock, IconUnLock);

        m_Icon_bitmap_speaker_freq = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.speaker_changeable_freq), IconSpeaker, IconSpeaker);
        m_Icon_bitmap_speaker_freqHRM = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.speaker_changeable_freq_red), IconSpeaker, IconSpeaker);
        // Both shown icons start as the same neutral speaker bitmap object, not a copy.
        m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freq;
        m_Icon_bitmap_speaker_freqHRV = m_getResizedBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.speaker_changeable_freq_green), IconSpeaker, IconSpeaker);
        m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freq;

        // The static txt_ fields are overwritten only in the English branch. The German branch
        // sets just the spTxt strings, so the static texts keep whatever value they last held in
        // this process.
        if (!DEUTSCH) {
            txt_HRM_BPM_Curve = "BPM curve";
            txt_HRM_Zonenbalken = "HRM zones";
            txt_HRM_Conconi = "Conconi test";
            txt_HRM_Cooper = "Cooper test";
            txt_HRM_Whole_Curve = "curve at a glance";
            txt_HRV_Poincare = "Poincaré plot";
            txt_HRV_Rhythmogramm = "rhythmogram / FFT";
            txt_HRV_Histogramm = "histogram / SI";
            txt_HRM_HRV_Display_Modes = "display modes";

            tmp_showText49Ruhe = "resting zone";
            tmp_showText50 = "health zone";
            tmp_showText60 = "fat burning zone";
            tmp_showText70 = "aerobic zone";
            tmp_showText80 = "anaerobic zone";
            tmp_showText90 = "red zone";
            tmp_showText100 = "max heart rate";
            tmp_showText100Danger = "dangerous";
            x_DE_EN_mal = "times";

            spTxt_of = "of";
            spTxt_RR_actual = "RR actual";
            spTxt_RR_previous = "RR previous";
            spTxtTxt_Dichtemittel = "modal value";
            spTxt_StressIndex = "stress index";
            spTxt_SI_RUNNING = "   \u21D2metering ";
            spTxt_SI_GOOD = "green: SI good";
            spTxt_SI_BAD = "red:    SI bad";
            spTxt_SI_MIDDLE = "blue:  SI middle";
            spTxt_SI_dependingFitness = " \u2192depending on 1)";
            spTxt_HRV_analysis_limited_1 = "HRV analysis limited,";
            spTxt_HRV_analysis_limited_2 = "please activate feature 2a";
            sp_FFT = "*)spectral analysis via Fast Fourier Transformation.";

            spTxt_SI_txtMess_RELAX_PLEASE = "please wait and relax";
            spTxt_SI_txtMess_STARTED = "measurement of stress index started";
            spTxt_SI_txtMess_STOPPED = "measurement of stress index stopped";
            spTxt_SI_txtMess_FINISHED = "measurement of stress index finished";
            spTxt_SI_txtMess_NOT_POSSIBLE = "please try later, if actual measurement finished";
        }

        else {

            spTxt_of = "von";
            spTxt_RR_actual = "RR aktuell";
            spTxt_RR_previous = "RR vorher";
            spTxtTxt_Dichtemittel = "Dichtemittel";
            spTxt_StressIndex = "Stressindex";
            spTxt_SI_RUNNING = "   \u21d2Messung läuft ";
            spTxt_SI_GOOD = "grün: SI gut";
            spTxt_SI_BAD = "rot:    SI schlecht";
            spTxt_SI_MIDDLE = "blau: SI mittel";
            spTxt_SI_dependingFitness = " \u2192abhängig von 1)";
            spTxt_HRV_analysis_limited_1 = "HRV-Analyse ist eingeschränkt,";
            spTxt_HRV_analysis_limited_2 = "bitte die Funktion 2a aktivieren";
            sp_FFT = "*)Spektralanalyse via Fast Fourier Transformation";

            spTxt_SI_txtMess_RELAX_PLEASE = "bitte warten und entspannen Sie sich";
            spTxt_SI_txtMess_STARTED = "Messung Stressindex gestartet";
            spTxt_SI_txtMess_STOPPED = "Messung Stressindex gestoppt";
            spTxt_SI_txtMess_FINISHED = "Messung Stressindex beendet";
            spTxt_SI_txtMess_NOT_POSSIBLE = "bitte, versuchen Sie es nach Ende der aktuellen Messung";

        }

        x_BerechneHeartRateZonen();
        if (!x_PARAMETER_HRV_DeActivated)
        {
            // The HRV database is created when the HRV display is on, before any RR value has
            // arrived (both callers empty their RR lists first), and only if the check finds none
            // for this profile.
            if (!z_com_StressIndex_Functions.HRV_DB_vorhanden_Check(profile_ID)) {
                if (z_com_StressIndex_Functions.HRV_DB_CreateAndInit(profile_ID)) {
                    showMessageS(profile_ID + ": " + "HRV-database created = YES");
                } else {
                    showMessageS(profile_ID + ": " + "HRV-database created = NO");
                }
            }
        }

        myGenerateSoundFrequency = new x_GenerateSoundFrequency();
        FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
        Switch_to_class_Zeichenbrett();
        return;

    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem drawCurveMinus=null,drawCurvePlus=null;

		// CallingActivity_ClassName must be set before the menu is created; for any caller other
		// than Control_Display_previous_BPM_Data the menu stays empty.
		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
			// nur für Control_Display_previous_BPM_Data sind die Menue-Einträge
			
			// Inflate the menu; this adds items to the action bar if it is present
			getMenuInflater().inflate(R.menu.options_menu_drawcurve_plus_minus, menu);

			drawCurveMinus = menu.findItem(R.id.drawcurve_minus);
			// this class variable is used to retain the text content (pause / Einzelschritt)
			displaySpeed_pause = menu.findItem(R.id.drawcurve_pause);
			drawCurvePlus = menu.findItem(R.id.drawcurve_plus);

			if (DEUTSCH) {
				drawCurveMinus.setTitle("langsamer");
				displaySpeed_pause.setTitle("Pause"); // oder "Einzelschritt"
				drawCurvePlus.setTitle("schneller");
			}
			else {
				drawCurveMinus.setTitle("slower");
				displaySpeed_pause.setTitle("pause");
				drawCurvePlus.setTitle("faster");
			}
		}

        return true;
    }

    /**
     * Maps the three menu items to 1 (faster), 2 (pause), 3 (slower); any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		
		int menue_Auswahl=0; // 1 = "+" Geschwindigkeit erhöhen
				  // 2 = "Pause", wenn erstmals angeklickt wird, nach Klick auf Pause -> Einzelschritt
		          // 3 = "-" Geschwindigkeit vermindern
		if (item.getItemId() == R.id.drawcurve_plus) menue_Auswahl = 1; 
		if (item.getItemId() == R.id.drawcurve_pause) menue_Auswahl = 2; // "Einzelschritt" oder "Pause"
		if (item.getItemId() == R.id.drawcurve_minus) menue_Auswahl = 3; 

		// Once flag_Curve_finished_Already_Sent is set, menu clicks send no broadcast and fall
		// through to the superclass.
		if (!flag_Curve_finished_Already_Sent)
		{
			if (menue_Auswahl == 1) {
				// "schneller"
				if (DEUTSCH)
					displaySpeed_pause.setTitle("Pause");
				else
					displaySpeed_pause.setTitle("pause");

				// The action "CurveSPEED_MESSAGE" and the "CurveSPEED" values are the whole
				// contract with the receiver, so changing any text here changes what is sent.
				sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED","Curve speed schneller"));

				// These buttons exist only in the Control_Display_previous_BPM_Data layout, which
				// is also the only case where the menu is inflated.
				Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
				Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
				Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
				Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
				// Returning true marks the click as handled; without it the event also reaches the
				// superclass.
				return true; // true -> wichtig
			}

			// The menu title switches to "single step" after pause, but the same "Curve speed
			// Pause" value is sent on every click of this item; only the label changes.
			if (menue_Auswahl == 2) {
				if (DEUTSCH)
					displaySpeed_pause.setTitle("Einzelschritt"); 
				else 
					displaySpeed_pause.setTitle("single step");

				sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED","Curve speed Pause"));

				Button_Leiste_SingleStep_Control_Display.setVisibility(View.VISIBLE);
				Button_Leiste_NachBegin_Control_Display.setVisibility(View.VISIBLE);
				Button_Leiste_Resume_Control_Display.setVisibility(View.VISIBLE);
				Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.GONE);
		        return true; // true -> wichtig
			}
		    
			if (menue_Auswahl == 3) {
				// "langsamer"
				if (DEUTSCH)
					displaySpeed_pause.setTitle("Pause");
				else
					displaySpeed_pause.setTitle("pause");

				sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED","Curve speed langsamer"));

				Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
				Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
				Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
				Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
				return true; // true -> wichtig
			}
		}

        return super.onOptionsItemSelected(item);
    }

   // Hauptprogramm zur Erzeugung der dynamischen Layout-Oberfläche
    protected void Create_DrawLayout_Zeichenbrett_BPM_Kurve() {
    	    
        
        // Every call builds a fresh view tree; setContentView below replaces the previous one.
        muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
        muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
        muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.TRANSPARENT);

        // Integer division gives the spacer width, e.g. 1080 / 72 = 15 px; while ScreenWidth is 0
        // every spacer has width 0.
        int lenBtn=(ScreenWidth/72);

        if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
	        /* Tabellarisches Layout für Text Positionen in Layout Root Element einbinden
	         */
	        TableRow Tabelle_Positionsleiste = new TableRow(this);
	        LinearLayout.LayoutParams tabelle_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
	    	           ViewGroup.LayoutParams.WRAP_CONTENT);
	        Tabelle_Positionsleiste.setLayoutParams(tabelle_param);

	        // The transparent fixed-width buttons only serve as gaps between the visible controls.
	        Button muc_dyn_ButtonLeiste_Anfang = new Button(this);
	        	muc_dyn_ButtonLeiste_Anfang.setWidth(lenBtn);
	        	muc_dyn_ButtonLeiste_Anfang.setBackgroundColor(Color.TRANSPARENT);
	        Button muc_dyn_ButtonLeiste_ErsterKnopf = new Button(this);
	        	muc_dyn_ButtonLeiste_ErsterKnopf.setWidth(lenBtn);
	        	muc_dyn_ButtonLeiste_ErsterKnopf.setBackgroundColor(Color.TRANSPARENT);
	        Button muc_dyn_ButtonLeiste_ZweiterKnopf = new Button(this);
	        	muc_dyn_ButtonLeiste_ZweiterKnopf.setWidth(lenBtn);
	        	muc_dyn_ButtonLeiste_ZweiterKnopf.setBackgroundColor(Color.TRANSPARENT);
	        Button muc_dyn_ButtonLeiste_DritterKnopf = new Button(this);
	        	muc_dyn_ButtonLeiste_DritterKnopf.setWidth(lenBtn);
	        	muc_dyn_ButtonLeiste_DritterKnopf.setBackgroundColor(Color.TRANSPARENT);

	    	RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this); // this = Context
	    	RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone"); 
	    	RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10); 

			if (a_MainActivity_key_activated_HeatRateTone) {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
		    	// The checked state and the public static flag are always set together, because
		    	// other classes read the flag, not the button.
		    	RadioButton_BPM_tone_ON=true;
			}
			else {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
		    	RadioButton_BPM_tone_ON=false;	
			}				


	    	RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this); // this = Context
	    	RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones"); 
	    	RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10); 

			// The alert-tone state starts from a_MainActivity.key_activated_AlertTone.
			if (a_MainActivity.key_activated_AlertTone) {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
		    	RadioButton_MinMaxBPM_tone_ON=true;
			}
			else {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
		    	RadioButton_MinMaxBPM_tone_ON=false;	
			}				

			
	    	RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this); 
	    	RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM"); 
	    	RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10); 
			// The say-BPM state starts from the sayBPM preference alone.
			if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON)
			{
		    	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);	
		    	RadioButton_SayBPM_ON=true;
			}
			else {
				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
		    	RadioButton_SayBPM_ON=false;	
			}

	    	Button_ButtonLeiste_Finish = new Button(this); // this = Context
    		Button_ButtonLeiste_Finish.setBackgroundColor(Color.TRANSPARENT);
    		Button_ButtonLeiste_Finish.setText("END");  
    		Button_ButtonLeiste_Finish.setTextSize(14);
    		Button_ButtonLeiste_Finish.setTextColor(Color.WHITE); 

	    	Button muc_dyn_ButtonLeiste_VierterKnopf = new Button(this);
	    		muc_dyn_ButtonLeiste_VierterKnopf.setWidth(lenBtn);
	    		muc_dyn_ButtonLeiste_VierterKnopf.setBackgroundColor(Color.TRANSPARENT);

			// Android's RadioButton does not uncheck itself when clicked again, so each listener
			// toggles by hand and treats the static flag, not isChecked(), as the current state.
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		if (RadioButton_BPM_tone_ON){
	        			RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
	        			RadioButton_BPM_tone_ON=false;
	        		}
	        		else{
	        			RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
	        			RadioButton_BPM_tone_ON=true;	
	        		}
	        	}
			});

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		if (RadioButton_MinMaxBPM_tone_ON) {
	        			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
	        			RadioButton_MinMaxBPM_tone_ON=false;
	        		}
	        		else {
	        			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
	        			RadioButton_MinMaxBPM_tone_ON=true;	
	        		}
	        	}
			});

			RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
				String hinweis_Text;

	        		// Turning say BPM off always works; turning it on needs sayName or sayBPM
	        		// enabled in the preferences, otherwise it stays off and a hint is shown.
	        		if (RadioButton_SayBPM_ON) {
	        			RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
	        			RadioButton_SayBPM_ON=false;
	        		}
				    else {
				    	// say BPM can only be switched on if one of the speech outputs is enabled in the preferences
				    	if (
		    		b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON ||
		    		b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON
		    		) {
				    	
				    	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
			        	RadioButton_SayBPM_ON=true;

				    }
				    else {
		    			RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
		    			RadioButton_SayBPM_ON=false;

		    			// Both "DE" and "BY" get the German hint; every other language gets the
		    			// English one.
		    			if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") || a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")) {
	    					hinweis_Text="in den Einstellungen muß mindestens "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" oder "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" aktiviert sein!";
	    				}
    					else {
	    						hinweis_Text="in preferences at least "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" or "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" must be activated!";	
	    				}

    					showMessageL(hinweis_Text);
	    			
				    }
		    	}
	        }
	    });

	/*
	 * Button_ButtonLeiste_Finish
	 */
		Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { x_button_Click_FINISH(); }
		});

	        // Insertion order is left-to-right order: gap, BPM tone, gap, alert tones, gap, say
	        // BPM, gap, END, gap.
	        Tabelle_Positionsleiste.addView(muc_dyn_ButtonLeiste_DritterKnopf);
	        Tabelle_Positionsleiste.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
	        Tabelle_Positionsleiste.addView(muc_dyn_ButtonLeiste_Anfang);
	        Tabelle_Positionsleiste.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);
	        Tabelle_Positionsleiste.addView(muc_dyn_ButtonLeiste_ErsterKnopf);
	        Tabelle_Positionsleiste.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);
			Tabelle_Positionsleiste.addView(muc_dyn_ButtonLeiste_ZweiterKnopf);
	        Tabelle_Positionsleiste.addView(Button_ButtonLeiste_Finish);
	        Tabelle_Positionsleiste.addView(muc_dyn_ButtonLeiste_VierterKnopf);

	        muc_dyn_Draw_Curve_Layout.addView(Tabelle_Positionsleiste);
		}
		
		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
		{
	        /* Tabellarisches Layout für Text Positionen in Layout Root Element einbinden
	         */
	        TableRow Tabelle_Positionsleiste = new TableRow(this);
	        LinearLayout.LayoutParams tabelle_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
	    	           ViewGroup.LayoutParams.WRAP_CONTENT);
	        Tabelle_Positionsleiste.setLayoutParams(tabelle_param);

	        Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
	        	// The leading spacer is five spacer widths, e.g. 5 * 15 = 75 px on a 1080 px
	        	// screen.
	        	Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(5 * lenBtn);
	        	Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(Color.TRANSPARENT);
	        // This button is static and shared; each call of the layout method replaces the
	        // instance the menu handler changes.
	        Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);
	        	Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(Color.TRANSPARENT);
	        	Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14);  
	        	Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);  
	        Button_Leiste_Resume_Control_Display = new Button(this);
	        	Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
	        	Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
	        Button_Leiste_NachBegin_Control_Display = new Button(this);
	        	Button_Leiste_NachBegin_Control_Display.setBackgroundColor(Color.TRANSPARENT);
	        	Button_Leiste_NachBegin_Control_Display.setTextSize(14);  
	        	Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);  
	        Button_Leiste_SingleStep_Control_Display = new Button(this);
	        	Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
	        	Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);  

	        	if (DEUTSCH) {
	        		Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21d2Menü-Taste");
	        		Button_Leiste_Resume_Control_Display.setText("weiter");
	        		Button_Leiste_NachBegin_Control_Display.setText("Tempo");
	        		Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
	        	}
	        	else {
	        		Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21d2Menue key");
	        		Button_Leiste_Resume_Control_Display.setText("resume");
	        		Button_Leiste_NachBegin_Control_Display.setText("speed");
	        		Button_Leiste_SingleStep_Control_Display.setText(" single step ");
	        	}	        
				/*
				 * Button actions
				 */
				Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
				Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
				Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
				Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
	        	
				Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openOptionsMenu();
					}  
				});
				
				// Single step sends exactly the same value as the pause menu item.
				Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
            			sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED","Curve speed Pause"));
					}  
				});
				
				Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
            			sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED","Curve speed fortsetzen"));
        				// Resume is visible only after pause was chosen from the menu, so
        				// displaySpeed_pause has been set by then.
        				if (DEUTSCH)
        					displaySpeed_pause.setTitle("Pause");
        				else    					
        					displaySpeed_pause.setTitle("pause");

        				// Resume leaves the same visibility state as faster and slower: only the
        				// menu-key button is shown.
        				Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
        				Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
        				Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
        				Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					}  
				});

	        // Order here: left gap, menu-key hint, resume, speed, single step.
	        Tabelle_Positionsleiste.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);
	        Tabelle_Positionsleiste.addView(Button_Leiste_See_to_MenueKey_Control_Display);
	        Tabelle_Positionsleiste.addView(Button_Leiste_Resume_Control_Display);
	        Tabelle_Positionsleiste.addView(Button_Leiste_NachBegin_Control_Display);
	        Tabelle_Positionsleiste.addView(Button_Leiste_SingleStep_Control_Display);
	        
	        muc_dyn_Draw_Curve_Layout.addView(Tabelle_Positionsleiste);
		}

   	    // the BPM value range depends on how many BPM values have been received so far
   	    if (x_received_BPM_Counter < 3)
   	    	XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();
   	    else
   	    	XXX_RE_adjust_BPM_values_from_30_BPM_maxLimitHR_BPM_Back_to_NORMAL();

        // Zeichenbrett_BPM_Kurve in Layout einfügen
        muc_dyn_Draw_Curve_Layout.addView(new Zeichenbrett_BPM_Kurve(mein_Context));

        // Must run after all rows and the curve view are added, since they are added to this
        // layout.
        setContentView(muc_dyn_Draw_Curve_Layout);
    }
/**
 * Builds the whole screen in code: a vertical layout with the chosen background colour, an
 * optional button bar, then the drawing board below it. Which bar is built depends on
 * CallingActivity_ClassName. If it matches neither name, only the drawing board is shown.
 * CallingActivity_ClassName, ScreenWidth, the colour fields and mein_Context must all be set
 * before this is called, or it fails.
 */
protected void Create_DrawLayout_Zeichenbrett_BPM_Zonenbalken()     {
            muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
            muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
            muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R,x_COLOR_G,x_COLOR_B));
            //--------------------------------------------------------------------------------------
            // width of the empty spacer buttons between the controls of the button bar
            int ButtonZwischenleisten_Width=ScreenWidth/72;  

        // Spacer width is a fixed share of the screen. For example, 1080 px / 72 = 15 px per
        // spacer.
        if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
            //--------------------------------------------------------------------------------------                  
        //    Zeile:  Buttons                                                      
        
             TableRow Buttonleisten_TableRow = new TableRow(this);             
             Buttonleisten_TableRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));                         
            
             Button Leiste_Button_Breit = new Button(this);
             Leiste_Button_Breit.setWidth(ButtonZwischenleisten_Width);  
             Leiste_Button_Breit.setBackgroundColor(Color.TRANSPARENT);
             Button Resume_Button_Breit = new Button(this);
             Resume_Button_Breit.setWidth(ButtonZwischenleisten_Width);  
             Resume_Button_Breit.setBackgroundColor(Color.TRANSPARENT);
             Button NachBegin_Button_Breit = new Button(this);
             NachBegin_Button_Breit.setWidth(ButtonZwischenleisten_Width);  
             NachBegin_Button_Breit.setBackgroundColor(Color.TRANSPARENT);
             Button SingleStep_Button_Breit = new Button(this);
             SingleStep_Button_Breit.setWidth(ButtonZwischenleisten_Width);  
             SingleStep_Button_Breit.setBackgroundColor(Color.TRANSPARENT);

             RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
             RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");                            
             RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10);    
             // The checked state and the static flag are always set together, so the first click
             // toggles from the value shown.
             if (a_MainActivity_key_activated_HeatRateTone) {
            	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
            	 RadioButton_BPM_tone_ON = true;
             } else {
            	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
            	 RadioButton_BPM_tone_ON = false;
             }
             
             RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
             RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");                            
             RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10);    
             if (a_MainActivity.key_activated_AlertTone) {
            	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
            	 RadioButton_MinMaxBPM_tone_ON = true;
             } else {
            	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
            	 RadioButton_MinMaxBPM_tone_ON = false;
             }
             
             RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
             RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");                            
             RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10);    
             // Only the BPM speech switch decides the initial state here. The click listener below
             // also accepts the name speech switch.
             if ( b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON ) {
            	 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
            	 RadioButton_SayBPM_ON = true;
            } else {
            	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
            	RadioButton_SayBPM_ON = false;
             }
             
             Button_ButtonLeiste_Finish = new Button(this);            
             Button_ButtonLeiste_Finish.setBackgroundColor(Color.TRANSPARENT);
             Button_ButtonLeiste_Finish.setText("END");                         
             Button_ButtonLeiste_Finish.setTextSize(14);
        	 Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);
        	 
             Button Button_Breit = new Button(this);
             Button_Breit.setWidth(ButtonZwischenleisten_Width);  
             Button_Breit.setBackgroundColor(Color.TRANSPARENT);
              
             // each radio button toggles its own state on every click
             RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() { 
                 @Override 
                 public void onClick(View v) {
                     // A click has already checked the button by the time this runs. So the flag,
                     // not isChecked(), is the reliable previous state.
                     if (RadioButton_BPM_tone_ON == true) {
                    	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
                    	 RadioButton_BPM_tone_ON = false;                    	 
                     } else { 
                    	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
                    	 RadioButton_BPM_tone_ON = true;
                      }
                 }});
             
             RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() { 
                 @Override 
                 public void onClick(View v) {
                     if (RadioButton_MinMaxBPM_tone_ON == true) {
                    	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
                    	 RadioButton_MinMaxBPM_tone_ON = false;                    	 
                     } else { 
                    	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
                    	 RadioButton_MinMaxBPM_tone_ON = true;
                      }
                 }});
             
             // speech output can only be switched on if it is enabled in the preferences
             RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() { 
                 @Override 
                 public void onClick(View v) {
                     if (RadioButton_SayBPM_ON == true) {
                     	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
                     	RadioButton_SayBPM_ON = false;                    	 
                     } else {
                    	 // Switching on needs at least one speech output enabled. Otherwise the
                    	 // button is forced back to unchecked and a hint is shown.
                    	 if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON || b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
                    		 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
                         	RadioButton_SayBPM_ON = true;                    	                     		 
                    	 }else {
                    		 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
                         	RadioButton_SayBPM_ON = false;
                         	// Languages "DE" and "BY" get the German message; every other language
                         	// gets the English one. The comparison ignores case.
                         	if( ! ( (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE")) || (a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")) ) )
          	             	    showMessageL("in preferences at least "+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + " or "+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " must be activated!");
        	                    else
        	               	    showMessageL("in den Einstellungen muß mindestens " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + " oder "+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " aktiviert sein!");
        	                   
                    	 }
                    	                     	 
                      }
                 }});
                     
          
             
             Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() { 
                 @Override 
                 public void onClick(View v) {
                     x_button_Click_FINISH();
                 }});
             
             // Spacers and controls alternate. The addView order is the left-to-right order on
             // screen.
             Buttonleisten_TableRow.addView(Leiste_Button_Breit);          
             Buttonleisten_TableRow.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
             Buttonleisten_TableRow.addView(Resume_Button_Breit);          
             Buttonleisten_TableRow.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);          
             Buttonleisten_TableRow.addView(NachBegin_Button_Breit); 
             Buttonleisten_TableRow.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);
             Buttonleisten_TableRow.addView(SingleStep_Button_Breit);
             Buttonleisten_TableRow.addView(Button_ButtonLeiste_Finish);  
             Buttonleisten_TableRow.addView(Button_Breit);  

             muc_dyn_Draw_Curve_Layout.addView(Buttonleisten_TableRow);
        }
            //--------------------------------------------------------------------------------------   
        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
              TableRow Buttonleisten_TableRow = new TableRow(this);             
              Buttonleisten_TableRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));                
              
              Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
              // The left spacer is five spacer widths, so the following buttons start further
              // right. For example, 5 * 15 = 75 px on a 1080 px screen.
              Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(5 * ButtonZwischenleisten_Width);  
              Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(Color.TRANSPARENT);
     
              Button_Leiste_See_to_MenueKey_Control_Display = new Button(this); 
              Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(Color.TRANSPARENT); 
              Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14);
              Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);
              
              Button_Leiste_Resume_Control_Display = new Button(this); 
              Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
              Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
              
              
              Button_Leiste_NachBegin_Control_Display = new Button(this); 
              Button_Leiste_NachBegin_Control_Display.setBackgroundColor(Color.TRANSPARENT); 
              Button_Leiste_NachBegin_Control_Display.setTextSize(14);
              Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);
              
              Button_Leiste_SingleStep_Control_Display = new Button(this); 
              Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
              Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
              
              
              if(DEUTSCH)  {              
            	  Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms⇒Menü-Taste");          
            	  Button_Leiste_Resume_Control_Display.setText("weiter");    	          
            	  Button_Leiste_NachBegin_Control_Display.setText("Tempo");
            	  Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
              } else {
            	  Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms ⇒Menue key");          
            	  Button_Leiste_Resume_Control_Display.setText("resume");    	          
            	  Button_Leiste_NachBegin_Control_Display.setText("speed");
            	  Button_Leiste_SingleStep_Control_Display.setText(" single step ");
              }
                            
              // Start state: only the menu hint button is visible. Resume, single step and speed
              // appear only after other code makes them visible. The resume listener below
              // restores exactly this state.
              Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
              Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);              
              Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
              Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
              
              Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() { 
                  @Override 
                  public void onClick(View v) {
                 // This button only opens the options menu; it changes no speed itself.
                 openOptionsMenu();                
                  }});  
                  
              
              Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() { 
                  @Override 
                  public void onClick(View v) {
                	  String CurveSPEED = "Curve speed Pause"; 
                      // The action "CurveSPEED_MESSAGE" and the extra key "CurveSPEED" must match
                      // what the receiving side registers for. The extra's string value is the
                      // command and is compared as it stands.
                      Intent CurveSpeedPause = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", CurveSPEED);        
                      DrawCurve.this.sendBroadcast(CurveSpeedPause);                      		
                  }});
              Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() { 
                  @Override 
                  public void onClick(View v) {
                	  String CurveSPEED = "Curve speed fortsetzen"; 
                      Intent CurveSpeedFortsetzen = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", CurveSPEED);        
                      DrawCurve.this.sendBroadcast(CurveSpeedFortsetzen);      
                      
                      // displaySpeed_pause must already hold the menu item when resume is clicked.
                      // If it is null, this click throws.
                      if(DEUTSCH)     
                    	  displaySpeed_pause.setTitle("Pause");
                      else        
                    	  displaySpeed_pause.setTitle("pause");
                      
                      // After resuming, the bar returns to the start state so that the pause
                      // controls are hidden again.
                      Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
                      Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);              
                      Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
                      Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
                  }});

              

              
              // The wide transparent button sits first, so the visible buttons are pushed to the
              // right.
              Buttonleisten_TableRow.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);          
              Buttonleisten_TableRow.addView(Button_Leiste_See_to_MenueKey_Control_Display);
              Buttonleisten_TableRow.addView(Button_Leiste_Resume_Control_Display);          
              Buttonleisten_TableRow.addView(Button_Leiste_NachBegin_Control_Display);          
              Buttonleisten_TableRow.addView(Button_Leiste_SingleStep_Control_Display);                                          
        
              muc_dyn_Draw_Curve_Layout.addView(Buttonleisten_TableRow);
        }
            //--------------------------------------------------------------------------------------
           Zeichenbrett_BPM_Zonenbalken zeichenbrett = new Zeichenbrett_BPM_Zonenbalken(mein_Context);            
           muc_dyn_Draw_Curve_Layout.addView(zeichenbrett);
           // Replaces any earlier content. Calling this method again rebuilds every view and
           // re-reads the switch states into the static flags.
           setContentView(muc_dyn_Draw_Curve_Layout); 
           
    }
	
/**
 * Builds the whole screen in code. Either button row is added only when CallingActivity_ClassName
 * names that caller, so any other caller gets just the drawing view. CallingActivity_ClassName
 * must be non-null before this runs, or the first equals call throws.
 */
protected void Create_DrawLayout_Zeichenbrett_Poincare(){   
	
	muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
	muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
	muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B)); 
	// Spacer width in pixels, from integer division: a width of 1080 gives 15, and anything under
	// 72 gives 0.
	int abstand_ButtonLeiste=ScreenWidth/72;  
	//********ButtonLeiste_OBEN ******************************************************
	if(CallingActivity_ClassName.equals("Control_BLE_Device") ){
	TableRow my_ButtonLeiste_oben= new TableRow(this);
	my_ButtonLeiste_oben.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	 final Button btnSpace_oben=new Button(this); btnSpace_oben.setWidth( abstand_ButtonLeiste );btnSpace_oben.setBackgroundColor(Color.TRANSPARENT );
	 final Button btnSpace_oben2=new Button(this);  btnSpace_oben2.setWidth( abstand_ButtonLeiste );btnSpace_oben2.setBackgroundColor(Color.TRANSPARENT  );
	 Button btnSpace_oben3=new Button(this);  btnSpace_oben3.setWidth( abstand_ButtonLeiste );btnSpace_oben3.setBackgroundColor(Color.TRANSPARENT	 );
     Button btnSpace_oben0=new Button(this); btnSpace_oben0.setWidth( abstand_ButtonLeiste );btnSpace_oben0.setBackgroundColor(Color.TRANSPARENT  );
	 
	 RadioButton_ButtonLeiste_BPM_tone_OnOff=new RadioButton(this); 
	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone" );RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10.0f);
	 // The static flag is seeded together with the checked state, so the first tap of the toggle
	 // listener sees the right value.
	 if(a_MainActivity_key_activated_HeatRateTone){ RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);RadioButton_BPM_tone_ON=true;}
	 else{RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);RadioButton_BPM_tone_ON=false;}
	 
	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff=new RadioButton(this); 
	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones" );RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10.0f);
	 if(a_MainActivity. key_activated_AlertTone){ RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);RadioButton_MinMaxBPM_tone_ON=true;}
	 else{RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false); RadioButton_MinMaxBPM_tone_ON=false;}
	 
	 RadioButton_ButtonLeiste_SayBPM_OnOff=new RadioButton(this); 
	 RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM" );RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10.0f);
	 if(b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON){ RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);RadioButton_SayBPM_ON=true;}
	 else{RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false); RadioButton_SayBPM_ON=false;}
     
	 Button_ButtonLeiste_Finish = new Button(this);Button_ButtonLeiste_Finish.setBackgroundColor(Color.TRANSPARENT ); 
	 Button_ButtonLeiste_Finish.setText("END");Button_ButtonLeiste_Finish.setTextSize(14.0f);
	 Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);
	 final Button btnSpace_oben4 = new Button(this);  btnSpace_oben4.setWidth(  abstand_ButtonLeiste  );btnSpace_oben4.setBackgroundColor(Color.TRANSPARENT );
     //************************************************************
	 
	 RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {// Click-Listener
         @Override
         public void onClick(View v)                                   {
         	// A RadioButton checks itself on every tap and cannot be unchecked by tapping, so the
         	// static flag, not the widget, holds the real on/off state, and this listener flips
         	// both to make the button act as a toggle.
         	if( RadioButton_BPM_tone_ON){ 
          		RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);   
          		RadioButton_BPM_tone_ON=false;
           	}else{
          	   RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);   
          	   RadioButton_BPM_tone_ON=true;
          	}
   	}});
	 
	 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {// Click-Listener
         @Override
         public void onClick(View v)                                   {
          	// Same toggle scheme as the BPM tone button: the flag decides, and the checked state
          	// is forced to match it.
          	if( RadioButton_MinMaxBPM_tone_ON){ 
          		RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);   
          		RadioButton_MinMaxBPM_tone_ON=false;
           	}else{
          	   RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);   
          	   RadioButton_MinMaxBPM_tone_ON=true;
          	}
   	}});
	 
	 RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {// Click-Listener
         @Override
         public void onClick(View v)                                   {
          	// Switching off always works; switching on is refused unless one of the two speech
          	// preferences is on.
          	if( RadioButton_SayBPM_ON){ 
          		RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);   
          		RadioButton_SayBPM_ON=false;
           	}
          	else{ 
          		 // speech output must be enabled in the preferences before "say BPM" can be switched on
          		 if( ! b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON && ! b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON ){  
          			RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);   
              		RadioButton_SayBPM_ON=false;
              		// Either code picks the German text; the test ignores case.
              		if( a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") || a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")  )
          			 showMessageL  ("in den Einstellungen muß mindestens "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" oder "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" aktiviert sein!");
              		else showMessageL  ("in preferences at least "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" or "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" must be activated!");
          		 }
          		 else{ RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);   
                  		                         RadioButton_SayBPM_ON=true;   
          	   } 	                 
          	      
           	}	
   	}});


	 Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {// Click-Listener
         @Override
         public void onClick(View v)                                   {
        	 
                 x_button_Click_FINISH();
         	}//onClick
   	});
	 
	 
	 
	 // The order of addView calls sets the left-to-right order. Each control is followed by a
	 // transparent spacer of equal width.
	 my_ButtonLeiste_oben.addView( btnSpace_oben0);

	 my_ButtonLeiste_oben.addView( RadioButton_ButtonLeiste_BPM_tone_OnOff);
	 my_ButtonLeiste_oben.addView( btnSpace_oben);
	 
	 my_ButtonLeiste_oben.addView( RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff); 
	 my_ButtonLeiste_oben.addView( btnSpace_oben2);
	 
	 my_ButtonLeiste_oben.addView( RadioButton_ButtonLeiste_SayBPM_OnOff); 
	 my_ButtonLeiste_oben.addView( btnSpace_oben3);

	 my_ButtonLeiste_oben.addView( Button_ButtonLeiste_Finish );
	 
	 my_ButtonLeiste_oben.addView( btnSpace_oben4);
	 
	 // Added before the drawing view, so in this vertical layout the buttons sit above the curve.
	 muc_dyn_Draw_Curve_Layout.addView(my_ButtonLeiste_oben);//*****ButtonLeiste_OBEN*****************************************************		

	}//END     if(CallingActivity_ClassName.equals("Control_BLE_Device") ){//*********ButtonLeiste_OBEN ******************************************************
				
	 // Checked separately from the first row. Both rows appear only if the caller name matched
	 // both strings, which cannot happen with these two literals.
	 if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data") ){//*********button Leiste ******************************************************
		
		 TableRow my_ButtonLeiste_KEY_Class_Display= new TableRow(this);
		 my_ButtonLeiste_KEY_Class_Display.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		 // Five times the normal spacer, so the row starts well in from the left edge.
		 Button_Leiste_LINKS_von_RESUME_Control_Display=new Button(this); Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth( abstand_ButtonLeiste*5 );Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(Color.TRANSPARENT ); 
		 Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(Color.TRANSPARENT ); 
		 Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14.0f);Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);
		 // This background replaces the default one, so the text color is set here, after it, to
		 // stay readable.
		 Button_Leiste_Resume_Control_Display= new Button(this);Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
		                                                       Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
		 Button_Leiste_NachBegin_Control_Display=  new Button(this);Button_Leiste_NachBegin_Control_Display.setBackgroundColor(Color.TRANSPARENT ); 
		                                                       Button_Leiste_NachBegin_Control_Display.setTextSize(14.0f);Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);
		 Button_Leiste_SingleStep_Control_Display= new Button(this);Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
		                                                       Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
		 
		if(DEUTSCH){
			 Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms⇒Menü-Taste");
		     Button_Leiste_Resume_Control_Display.setText("weiter");Button_Leiste_NachBegin_Control_Display.setText("Tempo");
			 Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			 
		 }else{
			 Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms ⇒Menue key");
			 Button_Leiste_Resume_Control_Display.setText("resume");Button_Leiste_NachBegin_Control_Display.setText("speed");
			 Button_Leiste_SingleStep_Control_Display.setText(" single step ");
		 }
		 // Starting state: only the menu-key hint is visible. GONE frees the space of the other
		 // three, so the row closes up around the hint.
		 Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
		 Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
		 Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener(){   //*****Button_Leiste_See_to_MenueKey_Control_Display *********** 
  	       	     @Override  	   	        public void onClick(View arg0) {    	   	    
		  	       	 openOptionsMenu();}});
		 
		 Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener(){   //*****Button_Leiste_SingleStep_Control_Display *********** 
   	     	 @Override  	   	        public void onClick(View arg0) {    	   	     
 					// The action and extra strings must match the receiver's exactly, or the
 					// broadcast is ignored.
 					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED",  "Curve speed Pause"));
					
 				}});
		 Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener(){   //*****Button_Leiste_Resume_Control_Display *********** 
		       	     @Override  	   	        public void onClick(View arg0) {    	   	    
			  	       // Same action as the single-step button; only the extra value differs, so
			  	       // the receiver tells the two apart by this text.
			  	       sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED",  "Curve speed fortsetzen"));	 
			  	    	
					 // displaySpeed_pause is dereferenced here, so it must already be assigned
					 // when this button is clicked, or this throws.
					 if(DEUTSCH)displaySpeed_pause.setTitle("Pause");else displaySpeed_pause.setTitle("pause"); 
					 // Puts the row back to its starting state, with only the menu-key hint
					 // showing.
					 Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					 Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
			  	    }});
			 
		 
		 my_ButtonLeiste_KEY_Class_Display.addView( Button_Leiste_LINKS_von_RESUME_Control_Display);
		 my_ButtonLeiste_KEY_Class_Display.addView( Button_Leiste_See_to_MenueKey_Control_Display ); 
		 my_ButtonLeiste_KEY_Class_Display.addView( Button_Leiste_Resume_Control_Display ); 
		 my_ButtonLeiste_KEY_Class_Display.addView( Button_Leiste_NachBegin_Control_Display ); 
		 my_ButtonLeiste_KEY_Class_Display.addView( Button_Leiste_SingleStep_Control_Display ); 
		 
		 muc_dyn_Draw_Curve_Layout.addView(my_ButtonLeiste_KEY_Class_Display);
	 }//*********END  ButtonLeiste_KEY_Class ******************************************************
		 
	// Runs before the drawing view is constructed below.
	XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM(); 
 
	// Added last, so it takes the space under the button rows.
	muc_dyn_Draw_Curve_Layout.addView(new Zeichenbrett_Poincare(mein_Context) );
   
	// Called only after every child is attached, so the screen shows the finished layout.
	setContentView(muc_dyn_Draw_Curve_Layout);
	}//end Create_DrawLayout_Zeichenbrett_Poincare

	 @SuppressWarnings("deprecation")
	protected void Create_DrawLayout_Zeichenbrett_Whole_Curve() {

		 muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		 muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		 // Color.rgb expects each component in 0..255.
		 muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R,x_COLOR_G,x_COLOR_B));	 
		 
		 // Integer division gives the spacer width, for example 1080 / 72 = 15 pixels. Any width
		 // below 72 gives 0, which collapses every spacer.
		 int delta_Pixel = ScreenWidth/72;
		 
		 // This uses equals on the field, so CallingActivity_ClassName must be non-null. The two
		 // branches are independent; any other name adds no button row, only the curve view.
		 if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			 TableRow bl = new TableRow(this);
			 bl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			 
			 // transparent spacers between the controls
			 Button leiste1 = new Button(this);
			 leiste1.setWidth(delta_Pixel);
			 leiste1.setBackgroundColor(0);
			 Button leiste2 = new Button(this);
			 leiste2.setWidth(delta_Pixel);
			 leiste2.setBackgroundColor(0);
			 Button leiste3 = new Button(this);
			 leiste3.setWidth(delta_Pixel);
			 leiste3.setBackgroundColor(0);
			 Button leiste4 = new Button(this);
			 leiste4.setWidth(delta_Pixel);
			 leiste4.setBackgroundColor(0);

			 RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
			 RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
			 RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10);
			 // Each radio button is set together with its static flag, so the flag starts out
			 // matching what is shown.
			 if (a_MainActivity_key_activated_HeatRateTone) {
				 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
				 RadioButton_BPM_tone_ON = true;
			 } else {
				 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
				 RadioButton_BPM_tone_ON = false;
			 }
			 				
			 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
			 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");
			 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10);
			 if (a_MainActivity.key_activated_AlertTone) {
				 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
				 RadioButton_MinMaxBPM_tone_ON = true;
			 } else {
				 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
				 RadioButton_MinMaxBPM_tone_ON = false;
			 }
			 
			 RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
			 RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");
			 RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10);
			 if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
				 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
				 RadioButton_SayBPM_ON = true;
			 } else {
				 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
				 RadioButton_SayBPM_ON = false;
			 }

			 Button_ButtonLeiste_Finish  = new Button(this);
			 // A transparent background with white text, shown on the layout's background colour.
			 Button_ButtonLeiste_Finish.setBackgroundColor(0);
			 Button_ButtonLeiste_Finish.setText("END");
			 Button_ButtonLeiste_Finish.setTextSize(14);
			 Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);

			 Button leiste6 = new Button(this);
			 leiste6.setWidth(delta_Pixel);
			 leiste6.setBackgroundColor(0);

			 //1.
			 RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 // A RadioButton outside a RadioGroup cannot be unchecked by clicking it, so
					 // the handler flips the state itself, using the static flag as the source of
					 // truth.
					 if (RadioButton_BPM_tone_ON) {
						 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
						 RadioButton_BPM_tone_ON = false;
					 } else {
						 RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
						 RadioButton_BPM_tone_ON = true;
					 }
				 }
			 });
			 //2.
			 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 if (RadioButton_MinMaxBPM_tone_ON) {
						 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
						 RadioButton_MinMaxBPM_tone_ON = false;
					 } else {
						 RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
						 RadioButton_MinMaxBPM_tone_ON = true;
					 }
				 }
			 });
			 //3.
			 RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 if (RadioButton_SayBPM_ON) {
						 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
						 RadioButton_SayBPM_ON = false;
					 } else if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON || b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON ) {
						 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
						 RadioButton_SayBPM_ON = true;
					 } else {
						 RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
						 RadioButton_SayBPM_ON = false; 
						 
						 // a speech output setting has to be activated in the preferences first

						 if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") ||
								 a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")) {
				 
							 showMessageL("in den Einstellungen muß mindestens " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") +
									 " oder " +	uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " aktiviert sein!");
						 } else {
							 showMessageL("in preferences at least " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") +
														 " or "	+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " must be activated!");
						 }
					 }
				 }
			 });

			 //4.
			 Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 x_button_Click_FINISH();
				 }
			 });

			 // Spacers alternate with the controls. leiste4 is the left margin and leiste6 the
			 // right margin.
			 bl.addView(leiste4);
			 bl.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);		// 1.	
			 bl.addView(leiste1);
			 bl.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);			// 2.
			 bl.addView(leiste2);
			 bl.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);			// 3.
			 bl.addView(leiste3);
			 bl.addView(Button_ButtonLeiste_Finish);			// 4.
			 bl.addView(leiste6);

			 muc_dyn_Draw_Curve_Layout.addView(bl);
		 }
		 
		 if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
			 TableRow bl = new TableRow(this);
			 bl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		 
			 Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
			 // This left margin is five spacer widths, for example 5 * 15 = 75 pixels at a width
			 // of 1080.
			 Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(5 * delta_Pixel);
			 Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(0);
			 
			 Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);
			 Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(0);
			 Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14);
			 Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);
			 
			 Button_Leiste_Resume_Control_Display = new Button(this);
			 Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			 Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
			 
			 Button_Leiste_NachBegin_Control_Display = new Button(this);
			 Button_Leiste_NachBegin_Control_Display.setBackgroundColor(0);
			 Button_Leiste_NachBegin_Control_Display.setTextSize(14);
			 Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);
			 
			 Button_Leiste_SingleStep_Control_Display = new Button(this);
			 Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			 Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
			 
			 if (DEUTSCH) {
				 Button_Leiste_See_to_MenueKey_Control_Display.setText("Übersicht: Gesamtmessung");
				 Button_Leiste_Resume_Control_Display.setText("weiter");
				 Button_Leiste_NachBegin_Control_Display.setText("Tempo");
				 Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			 } else {
				 Button_Leiste_See_to_MenueKey_Control_Display.setText("Overview: total measurement");
				 Button_Leiste_Resume_Control_Display.setText("resume");
				 Button_Leiste_NachBegin_Control_Display.setText("speed");
				 Button_Leiste_SingleStep_Control_Display.setText(" single step ");
			 }
			 
			 // Start state: only the overview label is shown. GONE, unlike INVISIBLE, frees the
			 // space of the hidden buttons.
			 Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
			 Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
			 Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
			 Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);

			 //1.Button_Leiste_See_to_MenueKey_Control_Display 
			 Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
				 // no action on click
				 }		    	
			 });
			 
			 //2. Button_Leiste_SingleStep_Control_Display			 
			 Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() { 
				 @Override
				 public void onClick(View arg0) {
					 // Pause einleiten
					 Intent mein_sTop_SPEED_Intent = new Intent("CurveSPEED_MESSAGE");
					 // Pause and resume go out as the same action. They differ only in the text of
					 // the CurveSPEED extra.
					 mein_sTop_SPEED_Intent.putExtra("CurveSPEED","Curve speed Pause");
					 sendBroadcast(mein_sTop_SPEED_Intent); 
				 }		    	
			 });
			 
			 //3. Button_Leiste_Resume_Control_Display		 
			 Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() { 
				 @Override
				 public void onClick(View arg0) {
					 // Resume / Weitergehen einleiten
					 Intent mein_Resume_SPEED_Intent = new Intent("CurveSPEED_MESSAGE");
					 mein_Resume_SPEED_Intent.putExtra("CurveSPEED","Curve speed fortsetzen");
					 sendBroadcast(mein_Resume_SPEED_Intent);
					  // displaySpeed_pause is not assigned in this method. It must be set before
					  // this button can be clicked.
					  if (DEUTSCH) {
						  displaySpeed_pause.setTitle("Pause");
					  } else {
						  displaySpeed_pause.setTitle("pause");
					  }

					 // Resuming restores the start state set above.
					 Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					 Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
					 Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
					 Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
				 } 		    	
			 });
			    	
			 bl.addView(Button_Leiste_LINKS_von_RESUME_Control_Display); // als Rand
			 bl.addView(Button_Leiste_See_to_MenueKey_Control_Display);
			 bl.addView(Button_Leiste_Resume_Control_Display);
			 bl.addView(Button_Leiste_NachBegin_Control_Display);
			 bl.addView(Button_Leiste_SingleStep_Control_Display);
		       
			 muc_dyn_Draw_Curve_Layout.addView(bl);
		 }
		 
		 XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM(); // zunächst Daten vorbereiten
		 
		 // The curve view is added after the button row, so it appears below it. It is built after
		 // the data adjustment above.
		 muc_dyn_Draw_Curve_Layout.addView(new Zeichenbrett_Whole_Curve(mein_Context));
		 
		 // Set the content only after all children are added, so the finished layout is shown.
		 setContentView(muc_dyn_Draw_Curve_Layout);		

	} // schluß: protected void Create_DrawLayout_Zeichenbrett_Whole_Curve() {

    /**
     * Builds the whole screen in code: a vertical layout filled with the configured background
     * colour, an optional button bar picked by the calling activity's class name, and the drawing
     * board below it. CallingActivity_ClassName must be set first, because a null value throws on
     * equals().
     */
    protected void Create_DrawLayout_Zeichenbrett_Rhythmogramm() {

    	muc_dyn_Draw_Curve_Layout = 	new LinearLayout(this);
    	muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
    	muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
    	  	
    	// width of the invisible spacer buttons in the button bar
    	int width_call_dlg_div_12 = ScreenWidth / 72;
    	// Only the callers "Control_BLE_Device" and "Control_Display_previous_BPM_Data" get a
    	// button bar. Any other name gets just the drawing board. The names differ, so at most one
    	// bar is added.
    	if (CallingActivity_ClassName.equals("Control_BLE_Device")){
    	TableRow TableRow_Button = 				new TableRow(this);
    	TableRow_Button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 	
    	
    	Button Button_Folge_links =     new Button(this);
    	// The spacer width comes from integer division, so on a 1080 px screen it is 1080 / 72 =
    	// 15 px. Any screen narrower than 72 px gives 0.
    	Button_Folge_links.setWidth(width_call_dlg_div_12);
		Button_Folge_links.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		
		Button Button_Folge_3 =         new Button(this);
		Button_Folge_3.setWidth(width_call_dlg_div_12);
		Button_Folge_3.setBackgroundColor(android.graphics.Color.TRANSPARENT);

		Button Button_Folge_2 =         new Button(this);
		Button_Folge_2.setWidth(width_call_dlg_div_12);
		Button_Folge_2.setBackgroundColor(android.graphics.Color.TRANSPARENT);

		Button Button_Folge_1 =         new Button(this);
		Button_Folge_1.setWidth(width_call_dlg_div_12);
		Button_Folge_1.setBackgroundColor(android.graphics.Color.TRANSPARENT);

    	RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
    	RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
        RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10);
        // Each radio button starts from a preference and copies it into its public static flag, so
        // the flag and the checked state begin equal.
        if (a_MainActivity_key_activated_HeatRateTone == true){
        	RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
    	    RadioButton_BPM_tone_ON = true;
        }else{
        	RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
    	    RadioButton_BPM_tone_ON = false;
        }
    	
        RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
        RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones"); 
        RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10);
        if (a_MainActivity.key_activated_AlertTone == true){
        	RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
        	RadioButton_MinMaxBPM_tone_ON = true;
        }else{
        	RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
        	RadioButton_MinMaxBPM_tone_ON = false;
        }
        
        RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
        RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM"); 
        RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10);
        if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON == true){
        	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
        	RadioButton_SayBPM_ON = true;
        }else{
        	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
        	RadioButton_SayBPM_ON = false;
        }

        Button_ButtonLeiste_Finish = 			new Button(this);
   		Button_ButtonLeiste_Finish.setBackgroundColor(android.graphics.Color.TRANSPARENT);
   		Button_ButtonLeiste_Finish.setText("END");
   		Button_ButtonLeiste_Finish.setTextSize(14);
   		Button_ButtonLeiste_Finish.setTextColor(android.graphics.Color.WHITE);
   		
   		Button BUTTON_Leiste_End_Folge2RechtsVon_Finish = 			new Button(this);
   		BUTTON_Leiste_End_Folge2RechtsVon_Finish.setWidth(width_call_dlg_div_12);
   		BUTTON_Leiste_End_Folge2RechtsVon_Finish.setBackgroundColor(android.graphics.Color.TRANSPARENT);
   	
   
   	    // The flag, not the view, decides the new state. A RadioButton click can only check it,
   	    // never uncheck it, so the handler forces the opposite of the flag onto the view to make
   	    // it act as an on/off toggle.
   	    RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new RadioButton.OnClickListener() {
   		public void onClick(View v) {
   			if (RadioButton_BPM_tone_ON == true){
   				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
   				RadioButton_BPM_tone_ON = false;
   			}else{
   			    RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);	
   			    RadioButton_BPM_tone_ON = true;    			
   			}
   		    }
   		});
   		
   	    RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new RadioButton.OnClickListener() {
   		public void onClick(View v) {
   			if (RadioButton_MinMaxBPM_tone_ON == true){
   				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
   				RadioButton_MinMaxBPM_tone_ON = false;
   			}else{
   			    RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);	
   			    RadioButton_MinMaxBPM_tone_ON = true;    			
   			}
   		    }
   		});

   	    RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new RadioButton.OnClickListener() {
   		public void onClick(View v) {
   			if (RadioButton_SayBPM_ON == true){
   				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
   				RadioButton_SayBPM_ON = false;
   			}else{
   			    // Say BPM can only switch on if sayName or sayBPM speech output is enabled in the
   			    // preferences. Otherwise it stays off and the user is told which settings to
   			    // enable, in German for "DE" or "BY" and in English for any other language.
   			    if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON == false){
	   				if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON == false){
	   					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
	   					RadioButton_SayBPM_ON = false;
	   					if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") || a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")){
	   						showMessageL("in den Einstellungen muß mindestens "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" oder "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" aktiviert sein!");
	   					}else{
	   						showMessageL("in preferences at least "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" or "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" must be activated!");	
	   					}
	   				}else{
	   					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);    			
	   					RadioButton_SayBPM_ON = true;    			
	   				}
   			    }else{
   			    	RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);    			
   			    	RadioButton_SayBPM_ON = true;    			
   			    }
   			}
   		    }
   		});

			Button_ButtonLeiste_Finish.setOnClickListener(new Button.OnClickListener() {
	   		@Override
	   		public void onClick(View v) {
	   				x_button_Click_FINISH();
	   			}
	   		});
   	
   		// Add order is the left to right order on screen, with transparent spacers between the
   		// controls.
   		TableRow_Button.addView(Button_Folge_links);
		TableRow_Button.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
		TableRow_Button.addView(Button_Folge_3);
		TableRow_Button.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);
		TableRow_Button.addView(Button_Folge_2);
		TableRow_Button.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);
		TableRow_Button.addView(Button_Folge_1);   	
		TableRow_Button.addView(Button_ButtonLeiste_Finish);    	
		TableRow_Button.addView(BUTTON_Leiste_End_Folge2RechtsVon_Finish); 
		muc_dyn_Draw_Curve_Layout.addView(TableRow_Button);    	
    	}

    	
    	if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){
			
        	TableRow TableRow_Button = 				new TableRow(this);
        	TableRow_Button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 	
        	
        	Button_Leiste_LINKS_von_RESUME_Control_Display =		new Button(this);
        	// The left spacer is five spacer widths, e.g. 15 * 5 = 75 px on a 1080 px screen.
        	Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(width_call_dlg_div_12 * 5);
        	Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        	
     		Button_Leiste_See_to_MenueKey_Control_Display = 		new Button(this);
			Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(android.graphics.Color.WHITE);
	   		
			Button_Leiste_Resume_Control_Display =  				new Button(this);
			Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_Resume_Control_Display.setTextColor(android.graphics.Color.WHITE);
	   		
			Button_Leiste_NachBegin_Control_Display = 				new Button(this);
			Button_Leiste_NachBegin_Control_Display.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			Button_Leiste_NachBegin_Control_Display.setTextSize(14);
			Button_Leiste_NachBegin_Control_Display.setTextColor(android.graphics.Color.WHITE);
	   		
			Button_Leiste_SingleStep_Control_Display = 			new Button(this);
			Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_SingleStep_Control_Display.setTextColor(android.graphics.Color.WHITE);

			if (DEUTSCH){
				Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21D2Menü-Taste");
				Button_Leiste_Resume_Control_Display.setText("weiter");
				Button_Leiste_NachBegin_Control_Display.setText("Tempo");
				Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			}else{
				Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21D2"+"Menue key");
				Button_Leiste_Resume_Control_Display.setText("resume");
				Button_Leiste_NachBegin_Control_Display.setText("speed");
				Button_Leiste_SingleStep_Control_Display.setText(" single step ");
			}
			
			// Starting state: only the menu hint shows. Resume, speed and single step stay hidden
			// until something outside this method shows them. The Resume handler restores exactly
			// this state.
			Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
			Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
			Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
			Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);

			Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					openOptionsMenu();
		    		}
		    	});
		    	
				Button_Leiste_SingleStep_Control_Display.setOnClickListener(new Button.OnClickListener() {
					@Override
					public void onClick(View v) {
			    			// Single step and Resume send the same action and differ only in the
			    			// "CurveSPEED" extra. These text values must match what the receiver
			    			// compares against.
			    			sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause"));
			    		}
			    	});
				
				Button_Leiste_Resume_Control_Display.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));
					if (DEUTSCH){
						// displaySpeed_pause must already hold the options menu item when Resume
						// is clicked, or this throws. The item is reset to its pause title because
						// the display is running again.
						displaySpeed_pause.setTitle("Pause");
			   		}else{
			   			displaySpeed_pause.setTitle("pause");
			   		}
					Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
					Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
					Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
		    		}
		    	});
								
        	TableRow_Button.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);
    		TableRow_Button.addView(Button_Leiste_See_to_MenueKey_Control_Display);
    		TableRow_Button.addView(Button_Leiste_Resume_Control_Display);
    		TableRow_Button.addView(Button_Leiste_NachBegin_Control_Display);
    		TableRow_Button.addView(Button_Leiste_SingleStep_Control_Display);
			
    		muc_dyn_Draw_Curve_Layout.addView(TableRow_Button);
    	}

		XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();
		// The drawing board is added last, so it sits below the button bar and gets the remaining
		// space.
		muc_dyn_Draw_Curve_Layout.addView(new Zeichenbrett_Rhythmogramm(mein_Context));
		// The content view is set only after the full view tree is built.
		setContentView(muc_dyn_Draw_Curve_Layout);
	}

	/*----------------------------------------------------------------------------------*/
	/* wenn Histogramm gezeichnet werden soll */
	/*----------------------------------------------------------------------------------*/
	protected void Create_DrawLayout_Zeichenbrett_Histogramm() {

		// Builds the whole screen in code. CallingActivity_ClassName must be non-null here. It
		// selects at most one button row, and any other value leaves only the drawing area.
		muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		// Color.rgb expects each of x_COLOR_R, x_COLOR_G and x_COLOR_B in 0..255.
		muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));

		int zwei_tab_breite;
		// Integer division: a 1080 px wide screen gives 15 px per spacer, and widths below 72 px
		// give 0.
		zwei_tab_breite = ScreenWidth / 72; // Breite der leeren Abstands-Buttons
		/*----------------------------------------------------------------------------------*/
		/* Button-Leiste fuer Aufruf aus Control_BLE_Device */
		/*----------------------------------------------------------------------------------*/

		if (this.CallingActivity_ClassName.equals("Control_BLE_Device")) {

			TableRow tbl_row_ButtonLeiste;

			tbl_row_ButtonLeiste = new TableRow(this);

			// The row's parent is a LinearLayout, so it takes LinearLayout params rather than
			// TableLayout ones.
			tbl_row_ButtonLeiste.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			Button tab_Button_ButtonLeiste_TAB_110ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_3000ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_2000ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_1 = new Button(this);
			tab_Button_ButtonLeiste_TAB_110ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_3000ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_2000ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_1.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_110ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_3000ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_2000ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_1.setBackgroundColor(Color.TRANSPARENT);

			RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10.0f);
			// These three blocks reset the public static flags from the current settings each time
			// the row is built, so flag and checkbox start out equal.
			if (a_MainActivity_key_activated_HeatRateTone) {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
				RadioButton_BPM_tone_ON = true;
			} else {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
				RadioButton_BPM_tone_ON = false;
			}

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10.0f);
			if (a_MainActivity.key_activated_AlertTone) {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
				RadioButton_MinMaxBPM_tone_ON = true;
			} else {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
				RadioButton_MinMaxBPM_tone_ON = false;
			}

			RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");
			RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10.0f);
			if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
				RadioButton_SayBPM_ON = true;
			} else {
				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
				RadioButton_SayBPM_ON = false;
			}

			Button_ButtonLeiste_Finish = new Button(this);
			Button_ButtonLeiste_Finish.setBackgroundColor(Color.TRANSPARENT);
			Button_ButtonLeiste_Finish.setText("END");
			Button_ButtonLeiste_Finish.setTextSize(14.0f);
			Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);
			Button tab_Button_ButtonLeiste_TAB_ENDE = new Button(this);
			tab_Button_ButtonLeiste_TAB_ENDE.setWidth(zwei_tab_breite);

			tab_Button_ButtonLeiste_TAB_ENDE.setBackgroundColor(Color.TRANSPARENT);

			/*----------------------------------------------------------------------------------*/
			/* BPM-Ton ein/aus */
			/*----------------------------------------------------------------------------------*/
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// A click on a RadioButton can check it but never uncheck it. The static flag,
					// not isChecked(), holds the real state, and this inverts it and forces the
					// checkbox to match.
					if (RadioButton_BPM_tone_ON) {
						RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
						RadioButton_BPM_tone_ON = false;
					}

					else {
						RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
						RadioButton_BPM_tone_ON = true;
					}

				}// end_onClick
			});

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					if (RadioButton_MinMaxBPM_tone_ON) {
						RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
						RadioButton_MinMaxBPM_tone_ON = false;
					}

					else {
						RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
						RadioButton_MinMaxBPM_tone_ON = true;
					}

				}// end_onClick
			});

			RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					if (RadioButton_SayBPM_ON) {
						RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
						RadioButton_SayBPM_ON = false;
					}

					else {
						// Turning say BPM on is refused unless speech output of name or BPM is
						// enabled in the settings. The click has already checked the button, so it
						// is unchecked again here.
						if (!b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON
								&& !b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
							RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
							RadioButton_SayBPM_ON = false;
							// Both "DE" and "BY" get the German text; every other language gets
							// English.
							if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE")
									|| (a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")))
								showMessageL("in den Einstellungen mu\u00df mindestens " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")
										+ " oder " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " aktiviert sein!");
							else
								showMessageL("in preferences at least " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + " or "
										+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " must be activated!");

						} else {
							RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
							RadioButton_SayBPM_ON = true;
						}
					}

				}// end_onClick
			});

			Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					x_button_Click_FINISH();

				}// end_onClick

			});
			/*----------------------------------------------------------------------------------*/
			/* Tabellenelemente laden */
			/*----------------------------------------------------------------------------------*/
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_110ms);

			// The order of addView sets the left-to-right order: spacer, BPM Tone, spacer, Alert
			// Tones, spacer, say BPM, spacer, END, spacer.
			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_3000ms);

			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_2000ms);

			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);

			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_1);

			tbl_row_ButtonLeiste.addView(Button_ButtonLeiste_Finish);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_ENDE);
			/*---------------------------------------------------------------------*/
			/* Zeile dem Layout hinzufuegen */
			/*---------------------------------------------------------------------*/
			muc_dyn_Draw_Curve_Layout.addView(tbl_row_ButtonLeiste);

		} // END "Control_BLE_Device"

		/*----------------------------------------------------------------------------------*/
		/* Button-Leiste fuer Aufruf aus Control_Display_previous_BPM_Data */
		/*----------------------------------------------------------------------------------*/

		if (this.CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {

			TableRow tbl_row_ButtonLeiste;

			tbl_row_ButtonLeiste = new TableRow(this);

			tbl_row_ButtonLeiste.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
			// Five spacer widths push the row right; for example, 15 px each gives 75 px.
			Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(zwei_tab_breite * 5);
			Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(Color.TRANSPARENT);

			// This public static field is reassigned every time this branch runs, so it always
			// points at the button of the most recently built layout.
			Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);
			Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(Color.TRANSPARENT);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14.0f);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_Resume_Control_Display = new Button(this);
			Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_NachBegin_Control_Display = new Button(this);
			Button_Leiste_NachBegin_Control_Display.setBackgroundColor(Color.TRANSPARENT);
			Button_Leiste_NachBegin_Control_Display.setTextSize(14.0f);
			Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_SingleStep_Control_Display = new Button(this);
			Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
			if (DEUTSCH) {
				Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21D2Men\u00FC-Taste");
				Button_Leiste_Resume_Control_Display.setText("weiter");
				Button_Leiste_NachBegin_Control_Display.setText("Tempo");
				Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			} else {
				Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21D2Menue key");
				Button_Leiste_Resume_Control_Display.setText("resume");
				Button_Leiste_NachBegin_Control_Display.setText("speed");
				Button_Leiste_SingleStep_Control_Display.setText(" single step ");
			}

			// Start state: only the menu hint shows. The resume handler restores exactly this set,
			// so keep both lists in sync.
			Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
			Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
			Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
			Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
			/*----------------------------------------------------------------------------------*/
			/* Menue-Hinweis-Button oeffnet das Optionsmenue */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// Lets a tap on the hint open the same options menu as the menu key.
					DrawCurve.this.openOptionsMenu();

				}// end_onClick
			});

			/*----------------------------------------------------------------------------------*/
			/* Einzelschritt-Button */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// Single step sends the same pause value as the menu. Action and extra strings
					// must match the receiver exactly.
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause"));

				}// end_onClick
			});

			/*----------------------------------------------------------------------------------*/
			/* RESUME-Button */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// displaySpeed_pause must already be assigned, or setTitle throws a
					// NullPointerException.
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));

					if (DEUTSCH)
						displaySpeed_pause.setTitle("Pause");
					else
						displaySpeed_pause.setTitle("pause");

					// Back to the start state: the hint shows again and the pause-mode buttons are
					// hidden.
					Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
					Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
					Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);

				}// end_onClick

			});

			/*----------------------------------------------------------------------------------*/
			/* Tabellenelemente laden */
			/*----------------------------------------------------------------------------------*/
			tbl_row_ButtonLeiste.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_See_to_MenueKey_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_Resume_Control_Display);
			tbl_row_ButtonLeiste.addView(Button_Leiste_NachBegin_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_SingleStep_Control_Display);

			/*---------------------------------------------------------------------*/
			/* Zeile dem Layout hinzufuegen */
			/*---------------------------------------------------------------------*/
			muc_dyn_Draw_Curve_Layout.addView(tbl_row_ButtonLeiste);

		} // END "Control_Display_previous_BPM_Data"

		// Runs after the optional button row and before the drawing view is created.
		XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();

		/*----------------------------------------------------------------------------------*/
		/* Zeichenflaeche hinzufuegen */
		/*----------------------------------------------------------------------------------*/
		Zeichenbrett_Histogramm zeichen = new Zeichenbrett_Histogramm(mein_Context);
		// Added last, so in the vertical layout the drawing area sits below any button row.
		muc_dyn_Draw_Curve_Layout.addView(zeichen);

		// Replaces any earlier content. A repeat call builds fresh buttons and overwrites the
		// fields and the static button reference.
		setContentView(muc_dyn_Draw_Curve_Layout);

	}// end Create_DrawLayout_Zeichenbrett_Histogramm

	/**
	 * Builds the screen as a vertical layout with an optional button bar on top and the drawing
	 * board below it. Which bar is built depends only on the name of the calling activity.
	 */
	protected void Create_DrawLayout_Zeichenbrett_Conconi (){


		muc_dyn_Draw_Curve_Layout = new LinearLayout (this);
		muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		muc_dyn_Draw_Curve_Layout.setBackgroundColor( Color.rgb( x_COLOR_R, x_COLOR_G, x_COLOR_B ) );
		// Integer division, so the spacer width is rounded down: a 1080 px wide screen gives 15
		// px, and any width below 72 gives 0.
		int width_btn=(ScreenWidth/72);

		// Button bar depends on which activity opened this one
		if ( CallingActivity_ClassName.equals("Control_BLE_Device") ){

			// Create a new TableRow
			TableRow leiste_Oben = new TableRow(this);

			// Set the layout parameters as WRAP_CONTENT in width and height
			leiste_Oben.setLayoutParams(
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT)
							);

			// Transparent, empty buttons of width_btn act only as spacers between the visible
			// controls.
			Button Button_Leiste_LINKS=new Button(this);
			Button_Leiste_LINKS.setWidth(width_btn);
			Button_Leiste_LINKS.setBackgroundColor( Color.TRANSPARENT );

			Button Button_Leiste_LINKS_next_Knopf=new Button(this);
			Button_Leiste_LINKS_next_Knopf.setWidth(width_btn);
			Button_Leiste_LINKS_next_Knopf.setBackgroundColor( Color.TRANSPARENT );

			Button Button_Leiste_RECHTS_next_Knopf=new Button(this);
			Button_Leiste_RECHTS_next_Knopf.setWidth(width_btn);
			Button_Leiste_RECHTS_next_Knopf.setBackgroundColor( Color.TRANSPARENT );

			Button Button_Leiste_RECHTS_next_Knopf_2=new Button(this);
			Button_Leiste_RECHTS_next_Knopf_2.setWidth(width_btn);
			Button_Leiste_RECHTS_next_Knopf_2.setBackgroundColor( Color.TRANSPARENT );

			RadioButton_ButtonLeiste_BPM_tone_OnOff=new RadioButton(this);
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10);

			// The initial check state and the static flag copy the current setting, so the first
			// click flips from the right state.
			if (a_MainActivity_key_activated_HeatRateTone) {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
				RadioButton_BPM_tone_ON = true;
			} else{
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
				RadioButton_BPM_tone_ON = false;
			}
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff=new RadioButton(this);
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10);

			if (a_MainActivity.key_activated_AlertTone) {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
				RadioButton_MinMaxBPM_tone_ON = true;
			} else{
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
				RadioButton_MinMaxBPM_tone_ON = false;
			}
			RadioButton_ButtonLeiste_SayBPM_OnOff=new RadioButton(this);
			RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");
			RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10);
			if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) 
					{
					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
					RadioButton_SayBPM_ON = true;
					}
					else {
						RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
						RadioButton_SayBPM_ON = false;
					}
			
			Button_ButtonLeiste_Finish=new Button(this);
			Button_ButtonLeiste_Finish.setBackgroundColor( Color.TRANSPARENT );
			Button_ButtonLeiste_Finish.setText("END");
			Button_ButtonLeiste_Finish.setTextSize(14);
			Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);


			Button Button_Leiste_RECHTS_Knopf_ausBahn=new Button(this);
			Button_Leiste_RECHTS_Knopf_ausBahn.setWidth(width_btn);
			Button_Leiste_RECHTS_Knopf_ausBahn.setBackgroundColor( Color.TRANSPARENT );
		
			// A plain RadioButton does not uncheck itself when clicked again, so each listener
			// toggles the box through its static flag. The flag and the checked state must be
			// changed together or they drift apart.
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
    				if (RadioButton_BPM_tone_ON)
    				{
    					RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
    					RadioButton_BPM_tone_ON=false;
    				}
    				else
    				{
    					RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
    					RadioButton_BPM_tone_ON=true;
    				}
				}
			});

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
    				if (RadioButton_MinMaxBPM_tone_ON)
    				{
    					RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
    					RadioButton_MinMaxBPM_tone_ON=false;
    				}
    				else
    				{
    					RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
    					RadioButton_MinMaxBPM_tone_ON=true;
    				}
				}
			});
	
	
	
			RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
    				if (RadioButton_SayBPM_ON) {
    					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
    					RadioButton_SayBPM_ON=false;
    					}
    				else{
	    				// speech output must be enabled in the preferences first
	    				if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON || 
	    					b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
	    					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
	    					RadioButton_SayBPM_ON=true;
	    				}
	    				else {
	    					RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
	    					RadioButton_SayBPM_ON=false;
		    				// Both DE and BY get the German text; every other language code gets
		    				// the English one.
		    				if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") || a_MainActivity.str_actual_Language.equalsIgnoreCase("BY"))
		    					showMessageL(
		    							"in den Einstellungen muß mindestens "
		    							+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") 
		    							+ " oder " 
		    							+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")
		    							+" aktiviert sein!"
		    							);
		    				else
		    					showMessageL(
		    							"in preferences at least "
		    							+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") 
		    							+ " or " 
		    							+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")
		    							+" must be activated!"
		    							);
		    				}
    					}
				}
			});
	
			Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					x_button_Click_FINISH ();
				}
			});

			// The order of addView sets the left-to-right order in the bar. Spacers alternate with
			// the controls.
			leiste_Oben.addView(Button_Leiste_LINKS);
			leiste_Oben.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);

			leiste_Oben.addView(Button_Leiste_LINKS_next_Knopf);
			leiste_Oben.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);

			leiste_Oben.addView(Button_Leiste_RECHTS_next_Knopf);
			leiste_Oben.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);

			leiste_Oben.addView(Button_Leiste_RECHTS_next_Knopf_2);
			leiste_Oben.addView(Button_ButtonLeiste_Finish);

			leiste_Oben.addView(Button_Leiste_RECHTS_Knopf_ausBahn);

			// muss vor dem Zeichenbrett hinzugefuegt werden ...
			muc_dyn_Draw_Curve_Layout.addView(leiste_Oben);

		}


		// This is a separate if, not an else-if, but the two names cannot both match. Any other
		// caller gets no bar at all.
		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){

			// Create a new TableRow
			TableRow leiste_Oben = new TableRow(this);

			// Set the layout parameters as WRAP_CONTENT in width and height
			leiste_Oben.setLayoutParams(
						new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT)
									);

			
			Button_Leiste_LINKS_von_RESUME_Control_Display=new Button(this);
			// The wider leading spacer is five spacer widths, e.g. 75 px on a 1080 px screen.
			Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(width_btn*5);
			Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor( Color.TRANSPARENT );
			
			Button_Leiste_See_to_MenueKey_Control_Display=new Button(this);
			Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor( Color.TRANSPARENT );
			Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_Resume_Control_Display=new Button(this);
			Button_Leiste_Resume_Control_Display.setBackgroundResource( R.drawable.leer_quadrat_feld );
			Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
			
			Button_Leiste_NachBegin_Control_Display=new Button(this);
			Button_Leiste_NachBegin_Control_Display.setBackgroundColor( Color.TRANSPARENT );
			Button_Leiste_NachBegin_Control_Display.setTextSize(14);
			Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);
			
			Button_Leiste_SingleStep_Control_Display=new Button(this);
			Button_Leiste_SingleStep_Control_Display.setBackgroundResource( R.drawable.leer_quadrat_feld );
			Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
			
			if (DEUTSCH) {
				Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21D2Menü-Taste");
				Button_Leiste_Resume_Control_Display.setText("weiter");
				Button_Leiste_NachBegin_Control_Display.setText("Tempo");
				Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			}
			else{
				Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21D2Menue key");
				Button_Leiste_Resume_Control_Display.setText("resume");
				Button_Leiste_NachBegin_Control_Display.setText("speed");
				Button_Leiste_SingleStep_Control_Display.setText(" single step ");
			}
			// zunächst einmal nichts zeigen, was NICHT direkt in Benutzung
			Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
			// At first only the menu hint is shown. GONE rather than INVISIBLE lets the hidden
			// buttons take no room in the bar.
			Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
			Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
			Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
			
				Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The speed itself is chosen in the options menu, so this button only opens it.
				openOptionsMenu();
				}
			});
			
				Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action name and the extra's text must match what the receiver compares
				// against, or the click has no effect.
				sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause"));
				}
			});
			
				Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() {
				@Override
					public void onClick(View v) {
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));
					 
					// displaySpeed_pause must already refer to the menu item when Resume is
					// clicked, or this throws.
					if (DEUTSCH) displaySpeed_pause.setTitle("Pause");
					else 		displaySpeed_pause.setTitle("pause");
				
					// Resuming restores the same button visibility the bar starts with.
					Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
					Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
					Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
					}
				});
		
			leiste_Oben.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);
			leiste_Oben.addView(Button_Leiste_See_to_MenueKey_Control_Display);
			leiste_Oben.addView(Button_Leiste_Resume_Control_Display);
			leiste_Oben.addView(Button_Leiste_NachBegin_Control_Display);
			leiste_Oben.addView(Button_Leiste_SingleStep_Control_Display);
		
			// muss vor dem Zeichenbrett hinzugefuegt werden ...
			muc_dyn_Draw_Curve_Layout.addView(leiste_Oben);

		}

		// Runs before the drawing board is constructed.
		XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();
		// Added after the bar, so the curve is drawn below it.
		muc_dyn_Draw_Curve_Layout.addView( new Zeichenbrett_Conconi(mein_Context) );
		// einpacken
		DrawCurve.this.setContentView(muc_dyn_Draw_Curve_Layout);
		
	}
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	protected void Create_DrawLayout_Zeichenbrett_Cooper() {		
		muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));

		// The spacer width scales with the screen; for example, 1080 px wide gives 1080 / 72 = 15
		// px.
		int breite_Life_Button = ScreenWidth / 72;

		// The button row is chosen by an exact, case-sensitive match on the caller's class name.
		// Any other name gets no button row, only the drawing.
		if (CallingActivity_ClassName.equals("Control_BLE_Device")){
			TableRow Neue_TableRow_1 = new TableRow(this);
			Neue_TableRow_1.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			Button ButtonLeiste_Blank_1 = new Button(this);
			ButtonLeiste_Blank_1.setWidth(breite_Life_Button);
			ButtonLeiste_Blank_1.setBackgroundColor(0);
			
			Button ButtonLeiste_Blank_2 = new Button(this);
			ButtonLeiste_Blank_2.setWidth(breite_Life_Button);
			ButtonLeiste_Blank_2.setBackgroundColor(0);

			Button ButtonLeiste_Blank_3 = new Button(this);
			ButtonLeiste_Blank_3.setWidth(breite_Life_Button);
			ButtonLeiste_Blank_3.setBackgroundColor(0);
			
			Button ButtonLeiste_Blank_4 = new Button(this);
			ButtonLeiste_Blank_4.setWidth(breite_Life_Button);
			ButtonLeiste_Blank_4.setBackgroundColor(0);
			
			RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10f);
			// The checkbox and the public static flag start from the activity's stored preference,
			// so both agree before the first click.
			if (a_MainActivity_key_activated_HeatRateTone) {RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);RadioButton_BPM_tone_ON=true;} else{RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);RadioButton_BPM_tone_ON=false;}
			
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10f);
			if (a_MainActivity.key_activated_AlertTone) {RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);RadioButton_MinMaxBPM_tone_ON=true;} 
			else {RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false); RadioButton_MinMaxBPM_tone_ON=false;}
			
			RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");
			RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10f);
			if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);RadioButton_SayBPM_ON=true;} else{RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);RadioButton_SayBPM_ON=false;}
			
			Button_ButtonLeiste_Finish = new Button(this);
			Button_ButtonLeiste_Finish.setBackgroundColor(0);//transparent			
			Button_ButtonLeiste_Finish.setText("END");
			Button_ButtonLeiste_Finish.setTextSize(14f);
			Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);

			Button ButtonLeiste_Blank_5 = new Button(this);
			ButtonLeiste_Blank_5.setWidth(breite_Life_Button);
			ButtonLeiste_Blank_5.setBackgroundColor(0);
		
			// A RadioButton checks itself on every click and cannot be unchecked by the user. The
			// static flag therefore decides the new state, turning the button into an on/off
			// toggle.
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
	        	public void onClick(View v) {       		
	            	if (RadioButton_BPM_tone_ON) {RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);RadioButton_BPM_tone_ON=false;} else {RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);RadioButton_BPM_tone_ON=true;}
	        	}
	        });
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
	        	public void onClick(View v) {       		
	            	if (RadioButton_MinMaxBPM_tone_ON) {RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);RadioButton_MinMaxBPM_tone_ON=false;} else {RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);RadioButton_MinMaxBPM_tone_ON=true;}
	        	}
	        });
			RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {
				@Override
	        	public void onClick(View v) {       		
	            	if (RadioButton_SayBPM_ON) {RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);RadioButton_SayBPM_ON=false;} 
	            	else {
	            		// Turning say BPM on requires one of the two speech preferences to be on.
	            		// Otherwise the button is forced back to unchecked and a hint is shown, in
	            		// German for "DE" or "BY" and in English for any other language.
	            		if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON || b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON){
	            			RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);RadioButton_SayBPM_ON=true;
	            		}
	            		else {
	            			RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);RadioButton_SayBPM_ON=false;
							if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE")||a_MainActivity.str_actual_Language.equalsIgnoreCase("BY"))
								showMessageL("in den Einstellungen mu\u00df mindestens " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + " oder " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " aktiviert sein!");
				    		else
				    			showMessageL("in preferences at least "+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") +" or "+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " must be activated!");
	            		}
	            	}
	        	}
	        });
			
			// onClickFINISH click FINISH
			Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	        		x_button_Click_FINISH();
	        	}
			});
			
			Neue_TableRow_1.addView(ButtonLeiste_Blank_4);
			Neue_TableRow_1.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
			Neue_TableRow_1.addView(ButtonLeiste_Blank_1);
			Neue_TableRow_1.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);			
			Neue_TableRow_1.addView(ButtonLeiste_Blank_2);
			Neue_TableRow_1.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);
			Neue_TableRow_1.addView(ButtonLeiste_Blank_3);
			Neue_TableRow_1.addView(Button_ButtonLeiste_Finish);			
			Neue_TableRow_1.addView(ButtonLeiste_Blank_5);

			muc_dyn_Draw_Curve_Layout.addView(Neue_TableRow_1);
		}
		
		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
			TableRow Neue_TableRow_2 = new TableRow(this);
			Neue_TableRow_2.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
            
			Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
			// The left spacer is five spacer widths wide, which pushes the replay controls to the
			// right.
			Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(breite_Life_Button * 5);
			Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(0);//transparent

			Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);
			Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(0);//transparent			
			if (DEUTSCH) Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21d2Men\u00fc-Taste"); else Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21d2Menue key");
			Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14f);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_Resume_Control_Display = new Button(this);
			Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);
			if (DEUTSCH) Button_Leiste_Resume_Control_Display.setText("weiter"); else Button_Leiste_Resume_Control_Display.setText("resume");
			
			Button_Leiste_NachBegin_Control_Display = new Button(this);
			Button_Leiste_NachBegin_Control_Display.setBackgroundColor(0);//transparent			
			if (DEUTSCH) Button_Leiste_NachBegin_Control_Display.setText("Tempo"); else Button_Leiste_NachBegin_Control_Display.setText("speed");
			Button_Leiste_NachBegin_Control_Display.setTextSize(14f);
			Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);
			
			Button_Leiste_SingleStep_Control_Display = new Button(this);
			Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
			if (DEUTSCH) Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt "); else Button_Leiste_SingleStep_Control_Display.setText(" single step ");

			// Initially only the menu hint is visible. Resume restores exactly this state, hiding
			// single step, speed and resume again.
			Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(LinearLayout.VISIBLE);
			Button_Leiste_SingleStep_Control_Display.setVisibility(LinearLayout.GONE);
			Button_Leiste_NachBegin_Control_Display.setVisibility(LinearLayout.GONE);
			Button_Leiste_Resume_Control_Display.setVisibility(LinearLayout.GONE);
			
			//onClick See to MenueKey
			Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {
	        		openOptionsMenu();
	            }
	        });

			//onClick Single Step
			Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {        		
	          		// Single step and resume send the same action with different CurveSPEED text.
	          		// The receiver tells them apart only by that exact string.
	          		sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause"));
	        	}
			});
			
			//onClick Resume
			Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View v) {        		
	          		sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));
	          		// displaySpeed_pause must already be assigned when Resume is clicked, or this
	          		// line throws a NullPointerException.
	          		if (DEUTSCH) displaySpeed_pause.setTitle("Pause"); else displaySpeed_pause.setTitle("pause");
	        		
	        		Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(LinearLayout.VISIBLE);
	        		Button_Leiste_SingleStep_Control_Display.setVisibility(LinearLayout.GONE);
	        		Button_Leiste_NachBegin_Control_Display.setVisibility(LinearLayout.GONE);
	        		Button_Leiste_Resume_Control_Display.setVisibility(LinearLayout.GONE);
	           }
	        });

			Neue_TableRow_2.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);
			Neue_TableRow_2.addView(Button_Leiste_See_to_MenueKey_Control_Display);
			Neue_TableRow_2.addView(Button_Leiste_Resume_Control_Display);
			Neue_TableRow_2.addView(Button_Leiste_NachBegin_Control_Display);				
			Neue_TableRow_2.addView(Button_Leiste_SingleStep_Control_Display);	
			
			muc_dyn_Draw_Curve_Layout.addView(Neue_TableRow_2);
		}
		
		XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();
		
		// The drawing view is added after the button row, so it appears below it in the vertical
		// layout.
		muc_dyn_Draw_Curve_Layout.addView(new Zeichenbrett_Cooper(mein_Context));

		setContentView(muc_dyn_Draw_Curve_Layout);
	}// Create_DrawLayout_Zeichenbrett_Cooper

	private void write_BPM_to_ArrayList_and_Draw_it(int Last_BPM_to_ArrayList_and_Draw_it) {
		// In whole-curve mode no live points are appended; only the other modes grow or scroll the
		// list.
		if (!(FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Whole-Curve"))) {

			// first run: assume the previous time stamp one second earlier
			if (lng_received_TimeStamp_PREVIOUS_ms == 0) lng_received_TimeStamp_PREVIOUS_ms = lng_received_TimeStamp_ms - 1000;
			// 1. DIFFERENCE of TimeStamps	
			x_float_DIFFERENCE_received_TimeStamp_sec = (lng_received_TimeStamp_ms - lng_received_TimeStamp_PREVIOUS_ms + 500) /1000; 
			// The difference is computed in long arithmetic, so adding 500 before dividing by 1000
			// rounds to the nearest whole second before the float is assigned. For example, 2600
			// ms gives (2600 + 500) / 1000 = 3, and 1400 ms gives 1.
			x_int_DIFFERENCE_received_TimeStamp_sec = (int) x_float_DIFFERENCE_received_TimeStamp_sec; 
			lng_received_TimeStamp_PREVIOUS_ms = lng_received_TimeStamp_ms;
			// Below the axis limit the curve grows to the right. Otherwise the else branch keeps x
			// fixed and shifts the existing points left.
			if (x_Achse_Koordinate_Zeit < x_Achsen_MAX_Laenge) {
				// Sekundengap einfügen, wenn Differenz > 2Sec.
				if (x_int_DIFFERENCE_received_TimeStamp_sec > 2) {
					// Looping while the difference is above 1 adds one gap point less than the
					// difference. A 4-second gap adds 3 gap points plus the regular point, so x
					// advances 4 × 2 = 8 px. A 2-second difference adds no gap points at all,
					// because only values above 2 enter this block.
					while (x_int_DIFFERENCE_received_TimeStamp_sec > 1) {
						x_Achse_Koordinate_Zeit = x_Achse_Koordinate_Zeit + STEPS_X_ACHSE;//2
						// y = 0 is the top, so higher BPM gives a smaller y. For example, with
						// Nullpunkt 600, min 30, factor 2 and 90 BPM, y = 600 - 60 × 2 = 480.
						y_Achse_Koordinate_BPM = (int) (Nullpunkt_unten_y_Achse - (Last_BPM_to_ArrayList_and_Draw_it - min_BPM_display) * MultiFaktor);
						POINT_actual_Malpunkt = new Point();
						POINT_actual_Malpunkt.set(x_Achse_Koordinate_Zeit, y_Achse_Koordinate_BPM);
						ArrayList_of_all_Points.add(POINT_actual_Malpunkt);
						m_ArrayList_of_all_Points_ADDED_GAP_Values++;
						x_int_DIFFERENCE_received_TimeStamp_sec = x_int_DIFFERENCE_received_TimeStamp_sec - 1;
						// Gap filling stops at the right edge even if seconds remain. The regular
						// point below is still added, so x can end up one step past
						// x_Achsen_MAX_Laenge.
						if ((x_Achse_Koordinate_Zeit >= x_Achsen_MAX_Laenge - 1)) {
							break;
						}							
					}// while
				}// if x_int_DIFFERENCE_received_TimeStamp_sec > 2sec
				
				x_Achse_Koordinate_Zeit = x_Achse_Koordinate_Zeit + STEPS_X_ACHSE;//2
				y_Achse_Koordinate_BPM = (int) (Nullpunkt_unten_y_Achse - (Last_BPM_to_ArrayList_and_Draw_it - min_BPM_display)* MultiFaktor);
				POINT_actual_Malpunkt = new Point();
				POINT_actual_Malpunkt.set(x_Achse_Koordinate_Zeit, y_Achse_Koordinate_BPM);
				ArrayList_of_all_Points.add(POINT_actual_Malpunkt);
			}
			else {// ============= ab hier Zeit >= x_Achsen_MAX_Laenge	=============================
				if (x_int_DIFFERENCE_received_TimeStamp_sec > 2) {
					while (x_int_DIFFERENCE_received_TimeStamp_sec > 1) {
						// Once the axis is full, x no longer advances. Gap points are all stored
						// at the same right-edge x before the scroll below, and only one point is
						// removed per call, so the list grows by the number of gap points.
						m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm++;
						y_Achse_Koordinate_BPM = (int) (Nullpunkt_unten_y_Achse - (Last_BPM_to_ArrayList_and_Draw_it - min_BPM_display)* MultiFaktor);
						POINT_actual_Malpunkt = new Point();
						POINT_actual_Malpunkt.set(x_Achse_Koordinate_Zeit, y_Achse_Koordinate_BPM);
						ArrayList_of_all_Points.add(POINT_actual_Malpunkt);
						m_ArrayList_of_all_Points_ADDED_GAP_Values++;
						x_int_DIFFERENCE_received_TimeStamp_sec = x_int_DIFFERENCE_received_TimeStamp_sec - 1;
					}// while
				}// if x_int_DIFFERENCE_received_TimeStamp_sec > 2sec
				m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm++;
				y_Achse_Koordinate_BPM = (int) (Nullpunkt_unten_y_Achse - (Last_BPM_to_ArrayList_and_Draw_it - min_BPM_display)* MultiFaktor);
				POINT_actual_Malpunkt = new Point();
				POINT_actual_Malpunkt.set(x_Achse_Koordinate_Zeit, y_Achse_Koordinate_BPM);
				ArrayList_of_all_Points.add(POINT_actual_Malpunkt);
				tmp_ArrayList_of_all_Points = new ArrayList<Point>();
				// This starts at index 1 and stops before the last index. It drops the oldest
				// point and the point just appended, and shifts every remaining point 2 px to the
				// left. The newest point is then re-added at the unshifted x, so the curve scrolls
				// while the right edge stays fixed.
				for (int q = 1; q < ArrayList_of_all_Points.size() - 1; q++) {
					Point vorhanden = new Point();
					vorhanden = ArrayList_of_all_Points.get(q);
					Point neuer_EL_tmp_ArrayList = new Point();
					// one step to the left
					neuer_EL_tmp_ArrayList.set(vorhanden.x - STEPS_X_ACHSE,	vorhanden.y);
					tmp_ArrayList_of_all_Points.add(neuer_EL_tmp_ArrayList);
				}// for
				// tmp_ArrayList_of_all_Points wurden nach links verschoben
				tmp_ArrayList_of_all_Points.add(POINT_actual_Malpunkt);
				ArrayList_of_all_Points = new ArrayList<Point>();
				for (int k = 0; k < tmp_ArrayList_of_all_Points.size(); k++) {
					ArrayList_of_all_Points.add(tmp_ArrayList_of_all_Points.get(k));
				}
			}// else >= x_Achsen_MAX_Laenge
		}
	}

	// ------------------------------------------------------------------------------------------------------------

	@Override
	protected void onStart() {
		super.onStart();
	}// onStart()

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {	
		// Leaving the replay of previous data always saves and finishes. In a live session, Back
		// is ignored unless the preference allows it and the screen is not locked.
		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){
			x_button_Click_FINISH();
			super.onBackPressed();
		}
		else{
			if (a_MainActivity.key_activated_SystemBackButton_to_exit_the_session)
				if (!m_FLAG_screen_Locked){
	        		x_button_Click_FINISH();
	        		super.onBackPressed();      		
	        	}
		}
    }

	@Override
	protected void onStop() {
		super.onStop();
	} // onStop()
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			// unregisterReceiver throws if the receiver was never registered or was already
			// removed; the empty catch lets onDestroy complete in that case.
			mein_Context.unregisterReceiver(BroadcastReceiverListenToBPM);
		} catch (Exception e){}	
		// the GPS receiver of a Cooper or Conconi board still open when the activity ends (END, Back, "999")
		try{ mein_Context.unregisterReceiver(m_GPS_Receiver_des_Zeichenbretts); } catch (Exception e){}
	} // onDestroy()
	// ------------------------------------------------------------------------------------------------------------
	protected void now_display_Drawed_Result() {
		setContentView(muc_dyn_Draw_Curve_Layout);
	}
	
	private void x_button_Click_FINISH() {
		boolean firstZoneData = true;
		// firstZoneData stays true when the database already exists. It only becomes false when
		// creating a missing database fails.
		if (!z_com_ZONES_Functions.ZONES_DB_vorhanden_Check(profile_ID)) firstZoneData = z_com_ZONES_Functions.ZONES_DB_CreateAndInit(profile_ID);	
		if (!firstZoneData) showMessageS(profile_ID + ": zones database created = NO");
		String [] Curve_BPM_actual_time_datetime = z_com_ZONES_Functions.get_actual_Raw_Date_Clock(); 
		// Only elements 0, 2, 4 and 5 of the date/clock array are joined, without separators.
		String str_Datum_Uhrzeit = Curve_BPM_actual_time_datetime[0] + Curve_BPM_actual_time_datetime[2] + Curve_BPM_actual_time_datetime[4] + Curve_BPM_actual_time_datetime[5];
		// Seven zone counters are folded into five percentages: 5 and 6 are summed, 0 and 1 are
		// summed. For example, with a total of 200 and zone 4 at 50, the value passed is 25.0.
		// This is float division, so a total of 0 yields NaN or Infinity rather than an exception.
		String resultzones_details = z_com_ZONES_Functions.Write_SQL_ZONES_DB(profile_ID, 
				(x_HeartRate_ZonesArray_Treffer[6] + x_HeartRate_ZonesArray_Treffer[5]) * 100/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[4] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[3] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[2] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				(x_HeartRate_ZonesArray_Treffer[0] + x_HeartRate_ZonesArray_Treffer[1]) * 100/ xHeartRate_ZonesArrayGesamtTreffer, 
				str_Datum_Uhrzeit +" " + (int) xHeartRate_ZonesArrayGesamtTreffer);
		resultzones_details.equalsIgnoreCase("GOOD");
		// The caller always receives RESULT_CANCELED with an empty Intent, whatever the database
		// write returned.
		setResult(RESULT_CANCELED, new Intent());
		// The flag is set before finish() so it already holds while the activity is being torn
		// down.
		flag_Curve_finished_Already_Sent=true;
		finish();		
	}// x_button_Click_FINISH

    // Returns whole calories, never negative. Reads weight, age and sex fresh from the profile on
    // every call, overwriting the fields. VO2_max and GU_Mifflin_St_Jeor_Formel_per_Minute must
    // already be set.
    private int ACB_Accurate_Calorie_Burned_Calc_VO2max(int MINUTES, int Average_Heart_Rate) {

        int Total_Calorie_burned = 0;

        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number,
        // e.g. "70.5". Missing keys fall back to weight 1 and age 0.
        this.Weight_in_kg = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
        this.Age_in_year = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID],"0"));
        this.Sex = m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?");

        // Any unit other than "lb", including the default "1", keeps the stored weight as
        // kilograms.
        String m_string_unit_imperial = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "1");
        if ("lb".equalsIgnoreCase(m_string_unit_imperial)) {
            this.Weight_in_pound = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
            this.Weight_in_kg = (Weight_in_pound * UR_FAKTOR_POUND_KG);
        }

        double VO2max_male_constant1 = 0.0, VO2max_male_constant_Average_Heart_Rate = 0.0, VO2max_male_constant3 = 0.0, VO2max_male_constant4 = 0.0, VO2max_male_constant5 = 0.0;
        double VO2max_female_constant1 = 0.0, VO2max_female_constant_Average_Heart_Rate = 0.0, VO2max_female_constant3 = 0.0, VO2max_female_constant4 = 0.0, VO2max_female_constant5 = 0.0;
        if (this.Sex.equalsIgnoreCase("male")) {
            VO2max_male_constant1 = 95.7735;
            VO2max_male_constant_Average_Heart_Rate = 0.634;
            VO2max_male_constant3 = 0.404;
            VO2max_male_constant4 = 0.394;
            VO2max_male_constant5 = 0.271;
        }
        if (this.Sex.equalsIgnoreCase("female")) {
            VO2max_female_constant1 = 59.3954;
            VO2max_female_constant_Average_Heart_Rate = 0.45;
            VO2max_female_constant3 = 0.380;
            VO2max_female_constant4 = 0.103;
            VO2max_female_constant5 = 0.274;
        }
        double Minute_of_Exercise = (double)MINUTES;

        // For any Sex other than "male" or "female", all constants stay 0, so both working parts
        // are 0 and the result is clamped to 0 below.
        double v_working_Part_of_Calories_m = (-VO2max_male_constant1 + VO2max_male_constant_Average_Heart_Rate * (double) Average_Heart_Rate + VO2max_male_constant3 * VO2_max + VO2max_male_constant4 * Weight_in_kg + VO2max_male_constant5 * Age_in_year);
        double v_working_Part_of_Calories_w = (-VO2max_female_constant1 + VO2max_female_constant_Average_Heart_Rate * (double) Average_Heart_Rate + VO2max_female_constant3 * VO2_max + VO2max_female_constant4 * Weight_in_kg + VO2max_female_constant5 * Age_in_year);

        // MINUTES * GU_Mifflin_St_Jeor_Formel_per_Minute is int arithmetic and is evaluated before
        // the double subtraction.
        double v_ACBminusGUM_male = (Minute_of_Exercise * v_working_Part_of_Calories_m / 4.184 - MINUTES * GU_Mifflin_St_Jeor_Formel_per_Minute);
        double v_ACBminusGUM_female = (Minute_of_Exercise * v_working_Part_of_Calories_w / 4.184 - MINUTES * GU_Mifflin_St_Jeor_Formel_per_Minute);

        //add 0.5 to round the number or 1.1 to 1 and 1.9 to 2//
        //male constants stay 0 for any other Sex, so this is also the default//
        Total_Calorie_burned = (int)(v_ACBminusGUM_male + 0.5);
        if (Sex.equalsIgnoreCase("female")) {
            Total_Calorie_burned = (int)(v_ACBminusGUM_female + 0.5);
        }
        //check for minus//
        if (Total_Calorie_burned < 0) Total_Calorie_burned = 0;

        return Total_Calorie_burned;
    }

    // The result is truncated, not rounded: 70 kg at 175 cm gives 22.86, which becomes 22. A
    // height of 0 divides by zero in double and yields Infinity or NaN before the cast.
    private int BMI_Calculator() {
        this.Weight_in_pound = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
        this.Height_in_inch = this.Height_in_cm;

        double BMI = 0.0;

        String m_string_unit_metric = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "1");
        if ("kg".equalsIgnoreCase(m_string_unit_metric)){
            String m_string_unit_metric_cm = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "1");
            if ("cm".equalsIgnoreCase(m_string_unit_metric_cm)) {
                BMI = (this.Weight_in_kg / ((this.Height_in_cm / 100) * (this.Height_in_cm / 100)));

            } else {
                BMI = (this.Weight_in_kg * 1550 / (this.Height_in_inch * this.Height_in_inch));
            }
        }else {
            String m_string_unit_imperial = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "1");
            if ("cm".equalsIgnoreCase(m_string_unit_imperial)){
                BMI = (this.Weight_in_pound * 0.453597 / ((this.Height_in_cm / 100) * (this.Height_in_cm / 100)));
            }else {
                // 703 converts lb/in² to kg/m²: 150 lb at 65 in gives 150 * 703 / 4225 = 24.96,
                // returned as 24.
                BMI = (this.Weight_in_pound * 703 / (this.Height_in_inch * this.Height_in_inch));
            }
        }

        return (int) BMI;
    }

    // Returns 0 when weight and height units are mixed (kg with non-cm, or non-kg with cm), or
    // when Sex is neither "male" nor "female".
    private int GU_Mifflin_St_Jeor_Formel_LT_BMI_30() {
        double v_male = 0;
        double v_female = 0;

        //Mifflin_St_Jeor_Formel//
        this.Weight_in_pound = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
        this.Height_in_inch = this.Height_in_cm;
        String m_string_unit_metric = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg");
        if ("kg".equalsIgnoreCase(m_string_unit_metric)) {
            String m_string_unit_metric_cm = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if ("cm".equalsIgnoreCase(m_string_unit_metric_cm)) {
                if (Sex.equalsIgnoreCase("male")) {
                    // 70 kg, 175 cm, age 30, male: 700 + 1093.75 - 150 + 5 = 1648.75, truncated to
                    // 1648.
                    v_male = ((this.Weight_in_kg * 10.00) + (this.Height_in_cm * 6.25) - (this.Age_in_year * 5.00) + 5.00);

                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_kg * 10.00) + (this.Height_in_cm * 6.25) - (this.Age_in_year * 5.00) - 161.00;
                }
            }else {
                v_male = 0;
                v_female = 0;
            }
        }else {
            String m_string_unit_imperial = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if (!"cm".equalsIgnoreCase(m_string_unit_imperial)) {
                if (Sex.equalsIgnoreCase("male")) {
                    // 0.45359237 kg per pound and 2.54 cm per inch turn the imperial inputs into
                    // the metric form of the same equation.
                    v_male = (this.Weight_in_pound * 10.00 * UR_FAKTOR_POUND_KG) + (this.Height_in_inch * 6.25 * UR_FAKTOR_INCH_CM) - (this.Age_in_year * 5.00) + 5.00;
                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_pound * 10.00 * UR_FAKTOR_POUND_KG) + (this.Height_in_inch * 6.25 * UR_FAKTOR_INCH_CM) - (this.Age_in_year * 5.00) - 161.00;
                }
            }else {
                v_male = 0;
                v_female = 0;
            }
        }
        int v_Mifflin_St_Jeor_Formel_male = (int) (v_male);
        int v_Mifflin_St_Jeor_Formel_female = (int) (v_female);

        int  GU_Mifflin_St_Jeor_Formel_LT_BMI_30 = 0;

        if (Sex.equalsIgnoreCase("male")) {
            GU_Mifflin_St_Jeor_Formel_LT_BMI_30 = v_Mifflin_St_Jeor_Formel_male;
        }
        if (Sex.equalsIgnoreCase("female")) {
            GU_Mifflin_St_Jeor_Formel_LT_BMI_30 = v_Mifflin_St_Jeor_Formel_female;
        }

        return GU_Mifflin_St_Jeor_Formel_LT_BMI_30;
    }

    private int GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30() {
        double v_male = 0;
        double v_female = 0;

        //Broca_Anpassung//
        this.Weight_in_pound = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
        this.Height_in_inch = this.Height_in_cm;
        String m_string_unit_metric = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg");
        if ("kg".equalsIgnoreCase(m_string_unit_metric)) {
            String m_string_unit_metric_cm = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if ("cm".equalsIgnoreCase(m_string_unit_metric_cm)) {
                if (Sex.equalsIgnoreCase("male")) {
                    // 100 kg, 180 cm, age 40, male: 250 + 2475 - 200 - 745 = 1780.
                    v_male = (this.Weight_in_kg * 2.5) + (this.Height_in_cm * 13.75) - (this.Age_in_year * 5.00) - 745;
                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_kg * 2.5) + (this.Height_in_cm * 13.75) - (this.Age_in_year * 5.00) - 911;
                }
            }else {
                v_male = 0;
                v_female = 0;
            }
        }else {
            String m_string_unit_imperial = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if (!"cm".equalsIgnoreCase(m_string_unit_imperial)) {
                if (Sex.equalsIgnoreCase("male")) {
                    v_male = (this.Weight_in_pound * 2.5 * UR_FAKTOR_POUND_KG) + (this.Height_in_inch * 13.75 * UR_FAKTOR_INCH_CM) - (this.Age_in_year * 5.00) - 745;
                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_pound * 2.5 * UR_FAKTOR_POUND_KG) + (this.Height_in_inch * 13.75 * UR_FAKTOR_INCH_CM) - (this.Age_in_year * 5.00) - 911;
                }
            }else {
                v_male = 0;
                v_female = 0;
            }
        }
        int v_Broca_Anpassung_male = (int) (v_male);
        int v_Broca_Anpassung_female = (int) (v_female);

        int  GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30 = 0;

        if (Sex.equalsIgnoreCase("male")) {
            GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30 = v_Broca_Anpassung_male;
        }
        if (Sex.equalsIgnoreCase("female")) {
            GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30 = v_Broca_Anpassung_female;
        }

        return GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30;
    }

    // Rescales every stored curve point to the current y-axis. Each point is changed in place and
    // the list size never changes.
    private void m_adjust_old_previous_MalPoints(int HRM_BPM_Value, float Faktor) {

        Point v_point;
        for (int Index_ALL_Points = 0; Index_ALL_Points < ArrayList_of_all_Points.size(); Index_ALL_Points++) {
            v_point = ArrayList_of_all_Points.get(Index_ALL_Points);
            // Maps a point's y back to a BPM using the old scale, then replots it on the current
            // one. With Nullpunkt_unten_y_Achse 1000, Faktor 4, HRM_BPM_Value 50 and y 960, it
            // gets (1000 + 200 - 960) / 4 = 60 BPM. With min_BPM_display 40 that gives 20, and
            // with MultiFaktor 5 the new y is 1000 - 100 = 900.
            int v = (int) ((Nullpunkt_unten_y_Achse + HRM_BPM_Value * Faktor - (v_point.y)) / Faktor) - min_BPM_display;
            float v1 = Nullpunkt_unten_y_Achse - v * MultiFaktor;
            v_point.set(v_point.x, (int) (v1));
            // The Point from get() was already changed in place by set(x, y), so this stores the
            // same reference again.
            ArrayList_of_all_Points.set(Index_ALL_Points, v_point);
        }
    }

    private boolean m_validateTouchPositionOf_HRV_Circle (int xx_Touched, int yy_Touched) {

        boolean return_wert = false;
        int large_size_Hrv_default = 42;

        // Square hit box of ± 42 pixels around the HRV circle centre, independent of screen size.
        if ((xx_Touched >= X_Pos_HRV_Abstand_von_links - large_size_Hrv_default) && (xx_Touched <= X_Pos_HRV_Abstand_von_links + large_size_Hrv_default)) {
            if ((yy_Touched >= Y_Pos_HRV_Abstand_von_oben - large_size_Hrv_default) && (yy_Touched <= Y_Pos_HRV_Abstand_von_oben + large_size_Hrv_default)) {
                if (FLAG_HRV_großer_Kreis_touched) {
                    FLAG_HRV_großer_Kreis_touched = false;
                }else {
                    FLAG_HRV_großer_Kreis_touched = true;
                }
                return_wert = true;
            }
        }
        return return_wert;
    }

    // Shared hit test for the menu buttons. It never changes any flag; the callers below do the
    // toggling.
    private boolean m_Pre_ValidateTouchPositionOf_MenueEntries(int xx_Touched, int yy_Touched,  int y_TOP_Value) {

        boolean return_wert;

        return_wert = false;
        // The hit box spans the button's full drawn width. With ScreenWidth 1080, large_size_X =
        // 270, so x_LEFT ± 270, matching 7 units of 1080 / 28 = 38 in x_paint_MenueCircle.
        int large_size_X = (7 * ScreenWidth) / 28;
        int large_size_Y = m_Balkenhöhe;

        int v_lenght = y_TOP_Value;

        // The main entry is drawn 1.5 times taller and centred on x_TOP, so its hit box is too.
        // With m_Balkenhöhe 80 that gives x_TOP ± 60.
        if (y_TOP_Value == 0) {large_size_Y = (large_size_Y * 3) / 2;}
        if (y_TOP_Value == 0) {v_lenght = x_TOP;}

        // Sub-entries react only while the display-modes menu is open. The main entry (y_TOP_Value
        // 0) always reacts.
        if (FLAG_MainPositionOf_DisplayModes_Touched || (y_TOP_Value == 0)) {
            if ((xx_Touched >= x_LEFT - large_size_X) && (xx_Touched <= x_LEFT + large_size_X)) {
                if ((yy_Touched >= v_lenght - large_size_Y / 2) && (yy_Touched <= v_lenght + large_size_Y / 2)) {
                    return_wert = true;
                }
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_Cooper_Test(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus500);

        //*For "Cooper test(min:min)" the imput GPS must be enable//
        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) return_wert = false;
        if (return_wert)
        {
            if (a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT) return_wert = true;
            else{
                return_wert = false;
                if (DEUTSCH){
                    this.showMessageS("bitte, GPS einschalten!");
                }else {
                    this.showMessageS("activate gps please!");
                }
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_Whole_Curve(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus180);

        //*"Whole Curve" button is disable during BLE connection , but free to retrieve old previous data//
        if (CallingActivity_ClassName.equals("Control_BLE_Device")) return_wert = false;
        if (return_wert) {
            if (FLAG_PositionOf_HRV_Whole_Curve_Touched)  {
                FLAG_PositionOf_HRV_Whole_Curve_Touched = false;
            }else {
                FLAG_PositionOf_HRV_Whole_Curve_Touched = true;
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_Poincare(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus420);

        if (return_wert) {
            if (FLAG_PositionOf_HRV_Poincare_Touched)  {
                FLAG_PositionOf_HRV_Poincare_Touched = false;
            }else {
                FLAG_PositionOf_HRV_Poincare_Touched = true;
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_Rhythmogram(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus340);

        if (return_wert) {
            if (FLAG_PositionOf_HRV_Rhythmogram_Touched)  {
                FLAG_PositionOf_HRV_Rhythmogram_Touched = false;
            }else {
                FLAG_PositionOf_HRV_Rhythmogram_Touched = true;
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_Histogramm(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus260);

        if (return_wert) {
            if (FLAG_PositionOf_HRV_Histogramm_Touched)  {
                FLAG_PositionOf_HRV_Histogramm_Touched = false;
            }else {
                FLAG_PositionOf_HRV_Histogramm_Touched = true;
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_HRM_Zonenbalken(int xx_Touched, int yy_Touched) {

        boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus100);

        // Each validator flips its flag on a hit, so testing the same touch twice leaves the flag
        // unchanged.
        if (return_wert) {
            if (FLAG_PositionOf_HRM_Zonenbalken_Touched)  {
                FLAG_PositionOf_HRM_Zonenbalken_Touched = false;
            }else {
                FLAG_PositionOf_HRM_Zonenbalken_Touched = true;
            }
        }
        return return_wert;
    }

    private boolean m_validateTouchPositionOf_MainDisplayModes(int xx_Touched, int yy_Touched) {

        boolean return_wert = false;
        return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, 0);

        if (return_wert) {
            if (FLAG_MainPositionOf_DisplayModes_Touched)  {
                FLAG_MainPositionOf_DisplayModes_Touched = false;
            }else {
                FLAG_MainPositionOf_DisplayModes_Touched = true;
            }
        }
        return return_wert;
    }

    private int m_Mittelwert_der_gemessenen_RR_Intervalle() {

        int v;

        // Any caller other than Control_BLE_Device reads the mean from
        // b_Control_Display_previous_BPM_Data.
        if (CallingActivity_ClassName.equals("Control_BLE_Device")) v = (int)b_Control_BLE_Device.x_public_RR_Mittelwert;
        else v = (int)b_Control_Display_previous_BPM_Data.x_public_RR_Mittelwert;


        return v;
    }

    // Draws a pill-shaped button: half ovals at both ends joined by a rectangle, all filled with
    // one gradient from white to the given colour.
    private void x_paint_MenueCircle(String mText, int x_LEFT, int x_TOP, int RED, int GREEN, int BLUE, Canvas canvas, Paint paint) {

        int vLenght = (15*ScreenHeight)/64;
        int unit = ScreenWidth/28;

        // "HRM HRV Display Modes" button is drawn higher//
        int v_Balkenhöhe = mText.equalsIgnoreCase(txt_HRM_HRV_Display_Modes) ? (m_Balkenhöhe * 3) / 2 : m_Balkenhöhe;

        Paint paint_RR = new Paint();
        paint_RR.setStyle(Paint.Style.FILL);
        int RRintToBLACK = Color.rgb(RED, GREEN, BLUE);
        paint_RR.setAntiAlias(true);

        // Using Shader Class to paint the circles with gradient//
        android.graphics.Shader myShader;
        myShader = new LinearGradient( x_LEFT - 6* unit,
                x_TOP - vLenght,
                x_LEFT + 20* unit,
                x_TOP + vLenght,
                Color.WHITE,      // START color //
                RRintToBLACK,
                Shader.TileMode.MIRROR);
        // MIRROR repeats the gradient reflected outside its span, so buttons larger than the span
        // never get a hard colour edge.
        paint_RR.setShader(myShader);

        RectF ovalLeft = new RectF(x_LEFT - 7 * unit,    // left
                x_TOP - v_Balkenhöhe/2,                  // top
                x_LEFT - 5 * unit,                       // right
                x_TOP + v_Balkenhöhe/2);                 // bottom

        RectF ovalRight = new RectF(x_LEFT + 5 * unit,   // left
                x_TOP - v_Balkenhöhe/2,                  // top
                x_LEFT + 7 * unit,                       // right
                x_TOP + v_Balkenhöhe/2);                 // bottom

        ////////////left//////////////////////
        canvas.drawArc(ovalLeft, 90, 180, true, paint_RR);

        ////////// draw lines to connect circles //////////////////////////////////////////////////////////////////////////////
        canvas.drawRect(x_LEFT - 6 * unit, x_TOP - v_Balkenhöhe/2,
                x_LEFT + 6 * unit, x_TOP + v_Balkenhöhe/2,paint_RR);

        ////////////right//////////////////////
        canvas.drawArc(ovalRight, 90, -180, true, paint_RR);

        paint.setColor(Color.rgb(RED,GREEN,BLUE));

        int v_height = m_Balkenhöhe;

        // With m_Balkenhöhe 80 the text size is 35, and the baseline at x_TOP + 16 sits the text
        // roughly mid-button.
        paint.setTextSize((v_height*7)/16);

        if (mText.equalsIgnoreCase(txt_HRM_HRV_Display_Modes)) {
            // The label names the action, not the state: while the menu is open it offers
            // "hide"/"aus".
            if (FLAG_MainPositionOf_DisplayModes_Touched) {
                if (DEUTSCH) {canvas.drawText(mText + " aus", x_LEFT - 6* unit, x_TOP + v_height/5, paint);}
                else {canvas.drawText("hide " + mText, x_LEFT - 6* unit, x_TOP + v_height/5, paint);}
            }else{
                if (DEUTSCH) {canvas.drawText(mText + " ein", x_LEFT - 6* unit, x_TOP + v_height/5, paint);}
                else {canvas.drawText("show " + mText, x_LEFT - 6* unit, x_TOP + v_height/5, paint);}
            }
        }else {
            canvas.drawText(mText, x_LEFT - 6 * unit, x_TOP + v_height/5, paint);
        }
    }

    private void m_Draw_CircleButton_Help_Info_General(Canvas canvas, Paint paint) {   //*Attention:Circle here is Rect//
        // Integer division happens before the float conversion: ScreenWidth 1080 gives 3240 / 128
        // = 25, not 25.3. This must match m_Validate_CircleButton_Help_Info.
        float large_size_X_HelpButton = (3 * ScreenWidth) / 128;
        float large_size_Y_HelpButton = (103 * ScreenHeight) / 128;                                                      //103//
        float left_HelpButton = large_size_X_HelpButton;
        float top_HelpButton = large_size_Y_HelpButton;
        canvas.drawBitmap(m_New_Icon_bitmap_hrm_manual_pictogram, left_HelpButton, top_HelpButton, paint);
    }

    private void m_Draw_IconButton_Lock_Unlock_screen(Canvas canvas, Paint paint) {   //*Attention:Circle here is Rect//

        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) return;

        float large_size_X_Icon = (22 * ScreenWidth) / 128;

        float large_size_Y_Icon = (104 * ScreenHeight) / 128;                                                      //104//
        float left_Icon = large_size_X_Icon;
        float top_Icon = large_size_Y_Icon;

        if (m_FLAG_screen_Locked) canvas.drawBitmap(m_New_Icon_bitmap_lock_screen, left_Icon, top_Icon, paint);
        else canvas.drawBitmap(m_New_Icon_bitmap_unlock_screen, left_Icon, top_Icon, paint);
    }

    // The argument order is height, then width. Passing false for filter means no bilinear
    // smoothing. Scaling 64x64 to 128x128 uses factor 2.0 on both axes.
    private Bitmap m_getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {

        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) newWidth) / bm.getWidth();
        float scaleHeight = ((float) newHeight) / bm.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    private boolean m_Validate_CircleButton_Help_Info(int xx_Touched, int yy_Touched) {

        boolean return_wert = false;

        float large_size_X = (3 * ScreenWidth) / 128;
        float large_size_Y = (103 * ScreenHeight) / 128;                                                //=103//

        float diameter_HelpButton =(2 * ScreenHeight) / 64;

        // The box is centred on the bitmap's top-left corner, not its middle. With ScreenHeight
        // 1920, diameter is 60 and the box is ± 120 pixels.
        if (((float)xx_Touched >= large_size_X -  diameter_HelpButton * 2) && ((float)xx_Touched <= large_size_X +  diameter_HelpButton * 2)) {
            if (((float)yy_Touched >= large_size_Y -  diameter_HelpButton * 2) && ((float)yy_Touched <= large_size_Y +  diameter_HelpButton * 2)) {
                return_wert = true;
            }
        }

        return return_wert;
    }

    private boolean m_Validate_IconButton_Lock_Unlock_screen(int xx_Touched, int yy_Touched) {

        // In history mode the lock icon is neither drawn nor hit-testable.
        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) return false;

        boolean return_wert = false;

        float large_size_X = (22 * ScreenWidth) / 128;
        float large_size_Y = (104 * ScreenHeight) / 128;                                                //=104//

        float diameter_HelpButton =(2 * ScreenHeight) / 64;

        // Unlike the help button, x only extends to the right of the icon's left edge.
        if (((float)xx_Touched >= large_size_X) && ((float)xx_Touched <= large_size_X +  diameter_HelpButton * 2)) {
            if (((float)yy_Touched >= large_size_Y -  diameter_HelpButton * 2) && ((float)yy_Touched <= large_size_Y +  diameter_HelpButton * 2)) {
                return_wert = true;
            }
        }

        if (return_wert) {
            if (m_FLAG_screen_Locked) m_FLAG_screen_Locked = false;
            else {
                m_FLAG_screen_Locked = true;
            }
        }

        return return_wert;
    }

    private void showMessageS(String s) {
        Toast toast;
        toast = Toast.makeText(mein_Context, s, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showMessageL(String s) {
        Toast toast;
        toast=Toast.makeText(mein_Context, s, Toast.LENGTH_LONG);
        toast.show();
    }


	private void Switch_to_class_Zeichenbrett()
	{
		FLAG_MainPositionOf_DisplayModes_Touched = false;
		// Matching ignores case. "Zeichenbrett B" also opens the BPM curve, and an unknown name
		// changes nothing.
		if(FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett BPM-Kurve"))    {
			Create_DrawLayout_Zeichenbrett_BPM_Kurve();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett BPM-Zonenbalken"))   {
			Create_DrawLayout_Zeichenbrett_BPM_Zonenbalken();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Whole-Curve"))   {
			Create_DrawLayout_Zeichenbrett_Whole_Curve();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Poincare"))   {
			Create_DrawLayout_Zeichenbrett_Poincare();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Rhythmogramm"))   {
			Create_DrawLayout_Zeichenbrett_Rhythmogramm();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Histogramm"))   {
			Create_DrawLayout_Zeichenbrett_Histogramm();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Conconi"))   {
			Create_DrawLayout_Zeichenbrett_Conconi();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Cooper"))   {
			Create_DrawLayout_Zeichenbrett_Cooper();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett B"))   {
			Create_DrawLayout_Zeichenbrett_BPM_Kurve();
		}
	}


	private void x_BerechneHeartRateZonen()
	{
		// 999 (no stored value) and 0 both mean "no manual limit", so the limit is then derived
		// from age.
		int x_manual_maxLimit_HR = m_sharedPreferences.getInt(uCONST.Array_x_manual_maxLimit_HR[profile_ID], 999);
		double dt;

		// max HF = 220 (male) bzw. 226 (female) - Alter, falls kein manueller Wert gesetzt ist
		if(m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?").equalsIgnoreCase("male")) {
			if (x_manual_maxLimit_HR == 0 || x_manual_maxLimit_HR == 999) {
				// A non-numeric age makes parseInt throw NumberFormatException. A missing age is
				// read as 0, giving 220.
				x_manual_maxLimit_HR = (220 - Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0")));
			}
			dt = (double)x_manual_maxLimit_HR;

			x_maxLimit_HR = x_manual_maxLimit_HR;
			// Lower bounds round half up, upper bounds truncate. Age 30, male: max 190, lower
			// bounds 95, 114, 133, 152, 171.
			x_50_60_HR_u = (int) (0.5D * dt + 0.5D);
			x_50_60_HR_o = (int) (0.6D * dt);
			x_60_70_HR_u = (int) (0.6D * dt + 0.5D);
			x_60_70_HR_o = (int) (0.7D * dt);
			x_70_80_HR_u = (int) (0.7D * dt + 0.5D);
			x_70_80_HR_o = (int) (0.8D * dt);
			x_80_90_HR_u = (int) (0.8D * dt + 0.5D);
			x_80_90_HR_o = (int) (0.9D * dt);
			x_90_100_HR_u = (int) (0.9D * dt + 0.5D);
			x_90_100_HR_o = x_manual_maxLimit_HR;
		} else {
			if(x_manual_maxLimit_HR == 0  ||  x_manual_maxLimit_HR == 999) {
				x_manual_maxLimit_HR = (226 - Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0")));
			}
			dt = (double)x_manual_maxLimit_HR;

			x_maxLimit_HR = x_manual_maxLimit_HR;
			x_50_60_HR_u = (int) (0.5D * dt + 0.5D);
			x_50_60_HR_o = (int) (0.6D * dt);
			x_60_70_HR_u = (int) (0.6D * dt + 0.5D);
			x_60_70_HR_o = (int) (0.7D * dt);
			x_70_80_HR_u = (int) (0.7D * dt + 0.5D);
			x_70_80_HR_o = (int) (0.8D * dt);
			x_80_90_HR_u = (int) (0.8D * dt + 0.5D);
			x_80_90_HR_o = (int) (0.9D * dt);
			x_90_100_HR_u = (int) (0.9D * dt + 0.5D);
			x_90_100_HR_o = x_manual_maxLimit_HR;
		}

		// Ordered from highest to lowest lower bound and ending in 0, so a top-down search hits
		// the first matching zone. Example: {190, 171, 152, 133, 114, 95, 0}.
		x_HeartRate_ZonesArray = new int[]{
									x_maxLimit_HR,
									x_90_100_HR_u,
									x_80_90_HR_u,
									x_70_80_HR_u,
									x_60_70_HR_u,
									x_50_60_HR_u,
									0   };
	}


	private void XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM()
	{

		if (x_Mittelwert_last_300BPMs > 0) {
			// Screen passend zur Herzrate machen   FIT to HeartRate
			int  old_min_BPM_display = min_BPM_display;
			float old_MultiFaktor = MultiFaktor;

			max_BPM_display = x_maxLimit_HR;
			min_BPM_display = 30;  // unrealistische aber kleinste mögliche Herzrate

			min_max_Bereich_BPM_display = (max_BPM_display - min_BPM_display);
			// The y zero line sits at 75% of the screen height. With 1000 px and a maximum of 190:
			// 750 / (190 - 30) = 4.6875 px per BPM.
			Nullpunkt_unten_y_Achse = ((ScreenHeight) - (ScreenHeight * 25) / 100);
			MultiFaktor = (Nullpunkt_unten_y_Achse) / min_max_Bereich_BPM_display;

			m_adjust_old_previous_MalPoints( old_min_BPM_display,  old_MultiFaktor);
			Flag_transient_activated_auto_adjustMinMax = false;
		}

	}
	private void XXX_RE_adjust_BPM_values_from_30_BPM_maxLimitHR_BPM_Back_to_NORMAL()
	{
		if (x_Mittelwert_last_300BPMs > 0) {

			// Screen passend zur Herzrate machen   FIT to HeartRate
			int  old_min_BPM_display = min_BPM_display;
			float old_MultiFaktor = MultiFaktor;

			max_BPM_display =  x_Mittelwert_last_300BPMs    + 30;
			min_BPM_display =  x_Mittelwert_last_300BPMs    -  5;

			// beide Grenzen um den Rest des oberen Wertes modulo 5 absenken
			max_BPM_display = max_BPM_display - ((x_Mittelwert_last_300BPMs + 30) % 5);
			min_BPM_display = min_BPM_display - ((x_Mittelwert_last_300BPMs + 30) % 5);

			min_max_Bereich_BPM_display = (max_BPM_display - min_BPM_display);
			Nullpunkt_unten_y_Achse = ((ScreenHeight) - (ScreenHeight * 25) / 100);
			MultiFaktor = (Nullpunkt_unten_y_Achse) / min_max_Bereich_BPM_display;

			m_adjust_old_previous_MalPoints( old_min_BPM_display,  old_MultiFaktor);
			// true marks the narrow, mean-based range. The full 30..max range sets false.
			Flag_transient_activated_auto_adjustMinMax = true;
		}
	}


	private void m_scaling_clock_ins_Array_x_Achse_Zeit_Scale_schreiben()
	{

		String xx_zeitanzeige = "";
		// One value per second is assumed, so the count plus gap values is elapsed seconds. For
		// example, 3725 gives "1:02min".
		int xAnzahl_gemessene_beats_RR_s = x_received_BPM_Counter + 1 + m_ArrayList_of_all_Points_ADDED_GAP_Values;
		int xStd_ = xAnzahl_gemessene_beats_RR_s / 3600;
		int xRestSekunden = xAnzahl_gemessene_beats_RR_s % 3600;
		int xMin = xRestSekunden / 60;
		int xSec = xRestSekunden % 60;

		if(xStd_ > 0){
			xx_zeitanzeige = xStd_ + ":";
		}
		if(xStd_ > 0){
			xx_zeitanzeige += (xMin > 9) ? (xMin + "min") : ("0" + xMin + "min");
		} else {
			xx_zeitanzeige += (xMin   + "min");
		}

		if(xStd_ == 0) {
			if(xMin   == 0) { m_Array_x_Achse_Zeit_Scale[0] = "0min"; }
			if(xMin   == 1  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[1] = "1min"; }
			if(xMin   == 2  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[2] = "2min"; }
			if(xMin   == 3  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[3] = "3min"; }
			if(xMin   == 4  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[4] = "4min"; }
			if(xMin   == 5  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[5] = "5min"; }
		}
		// Slots 0..5 hold the tick labels and slot 6 the running time, so the array needs 7
		// entries.
		m_Array_x_Achse_Zeit_Scale[6] = xx_zeitanzeige;  // Stelle 6 = aktuelle Zeit
		// ab der 6. Minute jede volle Minute die Skala um eine Stelle nach links schieben
		if(xMin   >= 6  &&  xSec == 0) {
			m_Array_x_Achse_Zeit_Scale[0] = m_Array_x_Achse_Zeit_Scale[1];
			m_Array_x_Achse_Zeit_Scale[1] = m_Array_x_Achse_Zeit_Scale[2];
			m_Array_x_Achse_Zeit_Scale[2] = m_Array_x_Achse_Zeit_Scale[3];
			m_Array_x_Achse_Zeit_Scale[3] = m_Array_x_Achse_Zeit_Scale[4];
			m_Array_x_Achse_Zeit_Scale[4] = m_Array_x_Achse_Zeit_Scale[5];
			m_Array_x_Achse_Zeit_Scale[5] = m_Array_x_Achse_Zeit_Scale[6];
		}
	}


	private float Tsize(float T_Value)
	{
		return (textSizeFaktor * T_Value);
	}


	private void xx_FFT_Execute()
	{
		boolean Flag_length_of_RR_Array_is_power_of_2  = false;
		// Once 512 samples, the upper limit, have been reached, the transform is not repeated.
		if (Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU == 512) {return;}
		int Anzahl_RRs = 0;                   int x_power_of_2 = 0;
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			Anzahl_RRs = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
		} else {
			Anzahl_RRs = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
		}
		int xAnzahl_gemessene_beats_RR_s = x_received_BPM_Counter;

		// Check to see if n is a power of two:
		if ((Anzahl_RRs != 0) && ((Anzahl_RRs & (Anzahl_RRs - 1)) == 0)) {
			Flag_length_of_RR_Array_is_power_of_2 = true;
			x_power_of_2 = Anzahl_RRs;
		} else {
			// größte Zweierpotenz <= Anzahl_RRs
			x_power_of_2 = 1 << (Integer.toBinaryString(Anzahl_RRs).length() - 1);
			if (x_power_of_2 >= 2) {
				Flag_length_of_RR_Array_is_power_of_2 = true;
			}
		}

		if (x_power_of_2 < 256) {
			if(DEUTSCH) {
				showMessageS(nn + "Anzahl der RR-Intervalle sollte mindestens 256 sein" + nn);
			} else {
				showMessageS(nn + "number of rr intervals should be at least 256" + nn);
			}
			Flag_length_of_RR_Array_is_power_of_2 = false;
		}

		if (Flag_length_of_RR_Array_is_power_of_2) {

			// höchstens 512 Abtastwerte
			int xANZAHL_Zeitpunkte = 512;
			if (x_power_of_2 <= 512) {
				xANZAHL_Zeitpunkte = x_power_of_2;
			}
			Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU = xANZAHL_Zeitpunkte;
			// The product is computed in int before the cast, so the span is truncated: 600
			// counted seconds, 700 RRs and 512 samples give 600*512/700 = 438, not 438.86.
			Zeitspanne_T = (float) (xAnzahl_gemessene_beats_RR_s * xANZAHL_Zeitpunkte / Anzahl_RRs);

			ppX_FreqSTEP = 1.0D / Zeitspanne_T;    // kleinster Frequenzschritt
			m_Convert_Float_xStellenHinterKomma(1.0f / Zeitspanne_T, 4);
			m_Convert_Float_xStellenHinterKomma(Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU / Zeitspanne_T, 4);

			VLF_frequency_U = 0.0001f;  VLF_frequency_O = 0.0400f;
			LF_frequency_U = 0.0401f;  LF_frequency_O = 0.1500f;
			HF_frequency_U = 0.1501f; HF_frequency_O = 0.4000f;
			x_mal_für_VLF_array = 0; x_mal_für_LF_array = 0; x_mal_für_HF_array = 0;
			x_mal_für_frequency_out_of_band = 0;
			// Frequenzschritte pro Band zählen
			for (int i = 1; i <= Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU; i++) {
				float float_freq = (float) i / Zeitspanne_T;
				// Truncating to 4 decimals lets a frequency such as 0.04005 land on 0.0400 inside
				// VLF, so the gaps between the band limits below stay empty.
				float_freq = m_Convert_Float_xStellenHinterKomma(float_freq, 4);  // runden auf 4 nachkommastellen
				if (VLF_frequency_U <= float_freq  &&  float_freq <= VLF_frequency_O) {
					x_mal_für_VLF_array++;
				}
				if (LF_frequency_U <= float_freq  &&  float_freq <= LF_frequency_O) {
					x_mal_für_LF_array++;
				}
				if (HF_frequency_U <= float_freq  &&  float_freq <= HF_frequency_O) {
					x_mal_für_HF_array++;
				}
				if (0.4001f <= float_freq) {            // Rest out of Band
					x_mal_für_frequency_out_of_band++;
				}
			}

			// Only the first xANZAHL_Zeitpunkte RR values are transformed. The imaginary parts
			// start at zero because the input is real.
			double[] t_Werte_ms_ = new double[xANZAHL_Zeitpunkte];
			double[] bDFT_imaginar_Koeffizienten_Phasen = new double[xANZAHL_Zeitpunkte];

			int zz = 0;
			if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
				for (zz = 0; zz < xANZAHL_Zeitpunkte; zz++) {
					t_Werte_ms_[zz] = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(zz);
					bDFT_imaginar_Koeffizienten_Phasen[zz] = 0.0d;                            //HRV  imaginar  in Phase
				}
			} else {
				for (zz = 0; zz < xANZAHL_Zeitpunkte; zz++) {
					t_Werte_ms_[zz] = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(zz);
					bDFT_imaginar_Koeffizienten_Phasen[zz] = 0.0d;                            //HRV  imaginar  in Phase
				}
			}

			String ausweis = "BAD - DrawCurve";
			try {
				ausweis = FFT_class.FFT_fast_Fourier_transform(t_Werte_ms_, bDFT_imaginar_Koeffizienten_Phasen);
				if(ausweis.equalsIgnoreCase("GOOD")) { showMessageS(ausweis); }
			} catch (Exception e) {					showMessageExceptionError(ausweis + "\n" + e.toString());			}

			// Minutes and seconds within the current hour only; full hours are dropped.
			m_FFT_Messdauer = x_received_BPM_Counter % 3600 / 60 + ":" + x_received_BPM_Counter % 3600 % 60 + "sec";
		}
	}


	private boolean m_HRV_RR_Analysenbegrenzung()
	{
		boolean HRVerlaubt;
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			// Analysis is allowed only while the activity that started this one has not set its
			// store-allowed flag.
			HRVerlaubt = !b_Control_BLE_Device.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung;
		} else {
			HRVerlaubt = !b_Control_Display_previous_BPM_Data.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung;
		}
		return HRVerlaubt;
	}


	private void m_Sprachausgabe(String str)
	{
		// When started from Control_BLE_Device, speech depends on the BPM radio button. Otherwise
		// it always speaks.
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakWordsCleaned_Interruptable(str);
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakWordsCleaned_Interruptable(str);
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}

	private void m_Sprachausgabe_NOT_Interruptable(String str)
	{
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakWords(str);
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakWords(str);
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}


	private void m_Sprachausgabe_STOP()
	{
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakSTOP();
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakSTOP();
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}


	private void m_Check_App_Rang_in_Backgroung_cache_queue(boolean Flag_force_Rangtest)
	{

		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){ return; }
		if (uCONST.apiVersion < 19) {  return; }
		if (VM_ART_or_Dalvik_is_in_use == true) { return; }

		// nach dem kurzen Vordergrund-Aufruf die App wieder in den Hintergrund legen
		if (FLAG_App_was_moved_temporarely_to_Foreground == true) {
			FLAG_App_was_moved_temporarely_to_Foreground = false;
			moveTaskToBack(true);
			muc_dyn_Draw_Curve_Layout.setVisibility(View.VISIBLE);
			return;
		}

		// nur alle 5 Werte (oder erzwungen) den Rang der App in der Prozessliste prüfen
		if(Flag_force_Rangtest  ||  ( (x_received_BPM_Counter % 5) == 0 )) {
			m_ActivityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
			Liste_runningProcesses = m_ActivityManager.getRunningAppProcesses();
			Anzahl_runningProcesses_in_cache_queue = Liste_runningProcesses.size();
			currentApp_Rang__muc_ble_hrm = 0;
			for (int iii = 0; iii < Anzahl_runningProcesses_in_cache_queue; iii++) {
				currentApp_name = Liste_runningProcesses.get(iii).processName;
				if (currentApp_name.contains("muc.ble.hrm")) {
					currentApp_Rang__muc_ble_hrm = iii;
					break;
				}
			}
			// The rank is 1-based. If no process name matches, it is reported as 1.
			HRM_Rang_in_cache_queue = currentApp_Rang__muc_ble_hrm + 1;
			// steht die App weiter hinten als Platz 4, wird sie kurz unsichtbar in den Vordergrund geholt
			if ( HRM_Rang_in_cache_queue > 4 ) {
				packageManager= mein_Context.getPackageManager();
				launchIntent_App=packageManager.getLaunchIntentForPackage("muc.ble.hrm");
				if (launchIntent_App!=null) {
					muc_dyn_Draw_Curve_Layout.setVisibility(View.INVISIBLE);
					FLAG_App_was_moved_temporarely_to_Foreground = true;
					launchIntent_App.setPackage(null);
					// NEW_TASK is needed because the start comes from a context that may not be
					// the activity's own task.
					launchIntent_App.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					mein_Context.startActivity(launchIntent_App);
				}
			}
		}
	}


	private void m_HeartRate_Zones_Analysing ()
	{
		// The total tracks the received counter, so each new BPM value is counted at most once.
		if (x_received_BPM_Counter > xHeartRate_ZonesArrayGesamtTreffer) {
			// von der höchsten Zone abwärts die erste Zone suchen, deren Untergrenze überschritten ist
			for (int iii = 0; iii <= 6; iii++) {
				// The comparison is strict, so a BPM equal to a bound counts in the zone below. A
				// BPM of 0 matches no zone but still raises the total.
				if (Int_received_BPM > x_HeartRate_ZonesArray[iii]) {
					x_HeartRate_ZonesArray_Treffer[iii] += 1.0f;
					break;
				}
			}
			xHeartRate_ZonesArrayGesamtTreffer += 1.0f;
		}
	}
	private void m_speakWordsCleaned_Interruptable(String strInput) {
		a_MainActivity.speakWordsCleaned_Interruptable(strInput);
	}
	private void m_speakWords(String strInput) {
		a_MainActivity.speakWords(strInput);
	};

	private float m_Convert_Float_xStellenHinterKomma( float funfloatWert, int xStellenHinterKomma)
	{
		int mulFaktor = 1;
		switch (xStellenHinterKomma) {
			case 1:   mulFaktor = 10;   break;
			case 2:   mulFaktor = 100;   break;
			case 3:   mulFaktor = 1000;   break;
			case 4:   mulFaktor = 10000;   break;
		}

		// Truncates toward zero rather than rounding: 0.04567 with 4 places gives 0.0456. Any
		// place count other than 1 to 4 keeps only the integer part.
		float funfloatWert_zw = (float)((int)(funfloatWert * mulFaktor));
		funfloatWert_zw = funfloatWert_zw / (float)mulFaktor;

		return funfloatWert_zw;
	}



	private boolean m_validateTouchPositionOf_Conconi_Test(int xx_Touched, int yy_Touched)
	{
		boolean return_wert = m_Pre_ValidateTouchPositionOf_MenueEntries(xx_Touched,yy_Touched, x_TOPminus580);

		// Live, the Conconi test needs GPS like the Cooper test; a replay takes time and distance
		// from the beat counter (Zeichenbrett_Conconi).
		if (return_wert && CallingActivity_ClassName.equals("Control_BLE_Device")
				&& !a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT)
		{
			return_wert = false;
			if (DEUTSCH){
				this.showMessageS("bitte, GPS einschalten!");
			}else {
				this.showMessageS("activate gps please!");
			}
		}
		return return_wert;
	}


	private float nTsize(float nT_Value)
	{
		return (nT_Value);
	}

	private void showMessageExceptionError(String xTxt)
	{
	}






	// inner class: Zeichenbrett mit der BPM-Kurve
	/**
	 * The drawing surface for the BPM screen: grid, BPM labels, averages, calorie bars, current
	 * value, HRV badge, curve and display-mode menu, all redrawn on every frame.
	 */
	private class Zeichenbrett_BPM_Kurve extends View {
		private float m_getHeight;
		private float m_getWidth;
		private float m_getWidth_128;
		private float m_getHeight_16;
		private float m_getHeight_80;

		private float X_BpmHrvfrequ_Circ_Left;
		private float Y_BPMfrequ_Circ_Top;
		private float Y_HRVfrequ_Circ_Top;

		private int m_len_for_PoincarePlot;
		private double AmplitudenKorrekturFaktor = 1.0;
		/**
		 * Computed once, when the view is built, from the outer axis fields, so those must be set
		 * first. Integer division, e.g. (1200 - 80) / 56 / 2 = 20 / 2 = 10.
		 */
		private int m_X_steps = (x_Achsen_MAX_Laenge - Startpunkt_der_x_Achse) / 56 / 2;

		/**
		 * Stays true until an RR list with entries is found during a draw.
		 */
		// falls bei einer File-Anzeige der historischen Daten keine HRV-Daten
		// verfügbar waren ...
		private boolean FLAG_NO_HRV_Data_are_availableForThisFile = true;

		/**
		 * One Paint is shared by every section and carries its colour, stroke, text size and
		 * typeface over into later sections and into the next frame. Each section must set every
		 * attribute it relies on.
		 */
		private Paint Maleig = new Paint();

		private int m_Anzahl_für_pNN40 = 0;
		private int m_Anzahl_für_pNN30 = 0;
		private int m_Anzahl_für_pNN20 = 0;
		private int m_Anzahl_für_pNN10 = 0;
		private int m_Anzahl_für_pNN00 = 0;
		private int m_Anzahl_für_pNN_Null = 0;
		private String mm_minutes;
		private String mm_seconds;
		private String xx_clickedFileXXX;

		/**
		 * Starts at 1 and is only ever raised (at 571), so the angle divisions below never divide
		 * by zero. The full circle keeps meaning the largest RMSSD seen during this view's life.
		 */
		private int tmpDisplay_RMSSD_ms_MAX = 1;
		private float x_BpmHrvfrequ_Circ_Radius;

		private Zeichenbrett_BPM_Kurve(Context context) {
			super(context);

			// Any failure, such as a null or malformed file name, is swallowed, and the parsed
			// fields stay null.
			try {
				if (CallingActivity_ClassName
						.equals("Control_Display_previous_BPM_Data")) {

					xx_clickedFileXXX = b_Control_Display_previous_BPM_Data.xx_clickedFile;

					int ia = xx_clickedFileXXX.indexOf("min-");
					int ib = xx_clickedFileXXX.indexOf("sec");

					// Takes the three characters before "min-" and drops underscores, so "_5min-"
					// gives "5". A name without "min-" gives index -1 and throws.
					mm_minutes = xx_clickedFileXXX.substring(ia - 3, ia);
					// Takes the two characters before "sec" and drops a dash, so "-7sec" gives
					// "7".
					mm_seconds = xx_clickedFileXXX.substring(ib - 2, ib);
					mm_minutes = mm_minutes.replaceAll("_", "");
					mm_seconds = mm_seconds.replaceAll("-", "");

					// the results are not kept; a malformed file name throws here
					int ii_minutes = Integer.parseInt(mm_minutes);
					int ii_seconds = Integer.parseInt(mm_seconds);

					// Day and month are read from fixed positions 13 to 16, so the file name
					// layout must not shift.
					String dayOfFile = xx_clickedFileXXX
							.substring(13, 15);
					String monthOfFile = xx_clickedFileXXX
							.substring(15, 17);

					// For example, 12 min and 5 sec give 725 seconds.
					int measuredSeconds = ii_minutes * 60
							+ ii_seconds;

				}
			} catch (Exception e) {
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent me) {
			// The result of super is ignored, and this method always returns false.
			super.onTouchEvent(me);
			
			int touchX = (int) me.getX();
			int touchY = (int) me.getY();
			// Only ACTION_DOWN is handled. Returning false from it means the rest of the gesture
			// is not delivered to this view.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {

				// The lock icon is tested before the lock flag, so unlocking stays reachable while
				// the screen is locked.
				if (m_Validate_IconButton_Lock_Unlock_screen(touchX, touchY)) {
					
					return false;
				}

				if (m_FLAG_screen_Locked) {
					
					return false;
				}

				if (m_Validate_CircleButton_Help_Info(touchX, touchY)) {
					Intent manualScrollerActivity = new Intent(mein_Context,
							y_Manual_ImageAndScroll.class);
					manualScrollerActivity.putExtra("who is manual sender",
							"DrawCurve: " + txt_HRM_BPM_Curve);

					startActivity(manualScrollerActivity);
					return false;
				} else {
					String sound_HRM_Control_txt = "Herzschlag-Tonhöhe:"
							+ "\nTonhöhe abhängig vom Herzschlag" + " ⇒";
					String sound_HRV_Control_txt = "HRV-Tonhöhe:"
							+ "\nTonhöhe abhängig von der Herzschlag-Variabilität"
							+ " ⇒";
					String Text_enable = "aktiviert";
					String Text_disable = "deaktiviert";

					String add_text = "\nbitte Lautstärke einstellen über den Wecker-Lautstärkeregler";

					if (!DEUTSCH) {
						sound_HRM_Control_txt = "Heartrate pitch:"
								+ "\ntone pitch depending on heartbeat" + " ⇒";
						sound_HRV_Control_txt = "HRV pitch:"
								+ "\ntone pitch depending on HRV" + " ⇒";
						Text_enable = "activated";
						Text_disable = "deactivated";

						add_text = "\nplease set volume by volume control for alarm";
					}

					// Heartbeat pitch and HRV pitch are mutually exclusive: toggling either one
					// always switches the other off.
					if (m_ValidateTouchPositionOf_BPMfrequ_Circle(touchX,
							touchY)) {
						// sound_BPM-ON-OFF-button
						
						if (FLAG_Change_HRM_SoundFreq) {
							FLAG_Change_HRM_SoundFreq = false;
							m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freq;
							
							showMessageS(sound_HRM_Control_txt + Text_disable);
						}

						else {
							FLAG_Change_HRM_SoundFreq = true;
							m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freqHRM;
							
							showMessageS(sound_HRM_Control_txt + Text_enable
									+ add_text);
						}

						FLAG_Change_HRV_SoundFreq = false;
						m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freq;
						
						return false;
					}

					else if (m_ValidateTouchPositionOf_HRVfrequ_Circle(touchX,
							touchY)) {
						// sound_HRV-ON-OFF-button
						

						if (FLAG_Change_HRV_SoundFreq) {
							FLAG_Change_HRV_SoundFreq = false;
							m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freq;
							
							showMessageS(sound_HRV_Control_txt + Text_disable);
						}

						else {
							FLAG_Change_HRV_SoundFreq = true;
							m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freqHRV;
							
							showMessageS(sound_HRV_Control_txt + Text_enable
									+ add_text);
						}

						FLAG_Change_HRM_SoundFreq = false;
						m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freq;
						
						return false;
					}

					else if (m_validateTouchPositionOf_HRV_Circle(touchX, touchY)
							&& !m_HRV_active()) {
						
						return false;
					}

					else if (m_validateTouchPositionOf_HRM_Zonenbalken(touchX,
							touchY)) {
						// The board name must be set before the switch call.
						FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Zonenbalken";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Conconi_Test(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Conconi";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Cooper_Test(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Cooper";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Whole_Curve(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Whole-Curve";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Poincare(touchX, touchY)
							&& m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Poincare";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Rhythmogram(touchX,
							touchY) && m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Rhythmogramm";

						Switch_to_class_Zeichenbrett();
						return false;

					} else if (m_validateTouchPositionOf_Histogramm(touchX,
							touchY) && m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Histogramm";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_MainDisplayModes(touchX,
							touchY)) {
						

					} else if (CallingActivity_ClassName
							.equals("Control_Display_previous_BPM_Data")) {
						
						openOptionsMenu();
					}
				}

			}

			return false;
		}

        @Override
        public void onDraw(Canvas canvas) {
        
			m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
		
			//Locking for orientation::::::::::::::::::::::::::::::::::::::::::::::::
    		m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

			    // Badge and icon positions come from the canvas size in units of width/128 and
			    // height/16 or height/80. Example: on 1920×1080, X_BpmHrvfrequ_Circ_Left = 15·83 =
			    // 1245, Y_BPMfrequ_Circ_Top = 67.5·2.1 ≈ 141.8 and Y_HRVfrequ_Circ_Top = 202.5.
			    m_getWidth  = canvas.getWidth();
			    m_getHeight = canvas.getHeight();
			    
			    m_getWidth_128 = (m_getWidth / (float)128);  
			    m_getHeight_16 = (m_getHeight / (float)16); 
			    m_getHeight_80 = (m_getHeight / (float)80); 
			    
			                                                                     X_BpmHrvfrequ_Circ_Left = (m_getWidth_128 * (float)83);
			    x_BpmHrvfrequ_Circ_Radius = (m_getHeight_80 * (float)4);
			                                         Y_BPMfrequ_Circ_Top  = (m_getHeight_16 * (float)2.1);
			                                         Y_HRVfrequ_Circ_Top  = (m_getHeight_16 * (float)3.0);
			    
        //###########################################
        //VERTIKALE LINIEN
        //#############################################
        
        int  Start_x_Koordi_horizon_LinienZ         =  Startpunkt_der_x_Achse; 
        // The grid unit is 3% of the screen height by integer division (1080 gives 32). Vertical
        // lines use the same unit for x, so the grid cells are square.
        int  Start_y_Koordi_horizon_LinienZ         = ((ScreenHeight * 3) / 100);
        // The vertical lines extend 25 px below the zero line so they reach the min label drawn
        // there.
        int  Stop_y_Koordi_horizon_LinienZ          =  (int)(Nullpunkt_unten_y_Achse) + 25; 
        
        Maleig.setAntiAlias(true);
        
        Maleig.setStrokeWidth(       5);
        Maleig.setColor(Color.GRAY);
        // Draws 18 vertical lines at x = j·unit. The first one is 5 px wide and marks the left
        // edge; the rest are 1 px.
        for(int j = 1; j < 19; j++){
            
                                    if(j > 1){
                                              //alle weiteren Linien dünner und grau :-)
                                              Maleig.setStrokeWidth(          1);
                                              Maleig.setColor(Color.GRAY);
                }
                                        canvas.
                                        drawLine(j * Start_y_Koordi_horizon_LinienZ,  
                                                 Start_y_Koordi_horizon_LinienZ,
                                                 j * Start_y_Koordi_horizon_LinienZ, 
                                                 Stop_y_Koordi_horizon_LinienZ, 
                                                 Maleig);     
       }
        Maleig.setTextSize(Tsize(36));
        Maleig.setColor(Color.WHITE);
        //Skalierung manuell
        canvas.drawText(             "" + max_BPM_display,  
                                       Start_x_Koordi_horizon_LinienZ - 40,
                                       Start_y_Koordi_horizon_LinienZ - 8,
                        Maleig);
        canvas.drawText(             "" + min_BPM_display,  
                                       Start_x_Koordi_horizon_LinienZ - 40,
                                       Stop_y_Koordi_horizon_LinienZ + 25,
                        Maleig);
        
        
        //###########################################
        //HORIZONTALE LINIEN
        //#############################################
        
        int Start_x_Koordi_horizon_LinienY =  Startpunkt_der_x_Achse - 11;
        int Stop_x_Koordi_horizon_LinienY  =  x_Achsen_MAX_Laenge; 
        
        Maleig.setAntiAlias(true);
        Maleig.setStrokeWidth(                            1);
        Maleig.setColor(Color.GRAY);
        // Draws 26 horizontal lines at y = j·unit. The last one, at 26·unit, is 5 px wide and
        // forms the baseline.
        for(int j = 1; j <= 26; j++){
            
                                   if(j == 26){
                                              //die unterste Linie dicker
                                              Maleig.setStrokeWidth(5);
                                   }
                                        canvas.
                                        drawLine(Start_x_Koordi_horizon_LinienY,  
                                                 j * Start_y_Koordi_horizon_LinienZ,
                                                 Stop_x_Koordi_horizon_LinienY, 
                                                 j * Start_y_Koordi_horizon_LinienZ,      
                                                 Maleig);     
                           }
        
                       //FESTPUNKTE der BPM-Achse
                       Maleig.setColor(Color.WHITE);
           
                           // Picks how many BPM labels to draw: it starts from half the range,
                           // then divides the range by 3, 4, 5, … until at most 15 steps remain.
                           // Example: max 180, min 40, range 140 gives 70, 46, 35, 28, 23, 20, 17,
                           // 15, so i = 15.
                           int i = (max_BPM_display - min_BPM_display)/2;
                           int x_tmp = 3;
                           while(i > 15){
                                         i = (max_BPM_display - min_BPM_display)/x_tmp; //einen weiteren Schritt machen ...
                                         x_tmp++;
                           }
                           // Label step in BPM, e.g. 140 / 15 = 9, which gives labels at 49, 58, …
                           // 166. This needs max_BPM_display − min_BPM_display ≥ 2; otherwise i is
                           // 0 and the integer division throws ArithmeticException.
                           int x_Ganzzahliges_BPM_teiler = min_max_Bereich_BPM_display / i;
                           

                        //#############################################################################################
                        //####  Anfang ####   BPM  Beschriftung  ###############################
                        //###########################################################################################

                        for(int t = 1; t < i; t++){
                                  // Same mapping as the curve: y = Nullpunkt_unten_y_Achse − (bpm
                                  // − min_BPM_display)·MultiFaktor. Labels within 1 bpm of either
                                  // average line are skipped so they don't collide with the
                                  // average labels.
                                  int bpm_Beschriftung = min_BPM_display + x_Ganzzahliges_BPM_teiler * t;
                                  //nicht über die Beschriftung der Mittelwerte schreiben
                                  if((                         bpm_Beschriftung    >    xx_Int_actual_Mittelwert_aller_BPMs  + 1 ||
                                                               bpm_Beschriftung    <    xx_Int_actual_Mittelwert_aller_BPMs  - 1 ) &&
                                                                ((bpm_Beschriftung >  x_Mittelwert_last_300BPMs + 1) ||
                                                                 (bpm_Beschriftung <  x_Mittelwert_last_300BPMs - 1) )){
                                               
                                                                           canvas.drawText( "" + bpm_Beschriftung, 
                                                                                            Start_x_Koordi_horizon_LinienZ - 40,      
                                                                                            Nullpunkt_unten_y_Achse - (bpm_Beschriftung - min_BPM_display) * MultiFaktor,
                                                                                                      Maleig);
                                  }
                        }
                        
                        //#############################################################################################
                        //####  Ende ####   BPM  Beschriftung  ###############################
                        //###########################################################################################
        
			    x_paint_MenueCircle(txt_HRM_HRV_Display_Modes,  x_LEFT,  x_TOP,           x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			    //##################
                            //### Anfang CALORIES und 1st your Name################################ 
			    //#################
                            if(a_MainActivity.key_activated_CalorieMeasurement){
                            for(int j = 0; j <= 5 ; j++) {
                                if(       m_ArrayList_store_all_ACBs.size() > 0){
            
			        Maleig.setAntiAlias(true);
                                			         
                                int balken;
                                // One bar per interval, 4 px apart, each ACB·10 px tall above the
                                // bottom grid line (an ACB of 3 gives a 30 px bar). Both
                                // m_ArrayList_store_all_ACBs and
                                // m_BPM_Mittelwert_pro_Balkeninterval need at least
                                // m_BalkenIntervall_Index entries, or get throws
                                // IndexOutOfBoundsException.
                                for(balken = 0; balken < m_BalkenIntervall_Index; balken++){
                                    
                                    //BPM-Bar    <<<Balken in gelb>>>
                                    Maleig.setColor(Color.YELLOW);

                                                            Maleig.setStrokeWidth(                      2);
                                          canvas.drawLine(    Startpunkt_der_x_Achse + ScW10 + (4 * (balken)), 
                                                              Stop_y_Koordi_horizon_LinienZ - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                              Startpunkt_der_x_Achse + ScW10 + (4 * (balken)), 
                                                              Stop_y_Koordi_horizon_LinienZ, 
                                                              Maleig);     
                                    
                                    Maleig.setTextSize(Tsize(18));
                                    Maleig.setColor(Color.YELLOW);
                                                     
                                     // Numbers are written under every 9th bar only (36 px apart)
                                     // so neighbouring texts don't overlap. The unit captions are
                                     // written once, left of the axis, at bar 0.
                                     if( balken%9 == 0){
                                         
                                         if(balken == 0){
                                                    canvas.drawText(    "bmp", 
                                                                        Startpunkt_der_x_Achse  -  ScW40, 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH40 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                                 
                                                    canvas.drawText(    "kcal", 
                                                                        Startpunkt_der_x_Achse  -  ScW40, 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH15 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                         }
                                                     
                                                     Maleig.setTextSize(Tsize(20));
                                                     canvas.drawText(    
                                                                         "" + String.valueOf(m_BPM_Mittelwert_pro_Balkeninterval.get(balken)), 
                                                                         Startpunkt_der_x_Achse  + (3)  + (4 * (balken)), 
                                                                         Stop_y_Koordi_horizon_LinienZ  - ScH40 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                         Maleig);
                                                 
                                                     //Kalorien-Text unter BPM
                                                    canvas.drawText(    
                                                                        "" + String.valueOf(m_ArrayList_store_all_ACBs.get(balken)), 
                                                                        Startpunkt_der_x_Achse  + (3)  + (4 * (balken)), 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH15 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                     }
                                }
            
                                Maleig.setColor(Color.YELLOW);
                                Maleig.setTextSize(Tsize(36));
                                // After the bar loop, balken equals m_BalkenIntervall_Index, so
                                // the total is placed just right of the last bar. Totals appear
                                // only after more than 10 readings.
                                if(x_received_BPM_Counter > 10){ 
                             
                                                    if(m_ACB_total > 0){
                                                                        Maleig.setTextSize(Tsize(36));
                                                                        canvas.drawText(    "" + m_ACB_total, 
                                                                                            Startpunkt_der_x_Achse + ScW25 + (4 * (balken)), 
                                                                                            Stop_y_Koordi_horizon_LinienZ  - ScH15, 
                                                                                            Maleig);
                                                    }else{
                                                          Maleig.setTextSize(Tsize(22));
                                                          canvas.drawText(    "  = " + m_ACB_total + "  check your personal data(e.g. age, weight, ...)", 
                                                                              Startpunkt_der_x_Achse + ScW25 + (4 * (balken)), 
                                                                              Stop_y_Koordi_horizon_LinienZ  - ScH15, 
                                                                              Maleig);
                                                    }
                                }
            
                            //ACB HORIZONTALE Linie, bei Überlänge in weitere Zeilen umgebrochen
            Maleig.setStrokeWidth(                                      18);
            Maleig.setColor(Color.RED);
                              
                              // The calorie line is 1 px per kcal and wraps onto rows 23 px apart.
                              // Each row runs from acb_Start_x to x_Achsen_MAX_Laenge, so a full
                              // row holds x_Achsen_MAX_Laenge − acb_Start_x px, and the row end
                              // formulas subtract that capacity once per completed row.
                              if(m_ACB_total > 0){
                                           int acb_Start_x = Startpunkt_der_x_Achse + 10 + 4;
                                           int value = acb_Start_x   +      m_ACB_total;
                                           // Row count by integer division of the line's end x.
                                           // Example: start 60, max length 1000, ACB 1200 gives
                                           // acb_Start_x 74 and value 1274, so zeilen is 1. Row 1
                                           // runs 74→1000 (926 px) and row 2 runs 74→348 (274 px),
                                           // 1200 px in total.
                                           int zeilen = value / x_Achsen_MAX_Laenge;
                                           Maleig.setTextSize(Tsize(18));
                                                 if( zeilen == 0){
                                                     canvas.drawLine(   acb_Start_x, 
                                                                        Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                        value, 
                                                                        Stop_y_Koordi_horizon_LinienZ + 23,
                                                                        Maleig);
                                                 }else if( zeilen == 1){
                                                          canvas.drawLine(   acb_Start_x, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                             x_Achsen_MAX_Laenge, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 23,
                                                                             Maleig);
                                                          canvas.drawLine(   acb_Start_x, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                             acb_Start_x * 2 + m_ACB_total - x_Achsen_MAX_Laenge, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 46,
                                                                             Maleig);
                                                 }else if( zeilen == 2){
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                                    x_Achsen_MAX_Laenge, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,    
                                                                                    acb_Start_x * 3 + m_ACB_total - x_Achsen_MAX_Laenge * 2,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,
                                                                                    Maleig);
                                                 }else{
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                                    x_Achsen_MAX_Laenge, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,
                                                                                    Maleig);
                                                                 Maleig.setTextSize(Tsize(24));
                                                 }
                                           
                                          Maleig.setColor(Color.YELLOW);
                                          canvas.drawText(    "ACB = " + m_ACB_total + " kcal (additonal calories burned)", 
                                                              Startpunkt_der_x_Achse + 20, 
                                                              Stop_y_Koordi_horizon_LinienZ + ScH30, 
                                                              Maleig);
                                          Maleig.setColor(Color.WHITE);
                                          // The preference key is chosen by profile_ID from
                                          // uCONST.Array_your_Name. A missing entry shows as an
                                          // empty name.
                                          String your_Name = m_sharedPreferences.getString(uCONST.Array_your_Name[profile_ID], "");
                                          canvas.drawText(    "Fitness Level = " + Fitness_State_text + "  " + your_Name, 
                                                              Startpunkt_der_x_Achse + 25, 
                                                              Stop_y_Koordi_horizon_LinienZ + ScH50, 
                                                              Maleig);
                        }
                           }
                            }
                            }
            
                            int MEDIUM_calculated_Y_BPM_value                       = (int)(Nullpunkt_unten_y_Achse -(  (xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor));
                            int last_300BPMs_Medium_calculated_Y_BPM_value     = (int)(Nullpunkt_unten_y_Achse -(  (x_Mittelwert_last_300BPMs - min_BPM_display) * MultiFaktor));
                            
                            //Zeitachse
                            Maleig.setAntiAlias(true); 
                            Maleig.setColor(Color.YELLOW);
                            Maleig.setStrokeWidth(2);
                            
                            // The time axis sits 7.5 BPM above the bottom edge of the curve area,
                            // using the same pixels-per-BPM factor as the curve.
                            int y_Zeitachse = (int)(Nullpunkt_unten_y_Achse - MultiFaktor * 7.5F);
                            canvas.drawLine(                        Startpunkt_der_x_Achse,
                                                                    y_Zeitachse,  
                                                                     x_Achsen_MAX_Laenge, 
                                                                    y_Zeitachse,
                                                                    Maleig); 
                            Maleig.setTextSize(Tsize(28));
                            int zeitIndex = 0;
                            // Tick spacing is ScW120 cast to int. A value below 1 would make the
                            // step 0, and the loop would never end.
                            for(int x_Pos = Startpunkt_der_x_Achse; x_Pos < x_Achsen_MAX_Laenge; x_Pos = x_Pos + (int)(ScW120)){ 
                                
                                                          canvas.drawLine(                                           x_Pos, 
                                                                                                                     y_Zeitachse - 10,
                                                                                                                     x_Pos,  
                                                                                                                     y_Zeitachse + 0,    
                                                                                                           Maleig);
                            
                                                                    String m_temp_Text4Axis;
                                                                    // Time labels are taken in tick order. If there are
                                                                    // more ticks than entries in
                                                                    // m_Array_x_Achse_Zeit_Scale, the error message is
                                                                    // shown and an empty label is drawn, so the frame
                                                                    // still finishes.
                                                                    try{
                                                                        //Zeitwert Text z.B. 3min
                                                                     m_temp_Text4Axis = m_Array_x_Achse_Zeit_Scale[zeitIndex++];
                                                                    }catch(Exception ex){
                                                                                         showMessageExceptionError(
                                                                                                                   "drawcurve:\n" +
                                                                                                                   "in Array_x_Achse_Zeit_Scale[j++];\n" +
                                                                                                                   "//Zeitwert Text z.B. 3min" +
                                                                                                                   "\n" +
                                                                                                                   ex.toString()
                                                                                                                   );
                                                                                         m_temp_Text4Axis = "";
                                                                    }
                                                                    
                                                                    float x_tmp_x = (float)(x_Pos) - ScW30;
                                                                    float y_tmp_y = y_Zeitachse + ScH30; 
                                                                    canvas.drawText( 
                                                                                          m_temp_Text4Axis, 
                                                                                          x_tmp_x,
                                                                                          y_tmp_y,
                                                                                          Maleig);
                            }  
                            
                            Maleig.setColor(Color.WHITE);
                            Maleig.setStrokeWidth(                                    1);
                            //Mittelwert aller BPMs
                            canvas.drawLine(        Startpunkt_der_x_Achse,
                                                    MEDIUM_calculated_Y_BPM_value, 
                                                    x_Achsen_MAX_Laenge, 
                                                    MEDIUM_calculated_Y_BPM_value,
                                                    Maleig); 
                    
                            Maleig.setStrokeWidth(                                   3);
                            //Mittelwert der letzten 300 BPMs
                            canvas.drawLine(Startpunkt_der_x_Achse,
                            		        last_300BPMs_Medium_calculated_Y_BPM_value, 
                                            x_Achsen_MAX_Laenge, 
                            		        last_300BPMs_Medium_calculated_Y_BPM_value,
                                            Maleig); 
                            
                            Maleig.setColor(Color.WHITE);
                            
                            Maleig.setTextSize(Tsize(20));
                            //MEDIUM
                            canvas.drawText( "average",  
                                                          x_Achsen_MAX_Laenge - ScW60, 
                                                          MEDIUM_calculated_Y_BPM_value - 10, 
                                                Maleig);
                            canvas.drawText( "" + xx_Int_actual_Mittelwert_aller_BPMs,  
                                    Startpunkt_der_x_Achse - 28, 
                                    MEDIUM_calculated_Y_BPM_value  - 10, 
                          Maleig);
                            //last 300 BPM
                            if(x_Mittelwert_last_300BPMs > xx_Int_actual_Mittelwert_aller_BPMs + 1 ||
                               x_Mittelwert_last_300BPMs < xx_Int_actual_Mittelwert_aller_BPMs - 1){   
                            
                                                              canvas.drawText( UNICODE_avg + " - last 300 bpm",  
                                                                              Startpunkt_der_x_Achse + 28, 
                                                                              last_300BPMs_Medium_calculated_Y_BPM_value - 10, 
                                            Maleig);
                                                              canvas.drawText( "" + x_Mittelwert_last_300BPMs,  
                                                                              Startpunkt_der_x_Achse - 28 
                                                                             , last_300BPMs_Medium_calculated_Y_BPM_value - 10, 
                          Maleig);
                            }
                            
                            //##################
                            //### Anfang MAXIMUM LINKS OBEN ###
                            //###################
                      
                            Maleig.setTextSize(Tsize(26));
                            canvas.drawText("max/min heart rate:", Startpunkt_der_x_Achse + ScH30, Start_y_Koordi_horizon_LinienZ - 10,      Maleig);
                            canvas.drawText("   " + xx_MaxVal + " / " + xx_MinVal + " bpm", 
                                            Startpunkt_der_x_Achse + ScH30, Start_y_Koordi_horizon_LinienZ + 20, Maleig);
                            
                            //##################
                            //### Ende MAXIMUM LINKS OBEN ###
                            //##################
                            
                            
                            //##################
                            //### Anfang Aktueller Wert RECHTE obere Seite ###
                            //###################
            
                            Maleig.setColor(x_COLOR_BPMcurve);
                            Maleig.setTextSize(Tsize(110));
                            // The right-hand offset grows with the digit count so the large
                            // current value stays inside the screen. 333 is shown as "  ..."
                            // instead of a number.
                            if(Int_received_BPM < 100){
                                canvas.drawText("" + Int_received_BPM,   
                                                          x_Achsen_MAX_Laenge - ScW110, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                            }else{
                                  if(Int_received_BPM == 333){
                                      canvas.drawText(         "  ...", x_Achsen_MAX_Laenge - ScW150, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                                  }else{
                                        canvas.drawText("" + Int_received_BPM, x_Achsen_MAX_Laenge - ScW160, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                                  }
                            }
                
                            //Counter, then BPM
                            Maleig.setColor(Color.WHITE);
                            Maleig.setTextSize(Tsize(34));
                            canvas.drawText(uCONST.DEorEN("number") + " " + x_received_BPM_Counter,  
                                            x_Achsen_MAX_Laenge - ScW170, Start_y_Koordi_horizon_LinienZ + ScH110, Maleig);
                            //##################
                            //### Ende Aktueller Wert RECHTE obere Seite ###
                            //###################
           
                            if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
                               
                                Paint p = new Paint();
                                   p.setStyle(Paint.Style.FILL);
                                   p.setAntiAlias(true);
                               	p.setShader(new LinearGradient(                                                            X_BpmHrvfrequ_Circ_Left - 100,  
                               									   Y_BPMfrequ_Circ_Top - 100,
                               									   X_BpmHrvfrequ_Circ_Left + 200  + 100, 
                               									   Y_BPMfrequ_Circ_Top + 200 + 100, 
                               									   Color.WHITE,  
                               									   Color.rgb(x_COLOR_R,  x_COLOR_G, x_COLOR_B), 
                               									   Shader.TileMode.MIRROR));

                               	Maleig.setColor(Color.rgb(x_COLOR_R,  x_COLOR_G, x_COLOR_B));
                               	// Speaker icons are drawn for a live device only. The HRV icon is
                               	// also skipped while HRV is deactivated.
                               	canvas.drawBitmap(m_Icon_bitmap_speaker_freqHRM_shown,  X_BpmHrvfrequ_Circ_Left,  Y_BPMfrequ_Circ_Top,  Maleig); 
                            
                               	if(x_PARAMETER_HRV_DeActivated == false){
                        	    canvas.drawBitmap(m_Icon_bitmap_speaker_freqHRV_shown,  X_BpmHrvfrequ_Circ_Left,  Y_HRVfrequ_Circ_Top,  Maleig); 
                               	}
                            }
                            
                            // The HRV badge centre is scaled by textSizeFaktor, like all its radii
                            // and text offsets below, so the badge grows and shrinks as one piece.
                            Y_Pos_HRV_Abstand_von_oben              = (int)(Start_y_Koordi_horizon_LinienZ + (510 * textSizeFaktor));
                            X_Pos_HRV_Abstand_von_links             = (int)(x_Achsen_MAX_Laenge - (45   * textSizeFaktor));
                           
                            int   m_RMSSD_ms;
                            int   m_from_last_xxx_RRs_RMSSD_ms;
                            
                            // The RMSSD values are read from the static fields of whichever
                            // activity opened this view.
                            if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
    	                   	    m_RMSSD_ms                      = b_Control_BLE_Device.m_RMSSD_ms;
    	                   	    m_from_last_xxx_RRs_RMSSD_ms    = b_Control_BLE_Device.m_from_last_xxx_RRs_RMSSD_ms;
    	                   	}else{
    	                   		  m_RMSSD_ms                      = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
    	                   		  m_from_last_xxx_RRs_RMSSD_ms    = b_Control_Display_previous_BPM_Data.m_from_last_xxx_RRs_RMSSD_ms;
    	                    }
                            
                            //größter bisher angezeigter RMSSD-Wert entspricht dem vollen Kreis
                            if(m_RMSSD_ms > tmpDisplay_RMSSD_ms_MAX){
                                                                     tmpDisplay_RMSSD_ms_MAX = m_RMSSD_ms;
                            }    
                             // Angle in degrees relative to the largest RMSSD seen so far, minus
                             // 20. Example: RMSSD 40 with a maximum of 80 gives 360·40/80 − 20 =
                             // 160°. Going by the code, this angle uses m_RMSSD_ms and is swept on
                             // the inner 55 oval.
                             int winkel_m_from_last_xxx_RRs_RMSSD_ms =  ( ((360 * m_RMSSD_ms))/(               tmpDisplay_RMSSD_ms_MAX ))-20;  
                             
                             // Same scaling for m_from_last_xxx_RRs_RMSSD_ms, swept on the outer
                             // 80 oval. Only m_RMSSD_ms raises tmpDisplay_RMSSD_ms_MAX, so this
                             // value is not capped at 360°.
                             int winkel_m_prev_RMSSD_ms =  (                              ((360 * m_from_last_xxx_RRs_RMSSD_ms))/(            tmpDisplay_RMSSD_ms_MAX )-20);
                             // Both angles are computed before this reset. Zeroing the values is
                             // what skips the whole HRV badge block, whose condition requires both
                             // to be greater than 0.
                             if(x_PARAMETER_HRV_DeActivated == true){
                        	 m_RMSSD_ms = 0;
                        	 m_from_last_xxx_RRs_RMSSD_ms = 0;
                             }
                             
                        if(x_PARAMETER_HRV_DeActivated == false){
                             // HRV analysis waits until more than 10 readings have arrived.
                             if(                                       x_received_BPM_Counter > 10){  
                                
                              // The RR source depends on the caller: INT_ArrayList_RRs_for_RMSSD
                              // for a live device, INT_ArrayList_aller_bisherigen_RRs for stored
                              // data. HRV drawing happens only when that list is non-empty.
                              if(((CallingActivity_ClassName.equals("Control_BLE_Device"))==true?
                            		  b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() :  b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size()   ) > 0){
                                              FLAG_NO_HRV_Data_are_availableForThisFile = false;
                        	      
		    			      if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
			    			            // Set on every frame before the analysis calls: 30 for a
			    			            // live device, 100 for stored data.
			    			            x_tmp_RR_schwelle = 30;
			    		        }else{
			    			          x_tmp_RR_schwelle = 100;
			    		        }
			    			      // The RR mean is stored in a field before the SDNN, rhythmogram
			    			      // and histogram drawing calls that follow.
			    			      x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();
			    			      
	                              m_SDNN_Berechnung_PNN50_usw_BPM_Kurve(canvas);
			    			      
			    			      m_male_Rhythmogramm_in_BPM_Kurve(canvas); 
			    			      
			    			      m_male_Histogramm_in_BPM_Kurve(canvas);
                                
                              }else{
                                    //keine RR-Intervalle vorhanden, nur einmal ansagen
                        	    FLAG_NO_HRV_Data_are_availableForThisFile = true;
                        	    
			    			  // onDraw runs every frame, so this flag limits the spoken and shown
			    			  // "no HRV data" notice to once instead of repeating it each frame.
			    			  if(m_tmp_NoHRVdataAvailableSpoken == false){
			    				  m_tmp_NoHRVdataAvailableSpoken = true;
			    				  
			    				  if(DEUTSCH){ 
									   a_MainActivity.speakWords("keine HRV Daten vorhanden.");
									   
									   showMessageS("keine HRV Daten vorhanden");
								   }else{
									   a_MainActivity.speakWords("no HRV data available");
									   
									   showMessageS("no HRV data available");
								   }
			    			  }
                                }
                               }
                              }
                             
				   			//HRV-Kreise, Farbe abhängig vom Alter
			    			if(                     m_from_last_xxx_RRs_RMSSD_ms > 0 && m_RMSSD_ms > 0 ){
			    							
			    			    								Maleig.setColor(Color.WHITE);                                                                                                                                    
				    			    		           // The HRV badge is built from filled circles drawn
				    			    		           // outermost first. Each later fill hides the centre
				    			    		           // of the one before, so the 80 arc only shows as a
				    			    		           // ring between radius 70 and 80, and the 55 arc only
				    			    		           // between 45 and 55. Reordering these calls changes
				    			    		           // the rings.
				    			    		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 85 * textSizeFaktor , Maleig);
				    			    		           
			    			    		                //letztes Intervall Auswertung
			    			    		                Maleig.setColor(Color.GRAY);               
			    			    		                RectF oval = new RectF(X_Pos_HRV_Abstand_von_links - (80 * textSizeFaktor), 
			    			    		                                        Y_Pos_HRV_Abstand_von_oben - (80 * textSizeFaktor), 
			    			    		                                       X_Pos_HRV_Abstand_von_links + (80 * textSizeFaktor), 
			    			    		                                       Y_Pos_HRV_Abstand_von_oben + (80 * textSizeFaktor));
			    			    		                
			    			    		                int  color = m_determine_avg_RMSSD_Color_on_Age(false, false, m_from_last_xxx_RRs_RMSSD_ms);
			    			    		                Maleig.setColor(color);
			    			    		                
				                                        //Bogen, Start im 90°-Winkel
			    			    		                canvas.drawArc(oval, 90, winkel_m_prev_RMSSD_ms, true, Maleig);
				   			
				   			    		                              //ein weißer Innenkreis
		    		                                                         Maleig.setColor(Color.WHITE);
		    		             		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 70 * textSizeFaktor , Maleig);
				    			    		              //ein grauer Ring als Umrandung
				    			    		              Maleig.setColor(Color.GRAY);
				    			    		              canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 65 * textSizeFaktor , Maleig);
			                                                    //ein weißer Innenkreis
		    		                                                         Maleig.setColor(Color.WHITE);
		    		             		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 62 * textSizeFaktor , Maleig);
			                                                    
				    			    		            //kleiner Kreis links unten
				    			    		              	    Maleig.setColor(color);
				    			    		              	    canvas.drawCircle(                                                    X_Pos_HRV_Abstand_von_links -  (90 * textSizeFaktor), 
				    			    		              	    		                                                              Y_Pos_HRV_Abstand_von_oben  +  (45 * textSizeFaktor), 
				    			    		              	    		                                                                      30 * textSizeFaktor, 
				    			    		              	    		                                                                      Maleig);
			                                                    
		    		                                        Maleig.setColor(Color.WHITE);
		    		                                         Maleig.setTextSize(Tsize(36));
		    		                                         
		    		                                        // A single-digit value gets a leading space so it
		    		                                        // sits like a two-digit one in the small circle. Ten
		    		                                        // and above drop the space, and above 99 the text
		    		                                        // shrinks from 36 to 30.
		    		                                        String mmm = " ";
		    		                                        int  old___m_from_last_xxx_RRs_RMSSD_ms    = m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        mmm += "" + old___m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        if(old___m_from_last_xxx_RRs_RMSSD_ms > 9){ 
		    		                                                                                      mmm = "";
		    		                                                                                  	mmm += "" + m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        }
		    		                                           if(old___m_from_last_xxx_RRs_RMSSD_ms > 99){ 
                                                                                                         Maleig.setTextSize(Tsize(30));
		    		                                           }              
		    		                                           
		    		                                     	   canvas.drawText(    mmm, 
		    		                                     			X_Pos_HRV_Abstand_von_links  -   (110 * textSizeFaktor), 
		    			    		              	    		Y_Pos_HRV_Abstand_von_oben   +   (60  * textSizeFaktor), 
		    			    		              	    		Maleig);
		    		                            
			                                                    //jetzige berechnete Wert
			    			    		        	   RectF oval2 = new RectF(X_Pos_HRV_Abstand_von_links - (55 * textSizeFaktor),  
				   			    		        			                    Y_Pos_HRV_Abstand_von_oben - (55 * textSizeFaktor), 
				   			    		        			                   X_Pos_HRV_Abstand_von_links + (55 * textSizeFaktor), 
				   			    		        			                   Y_Pos_HRV_Abstand_von_oben + (55 * textSizeFaktor));
				   			    		                                          
	                                                                               int  second__color = m_determine_avg_RMSSD_Color_on_Age(false, true, m_RMSSD_ms);
	                                                                               Maleig.setColor(second__color);
				   			    		                    canvas.drawArc(oval2, 90,  winkel_m_from_last_xxx_RRs_RMSSD_ms, true, Maleig);
				   			    		                
			    		                                Maleig.setColor(Color.WHITE);         
			    		            	canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 45 * textSizeFaktor , Maleig);
			    		    	        
			    		    	        //innen nach dem Messwert gefärbt
			    		    	        Maleig.setColor(second__color);
			    		             canvas.drawCircle(         X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 40 * textSizeFaktor, Maleig);
			    		    	        
				   			    		        	 Maleig.setColor(Color.WHITE);
                                                                                 Maleig.setTextSize(Tsize(48));
                    
			         		                       // Inside this block m_RMSSD_ms is always greater
			         		                       // than 0. The text is shifted left by digit count
			         		                       // (14, 28, 32) to stay centred, three digits use a
			         		                       // smaller size, and 1000 and above show "- ? - "
			         		                       // instead.
			         		                       if(      m_RMSSD_ms >= 0 &&  m_RMSSD_ms < 10){ 
				   			    		        		                                              canvas.drawText(    "" + m_RMSSD_ms, 
				   			    		        		                                            		              X_Pos_HRV_Abstand_von_links  -     (14 * textSizeFaktor),
				   			    		        		                                            		              Y_Pos_HRV_Abstand_von_oben   +     (16 * textSizeFaktor),
				   			    		        			                                                              Maleig);
			    		                               }
			    		    	      if(                                           m_RMSSD_ms >= 10 &&  m_RMSSD_ms < 100){ 
					   			    		        		            	canvas.drawText(    "" + m_RMSSD_ms, 
					   			    		                		                            		              X_Pos_HRV_Abstand_von_links  -     (28 * textSizeFaktor),
					   			    		                		                            		              Y_Pos_HRV_Abstand_von_oben   +     (16 * textSizeFaktor),
					   			    		                		                			                       Maleig);
					   			    		        		               }
			    		    	        if(m_RMSSD_ms >= 100 &&                                 m_RMSSD_ms < 1000){ 
					   			                                                                              Maleig.setTextSize(Tsize(38));
					   			                                                          	canvas.drawText(    "" + m_RMSSD_ms, 
		    			                                		                                            		      X_Pos_HRV_Abstand_von_links  -     (32 * textSizeFaktor),
		    			    		                                                                            		  Y_Pos_HRV_Abstand_von_oben   +     (12 * textSizeFaktor),
		    			    		            			    		                                                              Maleig);
				   			    		        		            }
			    		    	        if(m_RMSSD_ms >= 1000){ 
	                                                                              Maleig.setTextSize(Tsize(38));
			                                                     canvas.drawText(    "- ? - ", 
        			                                		                                            		      X_Pos_HRV_Abstand_von_links  -     (32 * textSizeFaktor),
        			    		                                                                            		  Y_Pos_HRV_Abstand_von_oben   +     (12 * textSizeFaktor),
        			    		            			    		                                                              Maleig);
				   			    		        		           }
			    		    		        		           
                                                                           // The red "Click HRV Details" hint is shown only for
                                                                           // the first 59 readings.
                                                                           if(x_received_BPM_Counter < 60){
                                                                               //ROT
			    		    		        		         	   Maleig.setColor(Color.RED);
                                                                               Maleig.setTextSize(Tsize(38));
                                                                               
                                                                                      //FETT
                                                                                       Maleig.setTypeface(Typeface.DEFAULT_BOLD);
                                                                                       
                                         			                      canvas.drawText(    "Click", 
                                            			                                              X_Pos_HRV_Abstand_von_links - (42 * textSizeFaktor), 
                                            			    		                                      Y_Pos_HRV_Abstand_von_oben  - (48 * textSizeFaktor), 
                                            			    		                                      Maleig);
                                         			                      
                                         			                                       canvas.drawText( "HRV", 
                                         			                      		                                     X_Pos_HRV_Abstand_von_links -  (36 * textSizeFaktor),     
                                         			                      		    		                         Y_Pos_HRV_Abstand_von_oben +  ( 0 * textSizeFaktor),  
                                         			                      		    		                        Maleig);
                                         			                      
                                         			                                        canvas.drawText( "Details", 
                                       			                                        		                        X_Pos_HRV_Abstand_von_links   - (44 * textSizeFaktor),  
                                       			                              		                                Y_Pos_HRV_Abstand_von_oben +  (48 * textSizeFaktor),   
                                       			                              		                           	   Maleig);
                                         			                      // Bold is switched back here because the shared
                                         			                      // paint would otherwise draw all later text,
                                         			                      // including the next frame, in bold.
                                         			                      Maleig.setTypeface(Typeface.DEFAULT);
                                       			                                 }
                            }
                  
                            //##################
                            //### Ende HRV ###
                            //###################

            invalidate();
            
            Maleig.setAntiAlias(true);    
            Maleig.setColor(x_COLOR_BPMcurve);
    	    Maleig.setStrokeWidth(            4);
    	    
        //############################
    	//BPM-Kurve aus den Punkten
    	//###########################  
            
            if (ArrayList_of_all_Points.size() > 0){
                                                    // Starting from the first point makes the first
                                                    // segment zero-length, and each later segment joins
                                                    // consecutive points. The list is non-empty here, so
                                                    // the end marker below lands on the last point.
                                                    Point local_My_last_Point = ArrayList_of_all_Points.get(0);
                                                           final Iterator<Point>  iterate_ArrayList = ArrayList_of_all_Points.iterator();
                                            
                                                           int  x_tmp_needed_due_errors = 0;
                                                           int  y_tmp_needed_due_errors = 0;
                                                                   // ArrayList_of_all_Points must not be structurally
                                                                   // modified while this loop runs, or the iterator
                                                                   // throws ConcurrentModificationException.
                                                                   while(     iterate_ArrayList.hasNext()     ){
                                                                             final    Point m_EinzelPoint   =     iterate_ArrayList.next();
                                            
                                                                                             //from last point to act point
                                                                                       canvas.drawLine(                                        local_My_last_Point.x, 
                                                                                                                                               local_My_last_Point.y, 
                                                                                                                                               m_EinzelPoint.x, 
                                                                                                                                               m_EinzelPoint.y, 
                                                                                                                                       Maleig);
                                                                                       
                                                                                              // Remembers the last point so the 9 px dot can mark
                                                                                              // the newest reading after the loop.
                                                                                              x_tmp_needed_due_errors = m_EinzelPoint.x; 
                                                                                              y_tmp_needed_due_errors = m_EinzelPoint.y;
                                                                                              local_My_last_Point    = m_EinzelPoint;
                                                                    }  
                                                                                 //draws last point
                                                                                              canvas.drawCircle(                                x_tmp_needed_due_errors, 
                                                                                                                                                y_tmp_needed_due_errors, 
                                                                                                                                                9,
                                                                                                                        Maleig); 
            }
    	
            //Auswahl der Anzeige-Modi
            if(FLAG_MainPositionOf_DisplayModes_Touched){
                // Menu entries use fixed offsets above x_TOP, 80 px apart. A hidden entry leaves a
                // gap instead of shifting the others, so each entry keeps its place. Cooper
                // appears only for a live device and the whole-curve view only for stored data.
                x_paint_MenueCircle(txt_HRM_Conconi,           x_LEFT,  x_TOPminus580,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                if(CallingActivity_ClassName.equals("Control_BLE_Device")){
                    x_paint_MenueCircle(txt_HRM_Cooper,        x_LEFT,  x_TOPminus500,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Poincare,      x_LEFT,  x_TOPminus420,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Rhythmogramm,  x_LEFT,  x_TOPminus340,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Histogramm,    x_LEFT,  x_TOPminus260,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){
                    x_paint_MenueCircle(txt_HRM_Whole_Curve,   x_LEFT,  x_TOPminus180,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                x_paint_MenueCircle(txt_HRM_Zonenbalken,       x_LEFT,  x_TOPminus100,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
            }
          
            // Requests the next frame from inside onDraw, so this view redraws itself continuously
            // and shows new readings without being invalidated from outside. Everything in onDraw
            // therefore runs on every frame, so one-time actions need a guard flag and per-frame
            // allocations add up.
            invalidate();
            
        }   //onDraw(Canvas canvas) 
	
		// two entries per five-year age band
		private int m_determine_AgeFactor_by_rmssd_AgeTable(boolean PickUpFemaleData) {
			int[] age_RMSSD_Table = new int[] {
					  4,4,  5,5,				18,30,
					  16,27,			14,24,
					  13,21, 			11,18,
					  10,16,			9,14,
					  8,12,				7,11, 
					  6,9,				5,8,
					  5, 7,				5, 6,
					  5,5,
					  4,4,
					  4,3,
					  3,3,
					  2,2,
					  1,1
					};
			// Female values sit at even indices and male at odd ones. Age 27 gives band 5, so
			// index 10 (13) for female and 11 (21) for male. The table has 42 entries, so an age
			// of 105 or more runs past its end.
			if (PickUpFemaleData == true)
				return age_RMSSD_Table[((int)(Age_in_year/5)*2)];
			else
				return age_RMSSD_Table[((int)(Age_in_year/5)*2)+1];
		}
		
		private int m_determine_avg_RMSSD_Color_on_Age(boolean PickUpFemaleData, boolean ChoiceBright, int rmssd) {
			int m_color;
			float x_R_b;
			float x_R_e;
			
			// Values within 80% to 120% of the table value count as average. For a table value of
			// 21 the band is 16.8 to 25.2, so 16 is red, 17 to 25 gray and 26 green.
			x_R_b = (m_determine_AgeFactor_by_rmssd_AgeTable(PickUpFemaleData) * 0.8f);
			x_R_e = (m_determine_AgeFactor_by_rmssd_AgeTable(PickUpFemaleData) * 1.2f);
			
			m_color = Color.GRAY;
			if (rmssd < x_R_b)
			{
				m_color = Color.rgb(0x8b,0x00,0x00);
				if (ChoiceBright == true)
				m_color = Color.RED;
			}
			if (rmssd >= x_R_b && rmssd <= x_R_e)
			m_color = Color.GRAY;
			
			if (rmssd > x_R_e)
			{
				m_color = Color.rgb(0x00,0x8B,0x00);
				if (ChoiceBright == true)
				m_color = Color.rgb(0x00,0xCD,0x00);
			}
			return m_color;
	    	}
		
		
		private void m_male_Poincare_Plot(Canvas canvas)
		{
			int x1;
			int x2;

			// The list size is re-read only below 1000 beats or at exact multiples of 1000.
			// Otherwise the cached length is reused, and newer RRs stay undrawn until the next
			// refresh.
			if (				(x_received_BPM_Counter >= 1000)
				&& 			((x_received_BPM_Counter % 1000) != 0)						)
				m_FLAG_process_and_Show_Poincare_Plot = false;
			else
				m_FLAG_process_and_Show_Poincare_Plot = true;

			if (	FLAG_HRV_großer_Kreis_touched == true													) 	
			{							
				Maleig.setColor(Color.YELLOW);

				int x_delta = 2;
				// Any caller name other than this one reads the previous-data list.
				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					if (		m_FLAG_process_and_Show_Poincare_Plot == true)
					m_len_for_PoincarePlot								= b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					
					// Sparse plots get bigger dots: radius 5 below 50 points, 2 from 50 on.
					if (		m_len_for_PoincarePlot >= 50)
					x_delta = 2;
					else
					x_delta = 5;
					// Each point pairs RR[i] with RR[i+1], one pixel per ms, centred on the mean.
					// Mean 800, x1 850 and x2 780 on a 1080x1920 screen give (590, 500). A longer
					// following RR sits higher because screen y grows downward.
					for (int i = 0; i < m_len_for_PoincarePlot - 1; i++)
						{
						x1 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);			
						x2 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i + 1);
						m_canvas_drawCircle
						  (canvas
						  ,((ScreenWidth/2) + (x1-x_RR_Mittelwert))
						  ,((ScreenHeight/4)   - (x2-x_RR_Mittelwert))
						  ,x_delta
						  ,Maleig
						  );	
				}
			}
				else
				{	     
					if (		m_FLAG_process_and_Show_Poincare_Plot == true)
					m_len_for_PoincarePlot								= b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
					if (		m_len_for_PoincarePlot >= 50)
					x_delta = 2;
					else
					x_delta = 5;
					for (int i = 0; i < m_len_for_PoincarePlot - 1; i++)
					{
							x1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);			
							x2 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i + 1);
							m_canvas_drawCircle
							  (canvas
							  ,((ScreenWidth/2) + (x1-x_RR_Mittelwert))
							  ,((ScreenHeight/4)   - (x2-x_RR_Mittelwert))
							  ,x_delta
							  ,Maleig
							  );	
					}
				}
 		
				Maleig.setTextSize(Tsize(26F));
				m_canvas_drawText(canvas, txt_HRV_Poincare, ((ScreenWidth*7)/16), (ScreenHeight/4), Maleig);		
				}
			}		
		private void m_SDNN_Berechnung_PNN50_usw_BPM_Kurve(Canvas canvas)
	{
			if (FLAG_HRV_großer_Kreis_touched == true					)
			{
				try
				{
				int wieviele_Daten_übergehen = 2;
				// Statistics are recomputed only when the list length is a multiple of this step.
				// In between, the previous values are drawn again.
				if (																		(x_received_BPM_Counter	> 1000)				)
				wieviele_Daten_übergehen = 5;
				if (																		(x_received_BPM_Counter	> 5000)				)
				wieviele_Daten_übergehen = 25;
				if (																		(x_received_BPM_Counter	> 10000)			)
				wieviele_Daten_übergehen = 50;
				
				int len_INT_ArrayList_RRs_for_RMSSD;
				boolean neu_berechnen = false;
				
				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
					{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
						// With fewer than 10 RRs nothing is drawn, not even the box.
						if ( len_INT_ArrayList_RRs_for_RMSSD < 10 ) return;
						if (len_INT_ArrayList_RRs_for_RMSSD % wieviele_Daten_übergehen == 0 )
						{
							m_SUMME_SDNN = 0;
							
							m_Anzahl_für_pNN50 = 0;
						
							for (int i = 1; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
								{
								int x1 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
									
								int x2 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i-1);
								// once an SDNN exists, outliers beyond twice it count as the mean
								if (m_SDNN > 0 && ( Math.abs((x1-x2)) ) > (m_SDNN*2))
									x1 = x_RR_Mittelwert;
									m_SUMME_SDNN += (x1-x_RR_Mittelwert)*(x1-x_RR_Mittelwert);
									
									if ( (  Math.abs( (x1-x2) ) ) > 50  ) m_Anzahl_für_pNN50 += 1;
						
								}
							neu_berechnen = true;
						}
					}
				else
					{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
						if ( len_INT_ArrayList_RRs_for_RMSSD < 10 ) return;
						if (len_INT_ArrayList_RRs_for_RMSSD % wieviele_Daten_übergehen == 0 )
						{
							m_SUMME_SDNN = 0;
							
							m_Anzahl_für_pNN50 = 0;
						
							for (int i = 1; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
								{
								int x1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);
								int x_abs = Math.abs(x1 - b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i-1));
								if (m_SDNN > 0 && x_abs > (m_SDNN*2))
									x1 = x_RR_Mittelwert;
									m_SUMME_SDNN += (x1-x_RR_Mittelwert)*(x1-x_RR_Mittelwert);
									
									if ( x_abs > 50  ) m_Anzahl_für_pNN50 += 1;
						
								}
							neu_berechnen = true;
						}
					}
				
				if (neu_berechnen)
					{
						// The added 0.5 makes the int cast in the SDNN text round rather than
						// truncate, so 49.6 shows as 50.
						m_SDNN = Math.sqrt((m_SUMME_SDNN/ (len_INT_ArrayList_RRs_for_RMSSD -1 )) )   +0.5;
						// Integer math keeps two truncated decimals. For 37 of 99 pairs, 370000/99
						// = 3737, shown as 37.37%.
						m_Prozent_pNN50 = ((m_Anzahl_für_pNN50 *10000) / (len_INT_ArrayList_RRs_for_RMSSD -1 ) );
						m_Prozent_pNN50 = m_Prozent_pNN50 /100F;

						int m_RMSSD_ms;
						// This test is the reverse of the list choice, so unknown caller names
						// take RMSSD from the BLE device.
						if ( CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
							m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
						else
							m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
							// SD1 = RMSSD/√2 and SD2 = √(2·SDNN² − RMSSD²/2), where RMSSD²/2 is
							// integer division. RMSSD 40 and SDNN 50 give SD1 28.3 and SD2 64.8.
							SD1 = Math.sqrt(2) * ( m_RMSSD_ms / 2D);
							SD2 = Math.sqrt( (   (m_SDNN * m_SDNN) * 2  ) - (  (m_RMSSD_ms * m_RMSSD_ms) / 2)  );
					}
			
				{
					Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
					float x1 = ((ScreenWidth*3)/32) + ScW15;
					float x2 = ((ScreenWidth*19)/32);
					
					int Y_Position1 = ((ScreenHeight*3)/32);
					int Y_Position2 = ((ScreenHeight*19)/64)    ;
					canvas.drawRect(x1 - ScW10,Y_Position1 - ScH10,x2,Y_Position2 + ScH10, Maleig);	
					
				
				Maleig.setTextSize(Tsize(28F));
				Maleig.setColor(Color.WHITE);		
				canvas.drawText("SDNN: " + " " + (int)m_SDNN + "ms", x1,(Y_Position1 + ScH40),	Maleig );

				// A negative radicand makes SD2 NaN, which fails this test, so the SD line is then
				// hidden.
				if ( SD1 > 0  &&  SD2 > 0)
				{
					float x_tmp_SD1 = m_Convert_Float_xStellenHinterKomma((float)SD1,1);
					float x_tmp_SD2 = m_Convert_Float_xStellenHinterKomma((float)SD2,1);
					String tmp_Display_SD1_and_SD2 = String.valueOf(x_tmp_SD1 ) + "/" + String.valueOf(x_tmp_SD2);
					canvas.drawText("SD1/2: " + tmp_Display_SD1_and_SD2 + "ms", x1,Y_Position1 + ScH80,	Maleig );			
				}
				Maleig.setColor(Color.WHITE);
				canvas.drawText("pNN50: " + m_Prozent_pNN50 + "%", x1,Y_Position1 + ScH120,	Maleig );		
				
				Maleig.setColor(Color.WHITE);
				canvas.drawText(len_INT_ArrayList_RRs_for_RMSSD + " RRs   Ø " + x_RR_Mittelwert + "ms", x1,	Y_Position1 + ScH160,		Maleig );					
				}
			}
			catch (Exception EE)
				{
				showMessageExceptionError("EE-0" + EE.toString());
				}		
		}
	}		
		private void m_male_Rhythmogramm_in_BPM_Kurve(Canvas canvas)
		{

			if (				FLAG_HRV_großer_Kreis_touched == true	)
			{
				try
				{
				Maleig.setColor(Color.rgb(0,205,0));
				Maleig.setStrokeWidth(1);
				int i;
				int RRinMS = 2;
				int i_SEC_counter = 0;
				int len_INT_ArrayList_RRs_for_RMSSD = 0;
				int m_len_COUNTER_received_all_BPM_from_FIFO_Poll = 0;
				

				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();

					// Drawing starts at the overflow offset. The counter list must have an entry
					// for every RR index drawn. If it does not, the exception is shown as EE-1.
					for (i = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
						{
						RRinMS = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
						// Bar height is RR minus half the mean above the baseline, so mean 800 and
						// RR 850 give 450 px.
						m_canvas_drawLine( canvas
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120 - (RRinMS-(x_RR_Mittelwert/2))
								 ,Maleig
								 );
							
							

							m_len_COUNTER_received_all_BPM_from_FIFO_Poll = b_Control_BLE_Device.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(i);
							i_SEC_counter += 1;
							// An RR whose counter entry is 1 gets an extra pixel of gap after its
							// bar.
							if (	m_len_COUNTER_received_all_BPM_from_FIFO_Poll	==  1	)	i_SEC_counter	+= 1;
							// Drawing stops at the axis end even if RRs remain.
							if (    (Startpunkt_der_x_Achse + i_SEC_counter) >= (x_Achsen_MAX_Laenge))		break;
						}
				}
				else
				{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

					for (i = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
					{
						RRinMS = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);
						m_canvas_drawLine( canvas
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120 - (RRinMS-(x_RR_Mittelwert/2))
								 ,Maleig
								 );			
							
	
						m_len_COUNTER_received_all_BPM_from_FIFO_Poll = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(i);
						i_SEC_counter += 1;
						if (	m_len_COUNTER_received_all_BPM_from_FIFO_Poll	==  1	)	i_SEC_counter	+= 1;
						if (    (Startpunkt_der_x_Achse + i_SEC_counter) >= (x_Achsen_MAX_Laenge))		break;
					}
				}
				
				
				// The caption shows only from 21 beats up to one below the threshold.
				if (x_received_BPM_Counter > 20 							 &&  
						x_received_BPM_Counter < x_tmp_RR_schwelle   )
				{
					Maleig.setTextSize(Tsize(28F));
					Maleig.setColor(Color.WHITE);
					m_canvas_drawText(canvas, txt_HRV_Rhythmogramm, Startpunkt_der_x_Achse + 150,Nullpunkt_unten_y_Achse - ScH120 -(x_RR_Mittelwert/4),	Maleig );
				}
			}
			catch (Exception EE)
			{				
				showMessageExceptionError("EE-1" + EE.toString());
			}
		}
	}

        // Draws the RR interval histogram (25 ms classes from 300 ms on) over the BPM curve.
        private void m_male_Histogramm_in_BPM_Kurve(Canvas canvas) {
            // Returning the histogram only while this flag is set means the RR counts below stop
            // updating while it is clear; they catch up on the next draw because the fetch index
            // is kept.
            if (FLAG_HRV_großer_Kreis_touched) {
                try {
                    int histoCenterX = ScreenWidth / 4 + 50;
                    // Which RR list feeds the histogram depends on the calling activity, and the
                    // same choice is repeated for every read inside the loop.
                    int rrCount = CallingActivity_ClassName.equals("Control_BLE_Device")
                            ? b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size()
                            : b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                    // Only RR values not yet counted are added to the histogram.
                    if (m_IndexFetchNext_RR_in_male_Histo_in_Histo < rrCount) {
                        int index = m_IndexFetchNext_RR_in_male_Histo_in_Histo;
                        for (; index < rrCount; index++) {
                            int rr;
                            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                                rr = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(index).intValue();
                            } else {
                                rr = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(index)
                                        .intValue();
                            }
                            // Min and max only take values from 300 to 1700 ms into account.
                            if (rr <= 1700 && rr > x_RR_i_MAX) {
                                x_RR_i_MAX = rr;
                            }
                            if (rr >= 300 && rr < x_RR_i_MIN) {
                                x_RR_i_MIN = rr;
                            }
                            int slot = 0;
                            // Classes are open below and closed above, so 301..325 ms is slot 0
                            // and 300 ms lands in no class. For example, 812 ms falls in (800,
                            // 825], which is slot (800 - 300) / 25 = 20.
                            for (int lower = 300; lower < 1700; lower += 25) {
                                if (rr > lower && rr <= lower + 25) {
                                    m_ArrayList_Prozent_RR_Intervalle[slot]++;
                                }
                                slot++;
                            }
                        }
                        m_IndexFetchNext_RR_in_male_Histo_in_Histo = index;

                        // Mode of the distribution, interpolated between the neighbouring classes.
                        for (int slot = 0; slot < 56; slot++) {
                            if (m_ArrayList_Prozent_RR_Intervalle[slot] > YmaxAnzahl_RR) {
                                YmaxAnzahl_RR = m_ArrayList_Prozent_RR_Intervalle[slot];
                                int slotStart = slot * 25 + 300;
                                float lower = slotStart;
                                float before = m_ArrayList_Prozent_RR_Intervalle[slot - 1];
                                float max = YmaxAnzahl_RR;
                                float after = m_ArrayList_Prozent_RR_Intervalle[slot + 1];
                                // The class width here is always 25, because slotStart + 25 -
                                // lower equals 25. For example, with slot 20 (800 ms), before 4,
                                // max 10 and after 6, the result is 800 + 6 / 10 * 25 = 815 ms.
                                x_Dichtemittel = lower
                                        + (max - before) / (max * 2.0F - before - after) * (slotStart + 25 - lower);
                            }
                        }
                    }

                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(24.0F));
                    float labelY = Nullpunkt_unten_y_Achse - ScH70;
                    // histoCenterX marks 1000 ms, which is slot 28. Eight steps are 8 * 25 = 200
                    // ms, so "4" sits 24 steps left, at slot 4 (400 ms).
                    m_canvas_drawText(canvas, "4", histoCenterX - m_X_steps * 24 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "6", histoCenterX - m_X_steps * 16 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "8", histoCenterX - m_X_steps * 8 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "10", m_X_steps * 0 + histoCenterX - 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "12  *100ms", m_X_steps * 8 + histoCenterX - 3, labelY, Maleig);
                    Maleig.setStrokeWidth(2.0F);
                    m_canvas_drawLine(canvas, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100, m_X_steps * 28 + histoCenterX,
                            Nullpunkt_unten_y_Achse - ScH100, Maleig);
                    Maleig.setStrokeWidth(2.0F);
                    // One tick is drawn for every second class, which is every 50 ms.
                    for (int tick = 0; tick < 56; tick += 2) {
                        float tickX = histoCenterX - m_X_steps * 28 + 10 + m_X_steps * tick;
                        m_canvas_drawLine(canvas, tickX, Nullpunkt_unten_y_Achse - ScH95,
                                tickX, Nullpunkt_unten_y_Achse - ScH95 - ScH10, Maleig);
                    }

                    // Shrinks the bars step by step while the highest one is taller than a quarter of the screen.
                    int scaledMax = (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor);
                    // The factor grows by at most 0.25 per draw and never shrinks, so an oversized
                    // bar takes several frames to fit. For example, with a max of 300 and a screen
                    // height of 1000, 300 > 250 raises the factor to 1.25, giving 240.
                    if (scaledMax > ScreenHeight / 4) {
                        AmplitudenKorrekturFaktor += 0.25;
                    }
                    int barHeight = (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor);

                    Maleig.setStrokeWidth(2.0F);
                    Maleig.setTextSize(Tsize(24.0F));
                    // This uses integer division. With no RR values yet, dividing by zero throws,
                    // and the catch below reports it as EE-2.
                    String s = YmaxAnzahl_RR * 100 / rrCount + "% - " + (int) x_Dichtemittel + "ms";
                    float barHeightF = barHeight;
                    m_canvas_drawText(canvas, s, histoCenterX - m_X_steps * 30,
                            Nullpunkt_unten_y_Achse - ScH100 - barHeightF - ScH20, Maleig);
                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(28.0F));
                    // The title shows only while the counter lies strictly between 20 and the
                    // threshold.
                    if (x_received_BPM_Counter > 20 && x_received_BPM_Counter < x_tmp_RR_schwelle) {
                        m_canvas_drawText(canvas, txt_HRV_Histogramm, histoCenterX - m_X_steps * 30,
                                Nullpunkt_unten_y_Achse - ScH130 - barHeightF - ScH20, Maleig);
                    }
                    m_canvas_drawLine(canvas, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100 - barHeightF - ScH10, Maleig);
                    Maleig.setStrokeWidth(3.0F);
                    Maleig.setColor(Color.WHITE);

                    // The offset of 10 matches the tick positions, so the bar for each class lines
                    // up with its tick.
                    int barStartX = histoCenterX - m_X_steps * 28 + 10;
                    for (int slot = 0; slot < 56; slot++) {
                        float barX = m_X_steps * slot + barStartX;
                        float baseY = Nullpunkt_unten_y_Achse - ScH110;
                        m_canvas_drawLine(canvas, barX, baseY, barX,
                                baseY - (int) (m_ArrayList_Prozent_RR_Intervalle[slot] / AmplitudenKorrekturFaktor),
                                Maleig);
                    }

                    float textX = ScreenWidth * 3 / 32 + 15;
                    float textY = ScreenHeight * 3 / 32;
                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(28.0F));
                    canvas.drawText("min/maxRR: " + x_RR_i_MIN + "/" + x_RR_i_MAX + "ms", textX, ScH200 + textY,
                            Maleig);
                    if (m_HRV_RR_Analysenbegrenzung()) {
                        Maleig.setColor(Color.YELLOW);
                        Maleig.setTextSize(Tsize(30.0F));
                        canvas.drawText(spTxt_HRV_analysis_limited_1, textX, ScH200 + textY, Maleig);
                        canvas.drawText(spTxt_HRV_analysis_limited_2, textX, textY + ScH240, Maleig);
                    }
                } catch (Exception e) {
                    showMessageExceptionError("EE-2" + e.toString());
                }
            }
        }

        private void m_canvas_drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY,
                Paint paint) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        private void m_canvas_drawText(Canvas canvas, String s, float x, float y, Paint paint) {
            canvas.drawText(s, x, y, paint);
        }

        private void m_canvas_drawCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
            canvas.drawCircle(cx, cy, radius, paint);
        }

        private boolean m_HRV_active() {
            return !x_PARAMETER_HRV_DeActivated && !FLAG_NO_HRV_Data_are_availableForThisFile;
        }

        /**
         * The hit area is a square reaching two radii around the stored circle position. It only
         * applies when the caller is Control_BLE_Device.
         */
        private boolean m_ValidateTouchPositionOf_BPMfrequ_Circle(int x, int y) {
            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                if (x >= X_BpmHrvfrequ_Circ_Left - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && x <= X_BpmHrvfrequ_Circ_Left + x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y >= Y_BPMfrequ_Circ_Top - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y <= Y_BPMfrequ_Circ_Top + x_BpmHrvfrequ_Circ_Radius * 2.0F) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Like the BPM circle, but the area is also ignored while HRV is deactivated.
         */
        private boolean m_ValidateTouchPositionOf_HRVfrequ_Circle(int x, int y) {
            if (CallingActivity_ClassName.equals("Control_BLE_Device") && !x_PARAMETER_HRV_DeActivated) {
                if (x >= X_BpmHrvfrequ_Circ_Left - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && x <= X_BpmHrvfrequ_Circ_Left + x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y >= Y_HRVfrequ_Circ_Top - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y <= Y_HRVfrequ_Circ_Top + x_BpmHrvfrequ_Circ_Radius * 2.0F) {
                    return true;
                }
            }
            return false;
        }
    } // private class Zeichenbrett_BPM_Kurve extends View {

    /**
     * Custom view that draws the zone bars or the tachometer, the current value, and the buttons.
     */
    // private view for canvas redraw the BPM-tachometer-curve and bars on Screen
    //    - with digital BPM zones and values
    private class Zeichenbrett_BPM_Zonenbalken extends View {

        private Paint Maleig = new Paint();
        private float m_getHeight;
        private float m_getWidth;
        private boolean FLAG_SwitchedToTachometer = false;

        private xxxTachometer myxxxTachometer = new xxxTachometer();
        private String txt_Balken;

        private Zeichenbrett_BPM_Zonenbalken(Context context) {
            super(context);
            myxxxTachometer.initTachometer();

            if (DEUTSCH)
                txt_Balken = "Balken";
            else
                txt_Balken = "bar";
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The lock button is checked first, so it always responds.
                if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
                    return false;
                }


                // The tachometer toggle is checked before the lock test, so it still works while
                // the screen is locked.
                boolean validTacho = m_Validate_CircleButton_SwitchToTachometer(x, y);
                if (validTacho) {
                    if (FLAG_SwitchedToTachometer)
                        FLAG_SwitchedToTachometer = false;
                    else
                        FLAG_SwitchedToTachometer = true;

                    return false;
                }

                // While locked, the help button and the switch back to the curve are blocked.
                if (m_FLAG_screen_Locked) {
                    return false;
                }

                boolean validHelp = m_Validate_CircleButton_Help_Info(x, y);
                if (validHelp) {
                    Intent intent;
                    intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Zonenbalken);
                    startActivity(intent);

                    return false;
                }
                // Any other tap switches to the curve drawing board.
                FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                Switch_to_class_Zeichenbrett();
            }
            // Returning false on ACTION_DOWN means the view gets no further events of this
            // gesture, so only the down event is ever handled.
            return false;
        }
    
    @Override
    public void onDraw(Canvas canvas)
    {
    	m_getHeight = canvas.getHeight();    	    	
    	m_getWidth  = canvas.getWidth();    	
    	
    	
    	Paint circlePaint = new Paint();
		Shader mShader;
		
		if (FLAG_SwitchedToTachometer == false)
		{
			circlePaint.setStyle (Paint .Style . FILL);
			float mRadius = m_getWidth/8;
			float begin_y = m_getHeight/16;
			float begin_x = m_getWidth/8;
			float kreis = 4;
			
			mShader = new LinearGradient(
					begin_x + 0 , begin_y + 0,
					begin_x + 0 , begin_y + m_getHeight*3/8,
	                  Color. RED, Color.YELLOW,
	                  Shader.TileMode.CLAMP );
			circlePaint.setAntiAlias(true);
			circlePaint. setShader (mShader);
			
			// Oberer Balken beginnt etwas oberhalb des Farbverlaufs
			float rect_top = begin_y - (m_getHeight/32) - 10; 
			canvas. drawRect(begin_x + 0,  rect_top, begin_x + mRadius,begin_y + m_getHeight*3/8, circlePaint);
			
			mShader = new LinearGradient(
					begin_x + 0 ,   begin_y + m_getHeight*3/8, 
					begin_x + 0 ,   begin_y + m_getHeight*3/8*2,
	                  Color. YELLOW, Color.GREEN,
	                  Shader.TileMode.CLAMP );
			circlePaint.setAntiAlias(true);
			circlePaint. setShader (mShader);
			
			canvas. drawRect(begin_x + 0,  begin_y + m_getHeight*3/8, begin_x + mRadius,begin_y + m_getHeight*3/8*2, circlePaint);
			
			// Pixels per bpm: the two bars span 3/4 of the height from begin_y. With height 1600
			// the span is 1200 px; with x_maxLimit_HR 190 and x_dispBeg_HR 40 that gives 1200/150
			// = 8 px per bpm. Equal limits give a float division by zero, not an exception.
			float Ergebnis = m_getHeight*3/8*2 / (x_maxLimit_HR - x_dispBeg_HR);
			Maleig.setColor (Color.WHITE);
			Maleig.setTextSize( Tsize(24 ));
			// Every label y is baseline minus (value - x_dispBeg_HR) * Ergebnis. With the numbers
			// above and begin_y 100, 70 bpm lands at 1300 - 30*8 = 1060.
			canvas. drawText(x_maxLimit_HR + "  = 100% = " + tmp_showText100,m_getWidth*1/32, begin_y+m_getHeight*3/8*2-ScH15-(x_maxLimit_HR - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("bpm", (m_getWidth*1/32-3), begin_y+m_getHeight*3/8*2+ScH30-ScH15-(x_maxLimit_HR - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_90_100_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_90_100_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 90% - " + tmp_showText90, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_90_100_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_80_90_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_80_90_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 80% - " + tmp_showText80, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_80_90_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_70_80_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_70_80_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 70% - " + tmp_showText70, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_70_80_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_60_70_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_60_70_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 60% - " + tmp_showText60, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_60_70_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + x_50_60_HR_u, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(x_50_60_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText(" 50% - " + tmp_showText50, begin_x + mRadius+10, begin_y+m_getHeight*3/8*2-(x_50_60_HR_u - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + 70, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(70 - x_dispBeg_HR)*Ergebnis, Maleig);
			canvas. drawText("" + 50, m_getWidth*1/32, begin_y+m_getHeight*3/8*2-(50 - x_dispBeg_HR)*Ergebnis, Maleig);
			// The MIRROR gradient over a short diagonal gives the ball a shaded look.
			mShader = new LinearGradient(
	        		  begin_x + mRadius/2 , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, 
					  begin_x + mRadius/2 + (mRadius*2)/kreis , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis+(mRadius*2)/kreis,
	                  Color. WHITE, Color.BLACK,
	                  Shader.TileMode.MIRROR );
			circlePaint.setAntiAlias (true );
			circlePaint. setShader (mShader);    		
			// The ball follows Int_received_BPM without limits, so values outside the zone range
			// draw beyond the bars.
			canvas. drawCircle (begin_x + mRadius/2 , begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, mRadius/kreis , circlePaint );
			// Clear the shader so the text and line below use the plain paint color.
			circlePaint. setShader ( null );
	
			circlePaint.setStrokeWidth (3);
			circlePaint.setTextSize( nTsize (34));
			canvas. drawText("Ø", begin_x*7 -50 , begin_y+m_getHeight*3/8*2 + 50-(xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR)*Ergebnis , circlePaint);

			circlePaint.setTextSize( nTsize (24));
			canvas. drawText("BPM", begin_x*7 - 25 , begin_y+m_getHeight*3/8*2 + 45-(xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR)*Ergebnis , circlePaint);
			
			// The checks run in order and later ones override. Below 30 gives white even though
			// below x_50_60_HR_u already gave green.
			circlePaint.setColor(Color.YELLOW);
			if(Int_received_BPM > x_80_90_HR_u)
					circlePaint.setColor(Color.RED);
			if(Int_received_BPM < x_50_60_HR_u)
				circlePaint.setColor(Color.GREEN);
			if(Int_received_BPM < 30)
				circlePaint.setColor(Color.WHITE);
			// Nun Mittelwertlinie mit Kreis am Ende
			canvas. drawLine(begin_x + mRadius/2 + mRadius/kreis,begin_y+m_getHeight*3/8*2-(Int_received_BPM - x_dispBeg_HR)*Ergebnis, 
								begin_x*7, begin_y+m_getHeight*3/8*2-( xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR )*Ergebnis, circlePaint);
			circlePaint.setColor( Color.WHITE);
			canvas.drawCircle (begin_x*7, begin_y+m_getHeight*3/8*2-( xx_Int_actual_Mittelwert_aller_BPMs - x_dispBeg_HR )*Ergebnis, mRadius/kreis/2, circlePaint );
		}
		else
		{
			// In tachometer mode the zone bars are replaced, but the text and buttons below are
			// still drawn.
			myxxxTachometer.update (Int_received_BPM);
			myxxxTachometer.x_male_Zonen_Tacho( canvas);
		}
		
		// Nun den Normalen Text
		
		Maleig.setColor( Color.WHITE);
		Maleig.setTextSize( Tsize(40 )); 				// Große Displayanzahl-Zahl
		
		canvas. drawText(" " + uCONST.DEorEN("number") + " " + x_received_BPM_Counter, this.m_getWidth*19/32, this.m_getHeight*11/16-ScH30, Maleig);
		
		Maleig.setColor( x_COLOR_BPMcurve);
		Maleig.setTextSize( Tsize(100 )); 				// Große Displayanzahl-Zahl
		// The value 333 is shown as " ..." instead of a number.
		if (Int_received_BPM == 333)
		{
			canvas. drawText(" ...", this.m_getWidth*21/32,  this.m_getHeight*12/16+ScH30, Maleig);
		}
		else
		{
			canvas. drawText(" " + Int_received_BPM, this.m_getWidth*21/32,  this.m_getHeight*12/16+ScH30, Maleig);
		}
		
		// The heart is drawn only on even counts, so it blinks as each value arrives.
		if ( x_received_BPM_Counter % 2 == 0 )
		{
			Maleig.setTextSize( Tsize(50 ));
			canvas. drawText(" \u2665", this.m_getWidth*19/32, this.m_getHeight*12/16-ScH10, Maleig);
		}

		Maleig.setTextSize( Tsize(30)); 				// Kleiner
		canvas. drawText(" bpm", this.m_getWidth*19/32, this.m_getHeight*12/16+ScH30, Maleig);
		
		
		
		m_Draw_CircleButton_Help_Info_General( canvas, Maleig);
		m_Draw_CircleButton_SwitchToTachometer( canvas, Maleig);		
		m_Draw_IconButton_Lock_Unlock_screen( canvas, Maleig);
		
		
		// Calling invalidate() from onDraw schedules the next frame at once, so this view redraws
		// continuously and picks up field changes without any other trigger.
		invalidate();
				  
    }
    		
	private void m_Draw_CircleButton_SwitchToTachometer(Canvas canvas, Paint Maleig)
	{
		float mRadius;
		float center_x;
		float center_y;
		
		center_x = ScreenWidth * 13/32;
		center_y = ScreenHeight * 21/32;
		mRadius  = ScreenHeight *  7/128;

		Paint circlePaint = new Paint();
		Shader mShader;
		circlePaint. setStyle ( Paint .Style.FILL);
		circlePaint.setAntiAlias(true);
		
		int Balken_Farbe = Color.rgb( x_COLOR_R, x_COLOR_G, x_COLOR_B);
		
		
		Shader.TileMode tileMODE = Shader.TileMode.MIRROR;
		mShader = new LinearGradient(
        		center_x - 100 , center_y - 100,
				center_x + 300 , center_y + 300,
                 -1,  Balken_Farbe,
                 tileMODE );
		circlePaint. setShader (mShader);
		canvas. drawCircle ( center_x, center_y, mRadius, circlePaint );
		
		Maleig.setColor(Balken_Farbe);
		Maleig.setTextAlign(Paint.Align.CENTER);
		Maleig.setTextSize( Tsize(38 ));
		if (FLAG_SwitchedToTachometer == true)
		{
			canvas. drawText(txt_Balken, center_x, center_y + mRadius/8, Maleig);
		}
		else
		{
			canvas. drawText("" + "Tacho", center_x, center_y + mRadius/8, Maleig);
		}
		// Maleig is shared with onDraw, so alignment goes back to LEFT for the later drawText
		// calls.
		Maleig.setTextAlign(Paint.Align.LEFT);
	}			
	
	/**
	 * Hit test for the Tacho button. It must use the same center and radius formulas as the draw
	 * method. It accepts a square of side 4*mRadius, twice the drawn circle's diameter. With
	 * height 1600, center_y is 1050 and mRadius is 87, because the int division truncates before
	 * the float assignment.
	 */
	private boolean m_Validate_CircleButton_SwitchToTachometer( int touchAtPoint_X, int touchAtPoint_Y )
	{
		float mRadius;
		float center_x;
		float center_y;
		
		center_x = ScreenWidth * 13/32;
		center_y = ScreenHeight * 21/32;
		mRadius  = ScreenHeight *  7/128;

		//*******************************************************************************************
		// Check ob Touch innerhalb äusseren Radius  
		//*******************************************************************************************
		if ( ( touchAtPoint_X  >= center_x - 2*mRadius ) && ( touchAtPoint_X  <= center_x + 2*mRadius ) )
		{
			if ( ( touchAtPoint_Y >= center_y - 2*mRadius ) && ( touchAtPoint_Y <= center_y + 2*mRadius ) )
			{
				return(true);
			}			
		}
		return(false);
	}

		// sub-class for BPM-values and -ranges
		private class xxxTachometer {

			private float Bitmap_tacho_Width, Bitmap_tacho_Height, Bitmap_tacho_Start_Left, Bitmap_tacho_Start_Top; // bmp-size
																														// and
																														// -start-position
			private Bitmap Bitmap_tacho;
			private float Bitmap_arrow_Width, Bitmap_arrow_Height, Bitmap_arrow_Start_Left; // diverse
																			// bmp-sizes
																			// and
																			// -start-positions
			private Bitmap Bitmap_arrow;
			private int transfered_BPM_Value; // transfered HR-value
			private String tmp_showTextxxZone; // temporary text string for
												// handling texts
			private String u_o_ZoneText; // upper- and lower- boundary of Zone as text 
			private int ccZoneColor; // temporary text color
			/**
			 * Read once, when the tachometer object is built. Later changes to x_maxLimit_HR do
			 * not reach this field or rotateDegree_Factor.
			 */
			private float MAX_HEART_RATE = x_maxLimit_HR; // upper end of the scale
			/**
			 * Needle degrees per bpm, 212 / (MAX_HEART_RATE - 2), in float math. For example, a
			 * limit of 200 gives 212/198 ≈ 1.07. A limit of exactly 2 makes the factor infinite.
			 */
			private float rotateDegreeBPM, // calculated rotate-degree for BPM-value
			// calculated rotate-factor per BPM-value
			rotateDegree_Factor = (210 + 2) / (MAX_HEART_RATE - 2);
			private float pxDp = getResources().getDimension(R.dimen.one_dp);
			private String maxHR;
			private String zoneRange;
			/**
			 * This is 150 degrees, measured clockwise from 3 o'clock as drawArc does, which puts
			 * the start of the scale at the lower left.
			 */
			private static final float STARTdegree = -210 + 360;
			/**
			 * The full scale is 240 degrees (150 to 390, i.e. lower right), so each 24-degree
			 * piece is a tenth of it. The rest zone takes five pieces (150 to 270) and each zone
			 * from 50% takes one.
			 */
			private static final float PIECEdegree = 24;

			// initialize values for sizes and scale, which are independent
			// from any BPM-value
			private void initTachometer() {
				// bitmap for tachometer without any radius
				BitmapFactory.Options options_1 = new BitmapFactory.Options();
				options_1.inScaled = true;
				Bitmap_tacho = BitmapFactory.decodeResource(getBaseContext().getResources(),
						R.drawable.uu_tachometer_custom, options_1);
				// bitmap for arrow
				Bitmap_arrow = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.uu_arrow_custom,
						options_1);
				Bitmap_arrow_Width = Bitmap_arrow.getWidth();
				Bitmap_arrow_Height = Bitmap_arrow.getHeight();

				Bitmap_tacho_Width = Bitmap_tacho.getWidth();
				Bitmap_tacho_Height = Bitmap_tacho.getHeight();
				// Centres the tacho horizontally; ScreenWidth / 2 is integer division.
				Bitmap_tacho_Start_Left = ScreenWidth / 2 - Bitmap_tacho_Width / 2;
				Bitmap_tacho_Start_Top = ScreenHeight / 16;
				// Left edge that puts the arrow's centre on the tacho's centre line.
				Bitmap_arrow_Start_Left = Bitmap_tacho_Start_Left + Bitmap_tacho_Width / 2 - Bitmap_arrow_Width / 2;
				if (DEUTSCH) {
					maxHR = "max. Herzfrequenz:";
					zoneRange = "Bereich: ";
				}
				else {
					maxHR = "max heart rate:";
					zoneRange = "range: ";
				}
			}

			// update values, which depends on current BPM-value
			private void update(float x_HR) {
				// Truncated, so 89.9 becomes 89. The zone choice uses this value while the needle
				// angle keeps the fraction.
				transfered_BPM_Value = (int) x_HR;

				// set color, text and upper- and lower- boundaries of Zone depending on the current BPM-Value
				if (x_HR <= MAX_HEART_RATE) { // within the scale
					// -105 is the lowest needle position. For example, with a limit of 200, 100
					// bpm gives -105 + 100 * 1.07 ≈ 2 degrees, near upright.
					rotateDegreeBPM = -105 + x_HR * rotateDegree_Factor;
					// Zones are tested from the highest lower bound down, so the first match wins.
					// This relies on the _u bounds rising from the 50 zone to the 90 zone.
					if (transfered_BPM_Value >= x_90_100_HR_u) {
						ccZoneColor = Color.RED;
						tmp_showTextxxZone = tmp_showText90;
						u_o_ZoneText = (x_90_100_HR_u + " ... " + x_maxLimit_HR);
					}
					else if (transfered_BPM_Value >= x_80_90_HR_u) {
						ccZoneColor = getResources().getColor(R.color.red_25);
						tmp_showTextxxZone = tmp_showText80;
						// The _o bounds are exclusive, hence they are shown minus 1.
						u_o_ZoneText = (x_80_90_HR_u + " ... " + (x_80_90_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_70_80_HR_u) {
						ccZoneColor = getResources().getColor(R.color.orange);
						tmp_showTextxxZone = tmp_showText70;
						u_o_ZoneText = (x_70_80_HR_u + " ... " + (x_70_80_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_60_70_HR_u) {
						ccZoneColor = getResources().getColor(R.color.yellow);
						tmp_showTextxxZone = tmp_showText60;
						u_o_ZoneText = (x_60_70_HR_u + " ... " + (x_60_70_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_50_60_HR_u) {
						ccZoneColor = getResources().getColor(R.color.green_25);
						tmp_showTextxxZone = tmp_showText50;
						u_o_ZoneText = (x_50_60_HR_u + " ... " + (x_50_60_HR_o - 1));
					}
					else {
						ccZoneColor = Color.GREEN;
						tmp_showTextxxZone = tmp_showText49Ruhe;
						u_o_ZoneText = (" ... " + ((int) x_50_60_HR_u - 1));
					}
				}
				else { // above the scale
					// Above the scale the needle is pinned at its highest position and the top
					// zone is shown.
					rotateDegreeBPM = 105;
					ccZoneColor = Color.RED;
					tmp_showTextxxZone = tmp_showText90;
					u_o_ZoneText = (x_90_100_HR_u + " ... " + x_maxLimit_HR);
				}
				// Runs after the branch, so zero and negative values override the computed angle
				// while the zone text stays as set above.
				if (x_HR <= 0)
					rotateDegreeBPM = -105; // needle at lowest position
			}

			/**
			 * Draws in layers: box, background arc, zone bars, tacho bitmap, arrow, texts.
			 * update() must have run first so the zone texts are set.
			 */
			private void x_male_Zonen_Tacho(Canvas canvas) {
				Paint painter = new Paint();

				// dark grey background rectangle
				painter.setColor(Color.DKGRAY);
				painter.setAntiAlias(true);
				painter.setStyle(Paint.Style.FILL_AND_STROKE);
				painter.setStrokeCap(Paint.Cap.ROUND);
				painter.setPathEffect(new CornerPathEffect(15));
				canvas.drawRect(ScreenWidth / 16, ScreenHeight / 16 - ScH30, ScreenWidth * 15 / 16,
						ScreenHeight * 12 / 16, painter);

				// draw BACKGROUND-line
				drawRegion_0(canvas, Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
				// draw ZONEN-lines
				if (transfered_BPM_Value >= 0) {
					drawRegion_00_49Prozent(canvas, Color.GREEN);
				}
				if (transfered_BPM_Value >= x_50_60_HR_u) {
					drawRegion_ab50Prozent(canvas, getResources().getColor(R.color.green_25));
				}
				if (transfered_BPM_Value >= x_60_70_HR_u) {
					drawRegion_ab60Prozent(canvas, getResources().getColor(R.color.yellow));
				}
				if (transfered_BPM_Value >= x_70_80_HR_u) {
					drawRegion_ab70Prozent(canvas, getResources().getColor(R.color.orange));
				}
				if (transfered_BPM_Value >= x_80_90_HR_u) {
					drawRegion_ab80Prozent(canvas, getResources().getColor(R.color.red_25));
				}
				if (transfered_BPM_Value >= x_90_100_HR_u) {
					drawRegion_ab90Prozent(canvas, Color.RED);
				}
				// Drawn after the arcs so the bitmap lies on top of them.
				canvas.drawBitmap(Bitmap_tacho, Bitmap_tacho_Start_Left, Bitmap_tacho_Start_Top, null);
				// draw arrow
				Matrix matrx = new Matrix();
				// Rotates first, about a pivot 7.5 dp above the arrow's bottom centre, then moves
				// into place. In the other order the pivot would be in screen coordinates.
				matrx.postRotate(rotateDegreeBPM, Bitmap_arrow_Width / 2, (float) (Bitmap_arrow_Height - pxDp * 7.5f));
				matrx.postTranslate(Bitmap_arrow_Start_Left, Bitmap_tacho_Start_Top + ScH20);
				canvas.drawBitmap(Bitmap_arrow, matrx, null);

				// draw MAXIMAL HEARTRATE
				painter.setTextSize(Tsize(30));
				painter.setColor(Color.RED);
				canvas.drawText(maxHR, ScreenWidth * 2 / 4, ScreenHeight / 2 - ScH170, painter);
				canvas.drawText((int) MAX_HEART_RATE + "bpm", ScreenWidth * 5 / 8, ScreenHeight / 2 - ScH130, painter);

				// draw text / value inside the tacho
				painter.setTextSize(Tsize(50));
				painter.setColor(ccZoneColor);
				// Set only after the max heart rate texts, so those stay left-aligned at their x
				// and only the zone texts are centred.
				painter.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(tmp_showTextxxZone, ScreenWidth / 2, ScreenHeight / 2 - ScH60, painter);
				painter.setTextSize(Tsize(40));
				canvas.drawText(zoneRange + u_o_ZoneText + "bpm", ScreenWidth / 2, ScreenHeight / 2 - ScH10, painter);
			} // x_male_Zonen_Tacho

			// draw tacho-region with given color (STARTdegee and COUNTdegree
			// are COMPLETE ARC)
			private void drawRegion_0(Canvas canvas, int ccColor) {
				Paint painter = new Paint();

				painter.setColor(ccColor);
				painter.setStrokeWidth(30);
				// End strokes from both arc ends outward, left then right, in the background
				// colour.
				canvas.drawLine(ScreenWidth * 3 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 3 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				canvas.drawLine(ScreenWidth * 5 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 13 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// 240 degrees: the whole scale in the background colour.
				drawRegions(canvas, STARTdegree, (float) 120 + (float) 120, ccColor);
			}

			// draw tacho-region with given color for the zone below 50%
			private void drawRegion_00_49Prozent(Canvas canvas, int ccColor) {
				Paint painter = new Paint();
				// draw boundary lines from tacho-endpoints to endpoint of
				// roundarc
				painter.setColor(ccColor);
				painter.setStrokeWidth(30);

				// Only the left end stroke, which belongs to the start of the scale.
				canvas.drawLine(ScreenWidth * 3 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 3 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// drawRegion
				float tmp1_rotate = STARTdegree;
				float tmp1_piecedegree_ZoneFactor = PIECEdegree * 5;

				drawRegions(canvas, tmp1_rotate, tmp1_piecedegree_ZoneFactor, ccColor);

			}

			// draw tacho-region with given color for the zone from 50%
			private void drawRegion_ab50Prozent(Canvas canvas, int ccColor) {
				float tmp2_rotate = STARTdegree + PIECEdegree
						* 5;
				float tmp2_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp2_rotate, tmp2_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 60%
			private void drawRegion_ab60Prozent(Canvas canvas, int ccColor) {
				float tmp3_rotate = STARTdegree + PIECEdegree
						* 6;
				float tmp3_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp3_rotate, tmp3_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 70%
			private void drawRegion_ab70Prozent(Canvas canvas, int ccColor) {
				float tmp4_rotate = STARTdegree + PIECEdegree
						* 7;
				float tmp4_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp4_rotate, tmp4_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 80%
			private void drawRegion_ab80Prozent(Canvas canvas, int ccColor) {
				float tmp5_rotate = STARTdegree + PIECEdegree
						* 8;
				float tmp5_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp5_rotate, tmp5_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 90%
			private void drawRegion_ab90Prozent(Canvas canvas, int ccColor) {
				Paint painter = new Paint();
				// draw boundary lines from tacho-endpoints to endpoint of
				// roundarc
				painter.setColor(ccColor);
				painter.setStrokeWidth(30);
				// Only the right end stroke, which belongs to the end of the scale.
				canvas.drawLine(ScreenWidth * 5 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 13 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// drawRegion
				float tmp6_rotate = STARTdegree + PIECEdegree
						* 9;
				float tmp6_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp6_rotate, tmp6_piecedegree, ccColor);
			}

			// draw tacho-region-bar with given color and size
			private void drawRegions(Canvas canvas, float tmp_rotate, float tmp_piecedegree, int ccColor) {
				Paint painter = new Paint();
				RectF rectf = new RectF();

				// The oval is inset by ScW50 on each side and is 5/4 of the bitmap height tall.
				rectf.set(Bitmap_tacho_Start_Left + ScW50, Bitmap_tacho_Start_Top + ScH50, Bitmap_tacho_Start_Left
						+ Bitmap_tacho_Width - ScW50, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 5 / 4)
						- ScH40);
				painter.setColor(ccColor);
				painter.setStrokeWidth(55);
				painter.setAntiAlias(true);
				painter.setStyle(Paint.Style.STROKE);
				// useCenter false with STROKE draws only the band, with no wedge to the centre.
				canvas.drawArc(rectf, tmp_rotate, tmp_piecedegree, false, painter);
			}

		} // End-of-SubClass xxxTachometer

	}





//////////////////////////////////////////////////////////// der Zeichen-Bildschirm für Poincaré-Kurve ///////////////////////////
    private class Zeichenbrett_Poincare extends View {
        private float m_getWidth, m_getHeight;

        private Canvas x_CC_Canvas;
        private boolean FLAG_1st_Canvas = false;

        private int m_len_for_PoincarePlot;
        private int XXm_len_for_PoincarePlot = 0;

        private Paint Maleig = new Paint();

        //Der Konstruktor
        private Zeichenbrett_Poincare(Context context) {

            super(context);

            FLAG_1st_Canvas = true; // nur ganz am Anfang notwendig.
            // The bitmap size comes from m_CC_CanvasBitmap_X and _Y, so both must be set before
            // this constructor runs. Bitmap.createBitmap throws if either is zero or negative.
            m_CC_CanvasBitmap = Bitmap.createBitmap(m_CC_CanvasBitmap_X, m_CC_CanvasBitmap_Y, Bitmap.Config.ARGB_8888);

        }//enddes Konstruktors

        //TouchScreenUnterbinden
        @Override
        public boolean onTouchEvent(MotionEvent event) {

        	
        	int x_Touchpoint_Screen = (int) event.getX();
        	int y_Touchpoint_Screen = (int) event.getY();

            // Only ACTION_DOWN is handled. Returning false for it means Android sends no later
            // MOVE or UP events of that gesture to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               
            	
            	// If the locked check came first, a touch on the lock button could never reach
            	// this test while the screen is locked.
            	if (m_Validate_IconButton_Lock_Unlock_screen(x_Touchpoint_Screen,y_Touchpoint_Screen))
                {                	
                    return false;//EXIT! muss vor HÜRDEN stehen!                		
                }
            	
            	if (m_FLAG_screen_Locked)
                {
            		return false;
                }
//------- H   Ü   R   D   E
                if (m_Validate_CircleButton_Help_Info(x_Touchpoint_Screen, y_Touchpoint_Screen)) {
                    Intent iDrawCurve;
                    iDrawCurve = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    iDrawCurve.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Poincare);

                    startActivity(iDrawCurve);

                    return false;//EXIT!
                }

/*-------------  S  C  H   L   E    U    D   E   R  ----------*/
                Intent Handover_Screenshot;
                // The screenshot is taken before the switch below, so it still shows the Poincaré
                // screen.
                if (a_MainActivity.key_activated_Screenshot_On_Off) {
                    Handover_Screenshot = z_comFunctions.force_Screenshot(muc_dyn_Draw_Curve_Layout.getRootView(), mein_Context);
                    if (Handover_Screenshot != null) startActivity(Handover_Screenshot);
                    else showMessageS("\n no success \n");
                }
/*-------------  S  C  H   L   E    U    D   E   R  ----------*/

                FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                // Any touch that passed the checks above leaves this screen for the BPM curve
                // board.
                Switch_to_class_Zeichenbrett();
            }
          
            return false;
        }
                   

        @Override
        public void onDraw(Canvas canvas) {

            m_Draw_CircleButton_Help_Info_General(canvas, Maleig); // Hilfsinformation    
            
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);
            
            m_getWidth = getWidth();
            m_getHeight = getHeight();

            Paint y_Paint_Background = new Paint();
            y_Paint_Background.setStyle(Paint.Style.FILL);//Rahmen nicht anzeigen

            float xxxxx_Startpunkt_der_x_Achse = Startpunkt_der_x_Achse;

            // Example for a height of 1600: the top offset is 100 and the band height is 600. The
            // red-to-yellow band ends at 700 and the yellow-to-green band ends at 1300.
            float Rect_oben = m_getHeight / 16;
            float RechteckMaxAchsenlaenge = x_Achsen_MAX_LaengeXXX - xxxxx_Startpunkt_der_x_Achse;
            float RechteckBPMhoehe = m_getHeight * 3 / 8;

            //Gradienten
            y_Paint_Background.setAntiAlias(true);
            y_Paint_Background.setShader(new LinearGradient(xxxxx_Startpunkt_der_x_Achse + 0, 0 + Rect_oben, xxxxx_Startpunkt_der_x_Achse + 0, 0 + Rect_oben + RechteckBPMhoehe, 0xffff0000, 0xffffff00, Shader.TileMode.CLAMP));
//Rechteck von oben
            canvas.drawRect(xxxxx_Startpunkt_der_x_Achse + 0, (0 + Rect_oben) - (m_getHeight / 32) - ScH10, xxxxx_Startpunkt_der_x_Achse + RechteckMaxAchsenlaenge, 0 + Rect_oben + RechteckBPMhoehe, y_Paint_Background);
            y_Paint_Background.setShader(new LinearGradient(xxxxx_Startpunkt_der_x_Achse + 0, 0 + Rect_oben + RechteckBPMhoehe, xxxxx_Startpunkt_der_x_Achse + 0, 0 + Rect_oben + RechteckBPMhoehe * 2 + ScH20,
                    0xffffff00, 0xff00ff00, Shader.TileMode.CLAMP));
            canvas.drawRect(xxxxx_Startpunkt_der_x_Achse + 0, 0 + Rect_oben + RechteckBPMhoehe, xxxxx_Startpunkt_der_x_Achse + RechteckMaxAchsenlaenge, 0 + Rect_oben + RechteckBPMhoehe * 2, y_Paint_Background);

            

            // The RR mean is recomputed every frame, but points already on the bitmap stay where
            // they were drawn with an earlier mean.
            x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();


            // The bitmap goes on screen before this frame's new points are added to it, so those
            // points first appear on the next frame.
            canvas.drawBitmap(m_CC_CanvasBitmap, 0, 0, null);
            //----------------------------------------------------------------------
            if (FLAG_1st_Canvas) {
                // Created once on the first draw and kept, so every Poincaré point piles up on the
                // same bitmap across frames.
                x_CC_Canvas = new Canvas(m_CC_CanvasBitmap);
                FLAG_1st_Canvas = false;
            }
            Maleig.setColor(0xff0000ff);

            // Poincaré-Punkte: RR(n) gegen RR(n+1), nur die neu hinzugekommenen auf die Bitmap
            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                try {
                    m_len_for_PoincarePlot = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();

                    // Each point pairs RR(i) with RR(i+1), so the loop stops one short of the
                    // size. It starts where the last frame stopped, so only new entries are drawn.
                    // Example: width 1080, height 1920, mean 800, RR(i)=850 and RR(i+1)=780 give
                    // x=590 and y=620, one pixel per unit.
                    for (int i = XXm_len_for_PoincarePlot; i < m_len_for_PoincarePlot - 1; i++)
                        x_CC_Canvas.drawCircle((m_getWidth / 2) + (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i) - x_RR_Mittelwert), (m_getHeight * 5 / 16) - (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i + 1) - x_RR_Mittelwert), 7, Maleig);
                } catch (Exception e) {
                    showMessageExceptionError("my_CANVAS_Bitmap_Utils-5\n" +  e.toString());
                }
            } else {
                try {
                    m_len_for_PoincarePlot = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                    for (int i = XXm_len_for_PoincarePlot; i < m_len_for_PoincarePlot - 1; i++)
                        x_CC_Canvas.drawCircle((m_getWidth / 2) + (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i) - x_RR_Mittelwert), (m_getHeight * 5 / 16) - (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i + 1) - x_RR_Mittelwert), 7, Maleig);
                } catch (Exception e) {
                    showMessageExceptionError("my_CANVAS_Bitmap_Utils-5\n" +  e.toString());
                }
            }


            // If the list shrinks below this value, the loop above draws nothing until it grows
            // past it again.
            XXm_len_for_PoincarePlot = m_len_for_PoincarePlot;

            Maleig.setTextSize (Tsize(30));


            Maleig.setColor(Color.WHITE);
            // Shows how many RRs have been processed so far, not how many points are on the
            // bitmap.
            canvas.drawText(txt_HRV_Poincare+"  "+XXm_len_for_PoincarePlot+"RRs", m_getWidth * 12 / 32, m_getHeight * 5 / 16, Maleig);
            
            // Warnhinweis
            float xxart_X= (m_getWidth* 3 / 32);
            float xxart_Y = (m_getHeight/8) -40 + ScH200;
            if (m_HRV_RR_Analysenbegrenzung())
            {
	            Maleig.setColor(Color.YELLOW);
	            Maleig.setTextSize(Tsize(30));
	            canvas.drawText(spTxt_HRV_analysis_limited_1, xxart_X + ScW100, xxart_Y + ScH180, Maleig);
	            canvas.drawText(spTxt_HRV_analysis_limited_2, xxart_X + ScW100, xxart_Y + ScH180 + ScH40, Maleig);
            }

            // BPM is mapped to y as bottom minus (BPM minus display minimum) times the factor.
            // Example: bottom 1500, minimum 40, factor 10 and a mean of 70 give y=1200.
            int y_Mittelwert_aller_BPMs = (int) (Nullpunkt_unten_y_Achse
                    - (xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor);
            int y_Mittelwert_300BPM = (int) (Nullpunkt_unten_y_Achse - (x_Mittelwert_last_300BPMs - min_BPM_display) * MultiFaktor);

            Maleig.setAntiAlias(true);

            Maleig.setColor(0xFF000000);//schwarz
            Maleig.setStrokeWidth(3);
            canvas.drawLine(m_getWidth * 7 / 8, y_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge, y_Mittelwert_aller_BPMs, Maleig);


            Maleig.setStrokeWidth(1);
            Maleig.setColor(Color.RED);
       
            canvas.drawLine(xxxxx_Startpunkt_der_x_Achse, y_Mittelwert_300BPM, m_getWidth / 8, y_Mittelwert_300BPM, Maleig);

            
            Maleig.setColor(Color.BLACK);
            Maleig.setTextSize(Tsize(24));

            canvas.drawText(UNICODE_avg+" - total: " + xx_Int_actual_Mittelwert_aller_BPMs + "bpm",
                    x_Achsen_MAX_Laenge - ScW200, y_Mittelwert_aller_BPMs - ScH10, Maleig);

                     
            Maleig.setColor(Color.RED);
            Maleig.setTextSize(Tsize(22));

            canvas.drawText(UNICODE_avg+" - last 300bpm: " + x_Mittelwert_last_300BPMs + "bpm",
                   xxxxx_Startpunkt_der_x_Achse + ScW10, y_Mittelwert_300BPM - ScH10, Maleig);

            //=========================================================



            Maleig.setAntiAlias(true);

            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4);

            // An empty list draws no curve. The first segment runs from point 0 to itself, and the
            // circle marks the latest point.
            if (ArrayList_of_all_Points.size() > 0) {
                Point Pt_AlterPoint = ArrayList_of_all_Points.get(0);
                Point y_Pt_Serie = null;
                for (Iterator<Point> pointIterator = ArrayList_of_all_Points.iterator(); pointIterator.hasNext(); ) {
                    y_Pt_Serie = pointIterator.next();
                    canvas.drawLine(Pt_AlterPoint.x, Pt_AlterPoint.y, y_Pt_Serie.x, y_Pt_Serie.y, Maleig);
                    Pt_AlterPoint = y_Pt_Serie;
                }
                canvas.drawCircle(y_Pt_Serie.x, y_Pt_Serie.y, 9, Maleig);
            }
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40));

            //time counter +++++++++++++++++++++++++++++++++++++++++++++++++++++++
            int xx_int_timeCount_rest;
            int xx_Std;
            int xx_Min;
            // The counter is shown as hours:minutes:seconds, one count per second. Example: 3725
            // becomes 1:02:05.
            xx_Std = x_received_BPM_Counter / 3600;
            xx_int_timeCount_rest = x_received_BPM_Counter % 3600;
            xx_Min = xx_int_timeCount_rest / 60;
            xx_int_timeCount_rest = xx_int_timeCount_rest % 60;
            int xx_Sek;
            xx_Sek = xx_int_timeCount_rest;
            String tx = xx_Sek + "";
            String ty = xx_Min + "";
            // Minutes and seconds below 10 get a leading zero. Hours are not padded.
            canvas.drawText(xx_Std + ":" + (xx_Min <= 9 ? "0" + xx_Min : ty) + ":" + (xx_Sek <= 9 ? "0" + xx_Sek : tx) + " sec", xxxxx_Startpunkt_der_x_Achse + ScW20, m_getHeight * 12 / 16 - ScH10, Maleig);

            //counter ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40));

            canvas.drawText(" " + uCONST.DEorEN("number") + " " + x_received_BPM_Counter, xxxxx_Startpunkt_der_x_Achse + ScW20, m_getHeight * 11 / 16 - ScH30, Maleig);


            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100));

            // A value of 333 is shown as " ..." instead of a number.
            if (Int_received_BPM == 333) {
                canvas.drawText(" ...", m_getWidth * 10 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);
            } else {
                canvas.drawText(" " + Int_received_BPM, m_getWidth * 10 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);
            }

            //heart ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            if ((x_received_BPM_Counter % 2) == 0) {
                Maleig.setTextSize(Tsize(50));
                canvas.drawText(" ♥", m_getWidth * 9 / 16, m_getHeight * 12 / 16 - ScH10, Maleig);
            }
            Maleig.setTextSize(Tsize(30));
            canvas.drawText(" bpm", m_getWidth * 9 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);


            // This schedules another draw at the end of every draw, so the view redraws
            // continuously and creates a new Paint and gradients each frame.
            invalidate();
        }
    }

    /* Zeichenbrett fuer die ganze Kurve eines gespeicherten Files */
//////////////////////////////// Ende Zeichenbrett_Poincare
//////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private class Zeichenbrett_Whole_Curve extends View {

        private float m_getWidth, m_getHeight;
        private float m_getWidth_16, m_getHeight_16;
        private float m_getWidth_32, m_getHeight_32;
        private float m_getWidth_64, m_getHeight_64;
        private float m_getWidth_128, m_getHeight_128;

        private String xx_clickedFileXXX;
        private float MultiFaktorXXX;
        private int xx_MinValBPMXXX;
        private int xx_MaxValBPMXXX;
        // y-Koordinate = BPM
        private int y_Achse_Koordinate_BPMXXX;

        // x-Koordinate = Zeit
        private int x_Achse_Koordinate_ZeitXXX;
        private ArrayList<Long> lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve = new ArrayList<>();
        private List<Point> ArrayList_of_all_PointsXXX;

		/**
		 * Ten time-axis labels per row. Relative labels are read at even ticks, absolute labels at
		 * odd ticks.
		 */
		private String[] mXXX_ScaleClock_relative = {"", "", "", "", "", "", "", "", "", ""};
		private String[] mXXX_ScaleClock_absolute = {"", "", "", "", "", "", "", "", "", ""};
		/**
		 * Ten scale labels bound nine intervals.
		 */
		private int mXXX_ScaleClock_length = mXXX_ScaleClock_relative.length;

		/**
		 * The tick loops index both label arrays up to this value, so mXXX_ScaleClock_length must
		 * not exceed their 10 entries.
		 */
		private int mXXX_Anzahl_Intervalle = mXXX_ScaleClock_length - 1;

		private float m_Uhrzeit_BEGIN_laut_File = 0;
        private float m_Uhrzeit_END_laut_File = 0;

        private float  m_ScaleZeit_BEGIN = 0;
        private float  m_ScaleZeit_DAUER = 0;
        private float  m_ScaleZeit_END = 0;

        private float  m_Uhrzeit_DAUER_laut_File = 0;
        private float  m_ScaleZeit_Teileinheit = 0;


        private String x_FileSavedZeit_hour = "0";
        private String x_FileSavedZeit_minute = "0";

        private int min_max_Bereich_BPM_displayXXX;
        private int min_BPM_displayXXX;
        /**
         * Display range and scale used only by the first layout.
         */
        // obere Grenze der BPM-Anzeige
        private int max_BPM_displayXXX;

        private boolean FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay;

        private String x_Result_MenueCircle_FORW_BACKW;

        private int m_touchedPoint_POINTERDOWN_F_2_X=0;
        private int m_touchedPoint_MOVE_X=0;
        private int m_touchedPoint_DOWN_F_1_X=0;
        private int m_touchedPoint_DIFF_orig_X=0;
        private int m_touchedPoint_DIFF_new_X=0;


        private Paint Maleig = new Paint();

        private int x_displayableNumber_CurvePoints;
        private int x_displayableTime_CurvePoints;

        private float x_zoomCirc_Left;
        private float x_zoomCirc_Top;
        private float x_zoomCirc_Radius;


        private int xx_GesamtMittelwertXXX;
        private int xx_Minuten;
        private int xx_Stunden;

        private String x_Text_MessDauer;
        private String x_DatumUhrzeit;


        //*****************************************************
        private String RohDaten_BPM_ValuesXXX;
        private int RohDatenLength_BPM_ValuesXXX;
        private int NutzDatenLength_BPM_ValuesXXX;
        private float  x_pickStart;

        private float initialX;
        private float finalX;

        private Zeichenbrett_Whole_Curve(Context context) {
            super(context);
            int position = 0;
            xx_MaxValBPMXXX = 0;
            xx_MinValBPMXXX = 999;
            ArrayList_of_all_PointsXXX = new ArrayList<>();
            FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay = false;
            initialX = 0.0F;
            x_Result_MenueCircle_FORW_BACKW = "";
            x_Achse_Koordinate_ZeitXXX = DrawCurve.this.Startpunkt_der_x_Achse;
            // Fields are filled only when the caller is Control_Display_previous_BPM_Data.
            // Otherwise they keep their defaults and the lists stay empty.
            if (DrawCurve.this.CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
                xx_clickedFileXXX = b_Control_Display_previous_BPM_Data.xx_clickedFile;
                // je 3 Zeichen ergeben einen BPM-Wert
                RohDaten_BPM_ValuesXXX = z_comFunctions.m_entschlüssle_File_Payload_BPM(xx_clickedFileXXX);
                RohDatenLength_BPM_ValuesXXX = RohDaten_BPM_ValuesXXX.length();
                NutzDatenLength_BPM_ValuesXXX = RohDatenLength_BPM_ValuesXXX / 3;
                write_ArrayList_TimeStamp_aller_BPMs(xx_clickedFileXXX);

                // Messdauer aus dem Filenamen lesen ("...min-..sec")
                int indexOf_min = xx_clickedFileXXX.indexOf("min-");
                int indexOf_sec = xx_clickedFileXXX.indexOf("sec");
                // The three characters before "min-" hold minutes padded with '_', and the two
                // before "sec" hold seconds. For example, "_75min-08sec" gives 75 min and 8 s,
                // which becomes 1 h 15 min and "1:15:08".
                String str_Minuten_raw = xx_clickedFileXXX.substring(indexOf_min - 3, indexOf_min);
                String str_Sekunden_raw = xx_clickedFileXXX.substring(indexOf_sec - 2, indexOf_sec);
                String str_Minuten = str_Minuten_raw.replaceAll("_", "");
                String str_Sekunden = str_Sekunden_raw.replaceAll("-", "");
                this.xx_Minuten = Integer.parseInt(str_Minuten);
                int xx_Sekunden = Integer.parseInt(str_Sekunden);
                xx_Stunden = this.xx_Minuten / 60;
                this.xx_Minuten = this.xx_Minuten % 60;
                String str_Sek;
                if (xx_Sekunden > 9) {
                    str_Sek = "" + xx_Sekunden;
                } else {
                    str_Sek = "0" + xx_Sekunden;
                }
                String str_Min = this.xx_Minuten > 9 ? "" + this.xx_Minuten : "0" + this.xx_Minuten;
                if (xx_Stunden > 0) {
                    x_Text_MessDauer = xx_Stunden + ":" + str_Min + ":" + str_Sek;
                } else {
                    // Without hours the minutes are not zero-padded, so 5 min 8 s gives "5:08".
                    x_Text_MessDauer = this.xx_Minuten + ":" + str_Sek;
                }

                // Summe, MAX und MIN aller BPM-Werte
                int summe_BPM = 0;
                int bpm_Wert = 0;
                // Each BPM value is three characters. A group that fails to parse leaves bpm_Wert
                // at the previous group's value.
                for (; position < RohDatenLength_BPM_ValuesXXX; position += 3) {
                    try {
                        bpm_Wert = Integer.parseInt(RohDaten_BPM_ValuesXXX.substring(position, position + 3));
                    } catch (Exception e) {}
                    summe_BPM += bpm_Wert;
                    if (bpm_Wert > xx_MaxValBPMXXX) {
                        xx_MaxValBPMXXX = bpm_Wert;
                    }
                    // Zero values are left out of MIN, though they still count in the sum and the
                    // average. MIN starts at 999, so the first positive value replaces it.
                    if (bpm_Wert > 0 && bpm_Wert < xx_MinValBPMXXX) {
                        xx_MinValBPMXXX = bpm_Wert;
                    }
                }
                xx_GesamtMittelwertXXX = summe_BPM / NutzDatenLength_BPM_ValuesXXX;
                // Values for display are clamped: a MAX above 220 becomes 210 and a MIN below 30
                // becomes 40. With no positive value, MIN stays 999.
                if (xx_MaxValBPMXXX > 220) {
                    xx_MaxValBPMXXX = 210;
                }
                if (xx_MinValBPMXXX < 30) {
                    xx_MinValBPMXXX = 40;
                }

                // Datum und Uhrzeit aus dem Filenamen
                String str_Monat = xx_clickedFileXXX.substring(7, 9);
                String str_Tag = xx_clickedFileXXX.substring(10, 12);
                x_FileSavedZeit_hour = xx_clickedFileXXX.substring(13, 15);
                x_FileSavedZeit_minute = xx_clickedFileXXX.substring(15, 17);
                if (!DrawCurve.this.DEUTSCH) {
                    x_DatumUhrzeit = x_FileSavedZeit_hour + ":" + x_FileSavedZeit_minute + "   " + uCONST.DEorEN("am")
                            + " " + str_Monat + "/" + str_Tag;
                } else {
                    x_DatumUhrzeit = x_FileSavedZeit_hour + ":" + x_FileSavedZeit_minute + "   " + uCONST.DEorEN("am")
                            + " " + str_Tag + "." + str_Monat + ". ";
                }
                // One curve point per pixel between the x-axis start and its maximum length, so
                // 600 pixels give 600 points and a time value of 10.
                x_displayableNumber_CurvePoints = (int) (DrawCurve.this.x_Achsen_MAX_LaengeXXX
                        - DrawCurve.this.Startpunkt_der_x_Achse);
                x_displayableTime_CurvePoints = x_displayableNumber_CurvePoints / 60;

                // Zeiten in Minuten des Tages; Beginn vor Mitternacht => + 24h
                m_Uhrzeit_DAUER_laut_File = xx_Stunden * 60 + this.xx_Minuten;
                m_Uhrzeit_END_laut_File = Integer.parseInt(x_FileSavedZeit_hour) * 60
                        + Integer.parseInt(x_FileSavedZeit_minute);
                float uhrzeit_Begin = m_Uhrzeit_END_laut_File - m_Uhrzeit_DAUER_laut_File;
                m_Uhrzeit_BEGIN_laut_File = uhrzeit_Begin;
                if (uhrzeit_Begin < 0.0F) {
                    m_Uhrzeit_BEGIN_laut_File = uhrzeit_Begin + 1440.0F;
                }
                write_BPMs_to_ArrayList_of_all_PointsXXX_Whole_Curve();
                DrawCurve.this.sendBroadcast(new Intent("CurveSPEED_MESSAGE")
                        .putExtra("CurveSPEED", "Curve speed Pause"));
                x_pickStart = 0.0F;
                if (0.0F < 0.0F) {
                    x_pickStart = 0.0F;
                }
                m_fülle_Zeitachsen_Zeitwerte_ins_array();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int touch_x = (int) event.getX();
            int touch_y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The help circle is checked first, so it wins over the other circles. Returning
                // false on ACTION_DOWN means the rest of this gesture is not delivered to the
                // view.
                if (DrawCurve.this.m_Validate_CircleButton_Help_Info(touch_x, touch_y)) {
                    Intent intent = new Intent(DrawCurve.this.mein_Context, y_Manual_ImageAndScroll.class);
                    if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("Whole_Curve Zoom key was pushed")) {
                        intent.putExtra("who is manual sender",
                                "DrawCurve: " + DrawCurve.txt_HRM_Whole_Curve + " zoomed");
                    } else {
                        intent.putExtra("who is manual sender", "DrawCurve: " + DrawCurve.txt_HRM_Whole_Curve);
                    }
                    DrawCurve.this.startActivity(intent);
                    return false;
                }
                // This is stored on every press so that ACTION_UP can measure the swipe distance.
                this.initialX = event.getX();
                x_Result_MenueCircle_FORW_BACKW = m_ValidateTouchPositionOf_Menue_Circle_FORW_BACKW(touch_x, touch_y);
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("forward")) {
                    // Integer division gives the index of the last screen of points. For example,
                    // 1000 points at 300 per screen gives 3, and "middle" at 189 gives (3 − 1) / 2
                    // = 1.
                    this.x_pickStart = ArrayList_of_all_PointsXXX.size() / x_displayableNumber_CurvePoints;
                    if (this.x_pickStart < 0.0F) {
                        this.x_pickStart = 0.0F;
                    }
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("backward")) {
                    this.x_pickStart = 0.0F;
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("middle")) {
                    this.x_pickStart = (ArrayList_of_all_PointsXXX.size() / x_displayableNumber_CurvePoints - 1) / 2;
                    if (this.x_pickStart < 0.0F) {
                        this.x_pickStart = 0.0F;
                    }
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                // The marker set here makes the next help request report the zoomed view.
                if (m_ValidateTouchPositionOf_ZOOM_Circle(touch_x, touch_y)) {
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    XXX_adjust_BPM_values_Whole_Curve_from_30_BPM_maxLimitHR_BPM_TO_optimalDisplay(xx_MinValBPMXXX,
                            xx_MaxValBPMXXX);
                    x_Result_MenueCircle_FORW_BACKW = "Whole_Curve Zoom key was pushed";
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finalX = event.getX();
                // kein Wischen (weniger als 80 Pixel) => Klick
                if (!(initialX > finalX + 80.0F) && !(initialX < finalX - 80.0F)) {
                    // A click outside the menu circles resumes the curve speed paused at 147 and
                    // switches back to the live BPM board.
                    if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("empty")) {
                        DrawCurve.this.sendBroadcast(new Intent("CurveSPEED_MESSAGE")
                                .putExtra("CurveSPEED", "Curve speed fortsetzen"));
                        DrawCurve.this.FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                        DrawCurve.this.Switch_to_class_Zeichenbrett();
                        return true;
                    }
                } else {
                    // nach links gewischt => naechster Ausschnitt
                    if (initialX > finalX + 80.0F) {
                        // Advance only while the screen start lies before the last full screen.
                        // With 1000 points at 300 per screen, pickStart goes 0, 1, 2, 3 and stops,
                        // since 900 is not below 700.
                        if (this.x_pickStart * x_displayableNumber_CurvePoints
                                < ArrayList_of_all_PointsXXX.size() - x_displayableNumber_CurvePoints) {
                            this.x_pickStart += 1.0F;
                        }
                        float scaleZeit_Dauer = x_displayableTime_CurvePoints;
                        m_ScaleZeit_DAUER = scaleZeit_Dauer;
                        m_ScaleZeit_Teileinheit = scaleZeit_Dauer / mXXX_Anzahl_Intervalle;
                        m_ScaleZeit_BEGIN += scaleZeit_Dauer;
                        m_ScaleZeit_END -= scaleZeit_Dauer;
                        m_fülle_Zeitachsen_Zeitwerte_ins_array();
                        return true;
                    }
                    // nach rechts gewischt => vorheriger Ausschnitt
                    if (initialX < finalX - 80.0F) {
                        // Going back stops at the first screen.
                        if (this.x_pickStart > 0.0F) {
                            this.x_pickStart = this.x_pickStart - 1.0F;
                        }
                        m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    }
                }
            }
            return true;
        }
		private float m_getHeight_8;

	    /**
	     * Draws the background fades, the curve window, the mean line, axis labels and summary
	     * text, then the menu circles on top.
	     */
	    @Override
	    public void onDraw(Canvas canvas) {
	   
		    // Drawn first, so the filled rectangles below paint over it where they overlap.
		    m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
		    
		    // coordinates are (0/0) at upper left corner!
	 	    m_getWidth     = getWidth(); m_getWidth_16 = m_getWidth / 16; m_getWidth_32 = m_getWidth / 32; 
	        m_getWidth_64 = m_getWidth / 64; m_getWidth_128 = m_getWidth / 128;
	        m_getHeight    = getHeight();  m_getHeight_8 = m_getHeight / 8; m_getHeight_16 = m_getHeight / 16; 
	        m_getHeight_32 = m_getHeight / 32; m_getHeight_64 = m_getHeight / 64; m_getHeight_128 = m_getHeight / 128;
	        
	        // Chooses between two layouts. The first has a plain colour fade, a scaled BPM axis
	        // and a short mean marker. The second has a fixed colour fade, heart-rate zone labels,
	        // a full-width mean line and a zoom button.
	        if ( FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay ) {   
	        	
			    Paint paint_Background        = new Paint();  
			    paint_Background.setStyle(Paint.Style.FILL);
			    float Rect_links         = Startpunkt_der_x_Achse;
			    float Rect_oben          = m_getHeight_16;
			    float x_Achsen_Laenge    = x_Achsen_MAX_LaengeXXX - Startpunkt_der_x_Achse;
			    float Rect_rechts        = Rect_links + x_Achsen_Laenge;
			    // Each colour rectangle is 3/8 of the view height. The second one ends at 13/16 of
			    // the height, where the time axis line is drawn.
			    float Rect_hoehe         = 3 * m_getHeight_8;
			    float Rect_unten         = m_getHeight_16 + Rect_hoehe;

			    int colorStart = Color.rgb(x_COLOR_R , x_COLOR_G ,x_COLOR_B);
			    int   colorEnde = Color.rgb(x_COLOR_R , x_COLOR_G , x_COLOR_B);    
			    paint_Background.setAntiAlias(true);
                Shader.TileMode tilemode = Shader.TileMode.CLAMP;
	            Shader gradient_linear;
			    gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten, colorStart, Color.WHITE, tilemode );
			    paint_Background.setShader(gradient_linear);
			    // The rectangle top is raised only after the gradient is built. The strip above
			    // the gradient start is therefore filled with the start colour by CLAMP.
			    Rect_oben = Rect_oben - m_getHeight_32 - ScH10; 
			    canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);
	        
                //PART2
			    Rect_oben    = Rect_unten;
			    Rect_unten   = m_getHeight_16 + Rect_hoehe * 2;
			    // The gradient ends ScH20 below the rectangle, so the end colour is not fully
			    // reached inside it.
			    gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten + ScH20,  Color.WHITE, colorEnde, tilemode);
			    paint_Background.setShader(gradient_linear);
			    canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);	
			   
			        Maleig.setAntiAlias(true);
			        Maleig.setColor(x_COLOR_BPMcurve);
			        Maleig.setStrokeWidth(3);
			        
			        // The first point of the visible window seeds the previous point, so the first
			        // segment drawn has zero length.
			        Point ptm1= ArrayList_of_all_PointsXXX.get((int)(x_pickStart * x_displayableNumber_CurvePoints));
		            if (ArrayList_of_all_PointsXXX.size() > 0) {
		                int xBegin = (int)(x_pickStart * x_displayableNumber_CurvePoints);
		                // The window covers x_pickStart * n up to (x_pickStart + 1) * n, and is
		                // also stopped at the list end, so the last window may be shorter.
		                for ( int i = xBegin; i < (x_pickStart + 1 ) * x_displayableNumber_CurvePoints && i < ArrayList_of_all_PointsXXX.size(); i++  ) {     
		                    Point pt = ArrayList_of_all_PointsXXX.get(i);
		                    // Each x is shifted left by the window's start index so the window
		                    // begins at the axis start. With x_pickStart 2 and
		                    // x_displayableNumber_CurvePoints 300, points 600 to 899 are drawn,
		                    // each shifted left by 600.
		                    canvas.drawLine( ptm1.x -(x_pickStart * x_displayableNumber_CurvePoints ), ptm1.y , pt.x - (x_pickStart * x_displayableNumber_CurvePoints) , pt.y, Maleig); 
		                    ptm1= pt;
		                }
		            } 
		        
			        // GESAMT Mittelwert
			        Maleig.setTextSize(Tsize(28));
			        Maleig.setColor( Color.GRAY );  
			        // This branch maps BPM with the inner-class min and factor. The other branch
			        // uses the outer-class fields, so the two can place the mean at different
			        // heights.
			        int yDeffK_GesamtMittelwert = (int) (Nullpunkt_unten_y_Achse - (xx_GesamtMittelwertXXX - min_BPM_displayXXX) * MultiFaktorXXX);
			        // The value is drawn 10 pixels above its marker line.
			        canvas.drawText("  " + xx_GesamtMittelwertXXX, Rect_links, yDeffK_GesamtMittelwert - 10, Maleig);
			        canvas.drawLine(Rect_links, yDeffK_GesamtMittelwert, Rect_links + x_Achsen_Laenge / 8, yDeffK_GesamtMittelwert, Maleig);

					// x-Achsen Label
			        Maleig.setColor( Color.WHITE );  
			        float mNull  = m_getHeight_16 * 13; 
			        canvas.drawLine(Rect_links, mNull, Rect_rechts, mNull, Maleig);       // waagerechte Linie
			        String UhrzeitXXX = "hh:mm";
				    int extraZahl = 7;
	                // Places the time-format hint at the 7th interval of the axis.
	                canvas.drawText("   " +  UhrzeitXXX ,   extraZahl * x_Achsen_Laenge /mXXX_Anzahl_Intervalle + Rect_links, m_getHeight_16 * 13 - ScH10, Maleig);
	              
	                Maleig.setColor( Color.WHITE );  
	              
                for ( int x = 0; x <= mXXX_Anzahl_Intervalle; x++ ) {
                  float xX = x * x_Achsen_Laenge / mXXX_Anzahl_Intervalle;
                  canvas.drawLine(Rect_links + xX, m_getHeight_64 * 52 -ScH5, Rect_links + xX , m_getHeight_64 * 52 + ScH10, Maleig);
                  // Even ticks get a relative label on one row; odd ticks above 1 get an absolute
                  // label on a lower row. Tick 0 gets both labels and tick 1 gets none.
                  if ( x % 2 == 0) canvas.drawText(mXXX_ScaleClock_relative[x] , Rect_links - 30 + xX, m_getHeight_64 * 54 , Maleig);
                  else if (x > 1)  canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);
                  if ( x == 0 )    canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);         
                }
			     // Draw BPM Maximum Area
			    Maleig.setTextSize(Tsize(30));
			    // Number of 5 BPM steps in the displayed range. With max 180 and min 60 this is
			    // 24; the loop runs y = 2 to 22 and labels 170 down to 70.
			    int scalaAnzahlIntervallXXX = ( max_BPM_displayXXX - min_BPM_displayXXX )/5;
			    // Starts at y = 2 and stops two steps before the end, so the top two and bottom
			    // two labels of the range are not drawn.
			    for (int y =         2; y <  (scalaAnzahlIntervallXXX -1); y++) {  
			            // Screen y grows downward, so higher BPM values are subtracted from the
			            // zero line.
			            int yDeffK = (int) (Nullpunkt_unten_y_Achse - (max_BPM_displayXXX - 5 * y - min_BPM_displayXXX) * MultiFaktorXXX);
			            Maleig.setColor( Color.WHITE);  
			            canvas.drawText(""+ (max_BPM_displayXXX - 5 * y ), m_getWidth_64, yDeffK - 6, Maleig);  
			            Maleig.setColor( Color.GRAY );  
			            canvas.drawLine(Rect_links, yDeffK, Rect_links + 6, yDeffK, Maleig);  
			    }
			        Maleig.setColor( Color.WHITE); 
			        Maleig.setTextSize(Tsize(30));
			        String sz_bis01 = DEUTSCH ? " bis " : " until ";
			        // Pads the part after the colon to two digits. 545 shows as "9:05".
			        String sz_bis2 = (int) m_Uhrzeit_BEGIN_laut_File % 60 > 9 ? ":"  : ":0";
			        canvas.drawText( (int) m_Uhrzeit_BEGIN_laut_File / 60 + sz_bis2 + (int) m_Uhrzeit_BEGIN_laut_File % 60 + sz_bis01 + x_DatumUhrzeit, ScW10 + Rect_links, m_getHeight_16 * 13 - 10, Maleig); 
			        canvas.drawText(uCONST.DEorEN("Messdauer") + ": " + x_Text_MessDauer + "sec" , ScW10 + Rect_links,  m_getHeight_32 * 21, Maleig);
			        canvas.drawText(( DEUTSCH ? "gesamt gespeicherte Werte: " : "total recorded BPMs: ") + NutzDatenLength_BPM_ValuesXXX ,  ScW10 + Rect_links,  m_getHeight_32 * 22, Maleig);
			        int soviel_BPMsGetrennt =  (ArrayList_of_all_PointsXXX.size() - NutzDatenLength_BPM_ValuesXXX); 
			        // Each entry in the point list beyond the stored values counts as one second.
			        // 125 extra points shows as "2min 5sec".
			        if (soviel_BPMsGetrennt > 0) canvas.drawText(( DEUTSCH ? "getrennt: " : "disconnected: ") + (soviel_BPMsGetrennt / 60) + "min " + (soviel_BPMsGetrennt % 60) + "sec",  ScW10 + Rect_links,  m_getHeight_32 * 23, Maleig);
		
			        // Nochmal draw Kreis Geerbt
			        x_paint_MenueCircles_FORW_BACKW(x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			        // Schedules another onDraw, so the view keeps redrawing as long as it is
			        // shown.
			        invalidate();
			   
		    	}
	        else {
		    
                // draw BPM TimeArea color
                Paint paint_Background        = new Paint();  
                paint_Background.setStyle(Paint.Style.FILL);
                float Rect_links         = Startpunkt_der_x_Achse;
                float Rect_oben          = m_getHeight_16;
                float x_Achsen_Laenge    = x_Achsen_MAX_LaengeXXX - Startpunkt_der_x_Achse;
                float Rect_rechts        = Rect_links + x_Achsen_Laenge;
                // Horizontal indent of the zone percentage texts from the axis start.
                float xText_Einzug = m_getWidth_64;
                float Rect_hoehe         = 3 * m_getHeight_8;
                float Rect_unten         = m_getHeight_16 + Rect_hoehe;			    
                int colorStart = Color.RED;
                int   colorEnde =  Color.YELLOW;
                paint_Background.setAntiAlias(true);
                Shader.TileMode tilemode = Shader.TileMode.CLAMP; 
                Shader gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten, colorStart, colorEnde, tilemode );
                paint_Background.setShader(gradient_linear);
                Rect_oben = Rect_oben - m_getHeight_32 - ScH10; 
                canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);
			    
			    //PART2
                Rect_oben          = Rect_unten;
                float zonenHoehe   = Rect_hoehe * 2;
                Rect_unten         = m_getHeight_16 + zonenHoehe;
                colorStart         =  Color.YELLOW;
                colorEnde          = Color.GREEN;
                gradient_linear = new LinearGradient(Rect_links, Rect_oben, Rect_links, Rect_unten + ScH20,  colorStart, colorEnde, tilemode);
                paint_Background.setShader(gradient_linear);
                canvas.drawRect(Rect_links, Rect_oben, Rect_rechts, Rect_unten, paint_Background);	
			   
			        Maleig.setAntiAlias(true);
			        Maleig.setColor(x_COLOR_BPMcurve);
			        Maleig.setStrokeWidth(3);
			    
			        Point ptm1= ArrayList_of_all_PointsXXX.get((int)(x_pickStart * x_displayableNumber_CurvePoints));
		            if (ArrayList_of_all_PointsXXX.size() > 0) {
		                int xBegin = (int)(x_pickStart * x_displayableNumber_CurvePoints);
		                for ( int i = xBegin; i < (x_pickStart + 1 ) * x_displayableNumber_CurvePoints && i < ArrayList_of_all_PointsXXX.size(); i++  ) {     
		                    Point pt = ArrayList_of_all_PointsXXX.get(i);
		                    canvas.drawLine( ptm1.x -(x_pickStart * x_displayableNumber_CurvePoints ), ptm1.y , pt.x - (x_pickStart * x_displayableNumber_CurvePoints) , pt.y, Maleig); 
		                    ptm1= pt;
		                }
		            } 
			        
			        // GESAMT Mittelwert
			       int yDeffK_GesamtMittelwert = (int) (Nullpunkt_unten_y_Achse -  (xx_GesamtMittelwertXXX - min_BPM_display) * MultiFaktor );
			       Maleig.setColor( Color.WHITE );  
			        canvas.drawLine(Rect_links , yDeffK_GesamtMittelwert, Rect_rechts, yDeffK_GesamtMittelwert ,Maleig);
			             
			        // DREHKREUZ Zoom Button
	                x_zoomCirc_Left      = 53 * m_getWidth_64;        
	                x_zoomCirc_Top       = 93 * m_getHeight_128;
	                x_zoomCirc_Radius    = 3 * m_getHeight_64;
	                Paint paint_Kreis_Zoom = new Paint();
	                paint_Kreis_Zoom.setStyle(Paint.Style.FILL );
	                paint_Kreis_Zoom.setAntiAlias(true);        
	                int colorKreisZoom = Color.rgb( x_COLOR_R,  x_COLOR_G,  x_COLOR_B );
	                // MIRROR repeats the 400-pixel diagonal fade in reverse beyond its ends.
	                gradient_linear = new LinearGradient(x_zoomCirc_Left - 100, x_zoomCirc_Top - 100, x_zoomCirc_Left + 300, x_zoomCirc_Top + 300, Color.WHITE, colorKreisZoom, Shader.TileMode.MIRROR );
	                paint_Kreis_Zoom.setShader(gradient_linear);
	                canvas.drawCircle(x_zoomCirc_Left, x_zoomCirc_Top, x_zoomCirc_Radius, paint_Kreis_Zoom);  
	                Maleig.setTextSize(Tsize(100 ));
	                Maleig.setColor(colorKreisZoom);
	                // Offsets relative to the radius roughly centre the glyph in the circle: left
	                // by 9/16 of the radius, with the baseline 5/8 of the radius below the centre.
	                canvas.drawText("+", x_zoomCirc_Left - 9 * x_zoomCirc_Radius/16, x_zoomCirc_Top + x_zoomCirc_Radius * 5 / 8, Maleig);

					// x-Achsen Label
			        Maleig.setTextSize(Tsize(28 ));
			        Maleig.setColor( Color.WHITE );  
			        float mNull  = m_getHeight_16 * 13; 
			        canvas.drawLine(Rect_links, mNull, Rect_rechts, mNull, Maleig);       // waagerechte Linie
			        Maleig.setColor( Color.GRAY );  
	                canvas.drawText("hh:mm",   Rect_links + 7 * x_Achsen_Laenge /mXXX_Anzahl_Intervalle, m_getHeight_16 * 13 - 10, Maleig);
	                Maleig.setColor( Color.WHITE );  
	              
                for ( int x = 0; x <= mXXX_Anzahl_Intervalle; x++ ) {
                  float xX = x * x_Achsen_Laenge / mXXX_Anzahl_Intervalle;
                  canvas.drawLine(Rect_links + xX, m_getHeight_64 * 52 -ScH5, Rect_links + xX , m_getHeight_64 * 52 + ScH10, Maleig);
                  if ( x % 2 == 0) canvas.drawText(mXXX_ScaleClock_relative[x] , Rect_links - 30 + xX, m_getHeight_64 * 54 , Maleig);
                  else if (x > 1)  canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);
                  if ( x == 0 )    canvas.drawText(mXXX_ScaleClock_absolute[x] , Rect_links - 30 + xX, m_getHeight_64 * 56 , Maleig);         
                }

	                // Pixel pro BPM in der Zonen-Fläche ab 30 BPM
	                float proBPM = zonenHoehe / (x_maxLimit_HR - 30);
	                // Label BPM Wert als Nummer
	                Maleig.setTextSize(Tsize(24 ));
	                Maleig.setColor( -1 );  
	                // Labels measure up from the bottom of the zone area, offset by x_dispBeg_HR,
	                // while proBPM is scaled from 30.
	                canvas.drawText(""+ x_maxLimit_HR    +  "  = 100% = " + tmp_showText100, m_getWidth_64,  Rect_unten - ScH15 - (x_maxLimit_HR - x_dispBeg_HR) * proBPM, Maleig);
	                canvas.drawText("bpm" ,                            m_getWidth_64,  Rect_unten + ScH30 - ScH15 - (x_maxLimit_HR - x_dispBeg_HR) * proBPM, Maleig);
	                canvas.drawText("" + x_90_100_HR_u                     , m_getWidth_64,  Rect_unten - (x_90_100_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 90% - " + tmp_showText90    , Rect_links + xText_Einzug,  Rect_unten - (x_90_100_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_80_90_HR_u , m_getWidth_64,  Rect_unten - (x_80_90_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 80% - " + tmp_showText80    , Rect_links + xText_Einzug,  Rect_unten - (x_80_90_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_70_80_HR_u , m_getWidth_64,  Rect_unten - (x_70_80_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 70% - " + tmp_showText70    , Rect_links + xText_Einzug,  Rect_unten - (x_70_80_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_60_70_HR_u , m_getWidth_64, Rect_unten - (x_60_70_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 60% - "  + tmp_showText60    , Rect_links + xText_Einzug,  Rect_unten - (x_60_70_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.WHITE );  
	                canvas.drawText("" + x_50_60_HR_u,m_getWidth_64, Rect_unten - (x_50_60_HR_u- x_dispBeg_HR) * proBPM, Maleig);
	                Maleig.setColor( Color.BLUE );  
	                canvas.drawText(" 50% - "  + tmp_showText50    , Rect_links + xText_Einzug,  Rect_unten - (x_50_60_HR_u- x_dispBeg_HR) * proBPM, Maleig);
                    Maleig.setColor( Color.WHITE );  
                    // Fixed 50 and 70 labels use the same scale as the zone labels.
                    canvas.drawText("" + 70,                                     m_getWidth_64, Rect_unten - ( 70- x_dispBeg_HR) * proBPM, Maleig);
                    canvas.drawText("" + 50,                                     m_getWidth_64, Rect_unten - ( 50- x_dispBeg_HR) * proBPM, Maleig);

                    Maleig.setColor( Color.GRAY );  
			        Maleig.setTextSize(Tsize(30 ));
                    String sz_bis02 = DEUTSCH ? " bis " : " until ";
                    String sz_bis03 = (int) m_Uhrzeit_BEGIN_laut_File % 60 > 9 ? ":"  : ":0";
                    canvas.drawText( (int) m_Uhrzeit_BEGIN_laut_File / 60 + sz_bis03 + (int) m_Uhrzeit_BEGIN_laut_File % 60 + sz_bis02 + x_DatumUhrzeit, Rect_links + ScW10, m_getHeight_16 * 13 - 10, Maleig); 
                    canvas.drawText(uCONST.DEorEN("Messdauer") + ": " + x_Text_MessDauer + "sec" , Rect_links + ScW10, 21 * m_getHeight_32, Maleig);
                    canvas.drawText(( DEUTSCH ? "gesamt gespeicherte Werte: " : "total recorded BPMs: ") + NutzDatenLength_BPM_ValuesXXX ,  Rect_links + ScW10, 22 * m_getHeight_32, Maleig);
                    int soviel_BPMsGetrennt =  (ArrayList_of_all_PointsXXX.size() - NutzDatenLength_BPM_ValuesXXX);
                    if (soviel_BPMsGetrennt > 0) canvas.drawText(( DEUTSCH ? "getrennt: " : "disconnected: ") + (soviel_BPMsGetrennt / 60) + "min " + (soviel_BPMsGetrennt % 60) + "sec",  Rect_links + ScW10, 23 * m_getHeight_32, Maleig);

                    // Nochmal draw Kreis Geerbt
			        x_paint_MenueCircles_FORW_BACKW(x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			        invalidate();
	        }
	    }
	// ----------------------------------------------------------------------------------------------------------------------------

	private void write_BPMs_to_ArrayList_of_all_PointsXXX_Whole_Curve() {
		int x_max_ArrayList_TimeStamp_aller_BPMs_Whole_Curve = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.size();

		// Any failure for one value is reported and the loop goes on, so that value adds no point,
		// but later values still do.
		for (int i = 0; i < RohDatenLength_BPM_ValuesXXX; i = i + 3) {
			try {
				// Raw data is fixed-width: every BPM value takes exactly three characters, so
				// value n starts at character 3n and its timestamp sits at index i / 3.
				String txt_BPM_value_will_calculate = RohDaten_BPM_ValuesXXX.substring(i, i + 3);
				int actuel_BPM_XXX = Integer.parseInt(txt_BPM_value_will_calculate);

				if (i > 0) {
					// Luecken von mehr als 2 s mit dem aktuellen BPM-Wert auffuellen
					if (x_max_ArrayList_TimeStamp_aller_BPMs_Whole_Curve > 0) {
						Long LNG_actual_BPM_XXX_Data = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.get((i / 3));
						Long LNG_geilagerte_BPM_XXX_Data = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve
								.get((i / 3) - 1);
						// Whole seconds since the previous value. The long division runs before
						// the 0.5F is added, so 4700 ms gives 4.
						int delta_Sekunden_To_Prev = (int) ((LNG_actual_BPM_XXX_Data - LNG_geilagerte_BPM_XXX_Data)
								/ 1000L + 0.5F);
						if (delta_Sekunden_To_Prev > 2) {
							// A gap of d seconds gets d - 1 filler points at the current BPM, and
							// the real point follows. For example, 5 s gives 4 fillers plus 1, so
							// x advances one step per second.
							for (int XXX = delta_Sekunden_To_Prev; XXX > 1; XXX--) {
								POINT_actual_MalpunktXXX = new Point();
								x_Achse_Koordinate_ZeitXXX++;
								// Higher BPM means smaller y, which puts it higher on screen. With
								// a zero line of 1500, minimum 40 and factor 10, 70 BPM lands at y
								// = 1200.
								y_Achse_Koordinate_BPMXXX = (int) (Nullpunkt_unten_y_Achse - (actuel_BPM_XXX - min_BPM_display) * MultiFaktor);
								POINT_actual_MalpunktXXX.set(x_Achse_Koordinate_ZeitXXX, y_Achse_Koordinate_BPMXXX);
								ArrayList_of_all_PointsXXX.add(POINT_actual_MalpunktXXX);
							}
						}
					}
				}
				POINT_actual_MalpunktXXX = new Point();
				x_Achse_Koordinate_ZeitXXX++;
				y_Achse_Koordinate_BPMXXX = (int) (Nullpunkt_unten_y_Achse - (actuel_BPM_XXX - min_BPM_display) * MultiFaktor);
				POINT_actual_MalpunktXXX.set(x_Achse_Koordinate_ZeitXXX, y_Achse_Koordinate_BPMXXX);
				ArrayList_of_all_PointsXXX.add(POINT_actual_MalpunktXXX);
			} catch (Exception e) {
				showMessageExceptionError("write_BPM_to_ArrayListXXX\n" + e.toString());
			}
		} // END FOR
	}

// -------------------------------------------------------------------------------------------------------------------
	// Zeitstempel (kommagetrennt) aus der entschluesselten Payload lesen

	private void write_ArrayList_TimeStamp_aller_BPMs(String data) {
		data = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(data);
		if (data.length() > 0) {

			int i;
			int String_index_begin;
			int String_index_end = 0;
			String txt_String_Puffer_TimeStamp_BPMs;
			Long Lng_Time_Stamp = Long.valueOf(0L);
			// One timestamp is read per BPM value, so the decoded data must hold at least that
			// many entries.
			for (i = 0; i < NutzDatenLength_BPM_ValuesXXX; i++) {
				if (i == 0) {
					String_index_begin = 0;
					String_index_end = data.indexOf(",", String_index_begin);
					// Every entry, the last one too, must end with a comma. Without it indexOf
					// gives -1 and substring throws, and for the first entry nothing catches that.
					txt_String_Puffer_TimeStamp_BPMs = data.substring(String_index_begin, String_index_end);
					String_index_end = String_index_end - 1;
					// The entry must also parse as an int, because this call parses it before the
					// long parse runs.
					z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(txt_String_Puffer_TimeStamp_BPMs));
					Lng_Time_Stamp = Long.parseLong(txt_String_Puffer_TimeStamp_BPMs);
					lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.add(Lng_Time_Stamp);
				}
				if (i > 0) {
					try {
						// String_index_end was moved back by one, so this finds the comma that
						// ended the previous entry again.
						String_index_end = data.indexOf(",", String_index_end);// vorheriges Komma
						String_index_begin = String_index_end + 1;
						String_index_end = data.indexOf(",", String_index_begin);
						txt_String_Puffer_TimeStamp_BPMs = data.substring(String_index_begin, String_index_end);
						String_index_end = String_index_end - 1;
						z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(txt_String_Puffer_TimeStamp_BPMs));
						Lng_Time_Stamp = Long.parseLong(txt_String_Puffer_TimeStamp_BPMs);
						lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.add(Lng_Time_Stamp);
					} catch (Exception e) {
						showMessageExceptionError("drawcurve-ex-0" + e.toString());
					} // END TRY-CATCH
				} // END IF
			} // END FOR
		} else {
			showMessageS("time stamp file is empty!\nthis is avery old file format maybe!\nplease delete it!");
		}
	}// END void write_ArrayList_TimeStamp_aller_BPMs() {

// -------------------------------------------------------------------------------------------------------------------
	// Zwei-Finger-Geste auswerten: Abstand groesser (larger) oder kleiner (smalller), ein Finger losgelassen (Finish)
	private m_ENUM_ResultTouch m_handle_2_Finger_Touch(MotionEvent event) {
		m_ENUM_ResultTouch result = m_ENUM_ResultTouch.x_result_inProgress;
		int action = event.getActionMasked();
		int pointerCount = event.getPointerCount();
		int touched_X;
		if (pointerCount == 1) {
			touched_X = (int) event.getX(0);
		} else {
			touched_X = 0;
		}
		if (pointerCount == 2) {
			// With two pointers the second finger's x is used. Three or more pointers are ignored.
			touched_X = (int) event.getX(1);
		}
		if (pointerCount == 1 || pointerCount == 2) {
			if (action == MotionEvent.ACTION_DOWN) {
				m_touchedPoint_DOWN_F_1_X = touched_X;
				m_touchedPoint_POINTERDOWN_F_2_X = 0;
				m_touchedPoint_MOVE_X = 0;
				m_touchedPoint_DIFF_orig_X = 0;
				m_touchedPoint_DIFF_new_X = 0;
				return m_ENUM_ResultTouch.x_result_inProgress;
			}
			if (action == MotionEvent.ACTION_UP) {
				// A first finger at x = 0 counts as not down, because the checks test for > 0.
				result = m_touchedPoint_DOWN_F_1_X > 0 && m_touchedPoint_POINTERDOWN_F_2_X == 0
						? m_ENUM_ResultTouch.x_result_Finish : m_ENUM_ResultTouch.x_result_inProgress;
			} else if (action == MotionEvent.ACTION_MOVE) {
				if (m_touchedPoint_DOWN_F_1_X > 0 && m_touchedPoint_POINTERDOWN_F_2_X > 0) {
					m_touchedPoint_MOVE_X = touched_X;
					int diff = Math.abs(touched_X - m_touchedPoint_DOWN_F_1_X);
					m_touchedPoint_DIFF_new_X = diff;
					// Spreads of 20 px or less stay in progress. With a starting spread of 100,
					// 121 gives larger, while 110 or 50 gives smaller.
					if (diff > 20) {
						result = diff > m_touchedPoint_DIFF_orig_X + 20
								? m_ENUM_ResultTouch.x_result_larger : m_ENUM_ResultTouch.x_result_smalller;
					}
				}
			} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
				m_touchedPoint_POINTERDOWN_F_2_X = touched_X;
				m_touchedPoint_DIFF_orig_X = Math.abs(touched_X - m_touchedPoint_DOWN_F_1_X);
			}
		}
		return result;
	}

private void m_fülle_Zeitachsen_Zeitwerte_ins_array() {
	int i;
	// These local arrays hold ten entries, so mXXX_ScaleClock_length must not exceed 10.
	int[] Sekunden_relativ = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] Minuten_relativ = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] RestSekunden_relativ = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] Sekunden_absolut = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] Minuten_absolut = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] RestSekunden_absolut = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	for (i = 0; i < mXXX_ScaleClock_length; i++) {
		// The + 0.5 before the int cast rounds to whole seconds.
		Sekunden_relativ[i] = (int) (x_pickStart * x_displayableNumber_CurvePoints / 60F + i + 0.5);
		Minuten_relativ[i] = Sekunden_relativ[i] / 60;// Minuten
		RestSekunden_relativ[i] = Sekunden_relativ[i] % 60;// Sekunden
		String str_Trenner = "";

		if (RestSekunden_relativ[i] <= 9) {
			str_Trenner = ":0";
		} else {
			str_Trenner = ":";
		}

		// Formatted as m:ss, and minutes are not wrapped into hours. For example, 75 gives "1:15"
		// and 3725 gives "62:05".
		mXXX_ScaleClock_relative[i] = Minuten_relativ[i] + str_Trenner + RestSekunden_relativ[i];

		// Absolute labels add the start time taken from the file to the relative seconds.
		Sekunden_absolut[i] = (int) (m_Uhrzeit_BEGIN_laut_File + Sekunden_relativ[i]);
		Minuten_absolut[i] = Sekunden_absolut[i] / 60;// Minuten
		RestSekunden_absolut[i] = Sekunden_absolut[i] % 60;// Sekunden

		if (RestSekunden_absolut[i] <= 9) {
			str_Trenner = ":0";
		} else {
			str_Trenner = ":";
		}
		mXXX_ScaleClock_absolute[i] = Minuten_absolut[i] + str_Trenner + RestSekunden_absolut[i];
	}
}


// ----------------------------------------------------------------------------------------------------------------------------- 
private void XXX_adjust_BPM_values_Whole_Curve_from_30_BPM_maxLimitHR_BPM_TO_optimalDisplay(int BPM_der_SummenLISTE_kleinster_Wert, int BPM_der_SummenLISTE_groesster_Wert) {
	// The rescale runs only once. Later calls do nothing while the flag stays set.
	if (!FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay) {
		FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay = true;

	    int Alt_Min_BPM = min_BPM_display;
	    float Alt_MultiFaktor = MultiFaktor;

		// max Feld nach oben
		max_BPM_displayXXX = BPM_der_SummenLISTE_groesster_Wert / 10 * 10 + 20;
		// Feld nach unten
		min_BPM_displayXXX = BPM_der_SummenLISTE_kleinster_Wert / 10 * 10 - 10;
		// If the smallest value is not above the largest, the range is at least 30, so the
		// division below never divides by zero.
		min_max_Bereich_BPM_displayXXX = max_BPM_displayXXX - min_BPM_displayXXX;
		// With height 2000 the zero line is at 1500, so a 120 BPM range gives a factor of 12.5.
		Nullpunkt_unten_y_Achse = ScreenHeight-(ScreenHeight*25/100);// Kurve nutzt 75% des Screens
		// The new scale is kept only in the XXX fields. min_BPM_display and MultiFaktor are left
		// unchanged.
		MultiFaktorXXX = Nullpunkt_unten_y_Achse / min_max_Bereich_BPM_displayXXX;

		// Punkte von der alten auf die neue Skala umrechnen
		for (int i = 0; i < ArrayList_of_all_PointsXXX.size(); i++) {
			Point pointOld_normal = ArrayList_of_all_PointsXXX.get(i);
			int y_pixel_Alte_Achse = pointOld_normal.y;
			int x_Zeitachse = pointOld_normal.x;
			// Recovers BPM by inverting y = zero - (bpm - min) * factor with the old min and
			// factor. The result is truncated to an int.
			int Debug_Wert_BPM_Alter_Normale = (int) ((Nullpunkt_unten_y_Achse + Alt_Min_BPM * Alt_MultiFaktor - y_pixel_Alte_Achse) / Alt_MultiFaktor);
			int XXX_Eintritt_BPM_Alte_Achse = (int) (Nullpunkt_unten_y_Achse - (Debug_Wert_BPM_Alter_Normale - min_BPM_displayXXX)
					* MultiFaktorXXX);
			// The Point objects are changed in place.
			pointOld_normal.set(x_Zeitachse, XXX_Eintritt_BPM_Alte_Achse);
			ArrayList_of_all_PointsXXX.set(i, pointOld_normal);
		} // END FOR
	}
}

// ---------------------------------------------------------------------------------------------------------------------------------
// Touch-Position im Menue vorwaerts / mitte / rueckwaerts bestimmen
private String m_ValidateTouchPositionOf_Menue_Circle_FORW_BACKW(int x, int y) {
String FLAG_Stellung = "empty";
	int m_Balkenhöhe_x = m_Balkenhöhe;
	
	// Starrer Stellbereich
	int x_Position_Mitte_Pixel = (int) ( ScreenWidth*12/32);
	int y_Position_Mitte_Pixel = (int) ( ScreenHeight*26/32);
	int x_Abstand_Mitte_L_M_R = (int) ( ScreenWidth*6/28);
 	// On a 1080 px wide screen the centre is 405 and each field is 231 wide, so forward spans
 	// 636..906.
 	int x_Gesamt_Doppeldistanz = (int) ( ScreenWidth*13/28);

	// rechtes Feld: vorwaerts
	if (x >= x_Position_Mitte_Pixel + x_Abstand_Mitte_L_M_R && x <= x_Position_Mitte_Pixel + x_Gesamt_Doppeldistanz) {
		// The forward field accepts 3/4 of the bar height above and below its centre line, while
		// the other two accept only half.
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x*3/4) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x*3/4)) {
			FLAG_Stellung = "forward";
		}
	}
	// linkes Feld: rueckwaerts
	if (x >= x_Position_Mitte_Pixel - (int) (x_Abstand_Mitte_L_M_R ) && x <= x_Position_Mitte_Pixel) {
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x/2) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x/2)) {
			FLAG_Stellung = "backward";
		}
	}
	// mittleres Feld
	if (x >= x_Position_Mitte_Pixel && x <= x_Position_Mitte_Pixel + (x_Abstand_Mitte_L_M_R)) {
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x/2) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x/2)) {
			FLAG_Stellung = "middle";
		}
	}
	return FLAG_Stellung;
}

//-----------------------------------------------------------------------------------------------------------------------------------
// Prueft, ob der Touch im Bereich des Zoom-Kreises liegt
//-----------------------------------------------------------------------------------------------------------------------------------
private boolean m_ValidateTouchPositionOf_ZOOM_Circle(int x1, int y1) {

	boolean XYZ_Circle = false;

	// The hit box is a square reaching two radii from the centre on each side, so a radius of 30
	// gives a 120 px square.
	if ((x1 >= x_zoomCirc_Left - 2 * x_zoomCirc_Radius && x1 <= x_zoomCirc_Left + 2 * x_zoomCirc_Radius) &&
	(y1 >= x_zoomCirc_Top - 2 * x_zoomCirc_Radius && y1 <= x_zoomCirc_Top + 2 * x_zoomCirc_Radius)) {
	XYZ_Circle = true;
	} else {
	XYZ_Circle = false;
	}
	return XYZ_Circle;
}

//-------------------------------------------------------------------------------------------------------------------------------------
// Menueleiste rueckwaerts / mitte / vorwaerts mit Farbverlauf und Pfeilen zeichnen
//
private void x_paint_MenueCircles_FORW_BACKW(int rot, int gruen, int blau,Canvas canvasXXX, Paint paintXXX) {
	
	int m_Balkenhöhe_x = m_Balkenhöhe * 7 / 8;

	// feste Position abhängig von der Screengroesse
	int xFIXXXstarter = ScreenWidth * 26 / 64;
	int yFIXXXstarter = ScreenHeight * 107 / 128;
	int xX_Abstand_KREIST_rmundlr = ScreenHeight * 15 / 64;
	int xX_Kreis_links_Maße = ScreenWidth / 28;
	// starr-festes Intervall
	int x_Abstand_Mitte_L_M_R = ScreenWidth * 6 / 28;
	int x_Breite_Menue = ScreenWidth * 12 / 28;

	Paint PAINT_Kurve = new Paint();
	PAINT_Kurve.setStyle(Paint.Style.FILL);
	PAINT_Kurve.setAntiAlias(true);
	int Farbe_rgb = Color.rgb(rot, gruen, blau);
	Shader.TileMode tilemode = Shader.TileMode.MIRROR;
	float x_links = xFIXXXstarter - x_Abstand_Mitte_L_M_R;
	// A diagonal white-to-colour gradient, mirrored beyond its end points.
	Shader shader_Menue = new LinearGradient(
			x_links, 
			yFIXXXstarter - xX_Abstand_KREIST_rmundlr,
			x_Breite_Menue * 3 + xFIXXXstarter, 
			xX_Abstand_KREIST_rmundlr + yFIXXXstarter, Color.WHITE,
			Farbe_rgb, tilemode);
	PAINT_Kurve.setShader(shader_Menue);

	int xX_Außendurchmesser_Kreisboden_links = xX_Kreis_links_Maße * 7;
	int xX_Innendurchmesser_Kreisboden_links = xX_Kreis_links_Maße * 5;
	int halbe_Balkenhöhe = m_Balkenhöhe_x / 2;
	float y_oben = yFIXXXstarter - halbe_Balkenhöhe;
	float y_unten = halbe_Balkenhöhe + yFIXXXstarter;

	// linker Halbkreis
	canvasXXX.drawArc(new RectF(xFIXXXstarter - xX_Außendurchmesser_Kreisboden_links, y_oben, xFIXXXstarter - xX_Innendurchmesser_Kreisboden_links, y_unten), 90F, 180F, true, PAINT_Kurve);
	// Luecke zwischen den drei Feldern
	int x_Luecke = x_Abstand_Mitte_L_M_R / 15;
	// Each of the three fields stops 1/15 of a field width short of the next one, which leaves the
	// gaps.
	canvasXXX.drawRect(x_links, y_oben, xFIXXXstarter - x_Luecke, y_unten, PAINT_Kurve);
	int x_Mitte_Start = xFIXXXstarter + 0;
	int x_Rechts_Start = xFIXXXstarter + x_Abstand_Mitte_L_M_R;
	canvasXXX.drawRect(x_Mitte_Start, y_oben, x_Rechts_Start - x_Luecke, y_unten, PAINT_Kurve);
	canvasXXX.drawRect(x_Rechts_Start, y_oben, x_Breite_Menue + xFIXXXstarter, y_unten, PAINT_Kurve);
	// rechter Halbkreis
	canvasXXX.drawArc(new RectF(xFIXXXstarter + xX_Innendurchmesser_Kreisboden_links + x_Abstand_Mitte_L_M_R, y_oben, xFIXXXstarter + xX_Außendurchmesser_Kreisboden_links + x_Abstand_Mitte_L_M_R, y_unten), 90F, -180F, true, PAINT_Kurve);

	// Pfeile
	paintXXX.setColor(Color.rgb(rot, gruen, blau));
	paintXXX.setTextSize(m_Balkenhöhe_x);
	// The baseline sits a fifth of the bar height below centre, so the arrows appear vertically
	// centred.
	float y_Text = yFIXXXstarter + m_Balkenhöhe_x / 5;
	// Arrows mark backward, middle and forward, the same order as the touch fields.
	canvasXXX.drawText("\u21d0\u21d0", x_links, y_Text, paintXXX);
	canvasXXX.drawText("\u21d2\u21d0", x_Mitte_Start + x_Luecke, y_Text, paintXXX);
	canvasXXX.drawText("\u21d2\u21d2", x_Rechts_Start + x_Luecke * 2, y_Text, paintXXX);
}
}//endof private class Zeichenbrett_Whole_Curve
	
	private enum m_ENUM_ResultTouch {
		x_result_inProgress,
		x_result_larger,
		x_result_smalller,
		x_result_Finish
	}




/**
 * Custom view that paints the whole screen in onDraw and calls invalidate() at the end, so it
 * redraws continuously.
 */
//----------------------------------------------------------------------------------------------------------------------------------
private class Zeichenbrett_Rhythmogramm extends View {
private float m_getHeight;
private float m_getHeight_128;
private float m_getHeight_16;
private float m_getHeight_32;
private float m_getHeight_64;
private float m_getHeight_8;
private float m_getWidth;
private float m_getWidth_128;
private float m_getWidth_16;
private float m_getWidth_32;
private float m_getWidth_48;
private float m_getWidth_64;
Paint Maleig = new Paint();

private Zeichenbrett_Rhythmogramm(Context context) {
	super(context);
}

@Override
public boolean onTouchEvent(MotionEvent event) {
final int action = event.getAction();
int x = (int) event.getX();
int y = (int) event.getY();

switch (action) {
case MotionEvent.ACTION_DOWN: {
// The lock button is checked before the lock flag so that it still works while the screen is
// locked.
if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
	return false;
}

// gesperrter Bildschirm ignoriert Touch
if (m_FLAG_screen_Locked) {
	return false;
}
if (m_Validate_CircleButton_Help_Info(x, y)) {
	Intent myIntent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
    myIntent.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Rhythmogramm);
    startActivity(myIntent);
    return false;
}
// Any other touch switches back to the BPM curve.
FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";   
Switch_to_class_Zeichenbrett();
break;
}
default:
break;

}
// Returning false from ACTION_DOWN means this view gets no further events of that gesture.
return false;
}

        @Override
        public void onDraw(Canvas canvas)
        {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);
            // Sizes are recomputed on every draw so all positions follow the current view size.
            m_getWidth = getWidth();
            m_getWidth_16 = m_getWidth / 16f;
            m_getWidth_32 = m_getWidth / 32f;
            m_getWidth_48 = m_getWidth / 48f;
            m_getWidth_64 = m_getWidth / 64f;
            m_getWidth_128 = m_getWidth / 128f;
            m_getHeight = getHeight();
            m_getHeight_8 = m_getHeight / 8f;
            m_getHeight_16 = m_getHeight / 16f;
            m_getHeight_32 = m_getHeight / 32f;
            m_getHeight_64 = m_getHeight / 64f;
            m_getHeight_128 = m_getHeight / 128f;

            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            float x1 = Startpunkt_der_x_Achse + 0f;
            float y1 = m_getHeight_16 + 0f;
            float x2 = Startpunkt_der_x_Achse + m_getWidth_48;
            float y2 = m_getHeight_16 + m_getHeight_8 * 3f;
            Shader mShader = null;
            mPaint.setAntiAlias(true);
            // Vertical gradient from red at the top to yellow at the bottom of the upper band,
            // which spans from height/16 - height/32 - 10 to height/16 + 3*height/8.
            mShader = new LinearGradient(x1 , y1 , x1 , y2 ,Color.RED,Color.YELLOW,Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            RectF oval = new RectF(x1, y1 - m_getHeight_32 - 10f, x2, y2);
            canvas.drawRect(oval, mPaint);
            // right bar keeps the shader of the left bar
            x1 = x_Achsen_MAX_Laenge - m_getWidth_48;
            y1 = m_getHeight_16 - 0f - m_getHeight_32 - 10f;
            x2 = x_Achsen_MAX_Laenge;
            y2 = m_getHeight_16 + m_getHeight_8 * 3f;
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);
            x1 = Startpunkt_der_x_Achse + 0f;
            y1 = m_getHeight_16 + m_getHeight_8 * 3f;
            x2 = Startpunkt_der_x_Achse + m_getWidth_48;
            y2 = m_getHeight_16 + m_getHeight_8 * 6f;
            // The gradient ends 20 px below the band, so the green at the bottom edge is not fully
            // reached.
            mShader = new LinearGradient(x1 , y1 , x1 , y2 + 20f ,Color.YELLOW,Color.GREEN,Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);
            x1 = x_Achsen_MAX_Laenge - m_getWidth_48;
            y1 = m_getHeight_16 + m_getHeight_8 * 3f;
            x2 = x_Achsen_MAX_Laenge;
            y2 = m_getHeight_16 + m_getHeight_8 * 6f;
            mShader = new LinearGradient(x1, y1, x1, y2 + 20f, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);


            // Pixels per bpm: six eighths of the height spread over x_maxLimit_HR - 30 bpm. For
            // example, height 800 and limit 190 give 600/160 = 3.75 px per bpm. This is float
            // division, so a limit of exactly 30 gives infinity rather than an exception.
            float amplitude = ((m_getHeight_8 * 6f)) / ((x_maxLimit_HR) - 30);
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24f));
            canvas.drawText((x_maxLimit_HR)  + "  = 100% = " + tmp_showText100
                ,1f*m_getWidth /128f, y2 -  ScH15-(((x_maxLimit_HR)-x_dispBeg_HR) * amplitude) ,Maleig);

            canvas.drawText("bpm",1f*m_getWidth_128-3f
                ,y2 +  ScH30 -  ScH15-(((x_maxLimit_HR)-x_dispBeg_HR) * amplitude) ,Maleig);

            // Each label sits at y2, the bottom of the green band, minus (value - x_dispBeg_HR)
            // times amplitude.
            canvas.drawText(""+x_90_100_HR_u,1f*m_getWidth_128,y2-((x_90_100_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_80_90_HR_u,1f*m_getWidth_128,y2-((x_80_90_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_70_80_HR_u,1f*m_getWidth_128,y2-((x_70_80_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_60_70_HR_u,1f*m_getWidth_128,y2-((x_60_70_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_50_60_HR_u,1f*m_getWidth_128,y2-((x_50_60_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+70,1f*m_getWidth_128,y2-((70-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+50,1f*m_getWidth_128,y2-((50-x_dispBeg_HR)*amplitude),Maleig);

            // The length is read before any FFT call below, so bars still uses this length in the
            // current frame.
            int Int_FFT_array_byte_Länge = FFT_class.FFT_Plot_Y_Amplitude_Array.length ;
            // The FFT runs at two stages: once 256 RRs exist while the array is empty, and again
            // once 512 exist while it holds 256. At length 1024 nothing more is computed.
            if(  (Int_FFT_array_byte_Länge != 1024 )  &&  (CallingActivity_ClassName.equals("Control_BLE_Device")) ) {
                if(  (Int_FFT_array_byte_Länge == 0 )   &&   (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() > 255   )   )
                    xx_FFT_Execute();
                if(  (Int_FFT_array_byte_Länge == 256 ) &&   (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() > 511   )   )
                    xx_FFT_Execute();
            } else if(  (Int_FFT_array_byte_Länge != 1024 )  &&  (!CallingActivity_ClassName.equals("Control_BLE_Device")) ) {
                if(  (Int_FFT_array_byte_Länge == 0 )   &&   (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size() > 255   )   )
                    xx_FFT_Execute();
                if(  (Int_FFT_array_byte_Länge == 256 ) &&   (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size() > 511   )   )
                    xx_FFT_Execute();
            }
            int bars     = Int_FFT_array_byte_Länge  / 2;			      // er zeichnet nur die Hälfte des FFT-Array's

            float xStart = (m_getWidth*4f / 32f );  // Spektralrythmogramm
            float yStart = m_getHeight*15f / 32f;

            if (bars > 0)
            {			// Anzeige wenn bars=0 dann wird ja nichts von den 256 Frequenzen durchsucht !!!
                float VLF = FFT_class.VLF_GesamtPower;
                float LF  = FFT_class.LF_GesamtPower;
                float HF  = FFT_class.HF_GesamtPower;
                int i;
                for (i = 0; i < bars; i++)
                 {
                     // One vertical line per bin, 1 px apart, at 1/200 of the summed amplitude.
                     double Value = (FFT_class.FFT_Plot_Y_AmplitudeTotalSum_Array[i] / 200d);
                     double ii = (double)i;
                     Maleig.setStrokeWidth(8f);
                     Maleig.setColor(Color.CYAN);
                     canvas.drawLine((float)(xStart + ii) , yStart ,
                          (float)(xStart + ii) , (float)(yStart - Value) , Maleig);
                 }
                 i=0;
                float Wert_X=0,Wert_alt=0;
                //Draw CurveGesamt
                Maleig.setAntiAlias(true);
                Maleig.setStrokeWidth(2f);
                // Read again from FFT_class rather than taken from bars, so it reflects any array
                // replaced by xx_FFT_Execute in this frame.
                int m = FFT_class.FFT_Plot_Y_Amplitude_Array.length / 2;
                // i is an int, so the compound += casts back and i advances exactly 1 per bin.
                float xIncrements = (float)1.0;
                int LAST_VLF_Ende = x_mal_für_VLF_array;
                int FIRST_VHF_Start = x_mal_für_VLF_array + x_mal_für_LF_array;
                // Starting from bin 0 makes the first segment zero length. Each later segment is a
                // vertical step at x = xStart + i from the previous value to the current one.
                Wert_alt = ((float) (FFT_class.FFT_Plot_Y_Amplitude_Array[0]/10d));
                for (int ii = 0; ii < m; ii++)
                {
                    Maleig.setColor(Color.WHITE);
                    if(ii < LAST_VLF_Ende) {
                        Maleig.setColor(Color.RED);

                    }
                    // Bins below x_mal_für_VLF_array are red and bins above VLF + LF are yellow.
                    // The bin exactly at FIRST_VHF_Start stays white.
                    if(ii > FIRST_VHF_Start)
                       Maleig.setColor(Color.YELLOW);

                    Wert_X = (float)(FFT_class.FFT_Plot_Y_Amplitude_Array[ii] / 10d);

                    canvas.drawLine(xStart + i, yStart - Wert_alt
                          ,xStart + i
                          ,yStart - Wert_X,Maleig);

                    i += xIncrements;
                    Wert_alt = Wert_X;
                }

                Maleig.setStrokeWidth(2);
                Maleig.setColor(Color.WHITE);
                canvas.drawLine(xStart, 5f+ yStart, xStart + bars, 5f+yStart, Maleig);
                Maleig.setTextSize(Tsize(40f));
                canvas.drawText("LF/HF: "+ FFT_class.LF_HF_GesamtPower,xStart+ ScW150,yStart- ScH160,Maleig);
                Maleig.setTextSize(Tsize(24f));
                canvas.drawText("  *)FFT"
                ,xStart+ ScW150,yStart- ScH130,Maleig);
                Maleig.setColor(Color.WHITE);
                Maleig.setTextSize(Tsize(24f));
                canvas.drawText(sp_FFT,(float)(m_getWidth*2f) / 32f, (float)(m_getHeight*27f / 32f),Maleig);
            }

            x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();
            m_SDNN_Berechnung_PNN50_usw_Rhythmogramm(canvas);
            m_male_Rhythmogramm_im_Rhythmogramm(canvas);


            // Maps the average bpm onto the curve's y scale, measured upward from
            // Nullpunkt_unten_y_Achse in steps of MultiFaktor per bpm above min_BPM_display.
            int yTFAxis = (int)(Nullpunkt_unten_y_Achse - ((xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor));


            Maleig.setAntiAlias(true);
            Maleig.setColor(Color.WHITE);
            Maleig.setStrokeWidth(3);
            canvas.drawLine(x_Achsen_MAX_Laenge-ScW80,yTFAxis,x_Achsen_MAX_Laenge,yTFAxis,Maleig);
            Maleig.setTextSize(Tsize(24f));
            canvas.drawText(new StringBuilder().append(UNICODE_avg).append(xx_Int_actual_Mittelwert_aller_BPMs).toString(),
                    x_Achsen_MAX_Laenge-ScW80,yTFAxis-ScH10,Maleig);

            Maleig.setAntiAlias(true);

            int elements_of_BPM = ArrayList_of_all_Points.size();
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4f);
            int a=0, b=0;

            if(elements_of_BPM > 0) {
                // Starting with the first point makes the first segment zero length, so n points
                // give n-1 visible segments.
                Point MyPointA = ArrayList_of_all_Points.get(0);
                int aX=0;
                int aY=0;
                for (Iterator<Point> iter = ArrayList_of_all_Points.iterator(); iter.hasNext(); )
                {
                    Point MyPointB = iter.next();
                    a = MyPointB.x;
                    b = MyPointB.y;
                    canvas.drawLine(MyPointA.x, MyPointA.y, MyPointB.x, MyPointB.y, Maleig);
                    MyPointA = MyPointB;
                    aX = a;    // aX == X-"Allerletzte Zeichnung-Punkt
                    aY = b;    // aY == Y-"Allerletzte Zeichnung-Punkt
                }
                // A filled marker at the most recent point.
                canvas.drawCircle(aX, aY, 9.0f, Maleig);
            }

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40f));

            // The counter is shown as seconds. For example, 3725 gives "1:02:05". Only minutes and
            // seconds are zero-padded.
            int h = x_received_BPM_Counter / 3600;
            int m = (x_received_BPM_Counter % 3600) / 60;
            int s = (x_received_BPM_Counter % 3600) % 60;

            canvas.drawText(h+":"+(m<=9?"0"+m:m)+":"+(s<=9?"0"+s:s) + " sec"
                ,ScW20+Startpunkt_der_x_Achse,m_getHeight_16*12f-ScH10,Maleig);

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40f));
            canvas.drawText(" "+uCONST.DEorEN("number")+" "+x_received_BPM_Counter
                ,Startpunkt_der_x_Achse + ScW20,m_getHeight*11f/16f - ScH30,Maleig);   // Scoreboard
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100f));

            // The value 333 is shown as " ..." instead of a number.
            if(Int_received_BPM==333)
                canvas.drawText(" ...",m_getWidth*10f/16f,m_getHeight*12f/16f + ScH30,Maleig);
            else
                canvas.drawText(" "+Int_received_BPM,m_getWidth*10f/16f,m_getHeight*12f/16f + ScH30,Maleig);
            // The heart symbol appears only on even counter values, so it blinks as the counter
            // advances.
            if(x_received_BPM_Counter % 2 == 0){
                Maleig.setTextSize(Tsize(50f));
                String UNICDE_Symbol = "\u2665";
                canvas.drawText(" "+UNICDE_Symbol
                    ,m_getWidth*9f/16f ,m_getHeight*12f/16f - ScH10 ,Maleig);   // Display BPM
            }
            Maleig.setTextSize(Tsize(30f));
            canvas.drawText(" bpm",m_getWidth*9f/16f, m_getHeight*12f/16f + ScH30,Maleig);   // Display BPM
            invalidate();
        }

    /**
     * Draws one vertical line per RR interval, starting at index
     * m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm, until the right edge of the axis is reached.
     * Any exception, such as a counter list shorter than the RR list, is reported as "EE-1".
     */
    private void m_male_Rhythmogramm_im_Rhythmogramm(Canvas Maleig_canvas)
    {
        try
        {
            float YUnd;
            float xStart = Startpunkt_der_x_Achse + ScW10;  // Curve_des_RRintervalle
            float yStart = m_getHeight_16*13f;
            int i=0;
            Maleig.setColor(Color.BLUE);
            Maleig.setStrokeWidth(0f);
            if(CallingActivity_ClassName.equals("Control_BLE_Device"))
            {
                int tmp = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
                for (int ii = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; ii < tmp; ii++)
                {
                    // Line end relative to the mean RR. For example, height 1600 gives yStart 1300
                    // and height/6 ≈ 266.7. An RR of 850 with a mean of 800 gives 650 - (50 -
                    // 266.7) ≈ 866.7.
                    YUnd = yStart / 2f - (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(ii) - x_RR_Mittelwert - m_getHeight / 6f );
                    Maleig_canvas.drawLine(xStart + i,yStart - ScH10,xStart + i,YUnd,Maleig);
                    // The counter list is read at the same index as the RR list, so it must be at
                    // least as long.
                    int Message_ist_1 = b_Control_BLE_Device.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(ii);

                    // Entries whose counter is 1 advance x by 2 px instead of 1.
                    if(Message_ist_1 == 1)
                        i++;
                    i++;
                    // Stops ScW10 short of x_Achsen_MAX_Laenge so the lines stay inside the axis.
                    if( (xStart + i) >= x_Achsen_MAX_Laenge-ScW10)
                        break;
                }
            }
            else
            {
                int tmp = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
                for (int ii = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; ii < tmp; ii++)
                {
                    YUnd = yStart / 2f - (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(ii) - x_RR_Mittelwert - m_getHeight / 6f );
                    Maleig_canvas.drawLine(xStart + i,yStart - ScH10,xStart + i,YUnd,Maleig);
                    int Message_ist_1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(ii);

                    if(Message_ist_1 == 1)
                        i++;
                    i++;
                    if( (xStart + i) >= x_Achsen_MAX_Laenge-ScW10)
                        break;
                }
            }
        }catch (Exception e) {
        showMessageExceptionError("EE-1"+e.toString());
        }
    }

		private void m_SDNN_Berechnung_PNN50_usw_Rhythmogramm(Canvas c) {
			try {
				// SDNN Berechnung
				m_SUMME_SDNN = 0;
				m_Anzahl_für_pNN50 = 0;
				// After the loop these hold the last and second-to-last RR, shown in line 4.
				int jetziger_RR_Wert = 0;
				int vorheriger_RR_Wert = 0;
				int x_ArryListGröße;
				if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
					// Variante: RR-Werte BLE Device direkt
					x_ArryListGröße = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					// With fewer than 10 RRs nothing is drawn, and the previous values and arrows
					// stay unchanged.
					if (x_ArryListGröße < 10)
						return;
					for (int i = 1; i < x_ArryListGröße; i++) {
						jetziger_RR_Wert = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
						m_SUMME_SDNN = m_SUMME_SDNN
								+ (jetziger_RR_Wert - x_RR_Mittelwert) * (jetziger_RR_Wert - x_RR_Mittelwert);
						vorheriger_RR_Wert = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i - 1);
						//
						// für pNN50
						int x_Delta_RR = Math.abs(jetziger_RR_Wert - vorheriger_RR_Wert);
						// Only differences strictly above 50 ms count; exactly 50 does not.
						if (x_Delta_RR > 50)
							m_Anzahl_für_pNN50++;
					}
				} else {
					// Variante: gespeicherte RR-Werte in ArrayList
					x_ArryListGröße = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
							.size();
					if (x_ArryListGröße < 10)
						return;
					for (int i = 1; i < x_ArryListGröße; i++) {
						jetziger_RR_Wert = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
								.get(i);
						m_SUMME_SDNN = m_SUMME_SDNN
								+ (jetziger_RR_Wert - x_RR_Mittelwert) * (jetziger_RR_Wert - x_RR_Mittelwert);
						vorheriger_RR_Wert = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
								.get(i - 1);
						//
						// für pNN50
						int x_Delta_RR = Math.abs(jetziger_RR_Wert - vorheriger_RR_Wert);
						if (x_Delta_RR > 50)
							m_Anzahl_für_pNN50++;
					}
				}
				//
				m_SDNN = Math.sqrt(m_SUMME_SDNN / (x_ArryListGröße - 1));
				// Adding 0.5 makes the (int) cast in the SDNN line round to nearest, e.g. 41.6 +
				// 0.5 = 42.1 shows as 42. The stored value keeps the added 0.5 for SD2 and the
				// arrow comparison.
				m_SDNN = m_SDNN + 0.5;
				//
				// pNN50 Berechnung
				m_Prozent_pNN50 = (m_Anzahl_für_pNN50 * 10000 / (x_ArryListGröße-1));
				m_Prozent_pNN50 = m_Prozent_pNN50 / 100f;
				//
				// SD1 and SD2 Calculation
				int m_RMSSD = 0;
				if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
					m_RMSSD = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
				else
					m_RMSSD = b_Control_BLE_Device.m_RMSSD_ms;
				// SD1 = RMSSD / √2, e.g. RMSSD 40 ms gives about 28.28.
				SD1 = m_RMSSD * Math.sqrt(2) / 2;
				// SD2 = sqrt(2·SDNN² − RMSSD²/2). RMSSD² / 2 is integer division, e.g. 41² = 1681
				// gives 840. Math.sqrt returns NaN if the difference is negative.
				double x_SD2_hoch_Quadratsumme = 2 * m_SDNN * m_SDNN;
				x_SD2_hoch_Quadratsumme = x_SD2_hoch_Quadratsumme - (m_RMSSD * m_RMSSD) / 2;
				SD2 = Math.sqrt(x_SD2_hoch_Quadratsumme);
				//
				// Zeichnen
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(24f));
				// Abstand vom linken Rand = xText_links
				float xText_links = m_getWidth * 3 / 32;
				// Linie 1 (oben): Anzeige SDNN
				float xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				Maleig.setTextSize(Tsize(28f));
				c.drawText("SDNN:   " + (int)m_SDNN + "ms", xText_links, xHilfsZeilenpostion, Maleig);
				// Linie 2: Anzeige RMSSD
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText("RMSSD: " + m_RMSSD + "ms", xText_links, xHilfsZeilenpostion, Maleig);
				// Linie 3: Anzeige pNN50
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText("pNN50: " + m_Prozent_pNN50 + "%", xText_links, xHilfsZeilenpostion, Maleig);
				//
				// Linie 4: Anzeige Vorheriger und Aktueller RR-Wert
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH70;
				c.drawText(spTxt_RR_actual + ": " + jetziger_RR_Wert + "ms - " + spTxt_RR_previous + ": " + vorheriger_RR_Wert + "ms",
						xText_links, xHilfsZeilenpostion, Maleig);
				//
				// Linie 5: Anzeige RR-Mittelwert und Anzahl der RRs
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH30;
				c.drawText("RR Ø: " +x_RR_Mittelwert + "ms  " + spTxt_of + " " + x_ArryListGröße + " RRs", xText_links,
						xHilfsZeilenpostion, Maleig);
				// Hinweis: HRV-Analyse begrenzt
				if (m_HRV_RR_Analysenbegrenzung()) {
					Maleig.setColor(Color.YELLOW);
					Maleig.setTextSize(Tsize(30f));
					xHilfsZeilenpostion = xHilfsZeilenpostion + ScH180;
					c.drawText(spTxt_HRV_analysis_limited_1, xText_links + ScW100, xHilfsZeilenpostion, Maleig);
					//
					xHilfsZeilenpostion = xHilfsZeilenpostion + ScH40;
					c.drawText(spTxt_HRV_analysis_limited_2, xText_links + ScW100, xHilfsZeilenpostion, Maleig);
				}
				//
				// Kreise als Hintergrund der Pfeile für SDNN, RMSSD, pNN50
				float xGrosserPfeil = Tsize(20f);
				Maleig.setColor(Color.BLACK);
				xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				// Each circle sits on the same row as SDNN, RMSSD and pNN50 text. It is shifted a
				// quarter arrow size right and half up so it lies behind the arrow glyph.
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				// Pfeile nach oben bzw. unten gegenüber dem vorherigen Wert
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(32f));

				// An equal value changes no arrow, so the arrow from the last change is drawn
				// again.
				if (m_SDNN > m_SDNN_Vorher)
					m_SDNN_PfeilVorher = "\u21d1";
				if (m_SDNN < m_SDNN_Vorher)
					m_SDNN_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				c.drawText(m_SDNN_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				if (m_RMSSD > m_RMSSD_Vorher)
					m_RMSSD_PfeilVorher = "\u21d1";
				if (m_RMSSD < m_RMSSD_Vorher)
					m_RMSSD_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText(m_RMSSD_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				if (m_Prozent_pNN50 > m_pNN50_Vorher)
					m_pNN50_PfeilVorher = "\u21d1";
				if (m_Prozent_pNN50 < m_pNN50_Vorher)
					m_pNN50_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText(m_pNN50_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				// Vorheriger Wert
				m_SDNN_Vorher = m_SDNN;
				m_RMSSD_Vorher = m_RMSSD;
				m_pNN50_Vorher = m_Prozent_pNN50;

			} catch (Exception e_SDNN_pNN50) {
				showMessageExceptionError("EE-0" + e_SDNN_pNN50.toString());
			}
		}

	}

	/**
	 * View, die Farbbalken, Skala, Histogramm, BPM-Kurve,
	 * SI-Kreis, Laufzeit und aktuellen Puls zeichnet.
	 */
	/**
	 * View that draws the RR histogram and the stress index measurement screen.
	 */
	// View that draws the stress-index circles and the countdown of the stress-index measurement
	/**
	 * View that collects RR intervals into 25 ms bins and derives the stress index from them.
	 */
	private class Zeichenbrett_Histogramm extends View {

		private float m_getHeight_128;
		private float m_getHeight_64;
		private float m_getHeight_32;
		private float m_getHeight_16;
		private float m_getHeight_8;
		private float m_getWidth_128;
		private float m_getWidth_64;
		private float m_getWidth_48;
		private float m_getWidth_32;
		private float m_getWidth_16;
		private float m_getHeight;
		private float m_getWidth;
		Paint Maleig = new Paint();
		private float x_SI_Circ_Radius;
		private float x_SI_Circ_Top;
		private float x_SI_Circ_Left;
		// Dauer in Sekunden bzw. empfangenen Werten
		private int x_Dauer_SI_WAIT = 3 * 60;
		// *** Sekunden ***
		/**
		 * Number of RR intervals that make up one stress index measurement.
		 */
		private int x_Dauer_SI_MESSUNG = 5*60;
		private int x_Dauer_SI_meteringCounter = 0;
		private int x_SI_RELAX_Counter = 0;
		// weitere Messungen erst ab diesem BPM-Zähler ausführen
		private int x_SI_WAIT_FolgeStressIndex_Counter = 0;
		//
		// States for Stress-Index
		private final int x_SI_State_IDLE = 0;
		private final int x_SI_State_ERST_Messung_RUNNING = 1;
		private final int x_SI_State_ERST_Messung_DONE = 2;
		private final int x_SI_State_RELAX_RUNNING = 3;
		private final int x_SI_State_RELAX_DONE = 4;
		private final int x_SI_State_START_FOLGE_Messung = 5;
		private final int x_SI_State_FOLGE_Messung_RUNNING = 6;
		private final int x_SI_State_FOLGE_Messung_DONE = 7;
		private int x_SI_STATE = 0;
		private double AmplitudenKorrekturFaktor = 1.0;
		private int m_X_steps;
		// States or Flags für die "xx sec"-Sprachausgabe
		private boolean FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;
		private String x_aktuelle_Sprache;

		private Zeichenbrett_Histogramm(Context con) {
			super(con);
			x_Dauer_SI_MESSUNG = 5 * 60;
			// Integer division truncates at each step, e.g. (1000 − 100) / 56 = 16, then 16 * 3 =
			// 48, then 48 / 4 = 12.
			m_X_steps = ((x_Achsen_MAX_Laenge - Startpunkt_der_x_Achse) / 56 * 3) / 4;
			//
			FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;

			// Dauer für Stress-Index abhaengig vom freigeschalteten Feature
			if (a_MainActivity.key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen)
				x_Dauer_SI_MESSUNG = 300;
			else
				x_Dauer_SI_MESSUNG = 60;
			//
			x_aktuelle_Sprache = a_MainActivity.str_actual_Language;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			//
			int x = (int) event.getX();
			int y = (int) event.getY();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The lock icon is checked first so it can still unlock the screen while locked.
				// Every later check is skipped when locked.
				if (m_Validate_IconButton_Lock_Unlock_screen(x, y))
					return false;
				//
				if (m_FLAG_screen_Locked)
					return false;
				//
				if (m_ValidateTouchPositionOf_SI_Circle(x, y)) {
					if (x_SI_STATE == x_SI_State_ERST_Messung_DONE) {
						// Run Folge_Messung
						x_RR_i_MAX_NEUfürSI = 0;
						x_RR_i_MIN_NEUfürSI = 2000;
						YmaxAnzahl_RR_NEUfürSI = 10;
						x_SI_MessBerechnung_START_in_RR_Array = 0;
						x_SI_WAIT_FolgeStressIndex_Counter = 0;
						// Clears the histogram buckets so the new measurement starts from zero
						// counts.
						for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++) {
							m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;
						}
						m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
						showMessageS(nn + spTxt_SI_txtMess_RELAX_PLEASE + " "
								+ (x_Dauer_SI_WAIT/60) + "min" + nn);
						// Entspannungsphase bis zur Folge-Messung
						x_SI_RELAX_Counter = x_received_BPM_Counter + x_Dauer_SI_WAIT;
						x_SI_STATE = x_SI_State_RELAX_RUNNING;
					} else if (x_SI_STATE == x_SI_State_FOLGE_Messung_DONE) {
						// Run New Messung
						x_RR_i_MAX_NEUfürSI = 0;
						x_RR_i_MIN_NEUfürSI = 2000;
						YmaxAnzahl_RR_NEUfürSI = 10;
						x_SI_MessBerechnung_START_in_RR_Array = 0;
						x_SI_WAIT_FolgeStressIndex_Counter = 0;
						for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++) {
							m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;
						}
						m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
						showMessageS(nn + spTxt_SI_txtMess_RELAX_PLEASE + " "
								+ (x_Dauer_SI_WAIT/60) + "min" + nn);
						// Entspannungsphase bis zur Folge-Messung
						x_SI_RELAX_Counter = x_received_BPM_Counter + x_Dauer_SI_WAIT;
						x_SI_STATE = x_SI_State_RELAX_RUNNING;
					}
					//
					return true;
				}
				if (m_Validate_CircleButton_Help_Info(x, y)) {
					// Anleitung anzeigen
					Intent intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
					// The receiving activity must read this extra under exactly this key,
					// including the spaces.
					intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Histogramm);
					startActivity(intent);
					return false;
				}
				// Any other touch switches to the BPM curve view.
				FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
				Switch_to_class_Zeichenbrett();
			}
			// Returning false on ACTION_DOWN means this view gets no further events of that
			// gesture.
			return false;
		}

		@Override
		public void onDraw(Canvas canvas) {
			m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
			m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

			// Sizes are read again on every draw, so layout follows any change in view size.
			m_getWidth=getWidth(); 			
			m_getWidth_16 = getWidth() / 16f;
    		m_getWidth_32 = getWidth() / 32f;
    		m_getWidth_48 = getWidth() / 48f;
    		m_getWidth_64 = getWidth() / 64f;
    		m_getWidth_128 = getWidth() / 128f;
    		
			m_getHeight=getHeight();
			m_getHeight_8 = getHeight() / 8f;
    		m_getHeight_16 = getHeight() / 16f;
    		m_getHeight_32 = getHeight() / 32f;
    		m_getHeight_64 = getHeight() / 64f;
    		m_getHeight_128 = getHeight() / 128f;    		
    		
    		
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);

			/**
			 * Farbverlaufs-Balken links und rechts: oben rot-gelb, darunter gelb-gruen.
			 */
		float leftX = Startpunkt_der_x_Achse;
		float topY = m_getHeight_16; 
		float rightX =leftX + m_getWidth_48 ;
		// Each bar is 3/8 of the height. Both bars together span 3/4 of the height, starting at
		// 1/16.
		float balkenHoehe = m_getHeight_8 * 3;
		float bottomY = topY + balkenHoehe;
		paint.setAntiAlias(true);
		Shader shaderOben = new LinearGradient(0+leftX, 0+topY, 0+leftX, bottomY, Color.RED, Color.YELLOW, Shader.TileMode.CLAMP);
		paint.setShader(shaderOben);
	      // The upper bar reaches above topY by a further height/32 + 10 px.
	      canvas.drawRect(leftX, topY-m_getHeight_32-10, rightX, bottomY, paint);
	      canvas.drawRect(x_Achsen_MAX_Laenge-m_getWidth_48, topY-m_getHeight_32-10, x_Achsen_MAX_Laenge, bottomY, paint);
		// The gradient runs 20 px past the lower rectangle, so its bottom edge stops just short of
		// pure green.
		Shader shaderUnten = new LinearGradient(0+leftX, bottomY, 0+leftX, m_getHeight_16 + balkenHoehe * 2 + 20, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP);
		paint.setShader(shaderUnten);
		topY= bottomY;
		bottomY= m_getHeight_16 + balkenHoehe * 2;
		      canvas.drawRect(leftX, topY, rightX, bottomY, paint);
		      canvas.drawRect(x_Achsen_MAX_Laenge-m_getWidth_48, topY, x_Achsen_MAX_Laenge, bottomY, paint);

		// Skala der Herzfrequenz-Grenzen neben den Balken
		float MaxWANDLER= 30; 
		float checkEqual = (x_maxLimit_HR-x_dispBeg_HR) ;
		// Pixels per bpm over the span from 30 to the limit. For example, with balkenHoehe*2 = 600
		// and x_maxLimit_HR = 180, this gives 600 / 150 = 4 px per bpm.
		float H_Faktor = (balkenHoehe * 2) / (x_maxLimit_HR - MaxWANDLER);
		
		Maleig.setColor(Color.WHITE);
	    Maleig.setTextSize(Tsize(24));
        canvas.drawText(""+x_maxLimit_HR+"  = 100% = "+tmp_showText100 ,(m_getWidth*1) / 128 ,
        		bottomY -ScH15 - (H_Faktor*checkEqual) , Maleig); 
        canvas.drawText("bpm", ((m_getWidth*1) / 128)-3 , bottomY +ScH30 -ScH15 - (H_Faktor*checkEqual) , Maleig); 
		
	
        // Each label sits above bottomY by its distance from x_dispBeg_HR times H_Faktor. Higher
        // values are drawn higher up because screen y grows downward.
        canvas.drawText(""+x_90_100_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_90_100_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_80_90_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_80_90_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_70_80_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_70_80_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_60_70_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_60_70_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_50_60_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_50_60_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+70, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(70-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+50, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(50-x_dispBeg_HR)) , Maleig); 

		x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();


		m_SDNN_Berechnung_PNN50_usw_Histogramm(canvas);

		this.m_Berechne_Speichere_OhneAnzeige__LF_HF_GesamtPower();
		m_male_Histogramm_im_Histogramm(canvas);

		// Screen y grows downward, so a higher average gives a smaller y. For example, base 800,
		// average 80, minimum 40 and factor 5 give 800 - 40*5 = 600.
		int y_Mittelwert_aller_BPMs = (int)
				(Nullpunkt_unten_y_Achse 
				- (xx_Int_actual_Mittelwert_aller_BPMs-min_BPM_display)*MultiFaktor);


		Maleig.setAntiAlias(true);
		Maleig.setColor(Color.WHITE);    		
		Maleig.setStrokeWidth(3);
		canvas.drawLine(x_Achsen_MAX_Laenge - ScW80, y_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge, y_Mittelwert_aller_BPMs, Maleig);
		Maleig.setTextSize(Tsize(24));
		canvas.drawText(UNICODE_avg+xx_Int_actual_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge - ScW80,  
				y_Mittelwert_aller_BPMs -10, Maleig); 
		Maleig.setAntiAlias(true);
		Maleig.setColor(x_COLOR_BPMcurve);    
		Maleig.setStrokeWidth(4);



		/**
		 * Kurve aus den gespeicherten Punkten zeichnen,
		 * am letzten Punkt einen Kreis.
		 */
		if(ArrayList_of_all_Points.size() > 0){
			int tmp_pointXPosition = 0;
			int tmp_pointYPosition = 0;
			Point startPunkt = ArrayList_of_all_Points.get(0);
			// startPunkt begins as the first point, so the first segment has zero length. After
			// that, each segment joins the previous point to the current one.
			for(Point punktEins : ArrayList_of_all_Points){
				canvas.drawLine(startPunkt.x, startPunkt.y, punktEins.x, punktEins.y, Maleig);
				tmp_pointXPosition = punktEins.x;
				tmp_pointYPosition = punktEins.y;
				startPunkt = punktEins;
			}
			// The circle marks the last point of the list. An empty list draws neither the curve
			// nor the circle.
			canvas.drawCircle(tmp_pointXPosition, tmp_pointYPosition, 9, Maleig);    		
		}




   		x_SI_Circ_Left =  m_getWidth_128 * 104;
   		x_SI_Circ_Top =  m_getHeight_8 * 6;
   		x_SI_Circ_Radius =  m_getHeight_64 * 3;

   	      
   if ( (x_SI_STATE == 7 || x_SI_STATE == 2) && mRecord_HRV.arrayWritePOINTER < Record_HRV.MAX_RECORDS ) {
   	  Paint paint_SI = new Paint();
   	  paint_SI.setStyle(Paint.Style.FILL);
   	  paint_SI.setAntiAlias(true);
   	 int r_g_b_farbe = Color.rgb(x_COLOR_R, x_COLOR_G,  x_COLOR_B  );
   	Shader shader_SI_weiss = new LinearGradient(0+x_SI_Circ_Left-100, 0+x_SI_Circ_Top-100, x_SI_Circ_Left+300, x_SI_Circ_Top+300, Color.WHITE,  r_g_b_farbe  ,  Shader.TileMode.MIRROR);

 
        paint_SI.setShader(shader_SI_weiss);
        canvas.drawCircle(x_SI_Circ_Left, x_SI_Circ_Top, x_SI_Circ_Radius, paint_SI);
        Maleig.setTextSize(Tsize(60));
        Maleig.setColor(r_g_b_farbe);
   	 canvas.drawText("SI" , x_SI_Circ_Left-x_SI_Circ_Radius/2 , x_SI_Circ_Top+(3*x_SI_Circ_Radius/8), Maleig); 
    }
		
		
		Maleig.setColor(Color.WHITE);
        Maleig.setTextSize(Tsize(36));
    	// The counter is shown as h:mm:ss. For example, 3725 gives 1:02:05.
    	int tmp_showTime_h =  x_received_BPM_Counter / 3600;
    	int tmp_showTime_m =  (x_received_BPM_Counter % 3600) / 60;
    	int tmp_showTime_sec =  (x_received_BPM_Counter % 3600) % 60;
    	String tmp_showTime_m_kurz =  "" + tmp_showTime_m;
    	// Minutes and seconds below 10 get a leading zero. Hours are not padded.
    	if(tmp_showTime_m <= 9) tmp_showTime_m_kurz =  "0" + tmp_showTime_m;
    	String tmp_showTime_sec_kurz =  "" + tmp_showTime_sec;
    	if(tmp_showTime_sec <= 9) tmp_showTime_sec_kurz =  "0" + tmp_showTime_sec;
    	
    	 canvas.drawText(   "" + tmp_showTime_h + ":" + tmp_showTime_m_kurz + ":" + tmp_showTime_sec_kurz  + " sec" , ScW20 + Startpunkt_der_x_Achse, 12 * m_getHeight_16 - ScH10, Maleig); 
    	 canvas.drawText(  uCONST.DEorEN("number") +" " + x_received_BPM_Counter, ScW20 +  Startpunkt_der_x_Achse, 13 * m_getHeight_16 - ScH30, Maleig); 
         Maleig.setColor(x_COLOR_BPMcurve);
         Maleig.setTextSize(Tsize(100));
         
	    // The value 333 is shown as " ..." instead of a number.
	    if (Int_received_BPM == 333) {
            canvas.drawText( " ..." ,  (m_getWidth*7) / 16, 
    				(m_getHeight*13) / 16 - ScH30  , Maleig); 
    		}
    	else {
            canvas.drawText( " "+Int_received_BPM ,  (m_getWidth*7) / 16, 
    				(m_getHeight*13) / 16 - ScH30  , Maleig); 
    		}
	     
		// The heart is drawn only on even counts, so it blinks as the counter advances.
		if(x_received_BPM_Counter % 2 == 0) {        
        	Maleig.setTextSize(Tsize(50));
	         canvas.drawText(" \u2665",  
	 				(m_getWidth*6) / 16, 
	 				(m_getHeight*13) / 16 - ScH70
	 				, Maleig); 

	        } 
         Maleig.setTextSize(Tsize(30));
        canvas.drawText(" bpm", (m_getWidth*6) / 16, (m_getHeight*13) / 16 - ScH30 , Maleig); 

		// Requesting a redraw from inside onDraw keeps the view redrawing every frame. Everything
		// here, including the FFT check, runs again on each pass, so this method has to stay
		// cheap.
		invalidate();
		}   	

    	
    	
    	/**
    	 * Loest die FFT aus, sobald genug RR-Intervalle vorliegen
    	 * (mehr als 255 ohne Ergebnis, mehr als 511 bei 256er-Ergebnis).
    	 */
    	private void m_Berechne_Speichere_OhneAnzeige__LF_HF_GesamtPower() {
    		
    		
    		int FFT_ergebnis_LENGTH  = FFT_class.FFT_Plot_Y_Amplitude_Array.length;
    		// A 512 or 1024 result is final, so no further FFT is started. Any length other than
    		// 0, 256, 512 or 1024 also passes through without starting one.
    		if (FFT_ergebnis_LENGTH  == 512) return;    		
    		if (FFT_ergebnis_LENGTH  == 1024) return;
    		
    		int number_of_RRs;
    		// equals compares the text of the class name. The RR count comes from the live device
    		// list only for that caller; every other caller uses the list of stored RRs.
    		if ( CallingActivity_ClassName.equals( "Control_BLE_Device" ) ) {	
    			number_of_RRs  = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
    		}
    		else {
    			number_of_RRs  = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();  
    		}

    		if (FFT_ergebnis_LENGTH  == 0  && number_of_RRs > 255 ){
    			// Genug RR-Zeiten aufgenommen, so wird nun FFT ausgeloest
    			xx_FFT_Execute();
    		} 
    		// Both checks read the length taken before the first call. So one pass never chains
    		// from the 0 case into the 256 case.
    		if (FFT_ergebnis_LENGTH  == 256
    		&&  number_of_RRs > 511 ){		
    			xx_FFT_Execute();
    		}

    
    	}

        /**
         * Updates the histogram from new RR values, advances the measurement state, and draws
         * labels, axis, bars and the legend.
         */
        private void m_male_Histogramm_im_Histogramm(Canvas canvas){

            //LINIENDIAGRAMM  ---> Start
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24));
            float Xwert_STARTpos, Ywert_STARTpos;
            int RR_Wert_ms,
                m_X_Werte_onScreen,
                intervallBegrenzung;
            // Any exception skips the rest of this frame and is shown with the prefix EE-2.
            try {
                Xwert_STARTpos = m_getWidth/3+70;
                Ywert_STARTpos = m_getHeight*22/32;
                // The RR source list is chosen by the class name of the calling activity.
                if(CallingActivity_ClassName.equals("Control_BLE_Device"))
                    m_X_Werte_onScreen = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
                else
                    m_X_Werte_onScreen = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                //XY-ZUGRIFF auf Array SCHLEIFE -----------------------------------------------------------------------
                if(m_IndexFetchNext_RR_in_male_Histo_in_Histo<m_X_Werte_onScreen){          // noch nicht alle Werte im Array

                    int p_x;
                    // Bins only the RR values added since the last draw. The index saved below
                    // makes the counts accumulate across draws rather than being rebuilt.
                    for (p_x = m_IndexFetchNext_RR_in_male_Histo_in_Histo; p_x < m_X_Werte_onScreen; p_x++) {

                        if(CallingActivity_ClassName.equals("Control_BLE_Device"))
                            RR_Wert_ms = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(p_x);
                        else
                            RR_Wert_ms = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(p_x);

                        // Values outside 300..1700 ms are ignored for min/max so that implausible
                        // RR intervals do not stretch the range.
                        if (RR_Wert_ms <= 1700 && RR_Wert_ms > x_RR_i_MAX) x_RR_i_MAX = RR_Wert_ms;            //Max Min min-Max nicht unsinnige RR*100ms
                        if (RR_Wert_ms >= 300 && RR_Wert_ms < x_RR_i_MIN) x_RR_i_MIN = RR_Wert_ms;             //Max Min min-Max nicht unsinnige RR*100ms

                        // Bin i counts values in (300 + 25i, 325 + 25i]. For example, 812 ms goes
                        // to bin 20, (800,825]. Values of 300 or less are never binned. The last
                        // of the 56 bins, i = 55, is (1675,1700], so longer RRs are not binned.
                        intervallBegrenzung = 300;             // untere Grenze des ersten Intervalls
                        for (int i = 0; intervallBegrenzung < 1700; i++) {

                            if (RR_Wert_ms > intervallBegrenzung && RR_Wert_ms <= intervallBegrenzung + 25)
                                m_ArrayList_Prozent_RR_Intervalle[i]++;
                            intervallBegrenzung += 25;          //legt unteren Grenzwert des nächsten Intervalls fest
                        }
                    } //for p_i

                    m_IndexFetchNext_RR_in_male_Histo_in_Histo = p_x;          // neuer Startindex

                    //max Werte suchen
                    for (int i = 0; i < 56; i++) {
                        if (m_ArrayList_Prozent_RR_Intervalle[i] > YmaxAnzahl_RR) {
                            YmaxAnzahl_RR = m_ArrayList_Prozent_RR_Intervalle[i];
                            RR_Wert_ms = i * 25 + 300;

                            // Modalwert der klassierten Daten um das Maximum
                            x_Dichtemittel = RR_Wert_ms + ((float) YmaxAnzahl_RR - (float) m_ArrayList_Prozent_RR_Intervalle[i - 1]) / (2 * (float) YmaxAnzahl_RR - (float) m_ArrayList_Prozent_RR_Intervalle[i - 1] - m_ArrayList_Prozent_RR_Intervalle[i + 1]) * 25;
                        }
                    }

                }

                //XY-ZUGRIFF auf Array SCHLEIFE -----------------------------------------------------------------------

                float px = m_getWidth * 12/32;
                float py = m_getHeight * 16/32;

                // Measurement state machine: 0 reset, 1 first index, 2 show it, 3 relax wait, 4
                // and 5 reset for the next run, 6 follow-up measurement, 7 show both. Nothing in
                // this method leaves state 2 or enters state 3.
                switch (x_SI_STATE) {

                    case 0:
                        //set_RESET_SI_switch_to_Measurement_UND_ Metering: begins
                        mRecord_HRV = new Record_HRV();       // ENDE Array loeschen
                        // The end of the measurement is a future value of the BPM counter, 300
                        // steps ahead, which is shown to the user as 5 min.
                        x_Dauer_SI_meteringCounter = x_received_BPM_Counter +  x_Dauer_SI_MESSUNG;
                        x_RR_i_MAX_NEUfürSI = 0;
                        // MIN starts at 2000, above every accepted RR of at most 1700, and MAX
                        // starts at 0, so the first valid value replaces both.
                        x_RR_i_MIN_NEUfürSI = 2000;
                        YmaxAnzahl_RR_NEUfürSI = 10;

                        x_SI_MessBerechnung_START_in_RR_Array = 0;  //startpostion setzen auf alle Array Elemente für kommende Messung
                        x_SI_WAIT_FolgeStressIndex_Counter = 0;
                        for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++)
                            m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;

                        m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();

                        // State 1 starts on the next draw, so the first measurement is not
                        // evaluated in the same frame as the reset.
                        x_SI_STATE = 1; //after reset SI STATE COUNTING TO 1!!!!
                        //set_RESET_SI_switch_to_Measurement_UND_ Metering: ends

                        break;
                    case 1: //Berechne 1. Messung

                        // A result of 0 means the measurement is still running. Any other value is
                        // the finished first index.
                        SI_ErstMessung = m_Berechne_Ersten_StressIndex(x_Dauer_SI_meteringCounter, m_IndexFetchNext_RR_in_male_Histo_in_Histo);
                        Maleig.setTextSize(Tsize(28));

                        if (SI_ErstMessung == 0) {   //counter metering works
                            canvas.drawText("1."+spTxt_StressIndex+" ",px,py-ScH90,Maleig);
                            canvas.drawText(spTxt_SI_RUNNING,px,py-ScH60,Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,false, (x_Dauer_SI_meteringCounter - x_received_BPM_Counter) );

                        } else   //meterting finished write SQL DATABASE Stressindex from Profile
                        {
                            if(DEUTSCH)
                                showMessageS((mRecord_HRV.arrayWritePOINTER+1)+".Stressindex Messung beendet.\nStarte weitere Messung mit Button SI.");
                            else
                                showMessageS((mRecord_HRV.arrayWritePOINTER+1)+".stress index metering finished,\npush button SI for next measurement.");

                            // RMSSD is read from the same activity that supplies the RR list, so
                            // the stored values belong to one recording.
                            int rmssd_MessungEigentümer = CallingActivity_ClassName.equals("Control_BLE_Device") ? b_Control_BLE_Device.m_RMSSD_ms : b_Control_Display_previous_BPM_Data.m_RMSSD_ms;

                            mRecord_HRV.set_ALL_and_actual_Date_Clock(rmssd_MessungEigentümer,(int)m_SDNN,FFT_class.LF_HF_GesamtPower,SI_ErstMessung,xx_Int_actual_Mittelwert_aller_BPMs);

                            // Built from columns 0, 2, 4 and 5 of the date/time row at the read
                            // pointer.
                            String CSV_factor  = mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][0]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][2]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][4]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][5];
                            String writeDB_result = z_com_StressIndex_Functions.Write_SQL_HRV_DB(
                                    profile_ID, mRecord_HRV.RMSSD[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.SDNN[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.LF_HF_ratio[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.BPM[mRecord_HRV.arrayReadPOINTER],CSV_factor);
                            // Any reply other than GOOD, in any case, is only reported. The state
                            // still advances, so the insert is not retried.
                            if(!writeDB_result.equalsIgnoreCase("GOOD"))
                                showMessageExceptionError("INSERT HRV record BAD!");

                            x_SI_STATE = 2;
                        }

                        break;
                    case 2: //Stressindex 1 Wert wurde gemessen und wird angezeigt

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        break;
                    case 3:  //Relax-Phase, danach Folgemessung starten

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        // A relax counter already reached, or left at 0 while the BPM counter is
                        // non-negative, ends the wait on this draw.
                        int remaining = (x_SI_RELAX_Counter - x_received_BPM_Counter);
                        if(remaining>0){
                            canvas.drawText((mRecord_HRV.arrayWritePOINTER + 1) + "." + spTxt_StressIndex, px, py - ScH60, Maleig);
                            canvas.drawText("   ⇒relax & wait ", px, py - ScH30, Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,true,remaining);
                        }
                        else
                        {
                            x_SI_RELAX_Counter = 0;     // nicht mehr auf Relax Warten
                            showMessageS(nn + (mRecord_HRV.arrayWritePOINTER + 1) + "."+spTxt_SI_txtMess_STARTED+ " " + x_Dauer_SI_MESSUNG/60 +"min"+ nn);

                            x_SI_WAIT_FolgeStressIndex_Counter = x_received_BPM_Counter+ x_Dauer_SI_MESSUNG;      //setze FolgeStressIndex counter
                            x_SI_MessBerechnung_START_in_RR_Array = m_IndexFetchNext_RR_in_male_Histo_in_Histo;     //SETZE START int!!!
                            SI_FolgeMessung=0;

                            x_SI_STATE = 4;
                        }

                        break;
                    case 4:  //state 3 wurde anzeige aktualisiert
                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        x_SI_STATE = 5;
                        break;
                    case 5:  //RESET Differenzwerte SI Wert

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        x_RR_i_MAX_NEUfürSI = 0;
                        x_RR_i_MIN_NEUfürSI = 2000;
                        YmaxAnzahl_RR_NEUfürSI = 10;
                        x_SI_MessBerechnung_START_in_RR_Array = 0;

                        for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++)
                            m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0; //RESET Array

                        m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
                        x_SI_STATE = 6;//nächste ZeichenZeile in STATE6

                        break;
                    case 6: //FOLGEMESSUNG

                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        float aktuellerMesswert = m_Berechne_FolgeStressIndex_if_started();

                        // Return value encoding: above 100000 means still measuring, and the
                        // excess is the remaining count (100240 means 240 left). Between 0 and
                        // 100000 it is the finished index, and a negative value is an error.
                        // Exactly 0 or 100000 keeps state 6 and draws no counter.
                        if (aktuellerMesswert > 100000) //AKTUELL misst man noch
                        {
                            canvas.drawText((mRecord_HRV.arrayWritePOINTER+1)+"."+ spTxt_StressIndex+" ", px, py - ScH60, Maleig);
                            canvas.drawText(spTxt_SI_RUNNING,px, py - ScH30,Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,false,(int)(aktuellerMesswert-100000));
                        }

                        if (aktuellerMesswert > 0 && aktuellerMesswert<100000) //BERECHNUNG abgeschlossen
                        {
                            SI_FolgeMessung = aktuellerMesswert;
                            x_SI_STATE = 7;                             //neues Zeichnen im State 7

                            String end_metering_voice;
                            // The spoken value comes from the record at the read pointer, not from
                            // SI_FolgeMessung.
                            if(DEUTSCH) end_metering_voice    = "Messung Stressindex "   + (mRecord_HRV.arrayReadPOINTER +1) + " beendet, Wert ist " + (int)mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER];
                            else        end_metering_voice    = "measurement of stress index "    + (mRecord_HRV.arrayReadPOINTER +1) + " finished, value is " + (int)mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER];

                            m_Sprachausgabe(end_metering_voice);
                        }
                        if (aktuellerMesswert < 0) {

                            showMessageExceptionError("ERROR: -1");
                            SI_FolgeMessung = 0;
                            x_SI_STATE = 7;
                        }

                        break;
                    case 7: //AUSWERTUNG Messergebnis

                        Maleig.setTextSize(Tsize(24));
                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        canvas.drawText("RR min-max Diff-Neu: " + (x_RR_i_MAX_NEUfürSI - x_RR_i_MIN_NEUfürSI) + "ms", px, py - ScH60, Maleig);
                        Maleig.setTextSize(Tsize(28));

                        canvas.drawText((mRecord_HRV.arrayReadPOINTER + 1) + "."+spTxt_StressIndex+": " + (int) SI_FolgeMessung , px, py - ScH30, Maleig);

                        break;
                    default:
                        break;
                }
                Maleig.setTextSize(Tsize(24));
                Maleig.setColor(Color.WHITE);

                float legendX = m_getWidth_16*2;

                if(DEUTSCH)
                {
                    canvas.drawText("- SI nach Prof. Roman M. Baevsky", legendX, m_getHeight_32 * 26, Maleig);
                    canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text +" 1)", legendX, m_getHeight_32 * 27, Maleig);
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") )
                        canvas.drawText("- Ansage EIN/AUS ⇒ 'say BPM' - Taste", legendX, m_getHeight_32 * 28, Maleig);

                }else
                {
                    canvas.drawText("- SI according to Prof. Roman M. Baevsky", legendX, m_getHeight_32 * 26, Maleig);
                    canvas.drawText("- your chosen fitness level = " + Fitness_State_text +" 1)", legendX, m_getHeight_32 * 27, Maleig);
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") )
                        canvas.drawText("- speech ON/OFF ⇒ 'say BPM' button", legendX, m_getHeight_32 * 28, Maleig);
                }

                Maleig.setTextSize(Tsize(24));
                Maleig.setColor(Color.WHITE);

                // m_X_steps is one 25 ms bin, and the axis centre Xwert_STARTpos is bin 28, which
                // is 1000 ms. A label at n*100 ms therefore sits (n*100-300)/25 - 28 bins from the
                // centre: 400 ms is 4-28 = -24, and 1200 ms is 36-28 = +8.
                canvas.drawText("4", Xwert_STARTpos - m_X_steps * (28-4) + 3, Ywert_STARTpos, Maleig);    //korrigiere kleines zahlenBild nach rechts

                canvas.drawText("6", Xwert_STARTpos - m_X_steps * (28-12) + 3, Ywert_STARTpos, Maleig);  //korrigiere kleines zahlenBild nach rechts

                canvas.drawText("8", Xwert_STARTpos - m_X_steps * (28-20) + 3, Ywert_STARTpos, Maleig);  //korrigiere kleines zahlenBild nach rechts
                canvas.drawText("10", m_X_steps * 0 + Xwert_STARTpos - 3, Ywert_STARTpos, Maleig);     //korrigiere kleines zahlenBild nach links
                canvas.drawText("12      *100ms", m_X_steps * 8 + Xwert_STARTpos - 3, Ywert_STARTpos, Maleig);

                Maleig.setStrokeWidth(3);
                canvas.drawLine(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30, Xwert_STARTpos + m_X_steps * 28, Ywert_STARTpos - ScH30, Maleig); // die X*100ms Achse x
                Maleig.setStrokeWidth(2);
                // One tick every second bin, which is every 50 ms.
                for (int i = 0; i < 56; i += 2) {
                    canvas.drawLine(Xwert_STARTpos - m_X_steps * 28 + 10 + m_X_steps * i, Ywert_STARTpos - ScH25, Xwert_STARTpos - m_X_steps * 28 + 10 + m_X_steps * i, Ywert_STARTpos - ScH25 - 10, Maleig);
                }

                // The scale grows by 0.5 per draw while the peak bar is taller than a quarter of
                // the view. It never shrinks here, so the fit is reached over several frames.
                if ((int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) > m_getHeight / 4)   //ANZEIGE umfasst max. 1/4 der Höhe
                    AmplitudenKorrekturFaktor = AmplitudenKorrekturFaktor + 0.5;

                //************* kurve ohne Baseslinie zeichnen ************************************************************************************************************************************
                Maleig.setStrokeWidth(3);
                Maleig.setTextSize(Tsize(24));

                // Peak bin count as a percentage of all RR values, including those outside the
                // bins. For example, 30 of 200 gives 15%. With an empty list, the integer division
                // throws and the catch below reports it.
                String anzahl_percent_beim_Wert = (YmaxAnzahl_RR * 100 / (m_X_Werte_onScreen)) + "% - " + (int) x_Dichtemittel + "ms";
                canvas.drawText(anzahl_percent_beim_Wert, Xwert_STARTpos - m_X_steps * 29, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - ScH20, Maleig);
                //             DICHTEMITTEL
                canvas.drawCircle(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - 6, 5, Maleig);
                canvas.drawLine(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30, Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - ScH10, Maleig);   // Zeichne Abschluss in Höhe des Peaks

                Maleig.setTextSize(Tsize(24));
                canvas.drawText("RR min/max: " + (x_RR_i_MIN) + "/" + (x_RR_i_MAX) + "ms", px, py - ScH150, Maleig);
                canvas.drawText("RR min-max Diff: " + (x_RR_i_MAX - x_RR_i_MIN) + "ms", px, py - ScH120, Maleig);

                canvas.drawText(spTxt_SI_GOOD, ScW80 + px, ScH10 + py, Maleig);
                canvas.drawText(spTxt_SI_MIDDLE, ScW80 + px, ScH40 + py, Maleig);
                canvas.drawText(spTxt_SI_BAD, ScW80 + px, ScH70 + py, Maleig);
                canvas.drawText(spTxt_SI_dependingFitness,ScW80+px,py+ScH100,Maleig);

                //SI Kreise GRAFIK
                m_zeichne_SI_Kreise_farbig(canvas);

                //************* kurve ohne Baseslinie zeichnen ************************************************************************************************************************************
                Maleig.setStrokeWidth(4);
                Maleig.setColor(Color.WHITE);
                float lineStartX = Xwert_STARTpos - m_X_steps * 28+10;
                for (int i = 0; i < 56; i++) {
                    // Bars stand on the ScH40 line, while the axis is drawn at ScH30.
                    canvas.drawLine(lineStartX + m_X_steps * i, Ywert_STARTpos - ScH40, lineStartX + m_X_steps * i, Ywert_STARTpos - ScH40 - (int) (m_ArrayList_Prozent_RR_Intervalle[i] / AmplitudenKorrekturFaktor), Maleig);
                }

                //LINIENDIAGRAMM ENDE

            }catch(Exception ee){showMessageExceptionError("EE-2"+ee.toString());};

        }
		private void m_zeichne_SI_Kreise_farbig(Canvas canvas) {

			Maleig.setColor(Color.WHITE);
			float x = m_getWidth * 3 / 32;
			float y = m_getHeight * 12 / 32;

			// Only the first ten entries are shown, and entries of zero or below are skipped
			// without advancing x.
			for (int k = 0; k < 10; k++) {
				if (mRecord_HRV.StressIndex[k] > 0) {
					if (mRecord_HRV.StressIndex[k] > 1000)
						mRecord_HRV.StressIndex[k] = 999;

					int my_Radius;
					// The most recent measurement gets a larger circle and bold text, and the x
					// step scales with its radius: 70 px instead of 50 px.
					if (k == m_SI_MeteringCounter_LAST) {
						my_Radius = 40;
						x = x + my_Radius * 1.75f;
						Maleig.setTypeface(Typeface.DEFAULT_BOLD);
					} else {
						my_Radius = 20;
						x = x + my_Radius * 2.5f;
					}
					// Integer arithmetic shifts the text left to center it. Three-digit values
					// need a wider shift: with radius 40, the offset is 35 instead of 20.
					float xoffset = my_Radius / 2;
					if (mRecord_HRV.StressIndex[k] > 99)
						xoffset = my_Radius * 7 / 8;

					// Higher values sit higher on screen: a value of 500 is raised 100 px above
					// the baseline y.
					float y1 = y - mRecord_HRV.StressIndex[k] / 5;
					Maleig.setColor(Color.WHITE);
					canvas.drawCircle(x, y1, my_Radius, Maleig);
					int G_Grenz[] = {50, 42, 36, 31};
					int M_Grenz[] = {150, 127, 108, 92};
					Maleig.setColor(Color.BLUE);
					// x_Fitness_State indexes four-entry tables, so it must be 0..3. Below G_Grenz
					// is green, from G_Grenz up to M_Grenz is blue, and at or above M_Grenz is
					// red. For example, with state 0 a value of 60 is blue.
					if (mRecord_HRV.StressIndex[k] > 0 && mRecord_HRV.StressIndex[k] < G_Grenz[x_Fitness_State])
						Maleig.setColor(Color.GREEN);
					if (mRecord_HRV.StressIndex[k] >= G_Grenz[x_Fitness_State] && mRecord_HRV.StressIndex[k] < M_Grenz[x_Fitness_State])
						Maleig.setColor(Color.BLUE);
					if (mRecord_HRV.StressIndex[k] >= M_Grenz[x_Fitness_State])
						Maleig.setColor(Color.RED);
					Maleig.setTextSize(Tsize(my_Radius));
					String Gr = "";
					// The ">" prefix marks a value that was capped at 999.
					if (mRecord_HRV.StressIndex[k] == 999)
						Gr = ">";
					canvas.drawText(Gr + (int) mRecord_HRV.StressIndex[k],
							x - xoffset, y1 + my_Radius / 3,
							Maleig);
					// Resets the typeface so the bold style of the latest circle does not carry
					// over to later circles.
					Maleig.setTypeface(Typeface.DEFAULT);
				}
			}
		}
		private void m_paint_Messzähler_RelaxOrMetering(Canvas canvas, boolean warten_oder_messen, int Maßeinheit) {
			// String1/String2: upper and lower label while waiting, String3/String4: while metering
			String String1 = "";
			String String2 = "";
			String String3 = "";
			String String4 = "";
			// x_aktuelle_Sprache must not be null. A language other than DE, BY, EN or IT leaves
			// all labels empty.
			if (x_aktuelle_Sprache.equalsIgnoreCase("DE") || x_aktuelle_Sprache.equalsIgnoreCase("BY")) {
				String1 = "   Relax";
				String2 = "  warten";
				String3 = "  Stress";
				String4 = "Messung";
			}

			if (x_aktuelle_Sprache.equalsIgnoreCase("EN")) {
				String1 = "   relax ";
				String2 = " waiting";
				String3 = "  stress ";
				String4 = "metering";
			}

			if (x_aktuelle_Sprache.equalsIgnoreCase("IT")) {
				String1 = "rilassare";
				String2 = "ritardare";
				String3 = "  stress ";
				String4 = "misurazione";
			}

			float X1 = m_getWidth * 11 / 16;
			float Y1 = m_getHeight / 8;
			float My_Radius = ScH95;
			Maleig.setColor(Color.WHITE);
			canvas.drawCircle(X1, Y1, My_Radius, Maleig);

			if (warten_oder_messen) {
				Maleig.setColor(Color.CYAN);
			} else {
				Maleig.setColor(Color.GREEN);
				String1 = String3;
				String2 = String4;
			}

			RectF kreisFeld = new RectF(X1 - ScW80, Y1 - ScH80, X1 + ScW80, Y1 + ScH80);

			if (warten_oder_messen) {
				// 180 s of waiting times 2° gives a full 360° circle, matching x_Dauer_SI_WAIT.
				canvas.drawArc(kreisFeld, 90, Maßeinheit * 2.0f, true, Maleig); // 2° per second of waiting
			} else {
				// 300 s of metering times 1.2° gives a full 360° circle, matching
				// x_Dauer_SI_MESSUNG.
				canvas.drawArc(kreisFeld, 90, Maßeinheit * 1.2f, true, Maleig); // 1.2° per second of metering
			}

			Maleig.setColor(Color.BLUE);
			Maleig.setTextSize(Tsize(My_Radius * 2 / 3));
			float diff_x = 4;
			if (Maßeinheit > 99)
				diff_x = 8;
			else if (Maßeinheit > 9)
				diff_x = 6;
			// Larger second counts have more digits, so the text is shifted further left. For
			// three digits the shift is 8/12 of the radius.
			X1 = X1 - My_Radius * diff_x / 12;
			Y1 = Y1 + My_Radius * 2 / 12;
			canvas.drawText(Maßeinheit + "s", X1, Y1, Maleig);
			Maleig.setTextSize(Tsize(28));
			X1 = m_getWidth * 11 / 16;
			Y1 = m_getHeight / 8;
			canvas.drawText(String1, X1 - ScW50, Y1 - ScH50, Maleig);
			canvas.drawText(String2, X1 - ScW50, Y1 + ScH50, Maleig);

			if (warten_oder_messen) {
				String Wartezeit_noch_VorherigeMessung_Minuten;
				String Sekunden;
				if(DEUTSCH)
					Wartezeit_noch_VorherigeMessung_Minuten = "noch " + Maßeinheit / 60 + " Minuten vor Beginn.";
				else
					Wartezeit_noch_VorherigeMessung_Minuten = Maßeinheit / 60 + "  minutes remaining before beginning.";
				if(DEUTSCH)
					Sekunden = "noch " + Maßeinheit + " Sekunden vor Beginn.";
				else
					Sekunden = Maßeinheit + "  seconds remaining before beginning.";

				// Only these exact second values trigger speech. Each flag ensures an announcement
				// plays once, even though onDraw runs many times in the same second.
				switch (Maßeinheit) {
					case 10: {
						if(!FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 30: {
						if(!FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 60: {
						if(!FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 120: {
						if(!FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Wartezeit_noch_VorherigeMessung_Minuten);
							FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 180: {  // Hinweis für Proband, sich zu entspannen
						if(!FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE) {
							String Dauer_Ruhezeit_Minuten;
							if(DEUTSCH)
								Dauer_Ruhezeit_Minuten = "Vor der Stressindex-Messung ist eine Ruhephase von " + x_Dauer_SI_WAIT / 60 + " Minuten angebracht." + "Bitte entspannen Sie sich jetzt.";
							else
								Dauer_Ruhezeit_Minuten = "Before starting the measurement of your stress index, a break of " + x_Dauer_SI_WAIT / 60 + " minutes is appropriate. Please relax now.";
							// The uninterruptible title is queued first, so the following
							// explanation cannot cut it off.
							m_Sprachausgabe_NOT_Interruptable("Stress Index");
							m_Sprachausgabe(Dauer_Ruhezeit_Minuten);

							FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
				}
			} else {
				// In state 1 the counter is still drawn, but no metering announcement is spoken.
				if(x_SI_STATE == 1)
					return;
				String messzeit_Rest_Minuten;
				String Sekunden;
				if(DEUTSCH)
					messzeit_Rest_Minuten = "noch " + Maßeinheit / 60 + " Minuten.";
				else
					messzeit_Rest_Minuten = Maßeinheit / 60 + "  minutes remaining.";
				if(DEUTSCH)
					Sekunden = "noch " + Maßeinheit + " Sekunden.";
				else
					Sekunden = Maßeinheit + "  seconds remaining.";
				switch (Maßeinheit) {
					case 10: {
						if(!FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 30: {
						if(!FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 60: {
						if(!FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 120: {
						if(!FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 180: {
						if(!FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 240: {
						if(!FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 300:  {  // Hinweis für Proband
						if(!FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE) {
							String Messung_läuft_Minuten;
							if(DEUTSCH)
								Messung_läuft_Minuten = "Die Stressindex-Messung dauert " + x_Dauer_SI_MESSUNG / 60 + " Minuten." + "Bitte entspannen Sie sich.";
							else
								Messung_läuft_Minuten = "measurement of your stress index is running for a time of " + x_Dauer_SI_MESSUNG / 60 + " minutes, please relax.";
							if(DEUTSCH)
								m_Sprachausgabe_NOT_Interruptable("Stressindex-Messung wurde gestartet.");
							else
								m_Sprachausgabe_NOT_Interruptable("Measurement of Stress Index started.");
							m_Sprachausgabe(Messung_läuft_Minuten);
							FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
				}
			}
		}

		/**
		 * Must be called between the waiting and metering phases. Both phases share the
		 * 10/30/60/120/180 s flags, so without a reset the metering announcements at those seconds
		 * would stay silent after the waiting run.
		 */
		private void m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE() {
			FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;
		}

		private void m_SDNN_Berechnung_PNN50_usw_Histogramm(Canvas canvas)
		{
			try
			{
				m_SUMME_SDNN = 0;
				m_Anzahl_für_pNN50 = 0;
				int i;
				int x_Liste_AnzRR_ges;
				int x_RRn = 0;
				int x_RRn_vorher = 0;
				//======================================
				if (CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					x_Liste_AnzRR_ges = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					// With fewer than 10 RRs nothing is drawn and the stored previous values stay
					// unchanged. This also keeps the n−1 divisors at 9 or more.
					if (x_Liste_AnzRR_ges < 10)
					{
						return;
					}
					// Starting at 1 gives n−1 summed terms and n−1 successive pairs, which matches
					// the n−1 divisors below. The first RR never enters the SDNN sum.
					for (i = 1; i < x_Liste_AnzRR_ges; i++)
					{
						x_RRn = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);

						//======== für SDNN ==========
						m_SUMME_SDNN = m_SUMME_SDNN + (x_RRn - x_RR_Mittelwert) * (x_RRn - x_RR_Mittelwert);
						//======== für pNN50 ==========
						x_RRn_vorher = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i - 1);
						if (Math.abs(x_RRn - x_RRn_vorher) > 50.0)
						{
							m_Anzahl_für_pNN50++;
						}
					}

				}//===========================================================================
				else//sonst: RRs aus b_Control_Display_previous_BPM_Data
				{
					x_Liste_AnzRR_ges = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
					if (x_Liste_AnzRR_ges < 10)
					{
						return;
					}
					for (i = 1; i < x_Liste_AnzRR_ges; i++)
					{
						x_RRn = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);

						//======== für SDNN ==========
						m_SUMME_SDNN = m_SUMME_SDNN + (x_RRn - x_RR_Mittelwert) * (x_RRn - x_RR_Mittelwert);
						//======== für pNN50 ==========
						x_RRn_vorher = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i - 1);
						if (Math.abs(x_RRn - x_RRn_vorher) > 50.0)
						{
							m_Anzahl_für_pNN50++;
						}
					}
				}
				//======================================

				//======== für SDNN ==========
				m_SDNN = Math.sqrt(m_SUMME_SDNN / (x_Liste_AnzRR_ges - 1)) + 0.5;
				//======== für pNN50 ==========

				m_Prozent_pNN50 = ((m_Anzahl_für_pNN50 * 10000)/(x_Liste_AnzRR_ges - 1));
				// Integer arithmetic keeps two decimals, truncated rather than rounded. For
				// example, 7 jumps over 19 pairs gives 70000/19 = 3684, so 36.84 is shown.
				m_Prozent_pNN50 = m_Prozent_pNN50 / 100;
				//======== für RMSSD (aus der aufrufenden Klasse) ==========
				int m_RMSSD_ms = 0;
				// This tests the other caller name than the RR branch. A caller named neither
				// takes its RRs from b_Control_Display_previous_BPM_Data but its RMSSD from
				// b_Control_BLE_Device.
				if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
				{
					m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
				}
				else
				{
					m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
				}

				//====================================================
				//=== Poincaré-Plot: SD1 aus RMSSD, SD2 aus SDNN und RMSSD
				//====================================================
				SD1 = (m_RMSSD_ms * Math.sqrt(2)) / 2; //
				// The RMSSD square and the halving use int arithmetic. If RMSSD²/2 exceeds
				// 2·SDNN², the root is NaN. SD1 above is RMSSD/√2, so 40 ms gives about 28.3.
				SD2 = Math.sqrt( (2 * m_SDNN * m_SDNN) - (((m_RMSSD_ms * m_RMSSD_ms) / 2)) );

				//======================================
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(24));


				float x_BeginnTXT = (m_getWidth * 3) / 32.0F;
				float y_BeginnTXT = (m_getHeight / 8.0F)-ScH40;
				// y-Position der ersten Zeile (SDNN) für Kreise und Pfeile
				float y_ErsteZeile = y_BeginnTXT;

				Maleig.setTextSize(Tsize(28));
				// The 0.5 added to m_SDNN earlier makes this int cast round to the nearest
				// millisecond instead of truncating.
				canvas.drawText("SDNN:   " + (int)m_SDNN + "ms" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("RMSSD: " + m_RMSSD_ms + "ms"  , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("pNN50: " + m_Prozent_pNN50 + "%" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("LF/HF: " + FFT_class.LF_HF_GesamtPower , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH60;
				// x_RRn and x_RRn_vorher still hold the last loop pair, which are the final two
				// RRs of the list.
				canvas.drawText(spTxt_RR_actual + ": " + x_RRn + "ms - " +
						spTxt_RR_previous + ": " + x_RRn_vorher + "ms" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH30;
				canvas.drawText("RR Ø: " + x_RR_Mittelwert + "ms  " + spTxt_of + " " + x_Liste_AnzRR_ges + " RRs" , x_BeginnTXT , y_BeginnTXT , Maleig);
				//===============================================================================================

				if(m_HRV_RR_Analysenbegrenzung())
				{
					Maleig.setColor(Color.YELLOW);
					Maleig.setTextSize(Tsize(30));
					y_BeginnTXT = y_BeginnTXT + ScH180;
					canvas.drawText(spTxt_HRV_analysis_limited_1, x_BeginnTXT+ScW100, y_BeginnTXT, Maleig);
					y_BeginnTXT = y_BeginnTXT + ScH40;
					canvas.drawText(spTxt_HRV_analysis_limited_2, x_BeginnTXT+ScW100, y_BeginnTXT, Maleig);
				}
				//===============================================================================================


				float grosserRadius = Tsize(20);

				// The black circles must come before the arrows. They cover the arrow glyph drawn
				// on the previous pass at the same spot.
				Maleig.setColor(Color.BLACK);
				//====Kreis für m_SDNN im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, y_ErsteZeile-grosserRadius/2, grosserRadius, Maleig); // m_SDNN
				//====Kreis für RMSSD im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, (y_ErsteZeile+ScH50)-grosserRadius/2, grosserRadius, Maleig); // RMSSD
				//====Kreis für PNN50 im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, ((y_ErsteZeile+ScH50)+ScH50)-grosserRadius/2, grosserRadius, Maleig); // PNN50
				//====Senkrechten Pfeil für m_SDNN  einzeichnen===
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(32));
				// An unchanged value keeps the last arrow, because only a strict rise or fall
				// replaces it.
				if (m_SDNN > m_SDNN_Vorher)
				{
					m_SDNN_PfeilVorher = "\u21d1";
				}
				if (m_SDNN < m_SDNN_Vorher)
				{
					m_SDNN_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_SDNN_PfeilVorher, x_BeginnTXT+ScW220, y_ErsteZeile-grosserRadius/4, Maleig); // m_SDNN
				//====Senkrechten Pfeil für RMSSD einzeichnen===
				if (m_RMSSD_ms > m_RMSSD_Vorher)
				{
					m_RMSSD_PfeilVorher = "\u21d1";
				}
				if (m_RMSSD_ms < m_RMSSD_Vorher)
				{
					m_RMSSD_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_RMSSD_PfeilVorher, x_BeginnTXT+ScW220, (y_ErsteZeile+ScH50)-grosserRadius/4, Maleig);  //RMSSD


				//====Senkrechten Pfeil für PNN50 einzeichnen===
				if (m_Prozent_pNN50 > m_pNN50_Vorher)
				{
					m_pNN50_PfeilVorher = "\u21d1";
				}
				if (m_Prozent_pNN50 < m_pNN50_Vorher)
				{
					m_pNN50_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_pNN50_PfeilVorher, x_BeginnTXT+ScW220, ((y_ErsteZeile+ScH50)+ScH50)-grosserRadius/4, Maleig); //PNN50


				//======================================
				m_SDNN_Vorher = m_SDNN;
				m_RMSSD_Vorher = m_RMSSD_ms;
				m_pNN50_Vorher = m_Prozent_pNN50;
			}
			catch (Exception IndexOutOfBoundsException)
			{
				// Any exception lands here and skips the rest of the drawing as well as the update
				// of the previous values.
				showMessageExceptionError( "EE-0" + IndexOutOfBoundsException.toString() );
			}
		}


		private boolean m_ValidateTouchPositionOf_SI_Circle(int x, int y)
		{
			// The hit area is a square reaching two radii in every direction, with edges
			// inclusive, so it is wider than the circle.
			if ( (x >= (x_SI_Circ_Left - 2*x_SI_Circ_Radius))   &&
					(x <= (x_SI_Circ_Left + 2*x_SI_Circ_Radius))   &&
					(y >= (x_SI_Circ_Top - 2*x_SI_Circ_Radius))   &&
					(y <= (x_SI_Circ_Top + 2*x_SI_Circ_Radius)) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		private float m_Berechne_Ersten_StressIndex(int x_Dauer_SI_Bereich_inBPM_Counter, int x_Faktor_inneres_AnzRR)
		{
			//-----Berechnung des ersten Stressindex
			float StressIndex = 0;
			// A value is produced only on the exact counter match. Every other call returns 0 and
			// leaves the metering counter running.
			if (x_received_BPM_Counter == x_Dauer_SI_Bereich_inBPM_Counter)
			{
				//Stressindex = AMo / (2 * ΔX * Mo), Mo = x_Dichtemittel
				float SI_a = YmaxAnzahl_RR*100/x_Faktor_inneres_AnzRR;//100%
				float SI_b = (x_RR_i_MAX - x_RR_i_MIN);

				// The 1000·1000 and ·10 factors scale the result before rounding to one decimal.
				// For example, 1234.6 becomes (int)1235.1 = 1235, which gives 123.5. Equal
				// x_RR_i_MAX and x_RR_i_MIN make the float division infinite.
				double SI_a_b = (SI_a * 1000.0f * 1000.0f) / (2.0f * SI_b * x_Dichtemittel)*10;
				// auf eine Nachkommastelle runden
				StressIndex =  (int)(float)(SI_a_b + 0.5)/10.0f;

				x_Dauer_SI_meteringCounter = 0;
			}
			return StressIndex;
		}

    /**
     * Returns the stress index, -1 when too few RR intervals exist or any step throws, or 100000+n
     * while beats are still awaited.
     */
    private float m_Berechne_FolgeStressIndex_if_started()
    {
        int SIZE_of_RR_ARRAYS = -1;
        int i;

        // Both source lists must hold every index up to
        // m_IndexFetchNext_RR_in_male_Histo_in_Histo, or get() throws and the catch below returns
        // -1.
        if (CallingActivity_ClassName.equals("Control_BLE_Device"))
            { SIZE_of_RR_ARRAYS = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size(); }
        else
            { SIZE_of_RR_ARRAYS = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size(); }

        // Under the analysis limit, the measurement starts at RR index 300 and needs 600 intervals
        // in the list before anything is computed.
        if (DrawCurve.this.m_HRV_RR_Analysenbegrenzung())
        {
            x_SI_MessBerechnung_START_in_RR_Array = x_Dauer_SI_MESSUNG;
            x_SI_WAIT_FolgeStressIndex_Counter = x_Dauer_SI_MESSUNG + x_Dauer_SI_MESSUNG;

            if (x_SI_WAIT_FolgeStressIndex_Counter > SIZE_of_RR_ARRAYS) return -1f;
        }
        if (x_SI_MessBerechnung_START_in_RR_Array > SIZE_of_RR_ARRAYS) return -1f;
        if (x_received_BPM_Counter < x_SI_WAIT_FolgeStressIndex_Counter)
        {
            // While waiting, the result is 100000 plus the beats still missing, so callers can
            // tell a countdown from a stress index. With the wait counter at 600 and 450 beats
            // received, it returns 100150.
            return (100000 + (x_SI_WAIT_FolgeStressIndex_Counter - x_received_BPM_Counter));
        }
        else
        {
            int ANZAHL_RR_Intervalle_Berechnung;
            float Ymax_interpoliert = 0;
            float Ymax_Prozent;
            try {
                int RRi;
                int xXab = 300; // linken Punkt RR-Intervalle
                int xXau = 1700;    // rechten Punkt RR-Intervalle
                int INTERVALL_CLASS_Width = 25; // Intervall-Weite eines Fächers

                // Berechne ANZAHL DER MESSUNGEN bisher SEITDEM der STRESSINDEX gestartet war.
                ANZAHL_RR_Intervalle_Berechnung = m_IndexFetchNext_RR_in_male_Histo_in_Histo - x_SI_MessBerechnung_START_in_RR_Array;

                // Zähle PRO WERT die Anzahlen der RR-Intervalle zwischen 300 und 1700
                for (int x_pos_RR_Array_SI_MessBerechnung = x_SI_MessBerechnung_START_in_RR_Array; x_pos_RR_Array_SI_MessBerechnung < m_IndexFetchNext_RR_in_male_Histo_in_Histo; x_pos_RR_Array_SI_MessBerechnung++)
                {
                    int x_akt_RR_i_OBERGRENZE = 1700;    // aktuelle Grenze
                    int x_akt_RR_i_UNTERGRENZE = 300;    // aktuelle Grenze

                    if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                        RRi = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(x_pos_RR_Array_SI_MessBerechnung);
                    } else {
                        RRi = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(x_pos_RR_Array_SI_MessBerechnung);
                    }

                    // Without the 1 % filter, min and max come from the raw RR values inside
                    // 300..1700. With the filter on, they come from the middles of the bins that
                    // survive.
                    if (FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen == false)
                    {
                        if (RRi <= x_akt_RR_i_OBERGRENZE)
                        { if (RRi > x_RR_i_MAX_NEUfürSI) x_RR_i_MAX_NEUfürSI = RRi; }         //markiere den groessten RRi
                        if (RRi >= x_akt_RR_i_UNTERGRENZE)
                        { if (RRi < x_RR_i_MIN_NEUfürSI) x_RR_i_MIN_NEUfürSI = RRi; }         //markiere den kleinsten RRi
                    }

                    // Prüfe alle RRi ob sich in einer Intervall-Klasse befinden
                    int x_akt_RR_i = xXab;
                    int FREE_POINTER_TO_NEXT_RR_CLASS = 0;

                    // Runs 57 times (lower edges 300 to 1700), so the bin array must hold at least
                    // 57 entries.
                    while (x_akt_RR_i <= xXau)     // unteres Limit eines Fächers
                    {
                        // zähle Anzahl der RRis, die in EINEM z-Fach liegen
                        //  bsp: R=509  <= R > 525     HOCHZÄHLEN
                        if (RRi > x_akt_RR_i)       // mache dies automatisch für alle Intervall-Klassen
                        {
                            if (RRi <= (x_akt_RR_i + INTERVALL_CLASS_Width))
                            {
                                // Bin i holds RR values in (300+25i, 325+25i]. For example, 509
                                // lands in bin 8, which is (500,525]. A value of exactly 300 lands
                                // in no bin.
                                m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[FREE_POINTER_TO_NEXT_RR_CLASS]++; // 1xRRi liegt in diesem z-Fach hochzählen
                            }
                        }

                        FREE_POINTER_TO_NEXT_RR_CLASS++;
                        x_akt_RR_i = x_akt_RR_i + INTERVALL_CLASS_Width;
                    }       //  while (x_akt_RR_i <= xXau)
                }

                // suche das Maximum und interpoliere dessen Lage zwischen den Nachbarfächern
                for (i = 0; i < 56; i++)
                {
                    if (m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] > YmaxAnzahl_RR_NEUfürSI)
                    {
                        YmaxAnzahl_RR_NEUfürSI = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];

                        // OUH JETZT KOMMT DIE BERECHNUNG
                        // RR-Intervall wird errechnet mit den alten und neuen Werten
                        // Y/Y_max_interpoliert  = Xlinks - Xwert_interpoliert  /  INTERVALL_CLASS_Width

                        Ymax_interpoliert =     // der neue interpolierte LINKE X-Wert

                                xXab + (i * INTERVALL_CLASS_Width)
                                        +
                                        (((float) YmaxAnzahl_RR_NEUfürSI -
                                                (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i - 1)])
                                                /
                                                (
                                                        2 * (float) YmaxAnzahl_RR_NEUfürSI // d.h. "2*a"
                                                                //  minus a
                                                                - (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i - 1)]
                                                                //  minus c
                                                                - (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i + 1)]
                                                )
                                                *
                                                // die beiden bekannten X-Stuetzstellen liegen eine Fachbreite auseinander
                                                ((xXab + (i * INTERVALL_CLASS_Width) + INTERVALL_CLASS_Width) - (xXab + (i * INTERVALL_CLASS_Width)))
                                        );
                    }
                }

                //Lösche prozentuale werte unter 1%;
                if (FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen)
                {
                    float summeAlleRR_Intervalle = 0;
                    int speicher;
                    for (i = 0; i < 56; i++)
                    {
                        // Berechne zuerst Anzahl ALLER RR_Intervalle bis 1.700
                        speicher = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];
                        summeAlleRR_Intervalle = summeAlleRR_Intervalle + speicher;
                    }

                    // jetzt liegen Anzahl ALLER RR Intervalle vor. Mache % daraus
                    for (i = 0; i < 56; i++)
                    {
                        // Compute pro class the percentage
                        if (summeAlleRR_Intervalle > 0)
                        {
                            speicher = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];

                            // Bins holding under 1 % of all counted intervals are cleared. With a
                            // total of 300, a bin with 2 (0.67 %) becomes 0.
                            if (((100f * (float) speicher / summeAlleRR_Intervalle) < 1) && (speicher > 0))
                            {
                                m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;
                            }
                        }
                    }   // nach loeschen

                    //  mache x_RR_i_MAX_NEUfürSI und x_RR_i_MIN_NEUfürSI neu, sonst bleiben die bisherigen Grenzen
                    for (i = 0; i < 56; i++)
                    {
                        if (m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] > 0)    // falls im Fach Werte liegen
                        {
                            // Bin middle uses integer 25/2 = 12, so bin 8 gives 512.
                            int x_akt_RR_Intervalle = xXab + (i * INTERVALL_CLASS_Width) + INTERVALL_CLASS_Width / 2;  // Mitte des Fachs

                            // neue Grenzen liegen mitten in einem Fach
                            if ((x_akt_RR_Intervalle <= xXau) && (x_akt_RR_Intervalle > x_RR_i_MAX_NEUfürSI))
                            {
                                x_RR_i_MAX_NEUfürSI = x_akt_RR_Intervalle;
                            }   // markiere den groessten RRi

                            if ((x_akt_RR_Intervalle >= xXab) && (x_akt_RR_Intervalle < x_RR_i_MIN_NEUfürSI))
                            {
                                x_RR_i_MIN_NEUfürSI = x_akt_RR_Intervalle;
                            }   // markiere den kleinsten RRi
                        }

                    }
                }

                // The product is divided as integers before the cast, so 47 of 300 intervals gives
                // 15, not 15.67.
                Ymax_Prozent = (float) (YmaxAnzahl_RR_NEUfürSI * 100 / ANZAHL_RR_Intervalle_Berechnung);    // in PROZENT (ganzzahlig)
            }
            catch (Exception e3)
            {
                // Any exception in the counting, the interpolation or the percentage ends the
                // measurement. The wait counter is cleared so the next one is not blocked.
                showMessageExceptionError("ERROR in SI_Berechne_Stress_Index_NEU\n" + e3.toString());
                x_SI_WAIT_FolgeStressIndex_Counter = 0;
                return -1f;
            }

            // A span of zero (all intervals in one value) makes the divisor below zero.
            float m_max2_SI_x_RR_Intervalle_Bereich = (x_RR_i_MAX_NEUfürSI - x_RR_i_MIN_NEUfürSI);

            // SI = AMo[%] * 10^6 / (2 * Mo * Spannweite), auf Zehntel gerundet und danach ganzzahlig abgeschnitten
            double UpSi = Ymax_Prozent * 1000.0F * 1000.0F / (Ymax_interpoliert * 2.0F * m_max2_SI_x_RR_Intervalle_Bereich) * 10.0F;
            int UpSi_Zehntel = (int) (float) (UpSi + 0.5);
            // Integer division, so 364 tenths becomes 36; only whole index values leave this
            // method.
            float UpSi_allesNachdemKomma = UpSi_Zehntel / 10;

            if (DEUTSCH)
            {
                // arrayWritePOINTER is zero-based; +1 shows the measurement number counting from
                // one.
                showMessageS((mRecord_HRV.arrayWritePOINTER + 1) + ".Stressindex Messung beendet.\nStarte weitere Messung mit Button SI.");
            }
            else
            {
                showMessageS((mRecord_HRV.arrayWritePOINTER + 1) + ".stress index metering finished,\npush button SI for next measurement.");
            }

            // Ausgabe in RecordArrays und in die Datenbank
            int m_RMSSD_ms;
            if (CallingActivity_ClassName.equals("Control_BLE_Device"))
            {
                m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
            }
            else
            {
                m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
            }

            // The record is stored first, then read back at arrayReadPOINTER to fill the database
            // row.
            mRecord_HRV.set_ALL_and_actual_Date_Clock(m_RMSSD_ms, (int) m_SDNN, FFT_class.LF_HF_GesamtPower, UpSi_allesNachdemKomma, xx_Int_actual_Mittelwert_aller_BPMs);
            String[] dateTime = mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER];
            // Only elements 0, 2, 4 and 5 of the date/time entry are joined for the database.
            String passingLocalDateTime = dateTime[0] + dateTime[2] + dateTime[4] + dateTime[5];
            String compressed = z_com_StressIndex_Functions.Write_SQL_HRV_DB(
                    profile_ID,
                    mRecord_HRV.RMSSD[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.SDNN[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.LF_HF_ratio[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.BPM[mRecord_HRV.arrayReadPOINTER],
                    passingLocalDateTime);

            // Any answer other than "GOOD" (case ignored) only raises a message; the method still
            // returns the index.
            if (!compressed.equalsIgnoreCase("GOOD"))
            {
                showMessageExceptionError("write HRV record BAD!");
            }

            // Stelle fest, wo der letzte SI Wert liegt
            for (int k_Lsi = 0; k_Lsi < Record_HRV.MAX_RECORDS; k_Lsi++)
            {
                if (mRecord_HRV.StressIndex[k_Lsi] > 0)
                {
                    m_SI_MeteringCounter_LAST = k_Lsi;
                }
            }

            // Cleared after a finished measurement so the next call is not held in the countdown.
            x_SI_WAIT_FolgeStressIndex_Counter = 0;

            return UpSi_allesNachdemKomma;
        }
    }
}
	//********************************************* Histogramm ende ***************************
	//--------------------------------------------------------------------------------




// Zeichenbrett_Conconi
/**
 * View that runs the Conconi state machine and draws its status on each draw.
 */
//CONCONI FIELD TEST
////////////////////////////////////////////////////////////////////////
//  GRAPHICS Zeichenbrett
////////////////////////////////////////////////////////////////////////
private class Zeichenbrett_Conconi extends View
{
    private String cKnopf = "";								//text auf dem Button
    private final String cKNOPF_ReStart;
    private final String cKNOPF_Stop;
    private final String cKNOPF_Evaluate;


    /**
     * Button states run IDLE, then the Etappe waits (S30), then metering complete (S80), then
     * evaluation done (S90), then back to IDLE.
     */
    private final int S00_IDLE=0;
    private final int S10_Wait_1st_GPS_and_Airobic_Zone=1;
    private final int S20_Wait_first_Etappe=2;
    private final int S30_Wait_next_Etappe=3;
    private final int S80_Metering_complete=4;
    private final int S90_Evaluation_Done=5;
    /**
     * Holds 0 to 5, mapped to labels in m_State_to_cSt_TXT.
     */
    //MEMBER/ VARI/ Object des Teils-CONCONI
    private int cState = S00_IDLE;

    private int x_tmp_received_BPM_Counter = 0;
    private int actInt_rec_gps_TIME_sec = 0;
    private int actInt_rec_gps_DISTANCE_m = 0;

    private int conc_Dist_START = 0;
    private int conc_Time_START = 0;
    private int conc_Dist_ACTUAL = 0;
    private int conc_Time_ACTUAL = 0;
    private int conc_Dist_SOLL = 0;
    private float conc_Speed_ACTUAL = 0;
    private float conc_Speed_SOLL = 0;
    private float barSpeed;
    private float barSpeedTotalSoll;
    private float barDistance;
    private float barDistanceSoll;
    private ArrayList<Integer> conc_BPM_Array = new ArrayList<Integer>();
    private int conc_BPM_Array_letzter_Counter = -1;   // counter of the last stored heart rate
    private ArrayList<Integer> conc_BPM_KurvenSteigung_Array = new ArrayList<Integer>();
    private static final int EtappenLÄNGE = 20;
    private static final float SpeedERHÖHUNG = 0.1f;    // 0,1 km/h

    private BroadcastReceiver CONC_BroadcastRecListenToInterComMsg_GPS;
    private String x_Aussprache_CONCONI;
    private String x_Aussprache_GPS;
    private float m_getHeight;
    private float x_CONC_Circ_Top;
    private float m_getHeight_8;
    private float m_getHeight_16;
    private float m_getHeight_32;
    private float m_getHeight_64;
    private float m_getHeight_128;
    private float m_getWidth;
    private float m_getWidth_16;
    private float m_getWidth_32;
    private float m_getWidth_48;
    private float m_getWidth_64;
    private float m_getWidth_128;
    private float x_CONC_Circ_Radius;
    private float x_CONC_Circ_Left;
    private float pgBar_left = 0;
    private float pgBar_right = 0;
    private float pgBar_LängeProgress_bar = 0;
    private float X_AchseFaktor = 50;
    private float X_AchseTextSize = 24;

    /**
     * Maleig is reused for every draw call and keeps its color, size and stroke between calls,
     * so each section sets what it needs before drawing.
     */
    //Paint: für verschiedene Kurven/Farb-Zeichnungen der Kurven
    Paint Maleig = new Paint();

    private Zeichenbrett_Conconi(Context context)
    {
        super(context);
        CONC_BroadcastRecListenToInterComMsg_GPS = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String received;

                // The first 5 characters of GPS_time are skipped; the rest is parsed as seconds,
                // with fractions cut off.
                actInt_rec_gps_TIME_sec = (int) Double.parseDouble((intent.getStringExtra("GPS_time")).substring(5));

                received = intent.getStringExtra("GPS_km");
                // Spaces are removed first so "1.25 km" becomes 1250 m. The metre form must be a
                // whole number, because Integer.parseInt rejects decimals.
                received = received.replace(" ","");

                if (received.contains("km"))
                {
                    actInt_rec_gps_DISTANCE_m = (int) (Float.parseFloat(received.replace("km", "")) * 1000);                  // umrechnung auf meter

                }
                else
                {
                    actInt_rec_gps_DISTANCE_m = Integer.parseInt(received.replace("m", ""));
                }
            }
        };
        // The RECEIVER_NOT_EXPORTED flag exists from API 33. It keeps broadcasts from other apps
        // out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            mein_Context.registerReceiver(CONC_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"), Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            mein_Context.registerReceiver(CONC_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"));
        }
        m_GPS_Receiver_des_Zeichenbretts = CONC_BroadcastRecListenToInterComMsg_GPS;


        ///*************I**********WORDLISTE*****************////
        ///*************I**********KNÖPFE*****************////
        if (DEUTSCH)
        {
            x_Aussprache_CONCONI = "Kon Kooni";
            x_Aussprache_GPS = "Dschipi Es";
            cKNOPF_ReStart = " Neustart";
            cKNOPF_Stop = " Stopp";
            cKNOPF_Evaluate = "Eval";
        }
        else
        {
            x_Aussprache_CONCONI = "Konkawny";
            x_Aussprache_GPS = "GPS";
            cKNOPF_ReStart = " Restart";
            cKNOPF_Stop = " Stop";
            cKNOPF_Evaluate = "Eval";
        }
        // The test starts as if running, so the first touch offers Stop.
        cKnopf = cKNOPF_Stop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN)
        {
            // The lock icon is checked before the lock flag, so a locked screen can still be
            // unlocked. All other touches are ignored while locked.
            if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) return false;
            if (m_FLAG_screen_Locked) return false;

            if (m_ValTouchPos_CONC_StartKnopf(x, y))
            {
                String cSt_TXT = m_State_to_cSt_TXT(cState);
                switch (cState)
                {
                    // In IDLE a touch only restores the label; the state does not change.
                    case S00_IDLE:
                        cKnopf = cKNOPF_Stop;
                        break;

                    // Stopping during the Etappe wait freezes the reached speed and moves on to
                    // evaluation.
                    case S30_Wait_next_Etappe:
                        showMessageS(cSt_TXT + nz + "Event: stop Button"
                                + nz + "speed = " + conc_Speed_ACTUAL + "reached"
                                + nz + "END of metering. " + nz
                                + "heartrate is " + Int_received_BPM + " BPMs");
                        if (DEUTSCH)
                        {
                            m_speakWordsCleaned_Interruptable(conc_Speed_ACTUAL + " km/h. Herzschlag ist " + Int_received_BPM
                                    + " pro Minute." + conc_Speed_ACTUAL + " km/h. Ende der Messung. ");
                        }
                        else
                        {
                            m_speakWordsCleaned_Interruptable(conc_Speed_ACTUAL + " km/h. heartrate is " + Int_received_BPM + ". "
                                    + conc_Speed_ACTUAL + " km/h. END of metering. ");
                        }
                        cKnopf = cKNOPF_Evaluate;
                        cState = S80_Metering_complete;
                        break;

                    case S80_Metering_complete:
                        String bpmList = "heart rate values: [bpm]\n";
                        for (int k = 0; k < conc_BPM_Array.size(); k++)
                        {
                            bpmList = bpmList + String.valueOf(conc_BPM_Array.get(k)) + " ";
                        }
                        showMessageS(bpmList);
                        cKnopf = cKNOPF_ReStart;
                        cState = S90_Evaluation_Done;
                        // When replaying stored data there is no GPS. Time and distance are taken
                        // from the beat counter, and BPM announcements are switched on.
                        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                        {
                            RadioButton_SayBPM_ON = true;
                            actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                            actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;
                        }
                        break;

                    case S10_Wait_1st_GPS_and_Airobic_Zone:
                    case S20_Wait_first_Etappe:
                    case S90_Evaluation_Done:
                    // Any other state, including an unknown one, returns to IDLE.
                    default:
                        // zurück in den Anfangszustand
                        showMessageS(cSt_TXT + nz + "Event: reStart Button");
                        if (DEUTSCH)
                        {
                            m_speakWordsCleaned_Interruptable("Taste gedr\u00fcckt. Gehe in den Anfangszustand.");
                        }
                        else
                        {
                            m_speakWordsCleaned_Interruptable("Button touched. Go to Idle.");
                        }
                        cKnopf = cKNOPF_Stop;
                        cState = S00_IDLE;
                        break;
                }
                // Only a touch on the start button consumes the event; the help button still
                // returns false.
                return true;
            }

            if (m_Validate_CircleButton_Help_Info(x, y))
            {
                Intent intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Conconi);
                startActivity(intent);
                return false;
            }
            // Any other touch switches back to the BPM curve, without the GPS receiver.
            try { mein_Context.unregisterReceiver(CONC_BroadcastRecListenToInterComMsg_GPS); } catch (Exception e) {}
            FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
            Switch_to_class_Zeichenbrett();
        }
        return false;
    }


        /**
         * Every frame ends with invalidate(), so the view keeps redrawing itself and picks up new
         * points, BPM and counter values without another trigger.
         */
        @Override
        public void onDraw(Canvas canvas)
        {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

            m_getWidth = getWidth();
            m_getWidth_16 = m_getWidth / 16;
            m_getWidth_32 = m_getWidth / 32;
            m_getWidth_48 = m_getWidth / 48;
            m_getWidth_64 = m_getWidth / 64;
            m_getWidth_128 = m_getWidth / 128;

            m_getHeight = getHeight();
            m_getHeight_8 = m_getHeight / 8;
            m_getHeight_16 = m_getHeight / 16;
            m_getHeight_32 = m_getHeight / 32;
            m_getHeight_64 = m_getHeight / 64;
            m_getHeight_128 = m_getHeight / 128;

            // --------------------------------------------
            // CONCONI chart erstellen:
            // --------------------------------------------
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);

            // Bar 1 spans height/16 to 7*height/16 and bar 2 spans 7/16 to 13/16. For height 1600
            // that is 100..700 and 700..1300.
            float L1_tmpX     = Startpunkt_der_x_Achse + 0 ;
            float L1_tmpY     = m_getHeight_16 + 0;
            float L1_tmpWidth = Startpunkt_der_x_Achse + m_getWidth_48;
            float L1_tmpHeight= m_getHeight_16 + 3*(m_getHeight_8);

            p.setAntiAlias(true);
            p.setShader(new LinearGradient(L1_tmpX ,        L1_tmpY - 0,
                                           L1_tmpX,         L1_tmpHeight ,
                                           Color.RED   , Color.YELLOW, Shader.TileMode.CLAMP));
            // The top edge reaches m_getHeight_32 + 10 px above L1_tmpY, where the gradient
            // starts. CLAMP keeps that extra strip solid red.
            canvas.drawRect(L1_tmpX   ,    L1_tmpY - m_getHeight_32 -10,
                            L1_tmpWidth ,  L1_tmpHeight, p);                // Balken 1


            // These are the same bars mirrored at the right end of the axis, each width/48 wide.
            canvas.drawRect(x_Achsen_MAX_Laenge   - m_getWidth_48   , L1_tmpY - m_getHeight_32 -10,
                            x_Achsen_MAX_Laenge ,  L1_tmpHeight, p);                // Balken 1

            float L2_tmpX     = Startpunkt_der_x_Achse + 0 ;
            float L2_tmpY     = L1_tmpHeight;
            float L2_tmpWidth = Startpunkt_der_x_Achse + m_getWidth_48;
            float L2_tmpHeight= m_getHeight_16 + 6*(m_getHeight_8);
            // The gradient ends 20 px below the bar, so the bottom edge stops just short of pure
            // green.
            p.setShader(new LinearGradient(L1_tmpX ,        L2_tmpY - 0,
                    L1_tmpX,         L2_tmpHeight+20 ,
                    Color.YELLOW   , Color.GREEN, Shader.TileMode.CLAMP));
            canvas.drawRect(L2_tmpX   , L2_tmpY, L2_tmpWidth, L2_tmpHeight, p);

            canvas.drawRect(x_Achsen_MAX_Laenge   - m_getWidth_48   , L2_tmpY,
                            x_Achsen_MAX_Laenge ,  L2_tmpHeight, p);                // Balken 2

            // --------------------------------------------
            // CONCONI chart Bezeichnung:
            // --------------------------------------------
            float Werte_pro_BPM_in_Pixel =  (L2_tmpHeight - L1_tmpY) / (x_maxLimit_HR -30);

            // Label rows share one scale: y = L2_tmpHeight - (bpm - x_dispBeg_HR) *
            // Werte_pro_BPM_in_Pixel. For a height of 1600 the span is 1300 - 100 = 1200 px, and
            // with x_maxLimit_HR = 190 that gives 1200 / 160 = 7.5 px per bpm. So 70 bpm with
            // x_dispBeg_HR = 30 lands at y = 1000. If x_maxLimit_HR is 30, the float divisor is
            // zero and the positions become infinite or NaN.
            Maleig.setColor(Color.WHITE); Maleig.setTextSize(Tsize(24.0f));
            canvas.drawText(""+ x_maxLimit_HR + "  = 100% = "+ tmp_showText100,
                    m_getWidth*1/128, (L2_tmpHeight-ScH15) - ( (x_maxLimit_HR-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText("bpm",
                    m_getWidth*1/128 -3, (L2_tmpHeight-ScH15 + ScH30) - ( (x_maxLimit_HR-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_90_100_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_90_100_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_80_90_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_80_90_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_70_80_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_70_80_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_60_70_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_60_70_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_50_60_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_50_60_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ 70,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (70-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ 50,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (50-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            pgBar_left = m_getWidth *4/32;
            pgBar_right = m_getWidth *28/32;
            // For width 1080 the bar runs from 135 to 945, and the length is 810 - 16 = 794.
            pgBar_LängeProgress_bar = (pgBar_right - pgBar_left)-2*8;

            // --------------------------------------------
            // CONCONI Aufzeichnen:
            // --------------------------------------------


            m_CONCONI_Metering(canvas);

            Maleig.setAntiAlias(true);
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4);
            // The guard is needed because get(0) throws on an empty list. The first loop pass
            // draws a zero-length line from the first point to itself.
            if(ArrayList_of_all_Points.size() > 0 ) {
                // After the loop these hold the last point, which gets the 9 px end marker.
                int x_OLD=0, y_OLD=0;
                Point PointOLD = ArrayList_of_all_Points.get(0);
                for(Point Point_New: ArrayList_of_all_Points) {
                    canvas.drawLine(PointOLD.x, PointOLD.y, Point_New.x, Point_New.y, Maleig);
                    x_OLD= Point_New.x; y_OLD=Point_New.y;
                    PointOLD = Point_New;
                }
                canvas.drawCircle(x_OLD, y_OLD, 9, Maleig);
            }

            // --------------------------------------------------------------------------
            // Zeichenbrett_Conconi ... : Circle (Knopf) start/stop
            // --------------------------------------------------------------------------
            x_CONC_Circ_Left    = 104 * m_getWidth_128;
            x_CONC_Circ_Top     = 6 * m_getHeight_8 ;
            x_CONC_Circ_Radius  = 3 * m_getHeight_64;

            p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setAntiAlias(true);
            // MIRROR repeats the 400 px diagonal gradient back and forth past its end points.
            p.setShader(new LinearGradient(x_CONC_Circ_Left-100, x_CONC_Circ_Top-100,
                                           x_CONC_Circ_Left+300, x_CONC_Circ_Top+300,
                                           Color.WHITE, Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B), Shader.TileMode.MIRROR));

            canvas.drawCircle(x_CONC_Circ_Left, x_CONC_Circ_Top, x_CONC_Circ_Radius, p);

            Maleig.setTextSize(Tsize(28.0f));
            Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
            // The 3/4-radius left shift and 1/8-radius drop place cKnopf roughly inside the
            // circle.
            canvas.drawText(cKnopf, x_CONC_Circ_Left -3*x_CONC_Circ_Radius/4, x_CONC_Circ_Top+ (1*x_CONC_Circ_Radius/8) , Maleig);

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(36.0f));



            // --------------------------------------------------------------------------
            // Zeichenbrett ... User Information:
            // --------------------------------------------------------------------------
            int x_sec = x_received_BPM_Counter;
            int HH, MM, SS;

            // The counter is shown as H:MM:SS. For example, 3725 gives 1:02:05 sec.
            HH= x_sec / 3600;
            MM= (x_sec % 3600)  / 60;
            SS= (x_sec % 3600) % 60;

            String tmp_showText = HH+ ":";

            // Minutes and seconds are padded to two digits; hours are not padded.
            if(MM <=  9) tmp_showText += "0"+MM + ":" ; else                  tmp_showText += MM + ":" ;
            if(SS <=  9) tmp_showText += "0"+SS + " sec"; else                tmp_showText += SS + " sec";


            // Hier wird die Beobachtungszeit angezeigt:
            canvas.drawText(tmp_showText , 0+ScW20 + Startpunkt_der_x_Achse, 12*m_getHeight_16 -ScH10, Maleig);

            tmp_showText = uCONST.DEorEN("number") +" " +x_received_BPM_Counter ;
            canvas.drawText(tmp_showText , 0+ScW20+ Startpunkt_der_x_Achse, 13*m_getHeight_16-ScH30, Maleig);

            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100.0f));





            // 333 = noch kein BPM-Wert empfangen
            if(Int_received_BPM == 333)
                canvas.drawText(" ...", 7*(m_getWidth/16), 13*m_getHeight/16-(ScH30) , Maleig);
            else
                canvas.drawText(" "+Int_received_BPM, 7*(m_getWidth/16), 13*m_getHeight/16-(ScH30) , Maleig);

            // -----------------------
            if ((x_received_BPM_Counter % 2) == 0) {
                // The heart is drawn only on even counter values, so it blinks as the counter
                // advances by one.
                Maleig.setTextSize(Tsize(50.0f));

                canvas.drawText(" \u2665", 6*(m_getWidth/16)  , 13*m_getHeight/16-ScH70, Maleig);
            }

            Maleig.setTextSize(Tsize(30.0f));
            canvas.drawText(" bpm", 6*(m_getWidth/16) , 13*m_getHeight/16-(ScH30), Maleig);


            // --------------------------------------------------------------------------
            // Zeichenbrett_Conconi ... Ende
            // --------------------------------------------------------------------------

            invalidate();
        }


        private void m_CONCONI_Metering (Canvas canvas)
        {
            Maleig.setColor(Color.WHITE);

            // The indent is 4/32, that is 1/8 of the view width.
            float x_default_indent = 4.0f * m_getWidth / 32.0f;
            float x_Title_line_y = m_getHeight/10;


            float x_space_y = ScH40;
            String timeString;

            Maleig.setTextSize(Tsize(28f));//größere Schrift
            timeString = "gps total - duration: ";
            // Exactly 60 s still prints as "60s". For example, 125 s prints as "2min 5s".
            if (actInt_rec_gps_TIME_sec > 60)
                timeString = timeString + (actInt_rec_gps_TIME_sec /60) + "min " +actInt_rec_gps_TIME_sec %60 + "s";
            else
                timeString = timeString + actInt_rec_gps_TIME_sec + "s";
            canvas.drawText(timeString, x_default_indent, x_Title_line_y, Maleig);

            x_Title_line_y = x_Title_line_y + x_space_y;    // NEXT LINE !
            // Metres are divided by 1000f, so 1500 prints as "1.5km".
            canvas.drawText ("gps total - distance: " +actInt_rec_gps_DISTANCE_m /1000f+"km", x_default_indent, x_Title_line_y, Maleig);

            // A larger gap, ScH70, separates the GPS totals from the Conconi block.
            x_Title_line_y = x_Title_line_y + ScH70;    // NEXT LINE !!

            timeString =  "CONCONI test - duration: ";
            if (conc_Time_ACTUAL > 60)
                timeString = timeString + ((conc_Time_ACTUAL /60) +"min ") + (conc_Time_ACTUAL %60) + "s";
            else
                timeString = timeString + conc_Time_ACTUAL + "s";


            Maleig.setTextSize(Tsize(30f));//größere Schrift
            canvas.drawText(timeString, x_default_indent, x_Title_line_y , Maleig);
            Maleig.setTextSize(Tsize(28f));//normale Schrift

            // brauche eine Statusänderungsvariable mit State - Text

            String cSt_txt = m_State_to_cSt_TXT(cState);

            // The state machine advances one step per draw. This method only moves 0→1→2→3 or 0→2.
            // Any unknown state leaves the values untouched apart from the replay block.
            switch (cState)
            {
                default:
                    // CallingActivity_ClassName must be non-null here, or equals throws.
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 4: //"S80: Metering complete"
                    String heartrates ="heart rate values: [bpm]"+"\n";
                    for (int i=0 ; i < conc_BPM_Array.size(); i++)
                    {
                        heartrates = heartrates +conc_BPM_Array.get(i) + " ";
                    }

                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 5: //"S90: Evaluation Done"
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    mProcess_LinearRegression(canvas);
                    break;
                case 3: // "S30: Wait next Etappe"
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    // The guard keeps the float division from giving Infinity or NaN when no time
                    // has passed. In that case the previous speed is kept.
                    if (conc_Time_ACTUAL > 0)
                    {
                        // Metres per second times 3.6 gives km/h, written here as *36/10. For
                        // example, 100 m in 30 s gives 100*36/30/10 = 12.0 km/h.
                        conc_Speed_ACTUAL = conc_Dist_ACTUAL * 36.0f / conc_Time_ACTUAL / 10.0f;
                        // 0.05 is added before the value is reduced to one decimal place. The same
                        // step is used for every speed value in this class.
                        conc_Speed_ACTUAL = m_Convert_Float_xStellenHinterKomma(conc_Speed_ACTUAL + 0.05f, 1);
                    }
                    // Each stage is 20 m long, and the target speed rises 0.1 km/h per stage. For
                    // example, 20 m at 8.0 km/h is followed by 40 m at 8.1 km/h.
                    if (conc_Dist_ACTUAL >= conc_Dist_SOLL)  // Check
                    {
                        conc_Dist_SOLL = conc_Dist_SOLL + 20;
                        conc_Speed_SOLL = conc_Speed_SOLL + 0.1f;
                        conc_Speed_SOLL = m_Convert_Float_xStellenHinterKomma(conc_Speed_SOLL + 0.05f, 1);

                        showMessageS(cSt_txt+nz + "distance = " + conc_Dist_ACTUAL+ "m reached"+nz + "Zeit = "+conc_Time_ACTUAL+"sec"+nz+"Speed = "+conc_Speed_ACTUAL +"km/h");
                        m_speakSpeedAndHeartrate();   // neue Werte aussprechen
                    }
                    else
                    {
                        // Pacing advice only starts within the last 10 m before the stage target.
                        if (conc_Dist_ACTUAL >= (conc_Dist_SOLL - 10))  // 10 m früher reagieren
                        {
                            // The tmp counter follows the received counter. After the increment
                            // below it stays one ahead, so each multiple of 10 triggers the pace
                            // check once, even over repeated draws.
                            if (x_received_BPM_Counter > x_tmp_received_BPM_Counter)
                                x_tmp_received_BPM_Counter = x_received_BPM_Counter;
                            if ((x_tmp_received_BPM_Counter % 10) == 0)  // bei jedem 10. Zählerwert prüfen
                            {
                                x_tmp_received_BPM_Counter++;   // correction
                                // Pace outside the band of ±0.05 km/h around the target speed
                                // prompts "slower" or "faster". Pace inside the band stays silent.
                                if (conc_Speed_ACTUAL   > (conc_Speed_SOLL + 0.05f))  // Check
                                {
                                    showMessageS(cSt_txt+nz + "Speed = zu schnell");
                                    m_speakSpeedAndHeartrate_MORE_SLOWLY();// zu schnell
                                }
                                if (conc_Speed_ACTUAL   < (conc_Speed_SOLL - 0.05f))  // Check
                                {
                                    showMessageS(cSt_txt + nz + "Speed = zu langsam");
                                    m_speakSpeedAndHeartrate_FASTER(); // zu langsam
                                }
                            }
                        }
                    }
                    // When replaying stored data, speech is forced on and GPS time and distance
                    // are both set to the BPM counter. These values take effect on the next draw,
                    // and equal deltas then give 3.6 km/h.
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    // A heart rate is appended once for each even counter, so every second sample
                    // is stored, however often the screen is drawn.
                    if ((x_received_BPM_Counter % 2) == 0 && x_received_BPM_Counter != conc_BPM_Array_letzter_Counter)
                    {
                        conc_BPM_Array.add(Int_received_BPM);
                        conc_BPM_Array_letzter_Counter = x_received_BPM_Counter;
                    }
                    break;

                case 2: // "S20: Wait first Etappe"
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    if (conc_Time_ACTUAL > 0)
                    {
                        conc_Speed_ACTUAL = conc_Dist_ACTUAL * 36.0f / conc_Time_ACTUAL / 10.0f;
                        conc_Speed_ACTUAL = m_Convert_Float_xStellenHinterKomma(conc_Speed_ACTUAL + 0.05f, 1);
                    }
                    // conc_Dist_SOLL is still 0 from state 0, so this holds on the first pass.
                    // State 3 then starts with a 20 m target.
                    if (conc_Dist_ACTUAL >= conc_Dist_SOLL)  // Check
                    {
                        conc_Dist_SOLL = conc_Dist_SOLL + 20;
                        // The first target speed comes from the measured speed plus 0.1 km/h, not
                        // from the previous target.
                        conc_Speed_SOLL = conc_Speed_ACTUAL + 0.1f;
                        conc_Speed_SOLL = m_Convert_Float_xStellenHinterKomma(conc_Speed_SOLL + 0.05f, 1);

                        showMessageS(cSt_txt+nz + "distance = " + conc_Dist_ACTUAL+ "m reached"+nz + "Zeit = "+conc_Time_ACTUAL+"sec"+nz+"Speed = "+conc_Speed_ACTUAL +"km/h");
                        m_speakSpeedAndHeartrate();   // neue Werte aussprechen
                        cState = 3; // next state

                    }

                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 1: // "S10: Wait 1st GPS and Airobic Zone"
                    // Leaves state 1 only once GPS time is positive and the heart rate is at or
                    // above x_70_80_HR_u.
                    if (    (actInt_rec_gps_TIME_sec > 0)   && (Int_received_BPM >= x_70_80_HR_u)   )
                    {
                        showMessageS(cSt_txt +nz+"1st GPS data reached" +nz+ "heartrate is " + Int_received_BPM);
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable("erste "+ x_Aussprache_GPS +" Daten eingetroffen.");
                        else
                            m_speakWordsCleaned_Interruptable("first " + x_Aussprache_GPS + " data reached.");
                        m_speakSpeedAndHeartrate();   // aktuelle Werte aussprechen
                        conc_Dist_START  = actInt_rec_gps_DISTANCE_m ;
                        conc_Time_START  = actInt_rec_gps_TIME_sec ;
                        cState = 2; // next state
                    }
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 0: // "S00: IDLE"
                    // Every idle pass discards earlier heart rates and zeroes the start, actual
                    // and target values.
                    conc_BPM_Array = new ArrayList<Integer>();
                    conc_Dist_START  = actInt_rec_gps_DISTANCE_m ;
                    conc_Time_START  = actInt_rec_gps_TIME_sec ;
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    conc_Speed_ACTUAL = 0;
                    conc_Dist_SOLL = 0;
                    conc_Speed_SOLL = 0;

                    // GPS time 0 means no fix yet, so the next state waits for it. Otherwise the
                    // test starts directly once the heart rate is reached, or state 0 is retried
                    // on the next draw.
                    if (actInt_rec_gps_TIME_sec == 0)
                    {
                        showMessageS(cSt_txt + nz + "Conconi menue started"+ nz+"wait 1st GPS data and "+x_70_80_HR_u +"bpm" );
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI +" Menü. Warte auf die ersten "+ x_Aussprache_GPS +" Daten." + x_70_80_HR_u +"bpm");
                        else
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI +" menue. wait 1st " + x_Aussprache_GPS +" Daten." + x_70_80_HR_u +"bpm");
                        cState = 1; // next state
                    }
                    else    // sonderfall: konzidenz, dass sobald heartrate da ist, ab sofort 1:1 korelierte gps Daten angeliefert werden, hinreichend aber nich notwendig
                        if (Int_received_BPM >= x_70_80_HR_u)
                    {
                        showMessageS(cSt_txt+nz +  "Conconi metering started");
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI + " Messung gestartet. ");
                        else
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI + " metering started. ");

                        conc_Dist_START = actInt_rec_gps_DISTANCE_m ;
                        conc_Time_START = actInt_rec_gps_TIME_sec ;
                        cState = 2; // next state
                    }

                    break;
            }
            m_DisplayProgressForAll_SpeedDist_Bars(canvas, x_default_indent);





            Maleig.setTextSize( Tsize(24f));
            Maleig.setColor(Color.WHITE);

            float x_dynIndent = m_getWidth_16*2;
            if (DEUTSCH) {
                // The hint lines sit on rows 26 and 27 of a 32-row grid.
                canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text, x_dynIndent, m_getHeight_32 * 26.0f, Maleig);
                canvas.drawText("- Ansage EIN/AUS ⇒ 'say BPM' - Taste", x_dynIndent, m_getHeight_32 * 27.0f, Maleig);
            } else {
                canvas.drawText("- your chosen fitness level = " + Fitness_State_text, x_dynIndent, m_getHeight_32 * 26.0f, Maleig);
                canvas.drawText("- speech ON/OFF ⇒ 'say BPM' button", x_dynIndent, m_getHeight_32 * 27.0f, Maleig);
            }
        }   // private void m_CONCONI_Metering (Canvas canvas)



        /**
         * Speaks only while RadioButton_SayBPM_ON is set. The English text leaves out time and
         * speed. Exceptions are shown as a message instead of leaving the draw pass.
         */
        private void m_speakSpeedAndHeartrate()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable(conc_Dist_ACTUAL + " Meter " + conc_Time_ACTUAL + " Sekunden " + conc_Speed_ACTUAL + " km/h Herzschlag ist " + Int_received_BPM);
                    else
                        m_speakWordsCleaned_Interruptable(conc_Dist_ACTUAL + " m. heartrate is " + Int_received_BPM + ". ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }
        private void m_speakSpeedAndHeartrate_FASTER()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable("Schneller bitte.");
                    else
                        m_speakWordsCleaned_Interruptable("faster please. ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }
        private void m_speakSpeedAndHeartrate_MORE_SLOWLY()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable("Langsamer bitte.");
                    else
                        m_speakWordsCleaned_Interruptable("more slowly please. ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }

        /**
         * Maps cState to its display label. The state 1 label also shows the x_70_80_HR_u
         * threshold.
         */
        private String m_State_to_cSt_TXT(int cState) {
            String cSt_txt;
            switch (cState)
            {
                default: cSt_txt = "Sxx: unknown";
                    break;
                case 5: cSt_txt = "S90: Evaluation Done";
                    break;
                case 4: cSt_txt = "S80: Metering complete";
                    break;
                case 3: cSt_txt = "S30: Wait next Etappe";
                    break;

                case 2: cSt_txt = "S20: Wait first Etappe";
                    break;
                case 1: cSt_txt = "S10: Wait 1st GPS and Airobic Zone" +
                        " (" + x_70_80_HR_u + "bpm" + ")";
                    break;
                case 0: cSt_txt = "S00: IDLE";
                    break;
            }
            return cSt_txt;
        }
    
    
    
  //PRIVATE METHODEN
    
    private void m_DisplayProgressForAll_SpeedDist_Bars(Canvas cSt, float X_Achse_START)
    {
      
      String cSt_Bar_title = "";
      cSt_Bar_title = "overview:";
      
      String cSt_Bar_title_TXT = "";
      cSt_Bar_title_TXT = m_State_to_cSt_TXT(cState);
      
        int i = 0;  
      
        
      Maleig.setColor(Color.WHITE);
      cSt.drawText(cSt_Bar_title + "    speed [km/h]", X_Achse_START, m_getHeight * 17 / 64, Maleig);
      
      //Soll Geschwindigkeit
      barSpeedTotalSoll = conc_Speed_SOLL * pgBar_LängeProgress_bar / 20f;
      // Bar rows are in 1/64 of the view height, and each bar spans 3 of them: 18 covers 18/64 to
      // 21/64.
      int Progress_SpeedDistBAR_Hoehe = 18;
      
      m_draw_SpeedDist_Bar(barSpeedTotalSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 0, 255), cSt);
      m_draw_SpeedDist_Value(conc_Speed_SOLL + "km/h  goal", barSpeedTotalSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 0, 255), cSt);
      
      //Ist Geschwindigkeit 
      Progress_SpeedDistBAR_Hoehe = 22;
        
      barSpeed = conc_Speed_ACTUAL * pgBar_LängeProgress_bar / 20f;
      
      m_draw_SpeedDist_Bar(barSpeed, Progress_SpeedDistBAR_Hoehe, Color.rgb(127, 127, 255), cSt);
      m_draw_SpeedDist_Value(conc_Speed_ACTUAL + "km/h actual", barSpeed, Progress_SpeedDistBAR_Hoehe, Color.rgb(127, 127, 255), cSt);  
      
     
      
      //Distanz SOLL
      Maleig.setColor(Color.WHITE);
      cSt.drawText(cSt_Bar_title + "    distance [m]", X_Achse_START, m_getHeight * 28 / 64, Maleig);
      
      int cSt_Bar_Distance_to_show = conc_Dist_SOLL;
      String cSt_Bar_Distance_to_show_Exponent = "m";
      // Below 1000 m the distance shows as "750m". Otherwise it is split into km and remainder
      // without zero padding: 2350 becomes "2km 350m" and 2005 becomes "2km 5m".
      if (cSt_Bar_Distance_to_show < 1000)
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show + "m";
      }
      else
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show / 1000 + "km ";      
        int restGrund1000 = cSt_Bar_Distance_to_show % 1000;
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show_Exponent + restGrund1000 + "m";
      }
      Progress_SpeedDistBAR_Hoehe = 29;
      
      // The distance bar is full at 8000 m: 2000 m on a 400 px bar gives 100 px.
      barDistanceSoll = conc_Dist_SOLL * pgBar_LängeProgress_bar / 8000f;
      m_draw_SpeedDist_Bar(barDistanceSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 128, 0), cSt);
      m_draw_SpeedDist_Value(cSt_Bar_Distance_to_show_Exponent + " goal", barDistanceSoll, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 128, 0), cSt);
      

      //Distanz ACTUAL
      
      cSt_Bar_Distance_to_show = conc_Dist_ACTUAL;
      cSt_Bar_Distance_to_show_Exponent = "m";
      if (cSt_Bar_Distance_to_show < 1000)
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show + "m";
      }
      else
      {
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show / 1000 + "km ";      
        int restGrund1000 = cSt_Bar_Distance_to_show % 1000;
        cSt_Bar_Distance_to_show_Exponent = cSt_Bar_Distance_to_show_Exponent + restGrund1000 + "m";
      }
      
      Progress_SpeedDistBAR_Hoehe = 33;
      barDistance = conc_Dist_ACTUAL * pgBar_LängeProgress_bar / 8000f;
      
      m_draw_SpeedDist_Bar(barDistance, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 164, 0), cSt);
      m_draw_SpeedDist_Value(cSt_Bar_Distance_to_show_Exponent + " actual", barDistance, Progress_SpeedDistBAR_Hoehe, Color.rgb(0, 164, 0), cSt);

      
      
      //Status-Text
      Maleig.setColor(Color.YELLOW);
      
      
      Maleig.setTextSize(Tsize(X_AchseTextSize));

      //In den Zuständen 3 und 5 zusätzlich die BPM-Kurve zeichnen
      if (cState != 3 && cState != 5)
      {
        cSt.drawText(cSt_Bar_title_TXT, X_Achse_START, m_getHeight * 77 / 128, Maleig);
      }
      else
      {
          
          cSt.drawText(cSt_Bar_title_TXT, X_Achse_START, m_getHeight * 77 / 128, Maleig);
          
          // Same baseline as y_tmp in LinearRegression, so the regression line shares the curve's
          // zero line.
          float Lineheight = m_getHeight * 46/64 - ScH30;
            
          //Parameter
          float Y_Höhen_Wert_Line = Lineheight;
          
          float A_Achse_Start = pgBar_left;
          // BPM_MIN is the minimum so far, not over the whole list, so each point is placed
          // relative to the lowest value seen up to it. Example: 120 then 118 are both drawn at
          // offset 0.
          int BPM_MIN = 999;
          
          
          // 10 px per BPM above the minimum: 5 BPM above it is drawn 50 px higher.
          float Einheiten_BPM_Pixel = 10;
          int indx_end_Befor_LineReached_right = conc_BPM_Array.size();
          // The index variable is reused as the loop counter, so after the loop it equals the
          // sample count, the bound used by the loop below.
          float conc_BPM_Array_SIZE = indx_end_Befor_LineReached_right;
          conc_BPM_KurvenSteigung_Array.clear();   // the slopes are rebuilt on every draw
          for (indx_end_Befor_LineReached_right = 0; indx_end_Befor_LineReached_right < conc_BPM_Array_SIZE; indx_end_Befor_LineReached_right++)
          {
            
            // Once a label's x would pass pgBar_right, the spacing drops to 37.5 px and the text
            // size to 18. Both are fields, so the change persists: it affects later iterations,
            // later redraws and the x values in LinearRegression. The text size set above only
            // picks it up on the next draw.
            if (A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor) > pgBar_right)
            {
              X_AchseTextSize = 18f;
              X_AchseFaktor = 75f * 0.5f;
            }
            
            if (conc_BPM_Array.get(indx_end_Befor_LineReached_right) < BPM_MIN)
            {
              BPM_MIN = conc_BPM_Array.get(indx_end_Befor_LineReached_right);
            }
            
            //GELB
            Maleig.setColor(Color.YELLOW);
            cSt.drawCircle(A_Achse_Start + (indx_end_Befor_LineReached_right * 1), Y_Höhen_Wert_Line - ((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel), Tsize(3.f), Maleig);
            
            Maleig.setTextAlign(Paint.Align.CENTER);
            cSt.drawText(conc_BPM_Array.get(indx_end_Befor_LineReached_right) + "", A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor), Y_Höhen_Wert_Line - (((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel) + ScH20), Maleig);
            Maleig.setTextAlign(Paint.Align.LEFT);
            
            //WEISS
            Maleig.setColor(Color.WHITE);
            cSt.drawLine(A_Achse_Start, Lineheight, pgBar_right, Lineheight, Maleig);
            
            
            //Steigung
            if (indx_end_Befor_LineReached_right > 0)
            {
              
              int sig = conc_BPM_Array.get(indx_end_Befor_LineReached_right) - conc_BPM_Array.get(indx_end_Befor_LineReached_right - 1);
              conc_BPM_KurvenSteigung_Array.add(indx_end_Befor_LineReached_right, sig);
              
              sig = conc_BPM_KurvenSteigung_Array.get(indx_end_Befor_LineReached_right);
              
              Maleig.setTextAlign(Paint.Align.CENTER);
              cSt.drawText(conc_BPM_KurvenSteigung_Array.get(indx_end_Befor_LineReached_right) + "", A_Achse_Start + (indx_end_Befor_LineReached_right * X_AchseFaktor), Y_Höhen_Wert_Line - (((conc_BPM_Array.get(indx_end_Befor_LineReached_right) - BPM_MIN) * Einheiten_BPM_Pixel) + ScH50), Maleig);
              Maleig.setTextAlign(Paint.Align.LEFT);
            }
            else //indx_end_Befor_LineReached_right == 0
            {
              // Slot 0 gets 999 because the first sample has no predecessor. Slot i then holds
              // sample i minus sample i-1, e.g. 130 after 127 gives 3. add(index, ...) inserts and
              // needs size >= index, which holds because slots fill in order from 0.
              conc_BPM_KurvenSteigung_Array.add(indx_end_Befor_LineReached_right, 999);
            }
              
            
          }//END FOR BPM zeichnen
          
          
          for (; i < indx_end_Befor_LineReached_right; i++)
          {
            if (conc_BPM_KurvenSteigung_Array.get(i) < 0)
            {
              
            }
          }  
      }
      
    }//END NEW "SpeedDist-ALL-BARS_"
    
    
    private void m_draw_SpeedDist_Bar(float cSt_ProgressBar_aktuelle_Weite_Konc, float Progress_SpeedDistBARHoehe, int cSt_CONC_INT_SPEED_or_DIST, Canvas cSt)
    {
      float Rand_UNTER_top = Progress_SpeedDistBARHoehe;
      float Rand_UNTER_bottom = Rand_UNTER_top;
      // Three nested rectangles are drawn: a white border, a frame in the shared color inset 2 px,
      // and a white track inset 8 px. The fill starts at the track's left edge.
      Rand_UNTER_top = Rand_UNTER_top * m_getHeight / 64;
      Rand_UNTER_bottom = (Rand_UNTER_bottom + 3f) * m_getHeight / 64;
      Maleig.setColor(Color.WHITE);
      cSt.drawRect(pgBar_left, Rand_UNTER_top, pgBar_right, Rand_UNTER_bottom, Maleig);
      Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
      cSt.drawRect(pgBar_left + 2f, Rand_UNTER_top + 2f, pgBar_right - 2f, Rand_UNTER_bottom - 2f, Maleig);
      Maleig.setColor(Color.WHITE);//Weiss
      cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_right - 8f, Rand_UNTER_bottom - 8f, Maleig);
      Maleig.setColor(cSt_CONC_INT_SPEED_or_DIST);
      //X-Wert Progress_bar
      if (cSt_ProgressBar_aktuelle_Weite_Konc < pgBar_LängeProgress_bar)
      {
        cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_left + 8f + cSt_ProgressBar_aktuelle_Weite_Konc, Rand_UNTER_bottom - 8f, Maleig);
      }
      else
      {
        cSt.drawRect(pgBar_left + 8f, Rand_UNTER_top + 8f, pgBar_right - 8f, Rand_UNTER_bottom - 8f, Maleig);
      }
      
    }//END-METHODE: private void m_draw_SpeedDist_Bar ...
  
    
    private void m_draw_SpeedDist_Value(String cSt_ProgressBARValueTXT, float cSt_ProgressBar_aktuelle_Weite_Konc, float Progress_SpeedDistTXT_Hoehe, int cSt_CONC_INT_SPEED_or_DIST, Canvas cSt)
    {
      float Rand_UNTER_bottom = (Progress_SpeedDistTXT_Hoehe + 3f) * m_getHeight / 64;
      // Values under half the bar get colored text in the right half. Longer bars get white text
      // at the left, over the fill. The baseline is 16 px above the bar's bottom.
      if (cSt_ProgressBar_aktuelle_Weite_Konc < pgBar_LängeProgress_bar / 2)//TEXT rechts neben dem Balken
      {
        Maleig.setColor(cSt_CONC_INT_SPEED_or_DIST);
        cSt.drawText(cSt_ProgressBARValueTXT, pgBar_left + 16f + (pgBar_LängeProgress_bar / 2), Rand_UNTER_bottom - 16, Maleig);
      }
      else  //Weiss auf Farb_Hintergrund
      {
        Maleig.setColor(Color.WHITE);
        cSt.drawText(cSt_ProgressBARValueTXT, pgBar_left + 16f, Rand_UNTER_bottom - 16, Maleig);
      }
    }//END-METHODE: private void m_draw_SpeedDist_Value ...
    
    
    
    
    
    private boolean m_ValTouchPos_CONC_StartKnopf(int cSt_TouchPOS_X, int cSt_TouchPOS_Y)
    {
      boolean cSt_Touched_InnerCIRC = false;
      // Accepts a square four radii wide centered on the circle, edges included, so touches
      // outside the circle near its corners also count.
      if (cSt_TouchPOS_X >= x_CONC_Circ_Left - (x_CONC_Circ_Radius * 2) && cSt_TouchPOS_X <= x_CONC_Circ_Left + (x_CONC_Circ_Radius * 2))
      {
        if (cSt_TouchPOS_Y >= x_CONC_Circ_Top - (x_CONC_Circ_Radius * 2) && cSt_TouchPOS_Y <= x_CONC_Circ_Top + (x_CONC_Circ_Radius * 2))
        {
          cSt_Touched_InnerCIRC = true;
        }
      }
      return cSt_Touched_InnerCIRC;
    }

    
    //Sucht die Stelle, an der die BPM-Kurve abknickt, und vergleicht die Steigungen davor und danach
    private void mProcess_LinearRegression(Canvas cSt)
    {
      String LongStrFromLoT = "BAD";
      int start = 0;
      int arr_size_conc_B_Array = conc_BPM_Array.size();
      int Range_Pos_Test = 0;
      int BPM_vorher = 0;
      int Pos_vorher = 0;
      
      // Each pass looks for the first sample, at least 8 after start, that is 2 or more BPM below
      // its predecessor. The next start sits just before that drop, so start moves forward by at
      // least 7. If no drop is found, start becomes size-2; the back range then has one point,
      // LinearRegression returns 999, and the loop ends. That sentinel is what stops the loop.
      do
      {
        for (Range_Pos_Test = start + 1; Range_Pos_Test < arr_size_conc_B_Array - 1; Range_Pos_Test++)
        {
          Pos_vorher = Range_Pos_Test - 1;
          BPM_vorher = conc_BPM_Array.get(Pos_vorher);
          //BPM fällt um mindestens 2 nach mindestens 8 Werten --> FULL STOP!
          if ((conc_BPM_Array.get(Range_Pos_Test) <= BPM_vorher - 2) && (Range_Pos_Test >= start + 8))
          {
            break;
          }
        }
        start = Range_Pos_Test - 1;
        
        float steigung_vorne = LinearRegression(cSt, 0, start);
        
        if (steigung_vorne == 999)
          break;
        
        float steigung_hinten = LinearRegression(cSt, start + 1, arr_size_conc_B_Array - 1);
        
        if (steigung_hinten == 999)
          break;
        
        // GOOD is reported only when the slope after the bend is lower than the slope before it.
        // The BPM and index shown are those of the sample just before the drop.
        if (!(steigung_hinten >= steigung_vorne))
        {
          LongStrFromLoT = "GOOD: " + BPM_vorher + "bpm bei " + Pos_vorher;
          break;
        }
      } while (start < arr_size_conc_B_Array);
      
      cSt.drawText(LongStrFromLoT, pgBar_left + ScW100, m_getHeight * 46/64, Maleig);
    }
  
    private float LinearRegression(Canvas cSt, int cSt_RangeStart, int cSt_RangeEnd)
    {
      float retValue_steigung = 999f;
      
      int n = cSt_RangeEnd - cSt_RangeStart + 1;
      int arr_size_conc_B_Array = conc_BPM_Array.size();
      if (cSt_RangeStart < arr_size_conc_B_Array && cSt_RangeEnd < arr_size_conc_B_Array)
      {
        // At least 9 points are needed; shorter ranges keep the 999 return, which callers treat as
        // "no result".
        if (n > 8)
        {
          double x[] = new double[arr_size_conc_B_Array];
          double y[] = new double[arr_size_conc_B_Array];
          ArrayList<Integer> Stell = new ArrayList<Integer>();
          
          int i;
          for (i = 0; i < arr_size_conc_B_Array; i++)
          {
            // x is in pixels, i * X_AchseFaktor truncated to int. With 37.5 this gives 0, 37, 75,
            // 112, so the slope b is BPM per pixel.
            Stell.add(i, (int) (0 + (i * X_AchseFaktor)));
          }
          
          for (i = 0; i < arr_size_conc_B_Array; i++)
          {
            x[i] = (Stell.get(i));
            y[i] = conc_BPM_Array.get(i);
          }
          
          double xi_sum_RangeOnly = 0;
          double yi_sum_RangeOnly = 0;
          
          //Summe der X-Werte und Summe der Y-Werte
          for (i = cSt_RangeStart; i <= cSt_RangeEnd; i++)
          {
            
            xi_sum_RangeOnly = xi_sum_RangeOnly + x[i];
            
            yi_sum_RangeOnly = yi_sum_RangeOnly + y[i];
          }
          
          double x_MittelwertRangeOnly = xi_sum_RangeOnly / n;
          double y_MittelwertRangeOnly = yi_sum_RangeOnly / n;
          double b = 0;
          double xx_i_Std_RangeOnly = 0;
          double xy_i_Std_RangeOnly = 0;
          
          for (i = cSt_RangeStart; i <= cSt_RangeEnd; i++)
          {
            xx_i_Std_RangeOnly = xx_i_Std_RangeOnly + (x[i] - x_MittelwertRangeOnly) * (x[i] - x_MittelwertRangeOnly);
            
            xy_i_Std_RangeOnly = xy_i_Std_RangeOnly + (x[i] - x_MittelwertRangeOnly) * (y[i] - y_MittelwertRangeOnly);
          }
          b = xy_i_Std_RangeOnly / xx_i_Std_RangeOnly;
          
          double Teiler_für_darstellbarkeit = 2;
          
          double a = y_MittelwertRangeOnly - (x_MittelwertRangeOnly * b);
          // Halving the intercept only shifts the drawn line; the returned slope does not use a.
          a = a / Teiler_für_darstellbarkeit;
          
          
        //Linie Foreground-Farbe
          Maleig.setColor(Color.MAGENTA);
          // Stroke width and text size are restored at the end because Maleig is shared by all
          // drawing. The color is not restored, so text drawn after this, such as the result at
          // the end of mProcess_LinearRegression, is black.
          float defaultStrokeWidth = Maleig.getStrokeWidth();
          Maleig.setStrokeWidth(8);
          
        //Zeichenbereich und Berechnung
          float bei_getWidth = (float) (pgBar_left + x[cSt_RangeStart]);
          
          float y_tmp = m_getHeight * 46/64 - ScH30;//Farb-Darstellung
          float y_val = (float) (y_tmp - (x[cSt_RangeStart] * b * 8 + a));
          cSt.drawLine(bei_getWidth
              , y_val
              , (float) (pgBar_left + x[cSt_RangeEnd])
              , (float) (y_tmp - (x[cSt_RangeEnd] * b * 8 + a))
              , Maleig);
          
          
        //TEXTE darstellen

          Maleig.setColor(Color.BLACK);
          
          float defaultTextSize_OLD = Maleig.getTextSize();
          Maleig.setTextSize(40);
          
          // The displayed and returned slope is b * 800, which is the line's drawn factor of 8
          // times 100.
          String LinearRegression_Steigung_TXT = "" + m_Convert_Float_xStellenHinterKomma((float) (b * 8 * 100), 1);
          float TXT_left = (float) (pgBar_left + x[cSt_RangeStart] + (x[cSt_RangeEnd] - x[cSt_RangeStart]) / 2);
          // The label is raised by cSt_RangeEnd pixels, so the later segment's label sits higher
          // than the earlier one's.
          cSt.drawText(LinearRegression_Steigung_TXT, TXT_left, m_getHeight * 46/64 - cSt_RangeEnd, Maleig);
          
          //Paint zurücksetzen
          Maleig.setStrokeWidth(defaultStrokeWidth);
          Maleig.setTextSize(defaultTextSize_OLD);
          retValue_steigung = m_Convert_Float_xStellenHinterKomma((float) (b * 8 * 100), 1);
        }
      }
      return retValue_steigung;
    }
    
  
  }
/////////Zeichenbrett_Conconi ENDE ///////////////////


  
  
  // -------------- Zeichenfeld-Class für den Cooper-Test (Touch-Auswertung und onDraw) --------------
  /* View, die die Anzeige des Cooper-Tests zeichnet. */
  /**
   * This view draws the Cooper-test pulse-zone bars and the performance evaluation, and records
   * the result once.
   */
  //COOPER-TEST <<---------------------------------------------------------------------------------------------
  private class Zeichenbrett_Cooper extends View
  {
    //c_States_CooperTEST
    private static final int actual_Phase1_10min = 1;
    private static final int actual_Phase2_2min = 2;
    
    /**
     * Shared paint for all text, the curve and the help/lock buttons; its colour, size and
     * alignment carry over between calls.
     */
    /* Basispinsel */
    Paint Maleig = new Paint();
    
    //-------------------------------------------------------------------------------------------  
    private float r_COOP_Circ_Radius;
    
    
    // Breite, Höhe des Bildschirms, Höhe geteilt durch 16
    private float m_getWidth;
    private float m_getHeight;
    
    private float m_getWidth_16;
    private float m_getWidth_32;
    private float m_getWidth_48;
    private float m_getHeight_16;
    private float m_getHeight_8;
    
    private float y_COOP_Circ_Top;
    private float x_COOP_Circ_Left;
    
    private float m_getHeight_32;
    private float m_getHeight_64;
    private float m_getHeight_128;
    private float m_getWidth_64;
    private float m_getWidth_128;
    
    
    private int Alter;
    
    private String Geschlecht;
    //parallel TXT
    private String GeschlechtTxt;
    
    //global the actual GPS time
    private int x_COOPER_GPS_ActualTime;
    /**
     * Written only by the GPS receiver, in seconds; the distance field below is in meters.
     */
    private int actual_GPS_received_TIME_sec = 0;
    //global the actual GPS dist
    private int x_COOPER_GPS_ActualDist;
    private int actual_GPS_received_DIST_m = 0;
    //global the START GPS time/dist
    private int x_COOPER_GPS_StartTime;
    private int x_COOPER_GPS_StartDist;
    
    
    
    //merker ob die Sprach-Ausgabe schon erfolgt ist
    private boolean FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE = false;
    
    private boolean FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE = false;
    private boolean FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE = false;
    
    /**
     * Phase lengths in counter steps: 600, 600 and 120.
     */
    //Dauer der COOPER-Phasen in Sekunden
    private int x_Dauer_COOPER_Phase0_10 = 600;//10min
    /* Anzahl Sek. für die Phase 1 (lockeres Laufen, 10min.) */
    /**
     * Phase lengths in seconds: 600 s is 10 min and 120 s is 2 min.
     */
    private int x_Dauer_COOPER_Phase1_10 = 600;//10min
    /* Anzahl Sek. für die Phase 2 (schnelles Laufen, 2min.) */
    private int x_Dauer_COOPER_Phase2_2 = 120;//2min
    
    // Einleitungstext schon angesagt
    //FLAG's
    private boolean Flag_Cooper_Einleitungstext_DONE = false;
    
    /**
     * Stays 1 or 2 after the start. The end of the test is marked by the separate done flag,
     * not by resetting this.
     */
    // Index der laufenden Cooper-Phase
    /* Zustand des Cooper-Tests; wird nach Ende von Phase 1 auf 2 gesetzt. */
    private int FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 0;
    // 0 = Start Text (with start button)
    // 1 = Phase 1: locker
    // 2 = Phase 2: schnell
    // Test beendet
    /* FLAG_DONE = true, sobald BEIDE Phase 1 und Phase 2 fertig sind. */
    private boolean Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = false;
    
    //DISTANZ Leistungsstand-beschriftungen
    private int[] arrayCooper_LeistungsstandTabelle = null;
    
    /**
     * One hit counter per heart-rate zone, seven in all; the total is kept alongside.
     */
    // Trefferanzahl je Herzfrequenz-Zone
    //Treffer je Zone
    private int[] x_HR_CooperZonesArray_Treffer = {0, 0, 0, 0, 0, 0, 0};
    // Gesamttreffer
    private int xCooperZonesArrayGesamtTreffer = 0;  //SUMME der gesamten Treffer in den Zones    
    
    // aktuelle Knopf-Beschriftung
    //Knopfbeschriftungen
    private String xKnopf;
    // Start
    private final String xKnopfStart;
    // Stop
    private final String xKnopfStop;
    // Finish
    private final String xKnopfFinish;
    
    // Ende-Zählerstand Phase 1
    /* Counters für die Cooper-Phase 1(10min) und Phase 2(2min). */
    private int x_COOPER_Phase1_10_Counter;
    // Ende-Zählerstand Phase 2
    private int x_COOPER_Phase2_2_Counter;
    // Start-Zählerstand der Aufwärm-Phase
    private int x_COOPER_Phase0_10_Counter;
    
    //Grenzen der HF-Zonen
    private final int[] x_HR_CooperZonesArray;
    
    // Green
    //color_Cooper_Zonen separieren    
    private final int color_Ruhe = Color.rgb(102, 255, 102);
    private final int color_50 = Color.rgb(204, 255, 102);
    private final int color_60 = Color.rgb(255, 255, 102);
    // Light orange
    private final int color_70 = Color.rgb(255, 204, 153);
    // Orange
    private final int color_80 = Color.rgb(255, 102, 51);
    // Red
    private final int color_90 = Color.rgb(255, 0, 0);
    // Pink
    private final int color_100 = Color.rgb(255, 51, 102);
    
    
    private boolean schreibe_aktuellen_Leistungsstand_DONE = false;
    
    

    private Zeichenbrett_Cooper(Context context)
    {
      super(context);
      
      // Uses the outer mein_Context, which must be set before this view is built. The receiver
      // field is already non-null here, because field initializers run right after super().
      // As for the Conconi test, the receiver is not exported from API 33 on.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mein_Context.registerReceiver(COOP_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"), Context.RECEIVER_NOT_EXPORTED);
      else mein_Context.registerReceiver(COOP_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"));
      m_GPS_Receiver_des_Zeichenbretts = COOP_BroadcastRecListenToInterComMsg_GPS;
      
      //Initialisiere BPM_Starwert
      this.x_COOPER_Phase0_10_Counter = x_received_BPM_Counter;
            
      // These copy the received GPS values. Right after registerReceiver they still hold their
      // initial 0 unless a broadcast was already delivered, so start time and distance are
      // normally 0.
      this.x_COOPER_GPS_StartTime = this.actual_GPS_received_TIME_sec;
      this.x_COOPER_GPS_StartDist = this.actual_GPS_received_DIST_m;
      
      
      String Al = a_MainActivity.x_pers_Age;
      // Integer.parseInt throws NumberFormatException if the age is not a whole number.
      Alter = Integer.parseInt(Al);
      
      Geschlecht = a_MainActivity.x_pers_Gender;
      GeschlechtTxt = Geschlecht;
      
      // Any gender other than "female", in any case, gets the male German text. English keeps the
      // raw value.
      if (Geschlecht.equalsIgnoreCase("female"))
      {
        
        if (DEUTSCH)
        {
          GeschlechtTxt = "weiblich";          
        }
      }
      else
      {
        if (DEUTSCH)
        {
          GeschlechtTxt = "männlich";
        }
      }

      
      arrayCooper_LeistungsstandTabelle = z_com_COOPER_Functions.get_COOPER_Meter_Table();
      
      
      //SETUP: x_HR_CooperZonesArray
      x_HR_CooperZonesArray = new int[] { x_maxLimit_HR, x_90_100_HR_u, x_80_90_HR_u, x_70_80_HR_u, x_60_70_HR_u, x_50_60_HR_u, 0 };
      
      
      if (DEUTSCH)
      {
        xKnopfStart = "Start";
        xKnopfStop = "Stopp";
        xKnopfFinish = "Ende";
      }
      else
      {
        xKnopfStart = "start";
        xKnopfStop = "stop";
        xKnopfFinish = "finish";
      }
      
      
    }//Konstruktor: private Zeichenbrett_Cooper(Context context)
    
    
    private BroadcastReceiver COOP_BroadcastRecListenToInterComMsg_GPS = new BroadcastReceiver()
    {
      
      @Override
      public void onReceive(Context context, Intent intent)
      {
        
        String GPS_time = intent.getStringExtra("GPS_time");
        // substring(5) drops the first five characters, so a shorter string throws
        // StringIndexOutOfBoundsException. The rest must parse as a double, and the cast truncates
        // the seconds: 12.9 becomes 12.
        GPS_time = GPS_time.substring(5);
        
        //global the actual GPS time (in seconds)
        actual_GPS_received_TIME_sec = (int) Double.parseDouble(GPS_time);
        
        String GPS_dist = intent.getStringExtra("GPS_km");
        
        //global the actual GPS DIST (in meter)
        GPS_dist = (GPS_dist.replace(" ", ""));
        
        // The "km" test must come before stripping "m", because "km" also contains "m". Example:
        // "1.5 km" becomes "1.5km", then 1500 m. Without "km" the rest goes through parseInt, so a
        // decimal meter value such as "12.5m" throws NumberFormatException.
        if (GPS_dist.contains("km"))
        {
          float tempDist = Float.parseFloat(GPS_dist.replace("km", ""));
          tempDist = 1000 * tempDist;
          actual_GPS_received_DIST_m = (int) tempDist;
        }
        else //ohne "km": Wert in Meter
        {
          GPS_dist = (GPS_dist.replace("m", ""));
          actual_GPS_received_DIST_m = Integer.parseInt(GPS_dist);
        }
        
      }
    };

        @Override
        public boolean onTouchEvent(MotionEvent event) { // bei Berührung werden die Koordinaten ausgewertet
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Only ACTION_DOWN is handled. Returning false from it means Android sends no further
            // events of that gesture to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The lock icon is checked before the lock flag, so a locked screen can still be
                // unlocked.
                if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
                    return false;
                }
                if (m_FLAG_screen_Locked) return false;
                // ------------- ANFANG  Cooper -----------------
                if (m_ValTouchPos_COOP_StartKnopf(x, y)) { if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 0) { // Start Text (with start button)
                    m_Sprachausgabe_STOP(); // stop speech
                    FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 1;
                    // Phase 1 ends when the counter reaches this value, 600 counts after now.
                    x_COOPER_Phase1_10_Counter = x_received_BPM_Counter + x_Dauer_COOPER_Phase1_10;
                    x_COOPER_GPS_StartTime = actual_GPS_received_TIME_sec;
                    x_COOPER_GPS_StartDist = actual_GPS_received_DIST_m;

                    // ------------------ reset Cooper HRM Zonen Array -------
                    for (int i = 0; i <= 6; i++) x_HR_CooperZonesArray_Treffer[i] = 0;
                    xCooperZonesArrayGesamtTreffer = 0;

                    return true;
                }
                    // unregisterReceiver throws if the receiver is not registered. The empty catch
                    // lets the screen switch go ahead anyway.
                    if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING != 0 && Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { try { mein_Context.unregisterReceiver(COOP_BroadcastRecListenToInterComMsg_GPS); } catch (Exception e) {}
                        // -------------------------- Jetzt zur BPM-Kurve zurück kehren ---------------------------
                        FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                        Switch_to_class_Zeichenbrett();
                        return true;
                    }

                    // The first tap while running only ends the test and freezes elapsed GPS time
                    // and distance. The check above means the next tap leaves the screen.
                    if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING != 0) {
                        Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = true; // Test beendet
                        // Elapsed values since the start. For example, start 120 s / 300 m and now
                        // 840 s / 2700 m give 720 s and 2400 m.
                        x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
                        x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;

                        return true;
                    }
                }

                // Reached only when the start button was not hit, since every start-button branch
                // returns.
                if (m_Validate_CircleButton_Help_Info(x, y)) {
                    Intent TestScrollImage = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    TestScrollImage.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Cooper); // dem Manual-Viewer sagen, welcher Fall ansteht
                    startActivity(TestScrollImage);
                    // ------ Manual ANZEIGEN ENDE ------
                }
            }
            return false;
        }

        @Override
        public void onDraw(Canvas canvas) {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

            // Sizes are recomputed every frame, so a resize or rotation takes effect on the next
            // draw.
            m_getWidth = getWidth();
            m_getWidth_16 = m_getWidth / 16;
            m_getWidth_32 = m_getWidth / 32;
            m_getWidth_48 = m_getWidth / 48;
            m_getWidth_64 = m_getWidth / 64;
            m_getWidth_128 = m_getWidth / 128;
            m_getHeight = getHeight();
            m_getHeight_8 = m_getHeight / 8;
            m_getHeight_16 = m_getHeight / 16;
            m_getHeight_32 = m_getHeight / 32;
            m_getHeight_64 = m_getHeight / 64;
            m_getHeight_128 = m_getHeight / 128;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL); // Paint.Style:FILL, STROKE, FILL_AND_STROKE

            // -------------------------- DIE BPM-Balken links und rechts -----------------------------
            float x_Bigb_Top = m_getHeight_16;
            float x_Bigb_Height = m_getHeight_32; // der obere Balken beginnt um diesen Wert plus 10 höher
            // ---- linker Balken
            float x_Sm1_left = Startpunkt_der_x_Achse;
            float x_Sm1_width = m_getWidth_48;
            float x_Sm1_height = m_getHeight_8 * 3;
            // ---- rechter Balken
            float x_Sm2_left = x_Achsen_MAX_Laenge - m_getWidth_48;
            paint.setAntiAlias(true); // BALKEN mit Farbverlauf fuellen
            // CLAMP keeps the part of the bar above x_Bigb_Top (the extra x_Bigb_Height + 10) pure
            // red.
            Shader myShader = new LinearGradient(x_Sm1_left + 0, x_Bigb_Top + 0, x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height, Color.RED, Color.YELLOW, Shader.TileMode.CLAMP); // oben: ROT nach GELB
            paint.setShader(myShader);
            canvas.drawRect(x_Sm1_left, x_Bigb_Top - x_Bigb_Height - 10, x_Sm1_left + x_Sm1_width, x_Bigb_Top + x_Sm1_height, paint); // linker Balken
            canvas.drawRect(x_Sm2_left, x_Bigb_Top - x_Bigb_Height - 10, x_Achsen_MAX_Laenge, x_Bigb_Top + x_Sm1_height, paint); // rechter Balken
            // The gradient runs 20 px past the rectangle's bottom, so the drawn bar stops just
            // short of pure green.
            myShader = new LinearGradient(x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height, x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height * 2 + 20, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP); // unten: GELB nach GRÜN
            paint.setShader(myShader);
            canvas.drawRect(x_Sm1_left, x_Bigb_Top + x_Sm1_height, x_Sm1_left + x_Sm1_width, x_Bigb_Top + x_Sm1_height * 2, paint); // linker Balken
            canvas.drawRect(x_Sm2_left, x_Bigb_Top + x_Sm1_height, x_Achsen_MAX_Laenge, x_Bigb_Top + x_Sm1_height * 2, paint); // rechter Balken
            float diff_HR_up_down = x_Sm1_height * 2; // Achtung: float
            // Pixels per bpm over both bars. For example, height 1600 gives x_Sm1_height 600 and
            // diff 1200; with x_maxLimit_HR 190 that is 1200 / 160 = 7.5 px/bpm.
            float x_Delta_HR_up_down = diff_HR_up_down / (x_maxLimit_HR - 30); // Help Variable - Pixels/bpm
            float measuredHeight;
            float offsetTemp;
            int x_aktuell = x_maxLimit_HR; // Helpvariable
            // Every label y is x_zeich - (value - x_dispBeg_HR) * x_Delta_HR_up_down. A value
            // equal to x_dispBeg_HR sits on the bars' bottom edge.
            float x_zeich = x_Bigb_Top + diff_HR_up_down; // Helpvariable: Unterkante der Balken
            // ------ Referenz-Linien Beschriftung -----
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24)); // allgemeine TextSize für diesen Bereich
            float xOffsetTemp;
            measuredHeight = m_getWidth * 1 / 128;
            // Zahl links oben
            canvas.drawText("" + x_maxLimit_HR, measuredHeight, x_zeich - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            xOffsetTemp = ScW20 + x_Sm1_left;
            // Wert daneben "=100"
            canvas.drawText(" = " + tmp_showText100, xOffsetTemp, x_zeich - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            // --- unter dieser Zahl nochmals "bpm" ----
            offsetTemp = m_getWidth * 1 / 128 - 3;
            canvas.drawText("bpm", offsetTemp, x_zeich + ScH30 - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            canvas.drawText("    min/max: " + xx_MinVal + " / " + xx_MaxVal + " bpm", xOffsetTemp, x_zeich + ScH30 - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_90_100_HR_u;
            canvas.drawText("" + x_90_100_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_80_90_HR_u;
            canvas.drawText("" + x_80_90_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_70_80_HR_u;
            canvas.drawText("" + x_70_80_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_60_70_HR_u;
            canvas.drawText("" + x_60_70_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_50_60_HR_u;
            canvas.drawText("" + x_50_60_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = 70;
            canvas.drawText("" + x_aktuell, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = 50;
            canvas.drawText("" + x_aktuell, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);

            // ---------------- BEGINN ZEICHENBRETT for COOPER TESTS --------------------
            xKnopf = "";
            // The button text follows the state: start before the test, stop while running, finish
            // once done.
            if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 0) { // Start Text (with start button)
                // Passes the count elapsed since the warm-up start.
                m_paint_COOPER_Test_Begin(canvas, x_received_BPM_Counter - x_COOPER_Phase0_10_Counter);
                xKnopf = xKnopfStart; // START
            } else { // unabhängig von der Ausführungs-Phase
                if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 1 && !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // Phase 1: locker
                    // Passes the count remaining until phase 1 ends.
                    m_paint_COOPER_Metering_Phase1_locker(canvas, x_COOPER_Phase1_10_Counter - x_received_BPM_Counter);
                }
                if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 2 && !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // Phase 2: schnell
                    m_paint_COOPER_Metering_Phase2_schnell(canvas, x_COOPER_Phase2_2_Counter - x_received_BPM_Counter);
                }
                xKnopf = xKnopfStop; // stop
                if (Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // after BOTH phases done:
                    // With no zone hits, the evaluation is skipped and only the finish button is
                    // shown.
                    if (xCooperZonesArrayGesamtTreffer > 0) { // wenn es Trefferpunkte gibt...
                        m_paint_COOPER_Leistungsauswertung(canvas); // Auswertung / Zuordnung
                    }
                    xKnopf = xKnopfFinish; // finish
                }
            }
            // ---------------- Position und Radius des Start-Knopfs
            x_COOP_Circ_Left = 103 * m_getWidth_128;
            y_COOP_Circ_Top = 6 * m_getHeight_8;
            r_COOP_Circ_Radius = 3 * m_getHeight_64;
            // ---------------- Hintergrund-Farbe des Knopfs
            Paint paintC = new Paint();
            paintC.setStyle(Paint.Style.FILL);
            paintC.setAntiAlias(true);
            int BgrColor = Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B);
            // A 400 px diagonal gradient; MIRROR repeats it back and forth beyond that span.
            myShader = new LinearGradient(x_COOP_Circ_Left - 100, y_COOP_Circ_Top - 100, x_COOP_Circ_Left + 300, y_COOP_Circ_Top + 300, Color.WHITE, BgrColor, Shader.TileMode.MIRROR);
            paintC.setShader(myShader);
            canvas.drawCircle(x_COOP_Circ_Left, y_COOP_Circ_Top, r_COOP_Circ_Radius, paintC);
            // ---------------- Beschriftung des Knopfs
            Maleig.setColor(BgrColor);
            Maleig.setTextAlign(Paint.Align.CENTER); // zentriert auf dem Knopf
            Maleig.setTextSize(Tsize(30));
            // Moving the baseline down by r/8 roughly centres the text vertically on the circle.
            canvas.drawText(xKnopf, x_COOP_Circ_Left, y_COOP_Circ_Top + r_COOP_Circ_Radius / 8, Maleig);
            // Maleig is shared with all later text in this frame and the next, so alignment must
            // be restored.
            Maleig.setTextAlign(Paint.Align.LEFT); // nachträglich wieder zurück auf linksbündig stellen

            m_paint_COOPER_Balken(canvas);

            Maleig.setAntiAlias(true); // Antialiasing (macht Kurven weniger "abgehackt")
            Maleig.setColor(x_COLOR_BPMcurve); // Line-Farbe
            Maleig.setStrokeWidth(4); // Line-Strenght= Stiftdicke
            // --------- Kurve: alle Punkte verbinden ----------
            if (ArrayList_of_all_Points.size() > 0) {
                int x, y;
                // Starting from the first point makes the first segment zero-length. x and y are
                // preset so the end circle also works with a single point.
                Point BestTempPoint = ArrayList_of_all_Points.get(0); // Startpunkt
                x = BestTempPoint.x;
                y = BestTempPoint.y;
                for (Point newPoint : ArrayList_of_all_Points) {
                    x = newPoint.x;
                    y = newPoint.y;
                    canvas.drawLine(BestTempPoint.x, BestTempPoint.y, x, y, Maleig);
                    BestTempPoint = newPoint; // für die nächste Runde
                }
                canvas.drawCircle(x, y, 9, Maleig); // Kreis am letzten Punkt
            }

            // --------- Die Timer und numerische HRM Anzeige ----------

            Maleig.setColor(Color.WHITE); // Paint: Farbe = weiss
            Maleig.setTextSize(Tsize(36));
            // UHR fuer die abgelaufene Zeit
            int hours = x_received_BPM_Counter / 3600;
            int minutes = x_received_BPM_Counter % 3600 / 60;
            int seconds = x_received_BPM_Counter % 3600 % 60;
            canvas.drawText(hours + ":" + (minutes <= 9 ? "0" + minutes : "" + minutes) + ":" + (seconds <= 9 ? "0" + seconds : "" + seconds) + " sec", ScW20 + Startpunkt_der_x_Achse, m_getHeight_16 * 12 - ScH10, Maleig);

            // Zaehler fuer empfangene BPM
            canvas.drawText(uCONST.DEorEN("number") + " " + x_received_BPM_Counter, ScW20 + Startpunkt_der_x_Achse, m_getHeight_16 * 13 - ScH30, Maleig);
            Maleig.setColor(x_COLOR_BPMcurve); // Paint: Farbe = entsprechend Kurve
            Maleig.setTextSize(Tsize(100)); // HRM letzte BPM Zahl
            if (Int_received_BPM == 333) canvas.drawText(" ...", m_getWidth * 7 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);
            else canvas.drawText(" " + Int_received_BPM, m_getWidth * 7 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);
            // The heart is drawn only on even counts, so it blinks as new values arrive.
            if (x_received_BPM_Counter % 2 == 0) { // das Herz blinkt mit jedem 2. BPM-Wert
                Maleig.setTextSize(Tsize(50));
                canvas.drawText(" \u2665", m_getWidth * 6 / 16, m_getHeight * 13 / 16 - ScH70, Maleig);
            }
            Maleig.setTextSize(Tsize(30)); // das Wort " bpm"
            canvas.drawText(" bpm", m_getWidth * 6 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);

            Maleig.setTextSize(Tsize(24)); // allgemeine TextSize für diesen Bereich
            Maleig.setColor(Color.WHITE); // Paint: Farbe = weiss
            if (DEUTSCH) {
                canvas.drawText("- benannt nach Jogging-Guru Dr. Kenneth H. Cooper", Startpunkt_der_x_Achse, m_getHeight_32 * 27, Maleig);
                canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text, Startpunkt_der_x_Achse, m_getHeight_32 * 28, Maleig);
                canvas.drawText("          - Ansage EIN/AUS ⇒ 'say BPM' - Taste", Startpunkt_der_x_Achse, m_getHeight_32 * 29, Maleig);
            } else { // ENGLISH
                canvas.drawText("- according to Jogging-Guru Dr. Kenneth H. Cooper", Startpunkt_der_x_Achse, m_getHeight_32 * 27, Maleig);
                canvas.drawText("- your chosen fitness level = " + Fitness_State_text, Startpunkt_der_x_Achse, m_getHeight_32 * 28, Maleig);
                canvas.drawText("          - speech ON/OFF ⇒ 'say BPM' button", Startpunkt_der_x_Achse, m_getHeight_32 * 29, Maleig);
            }
            // Schedules the next frame, so onDraw runs continuously. Phase changes such as the
            // automatic start in m_paint_COOPER_Test_Begin therefore happen while drawing.
            invalidate(); // ständig neu zeichnen
        }

        private void m_paint_COOPER_Test_Begin(Canvas canvas, int x_Counter) { // Aufwärm-Phase vor dem Start
            // ---------- nur beim ersten Aufruf
            if (!Flag_Cooper_Einleitungstext_DONE) {
                Flag_Cooper_Einleitungstext_DONE = true;
                int min10 = x_Dauer_COOPER_Phase1_10 / 60;
                int min12 = (x_Dauer_COOPER_Phase1_10 + x_Dauer_COOPER_Phase2_2) / 60;
                String txt_COOPER_Anweisungstext; // Instruction text
                txt_COOPER_Anweisungstext = DEUTSCH ? "Beginn des Cooper-Tests: bitte zuerst aufwärmen. " : "Begin of Cooper-test:Please first warm up. ";
                m_Sprachausgabe(txt_COOPER_Anweisungstext);
            }

            // Before the start, both start values are still 0, so this shows the raw GPS time and
            // distance.
            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;

            String s1K; // Ueberschrift
            String s1; // Zeile 1
            String sReady;
            String sButton;
            if (DEUTSCH) {
                s1K = "Aufwärm-Phase";
                sReady = "wenn bereit";
                sButton = "Startknopf";
                s1 = "aktuell:";
            } else {
                s1K = "warm-up";
                sReady = "if ready";
                sButton = "start button";
                s1 = "actual:";
            }
            String s2 = x_COOPER_GPS_ActualDist + "m"; // Zeile 2
            // Counts 0-4 of every ten show the distance, and counts 5-9 show the start-button hint
            // instead.
            if (x_Counter % 10 >= 5) { // im Wechsel den Hinweis auf den Startknopf zeigen
                s1 = sReady;
                s2 = sButton;
            }
            String s4 = "";
            String s5 = "";
            String s6 = "";
            String s7 = "";
            m_paint_COOPER_Clock(canvas, x_Counter, 0.6f, Color.rgb(0, 255, 255), s1K, s1, s2, s4, s5, s6, s7);
            // Warm-up ends only on a frame where the elapsed count equals x_Dauer_COOPER_Phase0_10
            // exactly (600). The setup below must stay identical to the start-button branch in
            // onTouchEvent.
            if (x_Counter == x_Dauer_COOPER_Phase0_10) { // Aufwärmzeit abgelaufen: Phase 1 beginnt automatisch
                FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 1;
                x_COOPER_Phase1_10_Counter = x_received_BPM_Counter + x_Dauer_COOPER_Phase1_10;
                x_COOPER_GPS_StartTime = actual_GPS_received_TIME_sec;
                x_COOPER_GPS_StartDist = actual_GPS_received_DIST_m;

                // ------------------ reset Cooper HRM Zonen Array -------
                for (int i = 0; i <= 6; i++) x_HR_CooperZonesArray_Treffer[i] = 0;
                xCooperZonesArrayGesamtTreffer = 0;

            }
        }

        /* Metering Phase 1: locker laufen, Anzeige der zurückgelegten Strecke. */
        private void m_paint_COOPER_Metering_Phase1_locker(Canvas canvas,
                                                           int za_TimeIs10minusCounter) {
            // 0.6 degrees per second turns the 600 seconds of phase 1 into a full 360 degree
            // circle.
            float m_CoopPhasenWinkel_locker = 0.6F;
            String sCopperSchriftzug1;
            String sCopperSchriftzug2;

            if (DEUTSCH == true) {
                sCopperSchriftzug1 = "locker laufen";
                sCopperSchriftzug2 = "aktuell:";
            } else {
                sCopperSchriftzug1 = "easy running";
                sCopperSchriftzug2 = "actual:";
            }

            // Time and distance are shown relative to the values stored at the start of the test,
            // so they count from zero.
            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;
            String sCooperMetering1=x_COOPER_GPS_ActualDist+"m";
            String sCooperMetering2="";
            String sCooperMetering3="";
            String sCooperMetering4="";
            String sCooperMetering5="";
            m_paint_COOPER_Clock(canvas, za_TimeIs10minusCounter, m_CoopPhasenWinkel_locker,
                    Color.rgb(0, 255, 0),
                    sCopperSchriftzug1,sCopperSchriftzug2,sCooperMetering1,
                    sCooperMetering2,sCooperMetering3,sCooperMetering4,sCooperMetering5);

            /* 1.) Sprachausgabe-Timer */
            String m_temp1;
            String m_temp2;
            if (DEUTSCH == true) {
                // Integer division drops the seconds, so 300 s is spoken as 5 minutes.
                m_temp1="noch "+(za_TimeIs10minusCounter/60)+" Minuten Phase 1.";
                m_temp2="noch "+(za_TimeIs10minusCounter)+" Sekunden Phase 1.";
            } else {
                m_temp1=""+(za_TimeIs10minusCounter/60)+"  minutes remaining phase 1.";
                m_temp2=""+(za_TimeIs10minusCounter)+"  seconds remaining phase 1.";
            }

            // The switch matches exact second values, and the view can be drawn several times
            // within the same second. Each announcement is guarded by its DONE flag so it is
            // spoken only once.
            switch (za_TimeIs10minusCounter){
                case 0:
                    // Setting the state to 2 hands the test over to phase 2. This case therefore
                    // runs once, when the remaining phase 1 time reaches 0.
                    FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 2;
                    if (DEUTSCH == true) {
                        m_Sprachausgabe_NOT_Interruptable("Phase 1 beendet. ");
                    } else {
                        m_Sprachausgabe_NOT_Interruptable("phase 1 finished. ");
                    }

                    /* Endwert des Zählers für Phase 2 setzen und Sprachausgabe-Flags zurücksetzen. */
                    x_COOPER_Phase2_2_Counter =
                            x_COOPER_Phase1_10_Counter + x_Dauer_COOPER_Phase2_2;
                    FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=false;
                    break;
                case 600:
                    if (FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE==false) {
                        String cooper_motiver1;
                        if (DEUTSCH == true) {
                            cooper_motiver1="Cooper-Test. Los gehts. " +
                                    "bitte jetzt " + (x_Dauer_COOPER_Phase1_10 / 60) +
                                    " Minuten locker und mit leicht forciertem Tempo laufen." +
                                    " mindestens " + arrayCooper_LeistungsstandTabelle[3] +
                                    " Meter. ";
                        } else {
                            cooper_motiver1="Cooper-Test. Starting now. " +
                                    "please now run " + (x_Dauer_COOPER_Phase1_10 / 60) +
                                    " Minutes start easy, then running faster and faster." +
                                    " minimum distance of "+arrayCooper_LeistungsstandTabelle[3]+" meter. ";

                        }
                        m_Sprachausgabe(cooper_motiver1);
                        FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 300:
                    if (FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE==false) {
                        // The remaining-time text goes through the non-interruptible call first,
                        // and the distance follows it.
                        m_Sprachausgabe_NOT_Interruptable(m_temp1);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 60:
                    if (FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 30:
                    if (FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe(m_temp2);
                        FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 10:
                    if (FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                default:
                    break;
            }
        }

        /* Metering Phase 2: Sprint, so viele Meter wie moeglich. */

        private void m_paint_COOPER_Metering_Phase2_schnell(Canvas canvas,
                                                            int za_Time__ZEIT_bis_null_ABwaerts) {
            // 3 degrees per second turns the 120 seconds of phase 2 into a full 360 degree circle.
            float m_CoopPhasenWinkel_Phase2 = 3;

            String sCopperSchriftzug1;
            String sCopperSchriftzug2;

            if (DEUTSCH == true) {
                sCopperSchriftzug1 = "schnell laufen";
                sCopperSchriftzug2 = "aktuell:";
            } else {
                sCopperSchriftzug1 = "fast running";
                sCopperSchriftzug2 = "actual:";
            }

            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;
            String sCooperMetering1=x_COOPER_GPS_ActualDist+"m";
            String sCooperMetering2="";
            String sCooperMetering3="";
            String sCooperMetering4="";
            String sCooperMetering5="";

            m_paint_COOPER_Clock(canvas, za_Time__ZEIT_bis_null_ABwaerts, m_CoopPhasenWinkel_Phase2,
                    Color.rgb(255, 0, 255),
                    sCopperSchriftzug1,sCopperSchriftzug2,sCooperMetering1,
                    sCooperMetering2,sCooperMetering3,sCooperMetering4,sCooperMetering5);

			/* 2.) Sprachausgabe-Timer */
            String m_temp2;
            if (DEUTSCH == true) {
                m_temp2="noch "+(za_Time__ZEIT_bis_null_ABwaerts)+
                        " Sekunden. ";
            }else{
                m_temp2=""+(za_Time__ZEIT_bis_null_ABwaerts)+
                        "  seconds remaining. ";
            }
            switch (za_Time__ZEIT_bis_null_ABwaerts){
                case 120:
                    if (FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE==false) {
                        String cooper_Phase2;
                        if (DEUTSCH == true) {
                            cooper_Phase2="Die Phase 2 Messung dauert "+(x_Dauer_COOPER_Phase2_2/60)+
                                    " Minuten. Bitte laufen Sie, so schnell wie möglich. ";
                        } else {
                            cooper_Phase2="phase 2 measurement is running for a time of "+(x_Dauer_COOPER_Phase2_2/60)+
                                    " minutes, please run so fast as possible. ";
                        }
                        m_Sprachausgabe(cooper_Phase2);
                        FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 60:
                    if (FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+"meter");
                        FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 30:
                    if (FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+"meter");
                        FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 10:
                    if (FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe(m_temp2);
                        FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 0:
                    // Both phases are finished only when phase 2 reaches 0 s.
                    Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE=true;
                    x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
                    break;
                default:
                    break;
            }

        }

        /**
         * Draws the countdown clock: the white face, a coloured pie for the remaining time, the
         * mm:ss text and up to seven labels. x_Time10minus is the remaining time in seconds.
         */
        private void m_paint_COOPER_Clock(
                Canvas canvas,
                int x_Time10minus,
                float m_StaticPhasenWinkel,
                int m_FarbePinsel,
                String m_Exercise1, String m_Exercise2, String m_Exercise3,
                String m_Exercise4, String m_Exercise5, String m_Exercise6, String m_Exercise7) {

            // drawCircle takes a radius. With ScH200 against an arc box of 190, a white border
            // shows around the coloured pie.
            float m_DiameterClock = ScH200;

            // OUTER CIRCLE Uhren-Rand und Hintergrund(weiß)
            Maleig.setColor(Color.WHITE);
            // The clock centre sits at 9/32 of the view height. The circle, the arc and the texts
            // all use this same point.
            canvas.drawCircle(m_getWidth/2.0f,
                    m_getHeight*9.0f/32.0f,
                    m_DiameterClock, Maleig);


            // Maleig is one shared Paint, so colour, alignment and size are set again before every
            // drawing that depends on them.
            Maleig.setColor(m_FarbePinsel);

            float hx = m_getWidth / 2.0f;
            float hy = m_getHeight * 9.0f / 32.0f;

            float centerX = hx;
            float centerY = hy;


            // Android measures arc angles clockwise from 3 o'clock, so 90 starts the pie at 6
            // o'clock. The sweep is the angle factor times the remaining seconds: 0.6 * 600 = 360
            // in phase 1 and 3 * 120 = 360 in phase 2. Each phase therefore starts as a full
            // circle and shrinks to nothing at 0.
            canvas.drawArc(
                    new RectF(centerX - ScW190, centerY - ScH190, centerX + ScW190,
                            centerY + ScH190), 90, m_StaticPhasenWinkel * x_Time10minus, true, Maleig);
            //Uhrzeiger-Count:
            Maleig.setColor(Color.BLUE);
            Maleig.setTextAlign(Paint.Align.CENTER);
            Maleig.setTextSize(Tsize(7 * m_DiameterClock / 12));
            // m_Sek holds the seconds part of the remaining time. For example, 125 s gives 2
            // minutes and 5 seconds and is shown as "02:05".
            int m_Sek = (x_Time10minus % 60);
            // A single-digit seconds value gets a leading zero, so 5 s shows as ":05".
            String m_SekTrenner = m_Sek > 9 ? ":" : ":0";
            canvas.drawText("0"+((x_Time10minus / 60) + m_SekTrenner + "" + m_Sek), hx, m_DiameterClock*4.0f/24.0f + m_getHeight*9.0f/32.0f, Maleig);
            Maleig.setColor(Color.BLUE);
            Maleig.setTextAlign(Paint.Align.CENTER);
            Maleig.setTextSize(Tsize(46 - 6));
            canvas.drawText(m_Exercise1, hx, m_getHeight*9.0f/32.0f - ScH80,
                    Maleig);
            canvas.drawText(m_Exercise2, hx, ScH100 + m_getHeight*9.0f/32.0f,
                    Maleig);
            canvas.drawText(m_Exercise3, hx, ScH150 + m_getHeight*9.0f/32.0f,
                    Maleig);
            // The fourth to seventh texts are drawn left-aligned in white, starting at half the
            // view height (8/16) and spaced ScH50 apart. The phase methods currently pass empty
            // strings for them.
            float Xi = m_getWidth / 6;
            float Yi = m_getHeight_16 * 8;
            Maleig.setColor(Color.WHITE);
            Maleig.setTextAlign(Paint.Align.LEFT);
            Maleig.setTextSize(Tsize(46 - 8));
            canvas.drawText(m_Exercise4, ScW20+Xi, Yi, Maleig);
            canvas.drawText(m_Exercise5, ScW20+Xi, ScH50+Yi, Maleig);
            canvas.drawText(m_Exercise6, ScW20+Xi, ScH100+Yi, Maleig);
            canvas.drawText(m_Exercise7, Xi+ScW20, ScH150+Yi, Maleig);

        }
            
        
        private void m_paint_COOPER_Balken(Canvas mCanvas) {
            float x_ZoneWidth50, x_ZoneWidth60, x_ZoneWidth70;
            float x_ZoneWidth80;
            float left, right, top, bottom, m_Ycursor;
            // The frame spans 12/18 of the width starting at 3/18. The bars start 1/18 further in
            // and reach at most 10/18, so they end before the frame's right edge.
            float chartRand = m_getWidth * 3 / 18; // Abstand vom Rand
            m_Ycursor = m_getHeight * 43 / 64 + ScH10;
            Paint Mipiencil = new Paint();
            Mipiencil.setStyle( Paint.Style.FILL_AND_STROKE);
            Mipiencil.setStrokeCap(Paint.Cap.ROUND);
            Mipiencil.setPathEffect(new CornerPathEffect(10));
    //////////////////////////////////////
        	  Mipiencil.setColor(Color.DKGRAY);
        	  left = chartRand-ScW20;
        	  top = m_Ycursor-10*m_getHeight/64 - ScH40;
        	  right = chartRand+12*m_getWidth/18+ScW20;
        	  bottom = m_Ycursor-7*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
    //////////////////////////////////////
        	  Mipiencil.setPathEffect(new CornerPathEffect(6));
        	  
        	  Mipiencil.setColor(color_70); // Orange
        	  Maleig.setColor(color_70); // Orange
        	  top = m_Ycursor-10*m_getHeight/64 - ScH30;
        	  left = chartRand;
        	  right = left+1*m_getWidth/18;
        	  bottom = m_Ycursor-8*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
        	  Maleig.setTextSize( Tsize(24));
        	  mCanvas.drawText(tmp_showText70, right+ScW10, bottom, Maleig);
         // --------------------------------------------
        	  Mipiencil.setColor( color_80); // Orange
        	  Maleig.setColor(color_80); // Orange
        	  left = 9*m_getWidth/18;
        	  top = m_Ycursor-10*m_getHeight/64 - ScH30;
        	  right = 10*m_getWidth/18;
        	  bottom = m_Ycursor-8*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
        	  mCanvas.drawText(tmp_showText80, right+ScH10, bottom, Maleig);
    //////////////////////////////////////
              xCooperZonesArrayGesamtTreffer = 0;
              // The total is rebuilt from the seven buckets on every draw. It does not carry over
              // from the previous frame.
              for (int x=0; x<=6; x++) {
                  xCooperZonesArrayGesamtTreffer = xCooperZonesArrayGesamtTreffer + x_HR_CooperZonesArray_Treffer[x]; 
              }

        // Each redraw bins at most one new pulse, and only while the test is not finished. A pulse
        // counts as new when the pulses since the hits were last emptied (the screen's start in
        // the warm-up, the test's start after it) are ahead of the summed hits, so a backlog of
        // several pulses takes several redraws to catch up.
        if( !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) {
        int x_Pulse_seit_Leerung = x_received_BPM_Counter - (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 0 ? x_COOPER_Phase0_10_Counter : x_COOPER_Phase1_10_Counter - x_Dauer_COOPER_Phase1_10);
        if( x_Pulse_seit_Leerung > xCooperZonesArrayGesamtTreffer) 
        {
        	// The thresholds are checked in index order and the first one the pulse exceeds gets
        	// the hit. The break keeps each pulse in a single bucket. A pulse that exceeds no
        	// threshold lands in no bucket, but the local total below still rises by one.
        	for (int x=0; x<=6; x++) {
                if(Int_received_BPM>x_HR_CooperZonesArray[x]){ 
                	x_HR_CooperZonesArray_Treffer[x]++;
                    break;
                	}
                }
             // Gesamtzahl der erkannten Pulse um 1 nach oben erhöhen    
                xCooperZonesArrayGesamtTreffer++;
           }
          
        }
    /////////////////   Balken-Umrandung 
              Mipiencil.setPathEffect(new CornerPathEffect(10));
              Mipiencil.setColor(Color.DKGRAY);
    		  left = chartRand-ScW20;
    		  right = chartRand+12*m_getWidth/18+ScW20;
    		  bottom = m_Ycursor-1*m_getHeight/64+ScH20;
    		  top = m_Ycursor-7*m_getHeight/64 - ScH30;
              mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
    		  Mipiencil.setPathEffect(new CornerPathEffect(6));
              // With no hits the total is forced to 1, so every bar width and percentage comes out
              // as 0 instead of dividing by zero. The field keeps this value, and
              // m_paint_COOPER_Leistungsauswertung divides by it without its own check, so this
              // method has to run first.
              if(xCooperZonesArrayGesamtTreffer==0){xCooperZonesArrayGesamtTreffer=1; }
        	  /////////////////   
        	  Mipiencil.setColor(color_50);
        	  top = m_Ycursor-1*m_getHeight/64- ScH5;
              left = chartRand+1*m_getWidth/18;
              // Buckets 4, 5 and 6 share the bottom bar. Buckets 0 and 1 share the top bar.
              int xArrayGesamt4_5_6 = x_HR_CooperZonesArray_Treffer[4]+x_HR_CooperZonesArray_Treffer[5]
                  		+x_HR_CooperZonesArray_Treffer[6];
              if(xArrayGesamt4_5_6>0){
                // A bar reaches 10/18 of the screen width when it holds all hits. Example: 3 of 12
                // hits on a 1080-px-wide screen give 30*1080/18/12 = 150 px. The int-times-float
                // product keeps the division in float.
                x_ZoneWidth50 = ((xArrayGesamt4_5_6*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64+ScH5, left+x_ZoneWidth50, top+ScH5), Mipiencil);
              }
        	  /////////////////   2
        	  Mipiencil.setColor(color_70);
        	  top = top-2*m_getHeight/64;
              if(x_HR_CooperZonesArray_Treffer[3]>0){
                  x_ZoneWidth60 = ((x_HR_CooperZonesArray_Treffer[3]*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth60, top+m_getHeight/128), Mipiencil);
              }
            /////////////////   3
        	  Mipiencil.setColor(color_80);
        	  top = top-3*m_getHeight/128;
              if(x_HR_CooperZonesArray_Treffer[2]>0){
                  x_ZoneWidth70 = ((x_HR_CooperZonesArray_Treffer[2]*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth70, top), Mipiencil);
              }
            /////////////////   4
        	  Mipiencil.setColor(color_90);
        	  top = top-2*m_getHeight/64;
        	  int xArrayGesamt0u1 = x_HR_CooperZonesArray_Treffer[0]+x_HR_CooperZonesArray_Treffer[1];
              if(xArrayGesamt0u1>0){
                  x_ZoneWidth80 = ((xArrayGesamt0u1*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth80, top), Mipiencil);
              }
        	  ////////////////    Mess-Text
              /////////////////////////////
              Maleig.setTextSize( Tsize(24));
              Maleig.setColor( Color.WHITE);
              Maleig.setTextAlign(Paint.Align.CENTER);
              m_Ycursor = m_Ycursor-1*m_getHeight/64;
              String zeilen_Text = "  ";
              mCanvas.drawText(zeilen_Text, chartRand, m_Ycursor, Maleig);

              // Integer division truncates, so 1 of 3 shows as 33%.
              zeilen_Text = (xArrayGesamt4_5_6)*100/xCooperZonesArrayGesamtTreffer+"%";
              mCanvas.drawText(zeilen_Text, left+11*m_getWidth/18 - ScW10, m_Ycursor, Maleig);
/////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  zeilen_Text = "  "+ x_70_80_HR_u;
                  mCanvas.drawText(zeilen_Text, chartRand, m_Ycursor, Maleig);
                  
                  zeilen_Text = (x_HR_CooperZonesArray_Treffer[3])*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(zeilen_Text, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig);
  /////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  zeilen_Text = "  "+ x_80_90_HR_u;
                  mCanvas.drawText(zeilen_Text, chartRand, m_Ycursor, Maleig);
  
                  zeilen_Text = x_HR_CooperZonesArray_Treffer[2]*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(zeilen_Text, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig); 
  /////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  zeilen_Text = "  "+ x_90_100_HR_u;
                  mCanvas.drawText(zeilen_Text, chartRand, m_Ycursor, Maleig);

                  zeilen_Text = xArrayGesamt0u1*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(zeilen_Text, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig); 
            
              Maleig.setTextAlign(Paint.Align.LEFT);
        }

        
        
        private void m_paint_COOPER_Leistungsauswertung(Canvas mCanvas) {
            float m_Xwidth = m_getWidth/6;
            String[] leistungsTxtArray = {"nicht definiert", "ausgezeichnet", "sehr gut", "gut", "mittelm\u00e4\u00dfig",
                    "verbesserungsw\u00fcrdig"};
            String[] leistungsTxtArray_EN = {"undefined", "excellent", "very good", "good", "average", "improvable"};
            String tmp_showText22;
            String tmp_showText23;
            String tmp_showText41jahre;
            String txt_bis;
            String txt_ab;
            if (DEUTSCH) {
                txt_bis = "bis ";
                tmp_showText22 = "Ist-/Soll";
                tmp_showText23 = "Leistungsstand";
                tmp_showText41jahre = "Jahre";
                txt_ab = "ab ";
                }
                else {
                txt_bis = "up to ";
                tmp_showText22 = "actual/target";
                tmp_showText23 = "performance level";
                tmp_showText41jahre = "years";
                txt_ab = "from ";
                leistungsTxtArray = leistungsTxtArray_EN;
            }

            // The Cooper database is checked on every draw and created if it is missing. The
            // outcome is only shown as a message.
            if (!z_com_COOPER_Functions.COOPER_DB_vorhanden_Check(profile_ID)) {
                if (z_com_COOPER_Functions.COOPER_DB_CreateAndInit(profile_ID)) {
                    showMessageS("COOPER-database created = YES");
                } else {
                    showMessageS("COOPER-database created = NO");
                }
            }

            // Leistungsstand: 1 + Anzahl der Tabellengrenzen (max. 4), die die Strecke unterschreitet; 0 ohne Tabelle
            int z_Down1;
            if (arrayCooper_LeistungsstandTabelle != null) {
                int x;
                // The loop stops at the first entry the distance is not below, and never goes past
                // index 3. Example: with a table {3000, 2500, 2000, 1500} and 2200 m, the distance
                // is below 3000 and 2500 but not 2000, so x = 2 and the level is 3. The level
                // ranges from 1 to 5 and picks an entry of the six-entry text array.
                for (x = 0; x < 4 && x_COOPER_GPS_ActualDist < arrayCooper_LeistungsstandTabelle[x]; x++) { }
                z_Down1 = x + 1;
            } else {
                z_Down1 = 0;
            }
            String tmp_Leistungsstand_HRTxt = leistungsTxtArray[z_Down1];

            int[] pixel_Balken=new int[7];
            pixel_Balken[0]= x_HR_CooperZonesArray_Treffer[0]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[1]= x_HR_CooperZonesArray_Treffer[1]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[2]= x_HR_CooperZonesArray_Treffer[2]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[3]= x_HR_CooperZonesArray_Treffer[3]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[4]= x_HR_CooperZonesArray_Treffer[4]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[5]= x_HR_CooperZonesArray_Treffer[5]*100/xCooperZonesArrayGesamtTreffer;
            // The rest zone takes whatever is left, so the seven integer percentages always add up
            // to exactly 100 and the truncation loss lands here. Example: hits {1,1,1,0,0,0,0} of
            // 3 give 33, 33, 33, 0, 0, 0 and a rest of 1.
            pixel_Balken[6]=100-(pixel_Balken[0]+pixel_Balken[1]+pixel_Balken[2]+pixel_Balken[3]+pixel_Balken[4]+pixel_Balken[5]);

            String zone100_Txt= txt_ab+ x_maxLimit_HR +" bpm\u21D2"+ pixel_Balken[0] +"% "+ tmp_showText100Danger;
            String zone90_Txt= txt_ab+ x_90_100_HR_u +" bpm\u21D2"+ pixel_Balken[1] +"% "+ tmp_showText90;
            String zone80_Txt= txt_ab+ x_80_90_HR_u +" bpm\u21D2"+ pixel_Balken[2] +"% "+ tmp_showText80;
            String zone70_Txt= txt_ab+ x_70_80_HR_u +" bpm\u21D2"+ pixel_Balken[3] +"% "+ tmp_showText70;

            float m_Ycursor;
            float left, top, right, bottom;

            m_Ycursor = ScH60 + m_getHeight_16;
            Paint PaintBackRect = new Paint();


    // 1 Block 
                // Rechteck vor dem Text
            PaintBackRect.setColor(Color.DKGRAY);
            PaintBackRect.setStyle( Paint.Style.FILL_AND_STROKE);
            PaintBackRect.setStrokeCap(Paint.Cap.ROUND);
            PaintBackRect.setPathEffect(new CornerPathEffect(10));

            left = m_Xwidth-ScW20;
            top = m_Ycursor-ScH30-ScH5;
            right =  m_Xwidth+4*m_getWidth/6+ScW20;
            bottom = m_Ycursor+ScH130;
            mCanvas.drawRect(left, top, right, bottom, PaintBackRect);
            
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize( Tsize( 30));

                  String tmp_showText21 = "Cooper-Test: ";
                  mCanvas.drawText( tmp_showText21+GeschlechtTxt+", "+Alter+" "+tmp_showText41jahre,
                		  m_Xwidth, m_Ycursor, Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  // The target distance shown is the fourth table entry.
                  mCanvas.drawText( tmp_showText22+": "+x_COOPER_GPS_ActualDist+" / "+arrayCooper_LeistungsstandTabelle[3]+"m",
                		  m_Xwidth, m_Ycursor , Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  mCanvas.drawText( tmp_showText23+": "+z_Down1, m_Xwidth, m_Ycursor , Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  mCanvas.drawText( "    \u21D2"+tmp_Leistungsstand_HRTxt, m_Xwidth, m_Ycursor, Maleig);

        float yZoneBalkenOffset = m_Ycursor+ScH50; 
// 2 Gesamtrechteck 
        	   // Rechteck vor dem Text
        	  left = m_Xwidth-ScW20;
        	  top = yZoneBalkenOffset-ScH30;
        	  right =  m_Xwidth+4*m_getWidth/6+ScW20;
        	  bottom =  yZoneBalkenOffset + ScH50*5;
        	  mCanvas.drawRect(left, top, right, bottom, PaintBackRect);
    //////////////////////////////////////////
    // 5.1 ----
       // Tabellenwerte ohne farbige Rechtecke
                 Maleig.setTextSize( Tsize( 26));
                 m_Ycursor = yZoneBalkenOffset;
                 Maleig.setColor( color_100);
                 mCanvas.drawText(zone100_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_90);
                 mCanvas.drawText(zone90_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_80);
                 mCanvas.drawText(zone80_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_70);
                 mCanvas.drawText(zone70_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_60);
                 mCanvas.drawText(txt_ab+ x_60_70_HR_u +" bpm\u21D2"+ pixel_Balken[4] +"% "+ tmp_showText60, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_50);
                 mCanvas.drawText(txt_ab+ x_50_60_HR_u +" bpm\u21D2"+ pixel_Balken[5] +"% "+ tmp_showText50, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_Ruhe);
                 // The rest zone is labelled "up to" with the same bound that the 50 zone uses as
                 // "from".
                 mCanvas.drawText(txt_bis+ x_50_60_HR_u +" bpm\u21D2"+ pixel_Balken[6] +"% "+ tmp_showText49Ruhe, m_Xwidth, m_Ycursor, Maleig);
                 // This flag makes the database insert and the spoken result happen once per view
                 // rather than on every redraw. It is set even when the insert fails, so a failed
                 // insert is not retried.
                 if( !schreibe_aktuellen_Leistungsstand_DONE ) { 
            	    int l_m_RMSSD_ms = 0;
            	    String str_actual_Date_Clock = "";
                    // The RMSSD value is taken from whichever activity opened this one, chosen by
                    // its class name. The date string is the same in both branches.
                    if(CallingActivity_ClassName.equals("Control_BLE_Device")) {
                    l_m_RMSSD_ms =  b_Control_BLE_Device.m_RMSSD_ms;
            	    String[] tmp_istLeistungsstandArray = z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
            	    // Only elements 0, 2, 4 and 5 of the returned array are joined into the stored
            	    // date string.
            	    str_actual_Date_Clock = tmp_istLeistungsstandArray[0]+tmp_istLeistungsstandArray[2]+tmp_istLeistungsstandArray[4]+tmp_istLeistungsstandArray[5];
                    }
                    else  {
                    l_m_RMSSD_ms =  b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
            	    String[] tmp_istLeistungsstandArray = z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
            	    str_actual_Date_Clock = tmp_istLeistungsstandArray[0]+tmp_istLeistungsstandArray[2]+tmp_istLeistungsstandArray[4]+tmp_istLeistungsstandArray[5];
                    }

                    // Prozentwerte dreistellig mit führenden Nullen, von der Ruhezone bis zur 100er-Zone
                    String m_Leistungsstand_HR = "";
                    // Builds 21 digits, three per zone, from index 6 (rest zone) down to 0.
                    // Example: percentages {33,33,33,0,0,0,1} give "001000000000033033033". The
                    // level digit is put in front of this when writing.
                    for (int x = 6; x >= 0; x--) {
                        if (pixel_Balken[x] < 10) {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + "00" + pixel_Balken[x];
                        } else if (pixel_Balken[x] < 100) {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + "0" + pixel_Balken[x];
                        } else {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + pixel_Balken[x];
                        }
                    }
                    if(! z_com_COOPER_Functions.Write_SQL_COOPER_DB( profile_ID
                          , l_m_RMSSD_ms, (int) m_SDNN
                          , x_COOPER_GPS_ActualDist, z_Down1+m_Leistungsstand_HR,
                          xx_Int_actual_Mittelwert_aller_BPMs, str_actual_Date_Clock).equalsIgnoreCase("GOOD") ) showMessageExceptionError("INSERT COOPER record BAD!");  
                    schreibe_aktuellen_Leistungsstand_DONE = true;
                    if(DEUTSCH) {
                        m_Sprachausgabe_NOT_Interruptable("Cooper-Test beendet. ");
                        m_Sprachausgabe("Leistungsauswertung läuft. "+ x_COOPER_GPS_ActualDist +
                    	          " Meter in "+ (x_COOPER_GPS_ActualTime+30)/60 +" Minuten. Leistungsstand ist "+
                        		  z_Down1+", das heisst "+ tmp_Leistungsstand_HRTxt +". ");
                       } 
                       else {
                        m_Sprachausgabe_NOT_Interruptable("Cooper-Test finished. ");
                        m_Sprachausgabe("Performance evaluation running. "+ x_COOPER_GPS_ActualDist +
                    	          " meter in "+ (x_COOPER_GPS_ActualTime+30)/60 +" minutes. performance level is "+
                       		  	  z_Down1+", that means "+ tmp_Leistungsstand_HRTxt +". ");
                      }

               }
       } // ------------------ m_paint_COOPER_Leistungsauswertung
        

  	  private boolean m_ValTouchPos_COOP_StartKnopf(int m_X_Pos, int m_Y_Pos) {
		// The touch area is a square reaching two radii from the stored circle position on each
		// side, inclusive. It is larger than the drawn knob.
		if( (m_X_Pos >= (x_COOP_Circ_Left-r_COOP_Circ_Radius*2) ) && (m_X_Pos <= (x_COOP_Circ_Left+r_COOP_Circ_Radius*2) ) ) {
			if( (m_Y_Pos >= (y_COOP_Circ_Top-r_COOP_Circ_Radius*2) ) && (m_Y_Pos <= (y_COOP_Circ_Top+r_COOP_Circ_Radius*2) ) ) {
              return true; // Treffer im Start-Knopf!
            }
          }
          return false;
       }

      }//Zeichenbrett_Cooper
  //END_COOPER_TEST <<------------------------------------------------------------------------------------------------
  
}

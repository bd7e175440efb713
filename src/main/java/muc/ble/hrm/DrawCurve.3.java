package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Window;

/**
 * Screen for the BPM curve. It reads the active profile, derives all layout sizes from the
 * display, registers for "BPM_Message" broadcasts and then hands over to the drawing board.
 */
public class DrawCurve extends Activity{

    private static boolean x_PARAMETER_HRV_DeActivated;
    private static boolean a_MainActivity_key_activated_auto_adjustMinMax;
    private static boolean a_MainActivity_key_activated_HeatRateTone;
    private static int a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD;

    private Display Screen_dimension;
    private int ScreenHeight;
    private int ScreenWidth;

    private Bitmap m_New_Icon_bitmap_hrm_manual_pictogram;
    private Bitmap m_New_Icon_bitmap_lock_screen;
    private Bitmap m_New_Icon_bitmap_unlock_screen;

    private Bitmap m_Icon_bitmap_speaker_freq;
    private Bitmap m_Icon_bitmap_speaker_freqHRM;  //HRM-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRV;  //HRV-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRM_shown;  //HRM-related version
    private Bitmap m_Icon_bitmap_speaker_freqHRV_shown;  //HRV-related version

    private int m_Balkenhöhe;
    private int m_CC_CanvasBitmap_X;
    private int m_CC_CanvasBitmap_Y;

    public static String txt_HRM_BPM_Curve = "BPM-Kurve";
    public static String txt_HRM_Conconi = "Conconi-Test";
    public static String txt_HRM_Cooper = "Cooper-Test";
    public static String txt_HRM_Whole_Curve = "Kurve auf einen Blick";
    public static String txt_HRV_Poincare = "Poincar\u00e9 Plot";
    public static String txt_HRV_Rhythmogramm = "Rhythmogramm / FFT";
    public static String txt_HRV_Histogramm = "Histogramm / SI";
    public static String txt_HRM_Zonenbalken = "HRM Zonen";
    private int x_Fitness_State;
    private int x_LEFT;
    private int x_TOP;
    private int x_TOPminus100;
    private int x_TOPminus180;
    private int x_TOPminus260;
    private int x_TOPminus340;
    private int x_TOPminus420;
    private int x_TOPminus500;
    private int x_TOPminus580;
    private int x_COLOR_BPMcurve;
    private float MultiFaktor;

    private String[] xxxx;
    private Context mein_Context;
    private SharedPreferences m_sharedPreferences;
    private int min_BPM_display;
    private int max_BPM_display;
    private int min_max_Bereich_BPM_display;
    private int x_Achsen_MAX_Laenge;
    private float x_Achsen_MAX_LaengeXXX; //interne Berechnungen

    private int BMI;
    private boolean DEUTSCH;
    private double Height_in_cm;
    private String Sex;
    double x1;
    double x2;
    double x5;
    double VO2_max;
    private boolean VM_ART_or_Dalvik_is_in_use = true;
    private x_GenerateSoundFrequency myGenerateSoundFrequency;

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
    private float ScW280;
    private float ScW220;
    private float ScW210;
    private float ScW205;
    private float ScW200;
    private float ScW190;
    private float ScW170;
    private float ScW160;
    private float ScW150;
    private float ScW120;
    private float ScW110;
    private float ScW100;
    private float ScW80;
    private float ScW60;
    private float ScW50;
    private float ScW40;
    private float ScW30;
    private float ScW25;
    private float ScW20;
    private float ScW15;
    private float ScW10;
    private float ScW5;
    private float ScH360;
    private float ScH280;
    private float ScH260;
    private float ScH250;
    private float ScH240;
    private float ScH230;
    private float ScH220;
    private float ScH210;
    private float ScH200;
    private float ScH190;
    private float ScH180;
    private float ScH175;
    private float ScH170;
    private float ScH160;
    private float ScH150;
    private float ScH140;
    private float ScH130;
    private float ScH120;
    private float ScH110;
    private float ScH100;
    private float ScH95;
    private float ScH90;
    private float ScH80;
    private float ScH70;
    private float ScH60;
    private float ScH50;
    private float ScH40;
    private float ScH30;
    private float ScH25;
    private float ScH20;
    private float ScH15;
    private float ScH10;
    private float ScH5;
    private float Nullpunkt_unten_y_Achse;
    private int x_Achse_Koordinate_Zeit;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setTheme(0);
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
        if ((ScreenWidth >= 720)) {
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
        xxxx = z_comFunctions.Read_SQL_AdminDatenbank(0);
        // This throws NumberFormatException if field 8 is not an integer, and nothing here catches
        // it. Profile 0 keeps using record 0 itself.
        profile_ID = Integer.parseInt(xxxx[8]);

        if (profile_ID != 0) {
            xxxx = z_comFunctions.Read_SQL_AdminDatenbank(profile_ID);
        }

        // The stored limits are padded by 10 BPM each way, so 60 and 180 give a display range of
        // 50 to 190 with a span of 140. The span is stored max − stored min + 20, so it stays
        // positive whenever stored max is not below stored min.
        min_BPM_display = Integer.parseInt(xxxx[0]);
        min_BPM_display = min_BPM_display - 10;
        max_BPM_display = Integer.parseInt(xxxx[1]);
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
        // through mein_Context as well, or it outlives this activity.
        mein_Context.registerReceiver(BroadcastReceiverListenToBPM, new IntentFilter("BPM_Message"));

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
            Weight_in_kg = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1")) * 0.45359237;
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
        if (xxxx[2].equalsIgnoreCase("grey")) {
            x_COLOR_R = 124;
            x_COLOR_G = 124;
            x_COLOR_B = 124;
        }
        if (xxxx[2].equalsIgnoreCase("blue")) {
            x_COLOR_R = 79;
            x_COLOR_G = 148;
            x_COLOR_B = 205;
        }
        if (xxxx[2].equalsIgnoreCase("red")) {
            x_COLOR_R = 84;
            x_COLOR_G = 139;
            x_COLOR_B = 84;
        }
        if (xxxx[2].equalsIgnoreCase("brown")) {
            x_COLOR_R = 205;
            x_COLOR_G = 91;
            x_COLOR_B = 69;
            x_COLOR_BPMcurve = Color.BLUE;
        }
        if (xxxx[2].equalsIgnoreCase("black")) {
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
            int RRlistSize = 0;
            // The RR list is read from the static list of whichever screen started this one.
            if (CallingActivity_ClassName.equals("Control_BLE_Device")){
                RRlistSize = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
            }
            else {
                RRlistSize = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
            }
            // The HRV database is created only when the HRV display is on and RR values exist, and
            // only if the check finds none for this profile.
            if (RRlistSize > 0)
            {
                if (!z_com_StressIndex_Functions.HRV_DB_vorhanden_Check(profile_ID)) {
                    if (z_com_StressIndex_Functions.HRV_DB_CreateAndInit(profile_ID)) {
                        showMessageS(profile_ID + ": " + "HRV-database created = YES");
                    } else {
                        showMessageS(profile_ID + ": " + "HRV-database created = NO");
                    }
                }
            }
        }

        myGenerateSoundFrequency = new x_GenerateSoundFrequency();
        FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
        Switch_to_class_Zeichenbrett();
        return;

    }

}

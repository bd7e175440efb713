package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.Toast;
import java.util.List;

@SuppressWarnings({"ResultOfMethodCallIgnored", "DanglingJavadoc", "UnusedReturnValue", "unchecked", "ConstantConditions", "unused", "BooleanMethodIsAlwaysInverted", "ComparatorCombinators", "FieldCanBeLocal", "ReassignedVariable"})
public class DrawCurve extends Activity {

    private int profile_ID;

    private int ScreenHeight;
    private int ScreenWidth;
    private Context mein_Context;

    private int m_Balkenhöhe;
    private int x_TOP, x_LEFT;
    private int x_TOPminus100, x_TOPminus180, x_TOPminus260, x_TOPminus340, x_TOPminus420, x_TOPminus500;
    private boolean FLAG_PositionOf_HRM_Zonenbalken_Touched;
    private boolean FLAG_PositionOf_HRV_Whole_Curve_Touched;
    private boolean FLAG_PositionOf_HRV_Poincare_Touched;
    private boolean FLAG_PositionOf_HRV_Rhythmogram_Touched;
    private boolean FLAG_PositionOf_HRV_Histogramm_Touched;
    private boolean FLAG_MainPositionOf_DisplayModes_Touched;
    private boolean FLAG_HRV_großer_Kreis_touched;
    private String txt_HRM_HRV_Display_Modes;

    private float Nullpunkt_unten_y_Achse;
    private float MultiFaktor;
    private int min_BPM_display;

    private double Age_in_year;
    private double Weight_in_kg;
    private double Height_in_cm;
    private double Height_in_inch;
    private double Weight_in_pound;
    private String Sex;
    private int GU_Mifflin_St_Jeor_Formel_per_Minute;
    double  VO2_max;

    private Bitmap m_New_Icon_bitmap_hrm_manual_pictogram;
    private Bitmap m_New_Icon_bitmap_unlock_screen;
    private Bitmap m_New_Icon_bitmap_lock_screen;

    private int Y_Pos_HRV_Abstand_von_oben;
    private int X_Pos_HRV_Abstand_von_links;

    private boolean m_FLAG_screen_Locked;

    private String CallingActivity_ClassName;

    private boolean DEUTSCH;                                                                                              // Default = Englisch     //
    private SharedPreferences m_sharedPreferences;

    private List<Point> ArrayList_of_all_Points;

    // Returns whole calories, never negative. Reads weight, age and sex fresh from the profile on
    // every call, overwriting the fields. VO2_max and GU_Mifflin_St_Jeor_Formel_per_Minute must
    // already be set.
    private int ACB_Accurate_Calorie_Burned_Calc_VO2max(int SECONDS, int Average_Heart_Rate) {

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
            this.Weight_in_kg = (Weight_in_pound * 0.45359237);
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
        double Minute_of_Exercise = (double)SECONDS;

        // For any Sex other than "male" or "female", all constants stay 0, so both working parts
        // are 0 and the result is clamped to 0 below.
        double v_working_Part_of_Calories_m = (-VO2max_male_constant1 + VO2max_male_constant_Average_Heart_Rate * (double) Average_Heart_Rate + VO2max_male_constant3 * VO2_max + VO2max_male_constant4 * Weight_in_kg + VO2max_male_constant5 * Age_in_year);
        double v_working_Part_of_Calories_w = (-VO2max_female_constant1 + VO2max_female_constant_Average_Heart_Rate * (double) Average_Heart_Rate + VO2max_female_constant3 * VO2_max + VO2max_female_constant4 * Weight_in_kg + VO2max_female_constant5 * Age_in_year);

        // SECONDS * GU_Mifflin_St_Jeor_Formel_per_Minute is int arithmetic and is evaluated before
        // the double subtraction.
        double v_ACBminusGUM_male = (Minute_of_Exercise * v_working_Part_of_Calories_m / 4.184 - SECONDS * GU_Mifflin_St_Jeor_Formel_per_Minute);
        double v_ACBminusGUM_female = (Minute_of_Exercise * v_working_Part_of_Calories_w / 4.184 - SECONDS * GU_Mifflin_St_Jeor_Formel_per_Minute);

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
        this.Weight_in_pound = this.Weight_in_kg;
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
        this.Weight_in_pound = this.Weight_in_kg;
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
                    v_male = (this.Weight_in_pound * 10.00 * 0.45359237) + (this.Height_in_inch * 6.25 * 2.54) - (this.Age_in_year * 5.00) + 5.00;
                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_pound * 10.00 * 0.45359237) + (this.Height_in_inch * 6.25 * 2.54) - (this.Age_in_year * 5.00) - 161.00;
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
        this.Weight_in_pound = this.Weight_in_kg;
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
                    v_male = (this.Weight_in_pound * 2.5 * 0.45359237) + (this.Height_in_inch * 13.75 * 2.54) - (this.Age_in_year * 5.00) - 745;
                }
                if (Sex.equalsIgnoreCase("female")) {
                    v_female = (this.Weight_in_pound * 2.5 * 0.45359237) + (this.Height_in_inch * 13.75 * 2.54) - (this.Age_in_year * 5.00) - 911;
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

        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

        return resizedBitmap;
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
}

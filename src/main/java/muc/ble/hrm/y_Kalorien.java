/*
 * Lets the user keep name, weight, height, age, sex, fitness level and an optional maximum heart
 * rate for the current profile. From these it shows BMI, basal metabolic rate, five heart-rate
 * zones and an estimate of extra calories burned in 30 minutes. Each value is a text view that
 * turns into a spinner when tapped, and the unit spinners convert the shown number between kg/lb
 * and cm/inch. The store button, the sex icons, the fitness bar release and the max-rate Done
 * action all end in m_StoreCalulate_and_DisplayData. That method writes the values to default
 * SharedPreferences under keys chosen by profile_ID and then recomputes. The calculators read
 * weight, height and units back from preferences rather than from the views, so they must run
 * after the save, and VO2_max and the per-minute basal rate are fields that the calorie estimate
 * reads.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class y_Kalorien extends Activity {
    /**
     * A unit switch multiplies the shown number by one of these factors and rounds half up, e.g.
     * 170 cm × 0.393700787402 = 66.93 → 67 inch and 67 × 2.54 = 170.18 → 170 cm. The pound and
     * inch factors also appear inside the pound/inch BMR formulas.
     */
    private static final double UR_FAKTOR_CM_INCH = 0.393700787402;
    private static final double UR_FAKTOR_INCH_CM = 2.54;
    private static final double UR_FAKTOR_KG_POUND = 2.2046;
    private static final double UR_FAKTOR_POUND_KG = 0.45359237;

    /**
     * Application context taken in onCreate. Every plain toast and the custom info toast use it
     * instead of the activity.
     */
    Context mein_Context;

    /**
     * Every value on this screen is read and written here under a key taken from a uCONST array at
     * index profile_ID, so each profile keeps its own set of entries.
     */
    private SharedPreferences m_sharedPreferences;

    private EditText ET_Name;

    private TextView TV_Weight_label;
    /**
     * Each measured value has a text view and a spinner in the same place. The handlers show one
     * and hide the other: tapping the text view swaps in the spinner, and a selection or a
     * recompute swaps the text view back. The text view's text is what gets saved.
     */
    private TextView TV_Weight_entry;
    private Spinner SP_Weight_entry;
    private TextView TV_Weight_unit;
    private Spinner SP_Weight_unit;

    private TextView TV_Height_label;
    private TextView TV_Height_entry;
    private Spinner SP_Height_entry;
    private TextView TV_Height_unit;
    private Spinner SP_Height_unit;

    private TextView TV_Age_label;
    private TextView TV_Age_entry;
    private Spinner SP_Age_entry;
    private TextView TV_Age_unit;

    private ImageView IV_Sex_male;
    private ImageView IV_Sex_female;

    private Button BT_StoreCalc;

    private TextView TV_explain_text_ACB;
    private TextView TV_explain_text_BMR;

    private TextView TV_BMI_label;
    private TextView TV_BMI;

    private TextView TV_BMR_label;
    private TextView TV_BMR;

    private TextView TV_ACB_label;
    private TextView TV_ACB;

    private TextView TV_maxLimit_HR_label;
    private EditText ET_maxLimit_HR;

    private TextView TV_50_60_HR_label;
    private TextView TV_50_60_HR;

    private TextView TV_60_70_HR_label;
    private TextView TV_60_70_HR;

    private TextView TV_70_80_HR_label;
    private TextView TV_70_80_HR;

    private TextView TV_80_90_HR_label;
    private TextView TV_80_90_HR;

    private TextView TV_90_100_HR_label;
    private TextView TV_90_100_HR;

    private TextView TV_FitnessState_label;
    private TextView TV_FitnessState_Text;

    /**
     * Whole-number results of the last calculation. BMI is truncated, not rounded, so 20.76 is
     * kept and shown as 20, and that truncated value also feeds VO2_max and the BMI-30 branch
     * choice.
     */
    private int BMI;
    private int BMR;

    /**
     * Scratch values refilled from preferences by each calculator. BMI and BMR put the same stored
     * number into both fields of a pair whatever its unit, and the unit branch then decides which
     * of the two is read.
     */
    private double Weight_in_kg;
    private double Weight_in_pound;

    private double Height_in_cm;
    private double Height_in_inch;

    private LayoutInflater myInflator;
    private Toast InfoText_Toast = null;
    private View InfoText_Layout;
    private TextView InfoText_Ansicht;
    private ImageView InfoText_Image;

    /**
     * True until the first onItemSelected of each unit spinner, which comes from the selection
     * made while loading. That first call only shows the unit and skips the conversion, so a
     * stored 70 kg is not turned into 154.
     */
    private boolean Flag_init_WeightUnit = true;
    private boolean Flag_init_HeightUnit = true;
    /**
     * True when the stored weight has no spinner item, so the first onItemSelected of the weight
     * spinner keeps the shown weight.
     */
    private boolean Flag_init_WeightEntry = false;

    /**
     * The items are the numbers min to max as strings. The load searches them by text to select
     * the stored value.
     */
    private List<String> list_of_spinner_weight_entry;
    private List<String> list_of_spinner_height_entry;
    private List<String> list_of_spinner_age_entry;

    private ArrayAdapter<String> dataAdapter_weight_entry;
    private ArrayAdapter<String> dataAdapter_height_entry;
    private ArrayAdapter<String> dataAdapter_age_entry;

    private SeekBar Fitness_State_bar;

    /**
     * Inputs to the VO2_max formulas, held as doubles. lastFitnessLevel is Fitness_State plus one,
     * so the bar's four states enter the formula as 1 to 4.
     */
    double lastAge;
    double lastBmi;
    double lastFitnessLevel;

    /**
     * Zone bounds for men. A recompute refills only the set for the stored sex and then copies it
     * into the shared zone fields further down, which are the values the views show.
     */
    private int zone50_60ManLower;
    private int zone50_60ManUpper;
    private int zone60_70ManLower;
    private int zone60_70ManUpper;
    private int zone70_80ManLower;
    private int zone70_80ManUpper;
    private int zone80_90ManLower;
    private int zone80_90ManUpper;
    private int zone90_100ManLower;
    private int zone90_100ManUpper;

    /**
     * Zone bounds for women, filled the same way from a maximum of 226 minus age or from the
     * manual limit.
     */
    private int zone50_60WomanLower;
    private int zone50_60WomanUpper;
    private int zone60_70WomanLower;
    private int zone60_70WomanUpper;
    private int zone70_80WomanLower;
    private int zone70_80WomanUpper;
    private int zone80_90WomanLower;
    private int zone80_90WomanUpper;
    private int zone90_100WomanLower;
    private int zone90_100WomanUpper;

    /**
     * Zone bounds for the sex in effect. The calorie example uses the midpoint of the 60–70 zone.
     */
    private int zone50_60Lower;
    private int zone50_60Upper;
    private int zone60_70Lower;
    private int zone60_70Upper;
    private int zone70_80Lower;
    private int zone70_80Upper;
    private int zone80_90Lower;
    private int zone80_90Upper;
    private int zone90_100Lower;
    private int zone90_100Upper;

    /**
     * Holds the parsed entry in the Done handler, where 0 means default. The recompute then
     * overwrites it with the maximum in effect and shows it in ET_maxLimit_HR.
     */
    private int maxLimitHr;

    private int maxLimitHrMan;
    private int maxLimitHrWoman;

    /**
     * Picks the formula set. The icons and the load set it to male or female, and the calorie
     * estimate reloads it from preferences with ? as the default.
     */
    private String Sex;
    /**
     * Set by the load and by each recompute before the calorie estimate reads it. It stays 0 only
     * until the first of these runs.
     */
    private double VO2_max = 0;
    private int Age_in_year;
    /**
     * The raw bar position (0 to 119) is what gets stored. Fitness_State is that position divided
     * by the step of 30, e.g. 75 / 30 = 2.
     */
    private int Fitness_State_bar_progress;
    private int Fitness_State_bar_Adjust = 30;
    private int Fitness_State = 0;

    /**
     * Spinner ranges. The numberOf…Entries fields hold max − min, which is the last index and not
     * the item count: 341 weight, 451 height and 81 age items. For that reason the matching loops
     * run with <=.
     */
    private int minWeightValue = 10;
    private int maxWeightValue = 350;
    private int numberOfWeightEntries;
    private int numberOfWeightUnits;

    private int minHeightValue = 50;
    private int maxHeightValue = 500;
    private int numberOfHeightEntries;
    private int numberOfHeightUnits;

    private int minAgeValue = 10;
    private int maxAgeValue = 90;
    private int numberOfAgeEntries;

    /**
     * Basal kcal per minute as a whole number, set when the stored data are loaded and on every store.
     */
    private int GU_Mifflin_St_Jeor_Formel_per_Minute = 0;
    /**
     * Only the ninth entry of this row is used. It is parsed into profile_ID, the index into every
     * per-profile preference key array.
     */
    String[] lastProfileRow;
    int profile_ID =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the layout is inflated
        // with it.
        setTheme(z_comFunctions.change_Theme_with_ActionBar());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kalorien);
        mein_Context = getApplicationContext();

        // Every preference key below is chosen by profile_ID, so this parse has to succeed before
        // any value is loaded or saved.
        lastProfileRow = z_comFunctions.Read_SQL_AdminDatenbank(0);
        profile_ID = (Integer.parseInt(lastProfileRow[8]));

        // The action bar title and subtitle follow the language test from z_comFunctions, as do
        // most texts on the screen.
        if (z_comFunctions.m_deutsch_sprachig())
        {
            getActionBar().setTitle(" BMR & BMI & ACB - Rechner");
            getActionBar().setSubtitle(" ACB = verbrauchte Kalorien");
        }
        else
        {
            getActionBar().setTitle(" BMR & BMI & ACB - Calculator");
            getActionBar().setSubtitle(" ACB = additional calories burned");
        }

        // The same preferences object serves all profiles. Profiles differ only by the key strings
        // picked with profile_ID.
        m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        ET_Name = (EditText) findViewById(R.id.editText_name);

        TV_Weight_label = (TextView) findViewById(R.id.TV_Weight_label);
        TV_Weight_label.setText(uCONST.DEorEN("cal_weight"));

        TV_Weight_entry = (TextView) findViewById(R.id.TV_Weight_entry);
        SP_Weight_entry = (Spinner) findViewById(R.id.sp_Weight_entry);

        TV_Weight_unit = (TextView) findViewById(R.id.TV_Weight_unit);
        SP_Weight_unit = (Spinner) findViewById(R.id.sp_Weight_unit);

        TV_Height_label = (TextView) findViewById(R.id.TV_Height_label);
        TV_Height_label.setText(uCONST.DEorEN("cal_height"));

        TV_Height_entry = (TextView) findViewById(R.id.TV_Height_entry);
        SP_Height_entry = (Spinner) findViewById(R.id.sp_Height_entry);
        TV_Height_unit = (TextView) findViewById(R.id.TV_Height_unit);
        SP_Height_unit = (Spinner) findViewById(R.id.sp_Height_unit);

        TV_Age_label = (TextView) findViewById(R.id.TV_Age_label);
        TV_Age_label.setText(uCONST.DEorEN("cal_age"));
        TV_Age_entry = (TextView) findViewById(R.id.TV_Age_entry);
        SP_Age_entry = (Spinner) findViewById(R.id.sp_Age_entry);

        TV_Age_unit=(TextView)findViewById(R.id.TV_Age_unit);

        IV_Sex_male = (ImageView) findViewById(R.id.m_image_sex_0);
        IV_Sex_female = (ImageView) findViewById(R.id.m_image_sex_1);

        BT_StoreCalc = (Button) findViewById(R.id.m_store_calc);
        BT_StoreCalc.setText(uCONST.DEorEN("cal_store_and_calc"));

        TV_explain_text_ACB = (TextView) findViewById(R.id.explain_text_ACB);
        TV_explain_text_BMR = (TextView) findViewById(R.id.explain_text_BMR);
        // Kept hidden until a recompute gets a BMR of 0. It is hidden again as soon as a valid BMR
        // is computed.
        TV_explain_text_BMR.setVisibility(View.GONE);

        TV_BMI_label = (TextView) findViewById(R.id.label_bmi);
        TV_BMI = (TextView) findViewById(R.id.bmi);

        TV_BMR_label = (TextView) findViewById(R.id.label_bmr);
        TV_BMR = (TextView) findViewById(R.id.bmr);

        TV_ACB_label = (TextView) findViewById(R.id.label_acb);
        TV_ACB = (TextView) findViewById(R.id.acb);

        TV_maxLimit_HR_label = (TextView) findViewById(R.id.label_maxHR);
        ET_maxLimit_HR = (EditText) findViewById(R.id.maxHR);

        TV_50_60_HR_label = (TextView) findViewById(R.id.label_gesu);
        TV_50_60_HR = (TextView) findViewById(R.id.gesu);

        TV_60_70_HR_label = (TextView) findViewById(R.id.label_fettve);
        TV_60_70_HR = (TextView) findViewById(R.id.fettve);

        TV_70_80_HR_label = (TextView) findViewById(R.id.label_aero);
        TV_70_80_HR = (TextView) findViewById(R.id.aero);

        TV_80_90_HR_label = (TextView) findViewById(R.id.label_anaero);
        TV_80_90_HR = (TextView) findViewById(R.id.anaero);

        TV_90_100_HR_label = (TextView) findViewById(R.id.label_rote);
        TV_90_100_HR = (TextView) findViewById(R.id.rote);


        // Results and labels start empty. The recompute at the end of onCreate fills them,
        // including the labels with their info sign.
        TV_BMI_label.setText("");
        TV_BMI.setText("");
        TV_BMR_label.setText("");
        TV_BMR.setText("");
        TV_ACB_label.setText("");
        TV_ACB.setText("");
        TV_maxLimit_HR_label.setText("");
        ET_maxLimit_HR.setText("");
        TV_50_60_HR_label.setText("");
        TV_50_60_HR.setText("");
        TV_60_70_HR_label.setText("");
        TV_60_70_HR.setText("");
        TV_70_80_HR_label.setText("");
        TV_70_80_HR.setText("");
        TV_80_90_HR_label.setText("");
        TV_80_90_HR.setText("");
        TV_90_100_HR_label.setText("");
        TV_90_100_HR.setText("");


        // Only the outer zones get fixed colours here. The three middle zones keep the layout's
        // colour.
        TV_50_60_HR_label.setTextColor(Color.GREEN);
        TV_50_60_HR.setTextColor(Color.GREEN);
        TV_90_100_HR_label.setTextColor(Color.rgb(255, 75, 75));
        TV_90_100_HR.setTextColor(Color.rgb(255, 75, 75));

        // Saves and recomputes everything, then confirms with a short toast that starts with the
        // entered name. onBackPressed also runs this click.
        BT_StoreCalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_StoreCalulate_and_DisplayData();

                // Getting the text and appending ", " gives the name prefix of the toast, e.g.
                // "Anna, Your data have been saved".
                String meinname = ET_Name.getText() + ", ";

                if (z_comFunctions.m_deutsch_sprachig()) {
                    Toast.makeText(mein_Context, meinname + "Ihre Daten wurden gespeichert", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(mein_Context, meinname + "Your data have been saved", Toast.LENGTH_SHORT).show();
            }

        });

        // Clears the placeholder that the load puts in when no name is stored, compared
        // case-insensitively, so the user starts from an empty field. A real name is kept.
        ET_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ET_Name.getText().toString().equalsIgnoreCase("your Name"))
                    ET_Name.setText("");

                ET_Name.setCursorVisible(true);
            }
        });

        // Only shows the cursor. The value is taken on the Done action of the editor listener
        // below.
        ET_maxLimit_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_maxLimit_HR.setCursorVisible(true);
             }
        });

        // Acts only on the Done action. The result is saved as an int under the profile's
        // manual-limit key, where 0, like the 999 default of a missing key, tells the recompute to
        // use 220 or 226 minus age. Returning false leaves the action to the framework's default
        // handling.
        ET_maxLimit_HR.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Example: 250 is outside 120…226 and becomes 0, so the default is used. 180 is
                // kept, saved and later shown in yellow.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // leer oder ausserhalb 120 ... 226 => Standardwert
                    if (ET_maxLimit_HR.getText().toString().equalsIgnoreCase("")) {
                        maxLimitHr = 0;
                    } else {
                        maxLimitHr = Integer.parseInt(ET_maxLimit_HR.getText().toString());

                        // Bounds are inclusive: 120 and 226 are accepted, while 119 and 227 fall
                        // back to 0.
                        if (maxLimitHr < 120 || maxLimitHr > 226) {
                            maxLimitHr = 0;
                        }
                    }

                    // The toast only reports which case applied. The value itself is applied by
                    // the save and recompute below.
                    if (maxLimitHr == 0) {
                        if (z_comFunctions.m_deutsch_sprachig()) {
                            showMessageS("maximaler Grenzwert der Herzfrequenz wurde auf Standardwert gesetzt");
                        } else {
                            showMessageS("maximum limit of heart rate was set to default value");
                        }
                    } else
                    {
                        if (z_comFunctions.m_deutsch_sprachig()) {
                            showMessageS("maximaler Grenzwert der Herzfrequenz wurde individuell gesetzt!");
                        } else {
                            showMessageS("maximum limit of heart rate was set to individual value!");
                        }
                    }

                    // The limit must be saved before the recompute, because the recompute reads it
                    // back from preferences and not from maxLimitHr.
                    savePreferences(uCONST.Array_x_manual_maxLimit_HR[profile_ID], maxLimitHr);
                    m_StoreCalulate_and_DisplayData();
                    ET_maxLimit_HR.setCursorVisible(false);
                }   // e_act == Done
                // Also returned for any action other than Done, which this listener ignores.
                return false;
            }
        });

        // Spinner Weight_entry
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        list_of_spinner_weight_entry = new ArrayList<String>();

        // Set before the loop so that the load can walk indices 0 through 340 over the 341 weight
        // items.
        numberOfWeightEntries = maxWeightValue - minWeightValue;
        for (int ii = minWeightValue; ii <= maxWeightValue; ii++)
            list_of_spinner_weight_entry.add("" + ii);

        // creating adapter for spinner
        dataAdapter_weight_entry = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_of_spinner_weight_entry);
        // Drop down layout style - list view with radio button
        dataAdapter_weight_entry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        SP_Weight_entry.setAdapter(dataAdapter_weight_entry);

        // attaching on item selected listener to spinner
        SP_Weight_entry.setOnItemSelectedListener(new WeightEntryOnItemSelectedListener());

        // The label forwards a tap to the value, so tapping either one opens the spinner.
        TV_Weight_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TV_Weight_entry.performClick();
            }
        });

        // Tapping the shown value hides it and shows the spinner in its place. The spinner's
        // listener or the next recompute swaps them back.
        TV_Weight_entry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ET_Name.setCursorVisible(false);

                TV_Weight_entry.setVisibility(View.GONE);
                SP_Weight_entry.setVisibility(View.VISIBLE);
            }
        });
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        TV_Weight_unit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ET_Name.setCursorVisible(false);

                // Same swap for the unit. The unit listener converts the shown weight when a
                // different unit is picked.
                TV_Weight_unit.setVisibility(View.GONE);
                SP_Weight_unit.setVisibility(View.VISIBLE);

            }
        });
        // ////////////////////////////////////////////////////////////////
        // Daten für Spinner
        // //////////////////////////////////////////////////////////////
        List<String> categories = new ArrayList<String>();
        // The order is kg then lb. The saved unit is the spinner's selected item, so these two
        // strings are also the stored values that the calculators compare against.
        numberOfWeightUnits = 2;
        categories.add("kg");
        categories.add("lb");

        // creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        SP_Weight_unit.setAdapter(dataAdapter);

        // attaching on item selected listener to spinner
        SP_Weight_unit.setOnItemSelectedListener(new WeightUnitOnItemSelectedListener());

        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // Spinner Height_entry
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        list_of_spinner_height_entry = new ArrayList<String>();
        // The last index is 450 for heights 50 to 500, and the load's loop uses it with <=.
        numberOfHeightEntries = maxHeightValue - minHeightValue;
        for (int ii = minHeightValue; ii <= maxHeightValue; ii++)
            list_of_spinner_height_entry.add("" + ii);

        // creating adapter for spinner
        dataAdapter_height_entry = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_of_spinner_height_entry);
        // Drop down layout style - list view with radio button
        dataAdapter_height_entry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        SP_Height_entry.setAdapter(dataAdapter_height_entry);

        // attaching on item selected listener to spinner
        SP_Height_entry.setOnItemSelectedListener(new HeightEntryOnItemSelectedListener());

        TV_Height_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TV_Height_entry.performClick();
            }
        });

        TV_Height_entry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ET_Name.setCursorVisible(false);

                TV_Height_entry.setVisibility(View.GONE);
                SP_Height_entry.setVisibility(View.VISIBLE);
            }
        });
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        TV_Height_unit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ET_Name.setCursorVisible(false);

                TV_Height_unit.setVisibility(View.GONE);
                SP_Height_unit.setVisibility(View.VISIBLE);

            }
        });
        // ////////////////////////////////////////////////////////////////
        // Daten für Spinner
        // //////////////////////////////////////////////////////////////
        List<String> categories_2 = new ArrayList<String>();
        numberOfHeightUnits = 2;
        categories_2.add("cm");
        categories_2.add("inch");
        // creating adapter for spinner
        ArrayAdapter<String> dataAdapter_2 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, categories_2);
        // Drop down layout style - list view with radio button
        dataAdapter_2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        SP_Height_unit.setAdapter(dataAdapter_2);

        // attaching on item selected listener to spinner
        SP_Height_unit.setOnItemSelectedListener(new HeightUnitOnItemSelectedListener());

        // Spinner Age_entry
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        list_of_spinner_age_entry = new ArrayList<String>();
        // The last index is 80 for ages 10 to 90.
        numberOfAgeEntries = maxAgeValue - minAgeValue;
        for (int ii = minAgeValue; ii <= maxAgeValue; ii++)
            list_of_spinner_age_entry.add("" + ii);

        // creating adapter for spinner
        dataAdapter_age_entry = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_of_spinner_age_entry);
        // Drop down layout style - list view with radio button
        dataAdapter_age_entry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        SP_Age_entry.setAdapter(dataAdapter_age_entry);

        // attaching on item selected listener to spinner
        SP_Age_entry.setOnItemSelectedListener(new AgeEntryOnItemSelectedListener());

        TV_Age_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TV_Age_entry.performClick();
            }
        });

        TV_Age_entry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ET_Name.setCursorVisible(false);

                TV_Age_entry.setVisibility(View.GONE);
                SP_Age_entry.setVisibility(View.VISIBLE);
            }
        });
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

        // + OnClickListener for ImageView_male
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        IV_Sex_male.setBackgroundResource(R.drawable.male_icon);
        // Male is shown as the default until the load reads the stored sex and may switch it.
        Sex = "male";

        IV_Sex_female.setBackgroundResource(R.drawable.female_icon_deact);

        // The sex is saved before the recompute, because the recompute picks the max-rate formula
        // from the stored sex and not from the Sex field.
        IV_Sex_male.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ET_Name.setCursorVisible(false);

                IV_Sex_male.setBackgroundResource(R.drawable.male_icon);
                Sex = "male";

                IV_Sex_female.setBackgroundResource(R.drawable.female_icon_deact);
                // Stored as a string, male or female, under the profile's sex key.
                savePreferences(uCONST.Array_Sex[profile_ID], Sex);

                m_StoreCalulate_and_DisplayData();
            }
        });

        // + OnClickListener for ImageView_female
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        IV_Sex_female.setOnClickListener(new View.OnClickListener() {

            // Mirror of the male handler. The load also calls it through performClick when the
            // stored sex is not male.
            public void onClick(View v) {
                ET_Name.setCursorVisible(false);

                IV_Sex_female.setBackgroundResource(R.drawable.female_icon);
                Sex = "female";

                IV_Sex_male.setBackgroundResource(R.drawable.male_icon_deact);

                savePreferences(uCONST.Array_Sex[profile_ID], Sex);
                m_StoreCalulate_and_DisplayData();
            }
        });

        // attaching OnClickListener for info TextViews
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        TV_50_60_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "Gesundheitszone:\nDiese beträgt 50-60% der maximalen Herzfrequenz.\nIn diesem Pulsbereich wird vor allem das Herz-Kreislauf-System gestärkt.\n\nDieser Bereich ist besonders für Anfänger geeignet.";

                } else {
                    textMessage = "Health Zone:\nThis is 50-60% of maximum heart rate.\nIn this pulse range, especially the cardiovascular system is strengthened.\n\nThis area is particularly suitable for beginners.";
                }
                ShowInfoText(textMessage);
            }
        });

        TV_60_70_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "Fettverbrennungszone:\nDiese beträgt ca. 60-70% der maximalen Herzfrequenz.\nIn diesem Pulsbereich werden die meisten Kalorien aus Fett verbrannt. Zudem wird das Herz-Kreislauf-System trainiert.";
                } else {
                    textMessage = "Fat burning zone:\nThis is approximately 60-70% of maximum heart rate.\nIn this pulse range most of the calories are burned from fat.\n\nIn addition, the cardiovascular system is trained.";
                }
                ShowInfoText(textMessage);
            }
        });

        TV_70_80_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "Aerobe Zone:\nDiese beträgt ca. 70-80% der maximalen Herzfrequenz.\nIn diesem Pulsbereich werden Kohlenhydrate und Fette zur Energiegewinnung in den Muskelzellen verbrannt. Dieser Bereich fordert das Herz-Kreislauf-System sowie die Lunge und den Stoffwechsel.";
                } else {
                    textMessage = "Aerobic zone:\nThis is approximately 70-80% of maximum heart rate.\nIn this pulse range are carbohydrates and fats burned for energy in the muscle cells.\n\nThis area calls for the cardiovascular system as well as the lungs and metabolism.";
                }
                ShowInfoText(textMessage);
            }
        });

        TV_80_90_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "Anaerobe Zone:\nDiese beträgt ca. 80-90% der maximalen Herzfrequenz.\nIn diesem Pulsbereich kann der Körper den Sauerstoffbedarf nicht mehr decken. Dieser Bereich dient zum Kraft- und Muskelmasseaufbau.";
                } else {
                    textMessage = "Anaerobic zone:\nThis is approximately 80-90% of maximum heart rate.\nIn this pulse range can cause the body to unable to meet oxygen demand.\n\nThis area is used for strength and muscle mass building.";
                }
                ShowInfoText(textMessage);
            }
        });

        TV_90_100_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "Rote Zone:\nDiese beträgt 90-100% der maximalen Herzfrequenz.\nDiesen Pulsbereich sollte man mit Vorsicht genießen. Er ist gefährlich für Anfänger und kann schädlich für das Herz sein.";
                } else {
                    textMessage = "Red zone:\nThis is 90-100% of maximum heart rate.\nThis pulse range should be treated with caution.It is dangerous for beginners and can be harmful to the heart.";
                }
                ShowInfoText(textMessage);
            }
        });

        // Explains the two default formulas and the accepted manual range of 120 to 226, and says
        // that clearing the entry or entering 0 restores the default, as the Done handler does.
        TV_maxLimit_HR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String textMessage = "";

                if (z_comFunctions.m_deutsch_sprachig()) {
                    // Deutsch
                    // +++++++++++++++++++++++++++++++++++
                    textMessage = "Maximale Herzfrequenz/Puls:\n"
                            + "bei Männern:\t220 - Alter\n"
                            + "bei Frauen: \t\t226 - Alter\n"
                            + "\n"
                            + "kann auch individuell angepasst werden: 120 ... 226\n"
                            + "ABER: auf eigene Gefahr!\n"
                            + "\n"
                            + "Eintrag löschen oder auf 0 setzen\n⇒Standardwert wieder hergestellt\n";

                } else {
                    // English
                    // +++++++++++++++++++++++++++++++++++

                    textMessage = "Maximum heart rate / pulse:\n"
                            + "for men:  \t\t220 - age\n"
                            + "for women:\t226 - age\n"
                            + "\n"
                            + "individual setting is possible: 120 ... 226\n"
                            + "BUT: at your own risk!\n"
                            + "\n"
                            + "delete entry or set to 0\n⇒default value restored\n";
                }

                ShowInfoText(textMessage);

            }
        });

        // Info box for the BMR label. The label text BMR is the same in both languages.
        TV_BMR_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {
                    textMessage = "BMR steht für Grundumsatz\n\nEs ist eine Schätzung, wie viele Kalorien Sie " +
                            "verbrennen würden, bei 24 Stunden von totaler Ruhe." +
                            "Es ist der Mindestverbrauch an benötigter Energie," +
                            " um Ihren Körper funktionsfähig zu halten, wie z.B." +
                            " Herzschlag, Atmung und die Körpertemperatur normal " +
                            "zu halten.";

                } else {

                    textMessage = "BMR stands for Basal Metabolic Rate\n\n" +
                            "BMR is an estimate of how many calories you would " +
                            "burn if you were to do nothing but rest for 24 hours.\n" +
                            "It represents the minimum amount of energy required to " +
                            "keep your body functioning, including your heart beating, " +
                            "lungs breathing, and body temperature normal.";
                }
                ShowInfoText(textMessage);
            }
        });


        // The BMI box has no German text and shows the same English table in both languages.
        TV_BMI_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String textMessage = "";
                textMessage = "BMI stands for Body Mass Index, which is an assessment of your weight relative to your height.\n"
                        + "The equation is:\n"
                        + "weight[kg] / (height[m] * height[m])\n"
                        + "BMI\t\t\tCategory\n"
                        + "Below 18.5\tUnderweight\n"
                        + "18.5 - 24.9\tnormal Weight\n"
                        + "25 - 29.9\tOverweight\n"
                        + "30 - 39.9\tObese\n"
                        + " >= 40\t\t\tmorbidly Obese";

                ShowInfoText(textMessage);
            }
        }); // END OnClickListener
        // ----------------------------------------------------

        // 4 Fitness-Stufen zu je Fitness_State_bar_Adjust Schritten
        Fitness_State_bar = (SeekBar) findViewById(R.id.fitness_bar);
        // 4 × 30 − 1 = 119, so progress 0–119 divided by 30 gives states 0–3, with the top state
        // covering 90–119. A maximum of 120 would add a fifth state, 4, at the single position
        // 120.
        Fitness_State_bar.setMax(4 * Fitness_State_bar_Adjust - 1);

        // The label opens the description of the four levels. The text view below shows the level
        // name for the current position.
        TV_FitnessState_label = (TextView) findViewById(R.id.fitness_state_label);
        TV_FitnessState_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String textMessage = "";
                if (z_comFunctions.m_deutsch_sprachig()) {

                    // Deutsch
                    textMessage = "N i e d r i g\nkein regelmäßiger Sport.\n\n" +
                            "M i t t e l\nmindestens 2 bis 3 mal in der Woche Sport oder körperlich sehr anstrengender Beruf.\n\n" +
                            "H o c h\nmehr als 3 mal wöchentliches Training für insgesamt mehr als 2 Stunden. " +
                            "Sie laufen z.B. 20 km pro Woche, schwimmen nahezu jeden Tag, fahren täglich Rad oder gehen regelmäßig zum Aerobic.\n\n" +
                            "T o p\nSie trainieren regelmäßig, mindestens 5 mal wöchentlich und üben intensive körperliche Bewegung aus. " +
                            "Sie trainieren z. B. um Ihre Leistungsfähigkeit für Wettkämpfe zu steigern." +
                            "\n\nDas Fitness-Niveau bezieht sich immer auf die zurückliegenden drei Monate.";
                } else {
                    // English (american)
                    textMessage = "l o w\nno daily sports activities.\n\n" +
                            "m i d d l e\nat least 2 to 3 times a week sports or physically strenuous job.\n\n" +
                            "h i g h\nmore than 3 times weekly training for more than 2 hours. " +
                            "You run e.g. 20 km per week, swim almost every day, or go every day with bicycle or regularly go to aerobics.\n\n" +
                            "T o p\nYou exercise regularly, at least 5 times a week, practicing intense physical movement. " +
                            "You exercise for example, to increase your performance for sports competitions." +
                            "\n\n The fitness level always refers to the last three months.";
                }
                ShowInfoText(textMessage);
            }
        }); // end of onClickListener

        TV_FitnessState_Text = (TextView) findViewById(R.id.fitness_state_text);

        // While dragging only the level name follows the bar. Saving the raw position and
        // recomputing wait until the touch is released.
        Fitness_State_bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                                                         @Override
                                                         public void onStopTrackingTouch(SeekBar seekBar) {
                                                             // abspeichern und anzeigen
                                                             savePreferences(uCONST.Array_Fitness_State[profile_ID], Fitness_State_bar_progress);
                                                             // Fitness_State was already set by onProgressChanged
                                                             // during the drag, so only the name is refreshed
                                                             // here before the recompute.
                                                             String m_displayName = displayFitnessState(Fitness_State);
                                                             TV_FitnessState_Text.setText(m_displayName);

                                                             m_StoreCalulate_and_DisplayData();
                                                         }

                                                         @Override
                                                         public void onStartTrackingTouch(SeekBar seekBar) {
                                                         }

                                                         @Override
                                                         public void onProgressChanged(SeekBar seekBar, int progress,
                                                                                       boolean fromUser) {
                                                             // Also runs for the setProgress call in the load, so
                                                             // state and name follow the stored position there
                                                             // too.
                                                             Fitness_State_bar_progress = progress;
                                                             Fitness_State = progress / Fitness_State_bar_Adjust;

                                                             String m_displayName = displayFitnessState(Fitness_State);
                                                             TV_FitnessState_Text.setText(m_displayName);
                                                         }
                                                     }

        ); // END Seekbar.OnSeekBarChangeListener

        // The fitness label and the age unit depend only on the language, so they are set once
        // here and not in the recompute.
        if (z_comFunctions.m_deutsch_sprachig()) {
            // Deutsch
            TV_FitnessState_label.setText( "Fitness-Level\u24d8 ");
            TV_Age_unit.setText("Jahre");
        } else {
            // English (american)
            TV_FitnessState_label.setText( "fitness level\u24d8 ");
            TV_Age_unit.setText("years");
        }

        // +++++++++++++ LOAD STORED DATA +++++++++++++
        // +++++++++++++ INIT SPINNER ++++++++++++++++++
        load_SavedPreferences_and_InitSpinners();

        // The recompute runs right after loading so results show at once. It also saves the shown
        // values, so defaults such as 60 kg and 170 cm become stored values on first open.
        m_StoreCalulate_and_DisplayData();

        // ASTERISK
        //+++++++++++++++++++++++++++++++++++++++

        if (z_comFunctions.m_deutsch_sprachig()) {
            ((TextView) findViewById(R.id.cal_hint_your_name)).setText("*) beliebiger Name, nicht Profil-Name");
        } else {
            ((TextView) findViewById(R.id.cal_hint_your_name)).setText("*) any name, not profile name");
        }

    } // END ONCREATE

    /**
     * Fills the views from the profile's stored values, using 60 kg, 170 cm, age 33, kg, cm and
     * fitness 0 as defaults. It then selects the matching spinner items and the sex, and computes
     * BMI, VO2_max and the per-minute basal rate. The spinner selections made here are what
     * produce each listener's first call, which is why the weight and unit listeners carry
     * first-call flags.
     */
    private void load_SavedPreferences_and_InitSpinners() {
        ET_Name.setText(m_sharedPreferences.getString(uCONST.Array_your_Name[profile_ID], "your Name"));

        TV_Weight_entry.setText(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "60"));
        TV_Height_entry.setText(m_sharedPreferences.getString(uCONST.Array_Height[profile_ID], "170"));

        // Age is stored as a string like the other measures. Parsing turns it into the int used by
        // the formulas.
        Age_in_year = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "33"));
        TV_Age_entry.setText("" + Age_in_year);

        // Stored as an int holding the raw bar position, unlike the measures, which are strings.
        // It must be read with getInt.
        Fitness_State_bar_progress = m_sharedPreferences.getInt(uCONST.Array_Fitness_State[profile_ID], 0);
        Fitness_State_bar.setProgress(Fitness_State_bar_progress);

        // Set directly as well, because the name lookup below needs the state before any bar
        // callback has run.
        Fitness_State = Fitness_State_bar_progress / Fitness_State_bar_Adjust;

        String m_displayName=displayFitnessState(Fitness_State);
        TV_FitnessState_Text.setText(m_displayName);

        ////////////////////////////////////
        // Spinner_Weight_unit VALUES STORE
        //
        TV_Weight_unit.setText(m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg"));

        // Either branch ends with the stored unit text when one exists. A default is used only
        // when nothing is stored.
        if (m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg").equalsIgnoreCase("kg")) {
            TV_Weight_unit.setText(m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg"));
        } else {
            TV_Weight_unit.setText(m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "lb"));
        }

        // GEWICHT SPINNER
        boolean weightFound = false;
        // Linear search by case-insensitive text. The items are unique, so at most one matches. A
        // stored weight outside 10–350, such as 5 or a converted value like 771 lb, matches none.
        for (int ii = 0; ii <= numberOfWeightEntries; ii++) {
            // richtige Auswahl markieren
            if (SP_Weight_entry.getItemAtPosition(ii).toString().equalsIgnoreCase(TV_Weight_entry.getText().toString())) {
                SP_Weight_entry.setSelection(ii);
                weightFound = true;
            }
        }
        // No match leaves the spinner at its first item, whose first callback would then overwrite
        // the shown weight. The flag makes that callback return early.
        Flag_init_WeightEntry = !weightFound;

        // Einheit für den Gewichts-Spinner bestimmen
        String unit_Text = "kg";
        // In every case unit_Text ends up as the shown unit text. Text matching neither item
        // leaves the spinner at its first item, kg.
        if (!TV_Weight_unit.getText().toString().equalsIgnoreCase("kg"))
            unit_Text = TV_Weight_unit.getText().toString();
        if (TV_Weight_unit.getText().toString().equalsIgnoreCase("lb")) {
            unit_Text = TV_Weight_unit.getText().toString();
        }

        // Only two items, kg and lb, are compared. The selection made here reaches the unit
        // listener as its first, non-converting call.
        for (int j = 0; j < numberOfWeightUnits; j++) {
            if (SP_Weight_unit.getItemAtPosition(j).toString()
                    .equalsIgnoreCase(unit_Text)) {
                SP_Weight_unit.setSelection(j);
            }
        }

        //
        // Spinner_Height_unit VALUES STORE
        ////////////////////////////////////
        TV_Height_unit.setText(m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm"));
        // A stored cm is shown as it is. The next test handles a stored inch.
        if (m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm").equalsIgnoreCase("cm")) {
            TV_Height_unit.setText(m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm"));
        }

        if (m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm").equalsIgnoreCase("inch")) {
            TV_Height_unit.setText(m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "\u2033"));
        }

        // GROESSE SPINNER
        for (int ii = 0; ii <= numberOfHeightEntries; ii++) {
            // richtige Auswahl markieren
            if (SP_Height_entry.getItemAtPosition(ii).toString()
                    .equalsIgnoreCase(TV_Height_entry.getText().toString()))
                SP_Height_entry.setSelection(ii);
        }

        // Einheit für den Größen-Spinner bestimmen ("\u2033" steht für "inch")
        unit_Text = "cm";
        // Maps the double-prime sign back to the spinner item inch. Any other text, such as cm or
        // inch, is matched as it is.
        if (!TV_Height_unit.getText().toString().equalsIgnoreCase("\u2033"))
            unit_Text = TV_Height_unit.getText().toString();
        if (TV_Height_unit.getText().toString().equalsIgnoreCase("\u2033")) {
            unit_Text = "inch";
        }

        // The match selects cm or inch. That selection is the first call of the height-unit
        // listener, which only shows the unit.
        for (int j = 0; j < numberOfHeightUnits; j++) {
            if (SP_Height_unit.getItemAtPosition(j).toString().equalsIgnoreCase(unit_Text))
                 SP_Height_unit.setSelection(j);
        }

        // ALTER SPINNER
        for (int ii = 0; ii <= numberOfAgeEntries; ii++) {
            // richtige Auswahl markieren
            if (SP_Age_entry.getItemAtPosition(ii).toString().equalsIgnoreCase(TV_Age_entry.getText().toString()))
                SP_Age_entry.setSelection(ii);
        }
        // PRUEFE GESCHLECHT
        // +++++++++++++++++++++++++++++++++++++++++++++++++
        if (m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?").equalsIgnoreCase("male")) {
            // Any stored value other than male, including the ? default of a profile with no
            // stored sex, falls to the female branch.
            ET_Name.setCursorVisible(false);

            IV_Sex_male.setBackgroundResource(R.drawable.male_icon);
            Sex = "male";
            IV_Sex_female.setBackgroundResource(R.drawable.female_icon_deact);
        } else {
            ET_Name.setCursorVisible(false);

            IV_Sex_female.setBackgroundResource(R.drawable.female_icon);
            Sex = "female";
            IV_Sex_male.setBackgroundResource(R.drawable.male_icon_deact);
            try {
                // Runs the female icon's handler, which saves female and runs the full recompute,
                // so a profile with no stored sex gets female written. Any exception from that
                // call is caught and ignored.
                IV_Sex_female.performClick();
            } catch (Exception e00) {
            }
        }
        // Herzfrequenz für Ermittlung der verbrauchten Kalorien
        //+++++++++++++++++++++++++++++++++++++++++++++++++++++

        BMI = BMI_Calculator();

        // VO2max aus Geschlecht, Alter, BMI und Fitness-Level
        // (Fitness_State beginnt bei 0, daher +1)
        lastAge = Age_in_year;
        // Uses the truncated BMI computed just above from the stored weight and height.
        lastBmi = BMI;
        lastFitnessLevel = Fitness_State + 1;
        // Example: male, age 33, BMI 20, state 0 (level 1): 77.1 − 4.554 − 27.68 + 5.282 = 50.148.
        double VO2_max_frau = 81.22 - (0.225 * lastAge) - (1.798 * lastBmi)
                + (4.489 * lastFitnessLevel);
        double VO2_max_mann = 77.1 - (0.138 * lastAge) - (1.384 * lastBmi)
                + (5.282 * lastFitnessLevel);

        // Both values are computed, and only the one for the current Sex is kept.
        if (Sex.equalsIgnoreCase("male")) {
            VO2_max = VO2_max_mann;
        } else {
            VO2_max = VO2_max_frau;
        }

        // Grundumsatz pro Minute (1440 Minuten pro Tag)
        if (BMI < 30) {
            // Integer division: a daily BMR of 1502 gives 1 kcal per minute, while 1336 gives 0.
            // The onCreate recompute sets this value again.
            GU_Mifflin_St_Jeor_Formel_per_Minute = GU_Mifflin_St_Jeor_Formel_LT_BMI_30() / 1440;

        } else {

            GU_Mifflin_St_Jeor_Formel_per_Minute = GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30() / 1440;

        }

    } // END init
    // +++++++++++++++++++++++++++++++++++++++++++++++++++
    private void savePreferences(String key, String value) {
        // commit writes at once and blocks until done. Each call is a separate write, so one store
        // performs six of them in a row.
        SharedPreferences.Editor editor = m_sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Used for the fitness bar position and the manual max-rate limit, which are read with getInt.
     * Reading an int key with getString would throw ClassCastException.
     */
    private void savePreferences(String key, int value) {
        SharedPreferences.Editor editor = m_sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Closes every spinner, saves name, weight, height, their units and age, then recomputes and
     * shows the maximum rate, the zones, BMR, BMI and the calorie example. The calculators read
     * back what was just saved, so the saves must come first. The units saved are the spinners'
     * selected items, while the numbers saved are the text views' text.
     */
    @SuppressWarnings("ResourceType")
    private void m_StoreCalulate_and_DisplayData() {
        ET_Name.setCursorVisible(false);

        // Returns every field to its text view, whose text is what is saved just below.
        SP_Weight_entry.setVisibility(View.GONE);
        TV_Weight_entry.setVisibility(View.VISIBLE);
        TV_Age_entry.setVisibility(View.VISIBLE);
        SP_Weight_unit.setVisibility(View.GONE);
        TV_Weight_unit.setVisibility(View.VISIBLE);

        SP_Height_entry.setVisibility(View.GONE);
        TV_Height_entry.setVisibility(View.VISIBLE);
        SP_Age_entry.setVisibility(View.GONE);
        SP_Height_unit.setVisibility(View.GONE);
        TV_Height_unit.setVisibility(View.VISIBLE);

        //
        // Daten Speichern
        // +++++++++++++++++++++++++++++++++++++++++++++++++++
        savePreferences(uCONST.Array_your_Name[profile_ID], ET_Name.getText().toString());// speichere Name

        // The text view holds what was picked or converted, so its text is saved rather than the
        // spinner's selection, which a unit conversion does not move.
        savePreferences(uCONST.Array_Weight[profile_ID], TV_Weight_entry.getText().toString());// speichere weight
        // String.valueOf gives kg or lb, the exact strings that BMI, BMR and the calorie estimate
        // compare against.
        savePreferences(uCONST.Array_Weight_unit[profile_ID], String.valueOf(SP_Weight_unit.getSelectedItem()));// speichere lb / kg

        savePreferences(uCONST.Array_Height[profile_ID], TV_Height_entry.getText().toString());// speichere height
        savePreferences(uCONST.Array_Height_unit[profile_ID], String.valueOf(SP_Height_unit.getSelectedItem()));// speichere cm / inch

        savePreferences(uCONST.Array_Age[profile_ID], TV_Age_entry.getText().toString());// speichere Alter
        // Read back from the string just saved, so the field used by the BMR formulas matches the
        // stored age.
        Age_in_year = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0"));

        //
        // +++++++++++++++++++++++++++++++++++++++++++++++++++
        BMI = BMI_Calculator();
        // Same VO2_max steps as in the load, repeated so that a changed age, BMI, sex or fitness
        // level applies before the calorie estimate below reads VO2_max.
        lastAge = Age_in_year;
        lastBmi = BMI;
        lastFitnessLevel = Fitness_State + 1;
        double VO2_max_frau = 81.22 - (0.225 * lastAge) - (1.798 * lastBmi) + (4.489 * lastFitnessLevel);
        double VO2_max_mann = 77.1 - (0.138 * lastAge) - (1.384 * lastBmi) + (5.282 * lastFitnessLevel);

        if (Sex.equalsIgnoreCase("male")) {
            VO2_max = VO2_max_mann;
        } else {
            VO2_max = VO2_max_frau;
        }

        // The zone labels are rewritten on every recompute, each ending in the circled i that
        // marks it as tappable.
        if (z_comFunctions.m_deutsch_sprachig()) {

            // Deutsch
            TV_maxLimit_HR_label.setText( "maximale Herzfrequenz\u24d8");
            TV_50_60_HR_label.setText( "Gesundheits-Zone\u24d8");
            TV_60_70_HR_label.setText("Fettverbrennungs-Zone\u24d8");
            TV_70_80_HR_label.setText("Aerobe Zone\u24d8");
            TV_80_90_HR_label.setText("Anaerobe Zone\u24d8");
            TV_90_100_HR_label.setText("Rote Zone\u24d8");
        } else {
            // English (american)
            TV_maxLimit_HR_label.setText("maximum heart rate\u24d8");
            TV_50_60_HR_label.setText("Health Zone\u24d8");
            TV_60_70_HR_label.setText("Fat burning zone\u24d8");
            TV_70_80_HR_label.setText("Aerobic zone\u24d8");
            TV_80_90_HR_label.setText("Anaerobic zone\u24d8");
            TV_90_100_HR_label.setText("Red zone\u24d8");
        }

        // 0 oder 999 = kein individueller Grenzwert
        int getPulseLimit = m_sharedPreferences.getInt(uCONST.Array_x_manual_maxLimit_HR[profile_ID], 999);

        // The sex comes from preferences and not from Sex. Both icon handlers save it before
        // calling here, so the two agree.
        if (m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID],
                "?").equalsIgnoreCase("male")) { // MEN
            // A stored limit such as 180 is used as it is and both texts turn yellow. With 0 or
            // the missing-key 999 the default applies.
            if (getPulseLimit != 0 && getPulseLimit != 999) {
                maxLimitHrMan = getPulseLimit;
                ET_maxLimit_HR.setTextColor(Color.YELLOW);
                ((TextView) findViewById(R.id.text_touch_zone)).setTextColor(Color.YELLOW);

                if (z_comFunctions.m_deutsch_sprachig()) {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individueller Grenzwert für max Puls eingegeben");
                } else {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individual setting of max limit of HR was done");
                }

            } else {
                // Default for men: 220 − age, e.g. 220 − 33 = 187.
                maxLimitHrMan = (220 - Integer.parseInt(m_sharedPreferences
                        .getString(uCONST.Array_Age[profile_ID], "0")));
                ET_maxLimit_HR.setTextColor(Color.WHITE);
                ((TextView) findViewById(R.id.text_touch_zone)).setTextColor(Color.WHITE);
                if (z_comFunctions.m_deutsch_sprachig()) {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individuelle Grenzwert-Eingabe für max Puls möglich");
                } else {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individual setting of max limit of HR possible");
                }
            }

            // Each lower bound is rounded half up and each upper bound truncated. For 187: 50–60
            // is 94–112, 60–70 is 112–130, 70–80 is 131–149, 80–90 is 150–168, and 90–100 starts
            // at 168. Neighbouring zones can therefore share a value, as 112 and 168 do here.
            zone50_60ManLower = (int) ((0.5 * maxLimitHrMan) + 0.5);
            zone50_60ManUpper = (int) ((0.6 * maxLimitHrMan));

            zone60_70ManLower = (int) ((0.6 * maxLimitHrMan) + 0.5);
            zone60_70ManUpper = (int) ((0.7 * maxLimitHrMan));

            zone70_80ManLower = (int) ((0.7 * maxLimitHrMan) + 0.5);
            zone70_80ManUpper = (int) ((0.8 * maxLimitHrMan));

            zone80_90ManLower = (int) ((0.8 * maxLimitHrMan) + 0.5);
            zone80_90ManUpper = (int) ((0.9 * maxLimitHrMan));

            zone90_100ManLower = (int) ((0.9 * maxLimitHrMan) + 0.5);
            zone90_100ManUpper = (int) ((1.0 * maxLimitHrMan));

            // The shared fields are what the views and the calorie example use. Copying here makes
            // them follow whichever sex was computed.
            maxLimitHr = maxLimitHrMan;
            zone50_60Lower = zone50_60ManLower;
            zone50_60Upper = zone50_60ManUpper;
            zone60_70Lower = zone60_70ManLower;
            zone60_70Upper = zone60_70ManUpper;
            zone70_80Lower = zone70_80ManLower;
            zone70_80Upper = zone70_80ManUpper;
            zone80_90Lower = zone80_90ManLower;
            zone80_90Upper = zone80_90ManUpper;
            zone90_100Lower = zone90_100ManLower;
            zone90_100Upper = zone90_100ManUpper;
        } else { // WOMEN
            // Same rule as for men: a stored limit other than 0 and 999 replaces the age formula.
            if (getPulseLimit != 0 && getPulseLimit != 999) {
                maxLimitHrWoman = getPulseLimit;
                ET_maxLimit_HR.setTextColor(Color.YELLOW);
                ((TextView) findViewById(R.id.text_touch_zone)).setTextColor(Color.YELLOW);
                if (z_comFunctions.m_deutsch_sprachig()) {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individueller Grenzwert für max Puls eingegeben");
                } else  {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individual setting of max limit of HR was done");
                }
            } else {
                // Default for women: 226 − age, e.g. 226 − 33 = 193, which gives a 50–60 zone of
                // 97–115.
                maxLimitHrWoman = (226 - Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0")));
                ET_maxLimit_HR.setTextColor(Color.WHITE);
                ((TextView) findViewById(R.id.text_touch_zone)).setTextColor(Color.WHITE);
                if (z_comFunctions.m_deutsch_sprachig()) {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individuelle Grenzwert-Eingabe für max Puls möglich");
                } else  {
                    ((TextView) findViewById(R.id.text_touch_zone)).setText("individual setting of max limit of HR possible");
                }
            }

            // Same rounding as for men: lower bounds are rounded half up and upper bounds
            // truncated.
            zone50_60WomanLower = (int) ((0.5 * maxLimitHrWoman) + 0.5);
            zone50_60WomanUpper = (int) ((0.6 * maxLimitHrWoman));

            zone60_70WomanLower = (int) ((0.6 * maxLimitHrWoman) + 0.5);
            zone60_70WomanUpper = (int) ((0.7 * maxLimitHrWoman));

            zone70_80WomanLower = (int) ((0.7 * maxLimitHrWoman) + 0.5);
            zone70_80WomanUpper = (int) ((0.8 * maxLimitHrWoman));

            zone80_90WomanLower = (int) ((0.8 * maxLimitHrWoman) + 0.5);
            zone80_90WomanUpper = (int) ((0.9 * maxLimitHrWoman));

            zone90_100WomanLower = (int) ((0.9 * maxLimitHrWoman) + 0.5);
            zone90_100WomanUpper = (maxLimitHrWoman);

            maxLimitHr = maxLimitHrWoman;
            zone50_60Lower = zone50_60WomanLower;
            zone50_60Upper = zone50_60WomanUpper;
            zone60_70Lower = zone60_70WomanLower;
            zone60_70Upper = zone60_70WomanUpper;
            zone70_80Lower = zone70_80WomanLower;
            zone70_80Upper = zone70_80WomanUpper;
            zone80_90Lower = zone80_90WomanLower;
            zone80_90Upper = zone80_90WomanUpper;
            zone90_100Lower = zone90_100WomanLower;
            zone90_100Upper = zone90_100WomanUpper;
        }

        // Shows the maximum in effect, the manual limit or the default, so after a fallback the
        // entry field shows the computed default.
        ET_maxLimit_HR.setText("" + maxLimitHr);
        TV_50_60_HR.setText(zone50_60Lower + " - " + zone50_60Upper + " bpm");
        TV_60_70_HR.setText(zone60_70Lower + " - " + zone60_70Upper + " bpm");
        TV_70_80_HR.setText(zone70_80Lower + " - " + zone70_80Upper + " bpm");
        TV_80_90_HR.setText(zone80_90Lower + " - " + zone80_90Upper + " bpm");
        // The top zone shows only its lower bound followed by an arrow.
        TV_90_100_HR.setText(zone90_100Lower + "\u2192");

        // BMR Bestimmung: Mifflin-St Jeor, ab BMI 30 mit angepassten Faktoren
        BMI = BMI_Calculator();

        // Below BMI 30 the standard Mifflin-St Jeor equation is used, and from 30 up the adjusted
        // one. For example, 110 kg at 175 cm gives BMI 35 and takes the second branch.
        if (BMI < 30) {
            BMR = GU_Mifflin_St_Jeor_Formel_LT_BMI_30();

        } else {

            BMR = GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30();
        }
        // Must be set before the calorie estimate below, which subtracts this amount for each
        // minute.
        GU_Mifflin_St_Jeor_Formel_per_Minute = BMR / 1440;

        TV_BMR_label.setText("BMR\u24d8:");

        // Both BMR methods return 0 for kg with inch or lb with cm, so 0 is shown as ? together
        // with the hint. BMI still gets a value for those mixed pairs.
        if (BMR == 0) {
            TV_explain_text_BMR.setTextColor(Color.YELLOW);
            TV_explain_text_BMR.setVisibility(View.VISIBLE);
            TV_explain_text_BMR.setText("  for BMR calculation is only allowed the combination\n"
                    + "   cm/kg or inch/pound. Please check it!");
            TV_BMR.setText("? kcal");
        } else {
            TV_explain_text_BMR.setVisibility(View.GONE);
            TV_BMR.setText("" + BMR + " kcal");
        }


        TV_BMI_label.setText("BMI\u24d8:");
        TV_BMI.setText("" + BMI);

        // verbrauchte Kalorien für 30 min bei
        // Puls Mittel zwischen 60 und 70 Prozent der max. Puls-Rate

       int avg_HR= (zone60_70Lower + zone60_70Upper)/2;

        // The example heart rate is the midpoint of the 60–70 zone by integer division, e.g. (112
        // + 130) / 2 = 121. The same expression is passed to the estimate below.
        String t0 ="";
        if (z_comFunctions.m_deutsch_sprachig()) {
            t0 = "  z.B. Dauer = 30 min" +
                    ", durchschnittlicher Puls = "+avg_HR+" bpm";

        } else {
             t0 = "  e.g. Duration = 30 min" +
                    ", Heart Rate average = "+avg_HR+" bpm";

        }
        TV_explain_text_ACB.setText(t0);

        TV_ACB_label.setText("ACB:");
        // Example: a man of 60 kg, age 33, at 121 bpm with VO2_max 50.148 gives about 242 kcal for
        // 30 minutes. Minus the basal 30 × 1 and rounded, that shows 212.
        TV_ACB.setText(ACB_Accurate_Calorie_Burned_Calc_VO2max(30, (zone60_70Lower + zone60_70Upper) / 2) + " kcal");

    } // END Initialize & Store

	/**
	 * Copies the picked weight into the text view and hides the spinner again. There is no
	 * conversion here, so the number counts as being in whatever unit is shown.
	 */
	private class WeightEntryOnItemSelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
            // Set only when the stored weight had no matching item, so the shown value survives
            // the spinner's first callback. Later picks pass through.
            if (Flag_init_WeightEntry) {
                Flag_init_WeightEntry = false;
                return;
            }
            TV_Weight_entry.setVisibility(View.VISIBLE);
            TV_Weight_entry.setText(parent.getItemAtPosition(pos).toString());

            SP_Weight_entry.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Shows the picked unit and, after the first call, converts the shown weight to it, rounding
     * half up: 70 kg to lb is 70 × 2.2046 = 154.3 → 154, and back is 154 × 0.45359237 = 69.85 →
     * 70. The weight spinner's selection is not moved to the new number.
     */
    private class WeightUnitOnItemSelectedListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            TV_Weight_unit.setVisibility(View.VISIBLE);
            TV_Weight_unit.setText(parent.getItemAtPosition(pos).toString());

            // The item text decides the branch. Each branch resets the text view to the exact unit
            // string shown to the user.
            if (parent.getItemAtPosition(pos).toString().equalsIgnoreCase("kg")) {
                TV_Weight_unit.setText("kg");
                if (!Flag_init_WeightUnit) {
                    // Umrechnung von lb in kg
                    double converted_Weight = Integer.parseInt(TV_Weight_entry.getText().toString());
                    converted_Weight = converted_Weight * UR_FAKTOR_POUND_KG;
                    TV_Weight_entry.setText("" + (int) (0.5 + converted_Weight));
                }
            }

            if (parent.getItemAtPosition(pos).toString().equalsIgnoreCase("lb")) {
                TV_Weight_unit.setText("lb");
                if (!Flag_init_WeightUnit) {
                    // Umrechnung von kg in lb
                    double converted_Weight = Integer.parseInt(TV_Weight_entry.getText().toString());
                    converted_Weight = converted_Weight * UR_FAKTOR_KG_POUND;
                    TV_Weight_entry.setText("" + (int) (0.5 + converted_Weight));
                }
            }
            // Cleared after the branches, so only the first call, the one caused by the load,
            // skips the conversion.
            Flag_init_WeightUnit = false;

            SP_Weight_unit.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Copies the picked height into the text view and hides the spinner. Like the weight listener,
     * it does no unit handling.
     */
    private class HeightEntryOnItemSelectedListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            TV_Height_entry.setVisibility(View.VISIBLE);
            TV_Height_entry.setText(parent.getItemAtPosition(pos).toString());

            SP_Height_entry.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    // Listener für Spinner (dropdown Feld)
    // *************************************************************
    private class HeightUnitOnItemSelectedListener implements OnItemSelectedListener {
        /**
         * Works like the weight unit listener: 170 cm → 170 × 0.3937 = 66.9 → 67 inch, and 67 ×
         * 2.54 = 170.2 → 170 cm. The first call, caused by the load, only shows the unit.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            TV_Height_unit.setVisibility(View.VISIBLE);
            TV_Height_unit.setText(parent.getItemAtPosition(pos).toString());

            if (parent.getItemAtPosition(pos).toString()
                    .equalsIgnoreCase("cm")) {
                TV_Height_unit.setText("cm");
                if (!Flag_init_HeightUnit) {
                    // Umrechnung von inch in cm
                    double converted_Height = Integer.parseInt(TV_Height_entry.getText().toString());
                    converted_Height = converted_Height * UR_FAKTOR_INCH_CM;
                    TV_Height_entry.setText("" + (int) (0.5 + converted_Height));
                }
            }

            if (parent.getItemAtPosition(pos).toString()
                    .equalsIgnoreCase("inch")) {
                // The text view shows the double-prime sign instead of inch. The load maps that
                // sign back to the item inch.
                TV_Height_unit.setText("\u2033");

                if (!Flag_init_HeightUnit) {
                    // Umrechnung von cm in inch
                    double converted_Height = Integer.parseInt(TV_Height_entry.getText().toString());
                    converted_Height = converted_Height * UR_FAKTOR_CM_INCH;

                    TV_Height_entry.setText("" + (int) (0.5 + converted_Height));
                }
            }
            // Cleared after the branches so that every later pick converts.
            Flag_init_HeightUnit = false;

            SP_Height_unit.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Copies the picked age into the text view. The age is saved and used only when a recompute
     * runs.
     */
    private class AgeEntryOnItemSelectedListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            TV_Age_entry.setVisibility(View.VISIBLE);
            TV_Age_entry.setText(parent.getItemAtPosition(pos).toString());

            SP_Age_entry.setVisibility(View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Leaving is refused with a short toast while the name is empty or still the placeholder.
     * Otherwise the activity finishes, the store click saves and recomputes, and an info box still
     * on screen is closed.
     */
    @Override
    public void onBackPressed() {
        if (ET_Name.getText().toString().equalsIgnoreCase("your Name") ||
                ET_Name.getText().toString().equalsIgnoreCase("")) {
            // wenn Name nicht eingegeben
            // dann ZURUECK nicht moeglich

            Toast.makeText(mein_Context, "Name?", Toast.LENGTH_SHORT).show();
            return;
        }
        // The store click still runs after this call, so values changed just before pressing back
        // are saved and the saved toast appears.
        super.onBackPressed();
        BT_StoreCalc.performClick();

        if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {
            InfoText_Toast.cancel();
        }
    }

    /**
     * Toasts here use the application context and are not tied to the activity, so an info box
     * still showing is cancelled when the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {
            InfoText_Toast.cancel(); // Close InfoText, wenn Activity
            // geschlossen wird
        }
    }

    //
    private int BMI_Calculator() {
        // Reads weight, height and both units from preferences and returns BMI truncated to int.
        // The four pairs give: kg/cm 60 / (1.7 × 1.7) = 20.76 → 20; kg/inch 70 × 1550 / (67 × 67)
        // = 24.17 → 24; lb/cm 154 × 0.453597 / 2.89 = 24.17 → 24; lb/inch 154 × 703 / 4489 = 24.12
        // → 24.
        double bmi_cm_kg = 0;
        double bmi_inch_pound = 0;
        double bmi = 0;

        // Both weight fields get the same stored number. The unit branch below decides whether it
        // counts as kg or lb, and the height fields work the same way.
        Weight_in_pound = Weight_in_kg = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Weight[profile_ID], "1"));
        Height_in_inch = Height_in_cm = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Height[profile_ID], "1"));

        // BMI Formel
        // [ kg / (m*m) ]

        String m_s = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "1");
        // Any unit other than kg counts as lb, and any height unit other than cm counts as inch,
        // including the default 1 when nothing is stored.
        if (m_s.equalsIgnoreCase("kg")) {
            // kg

            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "1");
            if (m_s.equalsIgnoreCase("cm")) {
                // kg & m

                bmi_cm_kg = ((Height_in_cm / 100) * (Height_in_cm / 100));
                bmi_cm_kg = Weight_in_kg / bmi_cm_kg;

                bmi = bmi_cm_kg;
            }
            else {
                // kg & inch
                bmi_cm_kg = (Weight_in_kg * 1550);
                // Example: 70 kg at 67 inch gives 108500 / 4489 = 24.17.
                bmi_cm_kg = bmi_cm_kg / (Height_in_inch * Height_in_inch);

                bmi = bmi_cm_kg;
            }

        } else {
            // pound [lb]
            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "1");
            if (m_s.equalsIgnoreCase("cm"))
            {
                // pound & m
                bmi_inch_pound = ((Height_in_cm / 100) * (Height_in_cm / 100));
                // Converts pounds to kilograms inline before dividing by the height in metres
                // squared.
                bmi_inch_pound = (Weight_in_pound * 0.453597) / bmi_inch_pound;

                bmi = bmi_inch_pound;
            }

            else {
                // pound & inch
                bmi_inch_pound = (Weight_in_pound * 703);
                // Example: 154 lb at 67 inch gives 108262 / 4489 = 24.12.
                bmi_inch_pound = bmi_inch_pound / (Height_in_inch * Height_in_inch);

                bmi = bmi_inch_pound;
            }
        }
        // The cast drops the fraction, so 24.9 becomes 24. The BMI-30 branch choice and VO2_max
        // both use this truncated value.
        return (int) (bmi);
    } // END BMI Calculation

    // Basal Metabolic Rate (Resting Metabolic Rate)
    // Mifflin ST Jeor Equation BMI < 30
    // nur für cm/kg oder inch/pound, sonst 0
    private int GU_Mifflin_St_Jeor_Formel_LT_BMI_30() {
        // Only kg with cm, or a non-kg weight with a non-cm height, produce a value; the other two
        // pairs and any sex other than male or female leave 0. Example: male, 60 kg, 170 cm, 33
        // gives 600 + 1062.5 − 165 + 5 = 1502.5 → 1502, and a woman with the same data gets 1336.
        int by_Formula = 0;
        double bmr_mifflin_st_jeor = 0;

        // Weight and height are reread here, while Age_in_year and Sex come from the fields that
        // the store and the icon handlers keep up to date.
        Weight_in_pound = Weight_in_kg = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Weight[profile_ID], "1"));
        Height_in_inch = Height_in_cm = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Height[profile_ID], "1"));

        String m_s = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg");
        if (m_s.equalsIgnoreCase("kg")) {
            // kg
            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if (m_s.equalsIgnoreCase("cm")) {

                // (MEN): BMR = 10x weight (kg) + 6.25 x height (cm) - 5 x age
                // (years) + 5
                if (Sex.equalsIgnoreCase("male"))
                    bmr_mifflin_st_jeor = ((Weight_in_kg * 10) + (Height_in_cm * 6.25) - (Age_in_year * 5) + 5);

                // (WOMEN): BMR = 10x weight (kg) + 6.25 x height (cm) - 5 x
                // age (years) - 161

                if (Sex.equalsIgnoreCase("female"))
                    bmr_mifflin_st_jeor = ((Weight_in_kg * 10) + (Height_in_cm * 6.25) - (Age_in_year * 5) - 161);
            }
        } else {

            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            // Both weight and height are converted inside the terms. Example: 154 lb, 67 inch,
            // male, 33 gives 698.5 + 1063.6 − 165 + 5 = 1602.
            if (!m_s.equalsIgnoreCase("cm")) {
                // pound
                // inch
                // wie oben, mit Umrechnung lb -> kg und inch -> cm

                if (Sex.equalsIgnoreCase("male"))
                    bmr_mifflin_st_jeor = (((Weight_in_pound * 10) * UR_FAKTOR_POUND_KG)
                            + ((Height_in_inch * 6.25) * UR_FAKTOR_INCH_CM) - (Age_in_year * 5) + 5);

                if (Sex.equalsIgnoreCase("female"))
                    bmr_mifflin_st_jeor = (((Weight_in_pound * 10) * UR_FAKTOR_POUND_KG)
                            + ((Height_in_inch * 6.25) * UR_FAKTOR_INCH_CM) - (Age_in_year * 5) - 161);
            }
        }

        // Truncates the fraction. A result of 0 is what the recompute treats as the mixed-unit
        // case.
        by_Formula = (int) (bmr_mifflin_st_jeor);
        return by_Formula;
    }

    // GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30
    // Mifflin ST Jeor Equation for BMI >= 30 (overweight)
    // nur für cm/kg oder inch/pound, sonst 0
    private int GU_Mifflin_St_Jeor_Formel_Broca_Anpassung_GE_BMI_30() {
        // Adjusted formula for BMI of 30 and above, with the same unit rules and the same 0 result
        // as the method above. Example: male, 110 kg, 175 cm, 40 gives 275 + 2406.25 − 200 − 745 =
        // 1736.25 → 1736, and a woman subtracts 911 instead for 1570.
        int by_Formula = 0;
        double bmr_mifflin_st = 0.0;

        Weight_in_pound = Weight_in_kg = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Weight[profile_ID], "1"));
        Height_in_inch = Height_in_cm = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Height[profile_ID], "1"));

        String m_s = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "kg");
        if (m_s.equalsIgnoreCase("kg")) {
            // kg
            // centimeter
            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            if (m_s.equalsIgnoreCase("cm")) {

                // (MEN): BMR = 2.5x weight (kg) + 13.75 x height (cm) - 5 x
                // age (years) - 745

                if (Sex.equalsIgnoreCase("male"))
                    bmr_mifflin_st = ((Weight_in_kg * 2.5) + (Height_in_cm * 13.75) - (Age_in_year * 5) - 745);

                // (WOMEN): BMR = 2.5x weight (kg) + 13.75 x height (cm) - 5 x
                // age (years) - 911
                if (Sex.equalsIgnoreCase("female"))
                    bmr_mifflin_st = ((Weight_in_kg * 2.5) + (Height_in_cm * 13.75) - (Age_in_year * 5) - 911);
            }
        } else {

            m_s = m_sharedPreferences.getString(uCONST.Array_Height_unit[profile_ID], "cm");
            // Uses the pound-to-kilogram and inch-to-centimetre factors inside each term, as in
            // the standard formula's pound/inch branch.
            if (!m_s.equalsIgnoreCase("cm")) {
                // pound
                // inch

                if (Sex.equalsIgnoreCase("male"))
                    bmr_mifflin_st = (((Weight_in_pound * 2.5) * UR_FAKTOR_POUND_KG)
                            + ((Height_in_inch * 13.75) * UR_FAKTOR_INCH_CM) - (Age_in_year * 5) - 745);

                if (Sex.equalsIgnoreCase("female"))
                    bmr_mifflin_st = (((Weight_in_pound * 2.5) * UR_FAKTOR_POUND_KG)
                            + ((Height_in_inch * 13.75) * UR_FAKTOR_INCH_CM) - (Age_in_year * 5) - 911);
            }
        }

        // Truncated toward zero, like the standard formula.
        by_Formula = (int) bmr_mifflin_st;
        return (by_Formula);

    }

    // BESTIMMUNG der verbrauchten Kalorien
    // ACB_Accurate_Calorie_Burned_Calc
    // abzüglich Grundumsatz für die Dauer, nie negativ
    // **************************************
    private int ACB_Accurate_Calorie_Burned_Calc_VO2max(
            int duration_in_minutes, int ACB_Puls_state) {
        // Estimates kcal for the given minutes and heart rate from sex, weight in kg, age and the
        // VO2_max field. Weight, age and sex are reloaded from preferences into the shared fields,
        // so Sex and Age_in_year are overwritten here.
        double Results;
        Weight_in_kg = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Weight[profile_ID], "1"));
        Age_in_year = Integer.parseInt(m_sharedPreferences
                .getString(uCONST.Array_Age[profile_ID], "0"));
        // With no stored sex, Sex becomes ?, which matches neither coefficient set. All
        // coefficients then stay 0, Results is 0, and the clamp below returns 0.
        Sex = m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?");
        int by_Formula;

        double m_Duration = duration_in_minutes;
        double m_HR = ACB_Puls_state;

        double m_Weight = 0.0;
        double m_Age = 0.0;

        double m_a = 0.0;
        double m_b = 0.0;
        double m_c = 0.0;
        double m_d = 0.0;
        double m_e = 0.0;

        // Only lb is converted. Any other unit, including the default 1, counts as kg, e.g. 154 lb
        // becomes 69.85 kg.
        String m_s = m_sharedPreferences.getString(uCONST.Array_Weight_unit[profile_ID], "1");

        if (m_s.equalsIgnoreCase("lb")) {
            // Umrechnen Gewicht [lb] in [kg]
            Weight_in_pound = Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Weight[profile_ID], "1"));
            Weight_in_kg = Weight_in_pound * UR_FAKTOR_POUND_KG;
        }

        // The two coefficient sets differ per sex. The heart rate, VO2_max, weight and age terms
        // add up per minute before the duration multiplies them.
        if (Sex.equalsIgnoreCase("male")) {
            // Männer Auswertung
            m_a = 95.7735;
            m_b = 0.634;
            m_c = 0.404;
            m_d = 0.394;
            m_e = 0.271;
        }

        if (Sex.equalsIgnoreCase("female")) {
            // Frauen Auswertung
            m_a = 59.3954;
            m_b = 0.450;
            m_c = 0.380;
            m_d = 0.103;
            m_e = 0.274;
        }

        // Example for a man of 60 kg, 33 years, 121 bpm and VO2_max 50.148: the bracket is 33.78,
        // and 33.78 × 30 / 4.184 = 242.2.
        m_Weight = Weight_in_kg; // Gewicht in kg
        m_Age = Age_in_year;

        // ++++++++++++++++++++

        Results = (m_Duration * (-m_a + (m_HR * m_b) + (VO2_max * m_c) + (m_Weight * m_d) + (m_Age * m_e))) / 4.184;

        // Subtracts the basal burn for the same duration, so only the extra calories count. The
        // result is rounded half up and never goes below 0. GU_Mifflin_St_Jeor_Formel_per_Minute
        // is an int set in load_SavedPreferences_and_InitSpinners and on every store, e.g. 1502 / 1440 = 1 kcal per
        // minute, so 30 minutes subtract 30.
        by_Formula = (int) (Results - (duration_in_minutes * GU_Mifflin_St_Jeor_Formel_per_Minute) + 0.5);

        if (by_Formula < 0)
            by_Formula = 0;

        return by_Formula;

    } // END ACB_Accurate_Calorie_Burned_Calc_VO2max

    // Umwandeln der Fitneßzahl in Text
    private String displayFitnessState(int x_Fitness_Level) {
        // Maps states 0–3 to a word in the current language. Any other value gives an empty
        // string, and the bar's range of 0–119 divided by 30 cannot produce one.
        String fitness_Level_sTEXT;

        if (z_comFunctions.m_deutsch_sprachig()) {
            // Deutsch
            if (x_Fitness_Level == 0)
                fitness_Level_sTEXT = "niedrig";
            else if (x_Fitness_Level == 1)
                fitness_Level_sTEXT = "mittel";
            else if (x_Fitness_Level == 2)
                fitness_Level_sTEXT = "hoch";
            else if (x_Fitness_Level == 3)
                fitness_Level_sTEXT = "top";
            else
                fitness_Level_sTEXT = "";
        } else {
            if (x_Fitness_Level == 0)
                fitness_Level_sTEXT = "low";
            else if (x_Fitness_Level == 1)
                fitness_Level_sTEXT = "middle";
            else if (x_Fitness_Level == 2)
                fitness_Level_sTEXT = "high";
            else if (x_Fitness_Level == 3)
                fitness_Level_sTEXT = "top";
            else
                fitness_Level_sTEXT = "";
        }

        return fitness_Level_sTEXT;
    }

    private void showMessageS(String Message) {
        // Short toast on the application context, used by the max-rate Done handler.
        Toast.makeText(mein_Context, Message, Toast.LENGTH_SHORT).show();
    }

    // SHOW INFO BOX
    // ++++++++++++++++++++++++++++++++++++
    private void ShowInfoText(String sInfoText) {
        // A still-visible earlier box is cancelled first, so a new one replaces it rather than
        // waiting behind it.
        if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) {
            InfoText_Toast.cancel();
        }

        // A fresh layout is inflated on each call with the jogging image and the text in white at
        // size 12.
        myInflator = getLayoutInflater();
        InfoText_Layout = myInflator.inflate(R.layout.my_customtoast,
                (ViewGroup) findViewById(R.id.toastlayout));
        InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
        InfoText_Image.setImageResource(R.drawable.pictogram_jogging);
        InfoText_Ansicht = (TextView) InfoText_Layout
                .findViewById(R.id.txtvdisplay);
        InfoText_Ansicht.setTextSize(12);
        InfoText_Ansicht.setTextColor(Color.WHITE);
        InfoText_Ansicht.setPadding(10, 10, 10, 10);
        InfoText_Ansicht.setText(sInfoText);

        // LENGTH_LONG and centred. InfoText_Toast keeps the latest box so that the next call,
        // onBackPressed and onStop can cancel it.
        InfoText_Toast = new Toast(getApplicationContext());
        InfoText_Toast.setDuration(Toast.LENGTH_LONG);
        InfoText_Toast.setView(InfoText_Layout);
        InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL, 0, 0);
        InfoText_Toast.show();
    } // end of ShowInfoText

}

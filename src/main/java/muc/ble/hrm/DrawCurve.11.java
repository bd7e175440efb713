package muc.ble.hrm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a heart-rate curve, either live from received BPM values or for previous data. On finish,
 * it stores heart-rate zone percentages for the profile.
 */
public class DrawCurve extends Activity {

	public static Button Button_Leiste_See_to_MenueKey_Control_Display;
	private static boolean a_MainActivity_key_activated_HeatRateTone;
	public static boolean RadioButton_BPM_tone_ON = false;
	public static boolean RadioButton_MinMaxBPM_tone_ON = false;
	public static boolean RadioButton_SayBPM_ON = false;
	/**
	 * Each one-second sample advances the curve by this many pixels.
	 */
	private static int STEPS_X_ACHSE = 2;

	private Button Button_ButtonLeiste_Finish;
	private Button Button_Leiste_LINKS_von_RESUME_Control_Display;
	private Button Button_Leiste_NachBegin_Control_Display;
	private Button Button_Leiste_Resume_Control_Display;
	private Button Button_Leiste_SingleStep_Control_Display;
	private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
	private Context mein_Context;

	private final BroadcastReceiver BroadcastReceiverListenToBPM;	
	
	private long lng_received_TimeStamp_ms;
	private long lng_received_TimeStamp_PREVIOUS_ms;
	private float x_float_DIFFERENCE_received_TimeStamp_sec;
	private int x_int_DIFFERENCE_received_TimeStamp_sec;

	private int ScreenWidth;

	// orientation: x=0, y=0 means upper left corner
	private int x_Achse_Koordinate_Zeit;
	private int y_Achse_Koordinate_BPM;

	// calculation Konstanten
	private float Nullpunkt_unten_y_Achse;
	private int x_Achsen_MAX_Laenge;
	private float MultiFaktor;

	private int min_BPM_display;
	
	private int profile_ID;
	private List<Point> ArrayList_of_all_Points;
	private Point POINT_actual_Malpunkt;

	private String FLAG_Str_Zeichenbrett;
	private boolean DEUTSCH;

	private int x_COLOR_R;
	private int x_COLOR_G;
	private int x_COLOR_B;
	private String CallingActivity_ClassName;
	private boolean m_FLAG_screen_Locked;

	private LinearLayout muc_dyn_Draw_Curve_Layout;
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------
	protected void Create_DrawLayout_Zeichenbrett_Cooper() {		
		muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));

		// The spacer width scales with the screen; for example, 1080 px wide gives 1080 / 72 = 15
		// px.
		int breite_Life_Button = (int)ScreenWidth / 72;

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

	private int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm;
	private int m_ArrayList_of_all_Points_ADDED_GAP_Values;
	private List<Point> tmp_ArrayList_of_all_Points;
	private float[] x_HeartRate_ZonesArray_Treffer;
	private float xHeartRate_ZonesArrayGesamtTreffer;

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
	} // onDestroy()
	// ------------------------------------------------------------------------------------------------------------
	protected void now_display_Drawed_Result() {
		setContentView(muc_dyn_Draw_Curve_Layout);
	}
	private boolean flag_Curve_finished_Already_Sent;
	
	private void x_button_Click_FINISH() {
		boolean firstZoneData = true;
		// firstZoneData stays true when the database already exists. It only becomes false when
		// creating a missing database fails.
		if (!z_com_ZONES_Functions.ZONES_DB_vorhanden_Check(profile_ID)) firstZoneData = z_com_ZONES_Functions.ZONES_DB_CreateAndInit(profile_ID);	
		if (!firstZoneData) showMessageS(profile_ID + ": zones database created = NO");
		String [] Curve_BPM_actual_time_datetime = z_com_ZONES_Functions.get_actual_Raw_Date_Clock(); 
		// Only elements 0, 2, 4 and 5 of the date/clock array are joined, without separators.
		String BuGETAbend = Curve_BPM_actual_time_datetime[0] + Curve_BPM_actual_time_datetime[2] + Curve_BPM_actual_time_datetime[4] + Curve_BPM_actual_time_datetime[5];
		// Seven zone counters are folded into five percentages: 5 and 6 are summed, 0 and 1 are
		// summed. For example, with a total of 200 and zone 4 at 50, the value passed is 25.0.
		// This is float division, so a total of 0 yields NaN or Infinity rather than an exception.
		String resultzones_details = z_com_ZONES_Functions.Write_SQL_ZONES_DB(profile_ID, 
				(x_HeartRate_ZonesArray_Treffer[6] + x_HeartRate_ZonesArray_Treffer[5]) * 100/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[4] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[3] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				x_HeartRate_ZonesArray_Treffer[2] * 100	/ xHeartRate_ZonesArrayGesamtTreffer,
				(x_HeartRate_ZonesArray_Treffer[0] + x_HeartRate_ZonesArray_Treffer[1]) * 100/ xHeartRate_ZonesArrayGesamtTreffer, 
				BuGETAbend +" " + (int) xHeartRate_ZonesArrayGesamtTreffer);
		resultzones_details.equalsIgnoreCase("GOOD");
		// The caller always receives RESULT_CANCELED with an empty Intent, whatever the database
		// write returned.
		setResult(RESULT_CANCELED, new Intent());
		// The flag is set before finish() so it already holds while the activity is being torn
		// down.
		flag_Curve_finished_Already_Sent=true;
		finish();		
	}// x_button_Click_FINISH

	private MenuItem displaySpeed_pause;

} // class DrawCurve

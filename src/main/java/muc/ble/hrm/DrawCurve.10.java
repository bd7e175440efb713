package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

public class DrawCurve extends Activity {

	private boolean DEUTSCH;
	private Context mein_Context;

	private int x_COLOR_R;
	private int x_COLOR_G;
	private int x_COLOR_B;

	private LinearLayout muc_dyn_Draw_Curve_Layout;

	private String CallingActivity_ClassName;

	private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;

	public static boolean RadioButton_BPM_tone_ON = false;
	public static boolean RadioButton_MinMaxBPM_tone_ON = false;
	public static boolean RadioButton_SayBPM_ON = false;
	private static boolean a_MainActivity_key_activated_HeatRateTone;

	private Button Button_ButtonLeiste_Finish;

	public static Button Button_Leiste_See_to_MenueKey_Control_Display;

	private Button Button_Leiste_SingleStep_Control_Display;
	private Button Button_Leiste_Resume_Control_Display;
	private Button Button_Leiste_NachBegin_Control_Display;
	private Button Button_Leiste_LINKS_von_RESUME_Control_Display;
	private MenuItem displaySpeed_pause;
	private int ScreenWidth;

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

}

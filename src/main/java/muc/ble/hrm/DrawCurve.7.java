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

@SuppressWarnings("deprecation")

public class DrawCurve extends Activity {

	 public static Button Button_Leiste_See_to_MenueKey_Control_Display;
	 private Button Button_Leiste_NachBegin_Control_Display;
	 private Button Button_Leiste_Resume_Control_Display;
	 private Button Button_Leiste_LINKS_von_RESUME_Control_Display;
	 private Button Button_Leiste_SingleStep_Control_Display;
	 
	 /**
	  * These are public static, so the state is shared by all instances and outlives this
	  * activity.
	  */
	 public static boolean RadioButton_BPM_tone_ON = false;
	 public static boolean RadioButton_MinMaxBPM_tone_ON = false;
	 public static boolean RadioButton_SayBPM_ON = false;
	 private static boolean a_MainActivity_key_activated_HeatRateTone;
	 private boolean DEUTSCH;
	 private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
	 private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
	 private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
	 private Button Button_ButtonLeiste_Finish;
	 
	 private LinearLayout muc_dyn_Draw_Curve_Layout;
	 private Context mein_Context;
	 private MenuItem displaySpeed_pause;
	 private int x_COLOR_R;
	 private int x_COLOR_G;
	 private int x_COLOR_B;
	 private int ScreenWidth;
	 private String CallingActivity_ClassName;

	 @SuppressWarnings("deprecation")
	protected void Create_DrawLayout_Zeichenbrett_Whole_Curve() {

		 muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		 muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		 // Color.rgb expects each component in 0..255.
		 muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R,x_COLOR_G,x_COLOR_B));	 
		 
		 // Integer division gives the spacer width, for example 1080 / 72 = 15 pixels. Any width
		 // below 72 gives 0, which collapses every spacer.
		 int delta_Pixel = ((int)(ScreenWidth/72));
		 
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
	
	    
}

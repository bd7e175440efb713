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

	private  int 				ScreenWidth;
	private Context 			mein_Context;
	private LinearLayout 		muc_dyn_Draw_Curve_Layout;
	private Button 				Button_ButtonLeiste_Finish;
	private Button 				Button_Leiste_LINKS_von_RESUME_Control_Display;
	public 	static Button 	Button_Leiste_See_to_MenueKey_Control_Display;
	private Button 				Button_Leiste_SingleStep_Control_Display;
	private Button 				Button_Leiste_Resume_Control_Display;
	private Button 				Button_Leiste_NachBegin_Control_Display;
	private RadioButton 		RadioButton_ButtonLeiste_BPM_tone_OnOff;
	public 	static boolean 		RadioButton_BPM_tone_ON = false;
	private RadioButton 		RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
	public 	static boolean 		RadioButton_MinMaxBPM_tone_ON = false;
	private RadioButton 		RadioButton_ButtonLeiste_SayBPM_OnOff;
	public 	static boolean 		RadioButton_SayBPM_ON = false;
	private boolean 			DEUTSCH;
	private int 				x_COLOR_R;
	private int 				x_COLOR_G;
	private int 				x_COLOR_B;
	private String      		CallingActivity_ClassName;
	private MenuItem 			displaySpeed_pause;
	private static boolean 		a_MainActivity_key_activated_HeatRateTone = false;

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
   
}

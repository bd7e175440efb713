package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

/* 
 * called from:
 * (1) Control_Display_previous_BPM_Data
 * (2) Control_BLE_Device
 */

public class DrawCurve extends Activity {

	private Context mein_Context=null;

	private String CallingActivity_ClassName;
	
	public static Button Button_Leiste_See_to_MenueKey_Control_Display;
	
	private static boolean a_MainActivity_key_activated_HeatRateTone=false;
	private Button Button_ButtonLeiste_Finish=null;

	/**
	 * Public static so other classes can read the current toggle state.
	 */
	public static boolean RadioButton_BPM_tone_ON=false;
	private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff=null;
	public static boolean RadioButton_MinMaxBPM_tone_ON=false;
	private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff=null;
	public static boolean RadioButton_SayBPM_ON=false;
	private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff=null;

	private int ScreenWidth=0;

	private MenuItem displaySpeed_pause=null;
	
	private Button Button_Leiste_LINKS_von_RESUME_Control_Display=null;
	private Button Button_Leiste_Resume_Control_Display=null;
	private Button Button_Leiste_SingleStep_Control_Display=null;
	private Button Button_Leiste_NachBegin_Control_Display=null;

	/**
	 * Selects German labels for the buttons and menu items.
	 */
	private boolean DEUTSCH=false;

	private LinearLayout muc_dyn_Draw_Curve_Layout;
	private boolean flag_Curve_finished_Already_Sent;
	/**
	 * Fewer than 3 received BPM values selects the adjusted 30 BPM to maxLimitHR range; from 3 on
	 * the normal range is used.
	 */
	private int x_received_BPM_Counter;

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
		
		int uu=0; // 1 = "+" Geschwindigkeit erhöhen
				  // 2 = "Pause", wenn erstmals angeklickt wird, nach Klick auf Pause -> Einzelschritt
		          // 3 = "-" Geschwindigkeit vermindern
		if (item.getItemId() == R.id.drawcurve_plus) uu = 1; 
		if (item.getItemId() == R.id.drawcurve_pause) uu = 2; // "Einzelschritt" oder "Pause"
		if (item.getItemId() == R.id.drawcurve_minus) uu = 3; 

		// Once flag_Curve_finished_Already_Sent is set, menu clicks send no broadcast and fall
		// through to the superclass.
		if (!flag_Curve_finished_Already_Sent)
		{
			if (uu == 1) {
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
			if (uu == 2) {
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
		    
			if (uu == 3) {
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
				String ttwo;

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
	    					ttwo="in den Einstellungen muß mindestens "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" oder "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" aktiviert sein!";
	    				}
    					else {
	    						ttwo="in preferences at least "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")+" or "+uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name")+" must be activated!";	
	    				}

    					showMessageL(ttwo);
	    			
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


}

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


/**
 * Each radio button's state is kept in a static flag, because a stand-alone RadioButton cannot be
 * unchecked by a click. The click listeners read the flag and set the opposite state themselves.
 */
public static boolean RadioButton_BPM_tone_ON = false;
public static boolean RadioButton_MinMaxBPM_tone_ON = false;
public static boolean RadioButton_SayBPM_ON = false;

private boolean DEUTSCH;
private static boolean a_MainActivity_key_activated_HeatRateTone;
private int ScreenWidth;
private int x_COLOR_R;
private int x_COLOR_G;
private int x_COLOR_B;
private String CallingActivity_ClassName;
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
                      Intent CurveSpeedPause = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", CurveSPEED);        
                      DrawCurve.this.sendBroadcast(CurveSpeedPause);      
                      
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
 * Static, so it points to the button of the most recently built layout and can be reached without
 * an instance of this activity.
 */
public static Button Button_Leiste_See_to_MenueKey_Control_Display ;
private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
private Button Button_Leiste_LINKS_von_RESUME_Control_Display;
private Button Button_Leiste_NachBegin_Control_Display;
private Button Button_Leiste_SingleStep_Control_Display;
private Button Button_Leiste_Resume_Control_Display;
private LinearLayout muc_dyn_Draw_Curve_Layout  ;
private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
private Button Button_ButtonLeiste_Finish;
private Context mein_Context;
private MenuItem displaySpeed_pause;

     
} // class DrawCurve

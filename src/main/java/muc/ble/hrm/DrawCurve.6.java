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

public class DrawCurve extends Activity{
	private Context mein_Context;
    
    private int ScreenWidth ;  
	private static boolean  a_MainActivity_key_activated_HeatRateTone;  
    private boolean DEUTSCH;
    //*********ButtonLeiste_UNTEN **************************
    public static Button 		Button_Leiste_See_to_MenueKey_Control_Display;
    private Button 		 		Button_Leiste_Resume_Control_Display;
    private Button 		 		Button_Leiste_SingleStep_Control_Display;
    private Button 		 		Button_Leiste_NachBegin_Control_Display;
    private Button 		 		Button_Leiste_LINKS_von_RESUME_Control_Display; // as spacer
	 
    public static boolean RadioButton_BPM_tone_ON=false;
    public static boolean RadioButton_MinMaxBPM_tone_ON=false;
    public static boolean RadioButton_SayBPM_ON=false;
    private  RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
    private  RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
    private  RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
    private  Button Button_ButtonLeiste_Finish;
    private int x_COLOR_R;
    private int x_COLOR_G;
    private int x_COLOR_B;
    private String CallingActivity_ClassName;
    
	 private MenuItem displaySpeed_pause;//  R-CLICK Menue    
	//***** TABLE UNTEN        *********************
	  private LinearLayout 	muc_dyn_Draw_Curve_Layout;
	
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
	
}

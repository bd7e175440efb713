package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Zeichnet die BPM-Kurve. Aufgerufen von Control_BLE_Device ODER Control_Display_previous_BPM_Data,
// unterschieden wird über CallingActivity_ClassName.
public class DrawCurve 
						  extends 
				 Activity
{  
	
	                                                private  Bitmap                      m_Icon_bitmap_speaker_freqHRM_shown;
	/**
	 * Static, so the HRV on/off setting is shared by every instance of this activity.
	 */
	private    static   boolean                       x_PARAMETER_HRV_DeActivated;
	private             Bitmap                       m_Icon_bitmap_speaker_freqHRV_shown;
	
    //Nullpunkt ist in Wirklichkeit die Unterkante
	                                                private             float     Nullpunkt_unten_y_Achse; 
	                                                private             int       Startpunkt_der_x_Achse;
	                                                private             int       x_Achsen_MAX_Laenge;
	                                                private             float     MultiFaktor;    //Pixel pro BPM auf der y-Achse
	                                                private             int       min_BPM_display;
	                                                private             int       max_BPM_display;
	                                                /**
	                                                 * Used as the numerator of the label step, so it is
	                                                 * expected to match max_BPM_display −
	                                                 * min_BPM_display.
	                                                 */
	                                                private             int       min_max_Bereich_BPM_display;
	                                                private             int       ScreenHeight;
	                                               
	                                                private             int       x_LEFT;  //Position des Menübuttons
	                                                private             int       x_TOP;   //Position des Menübuttons
	                                                private             int       x_TOPminus100;
	                                                private             int       x_TOPminus180;
	                                                private             int       x_TOPminus260;
	                                                private             int       x_TOPminus340;
	                                                private             int       x_TOPminus420;
	                                                private             int       x_TOPminus500;
	                                                
	                                                public  static      int       x_Mittelwert_last_300BPMs  = 0;
	
	                                                private  int          x_received_BPM_Counter;
	                              public static     int       m_ACB_total  = 0; //additional calories burned
	                              
	                              public static     ArrayList<Integer>  m_ArrayList_store_all_ACBs = new ArrayList<>();
	                              
	                              public static     String    txt_HRM_Cooper          = "Cooper-Test";
	                              public static     String    txt_HRM_Whole_Curve     = "Kurve auf einen Blick";
	                              public static     String    txt_HRV_Poincare        = "Poincar\u00e9 Plot";
	                              public static     String    txt_HRV_Rhythmogramm    = "Rhythmogramm / FFT";
	                              public static     String    txt_HRV_Histogramm      = "Histogramm / SI";
	                              public static     String    txt_HRM_Zonenbalken     = "HRM Zonen";
	                                                private             String    txt_HRM_HRV_Display_Modes;
	                                                
	                                                private             int       xx_Int_actual_Mittelwert_aller_BPMs;
	                                                private             int       xx_MaxVal;
	                                                private             int       xx_MinVal;
	                                                String Fitness_State_text;
	                                                 
	                                                 private             int       x_RR_Mittelwert;
	                                                
	                                                private             int       x_tmp_RR_schwelle;
	                                                private             int       Int_received_BPM;

	                                                private             ArrayList<Integer>  m_BPM_Mittelwert_pro_Balkeninterval;
	                                                private             int       m_BalkenIntervall_Index;
	                                                private             int       profile_ID;

	                                                private             boolean           FLAG_MainPositionOf_DisplayModes_Touched;
	                                                private          boolean  DEUTSCH;
	                                                private          boolean  m_tmp_NoHRVdataAvailableSpoken;
	                                                private          int        x_COLOR_R;
	                                                private          int        x_COLOR_G;
	                                                private          int        x_COLOR_B;
	                                                private          int        x_COLOR_BPMcurve;
	                                                private          String       UNICODE_avg;
	                                                private          String       CallingActivity_ClassName;
	                              
	                                                private  SharedPreferences  m_sharedPreferences;         //Speicher einrichten
	                                                private List<Point>  ArrayList_of_all_Points;
	
	
	//##  Anfang Zeichenbrett für BPM Daten  #####################################################################   
	//#############################################################################################################   
	private                       String[]  m_Array_x_Achse_Zeit_Scale;
	private                       float     ScW10,     ScW40, ScW160, ScW170;
	private                       float     ScW25,     ScW30; 
	private                       float     ScW60,     ScW110, ScW150; 
	private                       float     ScW120;
	private                       float     ScH30; 
	private                       float     ScH40; 
	private                       float     ScH110; 
	private                       float     ScH15;
	private                       float     ScH50;
	
	private float textSizeFaktor;
	
	private int Y_Pos_HRV_Abstand_von_oben;
	private int X_Pos_HRV_Abstand_von_links;
	
	
	/**
	 * The drawing surface for the BPM screen: grid, BPM labels, averages, calorie bars, current
	 * value, HRV badge, curve and display-mode menu, all redrawn on every frame.
	 */
	private class Zeichenbrett_BPM_Kurve extends View      
    {
        private float   X_BpmHrvfrequ_Circ_Left;
        private float   Y_BPMfrequ_Circ_Top;
        private float   Y_HRVfrequ_Circ_Top;
        private float   m_getHeight;
        private float   m_getHeight_16;
        private float   m_getHeight_80;
        private float   m_getWidth;
        private float   m_getWidth_128;
        private float   x_BpmHrvfrequ_Circ_Radius;
        /**
         * Stays true until an RR list with entries is found during a draw.
         */
        private boolean FLAG_NO_HRV_Data_are_availableForThisFile = true;
        /**
         * One Paint is shared by every section and carries its colour, stroke, text size and
         * typeface over into later sections and into the next frame. Each section must set every
         * attribute it relies on.
         */
        private Paint   Maleig = new Paint();
        /**
         * Starts at 1 and is only ever raised (at 571), so the angle divisions below never divide
         * by zero. The full circle keeps meaning the largest RMSSD seen during this view's life.
         */
        private int     tmpDisplay_RMSSD_ms_MAX = 1;
        
        Zeichenbrett_BPM_Kurve(Context context) {  
                                                   super(context); 
        }

        @Override
        public void onDraw(Canvas canvas) {
        
			m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
		
			//Locking for orientation::::::::::::::::::::::::::::::::::::::::::::::::
    		m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

			    // Badge and icon positions come from the canvas size in units of width/128 and
			    // height/16 or height/80. Example: on 1920×1080, X_BpmHrvfrequ_Circ_Left = 15·83 =
			    // 1245, Y_BPMfrequ_Circ_Top = 67.5·2.1 ≈ 141.8 and Y_HRVfrequ_Circ_Top = 202.5.
			    m_getWidth  = canvas.getWidth();
			    m_getHeight = canvas.getHeight();
			    
			    m_getWidth_128 = (m_getWidth / (float)128);  
			    m_getHeight_16 = (m_getHeight / (float)16); 
			    m_getHeight_80 = (m_getHeight / (float)80); 
			    
			                                                                     X_BpmHrvfrequ_Circ_Left = (m_getWidth_128 * (float)83);
			    x_BpmHrvfrequ_Circ_Radius = (m_getHeight_80 * (float)4);
			                                         Y_BPMfrequ_Circ_Top  = (m_getHeight_16 * (float)2.1);
			                                         Y_HRVfrequ_Circ_Top  = (m_getHeight_16 * (float)3.0);
			    
        //###########################################
        //VERTIKALE LINIEN
        //#############################################
        
        int  Start_x_Koordi_horizon_LinienZ         =  Startpunkt_der_x_Achse; 
        // The grid unit is 3% of the screen height by integer division (1080 gives 32). Vertical
        // lines use the same unit for x, so the grid cells are square.
        int  Start_y_Koordi_horizon_LinienZ         = ((ScreenHeight * 3) / 100);
        // The vertical lines extend 25 px below the zero line so they reach the min label drawn
        // there.
        int  Stop_y_Koordi_horizon_LinienZ          =  (int)(Nullpunkt_unten_y_Achse) + 25; 
        
        Maleig.setAntiAlias(true);
        
        Maleig.setStrokeWidth(       5);
        Maleig.setColor(Color.GRAY);
        // Draws 18 vertical lines at x = j·unit. The first one is 5 px wide and marks the left
        // edge; the rest are 1 px.
        for(int j = 1; j < 19; j++){
            
                                    if(j > 1){
                                              //alle weiteren Linien dünner und grau :-)
                                              Maleig.setStrokeWidth(          1);
                                              Maleig.setColor(Color.GRAY);
                }
                                        canvas.
                                        drawLine(j * Start_y_Koordi_horizon_LinienZ,  
                                                 Start_y_Koordi_horizon_LinienZ,
                                                 j * Start_y_Koordi_horizon_LinienZ, 
                                                 Stop_y_Koordi_horizon_LinienZ, 
                                                 Maleig);     
       }
        Maleig.setTextSize(Tsize(36));
        Maleig.setColor(Color.WHITE);
        //Skalierung manuell
        canvas.drawText(             "" + max_BPM_display,  
                                       Start_x_Koordi_horizon_LinienZ - 40,
                                       Start_y_Koordi_horizon_LinienZ - 8,
                        Maleig);
        canvas.drawText(             "" + min_BPM_display,  
                                       Start_x_Koordi_horizon_LinienZ - 40,
                                       Stop_y_Koordi_horizon_LinienZ + 25,
                        Maleig);
        
        
        //###########################################
        //HORIZONTALE LINIEN
        //#############################################
        
        int Start_x_Koordi_horizon_LinienY =  Startpunkt_der_x_Achse - 11;
        int Stop_x_Koordi_horizon_LinienY  =  x_Achsen_MAX_Laenge; 
        
        Maleig.setAntiAlias(true);
        Maleig.setStrokeWidth(                            1);
        Maleig.setColor(Color.GRAY);
        // Draws 26 horizontal lines at y = j·unit. The last one, at 26·unit, is 5 px wide and
        // forms the baseline.
        for(int j = 1; j <= 26; j++){
            
                                   if(j == 26){
                                              //die unterste Linie dicker
                                              Maleig.setStrokeWidth(5);
                                   }
                                        canvas.
                                        drawLine(Start_x_Koordi_horizon_LinienY,  
                                                 j * Start_y_Koordi_horizon_LinienZ,
                                                 Stop_x_Koordi_horizon_LinienY, 
                                                 j * Start_y_Koordi_horizon_LinienZ,      
                                                 Maleig);     
                           }
        
                       //FESTPUNKTE der BPM-Achse
                       Maleig.setColor(Color.WHITE);
           
                           // Picks how many BPM labels to draw: it starts from half the range,
                           // then divides the range by 3, 4, 5, … until at most 15 steps remain.
                           // Example: max 180, min 40, range 140 gives 70, 46, 35, 28, 23, 20, 17,
                           // 15, so i = 15.
                           int i = (max_BPM_display - min_BPM_display)/2;
                           int x_tmp = 3;
                           while(i > 15){
                                         i = (max_BPM_display - min_BPM_display)/x_tmp; //einen weiteren Schritt machen ...
                                         x_tmp++;
                           }
                           // Label step in BPM, e.g. 140 / 15 = 9, which gives labels at 49, 58, …
                           // 166. This needs max_BPM_display − min_BPM_display ≥ 2; otherwise i is
                           // 0 and the integer division throws ArithmeticException.
                           int x_Ganzzahliges_BPM_teiler = min_max_Bereich_BPM_display / i;
                           

                        //#############################################################################################
                        //####  Anfang ####   BPM  Beschriftung  ###############################
                        //###########################################################################################

                        for(int t = 1; t < i; t++){
                                  // Same mapping as the curve: y = Nullpunkt_unten_y_Achse − (bpm
                                  // − min_BPM_display)·MultiFaktor. Labels within 1 bpm of either
                                  // average line are skipped so they don't collide with the
                                  // average labels.
                                  int bpm_Beschriftung = min_BPM_display + x_Ganzzahliges_BPM_teiler * t;
                                  //nicht über die Beschriftung der Mittelwerte schreiben
                                  if((                         bpm_Beschriftung    >    xx_Int_actual_Mittelwert_aller_BPMs  + 1 ||
                                                               bpm_Beschriftung    <    xx_Int_actual_Mittelwert_aller_BPMs  - 1 ) &&
                                                                ((bpm_Beschriftung >  x_Mittelwert_last_300BPMs + 1) ||
                                                                 (bpm_Beschriftung <  x_Mittelwert_last_300BPMs - 1) )){
                                               
                                                                           canvas.drawText( "" + bpm_Beschriftung, 
                                                                                            Start_x_Koordi_horizon_LinienZ - 40,      
                                                                                            Nullpunkt_unten_y_Achse - (bpm_Beschriftung - min_BPM_display) * MultiFaktor,
                                                                                                      Maleig);
                                  }
                        }
                        
                        //#############################################################################################
                        //####  Ende ####   BPM  Beschriftung  ###############################
                        //###########################################################################################
        
			    x_paint_MenueCircle(txt_HRM_HRV_Display_Modes,  x_LEFT,  x_TOP,           x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
			    //##################
                            //### Anfang CALORIES und 1st your Name################################ 
			    //#################
                            if(a_MainActivity.key_activated_CalorieMeasurement){
                            for(int j = 0; j <= 5 ; j++) {
                                if(       m_ArrayList_store_all_ACBs.size() > 0){
            
			        Maleig.setAntiAlias(true);
                                			         
                                int balken;
                                // One bar per interval, 4 px apart, each ACB·10 px tall above the
                                // bottom grid line (an ACB of 3 gives a 30 px bar). Both
                                // m_ArrayList_store_all_ACBs and
                                // m_BPM_Mittelwert_pro_Balkeninterval need at least
                                // m_BalkenIntervall_Index entries, or get throws
                                // IndexOutOfBoundsException.
                                for(balken = 0; balken < m_BalkenIntervall_Index; balken++){
                                    
                                    //BPM-Bar    <<<Balken in gelb>>>
                                    Maleig.setColor(Color.YELLOW);

                                                            Maleig.setStrokeWidth(                      2);
                                          canvas.drawLine(    Startpunkt_der_x_Achse + ScW10 + (4 * (balken)), 
                                                              Stop_y_Koordi_horizon_LinienZ - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                              Startpunkt_der_x_Achse + ScW10 + (4 * (balken)), 
                                                              Stop_y_Koordi_horizon_LinienZ, 
                                                              Maleig);     
                                    
                                    Maleig.setTextSize(Tsize(18));
                                    Maleig.setColor(Color.YELLOW);
                                                     
                                     // Numbers are written under every 9th bar only (36 px apart)
                                     // so neighbouring texts don't overlap. The unit captions are
                                     // written once, left of the axis, at bar 0.
                                     if( balken%9 == 0){
                                         
                                         if(balken == 0){
                                                    canvas.drawText(    "bmp", 
                                                                        Startpunkt_der_x_Achse  -  ScW40, 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH40 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                                 
                                                    canvas.drawText(    "kcal", 
                                                                        Startpunkt_der_x_Achse  -  ScW40, 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH15 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                         }
                                                     
                                                     Maleig.setTextSize(Tsize(20));
                                                     canvas.drawText(    
                                                                         "" + String.valueOf(m_BPM_Mittelwert_pro_Balkeninterval.get(balken)), 
                                                                         Startpunkt_der_x_Achse  + (3)  + (4 * (balken)), 
                                                                         Stop_y_Koordi_horizon_LinienZ  - ScH40 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                         Maleig);
                                                 
                                                     //Kalorien-Text unter BPM
                                                    canvas.drawText(    
                                                                        "" + String.valueOf(m_ArrayList_store_all_ACBs.get(balken)), 
                                                                        Startpunkt_der_x_Achse  + (3)  + (4 * (balken)), 
                                                                        Stop_y_Koordi_horizon_LinienZ  - ScH15 - (m_ArrayList_store_all_ACBs.get(balken)*10), 
                                                                        Maleig);
                                     }
                                }
            
                                Maleig.setColor(Color.YELLOW);
                                Maleig.setTextSize(Tsize(36));
                                // After the bar loop, balken equals m_BalkenIntervall_Index, so
                                // the total is placed just right of the last bar. Totals appear
                                // only after more than 10 readings.
                                if(x_received_BPM_Counter > 10){ 
                             
                                                    if(m_ACB_total > 0){
                                                                        Maleig.setTextSize(Tsize(36));
                                                                        canvas.drawText(    "" + m_ACB_total, 
                                                                                            Startpunkt_der_x_Achse + ScW25 + (4 * (balken)), 
                                                                                            Stop_y_Koordi_horizon_LinienZ  - ScH15, 
                                                                                            Maleig);
                                                    }else{
                                                          Maleig.setTextSize(Tsize(22));
                                                          canvas.drawText(    "  = " + m_ACB_total + "  check your personal data(e.g. age, weight, ...)", 
                                                                              Startpunkt_der_x_Achse + ScW25 + (4 * (balken)), 
                                                                              Stop_y_Koordi_horizon_LinienZ  - ScH15, 
                                                                              Maleig);
                                                    }
                                }
            
                            //ACB HORIZONTALE Linie, bei Überlänge in weitere Zeilen umgebrochen
            Maleig.setStrokeWidth(                                      18);
            Maleig.setColor(Color.RED);
                              
                              // The calorie line is 1 px per kcal and wraps onto rows 23 px apart.
                              // Each row runs from acb_Start_x to x_Achsen_MAX_Laenge, so a full
                              // row holds x_Achsen_MAX_Laenge − acb_Start_x px, and the row end
                              // formulas subtract that capacity once per completed row.
                              if(m_ACB_total > 0){
                                           int acb_Start_x = Startpunkt_der_x_Achse + 10 + 4;
                                           int value = acb_Start_x   +      m_ACB_total;
                                           // Row count by integer division of the line's end x.
                                           // Example: start 60, max length 1000, ACB 1200 gives
                                           // acb_Start_x 74 and value 1274, so zeilen is 1. Row 1
                                           // runs 74→1000 (926 px) and row 2 runs 74→348 (274 px),
                                           // 1200 px in total.
                                           int zeilen = value / x_Achsen_MAX_Laenge;
                                           Maleig.setTextSize(Tsize(18));
                                                 if( zeilen == 0){
                                                     canvas.drawLine(   acb_Start_x, 
                                                                        Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                        value, 
                                                                        Stop_y_Koordi_horizon_LinienZ + 23,
                                                                        Maleig);
                                                 }else if( zeilen == 1){
                                                          canvas.drawLine(   acb_Start_x, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                             x_Achsen_MAX_Laenge, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 23,
                                                                             Maleig);
                                                          canvas.drawLine(   acb_Start_x, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                             acb_Start_x * 2 + m_ACB_total - x_Achsen_MAX_Laenge, 
                                                                             Stop_y_Koordi_horizon_LinienZ + 46,
                                                                             Maleig);
                                                 }else if( zeilen == 2){
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                                    x_Achsen_MAX_Laenge, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,    
                                                                                    acb_Start_x * 3 + m_ACB_total - x_Achsen_MAX_Laenge * 2,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,
                                                                                    Maleig);
                                                 }else{
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,    
                                                                                    x_Achsen_MAX_Laenge, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 23,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 46,
                                                                                    Maleig);
                                                                 canvas.drawLine(   acb_Start_x, 
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,    
                                                                                    x_Achsen_MAX_Laenge,
                                                                                    Stop_y_Koordi_horizon_LinienZ + 69,
                                                                                    Maleig);
                                                                 Maleig.setTextSize(Tsize(24));
                                                 }
                                           
                                          Maleig.setColor(Color.YELLOW);
                                          canvas.drawText(    "ACB = " + m_ACB_total + " kcal (additonal calories burned)", 
                                                              Startpunkt_der_x_Achse + 20, 
                                                              Stop_y_Koordi_horizon_LinienZ + ScH30, 
                                                              Maleig);
                                          Maleig.setColor(Color.WHITE);
                                          // The preference key is chosen by profile_ID from
                                          // uCONST.Array_your_Name. A missing entry shows as an
                                          // empty name.
                                          String your_Name = m_sharedPreferences.getString(uCONST.Array_your_Name[profile_ID], "");
                                          canvas.drawText(    "Fitness Level = " + Fitness_State_text + "  " + your_Name, 
                                                              Startpunkt_der_x_Achse + 25, 
                                                              Stop_y_Koordi_horizon_LinienZ + ScH50, 
                                                              Maleig);
                        }
                           }
                            }
                            }
            
                            int MEDIUM_calculated_Y_BPM_value                       = (int)(Nullpunkt_unten_y_Achse -(  (xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor));
                            int last_300BPMs_Medium_calculated_Y_BPM_value     = (int)(Nullpunkt_unten_y_Achse -(  (x_Mittelwert_last_300BPMs - min_BPM_display) * MultiFaktor));
                            
                            //Zeitachse
                            Maleig.setAntiAlias(true); 
                            Maleig.setColor(Color.YELLOW);
                            Maleig.setStrokeWidth(2);
                            
                            // The time axis sits 7.5 BPM above the bottom edge of the curve area,
                            // using the same pixels-per-BPM factor as the curve.
                            int y_Zeitachse = (int)(Nullpunkt_unten_y_Achse - MultiFaktor * 7.5F);
                            canvas.drawLine(                        Startpunkt_der_x_Achse,
                                                                    y_Zeitachse,  
                                                                     x_Achsen_MAX_Laenge, 
                                                                    y_Zeitachse,
                                                                    Maleig); 
                            Maleig.setTextSize(Tsize(28));
                            int zeitIndex = 0;
                            // Tick spacing is ScW120 cast to int. A value below 1 would make the
                            // step 0, and the loop would never end.
                            for(int x_Pos = Startpunkt_der_x_Achse; x_Pos < x_Achsen_MAX_Laenge; x_Pos = x_Pos + (int)(ScW120)){ 
                                
                                                          canvas.drawLine(                                           x_Pos, 
                                                                                                                     y_Zeitachse - 10,
                                                                                                                     x_Pos,  
                                                                                                                     y_Zeitachse + 0,    
                                                                                                           Maleig);
                            
                                                                    String m_temp_Text4Axis;
                                                                    // Time labels are taken in tick order. If there are
                                                                    // more ticks than entries in
                                                                    // m_Array_x_Achse_Zeit_Scale, the error message is
                                                                    // shown and an empty label is drawn, so the frame
                                                                    // still finishes.
                                                                    try{
                                                                        //Zeitwert Text z.B. 3min
                                                                     m_temp_Text4Axis = m_Array_x_Achse_Zeit_Scale[zeitIndex++];
                                                                    }catch(Exception ex){
                                                                                         showMessageExceptionError(
                                                                                                                   "drawcurve:\n" +
                                                                                                                   "in Array_x_Achse_Zeit_Scale[j++];\n" +
                                                                                                                   "//Zeitwert Text z.B. 3min" +
                                                                                                                   "\n" +
                                                                                                                   ex.toString()
                                                                                                                   );
                                                                                         m_temp_Text4Axis = "";
                                                                    }
                                                                    
                                                                    float x_tmp_x = (float)(x_Pos) - ScW30;
                                                                    float y_tmp_y = y_Zeitachse + ScH30; 
                                                                    canvas.drawText( 
                                                                                          m_temp_Text4Axis, 
                                                                                          x_tmp_x,
                                                                                          y_tmp_y,
                                                                                          Maleig);
                            }  
                            
                            Maleig.setColor(Color.WHITE);
                            Maleig.setStrokeWidth(                                    1);
                            //Mittelwert aller BPMs
                            canvas.drawLine(        Startpunkt_der_x_Achse,
                                                    MEDIUM_calculated_Y_BPM_value, 
                                                    x_Achsen_MAX_Laenge, 
                                                    MEDIUM_calculated_Y_BPM_value,
                                                    Maleig); 
                    
                            Maleig.setStrokeWidth(                                   3);
                            //Mittelwert der letzten 300 BPMs
                            canvas.drawLine(Startpunkt_der_x_Achse,
                            		        last_300BPMs_Medium_calculated_Y_BPM_value, 
                                            x_Achsen_MAX_Laenge, 
                            		        last_300BPMs_Medium_calculated_Y_BPM_value,
                                            Maleig); 
                            
                            Maleig.setColor(Color.WHITE);
                            
                            Maleig.setTextSize(Tsize(20));
                            //MEDIUM
                            canvas.drawText( "average",  
                                                          x_Achsen_MAX_Laenge - ScW60, 
                                                          MEDIUM_calculated_Y_BPM_value - 10, 
                                                Maleig);
                            canvas.drawText( "" + xx_Int_actual_Mittelwert_aller_BPMs,  
                                    Startpunkt_der_x_Achse - 28, 
                                    MEDIUM_calculated_Y_BPM_value  - 10, 
                          Maleig);
                            //last 300 BPM
                            if(x_Mittelwert_last_300BPMs > xx_Int_actual_Mittelwert_aller_BPMs + 1 ||
                               x_Mittelwert_last_300BPMs < xx_Int_actual_Mittelwert_aller_BPMs - 1){   
                            
                                                              canvas.drawText( UNICODE_avg + " - last 300 bpm",  
                                                                              Startpunkt_der_x_Achse + 28, 
                                                                              last_300BPMs_Medium_calculated_Y_BPM_value - 10, 
                                            Maleig);
                                                              canvas.drawText( "" + x_Mittelwert_last_300BPMs,  
                                                                              Startpunkt_der_x_Achse - 28 
                                                                             , last_300BPMs_Medium_calculated_Y_BPM_value - 10, 
                          Maleig);
                            }
                            
                            //##################
                            //### Anfang MAXIMUM LINKS OBEN ###
                            //###################
                      
                            Maleig.setTextSize(Tsize(26));
                            canvas.drawText("max/min heart rate:", Startpunkt_der_x_Achse + ScH30, Start_y_Koordi_horizon_LinienZ - 10,      Maleig);
                            canvas.drawText("   " + xx_MaxVal + " / " + xx_MinVal + " bpm", 
                                            Startpunkt_der_x_Achse + ScH30, Start_y_Koordi_horizon_LinienZ + 20, Maleig);
                            
                            //##################
                            //### Ende MAXIMUM LINKS OBEN ###
                            //##################
                            
                            
                            //##################
                            //### Anfang Aktueller Wert RECHTE obere Seite ###
                            //###################
            
                            Maleig.setColor(x_COLOR_BPMcurve);
                            Maleig.setTextSize(Tsize(110));
                            // The right-hand offset grows with the digit count so the large
                            // current value stays inside the screen. 333 is shown as "  ..."
                            // instead of a number.
                            if(Int_received_BPM < 100){
                                canvas.drawText("" + Int_received_BPM,   
                                                          x_Achsen_MAX_Laenge - ScW110, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                            }else{
                                  if(Int_received_BPM == 333){
                                      canvas.drawText(         "  ...", x_Achsen_MAX_Laenge - ScW150, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                                  }else{
                                        canvas.drawText("" + Int_received_BPM, x_Achsen_MAX_Laenge - ScW160, Start_y_Koordi_horizon_LinienZ + ScH50, Maleig);
                                  }
                            }
                
                            //Counter, then BPM
                            Maleig.setColor(Color.WHITE);
                            Maleig.setTextSize(Tsize(34));
                            canvas.drawText(uCONST.DEorEN("number") + " " + x_received_BPM_Counter,  
                                            x_Achsen_MAX_Laenge - ScW170, Start_y_Koordi_horizon_LinienZ + ScH110, Maleig);
                            //##################
                            //### Ende Aktueller Wert RECHTE obere Seite ###
                            //###################
           
                            if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
                               
                                Paint p = new Paint();
                                   p.setStyle(Paint.Style.FILL);
                                   p.setAntiAlias(true);
                               	p.setShader(new LinearGradient(                                                            X_BpmHrvfrequ_Circ_Left - 100,  
                               									   Y_BPMfrequ_Circ_Top - 100,
                               									   X_BpmHrvfrequ_Circ_Left + 200  + 100, 
                               									   Y_BPMfrequ_Circ_Top + 200 + 100, 
                               									   Color.WHITE,  
                               									   Color.rgb(x_COLOR_R,  x_COLOR_G, x_COLOR_B), 
                               									   Shader.TileMode.MIRROR));

                               	Maleig.setColor(Color.rgb(x_COLOR_R,  x_COLOR_G, x_COLOR_B));
                               	// Speaker icons are drawn for a live device only. The HRV icon is
                               	// also skipped while HRV is deactivated.
                               	canvas.drawBitmap(m_Icon_bitmap_speaker_freqHRM_shown,  X_BpmHrvfrequ_Circ_Left,  Y_BPMfrequ_Circ_Top,  Maleig); 
                            
                               	if(x_PARAMETER_HRV_DeActivated == false){
                        	    canvas.drawBitmap(m_Icon_bitmap_speaker_freqHRV_shown,  X_BpmHrvfrequ_Circ_Left,  Y_HRVfrequ_Circ_Top,  Maleig); 
                               	}
                            }
                            
                            // The HRV badge centre is scaled by textSizeFaktor, like all its radii
                            // and text offsets below, so the badge grows and shrinks as one piece.
                            Y_Pos_HRV_Abstand_von_oben              = (int)(Start_y_Koordi_horizon_LinienZ + (510 * textSizeFaktor));
                            X_Pos_HRV_Abstand_von_links             = (int)(x_Achsen_MAX_Laenge - (45   * textSizeFaktor));
                           
                            int   m_RMSSD_ms;
                            int   m_from_last_xxx_RRs_RMSSD_ms;
                            
                            // The RMSSD values are read from the static fields of whichever
                            // activity opened this view.
                            if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
    	                   	    m_RMSSD_ms                      = b_Control_BLE_Device.m_RMSSD_ms;
    	                   	    m_from_last_xxx_RRs_RMSSD_ms    = b_Control_BLE_Device.m_from_last_xxx_RRs_RMSSD_ms;
    	                   	}else{
    	                   		  m_RMSSD_ms                      = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
    	                   		  m_from_last_xxx_RRs_RMSSD_ms    = b_Control_Display_previous_BPM_Data.m_from_last_xxx_RRs_RMSSD_ms;
    	                    }
                            
                            //größter bisher angezeigter RMSSD-Wert entspricht dem vollen Kreis
                            if(m_RMSSD_ms > tmpDisplay_RMSSD_ms_MAX){
                                                                     tmpDisplay_RMSSD_ms_MAX = m_RMSSD_ms;
                            }    
                             // Angle in degrees relative to the largest RMSSD seen so far, minus
                             // 20. Example: RMSSD 40 with a maximum of 80 gives 360·40/80 − 20 =
                             // 160°. Going by the code, this angle uses m_RMSSD_ms and is swept on
                             // the inner 55 oval.
                             int winkel_m_from_last_xxx_RRs_RMSSD_ms =  ( ((360 * m_RMSSD_ms))/(               tmpDisplay_RMSSD_ms_MAX ))-20;  
                             
                             // Same scaling for m_from_last_xxx_RRs_RMSSD_ms, swept on the outer
                             // 80 oval. Only m_RMSSD_ms raises tmpDisplay_RMSSD_ms_MAX, so this
                             // value is not capped at 360°.
                             int winkel_m_prev_RMSSD_ms =  (                              ((360 * m_from_last_xxx_RRs_RMSSD_ms))/(            tmpDisplay_RMSSD_ms_MAX )-20);
                             // Both angles are computed before this reset. Zeroing the values is
                             // what skips the whole HRV badge block, whose condition requires both
                             // to be greater than 0.
                             if(x_PARAMETER_HRV_DeActivated == true){
                        	 m_RMSSD_ms = 0;
                        	 m_from_last_xxx_RRs_RMSSD_ms = 0;
                             }
                             
                        if(x_PARAMETER_HRV_DeActivated == false){
                             // HRV analysis waits until more than 10 readings have arrived.
                             if(                                       x_received_BPM_Counter > 10){  
                                
                              // The RR source depends on the caller: INT_ArrayList_RRs_for_RMSSD
                              // for a live device, INT_ArrayList_aller_bisherigen_RRs for stored
                              // data. HRV drawing happens only when that list is non-empty.
                              if(((CallingActivity_ClassName.equals("Control_BLE_Device"))==true?
                            		  b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() :  b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size()   ) > 0){
                                              FLAG_NO_HRV_Data_are_availableForThisFile = false;
                        	      
		    			      if(CallingActivity_ClassName.equals("Control_BLE_Device")){ 
			    			            // Set on every frame before the analysis calls: 30 for a
			    			            // live device, 100 for stored data.
			    			            x_tmp_RR_schwelle = 30;
			    		        }else{
			    			          x_tmp_RR_schwelle = 100;
			    		        }
			    			      // The RR mean is stored in a field before the SDNN, rhythmogram
			    			      // and histogram drawing calls that follow.
			    			      x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();
			    			      
	                              m_SDNN_Berechnung_PNN50_usw_BPM_Kurve(canvas);
			    			      
			    			      m_male_Rhythmogramm_in_BPM_Kurve(canvas); 
			    			      
			    			      m_male_Histogramm_in_BPM_Kurve(canvas);
                                
                              }else{
                                    //keine RR-Intervalle vorhanden, nur einmal ansagen
                        	    FLAG_NO_HRV_Data_are_availableForThisFile = true;
                        	    
			    			  // onDraw runs every frame, so this flag limits the spoken and shown
			    			  // "no HRV data" notice to once instead of repeating it each frame.
			    			  if(m_tmp_NoHRVdataAvailableSpoken == false){
			    				  m_tmp_NoHRVdataAvailableSpoken = true;
			    				  
			    				  if(DEUTSCH){ 
									   a_MainActivity.speakWords("keine HRV Daten vorhanden.");
									   
									   showMessageS("keine HRV Daten vorhanden");
								   }else{
									   a_MainActivity.speakWords("no HRV data available");
									   
									   showMessageS("no HRV data available");
								   }
			    			  }
                                }
                               }
                              }
                             
				   			//HRV-Kreise, Farbe abhängig vom Alter
			    			if(                     m_from_last_xxx_RRs_RMSSD_ms > 0 && m_RMSSD_ms > 0 ){
			    							
			    			    								Maleig.setColor(Color.WHITE);                                                                                                                                    
				    			    		           // The HRV badge is built from filled circles drawn
				    			    		           // outermost first. Each later fill hides the centre
				    			    		           // of the one before, so the 80 arc only shows as a
				    			    		           // ring between radius 70 and 80, and the 55 arc only
				    			    		           // between 45 and 55. Reordering these calls changes
				    			    		           // the rings.
				    			    		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 85 * textSizeFaktor , Maleig);
				    			    		           
			    			    		                //letztes Intervall Auswertung
			    			    		                Maleig.setColor(Color.GRAY);               
			    			    		                RectF oval = new RectF(X_Pos_HRV_Abstand_von_links - (80 * textSizeFaktor), 
			    			    		                                        Y_Pos_HRV_Abstand_von_oben - (80 * textSizeFaktor), 
			    			    		                                       X_Pos_HRV_Abstand_von_links + (80 * textSizeFaktor), 
			    			    		                                       Y_Pos_HRV_Abstand_von_oben + (80 * textSizeFaktor));
			    			    		                
			    			    		                int  color = m_determine_avg_RMSSD_Color_on_Age(false, false, m_from_last_xxx_RRs_RMSSD_ms);
			    			    		                Maleig.setColor(color);
			    			    		                
				                                        //Bogen, Start im 90°-Winkel
			    			    		                canvas.drawArc(oval, 90, winkel_m_prev_RMSSD_ms, true, Maleig);
				   			
				   			    		                              //ein weißer Innenkreis
		    		                                                         Maleig.setColor(Color.WHITE);
		    		             		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 70 * textSizeFaktor , Maleig);
				    			    		              //ein grauer Ring als Umrandung
				    			    		              Maleig.setColor(Color.GRAY);
				    			    		              canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 65 * textSizeFaktor , Maleig);
			                                                    //ein weißer Innenkreis
		    		                                                         Maleig.setColor(Color.WHITE);
		    		             		           canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 62 * textSizeFaktor , Maleig);
			                                                    
				    			    		            //kleiner Kreis links unten
				    			    		              	    Maleig.setColor(color);
				    			    		              	    canvas.drawCircle(                                                    X_Pos_HRV_Abstand_von_links -  (90 * textSizeFaktor), 
				    			    		              	    		                                                              Y_Pos_HRV_Abstand_von_oben  +  (45 * textSizeFaktor), 
				    			    		              	    		                                                                      30 * textSizeFaktor, 
				    			    		              	    		                                                                      Maleig);
			                                                    
		    		                                        Maleig.setColor(Color.WHITE);
		    		                                         Maleig.setTextSize(Tsize(36));
		    		                                         
		    		                                        // A single-digit value gets a leading space so it
		    		                                        // sits like a two-digit one in the small circle. Ten
		    		                                        // and above drop the space, and above 99 the text
		    		                                        // shrinks from 36 to 30.
		    		                                        String mmm = " ";
		    		                                        int  old___m_from_last_xxx_RRs_RMSSD_ms    = m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        mmm += "" + old___m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        if(old___m_from_last_xxx_RRs_RMSSD_ms > 9){ 
		    		                                                                                      mmm = "";
		    		                                                                                  	mmm += "" + m_from_last_xxx_RRs_RMSSD_ms;
		    		                                        }
		    		                                           if(old___m_from_last_xxx_RRs_RMSSD_ms > 99){ 
                                                                                                         Maleig.setTextSize(Tsize(30));
		    		                                           }              
		    		                                           
		    		                                     	   canvas.drawText(    mmm, 
		    		                                     			X_Pos_HRV_Abstand_von_links  -   (110 * textSizeFaktor), 
		    			    		              	    		Y_Pos_HRV_Abstand_von_oben   +   (60  * textSizeFaktor), 
		    			    		              	    		Maleig);
		    		                            
			                                                    //jetzige berechnete Wert
			    			    		        	   RectF oval2 = new RectF(X_Pos_HRV_Abstand_von_links - (55 * textSizeFaktor),  
				   			    		        			                    Y_Pos_HRV_Abstand_von_oben - (55 * textSizeFaktor), 
				   			    		        			                   X_Pos_HRV_Abstand_von_links + (55 * textSizeFaktor), 
				   			    		        			                   Y_Pos_HRV_Abstand_von_oben + (55 * textSizeFaktor));
				   			    		                                          
	                                                                               int  second__color = m_determine_avg_RMSSD_Color_on_Age(false, true, m_RMSSD_ms);
	                                                                               Maleig.setColor(second__color);
				   			    		                    canvas.drawArc(oval2, 90,  winkel_m_from_last_xxx_RRs_RMSSD_ms, true, Maleig);
				   			    		                
			    		                                Maleig.setColor(Color.WHITE);         
			    		            	canvas.drawCircle(   X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 45 * textSizeFaktor , Maleig);
			    		    	        
			    		    	        //innen nach dem Messwert gefärbt
			    		    	        Maleig.setColor(second__color);
			    		             canvas.drawCircle(         X_Pos_HRV_Abstand_von_links, Y_Pos_HRV_Abstand_von_oben, 40 * textSizeFaktor, Maleig);
			    		    	        
				   			    		        	 Maleig.setColor(Color.WHITE);
                                                                                 Maleig.setTextSize(Tsize(48));
                    
			         		                       // Inside this block m_RMSSD_ms is always greater
			         		                       // than 0. The text is shifted left by digit count
			         		                       // (14, 28, 32) to stay centred, three digits use a
			         		                       // smaller size, and 1000 and above show "- ? - "
			         		                       // instead.
			         		                       if(      m_RMSSD_ms >= 0 &&  m_RMSSD_ms < 10){ 
				   			    		        		                                              canvas.drawText(    "" + m_RMSSD_ms, 
				   			    		        		                                            		              X_Pos_HRV_Abstand_von_links  -     (14 * textSizeFaktor),
				   			    		        		                                            		              Y_Pos_HRV_Abstand_von_oben   +     (16 * textSizeFaktor),
				   			    		        			                                                              Maleig);
			    		                               }
			    		    	      if(                                           m_RMSSD_ms >= 10 &&  m_RMSSD_ms < 100){ 
					   			    		        		            	canvas.drawText(    "" + m_RMSSD_ms, 
					   			    		                		                            		              X_Pos_HRV_Abstand_von_links  -     (28 * textSizeFaktor),
					   			    		                		                            		              Y_Pos_HRV_Abstand_von_oben   +     (16 * textSizeFaktor),
					   			    		                		                			                       Maleig);
					   			    		        		               }
			    		    	        if(m_RMSSD_ms >= 100 &&                                 m_RMSSD_ms < 1000){ 
					   			                                                                              Maleig.setTextSize(Tsize(38));
					   			                                                          	canvas.drawText(    "" + m_RMSSD_ms, 
		    			                                		                                            		      X_Pos_HRV_Abstand_von_links  -     (32 * textSizeFaktor),
		    			    		                                                                            		  Y_Pos_HRV_Abstand_von_oben   +     (12 * textSizeFaktor),
		    			    		            			    		                                                              Maleig);
				   			    		        		            }
			    		    	        if(m_RMSSD_ms >= 1000){ 
	                                                                              Maleig.setTextSize(Tsize(38));
			                                                     canvas.drawText(    "- ? - ", 
        			                                		                                            		      X_Pos_HRV_Abstand_von_links  -     (32 * textSizeFaktor),
        			    		                                                                            		  Y_Pos_HRV_Abstand_von_oben   +     (12 * textSizeFaktor),
        			    		            			    		                                                              Maleig);
				   			    		        		           }
			    		    		        		           
                                                                           // The red "Click HRV Details" hint is shown only for
                                                                           // the first 59 readings.
                                                                           if(x_received_BPM_Counter < 60){
                                                                               //ROT
			    		    		        		         	   Maleig.setColor(Color.RED);
                                                                               Maleig.setTextSize(Tsize(38));
                                                                               
                                                                                      //FETT
                                                                                       Maleig.setTypeface(Typeface.DEFAULT_BOLD);
                                                                                       
                                         			                      canvas.drawText(    "Click", 
                                            			                                              X_Pos_HRV_Abstand_von_links - (42 * textSizeFaktor), 
                                            			    		                                      Y_Pos_HRV_Abstand_von_oben  - (48 * textSizeFaktor), 
                                            			    		                                      Maleig);
                                         			                      
                                         			                                       canvas.drawText( "HRV", 
                                         			                      		                                     X_Pos_HRV_Abstand_von_links -  (36 * textSizeFaktor),     
                                         			                      		    		                         Y_Pos_HRV_Abstand_von_oben +  ( 0 * textSizeFaktor),  
                                         			                      		    		                        Maleig);
                                         			                      
                                         			                                        canvas.drawText( "Details", 
                                       			                                        		                        X_Pos_HRV_Abstand_von_links   - (44 * textSizeFaktor),  
                                       			                              		                                Y_Pos_HRV_Abstand_von_oben +  (48 * textSizeFaktor),   
                                       			                              		                           	   Maleig);
                                         			                      // Bold is switched back here because the shared
                                         			                      // paint would otherwise draw all later text,
                                         			                      // including the next frame, in bold.
                                         			                      Maleig.setTypeface(Typeface.DEFAULT);
                                       			                                 }
                            }
                  
                            //##################
                            //### Ende HRV ###
                            //###################

            invalidate();
            
            Maleig.setAntiAlias(true);    
            Maleig.setColor(x_COLOR_BPMcurve);
    	    Maleig.setStrokeWidth(            4);
    	    
        //############################
    	//BPM-Kurve aus den Punkten
    	//###########################  
            
            if (ArrayList_of_all_Points.size() > 0){
                                                    // Starting from the first point makes the first
                                                    // segment zero-length, and each later segment joins
                                                    // consecutive points. The list is non-empty here, so
                                                    // the end marker below lands on the last point.
                                                    Point local_My_last_Point = ArrayList_of_all_Points.get(0);
                                                           final Iterator<Point>  iterate_ArrayList = ArrayList_of_all_Points.iterator();
                                            
                                                           int  x_tmp_needed_due_errors = 0;
                                                           int  y_tmp_needed_due_errors = 0;
                                                                   // ArrayList_of_all_Points must not be structurally
                                                                   // modified while this loop runs, or the iterator
                                                                   // throws ConcurrentModificationException.
                                                                   while(     iterate_ArrayList.hasNext()     ){
                                                                             final    Point m_EinzelPoint   =     iterate_ArrayList.next();
                                            
                                                                                             //from last point to act point
                                                                                       canvas.drawLine(                                        local_My_last_Point.x, 
                                                                                                                                               local_My_last_Point.y, 
                                                                                                                                               m_EinzelPoint.x, 
                                                                                                                                               m_EinzelPoint.y, 
                                                                                                                                       Maleig);
                                                                                       
                                                                                              // Remembers the last point so the 9 px dot can mark
                                                                                              // the newest reading after the loop.
                                                                                              x_tmp_needed_due_errors = m_EinzelPoint.x; 
                                                                                              y_tmp_needed_due_errors = m_EinzelPoint.y;
                                                                                              local_My_last_Point    = m_EinzelPoint;
                                                                    }  
                                                                                 //draws last point
                                                                                              canvas.drawCircle(                                x_tmp_needed_due_errors, 
                                                                                                                                                y_tmp_needed_due_errors, 
                                                                                                                                                9,
                                                                                                                        Maleig); 
            }
    	
            //Auswahl der Anzeige-Modi
            if(FLAG_MainPositionOf_DisplayModes_Touched){
                // Menu entries use fixed offsets above x_TOP, 80 px apart. A hidden entry leaves a
                // gap instead of shifting the others, so each entry keeps its place. Cooper
                // appears only for a live device and the whole-curve view only for stored data.
                if(CallingActivity_ClassName.equals("Control_BLE_Device")){
                    x_paint_MenueCircle(txt_HRM_Cooper,        x_LEFT,  x_TOPminus500,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Poincare,      x_LEFT,  x_TOPminus420,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Rhythmogramm,  x_LEFT,  x_TOPminus340,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(m_HRV_active()){
                    x_paint_MenueCircle(txt_HRV_Histogramm,    x_LEFT,  x_TOPminus260,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){
                    x_paint_MenueCircle(txt_HRM_Whole_Curve,   x_LEFT,  x_TOPminus180,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
                }
                x_paint_MenueCircle(txt_HRM_Zonenbalken,       x_LEFT,  x_TOPminus100,   x_COLOR_R, x_COLOR_G, x_COLOR_B, canvas, Maleig);
            }
          
            // Requests the next frame from inside onDraw, so this view redraws itself continuously
            // and shows new readings without being invalidated from outside. Everything in onDraw
            // therefore runs on every frame, so one-time actions need a guard flag and per-frame
            // allocations add up.
            invalidate();
            
        }   //onDraw(Canvas canvas) 
  }          //Zeichenbrett_BPM_Kurve
	
}

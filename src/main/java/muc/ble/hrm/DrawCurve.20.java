package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity whose views draw heart-rate data; the nested views read its fields, so those fields
 * must be set before a view is created or drawn.
 */
public class DrawCurve extends Activity {


////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private float MultiFaktor, Nullpunkt_unten_y_Achse;
    private int Startpunkt_der_x_Achse;
    private float ScW100, ScW200, ScW10, ScW20; // Skalierungsfaktoren fuer die Bildschirmgroesse
    private float ScH180, ScH200, ScH40, ScH30, ScH20, ScH10;

    private int min_BPM_display;
    private int x_Achsen_MAX_Laenge;
    private float x_Achsen_MAX_LaengeXXX;

    private int x_COLOR_BPMcurve;
    private LinearLayout muc_dyn_Draw_Curve_Layout;

    private Bitmap m_CC_CanvasBitmap;
    private int m_CC_CanvasBitmap_X, m_CC_CanvasBitmap_Y;
    private String UNICODE_avg;



    private List<Point> ArrayList_of_all_Points;
    private int xx_Int_actual_Mittelwert_aller_BPMs;

    private int x_RR_Mittelwert;

    private int Int_received_BPM, x_received_BPM_Counter;

    private String CallingActivity_ClassName;
    private Context mein_Context;
    private String spTxt_HRV_analysis_limited_1, spTxt_HRV_analysis_limited_2;

    private String FLAG_Str_Zeichenbrett;

    private boolean m_FLAG_screen_Locked;

    public static int x_Mittelwert_last_300BPMs = 0;
    public static String txt_HRV_Poincare="Poincaré Plot";





//////////////////////////////////////////////////////////// der Zeichen-Bildschirm für Poincaré-Kurve ///////////////////////////
    private class Zeichenbrett_Poincare extends View {
        private float m_getWidth, m_getHeight;

        private Canvas x_CC_Canvas;
        private boolean FLAG_1st_Canvas = false;

        private int m_len_for_PoincarePlot;
        private int XXm_len_for_PoincarePlot = 0;

        private Paint Maleig = new Paint();

        //Der Konstruktor
        private Zeichenbrett_Poincare(Context context) {

            super(context);

            FLAG_1st_Canvas = true; // nur ganz am Anfang notwendig.
            // The bitmap size comes from m_CC_CanvasBitmap_X and _Y, so both must be set before
            // this constructor runs. Bitmap.createBitmap throws if either is zero or negative.
            m_CC_CanvasBitmap = Bitmap.createBitmap(m_CC_CanvasBitmap_X, m_CC_CanvasBitmap_Y, Bitmap.Config.ARGB_8888);

        }//enddes Konstruktors

        //TouchScreenUnterbinden
        @Override
        public boolean onTouchEvent(MotionEvent event) {

        	
        	int x_Touchpoint_Screen = (int) event.getX();
        	int y_Touchpoint_Screen = (int) event.getY();

            // Only ACTION_DOWN is handled. Returning false for it means Android sends no later
            // MOVE or UP events of that gesture to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               
            	
            	// If the locked check came first, a touch on the lock button could never reach
            	// this test while the screen is locked.
            	if (m_Validate_IconButton_Lock_Unlock_screen(x_Touchpoint_Screen,y_Touchpoint_Screen))
                {                	
                    return false;//EXIT! muss vor HÜRDEN stehen!                		
                }
            	
            	if (m_FLAG_screen_Locked)
                {
            		return false;
                }
//------- H   Ü   R   D   E
                if (m_Validate_CircleButton_Help_Info(x_Touchpoint_Screen, y_Touchpoint_Screen)) {
                    Intent iDrawCurve;
                    iDrawCurve = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    iDrawCurve.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Poincare);

                    startActivity(iDrawCurve);

                    return false;//EXIT!
                }

/*-------------  S  C  H   L   E    U    D   E   R  ----------*/
                Intent Handover_Screenshot;
                // The screenshot is taken before the switch below, so it still shows the Poincaré
                // screen.
                if (a_MainActivity.key_activated_Screenshot_On_Off) {
                    Handover_Screenshot = z_comFunctions.force_Screenshot(muc_dyn_Draw_Curve_Layout.getRootView(), mein_Context);
                    if (Handover_Screenshot != null) startActivity(Handover_Screenshot);
                    else showMessageS("\n no success \n");
                }
/*-------------  S  C  H   L   E    U    D   E   R  ----------*/

                FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                // Any touch that passed the checks above leaves this screen for the BPM curve
                // board.
                Switch_to_class_Zeichenbrett();
            }
          
            return false;
        }
                   

        @Override
        public void onDraw(Canvas canvas) {

            m_Draw_CircleButton_Help_Info_General(canvas, Maleig); // Hilfsinformation    
            
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);
            
            m_getWidth = getWidth();
            m_getHeight = getHeight();

            Paint y_Paint_Background = new Paint();
            y_Paint_Background.setStyle(Paint.Style.FILL);//Rahmen nicht anzeigen

            float xxxxx_Startpunkt_der_x_Achse = Startpunkt_der_x_Achse;

            // Example for a height of 1600: the top offset is 100 and the band height is 600. The
            // red-to-yellow band ends at 700 and the yellow-to-green band ends at 1300.
            float xxxxx = m_getHeight / 16;
            float RechteckMaxAchsenlaenge = x_Achsen_MAX_LaengeXXX - xxxxx_Startpunkt_der_x_Achse;
            float RechteckBPMhoehe = m_getHeight * 3 / 8;

            //Gradienten
            y_Paint_Background.setAntiAlias(true);
            y_Paint_Background.setShader(new LinearGradient(xxxxx_Startpunkt_der_x_Achse + 0, 0 + xxxxx, xxxxx_Startpunkt_der_x_Achse + 0, 0 + xxxxx + RechteckBPMhoehe, 0xffff0000, 0xffffff00, Shader.TileMode.CLAMP));
//Rechteck von oben
            canvas.drawRect(xxxxx_Startpunkt_der_x_Achse + 0, (0 + xxxxx) - (m_getHeight / 32) - ScH10, xxxxx_Startpunkt_der_x_Achse + RechteckMaxAchsenlaenge, 0 + xxxxx + RechteckBPMhoehe, y_Paint_Background);
            y_Paint_Background.setShader(new LinearGradient(xxxxx_Startpunkt_der_x_Achse + 0, 0 + xxxxx + RechteckBPMhoehe, xxxxx_Startpunkt_der_x_Achse + 0, 0 + xxxxx + RechteckBPMhoehe * 2 + ScH20,
                    0xffffff00, 0xff00ff00, Shader.TileMode.CLAMP));
            canvas.drawRect(xxxxx_Startpunkt_der_x_Achse + 0, 0 + xxxxx + RechteckBPMhoehe, xxxxx_Startpunkt_der_x_Achse + RechteckMaxAchsenlaenge, 0 + xxxxx + RechteckBPMhoehe * 2, y_Paint_Background);

            

            // The RR mean is recomputed every frame, but points already on the bitmap stay where
            // they were drawn with an earlier mean.
            x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();


            // The bitmap goes on screen before this frame's new points are added to it, so those
            // points first appear on the next frame.
            canvas.drawBitmap(m_CC_CanvasBitmap, 0, 0, null);
            //----------------------------------------------------------------------
            if (FLAG_1st_Canvas) {
                // Created once on the first draw and kept, so every Poincaré point piles up on the
                // same bitmap across frames.
                x_CC_Canvas = new Canvas(m_CC_CanvasBitmap);
                FLAG_1st_Canvas = false;
            }
            Maleig.setColor(0xff0000ff);

            // Poincaré-Punkte: RR(n) gegen RR(n+1), nur die neu hinzugekommenen auf die Bitmap
            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                try {
                    m_len_for_PoincarePlot = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();

                    // Each point pairs RR(i) with RR(i+1), so the loop stops one short of the
                    // size. It starts where the last frame stopped, so only new entries are drawn.
                    // Example: width 1080, height 1920, mean 800, RR(i)=850 and RR(i+1)=780 give
                    // x=590 and y=620, one pixel per unit.
                    for (int i = XXm_len_for_PoincarePlot; i < m_len_for_PoincarePlot - 1; i++)
                        x_CC_Canvas.drawCircle((m_getWidth / 2) + (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i) - x_RR_Mittelwert), (m_getHeight * 5 / 16) - (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i + 1) - x_RR_Mittelwert), 7, Maleig);
                } catch (Exception e) {
                    showMessageExceptionError("my_CANVAS_Bitmap_Utils-5\n" +  e.toString());
                }
            } else {
                try {
                    m_len_for_PoincarePlot = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                    for (int i = XXm_len_for_PoincarePlot; i < m_len_for_PoincarePlot - 1; i++)
                        x_CC_Canvas.drawCircle((m_getWidth / 2) + (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i) - x_RR_Mittelwert), (m_getHeight * 5 / 16) - (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i + 1) - x_RR_Mittelwert), 7, Maleig);
                } catch (Exception e) {
                    showMessageExceptionError("my_CANVAS_Bitmap_Utils-5\n" +  e.toString());
                }
            }


            // If the list shrinks below this value, the loop above draws nothing until it grows
            // past it again.
            XXm_len_for_PoincarePlot = m_len_for_PoincarePlot;

            Maleig.setTextSize (Tsize(30));


            Maleig.setColor(Color.WHITE);
            // Shows how many RRs have been processed so far, not how many points are on the
            // bitmap.
            canvas.drawText(txt_HRV_Poincare+"  "+XXm_len_for_PoincarePlot+"RRs", m_getWidth * 12 / 32, m_getHeight * 5 / 16, Maleig);
            
            // Warnhinweis
            float xxart_X= (m_getWidth* 3 / 32);
            float xxart_Y = (m_getHeight/8) -40 + ScH200;
            if (m_HRV_RR_Analysenbegrenzung())
            {
	            Maleig.setColor(Color.YELLOW);
	            Maleig.setTextSize(Tsize(30));
	            canvas.drawText(spTxt_HRV_analysis_limited_1, xxart_X + ScW100, xxart_Y + ScH180, Maleig);
	            canvas.drawText(spTxt_HRV_analysis_limited_2, xxart_X + ScW100, xxart_Y + ScH180 + ScH40, Maleig);
            }

            // BPM is mapped to y as bottom minus (BPM minus display minimum) times the factor.
            // Example: bottom 1500, minimum 40, factor 10 and a mean of 70 give y=1200.
            int y_Mittelwert_aller_BPMs = (int) (Nullpunkt_unten_y_Achse
                    - (xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor);
            int y_Mittelwert_300BPM = (int) (Nullpunkt_unten_y_Achse - (x_Mittelwert_last_300BPMs - min_BPM_display) * MultiFaktor);

            Maleig.setAntiAlias(true);

            Maleig.setColor(0xFF000000);//schwarz
            Maleig.setStrokeWidth(3);
            canvas.drawLine(m_getWidth * 7 / 8, y_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge, y_Mittelwert_aller_BPMs, Maleig);


            Maleig.setStrokeWidth(1);
            Maleig.setColor(Color.RED);
       
            canvas.drawLine(xxxxx_Startpunkt_der_x_Achse, y_Mittelwert_300BPM, m_getWidth / 8, y_Mittelwert_300BPM, Maleig);

            
            Maleig.setColor(Color.BLACK);
            Maleig.setTextSize(Tsize(24));

            canvas.drawText(UNICODE_avg+" - total: " + xx_Int_actual_Mittelwert_aller_BPMs + "bpm",
                    x_Achsen_MAX_Laenge - ScW200, y_Mittelwert_aller_BPMs - ScH10, Maleig);

                     
            Maleig.setColor(Color.RED);
            Maleig.setTextSize(Tsize(22));

            canvas.drawText(UNICODE_avg+" - last 300bpm: " + x_Mittelwert_last_300BPMs + "bpm",
                   xxxxx_Startpunkt_der_x_Achse + ScW10, y_Mittelwert_300BPM - ScH10, Maleig);

            //=========================================================



            Maleig.setAntiAlias(true);

            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4);

            // An empty list draws no curve. The first segment runs from point 0 to itself, and the
            // circle marks the latest point.
            if (ArrayList_of_all_Points.size() > 0) {
                Point Pt_AlterPoint = ArrayList_of_all_Points.get(0);
                Point y_Pt_Serie = null;
                for (Iterator<Point> pointIterator = ArrayList_of_all_Points.iterator(); pointIterator.hasNext(); ) {
                    y_Pt_Serie = pointIterator.next();
                    canvas.drawLine(Pt_AlterPoint.x, Pt_AlterPoint.y, y_Pt_Serie.x, y_Pt_Serie.y, Maleig);
                    Pt_AlterPoint = y_Pt_Serie;
                }
                canvas.drawCircle(y_Pt_Serie.x, y_Pt_Serie.y, 9, Maleig);
            }
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40));

            //time counter +++++++++++++++++++++++++++++++++++++++++++++++++++++++
            int xx_int_timeCount_rest;
            int xx_Std;
            int xx_Min;
            // The counter is shown as hours:minutes:seconds, one count per second. Example: 3725
            // becomes 1:02:05.
            xx_Std = x_received_BPM_Counter / 3600;
            xx_int_timeCount_rest = x_received_BPM_Counter % 3600;
            xx_Min = xx_int_timeCount_rest / 60;
            xx_int_timeCount_rest = xx_int_timeCount_rest % 60;
            int xx_Sek;
            xx_Sek = xx_int_timeCount_rest;
            String tx = xx_Sek + "";
            String ty = xx_Min + "";
            // Minutes and seconds below 10 get a leading zero. Hours are not padded.
            canvas.drawText(xx_Std + ":" + (xx_Min <= 9 ? "0" + xx_Min : ty) + ":" + (xx_Sek <= 9 ? "0" + xx_Sek : tx) + " sec", xxxxx_Startpunkt_der_x_Achse + ScW20, m_getHeight * 12 / 16 - ScH10, Maleig);

            //counter ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40));

            canvas.drawText(" " + uCONST.DEorEN("number") + " " + x_received_BPM_Counter, xxxxx_Startpunkt_der_x_Achse + ScW20, m_getHeight * 11 / 16 - ScH30, Maleig);


            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100));

            // A value of 333 is shown as " ..." instead of a number.
            if (Int_received_BPM == 333) {
                canvas.drawText(" ...", m_getWidth * 10 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);
            } else {
                canvas.drawText(" " + Int_received_BPM, m_getWidth * 10 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);
            }

            //heart ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            if ((x_received_BPM_Counter % 2) == 0) {
                Maleig.setTextSize(Tsize(50));
                canvas.drawText(" ♥", m_getWidth * 9 / 16, m_getHeight * 12 / 16 - ScH10, Maleig);
            }
            Maleig.setTextSize(Tsize(30));
            canvas.drawText(" bpm", m_getWidth * 9 / 16, m_getHeight * 12 / 16 + ScH30, Maleig);


            // This schedules another draw at the end of every draw, so the view redraws
            // continuously and creates a new Paint and gradients each frame.
            invalidate();
        }
    }

//////////////////////////////// Ende Zeichenbrett_Poincare
//////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private class Zeichenbrett_Whole_Curve extends View {

        private float m_getWidth, m_getHeight;
        private float m_getWidth_16, m_getHeight_16;
        private float m_getWidth_32, m_getHeight_32;
        private float m_getWidth_64, m_getHeight_64;
        private float m_getWidth_128, m_getHeight_128;

        private String xx_clickedFileXXX;
        private float MultiFaktorXXX;
        private int xx_MinValBPMXXX;
        private int xx_MaxValBPMXXX;
        private int y_Achse_Koordinate_BPMXXX;

        private int x_Achse_Koordinate_ZeitXXX;
        private ArrayList<Long> lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve = new ArrayList<>();
        private List<Point> ArrayList_of_all_PointsXXX;

		private String[] mXXX_ScaleClock_relative = {"", "", "", "", "", "", "", "", "", ""};
		private String[] mXXX_ScaleClock_absolute = {"", "", "", "", "", "", "", "", "", ""};
		/**
		 * Ten scale labels bound nine intervals.
		 */
		private int mXXX_ScaleClock_length = mXXX_ScaleClock_relative.length;

		private int mXXX_Anzahl_Intervalle = mXXX_ScaleClock_length - 1;

		private float m_Uhrzeit_BEGIN_laut_File = 0;
        private float m_Uhrzeit_END_laut_File = 0;

        private float  m_ScaleZeit_BEGIN = 0;
        private float  m_ScaleZeit_DAUER = 0;
        private float  m_ScaleZeit_END = 0;

        private float  m_Uhrzeit_DAUER_laut_File = 0;
        private float  m_ScaleZeit_Teileinheit = 0;


        private String x_FileSavedZeit_hour = "0";
        private String x_FileSavedZeit_minute = "0";

        private int min_max_Bereich_BPM_displayXXX;
        private int min_BPM_displayXXX;
        private int max_BPM_displayXXX;

        private boolean FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay;

        private String x_Result_MenueCircle_FORW_BACKW;

        private int m_touchedPoint_POINTERDOWN_F_2_X=0;
        private int m_touchedPoint_MOVE_X=0;
        private int m_touchedPoint_DOWN_F_1_X=0;
        private int m_touchedPoint_DIFF_orig_X=0;
        private int m_touchedPoint_DIFF_new_X=0;


        private Paint Maleig = new Paint();

        private int x_displayableNumber_CurvePoints;
        private int x_displayableTime_CurvePoints;

        private float x_zoomCirc_Left;
        private float x_zoomCirc_Top;
        private float x_zoomCirc_Radius;


        private int xx_GesamtMittelwertXXX;
        private int xx_Minuten;
        private int xx_Stunden;

        private String x_Text_MessDauer;
        private String x_DatumUhrzeit;


        //*****************************************************
        private String RohDaten_BPM_ValuesXXX;
        private int RohDatenLength_BPM_ValuesXXX;
        private int NutzDatenLength_BPM_ValuesXXX;
        private float  x_pickStart;

        private float initialX;
        private float finalX;
    }//endof private class Zeichenbrett_Whole_Curve


}//endof extends Activity

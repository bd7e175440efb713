package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import java.util.Iterator;
import java.util.List;

/**
 * Activity state shared with the inner drawing view, which redraws the heart-rate curve, FFT
 * spectrum and RR rhythmogram on every frame from these fields.
 */
public class DrawCurve extends Activity
{
    private float Nullpunkt_unten_y_Achse;

    private float ScW20,ScH10,ScH160,ScH30,ScW150,ScW80,ScH15,ScH130;
    private float ScW10;
    private int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm;
    private int x_90_100_HR_u,x_80_90_HR_u,x_70_80_HR_u,x_60_70_HR_u,x_50_60_HR_u,x_maxLimit_HR,x_dispBeg_HR;
    private int x_COLOR_BPMcurve;
    private int min_BPM_display;
    private int Startpunkt_der_x_Achse;

    private List<Point> ArrayList_of_all_Points;
    private float MultiFaktor;

    private int x_RR_Mittelwert;
    private String   tmp_showText100;

    private String CallingActivity_ClassName,UNICODE_avg,sp_FFT;

    private int x_Achsen_MAX_Laenge;

    private int x_received_BPM_Counter,Int_received_BPM,xx_Int_actual_Mittelwert_aller_BPMs;

    public static int x_mal_für_LF_array,x_mal_für_VLF_array;

    /**
     * Custom view that paints the whole screen in onDraw and calls invalidate() at the end, so it
     * redraws continuously.
     */
    private class Zeichenbrett_Rhythmogramm extends View {
        private float m_getHeight,m_getWidth,m_getWidth_16, m_getHeight_8, m_getHeight_128, m_getHeight_64;
        private float m_getHeight_32, m_getWidth_32, m_getWidth_48, m_getWidth_64, m_getWidth_128,m_getHeight_16;
        Paint Maleig = new Paint();

        public Zeichenbrett_Rhythmogramm(Context context)
        {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);
            // Sizes are recomputed on every draw so all positions follow the current view size.
            m_getWidth = getWidth();
            m_getWidth_16 = m_getWidth / 16f;
            m_getWidth_32 = m_getWidth / 32f;
            m_getWidth_48 = m_getWidth / 48f;
            m_getWidth_64 = m_getWidth / 64f;
            m_getWidth_128 = m_getWidth / 128f;
            m_getHeight = getHeight();
            m_getHeight_8 = m_getHeight / 8f;
            m_getHeight_16 = m_getHeight / 16f;
            m_getHeight_32 = m_getHeight / 32f;
            m_getHeight_64 = m_getHeight / 64f;
            m_getHeight_128 = m_getHeight / 128f;

            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            float x1 = Startpunkt_der_x_Achse + 0f;
            float y1 = m_getHeight_16 + 0f;
            float x2 = Startpunkt_der_x_Achse + m_getWidth_48;
            float y2 = m_getHeight_16 + m_getHeight_8 * 3f;
            Shader mShader = null;
            mPaint.setAntiAlias(true);
            // Vertical gradient from red at the top to yellow at the bottom of the upper band,
            // which spans from height/16 - height/32 - 10 to height/16 + 3*height/8.
            mShader = new LinearGradient(x1 , y1 , x1 , y2 ,Color.RED,Color.YELLOW,Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            RectF oval = new RectF(x1, y1 - m_getHeight_32 - 10f, x2, y2);
            canvas.drawRect(oval, mPaint);
            // right bar keeps the shader of the left bar
            x1 = x_Achsen_MAX_Laenge - m_getWidth_48;
            y1 = m_getHeight_16 - 0f - m_getHeight_32 - 10f;
            x2 = x_Achsen_MAX_Laenge;
            y2 = m_getHeight_16 + m_getHeight_8 * 3f;
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);
            x1 = Startpunkt_der_x_Achse + 0f;
            y1 = m_getHeight_16 + m_getHeight_8 * 3f;
            x2 = Startpunkt_der_x_Achse + m_getWidth_48;
            y2 = m_getHeight_16 + m_getHeight_8 * 6f;
            // The gradient ends 20 px below the band, so the green at the bottom edge is not fully
            // reached.
            mShader = new LinearGradient(x1 , y1 , x1 , y2 + 20f ,Color.YELLOW,Color.GREEN,Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);
            x1 = x_Achsen_MAX_Laenge - m_getWidth_48;
            y1 = m_getHeight_16 + m_getHeight_8 * 3f;
            x2 = x_Achsen_MAX_Laenge;
            y2 = m_getHeight_16 + m_getHeight_8 * 6f;
            mShader = new LinearGradient(x1, y1, x1, y2 + 20f, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            oval = new RectF(x1, y1, x2, y2);
            canvas.drawRect(oval, mPaint);


            // Pixels per bpm: six eighths of the height spread over x_maxLimit_HR - 30 bpm. For
            // example, height 800 and limit 190 give 600/160 = 3.75 px per bpm. This is float
            // division, so a limit of exactly 30 gives infinity rather than an exception.
            float amplitude = ((m_getHeight_8 * 6f)) / ((x_maxLimit_HR) - 30);
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24f));
            canvas.drawText((x_maxLimit_HR)  + "  = 100% = " + tmp_showText100
                ,1f*m_getWidth /128f, y2 -  ScH15-(((x_maxLimit_HR)-x_dispBeg_HR) * amplitude) ,Maleig);

            canvas.drawText("bpm",1f*m_getWidth_128-3f
                ,y2 +  ScH30 -  ScH15-(((x_maxLimit_HR)-x_dispBeg_HR) * amplitude) ,Maleig);

            // Each label sits at y2, the bottom of the green band, minus (value - x_dispBeg_HR)
            // times amplitude.
            canvas.drawText(""+x_90_100_HR_u,1f*m_getWidth_128,y2-((x_90_100_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_80_90_HR_u,1f*m_getWidth_128,y2-((x_80_90_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_70_80_HR_u,1f*m_getWidth_128,y2-((x_70_80_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_60_70_HR_u,1f*m_getWidth_128,y2-((x_60_70_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+x_50_60_HR_u,1f*m_getWidth_128,y2-((x_50_60_HR_u-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+70,1f*m_getWidth_128,y2-((70-x_dispBeg_HR)*amplitude),Maleig);
            canvas.drawText(""+50,1f*m_getWidth_128,y2-((50-x_dispBeg_HR)*amplitude),Maleig);

            // The length is read before any FFT call below, so bars still uses this length in the
            // current frame.
            int Int_FFT_array_byte_Länge = FFT_class.FFT_Plot_Y_Amplitude_Array.length ;
            // The FFT runs at two stages: once 256 RRs exist while the array is empty, and again
            // once 512 exist while it holds 256. At length 1024 nothing more is computed.
            if(  (Int_FFT_array_byte_Länge != 1024 )  &&  (CallingActivity_ClassName.equals("Control_BLE_Device")) ) {
                if(  (Int_FFT_array_byte_Länge == 0 )   &&   (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() > 255   )   )
                    xx_FFT_Execute();
                if(  (Int_FFT_array_byte_Länge == 256 ) &&   (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size() > 511   )   )
                    xx_FFT_Execute();
            } else if(  (Int_FFT_array_byte_Länge != 1024 )  &&  (!CallingActivity_ClassName.equals("Control_BLE_Device")) ) {
                if(  (Int_FFT_array_byte_Länge == 0 )   &&   (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size() > 255   )   )
                    xx_FFT_Execute();
                if(  (Int_FFT_array_byte_Länge == 256 ) &&   (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size() > 511   )   )
                    xx_FFT_Execute();
            }
            int bars     = Int_FFT_array_byte_Länge  / 2;			      // er zeichnet nur die Hälfte des FFT-Array's

            float xStart = (m_getWidth*4f / 32f );  // Spektralrythmogramm
            float yStart = m_getHeight*15f / 32f;

            if (bars > 0)
            {			// Anzeige wenn bars=0 dann wird ja nichts von den 256 Frequenzen durchsucht !!!
                float VLF = FFT_class.VLF_GesamtPower;
                float LF  = FFT_class.LF_GesamtPower;
                float HF  = FFT_class.HF_GesamtPower;
                int i;
                for (i = 0; i < bars; i++)
                 {
                     // One vertical line per bin, 1 px apart, at 1/200 of the summed amplitude.
                     double Value = (FFT_class.FFT_Plot_Y_AmplitudeTotalSum_Array[i] / 200d);
                     double ii = (double)i;
                     Maleig.setStrokeWidth(8f);
                     Maleig.setColor(Color.CYAN);
                     canvas.drawLine((float)(xStart + ii) , yStart ,
                          (float)(xStart + ii) , (float)(yStart - Value) , Maleig);
                 }
                 i=0;
                float Wert_X=0,Wert_alt=0;
                //Draw CurveGesamt
                Maleig.setAntiAlias(true);
                Maleig.setStrokeWidth(2f);
                // Read again from FFT_class rather than taken from bars, so it reflects any array
                // replaced by xx_FFT_Execute in this frame.
                int m = FFT_class.FFT_Plot_Y_Amplitude_Array.length / 2;
                // i is an int, so the compound += casts back and i advances exactly 1 per bin.
                float xIncrements = (float)1.0;
                int LAST_VLF_Ende = x_mal_für_VLF_array;
                int FIRST_VHF_Start = x_mal_für_VLF_array + x_mal_für_LF_array;
                // Starting from bin 0 makes the first segment zero length. Each later segment is a
                // vertical step at x = xStart + i from the previous value to the current one.
                Wert_alt = ((float) (FFT_class.FFT_Plot_Y_Amplitude_Array[0]/10d));
                for (int ii = 0; ii < m; ii++)
                {
                    Maleig.setColor(Color.WHITE);
                    if(ii < LAST_VLF_Ende) {
                        Maleig.setColor(Color.RED);

                    }
                    // Bins below x_mal_für_VLF_array are red and bins above VLF + LF are yellow.
                    // The bin exactly at FIRST_VHF_Start stays white.
                    if(ii > FIRST_VHF_Start)
                       Maleig.setColor(Color.YELLOW);

                    Wert_X = (float)(FFT_class.FFT_Plot_Y_Amplitude_Array[ii] / 10d);

                    canvas.drawLine(xStart + i, yStart - Wert_alt
                          ,xStart + i
                          ,yStart - Wert_X,Maleig);

                    i += xIncrements;
                    Wert_alt = Wert_X;
                }

                Maleig.setStrokeWidth(2);
                Maleig.setColor(Color.WHITE);
                canvas.drawLine(xStart, 5f+ yStart, xStart + bars, 5f+yStart, Maleig);
                Maleig.setTextSize(Tsize(40f));
                canvas.drawText("LF/HF: "+ FFT_class.LF_HF_GesamtPower,xStart+ ScW150,yStart- ScH160,Maleig);
                Maleig.setTextSize(Tsize(24f));
                canvas.drawText("  *)FFT"
                ,xStart+ ScW150,yStart- ScH130,Maleig);
                Maleig.setColor(Color.WHITE);
                Maleig.setTextSize(Tsize(24f));
                canvas.drawText(sp_FFT,(float)(m_getWidth*2f) / 32f, (float)(m_getHeight*27f / 32f),Maleig);
            }

            x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();
            m_SDNN_Berechnung_PNN50_usw_Rhythmogramm(canvas);
            m_male_Rhythmogramm_im_Rhythmogramm(canvas);


            // Maps the average bpm onto the curve's y scale, measured upward from
            // Nullpunkt_unten_y_Achse in steps of MultiFaktor per bpm above min_BPM_display.
            int yTFAxis = (int)(Nullpunkt_unten_y_Achse - ((xx_Int_actual_Mittelwert_aller_BPMs - min_BPM_display) * MultiFaktor));


            Maleig.setAntiAlias(true);
            Maleig.setColor(Color.WHITE);
            Maleig.setStrokeWidth(3);
            canvas.drawLine(x_Achsen_MAX_Laenge-ScW80,yTFAxis,x_Achsen_MAX_Laenge,yTFAxis,Maleig);
            Maleig.setTextSize(Tsize(24f));
            canvas.drawText(new StringBuilder().append(UNICODE_avg).append(xx_Int_actual_Mittelwert_aller_BPMs).toString(),
                    x_Achsen_MAX_Laenge-ScW80,yTFAxis-ScH10,Maleig);

            Maleig.setAntiAlias(true);

            int elements_of_BPM = ArrayList_of_all_Points.size();
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4f);
            int a=0, b=0;

            if(elements_of_BPM > 0) {
                // Starting with the first point makes the first segment zero length, so n points
                // give n-1 visible segments.
                Point MyPointA = ArrayList_of_all_Points.get(0);
                int aX=0;
                int aY=0;
                for (Iterator<Point> iter = ArrayList_of_all_Points.iterator(); iter.hasNext(); )
                {
                    Point MyPointB = iter.next();
                    a = MyPointB.x;
                    b = MyPointB.y;
                    canvas.drawLine(MyPointA.x, MyPointA.y, MyPointB.x, MyPointB.y, Maleig);
                    MyPointA = MyPointB;
                    aX = a;    // aX == X-"Allerletzte Zeichnung-Punkt
                    aY = b;    // aY == Y-"Allerletzte Zeichnung-Punkt
                }
                // A filled marker at the most recent point.
                canvas.drawCircle(aX, aY, 9.0f, Maleig);
            }

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40f));

            // The counter is shown as seconds. For example, 3725 gives "1:02:05". Only minutes and
            // seconds are zero-padded.
            int h = x_received_BPM_Counter / 3600;
            int m = (x_received_BPM_Counter % 3600) / 60;
            int s = (x_received_BPM_Counter % 3600) % 60;

            canvas.drawText(h+":"+(m<=9?"0"+m:m)+":"+(s<=9?"0"+s:s) + " sec"
                ,ScW20+Startpunkt_der_x_Achse,m_getHeight_16*12f-ScH10,Maleig);

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(40f));
            canvas.drawText(" "+uCONST.DEorEN("number")+" "+x_received_BPM_Counter
                ,Startpunkt_der_x_Achse + ScW20,m_getHeight*11f/16f - ScH30,Maleig);   // Scoreboard
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100f));

            // The value 333 is shown as " ..." instead of a number.
            if(Int_received_BPM==333)
                canvas.drawText(" ...",m_getWidth*10f/16f,m_getHeight*12f/16f + ScH30,Maleig);
            else
                canvas.drawText(" "+Int_received_BPM,m_getWidth*10f/16f,m_getHeight*12f/16f + ScH30,Maleig);
            // The heart symbol appears only on even counter values, so it blinks as the counter
            // advances.
            if(x_received_BPM_Counter % 2 == 0){
                Maleig.setTextSize(Tsize(50f));
                String UNICDE_Symbol = "\u2665";
                canvas.drawText(" "+UNICDE_Symbol
                    ,m_getWidth*9f/16f ,m_getHeight*12f/16f - ScH10 ,Maleig);   // Display BPM
            }
            Maleig.setTextSize(Tsize(30f));
            canvas.drawText(" bpm",m_getWidth*9f/16f, m_getHeight*12f/16f + ScH30,Maleig);   // Display BPM
            invalidate();
        }

    /**
     * Draws one vertical line per RR interval, starting at index
     * m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm, until the right edge of the axis is reached.
     * Any exception, such as a counter list shorter than the RR list, is reported as "EE-1".
     */
    private void m_male_Rhythmogramm_im_Rhythmogramm(Canvas Maleig_canvas)
    {
        try
        {
            float YUnd;
            float xStart = Startpunkt_der_x_Achse + ScW10;  // Curve_des_RRintervalle
            float yStart = m_getHeight_16*13f;
            int i=0;
            Maleig.setColor(Color.BLUE);
            Maleig.setStrokeWidth(0f);
            if(CallingActivity_ClassName.equals("Control_BLE_Device"))
            {
                int tmp = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
                for (int ii = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; ii < tmp; ii++)
                {
                    // Line end relative to the mean RR. For example, height 1600 gives yStart 1300
                    // and height/6 ≈ 266.7. An RR of 850 with a mean of 800 gives 650 - (50 -
                    // 266.7) ≈ 866.7.
                    YUnd = yStart / 2f - (b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(ii) - x_RR_Mittelwert - m_getHeight / 6f );
                    Maleig_canvas.drawLine(xStart + i,yStart - ScH10,xStart + i,YUnd,Maleig);
                    // The counter list is read at the same index as the RR list, so it must be at
                    // least as long.
                    int Message_ist_1 = b_Control_BLE_Device.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(ii);

                    // Entries whose counter is 1 advance x by 2 px instead of 1.
                    if(Message_ist_1 == 1)
                        i++;
                    i++;
                    // Stops ScW10 short of x_Achsen_MAX_Laenge so the lines stay inside the axis.
                    if( (xStart + i) >= x_Achsen_MAX_Laenge-ScW10)
                        break;
                }
            }
            else
            {
                int tmp = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
                for (int ii = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; ii < tmp; ii++)
                {
                    YUnd = yStart / 2f - (b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(ii) - x_RR_Mittelwert - m_getHeight / 6f );
                    Maleig_canvas.drawLine(xStart + i,yStart - ScH10,xStart + i,YUnd,Maleig);
                    int Message_ist_1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(ii);

                    if(Message_ist_1 == 1)
                        i++;
                    i++;
                    if( (xStart + i) >= x_Achsen_MAX_Laenge-ScW10)
                        break;
                }
            }
        }catch (Exception e) {
        showMessageExceptionError("EE-1"+e.toString());
        }
    }
}

}

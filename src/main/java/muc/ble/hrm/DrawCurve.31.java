package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.View;
import java.util.List;

public class DrawCurve extends Activity {
    private float ScH10;
    private float ScH15;
    private float ScH30;
    private float ScH70;
    private float ScW20;
    private int x_Achsen_MAX_Laenge;
    private int x_COLOR_BPMcurve;
    private List<Point> ArrayList_of_all_Points;
    private int Int_received_BPM;
    private int x_received_BPM_Counter;
    private int Startpunkt_der_x_Achse;
    private int x_COLOR_R;
    private int x_COLOR_G;
    private int x_COLOR_B;
    private String tmp_showText100;
    private int x_50_60_HR_u;
    private int x_60_70_HR_u;
    private int x_70_80_HR_u;
    private int x_80_90_HR_u;
    private int x_90_100_HR_u;
    private int x_maxLimit_HR;
    private int x_dispBeg_HR;

    //-------------------------------------------------------------------------------------
    // Zeichenbrett_Conconi
    //-----------------------------------------------------------------
    private class Zeichenbrett_Conconi extends View {
        /**
         * Maleig is reused for every draw call and keeps its color, size and stroke between calls,
         * so each section sets what it needs before drawing.
         */
        Paint Maleig = new Paint();
        private float m_getWidth, m_getWidth_16, m_getWidth_32, m_getWidth_48, m_getWidth_64, m_getWidth_128;
        private float m_getHeight, m_getHeight_8, m_getHeight_16, m_getHeight_32, m_getHeight_64, m_getHeight_128;
        private float  x_CONC_Circ_Left, x_CONC_Circ_Top, x_CONC_Circ_Radius;

        private float pgBar_left, pgBar_right, pgBar_LängeProgress_bar;

        private String cKnopf  = "" ;

        /**
         * Every frame ends with invalidate(), so the view keeps redrawing itself and picks up new
         * points, BPM and counter values without another trigger.
         */
        @Override
        public void onDraw(Canvas canvas)
        {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

            m_getWidth = getWidth();
            m_getWidth_16 = m_getWidth / 16;
            m_getWidth_32 = m_getWidth / 32;
            m_getWidth_48 = m_getWidth / 48;
            m_getWidth_64 = m_getWidth / 64;
            m_getWidth_128 = m_getWidth / 128;

            m_getHeight = getHeight();
            m_getHeight_8 = m_getHeight / 8;
            m_getHeight_16 = m_getHeight / 16;
            m_getHeight_32 = m_getHeight / 32;
            m_getHeight_64 = m_getHeight / 64;
            m_getHeight_128 = m_getHeight / 128;

            // --------------------------------------------
            // CONCONI chart erstellen:
            // --------------------------------------------
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);

            // Bar 1 spans height/16 to 7*height/16 and bar 2 spans 7/16 to 13/16. For height 1600
            // that is 100..700 and 700..1300.
            float L1_tmpX     = Startpunkt_der_x_Achse + 0 ;
            float L1_tmpY     = m_getHeight_16 + 0;
            float L1_tmpWidth = Startpunkt_der_x_Achse + m_getWidth_48;
            float L1_tmpHeight= m_getHeight_16 + 3*(m_getHeight_8);

            p.setAntiAlias(true);
            p.setShader(new LinearGradient(L1_tmpX ,        L1_tmpY - 0,
                                           L1_tmpX,         L1_tmpHeight ,
                                           Color.RED   , Color.YELLOW, Shader.TileMode.CLAMP));
            // The top edge reaches m_getHeight_32 + 10 px above L1_tmpY, where the gradient
            // starts. CLAMP keeps that extra strip solid red.
            canvas.drawRect(L1_tmpX   ,    L1_tmpY - m_getHeight_32 -10,
                            L1_tmpWidth ,  L1_tmpHeight, p);                // Balken 1


            // These are the same bars mirrored at the right end of the axis, each width/48 wide.
            canvas.drawRect(x_Achsen_MAX_Laenge   - m_getWidth_48   , L1_tmpY - m_getHeight_32 -10,
                            x_Achsen_MAX_Laenge ,  L1_tmpHeight, p);                // Balken 1

            float L2_tmpX     = Startpunkt_der_x_Achse + 0 ;
            float L2_tmpY     = L1_tmpHeight;
            float L2_tmpWidth = Startpunkt_der_x_Achse + m_getWidth_48;
            float L2_tmpHeight= m_getHeight_16 + 6*(m_getHeight_8);
            // The gradient ends 20 px below the bar, so the bottom edge stops just short of pure
            // green.
            p.setShader(new LinearGradient(L1_tmpX ,        L2_tmpY - 0,
                    L1_tmpX,         L2_tmpHeight+20 ,
                    Color.YELLOW   , Color.GREEN, Shader.TileMode.CLAMP));
            canvas.drawRect(L2_tmpX   , L2_tmpY, L2_tmpWidth, L2_tmpHeight, p);

            canvas.drawRect(x_Achsen_MAX_Laenge   - m_getWidth_48   , L2_tmpY,
                            x_Achsen_MAX_Laenge ,  L2_tmpHeight, p);                // Balken 2

            // --------------------------------------------
            // CONCONI chart Bezeichnung:
            // --------------------------------------------
            float Werte_pro_BPM_in_Pixel =  (L2_tmpHeight - L1_tmpY) / (x_maxLimit_HR -30);

            // Label rows share one scale: y = L2_tmpHeight - (bpm - x_dispBeg_HR) *
            // Werte_pro_BPM_in_Pixel. For a height of 1600 the span is 1300 - 100 = 1200 px, and
            // with x_maxLimit_HR = 190 that gives 1200 / 160 = 7.5 px per bpm. So 70 bpm with
            // x_dispBeg_HR = 30 lands at y = 1000. If x_maxLimit_HR is 30, the float divisor is
            // zero and the positions become infinite or NaN.
            Maleig.setColor(Color.WHITE); Maleig.setTextSize(Tsize(24.0f));
            canvas.drawText(""+ x_maxLimit_HR + "  = 100% = "+ tmp_showText100,
                    m_getWidth*1/128, (L2_tmpHeight-ScH15) - ( (x_maxLimit_HR-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText("bpm",
                    m_getWidth*1/128 -3, (L2_tmpHeight-ScH15 + ScH30) - ( (x_maxLimit_HR-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_90_100_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_90_100_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_80_90_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_80_90_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_70_80_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_70_80_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_60_70_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_60_70_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ x_50_60_HR_u,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (x_50_60_HR_u-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ 70,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (70-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            canvas.drawText(""+ 50,
                    m_getWidth*1/128, (L2_tmpHeight) - ( (50-x_dispBeg_HR) *Werte_pro_BPM_in_Pixel   ), Maleig);

            pgBar_left = m_getWidth *4/32;
            pgBar_right = m_getWidth *28/32;
            // For width 1080 the bar runs from 135 to 945, and the length is 810 - 16 = 794.
            pgBar_LängeProgress_bar = (pgBar_right - pgBar_left)-2*8;

            // --------------------------------------------
            // CONCONI Aufzeichnen:
            // --------------------------------------------


            m_CONCONI_Metering(canvas);

            Maleig.setAntiAlias(true);
            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setStrokeWidth(4);
            // The guard is needed because get(0) throws on an empty list. The first loop pass
            // draws a zero-length line from the first point to itself.
            if(ArrayList_of_all_Points.size() > 0 ) {
                // After the loop these hold the last point, which gets the 9 px end marker.
                int x_OLD=0, y_OLD=0;
                Point PointOLD = ArrayList_of_all_Points.get(0);
                for(Point Point_New: ArrayList_of_all_Points) {
                    canvas.drawLine(PointOLD.x, PointOLD.y, Point_New.x, Point_New.y, Maleig);
                    x_OLD= Point_New.x; y_OLD=Point_New.y;
                    PointOLD = Point_New;
                }
                canvas.drawCircle(x_OLD, y_OLD, 9, Maleig);
            }

            // --------------------------------------------------------------------------
            // Zeichenbrett_Conconi ... : Circle (Knopf) start/stop
            // --------------------------------------------------------------------------
            x_CONC_Circ_Left    = 104 * m_getWidth_128;
            x_CONC_Circ_Top     = 6 * m_getHeight_8 ;
            x_CONC_Circ_Radius  = 3 * m_getHeight_64;

            p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setAntiAlias(true);
            // MIRROR repeats the 400 px diagonal gradient back and forth past its end points.
            p.setShader(new LinearGradient(x_CONC_Circ_Left-100, x_CONC_Circ_Top-100,
                                           x_CONC_Circ_Left+300, x_CONC_Circ_Top+300,
                                           Color.WHITE, Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B), Shader.TileMode.MIRROR));

            canvas.drawCircle(x_CONC_Circ_Left, x_CONC_Circ_Top, x_CONC_Circ_Radius, p);

            Maleig.setTextSize(Tsize(28.0f));
            Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
            // The 3/4-radius left shift and 1/8-radius drop place cKnopf roughly inside the
            // circle.
            canvas.drawText(cKnopf, x_CONC_Circ_Left -3*x_CONC_Circ_Radius/4, x_CONC_Circ_Top+ (1*x_CONC_Circ_Radius/8) , Maleig);

            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(36.0f));



            // --------------------------------------------------------------------------
            // Zeichenbrett ... User Information:
            // --------------------------------------------------------------------------
            int x_sec = x_received_BPM_Counter;
            int HH, MM, SS;

            // The counter is shown as H:MM:SS. For example, 3725 gives 1:02:05 sec.
            HH= x_sec / 3600;
            MM= (x_sec % 3600)  / 60;
            SS= (x_sec % 3600) % 60;

            String tmp_showText = HH+ ":";

            // Minutes and seconds are padded to two digits; hours are not padded.
            if(MM <=  9) tmp_showText += "0"+MM + ":" ; else                  tmp_showText += MM + ":" ;
            if(SS <=  9) tmp_showText += "0"+SS + " sec"; else                tmp_showText += SS + " sec";


            // Hier wird die Beobachtungszeit angezeigt:
            canvas.drawText(tmp_showText , 0+ScW20 + Startpunkt_der_x_Achse, 12*m_getHeight_16 -ScH10, Maleig);

            tmp_showText = uCONST.DEorEN("number") +" " +x_received_BPM_Counter ;
            canvas.drawText(tmp_showText , 0+ScW20+ Startpunkt_der_x_Achse, 13*m_getHeight_16-ScH30, Maleig);

            Maleig.setColor(x_COLOR_BPMcurve);
            Maleig.setTextSize(Tsize(100.0f));





            // 333 = noch kein BPM-Wert empfangen
            if(Int_received_BPM == 333)
                canvas.drawText(" ...", 7*(m_getWidth/16), 13*m_getHeight/16-(ScH30) , Maleig);
            else
                canvas.drawText(" "+Int_received_BPM, 7*(m_getWidth/16), 13*m_getHeight/16-(ScH30) , Maleig);

            // -----------------------
            if ((x_received_BPM_Counter % 2) == 0) {
                // The heart is drawn only on even counter values, so it blinks as the counter
                // advances by one.
                Maleig.setTextSize(Tsize(50.0f));

                canvas.drawText(" \u2665", 6*(m_getWidth/16)  , 13*m_getHeight/16-ScH70, Maleig);
            }

            Maleig.setTextSize(Tsize(30.0f));
            canvas.drawText(" bpm", 6*(m_getWidth/16) , 13*m_getHeight/16-(ScH30), Maleig);


            // --------------------------------------------------------------------------
            // Zeichenbrett_Conconi ... Ende
            // --------------------------------------------------------------------------

            invalidate();
        }
    }
  }

package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawCurve extends Activity {

    /**
     * DEUTSCH selects German texts and speech when true and English otherwise.
     */
    private boolean DEUTSCH;
    private float ScH50, ScH80, ScH100, ScH150, ScH190, ScH200;
    private float ScW20, ScW190;
    /* View, die die Anzeige des Cooper-Tests zeichnet. */
    private class Zeichenbrett_Cooper extends View{

        Paint Maleig = new Paint(); /* Basispinsel */
        private float m_getHeight, m_getWidth, m_getHeight_16;

        private int actual_GPS_received_TIME_sec=0,x_COOPER_GPS_StartTime, x_COOPER_GPS_ActualTime;
        private int actual_GPS_received_DIST_m=0,x_COOPER_GPS_StartDist, x_COOPER_GPS_ActualDist;

        private boolean FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE=false;
        private boolean FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE=false;
        private boolean FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE=false;
        private boolean FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=false;
        private boolean FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=false;
        private boolean FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=false;

        /* Anzahl Sek. für die Phase 1 (lockeres Laufen, 10min.) */
        private int x_Dauer_COOPER_Phase1_10 = 10*60;
        /* Anzahl Sek. für die Phase 2 (schnelles Laufen, 2min.) */
        private int x_Dauer_COOPER_Phase2_2 = 2*60;
        /* Counters für die Cooper-Phase 1(10min) und Phase 2(2min). */
        private int x_COOPER_Phase1_10_Counter, x_COOPER_Phase2_2_Counter;
        /* Zustand des Cooper-Tests; wird nach Ende von Phase 1 auf 2 gesetzt. */
        private int FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 0;
        /* FLAG_DONE = true, sobald BEIDE Phase 1 und Phase 2 fertig sind. */
        private boolean Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE=false;
        private int[] arrayCooper_LeistungsstandTabelle=null;

        Zeichenbrett_Cooper(Context context) {
            super(context);
        }

        /* Metering Phase 1: locker laufen, Anzeige der zurückgelegten Strecke. */
        private void m_paint_COOPER_Metering_Phase1_locker(Canvas canvas,
                                                           int za_TimeIs10minusCounter) {
            // 0.6 degrees per second turns the 600 seconds of phase 1 into a full 360 degree
            // circle.
            float m_CoopPhasenWinkel_locker = 0.6F;
            String sCopperSchriftzug1;
            String sCopperSchriftzug2;

            if (DEUTSCH == true) {
                sCopperSchriftzug1 = "locker laufen";
                sCopperSchriftzug2 = "aktuell:";
            } else {
                sCopperSchriftzug1 = "easy running";
                sCopperSchriftzug2 = "actual:";
            }

            // Time and distance are shown relative to the values stored at the start of the test,
            // so they count from zero.
            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;
            String sCooperMetering1=x_COOPER_GPS_ActualDist+"m";
            String sCooperMetering2="";
            String sCooperMetering3="";
            String sCooperMetering4="";
            String sCooperMetering5="";
            m_paint_COOPER_Clock(canvas, za_TimeIs10minusCounter, m_CoopPhasenWinkel_locker,
                    Color.rgb(0, 255, 0),
                    sCopperSchriftzug1,sCopperSchriftzug2,sCooperMetering1,
                    sCooperMetering2,sCooperMetering3,sCooperMetering4,sCooperMetering5);

            /* 1.) Sprachausgabe-Timer */
            String m_temp1;
            String m_temp2;
            if (DEUTSCH == true) {
                // Integer division drops the seconds, so 300 s is spoken as 5 minutes.
                m_temp1="noch "+(za_TimeIs10minusCounter/60)+" Minuten Phase 1.";
                m_temp2="noch "+(za_TimeIs10minusCounter)+" Sekunden Phase 1.";
            } else {
                m_temp1=""+(za_TimeIs10minusCounter/60)+"  minutes remaining phase 1.";
                m_temp2=""+(za_TimeIs10minusCounter)+"  seconds remaining phase 1.";
            }

            // The switch matches exact second values, and the view can be drawn several times
            // within the same second. Each announcement is guarded by its DONE flag so it is
            // spoken only once.
            switch (za_TimeIs10minusCounter){
                case 0:
                    // Setting the state to 2 hands the test over to phase 2. This case therefore
                    // runs once, when the remaining phase 1 time reaches 0.
                    FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 2;
                    if (DEUTSCH == true) {
                        m_Sprachausgabe_NOT_Interruptable("Phase 1 beendet. ");
                    } else {
                        m_Sprachausgabe_NOT_Interruptable("phase 1 finished. ");
                    }

                    /* Endwert des Zählers für Phase 2 setzen und Sprachausgabe-Flags zurücksetzen. */
                    x_COOPER_Phase2_2_Counter =
                            x_COOPER_Phase1_10_Counter + x_Dauer_COOPER_Phase2_2;
                    FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=false;
                    FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=false;
                    break;
                case 600:
                    if (FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE==false) {
                        String cooper_motiver1;
                        if (DEUTSCH == true) {
                            cooper_motiver1="Cooper-Test. Los gehts. " +
                                    "bitte jetzt " + (x_Dauer_COOPER_Phase1_10 / 60) +
                                    " Minuten locker und mit leicht forciertem Tempo laufen." +
                                    " mindestens " + arrayCooper_LeistungsstandTabelle[3] +
                                    " Meter. ";
                        } else {
                            cooper_motiver1="Cooper-Test. Starting now. " +
                                    "please now run " + (x_Dauer_COOPER_Phase1_10 / 60) +
                                    " Minutes start easy, then running faster and faster." +
                                    " minimum distance of "+arrayCooper_LeistungsstandTabelle[3]+" meter. ";

                        }
                        m_Sprachausgabe(cooper_motiver1);
                        FLAG_MessRun_Value_600sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 300:
                    if (FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE==false) {
                        // The remaining-time text goes through the non-interruptible call first,
                        // and the distance follows it.
                        m_Sprachausgabe_NOT_Interruptable(m_temp1);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_300sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 60:
                    if (FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 30:
                    if (FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe(m_temp2);
                        FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 10:
                    if (FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+" meter");
                        FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                default:
                    break;
            }
        }

        /* Metering Phase 2: Sprint, so viele Meter wie moeglich. */

        private void m_paint_COOPER_Metering_Phase2_schnell(Canvas canvas,
                                                            int za_Time__ZEIT_bis_null_ABwaerts) {
            // 3 degrees per second turns the 120 seconds of phase 2 into a full 360 degree circle.
            float m_CoopPhasenWinkel_Phase2 = 3;

            String sCopperSchriftzug1;
            String sCopperSchriftzug2;

            if (DEUTSCH == true) {
                sCopperSchriftzug1 = "schnell laufen";
                sCopperSchriftzug2 = "aktuell:";
            } else {
                sCopperSchriftzug1 = "fast running";
                sCopperSchriftzug2 = "actual:";
            }

            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;
            String sCooperMetering1=x_COOPER_GPS_ActualDist+"m";
            String sCooperMetering2="";
            String sCooperMetering3="";
            String sCooperMetering4="";
            String sCooperMetering5="";

            m_paint_COOPER_Clock(canvas, za_Time__ZEIT_bis_null_ABwaerts, m_CoopPhasenWinkel_Phase2,
                    Color.rgb(255, 0, 255),
                    sCopperSchriftzug1,sCopperSchriftzug2,sCooperMetering1,
                    sCooperMetering2,sCooperMetering3,sCooperMetering4,sCooperMetering5);

			/* 2.) Sprachausgabe-Timer */
            String m_temp2;
            if (DEUTSCH == true) {
                m_temp2="noch "+(za_Time__ZEIT_bis_null_ABwaerts)+
                        " Sekunden. ";
            }else{
                m_temp2=""+(za_Time__ZEIT_bis_null_ABwaerts)+
                        "  seconds remaining. ";
            }
            switch (za_Time__ZEIT_bis_null_ABwaerts){
                case 120:
                    if (FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE==false) {
                        String cooper_Phase2;
                        if (DEUTSCH == true) {
                            cooper_Phase2="Die Phase 2 Messung dauert "+(x_Dauer_COOPER_Phase2_2/60)+
                                    " Minuten. Bitte laufen Sie, so schnell wie möglich. ";
                        } else {
                            cooper_Phase2="phase 2 measurement is running for a time of "+(x_Dauer_COOPER_Phase2_2/60)+
                                    " minutes, please run so fast as possible. ";
                        }
                        m_Sprachausgabe(cooper_Phase2);
                        FLAG_MessRun_Value_120sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 60:
                    if (FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+"meter");
                        FLAG_MessRun_Value_60sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 30:
                    if (FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe_NOT_Interruptable(m_temp2);
                        m_Sprachausgabe(x_COOPER_GPS_ActualDist+"meter");
                        FLAG_MessRun_Value_30sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 10:
                    if (FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE==false) {
                        m_Sprachausgabe(m_temp2);
                        FLAG_MessRun_Value_10sec_COOPER_Sprachausgabe_DONE=true;
                    }
                    break;
                case 0:
                    // Both phases are finished only when phase 2 reaches 0 s.
                    Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE=true;
                    x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
                    break;
                default:
                    break;
            }

        }

        /**
         * Draws the countdown clock: the white face, a coloured pie for the remaining time, the
         * mm:ss text and up to seven labels. x_Time10minus is the remaining time in seconds.
         */
        private void m_paint_COOPER_Clock(
                Canvas canvas,
                int x_Time10minus,
                float m_StaticPhasenWinkel,
                int m_FarbePinsel,
                String m_Exercise1, String m_Exercise2, String m_Exercise3,
                String m_Exercise4, String m_Exercise5, String m_Exercise6, String m_Exercise7) {

            // drawCircle takes a radius. With ScH200 against an arc box of 190, a white border
            // shows around the coloured pie.
            float m_DiameterClock = ScH200;

            // OUTER CIRCLE Uhren-Rand und Hintergrund(weiß)
            Maleig.setColor(Color.WHITE);
            // The clock centre sits at 9/32 of the view height. The circle, the arc and the texts
            // all use this same point.
            canvas.drawCircle(m_getWidth/2.0f,
                    m_getHeight*9.0f/32.0f,
                    m_DiameterClock, Maleig);


            // Maleig is one shared Paint, so colour, alignment and size are set again before every
            // drawing that depends on them.
            Maleig.setColor(m_FarbePinsel);

            float hx = m_getWidth / 2.0f;
            float hy = m_getHeight * 9.0f / 32.0f;

            float centerX = hx;
            float centerY = hy;


            // Android measures arc angles clockwise from 3 o'clock, so 90 starts the pie at 6
            // o'clock. The sweep is the angle factor times the remaining seconds: 0.6 * 600 = 360
            // in phase 1 and 3 * 120 = 360 in phase 2. Each phase therefore starts as a full
            // circle and shrinks to nothing at 0.
            canvas.drawArc(
                    new RectF(centerX - ScW190, centerY - ScH190, centerX + ScW190,
                            centerY + ScH190), 90, m_StaticPhasenWinkel * x_Time10minus, true, Maleig);
            //Uhrzeiger-Count:
            Maleig.setColor(Color.BLUE);
            Maleig.setTextAlign(Paint.Align.CENTER);
            Maleig.setTextSize(Tsize(7 * m_DiameterClock / 12));
            // m_Min holds the seconds part of the remaining time, not minutes. For example, 125 s
            // gives 2 minutes and 5 seconds and is shown as "02:05".
            int m_Min = (x_Time10minus % 60);
            // A single-digit seconds value gets a leading zero, so 5 s shows as ":05".
            String m_MinString = m_Min > 9 ? ":" : ":0";
            canvas.drawText("0"+((x_Time10minus / 60) + m_MinString + "" + m_Min), hx, m_DiameterClock*4.0f/24.0f + m_getHeight*9.0f/32.0f, Maleig);
            Maleig.setColor(Color.BLUE);
            Maleig.setTextAlign(Paint.Align.CENTER);
            Maleig.setTextSize(Tsize(46 - 6));
            canvas.drawText(m_Exercise1, hx, m_getHeight*9.0f/32.0f - ScH80,
                    Maleig);
            canvas.drawText(m_Exercise2, hx, ScH100 + m_getHeight*9.0f/32.0f,
                    Maleig);
            canvas.drawText(m_Exercise3, hx, ScH150 + m_getHeight*9.0f/32.0f,
                    Maleig);
            // The fourth to seventh texts are drawn left-aligned in white, starting at half the
            // view height (8/16) and spaced ScH50 apart. The phase methods currently pass empty
            // strings for them.
            float Xi = m_getWidth / 6;
            float Yi = m_getHeight_16 * 8;
            Maleig.setColor(Color.WHITE);
            Maleig.setTextAlign(Paint.Align.LEFT);
            Maleig.setTextSize(Tsize(46 - 8));
            canvas.drawText(m_Exercise4, ScW20+Xi, Yi, Maleig);
            canvas.drawText(m_Exercise5, ScW20+Xi, ScH50+Yi, Maleig);
            canvas.drawText(m_Exercise6, ScW20+Xi, ScH100+Yi, Maleig);
            canvas.drawText(m_Exercise7, Xi+ScW20, ScH150+Yi, Maleig);

        }

    }
}

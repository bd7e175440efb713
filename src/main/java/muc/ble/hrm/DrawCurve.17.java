package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class DrawCurve extends Activity {
    private static boolean x_PARAMETER_HRV_DeActivated;
    public static String txt_HRV_Histogramm = "Histogramm / SI";
    public static String txt_HRM_Zonenbalken = "HRM Zonen";
    private boolean DEUTSCH;
    private float Nullpunkt_unten_y_Achse;
    private float ScH10;
    private float ScH100;
    private float ScH110;
    private float ScH130;
    private float ScH20;
    private float ScH200;
    private float ScH240;
    private float ScH70;
    private float ScH95;
    private int ScreenHeight;
    private int ScreenWidth;
    private Context mein_Context;
    private String spTxt_HRV_analysis_limited_1;
    private String spTxt_HRV_analysis_limited_2;
    private int x_tmp_RR_schwelle;
    private String FLAG_Str_Zeichenbrett;
    private int x_received_BPM_Counter;
    private boolean FLAG_HRV_großer_Kreis_touched;
    private String CallingActivity_ClassName;
    private int[] m_ArrayList_Prozent_RR_Intervalle;
    private int m_IndexFetchNext_RR_in_male_Histo;
    private int YmaxAnzahl_RR;
    private float x_Dichtemittel;
    private int x_RR_i_MAX;
    private int x_RR_i_MIN;
    private boolean m_FLAG_screen_Locked;

    private class Zeichenbrett_BPM_Kurve extends View {
        private float X_BpmHrvfrequ_Circ_Left;
        private float Y_BPMfrequ_Circ_Top;
        private float Y_HRVfrequ_Circ_Top;
        private float x_BpmHrvfrequ_Circ_Radius;
        private double AmplitudenKorrekturFaktor = 1.0;
        private int m_X_steps = (x_Achsen_MAX_Laenge - Startpunkt_der_x_Achse) / 56 / 2;
        private boolean FLAG_NO_HRV_Data_are_availableForThisFile = true;
        private Paint Maleig = new Paint();

        // Draws the RR interval histogram (25 ms classes from 300 ms on) over the BPM curve.
        private void m_male_Histogramm_in_BPM_Kurve(Canvas canvas) {
            // Returning the histogram only while this flag is set means the RR counts below stop
            // updating while it is clear; they catch up on the next draw because the fetch index
            // is kept.
            if (FLAG_HRV_großer_Kreis_touched) {
                try {
                    int histoCenterX = ScreenWidth / 4 + 50;
                    // Which RR list feeds the histogram depends on the calling activity, and the
                    // same choice is repeated for every read inside the loop.
                    int rrCount = CallingActivity_ClassName.equals("Control_BLE_Device")
                            ? b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size()
                            : b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                    // Only RR values not yet counted are added to the histogram.
                    if (m_IndexFetchNext_RR_in_male_Histo < rrCount) {
                        int index = m_IndexFetchNext_RR_in_male_Histo;
                        for (; index < rrCount; index++) {
                            int rr;
                            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                                rr = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(index).intValue();
                            } else {
                                rr = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(index)
                                        .intValue();
                            }
                            // Min and max only take values from 300 to 1700 ms into account.
                            if (rr <= 1700 && rr > x_RR_i_MAX) {
                                x_RR_i_MAX = rr;
                            }
                            if (rr >= 300 && rr < x_RR_i_MIN) {
                                x_RR_i_MIN = rr;
                            }
                            int slot = 0;
                            // Classes are open below and closed above, so 301..325 ms is slot 0
                            // and 300 ms lands in no class. For example, 812 ms falls in (800,
                            // 825], which is slot (800 - 300) / 25 = 20.
                            for (int lower = 300; lower <= 1700; lower += 25) {
                                if (rr > lower && rr <= lower + 25) {
                                    m_ArrayList_Prozent_RR_Intervalle[slot]++;
                                }
                                slot++;
                            }
                        }
                        m_IndexFetchNext_RR_in_male_Histo = index;

                        // Mode of the distribution, interpolated between the neighbouring classes.
                        for (int slot = 0; slot < 56; slot++) {
                            if (m_ArrayList_Prozent_RR_Intervalle[slot] > YmaxAnzahl_RR) {
                                YmaxAnzahl_RR = m_ArrayList_Prozent_RR_Intervalle[slot];
                                int slotStart = slot * 25 + 300;
                                float lower = slotStart;
                                float before = m_ArrayList_Prozent_RR_Intervalle[slot - 1];
                                float max = YmaxAnzahl_RR;
                                float after = m_ArrayList_Prozent_RR_Intervalle[slot + 1];
                                // The class width here is always 25, because slotStart + 25 -
                                // lower equals 25. For example, with slot 20 (800 ms), before 4,
                                // max 10 and after 6, the result is 800 + 6 / 10 * 25 = 815 ms.
                                x_Dichtemittel = lower
                                        + (max - before) / (max * 2.0F - before - after) * (slotStart + 25 - lower);
                            }
                        }
                    }

                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(24.0F));
                    float labelY = Nullpunkt_unten_y_Achse - ScH70;
                    // histoCenterX marks 1000 ms, which is slot 28. Eight steps are 8 * 25 = 200
                    // ms, so "4" sits 24 steps left, at slot 4 (400 ms).
                    m_canvas_drawText(canvas, "4", histoCenterX - m_X_steps * 24 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "6", histoCenterX - m_X_steps * 16 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "8", histoCenterX - m_X_steps * 8 + 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "10", m_X_steps * 0 + histoCenterX - 3, labelY, Maleig);
                    m_canvas_drawText(canvas, "12  *100ms", m_X_steps * 8 + histoCenterX - 3, labelY, Maleig);
                    Maleig.setStrokeWidth(2.0F);
                    m_canvas_drawLine(canvas, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100, m_X_steps * 28 + histoCenterX,
                            Nullpunkt_unten_y_Achse - ScH100, Maleig);
                    Maleig.setStrokeWidth(2.0F);
                    // One tick is drawn for every second class, which is every 50 ms.
                    for (int tick = 0; tick < 56; tick += 2) {
                        float tickX = histoCenterX - m_X_steps * 28 + 10 + m_X_steps * tick;
                        m_canvas_drawLine(canvas, tickX, Nullpunkt_unten_y_Achse - ScH95,
                                tickX, Nullpunkt_unten_y_Achse - ScH95 - ScH10, Maleig);
                    }

                    // Shrinks the bars step by step while the highest one is taller than a quarter of the screen.
                    int scaledMax = (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor);
                    // The factor grows by at most 0.25 per draw and never shrinks, so an oversized
                    // bar takes several frames to fit. For example, with a max of 300 and a screen
                    // height of 1000, 300 > 250 raises the factor to 1.25, giving 240.
                    if (scaledMax > ScreenHeight / 4) {
                        AmplitudenKorrekturFaktor += 0.25;
                    }
                    int barHeight = (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor);

                    Maleig.setStrokeWidth(2.0F);
                    Maleig.setTextSize(Tsize(24.0F));
                    // This uses integer division. With no RR values yet, dividing by zero throws,
                    // and the catch below reports it as EE-2.
                    String s = YmaxAnzahl_RR * 100 / rrCount + "% - " + (int) x_Dichtemittel + "ms";
                    float barHeightF = barHeight;
                    m_canvas_drawText(canvas, s, histoCenterX - m_X_steps * 30,
                            Nullpunkt_unten_y_Achse - ScH100 - barHeightF - ScH20, Maleig);
                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(28.0F));
                    // The title shows only while the counter lies strictly between 20 and the
                    // threshold.
                    if (x_received_BPM_Counter > 20 && x_received_BPM_Counter < x_tmp_RR_schwelle) {
                        m_canvas_drawText(canvas, txt_HRV_Histogramm, histoCenterX - m_X_steps * 30,
                                Nullpunkt_unten_y_Achse - ScH130 - barHeightF - ScH20, Maleig);
                    }
                    m_canvas_drawLine(canvas, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100, histoCenterX - m_X_steps * 28,
                            Nullpunkt_unten_y_Achse - ScH100 - barHeightF - ScH10, Maleig);
                    Maleig.setStrokeWidth(3.0F);
                    Maleig.setColor(Color.WHITE);

                    // The offset of 10 matches the tick positions, so the bar for each class lines
                    // up with its tick.
                    int barStartX = histoCenterX - m_X_steps * 28 + 10;
                    for (int slot = 0; slot < 56; slot++) {
                        float barX = m_X_steps * slot + barStartX;
                        float baseY = Nullpunkt_unten_y_Achse - ScH110;
                        m_canvas_drawLine(canvas, barX, baseY, barX,
                                baseY - (int) (m_ArrayList_Prozent_RR_Intervalle[slot] / AmplitudenKorrekturFaktor),
                                Maleig);
                    }

                    float textX = ScreenWidth * 3 / 32 + 15;
                    float textY = ScreenHeight * 3 / 32;
                    Maleig.setColor(Color.WHITE);
                    Maleig.setTextSize(Tsize(28.0F));
                    canvas.drawText("min/maxRR: " + x_RR_i_MIN + "/" + x_RR_i_MAX + "ms", textX, ScH200 + textY,
                            Maleig);
                    if (m_HRV_RR_Analysenbegrenzung()) {
                        Maleig.setColor(Color.YELLOW);
                        Maleig.setTextSize(Tsize(30.0F));
                        canvas.drawText(spTxt_HRV_analysis_limited_1, textX, ScH200 + textY, Maleig);
                        canvas.drawText(spTxt_HRV_analysis_limited_2, textX, textY + ScH240, Maleig);
                    }
                } catch (Exception e) {
                    showMessageExceptionError("EE-2" + e.toString());
                }
            }
        }

        private void m_canvas_drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY,
                Paint paint) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        private void m_canvas_drawText(Canvas canvas, String s, float x, float y, Paint paint) {
            canvas.drawText(s, x, y, paint);
        }

        private void m_canvas_drawCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
            canvas.drawCircle(cx, cy, radius, paint);
        }

        private boolean m_HRV_active() {
            return !x_PARAMETER_HRV_DeActivated && !FLAG_NO_HRV_Data_are_availableForThisFile;
        }

        /**
         * The hit area is a square reaching two radii around the stored circle position. It only
         * applies when the caller is Control_BLE_Device.
         */
        private boolean m_ValidateTouchPositionOf_BPMfrequ_Circle(int x, int y) {
            if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                if (x >= X_BpmHrvfrequ_Circ_Left - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && x <= X_BpmHrvfrequ_Circ_Left + x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y >= Y_BPMfrequ_Circ_Top - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y <= Y_BPMfrequ_Circ_Top + x_BpmHrvfrequ_Circ_Radius * 2.0F) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Like the BPM circle, but the area is also ignored while HRV is deactivated.
         */
        private boolean m_ValidateTouchPositionOf_HRVfrequ_Circle(int x, int y) {
            if (CallingActivity_ClassName.equals("Control_BLE_Device") && !x_PARAMETER_HRV_DeActivated) {
                if (x >= X_BpmHrvfrequ_Circ_Left - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && x <= X_BpmHrvfrequ_Circ_Left + x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y >= Y_HRVfrequ_Circ_Top - x_BpmHrvfrequ_Circ_Radius * 2.0F
                        && y <= Y_HRVfrequ_Circ_Top + x_BpmHrvfrequ_Circ_Radius * 2.0F) {
                    return true;
                }
            }
            return false;
        }
    }

    private class Zeichenbrett_BPM_Zonenbalken extends View {

        private Paint Maleig = new Paint();
        private float m_getHeight;
        private float m_getWidth;
        private boolean FLAG_SwitchedToTachometer = false;

        private xxxTachometer myxxxTachometer = new xxxTachometer();
        private String txt_Balken;

        private Zeichenbrett_BPM_Zonenbalken(Context context) {
            super(context);
            myxxxTachometer.initTachometer();

            if (DEUTSCH)
                txt_Balken = "Balken";
            else
                txt_Balken = "bar";
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The lock button is checked first, so it always responds.
                if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
                    return false;
                }


                // The tachometer toggle is checked before the lock test, so it still works while
                // the screen is locked.
                boolean validTacho = m_Validate_CircleButton_SwitchToTachometer(x, y);
                if (validTacho) {
                    if (FLAG_SwitchedToTachometer)
                        FLAG_SwitchedToTachometer = false;
                    else
                        FLAG_SwitchedToTachometer = true;

                    return false;
                }

                // While locked, the help button and the switch back to the curve are blocked.
                if (m_FLAG_screen_Locked) {
                    return false;
                }

                boolean validHelp = m_Validate_CircleButton_Help_Info(x, y);
                if (validHelp) {
                    Intent intent;
                    intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Zonenbalken);
                    startActivity(intent);

                    return false;
                }
                // Any other tap switches to the curve drawing board.
                FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                Switch_to_class_Zeichenbrett();
            }
            // Returning false on ACTION_DOWN means the view gets no further events of this
            // gesture, so only the down event is ever handled.
            return false;
        }
    }
}

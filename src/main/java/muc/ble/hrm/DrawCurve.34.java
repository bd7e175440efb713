package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;

public class DrawCurve extends Activity {
    // -------------- Zeichenfeld-Class für den Cooper-Test (Touch-Auswertung und onDraw) --------------
    private class Zeichenbrett_Cooper extends View {
        /**
         * Shared paint for all text, the curve and the help/lock buttons; its colour, size and
         * alignment carry over between calls.
         */
        Paint Maleig = new Paint();
        private float m_getWidth, m_getWidth_16, m_getWidth_32, m_getWidth_48, m_getWidth_64, m_getWidth_128, m_getHeight, m_getHeight_8, m_getHeight_16, m_getHeight_32, m_getHeight_64, m_getHeight_128;
        // ------------- Cooper ----------
        private float x_COOP_Circ_Left, y_COOP_Circ_Top, r_COOP_Circ_Radius;
        private int actual_GPS_received_TIME_sec = 0;
        private int actual_GPS_received_DIST_m = 0;
        /**
         * Phase lengths in counter steps: 600, 600 and 120.
         */
        private int x_Dauer_COOPER_Phase0_10 = 10 * 60;
        private int x_Dauer_COOPER_Phase1_10 = 10 * 60;
        private int x_Dauer_COOPER_Phase2_2 = 2 * 60;
        private boolean Flag_Cooper_Einleitungstext_DONE = false; // Einleitungstext schon angesagt
        /**
         * Stays 1 or 2 after the start. The end of the test is marked by the separate done flag,
         * not by resetting this.
         */
        private int FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 0; // Index der laufenden Cooper-Phase
        // 0 = Start Text (with start button)
        // 1 = Phase 1: locker
        // 2 = Phase 2: schnell
        private boolean Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = false; // Test beendet
        /**
         * One hit counter per heart-rate zone, seven in all; the total is kept alongside.
         */
        private int[] x_HR_CooperZonesArray_Treffer = { 0, 0, 0, 0, 0, 0, 0 }; // Trefferanzahl je Herzfrequenz-Zone
        private int xCooperZonesArrayGesamtTreffer = 0; // Gesamttreffer
        private int x_COOPER_Phase1_10_Counter; // Ende-Zählerstand Phase 1
        private int x_COOPER_Phase2_2_Counter; // Ende-Zählerstand Phase 2
        private int x_COOPER_Phase0_10_Counter; // Start-Zählerstand der Aufwärm-Phase

        private int x_COOPER_GPS_StartTime;
        private int x_COOPER_GPS_ActualTime;
        private int x_COOPER_GPS_StartDist;
        private int x_COOPER_GPS_ActualDist;

        private final String xKnopfStart = uCONST.DEorEN("start"); // Start
        private final String xKnopfStop = uCONST.DEorEN("stop"); // Stop
        private final String xKnopfFinish = uCONST.DEorEN("finish"); // Finish
        private String xKnopf; // aktuelle Knopf-Beschriftung

        // ------------- ENDE  Cooper -----------------

        Zeichenbrett_Cooper(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) { // bei Berührung werden die Koordinaten ausgewertet
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Only ACTION_DOWN is handled. Returning false from it means Android sends no further
            // events of that gesture to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The lock icon is checked before the lock flag, so a locked screen can still be
                // unlocked.
                if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
                    return false;
                }
                if (m_FLAG_screen_Locked) return false;
                // ------------- ANFANG  Cooper -----------------
                if (m_ValTouchPos_COOP_StartKnopf(x, y)) { if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 0) { // Start Text (with start button)
                    m_Sprachausgabe_STOP(); // stop speech
                    FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 1;
                    // Phase 1 ends when the counter reaches this value, 600 counts after now.
                    x_COOPER_Phase1_10_Counter = x_received_BPM_Counter + x_Dauer_COOPER_Phase1_10;
                    x_COOPER_GPS_StartTime = actual_GPS_received_TIME_sec;
                    x_COOPER_GPS_StartDist = actual_GPS_received_DIST_m;

                    // ------------------ reset Cooper HRM Zonen Array -------
                    for (int i = 0; i <= 6; i++) x_HR_CooperZonesArray_Treffer[i] = 0;
                    xCooperZonesArrayGesamtTreffer = 0;

                    return true;
                }
                    // unregisterReceiver throws if the receiver is not registered. The empty catch
                    // lets the screen switch go ahead anyway.
                    if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING != 0 && Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { try { mein_Context.unregisterReceiver(COOP_BroadcastRecListenToInterComMsg_GPS); } catch (Exception e) {}
                        // -------------------------- Jetzt zur BPM-Kurve zurück kehren ---------------------------
                        FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                        Switch_to_class_Zeichenbrett();
                        return true;
                    }

                    // The first tap while running only ends the test and freezes elapsed GPS time
                    // and distance. The check above means the next tap leaves the screen.
                    if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING != 0) {
                        Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = true; // Test beendet
                        // Elapsed values since the start. For example, start 120 s / 300 m and now
                        // 840 s / 2700 m give 720 s and 2400 m.
                        x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
                        x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;

                        return true;
                    }
                }

                // Reached only when the start button was not hit, since every start-button branch
                // returns.
                if (m_Validate_CircleButton_Help_Info(x, y)) {
                    Intent TestScrollImage = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                    TestScrollImage.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Cooper); // dem Manual-Viewer sagen, welcher Fall ansteht
                    startActivity(TestScrollImage);
                    // ------ Manual ANZEIGEN ENDE ------
                }
            }
            return false;
        }

        @Override
        public void onDraw(Canvas canvas) {
            m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
            m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

            // Sizes are recomputed every frame, so a resize or rotation takes effect on the next
            // draw.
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
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL); // Paint.Style:FILL, STROKE, FILL_AND_STROKE

            // -------------------------- DIE BPM-Balken links und rechts -----------------------------
            float x_Bigb_Top = m_getHeight_16;
            float x_Bigb_Height = m_getHeight_32; // der obere Balken beginnt um diesen Wert plus 10 höher
            // ---- linker Balken
            float x_Sm1_left = Startpunkt_der_x_Achse;
            float x_Sm1_width = m_getWidth_48;
            float x_Sm1_height = m_getHeight_8 * 3;
            // ---- rechter Balken
            float x_Sm2_left = x_Achsen_MAX_Laenge - m_getWidth_48;
            paint.setAntiAlias(true); // BALKEN mit Farbverlauf fuellen
            // CLAMP keeps the part of the bar above x_Bigb_Top (the extra x_Bigb_Height + 10) pure
            // red.
            Shader myShader = new LinearGradient(x_Sm1_left + 0, x_Bigb_Top + 0, x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height, Color.RED, Color.YELLOW, Shader.TileMode.CLAMP); // oben: ROT nach GELB
            paint.setShader(myShader);
            canvas.drawRect(x_Sm1_left, x_Bigb_Top - x_Bigb_Height - 10, x_Sm1_left + x_Sm1_width, x_Bigb_Top + x_Sm1_height, paint); // linker Balken
            canvas.drawRect(x_Sm2_left, x_Bigb_Top - x_Bigb_Height - 10, x_Achsen_MAX_Laenge, x_Bigb_Top + x_Sm1_height, paint); // rechter Balken
            // The gradient runs 20 px past the rectangle's bottom, so the drawn bar stops just
            // short of pure green.
            myShader = new LinearGradient(x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height, x_Sm1_left + 0, x_Bigb_Top + x_Sm1_height * 2 + 20, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP); // unten: GELB nach GRÜN
            paint.setShader(myShader);
            canvas.drawRect(x_Sm1_left, x_Bigb_Top + x_Sm1_height, x_Sm1_left + x_Sm1_width, x_Bigb_Top + x_Sm1_height * 2, paint); // linker Balken
            canvas.drawRect(x_Sm2_left, x_Bigb_Top + x_Sm1_height, x_Achsen_MAX_Laenge, x_Bigb_Top + x_Sm1_height * 2, paint); // rechter Balken
            float diff_HR_up_down = x_Sm1_height * 2; // Achtung: float
            // Pixels per bpm over both bars. For example, height 1600 gives x_Sm1_height 600 and
            // diff 1200; with x_maxLimit_HR 190 that is 1200 / 160 = 7.5 px/bpm.
            float x_Delta_HR_up_down = diff_HR_up_down / (x_maxLimit_HR - 30); // Help Variable - Pixels/bpm
            float measuredHeight;
            float offsetTemp;
            int x_aktuell = x_maxLimit_HR; // Helpvariable
            // Every label y is x_zeich - (value - x_dispBeg_HR) * x_Delta_HR_up_down. A value
            // equal to x_dispBeg_HR sits on the bars' bottom edge.
            float x_zeich = x_Bigb_Top + diff_HR_up_down; // Helpvariable: Unterkante der Balken
            // ------ Referenz-Linien Beschriftung -----
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24)); // allgemeine TextSize für diesen Bereich
            float xOffsetTemp;
            measuredHeight = m_getWidth * 1 / 128;
            // Zahl links oben
            canvas.drawText("" + x_maxLimit_HR, measuredHeight, x_zeich - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            xOffsetTemp = ScW20 + x_Sm1_left;
            // Wert daneben "=100"
            canvas.drawText(" = " + tmp_showText100, xOffsetTemp, x_zeich - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            // --- unter dieser Zahl nochmals "bpm" ----
            offsetTemp = m_getWidth * 1 / 128 - 3;
            canvas.drawText("bpm", offsetTemp, x_zeich + ScH30 - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            canvas.drawText("    min/max: " + xx_MinVal + " / " + xx_MaxVal + " bpm", xOffsetTemp, x_zeich + ScH30 - ScH15 - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_90_100_HR_u;
            canvas.drawText("" + x_90_100_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_80_90_HR_u;
            canvas.drawText("" + x_80_90_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_70_80_HR_u;
            canvas.drawText("" + x_70_80_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_60_70_HR_u;
            canvas.drawText("" + x_60_70_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = x_50_60_HR_u;
            canvas.drawText("" + x_50_60_HR_u, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = 70;
            canvas.drawText("" + x_aktuell, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);
            x_aktuell = 50;
            canvas.drawText("" + x_aktuell, measuredHeight, x_zeich - (x_aktuell - x_dispBeg_HR) * x_Delta_HR_up_down, Maleig);

            // ---------------- BEGINN ZEICHENBRETT for COOPER TESTS --------------------
            xKnopf = "";
            // The button text follows the state: start before the test, stop while running, finish
            // once done.
            if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 0) { // Start Text (with start button)
                // Passes the count elapsed since the warm-up start.
                m_paint_COOPER_Test_Begin(canvas, x_received_BPM_Counter - x_COOPER_Phase0_10_Counter);
                xKnopf = xKnopfStart; // START
            } else { // unabhängig von der Ausführungs-Phase
                if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 1 && !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // Phase 1: locker
                    // Passes the count remaining until phase 1 ends.
                    m_paint_COOPER_Metering_Phase1_locker(canvas, x_COOPER_Phase1_10_Counter - x_received_BPM_Counter);
                }
                if (FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING == 2 && !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // Phase 2: schnell
                    m_paint_COOPER_Metering_Phase2_schnell(canvas, x_COOPER_Phase2_2_Counter - x_received_BPM_Counter);
                }
                xKnopf = xKnopfStop; // stop
                if (Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) { // after BOTH phases done:
                    // With no zone hits, the evaluation is skipped and only the finish button is
                    // shown.
                    if (xCooperZonesArrayGesamtTreffer > 0) { // wenn es Trefferpunkte gibt...
                        m_paint_COOPER_Leistungsauswertung(canvas); // Auswertung / Zuordnung
                    }
                    xKnopf = xKnopfFinish; // finish
                }
            }
            // ---------------- Position und Radius des Start-Knopfs
            x_COOP_Circ_Left = 103 * m_getWidth_128;
            y_COOP_Circ_Top = 6 * m_getHeight_8;
            r_COOP_Circ_Radius = 3 * m_getHeight_64;
            // ---------------- Hintergrund-Farbe des Knopfs
            Paint paintC = new Paint();
            paintC.setStyle(Paint.Style.FILL);
            paintC.setAntiAlias(true);
            int BgrColor = Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B);
            // A 400 px diagonal gradient; MIRROR repeats it back and forth beyond that span.
            myShader = new LinearGradient(x_COOP_Circ_Left - 100, y_COOP_Circ_Top - 100, x_COOP_Circ_Left + 300, y_COOP_Circ_Top + 300, Color.WHITE, BgrColor, Shader.TileMode.MIRROR);
            paintC.setShader(myShader);
            canvas.drawCircle(x_COOP_Circ_Left, y_COOP_Circ_Top, r_COOP_Circ_Radius, paintC);
            // ---------------- Beschriftung des Knopfs
            Maleig.setColor(BgrColor);
            Maleig.setTextAlign(Paint.Align.CENTER); // zentriert auf dem Knopf
            Maleig.setTextSize(Tsize(30));
            // Moving the baseline down by r/8 roughly centres the text vertically on the circle.
            canvas.drawText(xKnopf, x_COOP_Circ_Left, y_COOP_Circ_Top + r_COOP_Circ_Radius / 8, Maleig);
            // Maleig is shared with all later text in this frame and the next, so alignment must
            // be restored.
            Maleig.setTextAlign(Paint.Align.LEFT); // nachträglich wieder zurück auf linksbündig stellen

            m_paint_COOPER_Balken(canvas);

            Maleig.setAntiAlias(true); // Antialiasing (macht Kurven weniger "abgehackt")
            Maleig.setColor(x_COLOR_BPMcurve); // Line-Farbe
            Maleig.setStrokeWidth(4); // Line-Strenght= Stiftdicke
            // --------- Kurve: alle Punkte verbinden ----------
            if (ArrayList_of_all_Points.size() > 0) {
                int x, y;
                // Starting from the first point makes the first segment zero-length. x and y are
                // preset so the end circle also works with a single point.
                Point BestTempPoint = ArrayList_of_all_Points.get(0); // Startpunkt
                x = BestTempPoint.x;
                y = BestTempPoint.y;
                for (Point newPoint : ArrayList_of_all_Points) {
                    x = newPoint.x;
                    y = newPoint.y;
                    canvas.drawLine(BestTempPoint.x, BestTempPoint.y, x, y, Maleig);
                    BestTempPoint = newPoint; // für die nächste Runde
                }
                canvas.drawCircle(x, y, 9, Maleig); // Kreis am letzten Punkt
            }

            // --------- Die Timer und numerische HRM Anzeige ----------

            Maleig.setColor(Color.WHITE); // Paint: Farbe = weiss
            Maleig.setTextSize(Tsize(36));
            // UHR fuer die abgelaufene Zeit
            int hours = x_received_BPM_Counter / 3600;
            int minutes = x_received_BPM_Counter % 3600 / 60;
            int seconds = x_received_BPM_Counter % 3600 % 60;
            canvas.drawText(hours + ":" + (minutes <= 9 ? "0" + minutes : "" + minutes) + ":" + (seconds <= 9 ? "0" + seconds : "" + seconds) + " sec", ScW20 + Startpunkt_der_x_Achse, m_getHeight_16 * 12 - ScH10, Maleig);

            // Zaehler fuer empfangene BPM
            canvas.drawText(uCONST.DEorEN("number") + " " + x_received_BPM_Counter, ScW20 + Startpunkt_der_x_Achse, m_getHeight_16 * 13 - ScH30, Maleig);
            Maleig.setColor(x_COLOR_BPMcurve); // Paint: Farbe = entsprechend Kurve
            Maleig.setTextSize(Tsize(100)); // HRM letzte BPM Zahl
            if (Int_received_BPM == 333) canvas.drawText(" ...", m_getWidth * 7 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);
            else canvas.drawText(" " + Int_received_BPM, m_getWidth * 7 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);
            // The heart is drawn only on even counts, so it blinks as new values arrive.
            if (x_received_BPM_Counter % 2 == 0) { // das Herz blinkt mit jedem 2. BPM-Wert
                Maleig.setTextSize(Tsize(50));
                canvas.drawText(" \u2665", m_getWidth * 6 / 16, m_getHeight * 13 / 16 - ScH70, Maleig);
            }
            Maleig.setTextSize(Tsize(30)); // das Wort " bpm"
            canvas.drawText(" bpm", m_getWidth * 6 / 16, m_getHeight * 13 / 16 - ScH30, Maleig);

            Maleig.setTextSize(Tsize(24)); // allgemeine TextSize für diesen Bereich
            Maleig.setColor(Color.WHITE); // Paint: Farbe = weiss
            if (DEUTSCH) {
                canvas.drawText("- benannt nach Jogging-Guru Dr. Kenneth H. Cooper", Startpunkt_der_x_Achse, m_getHeight_32 * 27, Maleig);
                canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text, Startpunkt_der_x_Achse, m_getHeight_32 * 28, Maleig);
                canvas.drawText("          - Ansage EIN/AUS ⇒ 'say BPM' - Taste", Startpunkt_der_x_Achse, m_getHeight_32 * 29, Maleig);
            } else { // ENGLISH
                canvas.drawText("- according to Jogging-Guru Dr. Kenneth H. Cooper", Startpunkt_der_x_Achse, m_getHeight_32 * 27, Maleig);
                canvas.drawText("- your chosen fitness level = " + Fitness_State_text, Startpunkt_der_x_Achse, m_getHeight_32 * 28, Maleig);
                canvas.drawText("          - speech ON/OFF ⇒ 'say BPM' button", Startpunkt_der_x_Achse, m_getHeight_32 * 29, Maleig);
            }
            // Schedules the next frame, so onDraw runs continuously. Phase changes such as the
            // automatic start in m_paint_COOPER_Test_Begin therefore happen while drawing.
            invalidate(); // ständig neu zeichnen
        }

        private void m_paint_COOPER_Test_Begin(Canvas canvas, int x_Counter) { // Aufwärm-Phase vor dem Start
            // ---------- nur beim ersten Aufruf
            if (!Flag_Cooper_Einleitungstext_DONE) {
                Flag_Cooper_Einleitungstext_DONE = true;
                int min10 = x_Dauer_COOPER_Phase1_10 / 60;
                int min12 = (x_Dauer_COOPER_Phase1_10 + x_Dauer_COOPER_Phase2_2) / 60;
                String txt_COOPER_Anweisungstext; // Instruction text
                txt_COOPER_Anweisungstext = DEUTSCH ? "Beginn des Cooper-Tests: bitte zuerst aufwärmen. " : "Begin of Cooper-test:Please first warm up. ";
                m_Sprachausgabe(txt_COOPER_Anweisungstext);
            }

            // Before the start, both start values are still 0, so this shows the raw GPS time and
            // distance.
            x_COOPER_GPS_ActualTime = actual_GPS_received_TIME_sec - x_COOPER_GPS_StartTime;
            x_COOPER_GPS_ActualDist = actual_GPS_received_DIST_m - x_COOPER_GPS_StartDist;

            String s1K; // Ueberschrift
            String s1; // Zeile 1
            String sReady;
            String sButton;
            if (DEUTSCH) {
                s1K = "Aufwärm-Phase";
                sReady = "wenn bereit";
                sButton = "Startknopf";
                s1 = "aktuell:";
            } else {
                s1K = "warm-up";
                sReady = "if ready";
                sButton = "start button";
                s1 = "actual:";
            }
            String s2 = x_COOPER_GPS_ActualDist + "m"; // Zeile 2
            // Counts 0-4 of every ten show the distance, and counts 5-9 show the start-button hint
            // instead.
            if (x_Counter % 10 >= 5) { // im Wechsel den Hinweis auf den Startknopf zeigen
                s1 = sReady;
                s2 = sButton;
            }
            String s4 = "";
            String s5 = "";
            String s6 = "";
            String s7 = "";
            m_paint_COOPER_Clock(canvas, x_Counter, 0.6f, Color.rgb(0, 255, 255), s1K, s1, s2, s4, s5, s6, s7);
            // Warm-up ends only on a frame where the elapsed count equals x_Dauer_COOPER_Phase0_10
            // exactly (600). The setup below must stay identical to the start-button branch in
            // onTouchEvent.
            if (x_Counter == x_Dauer_COOPER_Phase0_10) { // Aufwärmzeit abgelaufen: Phase 1 beginnt automatisch
                FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING = 1;
                x_COOPER_Phase1_10_Counter = x_received_BPM_Counter + x_Dauer_COOPER_Phase1_10;
                x_COOPER_GPS_StartTime = actual_GPS_received_TIME_sec;
                x_COOPER_GPS_StartDist = actual_GPS_received_DIST_m;

                // ------------------ reset Cooper HRM Zonen Array -------
                for (int i = 0; i <= 6; i++) x_HR_CooperZonesArray_Treffer[i] = 0;
                xCooperZonesArrayGesamtTreffer = 0;

            }
        }

    }

    public static String txt_HRM_Cooper = "Cooper-Test"; // Kennung für den Manual-Viewer
    private String FLAG_Str_Zeichenbrett; // welches Zeichenbrett angezeigt werden soll
    private int x_Achsen_MAX_Laenge;
    private int x_COLOR_BPMcurve; // Farbe der Kurve
    String Fitness_State_text;

    private Context mein_Context;
    private int Int_received_BPM;

    private int x_received_BPM_Counter;
    private int xx_MinVal;
    private int xx_MaxVal;

    private float ScW20;
    private float ScH70;
    private float ScH30;
    private float ScH15;
    private float ScH10;
    private boolean DEUTSCH; // Sprache

    private List<Point> ArrayList_of_all_Points;
    private int x_COLOR_R, x_COLOR_G, x_COLOR_B; // interne Farben
    private int Startpunkt_der_x_Achse; // self-defined X-Offset
    private int x_50_60_HR_u;
    private int x_60_70_HR_u;
    private int x_70_80_HR_u;
    private int x_80_90_HR_u;
    private int x_90_100_HR_u;
    private int x_maxLimit_HR;
    private int x_dispBeg_HR;
    private String tmp_showText100; // Anzeige-Text für den Wert "=.."
    private boolean m_FLAG_screen_Locked;

}

package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawCurve extends Activity {
    public static String txt_HRM_Whole_Curve = "Kurve auf einen Blick";
    private boolean DEUTSCH;
    private Context mein_Context;
    private float x_Achsen_MAX_LaengeXXX;
    private String FLAG_Str_Zeichenbrett;
    private int Startpunkt_der_x_Achse;
    private String CallingActivity_ClassName;

    /* Zeichenbrett fuer die ganze Kurve eines gespeicherten Files */
    private class Zeichenbrett_Whole_Curve extends View {
        private float finalX;
        private int mXXX_Anzahl_Intervalle = mXXX_ScaleClock_length - 1;
        private float m_Uhrzeit_BEGIN_laut_File = 0.0F;
        private float m_Uhrzeit_END_laut_File = 0.0F;
        private float m_ScaleZeit_BEGIN = 0.0F;
        private float m_ScaleZeit_DAUER = 0.0F;
        private float m_ScaleZeit_END = 0.0F;
        private float m_ScaleZeit_Teileinheit = 0.0F;
        private String x_FileSavedZeit_hour = "0";
        private String x_FileSavedZeit_minute = "0";
        private int xx_MaxValBPMXXX;
        private int xx_MinValBPMXXX;
        private List<Point> ArrayList_of_all_PointsXXX;
        private boolean FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay;
        private float initialX;
        private String x_Result_MenueCircle_FORW_BACKW;
        private int x_Achse_Koordinate_ZeitXXX;
        private String xx_clickedFileXXX;
        private String RohDaten_BPM_ValuesXXX;
        private int RohDatenLength_BPM_ValuesXXX;
        private int NutzDatenLength_BPM_ValuesXXX;
        private int xx_Minuten;
        private int xx_Stunden;
        private String x_Text_MessDauer;
        private int xx_GesamtMittelwertXXX;
        private String x_DatumUhrzeit;
        private int x_displayableNumber_CurvePoints;
        private int x_displayableTime_CurvePoints;
        private float m_Uhrzeit_DAUER_laut_File;
        private float x_pickStart;

        private Zeichenbrett_Whole_Curve(Context context) {
            super(context);
            int position = 0;
            xx_MaxValBPMXXX = 0;
            xx_MinValBPMXXX = 999;
            ArrayList_of_all_PointsXXX = new ArrayList<>();
            FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay = false;
            initialX = 0.0F;
            x_Result_MenueCircle_FORW_BACKW = "";
            x_Achse_Koordinate_ZeitXXX = DrawCurve.this.Startpunkt_der_x_Achse;
            // Fields are filled only when the caller is Control_Display_previous_BPM_Data.
            // Otherwise they keep their defaults and the lists stay empty.
            if (DrawCurve.this.CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {
                xx_clickedFileXXX = b_Control_Display_previous_BPM_Data.xx_clickedFile;
                // je 3 Zeichen ergeben einen BPM-Wert
                RohDaten_BPM_ValuesXXX = z_comFunctions.m_entschlüssle_File_Payload_BPM(xx_clickedFileXXX);
                RohDatenLength_BPM_ValuesXXX = RohDaten_BPM_ValuesXXX.length();
                NutzDatenLength_BPM_ValuesXXX = RohDatenLength_BPM_ValuesXXX / 3;
                write_ArrayList_TimeStamp_aller_BPMs(xx_clickedFileXXX);

                // Messdauer aus dem Filenamen lesen ("...min-..sec")
                int indexOf_min = xx_clickedFileXXX.indexOf("min-");
                int indexOf_sec = xx_clickedFileXXX.indexOf("sec");
                // The three characters before "min-" hold minutes padded with '_', and the two
                // before "sec" hold seconds. For example, "_75min-08sec" gives 75 min and 8 s,
                // which becomes 1 h 15 min and "1:15:08".
                String str_Minuten_raw = xx_clickedFileXXX.substring(indexOf_min - 3, indexOf_min);
                String str_Sekunden_raw = xx_clickedFileXXX.substring(indexOf_sec - 2, indexOf_sec);
                String str_Minuten = str_Minuten_raw.replaceAll("_", "");
                String str_Sekunden = str_Sekunden_raw.replaceAll("-", "");
                this.xx_Minuten = Integer.parseInt(str_Minuten);
                int xx_Sekunden = Integer.parseInt(str_Sekunden);
                xx_Stunden = this.xx_Minuten / 60;
                this.xx_Minuten = this.xx_Minuten % 60;
                String str_Sek;
                if (xx_Sekunden > 9) {
                    str_Sek = "" + xx_Sekunden;
                } else {
                    str_Sek = "0" + xx_Sekunden;
                }
                String str_Min = this.xx_Minuten > 9 ? "" + this.xx_Minuten : "0" + this.xx_Minuten;
                if (xx_Stunden > 0) {
                    x_Text_MessDauer = xx_Stunden + ":" + str_Min + ":" + str_Sek;
                } else {
                    // Without hours the minutes are not zero-padded, so 5 min 8 s gives "5:08".
                    x_Text_MessDauer = this.xx_Minuten + ":" + str_Sek;
                }

                // Summe, MAX und MIN aller BPM-Werte
                int summe_BPM = 0;
                int bpm_Wert = 0;
                // Each BPM value is three characters. A group that fails to parse leaves bpm_Wert
                // at the previous group's value.
                for (; position < RohDatenLength_BPM_ValuesXXX; position += 3) {
                    try {
                        bpm_Wert = Integer.parseInt(RohDaten_BPM_ValuesXXX.substring(position, position + 3));
                    } catch (Exception e) {}
                    summe_BPM += bpm_Wert;
                    if (bpm_Wert > xx_MaxValBPMXXX) {
                        xx_MaxValBPMXXX = bpm_Wert;
                    }
                    // Zero values are left out of MIN, though they still count in the sum and the
                    // average. MIN starts at 999, so the first positive value replaces it.
                    if (bpm_Wert > 0 && bpm_Wert < xx_MinValBPMXXX) {
                        xx_MinValBPMXXX = bpm_Wert;
                    }
                }
                xx_GesamtMittelwertXXX = summe_BPM / NutzDatenLength_BPM_ValuesXXX;
                // Values for display are clamped: a MAX above 220 becomes 210 and a MIN below 30
                // becomes 40. With no positive value, MIN stays 999.
                if (xx_MaxValBPMXXX > 220) {
                    xx_MaxValBPMXXX = 210;
                }
                if (xx_MinValBPMXXX < 30) {
                    xx_MinValBPMXXX = 40;
                }

                // Datum und Uhrzeit aus dem Filenamen
                String str_Monat = xx_clickedFileXXX.substring(7, 9);
                String str_Tag = xx_clickedFileXXX.substring(10, 12);
                x_FileSavedZeit_hour = xx_clickedFileXXX.substring(13, 15);
                x_FileSavedZeit_minute = xx_clickedFileXXX.substring(15, 17);
                if (!DrawCurve.this.DEUTSCH) {
                    x_DatumUhrzeit = x_FileSavedZeit_hour + ":" + x_FileSavedZeit_minute + "   " + uCONST.DEorEN("am")
                            + " " + str_Monat + "/" + str_Tag;
                } else {
                    x_DatumUhrzeit = x_FileSavedZeit_hour + ":" + x_FileSavedZeit_minute + "   " + uCONST.DEorEN("am")
                            + " " + str_Tag + "." + str_Monat + ". ";
                }
                // One curve point per pixel between the x-axis start and its maximum length, so
                // 600 pixels give 600 points and a time value of 10.
                x_displayableNumber_CurvePoints = (int) (DrawCurve.this.x_Achsen_MAX_LaengeXXX
                        - DrawCurve.this.Startpunkt_der_x_Achse);
                x_displayableTime_CurvePoints = x_displayableNumber_CurvePoints / 60;

                // Zeiten in Minuten des Tages; Beginn vor Mitternacht => + 24h
                m_Uhrzeit_DAUER_laut_File = xx_Stunden * 60 + this.xx_Minuten;
                m_Uhrzeit_END_laut_File = Integer.parseInt(x_FileSavedZeit_hour) * 60
                        + Integer.parseInt(x_FileSavedZeit_minute);
                float uhrzeit_Begin = m_Uhrzeit_END_laut_File - m_Uhrzeit_DAUER_laut_File;
                m_Uhrzeit_BEGIN_laut_File = uhrzeit_Begin;
                if (uhrzeit_Begin < 0.0F) {
                    m_Uhrzeit_BEGIN_laut_File = uhrzeit_Begin + 1440.0F;
                }
                write_BPMs_to_ArrayList_of_all_PointsXXX_Whole_Curve();
                DrawCurve.this.sendBroadcast(new Intent("CurveSPEED_MESSAGE")
                        .putExtra("CurveSPEED", "Curve speed Pause"));
                x_pickStart = 0.0F;
                if (0.0F < 0.0F) {
                    x_pickStart = 0.0F;
                }
                m_fülle_Zeitachsen_Zeitwerte_ins_array();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int touch_x = (int) event.getX();
            int touch_y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The help circle is checked first, so it wins over the other circles. Returning
                // false on ACTION_DOWN means the rest of this gesture is not delivered to the
                // view.
                if (DrawCurve.this.m_Validate_CircleButton_Help_Info(touch_x, touch_y)) {
                    Intent intent = new Intent(DrawCurve.this.mein_Context, y_Manual_ImageAndScroll.class);
                    if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("Whole_Curve Zoom key was pushed")) {
                        intent.putExtra("who is manual sender",
                                "DrawCurve: " + DrawCurve.txt_HRM_Whole_Curve + " zoomed");
                    } else {
                        intent.putExtra("who is manual sender", "DrawCurve: " + DrawCurve.txt_HRM_Whole_Curve);
                    }
                    DrawCurve.this.startActivity(intent);
                    return false;
                }
                // This is stored on every press so that ACTION_UP can measure the swipe distance.
                this.initialX = event.getX();
                x_Result_MenueCircle_FORW_BACKW = m_ValidateTouchPositionOf_Menue_Circle_FORW_BACKW(touch_x, touch_y);
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("forward")) {
                    // Integer division gives the index of the last screen of points. For example,
                    // 1000 points at 300 per screen gives 3, and "middle" at 189 gives (3 − 1) / 2
                    // = 1.
                    this.x_pickStart = ArrayList_of_all_PointsXXX.size() / x_displayableNumber_CurvePoints;
                    if (this.x_pickStart < 0.0F) {
                        this.x_pickStart = 0.0F;
                    }
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("backward")) {
                    this.x_pickStart = 0.0F;
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("middle")) {
                    this.x_pickStart = (ArrayList_of_all_PointsXXX.size() / x_displayableNumber_CurvePoints - 1) / 2;
                    if (this.x_pickStart < 0.0F) {
                        this.x_pickStart = 0.0F;
                    }
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    return true;
                }
                // The marker set here makes the next help request report the zoomed view.
                if (m_ValidateTouchPositionOf_ZOOM_Circle(touch_x, touch_y)) {
                    m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    XXX_adjust_BPM_values_Whole_Curve_from_30_BPM_maxLimitHR_BPM_TO_optimalDisplay(xx_MinValBPMXXX,
                            xx_MaxValBPMXXX);
                    x_Result_MenueCircle_FORW_BACKW = "Whole_Curve Zoom key was pushed";
                }
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finalX = event.getX();
                // kein Wischen (weniger als 80 Pixel) => Klick
                if (!(initialX > finalX + 80.0F) && !(initialX < finalX - 80.0F)) {
                    // A click outside the menu circles resumes the curve speed paused at 147 and
                    // switches back to the live BPM board.
                    if (x_Result_MenueCircle_FORW_BACKW.equalsIgnoreCase("empty")) {
                        DrawCurve.this.sendBroadcast(new Intent("CurveSPEED_MESSAGE")
                                .putExtra("CurveSPEED", "Curve speed fortsetzen"));
                        DrawCurve.this.FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
                        DrawCurve.this.Switch_to_class_Zeichenbrett();
                        return true;
                    }
                } else {
                    // nach links gewischt => naechster Ausschnitt
                    if (initialX > finalX + 80.0F) {
                        // Advance only while the screen start lies before the last full screen.
                        // With 1000 points at 300 per screen, pickStart goes 0, 1, 2, 3 and stops,
                        // since 900 is not below 700.
                        if (this.x_pickStart * x_displayableNumber_CurvePoints
                                < ArrayList_of_all_PointsXXX.size() - x_displayableNumber_CurvePoints) {
                            this.x_pickStart += 1.0F;
                        }
                        float scaleZeit_Dauer = x_displayableTime_CurvePoints;
                        m_ScaleZeit_DAUER = scaleZeit_Dauer;
                        m_ScaleZeit_Teileinheit = scaleZeit_Dauer / mXXX_Anzahl_Intervalle;
                        m_ScaleZeit_BEGIN += scaleZeit_Dauer;
                        m_ScaleZeit_END -= scaleZeit_Dauer;
                        m_fülle_Zeitachsen_Zeitwerte_ins_array();
                        return true;
                    }
                    // nach rechts gewischt => vorheriger Ausschnitt
                    if (initialX < finalX - 80.0F) {
                        // Going back stops at the first screen.
                        if (this.x_pickStart > 0.0F) {
                            this.x_pickStart = this.x_pickStart - 1.0F;
                        }
                        m_fülle_Zeitachsen_Zeitwerte_ins_array();
                    }
                }
            }
            return true;
        }
    }
}

/*
 * Robolectric tests for DrawCurve, the activity that draws the heart-rate curve. starte launches
 * the program and then DrawCurve with a faked calling activity, either the replay screen or the
 * live device screen. bpm feeds beats as "BPM_Message" broadcasts. The tests read private fields
 * by reflection and find the current Zeichenbrett_ view, drawing it onto an offscreen bitmap so
 * its drawing code runs and updates its counters. They also check the zones row that END writes,
 * the stored stress index and the Record_HRV ring. Static RR data and the GPS flag that tests seed
 * are reset after each one.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** DrawCurve: the curve fed by "BPM_Message", its display modes, END and the stress index. */
@RunWith(RobolectricTestRunner.class)
public class DrawCurveTest {

    /**
     * Kept as a field so the GPS test can drive pause, stop and destroy itself.
     */
    private ActivityController<DrawCurve> c;

    @After
    public void aufraeumen() {
        // Tests fill these static fields before starting DrawCurve; resetting them here keeps one
        // test's RRs, mean and GPS flag out of the next.
        b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.clear();
        b_Control_Display_previous_BPM_Data.x_public_RR_Mittelwert = 0;
        a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = false;
    }

    /** starts the program, then DrawCurve for a result as the replay screen or the live session does */
    private DrawCurve starte(String aufrufer) throws Exception {
        StartTest.starteProgramm();
        c = Robolectric.buildActivity(DrawCurve.class);
        // The calling activity must be set before setup so that onCreate already sees which screen
        // started DrawCurve.
        shadowOf(c.get()).setCallingActivity(new ComponentName("muc.ble.hrm", "muc.ble.hrm." + aufrufer));
        c.setup();
        return c.get();
    }

    private static void bpm(String wert) {
        // The timestamp is the current time; the idle makes the registered receiver handle the
        // beat before the test goes on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("BPM_Message")
                .putExtra("BPM_value", wert).putExtra("BPM_timeStamp", System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object feld(DrawCurve dc, String name) throws Exception {
        Field f = DrawCurve.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(dc);
    }

    /** a field of a drawing board */
    static Object feld(View brett, String name) throws Exception {
        // Uses the runtime class, because each drawing board is its own class with its own fields.
        Field f = brett.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(brett);
    }

    /** the drawing board DrawCurve shows, drawn once */
    static View brett(DrawCurve dc) {
        // Walks the whole decor tree and takes the first view whose class name starts with
        // Zeichenbrett_, then draws it once onto a bitmap of its own size; returns null if no such
        // view is found.
        List<View> alle = new ArrayList<>();
        sammle(dc.getWindow().getDecorView(), alle);
        for (View v : alle) {
            if (v.getClass().getSimpleName().startsWith("Zeichenbrett_")) {
                v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
                return v;
            }
        }
        return null;
    }

    private static void sammle(View v, List<View> alle) {
        // Depth-first, with the root included before its children.
        alle.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sammle(((ViewGroup) v).getChildAt(i), alle);
    }

    private static void tippe(View v, float x, float y) {
        // A DOWN and an UP at the same point, both at time zero, make a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens the display-mode menu on the curve and taps the entry at the height held in field yFeld */
    static String oeffneModus(DrawCurve dc, String yFeld) throws Exception {
        // The first tap at x_LEFT, x_TOP opens the mode menu, the redraw lays the menu out, and
        // the second tap hits the entry at the height stored in yFeld. The method returns the
        // class name of the board drawn after that.
        int x = (Integer) feld(dc, "x_LEFT");
        View kurve = brett(dc);
        tippe(kurve, x, (Integer) feld(dc, "x_TOP"));
        brett(dc);
        tippe(kurve, x, (Integer) feld(dc, yFeld));
        return brett(dc).getClass().getSimpleName();
    }

    private static boolean gpsEmpfaengerDa() {
        // True if any receiver registered on the application listens for "InterComMessage_GPS".
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("InterComMessage_GPS")) return true;
        }
        return false;
    }

    @Test
    public void bpmMessagesDrawPointsAndUpdateCounterAndAverage_999Finishes() throws Exception {
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        bpm("07070");
        bpm("08075");
        bpm("333075");
        // Each of the three beats adds one point and raises the counter by one, while the average
        // and maximum are held by separate fields.
        assertEquals(3, ((List<?>) feld(dc, "ArrayList_of_all_Points")).size());
        assertEquals(3, feld(dc, "x_received_BPM_Counter"));
        assertEquals(75, DrawCurve.x_Mittelwert_last_300BPMs);
        assertEquals(80, feld(dc, "xx_MaxVal"));
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("BPM_Message")) assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags);   // not for other apps
        }
        assertFalse(dc.isFinishing());
        // This message ends the session, so the activity finishes.
        bpm("999075");
        assertTrue(dc.isFinishing());
    }

    @Test
    public void eachDisplayModeOpensFromTheModeMenuAndReturnsToTheCurve() throws Exception {
        // 600 RRs cycling through 800, 820, 840, 860 and 880 ms (i % 5 * 20), enough for the HRV
        // modes.
        for (int i = 0; i < 600; i++) b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.add(800 + i % 5 * 20);
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        String datei = "BPMs_0_05-31_1405_12min-30sec";   // the file the replay screen has chosen
        // The file is written under PATH_NAME_COMPLETE with BPM and timestamp payload sections, so
        // the whole-curve mode has data to read.
        Files.write(new File(z_Konstanten.PATH_NAME_COMPLETE + datei).toPath(),
                "PayloadBegin_BPM\n070072076074\nPayloadBegin_Timestamp\n0,1000,2000,3000,\n".getBytes());
        b_Control_Display_previous_BPM_Data.xx_clickedFile = datei;
        for (int i = 0; i < 12; i++) bpm("07071");   // HRV modes come after 10 beats with RR data

        // Each pair gives the field that holds the y position of a menu entry and the board class
        // expected after tapping it.
        String[][] modi = {{"x_TOPminus100", "Zeichenbrett_BPM_Zonenbalken"}, {"x_TOPminus180", "Zeichenbrett_Whole_Curve"},
                {"x_TOPminus260", "Zeichenbrett_Histogramm"}, {"x_TOPminus340", "Zeichenbrett_Rhythmogramm"},
                {"x_TOPminus420", "Zeichenbrett_Poincare"}, {"x_TOPminus580", "Zeichenbrett_Conconi"}};
        for (String[] m : modi) {
            assertEquals(m[0], m[1], oeffneModus(dc, m[0]));
            bpm("07271");
            View brett = brett(dc);
            // A tap inside the board, at a third of its width and half its height, has to lead
            // back to the plain curve for every mode.
            tippe(brett, brett.getWidth() / 3, brett.getHeight() / 2);
            assertEquals(m[0], "Zeichenbrett_BPM_Kurve", brett(dc).getClass().getSimpleName());
        }
        // In replay mode no GPS receiver is ever registered.
        assertFalse(gpsEmpfaengerDa());
    }

    @Test
    public void liveCooperNeedsGps_EndWritesAZonesRowAndDropsTheGpsReceiver() throws Exception {
        DrawCurve dc = starte("b_Control_BLE_Device");
        bpm("15090");
        bpm("15090");
        bpm("07090");
        bpm("07090");
        assertEquals("Zeichenbrett_BPM_Kurve", oeffneModus(dc, "x_TOPminus500"));   // no GPS yet
        a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = true;
        tippe(brett(dc), (Integer) feld(dc, "x_LEFT"), (Integer) feld(dc, "x_TOPminus500"));   // menu still open
        assertEquals("Zeichenbrett_Cooper", brett(dc).getClass().getSimpleName());
        bpm("07090");
        // The receiver appears only after the Cooper board is shown and another beat arrives.
        assertTrue(gpsEmpfaengerDa());

        ArrayList<View> end = new ArrayList<>();
        // The END button is found by its text instead of by an id.
        dc.getWindow().getDecorView().findViewsWithText(end, "END", View.FIND_VIEWS_WITH_TEXT);
        end.get(0).performClick();
        assertTrue(dc.isFinishing());
        // Destroying the activity has to unregister the GPS receiver.
        c.pause().stop().destroy();
        assertFalse(gpsEmpfaengerDa());

        String[] zeile = z_com_ZONES_Functions.Get_SQL_ZONES_DB_Entries(0);
        // A length of seven means exactly one row; entries 1 to 5 are the zone percentages, which
        // sum to 100 within 0.01.
        assertEquals(z_com_ZONES_Functions.ZONES_DB_NO_of_Columns, zeile.length);
        float summe = 0;
        for (int i = 1; i <= 5; i++) summe += Float.parseFloat(zeile[i]);
        assertEquals(100f, summe, 0.01f);
        // The text column ends with the count of beats sent in this test: four before Cooper plus
        // one after, five.
        assertTrue(zeile[6], zeile[6].endsWith(" 5"));
    }

    @Test
    public void poundAndInchProfileGivesItsBmiAndBasalRate() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(uCONST.Array_Weight[0], "150").putString(uCONST.Array_Weight_unit[0], "lb")
                .putString(uCONST.Array_Height[0], "65").putString(uCONST.Array_Height_unit[0], "inch")
                .putString(uCONST.Array_Age[0], "30").putString(uCONST.Array_Sex[0], "male").commit();
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        // 105450 / 4225 is about 24.96, and the field holds 24, so the BMI is cut off, not
        // rounded.
        assertEquals(24, feld(dc, "BMI"));   // 150 * 703 / 65²
        // About 1.09 kcal a minute, which intValue cuts down to 1.
        assertEquals(1, ((Number) feld(dc, "GU_Mifflin_St_Jeor_Formel_per_Minute")).intValue());   // 1567 kcal a day / 1440
    }

    @Test
    public void hrvDetailsOnTheCurveAndTheHistogramCountEachRrOnce() throws Exception {
        List<Integer> rr = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs;
        rr.add(1710);   // in no class of 300..1700 ms
        // i = 1 to 599 alternates 900 and 800 ms: 300 of 900 and 299 of 800. With the 1710 the
        // mean is 510910 / 600 ≈ 851.5, which matches the preset mean.
        for (int i = 1; i < 600; i++) rr.add(i % 2 == 0 ? 800 : 900);
        b_Control_Display_previous_BPM_Data.x_public_RR_Mittelwert = 851;   // as the replay keeps it
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        for (int i = 0; i < 12; i++) bpm("07071");
        View kurve = brett(dc);
        // The tap lands on the HRV circle at the position DrawCurve stored for it, which sets the
        // large-circle flag.
        tippe(kurve, (Integer) feld(dc, "X_Pos_HRV_Abstand_von_links"), (Integer) feld(dc, "Y_Pos_HRV_Abstand_von_oben"));
        assertTrue((Boolean) feld(dc, "FLAG_HRV_großer_Kreis_touched"));
        brett(dc);
        double sdnn = (Double) feld(dc, "m_SDNN");
        assertTrue("SDNN " + sdnn, sdnn > 50 && sdnn < 65);   // 50 ms spread around 850, plus the 1710
        // 599 of the 600 RRs land in a class, since the 1710 falls outside. After the histogram
        // has been drawn the sum is still 599, so no RR is counted twice.
        assertEquals(599, summe((int[]) feld(dc, "m_ArrayList_Prozent_RR_Intervalle")));
        assertEquals("Zeichenbrett_Histogramm", oeffneModus(dc, "x_TOPminus260"));
        assertEquals(599, summe((int[]) feld(dc, "m_ArrayList_Prozent_RR_Intervalle")));
    }

    private static int summe(int[] a) {
        int s = 0;
        for (int x : a) s += x;
        return s;
    }

    @Test
    public void conconiStoresEachSecondBeatOnceHoweverOftenItIsDrawn() throws Exception {
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        for (int i = 0; i < 12; i++) bpm("20090");
        assertEquals("Zeichenbrett_Conconi", oeffneModus(dc, "x_TOPminus580"));
        for (int i = 0; i < 6; i++) brett(dc);   // idle, wait for GPS and zone, first stage, then stage 3
        View conconi = brett(dc);
        // After these draws the Conconi board is in stage 3, with one beat and one slope stored.
        assertEquals(3, feld(conconi, "cState"));
        assertEquals(1, ((List<?>) feld(conconi, "conc_BPM_Array")).size());
        assertEquals(1, ((List<?>) feld(conconi, "conc_BPM_KurvenSteigung_Array")).size());
        bpm("20090");
        bpm("21090");
        for (int i = 0; i < 3; i++) brett(dc);
        assertEquals("[200, 210]", feld(conconi, "conc_BPM_Array").toString());
        // The first stage stores 999 as its slope; the next one stores 10, the step from 200 to
        // 210.
        assertEquals("[999, 10]", feld(conconi, "conc_BPM_KurvenSteigung_Array").toString());
    }

    @Test
    public void cooperZonesCountOnlyThePulsesAfterTheStart() throws Exception {
        DrawCurve dc = starte("b_Control_BLE_Device");
        // These six beats arrive before the Cooper start and must not be counted.
        for (int i = 0; i < 6; i++) bpm("18090");
        a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = true;
        assertEquals("Zeichenbrett_Cooper", oeffneModus(dc, "x_TOPminus500"));
        View cooper = brett(dc);
        // A tap on the start circle at its stored position begins phase 1.
        tippe(cooper, (Float) feld(cooper, "x_COOP_Circ_Left"), (Float) feld(cooper, "y_COOP_Circ_Top"));   // start
        assertEquals(1, feld(cooper, "FlagIndex_Cooper_Phase1_OR_Phase2_RUNNING"));
        for (int i = 0; i < 4; i++) brett(dc);
        // The redraws alone add no hits, even with the earlier beats on record.
        assertEquals(0, summe((int[]) feld(cooper, "x_HR_CooperZonesArray_Treffer")));
        bpm("18090");
        for (int i = 0; i < 4; i++) brett(dc);
        // A single beat after the start adds exactly one hit.
        assertEquals(1, summe((int[]) feld(cooper, "x_HR_CooperZonesArray_Treffer")));
    }

    @Test
    public void firstStressIndexFollowsBaevskyAndIsStored() throws Exception {
        // 400 RRs of 800 ms and 200 of 900 ms: AMo = 66 %, Mo = 787.5 ms (interpolated mode of the
        // 25 ms classes), MxDMn = 100 ms, so SI = 66 / (2 * 0.7875 * 0.1) = 419.0
        for (int i = 0; i < 600; i++) b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.add(i % 3 == 2 ? 900 : 800);
        DrawCurve dc = starte("b_Control_Display_previous_BPM_Data");
        for (int i = 0; i < 12; i++) bpm("07071");
        assertEquals("Zeichenbrett_Histogramm", oeffneModus(dc, "x_TOPminus260"));
        for (int i = 0; i <= 60; i++) {   // without feature 2a the first measurement runs 60 beats
            brett(dc);
            bpm("07071");
        }
        // Exactly one row is read back, and column 4 holds the stress index as text.
        String[] hrv = z_com_StressIndex_Functions.Get_SQL_HRV_DB_Entries(0);
        assertEquals(z_com_StressIndex_Functions.HRV_DB_NO_of_Columns, hrv.length);
        assertEquals("419.0", hrv[4]);
    }

    @Test
    public void recordHrvKeepsTheLastTenResultsInARing() {
        Record_HRV r = new Record_HRV();
        // The five values are i, 10i, i/10, 100i and 60 + i. A ring of ten slots means the
        // eleventh call wraps around and overwrites slot 0.
        for (int i = 1; i <= 11; i++) r.set_ALL_and_actual_Date_Clock(i, 10 * i, i / 10f, 100 * i, 60 + i);
        assertEquals(0, r.arrayReadPOINTER);      // the 11th result went to slot 0
        assertEquals(1, r.arrayWritePOINTER);
        assertEquals(11, r.RMSSD[0]);
        // Slot 0 now holds the eleventh values, RMSSD 11 and stress index 1100, while slot 9 still
        // holds the tenth: SDNN 100 and BPM 70.
        assertEquals(1100f, r.StressIndex[0], 0f);
        assertEquals(2, r.RMSSD[1]);
        assertEquals(100, r.SDNN[9]);
        assertEquals(70, r.BPM[9]);
        // The stored date and clock parts are two characters each.
        assertEquals(2, r.Datum_Uhrzeit[0][4].length());
    }
}

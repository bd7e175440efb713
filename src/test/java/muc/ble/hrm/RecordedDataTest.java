/*
 * Covers the recorded-sessions screen b_Control_Display_previous_BPM_Data, which is opened from
 * the main screen's "recorded data" menu. Sample sessions are written with RecordedRulesTest's
 * helpers, and then each function is chosen through its radio button before the first file in the
 * list is clicked. The tests check the list rows, replaying into DrawCurve and the broadcasts that
 * replay sends, the Statistics screen, the e-mail exports and the files they write, deleting one
 * or all sessions, and how exports are cut when a feature is not bought. The static helpers
 * aufzeichnungenIntent, oeffne, klickeErsteDatei and exportiere chain together: the intent from
 * the menu is reused to open fresh instances of the screen.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recorded-sessions screen, reached from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class RecordedDataTest {

    /** main screen, menu "recorded data": the intent it starts */
    static Intent aufzeichnungenIntent() throws Exception {
        // Each call starts the program anew and returns the intent of the menu click. Callers
        // reuse it to open the screen several times.
        Activity main = StartTest.starteProgramm();
        shadowOf(main).clickMenuItem(R.id.main_menu_recorded_data);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(b_Control_Display_previous_BPM_Data.class.getName(), i.getComponent().getClassName());
        return i;
    }

    static b_Control_Display_previous_BPM_Data oeffne(Intent i) {
        return Robolectric.buildActivity(b_Control_Display_previous_BPM_Data.class, i).setup().get();
    }

    /** chooses the function by its radio button, then clicks the first file of the list */
    static void klickeErsteDatei(Activity b, int radioButton) {
        ((RadioButton) b.findViewById(radioButton)).performClick();
        // The radio button must be clicked before the row, because the click dispatches on the
        // chosen function.
        ListView lv = b.findViewById(R.id.m_Control_Display_previous_BPM_Data_filelist);
        // The row view is created through the adapter so that the click carries a real view for
        // position 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listeZeigtDieSitzungen() throws Exception {
        // With 21 sessions on disk, the list must cap its rows at 20 while the title still counts
        // all 21.
        RecordedRulesTest.schreibeBeispiel(true);
        // 20 more (older) sessions: only 20 rows are filled, the rest must not break the list
        for (int tag = 10; tag < 30; tag++) {
            RecordedRulesTest.schreibe("BPMs_0_01-" + tag + "_0800_10min-00sec", RecordedRulesTest.BPM_INHALT, false);
        }
        Activity b = oeffne(aufzeichnungenIntent());
        ListView lv = b.findViewById(R.id.m_Control_Display_previous_BPM_Data_filelist);
        // Row 0 is the newest session, the sample written first. The 20 older ones follow it.
        assertEquals(20, lv.getAdapter().getCount());
        View zeile = lv.getAdapter().getView(0, null, lv);
        assertEquals("05/31-2024", text(zeile, R.id.txtTitle_0));
        assertEquals("um 14:05", text(zeile, R.id.txtTitle_2));
        assertEquals("4 bpm", text(zeile, R.id.txtTitle_1));
        assertEquals("12:30", text(zeile, R.id.txtTitle_4));
        assertEquals("12 kcal", text(zeile, R.id.txtTitle_5));
        // Building the last row must not throw, even though more files exist than rows.
        lv.getAdapter().getView(19, null, lv);
        assertEquals(" jogging: BPM data, 21 files", b.getActionBar().getTitle().toString());
    }

    @Test
    public void wiedergabeSendetJedenBpmUndEndetMitDrawCurve() throws Exception {
        // Twelve three-digit BPMs and timestamps 0 to 11000 ms replace the sample's four values,
        // so the replay has more than a few beats to send.
        String bpms = "070100120140160180070100120140160180", zeiten = "";
        for (int k = 0; k < 12; k++) zeiten += k * 1000 + ",";
        RecordedRulesTest.schreibe(RecordedRulesTest.BPM_DATEI, RecordedRulesTest.BPM_INHALT
                .replace("070072076074", bpms).replace("0,1000,2000,3000,", zeiten), false);
        RecordedRulesTest.schreibe(RecordedRulesTest.RR_DATEI, RecordedRulesTest.RR_INHALT, false);
        // A leftover entry: the replay has to empty the static RR list before it fills it again.
        b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.add(999); // from an earlier replay
        final List<String> werte = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                werte.add(i.getStringExtra("BPM_value") + "@" + i.getLongExtra("BPM_timeStamp", -1));
            }
        }, new IntentFilter("BPM_Message"));
        Activity b = oeffne(aufzeichnungenIntent());
        klickeErsteDatei(b, R.id.rb_display);
        ShadowActivity.IntentForResult drawCurve = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(DrawCurve.class.getName(), drawCurve.intent.getComponent().getClassName());
        // The request code DrawCurve is started with. The result later returns against the same
        // intent.
        assertEquals(889, drawCurve.requestCode);
        // the curve takes its time to open; the replay waits for it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityController<DrawCurve> c = Robolectric.buildActivity(DrawCurve.class, drawCurve.intent);
        shadowOf(c.get()).setCallingActivity(new ComponentName(b, b_Control_Display_previous_BPM_Data.class));
        c.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // DrawCurve got every beat of the file, the first included, in the file's order
        Integer[] empfangen = (Integer[]) DrawCurveTest.feld(c.get(), "x_Mittelwert_last_300BPMs_array");
        // Slot k of the received array holds the BPM parsed from characters 3k to 3k+3 of the
        // payload.
        for (int k = 0; k < 12; k++) assertEquals(Integer.valueOf(bpms.substring(3 * k, 3 * k + 3)), empfangen[k]);
        assertEquals(12, DrawCurveTest.feld(c.get(), "x_received_BPM_Counter"));
        // BPM followed by the running average, with the BPM's own timestamp
        assertEquals(Arrays.asList("07070@0", "10085@1000", "12096@2000"), werte.subList(0, 3));
        // After the reset the list holds exactly the file's four RRs; the 999 is gone.
        assertEquals(Arrays.asList(800, 810, 790, 820), b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs);
        // Successive differences 10, -20 and 30 give squares summing to 1400. 1400/3 = 466.7, and
        // its root 21.6 is truncated to 21.
        assertEquals(21, b_Control_Display_previous_BPM_Data.m_RMSSD_ms);
        // END in DrawCurve returns RESULT_CANCELED: the screen closes too
        shadowOf(b).receiveResult(drawCurve.intent, Activity.RESULT_CANCELED, null);
        assertTrue(b.isFinishing());
    }

    @Test
    public void wiedergabeAlterDateiOhneZeitstempel() throws Exception {
        // A payload with no timestamp list must still replay all four beats.
        RecordedRulesTest.schreibe(RecordedRulesTest.BPM_DATEI, "PayloadBegin\n070072076074", false);
        Activity b = oeffne(aufzeichnungenIntent());
        klickeErsteDatei(b, R.id.rb_display);
        ActivityController<DrawCurve> c = Robolectric.buildActivity(DrawCurve.class, shadowOf(b).getNextStartedActivityForResult().intent);
        shadowOf(c.get()).setCallingActivity(new ComponentName(b, b_Control_Display_previous_BPM_Data.class));
        c.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, DrawCurveTest.feld(c.get(), "x_received_BPM_Counter"));
    }

    @Test
    public void statistikZeigtDieWerte() throws Exception {
        RecordedRulesTest.schreibeBeispiel(false);
        Activity b = oeffne(aufzeichnungenIntent());
        klickeErsteDatei(b, R.id.rb_statistic);
        Intent i = shadowOf(b).getNextStartedActivity();
        Activity s = Robolectric.buildActivity(Statistics.class, i).setup().get();
        assertEquals("jogging", text(s.getWindow().getDecorView(), R.id.m_statistic_data_0));
        assertEquals("Polar H7", text(s.getWindow().getDecorView(), R.id.m_statistic_data_0b));
        // The date and time come from the sample file's header.
        assertEquals("31.05.2024 um 14:05", text(s.getWindow().getDecorView(), R.id.m_statistic_data_1));
        assertEquals("Duration = 0:12:30", text(s.getWindow().getDecorView(), R.id.m_statistic_data_2));
        assertEquals("Number = 4 BPM values", text(s.getWindow().getDecorView(), R.id.m_statistic_data_3));
        // The average is (70+72+76+74)/4 = 73, and min/max are taken from the same four values.
        assertEquals("\u00d8: 73 BPM", text(s.getWindow().getDecorView(), R.id.m_statistic_data_4));
        assertEquals("min/max BPM: 70/76", text(s.getWindow().getDecorView(), R.id.m_statistic_data_5));
        // This is the same RMSSD of 21 that replay computes from the four RRs.
        assertEquals("HRV-RMSSD: 21  (4 RRs)", text(s.getWindow().getDecorView(), R.id.m_statistic_data_6));
        assertEquals("first 4 RRs: 800ms 810ms 790ms 820ms ", text(s.getWindow().getDecorView(), R.id.m_statistic_data_7a));
        assertEquals("calories: 12 kcal", text(s.getWindow().getDecorView(), R.id.m_statistic_data_8));
    }

    /** runs one export and returns the attached file's text */
    static String exportiere(Intent aufruf, int radioButton, String datei) throws Exception {
        // The address is stored before the screen opens, so the mail intent carries it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(uCONST_PREFS.key_EditText_eMailAddressCSVexport[0], "lauf@example.org").commit();
        Activity b = oeffne(aufruf);
        klickeErsteDatei(b, radioButton);
        // The export's work is given 100 ms of looper time before the file and the chooser are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        File f = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/" + datei);
        Intent chooser = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"lauf@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail attaches the exported file through a file URI under the SD-card path.
        assertEquals(Uri.parse("file://" + f), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(b.isFinishing());
        // The caller receives the file's full text, decoded as UTF-8.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exporteSchreibenUndVersendenIhreDatei() throws Exception {
        RecordedRulesTest.schreibeBeispiel(true);
        Intent aufruf = aufzeichnungenIntent();
        String bpm = RecordedRulesTest.BPM_DATEI, rr = RecordedRulesTest.RR_DATEI;
        // the user's own files beside the exports, and an export of another session
        File[] fremd = {new File(z_Konstanten.PATH_NAME_PART_SD_CARD, "notizen.csv"), new File(z_Konstanten.PATH_NAME_PART_SD_CARD, "notizen.txt")};
        File alt = new File(z_Konstanten.PATH_NAME_PART_SD_CARD, "BPMs_0_01-01_0800_10min-00sec_F0.csv");
        for (File f : new File[] {fremd[0], fremd[1], alt}) Files.write(f.toPath(), new byte[] {1});
        assertTrue(exportiere(aufruf, R.id.rb_csvEmail_0, bpm + "_F0.csv").endsWith("\n,070,072,076,074,"));
        // The first export removes an earlier export of a different session.
        assertFalse(alt.exists());
        assertTrue(exportiere(aufruf, R.id.rb_csvEmail_1, bpm + "_F1b.csv")
                .endsWith(",14:05:12,0,070,0,1\n,14:05:13,1000,072,5,2\n,14:05:14,2000,076,7,3\n,14:05:15,3000,074,8,4\n"));
        assertTrue(exportiere(aufruf, R.id.rb_csvEmail_2, bpm + "_F2.csv").endsWith(" , 070\n , 072\n , 076\n , 074\n"));
        // Both RR formats contain the RRs as a space-separated list.
        assertEquals("800 810 790 820 ", exportiere(aufruf, R.id.rb_rrEmail_0, rr + "_F0.txt"));
        assertEquals("800 810 790 820 ", exportiere(aufruf, R.id.rb_rrEmail_1, rr + "_F1.csv"));
        assertTrue(fremd[0].exists() && fremd[1].exists());
    }

    @Test
    public void loeschenEntferntBpmUndRrDatei() throws Exception {
        // The extra session has a later date, so it becomes the newest and is listed first.
        RecordedRulesTest.schreibeBeispiel(false);
        RecordedRulesTest.schreibe("BPMs_0_06-01_0930_20min-00sec", RecordedRulesTest.BPM_INHALT, false);
        RecordedRulesTest.schreibe("RRs_0_06-01_0930_20min-00sec", RecordedRulesTest.RR_INHALT, false);
        File pfad = new File(z_Konstanten.PATH_NAME_COMPLETE);
        Intent aufruf = aufzeichnungenIntent();
        // menu, "delete one file", click the first (newest) file
        Activity b = oeffne(aufruf);
        b.findViewById(R.id.m_Control_Display_previous_BPM_Data_menue).performClick();
        // Button01 is "delete one file" and opens a second dialog with the file list.
        ShadowDialog.getLatestDialog().findViewById(R.id.Button01).performClick();
        Dialog liste = ShadowDialog.getLatestDialog();
        ListView lv = liste.findViewById(R.id.m_control_display_dialog_filelist);
        assertEquals("BPMs_0_06-01_0930_20min-00sec", lv.getAdapter().getItem(0));
        // Deleting a BPM file also removes the RR file of the same name, while the older session
        // stays.
        lv.performItemClick(null, 0, 0);
        assertFalse(new File(pfad, "BPMs_0_06-01_0930_20min-00sec").exists());
        assertFalse(new File(pfad, "RRs_0_06-01_0930_20min-00sec").exists());
        assertTrue(new File(pfad, RecordedRulesTest.BPM_DATEI).exists());
        assertTrue(b.isFinishing());
        // menu, "delete all files", yes
        b = oeffne(aufruf);
        b.findViewById(R.id.m_Control_Display_previous_BPM_Data_menue).performClick();
        // Button02 asks for confirmation, and the yes button then removes both files of the
        // remaining session.
        ShadowDialog.getLatestDialog().findViewById(R.id.Button02).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_dialog2yes).performClick();
        assertFalse(new File(pfad, RecordedRulesTest.BPM_DATEI).exists());
        assertFalse(new File(pfad, RecordedRulesTest.RR_DATEI).exists());
        assertTrue(b.isFinishing());
    }

    @Test
    public void ohneZusatzfunktionWirdDerExportGekuerzt() throws Exception {
        StringBuilder bpms = new StringBuilder(), rrs = new StringBuilder("0 1000 ");
        // 1000 BPMs and 1000 RRs are more than the export threshold of 900.
        for (int k = 0; k < 1000; k++) { bpms.append("070"); rrs.append("800 "); }
        RecordedRulesTest.schreibe(RecordedRulesTest.BPM_DATEI, "PayloadBegin\n" + bpms, false);
        RecordedRulesTest.schreibe(RecordedRulesTest.RR_DATEI, rrs.toString(), false);
        Intent aufruf = aufzeichnungenIntent();
        // threshold 900: without features 1b/2b threshold+1 values are sent, then the CUT note
        String f0 = exportiere(aufruf, R.id.rb_csvEmail_0, RecordedRulesTest.BPM_DATEI + "_F0.csv");
        // The split with limit -1 counts every occurrence: threshold + 1 = 901 values are
        // exported.
        assertEquals(901, f0.split("070,", -1).length - 1);
        // The note is written as three-character fields, like the values before it.
        assertTrue(f0.endsWith("070,==>,CUT,buy,add,ito,nal,fea,tur,e!!,"));
        String rr = exportiere(aufruf, R.id.rb_rrEmail_0, RecordedRulesTest.RR_DATEI + "_F0.txt");
        assertEquals(901, rr.split("800 ", -1).length - 1);
        assertTrue(rr.endsWith("800  ==> CUT, buy additonal feature 2b! "));
        // bought: everything
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_Bill_Feature_1b", true).commit();
        // Once the 1b preference is stored, the same export carries all 1000 values.
        assertEquals(1000, exportiere(aufruf, R.id.rb_csvEmail_0, RecordedRulesTest.BPM_DATEI + "_F0.csv").split("070,", -1).length - 1);
    }
}

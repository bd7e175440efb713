/*
 * Covers the help and information screens of the app under Robolectric. Most tests first set the
 * language of the active profile in the admin database and restart the program, because every
 * screen picks its texts by that language. The helpers open screens by menu item or by tapping a
 * preference row, then build the activity named in the started intent, so each navigation step is
 * a real intent. The yellow window, whose text sits on a button, is the common end point for
 * manual texts. An @After hook puts the language and the profile name back, because the database
 * outlives the individual tests.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** FAQ, fault report, manual and its yellow window, ReadMe, system operator. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    /** main screen menu item -> the screen it starts */
    static Activity oeffne(Activity main, int menuId) {
        // Robolectric records the started intent instead of launching it, so it is read back here
        // and built by hand.
        shadowOf(main).clickMenuItem(menuId);
        Intent i = shadowOf(main).getNextStartedActivity();
        return starte(i);
    }

    static Activity starte(Intent i) {
        try {
            // The class is taken from the intent's component, so any screen the app names can be
            // built. An unknown name fails the test as an AssertionError.
            Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, i).setup().get();
            // Runs work the screen posted during setup, such as loading its texts, before the
            // caller reads its views.
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** the program with the active profile's language set (the DB stays from earlier tests of this JVM) */
    static Activity starteMitSprache(String sprache) throws Exception {
        // The first start makes sure a current profile id exists; the second start reads the new
        // language.
        StartTest.starteProgramm();
        z_comFunctions.Update_SQL_AdminDatenbank(a_MainActivity.derzeit_gueltige_Namens_ID, "Spalte_Sprache", sprache);
        return StartTest.starteProgramm();
    }

    @After
    public void profilZurueck() {
        // Restores the defaults that other tests expect. The operator test changes the name, so
        // that has to be undone as well.
        z_comFunctions.Update_SQL_AdminDatenbank(a_MainActivity.derzeit_gueltige_Namens_ID, "Spalte_Sprache", "EN");
        z_comFunctions.Update_SQL_AdminDatenbank(a_MainActivity.derzeit_gueltige_Namens_ID, "Spalte_Name", "your nickname");
    }

    /** main screen -> settings -> "Information" -> ReadMeActivity */
    static Activity readMe(Activity main) {
        PreferenceActivity einstellungen = (PreferenceActivity) oeffne(main, R.id.main_menu_settings);
        // The row is found by the preference key, so the test does not depend on where the row
        // sits in the list.
        return starte(tippeZeile(einstellungen, position(einstellungen, "key_Overview_Information")));
    }

    /** clicks a row of a preference screen (as a tap on the list does) and returns what it starts */
    static Intent tippeZeile(PreferenceActivity a, int position) {
        ListView liste = a.getListView();
        // Passes the adapter's item id, so the preference screen handles the tap the same way as a
        // real touch.
        liste.performItemClick(null, position, liste.getAdapter().getItemId(position));
        return shadowOf(a).getNextStartedActivity();
    }

    static int position(PreferenceActivity a, String key) {
        ListAdapter adapter = a.getListView().getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            // The comparison is by identity: the adapter item must be the very Preference object
            // that findPreference returns.
            if (adapter.getItem(p) == a.findPreference(key)) return p;
        }
        throw new AssertionError(key + " not listed");
    }

    static String gelbesFenster(Activity a) {
        // The yellow window shows its text on a button. Surrounding whitespace is trimmed before
        // comparing.
        return ((Button) a.findViewById(R.id.manual_showwindow_InfoText)).getText().toString().trim();
    }

    @Test
    public void faqListsQuestionsInProfileLanguageAndOpensOneAnswer() throws Exception {
        Activity main = starteMitSprache("DE");

        Activity faq = oeffne(main, R.id.main_menu_faq);
        ExpandableListView liste = (ExpandableListView) faq.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = liste.getExpandableListAdapter();
        // The German FAQ is expected to list 28 questions, starting with the important notice.
        assertEquals(28, adapter.getGroupCount());
        assertEquals("Wichtiger Hinweis!", adapter.getGroup(0));

        liste.expandGroup(0);
        // The answer view is built through the adapter, so its text can be checked without laying
        // out the list.
        TextView antwort = (TextView) adapter.getChildView(0, 0, true, null, liste);
        assertTrue(antwort.getText().toString().startsWith("abhängig von der Android-Version"));
        // one answer open at a time
        liste.expandGroup(1);
        assertFalse(liste.isGroupExpanded(0));
        assertTrue(liste.isGroupExpanded(1));
    }

    @Test
    public void faultChoiceOpensReportAddressWithFaultId() throws Exception {
        Activity main = starteMitSprache("EN");
        Activity fehler = oeffne(main, R.id.main_menu_fault_report);

        // "others" clears the text field for typing; "send" sends the typed text with fault id 6
        EditText sonstiges = (EditText) fehler.findViewById(R.id.et_failure_sonstiges);
        // Choosing "others" empties the field for typing and opens no dialog, unlike a fixed fault
        // choice.
        fehler.findViewById(R.id.fr_failure_sonstiges).performClick();
        assertEquals("", sonstiges.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        sonstiges.setText("Ton & Puls #2");
        fehler.findViewById(R.id.bt_failure_send).performClick();
        // Sending opens a confirmation dialog, and its Button_dialog2no is the button that
        // actually sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_dialog2no).performClick();
        Uri bericht = shadowOf(fehler).getNextStartedActivity().getData();
        assertEquals("Failure 6", bericht.getQueryParameter("Failure"));
        // The extra text starts with the typed text, followed by the fault description.
        assertTrue(bericht.getQueryParameter("Zusatz"), bericht.getQueryParameter("Zusatz").startsWith("Ton & Puls #2<br>Failure  6 was"));

        fehler = oeffne(main, R.id.main_menu_fault_report);
        // A fixed fault choice opens the confirmation dialog right away.
        fehler.findViewById(R.id.fr_failure_3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button senden = (Button) dialog.findViewById(R.id.Button_dialog2no);
        assertEquals("send", senden.getText().toString());
        senden.performClick();
        Intent browser = shadowOf(fehler).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The report goes to the browser as a GET URL with the fault id and the extra text in the
        // query.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(
                "http://www.app-feedback.example/app-fehlermeldungen/fm-id.php?Failure=Failure 3&Zusatz=<br>Failure  3 was<br>"));
        // The fault screen closes after sending.
        assertTrue(fehler.isFinishing());
    }

    @Test
    public void yellowWindowShowsExtraTextOrLooksUpItsDataKey() throws Exception {
        starteMitSprache("EN");
        // The yellow window is started directly by class name. Its data URI is the text key looked
        // up in the profile language.
        Intent i = new Intent(Intent.ACTION_VIEW).setClassName("muc.ble.hrm", "muc.ble.hrm.y_Manual_CONST_YellowWindow");
        assertEquals("select language of text output.",
                gelbesFenster(starte(new Intent(i).setData(Uri.parse("keyManual_Userlanguage")))));
        // Unknown keys, and a missing key ("null"), produce a "no Text found for" message instead
        // of an empty window.
        assertEquals("no Text found for keyManual_X",
                gelbesFenster(starte(new Intent(i).setData(Uri.parse("keyManual_X")))));
        assertEquals("no Text found for null", gelbesFenster(starte(new Intent(i))));
        // the extra wins over the data key
        assertEquals("Hallo", gelbesFenster(starte(new Intent(i).setData(Uri.parse("keyManual_Userlanguage"))
                .putExtra(y_Manual_CONST_YellowWindow_TEXT, "Hallo"))));

        starteMitSprache("DE");
        assertEquals("Sprache der Textausgabe wählbar.",
                gelbesFenster(starte(new Intent(i).setData(Uri.parse("keyManual_Userlanguage")))));
        assertEquals("keinen Text gefunden für keyManual_X",
                gelbesFenster(starte(new Intent(i).setData(Uri.parse("keyManual_X")))));
    }

    /**
     * The same extra key the yellow window reads its direct text from.
     */
    static final String y_Manual_CONST_YellowWindow_TEXT = "manual show text";

    @Test
    public void readMeFeedbackButtonSendsMailChooser() throws Exception {
        Activity readme = readMe(starteMitSprache("EN"));
        readme.findViewById(R.id.m_bt_properties_send_Email).performClick();
        Intent chooser = shadowOf(readme).getNextStartedActivity();
        // The mail intent is wrapped in a chooser, so the user picks the mail app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // message/rfc822 limits the choice to mail apps.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@app-maker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void operatorScreenStoresThresholdThatMainScreenReads() throws Exception {
        Activity main = starteMitSprache("EN");
        // This profile name makes the ReadMe screen close itself and open the system-operator
        // screen instead.
        z_comFunctions.Update_SQL_AdminDatenbank(a_MainActivity.derzeit_gueltige_Namens_ID, "Spalte_Name", "SYSOP_NAME_PLACEHOLDER");
        Activity readme = readMe(main);
        assertTrue(readme.isFinishing());
        Activity sysop = starte(shadowOf(readme).getNextStartedActivity());
        assertEquals(z_SystemOperator_Activity.class, sysop.getClass());

        ((SeekBar) sysop.findViewById(R.id.sysop_seekbar_test_bpm_threshold)).setProgress(300);
        // This button stores the seek bar value. A fresh start of the program must read it back
        // into the static threshold.
        sysop.findViewById(R.id.bt_sys_op_3).performClick();
        StartTest.starteProgramm();
        assertEquals(300, a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD);
    }

    static String scrollText(Activity manual) {
        return ((TextView) manual.findViewById(R.id.m_manual_scroll_text_info)).getText().toString();
    }

    @Test
    public void manualPictureShowsItsTextInYellowWindow() throws Exception {
        Activity manual = oeffne(starteMitSprache("EN"), R.id.main_menu_manual);
        // Without a sender extra, the manual shows scroll text 0 of the English set.
        assertEquals(y_Manual_CONST_Infotext.Array_MainScrollText_EN[0], scrollText(manual));
        manual.findViewById(R.id.m_manual_A_img80).performClick();
        // Tapping a picture opens the yellow window with the text for that part of the screen.
        assertTrue(gelbesFenster(starte(shadowOf(manual).getNextStartedActivity())).startsWith("1) battery/accu:"));
    }

    @Test
    public void everyManualSettingsRowOpensItsText() throws Exception {
        Activity manual = oeffne(starteMitSprache("EN"), R.id.main_menu_manual);
        manual.findViewById(R.id.m_manual_LinearLayout_0_img1).performClick();
        PreferenceActivity uebersicht = (PreferenceActivity) starte(shadowOf(manual).getNextStartedActivity());
        int zeilen = 0;
        for (String gruppe : new String[] {"keyManual_Overview_Settings_A", "keyManual_Overview_Settings_B",
                "keyManual_Overview_Settings_C", "keyManual_Overview_Information"}) {
            PreferenceActivity settings = (PreferenceActivity) starte(tippeZeile(uebersicht, position(uebersicht, gruppe)));
            ListAdapter adapter = settings.getListView().getAdapter();
            for (int p = 0; p < adapter.getCount(); p++) {
                // Category headers cannot be tapped, so they are skipped and not counted.
                if (adapter.getItem(p) instanceof PreferenceCategory) continue;
                String text = gelbesFenster(starte(tippeZeile(settings, p)));
                // Every other row must open a yellow window with real text, not an empty one or a
                // "no Text found" message.
                assertFalse(gruppe + " row " + p + ": " + text, text.isEmpty() || text.startsWith("no Text found"));
                zeilen++;
            }
        }
        // The four groups are expected to hold 36 tappable rows in all.
        assertEquals(28 + 8, zeilen);
        // These two overview rows open their text directly and have no sub-screen.
        for (String zeile : new String[] {"keyManual_Overview_Kalorien", "keyManual_Intent_MapsMe"}) {
            String text = gelbesFenster(starte(tippeZeile(uebersicht, position(uebersicht, zeile))));
            assertFalse(zeile + ": " + text, text.startsWith("no Text found"));
        }
    }

    @Test
    public void manualMapsItsSenderToScreenAndPausesTheCurve() throws Exception {
        Activity main = starteMitSprache("EN");
        // Each sender string must pick its own scroll text. An unrecognised sender such as "foo"
        // falls back to the "unknown" text.
        String[] sender = {"MainActivity", "DrawCurve: " + DrawCurve.txt_HRM_BPM_Curve,
                "DrawCurve: " + DrawCurve.txt_HRM_Whole_Curve + " zoomed", "foo"};
        int[] id = {y_Manual_ImageAndScroll.m_ID_MainActivity, y_Manual_ImageAndScroll.m_ID_DrawCurve,
                y_Manual_ImageAndScroll.m_ID_DrawCurve_HRM_Whole_Curve_zoomed, y_Manual_ImageAndScroll.m_ID_Unknown};
        // Only the pulse curve is paused while the manual is open; the main screen and the zoomed
        // whole curve are not.
        boolean[] pause = {false, true, false, false};
        for (int k = 0; k < sender.length; k++) {
            // Clears the recorded broadcasts, so get(0) below can only be the one sent by this
            // round's manual.
            shadowOf(main.getApplication()).clearBroadcastIntents();
            Activity manual = starte(new Intent().setClassName(main, "muc.ble.hrm.y_Manual_ImageAndScroll")
                    .putExtra("who is manual sender", sender[k]));
            assertEquals(sender[k], y_Manual_CONST_Infotext.Array_MainScrollText_EN[id[k]], scrollText(manual));
            List<Intent> gesendet = shadowOf(main.getApplication()).getBroadcastIntents();
            // The check passes only if the first broadcast after opening is the curve pause
            // message, and only for the sender that should pause.
            assertEquals(sender[k], pause[k], !gesendet.isEmpty()
                    && "Curve speed Pause".equals(gesendet.get(0).getStringExtra("CurveSPEED")));
        }
    }
}

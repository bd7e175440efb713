/*
 * Opens the statistics menu from the main screen. For each choice it builds the started screen and
 * reads its list: first the empty text, then rows written straight into the COOPER, stress index
 * and zones stores, which must appear newest first. Other tests check the Cooper info text, the
 * row limit of each store, which drops the oldest rows even when the time strings cross a month
 * end, and the distance thresholds by age and sex. The age and sex fields of a_MainActivity are
 * static, so the threshold test restores them afterwards.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Statistics menu (a_mainStatistics0) and the stored rows of each choice (a_mainStatistics1). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** clicks a choice of the statistics menu and returns the rows the started screen lists */
    static String waehle(Activity menu, int button, String titel) throws Exception {
        menu.findViewById(button).performClick();
        Intent i = shadowOf(menu).getNextStartedActivity();
        // The started activity is built by reflection from the class named in the intent, so this
        // helper works for every menu choice.
        Activity s = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        assertEquals(titel, s.getActionBar().getTitle().toString());
        ListView liste = s.findViewById(R.id.m_lv_statistics1);
        TextView leer = s.findViewById(R.id.m_tv_statistics1_empty);
        // An empty list must show the empty text, which is then returned. Otherwise that text is
        // hidden and the rows are joined with "\n--\n".
        if (liste.getCount() == 0) {
            assertEquals(View.VISIBLE, leer.getVisibility());
            return leer.getText().toString();
        }
        assertEquals(View.GONE, leer.getVisibility());
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < liste.getCount(); k++) sb.append(liste.getItemAtPosition(k)).append("\n--\n");
        return sb.toString();
    }

    @Test
    public void eachChoiceListsTheStoredRowsNewestFirst() throws Exception {
        Activity main = StartTest.starteProgramm();
        shadowOf(main).clickMenuItem(R.id.main_menu_statistics);
        Intent i = shadowOf(main).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();

        assertEquals("No stored results yet.", waehle(menu, R.id.m_bt_statistics_00, "COOPER test classic"));
        assertEquals("No stored results yet.", waehle(menu, R.id.m_bt_statistics_01, "stress index"));
        assertEquals("No stored results yet.", waehle(menu, R.id.m_bt_statistics_02, "zones scheme A"));

        // as DrawCurve writes them: check/create the store, then one row per result
        if (!z_com_COOPER_Functions.COOPER_DB_vorhanden_Check(0)) z_com_COOPER_Functions.COOPER_DB_CreateAndInit(0);
        // The arguments hold RMSSD, SDNN, distance, a result string, the average BPM and a
        // ddMMHHmm time: "31051405" is shown as "31.05. 14:05". The result string is a grade digit
        // followed by seven three-digit percentages, which the list shows from last to first. Here
        // 000, 005, 020, 040, 020, 010 and 005 become 100% to <50%.
        z_com_COOPER_Functions.Write_SQL_COOPER_DB(0, 21, 45, 2500, "2" + "005010020040020005000", 150, "31051405");
        z_com_COOPER_Functions.Write_SQL_COOPER_DB(0, 30, 50, 1500, "5" + "010010010010020030010", 160, "01061405");
        if (!z_com_StressIndex_Functions.HRV_DB_vorhanden_Check(0)) z_com_StressIndex_Functions.HRV_DB_CreateAndInit(0);
        // The arguments hold RMSSD, SDNN, LF/HF, the stress index, the average BPM and the time.
        z_com_StressIndex_Functions.Write_SQL_HRV_DB(0, 21, 45.0, 1.19f, 125f, 73, "31051405");
        z_com_StressIndex_Functions.Write_SQL_HRV_DB(0, 25, 40.0, 2.5f, 300f, 80, "01061405");
        if (!z_com_ZONES_Functions.ZONES_DB_vorhanden_Check(0)) z_com_ZONES_Functions.ZONES_DB_CreateAndInit(0);
        // The five shares are shown in reverse, from 90% down to <60%. The time string carries the
        // number of BPM values after a space.
        z_com_ZONES_Functions.Write_SQL_ZONES_DB(0, 40f, 30f, 20f, 7.5f, 2.5f, "31051405 600");
        z_com_ZONES_Functions.Write_SQL_ZONES_DB(0, 10f, 20f, 30f, 25f, 15f, "01061405 1200");

        // The June row comes first although its time string "0106..." sorts lower than "3105...".
        assertEquals("01.06. 14:05   1500 m   5: improvable\n"
                + "100%: 10%  90%: 30%  80%: 20%  70%: 10%  60%: 10%  50%: 10%  <50%: 10%  \n"
                + "Ø 160 BPM   RMSSD 30 ms   SDNN 50.0 ms\n--\n"
                + "31.05. 14:05   2500 m   2: very good\n"
                + "100%: 0%  90%: 5%  80%: 20%  70%: 40%  60%: 20%  50%: 10%  <50%: 5%  \n"
                + "Ø 150 BPM   RMSSD 21 ms   SDNN 45.0 ms\n--\n",
                waehle(menu, R.id.m_bt_statistics_00, "COOPER test classic"));
        // The modified view adds the 100%, 90% and 80% shares into the anaerobic figure. For the
        // May row that is 0 + 5 + 20 = 25, and the aerobic figure is the 70% share of 40.
        assertEquals("01.06. 14:05   1500 m   Ø 160 BPM\nanaerobic (from 80%): 60%   aerobic (70-80%): 10%\n--\n"
                + "31.05. 14:05   2500 m   Ø 150 BPM\nanaerobic (from 80%): 25%   aerobic (70-80%): 40%\n--\n",
                waehle(menu, R.id.m_bt_statistics_00_modified, "COOPER test modified"));
        assertEquals("01.06. 14:05   SI 300.0   Ø 80 BPM\nRMSSD 25 ms   SDNN 40.0 ms   LF/HF 2.5\n--\n"
                + "31.05. 14:05   SI 125.0   Ø 73 BPM\nRMSSD 21 ms   SDNN 45.0 ms   LF/HF 1.19\n--\n",
                waehle(menu, R.id.m_bt_statistics_01, "stress index"));
        assertEquals("01.06. 14:05   1200 BPM values\n90%: 15.0%  80%: 25.0%  70%: 30.0%  60%: 20.0%  <60%: 10.0%\n--\n"
                + "31.05. 14:05   600 BPM values\n90%: 2.5%  80%: 7.5%  70%: 20.0%  60%: 30.0%  <60%: 40.0%\n--\n",
                waehle(menu, R.id.m_bt_statistics_02, "zones scheme A"));
        // Scheme B adds the 90% and 80% shares, 2.5 + 7.5 = 10, and shows the 70% share as
        // aerobic.
        assertEquals("01.06. 14:05   1200 BPM values\nanaerobic (from 80%): 40%   aerobic (70-80%): 30%\n--\n"
                + "31.05. 14:05   600 BPM values\nanaerobic (from 80%): 10%   aerobic (70-80%): 20%\n--\n",
                waehle(menu, R.id.m_bt_statistics_02b, "zones scheme B"));
    }

    @Test
    public void cooperInfoGivesTheLevelPerDistance() throws Exception {
        Activity main = StartTest.starteProgramm(); // profile defaults: 30 years, male
        shadowOf(main).clickMenuItem(R.id.main_menu_statistics);
        Intent i = shadowOf(main).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        menu.findViewById(R.id.m_bt_statistics_00_info).performClick();
        TextView info = menu.findViewById(R.id.m_tv_statistics_add_info_0);
        assertEquals(View.VISIBLE, info.getVisibility());
        // The thresholds for 30 years and male run from 2700 m down to 1500 m, the same lowest
        // value that the age table gives for age 30.
        assertEquals("Cooper-Test: 30 years, male\nrequirements: \n   2700m  1: excellent\n   2300m  2: very good\n"
                + "   1900m  3: good\n   1500m  4: average\n< 1500m  5: improvable", info.getText().toString());
        // below it, how the run is done
        assertEquals(View.VISIBLE, menu.findViewById(R.id.m_tv_statistics_add_info_1).getVisibility());
    }

    @Test
    public void storesDropTheirOldestRowsAlsoAcrossAMonthEnd() {
        // CreateAndInit is used here to start with empty stores.
        z_com_COOPER_Functions.COOPER_DB_CreateAndInit(0);
        z_com_StressIndex_Functions.HRV_DB_CreateAndInit(0);
        z_com_ZONES_Functions.ZONES_DB_CreateAndInit(0);
        // 25 rows from late November, 6 from early December, then one more: the six oldest go
        for (int k = 0; k <= 31; k++) {
            // k from 0 to 24 gives "28110000" to "28110024" and k from 25 to 31 gives "01120025"
            // to "01120031", 32 rows in total.
            String zeit = (k < 25 ? "2811" : "0112") + String.format("%04d", k);
            z_com_COOPER_Functions.Write_SQL_COOPER_DB(0, 21, 45, 2500, "2" + "005010020040020005000", 150, zeit);
            z_com_StressIndex_Functions.Write_SQL_HRV_DB(0, 21, 45.0, 1.19f, 125f, 73, zeit);
            z_com_ZONES_Functions.Write_SQL_ZONES_DB(0, 40f, 30f, 20f, 7.5f, 2.5f, zeit + " 600");
        }
        for (String[] zeilen : new String[][] {z_com_COOPER_Functions.Get_SQL_COOPER_DB_Entries(0),
                z_com_StressIndex_Functions.Get_SQL_HRV_DB_Entries(0), z_com_ZONES_Functions.Get_SQL_ZONES_DB_Entries(0)}) {
            String alle = java.util.Arrays.toString(zeilen);
            // The assertion expects 26 kept rows of seven strings each. The six oldest, "28110000"
            // to "28110005", are gone although they sort after the December strings.
            assertEquals(26 * 7, zeilen.length);
            assertTrue(alle.contains("01120025") && alle.contains("28110006") && !alle.contains("28110005"));
        }
        // empty again for the other tests of this class
        z_com_COOPER_Functions.COOPER_DB_CreateAndInit(0);
        z_com_StressIndex_Functions.HRV_DB_CreateAndInit(0);
        z_com_ZONES_Functions.ZONES_DB_CreateAndInit(0);
    }

    @Test
    public void cooperMeterTableByAgeAndSex() {
        // These static profile fields are read by get_COOPER_Meter_Table. The finally block
        // restores them so later tests see the defaults.
        String alter = a_MainActivity.x_pers_Age, geschlecht = a_MainActivity.x_pers_Gender;
        try {
            a_MainActivity.x_pers_Gender = "male";
            // the lowest threshold tells the age rows apart
            String[][] faelle = {{"0", "2100"}, {"14", "2100"}, {"15", "2200"}, {"16", "2200"}, {"17", "2300"}, {"20", "2300"},
                    {"21", "1600"}, {"29", "1600"}, {"30", "1500"}, {"79", "800"}, {"80", "800"}, {"99", "800"}};
            for (String[] f : faelle) {
                a_MainActivity.x_pers_Age = f[0];
                assertEquals("age " + f[0], Integer.parseInt(f[1]), z_com_COOPER_Functions.get_COOPER_Meter_Table()[3]);
            }
            a_MainActivity.x_pers_Age = "25";
            assertArrayEquals(new int[] {2800, 2400, 2200, 1600}, z_com_COOPER_Functions.get_COOPER_Meter_Table());
            // The upper-case "FEMALE" still switches to a different set of thresholds from the
            // male one.
            a_MainActivity.x_pers_Gender = "FEMALE";
            assertArrayEquals(new int[] {2700, 2200, 1800, 1500}, z_com_COOPER_Functions.get_COOPER_Meter_Table());
            a_MainActivity.x_pers_Age = "-1";
            // A negative age yields no table at all, so the method returns null.
            assertNull(z_com_COOPER_Functions.get_COOPER_Meter_Table());
        } finally {
            a_MainActivity.x_pers_Age = alter;
            a_MainActivity.x_pers_Gender = geschlecht;
        }
    }
}

/*
 * Checks the readers that split a stored session file into its sections, and the RMSSD helpers.
 * Each read case first writes the files through the same save call the recorder uses, once plain
 * and once encrypted, so every reader has to return identical sections for both forms. The
 * header-less old format, a missing file and the label finder's -333 results are checked as well.
 * The RMSSD cases use short RR lists whose squared successive differences can be worked out by
 * hand.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Rules of the stored-session files: readers of both forms, RMSSD helpers. */
@RunWith(RobolectricTestRunner.class)
public class RecordedRulesTest {

    static final String BPM_DATEI = "BPMs_0_05-31_1405_12min-30sec";
    static final String RR_DATEI = "RRs_0_05-31_1405_12min-30sec";
    static final String RR_INHALT = "PayloadBegin_BPM\n0 2 800 810 1000 2 790 820 \n";
    static final String BPM_INHALT = "HeaderBegin\nDeviceName: Polar H7\nDatum: 31.05.2024 um 14:05 750\n"
            + "HRM Start time: 14:05:12\nAnzahl BPMs: 4\nMittelwert BPMs: 73\nmin/max BPMs: 70/76\nKalorien: 12\n"
            + "RMSSD: 21\nAnzahl RRs: 4\nerste 4 RRs: 800ms 810ms 790ms 820ms \nletzte 4 RRs: 800ms 810ms 790ms 820ms \n"
            + "RR min: 790\nRR max: 820\nHeaderEnd\n"
            + "PayloadBegin_BPM\n070072076074\nPayloadBegin_Timestamp\n0,1000,2000,3000,\n"
            + "PayloadBegin_ACB\n1,2,3,4,\nPayloadBegin_GPS_speed\n0,5,7,8,\n";

    /** writes a session file as the recorder does, encrypted or plain */
    static void schreibe(String name, String inhalt, boolean verschluesselt) {
        // ENCRYPTION_ON is a static flag read by the whole app. Its value is saved here and
        // written back after the save, so the form chosen for one file does not carry over into
        // later writes or tests.
        boolean vorher = a_MainActivity.ENCRYPTION_ON;
        a_MainActivity.ENCRYPTION_ON = verschluesselt;
        // In a fresh test environment the storage directory may not exist yet. mkdirs creates it
        // so that the save call has somewhere to write.
        new File(z_Konstanten.PATH_NAME_COMPLETE).mkdirs();
        assertTrue(z_comFunctions.m_verschlüssle_und_speichere_in_File(new File(z_Konstanten.PATH_NAME_COMPLETE + name), inhalt));
        a_MainActivity.ENCRYPTION_ON = vorher;
    }

    /** the example session (BPM and RR file) */
    static void schreibeBeispiel(boolean verschluesselt) {
        schreibe(BPM_DATEI, BPM_INHALT, verschluesselt);
        schreibe(RR_DATEI, RR_INHALT, verschluesselt);
    }

    @Test
    public void leserLiefernDieTeileBeiderFormen() {
        // Both passes use the same file names, so the encrypted pass overwrites the plain files.
        // Each reader is therefore checked against the form that was just written.
        for (boolean verschluesselt : new boolean[] {false, true}) {
            schreibeBeispiel(verschluesselt);
            assertTrue(z_comFunctions.m_entschlüssle_File_HEADER_BPM(BPM_DATEI).startsWith("DeviceName: Polar H7\n"));
            assertEquals("070072076074", z_comFunctions.m_entschlüssle_File_Payload_BPM(BPM_DATEI));
            assertEquals("0,1000,2000,3000,", z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(BPM_DATEI));
            assertEquals("1,2,3,4,", z_comFunctions.m_entschlüssle_File_Payload_ACB(BPM_DATEI));
            assertEquals("0,5,7,8,", z_comFunctions.m_entschlüssle_File_Payload_GPS_for_csv(BPM_DATEI));
            assertEquals(RR_INHALT, z_comFunctions.m_entschlüssle_File_Gesamt(RR_DATEI));
            // The RR file is read by the BPM payload reader too. The result is the text after the
            // PayloadBegin_BPM line, with the label line and the final newline removed and the
            // trailing space kept.
            assertEquals("0 2 800 810 1000 2 790 820 ", z_comFunctions.m_entschlüssle_File_Payload_BPM(RR_DATEI));
        }
        // old format without header: the BPMs run up to the end of the file, nothing appended
        schreibe("BPMs_0_01-02_0800__5min-00sec", "PayloadBegin\n070072", false);
        // Without a HeaderBegin label the header reader returns an empty string.
        assertEquals("", z_comFunctions.m_entschlüssle_File_HEADER_BPM("BPMs_0_01-02_0800__5min-00sec"));
        assertEquals("070072", z_comFunctions.m_entschlüssle_File_Payload_BPM_ALT("BPMs_0_01-02_0800__5min-00sec"));
        // A file that does not exist reads as an empty string.
        assertEquals("", z_comFunctions.m_entschlüssle_File_Gesamt("BPMs_fehlt"));
        // the label finder: value between label and line end, -333 when either is missing
        assertArrayEquals(new int[] {22, 24}, z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ("HeaderBegin\nKalorien: 12\nHeaderEnd", "Kalorien: ", "\n"));
        // The label is absent here, so both bounds come back as -333.
        assertArrayEquals(new int[] {-333, -333}, z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ("HeaderBegin\nRMSSD: 21\n", "Kalorien: ", "\n"));
        // The label is found, but no newline follows it, so the result is -333 as well.
        assertArrayEquals(new int[] {-333, -333}, z_comFunctions.m_finde_in_Text_ab_AA_bis_ZZ("Kalorien: 12", "Kalorien: ", "\n"));
    }

    @Test
    public void rmssdAusRRs() {
        ArrayList<Integer> rr = new ArrayList<>(Arrays.asList(800, 810, 790, 820));
        // squares 100+400+900 = 1400, /3 = 466, sqrt truncated = 21
        assertEquals(21, z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(rr));
        // a jump above 300 ms counts as 100 ms, in both directions
        assertEquals(100, z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(new ArrayList<>(Arrays.asList(800, 1200))));
        // 450 - 800 = -350 exceeds 300 in size, so it is also counted as 100.
        assertEquals(100, z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(new ArrayList<>(Arrays.asList(800, 450))));
        // A single RR value has no successive difference, and the result is 0.
        assertEquals(0, z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(new ArrayList<>(Arrays.asList(800))));
        // the last F differences; the list must hold more than F values
        assertEquals(25, z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(rr, 2));
        // With three differences this covers the whole list, so it matches the average value of
        // 21.
        assertEquals(21, z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(rr, 3));
        // F equals the list size of 4, which breaks the rule of more than F values, and the helper
        // returns 0.
        assertEquals(0, z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(rr, 4));
        ArrayList<Integer> wechsel = new ArrayList<>();
        for (int i = 0; i < 11; i++) wechsel.add(i % 2 == 0 ? 800 : 810);
        // Eleven alternating values give ten differences of ±10. Each square is 100, the mean is
        // 100 and the square root is 10.
        assertEquals(10, z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(wechsel, 10));
    }
}

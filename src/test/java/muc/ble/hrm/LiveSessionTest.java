/*
 * Drives a heart-rate session end to end under Robolectric. The main screen opens the scan screen,
 * where a simulated strap is reported and clicked. b_Control_BLE_Device then connects through a
 * shadow BluetoothGatt, and DrawCurve is built from the intent that the session starts. schlag
 * pushes each beat straight into the GATT callback, while a receiver registered in vorbereiten
 * collects every "BPM_Message" broadcast into nachrichten and zeiten for the assertions. The
 * helpers need a fixed order: a session must open its GATT before gurt picks it up and reports the
 * connection, and only then can schlag deliver notifications.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/** Live session: scan, connect, Heart Rate Measurement notifications to DrawCurve, the recorded files. */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {

    private static final String MAC = "00:11:22:33:44:55";
    /**
     * BPM_value strings in arrival order. Each is the three-digit beat followed by the running
     * average, so 72 then 76 give "07272", "07674".
     */
    private final ArrayList<String> nachrichten = new ArrayList<>();
    /**
     * BPM_timeStamp of each broadcast, index-aligned with nachrichten. It holds -1 when a
     * broadcast carries no timestamp.
     */
    private final ArrayList<Long> zeiten = new ArrayList<>();
    /**
     * Set by gurt to the session's GATT and its 0x2A37 characteristic. schlag needs both, so it
     * must not run before gurt.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic hrm;
    private Activity main;
    /**
     * The intent the main screen used to start the scan screen. It is kept so that a result can
     * later be delivered back to the main screen against it.
     */
    private Intent scanAufruf;
    private b_Control_BLE_Device ble;
    private ActivityController<DrawCurve> dc;
    private Intent kurve;

    /** the strap: heart-rate service with notifying 0x2A37, battery service with level 80 */
    private void gurt(BluetoothDevice d) {
        // Takes the most recently opened GATT of the device, which is the one the just-built
        // session created.
        gatt = shadowOf(d).getBluetoothGatts().get(shadowOf(d).getBluetoothGatts().size() - 1);
        BluetoothGattService hr = new BluetoothGattService(UUID.fromString(c_GattAttributes.SERVICE_HEART_RATE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        hrm = new BluetoothGattCharacteristic(UUID.fromString(c_GattAttributes.CHARACTERISTIC_HEART_RATE_MEASUREMENT), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        hrm.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(c_GattAttributes.CHARACTERISTIC_CLIENT_CHARACTERISTIC_CONFIG), BluetoothGattDescriptor.PERMISSION_WRITE));
        hr.addCharacteristic(hrm);
        BluetoothGattService bat = new BluetoothGattService(UUID.fromString(c_GattAttributes.SERVICE_BATTERY_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(UUID.fromString(c_GattAttributes.CHARACTERISTIC_BATTERY_LEVEL), BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        level.setValue(new byte[] {80});
        bat.addCharacteristic(level);
        // Both services are registered before the connection is reported, so they are already in
        // place when the session looks for them after the connect callback.
        shadowOf(gatt).addDiscoverableService(hr);
        shadowOf(gatt).addDiscoverableService(bat);
        shadowOf(gatt).allowCharacteristicNotification(hrm);
        // Reporting the connection is the last step, because it hands control to the session's
        // callback.
        shadowOf(gatt).notifyConnection(MAC);
    }

    /** every test starts with empty storage and listens to the BPM messages DrawCurve gets */
    @Before
    public void vorbereiten() {
        // Clears only the top level of the storage directory. listFiles returns null when the
        // directory does not exist yet, hence the check. A single file left over from an earlier
        // test would make bpm_Datei ambiguous.
        File[] dateien = new File(z_Konstanten.PATH_NAME_COMPLETE).listFiles();
        if (dateien != null) for (File f : dateien) f.delete();
        // The receiver is registered on the application context, so it hears broadcasts from every
        // screen the test builds.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                nachrichten.add(intent.getStringExtra("BPM_value"));
                zeiten.add(intent.getLongExtra("BPM_timeStamp", -1));
            }
        }, new IntentFilter("BPM_Message"));
    }

    private void schlag(int... bytes) {
        byte[] v = new byte[bytes.length];
        // The int-to-byte cast lets callers write values above 127, such as 0x84 or 200, as plain
        // literals.
        for (int i = 0; i < v.length; i++) v[i] = (byte) bytes[i];
        hrm.setValue(v);
        // Calls the callback directly with the three-argument form. No real notification path is
        // involved, so the session's parsing runs synchronously.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, hrm, v);
        // Advances the clock by one second per beat. This is what makes successive BPM_timeStamp
        // values strictly increasing.
        SystemClock.sleep(1000);
        // Idling the main looper runs the work the beat posted and delivers its broadcasts before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void aufzeichnen_ab(int anzahl) {
        // commit, not apply, so the recording switch and the count are stored before the session
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(uCONST_PREFS.key_Switch_record_BPMs_into_file[0], true)
                .putInt(uCONST_PREFS.key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file[0], anzahl).commit();
    }

    private static String bpm_Datei() {
        // Returns the first name in listing order, or null when no session file exists. This
        // relies on vorbereiten, or an explicit delete, leaving at most one match.
        for (File f : new File(z_Konstanten.PATH_NAME_COMPLETE).listFiles()) if (f.getName().startsWith("BPMs_0_")) return f.getName();
        return null;
    }

    /** the scan starts once the screen's wait for Bluetooth, off the UI thread, is over */
    private static void warteAufScan(BluetoothAdapter adapter) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about 3 s. Each pass idles the main looper so that
        // posted results of the background wait get to run. On timeout it simply returns, and the
        // caller's assertion fails.
        for (int i = 0; i < 300 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** main screen -> a_Scan_Devices, with Bluetooth on or off */
    private a_Scan_Devices zumScan(boolean bluetoothAn) throws Exception {
        main = StartTest.starteProgramm();
        // The BLE feature and the adapter state are set before the click so that the main screen's
        // checks already see them.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothAn);
        main.findViewById(R.id.main_scan_connect).performClick();
        scanAufruf = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(a_Scan_Devices.class, scanAufruf).setup().get();
    }

    @Test
    public void scanScreenSwitchesBluetoothOnWithoutBlockingTheScreen() throws Exception {
        zumScan(false);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checked right after setup: a scan callback here would mean setup had waited for
        // Bluetooth on the UI thread.
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());   // the UI thread did not wait
        warteAufScan(adapter);
        assertTrue(adapter.isEnabled());
        // Exactly one scan: after the adapter was switched on, the scan must not be started twice.
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
    }

    /** the program's way to the live curve: main screen, scan, the strap's row, session, curve; returns the strap */
    private BluetoothDevice bisZurKurve() throws Exception {
        // main screen -> a_Scan_Devices: the scan reports the strap, the row opens the session
        a_Scan_Devices scan = zumScan(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        warteAufScan(adapter);
        BluetoothDevice d = adapter.getRemoteDevice(MAC);
        shadowOf(d).setName("HRM");
        // A single scan result with RSSI -60 and an empty scan record. The list must then hold
        // exactly this one row.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(d, -60, new byte[0]);
        ListView liste = scan.getListView();
        assertEquals(1, liste.getAdapter().getCount());
        shadowOf(liste).performItemClick(0);
        // The session is built from the intent the row click started, so it receives the scan
        // screen's extras.
        ble = Robolectric.buildActivity(b_Control_BLE_Device.class, shadowOf(scan).getNextStartedActivity()).setup().get();

        // profile column 11 "ON": the curve opens at once, for a result, so DrawCurve sees its caller
        kurve = shadowOf(ble).getNextStartedActivityForResult().intent;
        assertEquals(DrawCurve.class.getName(), kurve.getComponent().getClassName());
        dc = Robolectric.buildActivity(DrawCurve.class, kurve);
        // The calling activity is set before setup, because DrawCurve checks its caller while it
        // is created.
        shadowOf(dc.get()).setCallingActivity(new ComponentName(ble, b_Control_BLE_Device.class));
        dc.setup();
        return d;
    }

    @Test
    public void scanConnectNotifyRecord() throws Exception {
        aufzeichnen_ab(3);
        gurt(bisZurKurve());
        // The last GATT write must be the notification-enable value, proving that the session
        // subscribed to 0x2A37.
        assertTrue(Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes()));
        // The battery level 80 from gurt ends up as text in column 15 of the admin record.
        assertEquals("80", z_comFunctions.Read_SQL_AdminDatenbank(0)[15]);

        // The flags byte selects the layout: 0x10 means an 8-bit BPM plus RRs, 0x01 means a 16-bit
        // little-endian BPM, and 0x11 means both.
        schlag(0x10, 72, 0x00, 0x04);            // UINT8 72, RR 1000 ms
        schlag(0x01, 76, 0x00);                  // UINT16 76, no RR
        schlag(0x11, 80, 0x00, 0x00, 0x03, 0x00, 0x02);   // UINT16 80, RRs 750 and 500 ms
        // Running averages: 72; (72+76)/2 = 74; (72+76+80)/3 = 76.
        assertEquals(Arrays.asList("07272", "07674", "08076"), nachrichten);
        assertTrue(zeiten.get(0) >= 0 && zeiten.get(1) > zeiten.get(0) && zeiten.get(2) > zeiten.get(1));
        // The RR list keeps the order in which the RRs arrived across all notifications. The
        // notification without RRs adds nothing here.
        assertEquals(Arrays.asList(1000, 750, 500), b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD);
        assertEquals(Arrays.asList(1, 2, 2), b_Control_BLE_Device.INT_ArrayList_aller_bisherigen_RR_COUNTER);

        // link lost: the curve draws the average (333) and the session connects again
        shadowOf(gatt).notifyDisconnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        // The disconnect sends 333 followed by the unchanged average of 76.
        assertEquals("33376", nachrichten.get(3));
        assertEquals("connected", ((TextView) ble.findViewById(R.id.m_Control_BLE_Device_status)).getText().toString());

        // END: 999 closes the curve, the files are written in the replay format
        ble.findViewById(R.id.m_Control_BLE_Device_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // END sends 999 with the average. This closes DrawCurve and also finishes the session.
        assertEquals("99976", nachrichten.get(4));
        assertTrue(dc.get().isFinishing() && ble.isFinishing());
        String name = bpm_Datei();
        // The name has 29 characters, the same shape as "BPMs_0_01-10_0800_10min-00sec" used in
        // RecordedDataTest.
        assertEquals(29, name.length());
        // The payload is the three BPMs as fixed three-digit groups.
        assertEquals("072076080", z_comFunctions.m_entschlüssle_File_Payload_BPM(name));
        assertEquals(zeiten.get(0) + "," + zeiten.get(1) + "," + zeiten.get(2) + ",", z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(name));
        String kopf = z_comFunctions.m_entschlüssle_File_HEADER_BPM(name);
        assertTrue(kopf, kopf.contains("Anzahl BPMs: 3\nMittelwert BPMs: 76\nmin/max BPMs: 72/80\n"));
        assertTrue(kopf, kopf.matches("(?s)Datum: \\d\\d\\.\\d\\d\\.\\d{4} um \\d\\d:\\d\\d 3\n.*"));
        // The RR file shares the BPM file's name with "BPMs" replaced by "RRs". The expected line
        // matches beat 1 with 1 RR (1000) and beat 3 with 2 RRs (750, 500).
        assertTrue(z_comFunctions.m_entschlüssle_File_Gesamt(name.replaceFirst("BPMs", "RRs")).startsWith("PayloadBegin_BPM\n1 1 1000 3 2 750 500 \n"));
        // The strap's address is stored in column 4 once the session ends.
        assertEquals(MAC, z_comFunctions.Read_SQL_AdminDatenbank(0)[4]);
        assertEquals(Statistics.class.getName(), shadowOf(ble).getNextStartedActivity().getComponent().getClassName());

        // back from Statistics and the scan screen: the main screen shows the strap and connects to it
        shadowOf(main).receiveResult(scanAufruf, Activity.RESULT_OK, new Intent());
        // Name and address are joined by two spaces.
        assertEquals("HRM  " + MAC, ((TextView) main.findViewById(R.id.main_device_name)).getText().toString());
        main.findViewById(R.id.main_profile_name).performClick();
        Intent wieder = shadowOf(main).getNextStartedActivity();
        assertEquals(a_Scan_Devices.class.getName(), wieder.getComponent().getClassName());
        // The next scan receives the stored address, so it can reconnect to this strap.
        assertEquals(MAC, wieder.getStringExtra("DEVICE_ADDRESS"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void curveEndLiesOnA720PxScreenAndEndsTheSession() throws Exception {
        gurt(bisZurKurve());
        schlag(0x00, 72);
        ArrayList<View> end = new ArrayList<>();
        // The END control is found by its text rather than by id.
        dc.get().getWindow().getDecorView().findViewsWithText(end, "END", View.FIND_VIEWS_WITH_TEXT);
        int[] ort = new int[2];
        end.get(0).getLocationOnScreen(ort);
        int breite = end.get(0).getWidth();
        // 360 dp at xhdpi is 720 px, so the right edge of END must lie within 720.
        assertTrue(ort[0] + " + " + breite, breite > 0 && ort[0] + breite <= 720);
        end.get(0).performClick();
        assertTrue(dc.get().isFinishing());
        // Robolectric does not return results by itself. The cancelled result from DrawCurve is
        // delivered by hand, and the session then ends.
        shadowOf(ble).receiveResult(kurve, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the 999 prefix is checked; the average that follows depends on the beats sent.
        assertEquals("999", nachrichten.get(nachrichten.size() - 1).substring(0, 3));
        assertEquals(Statistics.class.getName(), shadowOf(ble).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishedStressIndexIsStoredAndListedInStatistics() throws Exception {
        gurt(bisZurKurve());
        for (int i = 0; i < 12; i++) schlag(0x10, 70, 0x20, 0x03);   // RR 800 ms: the HRV modes open after 10 beats
        // DrawCurveTest helpers are used to switch the curve into the given mode, and the name it
        // reports is checked.
        assertEquals("Zeichenbrett_Histogramm", DrawCurveTest.oeffneModus(dc.get(), "x_TOPminus260"));
        for (int i = 0; i <= 60; i++) {   // without feature 2a the first measurement runs 60 beats
            DrawCurveTest.brett(dc.get());
            // Every third beat raises the RR from 800 to 900, so the measurement sees varying
            // intervals.
            if (i % 3 == 2) schlag(0x10, 70, 0x84, 0x03); else schlag(0x10, 70, 0x20, 0x03);   // 900 / 800 ms
        }
        shadowOf(main).clickMenuItem(R.id.main_menu_statistics);
        Intent i = shadowOf(main).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(a_mainStatistics0.class, i).setup().get();
        String zeile = StatisticsTest.waehle(menu, R.id.m_bt_statistics_01, "stress index");
        // The statistics row shows date and time, a decimal stress index, the average of 70 BPM,
        // one further line and a "--" separator.
        assertTrue(zeile, zeile.matches("\\d\\d\\.\\d\\d\\. \\d\\d:\\d\\d   SI \\d+\\.\\d+   Ø 70 BPM\n.*\n--\n"));
    }

    @Test
    public void heartRateMeasurementParser() {
        // The parser returns the BPM first, followed by any RRs.
        assertEquals(Arrays.asList(72), b_Control_BLE_Device.m_lese_Herzfrequenz_Messung(new byte[] {0x00, 72}));
        // Little-endian 16-bit: 0x2C + 0x01*256 = 300.
        assertEquals(Arrays.asList(300), b_Control_BLE_Device.m_lese_Herzfrequenz_Messung(new byte[] {0x01, 0x2C, 0x01}));
        assertEquals(Arrays.asList(200, 1000, 500), b_Control_BLE_Device.m_lese_Herzfrequenz_Messung(new byte[] {0x10, (byte) 200, 0x00, 0x04, 0x00, 0x02}));
        // energy expended (bit 3) comes before the RRs and is skipped
        assertEquals(Arrays.asList(300, 1000), b_Control_BLE_Device.m_lese_Herzfrequenz_Messung(new byte[] {0x19, 0x2C, 0x01, (byte) 0xFF, (byte) 0xFF, 0x00, 0x04}));
        // Flag 0x08 without bit 4: the two energy bytes are read past, and no RR follows.
        assertEquals(Arrays.asList(72), b_Control_BLE_Device.m_lese_Herzfrequenz_Messung(new byte[] {0x08, 72, 0x10, 0x00}));
    }

    @Test
    public void freeLimitEndsSessionAndLimitsStoredBeats() throws Exception {
        StartTest.starteProgramm();
        aufzeichnen_ab(1);
        // The free threshold is lowered to 2 beats so that the limit is reached within the test.
        a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD = 2;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), b_Control_BLE_Device.class)
                .putExtra("DEVICE_NAME", "HRM").putExtra("DEVICE_ADDRESS", MAC).putExtra("DEVICE_RSSI", "-60");

        // unpaid: monitoring ends with the threshold beat, later beats are ignored
        b_Control_BLE_Device ble = Robolectric.buildActivity(b_Control_BLE_Device.class, i).setup().get();
        gurt(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        schlag(0x00, 70);
        assertTrue(!ble.isFinishing());
        schlag(0x00, 71);
        // The beat that reaches the threshold finishes the session.
        assertTrue(ble.isFinishing());
        schlag(0x00, 72);
        // The third beat is ignored. The closing message is 999 plus the average of 70 and 71 as
        // an integer, which is 70.
        assertEquals(Arrays.asList("07070", "07170", "99970"), nachrichten);
        assertEquals("070071", z_comFunctions.m_entschlüssle_File_Payload_BPM(bpm_Datei()));
        // The first session's file is removed so that bpm_Datei finds the second session's file.
        new File(z_Konstanten.PATH_NAME_COMPLETE + bpm_Datei()).delete();

        // feature 0 bought, 1a not: monitoring goes on, but only the threshold count is stored
        a_MainActivity.key_activated_Billing_Feature_0_Anzahl_BPMs = true;
        nachrichten.clear();
        ble = Robolectric.buildActivity(b_Control_BLE_Device.class, i).setup().get();
        gurt(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        schlag(0x00, 70);
        schlag(0x00, 71);
        schlag(0x00, 72);
        assertTrue(!ble.isFinishing());
        // Leaving with back is what writes the file, and it holds only the threshold's 2 beats out
        // of the 3 received.
        ble.onBackPressed();
        assertEquals("070071", z_comFunctions.m_entschlüssle_File_Payload_BPM(bpm_Datei()));
    }
}

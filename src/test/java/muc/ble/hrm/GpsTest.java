/*
 * Runs the heart-rate app under Robolectric and checks its GPS track path from end to end.
 * aufzeichnen drives the main screen: it turns GPS on, feeds simulated fixes and turns GPS off,
 * which fills the static lists in a_MainActivity and writes a GPS file. trackListe_und_Datei_laden
 * reloads that file through the stored-tracks screen. The tests then hand the track to a maps app
 * or to the query_osm app and feed their replies back in as intents or broadcasts. The SRTM tests
 * write height tiles with kachel and check how heights are read from them and how the GeoID is
 * calibrated.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GPS track: recording on the main screen, stored tracks, the maps app, QueryOSM, SRTM elevation. */
@RunWith(RobolectricTestRunner.class)
public class GpsTest {
    static final String MWM = "com.mapswithme.maps.api.";
    /**
     * The Robolectric application shared by the helpers: it receives broadcasts, holds granted
     * permissions, and its package manager knows the faked other apps.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a GPS fix that is sek seconds into the track. Wall time starts at a fixed epoch base
     * plus sek*1000 ms, and elapsed realtime is sek*1e9 ns, so fix(…, 240) lies exactly 4 minutes
     * after fix(…, 0) on both clocks.
     */
    static Location fix(double lat, double lon, double alt, long sek) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(alt);
        l.setTime(1_700_000_000_000L + sek * 1000);
        l.setElapsedRealtimeNanos(sek * 1_000_000_000L);
        return l;
    }

    /**
     * Runs everything posted to the main looper. Location callbacks and broadcast receivers only
     * take effect once this has run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** main screen: menu GPS on, the fixes, menu GPS off; returns the "InterComMessage_GPS" broadcasts */
    List<Intent> aufzeichnen(Location... fixes) throws Exception {
        // Each call starts the program again, so the static lists checked afterwards hold only
        // this recording.
        Activity main = StartTest.starteProgramm();
        // Removes earlier GPS files, including the stored first fix for SRTM, so the stored-tracks
        // list later holds exactly one file named GPS_0_….
        for (File f : new File(z_Konstanten.PATH_NAME_COMPLETE).listFiles()) if (f.getName().startsWith("GPS")) f.delete();
        // Without this permission the app would not request location updates, and the flag check
        // below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<Intent> gemeldet = new ArrayList<>();
        // Catches every "InterComMessage_GPS" broadcast sent while recording, one per accepted
        // fix, in the order they arrive.
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { gemeldet.add(i); }
        }, new IntentFilter("InterComMessage_GPS"));
        shadowOf(main).clickMenuItem(R.id.main_menu_gps);
        // The static flag records that the menu tap really requested location updates; the second
        // tap at the end must clear it again.
        assertTrue(a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT);
        // Every receiver the app registered for the pulse broadcast must carry
        // RECEIVER_NOT_EXPORTED.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("BPM_Message")) assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags);   // not for other apps
        }
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (Location l : fixes) {
            shadowOf(lm).simulateLocation(l);
            // Idle after each fix so that the fix is processed and its broadcast is sent before
            // the next one arrives.
            idle();
        }
        shadowOf(main).clickMenuItem(R.id.main_menu_gps);
        assertFalse(a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT);
        return gemeldet;
    }

    /** the other app (maps app / QueryOSM) as the package manager knows it */
    void installiere(String pkg, IntentFilter filter) {
        // Registers a fake activity "<pkg>.Main" with the given filter, so that the app's intent
        // resolution finds the other app as installed.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    static IntentFilter filter(String action, String category) {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(category);
        return f;
    }

    /** track list screen; with no track in the lists it opens the stored tracks, where file 0 is tapped */
    ActivityController<MapsMe_MainActivity_Tracking_City_List> trackListe_und_Datei_laden(Runnable vorDemTippen) {
        // setup() takes the list screen through create, start and resume, so it has already
        // decided what to show when the helper continues.
        ActivityController<MapsMe_MainActivity_Tracking_City_List> liste =
                Robolectric.buildActivity(MapsMe_MainActivity_Tracking_City_List.class).setup();
        // If a track is still in memory the list screen shows it, and the stored-tracks screen
        // must be opened with its button. If the lists are empty the screen opens stored tracks by
        // itself, as the docstring says.
        if (!a_MainActivity.doubleArrayList_Latitude.isEmpty()) liste.get().findViewById(R.id.btn_stored_tracking).performClick();
        Intent i = shadowOf(liste.get()).getNextStartedActivity();
        assertEquals(MapsMe_Display_previous_GPS_Tracking.class.getName(), i.getComponent().getClassName());
        MapsMe_Display_previous_GPS_Tracking dateien = Robolectric.buildActivity(MapsMe_Display_previous_GPS_Tracking.class, i).setup().get();
        // Gives a caller the chance to change settings on the file screen before the file is
        // tapped, as the query_osm test does with its checkbox.
        if (vorDemTippen != null) vorDemTippen.run();
        ListView lv = dateien.findViewById(R.id.m_Control_Display_previous_GPS_Data_filelist);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(((String) lv.getAdapter().getItem(0)).startsWith("GPS_0_"));
        // Tapping file 0 loads it into the static lists and closes the file screen.
        lv.performItemClick(null, 0, 0);
        assertTrue(dateien.isFinishing());
        // Pausing and resuming makes the list screen rebuild its rows from the freshly loaded
        // lists.
        liste.pause().resume();
        return liste;
    }

    /**
     * Renders row pos of the list through its adapter and returns the text of the child view with
     * the given id.
     */
    static String zeile(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void gpsSpurAufzeichnen_laden_inDerKarteZeigen_Details() throws Exception {
        // Three fixes along one meridian at 0, 240 and 600 s. The latitude grows by 0.0095°, which
        // is about 1.05 km, and the height rises from 566 to 575.
        List<Intent> gemeldet = aufzeichnen(fix(48.25, 11.5, 566, 0), fix(48.2545, 11.5, 570, 240), fix(48.2595, 11.5, 575, 600));

        assertEquals(Arrays.asList(48.25, 48.2545, 48.2595), a_MainActivity.doubleArrayList_Latitude);
        assertEquals(Arrays.asList(566, 570, 575), a_MainActivity.integerArrayList_Elevation);
        // Minutes come from the fix times: 240 s gives 4 and 600 s gives 10.
        assertEquals(Arrays.asList(0, 4, 10), a_MainActivity.integerArrayList_GPS_time_minutes);
        // No heart-rate sensor is connected, so every pulse is recorded as 0.
        assertEquals(Arrays.asList(0, 0, 0), a_MainActivity.integerArrayList_BPM);
        int meter = a_MainActivity.integerArrayList_GPS_km.get(2);
        // Metres are cumulative, so element 2 is the whole track. The range keeps the "1.%03d"
        // formats below valid.
        assertTrue(meter > 1000 && meter < 1100);
        // Average speed in km/h is metres/600 s × 3.6 = meter*36/6000 in integer arithmetic. For
        // example, 1056 m gives 6.336, which is truncated to 6.
        assertEquals(meter * 36 / 6000, (int) a_MainActivity.integerArrayList_GPS_km_pro_h.get(2));
        assertEquals(600, a_MainActivity.GPS_Messzeit);
        // Height difference from the first to the last fix: 575 − 566 = 9.
        assertEquals(9, a_MainActivity.actual_diff_gps_hoehe);
        // for Conconi/Cooper: five-character prefix + seconds; "n m" below 1 km, then "x.yy km"
        assertEquals(3, gemeldet.size());
        // substring(5) skips the five-character prefix and leaves the measured seconds, 600 at the
        // third fix.
        assertEquals("600", gemeldet.get(2).getStringExtra("GPS_time").substring(5));
        assertEquals("0 m", gemeldet.get(0).getStringExtra("GPS_km"));
        assertEquals(String.format(java.util.Locale.US, "%.2f km", meter / 1000f), gemeldet.get(2).getStringExtra("GPS_km"));
        // The first fix is also written to a separate file, from which the SRTM screen later takes
        // its reference height.
        assertTrue(z_comFunctions.m_entschlüssle_File_Gesamt("GPSSRTM_LatLonForElevation").contains("Lati: 48.25Longi: 11.5Alti: 566END"));

        // the stored track loads back into the lists
        List<Integer> metres = new ArrayList<>(a_MainActivity.integerArrayList_GPS_km);
        // Emptying the lists proves that the values come back from the file. It also makes the
        // helper skip the stored-tracks button.
        a_MainActivity.doubleArrayList_Latitude.clear();
        a_MainActivity.integerArrayList_GPS_km.clear();
        ActivityController<MapsMe_MainActivity_Tracking_City_List> liste = trackListe_und_Datei_laden(null);
        // The file name ends in the total minutes of the track, here 600 s = 10 min.
        assertTrue(MapsMe_Display_previous_GPS_Tracking.xx_clickedFile.endsWith("_10min"));
        assertEquals(Arrays.asList(48.25, 48.2545, 48.2595), a_MainActivity.doubleArrayList_Latitude);
        assertEquals(metres, a_MainActivity.integerArrayList_GPS_km);
        ListView lv = liste.get().getListView();
        assertEquals(3, lv.getAdapter().getCount());
        // For example, meter 1056 gives "10min - 1.056km - " in the row of the last point.
        assertTrue(zeile(lv, 2, android.R.id.text2).contains(String.format("10min - 1.%03dkm - ", meter % 1000)));

        // whole track to the maps app
        installiere("com.mapswithme.maps.pro", filter("com.mapswithme.maps.api.request", Intent.CATEGORY_DEFAULT));
        liste.get().findViewById(R.id.btn_tracking).performClick();
        Intent karte = shadowOf(liste.get()).getNextStartedActivity();
        assertEquals("com.mapswithme.maps.api.request", karte.getAction());
        String url = karte.getStringExtra(MWM + "url");
        assertTrue(url, url.startsWith("mapswithme://map?v=2&backurl=mapswithme.client.muc.ble.hrm&"));
        // Every point goes into the URL as "ll=lat,lon" with six decimals. The last point carries
        // its URL-encoded, space-padded name "2. Location", id 2 and a blue placemark style.
        assertTrue(url, url.contains("ll=48.250000,11.500000&") && url.contains("ll=48.254500,11.500000&")
                && url.endsWith("ll=48.259500,11.500000&n=%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%202.%20Location&id=2&s=placemark-blue&"));

        // the maps app answers a tap on point 2 through the pending intent
        PendingIntent antwort = karte.getParcelableExtra(MWM + "pending_intent");
        antwort.send(app, 0, new Intent().putExtra(MWM + "point_lat", 48.2595).putExtra(MWM + "point_lon", 11.5)
                .putExtra(MWM + "point_name", "2. Location").putExtra(MWM + "point_id", "2"));
        // The pending intent is fired from the application context, so the started activity is
        // read from the application shadow.
        Intent details = shadowOf(app).getNextStartedActivity();
        // The details screen is built with the intent that the pending intent started.
        Activity d = Robolectric.buildActivity(MapsMe_TrackingDetails_Activity.class, details).setup().get();
        assertEquals("48.2595", ((TextView) d.findViewById(R.id.lat_Tracking)).getText().toString());
        // Shows the stored height of point 2; the text goes on after "575m?".
        assertTrue(((TextView) d.findViewById(R.id.elevation_Tracking)).getText().toString().startsWith("575m?"));
        // The details line uses the same distance and average speed as the list row, but with
        // wider spacing.
        assertEquals(String.format("10min   -   1.%03dkm   -   %dkm/h average", meter % 1000, meter * 36 / 6000),
                ((TextView) d.findViewById(R.id.GPS_Tracking)).getText().toString());
    }

    @Test
    public void queryOsmAntwort_fuelltDieAdresseDesPunkts() throws Exception {
        // Two fixes about 70 m apart, near a central square, so the second point has an address to
        // look up.
        aufzeichnen(fix(48.1374, 11.5755, 560, 0), fix(48.1380, 11.5760, 561, 60));
        installiere("muc.ble.hrm.query_osm", filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        // stored tracks: "address of a tapped point" on, then the file
        ActivityController<MapsMe_MainActivity_Tracking_City_List> liste = trackListe_und_Datei_laden(new Runnable() {
            public void run() {
                // The checkbox is static, so it can be reached from this callback before the file
                // is tapped. Once it is checked, a tap on a point asks for that point's address.
                MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_singleAddress.performClick();
                assertTrue(MapsMe_Display_previous_GPS_Tracking.CB_openstreetmap_singleAddress.isChecked());
            }
        });
        ListView lv = liste.get().getListView();
        // Tapping row 1 must start the query_osm app with the coordinates of the second fix.
        lv.performItemClick(null, 1, 1);
        Intent frage = shadowOf(liste.get()).getNextStartedActivity();
        assertEquals("muc.ble.hrm.query_osm", frage.getComponent().getPackageName());
        assertEquals("OSM_single address", frage.getStringExtra("key_OSM_SingleOrMulti"));
        assertEquals(48.1380, frage.getDoubleExtra("Lati", 0), 0);
        assertEquals(11.5760, frage.getDoubleExtra("Longi", 0), 0);

        // The query_osm app replies with a broadcast whose action equals the request key. The
        // geocode string holds comma-separated address parts.
        app.sendBroadcast(new Intent("OSM_single address")
                .putExtra("GeoCodeString", "Marienplatz 1, Altstadt, München, Bayern, 80331, Deutschland"));
        idle();
        // Pausing and resuming redraws the rows, so the stored address becomes visible.
        liste.pause().resume();
        // Only the first five address parts are kept, so the country is dropped, and the row
        // number is put in front.
        assertEquals("1 -  Marienplatz 1, Altstadt, München, Bayern, 80331", zeile(liste.get().getListView(), 1, android.R.id.text1));
        // Row 0 was not looked up, so it keeps its space-padded default name.
        assertEquals("                              0. Location", zeile(liste.get().getListView(), 0, android.R.id.text1));
    }

    /** a tile N48E011.hgt (SRTM3) with the given heights at (row, col) */
    static void kachel(int[][] werte) throws Exception {
        // Opens or creates the tile in the app's data folder.
        RandomAccessFile raf = new RandomAccessFile(z_Konstanten.PATH_NAME_COMPLETE + "N48E011.hgt", "rw");
        // A 1201×1201 SRTM3 grid of 2-byte samples. The new space reads as height 0. Setting the
        // length also shrinks a larger SRTM1 file left from an earlier write.
        raf.setLength(1201 * 1201 * 2);
        for (int[] w : werte) {
            // Sample (row, col) sits at byte (row*1201+col)*2. writeShort stores it big-endian,
            // which is the byte order the tile format uses.
            raf.seek((w[0] * 1201L + w[1]) * 2);
            raf.writeShort(w[2]);
        }
        raf.close();
    }

    @Test
    public void srtmKachel_gibtDieHoeheDesPunkts_undKalibriertGeoId() throws Exception {
        // A single fix at 48.25 N, 11.5 E with a GPS height of 566 m.
        aufzeichnen(fix(48.25, 11.5, 566, 0));
        // That fix lands in row (1 − 0.25)×1200 = 900 and column 0.5×1200 = 600 of tile N48E011.
        kachel(new int[][]{{900, 600, 519}});
        // The finally block deletes the tile, so later tests see no SRTM data.
        try {
            // track list: the height comes from the tile
            ActivityController<MapsMe_MainActivity_Tracking_City_List> liste =
                    Robolectric.buildActivity(MapsMe_MainActivity_Tracking_City_List.class).setup();
            // The list screen takes the height from the tile (519), not the GPS height.
            assertTrue(zeile(liste.get().getListView(), 0, android.R.id.text2).startsWith("height\u2192519m / "));

            // stored tracks → GeoID height → SRTM calibration: GeoID = GPS height at the first fix - tile height
            liste.get().findViewById(R.id.btn_stored_tracking).performClick();
            Activity dateien = Robolectric.buildActivity(MapsMe_Display_previous_GPS_Tracking.class,
                    shadowOf(liste.get()).getNextStartedActivity()).setup().get();
            dateien.findViewById(R.id.m_gps_geoid_config).performClick();
            Activity info = Robolectric.buildActivity(MapsMe_GeoId_Conf_Info_Activity.class,
                    shadowOf(dateien).getNextStartedActivity()).setup().get();
            info.findViewById(R.id.m_gps_geoid_BildButton).performClick();
            Intent i = shadowOf(info).getNextStartedActivity();
            Activity srtm = Robolectric.buildActivity(MapsMe_GeoId_Conf_SRTM_Activity.class, i).setup().get();
            assertEquals("SRTM file: N48E011.hgt", ((TextView) srtm.findViewById(R.id.m_gps_geoid_srtm_filename)).getText().toString());
            // GeoID = GPS height at the first fix − tile height = 566 − 519 = 47.
            assertTrue(((TextView) srtm.findViewById(R.id.m_gps_geoid_height_srtm)).getText().toString().startsWith("calibrated GeoID = 47 m"));
            srtm.finish();
            // Robolectric does not hand results back between activities, so the SRTM screen's
            // result is delivered to the info screen by hand. The info screen then stores it in
            // the preferences.
            shadowOf(info).receiveResult(i, shadowOf(srtm).getResultCode(), shadowOf(srtm).getResultIntent());
            assertEquals(47f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("GeoId_Height", 0), 0);
        } finally {
            new File(z_Konstanten.PATH_NAME_COMPLETE + "N48E011.hgt").delete();
        }
    }

    @Test
    public void srtmKachelname_undHoehe_ausDerKachel() throws Exception {
        // The name comes from the floor of latitude and longitude. The south-west corner names the
        // tile, so −0.5 gives W001, −34.6 gives S35 and −0.2 gives S01, while longitude 0.0 gives
        // E000.
        assertEquals("N48E011.hgt", GPS_SrtmData.getName(11.5, 48.25));
        assertEquals("N51W001.hgt", GPS_SrtmData.getName(-0.5, 51.5));
        assertEquals("S35W059.hgt", GPS_SrtmData.getName(-58.4, -34.6));
        assertEquals("S01E000.hgt", GPS_SrtmData.getName(0.0, -0.2));

        // This test does not start the program, so the data folder may not exist yet.
        new File(z_Konstanten.PATH_NAME_COMPLETE).mkdirs();
        GPS_Srtm srtm = new GPS_Srtm(z_Konstanten.PATH_NAME_COMPLETE);
        try {
            // SRTM3: rows north to south, columns west to east; -32768 marks a void
            kachel(new int[][]{{900, 600, 519}, {1200, 0, -5}, {0, 1200, 4000}, {300, 300, -32768}});
            assertEquals(519, srtm.get_SRTM_Data(11.5, 48.25));
            assertEquals(-5, srtm.get_SRTM_Data(11.0, 48.0));
            // Just below the next degree, the position still rounds to the last row and column of
            // this tile.
            assertEquals(4000, srtm.get_SRTM_Data(11.99999, 48.99999));
            // A void sample is passed back unchanged as −32768.
            assertEquals(-32768, srtm.get_SRTM_Data(11.25, 48.75));
            // A missing tile gives the same −32768 as a void.
            assertEquals(-32768, srtm.get_SRTM_Data(12.5, 48.25));   // no tile N48E012
            // SRTM1 (3601 x 3601), told apart by the file length
            RandomAccessFile raf = new RandomAccessFile(z_Konstanten.PATH_NAME_COMPLETE + "N48E011.hgt", "rw");
            // The file size tells the grid apart: 3601×3601×2 bytes means a 1-arc-second grid. The
            // same GPS_Srtm object is reused and is expected to read the new size.
            raf.setLength(3601L * 3601 * 2);
            // In the 3601 grid, 48.25/11.5 maps to row 0.75×3600 = 2700 and column 0.5×3600 =
            // 1800.
            raf.seek((2700 * 3601L + 1800) * 2);
            raf.writeShort(1234);
            raf.close();
            assertEquals(1234, srtm.get_SRTM_Data(11.5, 48.25));
        } finally {
            new File(z_Konstanten.PATH_NAME_COMPLETE + "N48E011.hgt").delete();
        }
    }

    @Test
    public void srtmSchirm_ohneKachel_fragtQueryOsm_undUebersteht_Fehlerantworten() throws Exception {
        StartTest.starteProgramm();
        // Stores a first fix with a GPS height of 566 m; the SRTM screen reads it when it opens.
        z_comFunctions.store_FIRST_GPS_Tracking_Lati_Longi_for_SRTM_Elevation_in_file("GPSSRTM_LatLonForElevation", "48.2512345", "11.5012345", "566");
        installiere("muc.ble.hrm.query_osm", filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        Activity srtm = Robolectric.buildActivity(MapsMe_GeoId_Conf_SRTM_Activity.class).setup().get();
        // The first activity the screen starts asks query_osm for the address of that start point.
        assertEquals("OSM_single address", shadowOf(srtm).getNextStartedActivity().getStringExtra("key_OSM_SingleOrMulti"));
        app.sendBroadcast(new Intent("OSM_single address").putExtra("GeoCodeString", "Marienplatz 1, München"));
        idle();
        assertEquals("location address at gps start:\nMarienplatz 1, München",
                ((TextView) srtm.findViewById(R.id.m_gps_geoid_srtm_locationaddress)).getText().toString());
        // no tile here: the elevation is asked from QueryOSM; its error words leave the GeoID open
        Intent frage = shadowOf(srtm).getNextStartedActivity();
        assertEquals("key_SRTM_Elevation", frage.getStringExtra("key_OSM_SingleOrMulti"));
        TextView geoId = srtm.findViewById(R.id.m_gps_geoid_height_srtm);
        // Each of these replies must leave the GeoID unknown, without a crash and without a number
        // being shown.
        for (String fehler : new String[]{"ERROR", "NO_Internet_connectivity", "KEY_BackPressed_was_done"}) {
            app.sendBroadcast(new Intent("key_SRTM_Elevation").putExtra("GeoCodeString", fehler));
            idle();
            assertEquals("GeoID height ? [m]", geoId.getText().toString());
        }
        // A numeric reply is taken as the ground height: 566 − 519 = 47, which is shown and also
        // returned in the result intent.
        app.sendBroadcast(new Intent("key_SRTM_Elevation").putExtra("GeoCodeString", "519"));
        idle();
        assertEquals("calibrated GeoID = 47 m", geoId.getText().toString());
        assertEquals(47, shadowOf(srtm).getResultIntent().getIntExtra("SRTM_response_GeoID", 0));
    }
}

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
    final Application app = RuntimeEnvironment.getApplication();

    static Location fix(double lat, double lon, double alt, long sek) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(alt);
        l.setTime(1_700_000_000_000L + sek * 1000);
        l.setElapsedRealtimeNanos(sek * 1_000_000_000L);
        return l;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** main screen: menu GPS on, the fixes, menu GPS off; returns the "InterComMessage_GPS" broadcasts */
    List<Intent> aufzeichnen(Location... fixes) throws Exception {
        Activity main = StartTest.starteProgramm();
        for (File f : new File(z_Konstanten.PATH_NAME_COMPLETE).listFiles()) if (f.getName().startsWith("GPS")) f.delete();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<Intent> gemeldet = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { gemeldet.add(i); }
        }, new IntentFilter("InterComMessage_GPS"));
        shadowOf(main).clickMenuItem(R.id.main_menu_gps);
        assertTrue(a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (Location l : fixes) {
            shadowOf(lm).simulateLocation(l);
            idle();
        }
        shadowOf(main).clickMenuItem(R.id.main_menu_gps);
        assertFalse(a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT);
        return gemeldet;
    }

    /** the other app (maps app / QueryOSM) as the package manager knows it */
    void installiere(String pkg, IntentFilter filter) {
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
        ActivityController<MapsMe_MainActivity_Tracking_City_List> liste =
                Robolectric.buildActivity(MapsMe_MainActivity_Tracking_City_List.class).setup();
        if (!a_MainActivity.doubleArrayList_Latitude.isEmpty()) liste.get().findViewById(R.id.btn_stored_tracking).performClick();
        Intent i = shadowOf(liste.get()).getNextStartedActivity();
        assertEquals(MapsMe_Display_previous_GPS_Tracking.class.getName(), i.getComponent().getClassName());
        MapsMe_Display_previous_GPS_Tracking dateien = Robolectric.buildActivity(MapsMe_Display_previous_GPS_Tracking.class, i).setup().get();
        if (vorDemTippen != null) vorDemTippen.run();
        ListView lv = dateien.findViewById(R.id.m_Control_Display_previous_GPS_Data_filelist);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(((String) lv.getAdapter().getItem(0)).startsWith("GPS_0_"));
        lv.performItemClick(null, 0, 0);
        assertTrue(dateien.isFinishing());
        liste.pause().resume();
        return liste;
    }

    static String zeile(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void gpsSpurAufzeichnen_laden_inDerKarteZeigen_Details() throws Exception {
        List<Intent> gemeldet = aufzeichnen(fix(48.25, 11.5, 566, 0), fix(48.2545, 11.5, 570, 240), fix(48.2595, 11.5, 575, 600));

        assertEquals(Arrays.asList(48.25, 48.2545, 48.2595), a_MainActivity.doubleArrayList_Latitude);
        assertEquals(Arrays.asList(566, 570, 575), a_MainActivity.integerArrayList_Elevation);
        assertEquals(Arrays.asList(0, 4, 10), a_MainActivity.integerArrayList_GPS_time_minutes);
        assertEquals(Arrays.asList(0, 0, 0), a_MainActivity.integerArrayList_BPM);
        int meter = a_MainActivity.integerArrayList_GPS_km.get(2);
        assertTrue(meter > 1000 && meter < 1100);
        assertEquals(meter * 36 / 6000, (int) a_MainActivity.integerArrayList_GPS_km_pro_h.get(2));
        assertEquals(600, a_MainActivity.GPS_Messzeit);
        assertEquals(9, a_MainActivity.actual_diff_gps_hoehe);
        // for Conconi/Cooper: five-character prefix + seconds; "n m" below 1 km, then "x.yy km"
        assertEquals(3, gemeldet.size());
        assertEquals("600", gemeldet.get(2).getStringExtra("GPS_time").substring(5));
        assertEquals("0 m", gemeldet.get(0).getStringExtra("GPS_km"));
        assertEquals(String.format(java.util.Locale.US, "%.2f km", meter / 1000f), gemeldet.get(2).getStringExtra("GPS_km"));
        assertTrue(z_comFunctions.m_entschlüssle_File_Gesamt("GPSSRTM_LatLonForElevation").contains("Lati: 48.25Longi: 11.5Alti: 566END"));

        // the stored track loads back into the lists
        List<Integer> metres = new ArrayList<>(a_MainActivity.integerArrayList_GPS_km);
        a_MainActivity.doubleArrayList_Latitude.clear();
        a_MainActivity.integerArrayList_GPS_km.clear();
        ActivityController<MapsMe_MainActivity_Tracking_City_List> liste = trackListe_und_Datei_laden(null);
        assertTrue(MapsMe_Display_previous_GPS_Tracking.xx_clickedFile.endsWith("_10min"));
        assertEquals(Arrays.asList(48.25, 48.2545, 48.2595), a_MainActivity.doubleArrayList_Latitude);
        assertEquals(metres, a_MainActivity.integerArrayList_GPS_km);
        ListView lv = liste.get().getListView();
        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(zeile(lv, 2, android.R.id.text2).contains(String.format("10min - 1.%03dkm - ", meter % 1000)));

        // whole track to the maps app
        installiere("com.mapswithme.maps.pro", filter("com.mapswithme.maps.api.request", Intent.CATEGORY_DEFAULT));
        liste.get().findViewById(R.id.btn_tracking).performClick();
        Intent karte = shadowOf(liste.get()).getNextStartedActivity();
        assertEquals("com.mapswithme.maps.api.request", karte.getAction());
        String url = karte.getStringExtra(MWM + "url");
        assertTrue(url, url.startsWith("mapswithme://map?v=2&backurl=mapswithme.client.muc.ble.hrm&"));
        assertTrue(url, url.contains("ll=48.250000,11.500000&") && url.contains("ll=48.254500,11.500000&")
                && url.endsWith("ll=48.259500,11.500000&n=%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%20%202.%20Location&id=2&s=placemark-blue&"));

        // the maps app answers a tap on point 2 through the pending intent
        PendingIntent antwort = karte.getParcelableExtra(MWM + "pending_intent");
        antwort.send(app, 0, new Intent().putExtra(MWM + "point_lat", 48.2595).putExtra(MWM + "point_lon", 11.5)
                .putExtra(MWM + "point_name", "2. Location").putExtra(MWM + "point_id", "2"));
        Intent details = shadowOf(app).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(MapsMe_TrackingDetails_Activity.class, details).setup().get();
        assertEquals("48.2595", ((TextView) d.findViewById(R.id.lat_Tracking)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.elevation_Tracking)).getText().toString().startsWith("575m?"));
        assertEquals(String.format("10min   -   1.%03dkm   -   %dkm/h average", meter % 1000, meter * 36 / 6000),
                ((TextView) d.findViewById(R.id.GPS_Tracking)).getText().toString());
    }
}

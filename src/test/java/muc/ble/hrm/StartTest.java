/*
 * Starts the app the way a launcher does: it resolves the MAIN/LAUNCHER activity of the package
 * from the manifest and builds it. The other test classes use starteProgramm for this. The tests
 * here print the visible texts and menu titles of the main screen. They check that a start creates
 * the three admin databases and shows the default texts, and that tapping a profile picto makes
 * that profile current in memory and in the database.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.io.File;

/** Starts the program as a launcher does and shows its main screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** every test starts with empty storage (the app's files live under z_Konstanten.PATH_NAME_COMPLETE) */
    @Before
    public void leererSpeicher() {
        File[] dateien = new File(z_Konstanten.PATH_NAME_COMPLETE).listFiles();
        // listFiles returns null when the directory does not exist yet. Only entries directly
        // inside it are deleted; File.delete does not remove a directory that still has contents.
        if (dateien != null) for (File f : dateien) f.delete();
    }

    /** resolves the MAIN/LAUNCHER activity of the manifest and starts it */
    static Activity starteProgramm() throws Exception {
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("muc.ble.hrm");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, 0).get(0);
        // The class name from the manifest is loaded by reflection, so the test starts whatever
        // activity the manifest names as launcher.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, start).setup();
        // Runs the work queued during start-up before the activity is handed to the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static void zeige(View v, StringBuilder sb) {
        // Walks the view tree depth first and collects every TextView, including subclasses such
        // as Button, that is itself VISIBLE and has text. The visibility of parent views is not
        // checked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            String t = ((TextView) v).getText().toString();
            if (!t.isEmpty()) sb.append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) zeige(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void programStartsWithMainScreen() throws Exception {
        Activity main = starteProgramm();
        StringBuilder sb = new StringBuilder("== " + main.getClass().getSimpleName() + "  \"" + main.getActionBar().getTitle() + "\"\n");
        zeige(main.getWindow().getDecorView(), sb);
        // A RoboMenu filled by the activity's own onCreateOptionsMenu provides the menu titles
        // without a real menu.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) sb.append("menu: ").append(menu.getItem(i).getTitle()).append('\n');
        System.out.println(sb);

        assertEquals(a_MainActivity.class, main.getClass());
        for (int i = 0; i <= 2; i++) {
            assertTrue(new File(z_Konstanten.PATH_NAME_COMPLETE + "BT_LE_GATT_SQL_db_v0107_" + i + ".db").exists());
        }
        assertEquals("your nickname", ((TextView) main.findViewById(R.id.main_profile_name)).getText().toString());
        assertEquals(uCONST.DEorEN("main_activity_scan_connect"),
                ((TextView) main.findViewById(R.id.main_scan_connect)).getText().toString());
    }

    @Test
    public void selectingAnotherProfileMakesItActive() throws Exception {
        Activity main = starteProgramm();
        // Profile 1 gets a name first, so the later main screen can show that profile is active.
        z_comFunctions.Update_SQL_AdminDatenbank(1, "Spalte_Name", "Anna");
        LinearLayout pictos = (LinearLayout) main.findViewById(R.id.main_profile_pictos);
        assertEquals(3, pictos.getChildCount());
        // Index 1 of the three pictos belongs to profile 1. idle lets the click's queued work
        // finish.
        pictos.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, a_MainActivity.derzeit_gueltige_Namens_ID);
        // The choice is kept in the static field and in column 8 of database 0. A fresh start
        // reads it from there.
        assertEquals("1", z_comFunctions.Read_SQL_AdminDatenbank(0)[8]);
        Activity neu = starteProgramm();
        assertEquals("Anna", ((TextView) neu.findViewById(R.id.main_profile_name)).getText().toString());
    }
}

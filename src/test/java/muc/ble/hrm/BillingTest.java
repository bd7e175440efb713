/*
 * Robolectric tests that walk the billing screens from the started main activity. liste reaches
 * the feature list through the ReadMe screen's billing button. folge builds whatever activity a
 * given one started last, then drains the main looper, so each step of the chain can be followed
 * in turn. The first test runs a purchase that is not paid and checks that every feature flag
 * stays false. The second puts an owned SKU into IabHelper's static list, broadcasts a buy, and
 * follows the started activities until the flag is stored and shown. The shared list is emptied in
 * finally.
 */
package muc.ble.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import muc.ble.hrm.inappbilling.util.IabHelper;

/** Feature list, query and order (the billing stand-in answers unpaid), and recording an owned item. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * The query result text and the check toast both embed this SKU, so the assertions must build
     * their expected strings from the same constant.
     */
    static final String SKU_0 = "hrm.feature_0.bpm.threshold_unlimited";
    /**
     * Every feature flag key the preferences can hold; the unpaid test requires all of them to
     * read false afterwards.
     */
    static final String[] FLAGS = {"key_Bill_Feature_0", "key_Bill_Feature_1a", "key_Bill_Feature_1b",
            "key_Bill_Feature_2a", "key_Bill_Feature_2b", "key_Bill_Feature_5", "key_Bill_Feature_6"};

    /** the feature list, from ReadMeActivity's billing button */
    static prefs_Billing liste(Activity main) throws Exception {
        Activity readMe = HelpScreensTest.readMe(main);
        readMe.findViewById(R.id.m_bt_billing).performClick();
        return (prefs_Billing) folge(readMe);
    }

    /** builds the activity that {@code von} started last */
    static Activity folge(Activity von) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls on the same
        // activity yield its successive starts; with nothing started the intent is null and the
        // next line throws.
        Intent i = shadowOf(von).getNextStartedActivity();
        // The class comes from the intent's component name, so any target activity can be built
        // without the caller naming it.
        Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, i).setup().get();
        // Idling runs the work the new activity posted in its lifecycle before the caller inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void tickQueryOrder_endsUnpaid() throws Exception {
        Activity main = StartTest.starteProgramm();
        prefs_Billing pb = liste(main);
        ListView lv = pb.getListView();
        assertTrue(shadowOf(lv).findIndexOfItemContainingText("Limited duration of 15min.") >= 0);
        assertTrue(shadowOf(lv).findIndexOfItemContainingText("Feature 6: Calorie calculator") >= 0);
        assertFalse(pb.findPreference("key_Bill_Feature_1a").isEnabled()); // feature 0 first

        shadowOf(lv).performItemClick(shadowOf(lv).findIndexOfItemContainingText("Feature 0: Monitoring BPMs"));
        Activity query = folge(pb);
        assertEquals(z_Billing_activity.class, query.getClass());
        assertEquals("no details for " + SKU_0 + " available\n",
                ((TextView) query.findViewById(R.id.tv_billing_feature_query_result)).getText().toString());
        View buy = query.findViewById(R.id.purchase_buyButton);
        assertEquals(View.VISIBLE, buy.getVisibility());

        buy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_dialog2no).performClick(); // "buy"
        // Without this idle the purchase result has not been handled yet, and the query activity
        // would not be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(query.isFinishing());
        // The check activity is read off main, not off the query screen, because main is the one
        // that starts it.
        Activity check = folge(main);
        assertEquals(z_Billing_ORIG_INIT_activity.class, check.getClass());
        assertEquals("check features....\n" + SKU_0, ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        for (String f : FLAGS) assertFalse(f, prefs.getBoolean(f, false));
    }

    @Test
    public void ownedItem_isRecordedAndShownBought() throws Exception {
        // The list is static and outlives this test, which is why finally empties it again.
        List<String> owned = ReflectionHelpers.getStaticField(IabHelper.class, "m_owned_SKUs");
        owned.add(SKU_0);
        try {
            Activity main = StartTest.starteProgramm();
            // Main's receiver reacts to this action and SKU extra by starting the check activity.
            main.sendBroadcast(new Intent("InterComMessage_Billing_Buy").putExtra("ITEM_SKU", SKU_0));
            shadowOf(Looper.getMainLooper()).idle();
            Activity check = folge(main);
            assertEquals(z_Billing_ORIG_INIT_activity.class, check.getClass());
            // The check activity in turn starts a recording activity, which has already finished
            // once the flag is written.
            Activity record = folge(check);
            assertTrue(record.isFinishing());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("key_Bill_Feature_0", false));

            prefs_Billing pb = liste(main);
            CheckBoxPreference f0 = (CheckBoxPreference) pb.findPreference("key_Bill_Feature_0");
            assertTrue(f0.isChecked());
            // An owned feature shows as checked and can no longer be selected, while the next
            // feature in line, 1a, becomes enabled.
            assertFalse(f0.isSelectable());
            assertTrue(pb.findPreference("key_Bill_Feature_1a").isEnabled());
            assertFalse(pb.findPreference("key_Bill_Feature_1b").isEnabled()); // 1a first
        } finally {
            owned.clear();
        }
    }
}

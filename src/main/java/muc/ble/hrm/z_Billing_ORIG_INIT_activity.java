package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;

import muc.ble.hrm.inappbilling.util.IabHelper;
import muc.ble.hrm.inappbilling.util.IabResult;
import muc.ble.hrm.inappbilling.util.Inventory;

public class z_Billing_ORIG_INIT_activity extends Activity {
// empfangende Activity mit dem jeweiligen Billing-Request
// startet den eigentlichen "mHelper" um die Item-Anfrage der eingegangenen ITEM_SKU
// an Google Play weiterzuleiten und zu bearbeiten.
//
    private Context mein_Context ;
    private SharedPreferences muc_prefs ;
    private int profileNo ;

    private IabHelper mHelper = null ;

    private String x_Item_SKU = "" ;
    private String x_key ;
    private int x_INT_getPurchaseState ;

    private ArrayList<String> additionalSkuList ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mein_Context = getApplicationContext() ;

        // hole die aktuell eingestellte Profilnummer
        profileNo = a_MainActivity.derzeit_gueltige_Namens_ID ;

        // Only profiles 0 to 2 get their xml defaults written. With readAgain true the defaults
        // are applied again, but values already stored are kept. Any other profile number skips
        // this step.
        switch ( profileNo ) {
            case 0:
                PreferenceManager.setDefaultValues(this,
                        R.xml.prefs_settings_0, true) ;
                break ;
            case 1:
                PreferenceManager.setDefaultValues(this,
                        R.xml.prefs_settings_1, true) ;
                break ;
            case 2:
                PreferenceManager.setDefaultValues(this,
                        R.xml.prefs_settings_2, true) ;
                break ;
            default:
                break ;
        }

        // The key_Bill_Feature_* flags are read from the default SharedPreferences file, so the
        // code that sets them must write to this same file.
        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The extra name must match the one the starting Intent uses. This SKU is used both for
        // the inventory query and to pick the flag key.
        x_Item_SKU = getIntent().getStringExtra("BillingFeatureITEM_SKU") ;

        x_Billing_Init_SetUp() ;

    }

    private String base64EncodedPublicKey =
            "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    private void x_Billing_Init_SetUp() {
        mHelper = new IabHelper(mein_Context, base64EncodedPublicKey) ;

        // Setup runs asynchronously, and the inventory is queried only after a successful setup.
        mHelper.startSetup(new

                                   IabHelper.OnIabSetupFinishedListener() {
                                       @Override
                                       public void onIabSetupFinished(IabResult result) {
                                           if (result.isSuccess()) {

                                               // string : SKU of the item to get
                                               additionalSkuList = new ArrayList<String>() ;
                                               additionalSkuList.add(x_Item_SKU);

                                               // die Billing-Anbindung an Google-Play kann nun los gehen
                                               // ...und kommt mit der Antwort im Listener an
                                               mHelper.queryInventoryAsync(true,
                                                       additionalSkuList,
                                                       x_Query_Finished_Listener) ;
                                           }
                                       }
                                   });
    }


    IabHelper.QueryInventoryFinishedListener x_Query_Finished_Listener =
            new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result,
                                                     Inventory inventory) {

                    // On a failed query or a null inventory the activity ends without touching any
                    // preference.
                    if (result.isFailure()) {
                        finish() ;
                        return ;
                    }

                    if (inventory == null) {
                        finish() ;
                        return ;
                    }

                        if (inventory.hasPurchase(x_Item_SKU)) {

                            // dies sind dann nur MY Testzwecke ...Hardcode > ohne Bedeutung Allagemein > den nur Infos  können total weg
                            showMessageS("check features....\n" + x_Item_SKU );

                            // Kontrolle, ob mit was für einem Status die Bezahlung der Features beendet wurde
                            // purchaseState => 0 = Purchased, 1 = Cancelled, 2 = Refunded
                            x_INT_getPurchaseState = inventory.getPurchase(x_Item_SKU).getPurchaseState()   ;

                            // Only a completed purchase (state 0) goes on to the flag check.
                            if ( x_INT_getPurchaseState == 0 )
                            {
                                // ...nun wird es Um das jeweilige Feature gehen, welches diesen Kaufprozess ausgelöst hat
                                // also > nachschauen, welcher x_Item_SKU, welchen das Feature für die App-Rotine markiert
                                x_key = "key_Bill_Feature_0" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_1a.bpm.store_display_unlimited") )
                                    x_key = "key_Bill_Feature_1a" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_1b.bpm.csv_export_unlimited") )
                                    x_key = "key_Bill_Feature_1b" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_2a.hrv.store_display_unlimited") )
                                    x_key = "key_Bill_Feature_2a" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_2b.hrv.rr_export_unlimited") )
                                    x_key = "key_Bill_Feature_2b" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_5.system_notification_unlimited") )
                                    x_key = "key_Bill_Feature_5" ;

                                if ( x_Item_SKU.equalsIgnoreCase("hrm.feature_6.calorie_processing_unlimited") )
                                    x_key = "key_Bill_Feature_6" ;

                                // A missing flag reads as false, so a purchase that was never
                                // recorded locally is sent on to prefs_Billing.
                                if ( ! muc_prefs.getBoolean( x_key , false ) )
                                {
                                    // prefs für erteiltes Billing-Feature NICHT gesetzt > weiter zum Billing-Bereich

                                    Intent intent = new Intent(mein_Context, prefs_Billing.class);
                                    // The receiver reads "Item_SKU", which is a different extra
                                    // name from the "BillingFeatureITEM_SKU" this activity
                                    // received.
                                    intent.putExtra("Item_SKU", x_Item_SKU);
                                    startActivity(intent);

                                    // Finishing right after starting prefs_Billing keeps this
                                    // activity out of the back stack.
                                    finish();

                                }
                            }

                        } else
                        {
                            // dies sind dann nur MY Testzwecke ...Hardcode > ohne Bedeutung Allagemein > den nur Infos  können total weg
                            showMessageS("check features....\n" + x_Item_SKU) ;

                            finish() ;
                        }
                }
            } ;

    @Override
    protected void onDestroy() {

    super.onDestroy();
    // dispose releases the billing connection, and setting the field to null keeps a second call
    // from disposing again. Any exception is swallowed so teardown cannot crash.
    try {
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }
    catch (Exception frage2) { }
}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The application context is used here so the toast does not hold a reference to this activity
     * after finish.
     */
    private void showMessageS(String mess222) {
        // klaert sich ohnehin von selbst
        Toast.makeText(
                mein_Context,
                mess222,
                Toast.LENGTH_SHORT
        ).show();
    }

}

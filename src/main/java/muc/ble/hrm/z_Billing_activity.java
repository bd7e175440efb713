/*
 * Shows, buys and checks one in-app billing product whose SKU arrives as an intent extra. onCreate
 * applies the profile's preference defaults, fills the views from the extras and wires the two
 * buttons, and then starts billing setup. A successful setup clicks the query button, which starts
 * an asynchronous inventory query for that one SKU. The query listener either shows the store
 * details and the buy button, or closes the activity. For an owned item whose preference flag is
 * still false, it hands over to prefs_Billing. Buying is only requested through a broadcast that
 * carries the SKU, after which the activity finishes.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import muc.ble.hrm.inappbilling.util.IabHelper;
import muc.ble.hrm.inappbilling.util.IabResult;
import muc.ble.hrm.inappbilling.util.Inventory;

public class z_Billing_activity extends Activity {

	/**
	 * Copied from the main activity at creation and used only to choose which preference defaults
	 * XML is applied.
	 */
	int profileNo;	
	
	private Button Button_Query, Button_Buy;	
	private TextView TV_FeatureDescription_intern, TV_FeatureDescription_von_Google_Query, TV_Feature_Taxes;
	private String x_title, x_summary, x_InitCheckRunning;
	/**
	 * Filled from the intent extra in onCreate, so it may be null if the extra is missing; every
	 * query, lookup and broadcast uses this single SKU.
	 */
	private String x_Item_SKU="";
	private Context mein_Context; 
	
	private SharedPreferences muc_prefs;

	 private Inventory muc_Inventory; 
	 /**
	  * The purchase state from the inventory, used directly as an index into
	  * BILLING_RESPONSE_RESULT.
	  */
	 private int x_INT_getPurchaseState; 
	 
	 /**
	  * Preference key that records whether the feature is enabled; picked from the SKU when an
	  * owned purchase is found.
	  */
	 private String x_Invent_title, x_Invent_price, x_Invent_descr, x_key; 
	 
	 /**
	  * Null until x_Billing_Init_SetUp builds it and set back to null in onDestroy; the query
	  * button handler dereferences it without a check.
	  */
	 private IabHelper mHelper = null;
		
	/**
	 * Has only nine entries, so a purchase state outside 0 to 8 throws
	 * ArrayIndexOutOfBoundsException at the lookup; index 0 is the only value treated as owned.
	 */
	private static final String[] BILLING_RESPONSE_RESULT = {
	"Success, already bought", 
	"User pressed back or canceled a dialog",  
	"Network connection is down", 
	"Billing API version is not supported for the type requested", 
	"Requested product is not available for purchase", 
	"Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest", 
	"Fatal error during the API action", 
	"Failure to purchase since item is already owned", 
	"Failure to consume since item is not owned" 
    };
    
	 
	private  ArrayList<String> additionalSkuList;
	
	private String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
					
		setTheme(z_comFunctions.change_Theme_with_ActionBar()); //Theme must be set BEFORE!!! calling the super object.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billing);
		
	    mein_Context = getApplicationContext();

	    	profileNo = a_MainActivity.derzeit_gueltige_Namens_ID;

	    	/*Set the default values in your prefs_settings to Override!!!	                
	    If you read prefs_settings before any occurrence of setDefaultValues is executed, then shared prefs should be empty 
	    → the default values are applied and you get the default!!! */  
	        
	    	switch (profileNo){
				// we set anew the default values as needed!!			  
	              case 0:{PreferenceManager.setDefaultValues( this, R.xml.prefs_settings_0, true);break;}
                  case 1:{PreferenceManager.setDefaultValues( this, R.xml.prefs_settings_1, true);break;}
	              case 2:{PreferenceManager.setDefaultValues( this, R.xml.prefs_settings_2, true);break;} 
	              default: {break; }
	        }
	        // With readAgain set to true, setDefaultValues only fills keys that have no stored
	        // value, so flags already saved keep their values. Profile numbers other than 0 to 2
	        // get no defaults applied before this read.
	        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this); //lese Defautwerte
		                
		TV_FeatureDescription_intern = (TextView)findViewById(R.id.tv_billing_feature_title);
		TV_FeatureDescription_von_Google_Query = (TextView)findViewById(R.id.tv_billing_feature_query_result);
		TV_Feature_Taxes = (TextView)findViewById(R.id.purchase_tax);
		
		Button_Query = (Button) findViewById(R.id.purchase_queryButton);		
		Button_Buy = (Button) findViewById(R.id.purchase_buyButton);
	    // Stays hidden until the query finds details but no purchase for the SKU.
	    Button_Buy.setVisibility(View.GONE);
	    
	    Intent Intent_BillingActivity = getIntent();
		        x_Item_SKU = Intent_BillingActivity.getStringExtra("BillingFeatureITEM_SKU"); 
		            x_title = Intent_BillingActivity.getStringExtra("BillingFeatureTitle"); 
		          x_summary = Intent_BillingActivity.getStringExtra("BillingFeatureSummary"); 
		    // Only tested for null later: any value, even an empty string, puts the query result
		    // handling into silent mode.
		    x_InitCheckRunning = Intent_BillingActivity.getStringExtra("BillingFeatureINIT_CHECK");	
		                		    
		    if (z_comFunctions.m_deutsch_sprachig()) {		    	
		    	getActionBar().setTitle("In-App Kauf");
		    	getActionBar().setSubtitle("aktiviere zusätzlichen Funktionen");
		    	Button_Buy.setText("\njetzt kaufen\n");;
		    } else {
		    	getActionBar().setTitle("In-App Billing");
		    	getActionBar().setSubtitle("activate additional features");
		    	Button_Buy.setText("\norder now\n");;
		    }		    
		    // Missing title or summary extras show up as the text "null".
		    TV_FeatureDescription_intern.setText(x_title +"\n"+x_summary);
		    
		    Button_Query.setOnClickListener(new View.OnClickListener() {
	            @Override
				public void onClick(View v) {	            	
	            	// Also reached programmatically from the setup callback, so hiding it stops a
	            	// second manual query.
	            	Button_Query.setVisibility(View.GONE); //just one time is enough!!!!
	            	
	            	additionalSkuList = new ArrayList<String>(); 
	        		additionalSkuList.add(x_Item_SKU); 
	                // Passing true asks for product details as well as purchases; the result comes
	                // back in x_Query_Finished_Listener.
	                mHelper.queryInventoryAsync(true, additionalSkuList, x_Query_Finished_Listener); 
	            }
		    });
		                
	        Button_Buy.setOnClickListener(new View.OnClickListener() {
	        	@Override
				public void onClick(View v) {	        		
	            	final String x_button_no,x_button_yes;	            		            	
	            	if(z_comFunctions.m_deutsch_sprachig()) {
	            		x_button_no = "kaufen";
	            		x_button_yes = "nicht kaufen";
	            	} else {
	            		x_button_no = "buy";
	            		x_button_yes = "not buy";
	            	}	            	
	            	// Not cancelable, so the user must press one of the two buttons, and both of
	            	// them finish the activity.
	            	final Dialog dialog2 = new Dialog(z_Billing_activity.this);
	            	dialog2.setContentView(R.layout.control_display_dialog2);
	            	dialog2.setTitle(x_Invent_title);//Titel
	            	dialog2.setCancelable(false);
	            	// The button with the "no" id carries the buy label and triggers the purchase
	            	// request.
	            	final Button button_dialog2no = (Button) dialog2.findViewById(R.id.Button_dialog2no);
	            	     button_dialog2no.setText(x_button_no);
	            	     button_dialog2no.setOnClickListener(new View.OnClickListener() {
	            	     @Override
	            	     public void onClick(View v) {
	            		 //kaufe in App
	            	     xx_sendIntercomBroadcastMessage_Billing_Buy(x_Item_SKU);            	        		

	            	     dialog2.dismiss();	    
	            	     // No purchase flow runs here; the activity closes right after the
	            	     // broadcast is sent.
	            	     finish(); 		            		            	        		
	            	     }});
	            	final Button button_dialog2yes = (Button) dialog2.findViewById(R.id.Button_dialog2yes);
	            	      button_dialog2yes.setText(x_button_yes);
	            	  button_dialog2yes.setOnClickListener(new View.OnClickListener() {
	            	  @Override
	            	  public void onClick(View v) {
	            		  dialog2.dismiss();	            		
	            		  finish();	            		            	       
	            	  }});
	            	dialog2.show();
	            }		            
		    }); 		    
		                
		     // Called last, because the setup callback clicks Button_Query, which must already
		     // exist and have its listener.
		     x_Billing_Init_SetUp();
		                
		}
		
		private void x_Billing_Init_SetUp() {
					
			// Built with the application context rather than the activity.
			mHelper = new IabHelper(mein_Context, base64EncodedPublicKey);
			       
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {						
			public void onIabSetupFinished(IabResult result) {
			// On failure nothing else happens: the query button stays visible and the buy button
			// stays hidden.
			if ( ! result.isSuccess()) {
			       //Error
			 return;
			}    

			// query inventory to find out what items the user owns
			try {	Button_Query.performClick(); } catch (Exception e) {}				               
			} });	
		}
		
		
			IabHelper.QueryInventoryFinishedListener x_Query_Finished_Listener = new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				    
			// A failed query or a null inventory closes the activity without any message.
			if (result.isFailure()) {
			     finish();
			     return;
			}
			if (inventory==null) { //just to be sure				
			     finish();
			     return;	
			}
			
			//content was already "scanned"
				muc_Inventory=inventory;
		// Details only exist if the query asked for them, which the query handler does by passing
		// true.
		if(muc_Inventory.hasDetails(x_Item_SKU)) {
			     x_Invent_title =muc_Inventory.getSkuDetails(x_Item_SKU).getTitle();				     
			     x_Invent_price =muc_Inventory.getSkuDetails(x_Item_SKU).getPrice();
			     x_Invent_descr =muc_Inventory.getSkuDetails(x_Item_SKU).getDescription();
			     // Breaks the title before its first " (", so "Feature (App)" becomes "Feature"
			     // followed by a new line and " (App)".
			     x_Invent_title = x_Invent_title.replaceFirst(" \\(", "\n (");

			     
			     TV_Feature_Taxes.setVisibility(View.VISIBLE);
			     
			 if (z_comFunctions.m_deutsch_sprachig()) {		    	
			     TV_FeatureDescription_von_Google_Query.setText(x_Invent_title +"\n\nEntwicklungsbeitrag: " +x_Invent_price+"\n⇒kontinuierlicher Verbesserungsprozess(KVP)"+"\n\nBeschreibung:\n" +x_Invent_descr );
			     TV_Feature_Taxes.setText("INFO Abgaben/Steuern:\n30% Google + 19% MwSt + xx% Finanzamt\n⇒das heißt: >50% sind Abgaben.");
			  	} else {			     
			     TV_FeatureDescription_von_Google_Query.setText(x_Invent_title +"\n\nContribution to development: " +x_Invent_price+"\n⇒continuous improvement process(CIP)"+"\n\nDescription: " +x_Invent_descr );
			     TV_Feature_Taxes.setText("INFO taxes: 30% Google +  20% VAT + xx% tax on income\n⇒that means: >50% are taxes.");			     		     
			  	}		     
		} else {
					// Shown when the store returns no details for the SKU; purchase handling below
					// still runs.
					String x_STRING =  "no details for "+x_Item_SKU+" available\n";
			     TV_FeatureDescription_von_Google_Query.setText(x_STRING);	     				                
			    }
		if(muc_Inventory.hasPurchase(x_Item_SKU)) {
			     x_INT_getPurchaseState = muc_Inventory.getPurchase(x_Item_SKU).getPurchaseState(); //state as index into BILLING_RESPONSE_RESULT
			 String x_STRING = BILLING_RESPONSE_RESULT[x_INT_getPurchaseState];
			    // A purchase with a non-zero state matches neither branch, so the activity stays
			    // open with the buy button hidden.
			    if(x_INT_getPurchaseState==0) { //"Success, already bought", forward it to ... 
			    	
			    	// Used as the fallback key when the SKU matches none of the comparisons below;
			    	// the comparisons ignore case.
			    	x_key = "key_Bill_Feature_0";
			    	
			    	// map the SKU to its preference key
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_1a.bpm.store_display_unlimited")) 
					{x_key = "key_Bill_Feature_1a"; }
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_1b.bpm.csv_export_unlimited")) 
					{x_key = "key_Bill_Feature_1b"; }
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_2a.hrv.store_display_unlimited")) 
					{x_key = "key_Bill_Feature_2a"; }
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_2b.hrv.rr_export_unlimited")) 
					{x_key = "key_Bill_Feature_2b"; }
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_5.system_notification_unlimited")) 
					{x_key = "key_Bill_Feature_5"; }
			    	if(x_Item_SKU.equalsIgnoreCase("hrm.feature_6.calorie_processing_unlimited")) 
					{x_key = "key_Bill_Feature_6"; }
			    	
			    	// Starts prefs_Billing only while the flag is still false. If the flag is
			    	// already true, the method just returns and the activity stays open.
			    	if(muc_prefs.getBoolean(x_key, false)==false) {			    		
					Intent Intent_BillingActivity = new Intent(mein_Context, prefs_Billing.class);
					    Intent_BillingActivity.putExtra("Item_SKU", x_Item_SKU);
					startActivity(Intent_BillingActivity);								 
					finish();; //close currect activity	 
			    	}         
			    	return;
			    }
			} else {
			     // Silent mode: the extra marks a background ownership check, so an item that is
			     // not owned closes the activity instead of offering a purchase.
			     if(x_InitCheckRunning!=null) { //silent mode				    	
			 finish();
			 return;
			 }		    	
			     Button_Buy.setVisibility(View.VISIBLE);
		}
			} };
		
							
		private void xx_sendIntercomBroadcastMessage_Billing_Buy(String x_FeatureSKU) {
				
				final String sender_action = "InterComMessage_Billing_Buy";		
				
				// Implicit broadcast identified only by its action string; the SKU travels under
				// the "ITEM_SKU" extra.
				Intent Intent_BillingActivity = new Intent(sender_action);		
				    Intent_BillingActivity.putExtra("ITEM_SKU", x_FeatureSKU);          									
				sendBroadcast(Intent_BillingActivity);
			}					
			
			private void showMessageS(String x_text) {
				// Uses the application context and a short duration.
				final Toast message = Toast.makeText(mein_Context, x_text, Toast.LENGTH_SHORT);
				message.show();
			}
				
			@Override
		protected void onDestroy() {
			// super.onDestroy runs before the helper is released. Errors from dispose are ignored,
			// and the field is nulled so the release happens at most once.
			super.onDestroy();			
			// release the billing helper
			try {
				if (mHelper != null) { 
					mHelper.dispose();			
					mHelper = null;				
					} 
			} catch (Exception e) {}
		}
					
	@Override
	public void onConfigurationChanged(Configuration mein_Config)
				{ super.onConfigurationChanged(mein_Config);
			}

	}

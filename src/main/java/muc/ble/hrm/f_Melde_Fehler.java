/*
 * Activity that lets the user pick a fault id and report it by opening a URL in the browser.
 * onCreate binds the radio buttons, text field and send button, and fills every label and message
 * in German or English. onRadioButtonClicked stores the chosen id in Fault_ID; ids 0 to 5 go
 * straight to send_to_server, while id 6 waits for the send button, which always passes 6.
 * send_to_server builds the URL into a field and shows a non-cancelable dialog. Both of its
 * buttons show a custom toast through ShowInfoText and then finish the activity.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Lets the user pick a fault id from 0 to 6. Ids 0 to 5 trigger a confirmation dialog that opens a
 * report URL in the browser. Id 6 ("others") clears the text field for typing; the send button then
 * sends it with the typed text.
 */
public class f_Melde_Fehler extends Activity {
	
	/**
	 * send_to_server joins these three parts with "/" into the page address; mParameterName and
	 * mZusatz are the query keys for the fault label and the extra text.
	 */
	private static final String mDomain = 		"http://www.app-feedback.example";
	private static final String mDirectory = 	"app-fehlermeldungen";
	private static final String mPageName = 	"fm-id.php";
	private static final String mParameterName = 	"Failure";
	private static final String mZusatz = 			"Zusatz";											//	Zusatzparameter
	
	/**
	 * Overwritten in onCreate with the word for the current language. It ends in a space, so
	 * "Failure " plus 3 reads "Failure 3".
	 */
	private String x_ParameterWert = "Fehler ";											//	Parameterwert
	
	private String x_Zusatz_Text;																			//	Beliebiger Text
	
	/**
	 * br separates lines inside the extra-text query value; NZ is prepended to the toast messages
	 * so they start on a new line.
	 */
	private static final String br = "<br>";																	//	neue Zeile
	private static final String NZ = "\n";																//	neue Zeile
	
	private String x_dont_send;
	private String x_send;
	private String x_getActionBar_setTitle;
	private String x_getActionBar_setSubtitle;
	private String msg0;
	private String msg1;
	
	//////
	private Context mein_Context;
	/**
	 * Kept as a field so that the send button's listener, created in send_to_server, reads the URL
	 * built just before the dialog opens.
	 */
	private String Uri_To_parse;
	/**
	 * Stays 0 until a radio button is handled, and keeps its last value if the clicked view's id
	 * matches none of the cases.
	 */
	private int Fault_ID;
	//////
	private RadioButton RB_Failure_0;
	private RadioButton RB_Failure_1;
	private RadioButton RB_Failure_2;
	private RadioButton RB_Failure_3;
	private RadioButton RB_Failure_4;
	private RadioButton RB_Failure_5;
	private RadioButton RB_Failure_Sonstiges;
	private EditText ET_Failure_Sonstiges;
	private Button BT_Failure_Send;
	//////
	private Toast InfoText_Toast = null;
	private LayoutInflater myInflator;
	private View InfoText_Layout;
	private ImageView InfoText_Image;
	private TextView InfoText_Ansicht;
	//////
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the views are built
		// with it; the findViewById calls below only find views after setContentView.
		setTheme ( z_comFunctions.change_Theme_with_ActionBar() );
		super .onCreate(savedInstanceState );
		setContentView(R.layout.f_melde_fehler );
		//////////////////////////
		mein_Context = getApplicationContext();
		//////////////////////////
		RB_Failure_0 = (RadioButton) findViewById(R.id.fr_failure_0);
		RB_Failure_1 = (RadioButton) findViewById(R.id.fr_failure_1);
		RB_Failure_2 = (RadioButton) findViewById(R.id.fr_failure_2);
		RB_Failure_3 = (RadioButton) findViewById(R.id.fr_failure_3);
		RB_Failure_4 = (RadioButton) findViewById(R.id.fr_failure_4);
		RB_Failure_5 = (RadioButton) findViewById(R.id.fr_failure_5);
		RB_Failure_Sonstiges = (RadioButton) findViewById(R.id.fr_failure_sonstiges);
		ET_Failure_Sonstiges = (EditText) findViewById(R.id.et_failure_sonstiges);
		BT_Failure_Send = (Button) findViewById(R.id.bt_failure_send);
		// The send button always reports id 6, whatever radio button is selected, so it only
		// carries the typed text of the "others" choice.
		BT_Failure_Send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send_to_server(6);
			}
		});
		//////////////////////////
		if( 	z_comFunctions.m_deutsch_sprachig() ) {
			
			RB_Failure_0.setText("Fehler 0");
			RB_Failure_1.setText("Fehler 1");
			RB_Failure_2.setText("Fehler 2");
			RB_Failure_3.setText("Fehler 3");
			RB_Failure_4.setText("Fehler 4");
			RB_Failure_5.setText("Fehler 5");
			RB_Failure_Sonstiges.setText("sonstiges");
			
			ET_Failure_Sonstiges.setText("schreibe sonstiges");
			
			msg0 = "vielen Dank ;)";
			msg1 = "schade :(";
			
			x_getActionBar_setTitle 	= "Fehler-ID"; 
			x_getActionBar_setSubtitle 	= "ist völlig anonym";

			x_send = "senden";
			x_dont_send = "doch nicht senden";
			
			x_ParameterWert = "Fehler ";

			
		} else {	//	englisch
			
			RB_Failure_0.setText("Failure 0");
			RB_Failure_1.setText("Failure 1");
			RB_Failure_2.setText("Failure 2");
			RB_Failure_3.setText("Failure 3");
			RB_Failure_4.setText("Failure 4");
			RB_Failure_5.setText("Failure 5");
			RB_Failure_Sonstiges.setText("others");
			
			ET_Failure_Sonstiges.setText("write others");
			
			msg0 = "many thx ;)";
			msg1 = "it's a pity :(";
			
			x_getActionBar_setTitle 	= "fault id";
			x_getActionBar_setSubtitle 	= "is total anonymous";

			x_send = "send";
			x_dont_send = "don't send, sorry";
			
			x_ParameterWert = "Failure ";
		}
		
		// getActionBar returns null when the theme has no action bar, so these calls depend on the
		// theme set above providing one.
		getActionBar().setTitle( 	x_getActionBar_setTitle );
		getActionBar().setSubtitle( " " + x_getActionBar_setSubtitle );

	}

	
	/**
	 * Public, void, and taking a single View, which is the signature Android's layout onClick
	 * attribute expects; nothing in this class calls it.
	 */
	public void onRadioButtonClicked(View view) {
	    // Is the button now checked?
	    boolean checked = ((RadioButton) view).isChecked();
	    RadioButton rd = (RadioButton) view;
		rd.setChecked(true);
	    // Check which radio button was clicked
	    switch(view.getId()) {
	    	case R.id.fr_failure_0:
	            if (checked) {
	            	Fault_ID = 0;
	            }
	            break;
	        case R.id.fr_failure_1:
	            if (checked){
	            	Fault_ID = 1;
	            }
	            break;
	        case R.id.fr_failure_2:
	            if (checked){
	            	Fault_ID = 2;
	            }
	            break;
	        case R.id.fr_failure_3:
	            if (checked){
	            	Fault_ID = 3;
	            }
	            break;
	        case R.id.fr_failure_4:
	            if (checked){
	            	Fault_ID = 4;
	            }
	            break;
	        case R.id.fr_failure_5:
	            if (checked){
	            	Fault_ID = 5;
	            }
	            break;
	        case R.id.fr_failure_sonstiges:
	            if (checked){
	            	Fault_ID = 6;
	            }
	            break;
	    }
	    getActionBar().setTitle(x_getActionBar_setTitle+" "+Fault_ID);
	    getActionBar().setSubtitle(" " + x_getActionBar_setSubtitle );
	    // fault ids 0-5 are sent directly, "others" clears the text field
	    if ( Fault_ID < 6 ) {
	    	send_to_server (Fault_ID );
	    } else {
	    	// "others" is sent by the send button; the placeholder text is cleared for typing.
	    	ET_Failure_Sonstiges.setText("");
	    }
	}
	
	
	// asks for confirmation, then opens the report URL in the browser
	private void send_to_server( int pFault_ID ) {
		if( 	z_comFunctions.m_deutsch_sprachig() ) {
			x_Zusatz_Text = br+x_ParameterWert+" "+pFault_ID+" wurde"+br+"anonym an "+br+"Example Labs gesendet.<br>Vielen Dank."+br+br+br+br+br+br+br+br+"zurück mit BEENDEN"+br+"des Internet-Browsers.";				//	Zusatzparameter
		} else {
			x_Zusatz_Text = br+x_ParameterWert+" "+pFault_ID+" was"+br+"anonymous sent "+br+"to Example Labs."+br+"Many thanks."+br+br+br+br+br+br+br+br+"back with FINISH"+br+"of internet browser.";				//	Zusatzparameter
		}
		
		// "others" carries the typed text, encoded so that &, # or spaces stay within it
		if (pFault_ID == 6) x_Zusatz_Text = Uri.encode(ET_Failure_Sonstiges.getText().toString()) + x_Zusatz_Text;
		Uri_To_parse =  mDomain + "/" + mDirectory + "/" + mPageName;
		// Worked example in English for fault 3: ".../fm-id.php?Failure=Failure
		// 3&Zusatz=<br>Failure  3 was<br>...". The double space comes from x_ParameterWert ending
		// in a space before " " is added. Apart from the typed text the values are concatenated
		// without encoding.
		Uri_To_parse = Uri_To_parse + "?" + mParameterName + "=" + x_ParameterWert+pFault_ID + "&" + mZusatz + "=" + x_Zusatz_Text ;
		
		// The dialog is non-cancelable, so back or an outside tap does not close it. Only its two
		// buttons do, and both end the activity with finish().
		final Dialog dialog 			= new Dialog(this);
		dialog.setContentView(R.layout.control_display_dialog2);
		dialog.setTitle(x_getActionBar_setTitle+" "+pFault_ID );
		Button btn_dont_send;
		Button btn_send;
		dialog.setCancelable(false);
		btn_send = (Button) dialog.findViewById(R.id.Button_dialog2no);
		btn_send.setText( x_send );
		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If startActivity throws, for example ActivityNotFoundException when no app
				// handles the URL, the exception is swallowed. The thanks toast after it is then
				// skipped, but the dialog is still dismissed and the activity finished.
				try {
					Intent 	intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse( Uri_To_parse ));
					startActivity(intentBrowser);
					// ShowInfoText builds the toast on the application context, so it can stay on
					// screen after finish() closes this activity.
					ShowInfoText( NZ+msg0 );
				} catch( Exception e1 ) {
						/** internet-browser   **/
				}
				dialog.dismiss();
				finish();
			}
		});

		btn_dont_send = (Button) dialog.findViewById(R.id.Button_dialog2yes);
		btn_dont_send.setText( x_dont_send );
		btn_dont_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowInfoText( NZ+msg1 );
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}
	

	private void showMessageS( String pMeldung ) {
		Toast.makeText(mein_Context, pMeldung, Toast.LENGTH_SHORT).show();
	}

	private void ShowInfoText( String pInfoString ){
		//	cancel a toast that is still showing
		if ( ( InfoText_Toast != null ) && ( InfoText_Toast.getView().isShown() ) )	{
			InfoText_Toast.cancel();
		}
		// The layout is inflated anew on each call: a fixed image, white 14 sp text and 10 px
		// padding, shown centred for the long duration.
		myInflator 			 	= getLayoutInflater();
		InfoText_Layout  		= myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));
		InfoText_Image			= (ImageView) InfoText_Layout.findViewById(R.id.img);
		InfoText_Image.setImageResource(R.drawable.pictogram_jogging);
		InfoText_Ansicht 		= (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		InfoText_Ansicht.setTextSize( 14 );
		InfoText_Ansicht.setTextColor(Color.WHITE);
		InfoText_Ansicht.setPadding(10, 10, 10, 10);
		InfoText_Ansicht.setText( pInfoString );
		InfoText_Toast 			= new Toast(getApplicationContext());
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView( InfoText_Layout );
		InfoText_Toast.setGravity(Gravity.CENTER, 0, 0 );
		InfoText_Toast.show();
	}
	 
	@Override
		public void onBackPressed() {
			super.onBackPressed();
			// Cancels the info toast if it is still showing, so it does not stay on screen after
			// this one closes.
			if ( ( InfoText_Toast != null ) && ( InfoText_Toast.getView().isShown() ) )	{
				InfoText_Toast.cancel();
			}
			finish();
		}

}

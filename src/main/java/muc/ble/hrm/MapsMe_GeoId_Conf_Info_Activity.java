/*
 * Lets the user set a geoid height offset in metres, stored as a float under "GeoId_Height" in the
 * default shared preferences. There are two ways to set it. Tapping the image button starts
 * MapsMe_GeoId_Conf_SRTM_Activity for a result, and onActivityResult saves the returned integer.
 * Clicking the edit field parses the typed number and saves it when it differs from the baseline
 * field m_GeoID_Height_read_at_begin. A button opens a hidden explanation text, and a tap without
 * vertical dragging closes it again. Results are reported through the custom toast built in
 * ShowInfoText.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class MapsMe_GeoId_Conf_Info_Activity extends Activity 
{
    /**
     * Base text size for the info and explanation views; it passes through nTsize, which returns
     * it unchanged.
     */
    private static final int TsizeValue = 16;
	private Display Screen_dimension;
	private int ScreenWidth;
	
	private TextView InfoText_Ansicht; // Info-Text
	private boolean FLAG_S3_Screen_Größe;
	private LayoutInflater myInflator;
	private View InfoText_Layout;
	private Toast InfoText_Toast = null;
	private ImageView InfoText_Image;
	private Context mein_Context;
	
	private TextView TV_GeoID_Formel;
	private TextView TV_GeoID_Erklaerung;
	private Button Button_manual;
	private ScrollView ScrollView_anzeigen;
	/**
	 * Kept as a field because the y position from ACTION_DOWN has to survive until the separate
	 * ACTION_UP event.
	 */
	private float initialY=0.0f;
	private Button BT_GeoID_Bild;
	private TextView TV_calibratedElevation;
	private EditText ET_GeoID_Height;
	private String newLine="\n";
	private SharedPreferences m_sharedPreferences;
	/**
	 * -9999 marks "no value stored". The field is also the baseline that the edit field's click
	 * handler compares against before saving.
	 */
	private int m_GeoID_Height_read_at_begin=-9999;

	public void onCreate(final Bundle savedInstanceState) 
	{		
		// The theme is applied before super.onCreate and setContentView so the views inflated from
		// the layout pick it up.
		this.setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.maps_me_geoid_conf_info);

		mein_Context = this.getApplicationContext();
		Screen_dimension = getWindowManager().getDefaultDisplay();
		ScreenWidth =Screen_dimension.getWidth();
		if (ScreenWidth >= uCONST.ScreenWidth_Galaxy_S3 ) FLAG_S3_Screen_Größe= true;
		  else 					 FLAG_S3_Screen_Größe= false;
		String Info_Text;
		if(z_comFunctions.m_deutsch_sprachig())
		{
			this.getActionBar().setTitle("Konfiguration GPS-Höhe");
			Info_Text = "I)  automatische Kalibrierung ⇒klick ins Bild"+newLine+newLine +
					    "II) oder für manuelle ⇒klick auf die Formel";
		}
		else
		{
			this.getActionBar().setTitle("Configure GPS Elevation");
			Info_Text = "I)  automatic calibration ⇒touch image"+newLine+newLine +
				        "II) or for manual ⇒touch formula area";
		}
		
		m_sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(this);

		// ein Bild wird zum durch klicken Aufruf-Button
		BT_GeoID_Bild=(Button)findViewById(R.id.m_gps_geoid_BildButton);
		TV_GeoID_Formel= (TextView) findViewById(R.id.m_gps_geoid_infoFormelText);
		TV_GeoID_Formel.setTextSize(nTsize(TsizeValue));
		TV_GeoID_Formel.setText(Info_Text);
		TV_calibratedElevation =  (TextView) findViewById(R.id.m_gps_geoid_infoFormel);
		TV_calibratedElevation.setTextSize(nTsize(TsizeValue));
		ET_GeoID_Height =  (EditText) findViewById(R.id.m_gps_geoid_height);
		ET_GeoID_Height.setTextSize(nTsize(18));
		// lade Höhe aus Preferences
		m_GeoID_Height_read_at_begin = (int) m_sharedPreferences.getFloat("GeoId_Height", -9999);
		// A stored value of exactly -9999 cannot be told apart from a missing one and leaves the
		// field untouched.
		if (m_GeoID_Height_read_at_begin != -9999) ET_GeoID_Height.setText(""+m_GeoID_Height_read_at_begin);
		
		Button_manual=(Button)findViewById(R.id.m_gps_geoid_erklaerung_scroll_button);
		ScrollView_anzeigen=(ScrollView)findViewById(R.id.m_gps_geoid_erklaerung_scroll);
		TV_GeoID_Erklaerung=(TextView)findViewById(R.id.m_gps_geoid_erklaerung);
		TV_GeoID_Erklaerung.setTextSize(nTsize(TsizeValue));
		TV_GeoID_Erklaerung.setVisibility(View.INVISIBLE);
		
		BT_GeoID_Bild.setOnClickListener(new View.OnClickListener() {
			       @Override 
			       public void onClick(View v) { 
			    	   Intent my_Intent = new Intent(mein_Context, MapsMe_GeoId_Conf_SRTM_Activity.class);
					   my_Intent.putExtra("key_SRTM_Elevation", "SRTM_single address");
					   // Request code 4711 must match the check in onActivityResult, or the
					   // returned calibration is ignored.
					   startActivityForResult(my_Intent, 4711);
					   // und auf Ergebnis warten 
				    	} 
		});
		ET_GeoID_Height.setOnClickListener(new View.OnClickListener() {
		       @Override 
		       public void onClick(View v) { 
					String Info_Text;
					// The placeholder text is cleared first. The parse of the empty string then
					// throws, the empty catch swallows it, and nothing is saved on that click.
					if (ET_GeoID_Height.getText().toString().equalsIgnoreCase("GeoID height"))  ET_GeoID_Height.setText("");
					try {
					ET_GeoID_Height.setCursorVisible(true);

						// lies Höhe aus dem Textfeld
						int GeoID_Height_from_Text = (int) Float.parseFloat(ET_GeoID_Height.getText().toString());
						
						// The comparison is against the value loaded in onCreate or set by a
						// calibration. This field is not updated after a manual save, so each later
						// click with the same new value stores it and shows the toast again.
						if (GeoID_Height_from_Text != m_GeoID_Height_read_at_begin)
						{
							// Änderung wurde gemacht, schreibe in Preferences
							SharedPreferences.Editor editor_pref = m_sharedPreferences.edit();
							editor_pref.putFloat("GeoId_Height", GeoID_Height_from_Text);
							// commit writes synchronously, so the value is on disk before the
							// confirmation toast appears.
							editor_pref.commit();
							if (z_comFunctions.m_deutsch_sprachig())
								 Info_Text=newLine+"Geoid Höhe = "+GeoID_Height_from_Text+"m gespeichert";
							else Info_Text=newLine+"Geoid height = "+GeoID_Height_from_Text+"m stored";
							ShowInfoText(Info_Text,R.drawable.gps_new_black,true,0);							
						}
					}catch (Exception e)
					   { }
		       } 
		});
		
		Button_manual.setOnClickListener(new View.OnClickListener() {
			       @Override 
			       public void onClick(View v) { 
			    	    // The button's visibility doubles as the open/closed state of the
			    	    // explanation. The touch listener on the scroll view reads it.
			    	    Button_manual.setVisibility(View.GONE);
			    	    TV_GeoID_Erklaerung.setVisibility(View.VISIBLE);
				    }
		});
		
		ScrollView_anzeigen.setOnTouchListener(new View.OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				float finalY = 0;
				// Pixel threshold separating a tap from a scroll. With a down at y=300, an up at
				// 350 moves 50 ≤ 80 and closes the explanation, while an up at 400 counts as a
				// scroll.
				int Delta_Y=80;
				int Action_Code=event.getActionMasked();
				switch (Action_Code)
				{
				case MotionEvent.ACTION_DOWN:

					initialY = event.getY();
					// While the explanation is closed, any touch landing in the scroll area ends
					// the activity.
					if (Button_manual.getVisibility() == View.VISIBLE) 
					{
						// Erklärung ist nicht geöffnet ⇒ Activity beenden
						finish();
					} 
					break;


				case MotionEvent.ACTION_UP:
				{
					finalY = event.getY();
					if (initialY > finalY + Delta_Y || initialY < finalY - Delta_Y) 
					{
						// Text wurde gescrollt, nichts tun
					} 
					else 
					{ 
						// kein Scrollen ⇒ Erklärung wieder schließen
						Button_manual.setVisibility(View.VISIBLE);
						TV_GeoID_Erklaerung.setVisibility(View.INVISIBLE);
					}
				}
				break;
				}
				// Returning false leaves the event to the ScrollView, so its own scrolling still
				// works.
				return false;
			}
			
		});
		
		
		// Text für Erklärung
		if (z_comFunctions.m_deutsch_sprachig())
		{
		TV_GeoID_Erklaerung.setText (
				"Dies ist notwendig für GPS ohne Internet!"+ "\n"+
				"Schritt für Schritt -Anleitung:" + "\n"+
				"I) notieren Sie Ihre aktuellen GPS-Koordinaten:" + "\n"+
				"ca. 5-10 Werte, Dauer ca. 2 Minuten "+"\n"+
				" Ergebnis aus gespeicherter Datei: " + "\n"+
				" Breitengrad\t\t= xx.xxxx"+"\n"+
				" Längengrad \t= yy.yyyy "+"\n" +"\n"+
				" II) holen Sie sich mit diesen Werten die Geoid von z.B. "+"\n" +
				"\t⇒http://www.unavco.org/software/"+"\n" +
				"\tgeodetic-utilities/geoid-height-calculator/"+"\n" +
				"\tgeoid-height-calculator.html"+"\n" +
				" Eingabe: achten Sie auf +: N/E  und -: S/W"+"\n" +
				" \t⇒ Breitengrad/Längengrad siehe oben "+"\n" +
				"\t⇒GPS Ellipsoid-Höhe = 0"+"\n" +"\n"+
				"Ausgabe: ⇒ Geoid_Höhe ⇒nimm das!"+"\n"+"\n"
				);					
		}
		else
		{
			TV_GeoID_Erklaerung.setText (
					"this is necessary due offline GPS, without Internet!"+ "\n"+
					"do this step by step:" + "\n"+
					"I) get your actual coordinates by your GPS:" + "\n"+
					"take average of 5-10 values, duration ca. 2 min"+"\n"+
					"result in stored file:" + "\n"+
					" Latitude\t\t= xx.xxxx"+"\n"+
					" Longitude\t= yy.yyyy"+"\n" +"\n"+
					"II) get with these values the GeoID by e.g."+"\n" +
					"\t⇒http://www.unavco.org/software/"+"\n" +
					"\tgeodetic-utilities/geoid-height-calculator/"+"\n" +
					"\tgeoid-height-calculator.html"+"\n" +
					"Input: take care of +: N/E and  -: S/W"+"\n" +
					"\t⇒Latitude/Longitude see above"+"\n" +
					"\t⇒GPS ellipsoidal height = 0"+"\n" +"\n"+
					"Output:⇒Geoid height ⇒take it!"+"\n"+"\n"
					);						
		}
	}
	@Override
	// wenn Kalibrierungsergebnis mitgeteilt wird 
	protected void onActivityResult(int request_number, int result_code,final Intent intent_data)
	{
		String Info_Text;
		// Only results from the request started by the image button are handled.
		if (request_number == 4711)
		{
			// Only result code 0 is processed. Any other code leaves the preference, the field and
			// the baseline unchanged.
			if (result_code==0)
			{
				// Kalibrierungsergebnis liegt vor
				int GeoId_Response= intent_data.getIntExtra("SRTM_response_GeoID", 0);
				if (GeoId_Response != 0)
				{
					if (z_comFunctions.m_deutsch_sprachig())
						 Info_Text=newLine+"kalibrierte GeoID = "+GeoId_Response+" m gespeichert";
					else Info_Text=newLine+"calibrated GeoID = "+GeoId_Response+" m stored";
					ShowInfoText(Info_Text,R.drawable.gps_new_black,true,0);
				}
				else
				{
					if (z_comFunctions.m_deutsch_sprachig())
						 Info_Text=newLine+"kalibrierte GeoID = 0 m gespeichert,"+"\n"+"d.h. Kalibrierung erfolgt über SRTM-Daten";
					else Info_Text=newLine+"calibrated GeoID = 0 m stored,"+"\n"+"that means calibration is done via SRTM data";
					ShowInfoText(Info_Text,R.drawable.gps_new_black,true,0);
				}
				// Sichere Änderung in Preferences
				SharedPreferences.Editor editor_pref = m_sharedPreferences.edit();
				// Both branches fall through to here, so a response of 0 is stored as well.
				editor_pref.putFloat("GeoId_Height", GeoId_Response);
				editor_pref.commit();
				ET_GeoID_Height.setText(""+GeoId_Response);
				// Updating the baseline means a later click on the edit field with this same value
				// is not saved or announced a second time.
				m_GeoID_Height_read_at_begin = GeoId_Response;
			}
		}
	}
	
	private void ShowInfoText(String Info_txt_gross,int Image_ID, boolean slow_text, int color_ro_im_Text)
	{
		// Any toast still on screen is cancelled first, so a new message replaces the old one
		// instead of queueing behind it.
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown() ) {
			InfoText_Toast.cancel();
		}
			myInflator = getLayoutInflater();
			InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, 
			                               (ViewGroup)findViewById(R.id.toastlayout));
			InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
			// An ID of 0 keeps whatever image the inflated layout defines. Errors from an unknown
			// resource are swallowed.
			if (Image_ID != 0)
				try{
					InfoText_Image.setImageResource(Image_ID);
				}catch (Exception e)
				{
					
				}
			
		    InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		    InfoText_Ansicht.setTextSize(12);
		    InfoText_Ansicht.setTextColor(Color.WHITE);
		    // A colour of 0 keeps the white set just above. Every call in this class passes 0.
		    if (color_ro_im_Text != 0)
		    {
		    	try {
		    		
					InfoText_Ansicht.setTextColor(color_ro_im_Text);
		    	}catch (Exception error)
		    	{
		    		
		    	}
		    }
			InfoText_Ansicht.setPadding(10, 10, 10, 10);
			InfoText_Ansicht.setText(Info_txt_gross);
			// A fresh toast is built on each call and kept in the field, so the next call and
			// onBackPressed can cancel it.
			InfoText_Toast = new Toast(mein_Context);
			InfoText_Toast.setDuration(Toast.LENGTH_LONG);
			InfoText_Toast.setView(InfoText_Layout);
			InfoText_Toast.setGravity(Gravity.CENTER,
			                          0, 0); // Rel. Position 0=Center
			InfoText_Toast.show();
	}


	@Override
	public void onBackPressed() 
	{
	   super.onBackPressed();
	   // Cancelling here stops a long toast from staying on screen after the user leaves the
	   // activity.
	   if (InfoText_Toast != null && InfoText_Toast.getView().isShown() ) {
			InfoText_Toast.cancel();
		}
	}
	
   /**
    * Scales a text size by the ratio of ScreenWidth to a width constant from uCONST.
    */
   private float Tsize(float Textgröße_aktuell_kl)
  {
	return ScreenWidth / uCONST.ScreenWidth_Galaxy_S3*Textgröße_aktuell_kl;
  }
   /**
    * Shows a short plain toast through the application context.
    */
   private void showMessageS(String message) 
      {
          Toast.makeText(mein_Context, message, Toast.LENGTH_SHORT).show();
      }   
   /**
    * Returns its argument unchanged. Every text size set in onCreate passes through here, so
    * changing this one method rescales them all.
    */
   private float nTsize(float TIfile)
   {
	  return TIfile;
   }

}

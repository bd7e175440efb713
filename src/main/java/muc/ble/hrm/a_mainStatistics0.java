/*
 * Statistics menu activity: three selector groups (Cooper, stress index, zones) each start
 * a_mainStatistics1 with a "whichStatistics" extra, while three info buttons swap which of three
 * text views explains the choice. onCreate fixes the language once through the DEUTSCH flag and
 * fills the txt_ strings; the click listeners read those fields later, so they must be set before
 * any click. The info texts combine the age and gender held in a_MainActivity's static fields with
 * the Cooper meter table. onResume puts the views back to their start state each time the screen
 * returns.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class a_mainStatistics0 extends Activity {
	private Button Button_Statistics_COOPER;            // COOPER
	private Button Button_Statistics_COOPER_modified;   // COOPER
	private Button Button_Statistics_COOPER_Info;       // COOPER
	private Button Button_Statistics_HRV;               // HRV
	private Button Button_Statistics_HRV_Info;          // HRV
	private Button Button_Statistics_ZONES;             // ZONES
	private Button Button_Statistics_ZONES_B;           // ZONES
	private Button Button_Statistics_ZONES_Info;        // ZONES
	
	/**
	 * Footnote explaining the classic and modified Cooper variants; it is the only info view
	 * visible after onResume, and only the Cooper info button shows it again once another info
	 * button has hidden it.
	 */
	private TextView TV_Statistics_Info_CooperClasssicModified;// INFO Textanzeige bei COOPER
	private TextView TV_Statistics_Add_Info_0;          // INFO Textanzeige
	private TextView TV_Statistics_Add_Info_1;          // INFO Textanzeige
	private TextView TV_Statistics_Add_Info_2;          // INFO Textanzeige

	/**
	 * Admin row from the database; index 8 holds the active profile ID, which onCreate uses to
	 * decide whether to re-read the row for that profile.
	 */
	private String[] adminRecord;

	// Both arrays must stay parallel. Index 0 is used only when no meter table exists,
	// and indices 1 to 5 are the ranks (a_mainStatistics1 words the stored ranks with them too).
	static final String[] l_Leistungswertung_deutsch= {"nicht definiert", "ausgezeichnet", "sehr gut", "gut", "mittelmäßig", "verbesserungswürdig"};
	static final String[] l_Leistungswertung_englisch={"undefined"      , "excellent"    , "very good", "good", "average"   , "improvable"};

	/**
	 * Every text choice in this class tests only this flag, so any language that is not German
	 * gets the English strings.
	 */
	private boolean DEUTSCH = false;
	private boolean ENGLISCH = false;
	
	private String newline = "\n";
	
	/**
	 * These six fields are filled once in onCreate in the chosen language and read later by the
	 * info click listeners.
	 */
	private String txt_Jahre;
	private String txt_weiblich;
	private String txt_männlich;
	private String txt_Stress_Index;
	private String txt_Anforderungen;
	private String txt_Zonen;

	private Context mein_Context;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the views inflated from the
		// layout pick it up.
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		
        super.onCreate(savedInstanceState);
        
        // Kontextbestimmung für includefiles
        mein_Context = getApplicationContext(); 

		// Record 0 is read first only to learn the active profile ID; a non-zero ID causes a
		// second read for that profile. parseInt throws NumberFormatException if index 8 is not a
		// whole number, which would stop the activity from starting.
		adminRecord = z_comFunctions.Read_SQL_AdminDatenbank(0);
		x_profile_ID = Integer.parseInt(adminRecord[8]);
		if (x_profile_ID != 0) adminRecord = z_comFunctions.Read_SQL_AdminDatenbank(x_profile_ID); // Dateninhalt Admindatenbank lesen

		// German wins first; the ENGLISCH flag is set only when German is not detected.
		if (z_comFunctions.m_deutsch_sprachig()) {
			DEUTSCH = true;
		} else {
			DEUTSCH  = false;
			if (z_comFunctions.m_englisch_sprachig()) {
				ENGLISCH = true;	
			} else {
				ENGLISCH = false;
			}	
		}

		// Labels for the two Cooper buttons, filled per language below and applied after the
		// layout is inflated.
		String texte_String_0 ="";
		String texte_String_1 ="";

		if (DEUTSCH) {
			txt_Jahre      = "Jahre";
			txt_weiblich   = "weiblich";
			txt_männlich   = "männlich";
			txt_Stress_Index = "Stressindex (SI): " + newline +
							   "Nichtsportler 50 – 150, Sportler 35 – 110. " + newline +
							   "Der Stressindex stellt die Aktivität der sympathischen Regulationsmechanismen dar und spiegelt die " +
							   "Erhöhung der sympathischen Hauptebenen unter mentaler, emotionaler und/oder physischen Belastung." + newline +
							   "Dies ist gekennzeichnet durch größere Stabilität des Herzrhythmus, was eine geringere Variabilität der " +
							   "einzelnen RR Intervalle bedeutet." + newline +
							   "Bei leichter Erhöhung der Stress-Belastung steigt der Stressindex auf 200-300 Einheiten, bei dauerhafter " +
							   "Stress-Belastung sogar auf 300-500 Einheiten";
			txt_Anforderungen = "Anforderungen";
			txt_Zonen         = "Verweildauer in den jeweiligen Zonenbereichen.";
			texte_String_0 = "COOPER-Test" + newline + "klassisch *)";
			texte_String_1 = "COOPER-Test" + newline + "modifiziert **)";
		}	
		else {
			txt_Jahre      = "years";
			txt_weiblich   = "female";
			txt_männlich   = "male";

			txt_Stress_Index = "Stress Index (SI):" + newline + 
							   "The value of SI is normally in limits from 50-150, and for" + newline +
							   "athletes from 35 - 110." + newline +
							   "In case of slight increase in the stress scenario Stress index is rising to 200-300 units. At emotional load and physical work by healthy  people, SI value is increased up to 300 -500. ";
			txt_Anforderungen = "requirements";
			txt_Zonen         = "duration in zone areas.";
			texte_String_0 = "COOPER test" + newline + "classic *)";
			texte_String_1 = "COOPER test" + newline + "modified **)";
		}

		setContentView(R.layout.a_main_statistics0);
		
		// SCREENBREITE:
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);   
		// Ratio of the screen width in pixels to the reference width uCONST.ScreenWidth_Galaxy_S3,
		// stored in textSizeFaktor.
		textSizeFaktor = metrics.widthPixels / uCONST.ScreenWidth_Galaxy_S3;

		Button_Statistics_COOPER = (Button) findViewById(R.id.m_bt_statistics_00); // COOPER
		Button_Statistics_COOPER_modified = (Button) findViewById(R.id.m_bt_statistics_00_modified); // COOPER
		Button_Statistics_COOPER_Info = (Button) findViewById(R.id.m_bt_statistics_00_info); // COOPER
		Button_Statistics_HRV    = (Button) findViewById(R.id.m_bt_statistics_01); // HRV
		Button_Statistics_HRV_Info = (Button) findViewById(R.id.m_bt_statistics_01_info); // HRV
		Button_Statistics_ZONES   = (Button) findViewById(R.id.m_bt_statistics_02); // ZONES
		Button_Statistics_ZONES_B = (Button) findViewById(R.id.m_bt_statistics_02b); // ZONES
		Button_Statistics_ZONES_Info= (Button) findViewById(R.id.m_bt_statistics_02_info); // ZONES
		TV_Statistics_Info_CooperClasssicModified  = (TextView) findViewById(R.id.m_tv_statistics_cooper_modified); // Info Cooper klassisch/modifiziert
		TV_Statistics_Add_Info_0  = (TextView) findViewById(R.id.m_tv_statistics_add_info_0); // Info Text 0
		TV_Statistics_Add_Info_1  = (TextView) findViewById(R.id.m_tv_statistics_add_info_1); // Info Text 1
		TV_Statistics_Add_Info_2  = (TextView) findViewById(R.id.m_tv_statistics_add_info_2); // Info Text 2
		
		
		//  BUTTON (HauptAuswahl) 
		Button_Statistics_COOPER.setTextSize(nTsize(16));
		Button_Statistics_COOPER_modified.setTextSize(nTsize(16));
		Button_Statistics_COOPER_Info.setTextSize(nTsize(16));
		// setTextSize(float) takes scaled pixels, and nTsize passes its argument through
		// unchanged, so buttons get 16 sp and info text views 12 sp whatever the screen width.
		TV_Statistics_Info_CooperClasssicModified.setTextSize(nTsize(12));
		TV_Statistics_Add_Info_0.setTextSize(nTsize(12));
		TV_Statistics_Add_Info_1.setTextSize(nTsize(12));
		TV_Statistics_Add_Info_2.setTextSize(nTsize(12));
		
		// The three detail views start hidden, and each info button later chooses which of them to
		// show; the footnote view stays visible.
		TV_Statistics_Add_Info_0.setVisibility(View.GONE);
		TV_Statistics_Add_Info_1.setVisibility(View.GONE);
		TV_Statistics_Add_Info_2.setVisibility(View.GONE);
		
		Button_Statistics_HRV.setTextSize(nTsize(16)); 
		Button_Statistics_HRV_Info.setTextSize(nTsize(16)); 
		Button_Statistics_ZONES.setTextSize(nTsize(16));
		Button_Statistics_ZONES_B.setTextSize(nTsize(16));
		Button_Statistics_ZONES_Info.setTextSize(nTsize(16));

		Button_Statistics_COOPER.setText(texte_String_0);
		Button_Statistics_COOPER_modified.setText(texte_String_1);
		
		// Fixed button captions and action bar texts; the \n splits each caption over two lines.
		if (DEUTSCH) {
			Button_Statistics_COOPER_Info.setText("Info");
			Button_Statistics_HRV.setText("Stress\nIndex");
			Button_Statistics_HRV_Info.setText("Info");
			Button_Statistics_ZONES.setText("Zonen\nSchema A");
			Button_Statistics_ZONES_B.setText("Zonen\nSchema B");
			Button_Statistics_ZONES_Info.setText("Info");
			getActionBar().setTitle(" " + uCONST.DEorEN("Statistik"));
			getActionBar().setSubtitle(" Cooper-Test   -   Stress-Index   -   Zonen");
			
			TV_Statistics_Info_CooperClasssicModified.setText(" *) klassisch:" + newline +
                                                              "  d.h. Leistungstest ⇒laufen in aerober Zone UND anaerober Zone" 
							                                  + newline + newline +
							                                  "**) modifiziert:" + newline +
							                                  "   d.h. Ausdauertest ⇒laufen in aerober Zone, möglichst kurz in anaerober Zone");

		} else {
			Button_Statistics_COOPER_Info.setText("info");
			Button_Statistics_HRV.setText("stress\nindex");
			Button_Statistics_HRV_Info.setText("info");
			Button_Statistics_ZONES.setText("zones\nscheme A");
			Button_Statistics_ZONES_B.setText("zones\nscheme B");
			Button_Statistics_ZONES_Info.setText("info");
			getActionBar().setTitle(" " + uCONST.DEorEN("Statistik"));
			getActionBar().setSubtitle(" Cooper test   -   stress index   -   zones");

			TV_Statistics_Info_CooperClasssicModified.setText(" *) classic:" + newline + 
					                                          "  i.e. performance test ⇒running in airobic zone AND anaerobic zone" + newline + newline +
					                                          "**) modified:" + newline +
					                                          "   i.e. endurance test ⇒running in airobic zone, as short as possible in anairobic zone");
		}

		// Each selector button starts a_mainStatistics1 with one of five literal "whichStatistics"
		// values used in this file: "COOPER", "COOPER modified", "HRV", "ZONES", "ZONES B". The
		// Intent is built on the application context but started from this activity, so it joins
		// the current task.
		Button_Statistics_COOPER.setOnClickListener(new View.OnClickListener() {// RUNNING [COOPER]
		     public void onClick(View view) {
		 		Intent    j_Statistics_Select_listen = new Intent(mein_Context, a_mainStatistics1.class);
		 		j_Statistics_Select_listen.putExtra("whichStatistics", "COOPER");
		 		startActivity(j_Statistics_Select_listen);
			}
		  });
		
		Button_Statistics_COOPER_modified.setOnClickListener(new View.OnClickListener() {// RUNNING [COOPER modified]
		     public void onClick(View view) {
		    	Intent    j_Statistics_Select_listen = new Intent(mein_Context, a_mainStatistics1.class);
		  		j_Statistics_Select_listen.putExtra("whichStatistics", "COOPER modified");
		 		startActivity(j_Statistics_Select_listen);
				
		   	}
		});

		// Shows the footnote, Info_0 and Info_1 with the Cooper texts. Info_2 is hidden.
		Button_Statistics_COOPER_Info.setOnClickListener(new View.OnClickListener() {// COOPER Info/Erklärung
		     public void onClick(View view) {
	      		TV_Statistics_Info_CooperClasssicModified.setVisibility(View.VISIBLE);
	      		TV_Statistics_Add_Info_0.setVisibility(View.VISIBLE);
	      		TV_Statistics_Add_Info_1.setVisibility(View.VISIBLE);
	      		TV_Statistics_Add_Info_2.setVisibility(View.GONE);
		   		// Rating words in the display language; index 0 ("undefined") is used only in the
		   		// branch without a meter table, indices 1 to 5 label the ranks.
		   		String[] l_Leistungswertung_0      = l_Leistungswertung_deutsch;
		   		if (!DEUTSCH) l_Leistungswertung_0 = l_Leistungswertung_englisch;

		   		// The age is parsed on every click from the static string in a_MainActivity; an
		   		// empty or non-numeric value throws NumberFormatException inside the listener.
		   		int l_Alter   = Integer.parseInt(a_MainActivity.x_pers_Age);
		   		String l_Sex_;
		   		// The gender is compared to "female" ignoring case; every other value, such as
		   		// "male" or an unexpected word, is shown as male, and a null value throws.
		   		if (a_MainActivity.x_pers_Gender.equalsIgnoreCase("female")) l_Sex_ = txt_weiblich;
		   		else                                                         l_Sex_ = txt_männlich;
		   		// The first four table entries are the minimum distances for ranks 1 to 4, and
		   		// rank 5 is anything below the fourth; with a table {2800, 2400, 2200, 1600} the
		   		// lines read "2800m 1: excellent" down to "< 1600m 5: improvable". The table must
		   		// have at least four entries.
		   		int[]  l_FeldF = z_com_COOPER_Functions.get_COOPER_Meter_Table(); // COOPER Meter Tabelle
		   		// Without a table a single placeholder line "?m 0:" with the undefined rating is
		   		// shown instead of the five ranks.
		   		if (l_FeldF != null) {
		   			String l_ta2 = "   " + l_FeldF[0] + "m  1: " + l_Leistungswertung_0[1]; 
		   			String l_ta3 = "   " + l_FeldF[1] + "m  2: " + l_Leistungswertung_0[2];
		   			String l_ta4 = "   " + l_FeldF[2] + "m  3: " + l_Leistungswertung_0[3];
		   			String l_ta5 = "   " + l_FeldF[3] + "m  4: " + l_Leistungswertung_0[4];
		   			String l_ta6 = "< " + l_FeldF[3] + "m  5: " + l_Leistungswertung_0[5];
		   			TV_Statistics_Add_Info_0.setText("Cooper-Test: " + l_Alter + " " + txt_Jahre + ", " + l_Sex_ + newline +
				                                     txt_Anforderungen + ": "                                           + newline + l_ta2 + 
				                                     newline + l_ta3 + newline + l_ta4  + newline + l_ta5 + newline + l_ta6 );
		   		}
		   		else {
		   			TV_Statistics_Add_Info_0.setText("Cooper-Test: " + l_Alter + " " + txt_Jahre + ", " + l_Sex_ + newline +
				                                     txt_Anforderungen + ": "                                           + newline + 
				                                     "  ?m  0: " + l_Leistungswertung_0[0]);
		   		}
		   		// Info_1 carries the test procedure and the scale explanation, repeating the age
		   		// and gender so the reader sees whose table applies.
		   		if (DEUTSCH) {
 		   		TV_Statistics_Add_Info_1.setText("Durchführung des Cooper-Tests:" + newline +
 		   				                       "⇒zuerst aufwärmen. " + newline +
 		   				                       "⇒dann 10 Minuten locker und mit leicht forciertem Tempo laufen. " + newline +
 		   				                       "⇒anschliessend 2 Minuten mit maximaler Geschwindigkeit laufen. " + newline + newline +
 		   				                       "nach Beendigung des Gesamtlaufs wird gemessen, wie viele Meter du in diesen 12 Minuten gelaufen bist. " + newline +
 		   				                       "Abhängig vom Alter von " + l_Alter + " Jahren und Geschlecht ist " + 
 		   				                       l_Sex_ + " erfolgt anschließend die Auswertung des Cooper Tests und die Berechnung des momentanen Leistungsstands. " + newline +
 		   				                       "Die Skala geht von 1 bis 5, " + newline +
 		   				                       "wobei:" + newline +
 		   				                       " 1 = ausgezeichnet und" + newline +
 		   				                       " 5 = verbesserungswürdig");
 		   		} else {
 		   		TV_Statistics_Add_Info_1.setText("carrying out the Cooper test:" + newline +
 		                                         "⇒please first warm up. " + newline +
 		                                         "⇒Then 10 minutes running loose and with easy increased pace," + newline +
 		                                         "⇒followed by 2 minutes running at maximum speed. " + newline + newline +
 		                      	                 "After the end of the total run it is measured how many meters in this 12 minutes are gone." + newline +
 		                      	                 "Depending on your age of " + l_Alter + " years and your gender is " + 
 			                                      l_Sex_ + " the evaluation of the Cooper test is done," + newline +
 			                                      "with calculation of the current level of performance. " + newline +
 			                                     "The scale goes from 1 to 5, " + newline +
					                              "while:" + newline +
					                              " 1 = excellent and" + newline +
					                              " 5 = improveable");
		   		}
		   	}
		});

		

		// Stress-index selector; it starts the same detail activity as the other selectors, with
		// "HRV" as the value.
		Button_Statistics_HRV.setOnClickListener(new View.OnClickListener() {// HRV
		     public void onClick(View view) {
		    	 Intent    j_Statistics_Select_listen = new Intent(mein_Context, a_mainStatistics1.class);
			 	 j_Statistics_Select_listen.putExtra("whichStatistics", "HRV");
			 	 startActivity(j_Statistics_Select_listen);
			}
		  });
		
		// Only Info_1 with the stress index text is shown, but Info_0 and Info_2 are also
		// rewritten while hidden; the Cooper and zones info listeners set the text of the views
		// they show, except that the zones listener shows Info_2 with its own txt_Zonen.
		Button_Statistics_HRV_Info.setOnClickListener(new View.OnClickListener() {// Stress Index Info/Erklärung
		     public void onClick(View view) {
		    	TV_Statistics_Info_CooperClasssicModified.setVisibility(View.GONE);
		   		TV_Statistics_Add_Info_0.setVisibility(View.GONE);
		   		TV_Statistics_Add_Info_1.setVisibility(View.VISIBLE);
		   		TV_Statistics_Add_Info_2.setVisibility(View.GONE);
		   		int l_Alter   = Integer.parseInt(a_MainActivity.x_pers_Age);
		   		String l_Sex_;
		   		if (a_MainActivity.x_pers_Gender.equalsIgnoreCase("female")) l_Sex_ = txt_weiblich;
	   			else                                                         l_Sex_ = txt_männlich;
		   		// Info_0 receives the HRV heading here even though it stays hidden; it is
		   		// overwritten before the Cooper info shows it.
		   		TV_Statistics_Add_Info_0.setText("HRV: " + l_Alter + " " + txt_Jahre + ", " + l_Sex_);
		   		TV_Statistics_Add_Info_1.setText(txt_Stress_Index);
		   		TV_Statistics_Add_Info_2.setText(txt_Zonen);
		   	}
		});

		// Zones selector for scheme A; scheme B below differs only in the "ZONES B" value.
		Button_Statistics_ZONES.setOnClickListener(new View.OnClickListener() {// ZONEN
		     public void onClick(View view) {
		    	Intent    j_Statistics_Select_listen_1 = new Intent(mein_Context, a_mainStatistics1.class);
            	j_Statistics_Select_listen_1.putExtra("whichStatistics", "ZONES");
			 	startActivity(j_Statistics_Select_listen_1);
			}
		  });
		
		Button_Statistics_ZONES_B.setOnClickListener(new View.OnClickListener() {// ZONEN B
		     public void onClick(View view) {
		    	Intent    j_Statistics_Select_listen_1 = new Intent(mein_Context, a_mainStatistics1.class);
            	j_Statistics_Select_listen_1.putExtra("whichStatistics", "ZONES B");
			 	startActivity(j_Statistics_Select_listen_1);
			}
		  });

		// Only Info_2 with the zone-duration sentence is shown; the footnote and the other two
		// views are hidden.
		Button_Statistics_ZONES_Info.setOnClickListener(new View.OnClickListener() {// Zonen Info/Erklärung
		     public void onClick(View view) {
		    	TV_Statistics_Info_CooperClasssicModified.setVisibility(View.GONE);
		   		TV_Statistics_Add_Info_0.setVisibility(View.GONE);
		   		TV_Statistics_Add_Info_1.setVisibility(View.GONE);
		   		TV_Statistics_Add_Info_2.setVisibility(View.VISIBLE);
		   		int l_Alter   = Integer.parseInt(a_MainActivity.x_pers_Age);
		   		String l_Sex_;
		   		if (a_MainActivity.x_pers_Gender.equalsIgnoreCase("female")) l_Sex_ = txt_weiblich;
		   		else                                                         l_Sex_ = txt_männlich;
		   		// Info_0 and Info_1 are rewritten while hidden, so a later Cooper info click must
		   		// refill Info_0 and Info_1, which it does before they appear.
		   		TV_Statistics_Add_Info_0.setText("Zones: " +l_Alter+" "+txt_Jahre+", "+ l_Sex_);
		   		TV_Statistics_Add_Info_1.setText(txt_Stress_Index);
		   		TV_Statistics_Add_Info_2.setText(txt_Zonen);
		   	}
		});

	}
	

	/**
	 * This also runs right after onCreate, and again on return from a_mainStatistics1, so any info
	 * view opened earlier is hidden and only the footnote remains.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		TV_Statistics_Info_CooperClasssicModified.setVisibility(View.VISIBLE);
		TV_Statistics_Add_Info_0.setVisibility(View.GONE);
		TV_Statistics_Add_Info_1.setVisibility(View.GONE);
		TV_Statistics_Add_Info_2.setVisibility(View.GONE);
	}/* onResume */

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		return;
	} /*onBackPressed*/
	
    
	/**
	 * Short toast built on the application context rather than on the activity.
	 */
	private void showMessageS(String text) {
		Toast mToast = Toast.makeText(mein_Context, text, Toast.LENGTH_SHORT);
		mToast.show(); 
	}
	
    private void showMessageExceptionError(String text) {
	}
	

	private float Tsize(float textsize) {
		return (textsize);
	}
	
	/**
	 * Returns its argument unchanged, so textSizeFaktor does not enter the text sizes; 16 stays
	 * 16.
	 */
	private float nTsize(float textsize) {
		return (textsize);
	}
	
	/**
	 * Set in onCreate from index 8 of admin record 0; 0 means no profile, so the default admin row
	 * is kept.
	 */
	private int x_profile_ID = 0;// 0 für ungültig
	private float textSizeFaktor = 0; // Schriftgrößenfaktor

}/*class a_mainStatistics0*/

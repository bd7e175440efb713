/*
 * Shows one help text for the heart-rate app on a note-styled button and closes on the first tap
 * or touch. The text comes from the intent extra "manual show text" if present. Otherwise the
 * intent's data string is used as a key into one of two static text tables, German or English,
 * filled once when the class loads. The language is chosen on each lookup, and an unknown key
 * shows a "not found" line with the key. The text colour comes from the admin database, and the
 * text size stays at 18.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Full-screen activity whose whole content is one clickable button holding the text. No state
 * survives past a single display.
 */
public class y_Manual_CONST_YellowWindow extends Activity 
{
  /**
   * Set in onCreate to true when the display is at least as wide as the Galaxy S3 reference width
   * in uCONST, else false.
   */
  private boolean FLAG_S3_Screen_Größe = false;
  /**
   * Display width in pixels, read from the default display in onCreate and used by scaleTextSize.
   */
  private int ScreenWidth;
  private Button m_Show_Text_Fenster;
  /**
   * These two separators must stay declared above the static blocks: Java runs static initializers
   * in textual order, and a read of a later field by its simple name would not compile.
   */
  private static String DOUBLE_NEWLINE = "\n\n";
  private static String NEWLINE        = "\n";

  /**
   * Application context, not the activity, so a Toast shown through it does not hold on to this
   * window.
   */
  private Context mein_Context; 
  /**
   * Raw text passed by the caller. It is null when the caller sent a lookup key as the intent data
   * instead.
   */
  private String m_receivedText; 
  
  /**
   * Key to German text, and below it key to English text. Both are static, so every instance
   * shares them and they are filled only once per process.
   */
  private static HashMap<String, String> HashMap_DE_keyManuals = new HashMap<String, String>();
  private static HashMap<String, String> HashMap_EN_keyManuals = new HashMap<String, String>();

  /**
   * Fills the German table. Each key here should also appear in the English block, or the lookup
   * in that language falls back to the "not found" text.
   */
  static
  {
    //  insert german manual/overview texts into the hash table!
    HashMap_DE_keyManuals.put("keyManual_Overview_Settings_A"     ,"deutscherText");
    HashMap_DE_keyManuals.put("keyManual_Overview_Settings_B"     ,"deutscherText");
    HashMap_DE_keyManuals.put("keyManual_Overview_Settings_C"     ,"deutscherText");
    // Values are built by joining with NEWLINE, so each line of the help text is one concatenated
    // piece.
    HashMap_DE_keyManuals.put("keyManual_Intent_MapsMe"           ,"Menü-Punkt: GPS: Tracking/kalibriere Höhe ü.NN" + NEWLINE + "→Aufzeichnung der zurückgelegten Wegstrecke (GPS)"  + NEWLINE + "→Anzeige/Speichern/Exportieren als Bestandteil der csv-Daten/Konfiguration, ...");
    HashMap_DE_keyManuals.put("keyManual_Overview_Kalorien"       ,"Eingabe von Name und persönlichen Daten wie z.B. Größe, Gewicht, usw. für Kalorienmessung."  );
    // uCONST.DEorEN runs once, at class initialization, so this title is fixed for the life of the
    // process even if the language changes later.
    HashMap_DE_keyManuals.put("keyManual_Overview_Information"    ,uCONST.DEorEN("InformationTitle") + NEWLINE + "→über HRM, neues Update, QR-code, OSM-Server"  + NEWLINE + "→Autor&Entwicklung, Kommentar/Anforderungen senden");
    HashMap_DE_keyManuals.put("keyManual_Username"                ,"Name des Profils:" + NEWLINE + "z.B. Profil für Laufen oder Radfahren. Kann individuell angepasst werden." + NEWLINE + "Mit einem Profil ist ein bestimmtes BLE-Gerät verknüpft." + NEWLINE + "Ausserdem ist dem Profil ein bestimmter Nutzername zugeordnet, der unter dem Menüpunkt KALORIEN im Bereich EINSTELLUNGEN eingegeben werden kann, mit den persönlichen Daten wie Alter, Größe, Gewicht usw." + DOUBLE_NEWLINE + "generell gilt:" + NEWLINE + "alle einstellbaren Parameter sind profilspezifisch, d.h. es kann z.B. jedem Profil ein anderer Hinweiston zugeordnet werden.");
    HashMap_DE_keyManuals.put("keyManual_UserPhoto"               ,"vorgegebene Piktogramme oder individuelles Bild/Foto wählbar.");
    HashMap_DE_keyManuals.put("keyManual_Userlanguage"            ,"Sprache der Textausgabe wählbar.");
    HashMap_DE_keyManuals.put("keyManual_LayoutColor"             ,"Eine von 4 Farben für den Hintergrund wählbar.");
    HashMap_DE_keyManuals.put("keyManual_activeProfiles"          ,"Einstellung: wieviele der 3 Profile sollen angezeigt werden. Wahl zwischen 0 .. 2, Standardeinstellung: 2 = alle");
    HashMap_DE_keyManuals.put("keyManual_SetTotalOperationTime"   ,"bisher aufgelaufene Betriebszeit für dieses Profil/BLE-Gerät rücksetzen oder evtl. auf eine bestimmte Anfangszeit setzen.");
    HashMap_DE_keyManuals.put("keyManual_HeatRateTone"            ,"Ein-/ausschalten des Herzschlag-Tones");
    HashMap_DE_keyManuals.put("keyManual_AlertTone"               ,"Ein-/ausschalten der Hinweis-/Warntöne für den einstellbaren Mininimum/Maximum Puls");
    HashMap_DE_keyManuals.put("keyManual_AlertToneMin"            ,"Auswahl des Hinweis-/Warntons bei Mininimum Puls erreicht, Handy-Standardton falls nichts ausgewählt wird.");
    HashMap_DE_keyManuals.put("keyManual_AlertToneMax"            ,"Auswahl des Hinweis-/Warntons bei Maximum Puls erreicht, Handy-Standardton falls nichts ausgewählt wird.");
    HashMap_DE_keyManuals.put("keyManual_MinMaxBPM"               ,"Festlegen der Schwellwerte für min/max Puls:" + NEWLINE + "a) wichtig für Hinweistöne min/max" + NEWLINE + "b) betrifft y-Achse im Koordinatensystem bei Kurvenanzeige");
    HashMap_DE_keyManuals.put("keyManual_SpeechOutputBPM"         ,"Sprachausgabe der Herzfrequenz.");
    HashMap_DE_keyManuals.put("keyManual_SpeechOutputBPM_time_interval"         ,"Zeitintervall für die Sprachausgabe der Herzfrequenz.");
    HashMap_DE_keyManuals.put("keyManual_SpeechOutputName"        ,"Sprachausgabe für evtl. Ansage wie z.B. GPS-Geschwindigkeit-/Distanz usw.");
    HashMap_DE_keyManuals.put("keyManual_eMailAddressCSVexport"   ,"E-mail Adresse für Exportdaten");
    HashMap_DE_keyManuals.put("keyManual_process_calories"        ,"Kalorien-Messung Ein/Aus-Schalten");
    HashMap_DE_keyManuals.put("keyManual_record_BPMs_into_file"   ,"Abhängig vom eingestellten Schwellwert →Abspeichern der aufgenommenen Herzschlag-Daten: Ja/nein");
    HashMap_DE_keyManuals.put("keyManual_Number_of_recorded_BPMs_into_file"   ,"Schwellwert für Abspeichern der Herzschlag-Daten");
    HashMap_DE_keyManuals.put("keyManual_BPMcurveAutoDrawing"     ,"automatischer Start der Kurvenanzeige, beim Eintreffen des ersten Pulsschlags");
    // Two-line value: one line per choice of the yes/no setting.
    HashMap_DE_keyManuals.put("keyManual_BPMcurveHideRR_stuff"    ,"Ja = ausblenden der HRV-Daten, d.h. keine Anzeige"+ NEWLINE +"Nein = HRV-Daten nicht ausblenden d.h. anzeigen/speichern");
    HashMap_DE_keyManuals.put("keyManual_keep_Screen_always_ON"   ,"EIN: Bildschirm bleibt immer eingeschaltet" + NEWLINE + "AUS: Bildschirm wird nach eingestellter Zeit ausgeschaltet wie in denSystemeinstellungen vorgegeben, Stromsparmodus");
    HashMap_DE_keyManuals.put("keyManual_send_system_noti"        ,"ein-/ausschaten"+ NEWLINE + "der Notifikation d.h. Anzeige in der Titelleiste:"+ NEWLINE + "anzeigt werden Herschlag, Mittelwert und evtl. Kalorien, falls aktiviert.");
    HashMap_DE_keyManuals.put("keyManual_SystemNoti_interval"     ,"Anzeigeintervall für Notifikation d.h. Anzeige in der Titelleiste.");
    HashMap_DE_keyManuals.put("keyManual_auto_adjust_MinMax"      ,"automatische Justierung des min-/max Bereichs der y-Achse bei Kurvenanzeige ");
    HashMap_DE_keyManuals.put("keyManual_allow_dirty_BLE_interface","untertützt auch BLE-Geräte, die sich nicht sauber an die normierte Schnittstelle halten,im Normalfall nicht notwendig, "+ NEWLINE + "d.h. = Nein gesetzt.");
    HashMap_DE_keyManuals.put("keyManual_keep_Bluetooth_active_after_end_of_app","Bluetooth bleibt aktiv nach beenden: Ja/nein");
    HashMap_DE_keyManuals.put("keyManual_keep_GPS_active_after_end_of_app"      ,"GPS bleibt aktiv nach beenden: Ja/nein");
    // Long value split into four shorter lines so it wraps readably on the narrow note background.
    HashMap_DE_keyManuals.put("keyManual_activate_system_back_button_to_exit_the_session","EIN = Ende/Zurück-Taste ist aktiviert." + NEWLINE + "Aus = Ende/Zurück-Taste ist deaktiviert" + NEWLINE + "und somit ein Beenden durch ein versehentliches Berühren" + NEWLINE + "z.B. beim Stecken in die Tasche verhindert. " + NEWLINE + "Beenden der App dann über das ENDE-Symbol.");
    HashMap_DE_keyManuals.put("keyManual_FreeOfCharge"            ,"alle Funktionen, zeitlich begrenzt: gebührenfrei");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_0"          ,"Anzeige der Pulswerte, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_1a"         ,"Abspeichern von Pulswerten und Anzeige, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_1b"         ,"Exportfunktion für Herzschlag-Daten, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_2a"         ,"Abspeichern von HRV und Anzeige, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_2b"         ,"Exportfunktion für HRV-Daten, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_5"          ,"Notifikation d.h. Anzeige in der Titelleiste am oberen Bildschirmrand und Ansage, unbegrenzt");
    HashMap_DE_keyManuals.put("keyManual_Bill_Feature_6"          ,"Kalorienverbrauch, Speichern (und Anzeige am oberen Bildschirmrand, falls unterstützt), unbegrenzt");
  } // end static 

  
  /**
   * Fills the English table with the same keys as the German block, so a key added to one block
   * needs a matching entry here.
   */
  static
  {
    //  insert english manual/overview texts into the hash table!
    HashMap_EN_keyManuals.put("keyManual_Overview_Settings_A"     ,"english text");
    HashMap_EN_keyManuals.put("keyManual_Overview_Settings_B"     ,"english text");
    HashMap_EN_keyManuals.put("keyManual_Overview_Settings_C"     ,"english text");
    HashMap_EN_keyManuals.put("keyManual_Intent_MapsMe"           ,"Menue item: GPS: Tracking/Calibrate Elevation" + NEWLINE + "Show/Record/Export as part of csv-file/Configure tracking data, ...");
    HashMap_EN_keyManuals.put("keyManual_Overview_Kalorien"       ,"enter your name, personal data e.g. height, weight, etc for calories measurement.");
    // As in the German table, DEorEN is evaluated when the class loads, not when the window opens.
    HashMap_EN_keyManuals.put("keyManual_Overview_Information"    ,uCONST.DEorEN("InformationTitle") + NEWLINE + "info HRM, new Update, QR-code, OSM-Server"  + NEWLINE + "Author&Development, sende comment/requirements");
    HashMap_EN_keyManuals.put("keyManual_Username"                ,"Name of profile:" + NEWLINE + "e.g. profile for jogging or biking. Individual settings are possible." + NEWLINE + "To each profile a specific BLE device is assigned. In addition, a specific personal name is associated with the profile, which can be entered under the menu item(CALORIES under SETTINGS section), with personal data such as age, height, weight, etc. " + NEWLINE + "The general rule: All adjustable parameters are profile-specific, which means you can enter a different hint/alert tone for min/max BPM.");
    HashMap_EN_keyManuals.put("keyManual_UserPhoto"               ,"select default pictograms or individual images/pictures.");
    HashMap_EN_keyManuals.put("keyManual_Userlanguage"            ,"select language of text output.");
    HashMap_EN_keyManuals.put("keyManual_LayoutColor"             ,"select one of 4 predefined layout colors for your background.");
    HashMap_EN_keyManuals.put("keyManual_activeProfiles"          ,"configuration: how many of 3 profiles should be displayed. choice of 0 .. 2, default: 2 = all profiles");
    HashMap_EN_keyManuals.put("keyManual_SetTotalOperationTime"   ,"operation time for actual profile/BLE-device reset or set to any begin time");
    HashMap_EN_keyManuals.put("keyManual_HeatRateTone"            ,"switch On/off Heartrate tone");
    HashMap_EN_keyManuals.put("keyManual_AlertTone"               ,"switch On/off alert/warnig tone for adjustable mininimum/maximum heart rate threshold");
    HashMap_EN_keyManuals.put("keyManual_AlertToneMin"            ,"Select alert/warnig tone for minimum heart." + NEWLINE + "default: system tone of smartphone."         );
    HashMap_EN_keyManuals.put("keyManual_AlertToneMax"            ,"Select alert/warnig tone for maximum heart." + NEWLINE + "default: system tone of smartphone."         );
    HashMap_EN_keyManuals.put("keyManual_MinMaxBPM"               ,"Adjust thresholds for min/max heart rate:" + NEWLINE + "a) important for alarm tones min/max heart rate" + NEWLINE + "b) affecting y-axis of cuve diplay");
    HashMap_EN_keyManuals.put("keyManual_SpeechOutputBPM"         ,"Speech output of heart rate.");
    HashMap_EN_keyManuals.put("keyManual_SpeechOutputBPM_time_interval"         ,"time interval for speech output of heart rate.");
    HashMap_EN_keyManuals.put("keyManual_SpeechOutputName"        ,"speech output for e.g. GPS speed/distance, etc.");
    HashMap_EN_keyManuals.put("keyManual_eMailAddressCSVexport"   ,"E-mail adress for export data");
    HashMap_EN_keyManuals.put("keyManual_process_calories"        ,"metering of calories On/Off");
    HashMap_EN_keyManuals.put("keyManual_record_BPMs_into_file"   ,"Depending on threshold →storing recorded heartbeat data: Yes / No");
    HashMap_EN_keyManuals.put("keyManual_Number_of_recorded_BPMs_into_file"   ,"threshold for saving heart rate data");
    HashMap_EN_keyManuals.put("keyManual_BPMcurveAutoDrawing"     ,"automatic start of display heart rate curve if 1st heart rate arrives");
    HashMap_EN_keyManuals.put("keyManual_BPMcurveHideRR_stuff"    ,"Yes = hide/deactivate HRV-Data, i.e. No display and handling of HRV(rr-intervals)" + NEWLINE + "No = handle/process HRV-data, that means display/process HRV(rr-intervals)");
    HashMap_EN_keyManuals.put("keyManual_keep_Screen_always_ON"   ,"ON: screen always on" + NEWLINE + "OFF: screen switched off after predefined system time");
    HashMap_EN_keyManuals.put("keyManual_send_system_noti"        ,"switch on/off Notification: display in system title bar" + NEWLINE + "display of heart rate, average and calories if metering activated."    );
    HashMap_EN_keyManuals.put("keyManual_SystemNoti_interval"     ,"time interval for display on top of screen in Seconds");
    HashMap_EN_keyManuals.put("keyManual_auto_adjust_MinMax"      ,"automatic adjust of y-axis for dislaying of curve");
    HashMap_EN_keyManuals.put("keyManual_allow_dirty_BLE_interface","supporting ble-devices with non-standard interface protocol." + NEWLINE + "normally not necessary, default = NO");
    HashMap_EN_keyManuals.put("keyManual_keep_Bluetooth_active_after_end_of_app","bluetooth remains active after exit of app.");
    HashMap_EN_keyManuals.put("keyManual_keep_GPS_active_after_end_of_app"      ,"GPS remains active after exit of app.");
    HashMap_EN_keyManuals.put("keyManual_activate_system_back_button_to_exit_the_session" ,"ON:   End/Back key is activated." + NEWLINE + "OFF = End/Back key is deactivated." + NEWLINE + "and thus is an inadvertently exit by touching is preveted e.g. if plugging intoe pocket." + NEWLINE + "Exit app by END symbol.");
    HashMap_EN_keyManuals.put("keyManual_FreeOfCharge"            ,"no cost feature: free of charge");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_0"          ,"unlimited display of hear rate values.");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_1a"         ,"record hear rate and display.");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_1b"         ,"export function for recorded hear rate values.");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_2a"         ,"unlimited display/recording of HRV values (RR intervals).");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_2b"         ,"export function for recorded of HRV values (RR intervals).");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_5"          ,"notification on top of screen, heart rate annoncement, also calories( if activated), unlimited");
    HashMap_EN_keyManuals.put("keyManual_Bill_Feature_6"          ,"metering of calories, storage (and display if notification is activated), unlimited");
    
  } // end static 
  
  
  /**
   * Picks the German or English map on every call, depending on the current language. A missing
   * key never falls back to the other language; it returns the supplied default. A null key also
   * yields the default, because neither map stores a null key.
   */
  private static String lookup_HashMap_keyManuals(String key, String default_defined_HashMapValue)
	{
	  // Starts as null so that a failed get can be told apart from a found text.
	  String Returnwert = null; 

	  // The language is checked on each call instead of being cached, so a change of app language
	  // takes effect on the next window opened.
	  if (z_comFunctions.m_deutsch_sprachig()) {Returnwert = HashMap_DE_keyManuals.get(key);}
      else                                     {Returnwert = HashMap_EN_keyManuals.get(key);}
	  
	  // HashMap.get returns null both for an absent key and for a null key, and both cases land on
	  // the caller's default.
	  if (Returnwert == null) {Returnwert = default_defined_HashMapValue;}
	  
	  return Returnwert;
	} // end  
  
  
  /**
   * Reads the text source, applies colour and size, fills the button, and makes a tap on it close
   * the window.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    // The theme is set before super.onCreate and setContentView; once the views are inflated, a
    // later theme change would not affect them.
    setTheme(z_comFunctions.change_Theme_with_ActionBar());

    super.onCreate(savedInstanceState);
    // The extra key must match the caller's string exactly, space included, or the text is looked
    // up from the data string instead.
    m_receivedText = getIntent().getStringExtra("manual show text");
    // The layout must be set before findViewById, which returns null until the view hierarchy
    // exists.
    setContentView(R.layout.manual_showwindow_with_scroll);
    mein_Context = getApplicationContext();

    //  fine tuning for ie. Samsung Galaxy S3  screen size
    ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
    // Compares pixel widths. Equal to the reference width counts as the large size.
    if (ScreenWidth >= uCONST.ScreenWidth_Galaxy_S3)
    {
      FLAG_S3_Screen_Größe = true;  
    }    
    else
    {
      FLAG_S3_Screen_Größe = false;
    }
    //  fine tuning for ie. Samsung Galaxy S3  screen size
    
    m_Show_Text_Fenster = (Button)findViewById(R.id.manual_showwindow_InfoText); 
    // The notepad drawable replaces the button's default background, so the button looks like a
    // note.
    m_Show_Text_Fenster.setBackgroundResource(R.drawable.m_manual_notizzettel);
    // Reads two admin database rows; see the colour method for how the row and colour are chosen.
    m_setze_Show_Text_Fenster_Textfarbe();
    
    // nTsize gives back 18 unchanged; TextView.setTextSize(float) reads it as 18 scaled pixels.
    m_Show_Text_Fenster.setTextSize(nTsize(18));
    
    
    // A direct text from the caller takes precedence; the tables are only consulted when no extra
    // is present.
    if (m_receivedText != null) 
    {
      // Blank first and last lines give the text some space above and below inside the note.
      m_Show_Text_Fenster.setText("\n" + m_receivedText + "\n");
    }
    else  // no text available via intent extra value !!
    { 
      // The data string acts as the table key, e.g. "keyManual_HeatRateTone".
      String m_receivedDataString  = getIntent().getDataString();
      String Returnwert;
      // The "not found" prefix follows the same language test as the lookup, so the message and
      // any found text are in the same language.
      if (z_comFunctions.m_deutsch_sprachig()) {Returnwert = "keinen Text gefunden für ";}
      else                                     {Returnwert = "no Text found for ";}
      
      // Example: key "keyManual_HeatRateTone" on an English device shows "switch On/off Heartrate
      // tone"; key "keyManual_X" finds nothing and shows "no Text found for keyManual_X".
      String s = lookup_HashMap_keyManuals(m_receivedDataString, Returnwert+m_receivedDataString);
      m_Show_Text_Fenster.setText("\n" + s + "\n");
    }
    
    // Because the button covers the text area, tapping the text closes the window.
    m_Show_Text_Fenster.setOnClickListener(new View.OnClickListener() 
    { 
      @Override
      public void onClick(View v)
      {
        finish();
      } // ende onclick 
    });    
 
  } // end onCreate
  
  
  
  /**
   * Receives touches that no view consumed, i.e. those outside the button. The first finger's
   * ACTION_DOWN closes the window at once, without waiting for the finger to lift.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) 
  {
    super.onTouchEvent(event);
    
    switch(event.getAction())
    {
      // getAction() carries a pointer index for extra fingers, so a second finger's down event
      // does not match here; only the first finger's down does.
      case MotionEvent.ACTION_DOWN: finish(); break;
    }

    // Returning false reports the event as not handled by this activity, even when it started
    // closing the window.
    return false;
  }  // ende onTouch
  /**
   * The default back handling finishes the activity; this override changes nothing.
   */
  @Override 
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  /**
   * Only delegates; the activity holds no listeners or resources of its own to release.
   */
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }


  // die übergebene Textgrösse wird unverändert zurückgegeben
  private float nTsize(float f_old_size)
  {
    return f_old_size;
  }
  
  // Textgrösse relativ zur Galaxy S3 Bildschirmbreite
  private float scaleTextSize(float f_desired_TextSize)
  {
    return (ScreenWidth/uCONST.ScreenWidth_Galaxy_S3 * f_desired_TextSize); 
  }
  

  /**
   * Row 0 of the admin database holds, at index 8, the row number of the colour settings; index 2
   * of that row holds the colour name.
   */
  void m_setze_Show_Text_Fenster_Textfarbe()
  {
    // Stays black, rgb(0, 0, 0), when the stored name matches none of the five names below.
    int r = 0, g = 0, b = 0;
    
    String[] sqldatenbank = z_comFunctions.Read_SQL_AdminDatenbank(0);
    // Integer.parseInt throws NumberFormatException if index 8 is not a decimal number, which
    // would stop onCreate.
    String[] sqlColordatenbank =  z_comFunctions.Read_SQL_AdminDatenbank( Integer.parseInt(sqldatenbank[8]) ); 
    
    // Names are compared without regard to case, e.g. "BLUE" and "blue" both give rgb(79, 148,
    // 205). The checks are independent ifs, so if more than one matched, the last match would win.
    if (sqlColordatenbank[2].equalsIgnoreCase("grey" )) {r = 124; g = 124; b = 124;}
    if (sqlColordatenbank[2].equalsIgnoreCase("blue" )) {r = 79;  g = 148; b = 205;}
    if (sqlColordatenbank[2].equalsIgnoreCase("red"  )) {r = 84;  g = 139; b = 84;}
    if (sqlColordatenbank[2].equalsIgnoreCase("brown")) {r = 205; g = 91;  b = 69; }
    if (sqlColordatenbank[2].equalsIgnoreCase("black")) {r = 26;  g = 26;  b = 26;}
    
    // Color.rgb sets alpha to 255, so the text is always fully opaque.
    m_Show_Text_Fenster.setTextColor(Color.rgb(r, g, b));
    
  }// end
  
  /**
   * Shows a short Toast with the given message through the application context stored in onCreate.
   */
  private void showMessageS(String s_msg) 
  {
    Toast.makeText(mein_Context, s_msg, Toast.LENGTH_SHORT).show();
  }

  
} // end yellow window

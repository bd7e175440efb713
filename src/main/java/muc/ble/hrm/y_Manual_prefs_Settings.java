/*
 * Builds a read-only user manual screen from the manual_prefs_settings XML and shows only the
 * section picked by the calling intent. onCreate reads the current profile's row and the row for
 * id 0 from the admin database. It then reads the intent's data string, which x_get_SetId maps to
 * a section number from 0 to 5. Each known entry gets a localized title, summary and icon, and is
 * then removed from its category unless it belongs to that section. Billing entries are kept only
 * for section 5. Any exception stops the remaining setup and is reported through showMessage.
 */
package muc.ble.hrm;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.Toast;

@SuppressWarnings({"unused", "WeakerAccess"})
public class y_Manual_prefs_Settings extends PreferenceActivity
{
 // Application context, assigned in onCreate and used only to read ringtone titles.
 private Context mein_Context;
 // profil_Zeile is the row for the active profile and profil_Zeile_0 the row for id 0. Indexes
 // read here: 0 and 1 min/max bpm, 2 layout colour, 5 to 7 the operation time parts, 10 language
 // code; row 0 index 27 is a flag string read digit by digit.
 private String[] profil_Zeile, profil_Zeile_0;
 // x_key always holds the key currently being configured, so the outer catch can name the entry
 // that failed. x_DatFromPrefsOverview starts as "", which x_get_SetId maps to section 0.
 private String x_key, x_DatFromPrefsOverview = "", my_str_actual_Language = "EN",
         pref_inaccurate_BLE, pref_if_device_not_standard_conform;
 // Reused for every entry in turn; each block overwrites it before use.
 private Preference x_pref;
 // The same preference as keyManual_UserProfile; all non-billing entries are removed from this
 // category.
 private PreferenceCategory mCategory;
 // Used both as the admin database row id and as the index into the a_MainActivity speech-output
 // arrays.
 private int profileNo;


 @Override
 public void onCreate(Bundle savedInstanceState)
 {
  // The theme is set before super.onCreate so that it is in place before any view is created.
  setTheme(z_comFunctions.change_Theme_with_ActionBar());
  super.onCreate(savedInstanceState);

  // The action bar language comes from z_comFunctions.m_deutsch_sprachig, not from the profile
  // language read at 60.
  if (z_comFunctions.m_deutsch_sprachig())
  {
   getActionBar().setTitle("Bedienungsanleitung");
   getActionBar().setSubtitle(" \u21d2klick auf entsprechendes Bild");
  } else
  {
   getActionBar().setTitle("User manual");
   getActionBar().setSubtitle(" \u21d2touch appropriate icon");
  }

  // On API 23 and later, different text keys are used for the two non-standard-BLE strings shown
  // in section 2.
  if (uCONST.apiVersion >= 23)
  {
   pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE_Android_6_0");
   pref_if_device_not_standard_conform = uCONST.DEorEN("if_BLE-device_is_not_standard_conform_Android 6.0");
  } else
  {
   pref_inaccurate_BLE = uCONST.DEorEN("allow_inaccurate_BLE");
   pref_if_device_not_standard_conform = uCONST.DEorEN("if_BLE-device_is_not_standard_conform");
  }

  // Everything below shares one try. If one entry throws, for example because a key is missing
  // from the XML and findPreference returns null, every later entry keeps its XML defaults and is
  // not removed.
  try
  {
   profileNo = a_MainActivity.derzeit_gueltige_Namens_ID;
   profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo); // Profil-spezifischen Parameter
   profil_Zeile_0 = z_comFunctions.Read_SQL_AdminDatenbank(0); // Sys Parameter

   // This data string selects the section. It is read once here, and every later x_get_SetId call
   // yields the same number.
   x_DatFromPrefsOverview = getIntent().getDataString();
   my_str_actual_Language = profil_Zeile[10];

   // With readAgain false, XML defaults are written only if they have not been applied before, so
   // values the user already saved are not overwritten.
   PreferenceManager.setDefaultValues(y_Manual_prefs_Settings.this, R.xml.manual_prefs_settings, false);
   addPreferencesFromResource(R.xml.manual_prefs_settings);

   setContentView(R.layout.manual_prefs);
   mein_Context = this.getApplicationContext();
   // mCategory and pref are the same object looked up twice: one is used for removals, the other
   // for the section title.
   mCategory = (PreferenceCategory) findPreference("keyManual_UserProfile");
   Preference pref = findPreference("keyManual_UserProfile");

   // Example: data "keyManual_Overview_Settings_B" gives 1, so the category is titled "Tones &
   // Announcements"; unknown data gives 0, "User Parameter".
   switch (x_get_SetId())
   {
	case 0:
	 pref.setTitle("User Parameter");
	 break;
	case 1:
	 pref.setTitle("Tones & Announcements");
	 break;
	case 2:
	 pref.setTitle("System Parameter");
	 break;
	case 3:
	 pref.setTitle("gps");
	 break;
	case 4:
	 pref.setTitle("kalorien");
	 break;
	case 5:
	 pref.setTitle("readMe, billing zeugs..");
	 break;
	default:
	 pref.setTitle("???? Parameter");
   }

   x_key = "keyManual_Username";
   x_pref = findPreference(x_key);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_Name"));

   // Each entry is configured first and removed afterwards, so it must exist in the XML even when
   // it is not shown, or setup aborts.
   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_UserPhoto";
   x_pref = findPreference(x_key);
   x_pref.setTitle(uCONST.DEorEN("user_photo"));

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_SetTotalOperationTime";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.operation_time);
   x_pref.setTitle(uCONST.DEorEN("prefs_total_operation_time"));
   // Joins fields 5, 6 and 7 with colons and no padding, e.g. "12", "5", "30" gives " 12:5:30".
   x_pref.setSummary(" " + profil_Zeile[5] + ":" + profil_Zeile[6] + ":" + profil_Zeile[7]);

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_Userlanguage";
   x_pref = findPreference(x_key);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_Text"));

   // Codes are compared ignoring case; any unlisted code falls back to the English label and flag.
   if (my_str_actual_Language.equalsIgnoreCase("DE"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_DE"));
	x_pref.setIcon(R.drawable.germany);
   } else if (my_str_actual_Language.equalsIgnoreCase("EN"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
	x_pref.setIcon(R.drawable.usa);
   } else if (my_str_actual_Language.equalsIgnoreCase("FR"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_FR"));
	x_pref.setIcon(R.drawable.france);
   } else if (my_str_actual_Language.equalsIgnoreCase("IT"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_IT"));
	x_pref.setIcon(R.drawable.italy);
   } else if (my_str_actual_Language.equalsIgnoreCase("ES"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_ES"));
	x_pref.setIcon(R.drawable.spain);
   } else if (my_str_actual_Language.equalsIgnoreCase("PT"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_PT"));
	x_pref.setIcon(R.drawable.portugal);
   } else if (my_str_actual_Language.equalsIgnoreCase("BY"))
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_BY"));
	x_pref.setIcon(R.drawable.bayern);
   } else
   {
	x_pref.setSummary(uCONST.DEorEN("RB_Sprache_Beschriftung_EN"));
	x_pref.setIcon(R.drawable.usa);
   }

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_LayoutColor";
   x_pref = findPreference(x_key);

   // These are independent ifs on distinct values, so at most one matches; a colour not listed
   // keeps the icon from the XML.
   if (profil_Zeile[2].equalsIgnoreCase("red")) x_pref.setIcon(R.drawable.layout_farbe_green);
   if (profil_Zeile[2].equalsIgnoreCase("brown")) x_pref.setIcon(R.drawable.layout_farbe_brown);
   if (profil_Zeile[2].equalsIgnoreCase("black")) x_pref.setIcon(R.drawable.layout_farbe_black);
   if (profil_Zeile[2].equalsIgnoreCase("magenta")) x_pref.setIcon(R.drawable.layout_farbe_gray);
   if (profil_Zeile[2].equalsIgnoreCase("blue")) x_pref.setIcon(R.drawable.layout_farbe_blue);
   if (profil_Zeile[2].equalsIgnoreCase("grey")) x_pref.setIcon(R.drawable.layout_farbe_gray);
   x_pref.setTitle(uCONST.DEorEN("color_of_layout"));

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_activeProfiles";
   x_pref = findPreference(x_key);

   // Profile 0 is always listed. A '1' at index 1 or 2 of the flag string adds profile 1 or 2,
   // e.g. "0110" gives "0 - 1 - 2". A string shorter than three characters makes substring throw
   // and aborts setup.
   String ergebnis = profil_Zeile_0[27];
   String bezeichnung = "0";

   if (ergebnis.substring(1, 2).equalsIgnoreCase("1"))
	bezeichnung += " - 1";

   if (ergebnis.substring(2, 3).equalsIgnoreCase("1"))
	bezeichnung += " - 2";

   x_pref.setIcon(R.drawable.profile_figur_3);
   x_pref.setTitle(uCONST.DEorEN("activated_Profiles") + " \u2192 " + bezeichnung);

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   // Own try, so a profileNo outside the speech arrays only leaves this entry's summary and icon
   // unset; the removal below still runs.
   try
   {
	x_key = "keyManual_SpeechOutputBPM";
	x_pref = findPreference(x_key);
	x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + ", Coopertest");
	x_pref.setSummary(" " + a_MainActivity.str_actual_Speechoutput_Language[profileNo]);
	x_pref.setIcon(a_MainActivity.int_icon_actual_Speechoutput_Language[profileNo]);
   } catch (Exception ignored)
   {
   }

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_SpeechOutputBPM_time_interval";
   x_pref = findPreference(x_key);
   x_pref.setTitle("say heart rate - interval");
   x_pref.setSummary("say every e.g. 10." + "heart rate");
   x_pref.setIcon(R.drawable.ic_action_time);

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   // Shows the same speech language and icon as keyManual_SpeechOutputBPM, with a different title.
   x_key = "keyManual_SpeechOutputName";
   x_pref = findPreference(x_key);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name"));

   try
   {
	x_pref.setSummary(" " + a_MainActivity.str_actual_Speechoutput_Language[profileNo]);
	x_pref.setIcon(a_MainActivity.int_icon_actual_Speechoutput_Language[profileNo]);
   } catch (Exception ignored)
   {
   }

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_AlertTone";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.tone_min_max);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tones_min_max"));

   // The min, max and combined tone entries are shown together in section 1 only; outside section
   // 1 all three are removed.
   if (x_get_SetId() != 1)
   {
	mCategory.removePreference(x_pref);
	x_key = "keyManual_AlertToneMin";
	x_pref = findPreference(x_key);
	mCategory.removePreference(x_pref);
	x_key = "keyManual_AlertToneMax";
	x_pref = findPreference(x_key);
	mCategory.removePreference(x_pref);
   } else
   {
	// The min entry names the default alarm sound and the max entry the default ringtone.
	Uri tonUriMin = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	Uri tonUriMax = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
	String TonName_Min = " ? ";
	String TonName_Max = " ? ";

	x_key = "keyManual_AlertToneMin";
	x_pref = findPreference(x_key);
	x_pref.setIcon(R.drawable.tone_min_max_gruen);
	// RingtoneManager.getRingtone can return null; getTitle then throws, the catch swallows it,
	// and the summary keeps " ? ".
	Ringtone klingelton = RingtoneManager.getRingtone(this, Uri.parse(tonUriMin.toString()));

	try
	{
	 TonName_Min = klingelton.getTitle(mein_Context);
	} catch (Exception ignored)
	{
	}

	x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - min:");
	x_pref.setSummary(" \u2192" + TonName_Min);

	x_key = "keyManual_AlertToneMax";
	x_pref = findPreference(x_key);
	x_pref.setIcon(R.drawable.tone_min_max_orange);
	klingelton = RingtoneManager.getRingtone(this, Uri.parse(tonUriMax.toString()));

	try
	{
	 TonName_Max = klingelton.getTitle(mein_Context);
	} catch (Exception ignored)
	{
	}

	x_pref.setTitle(uCONST.DEorEN("Benutzer_alert_tone") + " - max:");
	x_pref.setSummary(" \u2192" + TonName_Max);
   }

   x_key = "keyManual_HeatRateTone";
   x_pref = findPreference(x_key);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_heart_rate_tone"));
   x_pref.setIcon(R.drawable.heart_icon_32_32);

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_BPMcurveAutoDrawing";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.curve_neu);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_curve_auto_draw"));

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_BPMcurveHideRR_stuff";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.hide_sent_flags);
   x_pref.setTitle(uCONST.DEorEN("deactivate_HRV"));
   x_pref.setSummary("RR-intervals, (energy expended)");

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_MinMaxBPM";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.min_max_schwellwert);
   x_pref.setTitle(uCONST.DEorEN("Benutzer_min_max_bpm_threshold_values"));

   // The profile row is read again here so the thresholds reflect the database at this point.
   // parseInt throws on a non-numeric field, which aborts the rest of setup.
   profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo);
   x_pref.setSummary(" " + uCONST.DEorEN("Benutzer_min_bpm") + " = " + Integer.parseInt(profil_Zeile[0]) + "     " + uCONST.DEorEN("Benutzer_max_bpm") + " = " + Integer.parseInt(profil_Zeile[1]));

   // Although it is configured among the section 2 entries, the bpm threshold entry belongs to
   // section 1.
   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_eMailAddressCSVexport";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.e_mail_32_32);

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   // Title and summary come from the API-dependent strings chosen at 43.
   x_key = "keyManual_allow_dirty_BLE_interface";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.bluetooth_32_32_non_standard);
   x_pref.setTitle(pref_inaccurate_BLE);
   x_pref.setSummary(pref_if_device_not_standard_conform);

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_keep_Bluetooth_active_after_end_of_app";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.bluetooth_32_32);
   x_pref.setTitle(uCONST.DEorEN("part1_keep_Bluetooth_active_after_end_of_app"));
   x_pref.setSummary(uCONST.DEorEN("part2_keep_Bluetooth_active_after_end_of_app"));

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_keep_GPS_active_after_end_of_app";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.gps_new_green_prefs);
   x_pref.setTitle(uCONST.DEorEN("part1_keep_GPS_active_after_end_of_app"));
   x_pref.setSummary(uCONST.DEorEN("part2_keep_GPS_active_after_end_of_app"));

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_activate_system_back_button_to_exit_the_session";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.back_button);
   x_pref.setTitle(uCONST.DEorEN("activate_back_Button"));
   x_pref.setSummary(uCONST.DEorEN("to_exit_BPM_monitoring"));

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_record_BPMs_into_file";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.curves_on_blau_32_32);
   x_pref.setTitle(uCONST.DEorEN("record_BPMs_into_file"));
   x_pref.setSummary("if threshold e.g. of 60BPMs reached");

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_Number_of_recorded_BPMs_into_file";
   x_pref = findPreference(x_key);
   x_pref.setTitle("threshold for recording BPMs into file");
   x_pref.setSummary("e.g. " + "  >= 60 BPMs");
   x_pref.setIcon(R.drawable.ic_action_time);

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_keep_Screen_always_ON";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.display_on_32_32);
   x_pref.setTitle(uCONST.DEorEN("keep_Screen_always_ON"));
   x_pref.setSummary(uCONST.DEorEN("in_monitoring_session"));

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   // The calorie entry is kept in section 0, not section 4. As a result, every non-billing entry
   // handled here is removed for sections 3 and 4, leaving only the retitled category and any XML
   // entries this code does not touch.
   x_key = "keyManual_process_calories";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.calories_calc);
   x_pref.setTitle("calculate calories");
   x_pref.setSummary("");

   if (x_get_SetId() != 0)
	mCategory.removePreference(x_pref);

   // Both notification entries belong to section 1.
   x_key = "keyManual_send_system_noti";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.system_noti);
   x_pref.setTitle("Notification on Display");
   x_pref.setSummary("calories if activated, heart rate and average");

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_SystemNoti_interval";
   x_pref = findPreference(x_key);
   x_pref.setTitle("Notification - interval");
   x_pref.setSummary("e.g. show every 12.heart rate");
   x_pref.setIcon(R.drawable.ic_action_time);

   if (x_get_SetId() != 1)
	mCategory.removePreference(x_pref);

   x_key = "keyManual_auto_adjust_MinMax";
   x_pref = findPreference(x_key);
   x_pref.setIcon(R.drawable.curves_adjust_32_32);
   x_pref.setTitle("auto adjust");
   x_pref.setSummary("min/max coordinates, beginning after 5 min");

   if (x_get_SetId() != 2)
	mCategory.removePreference(x_pref);

   // ############# Billing - Zeugs ###################################################

   if (x_get_SetId() != 5)
   {
	// The billing entries live in their own category, so they are removed from pCat rather than
	// mCategory, and only when the section is not 5.
	PreferenceCategory pCat = (PreferenceCategory) findPreference("keyManual_Billing_All");

	x_key = "keyManual_FreeOfCharge";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_0";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_1a";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_1b";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_2a";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_2b";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_5";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);

	x_key = "keyManual_Bill_Feature_6";
	x_pref = findPreference(x_key);
	pCat.removePreference(x_pref);
   }

  } catch (Exception e)
  {
   // The message includes x_key so a failure can be traced to the entry being configured when it
   // threw.
   showMessage("Mo, 26.10.2015\nx_key = " + x_key + "\n" + e.toString());
  }
 }

 // maps the section key passed in the intent data to the section number shown
 private int x_get_SetId()
 {
  // Each if is tested in turn and the last match wins. The keys are distinct, so at most one
  // matches; unmatched data keeps 0.
  int setId;
  setId = 0;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Overview_Settings_A"))
   setId = 0;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Overview_Settings_B"))
   setId = 1;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Overview_Settings_C"))
   setId = 2;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Intent_MapsMe"))
   setId = 3;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Overview_Kalorien"))
   setId = 4;
  if (x_DatFromPrefsOverview.equalsIgnoreCase("keyManual_Overview_Information"))
   setId = 5;

  return setId;
 }

 private void showMessage(String s)
 {
  // Prefixes the class name so the message shows where it came from.
  Toast.makeText(this, "y_Manual_prefs_Settings" + "\n" + s, Toast.LENGTH_SHORT).show();
 }
}

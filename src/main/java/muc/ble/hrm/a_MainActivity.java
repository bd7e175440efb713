/*
 * Start screen that loads the active profile from the admin database and preferences into public
 * static fields read across the app. It shows the visible profiles as pictograms and launches the
 * device scan, the other screens and in-app purchases. Switching profile writes the new id to
 * admin row 0 and recreates the activity, so onCreate reloads everything. It also holds a static
 * text-to-speech engine with its speak helpers, and a static GPS recorder. In the recorder, a
 * location listener appends each fix to the static lists, a receiver supplies the latest BPM, and
 * switching GPS off writes the lists to a file.
 */
package muc.ble.hrm;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import muc.ble.hrm.inappbilling.util.IabHelper;
import muc.ble.hrm.inappbilling.util.IabResult;
import muc.ble.hrm.inappbilling.util.Purchase;

/**
 * Startbildschirm: Profilauswahl, Verbinden mit dem BLE-Gerät, Einstieg in alle weiteren Bereiche.
 * Hält die Einstellungen des aktiven Profils in statischen Feldern, die alle anderen Klassen lesen.
 */
public class a_MainActivity extends Activity {

	/** aktives Profil 0..2 (Admin-Datenbank 0, Spalte 8) */
	public static int derzeit_gueltige_Namens_ID = 0;
	/** Sprache des aktiven Profils: EN, DE, BY, FR, ES, PT, IT */
	public static String str_actual_Language = "EN";
	/** Sprache und Flagge der Sprachausgabe je Profil */
	public static String[] str_actual_Speechoutput_Language = {"EN", "EN", "EN"};
	/**
	 * Flag icon per profile index 0..2. It is set together with the speech label in
	 * m_lade_Profil_und_Einstellungen and falls back to the US flag.
	 */
	public static int[] int_icon_actual_Speechoutput_Language = {R.drawable.usa, R.drawable.usa, R.drawable.usa};
	/**
	 * Replaced on every load from the preference key uCONST.Array_Age[profile], with "30" as the
	 * default.
	 */
	public static String x_pers_Age = "30";
	public static String x_pers_Gender = "male";
	/**
	 * Taken from the build configuration.
	 */
	public static String app_versionInfo_versionName = BuildConfig.VERSION_NAME;

	/** "ja", sobald die Sprachausgabe bereit ist */
	public static String str_Speaker_activated = "nein";
	/**
	 * Created only once and kept static, so the engine survives the recreate that follows a
	 * profile switch. Only a successful onInit sets str_Speaker_activated to "ja", and that flag
	 * gates every speak call.
	 */
	private static TextToSpeech mTextToSpeech;

	// Schalter des aktiven Profils (uCONST_PREFS)
	public static boolean key_activated_AlertTone = false;
	public static boolean key_activated_HeatRateTone = false;
	public static boolean key_activated_BPMcurveHideRR_stuff = false;
	public static boolean key_activated_auto_adjustMinMax = false;
	public static boolean key_activated_CalorieMeasurement = false;
	/**
	 * The only profile switch whose default is true.
	 */
	public static boolean key_activated_SystemBackButton_to_exit_the_session = true;
	public static boolean key_activated_Screenshot_On_Off = false;
	public static String key_entry_EditText_eMailAddressCSVexport = "empty";

	// gekaufte Zusatzfunktionen
	public static boolean key_activated_Billing_Feature_0_Anzahl_BPMs = false;
	public static boolean key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen = false;
	public static boolean key_activated_Billing_Feature_5_Notification = false;
	public static boolean key_activated_Billing_Feature_6_CalorieMeasurement = false;
	/** Anzahl BPMs ohne Zusatzfunktion 0 (900 BPMs = etwa 15 Minuten) */
	public static int BILLING_BPM_AllOWED_THRESHOLD = 900;
	/** Anzahl RRs im Export ohne Zusatzfunktion 2b */
	public static int BILLING_RRs_AllOWED_THRESHOLD_for_sending_csv_file = 900;
	/** Anzahl RRs in der HRV-Analyse ohne Zusatzfunktion 2a */
	public static int RR_Grenze_eingeschränkt = 900;
	/**
	 * Read from key_Encryption_On_Off on each load; the default is on.
	 */
	public static boolean ENCRYPTION_ON = true;

	// GPS
	public static ArrayList<Double> doubleArrayList_Latitude = new ArrayList<Double>();
	/**
	 * Parallel lists: index i in each one belongs to the same GPS fix. m_GPS_Fix appends to all of
	 * them together, and m_GPS_ein_aus clears them together.
	 */
	public static ArrayList<Double> doubleArrayList_Longitude = new ArrayList<Double>();
	public static ArrayList<Integer> integerArrayList_Elevation = new ArrayList<Integer>();
	public static ArrayList<Integer> integerArrayList_GPS_time_minutes = new ArrayList<Integer>();
	public static ArrayList<Integer> integerArrayList_GPS_km = new ArrayList<Integer>();
	public static ArrayList<Integer> integerArrayList_GPS_km_pro_h = new ArrayList<Integer>();
	public static ArrayList<Integer> integerArrayList_BPM = new ArrayList<Integer>();
	/**
	 * True from the location registration in m_GPS_ein_aus until m_GPS_aus. It decides which way
	 * the menu toggle goes and whether ending the app stops GPS.
	 */
	public static boolean Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = false;
	/** GPS-Messzeit in Sekunden */
	public static long GPS_Messzeit = 0;
	/**
	 * Altitude of the latest fix minus the altitude of the first fix, in whole metres.
	 */
	public static int actual_diff_gps_hoehe = 0;
	/**
	 * Holds -9999 when no "GeoId_Height" preference is stored.
	 */
	public static int x_GeoId_Height = -9999;

	private Context mein_Context;
	private SharedPreferences muc_prefs;
	private String[] profil_Zeile;
	/**
	 * Ids of the shown profiles in display order; the swipe handler uses it to find a neighbour.
	 */
	private int[] sichtbare_Profile;
	private GestureDetector mGestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mein_Context = this;
		// Makes sure the databases for profiles 0..2 exist, because the load below reads rows of
		// all three.
		for (int i = 0; i <= 2; i++) {
			if (!z_comFunctions.Datenbank_vorhanden_Check(i)) z_comFunctions.AdminDB_CreateAndInit(i);
		}
		// Runs before the licence check, because that check reads the Feature 0 purchase flag
		// loaded here.
		m_lade_Profil_und_Einstellungen();
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);

		// Lizenz: die kostenlose Nutzung endet mit z_Konstanten.ABLAUFDATUM
		String heute = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		// Fixed-width yyyyMMdd strings compare character by character in calendar order. A
		// purchased Feature 0 skips the check. Once the date has passed, only a text view is
		// shown, and receiver registration, speech and the profile view are skipped.
		if (heute.compareTo(z_Konstanten.ABLAUFDATUM) > 0 && !key_activated_Billing_Feature_0_Anzahl_BPMs) {
			TextView tv = new TextView(this);
			tv.setPadding(30, 30, 30, 30);
			tv.setText(z_comFunctions.m_deutsch_sprachig() ? "Die Lizenz ist abgelaufen." : "The licence has expired.");
			setContentView(tv);
			return;
		}

		// Registered only after the licence check passes, which is why the unregister in onDestroy
		// is wrapped in a try.
		registerReceiver(mBillingReceiver, new IntentFilter("InterComMessage_Billing_Buy"));
		setContentView(R.layout.a_main_activity);
		// The field is static, so only the first creation in the process builds the engine.
		if (mTextToSpeech == null) {
			mTextToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) {
						// Uses the language of the profile active at init time; later loads set it
						// again in m_lade_Profil_und_Einstellungen.
						mTextToSpeech.setLanguage(m_Locale(str_actual_Language));
						str_Speaker_activated = "ja";
					}
				}
			});
		}
		m_zeige_Profile();
	}

	/** Admin-Datenbank und Einstellungen des aktiven Profils in die statischen Felder laden */
	private void m_lade_Profil_und_Einstellungen() {
		// Column 8 of admin row 0 holds the active profile id; parseInt throws if that column is
		// not a number.
		derzeit_gueltige_Namens_ID = Integer.parseInt(z_comFunctions.Read_SQL_AdminDatenbank(0)[8]);
		int id = derzeit_gueltige_Namens_ID;
		profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(id);
		str_actual_Language = profil_Zeile[10];
		for (int i = 0; i <= 2; i++) {
			// For the active profile the language read just above is reused; every other profile
			// reads column 10 of its own row.
			String sprache = (i == id) ? str_actual_Language : z_comFunctions.Read_SQL_AdminDatenbank(i)[10];
			String[] codes = {"DE", "FR", "IT", "ES", "PT", "BY"};
			int[] icons = {R.drawable.germany, R.drawable.france, R.drawable.italy, R.drawable.spain, R.drawable.portugal, R.drawable.bayern};
			// Starts with the EN label and US flag, which are replaced when the language matches
			// one of the six codes, ignoring case. Example: "fr" picks the FR label and the France
			// flag, while "EN" or an unknown code keeps the defaults.
			str_actual_Speechoutput_Language[i] = uCONST.DEorEN("RB_Sprache_Beschriftung_EN");
			int_icon_actual_Speechoutput_Language[i] = R.drawable.usa;
			for (int k = 0; k < codes.length; k++) {
				if (sprache.equalsIgnoreCase(codes[k])) {
					str_actual_Speechoutput_Language[i] = uCONST.DEorEN("RB_Sprache_Beschriftung_" + codes[k]);
					int_icon_actual_Speechoutput_Language[i] = icons[k];
				}
			}
		}
		// With readAgain true, the profile's XML defaults are applied on every load, but values
		// the user has already set are not overwritten.
		switch (id) {
			case 0: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true); break;
			case 1: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true); break;
			case 2: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true); break;
		}
		muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Each switch key is an array indexed by profile id, so one preference file stores
		// separate values per profile. The screenshot and encryption keys and the purchase flags
		// are shared by all profiles.
		key_activated_AlertTone = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_AlertTone[id], false);
		key_activated_HeatRateTone = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_HeatRateTone[id], false);
		key_activated_BPMcurveHideRR_stuff = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_BPMcurveHideRR_stuff[id], false);
		key_activated_auto_adjustMinMax = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_auto_adjust_MinMax[id], false);
		key_activated_CalorieMeasurement = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_process_calories[id], false);
		key_activated_SystemBackButton_to_exit_the_session = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_activate_system_back_button_to_exit_the_session[id], true);
		key_activated_Screenshot_On_Off = muc_prefs.getBoolean(uCONST_PREFS.key_Screenshot_On_Off, false);
		key_entry_EditText_eMailAddressCSVexport = muc_prefs.getString(uCONST_PREFS.key_EditText_eMailAddressCSVexport[id], "empty");
		key_activated_Billing_Feature_0_Anzahl_BPMs = muc_prefs.getBoolean("key_Bill_Feature_0", false);
		key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen = muc_prefs.getBoolean("key_Bill_Feature_2a", false);
		key_activated_Billing_Feature_5_Notification = muc_prefs.getBoolean("key_Bill_Feature_5", false);
		key_activated_Billing_Feature_6_CalorieMeasurement = muc_prefs.getBoolean("key_Bill_Feature_6", false);
		// Stored as a string; parseInt throws on a non-numeric entry.
		BILLING_BPM_AllOWED_THRESHOLD = Integer.parseInt(muc_prefs.getString(uCONST_PREFS.key_Billing_BPM_allowed_Threshold, "900"));
		ENCRYPTION_ON = muc_prefs.getBoolean(uCONST_PREFS.key_Encryption_On_Off, true);
		x_pers_Age = muc_prefs.getString(uCONST.Array_Age[id], "30");
		x_pers_Gender = muc_prefs.getString(uCONST.Array_Sex[id], "male");
		// The stored float is truncated to int.
		x_GeoId_Height = (int) muc_prefs.getFloat("GeoId_Height", -9999);
		// Applies only once the engine reports ready. On the very first create the engine does not
		// exist yet, and its onInit sets the language itself.
		if (str_Speaker_activated.equals("ja")) mTextToSpeech.setLanguage(m_Locale(str_actual_Language));
	}

	/** sichtbare Profile mit Name und Piktogramm; Tippen oder Wischen wählt, das aktive verbindet */
	private void m_zeige_Profile() {
		// Column 27 holds one visibility character per profile; a '1' at index i shows profile i.
		String sichtbar = z_comFunctions.Read_SQL_AdminDatenbank(0)[27];
		ArrayList<Integer> liste = new ArrayList<Integer>();
		for (int i = 0; i <= 2; i++) {
			// Profile 0 and the active profile are always shown. Example: flags "010" with active
			// profile 2 give [0, 1, 2]; flags "000" with active profile 0 give [0].
			if (i == 0 || (sichtbar.length() > i && sichtbar.charAt(i) == '1') || i == derzeit_gueltige_Namens_ID) liste.add(i);
		}
		sichtbare_Profile = new int[liste.size()];
		LinearLayout pictos = (LinearLayout) findViewById(R.id.main_profile_pictos);
		// Layout colours 1 and 4 use the white pictogram keys; every other value uses the black
		// ones.
		boolean weiss = z_comFunctions.m_welche_Layout_Farbe() == 1 || z_comFunctions.m_welche_Layout_Farbe() == 4;
		for (int k = 0; k < liste.size(); k++) {
			final int id = liste.get(k);
			sichtbare_Profile[k] = id;
			ImageView iv = new ImageView(this);
			// The active profile is drawn at 240 px, twice the 120 px of the others.
			int groesse = (id == derzeit_gueltige_Namens_ID) ? 240 : 120;
			iv.setLayoutParams(new LinearLayout.LayoutParams(groesse, groesse));
			iv.setPadding(10, 10, 10, 10);
			iv.setContentDescription(z_comFunctions.Read_SQL_AdminDatenbank(id)[9]);
			// A stored drawable id of 0 means no pictogram was chosen. In that case the saved
			// photo file PhotoBitmap_<id> is tried, and if that fails the default figure is used.
			int picto = muc_prefs.getInt(weiss ? uCONST.Array_Picto_wh[id] : uCONST.Array_Picto_bl[id], 0);
			Bitmap foto = null;
			if (picto == 0) {
				try {
					FileInputStream fis = openFileInput("PhotoBitmap_" + id);
					foto = BitmapFactory.decodeStream(fis);
					fis.close();
				} catch (Exception e) {
				}
			}
			if (picto != 0) iv.setImageResource(picto);
			else if (foto != null) iv.setImageBitmap(foto);
			else iv.setImageResource(R.drawable.profile_figur_3);
			iv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Tapping the active profile connects to its last device; tapping another
					// profile switches to it.
					if (id == derzeit_gueltige_Namens_ID) m_verbinden(true);
					else m_waehle_Profil(id);
				}
			});
			pictos.addView(iv);
		}

		TextView name = (TextView) findViewById(R.id.main_profile_name);
		name.setText(profil_Zeile[9]);
		name.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_verbinden(true);
			}
		});
		((TextView) findViewById(R.id.main_device_name)).setText(profil_Zeile[14] + "  " + profil_Zeile[4]);
		Button scan = (Button) findViewById(R.id.main_scan_connect);
		scan.setText(uCONST.DEorEN("main_activity_scan_connect"));
		scan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Passing false sends an empty name and address, so a_Scan_Devices starts without
				// a preset device.
				m_verbinden(false);
			}
		});

		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// onDown must return true, otherwise the detector never reports the fling that
				// follows.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
				// A fling counts only if it moves at least 100 px horizontally.
				if (e1 == null || Math.abs(e2.getX() - e1.getX()) < 100) return false;
				int pos = 0;
				for (int k = 0; k < sichtbare_Profile.length; k++) {
					if (sichtbare_Profile[k] == derzeit_gueltige_Namens_ID) pos = k;
				}
				// A swipe to the left moves to the next profile and a swipe to the right to the
				// previous one, with wrap-around; adding length-1 modulo length is the same as
				// subtracting 1. Example: visible [0, 1, 2], active 0, swipe right gives (0+2)%3 =
				// 2.
				pos = (pos + (e2.getX() < e1.getX() ? 1 : sichtbare_Profile.length - 1)) % sichtbare_Profile.length;
				// With a single visible profile, pos stays on the active profile and nothing
				// happens.
				if (sichtbare_Profile[pos] != derzeit_gueltige_Namens_ID) m_waehle_Profil(sichtbare_Profile[pos]);
				return true;
			}
		});
		findViewById(R.id.main_layout).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return mGestureDetector.onTouchEvent(event);
			}
		});
	}

	private void m_waehle_Profil(int id) {
		// Stores the new id, then recreates; onCreate reads column 8 again and rebuilds everything
		// for that profile.
		z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_Namens_ID", "" + id);
		recreate();
	}

	/** mit dem zuletzt benutzten Gerät des Profils verbinden, oder nach einem neuen suchen */
	private void m_verbinden(boolean letztes_Geraet) {
		Intent intent = new Intent(this, a_Scan_Devices.class);
		intent.putExtra("DEVICE_NAME", letztes_Geraet ? profil_Zeile[14] : "");
		intent.putExtra("DEVICE_ADDRESS", letztes_Geraet ? profil_Zeile[4] : "");
		intent.putExtra("DEVICE_RSSI", "");
		// Request code 1; onActivityResult does not check the code, since this is the only
		// activity started for a result here.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// a_Scan_Devices antwortet mit RESULT_CANCELED, wenn ein Neustart gewünscht ist
		if (resultCode == RESULT_CANCELED) recreate();
		// eine Sitzung hat Name und Adresse des Gurts in die Profilzeile geschrieben
		profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID);
		((TextView) findViewById(R.id.main_device_name)).setText(profil_Zeile[14] + "  " + profil_Zeile[4]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Another activity sets column 26 to "yes" to ask for a restart. It is reset to "no"
		// before recreate, so the new instance does not restart again.
		if (z_comFunctions.Read_SQL_AdminDatenbank(0)[26].equalsIgnoreCase("yes")) {
			z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_restart_desired_by_partner_activity", "no");
			recreate();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The try covers the licence-expired path, where the receiver was never registered.
		try { unregisterReceiver(mBillingReceiver); } catch (Exception e) {}
	}

	/** "jetzt kaufen" aus z_Billing_activity: Kaufablauf bei Google Play, danach prüft z_Billing_ORIG_INIT_activity den Kauf */
	private final BroadcastReceiver mBillingReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Sequence: set up the billing helper, and on success launch the purchase with request
			// code 10001. After any purchase result, the helper is disposed and
			// z_Billing_ORIG_INIT_activity is started with the SKU, whatever that result was.
			final String sku = intent.getStringExtra("ITEM_SKU");
			final IabHelper mHelper = new IabHelper(mein_Context, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					// A failed setup ends the flow without any message.
					if (!result.isSuccess()) return;
					mHelper.launchPurchaseFlow(a_MainActivity.this, sku, 10001, new IabHelper.OnIabPurchaseFinishedListener() {
						public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
							mHelper.dispose();
							Intent pruefen = new Intent(mein_Context, z_Billing_ORIG_INIT_activity.class);
							pruefen.putExtra("BillingFeatureITEM_SKU", sku);
							startActivity(pruefen);
						}
					});
				}
			});
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// On the licence-expired path the main layout is absent, and returning false shows no
		// menu.
		if (findViewById(R.id.main_layout) == null) return false;
		getMenuInflater().inflate(R.menu.options_menu_main, menu);
		// Registering a null receiver returns the last sticky battery intent without keeping a
		// registration.
		Intent batterie = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		String akku = "?";
		if (batterie != null && batterie.getIntExtra(BatteryManager.EXTRA_SCALE, 0) > 0) {
			// Integer percent. Example: level 37 with scale 50 gives 100*37/50 = 74. The scale is
			// checked above 0 so the division cannot be by zero.
			akku = "" + 100 * batterie.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / batterie.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		}
		// The second percentage comes from column 15 of the profile row.
		menu.findItem(R.id.main_menu_battery).setTitle(akku + "% / " + profil_Zeile[15] + "%");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		Class<?> ziel = null;
		if (id == R.id.main_menu_recorded_data) ziel = b_Control_Display_previous_BPM_Data.class;
		if (id == R.id.main_menu_settings) ziel = prefs_Overview.class;
		if (id == R.id.main_menu_statistics) ziel = a_mainStatistics0.class;
		if (id == R.id.main_menu_faq) ziel = FAQ_MainActivity.class;
		if (id == R.id.main_menu_fault_report) ziel = f_Melde_Fehler.class;
		if (id == R.id.main_menu_manual) ziel = y_Manual_ImageAndScroll.class;
		if (ziel != null) {
			Intent intent = new Intent(this, ziel);
			// Every target screen gets the same sender extra.
			intent.putExtra("who is manual sender", "MainActivity");
			startActivity(intent);
		}
		if (id == R.id.main_menu_gps) m_GPS_ein_aus();
		if (id == R.id.main_menu_end) {
			// Ending stops GPS and switches Bluetooth off unless the profile's keep switches are
			// on, then stops speech and finishes this activity.
			int p = derzeit_gueltige_Namens_ID;
			if (Flag_REGISTER_GPS_is_requestLocationUpdates_SENT
					&& !muc_prefs.getBoolean(uCONST_PREFS.key_Switch_keep_GPS_active_after_end_of_app[p], false)) {
				m_GPS_aus();
			}
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter != null && adapter.isEnabled()
					&& !muc_prefs.getBoolean(uCONST_PREFS.key_Switch_keep_Bluetooth_active_after_end_of_app[p], false)) {
				adapter.disable();
			}
			speakSTOP();
			finish();
		}
		return true;
	}

	private static Locale m_Locale(String sprache) {
		// BY uses the German locale; any other code becomes a lowercase language tag, e.g. "FR"
		// becomes "fr".
		if (sprache.equalsIgnoreCase("BY")) return Locale.GERMAN;
		return new Locale(sprache.toLowerCase(Locale.US));
	}

	/** Sprachausgabe, hinten angereiht */
	public static void speakWords(String text) {
		if (mTextToSpeech != null && str_Speaker_activated.equals("ja")) {
			// QUEUE_ADD plays the text after whatever is already queued.
			mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
		}
	}

	/** Sprachausgabe ohne Sonderzeichen und Zeilenumbrüche, unterbricht die laufende */
	public static void speakWordsCleaned_Interruptable(String text) {
		if (mTextToSpeech != null && str_Speaker_activated.equals("ja")) {
			// Line breaks become spaces first, then every character other than letters, digits,
			// space and .,:;!?%/- also becomes a space. Example: "BPM: 120\n*" becomes "BPM: 120
			// ".
			String sauber = text.replaceAll("[\\r\\n]+", " ").replaceAll("[^\\p{L}\\p{N} .,:;!?%/-]", " ");
			// QUEUE_FLUSH drops the current and queued speech before speaking.
			mTextToSpeech.speak(sauber, TextToSpeech.QUEUE_FLUSH, null, null);
		}
	}

	public static void speakSTOP() {
		// Stops speaking but keeps the engine for later calls.
		if (mTextToSpeech != null) mTextToSpeech.stop();
	}

	/* ---------- GPS: Strecke aufzeichnen (Menüpunkt GPS ein/aus), mit oder ohne Herzschlagmessung ---------- */
	private static Context gps_Context;
	/**
	 * Recording state shared by the static listener and receiver; m_GPS_ein_aus resets most of it
	 * on each start.
	 */
	private static String gps_Startzeit = "";
	private static long gps_Start_ms = 0;
	private static Location gps_letzte_Location = null;
	private static float gps_Meter = 0;
	private static int gps_erste_Hoehe = 0;
	private static int gps_letzter_BPM = 0;

	/**
	 * Static, so that m_GPS_aus removes the same listener instance even after this activity has
	 * been recreated.
	 */
	private static final LocationListener gps_Listener = new LocationListener() {
		public void onLocationChanged(Location location) { m_GPS_Fix(location); }
		public void onStatusChanged(String provider, int status, Bundle extras) {}
		public void onProviderEnabled(String provider) {}
		public void onProviderDisabled(String provider) {}
	};

	/** letzter Puls der laufenden Messung: "BPM_value" = 3 Zeichen BPM + Mittelwert */
	private static final BroadcastReceiver gps_BPM_Empfaenger = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// Takes the first three characters, e.g. "072..." gives 72. A missing extra or a parse
			// failure keeps the previous value.
			try { gps_letzter_BPM = Integer.parseInt(intent.getStringExtra("BPM_value").substring(0, 3)); } catch (Exception e) {}
		}
	};

	private void m_GPS_ein_aus() {
		boolean deutsch = z_comFunctions.m_deutsch_sprachig();
		if (Flag_REGISTER_GPS_is_requestLocationUpdates_SENT) {
			// While GPS is on, this menu choice switches it off and shows the file result.
			String ergebnis = m_GPS_aus();
			Toast.makeText(this, (deutsch ? "GPS aus\n" : "GPS off\n") + ergebnis, Toast.LENGTH_LONG).show();
			return;
		}
		// Without the location permission it requests it and returns without starting the
		// recording.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
			return;
		}
		// The application context is used so the registrations outlive this activity instance.
		gps_Context = getApplicationContext();
		doubleArrayList_Latitude.clear();
		doubleArrayList_Longitude.clear();
		integerArrayList_Elevation.clear();
		integerArrayList_GPS_time_minutes.clear();
		integerArrayList_GPS_km.clear();
		integerArrayList_GPS_km_pro_h.clear();
		integerArrayList_BPM.clear();
		// A fresh list that receives one empty entry per fix, keeping it aligned with the other
		// lists.
		MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData = new ArrayList<String>();
		gps_letzte_Location = null;
		gps_Meter = 0;
		gps_letzter_BPM = 0;
		GPS_Messzeit = 0;
		actual_diff_gps_hoehe = 0;
		// From API 33 the receiver is not exported, so only this app's own BPM messages reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) gps_Context.registerReceiver(gps_BPM_Empfaenger, new IntentFilter("BPM_Message"), Context.RECEIVER_NOT_EXPORTED);
		else gps_Context.registerReceiver(gps_BPM_Empfaenger, new IntentFilter("BPM_Message"));
		((LocationManager) gps_Context.getSystemService(Context.LOCATION_SERVICE))
				.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gps_Listener);
		// Set only after the receiver and the location updates (every 1000 ms, no minimum
		// distance) are registered.
		Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = true;
		Toast.makeText(this, deutsch ? "GPS ein" : "GPS on", Toast.LENGTH_SHORT).show();
	}

	/** jeder Fix: an die Listen anhängen, Zeit und Strecke melden (Conconi/Cooper lesen "InterComMessage_GPS") */
	private static void m_GPS_Fix(Location location) {
		int hoehe = (int) location.getAltitude();
		// The first fix fixes the start time, the base altitude and the start clock, and stores
		// the first position.
		if (gps_letzte_Location == null) {
			gps_Start_ms = location.getTime();
			gps_erste_Hoehe = hoehe;
			gps_Startzeit = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(gps_Start_ms));
			z_comFunctions.store_FIRST_GPS_Tracking_Lati_Longi_for_SRTM_Elevation_in_file("GPSSRTM_LatLonForElevation",
					"" + location.getLatitude(), "" + location.getLongitude(), "" + hoehe);
		} else {
			// Sums the straight-line metres between consecutive fixes.
			gps_Meter += gps_letzte_Location.distanceTo(location);
		}
		gps_letzte_Location = location;
		// Seconds since the first fix, taken from fix timestamps rather than the wall clock.
		GPS_Messzeit = (location.getTime() - gps_Start_ms) / 1000;
		actual_diff_gps_hoehe = hoehe - gps_erste_Hoehe;
		doubleArrayList_Latitude.add(location.getLatitude());
		doubleArrayList_Longitude.add(location.getLongitude());
		integerArrayList_Elevation.add(hoehe);
		integerArrayList_GPS_time_minutes.add((int) (GPS_Messzeit / 60));
		integerArrayList_GPS_km.add((int) gps_Meter);
		// m/s times 3.6 gives km/h. Example: 1500 m in 300 s gives 18. The km list above receives
		// whole metres.
		integerArrayList_GPS_km_pro_h.add(GPS_Messzeit > 0 ? (int) (gps_Meter * 3.6f / GPS_Messzeit) : 0);
		// The last BPM received, or 0 if none has arrived since the start.
		integerArrayList_BPM.add(gps_letzter_BPM);
		MapsMe_Display_previous_GPS_Tracking.stringArrayList_GeoData.add("");

		// setPackage limits delivery of this broadcast to this app.
		Intent intent = new Intent("InterComMessage_GPS").setPackage(gps_Context.getPackageName());
		intent.putExtra("GPS_time", "Zeit:" + GPS_Messzeit);
		// Example: 1234.5 m becomes "1.23 km" and 850.7 m becomes "850 m".
		intent.putExtra("GPS_km", gps_Meter >= 1000 ? String.format(Locale.US, "%.2f km", gps_Meter / 1000) : (int) gps_Meter + " m");
		gps_Context.sendBroadcast(intent);
	}

	/** GPS aus: Aufzeichnung in die Datei GPS_<Profil>_... (Reihenfolge wie der Leser: Höhe, Minuten, Meter, km/h, BPM) */
	private static String m_GPS_aus() {
		((LocationManager) gps_Context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gps_Listener);
		// The try covers the case where the receiver is not registered.
		try { gps_Context.unregisterReceiver(gps_BPM_Empfaenger); } catch (Exception e) {}
		Flag_REGISTER_GPS_is_requestLocationUpdates_SENT = false;
		// With no fix recorded, no file is written and an empty string is returned.
		if (doubleArrayList_Latitude.isEmpty()) return "";
		return z_comFunctions.store_GPS_Tracking_Lati_Longi_Elevation_in_file(gps_Startzeit, doubleArrayList_Latitude, doubleArrayList_Longitude,
				integerArrayList_Elevation, integerArrayList_GPS_time_minutes, integerArrayList_GPS_km, integerArrayList_GPS_km_pro_h, integerArrayList_BPM);
	}
}

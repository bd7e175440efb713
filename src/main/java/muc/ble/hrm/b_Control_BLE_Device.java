/*
 * Runs one live heart-rate session with a BLE device. onCreate loads the active profile, clears
 * the shared static RR and calorie state and opens the GATT connection; the callback chain then
 * turns on heart-rate notifications and reads battery level and sensor location one after another.
 * Each notification is parsed by m_lese_Herzfrequenz_Messung and passed to m_Herzschlag on the UI
 * thread, which updates averages, RR lists and payload buffers, drives tones, speech and
 * notifications, and broadcasts "BPM_Message" for DrawCurve. m_beende_Session runs at most once:
 * it stores run time, may write the BPMs and RRs files, and opens Statistics.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Laufende Messung mit dem BLE-Gerät: verbindet mit DEVICE_ADDRESS, gibt jeden Herzschlag an DrawCurve
 * weiter ("BPM_Message") und speichert die Messung in den Dateien, die b_Control_Display_previous_BPM_Data
 * wieder abspielt.
 */
public class b_Control_BLE_Device extends Activity {

	/**
	 * Set in onCreate from the active profile's preferences; of these two, only the name switch is
	 * read in this class (in m_Herzschlag).
	 */
	public static boolean key_Switch_SpeechOutput_sayBPM_ON = false;
	public static boolean key_Switch_SpeechOutput_sayName_ON = false;
	/** alle RR-Intervalle in ms */
	public static ArrayList<Integer> INT_ArrayList_RRs_for_RMSSD = new ArrayList<Integer>();
	/** je RR: Anzahl der RRs, die mit derselben Nachricht kamen (indexgleich zu INT_ArrayList_RRs_for_RMSSD) */
	public static ArrayList<Integer> INT_ArrayList_aller_bisherigen_RR_COUNTER = new ArrayList<Integer>();
	/**
	 * Recomputed after each message that adds RRs: the first from all stored RRs, the second
	 * through the helper called with 10.
	 */
	public static int m_RMSSD_ms = 0;
	public static int m_from_last_xxx_RRs_RMSSD_ms = 0;
	public static double x_public_RR_Mittelwert = 0;
	/**
	 * Recomputed for every message that carries RRs; true when feature 2a is active or the RR list
	 * is still below RR_Grenze_eingeschränkt.
	 */
	public static boolean x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = false;

	private SharedPreferences muc_prefs;
	/**
	 * Admin-database row of the active profile. Indices used here: 0 and 1 min and max BPM, 5 to 7
	 * stored run time h/m/s, 9 profile name, 11 "ON" opens the curve at once.
	 */
	private String[] profileSettings;
	private int derzeit_gueltige_Namens_ID = 0;
	private String mDeviceName, mDeviceAddress;
	private BluetoothGatt mBluetoothGatt;
	private TextView TextView_Status, TextView_BPM;
	private String str_Batterie = "";
	private Ringtone Alarm_Ton;
	private final x_GenerateSoundFrequency BPM_Ton = new x_GenerateSoundFrequency();
	// ---- Messung ----
	private boolean session_beendet = false;
	/**
	 * Elapsed-realtime base for every BPM timestamp and for the session length;
	 * session_Start_Datum gives the wall-clock date for file names and headers.
	 */
	private long session_Start_ms;
	private Date session_Start_Datum;
	/**
	 * Sum and count of non-zero BPMs only; the average is their integer quotient.
	 */
	private int xx_actual_Summe_aller_BPMs = 0;
	private int xx_actual_Counter_aller_BPMs = 0;
	/**
	 * min starts at 999 so the first real BPM replaces it.
	 */
	private int BPM_min = 999, BPM_max = 0;
	/**
	 * Filled only while saving is allowed. Payload_BPM is three-digit values with no separator,
	 * the other three payloads are comma-terminated and get one entry per BPM, so all four stay
	 * aligned. RR_Bloecke holds blocks "n k rr1 … rrk ".
	 */
	private StringBuilder Payload_BPM = new StringBuilder(), Payload_TimeStamp = new StringBuilder(),
			Payload_ACB = new StringBuilder(), Payload_GPS_speed = new StringBuilder(), RR_Bloecke = new StringBuilder();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.control_ble_device);
		mDeviceName = getIntent().getStringExtra("DEVICE_NAME");
		mDeviceAddress = getIntent().getStringExtra("DEVICE_ADDRESS");
		// Record 0, index 8 names the active profile; a non-zero id reloads that profile's own
		// row, while 0 keeps record 0.
		profileSettings = z_comFunctions.Read_SQL_AdminDatenbank(0);
		derzeit_gueltige_Namens_ID = Integer.parseInt(profileSettings[8]);
		if (derzeit_gueltige_Namens_ID != 0) {profileSettings = z_comFunctions.Read_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID);}
		// Defaults are loaded only for ids 0 to 2, which match the three slots of the uCONST_PREFS
		// key arrays indexed with id below.
		switch (derzeit_gueltige_Namens_ID) {
			case 0: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true);break;
			case 1: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true);break;
			case 2: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true);break;
		}
		muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int id = derzeit_gueltige_Namens_ID;
		key_Switch_SpeechOutput_sayBPM_ON = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_SpeechOutputBPM[id], false);
		key_Switch_SpeechOutput_sayName_ON = muc_prefs.getBoolean(uCONST_PREFS.key_Switch_SpeechOutputName[id], false);
		// ---- neue Messung: RR-Werte und Kalorien der vorigen verwerfen ----
		INT_ArrayList_RRs_for_RMSSD.clear();
		// These statics outlive the activity, so without this reset the previous session's RRs,
		// RMSSD and calories would carry into this one.
		INT_ArrayList_aller_bisherigen_RR_COUNTER.clear();
		m_RMSSD_ms = 0;
		m_from_last_xxx_RRs_RMSSD_ms = 0;
		x_public_RR_Mittelwert = 0;
		x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = false;
		DrawCurve.m_ACB_total = 0;
		if (muc_prefs.getBoolean(uCONST_PREFS.key_Switch_keep_Screen_always_ON[id], false)) {getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
		// ---- Anzeige ----
		((TextView) findViewById(R.id.m_Control_BLE_Device_name)).setText(mDeviceName + "\n" + mDeviceAddress);
		TextView_Status = (TextView) findViewById(R.id.m_Control_BLE_Device_status);
		TextView_BPM = (TextView) findViewById(R.id.m_Control_BLE_Device_bpm);
		Button Button_Kurve = (Button) findViewById(R.id.m_Control_BLE_Device_curve);
		Button_Kurve.setText(z_comFunctions.m_deutsch_sprachig() ? "Kurve" : "curve");
		Button_Kurve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_starte_DrawCurve();
			}
		});
		Button Button_END = (Button) findViewById(R.id.m_Control_BLE_Device_end);
		Button_END.setText(uCONST.DEorEN("finish"));
		Button_END.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_beende_Session();
			}
		});
		// ---- verbinden ----
		session_Start_ms = SystemClock.elapsedRealtime();
		session_Start_Datum = new Date();
		// autoConnect is false; GATT events arrive in mGattCallback off the UI thread, so UI work
		// there goes through runOnUiThread.
		mBluetoothGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mDeviceAddress).connectGatt(this, false, mGattCallback);
		// Profile index 11 set to "ON" opens the curve screen at once.
		if (profileSettings[11].equalsIgnoreCase("ON")) {m_starte_DrawCurve();}
	}

	private void m_starte_DrawCurve()
	{
		// DrawCurve erkennt die Live-Messung nur über getCallingActivity()
		startActivityForResult(new Intent(this, DrawCurve.class), 889);
	}

	// ---- GATT: verbinden, Dienste suchen, Herzfrequenz abonnieren, Batterie und Sensorort lesen ----
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			// After a connect, the status is shown and service discovery starts. A disconnect
			// while the session is open reconnects; once m_beende_Session has set session_beendet,
			// disconnects are ignored.
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				m_zeige_Status(true);
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED && !session_beendet) {
				m_zeige_Status(false);
				gatt.connect();   // unerwartet getrennt: neu verbinden
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// Without the heart-rate characteristic nothing is subscribed. Notifications need both
			// the local switch and the client-configuration descriptor written on the device.
			BluetoothGattCharacteristic c = m_Charakteristik(gatt, c_GattAttributes.SERVICE_HEART_RATE, c_GattAttributes.CHARACTERISTIC_HEART_RATE_MEASUREMENT);
			if (c == null) return;
			gatt.setCharacteristicNotification(c, true);
			BluetoothGattDescriptor d = c.getDescriptor(UUID.fromString(c_GattAttributes.CHARACTERISTIC_CLIENT_CHARACTERISTIC_CONFIG));
			d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(d);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// The Android GATT client runs one request at a time, so reads are chained: battery
			// first; if it is missing or cannot start, sensor location directly, otherwise sensor
			// location after the battery result arrives in onCharacteristicRead.
			if (!m_lese(gatt, c_GattAttributes.SERVICE_BATTERY_SERVICE, c_GattAttributes.CHARACTERISTIC_BATTERY_LEVEL)) {
				m_lese(gatt, c_GattAttributes.SERVICE_HEART_RATE, c_GattAttributes.CHARACTERISTIC_BODY_SENSOR_LOCATION);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
			if (status != BluetoothGatt.GATT_SUCCESS) return;
			// Both characteristics are read as one UINT8 at offset 0; the battery value is shown
			// in the BPM text and stored, the other value is stored as the sensor location.
			String wert = "" + c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
			if (c.getUuid().equals(UUID.fromString(c_GattAttributes.CHARACTERISTIC_BATTERY_LEVEL))) {
				str_Batterie = wert;
				z_comFunctions.Update_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID, "Spalte_last_stored_Battery_Level", wert);
				m_lese(gatt, c_GattAttributes.SERVICE_HEART_RATE, c_GattAttributes.CHARACTERISTIC_BODY_SENSOR_LOCATION);
			} else {
				z_comFunctions.Update_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID, "Spalte_last_stored_Body_Sensor_Location", wert);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
			// Parsing runs on the GATT thread and only the final list is handed to the UI thread.
			final ArrayList<Integer> werte = m_lese_Herzfrequenz_Messung(c.getValue());
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m_Herzschlag(werte);
				}
			});
		}
	};

	/**
	 * Returns null when either the service or the characteristic is missing.
	 */
	private static BluetoothGattCharacteristic m_Charakteristik(BluetoothGatt gatt, String service, String charakteristik)
	{
		android.bluetooth.BluetoothGattService s = gatt.getService(UUID.fromString(service));
		return (s == null) ? null : s.getCharacteristic(UUID.fromString(charakteristik));
	}

	private static boolean m_lese(BluetoothGatt gatt, String service, String charakteristik)
	{
		BluetoothGattCharacteristic c = m_Charakteristik(gatt, service, charakteristik);
		// False when the characteristic is missing or the read could not be started.
		return c != null && gatt.readCharacteristic(c);
	}

	/**
	 * Heart Rate Measurement (0x2A37) nach Bluetooth-Spezifikation: Flags Bit 0 = BPM als UINT16 statt UINT8,
	 * Bit 3 = 2 Bytes Energieverbrauch folgen, Bit 4 = RR-Werte (UINT16 in 1/1024 s) bis zum Ende.
	 * @return BPM, danach die RR-Werte in ms
	 */
	static ArrayList<Integer> m_lese_Herzfrequenz_Messung(byte[] v)
	{
		// Example: bytes {0x10, 0x48, 0x00, 0x04} have flags 0x10, so BPM is 72 (UINT8), then one
		// RR of 0x0400 = 1024 units gives 1024 * 1000 / 1024 = 1000 ms. Integer division
		// truncates: 800 units give 781 ms.
		ArrayList<Integer> werte = new ArrayList<Integer>();
		int flags = v[0] & 0xFF;
		int pos = 1;
		if ((flags & 0x01) == 0) {werte.add(v[pos++] & 0xFF);}
		else {werte.add((v[pos] & 0xFF) | ((v[pos + 1] & 0xFF) << 8)); pos += 2;}
		// Energy expended is skipped, not returned.
		if ((flags & 0x08) != 0) {pos += 2;}
		if ((flags & 0x10) != 0) {
			// pos + 1 < v.length drops a trailing odd byte.
			for (; pos + 1 < v.length; pos += 2) {werte.add((((v[pos] & 0xFF) | ((v[pos + 1] & 0xFF) << 8)) * 1000) / 1024);}
		}
		return werte;
	}

	private void m_zeige_Status(final boolean verbunden)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView_Status.setText(verbunden ? (z_comFunctions.m_deutsch_sprachig() ? "verbunden" : "connected") : uCONST.DEorEN("disconnected"));
				if (!verbunden) {MUC_SendBroadcast_BPM_Message("333");}   // Kontakt verloren: DrawCurve zeichnet den Mittelwert
			}
		});
	}

	// ---- ein BPM-Wert mit dem Mittelwert aller bisherigen und der Zeit seit Messbeginn an DrawCurve ----
	private long MUC_SendBroadcast_BPM_Message(String BPMs)
	{
		// BPM_value is the given text with the integer average appended directly, e.g. "072" and
		// average 75 give "07275". Math.max avoids division by zero before the first beat. The
		// timestamp is returned so the payload uses the same time as the broadcast.
		long zeit = SystemClock.elapsedRealtime() - session_Start_ms;
		Intent muc_Intent = new Intent("BPM_Message");
		muc_Intent.putExtra("BPM_value", BPMs + xx_actual_Summe_aller_BPMs / Math.max(1, xx_actual_Counter_aller_BPMs));
		muc_Intent.putExtra("BPM_timeStamp", zeit);
		sendBroadcast(muc_Intent);
		return zeit;
	}

	// ---- je Herzschlag ----
	private void m_Herzschlag(ArrayList<Integer> werte)
	{
		// Notifications that arrive after the session ended are dropped.
		if (session_beendet) return;
		int bpm = werte.get(0);
		// A BPM of 0 is not counted in sum, count, min or max.
		if (bpm == 0) {MUC_SendBroadcast_BPM_Message("333"); return;}   // kein Hautkontakt
		int id = derzeit_gueltige_Namens_ID;
		// n is the 1-based number of valid beats and drives every interval and limit check below.
		int n = ++xx_actual_Counter_aller_BPMs;
		xx_actual_Summe_aller_BPMs += bpm;
		int avg = xx_actual_Summe_aller_BPMs / n;
		BPM_min = Math.min(BPM_min, bpm);
		BPM_max = Math.max(BPM_max, bpm);
		// ---- RRs: ohne Zusatzfunktion 2a nur bis RR_Grenze_eingeschränkt ----
		if (!a_MainActivity.key_activated_BPMcurveHideRR_stuff && werte.size() > 1) {
			x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = a_MainActivity.key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen
					|| INT_ArrayList_RRs_for_RMSSD.size() < a_MainActivity.RR_Grenze_eingeschränkt;
			if (x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung) {
				// E.g. beat 5 with RRs 810 and 790 appends "5 2 810 790 " and adds 2 to the
				// counter list twice, keeping it index-aligned with the RR list.
				RR_Bloecke.append(n).append(" ").append(werte.size() - 1).append(" ");
				for (int i = 1; i < werte.size(); i++) {
					INT_ArrayList_RRs_for_RMSSD.add(werte.get(i));
					INT_ArrayList_aller_bisherigen_RR_COUNTER.add(werte.size() - 1);
					// Incremental mean: a mean of 800 over one RR plus a new 900 gives 800 + 100 /
					// 2 = 850.
					x_public_RR_Mittelwert += (werte.get(i) - x_public_RR_Mittelwert) / INT_ArrayList_RRs_for_RMSSD.size();
					RR_Bloecke.append(werte.get(i)).append(" ");
				}
				m_RMSSD_ms = z_comFunctions.m_Calculate_from_RRs_Avg_RMSSD(INT_ArrayList_RRs_for_RMSSD);
				m_from_last_xxx_RRs_RMSSD_ms = z_comFunctions.m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(INT_ArrayList_RRs_for_RMSSD, 10);
			}
		}
		// Broadcast for every valid beat, whether or not it is saved below.
		long zeit = MUC_SendBroadcast_BPM_Message(String.format(Locale.US, "%03d", bpm));
		// ---- ohne Zusatzfunktion 1a werden höchstens BILLING_BPM_AllOWED_THRESHOLD BPMs gespeichert ----
		if (muc_prefs.getBoolean(uCONST_PREFS.key_Bill_Feature_1a, false) || n <= a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD) {
			ArrayList<Integer> kmh = a_MainActivity.integerArrayList_GPS_km_pro_h;
			Payload_BPM.append(String.format(Locale.US, "%03d", bpm));
			Payload_TimeStamp.append(zeit).append(",");
			Payload_ACB.append(DrawCurve.m_ACB_total).append(",");
			Payload_GPS_speed.append(kmh.isEmpty() ? 0 : kmh.get(kmh.size() - 1)).append(",");
		}
		// The battery line appears only after the battery read has succeeded.
		TextView_BPM.setText(bpm + " BPM   \u00d8 " + avg + (str_Batterie.isEmpty() ? "" : "\n" + (z_comFunctions.m_deutsch_sprachig() ? "Batterie: " : "battery: ") + str_Batterie + "%"));
		// ---- Töne und Sprache, wie in DrawCurve eingeschaltet ----
		int min = Integer.parseInt(profileSettings[0]), max = Integer.parseInt(profileSettings[1]);
		if (DrawCurve.RadioButton_BPM_tone_ON) {BPM_Ton.m_genFreqAndPlayTone(bpm, max - min / 2);}
		// A new alarm starts only when none is playing. Below min the default is the alarm sound,
		// above max the ringtone, unless the profile's preference holds another URI.
		if (DrawCurve.RadioButton_MinMaxBPM_tone_ON && (bpm < min || bpm > max) && (Alarm_Ton == null || !Alarm_Ton.isPlaying())) {
			String key = (bpm < min) ? uCONST_PREFS.key_Switch_AlertToneMin[id] : uCONST_PREFS.key_Switch_AlertToneMax[id];
			Uri standard = RingtoneManager.getDefaultUri((bpm < min) ? RingtoneManager.TYPE_ALARM : RingtoneManager.TYPE_RINGTONE);
			Alarm_Ton = RingtoneManager.getRingtone(this, Uri.parse(muc_prefs.getString(key, standard.toString())));
			if (Alarm_Ton != null) {Alarm_Ton.play();}
		}
		// Speaks on every k-th beat, with k from the preferences (default 10): beats 10, 20, 30
		// and so on. The profile name is prefixed when that switch is on.
		if (DrawCurve.RadioButton_SayBPM_ON && n % muc_prefs.getInt(uCONST_PREFS.key_Custom_NumberPicker_SpeechOutputBPM_time_interval[id], 10) == 0) {
			a_MainActivity.speakWordsCleaned_Interruptable((key_Switch_SpeechOutput_sayName_ON ? profileSettings[9] + " " : "") + bpm);
		}
		// ---- Systembenachrichtigung, ohne Zusatzfunktion 5 nur bis BILLING_BPM_AllOWED_THRESHOLD ----
		if (muc_prefs.getBoolean(uCONST_PREFS.key_Switch_send_system_noti[id], false)
				&& n % muc_prefs.getInt(uCONST_PREFS.key_Custom_NumberPicker_SystemNoti_interval[id], 10) == 0
				&& (a_MainActivity.key_activated_Billing_Feature_5_Notification || n < a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD)) {
			m_Notification(bpm + " BPM   \u00d8 " + avg + "   " + DrawCurve.m_ACB_total + " kcal");
		}
		// ---- ohne Zusatzfunktion 0 endet die Messung nach BILLING_BPM_AllOWED_THRESHOLD BPMs ----
		if (!a_MainActivity.key_activated_Billing_Feature_0_Anzahl_BPMs && n >= a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD) {
			Toast.makeText(getApplicationContext(), (z_comFunctions.m_deutsch_sprachig() ? "zeitlich begrenzt auf " : "limited duration of ")
					+ a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD / 60 + "min", Toast.LENGTH_LONG).show();
			m_beende_Session();
		}
	}

	private void m_Notification(String text)
	{
		// On API 26 and later the channel is created before building, and the builder is replaced
		// by one bound to that channel. Id 1 makes each notification replace the last one and lets
		// m_beende_Session cancel it.
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder nb = new Notification.Builder(this);
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel("HRM", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			nb = new Notification.Builder(this, "HRM");
		}
		nm.notify(1, nb.setSmallIcon(R.drawable.heart_icon_32_32).setContentTitle(profileSettings[9]).setContentText(text).build());
	}

	// ---- Ende der Messung: DrawCurve kehrt zurück, END oder zurück ----
	private void m_beende_Session()
	{
		// It can be reached from the finish button, back, onActivityResult and the BPM limit; this
		// flag makes every later call return at once.
		if (session_beendet) return;
		session_beendet = true;
		MUC_SendBroadcast_BPM_Message("999");
		a_MainActivity.speakSTOP();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
		// Nulling the field keeps onDestroy from closing the GATT again.
		if (mBluetoothGatt != null) {mBluetoothGatt.disconnect(); mBluetoothGatt.close(); mBluetoothGatt = null;}
		int id = derzeit_gueltige_Namens_ID;
		int n = xx_actual_Counter_aller_BPMs;
		long sek = (SystemClock.elapsedRealtime() - session_Start_ms) / 1000;
		// ---- Laufzeit und Gerät des Profils ----
		String[] zeile = z_comFunctions.Read_SQL_AdminDatenbank(id);
		// Adds this session to the stored run time: stored 1:59:30 plus 45 s gives 7215 s, written
		// as hours 2, min "00", sec "15".
		long laufzeit = sek + 3600L * Integer.parseInt(zeile[5]) + 60 * Integer.parseInt(zeile[6]) + Integer.parseInt(zeile[7]);
		z_comFunctions.Update_SQL_AdminDatenbank(id, "Spalte_remote_MAC_address", mDeviceAddress);
		z_comFunctions.Update_SQL_AdminDatenbank(id, "Spalte_remote_Device_Name", mDeviceName);
		z_comFunctions.Update_SQL_AdminDatenbank(id, "Spalte_Laufzeit_hours", "" + laufzeit / 3600);
		z_comFunctions.Update_SQL_AdminDatenbank(id, "Spalte_Laufzeit_min", String.format(Locale.US, "%02d", laufzeit % 3600 / 60));
		z_comFunctions.Update_SQL_AdminDatenbank(id, "Spalte_Laufzeit_sec", String.format(Locale.US, "%02d", laufzeit % 60));
		// With no valid beats only run time and device are stored; this also prevents the
		// divisions by n below.
		if (n == 0) {finish(); return;}
		// ---- Kopfdaten, wie sie b_Control_Display_previous_BPM_Data liest ----
		ArrayList<Integer> rr = INT_ArrayList_RRs_for_RMSSD;
		int r = rr.size();
		String str_Datum = new SimpleDateFormat("dd.MM.yyyy 'um' HH:mm", Locale.US).format(session_Start_Datum);
		// The RR texts need at least four RRs, otherwise " ---".
		String str_RMSSD = (r > 3) ? m_RMSSD_ms + "  (" + r + " RRs)" : " ---";
		String str_First4RRs = (r > 3) ? rr.get(0) + "ms " + rr.get(1) + "ms " + rr.get(2) + "ms " + rr.get(3) + "ms " : " ---";
		String str_Last4RRs = (r > 3) ? rr.get(r - 4) + "ms " + rr.get(r - 3) + "ms " + rr.get(r - 2) + "ms " + rr.get(r - 1) + "ms " : " ---";
		// The file is written only when the record switch is on (default true) and n reaches the
		// configured count (default 60).
		if (muc_prefs.getBoolean(uCONST_PREFS.key_Switch_record_BPMs_into_file[id], true)
				&& n >= muc_prefs.getInt(uCONST_PREFS.key_Custom_NumberPicker_Number_of_recorded_BPMs_into_file[id], 60)) {
			// The header has an RR block only with more than three RRs and a GPS block only when
			// location updates were requested.
			StringBuilder text = new StringBuilder(z_comFunctions.HEADER_BEGIN_mitCRLF);
			text.append("Datum: ").append(str_Datum).append(" ").append(sek).append("\n");
			text.append(z_comFunctions.BPM_START_TIME).append(new SimpleDateFormat("HH:mm:ss", Locale.US).format(session_Start_Datum)).append("\n");
			text.append("DeviceName: ").append(mDeviceName).append("\n");
			text.append("Anzahl BPMs: ").append(n).append("\n");
			text.append("Mittelwert BPMs: ").append(xx_actual_Summe_aller_BPMs / n).append("\n");
			text.append("min/max BPMs: ").append(BPM_min).append("/").append(BPM_max).append("\n");
			text.append("Kalorien: ").append(DrawCurve.m_ACB_total).append("\n");
			if (r > 3) {
				text.append("RMSSD: ").append(m_RMSSD_ms).append("\n").append("Anzahl RRs: ").append(r).append("\n");
				text.append("RR min: ").append(Collections.min(rr)).append("\n").append("RR max: ").append(Collections.max(rr)).append("\n");
				text.append("erste 4 RRs: ").append(str_First4RRs).append("\n").append("letzte 4 RRs: ").append(str_Last4RRs).append("\n");
			}
			if (a_MainActivity.Flag_REGISTER_GPS_is_requestLocationUpdates_SENT) {
				ArrayList<Integer> km = a_MainActivity.integerArrayList_GPS_km;
				int meter = km.isEmpty() ? 0 : km.get(km.size() - 1);
				text.append(z_comFunctions.GPS_START_TIME).append(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - a_MainActivity.GPS_Messzeit * 1000))).append("\n");
				text.append("GPS distance: ").append(meter).append(" m\n");
				// Metres per second times 3.6: 1000 m in 300 s give 36000 / 3000 = 12 km/h.
				text.append("GPS speed: ").append(a_MainActivity.GPS_Messzeit > 0 ? meter * 36 / (a_MainActivity.GPS_Messzeit * 10) : 0).append(" km/h\n");
				text.append("GPS altitude delta: ").append(a_MainActivity.actual_diff_gps_hoehe).append(" m\n");
			}
			text.append(z_comFunctions.HEADER_END).append("\n");
			text.append(z_comFunctions.PAYLOAD_BEGIN_BPM_mitCRLF).append(Payload_BPM).append("\n");
			text.append(z_comFunctions.PAYLOAD_BEGIN_TIMESTAMP_mitCRLF).append(Payload_TimeStamp).append("\n");
			text.append(z_comFunctions.PAYLOAD_BEGIN_ACB_mitCRLF).append(Payload_ACB).append("\n");
			text.append(z_comFunctions.PAYLOAD_BEGIN_GPS_SPEED_mitCRLF).append(Payload_GPS_speed).append("\n");
			// ---- BPMs_<id>_MM-dd_HHmm_<mm>min-<ss>sec und RRs_... ----
			String name = "BPMs_" + id + "_" + new SimpleDateFormat("MM-dd_HHmm", Locale.US).format(session_Start_Datum)
					+ String.format(Locale.US, "_%02dmin-%02dsec", sek / 60, sek % 60);
			z_comFunctions.m_verschlüssle_und_speichere_in_File(new File(z_Konstanten.PATH_NAME_COMPLETE + name), text.toString());
			// The RRs file shares the BPMs name with a "RRs" prefix and is written only if any RR
			// block was collected.
			if (RR_Bloecke.length() > 0) {
				z_comFunctions.m_verschlüssle_und_speichere_in_File(new File(z_Konstanten.PATH_NAME_COMPLETE + name.replaceFirst("BPMs", "RRs")),
						z_comFunctions.PAYLOAD_BEGIN_BPM_mitCRLF + RR_Bloecke + "\n");
			}
			// Then the BPMs and RRs files of this profile are each limited and sorted.
			z_comFunctions.m_Limit_Files_to_10XX_and_Sort_it(id, "BPMs");
			z_comFunctions.m_Limit_Files_to_10XX_and_Sort_it(id, "RRs");
		}
		// ---- Statistik mit den Extras, die auch b_Control_Display_previous_BPM_Data übergibt ----
		boolean de = z_comFunctions.m_deutsch_sprachig();
		Intent muc_Intent = new Intent(this, Statistics.class);
		muc_Intent.putExtra("Statistic_Data_Number", (de ? "Anzahl = " : "Number = ") + n + (de ? " BPM-Werte" : " BPM values"));
		// Parts are not zero-padded: 3725 s show as "1:2:5".
		muc_Intent.putExtra("Statistic_Data_Duration", (de ? "Dauer = " : "Duration = ") + sek / 3600 + ":" + sek % 3600 / 60 + ":" + sek % 60);
		muc_Intent.putExtra("Statistic_Data_first RRs", (de ? "erste 4 RRs: " : "first 4 RRs: ") + str_First4RRs);
		muc_Intent.putExtra("Statistic_Data_last RRs", (de ? "letzte 4 RRs: " : "last 4 RRs: ") + str_Last4RRs);
		muc_Intent.putExtra("Statistic_Data_DeviceName", mDeviceName);
		muc_Intent.putExtra("Statistic_Data_Cal", (de ? "Kalorien: " : "calories: ") + DrawCurve.m_ACB_total + " kcal");
		muc_Intent.putExtra("Statistic_Data_HRV-RMSSD", "HRV-RMSSD: " + str_RMSSD);
		muc_Intent.putExtra("Statistic_Data_Mittelwert", "\u00d8: " + xx_actual_Summe_aller_BPMs / n + " BPM");
		muc_Intent.putExtra("Statistic_Data_MaxMinBPM", "min/max BPM: " + BPM_min + "/" + BPM_max);
		muc_Intent.putExtra("Statistic_Data_DateClock", str_Datum);
		startActivity(muc_Intent);
		finish();
	}

	// ---- zurück von DrawCurve (END oder zurück) ----
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a canceled result for the curve request 889 ends the session.
		if ((resultCode == RESULT_CANCELED) && (requestCode == 889)) {m_beende_Session();}
	}

	@Override
	public void onBackPressed()
	{
		// Back always ends the session, storing its data, instead of simply closing the screen.
		m_beende_Session();
	}

	@Override
	protected void onDestroy()
	{
		// Closes the GATT if the activity is destroyed before m_beende_Session has run.
		if (mBluetoothGatt != null) {mBluetoothGatt.close(); mBluetoothGatt = null;}
		super.onDestroy();
	}
}

package muc.ble.hrm;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Laufende Messung mit dem BLE-Gerät: die Werte, die DrawCurve liest.
 */
public class b_Control_BLE_Device extends Activity {

	public static boolean key_Switch_SpeechOutput_sayBPM_ON = false;
	public static boolean key_Switch_SpeechOutput_sayName_ON = false;
	/** alle RR-Intervalle in ms */
	public static ArrayList<Integer> INT_ArrayList_RRs_for_RMSSD = new ArrayList<Integer>();
	/** je RR: Anzahl der RRs, die mit derselben Nachricht kamen (indexgleich zu INT_ArrayList_RRs_for_RMSSD) */
	public static ArrayList<Integer> INT_ArrayList_aller_bisherigen_RR_COUNTER = new ArrayList<Integer>();
	public static int m_RMSSD_ms = 0;
	public static int m_from_last_xxx_RRs_RMSSD_ms = 0;
	public static double x_public_RR_Mittelwert = 0;
	public static boolean x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung = false;
}

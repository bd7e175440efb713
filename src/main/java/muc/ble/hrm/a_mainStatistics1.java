package muc.ble.hrm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the active profile's stored rows of the statistic chosen in a_mainStatistics0 (extra
 * "whichStatistics"), newest first, one text line block per row, as DrawCurve wrote them.
 */
public class a_mainStatistics1 extends Activity {

	private boolean DEUTSCH = false;
	private String newline = "\n";
	private int x_profile_ID = 0;// 0 für ungültig

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);

		// Profil wie in a_mainStatistics0: Record 0, Index 8
		x_profile_ID = Integer.parseInt(z_comFunctions.Read_SQL_AdminDatenbank(0)[8]);
		DEUTSCH = z_comFunctions.m_deutsch_sprachig();
		String whichStatistics = getIntent().getStringExtra("whichStatistics");

		setContentView(R.layout.a_main_statistics1);
		ListView liste = (ListView) findViewById(R.id.m_lv_statistics1);
		TextView leer  = (TextView) findViewById(R.id.m_tv_statistics1_empty);
		leer.setText(DEUTSCH ? "Noch keine gespeicherten Ergebnisse." : "No stored results yet.");
		liste.setEmptyView(leer);

		String[] werte;
		int spalten;
		if (whichStatistics.startsWith("COOPER")) {
			werte   = z_com_COOPER_Functions.Get_SQL_COOPER_DB_Entries(x_profile_ID);
			spalten = z_com_COOPER_Functions.COOPER_DB_NO_of_Columns;
		} else if (whichStatistics.equals("HRV")) {
			werte   = z_com_StressIndex_Functions.Get_SQL_HRV_DB_Entries(x_profile_ID);
			spalten = z_com_StressIndex_Functions.HRV_DB_NO_of_Columns;
		} else {
			werte   = z_com_ZONES_Functions.Get_SQL_ZONES_DB_Entries(x_profile_ID);
			spalten = z_com_ZONES_Functions.ZONES_DB_NO_of_Columns;
		}
		if (whichStatistics.equals("COOPER"))          getActionBar().setTitle(DEUTSCH ? "COOPER-Test klassisch"   : "COOPER test classic");
		if (whichStatistics.equals("COOPER modified")) getActionBar().setTitle(DEUTSCH ? "COOPER-Test modifiziert" : "COOPER test modified");
		if (whichStatistics.equals("HRV"))             getActionBar().setTitle(DEUTSCH ? "Stress Index"            : "stress index");
		if (whichStatistics.equals("ZONES"))           getActionBar().setTitle(DEUTSCH ? "Zonen Schema A"          : "zones scheme A");
		if (whichStatistics.equals("ZONES B"))         getActionBar().setTitle(DEUTSCH ? "Zonen Schema B"          : "zones scheme B");

		// Zeilenanfänge nach Zeilennummer absteigend: neueste zuerst. Ein leerer Store (oder die
		// einzelne Fehlerzeile "OOPS ...") ergibt keine Zeile.
		Integer[] anfang = new Integer[werte.length / spalten];
		for (int r = 0; r < anfang.length; r++) anfang[r] = r * spalten;
		Arrays.sort(anfang, (a, b) -> Integer.parseInt(werte[b]) - Integer.parseInt(werte[a]));

		ArrayList<String> zeilen = new ArrayList<String>();
		for (int i : anfang) {
			if (whichStatistics.equals("COOPER"))          zeilen.add(m_Zeile_COOPER(werte, i));
			if (whichStatistics.equals("COOPER modified")) zeilen.add(m_Zeile_COOPER_modified(werte, i));
			if (whichStatistics.equals("HRV"))             zeilen.add(m_Zeile_HRV(werte, i));
			if (whichStatistics.equals("ZONES"))           zeilen.add(m_Zeile_ZONES(werte, i));
			if (whichStatistics.equals("ZONES B"))         zeilen.add(m_Zeile_ZONES_B(werte, i));
		}
		liste.setAdapter(new ArrayAdapter<String>(this, R.layout.muc_simple_list_item_1, zeilen));
	}

	/** "DDMMHHmm" (get_actual_Raw_Date_Clock Felder 0, 2, 4, 5) als "DD.MM. HH:mm" */
	private String m_Datum(String ddmmhhmm) {
		return ddmmhhmm.substring(0, 2) + "." + ddmmhhmm.substring(2, 4) + ". " + ddmmhhmm.substring(4, 6) + ":" + ddmmhhmm.substring(6);
	}

	/** Prozent der Cooper-Zone z (0 = ab Maximum … 6 = Ruhezone) aus Leistungsstand-Ziffer + 21 Ziffern (Zone 6 zuerst) */
	private int m_Cooper_Zone(String stand, int z) {
		int k = 6 - z;
		return Integer.parseInt(stand.substring(1 + 3 * k, 4 + 3 * k));
	}

	// Felder: [Nr, RMSSD, SDNN, Meter, Leistungsstand + Zonen, Ø BPM, Datum]
	private String m_Zeile_COOPER(String[] w, int i) {
		String[] wertung = DEUTSCH ? a_mainStatistics0.l_Leistungswertung_deutsch : a_mainStatistics0.l_Leistungswertung_englisch;
		int stand = w[i + 4].charAt(0) - '0';
		String zonen = "";
		String[] grenze = {"100%", "90%", "80%", "70%", "60%", "50%", "<50%"};
		for (int z = 0; z <= 6; z++) zonen = zonen + grenze[z] + ": " + m_Cooper_Zone(w[i + 4], z) + "%  ";
		return m_Datum(w[i + 6]) + "   " + w[i + 3] + " m   " + stand + ": " + wertung[stand] + newline +
		       zonen + newline +
		       "Ø " + w[i + 5] + " BPM   RMSSD " + w[i + 1] + " ms   SDNN " + w[i + 2] + " ms";
	}

	// Ausdauertest: beurteilt nach der Zeit in der anaeroben Zone (ab 80%) gegenüber der aeroben (70-80%)
	private String m_Zeile_COOPER_modified(String[] w, int i) {
		int anaerob = m_Cooper_Zone(w[i + 4], 0) + m_Cooper_Zone(w[i + 4], 1) + m_Cooper_Zone(w[i + 4], 2);
		return m_Datum(w[i + 6]) + "   " + w[i + 3] + " m   Ø " + w[i + 5] + " BPM" + newline +
		       (DEUTSCH ? "anaerob (ab 80%): " : "anaerobic (from 80%): ") + anaerob + "%   " +
		       (DEUTSCH ? "aerob (70-80%): " : "aerobic (70-80%): ") + m_Cooper_Zone(w[i + 4], 3) + "%";
	}

	// Felder: [Nr, RMSSD, SDNN, LF/HF, SI, Ø BPM, Datum]
	private String m_Zeile_HRV(String[] w, int i) {
		return m_Datum(w[i + 6]) + "   SI " + w[i + 4] + "   Ø " + w[i + 5] + " BPM" + newline +
		       "RMSSD " + w[i + 1] + " ms   SDNN " + w[i + 2] + " ms   LF/HF " + w[i + 3];
	}

	// Felder wie DrawCurve sie beim Beenden schreibt: [Nr, Zonen 6+5 (unter 60%), 4 (60-70%), 3 (70-80%),
	// 2 (80-90%), 1+0 (ab 90%) in Prozent, "DDMMHHmm Anzahl"]
	private String m_Zeile_ZONES(String[] w, int i) {
		String[] datum_anzahl = w[i + 6].split(" ");
		return m_Datum(datum_anzahl[0]) + "   " + datum_anzahl[1] + (DEUTSCH ? " BPM-Werte" : " BPM values") + newline +
		       "90%: " + m_Prozent(w[i + 5]) + "%  80%: " + m_Prozent(w[i + 4]) + "%  70%: " + m_Prozent(w[i + 3]) +
		       "%  60%: " + m_Prozent(w[i + 2]) + "%  <60%: " + m_Prozent(w[i + 1]) + "%";
	}

	// gespeicherte Prozente mit einer Nachkommastelle, z.B. 16.666666 -> 16.7
	private static float m_Prozent(String wert) {
		return Math.round(Float.parseFloat(wert) * 10) / 10f;
	}

	// Ausdauer wie COOPER modifiziert: Zeit in der anaeroben Zone (ab 80%) gegenüber der aeroben (70-80%)
	private String m_Zeile_ZONES_B(String[] w, int i) {
		String[] datum_anzahl = w[i + 6].split(" ");
		return m_Datum(datum_anzahl[0]) + "   " + datum_anzahl[1] + (DEUTSCH ? " BPM-Werte" : " BPM values") + newline +
		       (DEUTSCH ? "anaerob (ab 80%): " : "anaerobic (from 80%): ") + Math.round(Float.parseFloat(w[i + 4]) + Float.parseFloat(w[i + 5])) + "%   " +
		       (DEUTSCH ? "aerob (70-80%): " : "aerobic (70-80%): ") + Math.round(Float.parseFloat(w[i + 3])) + "%";
	}

}/*class a_mainStatistics1*/

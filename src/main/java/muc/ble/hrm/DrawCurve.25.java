package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class DrawCurve extends Activity {

	public static String txt_HRV_Histogramm = "Histogramm / SI";

	// Bildschirmabhaengige Abstaende
	private float ScH180;
	private float ScH30;
	private float ScH40;
	private float ScH50;
	private float ScH70;
	private float ScW100;
	private float ScW220;

	private Context mein_Context;
	// for translation: all Texts:
	private String spTxt_HRV_analysis_limited_1;
	private String spTxt_HRV_analysis_limited_2;
	private String spTxt_RR_actual;
	private String spTxt_RR_previous;
	private String spTxt_SI_txtMess_RELAX_PLEASE;
	private String spTxt_of;
	private int x_Achsen_MAX_Laenge;
	// Activites ClassName + FLAGS, Acessed for Painting - Messages
	private String FLAG_Str_Zeichenbrett;
	private int x_received_BPM_Counter;
	private int Startpunkt_der_x_Achse;
	private String CallingActivity_ClassName;
	private int[] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI;
	private double m_SDNN, m_SDNN_Vorher;
	private String m_SDNN_PfeilVorher;
	private int m_RMSSD_Vorher;
	private String m_RMSSD_PfeilVorher;
	private float m_pNN50_Vorher;
	private String m_pNN50_PfeilVorher;
	private double SD1, SD2;
	private double m_SUMME_SDNN;
	private int m_Anzahl_für_pNN50;
	private float m_Prozent_pNN50;
	private int x_RR_Mittelwert;
	private int YmaxAnzahl_RR_NEUfürSI, x_SI_MessBerechnung_START_in_RR_Array;
	private int x_RR_i_MAX_NEUfürSI, x_RR_i_MIN_NEUfürSI;
	private boolean m_FLAG_screen_Locked;
	private String nn;

	private class Zeichenbrett_Rhythmogramm extends View {

		private float m_getHeight;
		private float m_getWidth;
		Paint Maleig = new Paint();

		private void m_SDNN_Berechnung_PNN50_usw_Rhythmogramm(Canvas c) {
			try {
				// SDNN Berechnung
				m_SUMME_SDNN = 0;
				m_Anzahl_für_pNN50 = 0;
				// After the loop these hold the last and second-to-last RR, shown in line 4.
				int jetziger_RR_Wert = 0;
				int vorheriger_RR_Wert = 0;
				int x_ArryListGröße;
				if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
					// Variante: RR-Werte BLE Device direkt
					x_ArryListGröße = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					// With fewer than 10 RRs nothing is drawn, and the previous values and arrows
					// stay unchanged.
					if (x_ArryListGröße < 10)
						return;
					for (int i = 1; i < x_ArryListGröße; i++) {
						jetziger_RR_Wert = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
						m_SUMME_SDNN = m_SUMME_SDNN
								+ (jetziger_RR_Wert - x_RR_Mittelwert) * (jetziger_RR_Wert - x_RR_Mittelwert);
						vorheriger_RR_Wert = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i - 1);
						//
						// für pNN50
						int x_Delta_RR = Math.abs(jetziger_RR_Wert - vorheriger_RR_Wert);
						// Only differences strictly above 50 ms count; exactly 50 does not.
						if (x_Delta_RR > 50)
							m_Anzahl_für_pNN50++;
					}
				} else {
					// Variante: gespeicherte RR-Werte in ArrayList
					x_ArryListGröße = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
							.size();
					if (x_ArryListGröße < 10)
						return;
					for (int i = 1; i < x_ArryListGröße; i++) {
						jetziger_RR_Wert = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
								.get(i);
						m_SUMME_SDNN = m_SUMME_SDNN
								+ (jetziger_RR_Wert - x_RR_Mittelwert) * (jetziger_RR_Wert - x_RR_Mittelwert);
						vorheriger_RR_Wert = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs
								.get(i - 1);
						//
						// für pNN50
						int x_Delta_RR = Math.abs(jetziger_RR_Wert - vorheriger_RR_Wert);
						if (x_Delta_RR > 50)
							m_Anzahl_für_pNN50++;
					}
				}
				//
				m_SDNN = Math.sqrt(m_SUMME_SDNN / (x_ArryListGröße - 1));
				// Adding 0.5 makes the (int) cast in the SDNN line round to nearest, e.g. 41.6 +
				// 0.5 = 42.1 shows as 42. The stored value keeps the added 0.5 for SD2 and the
				// arrow comparison.
				m_SDNN = m_SDNN + 0.5;
				//
				// pNN50 Berechnung
				m_Prozent_pNN50 = (m_Anzahl_für_pNN50 * 10000 / (x_ArryListGröße-1));
				m_Prozent_pNN50 = (float) (m_Prozent_pNN50 / 100f);
				//
				// SD1 and SD2 Calculation
				int m_RMSSD = 0;
				if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
					m_RMSSD = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
				else
					m_RMSSD = b_Control_BLE_Device.m_RMSSD_ms;
				// SD1 = RMSSD / √2, e.g. RMSSD 40 ms gives about 28.28.
				SD1 = m_RMSSD * Math.sqrt(2) / 2;
				// SD2 = sqrt(2·SDNN² − RMSSD²/2). RMSSD² / 2 is integer division, e.g. 41² = 1681
				// gives 840. Math.sqrt returns NaN if the difference is negative.
				double x_SD2_hoch_Quadratsumme = 2 * m_SDNN * m_SDNN;
				x_SD2_hoch_Quadratsumme = x_SD2_hoch_Quadratsumme - (m_RMSSD * m_RMSSD) / 2;
				SD2 = Math.sqrt(x_SD2_hoch_Quadratsumme);
				//
				// Zeichnen
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(24f));
				// Abstand vom linken Rand = xText_links
				float xText_links = m_getWidth * 3 / 32;
				// Linie 1 (oben): Anzeige SDNN
				float xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				Maleig.setTextSize(Tsize(28f));
				c.drawText("SDNN:   " + (int)m_SDNN + "ms", xText_links, xHilfsZeilenpostion, Maleig);
				// Linie 2: Anzeige RMSSD
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText("RMSSD: " + m_RMSSD + "ms", xText_links, xHilfsZeilenpostion, Maleig);
				// Linie 3: Anzeige pNN50
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText("pNN50: " + m_Prozent_pNN50 + "%", xText_links, xHilfsZeilenpostion, Maleig);
				//
				// Linie 4: Anzeige Vorheriger und Aktueller RR-Wert
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH70;
				c.drawText(spTxt_RR_actual + ": " + jetziger_RR_Wert + "ms - " + spTxt_RR_previous + ": " + vorheriger_RR_Wert + "ms",
						xText_links, xHilfsZeilenpostion, Maleig);
				//
				// Linie 5: Anzeige RR-Mittelwert und Anzahl der RRs
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH30;
				c.drawText("RR Ø: " +x_RR_Mittelwert + "ms  " + spTxt_of + " " + x_ArryListGröße + " RRs", xText_links,
						xHilfsZeilenpostion, Maleig);
				// Hinweis: HRV-Analyse begrenzt
				if (m_HRV_RR_Analysenbegrenzung()) {
					Maleig.setColor(Color.YELLOW);
					Maleig.setTextSize(Tsize(30f));
					xHilfsZeilenpostion = xHilfsZeilenpostion + ScH180;
					c.drawText(spTxt_HRV_analysis_limited_1, xText_links + ScW100, xHilfsZeilenpostion, Maleig);
					//
					xHilfsZeilenpostion = xHilfsZeilenpostion + ScH40;
					c.drawText(spTxt_HRV_analysis_limited_2, xText_links + ScW100, xHilfsZeilenpostion, Maleig);
				}
				//
				// Kreise als Hintergrund der Pfeile für SDNN, RMSSD, pNN50
				float xGrosserPfeil = Tsize(20f);
				Maleig.setColor(Color.BLACK);
				xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				// Each circle sits on the same row as SDNN, RMSSD and pNN50 text. It is shifted a
				// quarter arrow size right and half up so it lies behind the arrow glyph.
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawCircle(xText_links + ScW220 + xGrosserPfeil / 4, xHilfsZeilenpostion - xGrosserPfeil / 2, xGrosserPfeil, Maleig);
				// Pfeile nach oben bzw. unten gegenüber dem vorherigen Wert
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(32f));

				// An equal value changes no arrow, so the arrow from the last change is drawn
				// again.
				if (m_SDNN > m_SDNN_Vorher)
					m_SDNN_PfeilVorher = "\u21d1";
				if (m_SDNN < m_SDNN_Vorher)
					m_SDNN_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = (m_getHeight / 8) - ScH40;
				c.drawText(m_SDNN_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				if (m_RMSSD > m_RMSSD_Vorher)
					m_RMSSD_PfeilVorher = "\u21d1";
				if (m_RMSSD < m_RMSSD_Vorher)
					m_RMSSD_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText(m_RMSSD_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				if (m_Prozent_pNN50 > m_pNN50_Vorher)
					m_pNN50_PfeilVorher = "\u21d1";
				if (m_Prozent_pNN50 < m_pNN50_Vorher)
					m_pNN50_PfeilVorher = "\u21d3";
				xHilfsZeilenpostion = xHilfsZeilenpostion + ScH50;
				c.drawText(m_pNN50_PfeilVorher, xText_links + ScW220, xHilfsZeilenpostion - xGrosserPfeil / 4, Maleig);

				// Vorheriger Wert
				m_SDNN_Vorher = m_SDNN;
				m_RMSSD_Vorher = m_RMSSD;
				m_pNN50_Vorher = m_Prozent_pNN50;

			} catch (Exception e_SDNN_pNN50) {
				showMessageExceptionError("EE-0" + e_SDNN_pNN50.toString());
			}
		}

	}

	private class Zeichenbrett_Histogramm extends View {

		private float m_getHeight_128;
		private float m_getHeight_64;
		private float m_getHeight_32;
		private float m_getHeight_16;
		private float m_getHeight_8;
		private float m_getWidth_128;
		private float m_getWidth_64;
		private float m_getWidth_48;
		private float m_getWidth_32;
		private float m_getWidth_16;
		private float m_getHeight;
		private float m_getWidth;
		Paint Maleig = new Paint();
		private float x_SI_Circ_Radius;
		private float x_SI_Circ_Top;
		private float x_SI_Circ_Left;
		// Dauer in Sekunden bzw. empfangenen Werten
		private int x_Dauer_SI_WAIT = 3 * 60;
		private int x_Dauer_SI_MESSUNG;
		private int x_Dauer_SI_meteringCounter = 0;
		private int x_SI_RELAX_Counter = 0;
		private int x_SI_WAIT_FolgeStressIndex_Counter = 0;
		//
		// States for Stress-Index
		private final int x_SI_State_IDLE = 0;
		private final int x_SI_State_ERST_Messung_RUNNING = 1;
		private final int x_SI_State_ERST_Messung_DONE = 2;
		private final int x_SI_State_RELAX_RUNNING = 3;
		private final int x_SI_State_RELAX_DONE = 4;
		private final int x_SI_State_START_FOLGE_Messung = 5;
		private final int x_SI_State_FOLGE_Messung_RUNNING = 6;
		private final int x_SI_State_FOLGE_Messung_DONE = 7;
		private int x_SI_STATE = 0;
		private double AmplitudenKorrekturFaktor = 1.0;
		private int m_X_steps;
		// States or Flags für die "xx sec"-Sprachausgabe
		private boolean FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;
		private String x_aktuelle_Sprache;

		private Zeichenbrett_Histogramm(Context con) {
			super(con);
			x_Dauer_SI_MESSUNG = 5 * 60;
			// Integer division truncates at each step, e.g. (1000 − 100) / 56 = 16, then 16 * 3 =
			// 48, then 48 / 4 = 12.
			m_X_steps = ((x_Achsen_MAX_Laenge - Startpunkt_der_x_Achse) / 56 * 3) / 4;
			//
			FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;

			// Dauer für Stress-Index abhaengig vom freigeschalteten Feature
			if (a_MainActivity.key_activated_Billing_Feature_2a_HRV_Speichern_Anzeigen)
				x_Dauer_SI_MESSUNG = 300;
			else
				x_Dauer_SI_MESSUNG = 60;
			//
			x_aktuelle_Sprache = a_MainActivity.str_actual_Language;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			//
			int x = (int) event.getX();
			int y = (int) event.getY();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The lock icon is checked first so it can still unlock the screen while locked.
				// Every later check is skipped when locked.
				if (m_Validate_IconButton_Lock_Unlock_screen(x, y))
					return false;
				//
				if (m_FLAG_screen_Locked)
					return false;
				//
				if (m_ValidateTouchPositionOf_SI_Circle(x, y)) {
					if (x_SI_STATE == x_SI_State_ERST_Messung_DONE) {
						// Run Folge_Messung
						x_RR_i_MAX_NEUfürSI = 0;
						x_RR_i_MIN_NEUfürSI = 2000;
						YmaxAnzahl_RR_NEUfürSI = 10;
						x_SI_MessBerechnung_START_in_RR_Array = 0;
						x_SI_WAIT_FolgeStressIndex_Counter = 0;
						// Clears the histogram buckets so the new measurement starts from zero
						// counts.
						for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++) {
							m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;
						}
						m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
						showMessageS(nn + spTxt_SI_txtMess_RELAX_PLEASE + " "
								+ (x_Dauer_SI_WAIT/60) + "min" + nn);
						// Entspannungsphase bis zur Folge-Messung
						x_SI_RELAX_Counter = x_received_BPM_Counter + x_Dauer_SI_WAIT;
						x_SI_STATE = x_SI_State_RELAX_RUNNING;
					} else if (x_SI_STATE == x_SI_State_FOLGE_Messung_DONE) {
						// Run New Messung
						x_RR_i_MAX_NEUfürSI = 0;
						x_RR_i_MIN_NEUfürSI = 2000;
						YmaxAnzahl_RR_NEUfürSI = 10;
						x_SI_MessBerechnung_START_in_RR_Array = 0;
						x_SI_WAIT_FolgeStressIndex_Counter = 0;
						for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++) {
							m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;
						}
						m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
						showMessageS(nn + spTxt_SI_txtMess_RELAX_PLEASE + " "
								+ (x_Dauer_SI_WAIT/60) + "min" + nn);
						// Entspannungsphase bis zur Folge-Messung
						x_SI_RELAX_Counter = x_received_BPM_Counter + x_Dauer_SI_WAIT;
						x_SI_STATE = x_SI_State_RELAX_RUNNING;
					}
					//
					return true;
				}
				if (m_Validate_CircleButton_Help_Info(x, y)) {
					// Anleitung anzeigen
					Intent intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
					// The receiving activity must read this extra under exactly this key,
					// including the spaces.
					intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Histogramm);
					startActivity(intent);
					return false;
				}
				// Any other touch switches to the BPM curve view.
				FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";
				Switch_to_class_Zeichenbrett();
			}
			// Returning false on ACTION_DOWN means this view gets no further events of that
			// gesture.
			return false;
		}
	}
}

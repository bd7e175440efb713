package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DrawCurve extends Activity
{
	private String spTxt_RR_actual;
	private String spTxt_RR_previous;
	private String spTxt_of;
	private String spTxt_HRV_analysis_limited_1;
	private String spTxt_HRV_analysis_limited_2;

	private String CallingActivity_ClassName;

	private int x_received_BPM_Counter;
	private int x_RR_i_MAX;
	private int x_RR_i_MIN;
	private float x_Dichtemittel;
	private int x_RR_Mittelwert;

	private double m_SDNN;
	private double m_SDNN_Vorher;
	private String m_SDNN_PfeilVorher;

	private int m_RMSSD_Vorher;
	private String m_RMSSD_PfeilVorher;

	private float m_pNN50_Vorher;
	private String m_pNN50_PfeilVorher;

	private double m_SUMME_SDNN;
	private int m_Anzahl_für_pNN50;
	private int YmaxAnzahl_RR;
	private float ScH40;
	private float ScH30;
	private float ScH50;
	private float ScH60;
	private float ScH180;
	private float ScW100;
	private float ScW220;
	
	private float m_Prozent_pNN50;

	private double SD1;
	private double SD2;

	//********************************************* Histogramm *************************************
	private class Zeichenbrett_Histogramm extends View
	{
		Paint Maleig = new Paint();

		private float m_getHeight;
		private float m_getWidth;

		//SI-Kreis (Touch-Bereich)-------------------------------
		private float x_SI_Circ_Left;
		private float x_SI_Circ_Top;
		private float x_SI_Circ_Radius;
		//===============================================
		private int x_Dauer_SI_meteringCounter = 0;

		private void m_SDNN_Berechnung_PNN50_usw_Histogramm(Canvas canvas)
		{
			try
			{
				m_SUMME_SDNN = 0;
				m_Anzahl_für_pNN50 = 0;
				int i;
				int x_Liste_AnzRR_ges;
				int x_RRn = 0;
				int x_RRn_vorher = 0;
				//======================================
				if (CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					x_Liste_AnzRR_ges = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					// With fewer than 10 RRs nothing is drawn and the stored previous values stay
					// unchanged. This also keeps the n−1 divisors at 9 or more.
					if (x_Liste_AnzRR_ges < 10)
					{
						return;
					}
					// Starting at 1 gives n−1 summed terms and n−1 successive pairs, which matches
					// the n−1 divisors below. The first RR never enters the SDNN sum.
					for (i = 1; i < x_Liste_AnzRR_ges; i++)
					{
						x_RRn = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);

						//======== für SDNN ==========
						m_SUMME_SDNN = m_SUMME_SDNN + (x_RRn - x_RR_Mittelwert) * (x_RRn - x_RR_Mittelwert);
						//======== für pNN50 ==========
						x_RRn_vorher = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i - 1);
						if (Math.abs(x_RRn - x_RRn_vorher) > 50.0)
						{
							m_Anzahl_für_pNN50++;
						}
					}

				}//===========================================================================
				else//sonst: RRs aus b_Control_Display_previous_BPM_Data
				{
					x_Liste_AnzRR_ges = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
					if (x_Liste_AnzRR_ges < 10)
					{
						return;
					}
					for (i = 1; i < x_Liste_AnzRR_ges; i++)
					{
						x_RRn = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);

						//======== für SDNN ==========
						m_SUMME_SDNN = m_SUMME_SDNN + (x_RRn - x_RR_Mittelwert) * (x_RRn - x_RR_Mittelwert);
						//======== für pNN50 ==========
						x_RRn_vorher = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i - 1);
						if (Math.abs(x_RRn - x_RRn_vorher) > 50.0)
						{
							m_Anzahl_für_pNN50++;
						}
					}
				}
				//======================================

				//======== für SDNN ==========
				m_SDNN = Math.sqrt(m_SUMME_SDNN / (x_Liste_AnzRR_ges - 1)) + 0.5;
				//======== für pNN50 ==========

				m_Prozent_pNN50 = ((m_Anzahl_für_pNN50 * 10000)/(x_Liste_AnzRR_ges - 1));
				// Integer arithmetic keeps two decimals, truncated rather than rounded. For
				// example, 7 jumps over 19 pairs gives 70000/19 = 3684, so 36.84 is shown.
				m_Prozent_pNN50 = m_Prozent_pNN50 / 100;
				//======== für RMSSD (aus der aufrufenden Klasse) ==========
				int m_RMSSD_ms = 0;
				// This tests the other caller name than the RR branch. A caller named neither
				// takes its RRs from b_Control_Display_previous_BPM_Data but its RMSSD from
				// b_Control_BLE_Device.
				if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
				{
					m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
				}
				else
				{
					m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
				}

				//====================================================
				//=== Poincaré-Plot: SD1 aus RMSSD, SD2 aus SDNN und RMSSD
				//====================================================
				SD1 = (m_RMSSD_ms * Math.sqrt(2)) / 2; //
				// The RMSSD square and the halving use int arithmetic. If RMSSD²/2 exceeds
				// 2·SDNN², the root is NaN. SD1 above is RMSSD/√2, so 40 ms gives about 28.3.
				SD2 = Math.sqrt( (2 * m_SDNN * m_SDNN) - (((m_RMSSD_ms * m_RMSSD_ms) / 2)) );

				//======================================
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(24));


				float x_BeginnTXT = (m_getWidth * 3) / 32.0F;
				float y_BeginnTXT = (m_getHeight / 8.0F)-ScH40;
				// y-Position der ersten Zeile (SDNN) für Kreise und Pfeile
				float y_ErsteZeile = y_BeginnTXT;

				Maleig.setTextSize(Tsize(28));
				// The 0.5 added to m_SDNN earlier makes this int cast round to the nearest
				// millisecond instead of truncating.
				canvas.drawText("SDNN:   " + (int)m_SDNN + "ms" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("RMSSD: " + m_RMSSD_ms + "ms"  , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("pNN50: " + m_Prozent_pNN50 + "%" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH50;
				canvas.drawText("LF/HF: " + FFT_class.LF_HF_GesamtPower , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH60;
				// x_RRn and x_RRn_vorher still hold the last loop pair, which are the final two
				// RRs of the list.
				canvas.drawText(spTxt_RR_actual + ": " + x_RRn + "ms - " +
						spTxt_RR_previous + ": " + x_RRn_vorher + "ms" , x_BeginnTXT , y_BeginnTXT , Maleig);
				y_BeginnTXT = y_BeginnTXT + ScH30;
				canvas.drawText("RR Ø: " + x_RR_Mittelwert + "ms  " + spTxt_of + " " + x_Liste_AnzRR_ges + " RRs" , x_BeginnTXT , y_BeginnTXT , Maleig);
				//===============================================================================================

				if(m_HRV_RR_Analysenbegrenzung())
				{
					Maleig.setColor(Color.YELLOW);
					Maleig.setTextSize(Tsize(30));
					y_BeginnTXT = y_BeginnTXT + ScH180;
					canvas.drawText(spTxt_HRV_analysis_limited_1, x_BeginnTXT+ScW100, y_BeginnTXT, Maleig);
					y_BeginnTXT = y_BeginnTXT + ScH40;
					canvas.drawText(spTxt_HRV_analysis_limited_2, x_BeginnTXT+ScW100, y_BeginnTXT, Maleig);
				}
				//===============================================================================================


				float grosserRadius = Tsize(20);

				// The black circles must come before the arrows. They cover the arrow glyph drawn
				// on the previous pass at the same spot.
				Maleig.setColor(Color.BLACK);
				//====Kreis für m_SDNN im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, y_ErsteZeile-grosserRadius/2, grosserRadius, Maleig); // m_SDNN
				//====Kreis für RMSSD im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, (y_ErsteZeile+ScH50)-grosserRadius/2, grosserRadius, Maleig); // RMSSD
				//====Kreis für PNN50 im Hintergrund löschen===
				canvas.drawCircle(x_BeginnTXT+ScW220+grosserRadius/4, ((y_ErsteZeile+ScH50)+ScH50)-grosserRadius/2, grosserRadius, Maleig); // PNN50
				//====Senkrechten Pfeil für m_SDNN  einzeichnen===
				Maleig.setColor(Color.WHITE);
				Maleig.setTextSize(Tsize(32));
				// An unchanged value keeps the last arrow, because only a strict rise or fall
				// replaces it.
				if (m_SDNN > m_SDNN_Vorher)
				{
					m_SDNN_PfeilVorher = "\u21d1";
				}
				if (m_SDNN < m_SDNN_Vorher)
				{
					m_SDNN_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_SDNN_PfeilVorher, x_BeginnTXT+ScW220, y_ErsteZeile-grosserRadius/4, Maleig); // m_SDNN
				//====Senkrechten Pfeil für RMSSD einzeichnen===
				if (m_RMSSD_ms > m_RMSSD_Vorher)
				{
					m_RMSSD_PfeilVorher = "\u21d1";
				}
				if (m_RMSSD_ms < m_RMSSD_Vorher)
				{
					m_RMSSD_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_RMSSD_PfeilVorher, x_BeginnTXT+ScW220, (y_ErsteZeile+ScH50)-grosserRadius/4, Maleig);  //RMSSD


				//====Senkrechten Pfeil für PNN50 einzeichnen===
				if (m_Prozent_pNN50 > m_pNN50_Vorher)
				{
					m_pNN50_PfeilVorher = "\u21d1";
				}
				if (m_Prozent_pNN50 < m_pNN50_Vorher)
				{
					m_pNN50_PfeilVorher = "\u21d3";
				}
				canvas.drawText(m_pNN50_PfeilVorher, x_BeginnTXT+ScW220, ((y_ErsteZeile+ScH50)+ScH50)-grosserRadius/4, Maleig); //PNN50


				//======================================
				m_SDNN_Vorher = m_SDNN;
				m_RMSSD_Vorher = m_RMSSD_ms;
				m_pNN50_Vorher = m_Prozent_pNN50;
			}
			catch (Exception IndexOutOfBoundsException)
			{
				// Any exception lands here and skips the rest of the drawing as well as the update
				// of the previous values.
				showMessageExceptionError( "EE-0" + IndexOutOfBoundsException.toString() );
			}
		}


		private boolean m_ValidateTouchPositionOf_SI_Circle(int x, int y)
		{
			// The hit area is a square reaching two radii in every direction, with edges
			// inclusive, so it is wider than the circle.
			if ( (x >= (x_SI_Circ_Left - 2*x_SI_Circ_Radius))   &&
					(x <= (x_SI_Circ_Left + 2*x_SI_Circ_Radius))   &&
					(y >= (x_SI_Circ_Top - 2*x_SI_Circ_Radius))   &&
					(y <= (x_SI_Circ_Top + 2*x_SI_Circ_Radius)) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		private float m_Berechne_Ersten_StressIndex(int x_Dauer_SI_Bereich_inBPM_Counter, int x_Faktor_inneres_AnzRR)
		{
			//-----Berechnung des ersten Stressindex
			float StressIndex = 0;
			// A value is produced only on the exact counter match. Every other call returns 0 and
			// leaves the metering counter running.
			if (x_received_BPM_Counter == x_Dauer_SI_Bereich_inBPM_Counter)
			{
				//Stressindex = AMo / (2 * ΔX * Mo), Mo = x_Dichtemittel
				float SI_a = YmaxAnzahl_RR*100/x_Faktor_inneres_AnzRR;//100%
				float SI_b = (x_RR_i_MAX - x_RR_i_MIN);

				// The 1000·1000 and ·10 factors scale the result before rounding to one decimal.
				// For example, 1234.6 becomes (int)1235.1 = 1235, which gives 123.5. Equal
				// x_RR_i_MAX and x_RR_i_MIN make the float division infinite.
				double SI_a_b = (SI_a * 1000.0f * 1000.0f) / (2.0f * SI_b * x_Dichtemittel)*10;
				// auf eine Nachkommastelle runden
				StressIndex =  (int)(float)(SI_a_b + 0.5)/10.0f;

				x_Dauer_SI_meteringCounter = 0;
			}
			return StressIndex;
		}

	}
	//********************************************* Histogramm ende ***************************
	//--------------------------------------------------------------------------------


}

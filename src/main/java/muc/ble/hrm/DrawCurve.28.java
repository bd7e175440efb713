package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

public class DrawCurve extends Activity {
	private int m_SI_MeteringCounter_LAST;
	private int x_Fitness_State = 0;
	private float ScW50, ScH50, ScW80, ScH80, ScH95;
	private Record_HRV mRecord_HRV;
	private boolean DEUTSCH;

	// View that draws the stress-index circles and the countdown of the stress-index measurement
	private class Zeichenbrett_Histogramm extends View {
		Paint Maleig = new Paint();
		private int x_Dauer_SI_WAIT = 180;
		private int x_Dauer_SI_MESSUNG=  300;// *** Sekunden ***

		private boolean FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
		private boolean FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
		private boolean     FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
		private boolean     FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
		private boolean     FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;

		private String x_aktuelle_Sprache;

		private float m_getHeight, m_getWidth;
		private void m_zeichne_SI_Kreise_farbig(Canvas canvas) {

			Maleig.setColor(Color.WHITE);
			float x = m_getWidth * 3 / 32;
			float y = m_getHeight * 12 / 32;

			// Only the first ten entries are shown, and entries of zero or below are skipped
			// without advancing x.
			for (int k = 0; k < 10; k++) {
				if (mRecord_HRV.StressIndex[k] > 0) {
					if (mRecord_HRV.StressIndex[k] > 1000)
						mRecord_HRV.StressIndex[k] = 999;

					int my_Radius;
					// The most recent measurement gets a larger circle and bold text, and the x
					// step scales with its radius: 70 px instead of 50 px.
					if (k == m_SI_MeteringCounter_LAST) {
						my_Radius = 40;
						x = x + my_Radius * 1.75f;
						Maleig.setTypeface(Typeface.DEFAULT_BOLD);
					} else {
						my_Radius = 20;
						x = x + my_Radius * 2.5f;
					}
					// Integer arithmetic shifts the text left to center it. Three-digit values
					// need a wider shift: with radius 40, the offset is 35 instead of 20.
					float xoffset = my_Radius / 2;
					if (mRecord_HRV.StressIndex[k] > 99)
						xoffset = my_Radius * 7 / 8;

					// Higher values sit higher on screen: a value of 500 is raised 100 px above
					// the baseline y.
					float y1 = y - mRecord_HRV.StressIndex[k] / 5;
					Maleig.setColor(Color.WHITE);
					canvas.drawCircle(x, y1, my_Radius, Maleig);
					int G_Grenz[] = {50, 42, 36, 31};
					int M_Grenz[] = {150, 127, 108, 92};
					Maleig.setColor(Color.BLUE);
					// x_Fitness_State indexes four-entry tables, so it must be 0..3. Below G_Grenz
					// is green, from G_Grenz up to M_Grenz is blue, and at or above M_Grenz is
					// red. For example, with state 0 a value of 60 is blue.
					if (mRecord_HRV.StressIndex[k] > 0 && mRecord_HRV.StressIndex[k] < G_Grenz[x_Fitness_State])
						Maleig.setColor(Color.GREEN);
					if (mRecord_HRV.StressIndex[k] >= G_Grenz[x_Fitness_State] && mRecord_HRV.StressIndex[k] < M_Grenz[x_Fitness_State])
						Maleig.setColor(Color.BLUE);
					if (mRecord_HRV.StressIndex[k] >= M_Grenz[x_Fitness_State])
						Maleig.setColor(Color.RED);
					Maleig.setTextSize(Tsize(my_Radius));
					String Gr = "";
					// The ">" prefix marks a value that was capped at 999.
					if (mRecord_HRV.StressIndex[k] == 999)
						Gr = ">";
					canvas.drawText(Gr + (int) mRecord_HRV.StressIndex[k],
							x - xoffset, y1 + my_Radius / 3,
							Maleig);
					// Resets the typeface so the bold style of the latest circle does not carry
					// over to later circles.
					Maleig.setTypeface(Typeface.DEFAULT);
				}
			}
		}

		private int x_SI_STATE;
		private void m_paint_Messzähler_RelaxOrMetering(Canvas canvas, boolean warten_oder_messen, int Maßeinheit) {
			// String1/String2: upper and lower label while waiting, String3/String4: while metering
			String String1 = "";
			String String2 = "";
			String String3 = "";
			String String4 = "";
			// x_aktuelle_Sprache must not be null. A language other than DE, BY, EN or IT leaves
			// all labels empty.
			if (x_aktuelle_Sprache.equalsIgnoreCase("DE") || x_aktuelle_Sprache.equalsIgnoreCase("BY")) {
				String1 = "   Relax";
				String2 = "  warten";
				String3 = "  Stress";
				String4 = "Messung";
			}

			if (x_aktuelle_Sprache.equalsIgnoreCase("EN")) {
				String1 = "   relax ";
				String2 = " waiting";
				String3 = "  stress ";
				String4 = "metering";
			}

			if (x_aktuelle_Sprache.equalsIgnoreCase("IT")) {
				String1 = "rilassare";
				String2 = "ritardare";
				String3 = "  stress ";
				String4 = "misurazione";
			}

			float X1 = m_getWidth * 11 / 16;
			float Y1 = m_getHeight / 8;
			float My_Radius = ScH95;
			Maleig.setColor(Color.WHITE);
			canvas.drawCircle(X1, Y1, My_Radius, Maleig);

			if (warten_oder_messen) {
				Maleig.setColor(Color.CYAN);
			} else {
				Maleig.setColor(Color.GREEN);
				String1 = String3;
				String2 = String4;
			}

			RectF kreisFeld = new RectF(X1 - ScW80, Y1 - ScH80, X1 + ScW80, Y1 + ScH80);

			if (warten_oder_messen) {
				// 180 s of waiting times 2° gives a full 360° circle, matching x_Dauer_SI_WAIT.
				canvas.drawArc(kreisFeld, 90, Maßeinheit * 2.0f, true, Maleig); // 2° per second of waiting
			} else {
				// 300 s of metering times 1.2° gives a full 360° circle, matching
				// x_Dauer_SI_MESSUNG.
				canvas.drawArc(kreisFeld, 90, Maßeinheit * 1.2f, true, Maleig); // 1.2° per second of metering
			}

			Maleig.setColor(Color.BLUE);
			Maleig.setTextSize(Tsize(My_Radius * 2 / 3));
			float diff_x = 4;
			if (Maßeinheit > 99)
				diff_x = 8;
			else if (Maßeinheit > 9)
				diff_x = 6;
			// Larger second counts have more digits, so the text is shifted further left. For
			// three digits the shift is 8/12 of the radius.
			X1 = X1 - My_Radius * diff_x / 12;
			Y1 = Y1 + My_Radius * 2 / 12;
			canvas.drawText(Maßeinheit + "s", X1, Y1, Maleig);
			Maleig.setTextSize(Tsize(28));
			X1 = m_getWidth * 11 / 16;
			Y1 = m_getHeight / 8;
			canvas.drawText(String1, X1 - ScW50, Y1 - ScH50, Maleig);
			canvas.drawText(String2, X1 - ScW50, Y1 + ScH50, Maleig);

			if (warten_oder_messen) {
				String Wartezeit_noch_VorherigeMessung_Minuten;
				String Sekunden;
				if(DEUTSCH)
					Wartezeit_noch_VorherigeMessung_Minuten = "noch " + Maßeinheit / 60 + " Minuten vor Beginn.";
				else
					Wartezeit_noch_VorherigeMessung_Minuten = Maßeinheit / 60 + "  minutes remaining before beginning.";
				if(DEUTSCH)
					Sekunden = "noch " + Maßeinheit + " Sekunden vor Beginn.";
				else
					Sekunden = Maßeinheit + "  seconds remaining before beginning.";

				// Only these exact second values trigger speech. Each flag ensures an announcement
				// plays once, even though onDraw runs many times in the same second.
				switch (Maßeinheit) {
					case 10: {
						if(!FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 30: {
						if(!FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 60: {
						if(!FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 120: {
						if(!FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Wartezeit_noch_VorherigeMessung_Minuten);
							FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 180: {  // Hinweis für Proband, sich zu entspannen
						if(!FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE) {
							String Dauer_Ruhezeit_Minuten;
							if(DEUTSCH)
								Dauer_Ruhezeit_Minuten = "Vor der Stressindex-Messung ist eine Ruhephase von " + x_Dauer_SI_WAIT / 60 + " Minuten angebracht." + "Bitte entspannen Sie sich jetzt.";
							else
								Dauer_Ruhezeit_Minuten = "Before starting the measurement of your stress index, a break of " + x_Dauer_SI_WAIT / 60 + " minutes is appropriate. Please relax now.";
							// The uninterruptible title is queued first, so the following
							// explanation cannot cut it off.
							m_Sprachausgabe_NOT_Interruptable("Stress Index");
							m_Sprachausgabe(Dauer_Ruhezeit_Minuten);

							FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
				}
			} else {
				// In state 1 the counter is still drawn, but no metering announcement is spoken.
				if(x_SI_STATE == 1)
					return;
				String messzeit_Rest_Minuten;
				String Sekunden;
				if(DEUTSCH)
					messzeit_Rest_Minuten = "noch " + Maßeinheit / 60 + " Minuten.";
				else
					messzeit_Rest_Minuten = Maßeinheit / 60 + "  minutes remaining.";
				if(DEUTSCH)
					Sekunden = "noch " + Maßeinheit + " Sekunden.";
				else
					Sekunden = Maßeinheit + "  seconds remaining.";
				switch (Maßeinheit) {
					case 10: {
						if(!FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 30: {
						if(!FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 60: {
						if(!FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(Sekunden);
							FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 120: {
						if(!FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 180: {
						if(!FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 240: {
						if(!FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE) {
							m_Sprachausgabe(messzeit_Rest_Minuten);
							FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
					case 300:  {  // Hinweis für Proband
						if(!FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE) {
							String Messung_läuft_Minuten;
							if(DEUTSCH)
								Messung_läuft_Minuten = "Die Stressindex-Messung dauert " + x_Dauer_SI_MESSUNG / 60 + " Minuten." + "Bitte entspannen Sie sich.";
							else
								Messung_läuft_Minuten = "measurement of your stress index is running for a time of " + x_Dauer_SI_MESSUNG / 60 + " minutes, please relax.";
							if(DEUTSCH)
								m_Sprachausgabe_NOT_Interruptable("Stressindex-Messung wurde gestartet.");
							else
								m_Sprachausgabe_NOT_Interruptable("Measurement of Stress Index started.");
							m_Sprachausgabe(Messung_läuft_Minuten);
							FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = true;
						}
						break;
					}
				}
			}
		}

		/**
		 * Must be called between the waiting and metering phases. Both phases share the
		 * 10/30/60/120/180 s flags, so without a reset the metering announcements at those seconds
		 * would stay silent after the waiting run.
		 */
		private void m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE() {
			FLAG_MessRun_Value_300sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_240sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_180sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_120sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_60sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_30sec_SI_Sprachausgabe_DONE = false;
			FLAG_MessRun_Value_10sec_SI_Sprachausgabe_DONE = false;
		}
	}
}

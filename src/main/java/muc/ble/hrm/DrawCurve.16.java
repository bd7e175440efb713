package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DrawCurve  extends Activity
{

	public static String	txt_HRV_Poincare 			= "Poincaré Plot";
	public static String	txt_HRV_Rhythmogramm 		= "Rhythmogramm / FFT";
	
	private         float 	Nullpunkt_unten_y_Achse;
	private         float       ScH10;
	private         float       ScW10;
	private         float       ScW15;
	private         float       ScH40;
	private         float       ScH80;
	private         float       ScH120;
	private         float       ScH160;
	
	private         int ScreenWidth;
	private 		int ScreenHeight;
	
	private 		int x_Achsen_MAX_Laenge;
	
	private         int x_tmp_RR_schwelle;
	
	private         double 		Age_in_year;
	
	private         int x_received_BPM_Counter;
	
	private         int Startpunkt_der_x_Achse;
	
	private         boolean FLAG_HRV_großer_Kreis_touched;
	
	private int x_COLOR_R;
	private int x_COLOR_G;
	private int x_COLOR_B;
	
	private        boolean m_FLAG_process_and_Show_Poincare_Plot;
	private 	  String CallingActivity_ClassName;
	private            int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm;
	
	private                double m_SDNN;
	
	private                double SD1;
	private                double SD2;

	private                double m_SUMME_SDNN;
	private                 int m_Anzahl_für_pNN50;
	private               float m_Prozent_pNN50;
	private                 int x_RR_Mittelwert;
	
	
	
	
	private class Zeichenbrett_BPM_Kurve extends View
	{
	private int m_len_for_PoincarePlot;
	private Paint Maleig = new Paint();
	
		// two entries per five-year age band
		private int m_determine_AgeFactor_by_rmssd_AgeTable(boolean PickUpFemaleData) {
			int[] age_RMSSD_Table = new int[] {
					  4,4,  5,5,				18,30,
					  16,27,			14,24,
					  13,21, 			11,18,
					  10,16,			9,14,
					  8,12,				7,11, 
					  6,9,				5,8,
					  5, 7,				5, 6,
					  5,5,
					  4,4,
					  4,3,
					  3,3,
					  2,2,
					  1,1
					};
			// Female values sit at even indices and male at odd ones. Age 27 gives band 5, so
			// index 10 (13) for female and 11 (21) for male. The table has 42 entries, so an age
			// of 105 or more runs past its end.
			if (PickUpFemaleData == true)
				return age_RMSSD_Table[((int)(Age_in_year/5)*2)];
			else
				return age_RMSSD_Table[((int)(Age_in_year/5)*2)+1];
		}
		
		private int m_determine_avg_RMSSD_Color_on_Age(boolean PickUpFemaleData, boolean ChoiceBright, int rmssd) {
			int m_color;
			float x_R_b;
			float x_R_e;
			
			// Values within 80% to 120% of the table value count as average. For a table value of
			// 21 the band is 16.8 to 25.2, so 16 is red, 17 to 25 gray and 26 green.
			x_R_b = (m_determine_AgeFactor_by_rmssd_AgeTable(PickUpFemaleData) * 0.8f);
			x_R_e = (m_determine_AgeFactor_by_rmssd_AgeTable(PickUpFemaleData) * 1.2f);
			
			m_color = Color.GRAY;
			if (rmssd < x_R_b)
			{
				m_color = Color.rgb(0x8b,0x00,0x00);
				if (ChoiceBright == true)
				m_color = Color.RED;
			}
			if (rmssd >= x_R_b && rmssd <= x_R_e)
			m_color = Color.GRAY;
			
			if (rmssd > x_R_e)
			{
				m_color = Color.rgb(0x00,0x8B,0x00);
				if (ChoiceBright == true)
				m_color = Color.rgb(0x00,0xCD,0x00);
			}
			return m_color;
	    	}
		
		
		private void m_male_Poincare_Plot(Canvas canvas)
		{
			int x1;
			int x2;

			// The list size is re-read only below 1000 beats or at exact multiples of 1000.
			// Otherwise the cached length is reused, and newer RRs stay undrawn until the next
			// refresh.
			if (				(x_received_BPM_Counter >= 1000)
				&& 			((x_received_BPM_Counter % 1000) != 0)						)
				m_FLAG_process_and_Show_Poincare_Plot = false;
			else
				m_FLAG_process_and_Show_Poincare_Plot = true;

			if (	FLAG_HRV_großer_Kreis_touched == true													) 	
			{							
				Maleig.setColor(Color.YELLOW);

				int x_delta = 2;
				// Any caller name other than this one reads the previous-data list.
				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					if (		m_FLAG_process_and_Show_Poincare_Plot == true)
					m_len_for_PoincarePlot								= b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
					
					// Sparse plots get bigger dots: radius 5 below 50 points, 2 from 50 on.
					if (		m_len_for_PoincarePlot >= 50)
					x_delta = 2;
					else
					x_delta = 5;
					// Each point pairs RR[i] with RR[i+1], one pixel per ms, centred on the mean.
					// Mean 800, x1 850 and x2 780 on a 1080x1920 screen give (590, 500). A longer
					// following RR sits higher because screen y grows downward.
					for (int i = 0; i < m_len_for_PoincarePlot - 1; i++)
						{
						x1 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);			
						x2 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i + 1);
						m_canvas_drawCircle
						  (canvas
						  ,((ScreenWidth/2) + (x1-x_RR_Mittelwert))
						  ,((ScreenHeight/4)   - (x2-x_RR_Mittelwert))
						  ,x_delta
						  ,Maleig
						  );	
				}
			}
				else
				{	     
					if (		m_FLAG_process_and_Show_Poincare_Plot == true)
					m_len_for_PoincarePlot								= b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
					if (		m_len_for_PoincarePlot >= 50)
					x_delta = 2;
					else
					x_delta = 5;
					for (int i = 0; i < m_len_for_PoincarePlot - 1; i++)
					{
							x1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);			
							x2 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i + 1);
							m_canvas_drawCircle
							  (canvas
							  ,((ScreenWidth/2) + (x1-x_RR_Mittelwert))
							  ,((ScreenHeight/4)   - (x2-x_RR_Mittelwert))
							  ,x_delta
							  ,Maleig
							  );	
					}
				}
 		
				Maleig.setTextSize(Tsize(26F));
				m_canvas_drawText(canvas, txt_HRV_Poincare, ((ScreenWidth*7)/16), (ScreenHeight/4), Maleig);		
				}
			}		
		private void m_SDNN_Berechnung_PNN50_usw_BPM_Kurve(Canvas canvas)
	{
			if (FLAG_HRV_großer_Kreis_touched == true					)
			{
				try
				{
				int wieviele_Daten_übergehen = 2;
				// Statistics are recomputed only when the list length is a multiple of this step.
				// In between, the previous values are drawn again.
				if (																		(x_received_BPM_Counter	> 1000)				)
				wieviele_Daten_übergehen = 5;
				if (																		(x_received_BPM_Counter	> 5000)				)
				wieviele_Daten_übergehen = 25;
				if (																		(x_received_BPM_Counter	> 10000)			)
				wieviele_Daten_übergehen = 50;
				
				int len_INT_ArrayList_RRs_for_RMSSD;
				boolean neu_berechnen = false;
				
				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
					{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
						// With fewer than 10 RRs nothing is drawn, not even the box.
						if ( len_INT_ArrayList_RRs_for_RMSSD < 10 ) return;
						if (len_INT_ArrayList_RRs_for_RMSSD % wieviele_Daten_übergehen == 0 )
						{
							m_SUMME_SDNN = 0;
							
							m_Anzahl_für_pNN50 = 0;
						
							for (int i = 1; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
								{
								int x1 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
									
								int x2 = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i-1);
								// outliers beyond twice the SDNN count as the mean
								if (( Math.abs((x1-x2)) ) > (m_SDNN*2))
									x1 = x_RR_Mittelwert;
									m_SUMME_SDNN += (x1-x_RR_Mittelwert)*(x1-x_RR_Mittelwert);
									
									if ( (  Math.abs( (x1-x2) ) ) > 50  ) m_Anzahl_für_pNN50 += 1;
						
								}
							neu_berechnen = true;
						}
					}
				else
					{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
						if ( len_INT_ArrayList_RRs_for_RMSSD < 10 ) return;
						if (len_INT_ArrayList_RRs_for_RMSSD % wieviele_Daten_übergehen == 0 )
						{
							m_SUMME_SDNN = 0;
							
							m_Anzahl_für_pNN50 = 0;
						
							for (int i = 1; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
								{
								int x1 = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);
								int x_abs = Math.abs(x1 - b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i-1));
								if ( x_abs > (m_SDNN*2))
									x1 = x_RR_Mittelwert;
									m_SUMME_SDNN += (x1-x_RR_Mittelwert)*(x1-x_RR_Mittelwert);
									
									if ( x_abs > 50  ) m_Anzahl_für_pNN50 += 1;
						
								}
							neu_berechnen = true;
						}
					}
				
				if (neu_berechnen)
					{
						// The added 0.5 makes the int cast in the SDNN text round rather than
						// truncate, so 49.6 shows as 50.
						m_SDNN = Math.sqrt((m_SUMME_SDNN/ (len_INT_ArrayList_RRs_for_RMSSD -1 )) )   +0.5;
						// Integer math keeps two truncated decimals. For 37 of 99 pairs, 370000/99
						// = 3737, shown as 37.37%.
						m_Prozent_pNN50 = ((m_Anzahl_für_pNN50 *10000) / (len_INT_ArrayList_RRs_for_RMSSD -1 ) );
						m_Prozent_pNN50 = m_Prozent_pNN50 /100F;

						int m_RMSSD_ms;
						// This test is the reverse of the list choice, so unknown caller names
						// take RMSSD from the BLE device.
						if ( CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
							m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
						else
							m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
							// SD1 = RMSSD/√2 and SD2 = √(2·SDNN² − RMSSD²/2), where RMSSD²/2 is
							// integer division. RMSSD 40 and SDNN 50 give SD1 28.3 and SD2 64.8.
							SD1 = Math.sqrt(2) * ( m_RMSSD_ms / 2D);
							SD2 = Math.sqrt( (   (m_SDNN * m_SDNN) * 2  ) - (  (m_RMSSD_ms * m_RMSSD_ms) / 2)  );
					}
			
				{
					Maleig.setColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
					float x1 = ((ScreenWidth*3)/32) + ScW15;
					float x2 = ((ScreenWidth*19)/32);
					
					int Y_Position1 = ((ScreenHeight*3)/32);
					int Y_Position2 = ((ScreenHeight*19)/64)    ;
					canvas.drawRect(x1 - ScW10,Y_Position1 - ScH10,x2,Y_Position2 + ScH10, Maleig);	
					
				
				Maleig.setTextSize(Tsize(28F));
				Maleig.setColor(Color.WHITE);		
				canvas.drawText("SDNN: " + " " + (int)m_SDNN + "ms", x1,(Y_Position1 + ScH40),	Maleig );

				// A negative radicand makes SD2 NaN, which fails this test, so the SD line is then
				// hidden.
				if ( SD1 > 0  &&  SD2 > 0)
				{
					float x_tmp_SD1 = m_Convert_Float_xStellenHinterKomma((float)SD1,1);
					float x_tmp_SD2 = m_Convert_Float_xStellenHinterKomma((float)SD2,1);
					String tmp_Display_SD1_and_SD2 = String.valueOf(x_tmp_SD1 ) + "/" + String.valueOf(x_tmp_SD2);
					canvas.drawText("SD1/2: " + tmp_Display_SD1_and_SD2 + "ms", x1,Y_Position1 + ScH80,	Maleig );			
				}
				Maleig.setColor(Color.WHITE);
				canvas.drawText("pNN50: " + m_Prozent_pNN50 + "%", x1,Y_Position1 + ScH120,	Maleig );		
				
				Maleig.setColor(Color.WHITE);
				canvas.drawText(len_INT_ArrayList_RRs_for_RMSSD + " RRs   Ø " + x_RR_Mittelwert + "ms", x1,	Y_Position1 + ScH160,		Maleig );					
				}
			}
			catch (Exception EE)
				{
				showMessageExceptionError("EE-0" + EE.toString());
				}		
		}
	}		
		private void m_male_Rhythmogramm_in_BPM_Kurve(Canvas canvas)
		{

			if (				FLAG_HRV_großer_Kreis_touched == true	)
			{
				try
				{
				Maleig.setColor(Color.rgb(0,205,0));
				Maleig.setStrokeWidth(1);
				int i;
				int RRinMS = 2;
				int i_SEC_counter = 0;
				int len_INT_ArrayList_RRs_for_RMSSD = 0;
				int m_len_COUNTER_received_all_BPM_from_FIFO_Poll = 0;
				

				if ( CallingActivity_ClassName.equals("Control_BLE_Device"))
				{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();

					// Drawing starts at the overflow offset. The counter list must have an entry
					// for every RR index drawn. If it does not, the exception is shown as EE-1.
					for (i = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
						{
						RRinMS = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(i);
						// Bar height is RR minus half the mean above the baseline, so mean 800 and
						// RR 850 give 450 px.
						m_canvas_drawLine( canvas
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120 - (RRinMS-(x_RR_Mittelwert/2))
								 ,Maleig
								 );
							
							

							m_len_COUNTER_received_all_BPM_from_FIFO_Poll = b_Control_BLE_Device.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(i);
							i_SEC_counter += 1;
							// An RR whose counter entry is 1 gets an extra pixel of gap after its
							// bar.
							if (	m_len_COUNTER_received_all_BPM_from_FIFO_Poll	==  1	)	i_SEC_counter	+= 1;
							// Drawing stops at the axis end even if RRs remain.
							if (    (Startpunkt_der_x_Achse + i_SEC_counter) >= (x_Achsen_MAX_Laenge))		break;
						}
				}
				else
				{
					len_INT_ArrayList_RRs_for_RMSSD = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

					for (i = m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm; i < len_INT_ArrayList_RRs_for_RMSSD; i++)
					{
						RRinMS = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(i);
						m_canvas_drawLine( canvas
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120
								 ,Startpunkt_der_x_Achse + i_SEC_counter
								 ,Nullpunkt_unten_y_Achse - ScH120 - (RRinMS-(x_RR_Mittelwert/2))
								 ,Maleig
								 );			
							
	
						m_len_COUNTER_received_all_BPM_from_FIFO_Poll = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RR_COUNTER.get(i);
						i_SEC_counter += 1;
						if (	m_len_COUNTER_received_all_BPM_from_FIFO_Poll	==  1	)	i_SEC_counter	+= 1;
						if (    (Startpunkt_der_x_Achse + i_SEC_counter) >= (x_Achsen_MAX_Laenge))		break;
					}
				}
				
				
				// The caption shows only from 21 beats up to one below the threshold.
				if (x_received_BPM_Counter > 20 							 &&  
						x_received_BPM_Counter < x_tmp_RR_schwelle   )
				{
					Maleig.setTextSize(Tsize(28F));
					Maleig.setColor(Color.WHITE);
					m_canvas_drawText(canvas, txt_HRV_Rhythmogramm, Startpunkt_der_x_Achse + 150,Nullpunkt_unten_y_Achse - ScH120 -(x_RR_Mittelwert/4),	Maleig );
				}
			}
			catch (Exception EE)
			{				
				showMessageExceptionError("EE-1" + EE.toString());
			}
		}
	}

	}

}

package muc.ble.hrm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import java.util.List;

public class DrawCurve extends Activity {
	public static int Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU;
	public static double ppX_FreqSTEP;
	public static int x_mal_für_VLF_array;
	public static int x_mal_für_LF_array;
	public static int x_mal_für_HF_array;
	public static int x_mal_für_frequency_out_of_band;

	private boolean VM_ART_or_Dalvik_is_in_use = true;

	private boolean DEUTSCH;

	private SharedPreferences m_sharedPreferences;

	private Context mein_Context;
	private PackageManager packageManager;
	private Intent intentXXXXX;

	private ActivityManager m_ActivityManager;
	private List<ActivityManager.RunningAppProcessInfo> Liste_runningProcesses;
	public static int HRM_Rang_in_cache_queue;
	private int Anzahl_runningProcesses_in_cache_queue;
	private String currentApp_name;
	private int currentApp_Rang__muc_ble_hrm;
	private boolean FLAG_App_was_moved_temporarely_to_Foreground = false;

	private String FLAG_Str_Zeichenbrett;
	private boolean FLAG_MainPositionOf_DisplayModes_Touched;
	private String CallingActivity_ClassName;

	public static boolean RadioButton_SayBPM_ON = false;

	private LinearLayout muc_dyn_Draw_Curve_Layout;

	private float textSizeFaktor;

	private int ScreenHeight;
	private float Nullpunkt_unten_y_Achse;

	private int Int_received_BPM;
	private int x_received_BPM_Counter;
	public static int x_Mittelwert_last_300BPMs = 0;

	private float MultiFaktor;

	private int max_BPM_display;
	private int min_BPM_display;
	private int min_max_Bereich_BPM_display;

	private boolean Flag_transient_activated_auto_adjustMinMax;

	private String[] m_Array_x_Achse_Zeit_Scale;
	private int m_ArrayList_of_all_Points_ADDED_GAP_Values;

	private int profile_ID;
	private int x_maxLimit_HR;
	private int x_50_60_HR_u, x_50_60_HR_o, x_60_70_HR_u, x_60_70_HR_o, x_70_80_HR_u, x_70_80_HR_o,
			x_80_90_HR_u, x_80_90_HR_o, x_90_100_HR_u, x_90_100_HR_o;

	private float[] x_HeartRate_ZonesArray_Treffer;
	private float xHeartRate_ZonesArrayGesamtTreffer;

	private int[] x_HeartRate_ZonesArray;

	private String m_FFT_Messdauer;

	private String nn;


	private void Switch_to_class_Zeichenbrett()
	{
		FLAG_MainPositionOf_DisplayModes_Touched = false;
		// Matching ignores case. "Zeichenbrett B" also opens the BPM curve, and an unknown name
		// changes nothing.
		if(FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett BPM-Kurve"))    {
			Create_DrawLayout_Zeichenbrett_BPM_Kurve();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett BPM-Zonenbalken"))   {
			Create_DrawLayout_Zeichenbrett_BPM_Zonenbalken();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Whole-Curve"))   {
			Create_DrawLayout_Zeichenbrett_Whole_Curve();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Poincare"))   {
			Create_DrawLayout_Zeichenbrett_Poincare();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Rhythmogramm"))   {
			Create_DrawLayout_Zeichenbrett_Rhythmogramm();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Histogramm"))   {
			Create_DrawLayout_Zeichenbrett_Histogramm();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Conconi"))   {
			Create_DrawLayout_Zeichenbrett_Conconi();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett Cooper"))   {
			Create_DrawLayout_Zeichenbrett_Cooper();
		} else
			if (FLAG_Str_Zeichenbrett.equalsIgnoreCase("Zeichenbrett B"))   {
			Create_DrawLayout_Zeichenbrett_BPM_Kurve();
		}
	}


	private void x_BerechneHeartRateZonen()
	{
		// 999 (no stored value) and 0 both mean "no manual limit", so the limit is then derived
		// from age.
		int x_manual_maxLimit_HR = m_sharedPreferences.getInt(uCONST.Array_x_manual_maxLimit_HR[profile_ID], 999);
		double dt;

		// max HF = 220 (male) bzw. 226 (female) - Alter, falls kein manueller Wert gesetzt ist
		if(m_sharedPreferences.getString(uCONST.Array_Sex[profile_ID], "?").equalsIgnoreCase("male")) {
			if (x_manual_maxLimit_HR == 0 || x_manual_maxLimit_HR == 999) {
				// A non-numeric age makes parseInt throw NumberFormatException. A missing age is
				// read as 0, giving 220.
				x_manual_maxLimit_HR = (220 - Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0")));
			}
			dt = (double)x_manual_maxLimit_HR;

			x_maxLimit_HR = x_manual_maxLimit_HR;
			// Lower bounds round half up, upper bounds truncate. Age 30, male: max 190, lower
			// bounds 95, 114, 133, 152, 171.
			x_50_60_HR_u = (int) (0.5D * dt + 0.5D);
			x_50_60_HR_o = (int) (0.6D * dt);
			x_60_70_HR_u = (int) (0.6D * dt + 0.5D);
			x_60_70_HR_o = (int) (0.7D * dt);
			x_70_80_HR_u = (int) (0.7D * dt + 0.5D);
			x_70_80_HR_o = (int) (0.8D * dt);
			x_80_90_HR_u = (int) (0.8D * dt + 0.5D);
			x_80_90_HR_o = (int) (0.9D * dt);
			x_90_100_HR_u = (int) (0.9D * dt + 0.5D);
			x_90_100_HR_o = x_manual_maxLimit_HR;
		} else {
			if(x_manual_maxLimit_HR == 0  ||  x_manual_maxLimit_HR == 999) {
				x_manual_maxLimit_HR = (226 - Integer.parseInt(m_sharedPreferences.getString(uCONST.Array_Age[profile_ID], "0")));
			}
			dt = (double)x_manual_maxLimit_HR;

			x_maxLimit_HR = x_manual_maxLimit_HR;
			x_50_60_HR_u = (int) (0.5D * dt + 0.5D);
			x_50_60_HR_o = (int) (0.6D * dt);
			x_60_70_HR_u = (int) (0.6D * dt + 0.5D);
			x_60_70_HR_o = (int) (0.7D * dt);
			x_70_80_HR_u = (int) (0.7D * dt + 0.5D);
			x_70_80_HR_o = (int) (0.8D * dt);
			x_80_90_HR_u = (int) (0.8D * dt + 0.5D);
			x_80_90_HR_o = (int) (0.9D * dt);
			x_90_100_HR_u = (int) (0.9D * dt + 0.5D);
			x_90_100_HR_o = x_manual_maxLimit_HR;
		}

		// Ordered from highest to lowest lower bound and ending in 0, so a top-down search hits
		// the first matching zone. Example: {190, 171, 152, 133, 114, 95, 0}.
		x_HeartRate_ZonesArray = new int[]{
									x_maxLimit_HR,
									x_90_100_HR_u,
									x_80_90_HR_u,
									x_70_80_HR_u,
									x_60_70_HR_u,
									x_50_60_HR_u,
									0   };
	}


	private void XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM()
	{

		if (x_Mittelwert_last_300BPMs > 0) {
			// Screen passend zur Herzrate machen   FIT to HeartRate
			int  old_min_BPM_display = min_BPM_display;
			float old_MultiFaktor = MultiFaktor;

			max_BPM_display = x_maxLimit_HR;
			min_BPM_display = 30;  // unrealistische aber kleinste mögliche Herzrate

			min_max_Bereich_BPM_display = (max_BPM_display - min_BPM_display);
			// The y zero line sits at 75% of the screen height. With 1000 px and a maximum of 190:
			// 750 / (190 - 30) = 4.6875 px per BPM.
			Nullpunkt_unten_y_Achse = ((ScreenHeight) - (ScreenHeight * 25) / 100);
			MultiFaktor = (Nullpunkt_unten_y_Achse) / min_max_Bereich_BPM_display;

			m_adjust_old_previous_MalPoints( old_min_BPM_display,  old_MultiFaktor);
			Flag_transient_activated_auto_adjustMinMax = false;
		}

	}
	private void XXX_RE_adjust_BPM_values_from_30_BPM_maxLimitHR_BPM_Back_to_NORMAL()
	{
		if (x_Mittelwert_last_300BPMs > 0) {

			// Screen passend zur Herzrate machen   FIT to HeartRate
			int  old_min_BPM_display = min_BPM_display;
			float old_MultiFaktor = MultiFaktor;

			max_BPM_display =  x_Mittelwert_last_300BPMs    + 30;
			min_BPM_display =  x_Mittelwert_last_300BPMs    -  5;

			// beide Grenzen um den Rest des oberen Wertes modulo 5 absenken
			max_BPM_display = max_BPM_display - ((x_Mittelwert_last_300BPMs + 30) % 5);
			min_BPM_display = min_BPM_display - ((x_Mittelwert_last_300BPMs + 30) % 5);

			min_max_Bereich_BPM_display = (max_BPM_display - min_BPM_display);
			Nullpunkt_unten_y_Achse = ((ScreenHeight) - (ScreenHeight * 25) / 100);
			MultiFaktor = (Nullpunkt_unten_y_Achse) / min_max_Bereich_BPM_display;

			m_adjust_old_previous_MalPoints( old_min_BPM_display,  old_MultiFaktor);
			// true marks the narrow, mean-based range. The full 30..max range sets false.
			Flag_transient_activated_auto_adjustMinMax = true;
		}
	}


	private void m_scaling_clock_ins_Array_x_Achse_Zeit_Scale_schreiben()
	{

		String xx_zeitanzeige = "";
		// One value per second is assumed, so the count plus gap values is elapsed seconds. For
		// example, 3725 gives "1:02min".
		int xAnzahl_gemessene_beats_RR_s = x_received_BPM_Counter + 1 + m_ArrayList_of_all_Points_ADDED_GAP_Values;
		int xStd_ = xAnzahl_gemessene_beats_RR_s / 3600;
		int xRestSekunden = xAnzahl_gemessene_beats_RR_s % 3600;
		int xMin = xRestSekunden / 60;
		int xSec = xRestSekunden % 60;

		if(xStd_ > 0){
			xx_zeitanzeige = xStd_ + ":";
		}
		if(xStd_ > 0){
			xx_zeitanzeige += (xMin > 9) ? (xMin + "min") : ("0" + xMin + "min");
		} else {
			xx_zeitanzeige += (xMin   + "min");
		}

		if(xStd_ == 0) {
			if(xMin   == 0) { m_Array_x_Achse_Zeit_Scale[0] = "0min"; }
			if(xMin   == 1  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[1] = "1min"; }
			if(xMin   == 2  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[2] = "2min"; }
			if(xMin   == 3  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[3] = "3min"; }
			if(xMin   == 4  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[4] = "4min"; }
			if(xMin   == 5  &&  xSec == 0) {  m_Array_x_Achse_Zeit_Scale[5] = "5min"; }
		}
		// Slots 0..5 hold the tick labels and slot 6 the running time, so the array needs 7
		// entries.
		m_Array_x_Achse_Zeit_Scale[6] = xx_zeitanzeige;  // Stelle 6 = aktuelle Zeit
		// ab der 6. Minute jede volle Minute die Skala um eine Stelle nach links schieben
		if(xMin   >= 6  &&  xSec == 0) {
			m_Array_x_Achse_Zeit_Scale[0] = m_Array_x_Achse_Zeit_Scale[1];
			m_Array_x_Achse_Zeit_Scale[1] = m_Array_x_Achse_Zeit_Scale[2];
			m_Array_x_Achse_Zeit_Scale[2] = m_Array_x_Achse_Zeit_Scale[3];
			m_Array_x_Achse_Zeit_Scale[3] = m_Array_x_Achse_Zeit_Scale[4];
			m_Array_x_Achse_Zeit_Scale[4] = m_Array_x_Achse_Zeit_Scale[5];
			m_Array_x_Achse_Zeit_Scale[5] = m_Array_x_Achse_Zeit_Scale[6];
		}
	}


	private float Tsize(float T_Value)
	{
		return (textSizeFaktor * T_Value);
	}


	private void xx_FFT_Execute()
	{
		boolean Flag_length_of_RR_Array_is_power_of_2  = false;
		// Once 512 samples, the upper limit, have been reached, the transform is not repeated.
		if (Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU == 512) {return;}
		int Anzahl_RRs = 0;                   int x_power_of_2 = 0;
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			Anzahl_RRs = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
		} else {
			Anzahl_RRs = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();
		}
		int xAnzahl_gemessene_beats_RR_s = x_received_BPM_Counter;

		// Check to see if n is a power of two:
		if ((Anzahl_RRs != 0) && ((Anzahl_RRs & (Anzahl_RRs - 1)) == 0)) {
			Flag_length_of_RR_Array_is_power_of_2 = true;
			x_power_of_2 = Anzahl_RRs;
		} else {
			// größte Zweierpotenz <= Anzahl_RRs
			x_power_of_2 = 1 << (Integer.toBinaryString(Anzahl_RRs).length() - 1);
			if (x_power_of_2 >= 2) {
				Flag_length_of_RR_Array_is_power_of_2 = true;
			}
		}

		if (x_power_of_2 < 256) {
			if(DEUTSCH) {
				showMessageS(nn + "Anzahl der RR-Intervalle sollte mindestens 256 sein" + nn);
			} else {
				showMessageS(nn + "number of rr intervals should be at least 256" + nn);
			}
			Flag_length_of_RR_Array_is_power_of_2 = false;
		}

		if (Flag_length_of_RR_Array_is_power_of_2) {

			// höchstens 512 Abtastwerte
			int xANZAHL_Zeitpunkte = 512;
			if (x_power_of_2 <= 512) {
				xANZAHL_Zeitpunkte = x_power_of_2;
			}
			Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU = xANZAHL_Zeitpunkte;
			// The product is computed in int before the cast, so the span is truncated: 600
			// counted seconds, 700 RRs and 512 samples give 600*512/700 = 438, not 438.86.
			Zeitspanne_T = (float) (xAnzahl_gemessene_beats_RR_s * xANZAHL_Zeitpunkte / Anzahl_RRs);

			ppX_FreqSTEP = 1.0D / Zeitspanne_T;    // kleinster Frequenzschritt
			m_Convert_Float_xStellenHinterKomma(1.0f / Zeitspanne_T, 4);
			m_Convert_Float_xStellenHinterKomma(Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU / Zeitspanne_T, 4);

			VLF_frequency_U = 0.0001f;  VLF_frequency_O = 0.0400f;
			LF_frequency_U = 0.0401f;  LF_frequency_O = 0.1500f;
			HF_frequency_U = 0.1501f; HF_frequency_O = 0.4000f;
			x_mal_für_VLF_array = 0; x_mal_für_LF_array = 0; x_mal_für_HF_array = 0;
			x_mal_für_frequency_out_of_band = 0;
			// Frequenzschritte pro Band zählen
			for (int i = 1; i <= Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU; i++) {
				float float_freq = (float) i / Zeitspanne_T;
				// Truncating to 4 decimals lets a frequency such as 0.04005 land on 0.0400 inside
				// VLF, so the gaps between the band limits below stay empty.
				float_freq = m_Convert_Float_xStellenHinterKomma(float_freq, 4);  // runden auf 4 nachkommastellen
				if (VLF_frequency_U <= float_freq  &&  float_freq <= VLF_frequency_O) {
					x_mal_für_VLF_array++;
				}
				if (LF_frequency_U <= float_freq  &&  float_freq <= LF_frequency_O) {
					x_mal_für_LF_array++;
				}
				if (HF_frequency_U <= float_freq  &&  float_freq <= HF_frequency_O) {
					x_mal_für_HF_array++;
				}
				if (0.4001f <= float_freq) {            // Rest out of Band
					x_mal_für_frequency_out_of_band++;
				}
			}

			// Only the first xANZAHL_Zeitpunkte RR values are transformed. The imaginary parts
			// start at zero because the input is real.
			double[] t_Werte_ms_ = new double[xANZAHL_Zeitpunkte];
			double[] bDFT_imaginar_Koeffizienten_Phasen = new double[xANZAHL_Zeitpunkte];

			int zz = 0;
			if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
				for (zz = 0; zz < xANZAHL_Zeitpunkte; zz++) {
					t_Werte_ms_[zz] = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(zz);
					bDFT_imaginar_Koeffizienten_Phasen[zz] = (double) (0.0d);                            //HRV  imaginar  in Phase
				}
			} else {
				for (zz = 0; zz < xANZAHL_Zeitpunkte; zz++) {
					t_Werte_ms_[zz] = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(zz);
					bDFT_imaginar_Koeffizienten_Phasen[zz] = (double) (0.0d);                            //HRV  imaginar  in Phase
				}
			}

			String ausweis = "BAD - DrawCurve";
			try {
				ausweis = FFT_class.FFT_fast_Fourier_transform(t_Werte_ms_, bDFT_imaginar_Koeffizienten_Phasen);
				if(ausweis.equalsIgnoreCase("GOOD")) { showMessageS(ausweis); }
			} catch (Exception e) {					showMessageExceptionError(ausweis + "\n" + e.toString());			}

			// Minutes and seconds within the current hour only; full hours are dropped.
			m_FFT_Messdauer = x_received_BPM_Counter % 3600 / 60 + ":" + x_received_BPM_Counter % 3600 % 60 + "sec";
		}
	}


	private boolean m_HRV_RR_Analysenbegrenzung()
	{
		boolean HRVerlaubt;
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			// Analysis is allowed only while the activity that started this one has not set its
			// store-allowed flag.
			HRVerlaubt = !b_Control_BLE_Device.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung;
		} else {
			HRVerlaubt = !b_Control_Display_previous_BPM_Data.x_storeAllowed_trotz_HRV_RR_Analysenbegrenzung;
		}
		return HRVerlaubt;
	}


	private void m_Sprachausgabe(String str)
	{
		// When started from Control_BLE_Device, speech depends on the BPM radio button. Otherwise
		// it always speaks.
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakWordsCleaned_Interruptable(str);
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakWordsCleaned_Interruptable(str);
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}

	private void m_Sprachausgabe_NOT_Interruptable(String str)
	{
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakWords(str);
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakWords(str);
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}


	private void m_Sprachausgabe_STOP()
	{
		if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
			try {
				if (RadioButton_SayBPM_ON){
					a_MainActivity.speakSTOP();
				}
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		} else {
			try {
				a_MainActivity.speakSTOP();
			} catch (Exception e) {
				showMessageExceptionError(e.toString());
			}
		}
	}


	private void m_Check_App_Rang_in_Backgroung_cache_queue(boolean Flag_force_Rangtest)
	{

		if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")){ return; }
		if (uCONST.apiVersion < 19) {  return; }
		if (VM_ART_or_Dalvik_is_in_use == true) { return; }

		// nach dem kurzen Vordergrund-Aufruf die App wieder in den Hintergrund legen
		if (FLAG_App_was_moved_temporarely_to_Foreground == true) {
			FLAG_App_was_moved_temporarely_to_Foreground = false;
			moveTaskToBack(true);
			muc_dyn_Draw_Curve_Layout.setVisibility(View.VISIBLE);
			return;
		}

		// nur alle 5 Werte (oder erzwungen) den Rang der App in der Prozessliste prüfen
		if(Flag_force_Rangtest  ||  ( (x_received_BPM_Counter % 5) == 0 )) {
			m_ActivityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
			Liste_runningProcesses = m_ActivityManager.getRunningAppProcesses();
			Anzahl_runningProcesses_in_cache_queue = Liste_runningProcesses.size();
			currentApp_Rang__muc_ble_hrm = 0;
			for (int iii = 0; iii < Anzahl_runningProcesses_in_cache_queue; iii++) {
				currentApp_name = Liste_runningProcesses.get(iii).processName;
				if (currentApp_name.contains("muc.ble.hrm")) {
					currentApp_Rang__muc_ble_hrm = iii;
					break;
				}
			}
			// The rank is 1-based. If no process name matches, it is reported as 1.
			HRM_Rang_in_cache_queue = currentApp_Rang__muc_ble_hrm + 1;
			// steht die App weiter hinten als Platz 4, wird sie kurz unsichtbar in den Vordergrund geholt
			if ( HRM_Rang_in_cache_queue > 4 ) {
				packageManager= mein_Context.getPackageManager();
				intentXXXXX=packageManager.getLaunchIntentForPackage("muc.ble.hrm");
				if (intentXXXXX!=null) {
					muc_dyn_Draw_Curve_Layout.setVisibility(View.INVISIBLE);
					FLAG_App_was_moved_temporarely_to_Foreground = true;
					intentXXXXX.setPackage(null);
					// NEW_TASK is needed because the start comes from a context that may not be
					// the activity's own task.
					intentXXXXX.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					mein_Context.startActivity(intentXXXXX);
				}
			}
		}
	}


	private void m_HeartRate_Zones_Analysing ()
	{
		// The total tracks the received counter, so each new BPM value is counted at most once.
		if (x_received_BPM_Counter > xHeartRate_ZonesArrayGesamtTreffer) {
			// von der höchsten Zone abwärts die erste Zone suchen, deren Untergrenze überschritten ist
			for (int iii = 0; iii <= 6; iii++) {
				// The comparison is strict, so a BPM equal to a bound counts in the zone below. A
				// BPM of 0 matches no zone but still raises the total.
				if (Int_received_BPM > x_HeartRate_ZonesArray[iii]) {
					x_HeartRate_ZonesArray_Treffer[iii] += 1.0f;
					break;
				}
			}
			xHeartRate_ZonesArrayGesamtTreffer += 1.0f;
		}
	}
	private void m_speakWordsCleaned_Interruptable(String strInput) {
		a_MainActivity.speakWordsCleaned_Interruptable(strInput);
	}
	private void m_speakWords(String strInput) {
		a_MainActivity.speakWords(strInput);
	};

	private float m_Convert_Float_xStellenHinterKomma( float funfloatWert, int xStellenHinterKomma)
	{
		int mulFaktor = 1;
		switch (xStellenHinterKomma) {
			case 1:   mulFaktor = 10;   break;
			case 2:   mulFaktor = 100;   break;
			case 3:   mulFaktor = 1000;   break;
			case 4:   mulFaktor = 10000;   break;
		}

		// Truncates toward zero rather than rounding: 0.04567 with 4 places gives 0.0456. Any
		// place count other than 1 to 4 keeps only the integer part.
		float funfloatWert_zw = (float)((int)(funfloatWert * mulFaktor));
		funfloatWert_zw = funfloatWert_zw / (float)mulFaktor;

		return funfloatWert_zw;
	}



	private boolean m_validateTouchPositionOf_Conconi_Test(int Std_, int xMin)
	{
		return false;
	}


	private float nTsize(float nT_Value)
	{
		return (nT_Value);
	}

	private void showMessageExceptionError(String xTxt)
	{
	}






	private class Zeichenbrett_BPM_Kurve extends View {
		private float m_getHeight;
		private float m_getWidth;
		private float m_getWidth_128;
		private float m_getHeight_16;
		private float m_getHeight_80;

		private float X_BpmHrvfrequ_Circ_Left;
		private float Y_BPMfrequ_Circ_Top;
		private float Y_HRVfrequ_Circ_Top;

		private int m_len_for_PoincarePlot;
	} // private class Zeichenbrett_BPM_Kurve extends View {

	private float Zeitspanne_T;

	private float VLF_frequency_U, VLF_frequency_O, LF_frequency_U, LF_frequency_O, HF_frequency_U, HF_frequency_O;


} //public class DrawCurve extends Activity {

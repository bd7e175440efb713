package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawCurve extends Activity {
	public static String txt_HRV_Rhythmogramm = "Rhythmogramm / FFT";
	private boolean m_FLAG_screen_Locked = false;	// true ==> Bildschirm gesperrt
	private String FLAG_Str_Zeichenbrett;
	private int m_Balkenhöhe;
	private int ScreenWidth;
	private int ScreenHeight;
	private int min_BPM_display;
	
	private float MultiFaktor;
	private float Nullpunkt_unten_y_Achse;

	private Point POINT_actual_MalpunktXXX;
	private Context mein_Context;
	
	private enum m_ENUM_ResultTouch {
		x_result_inProgress,
		x_result_larger,
		x_result_smalller,
		x_result_Finish
	}

	// ------------------------------------------------------------------------------------------------------------------------
	private class Zeichenbrett_Whole_Curve extends View {
	private List<Point> ArrayList_of_all_PointsXXX;
	private ArrayList<Long> lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve = new ArrayList<Long>();
	private int min_max_Bereich_BPM_displayXXX;
	private boolean FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay;
	private int x_Achse_Koordinate_ZeitXXX;// x-Koordinate = Zeit
	private int y_Achse_Koordinate_BPMXXX;// y-Koordinate = BPM
	private int max_BPM_displayXXX;// obere Grenze der BPM-Anzeige
	private int min_BPM_displayXXX;
	private float MultiFaktorXXX;
	private String RohDaten_BPM_ValuesXXX;
	private int RohDatenLength_BPM_ValuesXXX;
	private int NutzDatenLength_BPM_ValuesXXX;
	private float x_pickStart;
	private int x_displayableNumber_CurvePoints;
	private float m_Uhrzeit_BEGIN_laut_File = 0.0F;
	//----- Zeitachse ------------------------------------
	private String[] mXXX_ScaleClock_relative = { "", "", "", "", "", "", "", "", "", "" };
	private String[] mXXX_ScaleClock_absolute = { "", "", "", "", "", "", "", "", "", "" };
	private int mXXX_ScaleClock_length = mXXX_ScaleClock_relative.length;
	//----- Zoom-Kreis ---------------------------------------------------------------
	private float x_zoomCirc_Radius;
	private float x_zoomCirc_Top;
	private float x_zoomCirc_Left;
	//----- Zwei-Finger-Touch ---------------------------------------------------------------
	private int m_touchedPoint_DOWN_F_1_X;
	private int m_touchedPoint_POINTERDOWN_F_2_X;
	private int m_touchedPoint_MOVE_X;
	private int m_touchedPoint_DIFF_orig_X;
	private int m_touchedPoint_DIFF_new_X;
	// ----------------------------------------------------------------------------------------------------------------------------

	private void write_BPMs_to_ArrayList_of_all_PointsXXX_Whole_Curve() {
		int x_max_ArrayList_TimeStamp_aller_BPMs_Whole_Curve = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.size();

		// Any failure for one value is reported and the loop goes on, so that value adds no point,
		// but later values still do.
		for (int i = 0; i < RohDatenLength_BPM_ValuesXXX; i = i + 3) {
			try {
				// Raw data is fixed-width: every BPM value takes exactly three characters, so
				// value n starts at character 3n and its timestamp sits at index i / 3.
				String txt_BPM_value_will_calculate = RohDaten_BPM_ValuesXXX.substring(i, i + 3);
				int actuel_BPM_XXX = Integer.parseInt(txt_BPM_value_will_calculate);

				if (i > 0) {
					// Luecken von mehr als 2 s mit dem aktuellen BPM-Wert auffuellen
					if (x_max_ArrayList_TimeStamp_aller_BPMs_Whole_Curve > 0) {
						Long LNG_actual_BPM_XXX_Data = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.get((i / 3));
						Long LNG_geilagerte_BPM_XXX_Data = lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve
								.get((i / 3) - 1);
						// Whole seconds since the previous value. The long division runs before
						// the 0.5F is added, so 4700 ms gives 4.
						int delta_Sekunden_To_Prev = (int) ((LNG_actual_BPM_XXX_Data - LNG_geilagerte_BPM_XXX_Data)
								/ 1000L + 0.5F);
						if (delta_Sekunden_To_Prev > 2) {
							// A gap of d seconds gets d - 1 filler points at the current BPM, and
							// the real point follows. For example, 5 s gives 4 fillers plus 1, so
							// x advances one step per second.
							for (int XXX = delta_Sekunden_To_Prev; XXX > 1; XXX--) {
								POINT_actual_MalpunktXXX = new Point();
								x_Achse_Koordinate_ZeitXXX++;
								// Higher BPM means smaller y, which puts it higher on screen. With
								// a zero line of 1500, minimum 40 and factor 10, 70 BPM lands at y
								// = 1200.
								y_Achse_Koordinate_BPMXXX = (int) (Nullpunkt_unten_y_Achse - (actuel_BPM_XXX - min_BPM_display) * MultiFaktor);
								POINT_actual_MalpunktXXX.set(x_Achse_Koordinate_ZeitXXX, y_Achse_Koordinate_BPMXXX);
								ArrayList_of_all_PointsXXX.add(POINT_actual_MalpunktXXX);
							}
						}
					}
				}
				POINT_actual_MalpunktXXX = new Point();
				x_Achse_Koordinate_ZeitXXX++;
				y_Achse_Koordinate_BPMXXX = (int) (Nullpunkt_unten_y_Achse - (actuel_BPM_XXX - min_BPM_display) * MultiFaktor);
				POINT_actual_MalpunktXXX.set(x_Achse_Koordinate_ZeitXXX, y_Achse_Koordinate_BPMXXX);
				ArrayList_of_all_PointsXXX.add(POINT_actual_MalpunktXXX);
			} catch (Exception e) {
				showMessageExceptionError("write_BPM_to_ArrayListXXX\n" + e.toString());
			}
		} // END FOR
	}

// -------------------------------------------------------------------------------------------------------------------
	// Zeitstempel (kommagetrennt) aus der entschluesselten Payload lesen

	private void write_ArrayList_TimeStamp_aller_BPMs(String data) {
		data = z_comFunctions.m_entschlüssle_File_Payload_TimeStamp(data);
		if (data.length() > 0) {

			int i;
			int String_index_begin;
			int String_index_end = 0;
			String txt_String_Puffer_TimeStamp_BPMs;
			Long Lng_Time_Stamp = Long.valueOf(0L);
			// One timestamp is read per BPM value, so the decoded data must hold at least that
			// many entries.
			for (i = 0; i < NutzDatenLength_BPM_ValuesXXX; i++) {
				if (i == 0) {
					String_index_begin = 0;
					String_index_end = data.indexOf(",", String_index_begin);
					// Every entry, the last one too, must end with a comma. Without it indexOf
					// gives -1 and substring throws, and for the first entry nothing catches that.
					txt_String_Puffer_TimeStamp_BPMs = data.substring(String_index_begin, String_index_end);
					String_index_end = String_index_end - 1;
					// The entry must also parse as an int, because this call parses it before the
					// long parse runs.
					z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(txt_String_Puffer_TimeStamp_BPMs));
					Lng_Time_Stamp = Long.parseLong(txt_String_Puffer_TimeStamp_BPMs);
					lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.add(Lng_Time_Stamp);
				}
				if (i > 0) {
					try {
						// String_index_end was moved back by one, so this finds the comma that
						// ended the previous entry again.
						String_index_end = data.indexOf(",", String_index_end);// vorheriges Komma
						String_index_begin = String_index_end + 1;
						String_index_end = data.indexOf(",", String_index_begin);
						txt_String_Puffer_TimeStamp_BPMs = data.substring(String_index_begin, String_index_end);
						String_index_end = String_index_end - 1;
						z_comFunctions.m_msec_to_hh_mm_ss(Integer.parseInt(txt_String_Puffer_TimeStamp_BPMs));
						Lng_Time_Stamp = Long.parseLong(txt_String_Puffer_TimeStamp_BPMs);
						lng_ArrayList_TimeStamp_aller_BPMs_Whole_Curve.add(Lng_Time_Stamp);
					} catch (Exception e) {
						showMessageExceptionError("drawcurve-ex-0" + e.toString());
					} // END TRY-CATCH
				} // END IF
			} // END FOR
		} else {
			showMessageS("time stamp file is empty!\nthis is avery old file format maybe!\nplease delete it!");
		}
	}// END void write_ArrayList_TimeStamp_aller_BPMs() {

// -------------------------------------------------------------------------------------------------------------------
	// Zwei-Finger-Geste auswerten: Abstand groesser (larger) oder kleiner (smalller), ein Finger losgelassen (Finish)
	private m_ENUM_ResultTouch m_handle_2_Finger_Touch(MotionEvent event) {
		m_ENUM_ResultTouch result = m_ENUM_ResultTouch.x_result_inProgress;
		int action = event.getActionMasked();
		int pointerCount = event.getPointerCount();
		int touched_X;
		if (pointerCount == 1) {
			touched_X = (int) event.getX(0);
		} else {
			touched_X = 0;
		}
		if (pointerCount == 2) {
			// With two pointers the second finger's x is used. Three or more pointers are ignored.
			touched_X = (int) event.getX(1);
		}
		if (pointerCount == 1 || pointerCount == 2) {
			if (action == MotionEvent.ACTION_DOWN) {
				m_touchedPoint_DOWN_F_1_X = touched_X;
				m_touchedPoint_POINTERDOWN_F_2_X = 0;
				m_touchedPoint_MOVE_X = 0;
				m_touchedPoint_DIFF_orig_X = 0;
				m_touchedPoint_DIFF_new_X = 0;
				return m_ENUM_ResultTouch.x_result_inProgress;
			}
			if (action == MotionEvent.ACTION_UP) {
				// A first finger at x = 0 counts as not down, because the checks test for > 0.
				result = m_touchedPoint_DOWN_F_1_X > 0 && m_touchedPoint_POINTERDOWN_F_2_X == 0
						? m_ENUM_ResultTouch.x_result_Finish : m_ENUM_ResultTouch.x_result_inProgress;
			} else if (action == MotionEvent.ACTION_MOVE) {
				if (m_touchedPoint_DOWN_F_1_X > 0 && m_touchedPoint_POINTERDOWN_F_2_X > 0) {
					m_touchedPoint_MOVE_X = touched_X;
					int diff = Math.abs(touched_X - m_touchedPoint_DOWN_F_1_X);
					m_touchedPoint_DIFF_new_X = diff;
					// Spreads of 20 px or less stay in progress. With a starting spread of 100,
					// 121 gives larger, while 110 or 50 gives smaller.
					if (diff > 20) {
						result = diff > m_touchedPoint_DIFF_orig_X + 20
								? m_ENUM_ResultTouch.x_result_larger : m_ENUM_ResultTouch.x_result_smalller;
					}
				}
			} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
				m_touchedPoint_POINTERDOWN_F_2_X = touched_X;
				m_touchedPoint_DIFF_orig_X = Math.abs(touched_X - m_touchedPoint_DOWN_F_1_X);
			}
		}
		return result;
	}

private void m_fülle_Zeitachsen_Zeitwerte_ins_array() {
	int i;
	// These local arrays hold ten entries, so mXXX_ScaleClock_length must not exceed 10.
	int[] SCHNULLI0 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] SCHNULLI1 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] SCHNULLI2 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] SCHNULLI0x = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] SCHNULLI1x = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] SCHNULLI2x = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	for (i = 0; i < mXXX_ScaleClock_length; i++) {
		// The + 0.5 before the int cast rounds to whole seconds.
		SCHNULLI0[i] = (int) (x_pickStart * x_displayableNumber_CurvePoints / 60F + i + 0.5);
		SCHNULLI1[i] = SCHNULLI0[i] / 60;// Minuten
		SCHNULLI2[i] = SCHNULLI0[i] % 60;// Sekunden
		String speSTART = "";

		if (SCHNULLI2[i] <= 9) {
			speSTART = ":0";
		} else {
			speSTART = ":";
		}

		// Formatted as m:ss, and minutes are not wrapped into hours. For example, 75 gives "1:15"
		// and 3725 gives "62:05".
		mXXX_ScaleClock_relative[i] = SCHNULLI1[i] + speSTART + SCHNULLI2[i];

		// Absolute labels add the start time taken from the file to the relative seconds.
		SCHNULLI0x[i] = (int) (m_Uhrzeit_BEGIN_laut_File + SCHNULLI0[i]);
		SCHNULLI1x[i] = SCHNULLI0x[i] / 60;// Minuten
		SCHNULLI2x[i] = SCHNULLI0x[i] % 60;// Sekunden

		if (SCHNULLI2x[i] <= 9) {
			speSTART = ":0";
		} else {
			speSTART = ":";
		}
		mXXX_ScaleClock_absolute[i] = SCHNULLI1x[i] + speSTART + SCHNULLI2x[i];
	}
}


// ----------------------------------------------------------------------------------------------------------------------------- 
private void XXX_adjust_BPM_values_Whole_Curve_from_30_BPM_maxLimitHR_BPM_TO_optimalDisplay(int BPM_der_SummenLISTE_kleinster_Wert, int BPM_der_SummenLISTE_groesster_Wert) {
	// The rescale runs only once. Later calls do nothing while the flag stays set.
	if (!FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay) {
		FLAG_XXX_adjusted_BPM_from_30BPMmaxLimitHR_to_optimalDisplay = true;

	    int Alt_Min_BPM = min_BPM_display;
	    float Alt_MultiFaktor = MultiFaktor;

		// max Feld nach oben
		max_BPM_displayXXX = BPM_der_SummenLISTE_groesster_Wert / 10 * 10 + 20;
		// Feld nach unten
		min_BPM_displayXXX = BPM_der_SummenLISTE_kleinster_Wert / 10 * 10 - 10;
		// If the smallest value is not above the largest, the range is at least 30, so the
		// division below never divides by zero.
		min_max_Bereich_BPM_displayXXX = max_BPM_displayXXX - min_BPM_displayXXX;
		// With height 2000 the zero line is at 1500, so a 120 BPM range gives a factor of 12.5.
		Nullpunkt_unten_y_Achse = ScreenHeight-(ScreenHeight*25/100);// Kurve nutzt 75% des Screens
		// The new scale is kept only in the XXX fields. min_BPM_display and MultiFaktor are left
		// unchanged.
		MultiFaktorXXX = Nullpunkt_unten_y_Achse / min_max_Bereich_BPM_displayXXX;

		// Punkte von der alten auf die neue Skala umrechnen
		for (int i = 0; i < ArrayList_of_all_PointsXXX.size(); i++) {
			Point pointOld_normal = ArrayList_of_all_PointsXXX.get(i);
			int y_pixel_Alte_Achse = pointOld_normal.y;
			int x_Zeitachse = pointOld_normal.x;
			// Recovers BPM by inverting y = zero - (bpm - min) * factor with the old min and
			// factor. The result is truncated to an int.
			int Debug_Wert_BPM_Alter_Normale = (int) ((Nullpunkt_unten_y_Achse + Alt_Min_BPM * Alt_MultiFaktor - y_pixel_Alte_Achse) / Alt_MultiFaktor);
			int XXX_Eintritt_BPM_Alte_Achse = (int) (Nullpunkt_unten_y_Achse - (Debug_Wert_BPM_Alter_Normale - min_BPM_displayXXX)
					* MultiFaktorXXX);
			// The Point objects are changed in place.
			pointOld_normal.set(x_Zeitachse, XXX_Eintritt_BPM_Alte_Achse);
			ArrayList_of_all_PointsXXX.set(i, pointOld_normal);
		} // END FOR
	}
}

// ---------------------------------------------------------------------------------------------------------------------------------
// Touch-Position im Menue vorwaerts / mitte / rueckwaerts bestimmen
private String m_ValidateTouchPositionOf_Menue_Circle_FORW_BACKW(int x, int y) {
String FLAG_Stellung = "empty";
	int m_Balkenhöhe_x = m_Balkenhöhe;
	
	// Starrer Stellbereich
	int x_Position_Mitte_Pixel = (int) ( ScreenWidth*12/32);
	int y_Position_Mitte_Pixel = (int) ( ScreenHeight*26/32);
	int x_Abstand_Mitte_L_M_R = (int) ( ScreenWidth*6/28);
 	// On a 1080 px wide screen the centre is 405 and each field is 231 wide, so forward spans
 	// 636..906.
 	int x_Gesamt_Doppeldistanz = (int) ( ScreenWidth*13/28);

	// rechtes Feld: vorwaerts
	if (x >= x_Position_Mitte_Pixel + x_Abstand_Mitte_L_M_R && x <= x_Position_Mitte_Pixel + x_Gesamt_Doppeldistanz) {
		// The forward field accepts 3/4 of the bar height above and below its centre line, while
		// the other two accept only half.
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x*3/4) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x*3/4)) {
			FLAG_Stellung = "forward";
		}
	}
	// linkes Feld: rueckwaerts
	if (x >= x_Position_Mitte_Pixel - (int) (x_Abstand_Mitte_L_M_R ) && x <= x_Position_Mitte_Pixel) {
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x/2) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x/2)) {
			FLAG_Stellung = "backward";
		}
	}
	// mittleres Feld
	if (x >= x_Position_Mitte_Pixel && x <= x_Position_Mitte_Pixel + (x_Abstand_Mitte_L_M_R)) {
		if (y >= y_Position_Mitte_Pixel + 0 - (m_Balkenhöhe_x/2) && y <= y_Position_Mitte_Pixel + 0 + (m_Balkenhöhe_x/2)) {
			FLAG_Stellung = "middle";
		}
	}
	return FLAG_Stellung;
}

//-----------------------------------------------------------------------------------------------------------------------------------
// Prueft, ob der Touch im Bereich des Zoom-Kreises liegt
//-----------------------------------------------------------------------------------------------------------------------------------
private boolean m_ValidateTouchPositionOf_ZOOM_Circle(int x1, int y1) {

	boolean XYZ_Circle = false;

	// The hit box is a square reaching two radii from the centre on each side, so a radius of 30
	// gives a 120 px square.
	if ((x1 >= x_zoomCirc_Left - 2 * x_zoomCirc_Radius && x1 <= x_zoomCirc_Left + 2 * x_zoomCirc_Radius) &&
	(y1 >= x_zoomCirc_Top - 2 * x_zoomCirc_Radius && y1 <= x_zoomCirc_Top + 2 * x_zoomCirc_Radius)) {
	XYZ_Circle = true;
	} else {
	XYZ_Circle = false;
	}
	return XYZ_Circle;
}

//-------------------------------------------------------------------------------------------------------------------------------------
// Menueleiste rueckwaerts / mitte / vorwaerts mit Farbverlauf und Pfeilen zeichnen
//
private void x_paint_MenueCircles_FORW_BACKW(int rot, int gruen, int blau,Canvas canvasXXX, Paint paintXXX) {
	
	int m_Balkenhöhe_x = m_Balkenhöhe * 7 / 8;

	// feste Position abhängig von der Screengroesse
	int xFIXXXstarter = ScreenWidth * 26 / 64;
	int yFIXXXstarter = ScreenHeight * 107 / 128;
	int xX_Abstand_KREIST_rmundlr = ScreenHeight * 15 / 64;
	int xX_Kreis_links_Maße = ScreenWidth / 28;
	// starr-festes Intervall
	int x_Abstand_Mitte_L_M_R = ScreenWidth * 6 / 28;
	int x_Breite_Menue = ScreenWidth * 12 / 28;

	Paint PAINT_Kurve = new Paint();
	PAINT_Kurve.setStyle(Paint.Style.FILL);
	PAINT_Kurve.setAntiAlias(true);
	int Farbe_rgb = Color.rgb(rot, gruen, blau);
	Shader.TileMode MicroDevil = Shader.TileMode.MIRROR;
	float x_links = xFIXXXstarter - x_Abstand_Mitte_L_M_R;
	// A diagonal white-to-colour gradient, mirrored beyond its end points.
	Shader awdf = new LinearGradient(
			x_links, 
			yFIXXXstarter - xX_Abstand_KREIST_rmundlr,
			x_Breite_Menue * 3 + xFIXXXstarter, 
			xX_Abstand_KREIST_rmundlr + yFIXXXstarter, Color.WHITE,
			Farbe_rgb, MicroDevil);
	PAINT_Kurve.setShader(awdf);

	int xX_Außendurchmesser_Kreisboden_links = xX_Kreis_links_Maße * 7;
	int xX_Innendurchmesser_Kreisboden_links = xX_Kreis_links_Maße * 5;
	int halbe_Balkenhöhe = m_Balkenhöhe_x / 2;
	float y_oben = yFIXXXstarter - halbe_Balkenhöhe;
	float y_unten = halbe_Balkenhöhe + yFIXXXstarter;

	// linker Halbkreis
	canvasXXX.drawArc(new RectF(xFIXXXstarter - xX_Außendurchmesser_Kreisboden_links, y_oben, xFIXXXstarter - xX_Innendurchmesser_Kreisboden_links, y_unten), 90F, 180F, true, PAINT_Kurve);
	// Luecke zwischen den drei Feldern
	int x_Luecke = x_Abstand_Mitte_L_M_R / 15;
	// Each of the three fields stops 1/15 of a field width short of the next one, which leaves the
	// gaps.
	canvasXXX.drawRect(x_links, y_oben, xFIXXXstarter - x_Luecke, y_unten, PAINT_Kurve);
	int x_Mitte_Start = xFIXXXstarter + 0;
	int x_Rechts_Start = xFIXXXstarter + x_Abstand_Mitte_L_M_R;
	canvasXXX.drawRect(x_Mitte_Start, y_oben, x_Rechts_Start - x_Luecke, y_unten, PAINT_Kurve);
	canvasXXX.drawRect(x_Rechts_Start, y_oben, x_Breite_Menue + xFIXXXstarter, y_unten, PAINT_Kurve);
	// rechter Halbkreis
	canvasXXX.drawArc(new RectF(xFIXXXstarter + xX_Innendurchmesser_Kreisboden_links + x_Abstand_Mitte_L_M_R, y_oben, xFIXXXstarter + xX_Außendurchmesser_Kreisboden_links + x_Abstand_Mitte_L_M_R, y_unten), 90F, -180F, true, PAINT_Kurve);

	// Pfeile
	paintXXX.setColor(Color.rgb(rot, gruen, blau));
	paintXXX.setTextSize(m_Balkenhöhe_x);
	// The baseline sits a fifth of the bar height below centre, so the arrows appear vertically
	// centred.
	float y_Text = yFIXXXstarter + m_Balkenhöhe_x / 5;
	// Arrows mark backward, middle and forward, the same order as the touch fields.
	canvasXXX.drawText("\u21d0\u21d0", x_links, y_Text, paintXXX);
	canvasXXX.drawText("\u21d2\u21d0", x_Mitte_Start + x_Luecke, y_Text, paintXXX);
	canvasXXX.drawText("\u21d2\u21d2", x_Rechts_Start + x_Luecke * 2, y_Text, paintXXX);
}
}  // Whole Curve




//----------------------------------------------------------------------------------------------------------------------------------
private class Zeichenbrett_Rhythmogramm extends View {
private float m_getHeight;
private float m_getHeight_128;
private float m_getHeight_16;
private float m_getHeight_32;
private float m_getHeight_64;
private float m_getHeight_8;
private float m_getWidth;
private float m_getWidth_128;
private float m_getWidth_16;
private float m_getWidth_32;
private float m_getWidth_48;
private float m_getWidth_64;
Paint Maleig = new Paint();

private Zeichenbrett_Rhythmogramm(Context context) {
	super(context);
}

@Override
public boolean onTouchEvent(MotionEvent event) {
final int action = event.getAction();
int x = (int) event.getX();
int y = (int) event.getY();

switch (action) {
case MotionEvent.ACTION_DOWN: {
// The lock button is checked before the lock flag so that it still works while the screen is
// locked.
if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) {
	return false;
}

// gesperrter Bildschirm ignoriert Touch
if (m_FLAG_screen_Locked) {
	return false;
}
if (m_Validate_CircleButton_Help_Info(x, y)) {
	Intent myIntent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
    myIntent.putExtra("who is manual sender", "DrawCurve: " + txt_HRV_Rhythmogramm);
    startActivity(myIntent);
    return false;
}
// Any other touch switches back to the BPM curve.
FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";   
Switch_to_class_Zeichenbrett();
break;
}
default:
break;

}
// Returning false from ACTION_DOWN means this view gets no further events of that gesture.
return false;
}
}
}

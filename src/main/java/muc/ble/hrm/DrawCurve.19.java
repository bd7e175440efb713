package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawCurve extends Activity {

	private int ScreenWidth, ScreenHeight; // sizes of Screen

	// Steps in pixels from chosen tacho-picture-size
	private float ScW50, ScH10, ScH20, ScH30, ScH40, ScH50, ScH60, ScH130, ScH170;

	private int x_50_60_HR_u, x_50_60_HR_o, // HR-ranges
	x_60_70_HR_u, x_60_70_HR_o, x_70_80_HR_u, x_70_80_HR_o, x_80_90_HR_u,
			x_80_90_HR_o, x_90_100_HR_u, x_maxLimit_HR; // individual Zone-parameter
	private int x_COLOR_R, x_COLOR_G, x_COLOR_B; // background color of the tacho-arc

	private String tmp_showText49Ruhe;
	private String tmp_showText50;
	private String tmp_showText60;
	private String tmp_showText70;
	private String tmp_showText80;
	private String tmp_showText90;

	private boolean DEUTSCH;

	// =========================================================================================
	// private view for canvas redraw the BPM-tachometer-curve and bars on Screen
	//    - with digital BPM zones and values
	// =========================================================================================
	private class Zeichenbrett_BPM_Zonenbalken extends View {

		// sub-class for BPM-values and -ranges
		private class xxxTachometer {

			private float Bitmap_tacho_Width, Bitmap_tacho_Height, Bitmap_tacho_Start_Left, Bitmap_tacho_Start_Top; // bmp-size
																														// and
																														// -start-position
			private Bitmap Bitmap_tacho;
			private float Bitmap_arrow_Width, Bitmap_arrow_Height, bmts; // diverse
																			// bmp-sizes
																			// and
																			// -start-positions
			private Bitmap Bitmap_arrow;
			private int transfered_BPM_Value; // transfered HR-value
			private String tmp_showTextxxZone; // temporary text string for
												// handling texts
			private String u_o_ZoneText; // upper- and lower- boundary of Zone as text 
			private int ccZoneColor; // temporary text color
			/**
			 * Read once, when the tachometer object is built. Later changes to x_maxLimit_HR do
			 * not reach this field or rotateDegree_Factor.
			 */
			private float MAX_HEART_RATE = x_maxLimit_HR; // upper end of the scale
			/**
			 * Needle degrees per bpm, 212 / (MAX_HEART_RATE - 2), in float math. For example, a
			 * limit of 200 gives 212/198 ≈ 1.07. A limit of exactly 2 makes the factor infinite.
			 */
			private float rotateDegreeBPM, // calculated rotate-degree for BPM-value
			// calculated rotate-factor per BPM-value
			rotateDegree_Factor = (210 + 2) / (MAX_HEART_RATE - 2);
			private float pxDp = getResources().getDimension(R.dimen.one_dp);
			private String maxHR;
			private String zoneRange;
			/**
			 * This is 150 degrees, measured clockwise from 3 o'clock as drawArc does, which puts
			 * the start of the scale at the lower left.
			 */
			private static final float STARTdegree = -210 + 360;
			/**
			 * The full scale is 240 degrees (150 to 390, i.e. lower right), so each 24-degree
			 * piece is a tenth of it. The rest zone takes five pieces (150 to 270) and each zone
			 * from 50% takes one.
			 */
			private static final float PIECEdegree = 24;

			// initialize values for sizes and scale, which are independent
			// from any BPM-value
			private void initTachometer() {
				// bitmap for tachometer without any radius
				BitmapFactory.Options options_1 = new BitmapFactory.Options();
				options_1.inScaled = true;
				Bitmap_tacho = BitmapFactory.decodeResource(getBaseContext().getResources(),
						R.drawable.uu_tachometer_custom, options_1);
				// bitmap for arrow
				Bitmap_arrow = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.uu_arrow_custom,
						options_1);
				Bitmap_arrow_Width = Bitmap_arrow.getWidth();
				Bitmap_arrow_Height = Bitmap_arrow.getHeight();

				Bitmap_tacho_Width = Bitmap_tacho.getWidth();
				Bitmap_tacho_Height = Bitmap_tacho.getHeight();
				// Centres the tacho horizontally; ScreenWidth / 2 is integer division.
				Bitmap_tacho_Start_Left = ScreenWidth / 2 - Bitmap_tacho_Width / 2;
				Bitmap_tacho_Start_Top = ScreenHeight / 16;
				// Left edge that puts the arrow's centre on the tacho's centre line.
				bmts = Bitmap_tacho_Start_Left + Bitmap_tacho_Width / 2 - Bitmap_arrow_Width / 2;
				if (DEUTSCH) {
					maxHR = "max. Herzfrequenz:";
					zoneRange = "Bereich: ";
				}
				else {
					maxHR = "max heart rate:";
					zoneRange = "range: ";
				}
			}

			// update values, which depends on current BPM-value
			private void update(float x_HR) {
				// Truncated, so 89.9 becomes 89. The zone choice uses this value while the needle
				// angle keeps the fraction.
				transfered_BPM_Value = (int) x_HR;

				// set color, text and upper- and lower- boundaries of Zone depending on the current BPM-Value
				if (x_HR <= MAX_HEART_RATE) { // within the scale
					// -105 is the lowest needle position. For example, with a limit of 200, 100
					// bpm gives -105 + 100 * 1.07 ≈ 2 degrees, near upright.
					rotateDegreeBPM = -105 + x_HR * rotateDegree_Factor;
					// Zones are tested from the highest lower bound down, so the first match wins.
					// This relies on the _u bounds rising from the 50 zone to the 90 zone.
					if (transfered_BPM_Value >= x_90_100_HR_u) {
						ccZoneColor = (int) Color.RED;
						tmp_showTextxxZone = tmp_showText90;
						u_o_ZoneText = (x_90_100_HR_u + " ... " + (int) x_maxLimit_HR);
					}
					else if (transfered_BPM_Value >= x_80_90_HR_u) {
						ccZoneColor = getResources().getColor(R.color.red_25);
						tmp_showTextxxZone = tmp_showText80;
						// The _o bounds are exclusive, hence they are shown minus 1.
						u_o_ZoneText = (x_80_90_HR_u + " ... " + (x_80_90_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_70_80_HR_u) {
						ccZoneColor = getResources().getColor(R.color.orange);
						tmp_showTextxxZone = tmp_showText70;
						u_o_ZoneText = (x_70_80_HR_u + " ... " + (x_70_80_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_60_70_HR_u) {
						ccZoneColor = getResources().getColor(R.color.yellow);
						tmp_showTextxxZone = tmp_showText60;
						u_o_ZoneText = (x_60_70_HR_u + " ... " + (x_60_70_HR_o - 1));
					}
					else if (transfered_BPM_Value >= x_50_60_HR_u) {
						ccZoneColor = getResources().getColor(R.color.green_25);
						tmp_showTextxxZone = tmp_showText50;
						u_o_ZoneText = (x_50_60_HR_u + " ... " + (x_50_60_HR_o - 1));
					}
					else {
						ccZoneColor = (int) Color.GREEN;
						tmp_showTextxxZone = tmp_showText49Ruhe;
						u_o_ZoneText = (" ... " + ((int) x_50_60_HR_u - 1));
					}
				}
				else { // above the scale
					// Above the scale the needle is pinned at its highest position and the top
					// zone is shown.
					rotateDegreeBPM = 105;
					ccZoneColor = (int) Color.RED;
					tmp_showTextxxZone = tmp_showText90;
					u_o_ZoneText = (x_90_100_HR_u + " ... " + (int) x_maxLimit_HR);
				}
				// Runs after the branch, so zero and negative values override the computed angle
				// while the zone text stays as set above.
				if (x_HR <= 0)
					rotateDegreeBPM = -105; // needle at lowest position
			}

			/**
			 * Draws in layers: box, background arc, zone bars, tacho bitmap, arrow, texts.
			 * update() must have run first so the zone texts are set.
			 */
			private void x_male_Zonen_Tacho(Canvas canvas) {
				Paint painter = new Paint();

				// dark grey background rectangle
				painter.setColor(Color.DKGRAY);
				painter.setAntiAlias(true);
				painter.setStyle(Paint.Style.FILL_AND_STROKE);
				painter.setStrokeCap(Paint.Cap.ROUND);
				painter.setPathEffect(new CornerPathEffect(15));
				canvas.drawRect(ScreenWidth / 16, ScreenHeight / 16 - ScH30, ScreenWidth * 15 / 16,
						ScreenHeight * 12 / 16, painter);

				// draw BACKGROUND-line
				drawRegion_0(canvas, Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));
				// draw ZONEN-lines
				if (transfered_BPM_Value >= 0) {
					drawRegion_00_49Prozent(canvas, Color.GREEN);
				}
				if (transfered_BPM_Value >= x_50_60_HR_u) {
					drawRegion_ab50Prozent(canvas, getResources().getColor(R.color.green_25));
				}
				if (transfered_BPM_Value >= x_60_70_HR_u) {
					drawRegion_ab60Prozent(canvas, getResources().getColor(R.color.yellow));
				}
				if (transfered_BPM_Value >= x_70_80_HR_u) {
					drawRegion_ab70Prozent(canvas, getResources().getColor(R.color.orange));
				}
				if (transfered_BPM_Value >= x_80_90_HR_u) {
					drawRegion_ab80Prozent(canvas, getResources().getColor(R.color.red_25));
				}
				if (transfered_BPM_Value >= x_90_100_HR_u) {
					drawRegion_ab90Prozent(canvas, Color.RED);
				}
				// Drawn after the arcs so the bitmap lies on top of them.
				canvas.drawBitmap(Bitmap_tacho, Bitmap_tacho_Start_Left, Bitmap_tacho_Start_Top, null);
				// draw arrow
				Matrix matrx = new Matrix();
				// Rotates first, about a pivot 7.5 dp above the arrow's bottom centre, then moves
				// into place. In the other order the pivot would be in screen coordinates.
				matrx.postRotate(rotateDegreeBPM, Bitmap_arrow_Width / 2, (float) (Bitmap_arrow_Height - pxDp * 7.5f));
				matrx.postTranslate(bmts, Bitmap_tacho_Start_Top + ScH20);
				canvas.drawBitmap(Bitmap_arrow, matrx, null);

				// draw MAXIMAL HEARTRATE
				painter.setTextSize(Tsize(30));
				painter.setColor(Color.RED);
				canvas.drawText(maxHR, ScreenWidth * 2 / 4, ScreenHeight / 2 - ScH170, painter);
				canvas.drawText((int) MAX_HEART_RATE + "bpm", ScreenWidth * 5 / 8, ScreenHeight / 2 - ScH130, painter);

				// draw text / value inside the tacho
				painter.setTextSize(Tsize(50));
				painter.setColor(ccZoneColor);
				// Set only after the max heart rate texts, so those stay left-aligned at their x
				// and only the zone texts are centred.
				painter.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(tmp_showTextxxZone, ScreenWidth / 2, ScreenHeight / 2 - ScH60, painter);
				painter.setTextSize(Tsize(40));
				canvas.drawText(zoneRange + u_o_ZoneText + "bpm", ScreenWidth / 2, ScreenHeight / 2 - ScH10, painter);
			} // x_male_Zonen_Tacho

			// draw tacho-region with given color (STARTdegee and COUNTdegree
			// are COMPLETE ARC)
			private void drawRegion_0(Canvas canvas, int ccColor) {
				Paint painter = new Paint();

				painter.setColor(ccColor);
				painter.setStrokeWidth(30);
				// End strokes from both arc ends outward, left then right, in the background
				// colour.
				canvas.drawLine(ScreenWidth * 3 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 3 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				canvas.drawLine(ScreenWidth * 5 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 13 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// 240 degrees: the whole scale in the background colour.
				drawRegions(canvas, STARTdegree, (float) 120 + (float) 120, ccColor);
			}

			// draw tacho-region with given color for the zone below 50%
			private void drawRegion_00_49Prozent(Canvas canvas, int ccColor) {
				Paint painter = new Paint();
				// draw boundary lines from tacho-endpoints to endpoint of
				// roundarc
				painter.setColor(ccColor);
				painter.setStrokeWidth(30);

				// Only the left end stroke, which belongs to the start of the scale.
				canvas.drawLine(ScreenWidth * 3 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 3 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// drawRegion
				float tmp1_rotate = STARTdegree;
				float tmp1_piecedegree_ZoneFactor = PIECEdegree * 5;

				drawRegions(canvas, tmp1_rotate, tmp1_piecedegree_ZoneFactor, ccColor);

			}

			// draw tacho-region with given color for the zone from 50%
			private void drawRegion_ab50Prozent(Canvas canvas, int ccColor) {
				float tmp2_rotate = STARTdegree + PIECEdegree
						* 5;
				float tmp2_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp2_rotate, tmp2_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 60%
			private void drawRegion_ab60Prozent(Canvas canvas, int ccColor) {
				float tmp3_rotate = STARTdegree + PIECEdegree
						* 6;
				float tmp3_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp3_rotate, tmp3_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 70%
			private void drawRegion_ab70Prozent(Canvas canvas, int ccColor) {
				float tmp4_rotate = STARTdegree + PIECEdegree
						* 7;
				float tmp4_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp4_rotate, tmp4_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 80%
			private void drawRegion_ab80Prozent(Canvas canvas, int ccColor) {
				float tmp5_rotate = STARTdegree + PIECEdegree
						* 8;
				float tmp5_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp5_rotate, tmp5_piecedegree, ccColor);
			}

			// draw tacho-region with given color for the zone from 90%
			private void drawRegion_ab90Prozent(Canvas canvas, int ccColor) {
				Paint painter = new Paint();
				// draw boundary lines from tacho-endpoints to endpoint of
				// roundarc
				painter.setColor(ccColor);
				painter.setStrokeWidth(30);
				// Only the right end stroke, which belongs to the end of the scale.
				canvas.drawLine(ScreenWidth * 5 / 8, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH10, ScreenWidth * 13 / 16, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 3 / 4)
						+ ScH60, painter);
				// drawRegion
				float tmp6_rotate = STARTdegree + PIECEdegree
						* 9;
				float tmp6_piecedegree = PIECEdegree;

				drawRegions(canvas, tmp6_rotate, tmp6_piecedegree, ccColor);
			}

			// draw tacho-region-bar with given color and size
			private void drawRegions(Canvas canvas, float tmp_rotate, float tmp_piecedegree, int ccColor) {
				Paint painter = new Paint();
				RectF rectf = new RectF();

				// The oval is inset by ScW50 on each side and is 5/4 of the bitmap height tall.
				rectf.set(Bitmap_tacho_Start_Left + ScW50, Bitmap_tacho_Start_Top + ScH50, Bitmap_tacho_Start_Left
						+ Bitmap_tacho_Width - ScW50, Bitmap_tacho_Start_Top + (float) (Bitmap_tacho_Height * 5 / 4)
						- ScH40);
				painter.setColor(ccColor);
				painter.setStrokeWidth(55);
				painter.setAntiAlias(true);
				painter.setStyle(Paint.Style.STROKE);
				// useCenter false with STROKE draws only the band, with no wedge to the centre.
				canvas.drawArc(rectf, tmp_rotate, tmp_piecedegree, false, painter);
			}

		} // End-of-SubClass xxxTachometer

	} // End-of-Class Zeichenbrett_BPM_Zonenbalken

} // End of Class DrawCurve

package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class DrawCurve extends Activity {

	private Context mein_Context;

	private boolean m_FLAG_screen_Locked = false;

	private boolean DEUTSCH;

	public static boolean FLAG_Change_HRM_SoundFreq = false;
	public static boolean FLAG_Change_HRV_SoundFreq = false;
	private Bitmap m_Icon_bitmap_speaker_freqHRM;
	private Bitmap m_Icon_bitmap_speaker_freqHRV;
	private Bitmap m_Icon_bitmap_speaker_freq;
	private Bitmap m_Icon_bitmap_speaker_freqHRM_shown;
	private Bitmap m_Icon_bitmap_speaker_freqHRV_shown;
	
	private int x_Achsen_MAX_Laenge;
	private int Startpunkt_der_x_Achse;

	private String FLAG_Str_Zeichenbrett;

	private String CallingActivity_ClassName;

	public static String txt_HRM_BPM_Curve = "BPM-Kurve";

	// inner class: Zeichenbrett mit der BPM-Kurve
	private class Zeichenbrett_BPM_Kurve extends View {
		private double AmplitudenKorrekturFaktor = 1.0;
		/**
		 * Computed once, when the view is built, from the outer axis fields, so those must be set
		 * first. Integer division, e.g. (1200 - 80) / 56 / 2 = 20 / 2 = 10.
		 */
		private int m_X_steps = (x_Achsen_MAX_Laenge - Startpunkt_der_x_Achse) / 56 / 2;

		// falls bei einer File-Anzeige der historischen Daten keine HRV-Daten
		// verfügbar waren ...
		private boolean FLAG_NO_HRV_Data_are_availableForThisFile = true;

		private Paint Maleig = new Paint();

		private int m_Anzahl_für_pNN40 = 0;
		private int m_Anzahl_für_pNN30 = 0;
		private int m_Anzahl_für_pNN20 = 0;
		private int m_Anzahl_für_pNN10 = 0;
		private int m_Anzahl_für_pNN00 = 0;
		private int m_Anzahl_für_pNN_Null = 0;
		private String mm_minutes;
		private String mm_seconds;
		private String xx_clickedFileXXX;

		private int tmpDisplay_RMSSD_ms_MAX = 1;
		private float x_BpmHrvfrequ_Circ_Radius;

		private Zeichenbrett_BPM_Kurve(Context context) {
			super(context);

			// Any failure, such as a null or malformed file name, is swallowed, and the parsed
			// fields stay null.
			try {
				if (CallingActivity_ClassName
						.equals("Control_Display_previous_BPM_Data")) {

					xx_clickedFileXXX = b_Control_Display_previous_BPM_Data.xx_clickedFile;

					int ia = xx_clickedFileXXX.indexOf("min-");
					int ib = xx_clickedFileXXX.indexOf("sec");

					// Takes the three characters before "min-" and drops underscores, so "_5min-"
					// gives "5". A name without "min-" gives index -1 and throws.
					mm_minutes = xx_clickedFileXXX.substring(ia - 3, ia);
					// Takes the two characters before "sec" and drops a dash, so "-7sec" gives
					// "7".
					mm_seconds = xx_clickedFileXXX.substring(ib - 2, ib);
					mm_minutes = mm_minutes.replaceAll("_", "");
					mm_seconds = mm_seconds.replaceAll("-", "");

					// the results are not kept; a malformed file name throws here
					int ii_minutes = Integer.parseInt(mm_minutes);
					int ii_seconds = Integer.parseInt(mm_seconds);

					// Day and month are read from fixed positions 13 to 16, so the file name
					// layout must not shift.
					String dayOfFile = xx_clickedFileXXX
							.substring(13, 15);
					String monthOfFile = xx_clickedFileXXX
							.substring(15, 17);

					// For example, 12 min and 5 sec give 725 seconds.
					int measuredSeconds = ii_minutes * 60
							+ ii_seconds;

				}
			} catch (Exception e) {
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent me) {
			// The result of super is ignored, and this method always returns false.
			super.onTouchEvent(me);
			
			int touchX = (int) me.getX();
			int touchY = (int) me.getY();
			// Only ACTION_DOWN is handled. Returning false from it means the rest of the gesture
			// is not delivered to this view.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {

				// The lock icon is tested before the lock flag, so unlocking stays reachable while
				// the screen is locked.
				if (m_Validate_IconButton_Lock_Unlock_screen(touchX, touchY)) {
					
					return false;
				}

				if (m_FLAG_screen_Locked) {
					
					return false;
				}

				if (m_Validate_CircleButton_Help_Info(touchX, touchY)) {
					Intent manualScrollerActivity = new Intent(mein_Context,
							y_Manual_ImageAndScroll.class);
					manualScrollerActivity.putExtra("who is manual sender",
							"DrawCurve: " + txt_HRM_BPM_Curve);

					startActivity(manualScrollerActivity);
					return false;
				} else {
					String sound_HRM_Control_txt = "Herzschlag-Tonhöhe:"
							+ "\nTonhöhe abhängig vom Herzschlag" + " ⇒";
					String sound_HRV_Control_txt = "HRV-Tonhöhe:"
							+ "\nTonhöhe abhängig von der Herzschlag-Variabilität"
							+ " ⇒";
					String Text_enable = "aktiviert";
					String Text_disable = "deaktiviert";

					String add_text = "\nbitte Lautstärke einstellen über den Wecker-Lautstärkeregler";

					if (!DEUTSCH) {
						sound_HRM_Control_txt = "Heartrate pitch:"
								+ "\ntone pitch depending on heartbeat" + " ⇒";
						sound_HRV_Control_txt = "HRV pitch:"
								+ "\ntone pitch depending on HRV" + " ⇒";
						Text_enable = "activated";
						Text_disable = "deactivated";

						add_text = "\nplease set volume by volume control for alarm";
					}

					// Heartbeat pitch and HRV pitch are mutually exclusive: toggling either one
					// always switches the other off.
					if (m_ValidateTouchPositionOf_BPMfrequ_Circle(touchX,
							touchY)) {
						// sound_BPM-ON-OFF-button
						
						if (FLAG_Change_HRM_SoundFreq) {
							FLAG_Change_HRM_SoundFreq = false;
							m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freq;
							
							showMessageS(sound_HRM_Control_txt + Text_disable);
						}

						else {
							FLAG_Change_HRM_SoundFreq = true;
							m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freqHRM;
							
							showMessageS(sound_HRM_Control_txt + Text_enable
									+ add_text);
						}

						FLAG_Change_HRV_SoundFreq = false;
						m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freq;
						
						return false;
					}

					else if (m_ValidateTouchPositionOf_HRVfrequ_Circle(touchX,
							touchY)) {
						// sound_HRV-ON-OFF-button
						

						if (FLAG_Change_HRV_SoundFreq) {
							FLAG_Change_HRV_SoundFreq = false;
							m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freq;
							
							showMessageS(sound_HRV_Control_txt + Text_disable);
						}

						else {
							FLAG_Change_HRV_SoundFreq = true;
							m_Icon_bitmap_speaker_freqHRV_shown = m_Icon_bitmap_speaker_freqHRV;
							
							showMessageS(sound_HRV_Control_txt + Text_enable
									+ add_text);
						}

						FLAG_Change_HRM_SoundFreq = false;
						m_Icon_bitmap_speaker_freqHRM_shown = m_Icon_bitmap_speaker_freq;
						
						return false;
					}

					else if (m_validateTouchPositionOf_HRV_Circle(touchX, touchY)
							&& !m_HRV_active()) {
						
						return false;
					}

					else if (m_validateTouchPositionOf_HRM_Zonenbalken(touchX,
							touchY)) {
						// The board name must be set before the switch call.
						FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Zonenbalken";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Conconi_Test(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Conconi";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Cooper_Test(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Cooper";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Whole_Curve(touchX,
							touchY)) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Whole-Curve";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Poincare(touchX, touchY)
							&& m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Poincare";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_Rhythmogram(touchX,
							touchY) && m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Rhythmogramm";

						Switch_to_class_Zeichenbrett();
						return false;

					} else if (m_validateTouchPositionOf_Histogramm(touchX,
							touchY) && m_HRV_active()) {
						FLAG_Str_Zeichenbrett = "Zeichenbrett Histogramm";

						Switch_to_class_Zeichenbrett();
						return false;
					}

					else if (m_validateTouchPositionOf_MainDisplayModes(touchX,
							touchY)) {
						

					} else if (CallingActivity_ClassName
							.equals("Control_Display_previous_BPM_Data")) {
						
						openOptionsMenu();
					}
				}

			}

			return false;
		}

	}

}

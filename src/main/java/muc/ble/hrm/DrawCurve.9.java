package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;

public class DrawCurve extends Activity {
	private String CallingActivity_ClassName;
	private LinearLayout muc_dyn_Draw_Curve_Layout;
	private Context mein_Context;
	private int x_COLOR_R, x_COLOR_G, x_COLOR_B;

	private boolean DEUTSCH;
	private int ScreenWidth;

	private Button Button_Leiste_SingleStep_Control_Display;
	private Button Button_Leiste_Resume_Control_Display;
	private Button Button_Leiste_NachBegin_Control_Display;
	private Button Button_Leiste_LINKS_von_RESUME_Control_Display;

	private Button Button_ButtonLeiste_Finish;
	public static Button Button_Leiste_See_to_MenueKey_Control_Display;

	private MenuItem displaySpeed_pause;
	private RadioButton RadioButton_ButtonLeiste_BPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff;
	private RadioButton RadioButton_ButtonLeiste_SayBPM_OnOff;
	public static boolean RadioButton_BPM_tone_ON = false;
	public static boolean RadioButton_MinMaxBPM_tone_ON = false;
	public static boolean RadioButton_SayBPM_ON = false;
	private static boolean a_MainActivity_key_activated_HeatRateTone;

	/*----------------------------------------------------------------------------------*/
	/* wenn Histogramm gezeichnet werden soll */
	/*----------------------------------------------------------------------------------*/
	protected void Create_DrawLayout_Zeichenbrett_Histogramm() {

		// Builds the whole screen in code. CallingActivity_ClassName must be non-null here. It
		// selects at most one button row, and any other value leaves only the drawing area.
		muc_dyn_Draw_Curve_Layout = new LinearLayout(this);
		muc_dyn_Draw_Curve_Layout.setOrientation(LinearLayout.VERTICAL);
		// Color.rgb expects each of x_COLOR_R, x_COLOR_G and x_COLOR_B in 0..255.
		muc_dyn_Draw_Curve_Layout.setBackgroundColor(Color.rgb(x_COLOR_R, x_COLOR_G, x_COLOR_B));

		int zwei_tab_breite;
		// Integer division: a 1080 px wide screen gives 15 px per spacer, and widths below 72 px
		// give 0.
		zwei_tab_breite = ScreenWidth / 72; // Breite der leeren Abstands-Buttons
		/*----------------------------------------------------------------------------------*/
		/* Button-Leiste fuer Aufruf aus Control_BLE_Device */
		/*----------------------------------------------------------------------------------*/

		if (this.CallingActivity_ClassName.equals("Control_BLE_Device")) {

			TableRow tbl_row_ButtonLeiste;

			tbl_row_ButtonLeiste = new TableRow(this);

			// The row's parent is a LinearLayout, so it takes LinearLayout params rather than
			// TableLayout ones.
			tbl_row_ButtonLeiste.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			Button tab_Button_ButtonLeiste_TAB_110ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_3000ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_2000ms = new Button(this);
			Button tab_Button_ButtonLeiste_TAB_1 = new Button(this);
			tab_Button_ButtonLeiste_TAB_110ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_3000ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_2000ms.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_1.setWidth(zwei_tab_breite);
			tab_Button_ButtonLeiste_TAB_110ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_3000ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_2000ms.setBackgroundColor(Color.TRANSPARENT);
			tab_Button_ButtonLeiste_TAB_1.setBackgroundColor(Color.TRANSPARENT);

			RadioButton_ButtonLeiste_BPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setText("BPM Tone");
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setTextSize(10.0f);
			// These three blocks reset the public static flags from the current settings each time
			// the row is built, so flag and checkbox start out equal.
			if (a_MainActivity_key_activated_HeatRateTone) {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
				RadioButton_BPM_tone_ON = true;
			} else {
				RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
				RadioButton_BPM_tone_ON = false;
			}

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setText("Alert Tones");
			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setTextSize(10.0f);
			if (a_MainActivity.key_activated_AlertTone) {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
				RadioButton_MinMaxBPM_tone_ON = true;
			} else {
				RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
				RadioButton_MinMaxBPM_tone_ON = false;
			}

			RadioButton_ButtonLeiste_SayBPM_OnOff = new RadioButton(this);
			RadioButton_ButtonLeiste_SayBPM_OnOff.setText("say BPM");
			RadioButton_ButtonLeiste_SayBPM_OnOff.setTextSize(10.0f);
			if (b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
				RadioButton_SayBPM_ON = true;
			} else {
				RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
				RadioButton_SayBPM_ON = false;
			}

			Button_ButtonLeiste_Finish = new Button(this);
			Button_ButtonLeiste_Finish.setBackgroundColor(Color.TRANSPARENT);
			Button_ButtonLeiste_Finish.setText("END");
			Button_ButtonLeiste_Finish.setTextSize(14.0f);
			Button_ButtonLeiste_Finish.setTextColor(Color.WHITE);
			Button tab_Button_ButtonLeiste_TAB_ENDE = new Button(this);
			tab_Button_ButtonLeiste_TAB_ENDE.setWidth(zwei_tab_breite);

			tab_Button_ButtonLeiste_TAB_ENDE.setBackgroundColor(Color.TRANSPARENT);

			/*----------------------------------------------------------------------------------*/
			/* BPM-Ton ein/aus */
			/*----------------------------------------------------------------------------------*/
			RadioButton_ButtonLeiste_BPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// A click on a RadioButton can check it but never uncheck it. The static flag,
					// not isChecked(), holds the real state, and this inverts it and forces the
					// checkbox to match.
					if (RadioButton_BPM_tone_ON) {
						RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(false);
						RadioButton_BPM_tone_ON = false;
					}

					else {
						RadioButton_ButtonLeiste_BPM_tone_OnOff.setChecked(true);
						RadioButton_BPM_tone_ON = true;
					}

				}// end_onClick
			});

			RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					if (RadioButton_MinMaxBPM_tone_ON) {
						RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(false);
						RadioButton_MinMaxBPM_tone_ON = false;
					}

					else {
						RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff.setChecked(true);
						RadioButton_MinMaxBPM_tone_ON = true;
					}

				}// end_onClick
			});

			RadioButton_ButtonLeiste_SayBPM_OnOff.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					if (RadioButton_SayBPM_ON) {
						RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
						RadioButton_SayBPM_ON = false;
					}

					else {
						// Turning say BPM on is refused unless speech output of name or BPM is
						// enabled in the settings. The click has already checked the button, so it
						// is unchecked again here.
						if (!b_Control_BLE_Device.key_Switch_SpeechOutput_sayName_ON
								&& !b_Control_BLE_Device.key_Switch_SpeechOutput_sayBPM_ON) {
							RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(false);
							RadioButton_SayBPM_ON = false;
							// Both "DE" and "BY" get the German text; every other language gets
							// English.
							if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE")
									|| (a_MainActivity.str_actual_Language.equalsIgnoreCase("BY")))
								showMessageL("in den Einstellungen mu\u00df mindestens " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput")
										+ " oder " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " aktiviert sein!");
							else
								showMessageL("in preferences at least " + uCONST.DEorEN("Benutzer_Sprache_SpeechOutput") + " or "
										+ uCONST.DEorEN("Benutzer_Sprache_SpeechOutput_Name") + " must be activated!");

						} else {
							RadioButton_ButtonLeiste_SayBPM_OnOff.setChecked(true);
							RadioButton_SayBPM_ON = true;
						}
					}

				}// end_onClick
			});

			Button_ButtonLeiste_Finish.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					x_button_Click_FINISH();

				}// end_onClick

			});
			/*----------------------------------------------------------------------------------*/
			/* Tabellenelemente laden */
			/*----------------------------------------------------------------------------------*/
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_110ms);

			// The order of addView sets the left-to-right order: spacer, BPM Tone, spacer, Alert
			// Tones, spacer, say BPM, spacer, END, spacer.
			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_BPM_tone_OnOff);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_3000ms);

			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_MinMaxBPM_tone_OnOff);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_2000ms);

			tbl_row_ButtonLeiste.addView(RadioButton_ButtonLeiste_SayBPM_OnOff);

			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_1);

			tbl_row_ButtonLeiste.addView(Button_ButtonLeiste_Finish);
			tbl_row_ButtonLeiste.addView(tab_Button_ButtonLeiste_TAB_ENDE);
			/*---------------------------------------------------------------------*/
			/* Zeile dem Layout hinzufuegen */
			/*---------------------------------------------------------------------*/
			muc_dyn_Draw_Curve_Layout.addView(tbl_row_ButtonLeiste);

		} // END "Control_BLE_Device"

		/*----------------------------------------------------------------------------------*/
		/* Button-Leiste fuer Aufruf aus Control_Display_previous_BPM_Data */
		/*----------------------------------------------------------------------------------*/

		if (this.CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data")) {

			TableRow tbl_row_ButtonLeiste;

			tbl_row_ButtonLeiste = new TableRow(this);

			tbl_row_ButtonLeiste.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			Button_Leiste_LINKS_von_RESUME_Control_Display = new Button(this);
			// Five spacer widths push the row right; for example, 15 px each gives 75 px.
			Button_Leiste_LINKS_von_RESUME_Control_Display.setWidth(zwei_tab_breite * 5);
			Button_Leiste_LINKS_von_RESUME_Control_Display.setBackgroundColor(Color.TRANSPARENT);

			// This public static field is reassigned every time this branch runs, so it always
			// points at the button of the most recently built layout.
			Button_Leiste_See_to_MenueKey_Control_Display = new Button(this);
			Button_Leiste_See_to_MenueKey_Control_Display.setBackgroundColor(Color.TRANSPARENT);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextSize(14.0f);
			Button_Leiste_See_to_MenueKey_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_Resume_Control_Display = new Button(this);
			Button_Leiste_Resume_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_Resume_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_NachBegin_Control_Display = new Button(this);
			Button_Leiste_NachBegin_Control_Display.setBackgroundColor(Color.TRANSPARENT);
			Button_Leiste_NachBegin_Control_Display.setTextSize(14.0f);
			Button_Leiste_NachBegin_Control_Display.setTextColor(Color.WHITE);

			Button_Leiste_SingleStep_Control_Display = new Button(this);
			Button_Leiste_SingleStep_Control_Display.setBackgroundResource(R.drawable.leer_quadrat_feld);
			Button_Leiste_SingleStep_Control_Display.setTextColor(Color.WHITE);
			if (DEUTSCH) {
				Button_Leiste_See_to_MenueKey_Control_Display.setText("Geschwindigkeit: 50ms\u21D2Men\u00FC-Taste");
				Button_Leiste_Resume_Control_Display.setText("weiter");
				Button_Leiste_NachBegin_Control_Display.setText("Tempo");
				Button_Leiste_SingleStep_Control_Display.setText(" Einzelschritt ");
			} else {
				Button_Leiste_See_to_MenueKey_Control_Display.setText("display speed: 50ms \u21D2Menue key");
				Button_Leiste_Resume_Control_Display.setText("resume");
				Button_Leiste_NachBegin_Control_Display.setText("speed");
				Button_Leiste_SingleStep_Control_Display.setText(" single step ");
			}

			// Start state: only the menu hint shows. The resume handler restores exactly this set,
			// so keep both lists in sync.
			Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
			Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
			Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
			Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);
			/*----------------------------------------------------------------------------------*/
			/* Menue-Hinweis-Button oeffnet das Optionsmenue */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_See_to_MenueKey_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// Lets a tap on the hint open the same options menu as the menu key.
					DrawCurve.this.openOptionsMenu();

				}// end_onClick
			});

			/*----------------------------------------------------------------------------------*/
			/* Einzelschritt-Button */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_SingleStep_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// Single step sends the same pause value as the menu. Action and extra strings
					// must match the receiver exactly.
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause"));

				}// end_onClick
			});

			/*----------------------------------------------------------------------------------*/
			/* RESUME-Button */
			/*----------------------------------------------------------------------------------*/
			Button_Leiste_Resume_Control_Display.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					// displaySpeed_pause must already be assigned, or setTitle throws a
					// NullPointerException.
					sendBroadcast(new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen"));

					if (DEUTSCH)
						displaySpeed_pause.setTitle("Pause");
					else
						displaySpeed_pause.setTitle("pause");

					// Back to the start state: the hint shows again and the pause-mode buttons are
					// hidden.
					Button_Leiste_See_to_MenueKey_Control_Display.setVisibility(View.VISIBLE);
					Button_Leiste_SingleStep_Control_Display.setVisibility(View.GONE);
					Button_Leiste_NachBegin_Control_Display.setVisibility(View.GONE);
					Button_Leiste_Resume_Control_Display.setVisibility(View.GONE);

				}// end_onClick

			});

			/*----------------------------------------------------------------------------------*/
			/* Tabellenelemente laden */
			/*----------------------------------------------------------------------------------*/
			tbl_row_ButtonLeiste.addView(Button_Leiste_LINKS_von_RESUME_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_See_to_MenueKey_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_Resume_Control_Display);
			tbl_row_ButtonLeiste.addView(Button_Leiste_NachBegin_Control_Display);

			tbl_row_ButtonLeiste.addView(Button_Leiste_SingleStep_Control_Display);

			/*---------------------------------------------------------------------*/
			/* Zeile dem Layout hinzufuegen */
			/*---------------------------------------------------------------------*/
			muc_dyn_Draw_Curve_Layout.addView(tbl_row_ButtonLeiste);

		} // END "Control_Display_previous_BPM_Data"

		// Runs after the optional button row and before the drawing view is created.
		XXX_adjust_BPM_values_30_BPM_maxLimitHR_BPM();

		/*----------------------------------------------------------------------------------*/
		/* Zeichenflaeche hinzufuegen */
		/*----------------------------------------------------------------------------------*/
		Zeichenbrett_Histogramm zeichen = new Zeichenbrett_Histogramm(mein_Context);
		// Added last, so in the vertical layout the drawing area sits below any button row.
		muc_dyn_Draw_Curve_Layout.addView(zeichen);

		// Replaces any earlier content. A repeat call builds fresh buttons and overwrites the
		// fields and the static button reference.
		setContentView(muc_dyn_Draw_Curve_Layout);

	}// end Create_DrawLayout_Zeichenbrett_Histogramm

}

/*
 * Shows the app's information screen. The screen holds a language-dependent text about heart rate
 * variability ending in a health note, a feedback mail line and a version and licence line. Its
 * buttons read the texts aloud, toggle an enlarged view, send mail, open the purchase or rating
 * screen, pick a donation currency and check for a companion location-lookup app. onCreate does
 * all the wiring in order: it finds the views, reads two admin database records to get the stored
 * name, fills the texts, attaches listeners, copies the feedback address to the clipboard and
 * hides the currency rows last. Speech goes through static methods and flags of a_MainActivity,
 * and it is stopped when the screen is left by its return button or destroyed.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ReadMeActivity extends Activity {

	private Button Button_Return, Button_say, Button_say_Stop;
	private Button Button_Email, Button_Donation, Button_Billing;
	private Button Button_InfoOSM, Button_RateUpdate;
	private Button Button_qr_code, Button_qr_code_large_show;

	private LinearLayout LinearLayout_info_text;
	/**
	 * Rows holding the currency radio buttons and their label. They are hidden at the end of
	 * onCreate and shown by the first donation click, so their visibility acts as the donation
	 * button's two-step state.
	 */
	private LinearLayout LinearLayout_buttons_donate_currency = null;
	private LinearLayout LinearLayout_tv_donate_currency = null;

	private TextView TextView_info, TextView_mail, TextView_Donation, TextView_Health_Hint, TextView_RateUpdate;
	private TextView TextView_Version_Date;

	private RadioButton RadioButton_EUR, RadioButton_USD, RadioButton_GBP, RadioButton_CAD, RadioButton_AUD;
	private RadioButton RadioButton_CHF, RadioButton_TWD;

	/**
	 * Application context, used to build the intents for the purchase and rating screens and
	 * passed to the screenshot helper.
	 */
	private Context mein_Context;

	/**
	 * Id of the currently valid name record, taken from field 8 of admin record 0 and then used to
	 * read that record itself.
	 */
	private int derzeit_gueltige_Namens_ID = 0;

	/**
	 * True while the enlarged view is shown and the info text hidden. Only
	 * onClickButton_Button_qr_code flips it, and it starts false, so the first click enlarges.
	 */
	boolean is_Button_qr_code_large_visible = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView, or it would not apply
		// to the views inflated from the layout.
		setTheme(z_comFunctions.change_Theme_with_ActionBar()); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readme);

		mein_Context = getApplicationContext();

		Button_Return = (Button) findViewById(R.id.m_bt_properties_end);
		Button_say = (Button) findViewById(R.id.m_bt_properties_say);
		Button_say_Stop = (Button) findViewById(R.id.m_bt_properties_say_stop);
		Button_Email = (Button) findViewById(R.id.m_bt_properties_send_Email);
		Button_Donation = (Button) findViewById(R.id.m_bt_donate);
		Button_Billing = (Button) findViewById(R.id.m_bt_billing);
		Button_RateUpdate = (Button) findViewById(R.id.m_bt_update_rating);
		Button_InfoOSM = (Button) findViewById(R.id.m_bt_update_rating_osm);
		Button_qr_code = (Button) findViewById(R.id.m_bt_properties_qr_code);
		Button_qr_code_large_show = (Button) findViewById(R.id.m_bt_properties_qr_code_gross);

		LinearLayout_info_text = (LinearLayout) findViewById(R.id.m_layout_text_info);
		LinearLayout_buttons_donate_currency = (LinearLayout) findViewById(R.id.LinearLayout_radioButton_don);
		LinearLayout_tv_donate_currency = (LinearLayout) findViewById(R.id.LinearLayout_tv_radioButton_don);
		RadioButton_EUR = (RadioButton) findViewById(R.id.radioButton_don_EUR);
		RadioButton_USD = (RadioButton) findViewById(R.id.radioButton_don_USD);
		RadioButton_GBP = (RadioButton) findViewById(R.id.radioButton_don_GBP);
		RadioButton_CAD = (RadioButton) findViewById(R.id.radioButton_don_CAD);
		RadioButton_AUD = (RadioButton) findViewById(R.id.radioButton_don_AUD);
		RadioButton_CHF = (RadioButton) findViewById(R.id.radioButton_don_CHF);
		RadioButton_TWD = (RadioButton) findViewById(R.id.radioButton_don_TWD);

		// Title and subtitle get a leading space. The say button reads them back from the action
		// bar, and the enlarge toggle swaps them between the A and B texts.
		getActionBar().setTitle(" " + uCONST.DEorEN("info_title_A"));
		getActionBar().setSubtitle(" " + uCONST.DEorEN("info_subtitle_A"));

		TextView_info = (TextView) findViewById(R.id.m_text_info);
		TextView_mail = (TextView) findViewById(R.id.m_text_mail);
		TextView_Donation = (TextView) findViewById(R.id.m_text_donate);
		TextView_RateUpdate = (TextView) findViewById(R.id.m_update_rating);
		TextView_Health_Hint = (TextView) findViewById(R.id.m_text_health_hint);

		TextView_Health_Hint.setText(uCONST.DEorEN("health_hint"));

		// The English label is set first and replaced only for German speakers; for others the
		// rating text keeps whatever the layout gives it.
		TextView_Donation.setText("Purchase additional Features");
		if (z_comFunctions.m_deutsch_sprachig()) {
			TextView_Donation.setText("zusätzliche Funktionen freischalten");
			TextView_RateUpdate
					.setText("HRM-App bewerten oder auf neueste Version überprüfen");
		}

		TextView_Version_Date = (TextView) findViewById(R.id.m_version_info);

		// Two-step lookup: admin record 0 holds in field 8 the id of the valid name record. That
		// id is parsed as an int and the record is read, so tmp_iReadDB ends up holding the name
		// record whose field 9 is checked below. A non-numeric field 8 throws
		// NumberFormatException out of onCreate.
		int tmp_Sprach_id = 0;
		String[] tmp_iReadDB = z_comFunctions.Read_SQL_AdminDatenbank(tmp_Sprach_id);
		derzeit_gueltige_Namens_ID = Integer
				.parseInt(tmp_iReadDB[8]);

		tmp_iReadDB = z_comFunctions
				.Read_SQL_AdminDatenbank(derzeit_gueltige_Namens_ID);

		String mail = uCONST.DEorEN("bitte_Ihre_Verbesserungsvorschlaege_an");

		String Text_Info = uCONST.DEorEN("Info");

		// German speakers get a long explanation of heart rate variability, everyone else a short
		// one. Both are appended to the localized Info text and close with the note that the app
		// does not replace a medical diagnosis.
		if (z_comFunctions.m_deutsch_sprachig()) {
			Text_Info += "\nHRV = Heart Rate Variability"
					+ "Als Herzfrequenz- oder Herzratenvariabilität(auch HRV genannt) wird die Fähigkeit eines Organismus(Mensch, Säugetier) bezeichnet, "
					+ "die Frequenz des Herzrhythmus zu verändern."
					+ "\nAuch im Ruhezustand treten spontan Veränderungen des zeitlichen Abstandes zwischen zwei Herzschlägen auf."
					+ "\nÜber autonome physiologische Regulierungs-Mechanismen"
					+ " passt ein gesunder Organismus die Herzschlagrate beständig momentanen Erfordernissen an."
					+ "\nKörperliche Beanspruchung oder psychische Belastung"
					+ " hat deswegen bekanntlich in der Regel eine Erhöhung der Herzfrequenz zur Folge, "
					+ "die bei Entlastung und Entspannung normalerweise wieder zurückgeht."
					+ "\nDabei zeigt sich eine höhere Anpassungsfähigkeit an Belastungen"
					+ " in einer größeren Variabilität der Herzfrequenz."
					+ "\nUnter chronischer Stressbelastung ist beides dagegen wegen der beständig hohen Anspannung"
					+ " mehr oder weniger eingeschränkt und infolgedessen reduziert.\n"
					+ "Bereits im dritten Jahrhundert erkannte der chinesische Arzt Wang Shu-he"
					+ ", dass ein variabler Herzschlag ein Zeichen für Gesundheit sei.\n"
					+ "Aktuell existiert ein breites Forschungsspektrum zur Herzfrequenzvariabilität, das vorwiegend auf drei Bereiche konzentriert ist:"
					+ "\n1. Klinischer Bereich. " + "\n2. Rehabilitative Medizin. "
					+ "\n3. Stressmedizin und Psychophysiologie. "
					+ "\nDer Abstand zwischen zwei Herzschlägen wird meistens als die Zeit zwischen dem Beginn zweier Kontraktionen der Herzkammern definiert."
					+ "\nDieser Beginn der Kammerkontraktion erscheint im EKG als so "
					+ "genannte RR - Zacke.\nDer Abstand zwischen zwei RR - Zacken wird daher als RR - Intervall bezeichnet."
					+ "\nDas RR - Intervall lässt sich als Kehrwert in die Herzfrequenz umrechnen (60 Herzschläge per Minute entsprechen 1000 Millisekunden RR - Abstand).\n "
					+ "Die RR - Intervalle sind im Regelfall nicht gleich lang, "
					+ "sondern unterliegen Schwankungen. Die Quantifizierung dieser Schwankungen bezeichnet man als Herzratenvariabilität."
					+ "\nEtwas zur Physiologie der Herzratenvariabilität." + "\n"
					+ "Ein Herzschlag wird beim gesunden Menschen durch einen Impuls des "
					+ "Sinus-Knotens als zentralem Taktgeber des autonomen Erregungssystems des Herzens ausgelöst. \n"
					+ "Dieses steht seinerseits unter dem Einfluss des übergeordneten vegetativen Nervensystems, wobei "
					+ "über den Sympathikus ein aktivierender Einfluss ausgeübt wird, "
					+ "der unter anderem eine Erhöhung der Herzfrequenz zur Folge hat.\n"
					+ "Körperliche und psychische Belastungen gehen mit einer Steigerung "
					+ "der Aktivität des Sympathikus einher, "
					+ "parallel zu der vom Vagus regulierte Körperfunktionen reduziert werden.\n"
					+ "Äußere Einflüsse und psychische Vorgänge(wie zum Beispiel Gedanken) "
					+ "oder mechanische Abläufe(wie zum Beispiel Atmung) greifen dabei komplex ineinander und "
					+ "können sich dabei unterschiedlich auf den Herzschlag und somit auf die Herzratenvariabilität auswirken."
					+ "Quelle: Herzratenvariabilität, HRV aus Wikipedia."
					+ "\nDiese App behandelt ein Gesundheitsthema und ersetzt keine Arztdiagnose.\n"
					+ "Bitte hierzu die Wikipedia-Hinweise zu Gesundheitsthemen beachten!";
		} else {
			Text_Info += "\nHRV = Heart Rate Variability"
					+ "Heart rate variability (also called HRV) is "
					+ "the physiological phenomenon of variation in the time interval between heartbeats.\n"
					+ "It is measured by the variation in the beat-to-beat interval. \n"
					+ "A reduction of HRV has been reported in several cardiovascular and noncardiovascular diseases. \n"
					+ "Source: Heart rate variability, from Wikipedia.\nThis App is about a "
					+ "health issue and does not replace medical diagnosis.\nPlease note the Wikipedia concerning health issues!";
		}

		// special stored names open the system operator screen or append the device sensor list
		if (tmp_iReadDB[9].equalsIgnoreCase("Jane Sample")
				|| tmp_iReadDB[9]
						.equalsIgnoreCase("SYSOP_NAME_PLACEHOLDER")) {
			// For the operator name, z_SystemOperator_Activity replaces this screen. The return
			// leaves onCreate before any text is set or any listener attached.
			if (tmp_iReadDB[9]
					.equalsIgnoreCase("SYSOP_NAME_PLACEHOLDER")) {
				Intent intent = new Intent(this,
						z_SystemOperator_Activity.class);
				startActivity(intent);
				finish();
				return;
			} else {
				// For the other special name, every device sensor is listed with its index after
				// the info text. For example, a device with two sensors gives " 0) name" and " 1)
				// name" lines inside a starred frame headed by the count 2.
				int i;

				SensorManager mSensorManager = (SensorManager) this
						.getSystemService(Context.SENSOR_SERVICE);
				List<Sensor> deviceSensors = mSensorManager
						.getSensorList(Sensor.TYPE_ALL);
				String sensorList = "";
				for (i = 0; i < deviceSensors.size(); i++) {
					sensorList += " " + i + ") "
							+ deviceSensors.get(i).getName() + "\n";
				}

				sensorList = "\n**************************************\n* Sensor-List contains "
						+ deviceSensors.size()
						+ " Sensors: *\n"
						+ sensorList
						+ "**************************************\n";
				TextView_info.setText(Text_Info + "\n" + sensorList);
			}
		} else {
			// Any other stored name shows only the info text.
			TextView_info.setText(Text_Info);
		}

		TextView_mail.setText(mail);

		// Stops any running speech before closing, so reading does not continue after the screen
		// is gone.
		this.Button_Return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				a_MainActivity.speakSTOP();
				finish();
			}
		});

		this.Button_say.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Speech runs only when the main activity's speaker flag equals "ja", ignoring
				// case. Title, subtitle, info text and mail text are passed one after another to
				// the interruptable speak method, in that order. Otherwise a short toast asks to
				// switch speech on.
				if (a_MainActivity.str_Speaker_activated
						.equalsIgnoreCase("ja")) {
					String tmp_say_text = "";
					tmp_say_text = getActionBar().getTitle().toString();
					a_MainActivity
							.speakWordsCleaned_Interruptable(tmp_say_text);
					tmp_say_text = getActionBar().getSubtitle().toString();
					a_MainActivity
							.speakWordsCleaned_Interruptable(tmp_say_text);
					tmp_say_text = TextView_info.getText().toString();
					a_MainActivity
							.speakWordsCleaned_Interruptable(tmp_say_text);
					tmp_say_text = TextView_mail.getText().toString();
					a_MainActivity
							.speakWordsCleaned_Interruptable(tmp_say_text);
				} else {
					showMessageS("speech not activated, switch ON please");
				}
			}
		});

		this.Button_say_Stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				a_MainActivity.speakSTOP();
			}
		});

		// The small and the large button get the same handler, so clicking either one switches
		// between the two views.
		addButton_Button_qr_code();
		addButton_Button_qr_code_large();

		this.Button_Email.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendEmail();
			}
		});

		// Opens the purchase screen and closes this one, so going back from the purchase screen
		// does not return here.
		this.Button_Billing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mein_Context,
						prefs_Billing.class);
				startActivity(intent);
				finish();
			}
		});

		this.Button_Donation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// first click shows the currency choice, second click opens the donation page
				if (!LinearLayout_buttons_donate_currency.isShown()) {
					LinearLayout_buttons_donate_currency
							.setVisibility(View.VISIBLE);
					LinearLayout_tv_donate_currency.setVisibility(View.VISIBLE);

					// Default currency depends on the stored language code. DE, FR, ES, PT, IT and
					// BY select EUR; EN or any other code selects USD. The checks are independent,
					// but the codes differ, so at most one of them matches.
					boolean b_EUR = false;
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("DE")) {
						b_EUR = true;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("EN")) {
						b_EUR = false;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("FR")) {
						b_EUR = true;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("ES")) {
						b_EUR = true;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("PT")) {
						b_EUR = true;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("IT")) {
						b_EUR = true;
					}
					if (a_MainActivity.str_actual_Language
							.equalsIgnoreCase("BY")) {
						b_EUR = true;
					}

					// A German-speaking device, as z_comFunctions reports it, gets EUR whatever
					// the stored language code is. For example, a stored code of EN on such a
					// device still checks EUR.
					if (z_comFunctions.m_deutsch_sprachig()) {
						RadioButton_EUR.setChecked(true);
					} else {
						if (b_EUR) {
							RadioButton_EUR.setChecked(true);
						} else {
							RadioButton_USD.setChecked(true);
						}
					}
				} else {

					// Second and later clicks: every checked currency button opens its donation
					// page in a browser view. EUR picks the German or English page by device
					// language, and all other currencies use the English page. The rows stay
					// visible afterwards, so each further click opens the page again.
					if (RadioButton_EUR.isChecked()) {
						if (z_comFunctions.m_deutsch_sprachig()) {
							Intent browserIntent_eur_de = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://donations.example/osm/donate_de_EUR.php"));
							startActivity(browserIntent_eur_de);
						} else {
							Intent browserIntent_eur_en = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://donations.example/osm/donate_en_EUR.php"));
							startActivity(browserIntent_eur_en);
						}
					}

					if (RadioButton_USD.isChecked()) {
						Intent browserIntent_usd = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_USD.php"));
						startActivity(browserIntent_usd);
					}
					if (RadioButton_GBP.isChecked()) {
						Intent browserIntent_gbp = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_GBP.php"));
						startActivity(browserIntent_gbp);
					}
					if (RadioButton_CAD.isChecked()) {
						Intent browserIntent_cad = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_CAD.php"));
						startActivity(browserIntent_cad);
					}
					if (RadioButton_AUD.isChecked()) {
						Intent browserIntent_aud = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_AUD.php"));
						startActivity(browserIntent_aud);
					}
					if (RadioButton_CHF.isChecked()) {
						Intent browserIntent_chf = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_CHF.php"));
						startActivity(browserIntent_chf);
					}
					if (RadioButton_TWD.isChecked()) {
						Intent browserIntent_twd = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://donations.example/osm/donate_en_TWD.php"));
						startActivity(browserIntent_twd);
					}
				}
			}
		});

		// Opens the rating screen with a RatingCounter of 0. Unlike the purchase button, it leaves
		// this screen on the back stack.
		this.Button_RateUpdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Intent intent = new Intent(mein_Context, Rating.class);
				intent.putExtra("RatingCounter", 0); 
				startActivity(intent);
			}
		});

		this.Button_InfoOSM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Info_AND_Install_if_OSM_Query_Server_NOT_intalled();
			}
		});

		// The same licence end date is written in the German day-first format or the English
		// month-first format.
		String licence_Datum;

		if (z_comFunctions.m_deutsch_sprachig()) {
			licence_Datum = "31.12.2029";
		} else {
			licence_Datum = "12/31 - 2029";
		}

		// With the billing feature key active, the licence clause is left out. Otherwise the
		// version line ends with the localized "licence until" text and the date formatted above.
		if (a_MainActivity.key_activated_Billing_Feature_0_Anzahl_BPMs) {
			TextView_Version_Date
					.setText(uCONST.DEorEN("Version_Vxx") + " "
							+ a_MainActivity.app_versionInfo_versionName
							+ " - " + uCONST.DEorEN("WoTa_Datum"));
		} else {
			TextView_Version_Date
					.setText(uCONST.DEorEN("Version_Vxx") + " "
							+ a_MainActivity.app_versionInfo_versionName
							+ " - " + uCONST.DEorEN("WoTa_Datum") + ", "
							+ uCONST.DEorEN("licence_until") + " "
							+ licence_Datum);
		}

		// Runs every time the screen is created, without any user action, replacing the current
		// clipboard content.
		copyToClipBoard();

		// Hidden after the listeners are attached; the donation button's isShown check depends on
		// this to treat its first click as the one that shows the currencies.
		LinearLayout_buttons_donate_currency.setVisibility(View.GONE);
		LinearLayout_tv_donate_currency.setVisibility(View.GONE);
	}

	/**
	 * Short toast helper, used for the speech hint, mail and screenshot failures and the companion
	 * app notes.
	 */
	private void showMessageS(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	private void copyToClipBoard() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip is built with the address as its first item, which a paste uses, and the same
		// address added as a second item, so it holds two items.
		ClipData clip = ClipData.newPlainText("xxx", "feedback@app-maker.example");
		clip.addItem(new ClipData.Item("feedback@app-maker.example"));
		clipboard.setPrimaryClip(clip);
	}

	/**
	 * Builds a send intent with a fixed recipient, subject and body. The rfc822 type and the
	 * chooser let the user choose among apps that handle mail messages. If no app can take the
	 * intent, ActivityNotFoundException becomes a toast instead of a crash.
	 */
	protected void sendEmail() {
		String[] TO = { "feedback@app-maker.example" };
		Intent emailIntent = new Intent(Intent.ACTION_SEND,
				Uri.parse("mailto:"));
		emailIntent.setType("message/rfc822");

		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				"my note concerning Heart Rate Monitor & Recorder");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "TOP App," + "\n\n\n"
				+ " best regards");

		try {
			startActivity(Intent.createChooser(emailIntent,
					"Choose an email client from..."));
		} catch (android.content.ActivityNotFoundException ex) {
			showMessageS("No email client installed.");
		}
	}

	private void addButton_Button_qr_code() {
		Button_qr_code.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onClickButton_Button_qr_code();
			}
		});
	}

	private void addButton_Button_qr_code_large() {
		Button_qr_code_large_show.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onClickButton_Button_qr_code();
			}
		});
	}

	/**
	 * Switches between two states. Leaving the enlarged view restores the A titles and the info
	 * text, may take a screenshot, and then hides the large button. Entering it sets the B titles,
	 * hides the info text and shows the large button.
	 */
	private void onClickButton_Button_qr_code() {

		if (is_Button_qr_code_large_visible) {
			is_Button_qr_code_large_visible = false;
			getActionBar().setTitle(" " + uCONST.DEorEN("info_title_A"));
			getActionBar().setSubtitle(
					" " + uCONST.DEorEN("info_subtitle_A"));
			LinearLayout_info_text.setVisibility(View.VISIBLE);

			// When the screenshot key is on, the helper is handed the root of the whole view tree
			// while the large button is still visible. A returned intent is started; null means no
			// result and shows a failure toast.
			if (a_MainActivity.key_activated_Screenshot_On_Off) {
				View vv = Button_qr_code_large_show.getRootView();
				Intent intent = z_comFunctions.force_Screenshot(vv,
						mein_Context);
				if (intent != null) {
					startActivity(intent);
				} else {
					showMessageS("\n no success \n");
				}
			}

			Button_qr_code_large_show.setVisibility(View.GONE);
		} else {

			is_Button_qr_code_large_visible = true;
			getActionBar().setTitle(" " + uCONST.DEorEN("info_title_B"));
			getActionBar().setSubtitle(
					" " + uCONST.DEorEN("info_subtitle_B"));
			LinearLayout_info_text.setVisibility(View.GONE);
			Button_qr_code_large_show.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks up the companion app and shows an "installed" or "not installed" note in the device
	 * language. The note explains that the app resolves latitude and longitude into an address.
	 * The store page is then opened in both cases.
	 */
	private void Info_AND_Install_if_OSM_Query_Server_NOT_intalled() {

		String msg_txt = "";
		Intent intent_OSM;

		intent_OSM = x_define_Intent_OSM_Query();

		if (intent_OSM == null) {

			if (z_comFunctions.m_deutsch_sprachig()) {
				msg_txt = "\nOSM-Query Server-App ist nicht installiert!\n(OSM = OpenStreetMap)"
						+ "\n\nDiese Funktion ist eine kleine Hilfs-App, um den jeweiligen Längen- und Breitengrad"
						+ " in eine Ortsadresse aufzulösen.\n"
						+ "Wenn Sie diese Zusatzfunktion nicht wollen/brauchen, beenden Sie einfach!";
			} else {
				msg_txt = "\nOSM-Query Server-App isn't installed!\n(OSM = OpenStreetMap)"
						+ "\n\nThis function is a tiny server app for resolving latitude and longitude into a street address.\n"
						+ "If you don't want/need this function, simply finish!";
			}

		} else {

			if (z_comFunctions.m_deutsch_sprachig()) {
				msg_txt = "\nOSM-Query Server-App ist installiert!\n(OSM = OpenStreetMap)"
						+ "\n\nDiese Funktion ist eine kleine Hilfs-App, um den jeweiligen Längen- und Breitengrad"
						+ " in eine Ortsadresse aufzulösen.";
			} else {
				msg_txt = "\nOSM-Query Server-App is installed!\n(OSM = OpenStreetMap)"
						+ "\n\nThis function is a tiny server app for resolving latitude and longitude into a street address.";
			}
		}

		showMessageS(msg_txt);
		showMessageS(msg_txt);

		// The market scheme is tried first. When no app handles it, ActivityNotFoundException
		// falls back to the store's web page in a browser view.
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=muc.ble.hrm.query_osm")));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=muc.ble.hrm.query_osm")));
		}

		return;
	}

	/**
	 * Scans every installed application. It keeps the launch intent of the last package whose name
	 * contains the companion package name, and returns null when none matches. A match without a
	 * launchable activity also yields null from getLaunchIntentForPackage.
	 */
	private Intent x_define_Intent_OSM_Query() {

		final PackageManager pm = getPackageManager();
		// get a list of installed apps.
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);
		Intent x_intent = null;

		for (ApplicationInfo packageInfo : packages) {

			if (packageInfo.packageName
					.contains("muc.ble.hrm.query_osm")) {

				x_intent = pm
						.getLaunchIntentForPackage(packageInfo.packageName);
			}
		}
		return x_intent;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		return;
	}

	/**
	 * A simulated click on the stop button ends speech started here when the activity is
	 * destroyed. In the operator branch onCreate returns before the listener is attached, so the
	 * click then does nothing.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Button_say_Stop.performClick();
	}

}

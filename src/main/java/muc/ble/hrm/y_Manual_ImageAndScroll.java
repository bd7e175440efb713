/*
 * Shows a context help screen for whichever app screen opened it. The launching Intent's "who is
 * manual sender" string is turned into a numeric screen ID, and that ID decides which picture
 * rows, captions and bottom scroll text become visible. All views are first looked up and hidden,
 * then the switch in onCreate reveals the subset for the ID. For several curve screens it also
 * broadcasts a pause message, and onDestroy broadcasts the resume message. Tapping a picture picks
 * a German or English help text for the current ID and opens it in a separate text activity, or
 * opens a web link or the settings overview instead, while a tap on the scroll text or on empty
 * space closes the screen.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The screen ID and the language flag are fixed in onCreate before any view can be tapped; every
 * click listener reads both at tap time to choose its text, so one listener object serves several
 * screens.
 */
public class y_Manual_ImageAndScroll extends Activity {

    /**
     * Picture and caption containers. m_Set_Variables_and_ImageButton_Text hides them all, and
     * each switch case in onCreate makes visible only the ones its screen uses.
     */
    private LinearLayout LinearLayout_Text_vor_A, LinearLayout_A, LinearLayout_0,LinearLayout_Text_vor_0, LinearLayout_0b, LinearLayout_1;

    private TextView TextView_pkt_A, TextView_scroll_info;
    /**
     * Caption views whose text each case sets; the DrawCurve case prefixes them with step numbers,
     * so in English the left one reads "2)HRV button" and the right one the arrow plus "clicked".
     */
    private TextView TextView_pktb_links_von_2x2, TextView_pktb_rechts_von_2x2, TextView_pktc_links_von_2x2, TextView_pktc_rechts_von_2x2;
    /**
     * The same ImageView shows a different drawable on different screens, and its listener returns
     * a different text depending on m_ID, so a change to one screen's picture must be matched in
     * the listener branch for that ID.
     */
    private ImageView img_0_0, img_0_1, img_1_0, img_1_1, img_0_0_leer, img_0_1_leer;
    /**
     * Four alternatives for the top picture slot. All start GONE, and each case makes at most one
     * of them visible: 60 for the BPM curve, 80 for the main screen, 110 for Poincare, 200 for
     * Conconi and Histogramm.
     */
    private ImageView img_A_60, img_A_80, img_A_110, img_A_200;
    /**
     * Separator lines, hidden again by every case except the main screen, the BPM curve screen and
     * the unknown case.
     */
    private TextView Trennlinie_0, Trennlinie_1, Trennlinie_2;
    /**
     * Screen IDs serve both as switch labels and as indexes into the scroll-text arrays read at
     * the end of onCreate. That includes m_ID_Unknown = 10, so those arrays need an entry at every
     * value from 0 to 10.
     */
    static final int m_ID_MainActivity = 0, m_ID_DrawCurve = 1, m_ID_DrawCurve_HRM_Conconi = 2, m_ID_DrawCurve_HRM_Zonenbalken = 3, m_ID_DrawCurve_HRV_Poincare = 4
            , m_ID_DrawCurve_HRM_Whole_Curve_zoomed=5 ,m_ID_DrawCurve_HRM_Whole_Curve=6,m_ID_DrawCurve_HRV_Rhythmogramm=7,m_ID_DrawCurve_HRV_Histogramm=8
            ,m_ID_DrawCurve_HRM_Cooper=9, m_ID_Unknown=10;
    /**
     * Only a starting value; onCreate overwrites it with the mapped sender ID before any view is
     * set up.
     */
    private int m_ID=m_ID_Unknown;

    /**
     * Reset to empty at the start of every picture click. It stays empty when the current screen
     * has no text for that picture, and then show_Text_in_Yellow_Window does nothing.
     */
    private String InfoText_YELLOW_Window;
    /**
     * Extra key under which the help text is passed to y_Manual_CONST_YellowWindow; it is public
     * so the receiving activity can read the text with the same key.
     */
    public static final String ID_MANUAL_SHOW_TEXT = "manual show text";
    private String x_WhoIsManualSender;
    static final String na = "\n\n", nz = "\n";
    /**
     * Application context, used to build the Intents for the yellow text window and the settings
     * overview and to show Toasts.
     */
    private Context mein_Context;
    /**
     * True for German texts; chosen once in onCreate and read again by every listener and by
     * starteInternetLink.
     */
    private boolean DEUTSCH;
    /**
     * Base text size for every caption. It is passed through nTsize, which returns it unchanged,
     * so all captions get 16 in setTextSize's default scaled-pixel unit.
     */
    private static final int TsizeValue = 16;
    /**
     * Display width in pixels, read once in onCreate; Tsize scales text against it.
     */
    private int ScreenWidth;
    /**
     * Becomes true in onCreate when the display is at least uCONST.ScreenWidth_Galaxy_S3 pixels
     * wide.
     */
    private boolean FLAG_S3_Screen_Größe = false;

    /**
     * Steps run in a fixed order: theme, then super, then action bar texts, then the layout, then
     * the view lookup, then the per-screen switch, then the scroll text. findViewById and every
     * view call in the switch need setContentView to have run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // GENUTZTES THEMA MIT ACTIONBAR
        setTheme(z_comFunctions.change_Theme_with_ActionBar());

        // BASISMETHODE VON ANDROID
        super.onCreate(savedInstanceState);

        //TELL USER WHICH CONTEXT YOU ARE IN
        // SPRACHUMSCHALTUNG
        if (z_comFunctions.m_deutsch_sprachig()) {
            // Picks the title by language. The same flag later selects every caption, help text,
            // drawable variant, link table and scroll-text array.
            DEUTSCH=true;
            getActionBar().setTitle("Bedienungsanleitung");
        } else {
            DEUTSCH=false;
            getActionBar().setTitle("User manual");
        }

        // prepare subtitle for where with you can manipulate the ImageButton
        if (DEUTSCH) {
            // The tap hint is set for every screen here; cases without tappable pictures clear it
            // again with an empty subtitle.
            getActionBar().setSubtitle(" \u21d2klick auf entsprechendes Bild");
        } else {
            getActionBar().setSubtitle(" \u21d2touch appropriate icon");
        }

        // GENUTZTES LAYOUT
        setContentView(R.layout.manual);

        // KONTEXT
        mein_Context = getApplicationContext();


        //TO KNOW DISPLAY PARAMETERS: WIDTH OF SCREEN/DISPLAY
        ScreenWidth = getWindowManager().getDefaultDisplay().getWidth();

        // Only records whether the display reaches the reference width; the comparison includes
        // equality, so a display exactly that wide also sets the flag.
        if (ScreenWidth>=uCONST.ScreenWidth_Galaxy_S3) FLAG_S3_Screen_Größe=true;

        // GET which IMAGE-Manual-sender sent the intent
        Intent intent = getIntent();
        // The caller must supply this extra. m_WhoIsManualSender_TO_m_ID calls equalsIgnoreCase on
        // it, so a missing extra gives null and throws there instead of falling through to
        // m_ID_Unknown.
        x_WhoIsManualSender = intent.getStringExtra("who is manual sender");
        // For example, the sender string "DrawCurve: " plus DrawCurve.txt_HRV_Poincare becomes 4,
        // which selects the Poincare case below and scroll-text entry 4.
        m_ID=m_WhoIsManualSender_TO_m_ID(x_WhoIsManualSender);

        // VARIABLEN SETZEN
        m_Set_Variables_and_ImageButton_Text();

        // SHOW LinearLayout as further specified in each case
        // -->> into each case you can find out which picture is in which button
        String TEXT, TEXTb, TEXTc;
        // Cases only switch things on, or hide them again. Anything a case leaves alone keeps the
        // GONE state from m_Set_Variables_and_ImageButton_Text, and the subtitle keeps its tap
        // hint unless the case clears it.
        switch (m_ID) {

            // Main screen: caption and top picture, then a two-picture row and a second
            // two-picture row, each with a left and a right caption. No pause broadcast is sent
            // for this screen.
            case m_ID_MainActivity:

                // The caption container is shown before its text is set; the order does not matter
                // because nothing is drawn until onCreate returns.
                LinearLayout_Text_vor_A.setVisibility(View.VISIBLE);
                if (DEUTSCH) {
                    // The caption lists the action bar icons in the same order as the numbered
                    // paragraphs in the img_A_80 help text.
                    TextView_pkt_A.setText("Batterie - GPS - gespeicherte Herzschlag-Daten - Konfiguration - AUS-Knopf");
                    TEXT="gespeicherte Daten:"; TEXTb="Konfiguration:";
                }
                else {
                    TextView_pkt_A.setText("Battery - GPS - recorded Heart Rate data - Configuration  - END button");
                    TEXT="recorded data:"; TEXTb="configuration:";
                }

                // LinearLayout with 4 pictures in 2 x 2
                LinearLayout_A.setVisibility(View.VISIBLE);
                // one picture Button
                img_A_80.setVisibility(View.VISIBLE);
                // Clearing the source drawable leaves the background resource as the only picture
                // in the view; every picture below uses this same pair of calls.
                img_A_80.setImageDrawable(null);
                img_A_80.setBackgroundResource(R.drawable.manual_main_actionbar);
                // Captions for the first picture row, matching the img_0_0 help text and the
                // img_0_1 settings overview.
                TextView_pktb_links_von_2x2.setText(TEXT);
                TextView_pktb_rechts_von_2x2.setText(TEXTb);

                // LinearLayout with 2 pictures in 1 x 2
                LinearLayout_0.setVisibility(View.VISIBLE);
                // Both row containers are needed here; the BPM curve case shows the same pair, and
                // the rhythmogram case shows only LinearLayout_0b.
                LinearLayout_0b.setVisibility(View.VISIBLE);

                // 2 Picture Buttons
                img_0_0.setImageDrawable(null); img_0_1.setImageDrawable(null);
                // On this screen, tapping img_0_0 shows the recorded-data help, and tapping
                // img_0_1 opens y_Manual_prefs_Overview instead of a text.
                img_0_0.setBackgroundResource(R.drawable.manual_main_actionbar_displaycurve);
                img_0_1.setBackgroundResource(R.drawable.ic_action_settings_neu_hell);

                // TEXT and TEXTb are reused for the second caption row after the first row has
                // already copied their earlier values into its TextViews.
                if (DEUTSCH) { TEXT="Profilauswahl:"; TEXTb="Verbinden:"; }
                else { TEXT="selection of profile:"; TEXTb="connect:"; }

                // LinearLayout with 4 pictures in 1 x 4
                LinearLayout_Text_vor_0.setVisibility(View.VISIBLE);
                // The pktc captions belong to the second picture row: profile selection on the
                // left, connect on the right.
                TextView_pktc_links_von_2x2.setText(TEXT);
                TextView_pktc_rechts_von_2x2.setText(TEXTb);
                // The second picture row; its listeners show the profile-selection and connect
                // help on this screen.
                LinearLayout_1.setVisibility(View.VISIBLE);

                // 2 Picture Buttons
                img_1_0.setImageDrawable(null); img_1_1.setImageDrawable(null);
                // These two drawables match the img_1_0 and img_1_1 listener branches for
                // m_ID_MainActivity.
                img_1_0.setBackgroundResource(R.drawable.manual_main_profil_auswahl);
                img_1_1.setBackgroundResource(R.drawable.manual_main_auto_connect_x);

                // Without this break, execution would fall into the zone case and clear the
                // subtitle, separators and curve speed as well.
                break;

            // Zone screen: no pictures, only the scroll text. The curve is paused while the manual
            // is open.
            case m_ID_DrawCurve_HRM_Zonenbalken: //HRM Zonen
                // no picture in Frames A
                getActionBar().setSubtitle("");
                // The separators would otherwise frame empty picture areas, so each case without
                // the full picture layout hides all three.
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);

                //-->> send Stop signal to DrawCurve (SPEED ZERO)
                Intent pause_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause");
                // Broadcast with action "CurveSPEED_MESSAGE" and a pause value for any receiver
                // registered for that action. When this screen is destroyed, onDestroy sends the
                // resume value under the same action and extra key.
                this.sendBroadcast(pause_intent);

                break;

            // Conconi screen: one large language-specific diagram in the top slot. No pause
            // broadcast is sent here.
            case m_ID_DrawCurve_HRM_Conconi: //HRM Conconi-Test
                // 1 Picture Button - Conconi Test
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);
                // LinearLayout 1 x 1 Picture  in Frames A
                LinearLayout_Text_vor_A.setVisibility(View.VISIBLE);
                LinearLayout_A.setVisibility(View.VISIBLE);
                // one picture Button
                img_A_200.setVisibility(View.VISIBLE);
                img_A_200.setImageDrawable(null);
                if (DEUTSCH) {
                    TextView_pkt_A.setText("Conconi - Test");
                    // Both the caption and the drawable depend on the language. Tapping this image
                    // on the Conconi screen yields no text, because the img_A_200 listener only
                    // handles the histogram ID.
                    img_A_200.setBackgroundResource(R.drawable.manual_conconi_diagram_de);
                }
                else {
                    TextView_pkt_A.setText("Conconi test");
                    img_A_200.setBackgroundResource(R.drawable.manual_conconi_diagram_en);
                }

                break;
            // Cooper screen: the calls below only repeat the GONE state set earlier, so just the
            // scroll text is visible. No pause broadcast is sent.
            case m_ID_DrawCurve_HRM_Cooper: //HRM Cooper-Test
                // no picture in Frames A
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);
                // LinearLayout 2 x 2 Picture  in Frames A
                LinearLayout_Text_vor_A.setVisibility(View.GONE);
                LinearLayout_A.setVisibility(View.GONE);
                // one picture Button
                img_A_200.setVisibility(View.GONE);


                break;
            // BPM curve screen: menu picture on top, then two caption rows, each naming a button
            // followed by the shared "clicked" suffix, and two two-picture rows.
            case m_ID_DrawCurve:

                // LinearLayout 2 x 2 Picture  in Frames A
                LinearLayout_Text_vor_A.setVisibility(View.VISIBLE);
                // TEXT becomes the "clicked" suffix shared by both caption rows; TEXTb and TEXTc
                // hold the two button names.
                if (DEUTSCH) {
                    TextView_pkt_A.setText("1)Anzeigegeschwindigkeit \u00e4ndern");
                    TEXTb="HRV-Knopf"; TEXTc="Display-Knopf";
                    TEXT="gedr\u00fcckt";
                }
                else {
                    TextView_pkt_A.setText("1)change speed of display");
                    TEXTb="HRV button";  TEXTc="Display button";
                    TEXT="clicked";
                }

                LinearLayout_A.setVisibility(View.VISIBLE);
                // one picture Button
                img_A_60.setVisibility(View.VISIBLE);
                img_A_60.setImageDrawable(null);
                // The option-menu picture exists in a German and an English drawable; the img_A_60
                // listener text for this ID describes the menu speed setting shown there.
                if (DEUTSCH) {
                    img_A_60.setBackgroundResource(R.drawable.curve_option_menue_de);
                }
                else {
                    img_A_60.setBackgroundResource(R.drawable.curve_option_menue_en);
                }

                // LinearLayout with 4 pictures in 1 x 4
                LinearLayout_Text_vor_0.setVisibility(View.VISIBLE);
                // Caption rows are numbered to continue the "1)" on the top caption, so the three
                // tappable areas read as steps 1 to 3.
                TextView_pktb_links_von_2x2.setText("2)"+TEXTb);                //HRV
                TextView_pktb_rechts_von_2x2.setText("\u21d2" +TEXT);  //gedrückt

                TextView_pktc_links_von_2x2.setText("3)"+TEXTc);                //display
                TextView_pktc_rechts_von_2x2.setText("\u21d2" +TEXT);  //gedrückt

                LinearLayout_0.setVisibility(View.VISIBLE);
                LinearLayout_0b.setVisibility(View.VISIBLE);

                // 2 Picture Buttons
                img_0_0_leer.setVisibility(View.GONE); img_0_0.setImageDrawable(null);
                img_0_0.setBackgroundResource(R.drawable.curve_hrv_circle_button);
                img_0_1_leer.setVisibility(View.GONE); img_0_1.setImageDrawable(null);
                img_0_1.setBackgroundResource(R.drawable.curve_hrv_circle_button_histo_rhythmo);

                // LinearLayout with 4 pictures in 1 x 4
                LinearLayout_1.setVisibility(View.VISIBLE);
                // 2 Picture Buttons
                img_1_0.setImageDrawable(null); img_1_1.setImageDrawable(null);
                // These pictures match the img_1_0 and img_1_1 listener branches for
                // m_ID_DrawCurve, which describe the curve screen and its sub-menu list.
                img_1_0.setBackgroundResource(R.drawable.curve_disp_menue_button_0);
                img_1_1.setBackgroundResource(R.drawable.curve_disp_menue_buttons);

                // ONLY LET BPM CURVE PAUSE - START OF PAUSE
                //-->> send Stop signal to DrawCurve (SPEED ZERO)
                Intent drawCurvePause_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause");
                // Pauses the live curve while the manual is open; onDestroy resumes it.
                this.sendBroadcast(drawCurvePause_intent);

                break;
            // Whole-curve screen: nothing but the scroll text. It sends no pause, and onDestroy
            // sends no resume for this ID or the zoomed one.
            case m_ID_DrawCurve_HRM_Whole_Curve:
                // no picture in Frames A
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);


                break;
            // The zoomed whole-curve screen is handled like the plain one: it sends no pause, and
            // onDestroy sends no resume.
            case m_ID_DrawCurve_HRM_Whole_Curve_zoomed:
                // no picture in Frames A
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);

                break;
            // Poincare screen: caption and one explanatory picture in the top slot. Tapping the
            // picture opens the Poincare web link through the img_A_110 listener.
            case m_ID_DrawCurve_HRV_Poincare:
                // 1 Picture Button - Poincare Plot
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);
                // LinearLayout 2 x 2 Picture  in Frames A
                LinearLayout_Text_vor_A.setVisibility(View.VISIBLE);
                String PoincarePktCaption;
                // The accented letter in both captions is written as a Unicode escape.
                if (DEUTSCH) { PoincarePktCaption="Poincar\u00e9 - F\u00e4lle";}
                else { PoincarePktCaption="Poincar\u00e9 - cases";}
                TextView_pkt_A.setText(PoincarePktCaption);

                LinearLayout_A.setVisibility(View.VISIBLE);
                // one picture Button
                img_A_110.setVisibility(View.VISIBLE);
                img_A_110.setImageDrawable(null);
                // img_A_110 is made visible only in this case, so its link listener can only fire
                // on the Poincare screen.
                img_A_110.setBackgroundResource(R.drawable.hrv_poincare_bilderklaerung);

                // ONLY LET BPM CURVE PAUSE - START OF PAUSE
                //-->> send Stop signal to DrawCurve (SPEED ZERO)
                Intent Pause_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause");
                // Same pause broadcast as the other curve cases; it is matched by the resume in
                // onDestroy.
                this.sendBroadcast(Pause_intent);

                break;
            // Rhythmogram screen: no top picture. Only LinearLayout_0b and LinearLayout_1 are
            // shown, with bad and good variability examples side by side.
            case m_ID_DrawCurve_HRV_Rhythmogramm:
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);

                String bad_hrv_txt, good_hrv_txt;
                if (DEUTSCH) { bad_hrv_txt="schlechte HRV"; good_hrv_txt="gute HRV"; }
                else { bad_hrv_txt="HRV impaired"; good_hrv_txt="good HRV"; }
                // LinearLayout 1 x 2 Picture in Frames A
                LinearLayout_0b.setVisibility(View.VISIBLE);
                // 2 Manual text under the pictograms
                TextView_pktc_links_von_2x2.setText(bad_hrv_txt);
                // The left caption describes impaired variability and the right one good
                // variability, matching the order of the two drawables set below.
                TextView_pktc_rechts_von_2x2.setText(good_hrv_txt);

                // LinearLayout with 4 pictures in 1 x 4
                LinearLayout_1.setVisibility(View.VISIBLE);
                // 2 Picture Buttons
                img_1_0.setImageDrawable(null); img_1_1.setImageDrawable(null);
                // Both listeners assign empty text for this ID, so tapping either rhythmogram
                // picture opens nothing.
                img_1_0.setBackgroundResource(R.drawable.hrv_rhythmogram_bad_variability);
                img_1_1.setBackgroundResource(R.drawable.hrv_rhythmogram_good_variability);

                // ONLY LET BPM CURVE PAUSE - START OF PAUSE
                //-->> send Stop signal to DrawCurve (SPEED ZERO)
                Intent rhytmho_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause");
                // The pause is sent here as well, so the resume in onDestroy restarts the curve.
                this.sendBroadcast(rhytmho_intent);

                break;
            // Histogram screen: img_A_200 is reused with a different drawable than on the Conconi
            // screen, and its listener opens the histogram link only for this ID.
            case m_ID_DrawCurve_HRV_Histogramm:
                getActionBar().setSubtitle("");
                Trennlinie_0.setVisibility(View.GONE);
                Trennlinie_1.setVisibility(View.GONE);
                Trennlinie_2.setVisibility(View.GONE);

                // Stress Index
                // LinearLayout 2 x 2 Picture  in Frames A
                LinearLayout_Text_vor_A.setVisibility(View.VISIBLE);
                String four_pkt_caption;
                if (DEUTSCH) { four_pkt_caption="optimales Histogramm"; }
                else { four_pkt_caption="optimum histogram"; }
                TextView_pkt_A.setText(four_pkt_caption);

                LinearLayout_A.setVisibility(View.VISIBLE);
                // one picture Button
                img_A_200.setVisibility(View.VISIBLE);
                img_A_200.setImageDrawable(null);
                // This replaces nothing from the Conconi case; each manual instance runs exactly
                // one case, so img_A_200 gets only one background.
                img_A_200.setBackgroundResource(R.drawable.hrv_histogramm_optimal);

                // ONLY LET BPM CURVE PAUSE - START OF PAUSE
                //-->> send Stop signal to DrawCurve (SPEED ZERO)
                Intent stressindex_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed Pause");
                // Pause for the histogram screen, undone by onDestroy.
                this.sendBroadcast(stressindex_intent);

                break;
            // Unknown sender: no containers are shown. Only the scroll text at index 10 appears,
            // and the subtitle keeps its tap hint.
            case m_ID_Unknown:
                // default
                break;
            default: break;
        }

        // show header-text in one text_view at the bottom of the scroll window
        if(DEUTSCH) {TEXT=y_Manual_CONST_Infotext.Array_MainScrollText_DE[m_ID];}
        else {TEXT=y_Manual_CONST_Infotext.Array_MainScrollText_EN[m_ID];}
        // Runs for every ID, including m_ID_Unknown. For example, a German call from the Poincare
        // screen shows Array_MainScrollText_DE[4].
        TextView_scroll_info.setText(TEXT);

    }

    /**
     * Must run after setContentView and before the switch in onCreate. It binds every view field,
     * hides all picture views and containers, and attaches listeners that read m_ID and DEUTSCH
     * only when tapped.
     */
    private void m_Set_Variables_and_ImageButton_Text() {

        // Text über 4 Pictograms
        TextView_pkt_A=(TextView)findViewById(R.id.m_manual_pkt_A);TextView_pkt_A.setTextSize(nTsize(TsizeValue));

        // 4 Picture Buttons A
        img_A_60 = (ImageView) findViewById(R.id.m_manual_A_img60);
        img_A_80 = (ImageView) findViewById(R.id.m_manual_A_img80);
        img_A_110 = (ImageView) findViewById(R.id.m_manual_A_img110);
        img_A_200 = (ImageView) findViewById(R.id.m_manual_A_img200);
        // Hiding all four here gives every case the same starting state; a case that shows none of
        // them leaves the top slot empty.
        img_A_60.setVisibility(View.GONE);
        img_A_80.setVisibility(View.GONE);
        img_A_110.setVisibility(View.GONE);
        img_A_200.setVisibility(View.GONE);

        // the 4 text under the 4 A buttons
        TextView_pktb_links_von_2x2 = (TextView) findViewById(R.id.m_manual_pktb_links_von_2x2);
        TextView_pktb_rechts_von_2x2 = (TextView) findViewById(R.id.m_manual_pktb_rechts_von_2x2);
        TextView_pktc_links_von_2x2 = (TextView) findViewById(R.id.m_manual_pktc_links_von_2x2);
        TextView_pktc_rechts_von_2x2 = (TextView) findViewById(R.id.m_manual_pktc_rechts_von_2x2);
        // nTsize returns its argument, so all four captions get the same fixed size of 16 whatever
        // the screen width.
        TextView_pktb_links_von_2x2.setTextSize(nTsize(TsizeValue));
        TextView_pktb_rechts_von_2x2.setTextSize(nTsize(TsizeValue));
        TextView_pktc_links_von_2x2.setTextSize(nTsize(TsizeValue));
        TextView_pktc_rechts_von_2x2.setTextSize(nTsize(TsizeValue));


        // 4 picture = A with 2 x 2 layout
        LinearLayout_Text_vor_A = (LinearLayout) findViewById(R.id.m_manual_LinearLayout_pkt_A);
        LinearLayout_A = (LinearLayout) findViewById(R.id.m_manual_LinearLayout_A);
        // 2 pictures with-out text in below
        LinearLayout_Text_vor_0=(LinearLayout)findViewById(R.id.m_manual_LinearLayout_pktb_links_von_2x2);
        LinearLayout_0=(LinearLayout)findViewById(R.id.m_manual_LinearLayout_0);
        LinearLayout_0b=(LinearLayout)findViewById(R.id.m_manual_LinearLayout_0b);
        // 4 pictures with text in below
        LinearLayout_1=(LinearLayout)findViewById(R.id.m_manual_LinearLayout_1);

        // all LinearLayouts unsichtbar
        LinearLayout_Text_vor_A.setVisibility(View.GONE);
        // Every container starts GONE, and the cases in onCreate turn on only what their screen
        // needs.
        LinearLayout_A.setVisibility(View.GONE);
        LinearLayout_Text_vor_0.setVisibility(View.GONE);
        LinearLayout_0.setVisibility(View.GONE);
        LinearLayout_0b.setVisibility(View.GONE);
        LinearLayout_1.setVisibility(View.GONE);

        // Fields of the first picture row: two pictures, each with an empty placeholder view that
        // only the BPM curve case hides.
        img_0_0=(ImageView)findViewById(R.id.m_manual_LinearLayout_0_img0);
        img_0_0_leer=(ImageView)findViewById(R.id.m_manual_LinearLayout_0_img0_leer);
        img_0_1=(ImageView)findViewById(R.id.m_manual_LinearLayout_0_img1);
        img_0_1_leer=(ImageView)findViewById(R.id.m_manual_LinearLayout_0_img1_leer);

        img_1_0=(ImageView)findViewById(R.id.m_manual_LinearLayout_1_img0);
        img_1_1=(ImageView)findViewById(R.id.m_manual_LinearLayout_1_img1);

        // 3 horizontal lines
        Trennlinie_0=(TextView)findViewById(R.id.m_manual_Trennlinie_0);
        // Separator TextViews, hidden by most cases in onCreate.
        Trennlinie_1=(TextView)findViewById(R.id.m_manual_Trennlinie_1);
        Trennlinie_2=(TextView)findViewById(R.id.m_manual_Trennlinie_2);

        /////////////////////////////////////////////////////////////////////////////
        // LISTENER

        img_A_60.setOnClickListener(new View.OnClickListener() {
            // This listener has text only for the BPM curve screen, the only screen where img_A_60
            // is visible.
            @Override
            public void onClick(View v) {
                // The field is reset on every tap, so text from an earlier tap on another picture
                // is never shown again.
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_DrawCurve) {
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Anzeigegeschwindigkeit der BPM-Kurve \u00e4ndern:\n\n\u00fcber die Men\u00fc-Taste kann die Anzeigegeschwindigkeit ge\u00e4ndert werden,\nvon 5ms ... 1000ms .. bis Einzelschritt.\n\n";
                    } else {
                        InfoText_YELLOW_Window="change speed of display of bpm curve:\n\nyou can change it via menue key,\nfrom 5ms ... 1000ms .. until single step.\n\n";
                    }
                }
                // With an empty text, for example on any screen other than the BPM curve screen,
                // this call returns without starting anything.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });
        // Gives one combined help text for the whole action bar picture; its numbered paragraphs
        // follow the order of the caption set in the main-screen case.
        img_A_80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_MainActivity) {
                    // ACTIONBAR_HOME
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="1) Batterie/Akku:\n" +
                                "Anzeigen des Ladezustands vom Smartphone-Akku und der Batterie des BLE-Ger\u00e4ts z.B. Brustgurt oder Pulsuhr\n\n" +
                                "2) GPS:\n" +
                                "Ein-/Auschalten GPS, zur Messung von Geschwindigkeit und zur\u00fcckgelegter Strecke, mit/ohne Ansage" +
                                "(abh\u00e4ngig vom Ansageparameter im Konfigurationsmen\u00fc)." +
                                "GPS-Nutzung ist mit oder ohne Herzschlagmessung m\u00f6glich.\n\n" +
                                "3) Kurvenanzeige:\n" +
                                "Anzeige-/Auswertungsbereich rund um die gespeicherten Daten(HRM, HRV falls vom BLE-Device unterst\u00fctzt)" +
                                " wie etwa Statistik, Kurvenanzeige, und Export der Herzschlag-/HRV-Daten via E-mail mit angeh\u00e4ngter Datei\n\n" +
                                "4) Konfigurationsmen\u00fc/Einstellungen:\n" +
                                "hier k\u00f6nnen alle Anwender-/Systemparameter profil-individuell konfiguriert werden.\n\n5)Ausschaltknopf zum Beenden";
                    } else {
                        InfoText_YELLOW_Window="1) battery/accu:\nDisplay load status of smartphone accu and battery of BLE device e.g. chest strap or pulse watch\n\n" +
                                "2) GPS:\n" +
                                "switch On/Off GPS for measurement of speed and distance, with/without speech output" +
                                "(according speech parameter in configuration menue)." +
                                "Usage of GPS is  possible with or without heart rate measurement.\n\n" +
                                "3) display of heart rate curves:\n" +
                                "display-/evaluation around recorded values i.e statistics, display of heart rate curves and export of HRM/HRV values by E-mail with attached files\n\n" +
                                "4) configuration menue, settings:\n" +
                                "here you can configure all user-/system parameter connected with your individual profile.\n\n5)END button for finish.\n";

                    }
                }
                // An empty result never occurs here in practice, because img_A_80 is shown only on
                // the main screen, where the text is always filled.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });
        // Bild mit Link auf Internet-Ansicht
        img_A_110.setOnClickListener(new View.OnClickListener() {
            // On the Poincare screen this opens the Poincare link instead of a text window. The text stays
            // empty, so the call after it shows nothing.
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_DrawCurve_HRV_Poincare)
                {   InfoText_YELLOW_Window="";
                    // starteInternetLink looks up the German or English URL table at the Poincare
                    // index and opens it.
                    starteInternetLink(y_Manual_CONST_Infotext.ID_StartLink_POINCARE);

                }
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });
        // On the Histogramm screen this opens the histogram link. On Conconi, where img_A_200 also shows, the
        // tap does nothing because no branch fills the text.
        img_A_200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_DrawCurve_HRV_Histogramm) {
                    InfoText_YELLOW_Window="";
                    // This reuses the link mechanism with the histogram index instead of a text
                    // window.
                    starteInternetLink(y_Manual_CONST_Infotext.ID_StartLink_HISTO);
                }
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });

        // On the main screen this shows the recorded-data and export help; on the BPM curve screen
        // it shows the HRV circle help. Other screens leave the text empty.
        img_0_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_MainActivity) {
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Anzeige-/Auswertungsbereich rund um die gespeicherten Daten wie etwa Statistik, Kurvenanzeige und Export der Herzschlag-/HRV-Daten " +
                                "per E-mail mit angeh\u00e4ngter Datei.\n\n" +
                                "Es sind jeweils(pro Profil) die 20 neuesten Dateien gespeichert, " +
                                "aus Speicherplatz-Gr\u00fcnden werden \u00e4ltere Dateien automatisch gel\u00f6scht.\n\n" +
                                "Im Men\u00fc k\u00f6nnen manuell einzelne Dateien oder alle auf einmal gel\u00f6scht werden.\n" +
                                "Speicherung auf Ihrem Rechner kann nat\u00fcrlich vorher per Export-Funktion durchgef\u00fchrt werden.\n\n" +
                                "Die jeweilige Funktion wird aktiviert durch Dr\u00fccken des jeweiligen Buttons und den Klick auf die gew\u00fcnschte Datei.\n\n" +
                                "1. display statistics:\n" +
                                "Anzeige einzelner Statistikdaten pro file\n\n" +
                                "2. display bpm-file:\n" +
                                "Anzeige der Herzschlagkurve\n\n" +
                                "3. export as rr-file:\n" +
                                "Export der HRV-Daten(RR-Intervalle in ms, durch Leerzeichen getrennt) als *.txt-File, falls HRV vom BLE-Device unterst\u00fctzt wird," +
                                " per Einstellparameter eingeschaltet und somit vorhanden und abgespeichert ist.\n\n" +
                                "4. export as csv-file 0:\n" +
                                "Export der HRM-Daten im Format-F0: Pulswerte, mit Komma getrennt als Trennzeichen f\u00fcr z.B. Excel)\n\n" +
                                "5. export as csv-file 1:\n " +
                                "Export der HRM-Daten im Format-1b(abs./relative Zeitstempel, Pulswerte, Geschwindigkeit(km/h), Kalorien, ... mit Komma als Trennzeichen f\u00fcr z.B. Excel)\n\n" +
                                "6. export as csv-file 2:\n " +
                                "Export der HRM-Daten im Format-2(identisch mit Format-F0, ABER: mit Komma und Zeilenumbruch getrennt.)\n\n" +
                                "im Header der Datei stehen jeweils folgende Statistik-Daten zu Verf\u00fcgung:\n" +
                                "Name des BLE-Ger\u00e4ts, Beginn-/Ende-Datum, Gesamtzeit der Messung, Anzahl der BPMs, Mittelwert BPMs, min/max BPMs, " +
                                "evtl. Kalorien, evtl. HRV-daten wie RMSSD, RR-min/RR-max, Anzahl derRRs, erste 4 RRs, letzte 4 RRs und evtl. GPS-daten wie GPS-Startzeit, GPS-Wegstrecke, " +
                                "GPS-Geschwindigkeit, GPS-Hoehendifferenz, Gesamtzeit in Sekunden";
                    } else {
                        InfoText_YELLOW_Window="Display/evaluation area around the stored data such as statistics, " +
                                "display curves and export heart rate / HRV data by e-mail with an attached file.\n\n" +
                                "For each profile the 20 most recent files are stored, older files are deleted automatically.\n" +
                                "Touching menu button you can delete single files or all.Storage on your computer can be carried out by export function.\n" +
                                "The function is activated by pressing the respective buttons and clicking on the desired file. \n\n" +
                                "1. Display statistics: Display statistics of stored file.\n\n" +
                                "2. Select a BPM file: display of the heartbeat curve.\n\n" +
                                "3. Export as rr-file: Export HRV data(RR intervals in ms, space separated) as *.txt-file, if supported by BLE device and activated by setting parameters" +
                                " and thus available and stored. \n\n" +
                                "4. Export as CSV file 0:\n" +
                                "Export of HRM data format-F0: bpm values separated by commas as separators, e.g. for Excel) \n\n" +
                                "5. Export as CSV file 1:\n" +
                                "Export of HRM data format-1b: absoltute/relative time stamp," +
                                " heart rates, speed(km/h), calories ... with commas as separators for e.g. Excel). \n\n" +
                                "6. Export as CSV file 2:\n" +
                                "Export the HRM data format-2: same as format-F0, " +
                                "BUT: with comma and newline separated.\n\n" +
                                "in the header are following statistical data are available:\n" +
                                "Name of the BLE -Ger\u00e4ts, start/end date, total time of measurement, number of BPMs, BPMs average, " +
                                "min/max BPMs, calories if activated, possibly HRV data as RMSSD, RR-min/max RR, number derRRs, first 4 RRs, last 4 RRs " +
                                "and any GPS data like GPS Start time GPS route, GPS speed, GPS altitude difference, total time in seconds.";

                    }
                }
                // m_ID cannot have both values, so at most one of the two branches runs, and the
                // reset below never discards the main-screen text.
                if (m_ID==m_ID_DrawCurve) {
                    // HRV circle button
                    InfoText_YELLOW_Window="";
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Falls HRV vom BLE-Ger\u00e4t unterst\u00fctzt und auch aktiv konfiguriert/eingeschaltet ist, dann:\n\n" +
                                "Anzeige von RMSSD aktuell im kleinen Kreis und \u00e4usseren Kreisring\n\n" +
                                "und Anzeige von RMSSD gesamt im grossen Kreis und inneren Kresring.\n";
                    } else  {
                        InfoText_YELLOW_Window="If HRV is supported by BLE-device and is configured to active/switched on, then:\n\n" +
                                "RMSSD actual is displayed in small circle and external ring of circle\n\n" +
                                "RMSSD total is displayed in large circle and internal ring of circle.\n";
                    }
                }
                // Shared exit for both branches; with no branch taken, the empty text makes this a
                // no-op.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });
        // On the main screen this opens an activity instead of a text; on the BPM curve screen it
        // shows the time-based HRV parameter glossary.
        img_0_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                // The text stays empty after starting the overview, so the show call at the end
                // returns without stacking a yellow window on top.
                if (m_ID==m_ID_MainActivity) {
                    // settings overview
                    Intent intent = new Intent(mein_Context, y_Manual_prefs_Overview.class);
                    startActivity(intent);
                }
                // The glossary is shown only for the BPM curve ID, where img_0_1 carries the HRV
                // button picture.
                if (m_ID==m_ID_DrawCurve) {
                    // HRV_Button mit Info
                    InfoText_YELLOW_Window="";
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Zeitbasierte HRV Parameter\n" +
                                "RR: Intervall zwischen zwei Herzschl\u00e4gen (R-Zacken im EKG).\n" +
                                "SDNN: Standardabweichung aller RR-Intervalle, der SDNN gibt einen Mittelwert der Variabilit\u00e4t an und besteht aus Anteilen" +
                                " vom Sympathikus und Parasymapthikus. Man kann den SDNN auch als Gesamtvariabilit\u00e4t oder total power bezeichnen." +
                                " Man ihn als Gesamtenergie des Regulationssystems bezeichnen.\n" +
                                "RMSSD: Quadratwurzel des quadratischen Mittelwertes der Summe aller Differenzen zwischen benachbarten RR-Intervallen (h\u00f6here Werte weisen auf vermehrte parasympathische Aktivit\u00e4t hin)\n" +
                                "SI: Stressindex, spiegelt die sympathische Aktivit\u00e4t wieder\n" +
                                "pNN50: Prozentsatz der Intervalle mit mindestens 50 ms Abweichung vom vorausgehenden Intervall " +
                                "(h\u00f6here Werte weisen auf vermehrte parasympathische Aktivit\u00e4t hin)\n";
                    } else {
                        InfoText_YELLOW_Window="Time-Domain Parameter\n" +
                                "RR: interval between two heartbeats (R spikes in ECG).\n" +
                                "SDNN: the standard deviation of all RR intervals. The SDNN describes a median of the variabilty. " +
                                "It consists of parts from sympathetic and parasympathetic nervous system. The SDNN can be described as an overall variability or total power. " +
                                "You can describe it as the total power of the regulation system.\n" +
                                "RMSSD: the square root of the root mean square of the sum of all differences between successive RR intervals " +
                                "(higher values indicate increased parasympathetic activity)\n" +
                                "SI: stress index, reflects sympathetic activity\n" +
                                "pNN50: the percentage of successive intervals that differ by more than 50 ms " +
                                "(higher values indicate increased parasympathetic activity)\n";
                    }

                }
                // On any ID other than the two handled above, the text stays empty and nothing
                // opens.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });
        // Picture handler for the second row's left image: profile-selection help on the main
        // screen, curve-screen help on the BPM curve screen, nothing on the rhythmogram screen.
        img_1_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                // Each branch overwrites the text independently; since m_ID matches at most one,
                // the last assignment that runs is the only one.
                if (m_ID==m_ID_MainActivity) {
                    // Profilauswahl
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Auswahl des Profils:\n\n" +
                                "w\u00e4hle ein Profil aus durch\n" +
                                "Ber\u00fchren des jeweiligen Piktogramms\n" +
                                "oder durch  LINKS/RECHTS wischen";
                    } else {
                        InfoText_YELLOW_Window="Selection of profile:\n\n" +
                                "choice a profile by\n" +
                                "touch a pictogram or " +
                                " wish to LEFT/RIGHT";
                    }
                }
                // This German text names the "Display-Buttons" entry; the English one names it
                // "show display modes".
                if (m_ID==m_ID_DrawCurve) {
                    // Display-Button mit Piktogramm
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Hier wird die Kurve der gespeicherten Herzschl\u00e4ge angezeigt.\n\n" +
                                "\u00dcber 'Display-Buttons ein' werden weitere Display-Elemente mit weiteren Unter_Men\u00fcs sichtbar.\n";
                    }
                    else {
                        InfoText_YELLOW_Window="On this screen curve of heart rates is displayed.\n\n" +
                        "With button 'show display modes' further submenues are shown.\n";
                    }
                }
                // On the rhythmogram screen both branches assign empty text, so tapping this
                // picture opens nothing.
                if (m_ID==m_ID_DrawCurve_HRV_Rhythmogramm) {
                    // Rhythmogramm-Bild ohne Info
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="";
                    }
                    else {
                        InfoText_YELLOW_Window="";
                    }
                }
                // The show call returns early for the empty rhythmogram text and for any unhandled
                // ID.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });

        // Picture handler for the second row's right image: connect help on the main screen, and
        // the list of curve sub-menus on the BPM curve screen.
        img_1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoText_YELLOW_Window="";
                if (m_ID==m_ID_MainActivity) {
                    // Verbinden
                    if (DEUTSCH) {
                        // The quoted button name in the text is whatever uCONST.DEorEN returns for
                        // the key "main_activity_scan_connect" when the tap happens.
                        InfoText_YELLOW_Window="Verbinden:\n\n" +
                                "Die Verbindung wird durch Ber\u00fchren desProfilnamens\n" +
                                "oder des\nPiktogramms\nzum zuletzt benutzten und gespeicherten BLE-Ger\u00e4t aufgebaut.\n\n" +
                                "Falls diesem Profil noch kein BLE-Ger\u00e4t zugeordnet ist(d.h. durch einen vorherigen Verbindungsaufbau)\n" +
                                "oder Sie ein anderes BLE-Ger\u00e4t verbinden m\u00f6chten,\n" +
                                "dann dr\u00fccken Sie bitte die Taste '\n" + uCONST.DEorEN("main_activity_scan_connect")+"'.";
                    }
                    else {
                        InfoText_YELLOW_Window="Connect:\n\n" +
                                "Connection is established by touching the\n name of profile\nor pictogram\nto last used and stored BLE device.\n\n" +
                                "If there wasn't assigned any BLE device to actual profile(by a previous call setup)\n" +
                                "or if you want a connection with another or new BLE device,\n" +
                                "please push the button '\n" + uCONST.DEorEN("main_activity_scan_connect") +"'.";
                    }
                }
                // The German and English sub-menu lists do not share the same order; HRM zones
                // comes second in the English list and near the end in the German one.
                if (m_ID==m_ID_DrawCurve) {
                    // Display-Menü-Buttons
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="Hier wird die Kurve der gespeicherten Herzschl\u00e4ge angezeigt.\n\n" +
                                "aufklappbare Anzeige weiterer Untermen\u00fcs:\n" +
                                "BPM-Kurve\n" +
                                "Conconi-Test\n" +
                                "Cooper-Test\n" +
                                "Kurve auf einen Blick\n" +
                                "Poincar\u00e9 Plot\n" +
                                "Rhythmogramm / FFT = Fast Fourier Transformation\n" +
                                "Histogramm / SI = Stress Index\n" +
                                "HRM Zonen\n" +
                                "Display-Buttons";
                    }
                    else {
                        InfoText_YELLOW_Window="On this screen curve of heart rates is displayed.\n\n" +
                                "Now you can display further submenues:\n" +
                                "BPM curve\n" +
                                "HRM zones\n" +
                                "Conconi test\n" +
                                "Cooper test\n" +
                                "curve at a glance\n" +
                                "Poincar\u00e9 plot\n" +
                                "rhythmogram / FFT = Fast Fourier Transformation\n" +
                                "histogram / SI = stress index\n" +
                                "display modes";
                    }
                }
                // The text stays empty here, as in the img_1_0 handler, so tapping this picture
                // does nothing on the rhythmogram screen.
                if (m_ID==m_ID_DrawCurve_HRV_Rhythmogramm) {
                    // Rhythmogramm-Bild ohne Info
                    if (DEUTSCH) {
                        InfoText_YELLOW_Window="";

                    }
                    else {
                        InfoText_YELLOW_Window="";
                    }
                }
                // Same early return for the empty text as in the other handlers.
                show_Text_in_Yellow_Window(InfoText_YELLOW_Window);
            }
        });

        // The scroll text view is looked up last; onCreate sets its text only after the switch,
        // once m_ID has chosen the array entry.
        TextView_scroll_info = (TextView) findViewById(R.id.m_manual_scroll_text_info);TextView_scroll_info.setTextSize(nTsize(TsizeValue));

        // TAP on any part of infotext finishes manual
        TextView_scroll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here leads to onDestroy, which sends the curve resume broadcast for
                // every ID except the two whole-curve IDs.
                finish();
            }
        });

    }

    /**
     * Maps the sender string to a screen ID by a chain of whole-string, case-insensitive
     * comparisons against "MainActivity" and "DrawCurve: " plus a DrawCurve label constant. The
     * zoomed check appends " zoomed" to the whole-curve label; because each comparison is a full
     * match, the two whole-curve checks cannot both succeed, and their order does not affect the
     * result.
     */
    private int m_WhoIsManualSender_TO_m_ID(String x_WhoIsManualSender) {
        int num;
        // A null argument throws here, at the first call. For example, "drawcurve: " plus
        // DrawCurve.txt_HRV_Histogramm still matches case-insensitively and gives 8, and an
        // unmatched string gives 10.
        if (x_WhoIsManualSender.equalsIgnoreCase("MainActivity")) num=m_ID_MainActivity;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_BPM_Curve)) num=m_ID_DrawCurve;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_Conconi)) num=m_ID_DrawCurve_HRM_Conconi;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_Cooper)) num=m_ID_DrawCurve_HRM_Cooper;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_Zonenbalken)) num=m_ID_DrawCurve_HRM_Zonenbalken;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRV_Poincare)) num=m_ID_DrawCurve_HRV_Poincare;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_Whole_Curve +" zoomed" )) num=m_ID_DrawCurve_HRM_Whole_Curve_zoomed;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRM_Whole_Curve)) num=m_ID_DrawCurve_HRM_Whole_Curve;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRV_Rhythmogramm)) num=m_ID_DrawCurve_HRV_Rhythmogramm;
        else if(x_WhoIsManualSender.equalsIgnoreCase("DrawCurve: " +DrawCurve.txt_HRV_Histogramm)) num=m_ID_DrawCurve_HRV_Histogramm;
        else num=m_ID_Unknown;

        // The result is always one of the constants 0 to 10, which onCreate uses both as a switch
        // label and as an index into the scroll-text arrays.
        return num;
    }

    /**
     * Activity receives only touches that no view consumed, so a finger-down on empty space closes
     * the manual; the picture and scroll-text views handle their own taps. Returning false reports
     * the event as unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction())
            finish();
        return false;
    }
    /**
     * Delegates to the default back handling, which finishes the activity and so triggers
     * onDestroy's resume broadcast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Sends the resume message for every ID except the two whole-curve IDs. That covers
     * MainActivity, Conconi, Cooper and Unknown as well, which sent no pause in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RESTART BPM-Curve
        if (!(m_ID==m_ID_DrawCurve_HRM_Whole_Curve | m_ID==m_ID_DrawCurve_HRM_Whole_Curve_zoomed)) {
            // Same action and extra key as the pause broadcasts in onCreate, but with the resume
            // value "Curve speed fortsetzen" instead of "Curve speed Pause".
            Intent drawCurveResume_intent = new Intent("CurveSPEED_MESSAGE").putExtra("CurveSPEED", "Curve speed fortsetzen");
            this.sendBroadcast(drawCurveResume_intent);
        }
    }

    /**
     * An empty string means there is nothing to show. Listeners leave it empty when the current
     * screen has no help for that picture, or when they have already opened a link or another
     * activity instead.
     */
    void show_Text_in_Yellow_Window(String text) {
        // if text is empty no further action
        if (text.equalsIgnoreCase("")) return;
        // call 2nd activity
        Intent intent_call_2nd_activity = new Intent(mein_Context, y_Manual_CONST_YellowWindow.class);
        intent_call_2nd_activity.putExtra(ID_MANUAL_SHOW_TEXT, text);
        startActivity(intent_call_2nd_activity);
    }

    /**
     * Picks the German or English URL table by DEUTSCH and opens the entry at LinkIdentifier
     * through the system's view handler.
     */
    private void starteInternetLink(int LinkIdentifier) {
        String Link_URL;
        if (DEUTSCH) {
            // LinkIdentifier indexes both tables, so each ID_StartLink constant must be in range
            // for both the DE and the EN array.
            Link_URL=y_Manual_CONST_Infotext.StartInternetLink_DE[LinkIdentifier];
        }
        else {
            Link_URL=y_Manual_CONST_Infotext.StartInternetLink_EN[LinkIdentifier];
        }
        // An empty table entry opens nothing. Otherwise ACTION_VIEW with the parsed Uri lets the
        // system choose an app that can display it.
        if (!Link_URL.equalsIgnoreCase("")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Link_URL));
            startActivity(i);
        }
    }

    /**
     * Scales a size by screen width relative to uCONST.ScreenWidth_Galaxy_S3: a screen exactly
     * that wide keeps 16, and one twice as wide gets 32. The float cast keeps the division from
     * truncating, so a narrower screen gives a fraction instead of 0.
     */
    private float Tsize(float in_TsizeValue) {
        return ((float)ScreenWidth/uCONST.ScreenWidth_Galaxy_S3)*in_TsizeValue;}
    /**
     * Returns the size unchanged; every setTextSize call in this class goes through here, so text
     * size does not follow the screen width.
     */
    private float nTsize(float in_TsizeValue) {
        return in_TsizeValue;
    }

    /**
     * Short-duration Toast on the application context.
     */
    private void showMessageS(String x) {
        Toast.makeText(mein_Context, x, Toast.LENGTH_SHORT).show();
    }
    /**
     * Long-duration Toast on the application context.
     */
    private void showMessageL(String x) {
        Toast.makeText(mein_Context, x, Toast.LENGTH_LONG).show();
    }
}

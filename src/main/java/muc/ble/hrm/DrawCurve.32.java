package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public class DrawCurve extends Activity
{

    private int     x_received_BPM_Counter;
    private boolean DEUTSCH;


    private float ScH40;
    private float ScH70;

    private String  nz   = "\n";
    private int x_70_80_HR_u;

    private String CallingActivity_ClassName;

    private int Int_received_BPM;

    String Fitness_State_text;

    /**
     * Static, so the value is shared across instances. The replay branches set it to true.
     */
    public static boolean RadioButton_SayBPM_ON = false;

    /**
     * View that runs the Conconi state machine and draws its status on each draw.
     */
    private class Zeichenbrett_Conconi extends View
    {
        Paint    Maleig      = new Paint();

        private float m_getWidth;
        private float m_getHeight;
        private float m_getWidth_16;
        private float m_getHeight_32;



        private int x_tmp_received_BPM_Counter;
        private int conc_Dist_ACTUAL;
        private int conc_Time_ACTUAL;
        private int conc_Time_START;
        private int conc_Dist_START;
        private ArrayList<Integer> conc_BPM_Array;
        private int conc_Dist_SOLL;
        private float conc_Speed_SOLL;
        private float conc_Speed_ACTUAL;
        /**
         * Holds 0 to 5, mapped to labels in m_State_to_cSt_TXT.
         */
        private int cState;

        private int actInt_rec_gps_TIME_sec;
        private int actInt_rec_gps_DISTANCE_m;

        private String x_Aussprache_CONCONI;
        private String x_Aussprache_GPS;


        private void m_CONCONI_Metering (Canvas canvas)
        {
            Maleig.setColor(Color.WHITE);

            // The indent is 4/32, that is 1/8 of the view width.
            float x_default_indent = 4.0f * m_getWidth / 32.0f;
            float x_Title_line_y = m_getHeight/10;


            float x_space_y = ScH40;
            String timeString;

            Maleig.setTextSize(Tsize(28f));//größere Schrift
            timeString = "gps total - duration: ";
            // Exactly 60 s still prints as "60s". For example, 125 s prints as "2min 5s".
            if (actInt_rec_gps_TIME_sec > 60)
                timeString = timeString + (actInt_rec_gps_TIME_sec /60) + "min " +actInt_rec_gps_TIME_sec %60 + "s";
            else
                timeString = timeString + actInt_rec_gps_TIME_sec + "s";
            canvas.drawText(timeString, x_default_indent, x_Title_line_y, Maleig);

            x_Title_line_y = x_Title_line_y + x_space_y;    // NEXT LINE !
            // Metres are divided by 1000f, so 1500 prints as "1.5km".
            canvas.drawText ("gps total - distance: " +actInt_rec_gps_DISTANCE_m /1000f+"km", x_default_indent, x_Title_line_y, Maleig);

            // A larger gap, ScH70, separates the GPS totals from the Conconi block.
            x_Title_line_y = x_Title_line_y + ScH70;    // NEXT LINE !!

            timeString =  "CONCONI test - duration: ";
            if (conc_Time_ACTUAL > 60)
                timeString = timeString + ((conc_Time_ACTUAL /60) +"min ") + (conc_Time_ACTUAL %60) + "s";
            else
                timeString = timeString + conc_Time_ACTUAL + "s";


            Maleig.setTextSize(Tsize(30f));//größere Schrift
            canvas.drawText(timeString, x_default_indent, x_Title_line_y , Maleig);
            Maleig.setTextSize(Tsize(28f));//normale Schrift

            // brauche eine Statusänderungsvariable mit State - Text

            String cSt_txt = m_State_to_cSt_TXT(cState);

            // The state machine advances one step per draw. This method only moves 0→1→2→3 or 0→2.
            // Any unknown state leaves the values untouched apart from the replay block.
            switch (cState)
            {
                default:
                    // CallingActivity_ClassName must be non-null here, or equals throws.
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 4: //"S80: Metering complete"
                    String heartrates ="heart rate values: [bpm]"+"\n";
                    for (int i=0 ; i < conc_BPM_Array.size(); i++)
                    {
                        heartrates = heartrates +conc_BPM_Array.get(i) + " ";
                    }

                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 5: //"S90: Evaluation Done"
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    mProcess_LinearRegression(canvas);
                    break;
                case 3: // "S30: Wait next Etappe"
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    // The guard keeps the float division from giving Infinity or NaN when no time
                    // has passed. In that case the previous speed is kept.
                    if (conc_Time_ACTUAL > 0)
                    {
                        // Metres per second times 3.6 gives km/h, written here as *36/10. For
                        // example, 100 m in 30 s gives 100*36/30/10 = 12.0 km/h.
                        conc_Speed_ACTUAL = conc_Dist_ACTUAL * 36.0f / conc_Time_ACTUAL / 10.0f;
                        // 0.05 is added before the value is reduced to one decimal place. The same
                        // step is used for every speed value in this class.
                        conc_Speed_ACTUAL = m_Convert_Float_xStellenHinterKomma(conc_Speed_ACTUAL + 0.05f, 1);
                    }
                    // Each stage is 20 m long, and the target speed rises 0.1 km/h per stage. For
                    // example, 20 m at 8.0 km/h is followed by 40 m at 8.1 km/h.
                    if (conc_Dist_ACTUAL >= conc_Dist_SOLL)  // Check
                    {
                        conc_Dist_SOLL = conc_Dist_SOLL + 20;
                        conc_Speed_SOLL = conc_Speed_SOLL + 0.1f;
                        conc_Speed_SOLL = m_Convert_Float_xStellenHinterKomma(conc_Speed_SOLL + 0.05f, 1);

                        showMessageS(cSt_txt+nz + "distance = " + conc_Dist_ACTUAL+ "m reached"+nz + "Zeit = "+conc_Time_ACTUAL+"sec"+nz+"Speed = "+conc_Speed_ACTUAL +"km/h");
                        m_speakSpeedAndHeartrate();   // neue Werte aussprechen
                    }
                    else
                    {
                        // Pacing advice only starts within the last 10 m before the stage target.
                        if (conc_Dist_ACTUAL >= (conc_Dist_SOLL - 10))  // 10 m früher reagieren
                        {
                            // The tmp counter follows the received counter. After the increment
                            // below it stays one ahead, so each multiple of 10 triggers the pace
                            // check once, even over repeated draws.
                            if (x_received_BPM_Counter > x_tmp_received_BPM_Counter)
                                x_tmp_received_BPM_Counter = x_received_BPM_Counter;
                            if ((x_tmp_received_BPM_Counter % 10) == 0)  // bei jedem 10. Zählerwert prüfen
                            {
                                x_tmp_received_BPM_Counter++;   // correction
                                // Pace outside the band of ±0.05 km/h around the target speed
                                // prompts "slower" or "faster". Pace inside the band stays silent.
                                if (conc_Speed_ACTUAL   > (conc_Speed_SOLL + 0.05f))  // Check
                                {
                                    showMessageS(cSt_txt+nz + "Speed = zu schnell");
                                    m_speakSpeedAndHeartrate_MORE_SLOWLY();// zu schnell
                                }
                                if (conc_Speed_ACTUAL   < (conc_Speed_SOLL - 0.05f))  // Check
                                {
                                    showMessageS(cSt_txt + nz + "Speed = zu langsam");
                                    m_speakSpeedAndHeartrate_FASTER(); // zu langsam
                                }
                            }
                        }
                    }
                    // When replaying stored data, speech is forced on and GPS time and distance
                    // are both set to the BPM counter. These values take effect on the next draw,
                    // and equal deltas then give 3.6 km/h.
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    // A heart rate is appended on every draw pass while the counter is even. So
                    // about every second sample is stored, and repeated draws on one even counter
                    // add repeats.
                    if ((x_received_BPM_Counter % 2) == 0)
                        conc_BPM_Array.add(Int_received_BPM);
                    break;

                case 2: // "S20: Wait first Etappe"
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    if (conc_Time_ACTUAL > 0)
                    {
                        conc_Speed_ACTUAL = conc_Dist_ACTUAL * 36.0f / conc_Time_ACTUAL / 10.0f;
                        conc_Speed_ACTUAL = m_Convert_Float_xStellenHinterKomma(conc_Speed_ACTUAL + 0.05f, 1);
                    }
                    // conc_Dist_SOLL is still 0 from state 0, so this holds on the first pass.
                    // State 3 then starts with a 20 m target.
                    if (conc_Dist_ACTUAL >= conc_Dist_SOLL)  // Check
                    {
                        conc_Dist_SOLL = conc_Dist_SOLL + 20;
                        // The first target speed comes from the measured speed plus 0.1 km/h, not
                        // from the previous target.
                        conc_Speed_SOLL = conc_Speed_ACTUAL + 0.1f;
                        conc_Speed_SOLL = m_Convert_Float_xStellenHinterKomma(conc_Speed_SOLL + 0.05f, 1);

                        showMessageS(cSt_txt+nz + "distance = " + conc_Dist_ACTUAL+ "m reached"+nz + "Zeit = "+conc_Time_ACTUAL+"sec"+nz+"Speed = "+conc_Speed_ACTUAL +"km/h");
                        m_speakSpeedAndHeartrate();   // neue Werte aussprechen
                        cState = 3; // next state

                    }

                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 1: // "S10: Wait 1st GPS and Airobic Zone"
                    // Leaves state 1 only once GPS time is positive and the heart rate is at or
                    // above x_70_80_HR_u.
                    if (    (actInt_rec_gps_TIME_sec > 0)   && (Int_received_BPM >= x_70_80_HR_u)   )
                    {
                        showMessageS(cSt_txt +nz+"1st GPS data reached" +nz+ "heartrate is " + Int_received_BPM);
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable("erste "+ x_Aussprache_GPS +" Daten eingetroffen.");
                        else
                            m_speakWordsCleaned_Interruptable("first " + x_Aussprache_GPS + " data reached.");
                        m_speakSpeedAndHeartrate();   // aktuelle Werte aussprechen
                        conc_Dist_START  = actInt_rec_gps_DISTANCE_m ;
                        conc_Time_START  = actInt_rec_gps_TIME_sec ;
                        cState = 2; // next state
                    }
                    if(CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                    {
                        RadioButton_SayBPM_ON = true;
                        actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                        actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;

                    }
                    break;

                case 0: // "S00: IDLE"
                    // Every idle pass discards earlier heart rates and zeroes the start, actual
                    // and target values.
                    conc_BPM_Array = new ArrayList<Integer>();
                    conc_Dist_START  = actInt_rec_gps_DISTANCE_m ;
                    conc_Time_START  = actInt_rec_gps_TIME_sec ;
                    conc_Dist_ACTUAL = actInt_rec_gps_DISTANCE_m - conc_Dist_START;
                    conc_Time_ACTUAL = actInt_rec_gps_TIME_sec - conc_Time_START;
                    conc_Speed_ACTUAL = 0;
                    conc_Dist_SOLL = 0;
                    conc_Speed_SOLL = 0;

                    // GPS time 0 means no fix yet, so the next state waits for it. Otherwise the
                    // test starts directly once the heart rate is reached, or state 0 is retried
                    // on the next draw.
                    if (actInt_rec_gps_TIME_sec == 0)
                    {
                        showMessageS(cSt_txt + nz + "Conconi menue started"+ nz+"wait 1st GPS data and "+x_70_80_HR_u +"bpm" );
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI +" Menü. Warte auf die ersten "+ x_Aussprache_GPS +" Daten." + x_70_80_HR_u +"bpm");
                        else
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI +" menue. wait 1st " + x_Aussprache_GPS +" Daten." + x_70_80_HR_u +"bpm");
                        cState = 1; // next state
                    }
                    else    // sonderfall: konzidenz, dass sobald heartrate da ist, ab sofort 1:1 korelierte gps Daten angeliefert werden, hinreichend aber nich notwendig
                        if (Int_received_BPM >= x_70_80_HR_u)
                    {
                        showMessageS(cSt_txt+nz +  "Conconi metering started");
                        if (DEUTSCH)
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI + " Messung gestartet. ");
                        else
                            m_speakWordsCleaned_Interruptable(x_Aussprache_CONCONI + " metering started. ");

                        conc_Dist_START = actInt_rec_gps_DISTANCE_m ;
                        conc_Time_START = actInt_rec_gps_TIME_sec ;
                        cState = 2; // next state
                    }

                    break;
            }
            m_DisplayProgressForAll_SpeedDist_Bars(canvas, x_default_indent);





            Maleig.setTextSize( Tsize(24f));
            Maleig.setColor(Color.WHITE);

            float x_dynIndent = m_getWidth_16*2;
            if (DEUTSCH) {
                // The hint lines sit on rows 26 and 27 of a 32-row grid.
                canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text, x_dynIndent, m_getHeight_32 * 26.0f, Maleig);
                canvas.drawText("- Ansage EIN/AUS ⇒ 'say BPM' - Taste", x_dynIndent, m_getHeight_32 * 27.0f, Maleig);
            } else {
                canvas.drawText("- your chosen fitness level = " + Fitness_State_text, x_dynIndent, m_getHeight_32 * 26.0f, Maleig);
                canvas.drawText("- speech ON/OFF ⇒ 'say BPM' button", x_dynIndent, m_getHeight_32 * 27.0f, Maleig);
            }
        }   // private void m_CONCONI_Metering (Canvas canvas)



        /**
         * Speaks only while RadioButton_SayBPM_ON is set. The English text leaves out time and
         * speed. Exceptions are shown as a message instead of leaving the draw pass.
         */
        private void m_speakSpeedAndHeartrate()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable(conc_Dist_ACTUAL + " Meter " + conc_Time_ACTUAL + " Sekunden " + conc_Speed_ACTUAL + " km/h Herzschlag ist " + Int_received_BPM);
                    else
                        m_speakWordsCleaned_Interruptable(conc_Dist_ACTUAL + " m. heartrate is " + Int_received_BPM + ". ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }
        private void m_speakSpeedAndHeartrate_FASTER()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable("Schneller bitte.");
                    else
                        m_speakWordsCleaned_Interruptable("faster please. ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }
        private void m_speakSpeedAndHeartrate_MORE_SLOWLY()
        {
            try {
                if (RadioButton_SayBPM_ON) {
                    if (DEUTSCH)
                        m_speakWordsCleaned_Interruptable("Langsamer bitte.");
                    else
                        m_speakWordsCleaned_Interruptable("more slowly please. ");
                }
            }
            catch (Exception f) {showMessageExceptionError(f.toString());}
        }

        /**
         * Maps cState to its display label. The state 1 label also shows the x_70_80_HR_u
         * threshold.
         */
        private String m_State_to_cSt_TXT(int cState) {
            String cSt_txt;
            switch (cState)
            {
                default: cSt_txt = "Sxx: unknown";
                    break;
                case 5: cSt_txt = "S90: Evaluation Done";
                    break;
                case 4: cSt_txt = "S80: Metering complete";
                    break;
                case 3: cSt_txt = "S30: Wait next Etappe";
                    break;

                case 2: cSt_txt = "S20: Wait first Etappe";
                    break;
                case 1: cSt_txt = "S10: Wait 1st GPS and Airobic Zone" +
                        " (" + x_70_80_HR_u + "bpm" + ")";
                    break;
                case 0: cSt_txt = "S00: IDLE";
                    break;
            }
            return cSt_txt;
        }

    }// private class Zeichenbrett_Conconi extends View

}

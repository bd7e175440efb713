package muc.ble.hrm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawCurve extends Activity
{
    public static boolean RadioButton_SayBPM_ON = false;
    public static String txt_HRM_Conconi = "Conconi-Test";
    private boolean DEUTSCH;
    private Context mein_Context;
    private String nz = "\n";
    private boolean FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen = false;
    private Record_HRV mRecord_HRV;
    private int profile_ID;
    private int xx_Int_actual_Mittelwert_aller_BPMs;
    private int Int_received_BPM;
    private int x_received_BPM_Counter;
    private String CallingActivity_ClassName;
    private int[] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI;
    private int m_IndexFetchNext_RR_in_male_Histo_in_Histo;
    private int m_SI_MeteringCounter_LAST;
    private double m_SDNN;
    private int YmaxAnzahl_RR_NEUfürSI;
    private int x_SI_MessBerechnung_START_in_RR_Array;
    private int x_RR_i_MAX_NEUfürSI;
    private int x_RR_i_MIN_NEUfürSI;
    private boolean m_FLAG_screen_Locked;


/**
 * View that collects RR intervals into 25 ms bins and derives the stress index from them.
 */
private class Zeichenbrett_Histogramm extends View
{
    /**
     * Number of RR intervals that make up one stress index measurement.
     */
    private int x_Dauer_SI_MESSUNG = 300;

    private
    int x_SI_WAIT_FolgeStressIndex_Counter = 0;		// weitere Messungen erst ab diesem BPM-Zähler ausführen

    private Zeichenbrett_Histogramm(Context context)
    {
        super(context);
    }

    /**
     * Returns the stress index, -1 when too few RR intervals exist or any step throws, or 100000+n
     * while beats are still awaited.
     */
    private float m_Berechne_FolgeStressIndex_if_started()
    {
        int SIZE_of_RR_ARRAYS = -1;
        int i;

        // Both source lists must hold every index up to
        // m_IndexFetchNext_RR_in_male_Histo_in_Histo, or get() throws and the catch below returns
        // -1.
        if (CallingActivity_ClassName.equals("Control_BLE_Device"))
            { SIZE_of_RR_ARRAYS = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size(); }
        else
            { SIZE_of_RR_ARRAYS = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size(); }

        // Under the analysis limit, the measurement starts at RR index 300 and needs 600 intervals
        // in the list before anything is computed.
        if (DrawCurve.this.m_HRV_RR_Analysenbegrenzung())
        {
            x_SI_MessBerechnung_START_in_RR_Array = x_Dauer_SI_MESSUNG;
            x_SI_WAIT_FolgeStressIndex_Counter = x_Dauer_SI_MESSUNG + x_Dauer_SI_MESSUNG;

            if (x_SI_WAIT_FolgeStressIndex_Counter > SIZE_of_RR_ARRAYS) return -1f;
        }
        if (x_SI_MessBerechnung_START_in_RR_Array > SIZE_of_RR_ARRAYS) return -1f;
        if (x_received_BPM_Counter < x_SI_WAIT_FolgeStressIndex_Counter)
        {
            // While waiting, the result is 100000 plus the beats still missing, so callers can
            // tell a countdown from a stress index. With the wait counter at 600 and 450 beats
            // received, it returns 100150.
            return (100000 + (x_SI_WAIT_FolgeStressIndex_Counter - x_received_BPM_Counter));
        }
        else
        {
            int ANZAHL_RR_Intervalle_Berechnung;
            float Ymax_interpoliert = 0;
            float Ymax_Prozent;
            try {
                int RRi;
                int xXab = 300; // linken Punkt RR-Intervalle
                int xXau = 1700;    // rechten Punkt RR-Intervalle
                int INTERVALL_CLASS_Width = 25; // Intervall-Weite eines Fächers

                // Berechne ANZAHL DER MESSUNGEN bisher SEITDEM der STRESSINDEX gestartet war.
                ANZAHL_RR_Intervalle_Berechnung = m_IndexFetchNext_RR_in_male_Histo_in_Histo - x_SI_MessBerechnung_START_in_RR_Array;

                // Zähle PRO WERT die Anzahlen der RR-Intervalle zwischen 300 und 1700
                for (int x_pos_RR_Array_SI_MessBerechnung = x_SI_MessBerechnung_START_in_RR_Array; x_pos_RR_Array_SI_MessBerechnung < m_IndexFetchNext_RR_in_male_Histo_in_Histo; x_pos_RR_Array_SI_MessBerechnung++)
                {
                    int x_akt_RR_i_OBERGRENZE = 1700;    // aktuelle Grenze
                    int x_akt_RR_i_UNTERGRENZE = 300;    // aktuelle Grenze

                    if (CallingActivity_ClassName.equals("Control_BLE_Device")) {
                        RRi = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(x_pos_RR_Array_SI_MessBerechnung);
                    } else {
                        RRi = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(x_pos_RR_Array_SI_MessBerechnung);
                    }

                    // Without the 1 % filter, min and max come from the raw RR values inside
                    // 300..1700. With the filter on, they come from the middles of the bins that
                    // survive.
                    if (FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen == false)
                    {
                        if (RRi <= x_akt_RR_i_OBERGRENZE)
                        { if (RRi > x_RR_i_MAX_NEUfürSI) x_RR_i_MAX_NEUfürSI = RRi; }         //markiere den groessten RRi
                        if (RRi >= x_akt_RR_i_UNTERGRENZE)
                        { if (RRi < x_RR_i_MIN_NEUfürSI) x_RR_i_MIN_NEUfürSI = RRi; }         //markiere den kleinsten RRi
                    }

                    // Prüfe alle RRi ob sich in einer Intervall-Klasse befinden
                    int x_akt_RR_i = xXab;
                    int FREE_POINTER_TO_NEXT_RR_CLASS = 0;

                    // Runs 57 times (lower edges 300 to 1700), so the bin array must hold at least
                    // 57 entries.
                    while (x_akt_RR_i <= xXau)     // unteres Limit eines Fächers
                    {
                        // zähle Anzahl der RRis, die in EINEM z-Fach liegen
                        //  bsp: R=509  <= R > 525     HOCHZÄHLEN
                        if (RRi > x_akt_RR_i)       // mache dies automatisch für alle Intervall-Klassen
                        {
                            if (RRi <= (x_akt_RR_i + INTERVALL_CLASS_Width))
                            {
                                // Bin i holds RR values in (300+25i, 325+25i]. For example, 509
                                // lands in bin 8, which is (500,525]. A value of exactly 300 lands
                                // in no bin.
                                m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[FREE_POINTER_TO_NEXT_RR_CLASS]++; // 1xRRi liegt in diesem z-Fach hochzählen
                            }
                        }

                        FREE_POINTER_TO_NEXT_RR_CLASS++;
                        x_akt_RR_i = x_akt_RR_i + INTERVALL_CLASS_Width;
                    }       //  while (x_akt_RR_i <= xXau)
                }

                // suche das Maximum und interpoliere dessen Lage zwischen den Nachbarfächern
                for (i = 0; i < 56; i++)
                {
                    if (m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] > YmaxAnzahl_RR_NEUfürSI)
                    {
                        YmaxAnzahl_RR_NEUfürSI = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];

                        // OUH JETZT KOMMT DIE BERECHNUNG
                        // RR-Intervall wird errechnet mit den alten und neuen Werten
                        // Y/Y_max_interpoliert  = Xlinks - Xwert_interpoliert  /  INTERVALL_CLASS_Width

                        Ymax_interpoliert =     // der neue interpolierte LINKE X-Wert

                                xXab + (i * INTERVALL_CLASS_Width)
                                        +
                                        (((float) YmaxAnzahl_RR_NEUfürSI -
                                                (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i - 1)])
                                                /
                                                (
                                                        2 * (float) YmaxAnzahl_RR_NEUfürSI // d.h. "2*a"
                                                                //  minus a
                                                                - (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i - 1)]
                                                                //  minus c
                                                                - (float) m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[(i + 1)]
                                                )
                                                *
                                                // die beiden bekannten X-Stuetzstellen liegen eine Fachbreite auseinander
                                                ((xXab + (i * INTERVALL_CLASS_Width) + INTERVALL_CLASS_Width) - (xXab + (i * INTERVALL_CLASS_Width)))
                                        );
                    }
                }

                //Lösche prozentuale werte unter 1%;
                if (FLAG_entferneAusDen56BalkenfächernAlleRRsDieWenigerAls1ProzentVorkommen)
                {
                    float summeAlleRR_Intervalle = 0;
                    int speicher;
                    for (i = 0; i < 56; i++)
                    {
                        // Berechne zuerst Anzahl ALLER RR_Intervalle bis 1.700
                        speicher = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];
                        summeAlleRR_Intervalle = summeAlleRR_Intervalle + speicher;
                    }

                    // jetzt liegen Anzahl ALLER RR Intervalle vor. Mache % daraus
                    for (i = 0; i < 56; i++)
                    {
                        // Compute pro class the percentage
                        if (summeAlleRR_Intervalle > 0)
                        {
                            speicher = m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i];

                            // Bins holding under 1 % of all counted intervals are cleared. With a
                            // total of 300, a bin with 2 (0.67 %) becomes 0.
                            if (((100f * (float) speicher / summeAlleRR_Intervalle) < 1) && (speicher > 0))
                            {
                                m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = (int) 0;
                            }
                        }
                    }   // nach loeschen

                    //  mache x_RR_i_MAX_NEUfürSI und x_RR_i_MIN_NEUfürSI neu, sonst bleiben die bisherigen Grenzen
                    for (i = 0; i < 56; i++)
                    {
                        if (m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] > 0)    // falls im Fach Werte liegen
                        {
                            // Bin middle uses integer 25/2 = 12, so bin 8 gives 512.
                            int x_akt_RR_Intervalle = xXab + (i * INTERVALL_CLASS_Width) + INTERVALL_CLASS_Width / 2;  // Mitte des Fachs

                            // neue Grenzen liegen mitten in einem Fach
                            if ((x_akt_RR_Intervalle <= xXau) && (x_akt_RR_Intervalle > x_RR_i_MAX_NEUfürSI))
                            {
                                x_RR_i_MAX_NEUfürSI = x_akt_RR_Intervalle;
                            }   // markiere den groessten RRi

                            if ((x_akt_RR_Intervalle >= xXab) && (x_akt_RR_Intervalle < x_RR_i_MIN_NEUfürSI))
                            {
                                x_RR_i_MIN_NEUfürSI = x_akt_RR_Intervalle;
                            }   // markiere den kleinsten RRi
                        }

                    }
                }

                // The product is divided as integers before the cast, so 47 of 300 intervals gives
                // 15, not 15.67.
                Ymax_Prozent = (float) (YmaxAnzahl_RR_NEUfürSI * 100 / ANZAHL_RR_Intervalle_Berechnung);    // in PROZENT (ganzzahlig)
            }
            catch (Exception e3)
            {
                // Any exception in the counting, the interpolation or the percentage ends the
                // measurement. The wait counter is cleared so the next one is not blocked.
                showMessageExceptionError("ERROR in SI_Berechne_Stress_Index_NEU\n" + e3.toString());
                x_SI_WAIT_FolgeStressIndex_Counter = 0;
                return -1f;
            }

            // A span of zero (all intervals in one value) makes the divisor below zero.
            float m_max2_SI_x_RR_Intervalle_Bereich = (x_RR_i_MAX_NEUfürSI - x_RR_i_MIN_NEUfürSI);

            // SI = AMo[%] * 10^6 / (2 * Mo * Spannweite), auf Zehntel gerundet und danach ganzzahlig abgeschnitten
            double UpSi = Ymax_Prozent * 1000.0F * 1000.0F / (Ymax_interpoliert * 2.0F * m_max2_SI_x_RR_Intervalle_Bereich) * 10.0F;
            int UpSi_Zehntel = (int) (float) (UpSi + 0.5);
            // Integer division, so 364 tenths becomes 36; only whole index values leave this
            // method.
            float UpSi_allesNachdemKomma = UpSi_Zehntel / 10;

            if (DEUTSCH)
            {
                // arrayWritePOINTER is zero-based; +1 shows the measurement number counting from
                // one.
                showMessageS((mRecord_HRV.arrayWritePOINTER + 1) + ".Stressindex Messung beendet.\nStarte weitere Messung mit Button SI.");
            }
            else
            {
                showMessageS((mRecord_HRV.arrayWritePOINTER + 1) + ".stress index metering finished,\npush button SI for next measurement.");
            }

            // Ausgabe in RecordArrays und in die Datenbank
            int m_RMSSD_ms;
            if (CallingActivity_ClassName.equals("Control_BLE_Device"))
            {
                m_RMSSD_ms = b_Control_BLE_Device.m_RMSSD_ms;
            }
            else
            {
                m_RMSSD_ms = b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
            }

            // The record is stored first, then read back at arrayReadPOINTER to fill the database
            // row.
            mRecord_HRV.set_ALL_and_actual_Date_Clock(m_RMSSD_ms, (int) m_SDNN, FFT_class.LF_HF_GesamtPower, UpSi_allesNachdemKomma, xx_Int_actual_Mittelwert_aller_BPMs);
            String[] dateTime = mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER];
            // Only elements 0, 2, 4 and 5 of the date/time entry are joined for the database.
            String passingLocalDateTime = dateTime[0] + dateTime[2] + dateTime[4] + dateTime[5];
            String compressed = z_com_StressIndex_Functions.Write_SQL_HRV_DB(
                    profile_ID,
                    mRecord_HRV.RMSSD[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.SDNN[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.LF_HF_ratio[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER],
                    mRecord_HRV.BPM[mRecord_HRV.arrayReadPOINTER],
                    passingLocalDateTime);

            // Any answer other than "GOOD" (case ignored) only raises a message; the method still
            // returns the index.
            if (!compressed.equalsIgnoreCase("GOOD"))
            {
                showMessageExceptionError("write HRV record BAD!");
            }

            // Stelle fest, wo der letzte SI Wert liegt
            for (int k_Lsi = 0; k_Lsi < 10; k_Lsi++)
            {
                if (mRecord_HRV.StressIndex[k_Lsi] > 0)
                {
                    m_SI_MeteringCounter_LAST = k_Lsi;
                }
            }

            // Cleared after a finished measurement so the next call is not held in the countdown.
            x_SI_WAIT_FolgeStressIndex_Counter = 0;

            return UpSi_allesNachdemKomma;
        }
    }
}

////////////////////////////////////////////////////////////////////////
//  GRAPHICS Zeichenbrett
////////////////////////////////////////////////////////////////////////
private class Zeichenbrett_Conconi extends View
{
    private String cKnopf = "";								//text auf dem Button
    private final String cKNOPF_ReStart;
    private final String cKNOPF_Stop;
    private final String cKNOPF_Evaluate;


    /**
     * Button states run IDLE, then the Etappe waits (S30), then metering complete (S80), then
     * evaluation done (S90), then back to IDLE.
     */
    private final int S00_IDLE=0;
    private final int S10_Wait_1st_GPS_and_Airobic_Zone=1;
    private final int S20_Wait_first_Etappe=2;
    private final int S30_Wait_next_Etappe=3;
    private final int S80_Metering_complete=4;
    private final int S90_Evaluation_Done=5;
    private int cState = S00_IDLE;

    private int x_tmp_received_BPM_Counter = 0;
    private int actInt_rec_gps_TIME_sec = 0;
    private int actInt_rec_gps_DISTANCE_m = 0;

    private int conc_Dist_START = 0;
    private int conc_Time_START = 0;
    private int conc_Dist_ACTUAL = 0;
    private int conc_Time_ACTUAL = 0;
    private int conc_Dist_SOLL = 0;
    private float conc_Speed_ACTUAL = 0;
    private float conc_Speed_SOLL = 0;
    private float barSpeed;
    private float barSpeedTotalSoll;
    private float barDistance;
    private float barDistanceSoll;
    private ArrayList<Integer> conc_BPM_Array = new ArrayList<Integer>();
    private ArrayList<Integer> conc_BPM_KurvenSteigung_Array = new ArrayList<Integer>();
    private static final int EtappenLÄNGE = 20;
    private static final float SpeedERHÖHUNG = 0.1f;    // 0,1 km/h

    private BroadcastReceiver CONC_BroadcastRecListenToInterComMsg_GPS;
    private String x_Aussprache_CONCONI;
    private String x_Aussprache_GPS;
    private float m_getHeight;
    private float x_CONC_Circ_Top;
    private float m_getHeight_8;
    private float m_getHeight_16;
    private float m_getHeight_32;
    private float m_getHeight_64;
    private float m_getHeight_128;
    private float m_getWidth;
    private float m_getWidth_16;
    private float m_getWidth_32;
    private float m_getWidth_48;
    private float m_getWidth_64;
    private float m_getWidth_128;
    private float x_CONC_Circ_Radius;
    private float x_CONC_Circ_Left;
    private float pgBar_left = 0;
    private float pgBar_right = 0;
    private float pgBar_LängeProgress_bar = 0;
    private float X_AchseFaktor = 50;
    private float X_AchseTextSize = 24;

    Paint Maleig = new Paint();

    private Zeichenbrett_Conconi(Context context)
    {
        super(context);
        CONC_BroadcastRecListenToInterComMsg_GPS = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String received;

                // The first 5 characters of GPS_time are skipped; the rest is parsed as seconds,
                // with fractions cut off.
                actInt_rec_gps_TIME_sec = (int) Double.parseDouble((intent.getStringExtra("GPS_time")).substring(5));

                received = intent.getStringExtra("GPS_km");
                // Spaces are removed first so "1.25 km" becomes 1250 m. The metre form must be a
                // whole number, because Integer.parseInt rejects decimals.
                received = received.replace(" ","");

                if (received.contains("km"))
                {
                    actInt_rec_gps_DISTANCE_m = (int) (Float.parseFloat(received.replace("km", "")) * 1000);                  // umrechnung auf meter

                }
                else
                {
                    actInt_rec_gps_DISTANCE_m = Integer.parseInt(received.replace("m", ""));
                }
            }
        };
        // The RECEIVER_NOT_EXPORTED flag exists from API 33. It keeps broadcasts from other apps
        // out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            mein_Context.registerReceiver(CONC_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"), Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            mein_Context.registerReceiver(CONC_BroadcastRecListenToInterComMsg_GPS, new IntentFilter("InterComMessage_GPS"));
        }


        ///*************I**********WORDLISTE*****************////
        ///*************I**********KNÖPFE*****************////
        if (DEUTSCH)
        {
            x_Aussprache_CONCONI = "Kon Kooni";
            x_Aussprache_GPS = "Dschipi Es";
            cKNOPF_ReStart = " Neustart";
            cKNOPF_Stop = " Stopp";
            cKNOPF_Evaluate = "Eval";
        }
        else
        {
            x_Aussprache_CONCONI = "Konkawny";
            x_Aussprache_GPS = "GPS";
            cKNOPF_ReStart = " Restart";
            cKNOPF_Stop = " Stop";
            cKNOPF_Evaluate = "Eval";
        }
        // The test starts as if running, so the first touch offers Stop.
        cKnopf = cKNOPF_Stop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN)
        {
            // The lock icon is checked before the lock flag, so a locked screen can still be
            // unlocked. All other touches are ignored while locked.
            if (m_Validate_IconButton_Lock_Unlock_screen(x, y)) return false;
            if (m_FLAG_screen_Locked) return false;

            if (m_ValTouchPos_CONC_StartKnopf(x, y))
            {
                String cSt_TXT = m_State_to_cSt_TXT(cState);
                switch (cState)
                {
                    // In IDLE a touch only restores the label; the state does not change.
                    case S00_IDLE:
                        cKnopf = cKNOPF_Stop;
                        break;

                    // Stopping during the Etappe wait freezes the reached speed and moves on to
                    // evaluation.
                    case S30_Wait_next_Etappe:
                        showMessageS(cSt_TXT + nz + "Event: stop Button"
                                + nz + "speed = " + conc_Speed_ACTUAL + "reached"
                                + nz + "END of metering. " + nz
                                + "heartrate is " + Int_received_BPM + " BPMs");
                        if (DEUTSCH)
                        {
                            m_speakWordsCleaned_Interruptable(conc_Speed_ACTUAL + " km/h. Herzschlag ist " + Int_received_BPM
                                    + " pro Minute." + conc_Speed_ACTUAL + " km/h. Ende der Messung. ");
                        }
                        else
                        {
                            m_speakWordsCleaned_Interruptable(conc_Speed_ACTUAL + " km/h. heartrate is " + Int_received_BPM + ". "
                                    + conc_Speed_ACTUAL + " km/h. END of metering. ");
                        }
                        cKnopf = cKNOPF_Evaluate;
                        cState = S80_Metering_complete;
                        break;

                    case S80_Metering_complete:
                        String bpmList = "heart rate values: [bpm]\n";
                        for (int k = 0; k < conc_BPM_Array.size(); k++)
                        {
                            bpmList = bpmList + String.valueOf(conc_BPM_Array.get(k)) + " ";
                        }
                        showMessageS(bpmList);
                        cKnopf = cKNOPF_ReStart;
                        cState = S90_Evaluation_Done;
                        // When replaying stored data there is no GPS. Time and distance are taken
                        // from the beat counter, and BPM announcements are switched on.
                        if (CallingActivity_ClassName.equals("Control_Display_previous_BPM_Data"))
                        {
                            RadioButton_SayBPM_ON = true;
                            actInt_rec_gps_TIME_sec = x_received_BPM_Counter;
                            actInt_rec_gps_DISTANCE_m = x_received_BPM_Counter;
                        }
                        break;

                    case S10_Wait_1st_GPS_and_Airobic_Zone:
                    case S20_Wait_first_Etappe:
                    case S90_Evaluation_Done:
                    // Any other state, including an unknown one, returns to IDLE.
                    default:
                        // zurück in den Anfangszustand
                        showMessageS(cSt_TXT + nz + "Event: reStart Button");
                        if (DEUTSCH)
                        {
                            m_speakWordsCleaned_Interruptable("Taste gedr\u00fcckt. Gehe in den Anfangszustand.");
                        }
                        else
                        {
                            m_speakWordsCleaned_Interruptable("Button touched. Go to Idle.");
                        }
                        cKnopf = cKNOPF_Stop;
                        cState = S00_IDLE;
                        break;
                }
                // Only a touch on the start button consumes the event; the help button still
                // returns false.
                return true;
            }

            if (m_Validate_CircleButton_Help_Info(x, y))
            {
                Intent intent = new Intent(mein_Context, y_Manual_ImageAndScroll.class);
                intent.putExtra("who is manual sender", "DrawCurve: " + txt_HRM_Conconi);
                startActivity(intent);
            }
        }
        return false;
    }

}
/////////Zeichenbrett_Conconi ENDE ///////////////////

}

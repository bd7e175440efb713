package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DrawCurve extends Activity
{
    String Fitness_State_text;
    private String nn;

    private int profile_ID, xx_Int_actual_Mittelwert_aller_BPMs;
    private boolean DEUTSCH;
    private String CallingActivity_ClassName;
    private Record_HRV mRecord_HRV;

    private int   x_received_BPM_Counter, x_RR_i_MAX, x_RR_i_MIN,
                  x_RR_i_MAX_NEUfürSI, x_RR_i_MIN_NEUfürSI, YmaxAnzahl_RR, YmaxAnzahl_RR_NEUfürSI, x_SI_MessBerechnung_START_in_RR_Array;

    /**
     * Counts per 25 ms RR class, starting at 300 ms.
     */
    private int [] m_ArrayList_Prozent_RR_Intervalle;
    private int [] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI;

    /**
     * Index of the next RR value not yet binned.
     */
    private int m_IndexFetchNext_RR_in_male_Histo_in_Histo;

    private float x_Dichtemittel, //Histogramm
            SI_ErstMessung,SI_FolgeMessung;
    private double m_SDNN;

    //SpeakUsings
    private String spTxt_SI_txtMess_STARTED,
                   spTxt_StressIndex,spTxt_SI_dependingFitness,spTxt_SI_BAD,spTxt_SI_MIDDLE,spTxt_SI_GOOD,spTxt_SI_RUNNING;

    private float ScH10,ScH20,ScH25,ScH30,ScH40,ScH60,ScH70,ScH90,ScH100,ScW80,ScH120,ScH150;

    /**
     * View that draws the RR histogram and the stress index measurement screen.
     */
    private class Zeichenbrett_Histogramm extends View {

        private float m_getHeight,m_getWidth, m_getHeight_32, m_getWidth_16;
        Paint Maleig = new Paint();

        private int x_Dauer_SI_MESSUNG=5*60;
        private int x_Dauer_SI_meteringCounter =0,x_SI_RELAX_Counter=0,x_SI_WAIT_FolgeStressIndex_Counter=0;
        private int x_SI_STATE,m_X_steps;

        private double   AmplitudenKorrekturFaktor;

        /**
         * Updates the histogram from new RR values, advances the measurement state, and draws
         * labels, axis, bars and the legend.
         */
        private void m_male_Histogramm_im_Histogramm(Canvas canvas){

            //LINIENDIAGRAMM  ---> Start
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize(Tsize(24));
            float Xwert_STARTpos, Ywert_STARTpos;
            int percentDummy,
                m_X_Werte_onScreen,
                intervallBegrenzung;
            // Any exception skips the rest of this frame and is shown with the prefix EE-2.
            try {
                Xwert_STARTpos = m_getWidth/3+70;
                Ywert_STARTpos = m_getHeight*22/32;
                // The RR source list is chosen by the class name of the calling activity.
                if(CallingActivity_ClassName.equals("Control_BLE_Device"))
                    m_X_Werte_onScreen = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
                else
                    m_X_Werte_onScreen = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();

                //XY-ZUGRIFF auf Array SCHLEIFE -----------------------------------------------------------------------
                if(m_IndexFetchNext_RR_in_male_Histo_in_Histo<m_X_Werte_onScreen){          // noch nicht alle Werte im Array

                    int p_x;
                    // Bins only the RR values added since the last draw. The index saved below
                    // makes the counts accumulate across draws rather than being rebuilt.
                    for (p_x = m_IndexFetchNext_RR_in_male_Histo_in_Histo; p_x < m_X_Werte_onScreen; p_x++) {

                        if(CallingActivity_ClassName.equals("Control_BLE_Device"))
                            percentDummy = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.get(p_x);
                        else
                            percentDummy = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.get(p_x);

                        // Values outside 300..1700 ms are ignored for min/max so that implausible
                        // RR intervals do not stretch the range.
                        if (percentDummy <= 1700 && percentDummy > x_RR_i_MAX) x_RR_i_MAX = percentDummy;            //Max Min min-Max nicht unsinnige RR*100ms
                        if (percentDummy >= 300 && percentDummy < x_RR_i_MIN) x_RR_i_MIN = percentDummy;             //Max Min min-Max nicht unsinnige RR*100ms

                        // Bin i counts values in (300 + 25i, 325 + 25i]. For example, 812 ms goes
                        // to bin 20, (800,825]. Values of 300 or less are never binned. The loop
                        // reaches i = 56 for the (1700,1725] range, so the array must hold at
                        // least 57 entries.
                        intervallBegrenzung = 300;             // untere Grenze des ersten Intervalls
                        for (int i = 0; intervallBegrenzung <= 1700; i++) {

                            if (percentDummy > intervallBegrenzung && percentDummy <= intervallBegrenzung + 25)
                                m_ArrayList_Prozent_RR_Intervalle[i]++;
                            intervallBegrenzung += 25;          //legt unteren Grenzwert des nächsten Intervalls fest
                        }
                    } //for p_i

                    m_IndexFetchNext_RR_in_male_Histo_in_Histo = p_x;          // neuer Startindex

                    //max Werte suchen
                    for (int i = 0; i < 56; i++) {
                        if (m_ArrayList_Prozent_RR_Intervalle[i] > YmaxAnzahl_RR) {
                            YmaxAnzahl_RR = m_ArrayList_Prozent_RR_Intervalle[i];
                            percentDummy = i * 25 + 300;

                            // Modalwert der klassierten Daten um das Maximum
                            x_Dichtemittel = percentDummy + ((float) YmaxAnzahl_RR - (float) m_ArrayList_Prozent_RR_Intervalle[i - 1]) / (2 * (float) YmaxAnzahl_RR - (float) m_ArrayList_Prozent_RR_Intervalle[i - 1] - m_ArrayList_Prozent_RR_Intervalle[i + 1]) * 25;
                        }
                    }

                }

                //XY-ZUGRIFF auf Array SCHLEIFE -----------------------------------------------------------------------

                float px = m_getWidth * 12/32;
                float py = m_getHeight * 16/32;

                // Measurement state machine: 0 reset, 1 first index, 2 show it, 3 relax wait, 4
                // and 5 reset for the next run, 6 follow-up measurement, 7 show both. Nothing in
                // this method leaves state 2 or enters state 3.
                switch (x_SI_STATE) {

                    case 0:
                        //set_RESET_SI_switch_to_Measurement_UND_ Metering: begins
                        mRecord_HRV = new Record_HRV();       // ENDE Array loeschen
                        // The end of the measurement is a future value of the BPM counter, 300
                        // steps ahead, which is shown to the user as 5 min.
                        x_Dauer_SI_meteringCounter = (int) x_received_BPM_Counter +  x_Dauer_SI_MESSUNG;
                        x_RR_i_MAX_NEUfürSI = 0;
                        // MIN starts at 2000, above every accepted RR of at most 1700, and MAX
                        // starts at 0, so the first valid value replaces both.
                        x_RR_i_MIN_NEUfürSI = 2000;
                        YmaxAnzahl_RR_NEUfürSI = 10;

                        x_SI_MessBerechnung_START_in_RR_Array = 0;  //startpostion setzen auf alle Array Elemente für kommende Messung
                        x_SI_WAIT_FolgeStressIndex_Counter = 0;
                        for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++)
                            m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0;

                        m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();

                        // State 1 starts on the next draw, so the first measurement is not
                        // evaluated in the same frame as the reset.
                        x_SI_STATE = 1; //after reset SI STATE COUNTING TO 1!!!!
                        //set_RESET_SI_switch_to_Measurement_UND_ Metering: ends

                        break;
                    case 1: //Berechne 1. Messung

                        // A result of 0 means the measurement is still running. Any other value is
                        // the finished first index.
                        SI_ErstMessung = m_Berechne_Ersten_StressIndex(x_Dauer_SI_meteringCounter, m_IndexFetchNext_RR_in_male_Histo_in_Histo);
                        Maleig.setTextSize(Tsize(28));

                        if (SI_ErstMessung == 0) {   //counter metering works
                            canvas.drawText("1."+spTxt_StressIndex+" ",px,py-ScH90,Maleig);
                            canvas.drawText(spTxt_SI_RUNNING,px,py-ScH60,Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,false, (x_Dauer_SI_meteringCounter - x_received_BPM_Counter) );

                        } else   //meterting finished write SQL DATABASE Stressindex from Profile
                        {
                            if(DEUTSCH)
                                showMessageS((mRecord_HRV.arrayWritePOINTER+1)+".Stressindex Messung beendet.\nStarte weitere Messung mit Button SI.");
                            else
                                showMessageS((mRecord_HRV.arrayWritePOINTER+1)+".stress index metering finished,\npush button SI for next measurement.");

                            // RMSSD is read from the same activity that supplies the RR list, so
                            // the stored values belong to one recording.
                            int rmssd_MessungEigentümer = CallingActivity_ClassName.equals("Control_BLE_Device") ? b_Control_BLE_Device.m_RMSSD_ms : b_Control_Display_previous_BPM_Data.m_RMSSD_ms;

                            mRecord_HRV.set_ALL_and_actual_Date_Clock(rmssd_MessungEigentümer,(int)m_SDNN,FFT_class.LF_HF_GesamtPower,SI_ErstMessung,xx_Int_actual_Mittelwert_aller_BPMs);

                            // Built from columns 0, 2, 4 and 5 of the date/time row at the read
                            // pointer.
                            String CSV_factor  = mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][0]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][2]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][4]+mRecord_HRV.Datum_Uhrzeit[mRecord_HRV.arrayReadPOINTER][5];
                            String writeDB_result = z_com_StressIndex_Functions.Write_SQL_HRV_DB(
                                    profile_ID, mRecord_HRV.RMSSD[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.SDNN[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.LF_HF_ratio[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER],
                                    mRecord_HRV.BPM[mRecord_HRV.arrayReadPOINTER],CSV_factor);
                            // Any reply other than GOOD, in any case, is only reported. The state
                            // still advances, so the insert is not retried.
                            if(!writeDB_result.equalsIgnoreCase("GOOD"))
                                showMessageExceptionError("INSERT HRV record BAD!");

                            x_SI_STATE = 2;
                        }

                        break;
                    case 2: //Stressindex 1 Wert wurde gemessen und wird angezeigt

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        break;
                    case 3:  //Relax-Phase, danach Folgemessung starten

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        // A relax counter already reached, or left at 0 while the BPM counter is
                        // non-negative, ends the wait on this draw.
                        int remaining = (x_SI_RELAX_Counter - x_received_BPM_Counter);
                        if(remaining>0){
                            canvas.drawText((mRecord_HRV.arrayWritePOINTER + 1) + "." + spTxt_StressIndex, px, py - ScH60, Maleig);
                            canvas.drawText("   ⇒relax & wait ", px, py - ScH30, Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,true,remaining);
                        }
                        else
                        {
                            x_SI_RELAX_Counter = 0;     // nicht mehr auf Relax Warten
                            showMessageS(nn + (mRecord_HRV.arrayWritePOINTER + 1) + "."+spTxt_SI_txtMess_STARTED+ " " + x_Dauer_SI_MESSUNG/60 +"min"+ nn);

                            x_SI_WAIT_FolgeStressIndex_Counter = x_received_BPM_Counter+ x_Dauer_SI_MESSUNG;      //setze FolgeStressIndex counter
                            x_SI_MessBerechnung_START_in_RR_Array = m_IndexFetchNext_RR_in_male_Histo_in_Histo;     //SETZE START int!!!
                            SI_FolgeMessung=0;

                            x_SI_STATE = 4;
                        }

                        break;
                    case 4:  //state 3 wurde anzeige aktualisiert
                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);
                        x_SI_STATE = 5;
                        break;
                    case 5:  //RESET Differenzwerte SI Wert

                        canvas.drawText("1." + spTxt_StressIndex + ": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        x_RR_i_MAX_NEUfürSI = 0;
                        x_RR_i_MIN_NEUfürSI = 2000;
                        YmaxAnzahl_RR_NEUfürSI = 10;
                        x_SI_MessBerechnung_START_in_RR_Array = 0;

                        for (int i = 0; i < m_ArrayList_Prozent_RR_Intervalle_NEUfürSI.length; i++)
                            m_ArrayList_Prozent_RR_Intervalle_NEUfürSI[i] = 0; //RESET Array

                        m_Set_FLAGs_MessRunValues_xxSecSiSprachausgabeDONEtoFALSE();
                        x_SI_STATE = 6;//nächste ZeichenZeile in STATE6

                        break;
                    case 6: //FOLGEMESSUNG

                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        float aktuellerMesswert = m_Berechne_FolgeStressIndex_if_started();

                        // Return value encoding: above 100000 means still measuring, and the
                        // excess is the remaining count (100240 means 240 left). Between 0 and
                        // 100000 it is the finished index, and a negative value is an error.
                        // Exactly 0 or 100000 keeps state 6 and draws no counter.
                        if (aktuellerMesswert > 100000) //AKTUELL misst man noch
                        {
                            canvas.drawText((mRecord_HRV.arrayWritePOINTER+1)+"."+ spTxt_StressIndex+" ", px, py - ScH60, Maleig);
                            canvas.drawText(spTxt_SI_RUNNING,px, py - ScH30,Maleig);
                            m_paint_Messzähler_RelaxOrMetering(canvas,false,(int)(aktuellerMesswert-100000));
                        }

                        if (aktuellerMesswert > 0 && aktuellerMesswert<100000) //BERECHNUNG abgeschlossen
                        {
                            SI_FolgeMessung = aktuellerMesswert;
                            x_SI_STATE = 7;                             //neues Zeichnen im State 7

                            String end_metering_voice;
                            // The spoken value comes from the record at the read pointer, not from
                            // SI_FolgeMessung.
                            if(DEUTSCH) end_metering_voice    = "Messung Stressindex "   + (mRecord_HRV.arrayReadPOINTER +1) + " beendet, Wert ist " + (int)mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER];
                            else        end_metering_voice    = "measurement of stress index "    + (mRecord_HRV.arrayReadPOINTER +1) + " finished, value is " + (int)mRecord_HRV.StressIndex[mRecord_HRV.arrayReadPOINTER];

                            m_Sprachausgabe(end_metering_voice);
                        }
                        if (aktuellerMesswert < 0) {

                            showMessageExceptionError("ERROR: -1");
                            SI_FolgeMessung = 0;
                            x_SI_STATE = 7;
                        }

                        break;
                    case 7: //AUSWERTUNG Messergebnis

                        Maleig.setTextSize(Tsize(24));
                        canvas.drawText("1."+spTxt_StressIndex+": " + (int) SI_ErstMessung, px, py - ScH90, Maleig);

                        canvas.drawText("RR min-max Diff-Neu: " + (x_RR_i_MAX_NEUfürSI - x_RR_i_MIN_NEUfürSI) + "ms", px, py - ScH60, Maleig);
                        Maleig.setTextSize(Tsize(28));

                        canvas.drawText((mRecord_HRV.arrayReadPOINTER + 1) + "."+spTxt_StressIndex+": " + (int) SI_FolgeMessung , px, py - ScH30, Maleig);

                        break;
                    default:
                        break;
                }
                Maleig.setTextSize(Tsize(24));
                Maleig.setColor(Color.WHITE);

                float legendX = m_getWidth_16*2;

                if(DEUTSCH)
                {
                    canvas.drawText("- SI nach Prof. Roman M. Baevsky", legendX, m_getHeight_32 * 26, Maleig);
                    canvas.drawText("- Ihr eingestellter Fitness-Level = " + Fitness_State_text +" 1)", legendX, m_getHeight_32 * 27, Maleig);
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") )
                        canvas.drawText("- Ansage EIN/AUS ⇒ 'say BPM' - Taste", legendX, m_getHeight_32 * 28, Maleig);

                }else
                {
                    canvas.drawText("- SI according to Prof. Roman M. Baevsky", legendX, m_getHeight_32 * 26, Maleig);
                    canvas.drawText("- your chosen fitness level = " + Fitness_State_text +" 1)", legendX, m_getHeight_32 * 27, Maleig);
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") )
                        canvas.drawText("- speech ON/OFF ⇒ 'say BPM' button", legendX, m_getHeight_32 * 28, Maleig);
                }

                Maleig.setTextSize(Tsize(24));
                Maleig.setColor(Color.WHITE);

                // m_X_steps is one 25 ms bin, and the axis centre Xwert_STARTpos is bin 28, which
                // is 1000 ms. A label at n*100 ms therefore sits (n*100-300)/25 - 28 bins from the
                // centre: 400 ms is 4-28 = -24, and 1200 ms is 36-28 = +8.
                canvas.drawText("4", Xwert_STARTpos - m_X_steps * (28-4) + 3, Ywert_STARTpos, Maleig);    //korrigiere kleines zahlenBild nach rechts

                canvas.drawText("6", Xwert_STARTpos - m_X_steps * (28-12) + 3, Ywert_STARTpos, Maleig);  //korrigiere kleines zahlenBild nach rechts

                canvas.drawText("8", Xwert_STARTpos - m_X_steps * (28-20) + 3, Ywert_STARTpos, Maleig);  //korrigiere kleines zahlenBild nach rechts
                canvas.drawText("10", m_X_steps * 0 + Xwert_STARTpos - 3, Ywert_STARTpos, Maleig);     //korrigiere kleines zahlenBild nach links
                canvas.drawText("12      *100ms", m_X_steps * 8 + Xwert_STARTpos - 3, Ywert_STARTpos, Maleig);

                Maleig.setStrokeWidth(3);
                canvas.drawLine(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30, Xwert_STARTpos + m_X_steps * 28, Ywert_STARTpos - ScH30, Maleig); // die X*100ms Achse x
                Maleig.setStrokeWidth(2);
                // One tick every second bin, which is every 50 ms.
                for (int i = 0; i < 56; i += 2) {
                    canvas.drawLine(Xwert_STARTpos - m_X_steps * 28 + 10 + m_X_steps * i, Ywert_STARTpos - ScH25, Xwert_STARTpos - m_X_steps * 28 + 10 + m_X_steps * i, Ywert_STARTpos - ScH25 - 10, Maleig);
                }

                // The scale grows by 0.5 per draw while the peak bar is taller than a quarter of
                // the view. It never shrinks here, so the fit is reached over several frames.
                if ((int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) > m_getHeight / 4)   //ANZEIGE umfasst max. 1/4 der Höhe
                    AmplitudenKorrekturFaktor = AmplitudenKorrekturFaktor + 0.5;

                //************* kurve ohne Baseslinie zeichnen ************************************************************************************************************************************
                Maleig.setStrokeWidth(3);
                Maleig.setTextSize(Tsize(24));

                // Peak bin count as a percentage of all RR values, including those outside the
                // bins. For example, 30 of 200 gives 15%. With an empty list, the integer division
                // throws and the catch below reports it.
                String anzahl_percent_beim_Wert = (YmaxAnzahl_RR * 100 / (m_X_Werte_onScreen)) + "% - " + (int) x_Dichtemittel + "ms";
                canvas.drawText(anzahl_percent_beim_Wert, Xwert_STARTpos - m_X_steps * 29, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - ScH20, Maleig);
                //             DICHTEMITTEL
                canvas.drawCircle(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - 6, 5, Maleig);
                canvas.drawLine(Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30, Xwert_STARTpos - m_X_steps * 28, Ywert_STARTpos - ScH30 - (int) (YmaxAnzahl_RR / AmplitudenKorrekturFaktor) - ScH10, Maleig);   // Zeichne Abschluss in Höhe des Peaks

                Maleig.setTextSize(Tsize(24));
                canvas.drawText("RR min/max: " + (x_RR_i_MIN) + "/" + (x_RR_i_MAX) + "ms", px, py - ScH150, Maleig);
                canvas.drawText("RR min-max Diff: " + (x_RR_i_MAX - x_RR_i_MIN) + "ms", px, py - ScH120, Maleig);

                canvas.drawText(spTxt_SI_GOOD, ScW80 + px, ScH10 + py, Maleig);
                canvas.drawText(spTxt_SI_MIDDLE, ScW80 + px, ScH40 + py, Maleig);
                canvas.drawText(spTxt_SI_BAD, ScW80 + px, ScH70 + py, Maleig);
                canvas.drawText(spTxt_SI_dependingFitness,ScW80+px,py+ScH100,Maleig);

                //SI Kreise GRAFIK
                m_zeichne_SI_Kreise_farbig(canvas);

                //************* kurve ohne Baseslinie zeichnen ************************************************************************************************************************************
                Maleig.setStrokeWidth(4);
                Maleig.setColor(Color.WHITE);
                float lineStartX = Xwert_STARTpos - m_X_steps * 28+10;
                for (int i = 0; i < 56; i++) {
                    // Bars stand on the ScH40 line, while the axis is drawn at ScH30.
                    canvas.drawLine(lineStartX + m_X_steps * i, Ywert_STARTpos - ScH40, lineStartX + m_X_steps * i, Ywert_STARTpos - ScH40 - (int) (m_ArrayList_Prozent_RR_Intervalle[i] / AmplitudenKorrekturFaktor), Maleig);
                }

                //LINIENDIAGRAMM ENDE

            }catch(Exception ee){showMessageExceptionError("EE-2"+ee.toString());};

        }
    }
}

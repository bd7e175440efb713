package muc.ble.hrm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class DrawCurve extends Activity {
    private static int  a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD=0;

    /**
     * This field is static, so it is shared by all instances and outlives the activity until the
     * first beat of a new run clears it.
     */
    public static ArrayList<Integer> m_ArrayList_store_all_ACBs = new ArrayList<>();
    private static String BPM_Message_FINISH_DRAWCURVE_ACTIVITY = "999";
    private boolean DEUTSCH;

    public static int x_Mittelwert_last_300BPMs = 0;
    private int xx_Int_actual_Mittelwert_aller_BPMs=0;
    public static int m_ACB_total=0;

    public static boolean FLAG_Change_HRV_SoundFreq = false;
    public static boolean FLAG_Change_HRM_SoundFreq = false;

    private String[] xxxx;

    private final int MAXIMALE_ANZAHL_SI_MESSUNGEN = 10;
    private Record_HRV mRecord_HRV = new Record_HRV();

    private int m_BALKEN_INTERVALL_ANZAHL_BPMS = 60;

    private String UNICODE_avg = "\u00D8";
//--------------------------------------------
	private boolean FLAG_S3_Screen_Größe = true;	
//--------------------------------------------

	private ArrayList<Integer> m_ArrayList_store_BPMs_for_ACB_processing = new ArrayList<>();
    private ArrayList<Integer> m_BPM_Mittelwert_pro_Balkeninterval = new ArrayList<>();
    private int m_BalkenIntervall_Index = 0;

    public DrawCurve() {
        x_RR_i_MAX_NEUfürSI = 0;
        x_RR_i_MIN_NEUfürSI = 2000;
        m_ArrayList_of_all_Points_ADDED_GAP_Values = 0;
        txt_HRM_HRV_Display_Modes = "Display-Buttons";
        tmp_showText49Ruhe = "Ruhezone";
        tmp_showText50 = "Gesundheitszone";
        tmp_showText60 = "Fettverbrennungszone";
        tmp_showText70 = "Aerobe Zone";
        tmp_showText80 = "Anaerobe Zone";
        tmp_showText90 = "Rote Zone";
        tmp_showText100 = "maximale Herzfrequenz";
        tmp_showText100Danger = "lebensgefährlich";
        x_DE_EN_mal = "mal";
        x_50_60_HR_u = 0;
        x_50_60_HR_o = 0;
        x_60_70_HR_u = 0;
        x_60_70_HR_o = 0;
        x_70_80_HR_u = 0;
        x_70_80_HR_o = 0;
        x_80_90_HR_u = 0;
        x_80_90_HR_o = 0;
        x_90_100_HR_u = 0;
        x_90_100_HR_o = 0;
        x_maxLimit_HR = 0;
        x_dispBeg_HR = 30;
        // There are seven zone hit counters.
        x_HeartRate_ZonesArray_Treffer = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
        xHeartRate_ZonesArrayGesamtTreffer = 0f;
        lng_received_TimeStamp_ms = 0;
        lng_received_TimeStamp_PREVIOUS_ms = 0;
        m_FLAG_screen_Locked = false;
        m_FFT_Messdauer = "";

        BroadcastReceiverListenToBPM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Once this flag is set, any further broadcast only closes the activity.
            if(flag_Curve_finished_Already_Sent) {
                finish(); return;
            }

            // Format: 3 Zeichen BPM, danach der Mittelwert aller BPMs
            Str_received_gesamt_BPM_und_Mittelwert = intent.getStringExtra("BPM_value");
            lng_received_TimeStamp_ms = intent.getLongExtra("BPM_timeStamp",0);
            // The extra must hold at least three characters: the first three are the BPM, the rest
            // the average. For example "072068" gives BPM "072" (parsed as 72) and average 68.
            Str_received_BPM_value = Str_received_gesamt_BPM_und_Mittelwert.substring(0, 3);
            Str_received_BPM_Mittelwert = Str_received_gesamt_BPM_und_Mittelwert.substring(3);
            xx_Int_actual_Mittelwert_aller_BPMs=Integer.parseInt(Str_received_BPM_Mittelwert);

            // Until 300 beats have arrived the ring buffer is not full, so the sender's running
            // average of all BPMs stands in for the 300-beat average.
            if(x_received_BPM_Counter<300){
                x_Mittelwert_last_300BPMs = xx_Int_actual_Mittelwert_aller_BPMs;
            }

            // "999" beendet die Kurvenanzeige
            if(Str_received_BPM_value.equalsIgnoreCase(BPM_Message_FINISH_DRAWCURVE_ACTIVITY)) {
            	finish();
            }
            else {
                Int_received_BPM=Integer.parseInt(Str_received_BPM_value);
                // The first beat clears the bar, calorie and ring-buffer state. The static fields
                // would otherwise carry values over from an earlier instance.
                if(x_received_BPM_Counter==0) {
                    m_ArrayList_store_all_ACBs = new ArrayList<>();
                    m_BPM_Mittelwert_pro_Balkeninterval = new ArrayList<>();
                    m_BalkenIntervall_Index = 0;
                    x_Mittelwert_last_300BPMs_Pointer = 0;
                    m_ACB_total = 0;
                    Int_received_BPM_previous = 0;
                    m_ArrayList_of_all_Points_ADDED_GAP_Values = 0;
                }

            	m_scaling_clock_ins_Array_x_Achse_Zeit_Scale_schreiben();

				// 333: statt des BPM-Werts wird der Mittelwert gezeichnet
				if(Int_received_BPM==333){
					Int_received_BPM_previous = xx_Int_actual_Mittelwert_aller_BPMs;
					x_received_BPM_Counter++;
                    write_BPM_to_ArrayList_and_Draw_it(xx_Int_actual_Mittelwert_aller_BPMs);

					now_display_Drawed_Result();
				}
				else{
                    Int_received_BPM_previous = Int_received_BPM;
                    x_received_BPM_Counter++;
					write_BPM_to_ArrayList_and_Draw_it(Int_received_BPM);

					m_HeartRate_Zones_Analysing();

					//-------------------------------------------
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") && FLAG_Change_HRV_SoundFreq) {
                        // Without feature 5, the tone is allowed only while the beat counter is
                        // below the threshold. With the threshold at its initial 0, it is switched
                        // off on the first beat. The flag is then cleared so the message appears
                        // only once.
                        if (a_MainActivity.key_activated_Billing_Feature_5_Notification == false && x_received_BPM_Counter >= a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD) {
                            FLAG_Change_HRV_SoundFreq = false;
                            if (DEUTSCH) {
                                showMessageS("Funktion 5 NICHT aktiviert!");
                            } else {
                                showMessageS("feature 5 NOT activated!");
                            }
                        } else {
                            float SoundFrequ = 80;
                            if (b_Control_BLE_Device.m_RMSSD_ms > 0) {
                                // The base of 80 is scaled by recent RMSSD over total RMSSD, so 50
                                // ms recent against 40 ms total gives 100. The check above avoids
                                // division by zero and keeps 80.
                                SoundFrequ = (80 * b_Control_BLE_Device.m_from_last_xxx_RRs_RMSSD_ms) / b_Control_BLE_Device.m_RMSSD_ms;
                            }

                            // A tone plays only on every second beat.
                            if (x_received_BPM_Counter % 2 == 0) {
                                myGenerateSoundFrequency.m_genFreqAndPlayTone(-((int) (SoundFrequ)), -60);
                            }
                        }
                    }
					//------------------------------------------------
                    if (CallingActivity_ClassName.equals("Control_BLE_Device") && FLAG_Change_HRM_SoundFreq) {
                        if (a_MainActivity.key_activated_Billing_Feature_5_Notification == false && x_received_BPM_Counter >= a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD) {
                            FLAG_Change_HRM_SoundFreq = false;
                            if (DEUTSCH) {
                                showMessageS("Funktion 5 NICHT aktiviert!");
                            } else {
                                showMessageS("feature 5 NOT activated!");
                            }
                        } else {
                            if (x_received_BPM_Counter % 2 == 0) {
                                // Division binds first, so this is xxxx[1] minus half of xxxx[0].
                                // For example "100" and "40" give 100 - 20 = 80.
                                int modulatFreq = Integer.parseInt(xxxx[1]) - Integer.parseInt(xxxx[0]) / 2;
                                myGenerateSoundFrequency.m_genFreqAndPlayTone(Int_received_BPM, modulatFreq);
                            }
                        }
                    }
//---------------------------------
					if(Int_received_BPM>xx_MaxVal){
						xx_MaxVal=Int_received_BPM;
					}
            		
					// Zero readings never lower the minimum. The start value of 999 is replaced by
					// the first positive BPM.
					if(Int_received_BPM>0 && Int_received_BPM<xx_MinVal){
						xx_MinVal=Int_received_BPM;
					}
		
					// Ringpuffer der letzten 300 BPMs
					if(x_Mittelwert_last_300BPMs_Pointer==300){
						x_Mittelwert_last_300BPMs_Pointer=0;
					}
					x_Mittelwert_last_300BPMs_array[x_Mittelwert_last_300BPMs_Pointer++]=Int_received_BPM;
                    //========== Balkenart
                    if(a_MainActivity.key_activated_CalorieMeasurement) {
                        // Without feature 6, bars are built only while the counter is at or below
                        // the threshold.
                        if(a_MainActivity.key_activated_Billing_Feature_6_CalorieMeasurement || x_received_BPM_Counter<=a_MainActivity_BILLING_BPM_AllOWED_THRESHOLD){
                            m_ArrayList_store_BPMs_for_ACB_processing.add(Int_received_BPM);
                            // The buffer is emptied after each bar, so this is true exactly when
                            // 60 BPMs have been collected.
                            if(m_ArrayList_store_BPMs_for_ACB_processing.size()% m_BALKEN_INTERVALL_ANZAHL_BPMS==0) {

                                    // älteste 15 Balken verwerfen
                                    if(m_BalkenIntervall_Index>135){
                                        ArrayList<Integer> temp_ArrayList = new ArrayList<>();
                                        for (int i = 15;i<m_BalkenIntervall_Index; i++) {
                                            temp_ArrayList.add(m_ArrayList_store_all_ACBs.get(i));
                                        }
                                        m_ArrayList_store_all_ACBs = new ArrayList<>();
                                        m_BalkenIntervall_Index = m_BalkenIntervall_Index-15;
                                        for (int i = 0;i< m_BalkenIntervall_Index; i++) {
                                            m_ArrayList_store_all_ACBs.add(temp_ArrayList.get(i));
                                        }
                                    }

                                    int summe = 0;
                                    for (int i = 0; i< m_BALKEN_INTERVALL_ANZAHL_BPMS; i ++){
                                        summe+=m_ArrayList_store_BPMs_for_ACB_processing.get(i).intValue();
                                    }
                                    // Integer division truncates, so a sum of 4230 gives 70.
                                    int BPM_Mittelwert = summe/ m_BALKEN_INTERVALL_ANZAHL_BPMS;
                                    m_BPM_Mittelwert_pro_Balkeninterval.add(BPM_Mittelwert);
                                    int ACB = ACB_Accurate_Calorie_Burned_Calc_VO2max(1, BPM_Mittelwert);
                                    m_ArrayList_store_all_ACBs.add(ACB);
                                    m_ArrayList_store_BPMs_for_ACB_processing = new ArrayList<Integer>();
                                    m_BalkenIntervall_Index++;
                                    // Adds the bar appended just above.
                                    m_ACB_total=m_ACB_total+m_ArrayList_store_all_ACBs.get(m_ArrayList_store_all_ACBs.size()-1);
                            }
                        }
                    }
//---------------------------------------------
					if(x_received_BPM_Counter>300 && (x_received_BPM_Counter%30)==0) {
						int summe=0;
						for (int i=0;i<300;i++){
							try {
                                summe+=x_Mittelwert_last_300BPMs_array[i];
                            }
							catch (Exception e) {
                                summe+=(summe/300);
								showMessageExceptionError("x_Mittelwert_last_300BPMs_array[i] = "+x_Mittelwert_last_300BPMs_array[i]+"  i = "+i);
							}
		
						}
						x_Mittelwert_last_300BPMs=summe/300;
                        if(Flag_transient_activated_auto_adjustMinMax == true)
                        {
                            // The old minimum and factor are kept so that
                            // m_adjust_old_previous_MalPoints can move the points already drawn
                            // onto the new scale.
                            int tmpMIN_BPM_display = DrawCurve.this.min_BPM_display;
                            float tmpMultiFaktor=DrawCurve.this.MultiFaktor;

                            // With an average of 72, max is 102 and min is 67. Both are lowered by
                            // 102 % 5 = 2, giving 100 and 65. The range is therefore always 35 and
                            // never zero.
                            max_BPM_display = x_Mittelwert_last_300BPMs+30;
                            min_BPM_display = x_Mittelwert_last_300BPMs-5;
                            int Rest = max_BPM_display%5;
                            max_BPM_display = (max_BPM_display-Rest);
                            min_BPM_display = (min_BPM_display-Rest);
                            min_max_Bereich_BPM_display = max_BPM_display-min_BPM_display;
                            // This is integer arithmetic before the float assignment. With a
                            // height of 1920 the baseline is 1440.
                            Nullpunkt_unten_y_Achse = ScreenHeight-(ScreenHeight*25/100); // 25 Prozent der Fläche bleibt leer

                            // Float division gives pixels per BPM, for example 1440 / 35 ≈ 41.14.
                            MultiFaktor = Nullpunkt_unten_y_Achse / min_max_Bereich_BPM_display;

                            m_adjust_old_previous_MalPoints(tmpMIN_BPM_display, tmpMultiFaktor);
                        }
					}
//-----------------------------	
					now_display_Drawed_Result();
				}
            }
        }
        };

        BroadcastReceiverListenToRECONNECT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	
        }
        };
    }

    //------------------------
    private int ScreenHeight;

    private int Startpunkt_der_x_Achse = 0;
    private float MultiFaktor;
    
    private int max_BPM_display;
    private int min_BPM_display;
    private int min_max_Bereich_BPM_display;

    private float Nullpunkt_unten_y_Achse;

    private Point POINT_actual_Malpunkt = new Point();
    private Point POINT_actual_MalpunktXXX = new Point();
    
    private List<Point> ArrayList_of_all_Points = new ArrayList<>();
    private List<Point> tmp_ArrayList_of_all_Points = new ArrayList<>();
    
    private String Str_received_gesamt_BPM_und_Mittelwert = "";
    private String Str_received_BPM_value = "";
    private String Str_received_BPM_Mittelwert = "";

    private int xx_MaxVal=0;
    private int xx_MinVal=999;

	    /**
	     * The slots hold null until a beat is written to them.
	     */
	    private Integer[] x_Mittelwert_last_300BPMs_array = new Integer[300];
	    
	    private boolean Flag_transient_activated_auto_adjustMinMax = false;
	    //------------------------
	    private double Age_in_year=1;
	    private int GU_Mifflin_St_Jeor_Formel_per_Minute = 0;
	    private  double Weight_in_kg=1;
	    double factor_1=0;
	    double factor_2=0;  
	    double factor_3=0;
	    double factor_4=0;
	    double factor_5=0;
	    
	    double VO2_max = 0.0;
        String Fitness_State_text = "";
	    
	    private int Fitness_State_bar_Adjust = 30;
//------------------------	    
	    private int Int_received_BPM = 0;
	    private int Int_received_BPM_previous = 0;
	    private int  x_received_BPM_Counter=0;
// ---------------------
	    private boolean FLAG_PositionOf_HRM_Zonenbalken_Touched = false;
        private boolean FLAG_PositionOf_HRV_Whole_Curve_Touched = false;
        private boolean FLAG_PositionOf_HRV_Poincare_Touched = false;
        private boolean FLAG_PositionOf_HRV_Rhythmogram_Touched = false;
        private boolean FLAG_PositionOf_HRV_Histogramm_Touched = false;
        private boolean FLAG_MainPositionOf_DisplayModes_Touched = false;
        private boolean FLAG_HRV_großer_Kreis_touched = false;
        private boolean m_tmp_NoHRVdataAvailableSpoken = false;

// ---------------------    	    	    
	    private int x_COLOR_R = 124;
	    private int x_COLOR_G = 124;	   
	    private int x_COLOR_B = 124;
	    
// ---------------------    	    	    
        private boolean m_FLAG_process_and_Show_Poincare_Plot = false;

//------------------------
	    private String nn = " \n";

    private x_GenerateSoundFrequency myGenerateSoundFrequency;

    private String CallingActivity_ClassName = "";

    private String[] m_Array_x_Achse_Zeit_Scale = {"","","","","","","",""};
    private int m_Überlauf_X_Achsenlänge_in_male_Rhythmogramm = 0;

    private int[] m_ArrayList_Prozent_RR_Intervalle = {0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0};
    private int[] m_ArrayList_Prozent_RR_Intervalle_NEUfürSI = {0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0};
    
    private int m_IndexFetchNext_RR_in_male_Histo = 0;
    private int m_IndexFetchNext_RR_in_male_Histo_in_Histo = 0;
    
    private float SI_ErstMessung = 0;
    private float SI_FolgeMessung = 0;
    private int m_SI_MeteringCounter_LAST = 0;
    
    private double m_SDNN = 0;
    private double m_SDNN_Vorher = 0;
    private String m_SDNN_PfeilVorher = "\u21d1";
    
    private int m_RMSSD_Vorher = 0;
    private String m_RMSSD_PfeilVorher = "\u21d1";
    
    private float m_pNN50_Vorher = 0.0f;
    private String m_pNN50_PfeilVorher = "\u21d1";
    
    private double SD1 = 0;
    private double SD2 = 0;
     
    private double m_SUMME_SDNN = 0;
	 
    private int m_Anzahl_für_pNN50 = 0;
    private float m_Prozent_pNN50 = 0;

    private int x_RR_Mittelwert = 0;
    
    private int YmaxAnzahl_RR = 10;
    private int YmaxAnzahl_RR_NEUfürSI = 10;
    
    private float x_Dichtemittel = 0;
    
    private int x_SI_MessBerechnung_START_in_RR_Array = 0;
    
    private int x_RR_i_MAX = 0;
    private int x_RR_i_MIN = 2000;

    private Bitmap m_CC_CanvasBitmap = null;

    private String FLAG_Str_Zeichenbrett = "Zeichenbrett BPM-Kurve";

    private boolean flag_Curve_finished_Already_Sent = false;

	private int profile_ID=0;
	
    private int x_Mittelwert_last_300BPMs_Pointer=0;

}

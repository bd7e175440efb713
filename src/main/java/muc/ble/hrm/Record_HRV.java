package muc.ble.hrm;

/**
 * Ring of the last 10 HRV results of one stress-index session (DrawCurve, Zeichenbrett_Histogramm).
 * set_ALL_and_actual_Date_Clock writes at arrayWritePOINTER, sets arrayReadPOINTER to that slot and
 * advances arrayWritePOINTER, after slot 9 back to slot 0.
 */
public class Record_HRV {

	public static final int MAX_RECORDS = 10;

	public int arrayReadPOINTER = 0;
	public int arrayWritePOINTER = 0;

	public int[]      RMSSD         = new int[MAX_RECORDS];
	public int[]      SDNN          = new int[MAX_RECORDS];
	public float[]    LF_HF_ratio   = new float[MAX_RECORDS];
	public float[]    StressIndex   = new float[MAX_RECORDS];
	public int[]      BPM           = new int[MAX_RECORDS];
	/** Date and clock of each record as z_com_COOPER_Functions.get_actual_Raw_Date_Clock gives it (0 day, 2 month, 4 hour, 5 minute). */
	public String[][] Datum_Uhrzeit = new String[MAX_RECORDS][];

	public void set_ALL_and_actual_Date_Clock(int rmssd, int sdnn, float lf_hf, float stressIndex, int bpm) {
		RMSSD[arrayWritePOINTER]         = rmssd;
		SDNN[arrayWritePOINTER]          = sdnn;
		LF_HF_ratio[arrayWritePOINTER]   = lf_hf;
		StressIndex[arrayWritePOINTER]   = stressIndex;
		BPM[arrayWritePOINTER]           = bpm;
		Datum_Uhrzeit[arrayWritePOINTER] = z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
		arrayReadPOINTER  = arrayWritePOINTER;
		arrayWritePOINTER = (arrayWritePOINTER + 1) % MAX_RECORDS;
	}
}

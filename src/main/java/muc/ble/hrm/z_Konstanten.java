/*
 * Holds app-wide static constants: an expiry string and a warning value, a storage limit,
 * file-name prefixes combined into absolute paths on external storage, and names used for remote
 * data.
 */
package muc.ble.hrm;

import android.os.Environment;

public class z_Konstanten {
 	
	
 	public static final String ABLAUFDATUM = "20291231";
 	public static final double ABLAUFDATUM_Warnung = 3.0;
	

    
 	 public static final String PATH_NAME_PART_HRM = "zMUC_HRM"; 
 	 /**
 	  * Evaluated once when the class is first loaded, so all derived paths keep that storage root.
 	  */
 	 public  static final String PATH_NAME_PART_SD_CARD = Environment.getExternalStorageDirectory().getAbsolutePath();
     /**
      * Since the left operand is a String, the '/' chars append as characters, giving the storage
      * root followed by "/zMUC_HRM/".
      */
     public static final String PATH_NAME_COMPLETE = PATH_NAME_PART_SD_CARD+'/'+PATH_NAME_PART_HRM+'/' ;
    
     public static final int MAX_NUMBER_OF_FILES_TO_STORE = 20;
     public static final String FILE_mit_ARRAYLIST_allerBPMs_ohne_Path = "BPMs_";	 
     public static final String FILE_mit_ARRAYLIST_allerRRs_ohne_Path = "RRs_";
     public static final String FILE_mit_ARRAYLIST_GPS_ohne_Path = "GPS_";	
     
     
     /**
      * Prefix of per-file paths, for example the storage root plus "/zMUC_HRM/BPMs_"; callers
      * append the rest of the name.
      */
     public static final String FILE_mit_ARRAYLIST_allerBPMs_ = PATH_NAME_COMPLETE + FILE_mit_ARRAYLIST_allerBPMs_ohne_Path;	 
     public static final String FILE_mit_ARRAYLIST_allerRRs_  = PATH_NAME_COMPLETE + FILE_mit_ARRAYLIST_allerRRs_ohne_Path;
     public static final String FILE_mit_ARRAYLIST_GPS_       = PATH_NAME_COMPLETE + FILE_mit_ARRAYLIST_GPS_ohne_Path;	
     
     
 	public static final String muc_TABLE_NAME_im_Internet = "android_heart_rate_monitor_daten";
 	public static final String DATENBANK_VERSION = "v0107";
 	public static final int Schwellwert_SEND_BPM_VALUES_to_CLOUD = 100;//BPM Werte senden
	
}

/*
 * Takes screenshot bytes passed as the "screenshotImage" extra, decodes them into a Bitmap, shows
 * it, saves it again as a JPEG file in z_Konstanten.PATH_NAME_COMPLETE and closes. The profile ID
 * is read first because it becomes part of the file name. After the save, a pruning pass keeps the
 * ten files whose paths sort last among those containing "Screenshot", so the new file is counted
 * before older ones are deleted.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_myScreenshot extends Activity {

    /**
     * File name suffix; pruning selects files by the same text "Screenshot" found anywhere in the
     * path.
     */
    final String FILE_NAME = "Screenshot"; 

	int x_profile_ID = 0;// 0 für ungültig

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setTheme(z_comFunctions.change_Theme_without_ActionBar());

		super.onCreate(savedInstanceState);
        setContentView(R.layout.a_my_screenshot);
 
        // Profil ermitteln
 		String[] adminRecord = z_comFunctions.Read_SQL_AdminDatenbank(0);  
 		// Index 8 of admin record 0 holds the active profile ID; a non-numeric value throws here
 		// before anything is saved.
 		x_profile_ID=Integer.parseInt(adminRecord[8]);
 		if (x_profile_ID!=0) adminRecord=z_comFunctions.Read_SQL_AdminDatenbank(x_profile_ID); // Dateninhalt Admindatenbank lesen

        ImageView  image = (ImageView) findViewById(R.id.imageView);
        image.setBackgroundResource(R.drawable.ic_billing);

        Intent intent = getIntent();
        // A missing extra gives null and throws at byteArray.length; bytes that cannot be decoded
        // make decodeByteArray return null, which then fails in compress during the save.
        byte[] byteArray = intent.getByteArrayExtra("screenshotImage");

        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        image.setImageBitmap(bitmap);
        
        // Zeigen und Speichern
        MUC_CreateAndSaveImage(bitmap);

	} /* onCreate */
	
    private void MUC_CreateAndSaveImage(Bitmap bitmap) {
        // Convert Bitmap to byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole image is re-encoded as JPEG at quality 100 into memory before the file is
        // opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        // The name is the timestamp, then the profile ID, then "Screenshot", for example
        // <timestamp>_0_Screenshot when no profile is set; the timestamp leads so that sorting
        // paths follows time.
        String l_file_name = m_Datum_Uhrzeit_ScreenshotFile() + "_" + x_profile_ID + "_" + FILE_NAME;
        File sd = new File(z_Konstanten.PATH_NAME_COMPLETE 
        		           + l_file_name + ".jpg");

        // Any I/O failure is swallowed: no toast appears, but pruning and finish() still run.
        try {
            sd.createNewFile();
            FileOutputStream fo;
            fo = new FileOutputStream(sd);
            // finally closes the stream even when write throws, before the exception reaches the
            // outer catch.
            try { fo.write(bos.toByteArray()); } finally { fo.close(); }
            if (z_comFunctions.m_deutsch_sprachig()) {
                 showMessageL("\n" +
                               "Profil "+ x_profile_ID + ":\n"  +
                               l_file_name +
                                 "\n\ngespeichert im Verzeichnis⇒zMUC_HRM" +
                               "\ndie 10 neuesten werden gespeichert.");
            } else {
                showMessageL("\n" + 
                             "profile "+ x_profile_ID + ":\n"  +
                              l_file_name +
                                "\n\nstored in directory⇒zMUC_HRM" +
                               "\nthe last 10 sceenshots are stored.");
            }
        } catch (Exception e) {
        }/*try*/
        
        // Runs after the write so the new file is part of the count; with 11 matching files the
        // one whose path sorts first is deleted.
        muc_How_many_ScreenshotFiles_existing();

        finish();
	}/*private void MUC_CreateAndSaveImage(Bitmap bitmap)*/

	
	private void muc_How_many_ScreenshotFiles_existing() {
        File l_screenshot_file_1;
        String l_path = z_Konstanten.PATH_NAME_COMPLETE;
        int number_of_Screenshot_Files=0;
        
    	List<File> fList = new ArrayList<File>();

        File f = new File(l_path);
        // mkdirs creates the directory if it is missing; listFiles still returns null when the
        // path is not a readable directory, and the method then stops.
        f.mkdirs();
        
        File[] files = f.listFiles();
        if (files == null) return;
        /*filter Files*/
        for (int l_x=0;l_x<files.length;l_x++) {
        	// Substring test on the full path string, not only the file name, so any file whose
        	// path contains "Screenshot" is counted.
        	int positionScreenshot = files[l_x].toString().indexOf("Screenshot");
            if (positionScreenshot>=0) {
                fList.add(files[l_x]);
            }
        }/*for(int l_x=0;l_x<files.length; l_x++)*/

        number_of_Screenshot_Files=fList.size();
        if (number_of_Screenshot_Files>10) {
            File[] files_Array_16=new File[number_of_Screenshot_Files];
            for (int l_x=0;l_x<number_of_Screenshot_Files; l_x++) {
                files_Array_16[l_x]=fList.get(l_x);
            }
            // File.compareTo orders by path text, so with equal-width timestamp fields the
            // earliest names come first.
            Arrays.sort(files_Array_16);
            
            // Deletes the first count minus 10 entries; with 13 files indices 0 to 2 go and 10
            // remain. A failed delete is ignored.
            for (int l_x2=0;l_x2<number_of_Screenshot_Files-10; l_x2++) {//Delete all but 10 Files
                l_screenshot_file_1 = files_Array_16[l_x2];
                l_screenshot_file_1.delete();
            }      
        }
	}/*private void muc_How_many_ScreenshotFiles_existing()*/

	
	/**
	 * Joins date fields 3, 2 and 0 and time fields 4, 5 and 6 from muc_actual_Date_Clock; every
	 * field but field 3 is zero-padded to two digits, so "7" becomes "07".
	 */
	private String m_Datum_Uhrzeit_ScreenshotFile() {
		String[] actual_date = z_comFunctions.muc_actual_Date_Clock();
		String x_H=actual_date[3];
		String x_T=actual_date[0];
		String x_M=actual_date[2];
		String x_h=actual_date[4];
		String x_m=actual_date[5];
		String x_s=actual_date[6];
		
 		if (x_T.length()==1) x_T="0"+actual_date[0];
 		if (x_M.length()==1) x_M="0"+actual_date[2];
 		if (x_h.length()==1) x_h="0"+actual_date[4];
 		if (x_m.length()==1) x_m="0"+actual_date[5];  
 		if (x_s.length()==1) x_s="0"+actual_date[6];  
		
		String x_Datum_Uhrzeit = x_H+"-"+x_M+"-"+x_T+"_"+x_h+"-"+x_m+"-"+x_s;
	    return(x_Datum_Uhrzeit);
	}/*private String m_Datum_Uhrzeit_ScreenshotFile*/

	
	private void showMessageS(String text) {
  		Toast mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		mToast.show(); 
		return;
  	}
    /**
     * Long toast so the multi-line save message with file name and directory stays readable.
     */
    private void showMessageL(String text) {
  		Toast mToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		mToast.show(); 
		return;
  	}

}/*class a_myScreenshot()*/

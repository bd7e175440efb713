/*
 * Static helpers for a heart-rate app. Settings live in a one-row table inside three SQLite files
 * chosen by index 0 to 2, and column 8 of file 0 names the file that holds the current user's
 * settings. The helpers read and update those settings, format the date and time, and map the
 * stored colour to a theme. They compute RMSSD from RR intervals, write GPS tracks as
 * AES-plus-Base64 or plain UTF-8 files, and read them back by cutting text between marker
 * constants. They also prune stored files per category and user, and wrap a view screenshot in an
 * Intent. Every database method opens and closes the shared static handle meine_Datenbank within
 * one call.
 */
package muc.ble.hrm;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteAccessPermException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every method is static; an instance carries only the xx_readSQL_AdminDB_array field.
 */
public class z_comFunctions {
	
	public z_comFunctions() {
	}
	/****************************************************************************/
	/**
	 * Dateiname der Admin-Datenbanken
	 */
	private static final String muc_FILENAME_DATENBANK = "BT_LE_GATT_SQL_db_v0107";
	/**
	 * The three database files differ only in the _0, _1 and _2 suffix. Every method maps its
	 * index argument to one of them, and any index other than 1 or 2 falls back to _0.
	 */
	private static final String muc_NameDatenbank_0 = z_Konstanten.PATH_NAME_COMPLETE + muc_FILENAME_DATENBANK + "_0.db";
	private static final String muc_NameDatenbank_1 = z_Konstanten.PATH_NAME_COMPLETE + muc_FILENAME_DATENBANK + "_1.db";
	private static final String muc_NameDatenbank_2 = z_Konstanten.PATH_NAME_COMPLETE + muc_FILENAME_DATENBANK + "_2.db";

	/****************************************************************************/
	private static final String muc_TABLE_NAME_DB = "TableName";
	/**
	 * The 28 column names, indices 0 to 27, in table order. Read_SQL_AdminDatenbank returns values
	 * by position, and EINTRAG_SPALTE pairs with this array index by index, so both arrays must
	 * keep the same order and length.
	 */
	private static String[] UEBERSCHRIFT_SPALTE = new String[] {"Spalte_min_BPM",  "Spalte_max_BPM", "Spalte_Layout_Color", "Spalte_unused", "Spalte_remote_MAC_address", "Spalte_Laufzeit_hours", "Spalte_Laufzeit_min", "Spalte_Laufzeit_sec", "Spalte_Namens_ID", "Spalte_Name" 
														,"Spalte_Sprache", "Spalte_auto_Curve", "Spalte_Anzahl_aller_BPMs", "Spalte_Summe_aller_BPMs", "Spalte_remote_Device_Name", "Spalte_last_stored_Battery_Level", "Spalte_last_stored_Body_Sensor_Location", "Spalte_last_used_day", "Spalte_last_used_day_name", "Spalte_last_used_month", "Spalte_last_used_year", "Spalte_last_used_hour", "Spalte_last_used_minute"
														,"Spalte_IPvonSQLserver", "Spalte_IMEI", "Spalte_password", "Spalte_restart_desired_by_partner_activity", "Spalte_Namens_IDs_to_be_displayed"};

	/**
	 * Defaults inserted into a freshly created table. The catch branch of Read_SQL_AdminDatenbank
	 * repeats the same 28 values, so a change here must be mirrored there.
	 */
	private static String[] EINTRAG_SPALTE = new String[] {"65","125","grey","","00:00:00:00:00:00","00","00","00","0","your nickname"
														,"EN","ON","1","80","?","100","0","1","Sunday","9","2014","12","00"
														,"","","","no","111"};

	/**
	 * Shared buffer for the text of a file being written. Both store methods start it with a plain
	 * assignment, so nothing from an earlier call carries over.
	 */
	private static String x_STRING_Inhalt_fuer_File;

	/**
	 * Read_SQL_AdminDatenbank declares a local with the same name, so that static method neither
	 * reads nor fills this instance field.
	 */
	String[] xx_readSQL_AdminDB_array = null;
	/****************************************************************************/
	/****************************************************************************/
	/****************************************************************************/
	/**
	 * Erstellt die Tabelle der gewählten Admin-Datenbank neu und setzt danach die Sprache in allen Admin-Datenbanken
	 * @param x_welche_admin_db_soll_es_sein	0, 1 oder 2
	 * @return	true
	 */
	public static boolean AdminDB_CreateAndInit(int x_welche_admin_db_soll_es_sein){
		// Preset so that an index outside 0 to 2 still yields a valid path, the _0 file.
		String muc_NameDatenbank = muc_NameDatenbank_0;	
		switch (x_welche_admin_db_soll_es_sein){
		case 0:
			muc_NameDatenbank = muc_NameDatenbank_0;			
			break;
		case 1:
			muc_NameDatenbank = muc_NameDatenbank_1;			
			break;
		case 2:
			muc_NameDatenbank = muc_NameDatenbank_2;			
			break;
		}
		try {
			// openOrCreateDatabase creates the file if it does not exist, so this step also brings
			// a missing database into being.
			meine_Datenbank = SQLiteDatabase.openOrCreateDatabase(muc_NameDatenbank, null);
			try {

			// Dropping first discards any settings stored in this file, so the following CREATE
			// always builds a fresh, empty table.
			meine_Datenbank.execSQL("DROP TABLE IF EXISTS " + muc_TABLE_NAME_DB + ";");	
			// Columns are declared without types, which SQLite accepts; every value is stored as
			// the text the code supplies.
			meine_Datenbank.execSQL("CREATE TABLE IF NOT EXISTS " + muc_TABLE_NAME_DB + " (" 
									+ UEBERSCHRIFT_SPALTE[0] + ","
									+ UEBERSCHRIFT_SPALTE[1] + ","					
									+ UEBERSCHRIFT_SPALTE[2] + ","
									+ UEBERSCHRIFT_SPALTE[3] + ","
									+ UEBERSCHRIFT_SPALTE[4] + ","
									+ UEBERSCHRIFT_SPALTE[5] + ","
									+ UEBERSCHRIFT_SPALTE[6] + ","
									+ UEBERSCHRIFT_SPALTE[7] + ","
									+ UEBERSCHRIFT_SPALTE[8] + ","
									+ UEBERSCHRIFT_SPALTE[9] + ","									
									+ UEBERSCHRIFT_SPALTE[10] + ","
									+ UEBERSCHRIFT_SPALTE[11] + ","
									+ UEBERSCHRIFT_SPALTE[12] + ","
									+ UEBERSCHRIFT_SPALTE[13] + ","
									+ UEBERSCHRIFT_SPALTE[14] + ","
									+ UEBERSCHRIFT_SPALTE[15] + ","
									+ UEBERSCHRIFT_SPALTE[16] + ","
									+ UEBERSCHRIFT_SPALTE[17] + ","
									+ UEBERSCHRIFT_SPALTE[18] + ","
									+ UEBERSCHRIFT_SPALTE[19] + ","
									+ UEBERSCHRIFT_SPALTE[20] + ","
									+ UEBERSCHRIFT_SPALTE[21] + ","
									+ UEBERSCHRIFT_SPALTE[22] + ","
									+ UEBERSCHRIFT_SPALTE[23] + ","
									+ UEBERSCHRIFT_SPALTE[24] + ","
									+ UEBERSCHRIFT_SPALTE[25] + ","
									+ UEBERSCHRIFT_SPALTE[26] + ","
									+ UEBERSCHRIFT_SPALTE[27] +");");

			// Inserts the single row of defaults, each value quoted as a text literal.
			// Update_SQL_AdminDatenbank later changes this row in place.
			meine_Datenbank.execSQL(
					"INSERT OR IGNORE INTO " 
									+ muc_TABLE_NAME_DB + " ("
									+ UEBERSCHRIFT_SPALTE[0] + ","
									+ UEBERSCHRIFT_SPALTE[1] + ","					
									+ UEBERSCHRIFT_SPALTE[2] + ","
									+ UEBERSCHRIFT_SPALTE[3] + ","
									+ UEBERSCHRIFT_SPALTE[4] + ","
									+ UEBERSCHRIFT_SPALTE[5] + ","
									+ UEBERSCHRIFT_SPALTE[6] + ","
									+ UEBERSCHRIFT_SPALTE[7] + ","
									+ UEBERSCHRIFT_SPALTE[8] + ","
									+ UEBERSCHRIFT_SPALTE[9] + ","									
									+ UEBERSCHRIFT_SPALTE[10] + ","
									+ UEBERSCHRIFT_SPALTE[11] + ","
									+ UEBERSCHRIFT_SPALTE[12] + ","
									+ UEBERSCHRIFT_SPALTE[13] + ","
									+ UEBERSCHRIFT_SPALTE[14] + ","
									+ UEBERSCHRIFT_SPALTE[15] + ","
									+ UEBERSCHRIFT_SPALTE[16] + ","
									+ UEBERSCHRIFT_SPALTE[17] + ","
									+ UEBERSCHRIFT_SPALTE[18] + ","
									+ UEBERSCHRIFT_SPALTE[19] + ","
									+ UEBERSCHRIFT_SPALTE[20] + ","
									+ UEBERSCHRIFT_SPALTE[21] + ","
									+ UEBERSCHRIFT_SPALTE[22] + ","
									+ UEBERSCHRIFT_SPALTE[23] + ","
									+ UEBERSCHRIFT_SPALTE[24] + ","
									+ UEBERSCHRIFT_SPALTE[25] + ","
									+ UEBERSCHRIFT_SPALTE[26] + ","
									+ UEBERSCHRIFT_SPALTE[27] +") "


									+ "VALUES " 
									+ "('" + EINTRAG_SPALTE[0] + "'," + "'" + EINTRAG_SPALTE[1] + "',"
									+ "'" + EINTRAG_SPALTE[2] + "'," + "'" + EINTRAG_SPALTE[3] + "',"
									+ "'" + EINTRAG_SPALTE[4] + "'," + "'" + EINTRAG_SPALTE[5] + "',"
									+ "'" + EINTRAG_SPALTE[6] + "'," + "'" + EINTRAG_SPALTE[7] + "',"
									+ "'" + EINTRAG_SPALTE[8] + "'," + "'" + EINTRAG_SPALTE[9] + "',"								
									+ "'" + EINTRAG_SPALTE[10] + "'," + "'" + EINTRAG_SPALTE[11] + "',"
									+ "'" + EINTRAG_SPALTE[12] + "'," + "'" + EINTRAG_SPALTE[13] + "',"
									+ "'" + EINTRAG_SPALTE[14] + "'," + "'" + EINTRAG_SPALTE[15] + "',"
									+ "'" + EINTRAG_SPALTE[16] + "'," + "'" + EINTRAG_SPALTE[17] + "',"
									+ "'" + EINTRAG_SPALTE[18] + "'," + "'" + EINTRAG_SPALTE[19] + "',"
									+ "'" + EINTRAG_SPALTE[20] + "'," + "'" + EINTRAG_SPALTE[21] + "',"
									+ "'" + EINTRAG_SPALTE[22] + "'," + "'" + EINTRAG_SPALTE[23] + "',"
									+ "'" + EINTRAG_SPALTE[24] + "'," + "'" + EINTRAG_SPALTE[25] + "',"
									+ "'" + EINTRAG_SPALTE[26] + "'," + "'" + EINTRAG_SPALTE[27] + "');'");
									


			} finally {
				// Closing in finally keeps the handle from staying open when a statement throws;
				// the exception then reaches the catch clauses below.
				meine_Datenbank.close();
			}

		}catch (SQLiteAccessPermException e){ 
			// The same locale mapping runs in every exit path. The code yields DE for "de", and EN
			// for every other language unless a later check matches en, fr, es, pt or it. For
			// example, "fr" first becomes EN and is then overwritten with FR, while "nl" stays EN.
			String language = "";
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("de")){
				language = "DE";
			}else{
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
				language = "FR";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("es")){
				language = "ES";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("pt")){
				language = "PT";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("it")){
				language = "IT";
			}

			// Column 10 holds the language. It is written into all three databases, not just the
			// one that was recreated.
			Update_SQL_AdminDatenbank(0, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(1, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(2, ""+UEBERSCHRIFT_SPALTE[10], language);
			// This path, like the others that return, reports true regardless of whether the table
			// was rebuilt.
			return true; 
		}catch (SQLiteCantOpenDatabaseException e){
			String language = "";
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("de")){
				language = "DE";
			}else{
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
				language = "FR";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("es")){
				language = "ES";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("pt")){
				language = "PT";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("it")){
				language = "IT";
			}
			Update_SQL_AdminDatenbank(0, ""+UEBERSCHRIFT_SPALTE[10], language);  
			Update_SQL_AdminDatenbank(1, ""+UEBERSCHRIFT_SPALTE[10], language); 
			Update_SQL_AdminDatenbank(2, ""+UEBERSCHRIFT_SPALTE[10], language); 
			return true;
		}
		catch (Exception e) { 
			String language = "";
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("de")){
				language = "DE";
			}else{
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
				language = "FR";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("es")){
				language = "ES";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("pt")){
				language = "PT";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("it")){
				language = "IT";
			}
			Update_SQL_AdminDatenbank(0, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(1, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(2, ""+UEBERSCHRIFT_SPALTE[10], language);
			return true; 
		}catch (Throwable e) {
			String language = "";
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("de")){
				language = "DE";
			}else{
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
				language = "EN";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
				language = "FR";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("es")){
				language = "ES";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("pt")){
				language = "PT";
			}
			if(Locale.getDefault().getLanguage().equalsIgnoreCase("it")){
				language = "IT";
			}
			Update_SQL_AdminDatenbank(0, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(1, ""+UEBERSCHRIFT_SPALTE[10], language);
			Update_SQL_AdminDatenbank(2, ""+UEBERSCHRIFT_SPALTE[10], language);
			throw e;
		}
		// Normal path after a successful rebuild: the same language detection and update across
		// all three databases.
		String language = "";
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("de")){
			language = "DE";
		}else{
			language = "EN";
		}
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("en")){
			language = "EN";
		}
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("fr")){
			language = "FR";
		}
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("es")){
			language = "ES";
		}
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("pt")){
			language = "PT";
		}
		if(Locale.getDefault().getLanguage().equalsIgnoreCase("it")){
			language = "IT";
		}
		Update_SQL_AdminDatenbank(0, ""+UEBERSCHRIFT_SPALTE[10], language);
		Update_SQL_AdminDatenbank(1, ""+UEBERSCHRIFT_SPALTE[10], language);
		Update_SQL_AdminDatenbank(2, ""+UEBERSCHRIFT_SPALTE[10], language);
		return true;
	}
	/**
	 * Shared by every database method. Each assigns it, uses it and closes it before returning, so
	 * no connection outlives a single call.
	 */
	static private SQLiteDatabase meine_Datenbank;

	/****************************************************************************/
	/****************************************************************************/
	/****************************************************************************/
	/**
	 * Prüft, ob die Tabelle in der gewählten Admin-Datenbank abfragbar ist
	 * @return true oder false
	 */
	public static boolean Datenbank_vorhanden_Check(int x_welche_admin_db_soll_es_sein){
		String muc_NameDatenbank = muc_NameDatenbank_0;	
		// The directory named as the File's parent is the target here. mkdirs creates temp_file
		// and all its parents as directories, and delete removes only the leaf, so the zMUC_HRM
		// folder tree remains.
		File file = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/zMUC_HRM/temp_file");
		if(!file.exists()) {file.mkdirs();file.delete();}	    		   

		switch (x_welche_admin_db_soll_es_sein){
		case 0:
			muc_NameDatenbank = muc_NameDatenbank_0;			
			break;
		case 1:
			muc_NameDatenbank = muc_NameDatenbank_1;			
			break;
		case 2:
			muc_NameDatenbank = muc_NameDatenbank_2;			
			break;
		}
		boolean erfolgreich = false;
		// Opening happens outside the try, so a failure to open propagates to the caller instead
		// of yielding false.
		meine_Datenbank = SQLiteDatabase.openOrCreateDatabase(muc_NameDatenbank, null);
		try { 
			// The whole table is queried only to test that it exists and can be read. The cursor
			// is closed at once, and any exception counts as missing.
			meine_Datenbank.query(muc_TABLE_NAME_DB, null, null, null, null, null, null).close();	
			erfolgreich = true;
		} catch (Exception e) {
			erfolgreich = false;
		}
		meine_Datenbank.close();		
		return erfolgreich;
	}
	/****************************************************************************/
	/**
	 * Lies alles in ein und diese Eintraege werden halt dann gebraucht
	 * @return	String Array
	 */ 
	public static String[] Read_SQL_AdminDatenbank(int x_welche_admin_db_soll_es_sein){ 
		String muc_NameDatenbank = muc_NameDatenbank_0;	
		switch (x_welche_admin_db_soll_es_sein){
		case 0:
			muc_NameDatenbank = muc_NameDatenbank_0;			
			break;
		case 1:
			muc_NameDatenbank = muc_NameDatenbank_1;			
			break;
		case 2:
			muc_NameDatenbank = muc_NameDatenbank_2;			
			break;
		}

		// Sized 30 and prefilled with empty strings, so slots 28 and 29, which the loop never
		// fills, are always "".
		String[] xx_readSQL_AdminDB_array = new String[30];
		for (int i = 0; i < xx_readSQL_AdminDB_array.length; i++){
			xx_readSQL_AdminDB_array[i] = "";
		}
		String SqlQueryString = "";

		try { 

			meine_Datenbank = SQLiteDatabase.openOrCreateDatabase(muc_NameDatenbank, null);                  
			SqlQueryString =  "select * from " + muc_TABLE_NAME_DB + ";";
			Cursor cursor_datenbank = meine_Datenbank.rawQuery(SqlQueryString, null);

			try {
				// Only the first row is read. If the table is empty, the cursor is not positioned
				// on a row, getString throws, and the catch supplies defaults.
				cursor_datenbank.moveToFirst();
				// Copies columns 0 to 27 by position, matching the order of UEBERSCHRIFT_SPALTE.
				for (int i = 0; i <= 27; i++){
					xx_readSQL_AdminDB_array[i] = cursor_datenbank.getString(i);
				}
			} finally {
				cursor_datenbank.close();
			}
		}catch (Exception e) {
			// On any failure, whether a missing file, a missing table or an empty row, all 28
			// slots are overwritten with the defaults. Values read before the failure are
			// discarded, and nothing is written back to the database.
			xx_readSQL_AdminDB_array[0] = "65";
			xx_readSQL_AdminDB_array[1] = "125";
			xx_readSQL_AdminDB_array[2] = "grey";
			xx_readSQL_AdminDB_array[3] = "";
			xx_readSQL_AdminDB_array[4] = "00:00:00:00:00:00";
			xx_readSQL_AdminDB_array[5] = "00";
			xx_readSQL_AdminDB_array[6] = "00";
			xx_readSQL_AdminDB_array[7] = "00";
			xx_readSQL_AdminDB_array[8] = "0";
			xx_readSQL_AdminDB_array[9] = "your nickname";
			xx_readSQL_AdminDB_array[10] = "EN";
			xx_readSQL_AdminDB_array[11] = "ON";
			xx_readSQL_AdminDB_array[12] = "1";
			xx_readSQL_AdminDB_array[13] = "80";
			xx_readSQL_AdminDB_array[14] = "?";
			xx_readSQL_AdminDB_array[15] = "100";
			xx_readSQL_AdminDB_array[16] = "0";
			xx_readSQL_AdminDB_array[17] = "1";
			xx_readSQL_AdminDB_array[18] = "Sunday";
			xx_readSQL_AdminDB_array[19] = "9";
			xx_readSQL_AdminDB_array[20] = "2014";
			xx_readSQL_AdminDB_array[21] = "12";
			xx_readSQL_AdminDB_array[22] = "00";
			xx_readSQL_AdminDB_array[23] = "";
			xx_readSQL_AdminDB_array[24] = "";
			xx_readSQL_AdminDB_array[25] = "";
			xx_readSQL_AdminDB_array[26] = "no";
			xx_readSQL_AdminDB_array[27] = "111";
		}
		// The null check covers the case where no handle has ever been assigned.
		if(meine_Datenbank != null){meine_Datenbank.close();}
		return xx_readSQL_AdminDB_array;
	}
	/****************************************************************************/
	/**
	 * Updates Admin Datenbank (Datenbank - tabelle - wert)
	 * @param x_welche_admin_db_soll_es_sein   0, 1 oder 2
	 * @param spalte                           Spaltenname
	 * @param wert                             neuer Wert
	 */
	public static String Update_SQL_AdminDatenbank(int x_welche_admin_db_soll_es_sein, String spalte, String wert){
		String das_ergebnis = "";
		String spalte1 = spalte;
		String wert1 = wert;
		// A null value or the literal text "null" is stored as an empty string.
		if(wert1 == null || wert1.equalsIgnoreCase("null")){
			wert1 = "";
		}
		// This marker text is likewise stored as empty, so it never becomes a saved setting.
		if(wert1.equalsIgnoreCase(" - ** no translation text found - ")){
			wert1 = "";
		}

		String muc_NameDatenbank = muc_NameDatenbank_0;	
		switch (x_welche_admin_db_soll_es_sein){
		case 0:
			muc_NameDatenbank = muc_NameDatenbank_0;			
			break;
		case 1:
			muc_NameDatenbank = muc_NameDatenbank_1;			
			break;
		case 2:
			muc_NameDatenbank = muc_NameDatenbank_2;			
			break;
		}

		try { 
			meine_Datenbank = SQLiteDatabase.openOrCreateDatabase(muc_NameDatenbank, null);
			// The column name is concatenated into the SQL, while the value is bound through the ?
			// parameter. There is no WHERE clause, so every row is updated; after
			// AdminDB_CreateAndInit the table holds exactly one row.
			meine_Datenbank.execSQL("UPDATE " + muc_TABLE_NAME_DB + " SET "
					+ spalte1
					+ " = ?", new Object[] {wert1});

			das_ergebnis = "GOOD";
		}
		catch (Exception e) {
			das_ergebnis = "Update_SQL_AdminDatabase -- Exception: " + e;
		}
		// Closing runs after both the success and the failure path. The result is "GOOD" or a text
		// carrying the exception.
		meine_Datenbank.close();
		return das_ergebnis;
	}
	/****************************************************************************/
	/**
	 * Aktuelles Datum und aktuelle Uhrzeit in Stringdarstellung
	 * @return Tag, Wochentag, Monat, Jahr, Stunde, Minute, Sekunde
	 */
	public static String[] muc_actual_Date_Clock(){
		// Returns seven strings: day of month, weekday name, month 1 to 12, year and hour, all
		// without padding, then minute and second padded to two digits.
		String[] 	    actual_date_string_array = new String[7];
		Calendar 		jetzt;
		int    			day_of_month, day_of_week, month, year, hour, minute, second, milli_second, week_number;
		String 		    string_day_of_month="",string_day_of_week="...",string_month="",string_year="",string_hour="",string_minute="",string_second="";

		jetzt = Calendar.getInstance();

		day_of_week       = jetzt.get(Calendar.DAY_OF_WEEK);
		day_of_month      = jetzt.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so 1 is added. For example, at 9:07:03 on the 5th with
		// MONTH = 2, the array reads "5", weekday, "3", year, "9", "07", "03".
		month             = jetzt.get(Calendar.MONTH) + 1;
		year              = jetzt.get(Calendar.YEAR);
		week_number       = jetzt.get(Calendar.WEEK_OF_YEAR);
		hour              = jetzt.get(Calendar.HOUR_OF_DAY);
		minute            = jetzt.get(Calendar.MINUTE);
		second            = jetzt.get(Calendar.SECOND);
		milli_second      = jetzt.get(Calendar.MILLISECOND);

		string_hour         = String.valueOf(hour);
		string_month        = String.valueOf(month);

		if(minute<10){
			string_minute = "0" + String.valueOf(minute);
		}else{
			string_minute = "" + String.valueOf(minute);
		}
		if(second<10){
			string_second = "0" + String.valueOf(second);
		}else{
			string_second = "" + String.valueOf(second);
		}
		string_day_of_month     = String.valueOf(day_of_month);
		string_year             = String.valueOf(year);
		// The weekday language follows the app setting a_MainActivity.str_actual_Language, which
		// must be non-null. Month names, by contrast, follow the device locale.
		String language = a_MainActivity.str_actual_Language;
		// BY is handled like DE, matching m_deutsch_sprachig.
		if (language.equalsIgnoreCase("BY")){language = "DE";}      
		if (language.equalsIgnoreCase("DE")){
			// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Any other value would
			// leave the "..." preset.
			switch (day_of_week){
			case 1:string_day_of_week = "Sonntag";break;
			case 2:string_day_of_week = "Montag";break;
			case 3:string_day_of_week = "Dienstag";break;
			case 4:string_day_of_week = "Mittwoch";break;
			case 5:string_day_of_week = "Donnerstag";break;
			case 6:string_day_of_week = "Freitag";break;
			case 7:string_day_of_week = "Samstag";break;
			}
		}else{
			switch (day_of_week){
			case 1:string_day_of_week = "Sunday";break;
			case 2:string_day_of_week = "Monday";break;
			case 3:string_day_of_week = "Tuesday";break;
			case 4:string_day_of_week = "Wednesday";break;
			case 5:string_day_of_week = "Thursday";break;
			case 6:string_day_of_week = "Friday";break;
			case 7:string_day_of_week = "Saturday";break;
			}
		}
		actual_date_string_array[0] = "" + string_day_of_month;
		actual_date_string_array[1] = "" + string_day_of_week;
		actual_date_string_array[2] = "" + string_month;
		actual_date_string_array[3] = "" + string_year;
		actual_date_string_array[4] = "" + string_hour;
		actual_date_string_array[5] = "" + string_minute;
		actual_date_string_array[6] = "" + string_second;
		return actual_date_string_array;
	}
	/****************************************************************************/
	/**
	 * Wandle Monat_ID in Monats_Namen um
	 * @param ID
	 * @return
	 */
	public static String muc_month_ID_to_month_name(int ID){
		String result = "...";
		// The device locale decides here, not the app's language setting. An ID outside 1 to 12
		// returns "...".
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("de") == true){
			switch(ID){
			case 1:result =  "Januar";  break;
			case 2:result =  "Februar"; break;
			case 3:result =  "März"; break;
			case 4:result =  "April";   break;
			case 5:result =  "Mai";     break;
			case 6:result =  "Juni";    break;
			case 7:result =  "Juli";    break;
			case 8:result =  "August";  break;
			case 9:result =  "September"; break; 
			case 10:result = "Oktober";   break;
			case 11:result = "November";  break;
			case 12:result = "Dezember";  break;
			}          	
		}else{
			switch(ID){
			case 1:result =  "January";  break;
			case 2:result =  "February"; break;
			case 3:result =  "March"; break;
			case 4:result =  "April";   break;
			case 5:result =  "May";     break;
			case 6:result =  "June";    break;
			case 7:result =  "July";    break;
			case 8:result =  "August";  break;
			case 9:result =  "September"; break; 
			case 10:result = "October";   break;
			case 11:result = "November";  break;
			case 12:result = "December";  break;
			}          	
		}
		return result;
	}
	/****************************************************************************/
	/**
	 * Verändere die farben im Layout mit und ohne ActionBar
	 * @return
	 */
	public static int change_Theme_with_ActionBar(){
		// Reads database 0, parses its column 8 as the index of the user's database, then reads
		// that database's column 2. Integer.parseInt throws if column 8 is not numeric.
		String[] string_array1 = Read_SQL_AdminDatenbank(Integer.parseInt(Read_SQL_AdminDatenbank(0)[8]));
		int ergebnis = R.style.Theme_WhiteMitActionbar;       
		if (string_array1[2].equalsIgnoreCase("grey")  == true){              ergebnis = R.style.Theme_WhiteMitActionbar;}
		if (string_array1[2].equalsIgnoreCase("blue")  == true){              ergebnis = R.style.Theme_BlueMitActionbar;}
		// The stored value "red" selects the HellBlue style; grey, magenta and any unknown value
		// all keep the White style.
		if (string_array1[2].equalsIgnoreCase("red")   == true){              ergebnis = R.style.Theme_HellBlueMitActionbar;}
		if (string_array1[2].equalsIgnoreCase("brown") == true){              ergebnis = R.style.Theme_BrownMitActionbar;}
		if (string_array1[2].equalsIgnoreCase("black") == true){              ergebnis = R.style.Theme_BlackMitActionbar;}
		if (string_array1[2].equalsIgnoreCase("magenta") == true){            ergebnis = R.style.Theme_WhiteMitActionbar;}
		return ergebnis;
	}

	/**
	 * Same lookup as change_Theme_with_ActionBar, returning the matching style without an action
	 * bar. Grey, magenta and unknown values give WhiteOhneActionbar, and "red" gives
	 * HellBlueOhneActionbar.
	 */
	public static int change_Theme_without_ActionBar(){
		String[] string_array1 = Read_SQL_AdminDatenbank(Integer.parseInt(Read_SQL_AdminDatenbank(0)[8]));
		int ergebnis = R.style.Theme_WhiteOhneActionbar;       
		if (string_array1[2].equalsIgnoreCase("grey")  == true){              ergebnis = R.style.Theme_WhiteOhneActionbar;}
		if (string_array1[2].equalsIgnoreCase("blue")  == true){              ergebnis = R.style.Theme_BlueOhneActionbar;}
		if (string_array1[2].equalsIgnoreCase("red")   == true){              ergebnis = R.style.Theme_HellBlueOhneActionbar;}
		if (string_array1[2].equalsIgnoreCase("brown") == true){              ergebnis = R.style.Theme_BrownOhneActionbar;}
		if (string_array1[2].equalsIgnoreCase("black") == true){ 			  ergebnis = R.style.Theme_BlackOhneActionbar;}
		if (string_array1[2].equalsIgnoreCase("magenta") == true){ 			  ergebnis = R.style.Theme_WhiteOhneActionbar;}
		return ergebnis;
	}

	/****************************************************************************/
	/**
	 * @return 0 grey (und unbekannt), 1 blue, 2 red, 3 brown, 4 black, 5 magenta
	 */
	public static int m_welche_Layout_Farbe(){
		// Same two-step database lookup as the theme methods, but it returns a numeric code.
		// Unknown values count as 0, like grey.
		String[] string_array1 = Read_SQL_AdminDatenbank(Integer.parseInt(Read_SQL_AdminDatenbank(0)[8]));
		int ergebnis = 0;
		if(string_array1[2].equalsIgnoreCase("grey")  == true){              ergebnis = 0;}
		if(string_array1[2].equalsIgnoreCase("blue")  == true){              ergebnis = 1;}
		if(string_array1[2].equalsIgnoreCase("red")   == true){              ergebnis = 2;}
		if(string_array1[2].equalsIgnoreCase("brown") == true){              ergebnis = 3;}
		if(string_array1[2].equalsIgnoreCase("black") == true){              ergebnis = 4;}
		if(string_array1[2].equalsIgnoreCase("magenta") == true){            ergebnis = 5;}
		return ergebnis;
	}

	/**
	 * @return true oder false
	 */
	public static boolean m_deutsch_sprachig(){
		boolean result = false;
		// True for DE and for BY. str_actual_Language must be non-null, since equalsIgnoreCase is
		// called on it.
		if (a_MainActivity.str_actual_Language.equalsIgnoreCase("DE") == true){result = true;}
		if (a_MainActivity.str_actual_Language.equalsIgnoreCase("BY") == true){result = true;}
		return result;
	}
	/**
	 * @return true oder false
	 */
	public static boolean m_englisch_sprachig(){
		boolean result = false;
		if (a_MainActivity.str_actual_Language.equalsIgnoreCase("EN") == true){result = true;}
		return result;
	}
	/****************************************************************************/
	/**
	 * Berechne RMSSD aus der Anzahl der letzten XX Werte 
	 * @param paramA RR-Werte
	 * @param paramF Anzahl der letzten Differenzen
	 * @return RMSSD
	 */
	public static int m_Calculate_from_last_XX_Number_2RRs_actual_RMSSD(ArrayList<Integer> paramA, int paramF){

		int buffer_count = 0;
		long einzel = 0;
		long summe = 0;

		int m_actual_RMSSD_int_mal10 = 0;
		// With paramF differences needed, the list must hold more than paramF values; otherwise
		// the result is 0.
		if(paramA.size() > paramF){
			// Starting at size-1-paramF and stopping before size-1 visits exactly paramF
			// successive pairs. With 4 values and paramF 3, indices 0, 1 and 2 are paired with
			// their successors.
			for (buffer_count = (paramA.size() - 1 - paramF); buffer_count < paramA.size()-1; buffer_count++){
				einzel = paramA.get(buffer_count+1) - paramA.get(buffer_count);  // Abstände über 300 ms werden durch 100 ms ersetzt
				// The clamp is symmetric and replaces an outlier with a magnitude of 100, not 300,
				// so such a jump adds 10000 to the sum.
				if(einzel > 300){einzel = 100; }
				if(einzel < -300){einzel = -100;}
				
				if(einzel>0){
					einzel = einzel;
				}else{
					einzel = einzel*(-1);
				}
				summe = summe+(einzel*einzel);
			}
			
			// Integer division on the long sum truncates the mean of squares. paramF of 0 with a
			// non-empty list reaches a division by zero and throws ArithmeticException.
			summe = summe/paramF;
			// Worked example: RRs 800, 820, 790, 1200 with paramF 3 give differences 20, -30 and
			// 410, which is clamped to 100. Squares 400 + 900 + 10000 make 11300, and divided by 3
			// that is 3766. The square root is 61.37, and times ten that is 613.
			m_actual_RMSSD_int_mal10 = (int)(Math.sqrt(summe) * 10.0);
		}

		// Dividing by 10 reverses the scaling, so the result is the square root truncated to a
		// whole number: 61 in the example above.
		return (m_actual_RMSSD_int_mal10 = m_actual_RMSSD_int_mal10 / 10);
	}
	/****************************************************************************/
	/**
	 * Berechnung mit den aus der Curve mit aufgezeichneten und in der ArrayList nachvollzogenen 2RR Werten
	 * @param paramA       RR-Werte
	 * @return RMSSD
	 */
	public static int m_Calculate_from_RRs_Avg_RMSSD(ArrayList<Integer> paramA){

		long einzel = 0;
		long summe = 0;
		int m_actual_RMSSD_int_mal10 = 0;

		// Uses every successive pair of the whole list, so at least two values are needed;
		// otherwise the result is 0.
		if(paramA.size() > 1){
			for (int buffer_count = 0; buffer_count < (paramA.size()-1); buffer_count++){
				einzel = paramA.get(buffer_count+1) - paramA.get(buffer_count);  // Abstände über 300 ms werden durch 100 ms ersetzt
				if(einzel > 300){einzel = 100; }
				if(einzel < -300){einzel = -100;}
				
				if(einzel>0){
					einzel = einzel;
				}else{
					einzel = einzel*(-1);
				}
				summe = summe+(einzel*einzel);
			}
			// The mean divides by the pair count, size-1. For RRs 1000, 1040, 1010, the
			// differences 40 and -30 give 1600 + 900 = 2500, divided by 2 is 1250. The square root
			// is 35.36, scaled to 353 and then divided to return 35.
			summe = summe / (paramA.size()-1);
			m_actual_RMSSD_int_mal10 = (int)(Math.sqrt(summe) * 10.0);
		}
		return (m_actual_RMSSD_int_mal10 = m_actual_RMSSD_int_mal10 / 10);
	}
	/****************************************************************************/	
	/**
	 * Speichere ArrayList als file
	 * @param x_latitude_list	
	 * @param x_longitude_list			
	 * @return
	 */
	public static String store_GPS_Tracking_Lati_Longi_Elevation_in_file(String x_Startzeit,
																		 ArrayList<Double> x_latitude_list, 
																		 ArrayList<Double> x_longitude_list,
																		 ArrayList<Integer> x_elevation_list,
																		 ArrayList<Integer> x_GPS_time_minutes_list,
																		 ArrayList<Integer> x_GPS_meter_list,
																		 ArrayList<Integer> x_GPS_km_pro_h_list,
																		 ArrayList<Integer> x_BPM_list){

		
	    // Column 8 of database 0 supplies the user index, which goes into the file name and is
	    // passed to the pruning step.
	    int welcherNameNutzer   = Integer.parseInt(z_comFunctions.Read_SQL_AdminDatenbank(0)[8]);                             
	    z_comFunctions.Read_SQL_AdminDatenbank(welcherNameNutzer);
		
	    String[] actual_clock_date = new String[7];
	    actual_clock_date = z_comFunctions.muc_actual_Date_Clock();
	    String jahr = actual_clock_date[3];
	    String tag = actual_clock_date[0]; if(tag.length()==1){tag = "0" + actual_clock_date[0];}
	    String monat = actual_clock_date[2];if(monat.length()==1){monat = "0" + actual_clock_date[2];}
	    String stunde = actual_clock_date[4]; if(stunde.length()==1){stunde = "0" + actual_clock_date[4];}
	    String minute = actual_clock_date[5]; if(minute.length()==1){minute = "0" + actual_clock_date[5];}
	    String sekunde = actual_clock_date[6]; if(sekunde.length()==1){sekunde = "0" + actual_clock_date[6];}
		// The name part has the form MM-DD_hh-mm-ss, each field padded to two digits, with the
		// year left out.
		String dateiname = monat + "-" + tag + "_" + stunde + "-" + minute + "-" + sekunde;
		
		/*****************************************************************************************************************************************************************/

		x_STRING_Inhalt_fuer_File = (HEADER_BEGIN + TRENNZEICHEN_BLANK); //Format "HeaderBegin 02-29_13-39-37 GPS Start time: 23:22:11 Stop time: 23:44:01 Height difference: -1 HeaderEnd PayloadBegin ....

		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + dateiname + TRENNZEICHEN_BLANK; 

		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "GPS Start time: " + x_Startzeit + TRENNZEICHEN_BLANK; 
		
		String enduhrzeit  = "";
	    Calendar calendar = Calendar.getInstance();
	    // The stop time is built without zero padding, so a time of 9:05:03 appears as "9:5:3".
	    enduhrzeit = calendar.get(Calendar.HOUR_OF_DAY) + ":"
	               + calendar.get(Calendar.MINUTE) + ":"
	               + calendar.get(Calendar.SECOND);
		
		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "Stop time: " + enduhrzeit + TRENNZEICHEN_BLANK; 

		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "Height difference: " + a_MainActivity.actual_diff_gps_hoehe + TRENNZEICHEN_BLANK; 

		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + HEADER_END + TRENNZEICHEN_BLANK; 

		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + PAYLOAD_BEGIN + TRENNZEICHEN_BLANK; 
		
		// Each record consists of seven space-separated values: latitude, longitude, elevation,
		// minutes, metres, km/h and BPM. The loop length comes from the latitude list, and
		// indexing the other six lists at the same position throws to the caller if any of them is
		// shorter, because this loop is outside the try.
		for (int elem = 0; elem < x_latitude_list.size(); elem++) {
			
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_latitude_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_longitude_list.get(elem).toString() + TRENNZEICHEN_BLANK; 

			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_elevation_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
			
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_GPS_time_minutes_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_GPS_meter_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_GPS_km_pro_h_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
			x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + x_BPM_list.get(elem).toString() + TRENNZEICHEN_BLANK; 
		}
		x_STRING_Inhalt_fuer_File = (x_STRING_Inhalt_fuer_File + PAYLOAD_END);

		/*****************************************************************************************************************************************************************/
		File file2 = new File(z_Konstanten.FILE_mit_ARRAYLIST_GPS_ + welcherNameNutzer + "_" + dateiname + "_" + (int) (a_MainActivity.GPS_Messzeit/60) + "min");
		
		// Any earlier file with the same name is removed first, so the write never appends to
		// stale content.
		if(file2.exists()){try{file2.delete();}catch(Exception e){};}			
		
		String erfolgreich = "BAD";
		try{
			// A failed write returns "BAD" before pruning. On success, the category's files are
			// limited and a localized message with the record count and path is returned.
			if(!m_verschlüssle_und_speichere_in_File(file2, x_STRING_Inhalt_fuer_File)){return erfolgreich;}
			m_Limit_Files_to_10XX_and_Sort_it(welcherNameNutzer, "GPS");

			if(m_deutsch_sprachig()){
				erfolgreich =  x_latitude_list.size() + " aufgezeichnete GPS-Daten erfolgreich gespeichert in  " + file2.toString();
			}else{
				erfolgreich =  x_latitude_list.size() + " collected gps tracking data successfully saved in " + file2.toString();
			}
		}catch (Exception e) {
			erfolgreich = "BAD";
		}
		return erfolgreich;
	}
	/****************************************************************************/	
	/**
	 * Speichere erstes Paar von Breiten- und Längengrad vom iniziellen Tracking in extra file
	 * @param x_firstLatitude	
	 * @param x_firstLongitude			
	 * @return
	 */
	public static String store_FIRST_GPS_Tracking_Lati_Longi_for_SRTM_Elevation_in_file(
					String x_z_Konstanten_FILE_mit__FIRST_GPSLatiLongiANDElevation_,
					String x_firstLatitude, 
					String x_firstLongitude,
					String x_firstElevation){

		String[] actual_clock_date = new String[7];
		actual_clock_date = z_comFunctions.muc_actual_Date_Clock();
		String jahr = actual_clock_date[3];
		String tag = actual_clock_date[0]; if(tag.length()==1){tag = "0" + actual_clock_date[0];}
		String monat = actual_clock_date[2];if(monat.length()==1){monat = "0" + actual_clock_date[2];}
		String stunde = actual_clock_date[4]; if(stunde.length()==1){stunde = "0" + actual_clock_date[4];}
		String minute = actual_clock_date[5]; if(minute.length()==1){minute = "0" + actual_clock_date[5];}
		String sekunde = actual_clock_date[6]; if(sekunde.length()==1){sekunde = "0" + actual_clock_date[6];}
		// This variant uses the form DD.MM.YYYY_hh:mm-ss and includes the year.
		String dateiname = tag + "." + monat + "." + jahr + "_" + stunde + ":" + minute + "-" + sekunde;
		
		

		// The parts are concatenated without separators, for example "DateClock: …Lati: 48.1Longi:
		// 11.5Alti: 520END", so a reader must split on the labels.
		x_STRING_Inhalt_fuer_File =  "DateClock: " + dateiname; 
		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "Lati: " + x_firstLatitude; 
		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "Longi: " + x_firstLongitude; 
		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "Alti: " + x_firstElevation; 
		x_STRING_Inhalt_fuer_File = x_STRING_Inhalt_fuer_File + "END"; 
		/*****************************************************************************************************************************************************************/
		File file2 = new File(z_Konstanten.PATH_NAME_COMPLETE + x_z_Konstanten_FILE_mit__FIRST_GPSLatiLongiANDElevation_ );

		if(file2.exists()){try{file2.delete();}catch(Exception e){};}			

		String erfolgreich = "BAD";
		try{

			if(!m_verschlüssle_und_speichere_in_File(file2, x_STRING_Inhalt_fuer_File)){return erfolgreich;}

			if(m_deutsch_sprachig()){
				erfolgreich =  "Breitengrad  = " + x_firstLatitude + "\n" + "Längengrad   = " + x_firstLongitude + "\n" + "erfolgreich gespeichert in\n" + file2.toString();
			}else{
				erfolgreich =  "Latitude  = " + x_firstLatitude + "\n" + "Longitude = " + x_firstLongitude + "\n" + "successfully saved in\n" + file2.toString();
			}
		}catch (Exception e) {
			erfolgreich = "BAD";
		}
		return erfolgreich;
	}
	/****************************************************************************/
	/**
	 * @param file
	 * @param inputstring
	 * @return boolean
	 */
	public static boolean m_verschlüssle_und_speichere_in_File(File file, String inputstring){
		// Returns true only if creating, encoding and writing all complete without an exception;
		// any exception gives false.
		boolean erfolgreich = false;
		try {
			// createNewFile leaves an existing file in place, but opening the FileOutputStream
			// below truncates it before the write.
			file.createNewFile();
			byte[] b = x_EncDec_simpleText_ENCODING(inputstring);
			FileOutputStream fos = new FileOutputStream(file);
			try {
			fos.write(b);                 
			} finally {
				fos.close();
			}
			erfolgreich = true;
		} catch (Exception e) {}  
		return erfolgreich;
	}
	/****************************************************************************/
	/**
	 * @param text	String
	 * @return byte array "simpleText"
	 */
	public static byte[] x_EncDec_simpleText_ENCODING(String text) {		  
		// The single-byte {0} array is returned when no key can be built or encryption throws.
		// That byte is then what gets written.
		byte[] ergebnisArray = {0};

		// ENCRYPTION_ON only affects writing. The decoder always attempts decryption and falls
		// back to plain text, so files of either kind stay readable.
		if(a_MainActivity.ENCRYPTION_ON == true){
			SecretKeySpec telefonGenerierterKey = x_Generate_secretKeySpec(); 
			if (telefonGenerierterKey == null){return ergebnisArray;};
			try{
				Cipher cipher = Cipher.getInstance("AES");
				if (telefonGenerierterKey != null){
					cipher.init(Cipher.ENCRYPT_MODE, telefonGenerierterKey);
					// The transformation string "AES" and the key must match
					// x_EncDec_simpleText_DECODING. Base64.DEFAULT inserts line breaks into the
					// encoded text, and Base64.decode in the reader accepts them.
					ergebnisArray = Base64.encode(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);                     
				}
			}catch (Exception e) {return ergebnisArray;}

		}else{
			try{
				// Without encryption, the file holds the text as plain UTF-8 bytes.
				ergebnisArray = text.getBytes("UTF-8");
			}catch (Exception e) {}
		}
		return ergebnisArray;
	}
	/****************************************************************************/	
	/**
	 * @param x_Filename
	 * @return gesamter Dateiinhalt
	 */
	public static String m_entschlüssle_File_Gesamt(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			// The buffer is sized from the file length, and the file is read in a single read
			// call. A missing file gives length 0, and then opening the stream throws into the
			// empty catch, returning "".
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			// Decryption is tried first. A failed decryption returns the marker text "nicht
			// verschlüsselt", in which case the raw bytes are used as plain text.
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			// Plain files are decoded with the platform default charset here, while writing used
			// UTF-8.
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			result = "" + complete_file_String;

		} catch (Exception e) {}
	
		return result;
	}
	
	/**
	 * Same read and decrypt step, then returns the single line that follows "PayloadBegin_BPM"
	 * plus a newline, up to the next newline. It returns "" when either marker is missing.
	 */
	public static String m_entschlüssle_File_Payload_BPM(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			// The end pattern is the next newline after the marker line, so only one line of
			// payload is returned.
			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, PAYLOAD_BEGIN_BPM_mitCRLF, "\n");
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {}
	
		return result;
	}
	
	/**
	 * Returns everything after the first "PayloadBegin" followed by a newline, up to the end of
	 * the file, with no end marker required. It returns "" when the marker is absent.
	 */
	public static String m_entschlüssle_File_Payload_BPM_ALT(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			// "PayloadBegin_BPM" does not contain "PayloadBegin" followed directly by a newline,
			// so only the plain payload marker matches here.
			int MyIndices_neuOben = complete_file_String.indexOf(PAYLOAD_BEGIN_mitCRLF);
			if(MyIndices_neuOben != -1){
				MyIndices_neuOben =  MyIndices_neuOben + PAYLOAD_BEGIN_mitCRLF.length();
				result = complete_file_String.substring(MyIndices_neuOben);
			}

		} catch (Exception e) {}
	
		return result;
	}
	/**
	 * Returns the one line following "PayloadBegin_Timestamp" plus a newline, using the same read,
	 * decrypt and cut steps as the BPM variant.
	 */
	public static String m_entschlüssle_File_Payload_TimeStamp(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, PAYLOAD_BEGIN_TIMESTAMP_mitCRLF, "\n");
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {}
	
		return result;
	}
	
	/**
	 * Returns the one line following "PayloadBegin_ACB" plus a newline, using the same read,
	 * decrypt and cut steps.
	 */
	public static String m_entschlüssle_File_Payload_ACB(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, PAYLOAD_BEGIN_ACB_mitCRLF, "\n");
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {}
	
		return result;
	}
	/**
	 * Returns the one line following "PayloadBegin_GPS_speed" plus a newline, using the same read,
	 * decrypt and cut steps.
	 */
	public static String m_entschlüssle_File_Payload_GPS_for_csv(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, PAYLOAD_BEGIN_GPS_SPEED_mitCRLF, "\n");
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {}
	
		return result;
	}

	/**
	 * Reading and searching sit in separate try blocks. A failed read leaves an empty string, the
	 * search then finds nothing, and the result is "".
	 */
	public static String m_entschlüssle_File_HEADER_BPM(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}
		} catch (Exception e) {}
	
		try {
			// Uses the newline form of the header marker and cuts up to "HeaderEnd", so the result
			// spans every line between the two markers.
			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, HEADER_BEGIN_mitCRLF, HEADER_END);
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}
		}catch (Exception e){}
		return result;
	}
	
	/**
	 * Matches the layout written by store_GPS_Tracking_Lati_Longi_Elevation_in_file, where markers
	 * are followed by spaces. The result keeps the trailing space before "HeaderEnd", for example
	 * "02-29_13-39-37 GPS Start time: … Height difference: -1 ".
	 */
	public static String m_entschlüssle_File_HEADER_GPS(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, HEADER_BEGIN_mitSPACE, HEADER_END);
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {
			// If an exception occurs after the text is read, the whole text is returned in place
			// of the header.
			result = "" + complete_file_String;
		}
	
		return result;
	}
	/**
	 * Returns the space-separated seven-value records between "PayloadBegin " and "PayloadEnd",
	 * including the trailing space after the last value.
	 */
	public static String m_entschlüssle_File_PAYLOAD_GPS(String x_Filename){
		
		String result = "";

		byte[] complete_file_Byte_array; 

		String complete_file_String = "";
		try {
			complete_file_Byte_array = new byte[(int) new File(z_Konstanten.PATH_NAME_COMPLETE + x_Filename).length()];
			FileInputStream fin3 = new FileInputStream(z_Konstanten.PATH_NAME_COMPLETE + x_Filename);
			try { fin3.read(complete_file_Byte_array); } finally { fin3.close(); }
			complete_file_String = x_EncDec_simpleText_DECODING(complete_file_Byte_array);
			if(complete_file_String.equalsIgnoreCase("nicht verschlüsselt")){
				complete_file_String = new String(complete_file_Byte_array);
			}

			int[] MyIndices = m_finde_in_Text_ab_AA_bis_ZZ(complete_file_String, PAYLOAD_BEGIN_mitSPACE, PAYLOAD_END);
			if(MyIndices[0] != A_BIS_Z_NIX && MyIndices[1] != A_BIS_Z_NIX){
				result = complete_file_String.substring(MyIndices[0], MyIndices[1]);
			}

		} catch (Exception e) {
			result = "" + complete_file_String;
		}
	
		return result;
	}
	/****************************************************************************/
	/**
	 * @param text textarray for decipherment
	 * @return simple text string
	 */
	public static String x_EncDec_simpleText_DECODING(byte[] text) {

		// The marker is the failure result. Any problem, such as input that is not Base64, a wrong
		// key or bad padding, leaves it unchanged, and the callers use it to detect a plain file.
		String ergebnis = "nicht verschlüsselt";
		try{
			SecretKeySpec telefonGenerierterKey = x_Generate_secretKeySpec();
			if (telefonGenerierterKey == null){return "nicht verschlüsselt";};
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, telefonGenerierterKey);
			// Base64 is decoded first, then AES is reversed, exactly the inverse of the encoding
			// order. The bytes become a String using the platform default charset.
			ergebnis = new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)));
		}catch (Exception e) {}
		return ergebnis;
	}
	/****************************************************************************/
	/**
	 * @return AES-Schlüssel
	 */
	private static SecretKeySpec x_Generate_secretKeySpec(){
		// Returns null only if building the key throws; both coders check for null before using
		// it.
		SecretKeySpec telefonGenerierterKey = null;
		try {
			String secretKey = "AES_KEY_PLACEHOLDER";
			byte[] encodedKey = secretKey.getBytes("UTF-8");
			// Arrays.copyOf sets the key to exactly 16 bytes, an AES-128 key. It pads a shorter
			// byte array with zero bytes and cuts a longer one.
			encodedKey = Arrays.copyOf(encodedKey, 16);
			telefonGenerierterKey = new SecretKeySpec(encodedKey, "AES");
		} catch (Exception e) {}
		return telefonGenerierterKey;
	}
	/****************************************************************************/
	/**
	 * @return ArrayIndex_A 
	 * @return ArrayIndex_Z 
	 */
	public static int[] m_finde_in_Text_ab_AA_bis_ZZ(String gesamtText, String beginnPattern, String endePattern){
		// Both slots start at the sentinel and stay there unless both patterns are found. Callers
		// check both slots before calling substring.
		int[] MyIndices = {A_BIS_Z_NIX, A_BIS_Z_NIX};
		try {
		
			int MyIndices_neuOben = gesamtText.indexOf(beginnPattern);
			int MyIndices_neuUnten = 0;
			if(MyIndices_neuOben != -1){
				MyIndices_neuOben =  MyIndices_neuOben + beginnPattern.length();
				// The end search starts after the begin pattern, so an end marker placed earlier
				// in the text is ignored. For example, in "HeaderBegin abc HeaderEnd" with begin
				// "HeaderBegin " the start is 12 and "HeaderEnd" is found at 16, giving substring
				// "abc ".
				MyIndices_neuUnten = gesamtText.indexOf(endePattern, MyIndices_neuOben);
				if(MyIndices_neuUnten != -1){
					MyIndices[0] = MyIndices_neuOben;
					MyIndices[1] = MyIndices_neuUnten;
				}else{
					MyIndices[0] = A_BIS_Z_NIX;
					MyIndices[1] = A_BIS_Z_NIX;
				}
			}else{
				MyIndices[0] = A_BIS_Z_NIX;
			}	
		} catch (Exception e) {}

		return MyIndices;
	}
	/****************************************************************************/
	/**
	 * @param milisec
	 * @return  String
	 */
	public static String m_msec_to_hh_mm_ss(int milisec){
		// Adding 500 before dividing by 1000 rounds to the nearest second. For example, 3725600 ms
		// becomes 3726 s, which is 1 h, 2 min and 6 s, shown as "01:02:06".
		milisec = (milisec + 500); 
		milisec = milisec / 1000;    
		int hours = milisec / 3600;
		int minutes = (milisec % 3600) / 60;   
		int seconds = milisec % 60;
		String seconds_string = "" + seconds;
		if(seconds<10){ seconds_string = "0" + seconds;}
		String minutes_string = "" + minutes;
		if(minutes<10){ minutes_string = "0" + minutes;}
		// Hours above 24 are shown as 0, so 25 hours displays as "00", while exactly 24 stays
		// "24".
		if(hours>24){hours = 0;}
		if(hours<10){return ( "0"+hours + ":" + minutes_string + ":" + seconds_string );}
		return ( hours + ":" + minutes_string + ":" + seconds_string );
	}

	
	/**
	 * immer und standardmaessig nur 20 Files in der gewünschten Kategorie erlaubt
	 * @param    myNamensHRMIDx
	 * @param    gewaehlte_Kategorie_name
	 */
	public static void m_Limit_Files_to_10XX_and_Sort_it(int myNamensHRMIDx, String gewaehlte_Kategorie_name){

		// mkdirs makes the folder exist before listing. listFiles returns null if the path cannot
		// be listed, and then nothing is pruned.
		File hrm_Ordner = new File(z_Konstanten.PATH_NAME_COMPLETE);
		hrm_Ordner.mkdirs();
	    int buffer_count = 0;    
	    File[] global_array = hrm_Ordner.listFiles();		
	    if(global_array == null){return;}

	    /*************************************/
	    /** 1. Schritt: alle Files der Kategorie und ID sammeln */   	   
		ArrayList<File> name_array = new ArrayList<File>();	
		// Selection is by substring, category plus "_" plus user index, for example "GPS_0",
		// anywhere in the file name.
		for(buffer_count=0;buffer_count<global_array.length;buffer_count++){	
			if( global_array[buffer_count].getName().contains(gewaehlte_Kategorie_name + "_" + myNamensHRMIDx)){

				name_array.add(   global_array[buffer_count]              ); 
			}
		} 
		
		/*************************************/
		/** 2. Schritt: bei mehr als 20 Files jene aus den Monaten nach dem aktuellen Monat (also aus dem Vorjahr) löschen */   	
		int dyn_limit_files = z_Konstanten.MAX_NUMBER_OF_FILES_TO_STORE;

		// The month pass only runs when the count exceeds MAX_NUMBER_OF_FILES_TO_STORE.
		if(name_array.size()>dyn_limit_files){

			// The pass starts from the month after the current one. In March, names containing
			// "_04-" through "_12-" after the category and index are deleted; in December the loop
			// does not run.
			int monatA = Integer.parseInt(z_comFunctions.muc_actual_Date_Clock()[2]);
			monatA = monatA + 1;

			while (monatA <= 12){
				// The loop runs backwards so that removing an entry does not shift the entries
				// still to be visited.
				for(buffer_count=name_array.size()-1;buffer_count>=0;buffer_count--){    
					if (monatA<10){
						// Months below 10 are matched with a leading zero, matching the padded MM-
						// written into GPS file names.
						if(name_array.get(buffer_count).getName().contains(gewaehlte_Kategorie_name + "_" + myNamensHRMIDx + "_" + 0 + monatA + "-")){	File file2 = new File(z_Konstanten.PATH_NAME_COMPLETE + (name_array.get(buffer_count).getName()));	if(file2.exists()){try{file2.delete(); name_array.remove(name_array.get(buffer_count));}catch(Exception e){}}}  	   				  
					}else{
						if(name_array.get(buffer_count).getName().contains(gewaehlte_Kategorie_name + "_" + myNamensHRMIDx + "_" + monatA + "-")){	File file2 = new File(z_Konstanten.PATH_NAME_COMPLETE + (name_array.get(buffer_count).getName()));      	if(file2.exists()){try{file2.delete(); name_array.remove(name_array.get(buffer_count));}catch(Exception e){}}}  	   
					}
				}
				monatA = monatA + 1;
			}               
		}
		/*************************************/
		/** 3. Schritt: nach Änderungszeit absteigend sortieren und alle Files ab dem 21. löschen */  

		ArrayList<String> array_to_sort = new ArrayList<>();
		for(buffer_count=0;buffer_count<name_array.size();buffer_count++){
			// Each key is lastModified, then "XXX", then the name. As long as the millisecond
			// timestamps have the same digit count, string order equals time order.
			array_to_sort.add(name_array.get(buffer_count).lastModified() + "XXX" + name_array.get(buffer_count).getName());
		}
		// Reverse order puts the newest file first, so the files kept are the newest ones.
		Collections.sort(array_to_sort, Collections.reverseOrder());

		ArrayList<String> new_array_to_sort = new ArrayList<>();			
		for(buffer_count=0; buffer_count<array_to_sort.size(); buffer_count++){
			String sort_Eintrag = array_to_sort.get(buffer_count);
			// The first "XXX" is always the separator, since the text before it holds only digits;
			// the name is recovered after it.
			int pos = sort_Eintrag.indexOf("XXX");
			new_array_to_sort.add(sort_Eintrag.substring(pos+3));
		}                          
		// Every file from position MAX_NUMBER_OF_FILES_TO_STORE onward, the oldest ones, is
		// deleted. Failures are ignored per file.
		if(new_array_to_sort.size()>dyn_limit_files){
			for(buffer_count=dyn_limit_files;buffer_count<new_array_to_sort.size();buffer_count++){
				File file2 = new File(z_Konstanten.PATH_NAME_COMPLETE + new_array_to_sort.get(buffer_count));  
				if(file2.exists()){try{file2.delete();}catch(Exception e){}}		    				 			  
			}
		}
	}
	/****************************************************************************/
	/**
	 * 
	 * @param welcheView		ist     view    welche das screenshot enthalten   soll,    also    die layout-definition
	 * @param context  
	 * @return Intent mit dem Screenshot als JPEG, oder null bei Fehler
	 */
	public static Intent force_Screenshot(View welcheView, Context context){

		try {
			// Drawing cache must be enabled before getDrawingCache can return a bitmap. It is left
			// enabled afterwards.
			welcheView.setDrawingCacheEnabled(true);
			Bitmap screenbitmap;
			screenbitmap = welcheView.getDrawingCache();
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			// The bitmap is compressed to JPEG at quality 100 in memory, and the bytes travel as
			// the "screenshotImage" extra.
			screenbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
			byte[] b1 = bs.toByteArray();
			// The Intent only targets a_myScreenshot; the caller has to start it.
			Intent nextScreen = new Intent(context, a_myScreenshot.class);
			nextScreen.putExtra("screenshotImage",b1);
			return nextScreen; 
		}catch (Exception e) {
		}
		// Reached when any step throws, for example when there is no cached bitmap, so callers
		// must handle null.
		return null;
	}

	/****************************************************************************/	
	/****************************************************************************/

	
	/****************************************************************************/	
	/**
	 * Konstanten für diverse Programme
	 */
	public static final int A_BIS_Z_NIX = -333;
	
	public static final String HEADER_BEGIN								= "HeaderBegin";
	/**
	 * Variants ending in a newline match files whose markers sit on their own lines. The space
	 * variants match the GPS layout, in which store_GPS_Tracking_Lati_Longi_Elevation_in_file
	 * follows each marker with TRENNZEICHEN_BLANK.
	 */
	public static final String HEADER_BEGIN_mitCRLF						= HEADER_BEGIN + "\n";
	public static final String HEADER_BEGIN_mitSPACE					= HEADER_BEGIN + " ";
	public static final String HEADER_END								= "HeaderEnd";
	public static final String PAYLOAD_BEGIN							= "PayloadBegin";
	public static final String PAYLOAD_BEGIN_mitCRLF					= PAYLOAD_BEGIN + "\n";
	public static final String PAYLOAD_BEGIN_mitSPACE					= PAYLOAD_BEGIN + " ";
	public static final String PAYLOAD_BEGIN_BPM						= "PayloadBegin_BPM";
	public static final String PAYLOAD_BEGIN_BPM_mitCRLF				= PAYLOAD_BEGIN_BPM + "\n";
	public static final String PAYLOAD_BEGIN_TIMESTAMP									= "PayloadBegin_Timestamp";
	public static final String PAYLOAD_BEGIN_TIMESTAMP_mitCRLF						= PAYLOAD_BEGIN_TIMESTAMP + "\n";
	public static final String PAYLOAD_BEGIN_ACB						= "PayloadBegin_ACB";
	public static final String PAYLOAD_BEGIN_ACB_mitCRLF				= PAYLOAD_BEGIN_ACB + "\n";
	public static final String PAYLOAD_BEGIN_GPS_SPEED					= "PayloadBegin_GPS_speed";
	public static final String PAYLOAD_BEGIN_GPS_SPEED_mitCRLF			= PAYLOAD_BEGIN_GPS_SPEED + "\n";
	/**
	 * Closes the GPS payload and is used as the end pattern when reading it back.
	 */
	public static final String PAYLOAD_END									= "PayloadEnd";																			
																									
	/**
	 * The only separator between header fields and payload values in GPS files.
	 */
	public static final String TRENNZEICHEN_BLANK						= " ";
	
	public static final String BPM_START_TIME							= "HRM Start time: ";
	/**
	 * Same text as the literal written into the GPS file header.
	 */
	public static final String GPS_START_TIME							= "GPS Start time: ";

	public static final String ColorOfLayout_is_BLACK  = "black";
	public static final String ColorOfLayout_is_BROWN  = "brown";
	public static final String ColorOfLayout_is_BLUE   = "blue";
	/**
	 * The stored value is "red", which the theme methods map to the HellBlue styles and to colour
	 * code 2.
	 */
	public static final String ColorOfLayout_is_GREEN  = "red";
	public static final String ColorOfLayout_is_GRAY   = "grey";
	public static final String ColorOfLayout_is_SPARE  = "magenta";
	/****************************************************************************/	
	
}

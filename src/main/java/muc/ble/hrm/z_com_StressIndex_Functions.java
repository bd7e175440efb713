/*
 * Stores HRV records in one of three SQLite database files, chosen by an int selector, each
 * holding one table with an integer key column and six data columns. Every public method first
 * points the static file name at the chosen file, then opens the database, runs its statements and
 * closes it before returning. Because the name and the handle are static, all callers share them,
 * and they only hold meaning during a single call. HRV_DB_CreateAndInit builds the empty table and
 * HRV_DB_vorhanden_Check reports whether it can be queried. Write_SQL_HRV_DB prunes old rows
 * before each insert, and Get_SQL_HRV_DB_Entries returns all rows flattened into one string array.
 */
package muc.ble.hrm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class z_com_StressIndex_Functions {

	/**
	 * Common stem of the three file names; the full paths add "_0.db", "_1.db" or "_2.db" to the
	 * folder path from z_Konstanten.
	 */
	private static final String mFILENAME_HRV_DB = "BT_LE_HRV_SQL_db_v0107";
	private static final String mName_HRV_DB_0 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_HRV_DB + "_0.db";
	private static final String mName_HRV_DB_1 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_HRV_DB + "_1.db";
	private static final String mName_HRV_DB_2 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_HRV_DB + "_2.db";


	/**
	 * File currently selected; SET_mNameDatenbank writes it at the start of each public method,
	 * and openOrCreateDatabase reads it right after.
	 */
	private static String mNameDatenbank;

	/**
	 * Column 0 is the INTEGER PRIMARY KEY, so SQLite assigns it on insert; columns 1 to 6 take the
	 * six values of Write_SQL_HRV_DB in order. Because select * returns columns in creation order,
	 * these indices also serve as cursor column positions.
	 */
	private static final String[] TITLE_COLUMNS = {
	"ZeilenNummer",
	"Spalte_datensatz_0",
	"Spalte_datensatz_1",
	"Spalte_datensatz_2",
	"Spalte_datensatz_3",
	"Spalte_datensatz_4",
	"Spalte_datensatz_5"
	};

	/**
	 * Equals 7, the stride of one row in the array built by Get_SQL_HRV_DB_Entries.
	 */
	public static int HRV_DB_NO_of_Columns = TITLE_COLUMNS.length;
	/**
	 * Pruning starts only when the row count exceeds this value, and then removes a fifth of it.
	 */
	private static int HRV_DB_MaxNO_of_DB_Entries = 30;

	private static SQLiteDatabase myOpened_SQL_DB;
	private static final String m_NAME_TABLE = "TableName";

	

	/**
	 * What DELETE_SQL_HRV_DB_Entries deletes.
	 */
	public static final int FirstLastAll_ALL = 0;
	public static final int FirstLastAll_FIRST = 1;
	public static final int FirstLastAll_LAST = 2;



	/////////////////////////////////////////////////////////////////////////////////// 
	public static int GET_SQL_HRV_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB) {
		// Returns the row count after any pruning, or 0 if anything throws. With the limit of 30,
		// NO_AufRaeumen is 30 / 5 = 6, so at 31 rows the six lowest keys are deleted and the count
		// is re-read as 25.
		SET_mNameDatenbank(specialNoDB);
		int NO_Rows_actual = 0;
		int NO_AufRaeumen = 0;

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			// Oldest first by the row key, so the loop below deletes the oldest rows.
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[0] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			NO_Rows_actual = mCursor.getCount();

			NO_AufRaeumen = HRV_DB_MaxNO_of_DB_Entries / 5;

			// Strictly greater, so 30 rows are left alone. Since Write_SQL_HRV_DB calls this
			// before each insert, 30 rows grow to 31, and the next write prunes them to 25 and
			// then inserts the 26th.
			if (NO_Rows_actual > HRV_DB_MaxNO_of_DB_Entries){
				mCursor.moveToFirst();
				for (int i=0; i< NO_AufRaeumen; i++){
					// Each delete targets the key value read from the current cursor row, not a
					// position.
					int ID = mCursor.getInt(0);
					myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = " + (ID) + ";");
					mCursor.moveToNext();
				}
				mCursor.close();
				// The query is run again to get the count after the deletes.
				mCursor = myOpened_SQL_DB.rawQuery(query, null);
				NO_Rows_actual = mCursor.getCount();
			}
			mCursor.close();

		} 

		catch (Exception e)
		{
		}

		// Sits outside the try so the handle is closed on both the success path and the exception
		// path.
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return NO_Rows_actual;
	}	// Ende von - public static int GET_SQL_HRV_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB)





	/////////////////////////////////////////////////////////////////////////////////// 
	public static int GET_SQL_HRV_DB_NO_of_Entries (int specialNoDB) {
		// Counts all rows; the ORDER BY has no effect on the count. A missing table or a failed
		// open gives 0, because the exception is swallowed.
		SET_mNameDatenbank(specialNoDB);
		int NO_Entries = 0;

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			NO_Entries = mCursor.getCount();
			mCursor.close();
		} 

		catch (Exception e)
		{
		}

		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return NO_Entries;
	}	// Ende von - public static int GET_SQL_HRV_DB_NO_of_Entries (int specialNoDB)





	/////////////////////////////////////////////////////////////////////////////////// 
	public static int DELETE_SQL_HRV_DB_Entries (int specialNoDB, int WhatToDelete_FirstLastAll)   {
		// Deletes according to a FirstLastAll_ constant and returns the remaining count. -1 means
		// an exception came before the recount, for example FIRST or LAST on an empty table, where
		// getInt finds no row. Any other selector matches no case, deletes nothing and still
		// returns the count.
		SET_mNameDatenbank(specialNoDB);

		int NO_Entries_AfterDeletion = -1; // ist etwas "faul" wenn dieser Entry -1 ist...!!!!!

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			// Which row counts as first or last follows column 6, the time text, not the key.
			// Values are stored as text, so they compare as strings.
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);

			int NO_Entries_before_Deletion = mCursor.getCount();

			switch (WhatToDelete_FirstLastAll)
			{
			case FirstLastAll_FIRST:
				mCursor.moveToFirst();
				int ID = mCursor.getInt(0);
				myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = " + (ID) + ";");
				break;
			case FirstLastAll_LAST:
				mCursor.moveToLast();
				ID = mCursor.getInt(0);
				myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = " + (ID) + ";");
				break;
			case FirstLastAll_ALL:
				mCursor.moveToFirst();
				// The bound is the count taken before any delete, so the loop walks the original
				// cursor rows once each.
				for (int i=0; i< NO_Entries_before_Deletion; i++){
					ID = mCursor.getInt(0);
					myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = " + (ID) + ";");
					mCursor.moveToNext();
				}
				break;
			}
			mCursor.close();
			mCursor = myOpened_SQL_DB.rawQuery(query, null);
			NO_Entries_AfterDeletion = mCursor.getCount();
			mCursor.close();
		} 

		catch (Exception e)
		{
		}

		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return NO_Entries_AfterDeletion;
	}	// Ende von - public static int DELETE_SQL_HRV_DB_Entries (int specialNoDB, int WhatToDelete_FirstLastAll)   




	/////////////////////////////////////////////////////////////////////////////////// 
	public static String[] Get_SQL_HRV_DB_Entries(int specialNoDB)  {
		// Row r fills indices r*7 to r*7+6, so 3 rows give 21 strings and row 1's time text sits
		// at index 13. An empty table returns a zero-length array. If opening or querying fails,
		// the initial one-element array holds the error text at index 0.
		SET_mNameDatenbank(specialNoDB);

		String[] deskribe = {""};


		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			int NO_Entries = mCursor.getCount() * HRV_DB_NO_of_Columns;

			deskribe = new String[NO_Entries];

			for (int i = 0; i < NO_Entries; i++) {
				deskribe[i] = "";
			}

			mCursor.moveToFirst();
			for (int i = 0; i < NO_Entries; i = i + HRV_DB_NO_of_Columns)
			{
				// Columns 0 to 4 are read back through getInt, getDouble and getFloat, which
				// convert the stored text to numbers. Columns 5 and 6 are returned as strings.
				deskribe[i + 0]	= ""+mCursor.getInt   (0);
				deskribe[i + 1]	= ""+mCursor.getInt   (1);  
				deskribe[i + 2] = ""+mCursor.getDouble(2);    
				deskribe[i + 3] = ""+mCursor.getFloat(3);
				deskribe[i + 4] = ""+mCursor.getFloat(4);  
				deskribe[i + 5] = ""+mCursor.getString(5);

				deskribe[i + 6] = ""+mCursor.getString(6);

				mCursor.moveToNext();
			}
			mCursor.close();
		}   //try
		catch (Exception e)		{
			deskribe[0] = "OOPS by Read_SQL_AdminDatabase: " + e;
		}
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return deskribe;
	}	///// Ende von - public static String[] Get_SQL_HRV_DB_Entries(int specialNoDB)  {






	// ##########################################################################################################
	//  Um anstatt 1 Methode, 4 Methoden -mit Paremetrising- als Schnittstelle zu haben und es dem User so leichter zu machen !
	public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, int COLUMN_Value)  {
		// Each overload turns its value into text and hands it to the shared helper, so every
		// update binds a string.
		return m_subMethode_Update_SQL_HRV_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, int COLUMN_Value)

	public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, float COLUMN_Value)  {
		return m_subMethode_Update_SQL_HRV_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, float COLUMN_Value)

	public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, double COLUMN_Value)  {
		return m_subMethode_Update_SQL_HRV_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, double COLUMN_Value)

	public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, String COLUMN_Value)  {
		return m_subMethode_Update_SQL_HRV_DB(specialNoDB, COLUMN_NAME, COLUMN_Value);
	} // Ende von - public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, String COLUMN_Value)




	// #######################################
	// This is a sub method - what means te must be called from "public" method ;-O - for Update_SQL_HRV_DB
	private static String m_subMethode_Update_SQL_HRV_DB (int specialNoDB, String _COLUMN_NAME, String _COLUMN_Value)
	{
		// Returns "GOOD" or the exception text. The column name is concatenated into the SQL while
		// the value is bound as a parameter, so a name not in the table makes execSQL throw. With
		// no WHERE clause, the column is set in every row.
		SET_mNameDatenbank(specialNoDB); 
		String MessageAfterTryingWriting = "";

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "UPDATE " + m_NAME_TABLE + " SET " + _COLUMN_NAME + " = ?";
			myOpened_SQL_DB.execSQL(query, new Object[] { "" + _COLUMN_Value });
			MessageAfterTryingWriting = "GOOD";
		} 
		catch (Exception e)
		{
			MessageAfterTryingWriting = "Update_SQL_AdminDatabase -- Exception: " + e;
		}
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return MessageAfterTryingWriting;
	} // Ende von Update_SQL_HRV_DB() 



	// ##############################################
	public static String Write_SQL_HRV_DB(int specialNoDB,
		                                  int Spalte_datensatz_0_int,
		                                  double Spalte_datensatz_1_double,
		                                  float Spalte_datensatz_2_float, 
		                                  float Spalte_datensatz_3_float, 
		                                  int Spalte_datensatz_4_int, 
		                                  String Spalte_datensatz_5_Zeit_gmt)
	{
		// Pruning sets the file name and opens and closes its own connection, so it has to finish
		// before this method selects the file again and reopens it.
		GET_SQL_HRV_DB_NO_of_ROWS_and_Delete_if_too_large(specialNoDB);
		SET_mNameDatenbank(specialNoDB);
		String MessageAfterTryingWriting = "";


		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);

			// The key column is left out of the column list, so SQLite assigns it and the new row
			// gets a key higher than any existing one.
			String query = "INSERT OR IGNORE INTO " + m_NAME_TABLE + 
					" (" +
					TITLE_COLUMNS[1] + "," +
					TITLE_COLUMNS[2] + "," +
					TITLE_COLUMNS[3] + "," +
					TITLE_COLUMNS[4] + "," +
					TITLE_COLUMNS[5] + "," +
					TITLE_COLUMNS[6] +
					") VALUES (?,?,?,?,?,?);'";

			// all values are stored as text, like quoted literals
			myOpened_SQL_DB.execSQL(query, new Object[] {
					"" + Spalte_datensatz_0_int,
					"" + Spalte_datensatz_1_double,
					"" + Spalte_datensatz_2_float,
					"" + Spalte_datensatz_3_float,
					"" + Spalte_datensatz_4_int,
					"" + Spalte_datensatz_5_Zeit_gmt });
			MessageAfterTryingWriting = "GOOD";
		} 
		catch (Exception e)
		{
			MessageAfterTryingWriting = "Insert_SQL_AdminDatabase -- Exception: " + e;
		}

		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return MessageAfterTryingWriting;

	}	// Ende von - public static String Write_SQL_HRV_DB (int specialNoDB, int Spalte_datensatz_0_int, double Spalte_datensatz_1_double, float Spalte_datensatz_2_float, float Spalte_datensatz_3_float, int Spalte_datensatz_4_int, String Spalte_datensatz_5_Zeit_gmt)





	/////////////////////////////////////////////////////////////////////////////////////////////
	/// ##################  HILFS - METHODEN !!!!!!!!!!!!!!!!!!  #########################
	//////////////////////////////////////////////////////////////////////////////////////////////
	//// ##### Ist zum Beispiel SD-Card erreichbar ??? und gibt es die DB's ???? #####
	public static boolean HRV_DB_vorhanden_Check (int specialNoDB)
	{
		// mkdirs creates the whole path, including "tmp_file" as a directory; delete then removes
		// only that last entry, which leaves the zMUC_HRM folder in place.
		File file = new File(z_Konstanten.PATH_NAME_PART_SD_CARD + "/zMUC_HRM", "tmp_file");
		if (!file.exists()) {             
			file.mkdirs();
			file.delete();      
		} 

		SET_mNameDatenbank(specialNoDB);
		boolean Db_OK = false;
		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			// Querying throws when the table does not exist, which yields false.
			// openOrCreateDatabase has already created an empty file if none was there.
			Cursor cu = myOpened_SQL_DB.query(m_NAME_TABLE, null, null, null, null, null, null);
			cu.close();

			Db_OK = true;
		}

		catch (Exception e)
		{
			Db_OK = false;
		}
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return Db_OK;
	} // Ende von - public static boolean HRV_DB_vorhanden_Check (int specialNoDB)






	///// ############################################################  
	// Tabelle loeschen und leer neu anlegen
	public static boolean HRV_DB_CreateAndInit (int specialNoDB)
	{
		// Drops any existing table, so all stored rows are lost. Returns false if either statement
		// throws.
		boolean created = true;
		try
		{
			SET_mNameDatenbank(specialNoDB);
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);

			myOpened_SQL_DB.execSQL("DROP TABLE IF EXISTS " + m_NAME_TABLE + ";");

			myOpened_SQL_DB.execSQL("CREATE TABLE IF NOT EXISTS " + m_NAME_TABLE + " (" +
					TITLE_COLUMNS[0] + " INTEGER PRIMARY KEY," +
					TITLE_COLUMNS[1] + "," +
					TITLE_COLUMNS[2] + "," + 
					TITLE_COLUMNS[3] + "," + 
					TITLE_COLUMNS[4] + "," + 
					TITLE_COLUMNS[5] + "," + 
					TITLE_COLUMNS[6] + 
					");");
		}
		catch (Exception e) { created = false; }
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();

		return created;
	} // Ende von - HRV_DB_CreateAndInit (specialNoDB)




	///////////////////////////////////////////
	private static void SET_mNameDatenbank(int specialNoDB)
	{
		// Any value other than 1 or 2, including negative values, selects file 0.
		switch (specialNoDB)
		{
		case 1: 
			mNameDatenbank = mName_HRV_DB_1;
			break;
		case 2: 
			mNameDatenbank = mName_HRV_DB_2;
			break;
		default:
			mNameDatenbank = mName_HRV_DB_0;
		}
	} // Ende von private static void SET_mNameDatenbank(int specialNoDB)






}

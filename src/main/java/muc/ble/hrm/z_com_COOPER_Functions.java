package muc.ble.hrm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Static helpers around one table held in one of three SQLite files, picked per call by
 * specialNoDB. Each method opens the file, does its work and closes it again, and all of them
 * share one static handle.
 */
public class z_com_COOPER_Functions {

	private static final String mFILENAME_COOPER_DB = "BT_LE_COOPER_SQL_db_v0107";
	private static final String mName_COOPER_DB_0 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_COOPER_DB + "_0.db";
	private static final String mName_COOPER_DB_1 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_COOPER_DB + "_1.db";
	private static final String mName_COOPER_DB_2 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_COOPER_DB + "_2.db";


	/**
	 * SET_mNameDatenbank sets this at the start of every public call, and it keeps whatever the
	 * last call chose.
	 */
	private static String mNameDatenbank;

	/**
	 * Index 0 is the row key, so Spalte_datensatz_N sits at cursor index N+1. Index 6 holds the
	 * time text that every query sorts by.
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
	 * Seven including the row key; this is the stride of the flat array from
	 * Get_SQL_COOPER_DB_Entries.
	 */
	public static int COOPER_DB_NO_of_Columns = TITLE_COLUMNS.length;
	/**
	 * Pruning starts only above this count and removes a fifth of it.
	 */
	private static int COOPER_DB_MaxNO_of_DB_Entries = 30;

	private static SQLiteDatabase myOpened_SQL_DB;
	private static final String m_NAME_TABLE = "TableName";

	

	

	/**
	 * What DELETE_SQL_COOPER_DB_Entries deletes.
	 */
	public static final int FirstLastAll_ALL = 0;
	public static final int FirstLastAll_FIRST = 1;
	public static final int FirstLastAll_LAST = 2;



/////////////////////////////////////////////////////////////////////////////////// 
	public static int GET_SQL_COOPER_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB) {
		// Returns the row count, after removing the oldest rows when there are more than 30. On
		// any exception it returns the count read so far.
		SET_mNameDatenbank(specialNoDB);
		int NO_Rows_actual = 0;
		int NO_AufRaeumen = 0;

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			// Ascending by the row key puts the oldest rows first, and those are the rows the
			// pruning loop deletes.
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[0] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			NO_Rows_actual = mCursor.getCount();

			// 30 / 5 = 6 rows removed per pruning pass.
			NO_AufRaeumen = COOPER_DB_MaxNO_of_DB_Entries / 5;

			// The test is strictly greater: 31 rows lose six and 25 remain, while at exactly 30
			// nothing is removed.
			if (NO_Rows_actual > COOPER_DB_MaxNO_of_DB_Entries){
				mCursor.moveToFirst();
				for (int i=0; i< NO_AufRaeumen; i++){
					int ID = mCursor.getInt(0);
					// Rows are removed by ZeilenNummer, the integer primary key read from cursor
					// index 0.
					myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = " + (ID) + ";");
					mCursor.moveToNext();
				}
				// Query again so the returned count includes the deletions, e.g. 31 becomes 25.
				mCursor.close();
				mCursor = myOpened_SQL_DB.rawQuery(query, null);
				NO_Rows_actual = mCursor.getCount();
			}
			mCursor.close();

		} 

		catch (Exception e)
		{
		}

		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return NO_Rows_actual;
	}	// Ende von - public static int GET_SQL_COOPER_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB)





/////////////////////////////////////////////////////////////////////////////////// 
	public static int GET_SQL_COOPER_DB_NO_of_Entries (int specialNoDB) {
		// Plain row count; returns 0 if the query fails.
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
	}	// Ende von - public static int GET_SQL_COOPER_DB_NO_of_Entries (int specialNoDB)





/////////////////////////////////////////////////////////////////////////////////// 
	public static int DELETE_SQL_COOPER_DB_Entries (int specialNoDB, int WhatToDelete_FirstLastAll)   {
		// Deletes the oldest row (1), the newest row (2) or every row (0) in time order, then
		// returns the count left. Any other mode deletes nothing and returns the current count.
		SET_mNameDatenbank(specialNoDB);

		int NO_Entries_AfterDeletion = -1; // ist etwas "faul" wenn dieser Entry -1 ist...!!!!!

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);

			int NO_Entries_before_Deletion = mCursor.getCount();

			switch (WhatToDelete_FirstLastAll)
			{
			case FirstLastAll_FIRST:
				// An empty table has no first row, so getInt throws and the caller gets -1.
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
				// The bound is the count read before any delete, so each row of that snapshot is
				// visited once. An empty table skips the loop and returns 0.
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
	}	// Ende von - public static int DELETE_SQL_COOPER_DB_Entries (int specialNoDB, int WhatToDelete_FirstLastAll)   




/////////////////////////////////////////////////////////////////////////////////// 
	public static String[] Get_SQL_COOPER_DB_Entries(int specialNoDB)  {
		// Returns all rows flattened, seven strings per row in column order. With 3 rows the array
		// has 21 entries, and row r, column c is at r * 7 + c. An empty table gives an empty
		// array.
		SET_mNameDatenbank(specialNoDB);

		// One slot, so the catch block has an index 0 for the error text when the query fails
		// before the array is replaced.
		String[] deskribe = {""};

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			int NO_Entries = mCursor.getCount() * COOPER_DB_NO_of_Columns;

			deskribe = new String[NO_Entries];

			for (int i = 0; i < NO_Entries; i++) {
				deskribe[i] = "";
			}


			mCursor.moveToFirst();
			for (int i = 0; i < NO_Entries; i = i + COOPER_DB_NO_of_Columns)
			{
				// Columns 4 and 6 are read as text; the others are read as numbers and turned back
				// into strings.
				deskribe[i + 0]	= ""+mCursor.getInt   (0);
				deskribe[i + 1] = ""+mCursor.getInt   (1);
				deskribe[i + 2] = ""+mCursor.getDouble(2);
				deskribe[i + 3] = ""+mCursor.getInt   (3);
				deskribe[i + 4] = ""+mCursor.getString(4);
				deskribe[i + 5] = ""+mCursor.getInt   (5);
				deskribe[i + 6] = ""+mCursor.getString(6);

				mCursor.moveToNext();
			}
			mCursor.close();
		}   //try
		catch (Exception e)		{
			// On failure index 0 carries the error text, which the caller has to tell apart from a
			// row key.
			deskribe[0] = "OOPS by Read_SQL_AdminDatabase: " + e;
		}
		if (myOpened_SQL_DB != null) myOpened_SQL_DB.close();
		return deskribe;
	}	///// Ende von - public static String[] Get_SQL_COOPER_DB_Entries(int specialNoDB)  {






	// ##########################################################################################################
	//  Um anstatt 1 Methode, 4 Methoden -mit Paremetrising- als Schnittstelle zu haben und es dem User so leichter zu machen !
	public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, int COLUMN_Value)  {
		// Each overload turns the value into its decimal text and forwards it, so the value
		// written is always text.
		return m_subMethode_Update_SQL_COOPER_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, int COLUMN_Value)

	public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, float COLUMN_Value)  {
		return m_subMethode_Update_SQL_COOPER_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, float COLUMN_Value)

	public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, double COLUMN_Value)  {
		return m_subMethode_Update_SQL_COOPER_DB(specialNoDB, COLUMN_NAME, ""+COLUMN_Value);
	} // Ende von - public static String Update_SQL_COOPER_DB(int specialNoDB, String COLUMN_NAME, double COLUMN_Value)

	/**
	 * This String overload carries the HRV name but writes to the COOPER files like the three
	 * above.
	 */
	public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, String COLUMN_Value)  {
		return m_subMethode_Update_SQL_COOPER_DB(specialNoDB, COLUMN_NAME, COLUMN_Value);
	} // Ende von - public static String Update_SQL_HRV_DB(int specialNoDB, String COLUMN_NAME, String COLUMN_Value)




	// #######################################
	// This is a sub method - what means te must be called from "public" method ;-O - for Update_SQL_COOPER_DB
	private static String m_subMethode_Update_SQL_COOPER_DB (int specialNoDB, String _COLUMN_NAME, String _COLUMN_Value)
	{
		// The update runs against the file chosen here; "GOOD" means success, and anything else is
		// the exception text.
		SET_mNameDatenbank(specialNoDB); 
		String MessageAfterTryingWriting = "";

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			// There is no WHERE clause, so the column is set in every row. The column name is
			// spliced into the SQL and must be one of TITLE_COLUMNS; only the value is bound.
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
	} // Ende von Update_SQL_COOPER_DB() 



	// ##############################################
	public static String Write_SQL_COOPER_DB(int specialNoDB, int Spalte_datensatz_0_int, double Spalte_datensatz_1_double, int Spalte_datensatz_2_int, String Spalte_datensatz_3_String, int Spalte_datensatz_4_int, String Spalte_datensatz_5_Zeit_gmt)
	{
		// Pruning runs before the insert, so the table can hold 31 rows between writes. For
		// example, 30 rows plus an insert gives 31, and the next write cuts to 25 and adds one,
		// giving 26.
		GET_SQL_COOPER_DB_NO_of_ROWS_and_Delete_if_too_large(specialNoDB);
		SET_mNameDatenbank(specialNoDB);
		String MessageAfterTryingWriting = "";

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);

			// ZeilenNummer is left out so SQLite assigns the next row key.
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
					"" + Spalte_datensatz_2_int,
					"" + Spalte_datensatz_3_String,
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

	}	// Ende von - public static String Write_SQL_COOPER_DB (int specialNoDB, int Spalte_datensatz_0_int, double Spalte_datensatz_1_double, int Spalte_datensatz_2_int, String Spalte_datensatz_3_String, int Spalte_datensatz_4_int, String Spalte_datensatz_5_Zeit_gmt)





	/////////////////////////////////////////////////////////////////////////////////////////////
	/// ##################  HILFS - METHODEN !!!!!!!!!!!!!!!!!!  #########################
	//////////////////////////////////////////////////////////////////////////////////////////////
	//// ##### Ist zum Beispiel SD-Card erreichbar ??? und gibt es die DB's ???? #####
	public static boolean COOPER_DB_vorhanden_Check (int specialNoDB)
	{
		// mkdirs on this path creates zMUC_HRM and tmp_file as directories; deleting tmp_file then
		// leaves only the zMUC_HRM folder.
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
			// The query succeeds only if the table exists, so a freshly created empty file yields
			// false.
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
	} // Ende von - public static boolean COOPER_DB_vorhanden_Check (int specialNoDB)






	///// ############################################################  
	// Tabelle loeschen und leer neu anlegen
	public static boolean COOPER_DB_CreateAndInit (int specialNoDB)
	{
		boolean created = true;
		try
		{
			SET_mNameDatenbank(specialNoDB);
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);

			// Dropping first makes this a reset that loses all stored rows.
			myOpened_SQL_DB.execSQL("DROP TABLE IF EXISTS " + m_NAME_TABLE + ";");

			// INTEGER PRIMARY KEY makes ZeilenNummer the row key assigned on insert. The other
			// columns have no type and keep whatever storage class is written.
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
	} // Ende von - COOPER_DB_CreateAndInit (specialNoDB)






	//////////////////////////////////////////// Unter - Methoden ab hier !!!! /////////////////////////////////////////////////////////////////    


	////////////////////////////////////////////////////
	public static String[] get_actual_Raw_Date_Clock()
	{
		// Pads fields 0, 2 and 4 to two digits, e.g. "7" to "07", so that text built from them
		// sorts like the numbers.
		String[] _outArray_muc_actual_Date_Clock = z_comFunctions.muc_actual_Date_Clock();

		// ##########################
		// Jetzt muss ich NOCH machen - dass korrekte Sorting Date/Time beachtet wurde
		if (_outArray_muc_actual_Date_Clock[0].length() == 1)
			_outArray_muc_actual_Date_Clock[0] = "0" + _outArray_muc_actual_Date_Clock[0];
		if (_outArray_muc_actual_Date_Clock[2].length() == 1)
			_outArray_muc_actual_Date_Clock[2] = "0" + _outArray_muc_actual_Date_Clock[2];
		if (_outArray_muc_actual_Date_Clock[4].length() == 1)
			_outArray_muc_actual_Date_Clock[4] = "0" + _outArray_muc_actual_Date_Clock[4];
		return _outArray_muc_actual_Date_Clock;
	}





	// ############################################
	public static int[] get_COOPER_Meter_Table() {
	// ####### returns the four distance thresholds of the matching age group, or null for a negative age
		String __Gender = a_MainActivity.x_pers_Gender;
		// Age must be decimal text; parseInt throws on anything else, and nothing here catches it.
		int __Age = Integer.parseInt( a_MainActivity.x_pers_Age );
		// 999 marks no match, and only negative ages keep it.
		int It_AgeMatch = 999;
		if (__Age >= 0 && __Age <= 14 ) It_AgeMatch = 0;
		if (__Age >= 15 && __Age <= 16 ) It_AgeMatch = 1;
		if (__Age >= 17 && __Age <= 20 ) It_AgeMatch = 2;
		// Ages 21 to 79 map by decade: 25 gives 3, 35 gives 4, and 79 gives 8, the same row as 80
		// and older.
		if (__Age > 20  && __Age < 80 ) It_AgeMatch = (__Age / 10) + 1;
		if (__Age >= 80) It_AgeMatch = 8;


		// Nine age rows, each with four distances ordered from the highest threshold to the
		// lowest.
		int[][] ArrayCooperMeter_Men = new int[][] {
				{2700, 2400, 2200, 2100},  // <--- Altersstufe (0 to 14 yrs) ^^^
				{2800, 2500, 2300, 2200},  // <--- Altersstufe (15 to 16 yrs) ^^^
				{3000, 2700, 2500, 2300},  // <--- Altersstufe (17 to 20 yrs) ^^^
				{2800, 2400, 2200, 1600},  // <--- Altersstufe (21 to 29 yrs) ^^^
				{2700, 2300, 1900, 1500},  // <--- Altersstufe (30 to 39 yrs) ^^^
				{2500, 2100, 1700, 1400},  // <--- Altersstufe (40 to 49 yrs) ^^^
				{2400, 2000, 1600, 1300},  // <--- Altersstufe (50 to 59 yrs) ^^^
				{2200, 1800, 1400, 1100},  // <--- Altersstufe (60 to 69 yrs) ^^^
				{1900, 1500, 1100,  800}   // <--- Altersstufe (70+ yrs) ^^^
		};	

		int[][] ArrayCooperMeter_Woman = new int[][] {
				{2000, 1900, 1600, 1500},  // <--- Altersstufe (0 to 14 yrs) ^^^
				{2100, 2000, 1700, 1600},  // <--- Altersstufe (15 to 16 yrs) ^^^
				{2300, 2100, 1800, 1700},  // <--- Altersstufe (17 to 20 yrs) ^^^
				{2700, 2200, 1800, 1500},  // <--- Altersstufe (21 to 29 yrs) ^^^
				{2500, 2000, 1700, 1400},  // <--- Altersstufe (30 to 39 yrs) ^^^
				{2300, 1900, 1500, 1200},  // <--- Altersstufe (40 to 49 yrs) ^^^
				{2200, 1700, 1400, 1100},  // <--- Altersstufe (50 to 59 yrs) ^^^
				{2000, 1500, 1200,  900},  // <--- Altersstufe (60 to 69 yrs) ^^^
				{1700, 1200,  900,  600}   // <--- Altersstufe (70+ yrs) ^^^
		};	

		int[] _Result = null;

		if (It_AgeMatch != 999) // Nur wenn ED 'ne vernünftige Lebenszeit hat :-)
		{
			// Any gender text other than "female", in any case, selects the men's table; a null
			// gender throws.
			if (__Gender.equalsIgnoreCase("female"))
				_Result = ArrayCooperMeter_Woman[It_AgeMatch];
			else
				_Result = ArrayCooperMeter_Men[It_AgeMatch];
		}
		return _Result;
	} // Ende von - public static int[] get_COOPER_Meter_Table()





	///////////////////////////////////////////
	private static void SET_mNameDatenbank(int specialNoDB)
	{
		// Any number other than 1 or 2 selects the _0 file.
		switch (specialNoDB)
		{
		case 1: 
			mNameDatenbank = mName_COOPER_DB_1;
			break;
		case 2: 
			mNameDatenbank = mName_COOPER_DB_2;
			break;
		default:
			mNameDatenbank = mName_COOPER_DB_0;
		}
	} // Ende von private static void SET_mNameDatenbank(int specialNoDB)






}

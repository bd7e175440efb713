package muc.ble.hrm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Heart-rate zone percentages of finished curves (written by DrawCurve on END), same pattern as
 * z_com_COOPER_Functions and z_com_StressIndex_Functions: one SQLite file per profile (specialNoDB
 * 0, 1, 2), one table, each method opens the file, does its work and closes it again.
 */
public class z_com_ZONES_Functions {

	private static final String mFILENAME_ZONES_DB = "BT_LE_ZONES_SQL_db_v0107";
	private static final String mName_ZONES_DB_0 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_ZONES_DB + "_0.db";
	private static final String mName_ZONES_DB_1 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_ZONES_DB + "_1.db";
	private static final String mName_ZONES_DB_2 = z_Konstanten.PATH_NAME_COMPLETE + mFILENAME_ZONES_DB + "_2.db";

	private static String mNameDatenbank;

	/**
	 * Index 0 is the row key; 1 to 5 the percentages of the zones rest (below 60), 60, 70, 80 and
	 * 90-100 (with above), in the order DrawCurve passes them; 6 the text "DDMMHHmm count" that the read query sorts by.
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
	 * Seven including the row key; this is the stride of the array from Get_SQL_ZONES_DB_Entries.
	 */
	public static int ZONES_DB_NO_of_Columns = TITLE_COLUMNS.length;
	private static int ZONES_DB_MaxNO_of_DB_Entries = 30;

	private static SQLiteDatabase myOpened_SQL_DB;
	private static final String m_NAME_TABLE = "TableName";


	/////////////////////////////////////////////////////////////////////////////////// 
	public static int GET_SQL_ZONES_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB) {
		// Returns the row count after pruning the oldest rows when there are more than 30.
		SET_mNameDatenbank(specialNoDB);
		int NO_Rows_actual = 0;

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[0] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			NO_Rows_actual = mCursor.getCount();

			if (NO_Rows_actual > ZONES_DB_MaxNO_of_DB_Entries){
				mCursor.moveToFirst();
				for (int i=0; i< ZONES_DB_MaxNO_of_DB_Entries / 5; i++){
					myOpened_SQL_DB.execSQL("DELETE FROM " + m_NAME_TABLE + " WHERE " +  TITLE_COLUMNS[0] + " = ?;", new Object[] { mCursor.getInt(0) });
					mCursor.moveToNext();
				}
				mCursor.close();
				mCursor = myOpened_SQL_DB.rawQuery(query, null);
				NO_Rows_actual = mCursor.getCount();
			}
			mCursor.close();
		} 
		catch (Exception e)
		{
		}

		close_ZONES_DB();
		return NO_Rows_actual;
	}	// Ende von - public static int GET_SQL_ZONES_DB_NO_of_ROWS_and_Delete_if_too_large (int specialNoDB)


	/////////////////////////////////////////////////////////////////////////////////// 
	public static String[] Get_SQL_ZONES_DB_Entries(int specialNoDB)  {
		// Flattens all rows, seven strings each, oldest first: row r, column c at r * 7 + c.
		SET_mNameDatenbank(specialNoDB);

		String[] deskribe = {""};

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);
			String query = "select * from " + m_NAME_TABLE + " ORDER BY " +  TITLE_COLUMNS[6] + " ASC;";
			Cursor mCursor = myOpened_SQL_DB.rawQuery(query, null);
			int NO_Entries = mCursor.getCount() * ZONES_DB_NO_of_Columns;

			deskribe = new String[NO_Entries];

			mCursor.moveToFirst();
			for (int i = 0; i < NO_Entries; i = i + ZONES_DB_NO_of_Columns)
			{
				deskribe[i + 0]	= ""+mCursor.getInt   (0);
				deskribe[i + 1]	= ""+mCursor.getFloat (1);
				deskribe[i + 2] = ""+mCursor.getFloat (2);
				deskribe[i + 3] = ""+mCursor.getFloat (3);
				deskribe[i + 4] = ""+mCursor.getFloat (4);
				deskribe[i + 5] = ""+mCursor.getFloat (5);
				deskribe[i + 6] = ""+mCursor.getString(6);

				mCursor.moveToNext();
			}
			mCursor.close();
		}   //try
		catch (Exception e)		{
			// Index 0 then carries the error text instead of a row key.
			deskribe[0] = "OOPS by Read_SQL_AdminDatabase: " + e;
		}
		close_ZONES_DB();
		return deskribe;
	}	///// Ende von - public static String[] Get_SQL_ZONES_DB_Entries(int specialNoDB)  {


	// ##############################################
	public static String Write_SQL_ZONES_DB(int specialNoDB,
		                                    float Spalte_datensatz_0_zoneRest,
		                                    float Spalte_datensatz_1_zone60,
		                                    float Spalte_datensatz_2_zone70,
		                                    float Spalte_datensatz_3_zone80,
		                                    float Spalte_datensatz_4_zone90_100,
		                                    String Spalte_datensatz_5_Zeit_und_Anzahl)
	{
		GET_SQL_ZONES_DB_NO_of_ROWS_and_Delete_if_too_large(specialNoDB);
		SET_mNameDatenbank(specialNoDB);
		String MessageAfterTryingWriting = "";

		try
		{
			myOpened_SQL_DB = SQLiteDatabase.openOrCreateDatabase(mNameDatenbank, null);

			// ZeilenNummer is omitted so SQLite assigns the key.
			String query = "INSERT OR IGNORE INTO " + m_NAME_TABLE + 
					" (" +
					TITLE_COLUMNS[1] + "," +
					TITLE_COLUMNS[2] + "," +
					TITLE_COLUMNS[3] + "," +
					TITLE_COLUMNS[4] + "," +
					TITLE_COLUMNS[5] + "," +
					TITLE_COLUMNS[6] +
					") VALUES (?,?,?,?,?,?);";

			// all values are stored as text, like in the sibling tables
			myOpened_SQL_DB.execSQL(query, new Object[] {
					"" + Spalte_datensatz_0_zoneRest,
					"" + Spalte_datensatz_1_zone60,
					"" + Spalte_datensatz_2_zone70,
					"" + Spalte_datensatz_3_zone80,
					"" + Spalte_datensatz_4_zone90_100,
					"" + Spalte_datensatz_5_Zeit_und_Anzahl });
			MessageAfterTryingWriting = "GOOD";
		} 
		catch (Exception e)
		{
			MessageAfterTryingWriting = "Insert_SQL_ZONES_DB -- Exception: " + e;
		}

		close_ZONES_DB();
		return MessageAfterTryingWriting;
	}	// Ende von - public static String Write_SQL_ZONES_DB(...)


	//// ##### Ist zum Beispiel SD-Card erreichbar ??? und gibt es die DB's ???? #####
	public static boolean ZONES_DB_vorhanden_Check (int specialNoDB)
	{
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
			// Succeeds only when the table exists, so a new empty file gives false.
			myOpened_SQL_DB.query(m_NAME_TABLE, null, null, null, null, null, null).close();
			Db_OK = true;
		}
		catch (Exception e)
		{
			Db_OK = false;
		}
		close_ZONES_DB();
		return Db_OK;
	} // Ende von - public static boolean ZONES_DB_vorhanden_Check (int specialNoDB)


	///// ############################################################  
	// Tabelle loeschen und leer neu anlegen
	public static boolean ZONES_DB_CreateAndInit (int specialNoDB)
	{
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
		close_ZONES_DB();

		return created;
	} // Ende von - ZONES_DB_CreateAndInit (specialNoDB)


	////////////////////////////////////////////////////
	public static String[] get_actual_Raw_Date_Clock()
	{
		// Same zero-padded date/clock as the COOPER table, so the stored text sorts like the numbers.
		return z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
	}


	///////////////////////////////////////////
	private static void close_ZONES_DB()
	{
		if (myOpened_SQL_DB != null && myOpened_SQL_DB.isOpen()) {
			myOpened_SQL_DB.close();
		}
	}


	///////////////////////////////////////////
	private static void SET_mNameDatenbank(int specialNoDB)
	{
		// Any number other than 1 or 2 selects the _0 file.
		switch (specialNoDB)
		{
		case 1: 
			mNameDatenbank = mName_ZONES_DB_1;
			break;
		case 2: 
			mNameDatenbank = mName_ZONES_DB_2;
			break;
		default:
			mNameDatenbank = mName_ZONES_DB_0;
		}
	} // Ende von private static void SET_mNameDatenbank(int specialNoDB)
}

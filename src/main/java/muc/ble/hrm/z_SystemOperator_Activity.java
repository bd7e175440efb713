/*
 * Provides an operator screen for the HRM/HRV app where buttons read and write shared preferences
 * and try out file encryption. A seek bar picks a billing BPM threshold. The store button writes
 * it to preferences as a string, and the show button reads it back next to the value held in
 * a_MainActivity. Another button flips the encryption preference, relabels itself and writes "yes"
 * to a restart column through z_comFunctions. The test button encrypts a fixed text into a file,
 * then shows the raw file content and the text decoded by z_comFunctions.
 */
package muc.ble.hrm;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One preferences editor is created in onCreate and reused by every button handler, so each write
 * below takes effect only after its commit on that same editor.
 */
public class z_SystemOperator_Activity extends Activity
										{

	private Context mein_Context;
	private SharedPreferences muc_prefs;
	private SharedPreferences.Editor muc_prefs_editor;
	
	// Bedienelemente
	private Button Button_SysOp_bpm_threshold_show;
	private Button Button_SysOp_bpm_threshold_store;
	private Button Button_SysOp_encryption_SetReset;  // Verschlüsselung kann auch ausgeschaltet werden, d.h. unverschlüsselt
	private Button Button_SysOp_encryption_show;
	private Button Button_SysOp_prefs;
	private TextView TextView_SysOp_bpm_threshold_show;
	private TextView TextView_SysOp_prefs;

	
	/**
	 * Both start at 610 and stay there until the seek bar moves or the show button loads the
	 * stored value, so pressing store first writes 610.
	 */
	private String x_STRING_BillingBPMallowedThreshold = "610";
  private int	x_BillingBPMallowedThreshold = 610;
	
	/**
	 * Holds the text returned by the last decode in the encryption test, kept only so it can be
	 * shown.
	 */
	private String x_Ergebnis_Decoded = "";
	
  /**
   * Appended directly to z_Konstanten.PATH_NAME_COMPLETE, so that path must end with a separator
   * for the file to land inside its folder.
   */
  private static final String x_NAME_TESTFILE = "aa_Exercise";
  private static final String ZU_VERSCHLÜSSELNDER_TEXT = "ist nur ein Beipiel für \nVer-/Entschlüsselung: \n==> Max Mustermann";

  
  
  
	// onCreate
	
	@Override
	public void onCreate(Bundle savedInstanceState)
										{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_operator_activity);
		mein_Context = getApplicationContext();
		
		ActionBar actionBar = getActionBar();
		actionBar.setTitle("System Operator");
		actionBar.setSubtitle(" for HRM/HRV");

		// With readAgain true the XML defaults are applied on every start, but setDefaultValues
		// fills in only keys that are still absent and leaves stored values alone. It runs before
		// the preferences are read so the show and list buttons see those defaults.
		PreferenceManager.setDefaultValues( this, R.xml.prefs_settings_0, true );
    muc_prefs = PreferenceManager.getDefaultSharedPreferences( this );
    muc_prefs_editor = muc_prefs.edit();
    // hier liegen die Bedienelemente
    Button_SysOp_bpm_threshold_show = (Button) findViewById( R.id.bt_sys_op_1a );
    Button_SysOp_encryption_SetReset = (Button) findViewById( R.id.bt_sys_op_4 );
    Button_SysOp_encryption_show = (Button) findViewById( R.id.bt_sys_op_1b );
    Button_SysOp_prefs = (Button) findViewById( R.id.bt_sys_op_2 );
    Button_SysOp_bpm_threshold_store= (Button) findViewById( R.id.bt_sys_op_3 );
    TextView_SysOp_bpm_threshold_show= (TextView) findViewById(R.id.tv_sys_op_1 );
    TextView_SysOp_prefs= (TextView) findViewById(R.id.tv_sys_op_2 );
    // Both result views start empty, and every click handler clears them again first, so no output
    // from an earlier button stays on screen beside a new result.
    TextView_SysOp_bpm_threshold_show.setText( "" );
    TextView_SysOp_prefs.setText( "" );
    
    //  onClick-Methoden
    
    Button_SysOp_encryption_SetReset.setOnClickListener
		( new View.OnClickListener() 
		 									{
			 								@Override
			 								public void onClick(View v)	
			 																{
			 																// The toggle writes its own result into the
			 																// threshold view, so both views are cleared before
			 																// it runs.
			 																TextView_SysOp_bpm_threshold_show.setText("");
			 																TextView_SysOp_prefs.setText("");
			 																x_SET_Encryption_On_Off();
			 																}
		 									}
		);
    Button_SysOp_encryption_show.setOnClickListener
      ( new View.OnClickListener() 
                      {
                      @Override
                      public void onClick(View v) 
                                          {
                                          TextView_SysOp_bpm_threshold_show.setText("");
                                          TextView_SysOp_prefs.setText("");
                                          x_SHOW_TEST_encryption();
                                          }
                      }
        );
		
		Button_SysOp_prefs.setOnClickListener
		( new View.OnClickListener() 
		 									{
			 								@Override
			 								public void onClick(View v)	
			 																{
			 																TextView_SysOp_bpm_threshold_show.setText("");
                                          TextView_SysOp_prefs.setText("");
			 																x_Zeige_mir_die_Prefs_Bits(); 
			 																}
		 									}
		);
		
		Button_SysOp_bpm_threshold_store.setOnClickListener
		( new View.OnClickListener() 
		 									{
			 								@Override
			 								public void onClick(View v)	
			 																{
			 																TextView_SysOp_bpm_threshold_show.setText("");
                                          TextView_SysOp_prefs.setText("");
			 																x_SET_BILLING_BPM_AllOWED_THRESHOLD(); 
			 																}
		 									}
		);
		
    Button_SysOp_bpm_threshold_show.setOnClickListener
    ( new View.OnClickListener() 
                        {
                        @Override
                        public void onClick(View v) 
                                            {
                                            TextView_SysOp_bpm_threshold_show.setText("");
                                            TextView_SysOp_prefs.setText("");
                                            x_SHOW_BILLING_BPM_AllOWED_THRESHOLD(); 
                                            }
                        }
    );
    
    
    // Seek Bar
    
    // Initialisieren
    
    SeekBar seekbar_Thresholds = (SeekBar) findViewById(R.id.sysop_seekbar_test_bpm_threshold );
    // Progress runs from 0 to 900. onProgressChanged copies every step into the threshold field,
    // while clamping and the text update wait until the finger lifts.
    seekbar_Thresholds.setMax(900);
    seekbar_Thresholds.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
                                                        {
                                                        @Override
                                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
                                                                              { x_BillingBPMallowedThreshold = progress; } 
                                                        @Override
                                                        public void onStartTrackingTouch(SeekBar seekBar) 
                                                                               { 
                                                                               } 
                                                        @Override
                                                        public void onStopTrackingTouch(SeekBar seekBar) 
                                                                              { 
                                                                              // Releasing at 0 sets the field to 10 while the bar
                                                                              // itself still shows 0, so 10 is the smallest value
                                                                              // the store button can write. Releasing at the top
                                                                              // leaves 900.
                                                                              if( x_BillingBPMallowedThreshold <= 0 ) { x_BillingBPMallowedThreshold = 10;} 
                                                                              if( x_BillingBPMallowedThreshold >= 900 ) { x_BillingBPMallowedThreshold = 900;} 
                                                                              
                                                                              TextView_SysOp_bpm_threshold_show.setText( "Billing BPM allowed Thresholds = "+ x_BillingBPMallowedThreshold + " BPMs" );
                                                                              }
                          }
                             );
    
  
    //////////////////////////////////////////////////////////
    //
    //               Beschriftung des Verschlüsselungs-Buttons  
    //
    //////////////////////////////////////////////////////////
		
    if( a_MainActivity.ENCRYPTION_ON == true ) { Button_SysOp_encryption_SetReset.setText("Reset encrypt"); }
    else                                                { Button_SysOp_encryption_SetReset.setText("Set encrypt"); }
    
    
     
										} // Ende onCreate

	
	
	
	
	
	
	
	
	
	
	//////////////////////////////////////////////////////////
	//															        //
	//               Methoden Start								//
	//													               	//
	//////////////////////////////////////////////////////////
  
	private void x_SHOW_BILLING_BPM_AllOWED_THRESHOLD()
  	{
  	// Beispiel, wie man den Wert aus den SPREFS erhält
    x_STRING_BillingBPMallowedThreshold = muc_prefs.getString(uCONST_PREFS.key_Billing_BPM_allowed_Threshold, "900" );
    // The preference is kept as a string. A stored value that is not a whole number makes parseInt
    // throw NumberFormatException here, and no handler catches it. This also replaces whatever the
    // seek bar had set.
    x_BillingBPMallowedThreshold = Integer.parseInt( x_STRING_BillingBPMallowedThreshold );
    // The minute figures use integer division, so 610 BPMs is shown as 10min, because 610/60
    // truncates 10.17 to 10.
    TextView_SysOp_bpm_threshold_show.setText( "in MainActivity: "+ a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD +
                                                   " BPMs, d.h. "+ (a_MainActivity.BILLING_BPM_AllOWED_THRESHOLD/60) +"min" +
                                              "\nin Prefs: "+ x_BillingBPMallowedThreshold +
                                                   " BPMs, d.h. "+ (x_BillingBPMallowedThreshold/60) +"min" );
  	}
  
  private void x_SHOW_TEST_encryption()
    {
    // The same path is rebuilt inside m_lese_Inhalt_File_Gesamt from the bare name, so both calls
    // reach this one file.
    File file_testfile = new File( z_Konstanten.PATH_NAME_COMPLETE + x_NAME_TESTFILE );
    boolean xb_Erfolgreich_Verschlüsselt = m_verschlüssle_und_speichere_in_File( file_testfile, ZU_VERSCHLÜSSELNDER_TEXT );
    
    // Reads the bytes back as text, showing the Base64 ciphertext or the plain text, depending on
    // how z_comFunctions wrote it.
    String xx_kontrolle = m_lese_Inhalt_File_Gesamt( x_NAME_TESTFILE );
    
    x_Ergebnis_Decoded = z_comFunctions.m_entschlüssle_File_Gesamt( x_NAME_TESTFILE );
    
    TextView_SysOp_bpm_threshold_show.setText(  "Verschlüsselung: input:\n"+ZU_VERSCHLÜSSELNDER_TEXT+"\n------------------------------------------\nInhalt des gespeicherten Files: File-Inhalt:\n"+xx_kontrolle+"\n------------------------------------------\nEntschlüsselung: output:\n"+x_Ergebnis_Decoded+"\n" );
    // The success flag is false when any exception occurred while creating or writing the file.
    TextView_SysOp_prefs.setText( "Verschlüsselungsprozess erfolgreich  = "+ xb_Erfolgreich_Verschlüsselt + "\nVerschlüsselung ON = "+ a_MainActivity.ENCRYPTION_ON );
    }
  
	private void x_SET_BILLING_BPM_AllOWED_THRESHOLD()
		{
		// Stores whatever the field holds at this moment: the last seek bar value, the value
		// loaded by the show button, or the initial 610.
		muc_prefs_editor.putString( uCONST_PREFS.key_Billing_BPM_allowed_Threshold, "" +  x_BillingBPMallowedThreshold );
		// commit writes synchronously and returns whether it succeeded, but that result is
		// ignored.
		muc_prefs_editor.commit();
		TextView_SysOp_bpm_threshold_show.setText( "Billing BPM allowed Thresholds = "+ x_BillingBPMallowedThreshold + " BPMs stored" );
		}
	
  private void x_SET_Encryption_On_Off()
    {
    // A missing key counts as on, so the first press on a fresh install turns encryption off.
    boolean x_encription = muc_prefs.getBoolean( uCONST_PREFS.key_Encryption_On_Off, true );
    
    // The label set here follows the preference, whereas the label chosen in onCreate follows
    // a_MainActivity.ENCRYPTION_ON, which this class never changes.
    if( x_encription == true )
        { muc_prefs_editor.putBoolean( uCONST_PREFS.key_Encryption_On_Off, false );  // jetzt nicht mehr verschlüsseln
        Button_SysOp_encryption_SetReset.setText("Set encrypt");
        }
    else
        { muc_prefs_editor.putBoolean( uCONST_PREFS.key_Encryption_On_Off, true );  // jetzt wieder verschlüsseln
        Button_SysOp_encryption_SetReset.setText("Reset encrypt");
        }
    
    // commit writes synchronously on the UI thread, and the value shown below is the one just
    // stored.
    muc_prefs_editor.commit();
    
    TextView_SysOp_bpm_threshold_show.setText( "Encryption ON = "+ muc_prefs.getBoolean( uCONST_PREFS.key_Encryption_On_Off, true ));
    
    // Writes "yes" to that column through z_comFunctions after every toggle, whether the
    // preference was switched on or off.
    z_comFunctions.Update_SQL_AdminDatenbank( 0, "Spalte_restart_desired_by_partner_activity", "yes" );
    }
  
	private void x_Zeige_mir_die_Prefs_Bits()
		{
		// The literal keys use default false, so an absent key and a stored false look the same.
		// Only the back-button switch below defaults to true.
		String my_prefs = "key_FreeOfCharge = "+muc_prefs.getBoolean( "key_FreeOfCharge", false )+"\n"; 
		my_prefs = my_prefs + "key_Bill_Feature_0 = "+muc_prefs.getBoolean( "key_Bill_Feature_0", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_1a = "+muc_prefs.getBoolean( "key_Bill_Feature_1a", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_1b = "+muc_prefs.getBoolean( "key_Bill_Feature_1b", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_2a = "+muc_prefs.getBoolean( "key_Bill_Feature_2a", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_2b = "+muc_prefs.getBoolean( "key_Bill_Feature_2b", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_5 = "+muc_prefs.getBoolean( "key_Bill_Feature_5", false )+"\n";
		my_prefs = my_prefs + "key_Bill_Feature_6 = "+muc_prefs.getBoolean( "key_Bill_Feature_6", false )+"\n";
     
		
		// auch die vom User im Setup-Screen eingestellten Bits anzeigen
		my_prefs = my_prefs + "key_Switch_activate_system_back_button_to_exit_the_session = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_activate_system_back_button_to_exit_the_session[ 0 ], true )+"\n";
		// Each uCONST_PREFS switch constant is an array, and element 0 is used as the preference
		// key.
		my_prefs = my_prefs + "key_Switch_AlertTone = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_AlertTone[ 0 ], false )+"\n";
		my_prefs = my_prefs + "key_Switch_HeatRateTone = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_HeatRateTone[ 0 ], false )+"\n";
		my_prefs = my_prefs + "key_Switch_process_calories = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_process_calories[ 0 ], false )+"\n";
		my_prefs = my_prefs + "key_Switch_send_system_noti = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_send_system_noti[ 0 ], false )+"\n";
		my_prefs = my_prefs + "key_Switch_auto_adjust_MinMax = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_auto_adjust_MinMax[ 0 ], false )+"\n";
		my_prefs = my_prefs + "key_Switch_BPMcurveHideRR_stuff = "+muc_prefs.getBoolean( uCONST_PREFS.key_Switch_BPMcurveHideRR_stuff[ 0 ], false )+"\n";
		 
		// Replaces the view's text with the whole list at once, one key per line.
		TextView_SysOp_prefs.setText( my_prefs );
		
		}

  
  
  //////////////////////////////////////////////////////////
    //                                                      
    //               onPause-Method                         
    //                  usw..........
    //                                                      
    //////////////////////////////////////////////////////////
    
    @Override
    protected void onStart()
        {
        // The lifecycle overrides below only call through to the base class and keep no state of
        // their own.
        super.onStart();

        }  
    
    @Override
    protected void onPause()
        {
        super.onPause();
        }  
    
    
    @Override
    protected void onStop()
        {
        super.onStop();
        }
    
        @Override
        public void onBackPressed()
            {
            super.onBackPressed();
            }  
        
        
    @Override
    protected void onDestroy()
        {
        super.onDestroy();
        }
    
        
        
    private void showMessageS( String zu_compute)
        {
        // Uses the application context taken in onCreate, so the toast does not depend on this
        // activity still being shown.
        Toast.makeText( mein_Context, zu_compute , Toast.LENGTH_SHORT).show();
        }
        
    private boolean m_verschlüssle_und_speichere_in_File( File zu_filename, String zu_input ) 
        {
        boolean xb_Erfolgreich_Verschlüsselt = false;
        try
          {
          // createNewFile returns false when the file already exists, which is ignored. The output
          // stream then truncates and overwrites the file anyway.
          zu_filename.createNewFile();
          // und nun Verschlüsseln
          byte[] dataToSave = z_comFunctions.x_EncDec_simpleText_ENCODING( zu_input ); // Encrypt
          FileOutputStream outputStream = new FileOutputStream( zu_filename );
          // The finally block closes the stream even when write throws, and the exception still
          // reaches the outer catch.
          try
            {
            outputStream.write(dataToSave);
            }
          finally
            {
            outputStream.close();
            }
          // Reached only if encoding, writing and closing all finished without an exception.
          xb_Erfolgreich_Verschlüsselt = true;
          } catch( Exception e )
                        {
                        }
        return xb_Erfolgreich_Verschlüsselt;
        }   
    
    
    private byte[] x_EncDec_simpleText_ENCODING( String secret_ID )
        {
        // The single zero byte is returned on every failure path, so callers cannot tell a failure
        // from real output without checking for it.
        byte[] result = {0};;
        // The mode comes from the static flag in a_MainActivity, not from the preference that the
        // toggle button changes.
        if( a_MainActivity.ENCRYPTION_ON == true )
            {
            // ENCRYPTING
            SecretKeySpec secretKey = x_Generate_secretKeySpec();
            // A null key means x_Generate_secretKeySpec caught an exception and already showed a
            // toast.
            if( secretKey == null ) return result;
      
            Cipher cipher = null;
            try 
                { cipher = Cipher.getInstance("AES");
                } catch( Exception e ) { return result; }
               
            
              try 
                  { 
                  if( secretKey == null ) return result;
      
                  cipher.init( Cipher.ENCRYPT_MODE, secretKey );
                  // If init or doFinal throws, the empty catch leaves result at the single zero
                  // byte.
                  result =  cipher.doFinal( secret_ID.getBytes("UTF-8") );
                  // The ciphertext is Base64-encoded so the file holds text. x_EncDec_simpleText_DECODING
                  // expects exactly this Base64.DEFAULT form, including its line breaks.
                  result = Base64.encode( result, Base64.DEFAULT );
                  } catch( Exception e )  {  }
            }
        else
            {
            //  sonst im Klartext
            try {   result =  secret_ID.getBytes("UTF-8");   } catch( Exception e )  {  return result; }
            }
        // Returns Base64 text bytes when encrypting and raw UTF-8 bytes when not.
        return result;
        }
  
    private String x_EncDec_simpleText_DECODING( byte[] zu_text )
        {
        // This string is returned both when the key cannot be built and when decoding throws. In
        // the throwing case a toast shows the exception.
        String result = "nicht verschlüsselt";
      
        try
            {
            // DECRYPTING
            SecretKeySpec secretKey = x_Generate_secretKeySpec();
            if( secretKey == null ) return result;
      
            Cipher cipherDecode = Cipher.getInstance("AES");
            cipherDecode.init( Cipher.DECRYPT_MODE, secretKey );
            
            // The Base64 layer is undone before decryption, reversing the two steps of
            // x_EncDec_simpleText_ENCODING in reverse order.
            byte    [] encodedBytes = Base64.decode( zu_text, Base64.DEFAULT );
            byte[] decBytes = cipherDecode.doFinal( encodedBytes );
            // Uses the platform default charset, which is UTF-8 on Android and so matches the
            // UTF-8 bytes that were encrypted.
            result = new String( decBytes );
            } catch( Exception e )  { showMessageS( "BBBBB\n" + e.toString() ); }
          
       
        return result;
        }
    
    private SecretKeySpec x_Generate_secretKeySpec()
      {
      SecretKeySpec secretKey = null;
      
      try {
             // Schlüssel in Bytes umwandeln
             byte[] key = "YOUR_AES_KEY_PLACEHOLDER".getBytes("UTF-8");
             // copyOf returns exactly 16 bytes. It cuts off longer input and pads shorter input
             // with zero bytes, giving an AES-128 key.
             key = Arrays.copyOf( key, 16 ); // use only first 128 bit
             // Schlüssel generieren
             secretKey = new SecretKeySpec(key, "AES");
           } catch( Exception e )  {  showMessageS( "CCCCC\n" + e.toString() ); }
      
      return secretKey;
      
      }
    
	
private	String m_lese_Inhalt_File_Gesamt( String zu_fileMainName)
         {
         String my_Content = "";
         try 
           {
           // For a file that does not exist, length() returns 0, and the FileInputStream below
           // then throws FileNotFoundException, so the method shows a toast and returns an empty
           // string.
           File file2Inspect = new File( z_Konstanten.PATH_NAME_COMPLETE + zu_fileMainName );
           // Get the text file
           byte[] bytes = new byte[(int) file2Inspect.length()];
           // The array is sized from length() before opening the file, so a file that grows in
           // between is read only up to that earlier size.
           FileInputStream	fl = new FileInputStream( z_Konstanten.PATH_NAME_COMPLETE + zu_fileMainName );
           try
             {
             // A single read call is made, and its count of bytes read is ignored. Any bytes it
             // does not fill stay zero in the resulting text.
             fl.read(bytes);
             }
           finally
             {
             fl.close();
             }
           
           // Decodes with the platform default charset, matching the UTF-8 text or Base64 that was
           // written.
           my_Content = new String( bytes );
            } catch( Exception e )  {  showMessageS( "DDDDD\n" + e.toString() );  }
         
         return my_Content;
         }
		
	}

package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class prefs_MinMaxBPM_PropertiesActivity extends Activity 
{

	// =====================================================================================	
	private Context mein_Context ;  //brauche ich für Toasts
	
	private ListView ListView_minBPM ;
	private ListView ListView_maxBPM ;
	private class_Adapter_minBPM minBPM_Adapter; 
	private class_Adapter_maxBPM maxBPM_Adapter; 
	
	
	private static int BPM_START_VALUE_MIN = 30 ;
	private static int BPM_START_VALUE_MAX = 100 ;
	/**
	 * Number of selectable BPM values per list: min covers 30..180, max covers 100..250.
	 */
	private static int BPM_ARRAY_LENGTH = 151 ;
	private static int BPM_ARRAY_FIRST  = 0 ;                                   
	/**
	 * Index 152, the closing header row. Arrays have 151 value rows plus one header row at each
	 * end, 153 entries in all.
	 */
	private static int BPM_ARRAY_LAST   = BPM_ARRAY_LENGTH + 1;  
	/**
	 * Same value as the framework's AbsListView.OnScrollListener.SCROLL_STATE_IDLE, so it can be
	 * compared with the state passed to onScrollStateChanged.
	 */
	private static int SCROLL_STATE_IDLE = 0 ;

	private String [] min_BPM_array;
	private String [] max_BPM_array;
	
	private int profileNo ;
	private String[] profil_Zeile;
	
	private int my_int_actual_minBPM_threshold ;    // min-Wert der bislang in der Datenbank gespeichert war
	private int my_int_actual_maxBPM_threshold ;   // max-Wert der bislang in der Datenbank gespeichert war
	                       
	
	/** ListenItem lange Liste / Start_Position_min <> x_Start_min_BPM_Value  */
	private int x_Start_min_BPM_Value, x_Start_max_BPM_Value;
	private int x_Start_Position_min, x_Start_Position_max;

	/** ListenItem mit denen Initial min Value begonnen wird */
	private TextView x_label_min_previousClick, x_label_max_previousClick;
	
	/** ListenItem_scrollState  */
	private int x_scrollState_min=0, x_scrollState_max=0;

	/** ListenItem_firstVisibleItems 0-n  */
	private  int x_firstVisibleItem_min=0, x_firstVisibleItem_max=0 ;  
		
	/** Array der ListItems */
	private  TextView [] x_label_min_Array, x_label_max_Array;
	
	
	
	// ================================================================================================	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// The theme is applied before super.onCreate and setContentView, so the views are inflated
		// with it.
		setTheme(z_comFunctions.change_Theme_with_ActionBar()); 
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.prefs_activity_min_max_bpm);
	    
	    mein_Context = getApplicationContext();
	    
	    getActionBar().setTitle(" " + uCONST.DEorEN("Benutzer_alert_tone")); 
	    getActionBar().setSubtitle(" min-BPM / max-BPM");
	   
	    //------------------------------------------
	    profileNo = a_MainActivity.derzeit_gueltige_Namens_ID ;  //für Profilname
	    // Index 0 and 1 must hold numeric min and max BPM strings, otherwise parseInt throws and
	    // onCreate fails. Index 2 names the colour scheme used for row text.
	    profil_Zeile = z_comFunctions.Read_SQL_AdminDatenbank(profileNo); 
	    
	    //Parameter wie bislang gespeichert
	    my_int_actual_minBPM_threshold = Integer.parseInt(profil_Zeile[0]);   
	    my_int_actual_maxBPM_threshold = Integer.parseInt(profil_Zeile[1]);   
	           
		// -------------   --------------------
		x_Start_min_BPM_Value  = my_int_actual_minBPM_threshold;
		x_Start_max_BPM_Value  = my_int_actual_maxBPM_threshold;
		
		// Maps a stored BPM to the row that setSelection puts at the top, so the stored value
		// shows in the third visible row. Min rows hold 30..180 at indexes 1..151, so 60 sits at
		// index 31 and the top row is 29. The max list does the same from 100, so 150 sits at
		// index 51 and the top row is 49.
		x_Start_Position_min  = x_Start_min_BPM_Value-(BPM_START_VALUE_MIN-1) -2;  //-2, damit der beste Wert in der 3.Zeile steht
		x_Start_Position_max  = x_Start_max_BPM_Value-(BPM_START_VALUE_MAX-1) -2;  //-2, damit der beste Wert in der 3.Zeile steht
		
		// TextView Array zum separieren, ob Items tatsächlich am Bildschirm zu sehen sind
		x_label_min_Array = new TextView[BPM_ARRAY_LENGTH+2];  // am Anfang und am Ende je eine Kopfzeile, dazwischen die BPM-Werte
		min_BPM_array = new String[BPM_ARRAY_LENGTH+2];
		min_BPM_array[BPM_ARRAY_FIRST]=" BPM-min ";
		min_BPM_array[BPM_ARRAY_LAST ]=" BPM-min ";
	    for (int position=0;position < BPM_ARRAY_LENGTH ;position++)
	    {
	    	min_BPM_array[1+position]= "" + (BPM_START_VALUE_MIN+position) ;
	    }

		x_label_max_Array = new TextView[BPM_ARRAY_LENGTH+2];  // am Anfang und am Ende je eine Kopfzeile, dazwischen die BPM-Werte
		max_BPM_array = new String[BPM_ARRAY_LENGTH+2];
		max_BPM_array[BPM_ARRAY_FIRST] =" BPM-max ";  
		max_BPM_array[BPM_ARRAY_LAST ] =" BPM-max ";  
	    for (int position=0;position < BPM_ARRAY_LENGTH ;position++)
	    {
	    	max_BPM_array[1+position]= "" + (BPM_START_VALUE_MAX+position) ;
	    }

	    // ListView Elemente festlegen und Abspeichern startPosition
		// ------------    x_label_min_Array -------------------------------------------------------
		ListView_minBPM = (ListView) findViewById(R.id.list_minBPM);
		ListView_minBPM.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
		      @SuppressWarnings("deprecation")
			@Override
		      public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		      {			    	  
		    	 // Clicks during a scroll are ignored so they cannot fight with the value taken
		    	 // when scrolling settles. Header rows are excluded because parseInt would throw
		    	 // on their text.
		    	 if ( x_scrollState_min == SCROLL_STATE_IDLE  //nur im Leerlauf, also nicht während gescrollt wird
		    		 && position > BPM_ARRAY_FIRST  
		    		 && position < BPM_ARRAY_LAST )       //erstes und letztes Item (Kopf) dürfen nicht angeklickt werden
		    	 {
			    	 try
			    	 {
						 // profil_Zeile[2] is compared with "grey" and "magenta". Those schemes use DKGRAY
						 // as the unselected text colour, all others use GRAY, matching what
						 // getView sets.
						 if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
				    		   x_label_min_previousClick.setTextColor(Color.DKGRAY);
						 else  x_label_min_previousClick.setTextColor(Color.GRAY);
			    	 
						 x_label_min_previousClick.setBackgroundResource(0);
			    	 }
			    	 catch (Exception e2)
			    	 {
			    		   ;
			    	 }
				     TextView tv = (TextView)view.findViewById(R.id.item_title);
				     tv.setTextColor(Color.WHITE);  
				     x_label_min_previousClick = tv ;
		      
				     // Only value rows reach here, so the text always parses as an int.
				     x_Start_min_BPM_Value = Integer.parseInt(min_BPM_array[position]);
		
		    	 }
		      }
		});
		   //min
			ListView_minBPM.setOnScrollListener(new AbsListView.OnScrollListener()
			{
			    @Override
			    public void onScrollStateChanged(AbsListView view, int scrollState)
			    {
			        x_scrollState_min = scrollState;

		    	    // When scrolling stops, the third visible row becomes the chosen value. The
		    	    // null check skips rows getView has not built yet. Because firstVisibleItem+2
		    	    // is at least 2, the leading header is never picked here.
		    	    if (x_scrollState_min == SCROLL_STATE_IDLE && x_label_min_Array[x_firstVisibleItem_min+2] != null) //Wert in der 3. sichtbaren Zeile übernehmen
			    	{
				    	 // Resets the previously highlighted row to the scheme's normal colour.
				    	 // Before any row has been highlighted this reference is null, and the
				    	 // empty catch absorbs that.
				    	 try
				    	 {
							 if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
					    		   x_label_min_previousClick.setTextColor(Color.DKGRAY);
							 else  x_label_min_previousClick.setTextColor(Color.GRAY);
				    	     x_label_min_previousClick.setBackgroundResource(0) ;  
				    	 }
				    	 catch (Exception e2)
				    	 {
				    		    ;
				    	 }
		    		     x_label_min_Array[x_firstVisibleItem_min+2].setTextColor(Color.WHITE);
			    		    
		    		     x_label_min_previousClick = x_label_min_Array[x_firstVisibleItem_min+2];
			    		 
					     x_Start_min_BPM_Value = Integer.parseInt(min_BPM_array[x_firstVisibleItem_min+2]);
			    	}
			    }

                @Override
                public void onScroll(AbsListView arg0, int firstVisibleItems, int visibleItemCount, int totalItemCount)
                {
                	x_firstVisibleItem_min = firstVisibleItems ; 
                }
			});	
		    
		// ------------    x_label_max_Array-------------------------------------------------------
		ListView_maxBPM = (ListView) findViewById(R.id.list_maxBPM);
		ListView_maxBPM.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
		      @SuppressWarnings("deprecation")
			@Override
		      public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		      {			    	  
		    	 if ( x_scrollState_max == SCROLL_STATE_IDLE  //nur im Leerlauf, also nicht während gescrollt wird
		    		 && position > BPM_ARRAY_FIRST  
		    		 && position < BPM_ARRAY_LAST )       //erstes und letztes Item (Kopf) dürfen nicht angeklickt werden
		    	 {
			    	 try
			    	 {
						 if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
				    		   x_label_max_previousClick.setTextColor(Color.DKGRAY);
						 else  x_label_max_previousClick.setTextColor(Color.GRAY);
			    	 
						 x_label_max_previousClick.setBackgroundResource(0);
			    	 }
			    	 catch (Exception e2)
			    	 {
			    		   ;
			    	 }
				     TextView tv = (TextView)view.findViewById(R.id.item_title);
				     tv.setTextColor(Color.WHITE);  
				     x_label_max_previousClick = tv ;
		      
				     x_Start_max_BPM_Value = Integer.parseInt(max_BPM_array[position]);
		
		    	 }
		      }
		});
		   //max
			ListView_maxBPM.setOnScrollListener(new AbsListView.OnScrollListener()
			{
			    @Override
			    public void onScrollStateChanged(AbsListView view, int scrollState)
			    {
			        x_scrollState_max = scrollState;

		    	    if (x_scrollState_max == SCROLL_STATE_IDLE && x_label_max_Array[x_firstVisibleItem_max+2] != null) //Wert in der 3. sichtbaren Zeile übernehmen
			    	{
				    	 try
				    	 {
							 if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
					    		   x_label_max_previousClick.setTextColor(Color.DKGRAY);
							 else  x_label_max_previousClick.setTextColor(Color.GRAY);
				    	     x_label_max_previousClick.setBackgroundResource(0) ;  
				    	 }
				    	 catch (Exception e2)
				    	 {
				    		    ;
				    	 }
		    		     x_label_max_Array[x_firstVisibleItem_max+2].setTextColor(Color.WHITE);
			    		    
		    		     x_label_max_previousClick = x_label_max_Array[x_firstVisibleItem_max+2];
			    		 
					     x_Start_max_BPM_Value = Integer.parseInt(max_BPM_array[x_firstVisibleItem_max+2]);
			    	}
			    }

			    @Override
			    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
			    {
			    	
			    	x_firstVisibleItem_max = firstVisibleItem ; 
			    	
			    }
			});	
		    
		  

		// --------------------------------------------------------------------------

	    minBPM_Adapter = new class_Adapter_minBPM (this, min_BPM_array);
	    ListView_minBPM.setAdapter(minBPM_Adapter); 

	    maxBPM_Adapter = new class_Adapter_maxBPM (this, max_BPM_array);
	    ListView_maxBPM.setAdapter(maxBPM_Adapter); 

	    // --- zum Ende, damit der gespeicherte Wert gleich in der 3. Zeile steht. 
	    ListView_minBPM.setSelection(x_Start_Position_min);
	    ListView_maxBPM.setSelection(x_Start_Position_max);

	    
	  //-----------------------------------------------------------------
		Button btn_ok = (Button) findViewById(R.id.button_listMinMax_ok);
		btn_ok.setOnClickListener( new View.OnClickListener() 
		{
		  // Requires max to be at least min+5. For example, min 60 with max 64 is rejected and 65
		  // is accepted. Nothing is saved on rejection and the activity stays open.
		  @Override
		  public void onClick(View v) 
		  {
			 //Überprüfen, ob übernommen werden kann
			 if (x_Start_min_BPM_Value+5 > x_Start_max_BPM_Value )
			 {
			     if ( z_comFunctions.m_deutsch_sprachig() )			    		 
			           showMessageS("ung\u00fcltige Eingabe f\u00fcr min/max BPM!\nDifferenz sollte meindestens 5 BPMs betragen."); 
			     else  showMessageS("invalid input for min/max BPM\nDifference should be at least 5 BPMs."); 
				
			      return ;
			 }
			
			
		     // Both thresholds are written for the current profile. The restart flag is then
		     // written to row 0, not to profileNo.
		     z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_min_BPM", ""+x_Start_min_BPM_Value);
		     z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_max_BPM", ""+x_Start_max_BPM_Value);
		     // Neustart durch die Partner-Activity anfordern
		     z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_restart_desired_by_partner_activity", "YES");   
		     
			 Intent intent = new Intent(); 
			 setResult(RESULT_OK, intent);
			 finish();
		  }
		});

		Button btn_cancel = (Button) findViewById(R.id.button_listMinMax_cancel);
		btn_cancel.setOnClickListener( new View.OnClickListener() 
		{
		  @Override
		  public void onClick(View v) 
		  {
			 // Cancel also reports RESULT_OK but writes nothing, so the caller cannot tell cancel
			 // from save by the result code.
			 Intent intent = new Intent(); 
			 setResult(RESULT_OK, intent);
			 finish();
		  }
		});

	  
	} // onCreate

	   //==========================================================================
	    // adapter class
		 class class_Adapter_minBPM extends ArrayAdapter<String>
	    {
			   View x_row;
			   TextView x_label ;
			   int x_position ;
			   ViewGroup x_parent ;

			   public class_Adapter_minBPM (Context context, String[] min_BPM_array ) 
			   {
			        super(context, 0, min_BPM_array);
			   }

			   @SuppressWarnings("deprecation")
		       @Override
			   public View getView(int position, View convertView, ViewGroup parent) 
			   {
		            // All of the work to generate a View from data at a given position goes here.
                    x_position = position ;
                    x_parent   = parent;

				   try 
				   {				       
				       // A fresh row is inflated on every call, so x_label_min_Array always holds
				       // the latest view for each position. The scroll handler relies on that to
				       // recolour the visible row.
				       x_row = getLayoutInflater().inflate(R.layout.prefs_row_min_max_layout, parent, false);   
				       x_label = (TextView) x_row.findViewById(R.id.item_title);
					   x_label.setText(min_BPM_array[position]); 	 	 
					   
					   //Textfarbe je nach Farbschema setzen
					   if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
					     x_label.setTextColor(Color.DKGRAY);
					   else x_label.setTextColor(Color.GRAY);
					   
					   
				       //Startwert weiß setzen und merken
					   if (position == x_Start_min_BPM_Value-(BPM_START_VALUE_MIN-1)) 
				       { x_label.setTextColor(Color.WHITE);  
				         // Marks the row built for the currently chosen value as
				         // the current highlight, so the next click or scroll can reset it.
				         x_label_min_previousClick = x_label ;  
				       } 

					   x_label_min_Array[position] = x_label ;

				   } 
				   catch (Exception e) 
				   {
					    
				   }	

                   return x_row;

			   }
	       } //   class Adapter extends ArrayAdapter<String>


		 
		 
		 

		 
		 
		 //==========================================================================
		    // adapter class
			 class class_Adapter_maxBPM extends ArrayAdapter<String>
		    {
				   View x_row;
				   TextView x_label ;
				   int x_position ;
				   ViewGroup x_parent ;
	
				   public class_Adapter_maxBPM (Context context, String[] max_BPM_array) 
				   {
				        super(context, 0, max_BPM_array);
				   }
	
				   @SuppressWarnings("deprecation")
			       @Override
				   public View getView(int position, View convertView, ViewGroup parent) 
				   {
			            // All of the work to generate a View from data at a given position goes here.
	                    x_position = position ;
	                    x_parent   = parent;
	
					   try 
					   {				       
					       // Mirrors the min adapter: a new row per call, and x_label_max_Array
					       // keeps the latest view per position.
					       x_row = getLayoutInflater().inflate(R.layout.prefs_row_min_max_layout, parent, false);   
					       x_label = (TextView) x_row.findViewById(R.id.item_title);
						   x_label.setText(max_BPM_array[position]); 	 	 
						   
						   //Textfarbe je nach Farbschema setzen
						   if ( profil_Zeile[2].equalsIgnoreCase("grey") || profil_Zeile[2].equalsIgnoreCase("magenta") )
						     x_label.setTextColor(Color.DKGRAY);
						   else x_label.setTextColor(Color.GRAY);
						   
						   
					       //Startwert weiß setzen und merken
						   if (position == x_Start_max_BPM_Value-(BPM_START_VALUE_MAX-1)) 
					       { x_label.setTextColor(Color.WHITE);  
					         // Marks the row built for the currently chosen max value
					         // as the current highlight.
					         x_label_max_previousClick = x_label ;  
					       } 
	
						   x_label_max_Array[position] = x_label ;
	
					   } 
					   catch (Exception e) 
					   {
						    
					   }	
	
	                   return x_row;
	
				   }
		       } //   class Adapter extends ArrayAdapter<String>


		// ----------------------------------------------
		private void showMessageS(String text)
		{
		    Toast.makeText(mein_Context, text, Toast.LENGTH_SHORT).show();  
		}
}

/*
 * Lets the user give the active profile either a pictogram or a photo, and shows the current
 * choice in one image view. onCreate reads admin row 0 to find the profile number, loads that
 * profile's row, and wires the six pictogram views, the main image view and two buttons. A
 * pictogram click stores the resource ids of its white and black variants under per-profile
 * preference keys and writes a name to the admin database. Tapping the main image opens a dialog
 * that can clear the choice, start an image chooser or close the screen. onActivityResult scales
 * the picked image and saves it as a per-profile PNG file, which onCreate loads only when no
 * pictogram id is stored.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class prefs_Photo_PropertiesActivity extends Activity{

	
	/**
	 * Request code handed to startActivityForResult and checked again in onActivityResult.
	 */
	private static final int SELECT_PICTURE = 1;
	
	 private TextView TextView_NamensID;
	 private ImageView Input_ImageView_Photo;
	 private ImageView Input_ImageView_Photo_jogging;
	 private ImageView Input_ImageView_Photo_biking;
	 private ImageView Input_ImageView_Photo_mountain_biking;
	 private ImageView Input_ImageView_Photo_nordic_walking;
	 private ImageView Input_ImageView_Photo_sleeping;
	 private ImageView Input_ImageView_Photo_meditation;
	 private Button Button_PropertiesStoreEnd;
	 private Button Button_PropertiesCancel;
	 private SharedPreferences m_sharedPreferences;
	 
	 private Context mein_Context; 
	 
	 /**
	  * Resource ids of the last clicked pictogram: the white variant is shown on blue or black
	  * layouts, the plain one on all others.
	  */
	 private int x_R_drawable_black;
	 private int x_R_drawable_white;
	 /**
	  * Profile number, used as index into uCONST.Array_Picto_wh and Array_Picto_bl and as suffix
	  * of the photo file name.
	  */
	 private int x_profNo = 0;
	 /**
	  * Admin row of the current profile; column 2 selects the layout colour and column 9 goes into
	  * the chooser title.
	  */
	 private String[] adminDbRow;
	 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.prefs_photo_properties_activity );
		
		mein_Context = this.getApplicationContext();
		
		
		Input_ImageView_Photo_jogging = (ImageView)findViewById(R.id.m_image_picto_jogging);
		Input_ImageView_Photo_biking = (ImageView)findViewById(R.id.m_image_picto_biking);
		Input_ImageView_Photo_mountain_biking = (ImageView)findViewById(R.id.m_image_picto_mountain_biking);
		Input_ImageView_Photo_nordic_walking = (ImageView)findViewById(R.id.m_image_picto_nordic_walking);
		Input_ImageView_Photo_sleeping = (ImageView)findViewById(R.id.m_image_picto_sleep);
		Input_ImageView_Photo_meditation = (ImageView)findViewById(R.id.m_image_picto_meditation);
		

		    // Column 8 of row 0 holds the active profile number, and parseInt throws if it is not
		    // an integer. For example, "2" makes row 2 the row used later; for 0, row 0 is already
		    // loaded.
		    adminDbRow = z_comFunctions.Read_SQL_AdminDatenbank(0);
	        x_profNo = Integer.parseInt(adminDbRow[8]);  
	        if ( x_profNo != 0)
	        {
	        	adminDbRow = z_comFunctions.Read_SQL_AdminDatenbank( x_profNo );	
	        }

		
		m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences( this );  
	     
		 TextView_NamensID = (TextView) findViewById(R.id.m_namensID);
		 Input_ImageView_Photo = (ImageView)findViewById(R.id.m_image);
		 

		 // All six pictogram listeners take the same steps, differing only in the drawables and
		 // the stored name.
		 Input_ImageView_Photo_jogging.setOnClickListener(new OnClickListener() {
			
			public void onClick (View v) {
			
				// Drops any photo bitmap so the pictogram set as background is visible; the photo
				// file itself stays on disk.
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_jogging_white;
				x_R_drawable_black = R.drawable.pictogram_jogging;
				// Both variants are stored so that startup can choose by layout colour without
				// knowing which pictogram was picked.
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "jogging" );
			}
		});	
		 
		 Input_ImageView_Photo_biking.setOnClickListener(new OnClickListener() {
				
			public void onClick (View v) {
			
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_biking_white;
				x_R_drawable_black = R.drawable.pictogram_biking;
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				
				
				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "biking" );
			}
		});	
		 		 
		 Input_ImageView_Photo_mountain_biking.setOnClickListener(new OnClickListener() {
				
			public void onClick (View v) {
			
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_mountain_biking_white;
				x_R_drawable_black = R.drawable.pictogram_mountain_biking;
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				
				
				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "mountain biking"  );
			}
		});	
		 		 
		 Input_ImageView_Photo_nordic_walking.setOnClickListener(new OnClickListener() {
				
			public void onClick (View v) {
			
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_nordic_walking_white;
				x_R_drawable_black = R.drawable.pictogram_nordic_walking;
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				

				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "nordic   walking" );
			}
		});	
		 		 
		 Input_ImageView_Photo_sleeping.setOnClickListener(new OnClickListener() {
				
			public void onClick (View v) {
			
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_sleep_white;
				x_R_drawable_black = R.drawable.pictogram_sleep;
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				

				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "sleeping" );
			}
		});	
		 		 
		 Input_ImageView_Photo_meditation.setOnClickListener(new OnClickListener() {
				
			public void onClick (View v) {
			
				Input_ImageView_Photo.setImageDrawable(null);
				x_R_drawable_white = R.drawable.pictogram_meditation_white;
				x_R_drawable_black = R.drawable.pictogram_meditation;
				savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      x_R_drawable_white );  
				savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      x_R_drawable_black );
				
				if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
				{					
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_white );
				}
				else
				{
					Input_ImageView_Photo.setBackgroundResource ( x_R_drawable_black );
				}
				
				
				z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "relaxing" );
			}
		});	
		 
		 
		 
		 // A stored id of 0 means no pictogram, both as the getInt default and as the value the
		 // clear button writes. For example, profile 1 on a blue layout reads key
		 // Array_Picto_wh[1].
		 int x_Resource=0;
		 if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
		 {
			 x_Resource = m_sharedPreferences.getInt( uCONST.Array_Picto_wh[ x_profNo ] , 0);
		 }
		 else
		 {	
			 x_Resource = m_sharedPreferences.getInt( uCONST.Array_Picto_bl[ x_profNo ] , 0);
		 }
		 if ( x_Resource != 0 )
		 {
			
			 Input_ImageView_Photo.setBackgroundResource ( x_Resource );

		 }
		 else
		 {
			 // no pictogram chosen: fall back to the stored photo of this profile
			 try {
				    // A missing file throws FileNotFoundException, which is an IOException, so it
				    // is caught and the view stays empty.
				    FileInputStream fis = openFileInput( "PhotoBitmap_" + x_profNo );
				     // decodeStream yields null for undecodable data, and setImageBitmap(null)
				     // then leaves nothing shown.
				     Bitmap bmp = BitmapFactory.decodeStream(fis);
				     fis.close();
				     Input_ImageView_Photo.setImageBitmap(bmp);

				} catch (IOException e) {
				}
		 }
		 
		 

		 
		 Input_ImageView_Photo.setOnClickListener(new OnClickListener() {
				
				public void onClick (View v) {
				
					
					// The dialog is built on the activity, not on mein_Context, because a dialog
					// window needs an activity context.
					final Dialog dialog = new Dialog(prefs_Photo_PropertiesActivity.this);
					dialog.setContentView(R.layout.prefs_photo_properties_dialog);
					dialog.setTitle(uCONST.DEorEN("dialog-Title-picture-handling"));
					dialog.setCancelable(true);
					Button Button01 = (Button)dialog.findViewById(R.id.Button01);
					Button Button02 = (Button)dialog.findViewById(R.id.Button02);
					Button Button03 = (Button)dialog.findViewById(R.id.Button03);
					
					Button01.setOnClickListener(new OnClickListener() {	
						public void onClick(final View v) {						
							
							// Clearing sets both ids to 0 and deletes the photo file, so the next
							// start finds neither a pictogram nor a photo.
							savePreferences ( uCONST.Array_Picto_wh[ x_profNo ],      0 );  
							savePreferences ( uCONST.Array_Picto_bl[ x_profNo ],      0 );
							
							z_comFunctions.Update_SQL_AdminDatenbank( x_profNo , "Spalte_Name", "your nickname" );
							
							// The toast and the bitmap reset happen only when a file existed and
							// was deleted.
							if ( deleteFile( "PhotoBitmap_" + x_profNo ) )
							{													
								showMessageS("picture removed");
								
								Input_ImageView_Photo.setImageBitmap(null);
							}

							// restore the default pictogram of the profile
							switch( x_profNo )
							{
							  // Only profiles 0 to 2 get a default background; for any other
							  // number the background stays as it was. The default is shown but
							  // not written to preferences.
							  case 0:
								  if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_jogging_white);
									 }
									 else
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_jogging);
									 }
								  break;
							  case 1:
								  if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_biking_white);
									 }
									 else
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_biking);
									 }
								  break;
							  case 2:
								  if  ( m_ColorOfLayout_is_BLUE_OR_Black() )
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_mountain_biking_white);
									 }
									 else
									 {
										 Input_ImageView_Photo.setBackgroundResource ( R.drawable.pictogram_mountain_biking);
									 }
								  break;									  
							}
							
							dialog.dismiss();
						}					
					});
					
					Button02.setOnClickListener(new OnClickListener() {	
						public void onClick(final View v) {						
														
							Intent intent = new Intent();
			                intent.setType("image/*");
			                intent.setAction(Intent.ACTION_GET_CONTENT);
			                // The title adds column 9 of the profile row, and the picked image
			                // returns through onActivityResult with SELECT_PICTURE.
			                startActivityForResult(Intent.createChooser(intent, "hi " + adminDbRow[9] + ", select a Picture"), SELECT_PICTURE);
							
							dialog.dismiss();
						}					
					});
					
					Button03.setOnClickListener(new OnClickListener() {	
						public void onClick(final View v) {						
							
							// Ends the activity straight from the dialog; no setResult is called
							// on this path, so the caller receives RESULT_CANCELED.
							finish();
						}					
					});
	
					dialog.show();
				}
			});		
		 
		 Button_PropertiesStoreEnd = (Button)findViewById(R.id.m_bt_properties_end);

		 Button_PropertiesStoreEnd.setOnClickListener(new OnClickListener() {
			
			public void onClick (View v) {
			
				// The restart flag is written to row 0, not to the profile row. Cancel also
				// returns RESULT_OK but without this flag, so only the flag tells the two paths
				// apart.
				z_comFunctions.Update_SQL_AdminDatenbank( 0 , "Spalte_restart_desired_by_partner_activity", "yes" );
				Intent i4ar = new Intent();		
               	setResult(RESULT_OK,i4ar);
                finish();
			}
		});
		 
		 Button_PropertiesCancel = (Button)findViewById(R.id.m_bt_properties_cancel);
		
		 Button_PropertiesCancel.setOnClickListener(new OnClickListener() {
			
			public void onClick (View v) {
			
				 Intent i4ar = new Intent();		
	             setResult(RESULT_OK,i4ar);
	             finish();
			}
		});			
		 
	     // Shows the profile number, then re-reads its row, replacing the array that the listeners
	     // later use for the colour test and the chooser title.
	     TextView_NamensID.setText( x_profNo + "");		
		 adminDbRow  = z_comFunctions.Read_SQL_AdminDatenbank( x_profNo );
		 
	}

	private void showMessageS(String message) {
        Toast.makeText(mein_Context , message , Toast.LENGTH_SHORT).show();
	}

	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {
        	
        	  // Stays null unless decoding succeeds, and that null check decides whether a file is
        	  // written.
        	  Bitmap bitmap = null;
        	
              if (resultCode == RESULT_OK)
              {
                  if (requestCode == SELECT_PICTURE)
                  { 	
                	  
                      Uri  selectedImageUri = data.getData();
                      	try {
                        	InputStream imageStream = getContentResolver().openInputStream( selectedImageUri );
                        	Bitmap decoded;
                        	// The finally block closes the stream even when decoding throws.
                        	try {
                        		decoded = BitmapFactory.decodeStream( imageStream );
                        	} finally {
                        		imageStream.close();
                        	}
                        	if (decoded != null)
                        	{
                        	// The image is scaled to exactly 100x100 without keeping aspect ratio
                        	// and without filtering. A 400x200 image shrinks by 4 horizontally and
                        	// by 2 vertically.
                        	bitmap = Bitmap.createScaledBitmap( decoded, 100, 100, false);
                        	
                            Input_ImageView_Photo.setImageBitmap( bitmap );
                        	}
                        } catch (IOException e) {

                        }
                      	
                      	// Mode 0 is MODE_PRIVATE and overwrites the old file, and PNG is lossless,
                      	// so the quality of 100 has no effect. Stored pictogram ids are not reset
                      	// here, so a non-zero id still wins over this file at the next start.
                      	if (bitmap != null)
                      	{
            			try {
            				FileOutputStream fos = null;
            					fos = openFileOutput( "PhotoBitmap_" + x_profNo , 0);
            				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            				fos.close();
            			} catch (IOException ex) {
            			}                  	
                      	}
                  }
              }
        }
		
	private boolean m_ColorOfLayout_is_BLUE_OR_Black()
	{
		// The match ignores case, so "Blue" counts as blue; any other value selects the black
		// drawables.
		return adminDbRow[2].equalsIgnoreCase("blue") || adminDbRow[2].equalsIgnoreCase("black");
	}
	
      private void savePreferences(String key, int value) {  
      	
      	SharedPreferences.Editor log_sharedPreferencesEdit;  
      	      	
      	log_sharedPreferencesEdit = m_sharedPreferences.edit();  
      	log_sharedPreferencesEdit.putInt(key, value);  
      	// commit writes synchronously on the calling thread, so the value is on disk before the
      	// click handler goes on.
      	log_sharedPreferencesEdit.commit();  
    }
	 
}

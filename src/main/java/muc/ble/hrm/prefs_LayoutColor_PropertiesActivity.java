/*
 * Shows five color buttons for the active profile; a tap maps the button to a color name, stores
 * it in the admin database, flags a restart, and returns RESULT_OK to the caller before finishing.
 * The stored names are the ones prefs_Billing.muc_setTheme reads back to pick its style.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class prefs_LayoutColor_PropertiesActivity extends Activity {
	private Context mein_Context;
	private int profileNo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme comes from z_comFunctions and is set before super.onCreate so the layout is
		// built with it.
		setTheme(z_comFunctions.change_Theme_with_ActionBar());

		super.onCreate(savedInstanceState);
		setContentView(R.layout.prefs_activity_layout_color);
		mein_Context = this.getApplicationContext();
		
		setTitle("Configure layout colors");
		profileNo = a_MainActivity.derzeit_gueltige_Namens_ID;

		// All five buttons share one handler, which tells them apart by view id.
		TextView buttonView = (TextView)findViewById(R.id.button_layout_color_0);
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				muc_switch_layout_color_X(arg0);
				return;
			}
		});


		buttonView = (TextView)findViewById(R.id.button_layout_color_1);
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				muc_switch_layout_color_X(arg0);
				return;
			}
		});

		buttonView = (TextView)findViewById(R.id.button_layout_color_2);
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				muc_switch_layout_color_X(arg0);
				return;
			}
		});

		buttonView = (TextView)findViewById(R.id.button_layout_color_3);
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				muc_switch_layout_color_X(arg0);
				return;
			}
		});

		buttonView = (TextView)findViewById(R.id.button_layout_color_4);
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				muc_switch_layout_color_X(arg0);
				return;
			}
		});
	}

	/**
	 * Each tap ends the activity, so at most one color is saved per visit.
	 */
	private void muc_switch_layout_color_X(View arg0) {
		String tmp_Layout_Color_str = "";		// Layout_Color String to SQL Database
		
		// Button ids map to entries 1 to 5; any other id leaves 0.
		int entry_No = 0;
		if (arg0.getId() == R.id.button_layout_color_0) { // "Grey"
			entry_No = 1;
		}
		if (arg0.getId() == R.id.button_layout_color_1) { // "Blue"
			entry_No = 2;
		}
		if (arg0.getId() == R.id.button_layout_color_2) { // "Red"
			entry_No = 3;
		}
		if (arg0.getId() == R.id.button_layout_color_3) { // "Brown"
			entry_No = 4;
		}
		if (arg0.getId() == R.id.button_layout_color_4) { // "Black"
			entry_No = 5;
		}
		
		switch (entry_No) {
		// Entry 0 falls through to case 1, so an unmatched view stores "grey", as the default
		// branch does.
		case 0: // should never happen!
		case 1: // Selected "grey"
			tmp_Layout_Color_str = "grey";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		case 2: // Selected "blue"
			tmp_Layout_Color_str = "blue";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		case 3: // Selected "red"
			tmp_Layout_Color_str = "red";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		case 4: // Selected "brown"
			tmp_Layout_Color_str = "brown";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		case 5: // Selected "black"
			tmp_Layout_Color_str = "black";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		default:
			tmp_Layout_Color_str = "grey";
			z_comFunctions.Update_SQL_AdminDatenbank(profileNo, "Spalte_Layout_Color", tmp_Layout_Color_str);
			break;
		} 
		
		// The restart flag is written to the row of profile 0, whichever profile was changed.
		z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_restart_desired_by_partner_activity", "YES");

		// An empty Intent is enough; the caller only needs RESULT_OK.
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}
	
	@SuppressWarnings("unused")
	private void showMessageS(String text) {
   		Toast toast = Toast.makeText(mein_Context, text, Toast.LENGTH_SHORT);
   		toast.show();
   	}
}

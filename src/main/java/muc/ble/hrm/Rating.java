/*
 * Asks the user to rate the app in the store. When started with a RatingCounter extra of 0, or
 * with none, it opens the store page at once and closes. Otherwise it shows a centered info toast
 * and a non-cancelable dialog with two buttons, whose labels and texts follow the language check
 * in z_comFunctions.m_deutsch_sprachig. Only the button with id Button_dialog2no stores a value in
 * the default SharedPreferences and opens the store; both buttons close the dialog and finish the
 * activity.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Rating extends Activity
{
	private SharedPreferences m_sharedPreferences;

	private Context mein_Context;

	private LayoutInflater myInflator;
	private TextView InfoText_Ansicht;
	private Toast InfoText_Toast = null;
	private ImageView InfoText_Image;
	private View InfoText_Layout;

	@Override public void onCreate(Bundle savedInstanceState)
	{
		this.setTheme(z_comFunctions.change_Theme_with_ActionBar());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating);
		mein_Context = getApplicationContext();

		int ratingCounter = getIntent().getIntExtra("RatingCounter",0); // 0: open the store page directly

		if(ratingCounter == 0)
		{
			// The store link is built from this app's own package name.
			final String appPackageName = getPackageName();
			try
			{
				// The market: scheme needs a store app to handle it; if none exists, the
				// ActivityNotFoundException falls back to the same page on the web.
				startActivity(
						new Intent(Intent.ACTION_VIEW,
								   Uri.parse(
										   "market://details?id="+appPackageName)));
			}
			catch(android.content.ActivityNotFoundException anfe)
			{
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="+
								appPackageName)));
			}
			// finish is called right after the store is started, so the rating layout never stays
			// open in this case.
			finish();
		}
		else
		{
			String titleDialog = "give your rating please";
			String lblNo = "";
			String lblYes = "";
			getActionBar().setTitle("give your rating please");
			getActionBar().setSubtitle("for BLE Heart Rate Monitor&Recorder");
			String text = "You really seem to like this app since you have already used it several"
					+" times!"
					+"\nIt would be great if you take a moment to rate it, as positive as possible of course ;)";
			// Both branches overwrite the English defaults set above, so the final texts depend
			// only on the language check.
			if(z_comFunctions.m_deutsch_sprachig())
			{
				titleDialog = "bitte bewerten Sie";
				lblNo = "bewerten";
				lblYes = "nicht bewerten";
				getActionBar().setTitle("bitte bewerten Sie");
				getActionBar().setSubtitle("den BLE Heart Rate Monitor&Recorder");
				text = "Anscheinend schätzen Sie diese App, da Sie sie schon öfters benutzt haben!"
						+"\nEs wäre sehr nett von Ihnen, wenn Sie sich einen Augenblick die Zeit nehmen"
						+" würden, Ihre Bewertung abzugeben, natürlich möglichst positiv ;)";
			}
			else
			{
				titleDialog = "give your rating please";
				lblNo = "rate";
				lblYes = "don't rate";
				text = "You really seem to like this app since you have already used it several"
						+" times!"
						+"\nIt would be great if you take a moment to rate it, as positive as possible of course ;)";
			}

			// Shows the explanatory text as a custom toast above the dialog; each call first
			// cancels a still visible earlier toast.
			ShowInfoText(text);
			ShowInfoText(text);
			final Dialog dialog;

			dialog = new Dialog(this);
			dialog.setContentView(R.layout.control_display_dialog2);
			dialog.setTitle(titleDialog);
			// Non-cancelable, so a back press or an outside touch does not dismiss the dialog and
			// the user must pick one of the two buttons.
			dialog.setCancelable(false);

			Button bt = (Button)dialog.findViewById(R.id.Button_dialog2no);
			bt.setText(lblNo);
			bt.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					// Stores 99999 under RatingCounter before leaving. commit writes
					// synchronously, so the value is saved even though the activity finishes right
					// after.
					savePreferences(
							"RatingCounter", 99999);
					final String appPackageName =
							getPackageName();
					try
					{
						startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse(
										"market://details?id="+appPackageName)));
					}
					catch(android.content.ActivityNotFoundException anfe)
					{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
								"http://play.google.com/store/apps/details?id="+appPackageName)));
					}
					dialog.dismiss();
					finish();
				}
			});

			// This button only dismisses the dialog and finishes, leaving the stored RatingCounter
			// unchanged.
			bt = (Button)dialog.findViewById(R.id.Button_dialog2yes);
			bt.setText(lblYes);
			bt.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					dialog.dismiss();
					finish();
				}
			});

			dialog.show();
		}
	}

	/**
	 * Opens this context's default SharedPreferences and writes one int, returning only after
	 * commit has finished.
	 */
	private void savePreferences(String key, int val)
	{
		m_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = m_sharedPreferences.edit();
		editor.putInt(key, val);
		editor.commit();
	}

	private void showMessageS(String text)
	{
		Toast toast_no_bt_gatt = Toast.makeText(mein_Context, text, Toast.LENGTH_SHORT);
		toast_no_bt_gatt.show();
	}

	/**
	 * Builds the toast from my_customtoast with the jogging icon, white 14 sp text and 10-pixel
	 * padding, and shows it as a long toast centered on the screen.
	 */
	private void ShowInfoText(String text)
	{
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) InfoText_Toast.cancel();
		myInflator = getLayoutInflater();
		InfoText_Layout = myInflator.inflate(R.layout.my_customtoast, (ViewGroup) findViewById(R.id.toastlayout));

		InfoText_Image = (ImageView) InfoText_Layout.findViewById(R.id.img);
		InfoText_Image.setImageResource(R.drawable.pictogram_jogging);

		InfoText_Ansicht = (TextView) InfoText_Layout.findViewById(R.id.txtvdisplay);
		InfoText_Ansicht.setTextSize(14);
		InfoText_Ansicht.setTextColor(Color.WHITE);
		InfoText_Ansicht.setPadding(10, 10, 10, 10);

		InfoText_Ansicht.setText(text);

		InfoText_Toast = new Toast(getApplicationContext());
		InfoText_Toast.setDuration(Toast.LENGTH_LONG);
		InfoText_Toast.setView(InfoText_Layout);
		InfoText_Toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		InfoText_Toast.show();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Cancels the info toast so it does not outlive the screen, then calls finish explicitly.
		if (InfoText_Toast != null && InfoText_Toast.getView().isShown()) InfoText_Toast.cancel();
		finish();
	}
}

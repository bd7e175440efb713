/*
 * Shows a read-only summary of one recorded session, filled from string extras of the launching
 * Intent, plus a display name from the admin database. onCreate applies the theme, sets the action
 * bar titles (German when the device language calls for it), and reads the master record. If the
 * master's sport field is nonzero, it switches to that sport's record. It then blanks every text
 * view and fills it. The meter view is looked up and hidden, and a countdown timer field is
 * declared that would step that meter between minSpeed and maxSpeed.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Statistics extends Activity
{
    private final Random RAND = new Random();
    private SpeedometerView_unused BPM_Meter;
    /**
     * These bounds size the timer below: (181 - 50) * 300 = 39300 ms with a tick every 300 ms,
     * about 131 ticks.
     */
    int minSpeed = 50,  maxSpeed = 181;
    /**
     * Starts at minSpeed and is raised by one on each timer tick.
     */
    private int demo_speed = 50; // same value as "minSpeed"

    private TextView TV_Statistic_Data_0;
    private TextView TV_Statistic_Data_DeviceName;
    private TextView TV_Statistic_Data_1;
    private TextView TV_Statistic_Data_2;
    private TextView TV_Statistic_Data_3;
    private TextView TV_Statistic_Data_4;
    private TextView TV_Statistic_Data_5;
    private TextView TV_Statistic_Data_6;
    private TextView TV_Statistic_Data_7a;
    private TextView TV_Statistic_Data_7;
    private TextView TV_Statistic_Data_8;
    private Context mein_Context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so that the layout is inflated
        // with it.
        setTheme(z_comFunctions.change_Theme_with_ActionBar());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.statistics);

        mein_Context = this.getApplicationContext();

        getActionBar().setTitle("Statistics");
        getActionBar().setSubtitle("for BLE Heart Rate Monitor & Recorder");

        if (z_comFunctions.m_deutsch_sprachig())
        {
            getActionBar().setTitle("Statistik");
            getActionBar().setSubtitle("von BLE Heart Rate Monitor & Recorder");
        }

        // Row 0 is the master entry, and its index 8 holds the sport id. parseInt throws if that
        // field is not an integer.
        String[] xx_stringArray_1 = z_comFunctions.Read_SQL_AdminDatenbank(0/* Master-Eintrag*/);
        int xx_SportartMaster = Integer.parseInt(xx_stringArray_1[8]);
        // For a nonzero sport id, the row with that id replaces the master row, so the nickname
        // read from index 9 below comes from that sport's record.
        if (xx_SportartMaster != 0)
        {
            xx_stringArray_1 = z_comFunctions.Read_SQL_AdminDatenbank(xx_SportartMaster);
        }

        // Daten anzeigen
        TV_Statistic_Data_0 = (TextView) findViewById(R.id.m_statistic_data_0);
        TV_Statistic_Data_DeviceName = (TextView) findViewById(R.id.m_statistic_data_0b);
        TV_Statistic_Data_1 = (TextView) findViewById(R.id.m_statistic_data_1);
        TV_Statistic_Data_2 = (TextView) findViewById(R.id.m_statistic_data_2);
        TV_Statistic_Data_3 = (TextView) findViewById(R.id.m_statistic_data_3);
        TV_Statistic_Data_4 = (TextView) findViewById(R.id.m_statistic_data_4);
        TV_Statistic_Data_5 = (TextView) findViewById(R.id.m_statistic_data_5);
        TV_Statistic_Data_6 = (TextView) findViewById(R.id.m_statistic_data_6);
        TV_Statistic_Data_7a = (TextView) findViewById(R.id.m_statistic_data_7a);
        TV_Statistic_Data_7 = (TextView) findViewById(R.id.m_statistic_data_7);
        TV_Statistic_Data_8 = (TextView) findViewById(R.id.m_statistic_data_8);

        TV_Statistic_Data_0.setText(""); TV_Statistic_Data_DeviceName.setText("");
        TV_Statistic_Data_1.setText(""); TV_Statistic_Data_2.setText("");TV_Statistic_Data_3.setText("");
        TV_Statistic_Data_4.setText("");TV_Statistic_Data_5.setText("");TV_Statistic_Data_6.setText("");
        TV_Statistic_Data_7a.setText(""); TV_Statistic_Data_7.setText("");TV_Statistic_Data_8.setText("");

        String xx_name =""; // Stdandardwort
        // Picks a default label from the sport id: 0 is jogging, 1 is biking, 2 is mountain
        // biking. Any other value leaves the empty string.
        switch (xx_SportartMaster)
        {
            case 0: xx_name = "jogging" ; break;
            case 1: xx_name = "biking" ; break;
            case 2: xx_name = "mountain biking" ; break;
        }
        // A stored nickname replaces the label unless it still equals the placeholder, compared
        // ignoring case.
        if (!xx_stringArray_1[9].equalsIgnoreCase("your nickname"))
            xx_name = xx_stringArray_1[9];

        // Eintrag übernehmen
        String xx_Statistic_Data_Number = getIntent().getStringExtra("Statistic_Data_Number");
        // Keys must match the sender's exactly, including the space and hyphen. A missing extra
        // gives null.
        String xx_Statistic_Data_DeviceName = getIntent().getStringExtra("Statistic_Data_DeviceName");
        String xx_Statistic_Data_Duration = getIntent().getStringExtra("Statistic_Data_Duration");
        String xx_Statistic_Data_Mittelwert = getIntent().getStringExtra("Statistic_Data_Mittelwert");
        String xx_Statistic_Data_MaxMinBPM = getIntent().getStringExtra("Statistic_Data_MaxMinBPM");
        String xx_Statistic_Data_DateClock = getIntent().getStringExtra("Statistic_Data_DateClock");
        String xx_Statistic_Data_HRV_RMSSD = getIntent().getStringExtra("Statistic_Data_HRV-RMSSD");
        String xx_Statistic_Data_FirstRRs = getIntent().getStringExtra("Statistic_Data_first RRs");
        String xx_Statistic_Data_LastRRs = getIntent().getStringExtra("Statistic_Data_last RRs");
        String xx_Statistic_Data_Cal = getIntent().getStringExtra("Statistic_Data_Cal");

        TV_Statistic_Data_0.setText(xx_name);
        TV_Statistic_Data_DeviceName.setText(xx_Statistic_Data_DeviceName);
        TV_Statistic_Data_1.setText(xx_Statistic_Data_DateClock);
        TV_Statistic_Data_2.setText(xx_Statistic_Data_Duration);
        TV_Statistic_Data_3.setText(xx_Statistic_Data_Number);
        TV_Statistic_Data_4.setText(xx_Statistic_Data_Mittelwert);
        TV_Statistic_Data_5.setText(xx_Statistic_Data_MaxMinBPM);
        TV_Statistic_Data_6.setText(xx_Statistic_Data_HRV_RMSSD);
        TV_Statistic_Data_7a.setText(xx_Statistic_Data_FirstRRs);
        TV_Statistic_Data_7.setText(xx_Statistic_Data_LastRRs);
        TV_Statistic_Data_8.setText(xx_Statistic_Data_Cal);

        // The cast needs this layout id to hold that view type. GONE also removes its space from
        // the layout.
        BPM_Meter = (SpeedometerView_unused) findViewById(R.id.bpm_meter_View);
        BPM_Meter.setVisibility(View.GONE);
    }

    /**
     * The duration is computed when the field is initialised, after minSpeed and maxSpeed are
     * already set, because initialisers run in declaration order.
     */
    private CountDownTimer mTimer = new CountDownTimer((maxSpeed - minSpeed) * 300,300) {
        @Override public void onTick(long msUntilFinished) {
            // The current value is passed first, then incremented, so the first tick shows 50.
            BPM_Meter.setSpeed(demo_speed++); // set speed
        }

        @Override public void onFinish() {
            // Integer division gives 181 / 2 = 90.
            BPM_Meter.setSpeed(maxSpeed / 2); // final set of speed
        }
    };

    private void showMessageS(final String xy_message) {
        // Uses the application context saved in onCreate, so it must not run before that.
        Toast.makeText(mein_Context, xy_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

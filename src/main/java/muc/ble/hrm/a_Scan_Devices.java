/*
 * Lists BLE devices found by a timed scan and opens the control screen for the one tapped, or
 * opens it directly when the address handed in by the caller is seen. onCreate checks for BLE
 * support and an adapter, reads the preselected device extras and loads profile defaults. The
 * first onResume builds the list adapter, waits off the UI thread up to about 29 seconds for
 * Bluetooth, then starts scanning. Scan results pass through the UI thread into the adapter and a
 * ten-slot ring of RSSI readings. scanLeDevice keeps mScanning, the 20-second stop timer and the
 * menu in step. Pause, stop, back and item taps end the scan, and onDestroy may turn Bluetooth off
 * depending on a preference.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.UUID;

public class a_Scan_Devices extends ListActivity
{
    /**
     * Makes the adapter setup and the Bluetooth wait happen only on the first resume, not on every
     * return to this screen.
     */
    private boolean FLAG_FirstResumeDone = false;
    private LeDeviceListAdapter mLeDeviceListAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True between startLeScan and its stop. It guards against double starts and drives which menu
     * items are shown.
     */
    private boolean mScanning;
    private Handler mHandler;

    private static final long SCAN_PERIOD = 20000; //Stops scanning after 20 seconds.

    private String from_MainActivity_DeviceName;
    private String from_MainActivity_DeviceAddress;
    private String from_MainActivity_RSSI;

    private Context mein_Context;
    private SharedPreferences muc_prefs;

    /**
     * Ring of the last readings as parallel MAC and RSSI slots, written by the scan callback. The
     * counter is the next slot to write, from 0 to 10.
     */
    private String[] scanning_RSSI_array_MAC = {"","","","","","","","","",""};
    private int[] scanning_RSSI_array_RSSI = {0,0,0,0,0,0,0,0,0,0};
    private int scanning_RSSI_array_counter = 0;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setTheme(z_comFunctions.change_Theme_with_ActionBar());

        super.onCreate(savedInstanceState);
        mein_Context = this.getApplicationContext();
        // OK is set up front. onResume replaces it with RESULT_CANCELED when a restart is
        // requested.
        setResult(Activity.RESULT_OK, new Intent());
        getActionBar().setTitle(R.string.title_devices);

        mHandler = new Handler();

        // Use this check to determine whether BLE is supported on the device.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            showMessageL("PackageManager says:\n SystemFeature FEATURE_BLUETOOTH_LE\nNOT available on Your Phone");
            finish();
            return;
        }

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null)
        {
            showMessageS(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }

        // device preselected by MainActivity
        Intent intent = getIntent();
        from_MainActivity_DeviceName = intent.getStringExtra("DEVICE_NAME");
        from_MainActivity_DeviceAddress = intent.getStringExtra("DEVICE_ADDRESS");
        from_MainActivity_RSSI = intent.getStringExtra("DEVICE_RSSI");

        // create default preferences of the currently selected profile
        int xx_id = a_MainActivity.derzeit_gueltige_Namens_ID;
        // The current profile id, 0 to 2, selects the defaults file. With readAgain true the
        // defaults are applied on every call, but values already stored are kept.
        switch(xx_id)
        {
            case 0: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_0, true);break;
            case 1: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_1, true);break;
            case 2: PreferenceManager.setDefaultValues(this, R.xml.prefs_settings_2, true);break;
        }

        // Basis-Daten laden
        muc_prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // create Action-Bar-Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater xy_Inflator = getMenuInflater();
        xy_Inflator.inflate(R.menu.options_menu_scan_devices, menu);

        // restore (sichtbare) Menu-Einträge
        if (!mScanning)
        {
            menu.findItem(R.id.scan_menu_stop).setVisible(false);
            menu.findItem(R.id.scan_menu_scan).setVisible(true);
            menu.findItem(R.id.scan_menu_refresh).setActionView(null);
        }
        else
        {
            menu.findItem(R.id.scan_menu_stop).setVisible(true);
            menu.findItem(R.id.scan_menu_scan).setVisible(false);
            menu.findItem(R.id.scan_menu_refresh).setActionView(
                    R.layout.actionbar_progress_scan_devices);
        }
        return true;
    }

    private void showMessageS(final String xy_message) {
        Toast.makeText(mein_Context, xy_message, Toast.LENGTH_SHORT).show();
    }
    private void showMessageL(final String xy_message) {
        Toast.makeText(mein_Context, xy_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Item ids map to 1 for scan, 2 for stop and 3 for end. Other items stay 0, do nothing,
        // and still report as handled.
        int xy_auswahl = 0;
        if (item.getItemId() == R.id.scan_menu_scan) xy_auswahl = 1;
        if (item.getItemId() == R.id.scan_menu_stop) xy_auswahl = 2;
        if (item.getItemId() == R.id.scan_menu_end) xy_auswahl = 3;

        switch (xy_auswahl)
        {
            case 1:
                // The list is emptied before a new scan. The RSSI ring is kept.
                mLeDeviceListAdapter.clear();
                scanLeDevice(true);
                break;
            case 2:
                scanLeDevice(false);
                break;
            case 3:
                // The scan is stopped before finish so its stop timer and callback do not outlive
                // the screen.
                scanLeDevice(false);
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // restart requested by partner activity?
        String[] xx_stringArray = z_comFunctions.Read_SQL_AdminDatenbank(0/*Master*/);
        // Index 26 of the master row is the restart flag. It is reset to "no" first so the next
        // resume does not close the screen again, and the caller gets RESULT_CANCELED.
        if (xx_stringArray[26].equalsIgnoreCase("YES" ))
        {
            z_comFunctions.Update_SQL_AdminDatenbank(0, "Spalte_restart_desired_by_partner_activity", "no");
            setResult(Activity.RESULT_CANCELED, new Intent());

            finish(); // end a_Scan_Devices, switch back to MainActivity
            return;
        }

        if (!FLAG_FirstResumeDone)
        {
            FLAG_FirstResumeDone = true;

            // Initializes list view adapter.
            mLeDeviceListAdapter = new LeDeviceListAdapter();
            setListAdapter(mLeDeviceListAdapter);

            // The wait for Bluetooth runs off the UI thread, so the screen keeps responding; the
            // scan then starts on the UI thread. Leaving the screen ends the wait, without a scan.
            new Thread(new Runnable() { @Override public void run() {
            // Ensures Bluetooth is enabled on the device.
            // evt. Bluetooth mit Restart
            int xx_WarteZaehler = 30;
            int xx_WarteZaehlerAneuasloesung = 1;
            // Prefix decrement from 30 allows at most 29 one-second passes. The loop ends early
            // once Bluetooth is on or the screen is finishing. Enabling is requested on passes 1,
            // 11 and 21.
            while (!mBluetoothAdapter.isEnabled() && (-- xx_WarteZaehler !=0 ) && !isFinishing())
            {
                // request enabling again every 10 seconds
                if (-- xx_WarteZaehlerAneuasloesung == 0)
                {
                    xx_WarteZaehlerAneuasloesung = 10;
                    mBluetoothAdapter.enable();
                }
                try
                {
                    Thread.sleep(1000); //1 sec
                }
                catch (Exception e) {}
            }
            runOnUiThread(new Runnable() { @Override public void run() {
            if (isFinishing()) return;   // the screen was left during the wait
            if (!mBluetoothAdapter.isEnabled())
            {
                showMessageL("Please enable bluetooth manually");
            }
            // The scan is started even if Bluetooth is still off after the message.
            scanLeDevice(true);
            }});
            }}).start();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The scan stops and the list empties whenever the screen is left. The adapter is null if
        // the first resume never built it, and that exception is swallowed here.
        scanLeDevice(false);
        try
        {
            mLeDeviceListAdapter.clear();
            mLeDeviceListAdapter.notifyDataSetChanged();
        }catch(Exception e){}
    }

    @Override
    public void onStop()
    {
        super.onStop();
        scanLeDevice(false);
    }

    @Override
    public void onBackPressed()
    {
        scanLeDevice(false);
        finish();
    }

    @Override
    public void onDestroy()
    { // switch Bluetooth off unless it should stay active after the end of the app
        // The adapter null check comes first, so muc_prefs is not read when onCreate ended before
        // loading it. The keep-active preference is per profile, and its default false means
        // Bluetooth is switched off.
        if ( mBluetoothAdapter != null && (mBluetoothAdapter.isEnabled()) &&
            (! muc_prefs.getBoolean(uCONST_PREFS.key_Switch_keep_Bluetooth_active_after_end_of_app[a_MainActivity.derzeit_gueltige_Namens_ID], false)) )
        {
            mBluetoothAdapter.disable();
        }
        super.onDestroy();
    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        try
        {
            // A position outside the list throws IndexOutOfBoundsException, which is caught below.
            // A null device closes the screen.
            final BluetoothDevice device = mLeDeviceListAdapter.getDevice(position);
            if (device == null)
            {
                if (mScanning) scanLeDevice(false);
                finish();
                return;
            }

            final Intent intent = new Intent(this, b_Control_BLE_Device.class);
            intent.putExtra("DEVICE_NAME", device.getName());
            intent.putExtra("DEVICE_ADDRESS", device.getAddress());
            // The RSSI is the latest reading in the ten-slot array for this device's address, or 0
            // if none is held.
            intent.putExtra("DEVICE_RSSI", "" + scanning_RSSI_for_MAC(device.getAddress())); // int to String
            // The scan is stopped before the control screen starts, so the callback cannot launch
            // a second one.
            if (mScanning)
            {
                scanLeDevice(false);
            }
            startActivity(intent);
        }
        catch (Exception e)
        {
            showMessageExceptionError("exception: 24-10-2015\n" + e.toString());
        }

    }


    // Device scan callback.
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback()
            {
                @Override
                public void onLeScan(final BluetoothDevice xx_device, final int xx_rssi, byte[] scanRecord)
                { // rssi: signal strength
                    // onLeScan is not called on the UI thread, so list, view and ring updates are
                    // posted to it. This keeps them on one thread.
                    runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Duplicates are dropped by equals, so repeated advertisements
                                    // from one device keep a single row.
                                    mLeDeviceListAdapter.addDevice(xx_device);
                                    mLeDeviceListAdapter.notifyDataSetChanged();

                                    // Slots 0 to 9 are written in turn. When the counter reaches
                                    // 10, that callback only resets it to 0 without storing, and
                                    // the next callback writes slot 0.
                                    if (scanning_RSSI_array_counter < 10)
                                    {
                                        scanning_RSSI_array_MAC[scanning_RSSI_array_counter] = xx_device.getAddress();
                                        scanning_RSSI_array_RSSI[scanning_RSSI_array_counter] = xx_rssi;
                                        scanning_RSSI_array_counter++;
                                    }
                                    else
                                    {
                                        scanning_RSSI_array_counter = 0;
                                    }

                                    // On a match with the caller's preselected address, the
                                    // control screen opens at once with this reading's RSSI.
                                    if (from_MainActivity_DeviceAddress.equalsIgnoreCase(xx_device.getAddress()))
                                    { // device preselected by MainActivity found: connect directly
                                        final Intent intent = new Intent(mein_Context, b_Control_BLE_Device.class);
                                        intent.putExtra("DEVICE_NAME", xx_device.getName());
                                        intent.putExtra("DEVICE_ADDRESS", xx_device.getAddress());
                                        intent.putExtra("DEVICE_RSSI", ""+xx_rssi); // int to String

                                        // Clearing the preselection makes later callbacks already
                                        // queued for the same device no longer match, so the
                                        // control screen opens only once.
                                        from_MainActivity_DeviceName = "";
                                        from_MainActivity_DeviceAddress = "";
                                        from_MainActivity_RSSI = "0";

                                        scanLeDevice(false);
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            };


    // gewuenschter Scan
    public void scanLeDevice(final boolean enable)
    {
        if (enable)
        {
            // A start while already scanning changes nothing but the menu, so no second stop timer
            // is queued.
            if (!mScanning) // no restart
            {
                mScanning = true;

                // Stops scanning after a pre-defined scan period.
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mScanning = false;
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                        invalidateOptionsMenu();
                    }
                }, SCAN_PERIOD);

                // The preference is per profile. With its default false, only devices advertising
                // the heart-rate service UUID are reported.
                if ( !muc_prefs.getBoolean(uCONST_PREFS.key_Switch_allow_dirty_BLE_interface[a_MainActivity.derzeit_gueltige_Namens_ID], false) )
                {
                    // nur HeartRate-Monitore(UUID=SERVICE_HEART_RATE)
                    UUID[] xx_mm = {UUID.fromString(c_GattAttributes.SERVICE_HEART_RATE)};
                    mBluetoothAdapter.startLeScan(xx_mm, mLeScanCallback);
                }
                else
                {
                    // scan for all BLE devices
                    mBluetoothAdapter.startLeScan(mLeScanCallback);
                }

            }
        }
        else // stop scanning
        {
            if (mScanning)
            {
                mScanning = false;
                // Removing the pending stop runnable keeps an old timer from cutting a later scan
                // short.
                mHandler.removeCallbacksAndMessages(null);
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }

        // The menu is refreshed on every call, so its items follow mScanning.
        invalidateOptionsMenu();
    }

    // Adapter for holding devices found through scanning.
    private class LeDeviceListAdapter extends BaseAdapter
    {
        private ArrayList<BluetoothDevice> mLeDevices;
        private LayoutInflater mLayoutInflater;

        public LeDeviceListAdapter()
        {
            super();
            mLeDevices = new ArrayList<BluetoothDevice>();
            mLayoutInflater = a_Scan_Devices.this.getLayoutInflater();
        }

        public void addDevice(BluetoothDevice device)
        {
            // contains uses BluetoothDevice.equals, so the same device is stored once however
            // often it is seen.
            if(!mLeDevices.contains(device)) { mLeDevices.add(device);}
        }

        public BluetoothDevice getDevice(int position)
        {
            return mLeDevices.get(position);
        }

        public void clear()
        {
            mLeDevices.clear();
        }

        @Override
        public int getCount()
        {
            return mLeDevices.size();
        }

        @Override
        public Object getItem(int i)
        {
            return mLeDevices.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            ViewHolder viewHolder;
            // General ListView optimization code.
            if (view == null)
            {
                view = mLayoutInflater.inflate(R.layout.scan_devices_list_items, null);
                viewHolder = new ViewHolder();
                viewHolder.deviceAddress = (TextView) view.findViewById(R.id.m_list_item_device_address); // MAC-device
                viewHolder.deviceName = (TextView) view.findViewById(R.id.m_list_item_device_name);    // Pulsgurtname
                view.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) view.getTag();
            }

            BluetoothDevice device = mLeDevices.get(i);
            final String xx_Devicename = device.getName();
            // A null or empty name shows the unknown-device string.
            if (xx_Devicename != null && xx_Devicename.length() > 0)
                 {viewHolder.deviceName.setText(xx_Devicename);}
            else {viewHolder.deviceName.setText(R.string.unknown_device);}
            viewHolder.deviceAddress.setText(device.getAddress());

            return view;
        }
    }

    private String xx_bytesToHex(byte[] bytes)
    {
        // Each byte becomes two lowercase hex characters, high nibble first. For example, byte -1
        // masks to 255 and gives "ff", and 0x3C gives "3c".
        char[] xx_hexChars = new char[bytes.length * 2];
        final char[] hexArray = "0123456789abcdef".toCharArray();
        for ( int j = 0; j < bytes.length; j++ )
        {
            int v = bytes[j] & 0xFF; // byte as unsigned
            xx_hexChars[j * 2] = hexArray[v >>> 4];
            xx_hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(xx_hexChars);
    }
    static class ViewHolder {
        TextView deviceName;
        TextView deviceAddress;
    }

    private int scanning_RSSI_for_MAC(String xx_mac)
    {
        // Searches from newest to oldest: k = 1 reads slot counter - 1, and adding 10 keeps the
        // index non-negative. With counter 0 the slots read are 9, 8, down to 0. The first match,
        // which is the newest, wins, and 0 means none is held.
        for (int k = 1; k <= 10; k++)
        {
            int j = (scanning_RSSI_array_counter - k + 10) % 10;
            if (xx_mac.equalsIgnoreCase(scanning_RSSI_array_MAC[j])) return scanning_RSSI_array_RSSI[j];
        }
        return 0;
    }

    private void showMessageExceptionError(String xx_message)
    {
    }

}

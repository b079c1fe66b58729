/*
 * onCreate wires up the list and starts an LE scan at once. Each scan result must pass the name,
 * signal and duplicate checks before it is added to both mDeviceList and the on-screen adapter,
 * which keeps the two aligned by position. A tap returns that position's address as the activity
 * result and finishes the screen; onDestroy stops the scan.
 */
package kr.co.evvavel.ianchanlightstick.BLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.R;

/**
 * Scans LE for light sticks near enough and returns the address of the one tapped.
 */
public class DeviceListActivity extends AppCompatActivity {
    GlobalApp globalApp = GlobalApp.getInstance();
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Runs parallel to mDeviceAdapter: entry i here is the device shown in row i, and onItemClick
     * relies on that match.
     */
    private ArrayList<BluetoothDevice> mDeviceList = new ArrayList<BluetoothDevice>();
    private ArrayAdapter<String> mDeviceAdapter;

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Calling equals on the configured name makes a device with no name fail the test
            // instead of throwing. RSSI must be strictly above the limit: with a limit of -80, a
            // result at -75 is listed and one at -80 is not. The contains check keeps repeated
            // reports of the same device from adding extra rows.
            if (globalApp.deviceNameStick.equals(device.getName()) && result.getRssi() > globalApp.getRssiRange()
                    && !mDeviceList.contains(device)) {
                mDeviceList.add(device);
                mDeviceAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        mDeviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView lv_device_list = findViewById(R.id.lv_device_list);
        lv_device_list.setAdapter(mDeviceAdapter);
        lv_device_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The result extra is the address string stored under the EXTRA_DEVICE key, not a
                // BluetoothDevice object.
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, mDeviceList.get(position).getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        final BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothLeScanner = btManager.getAdapter().getBluetoothLeScanner();
        mBluetoothLeScanner.startScan(mScanCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBluetoothLeScanner.stopScan(mScanCallback);
    }
}

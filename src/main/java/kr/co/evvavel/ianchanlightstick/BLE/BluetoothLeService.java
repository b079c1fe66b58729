/*
 * A bound activity gets the service object through LocalBinder, calls Initialize to fetch the
 * adapter, then calls connect with a device address. The GATT callback turns link events into the
 * four ACTION_ broadcasts: connected (which also starts service discovery), services discovered,
 * disconnected, and characteristic changes carrying the UUID and bytes. After discovery, callers
 * read GetSupportedGattServices, enable notifications and write through WriteCharacteristic. Each
 * of these GATT calls does nothing while mBluetoothGatt is null, which is the case before connect
 * and after close.
 */
package kr.co.evvavel.ianchanlightstick.BLE;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

/**
 * Holds the GATT link to the light stick and reports its events as local broadcasts. Unbinding
 * leaves the link open: ColorWheelActivity keeps writing through it after
 * BleSeatConnectionActivity is gone, and only close() ends it.
 */
public class BluetoothLeService extends Service {
    private final static String TAG = "BluetoothLeService";

    /**
     * Receivers must register for these exact action strings through LocalBroadcastManager, which
     * delivers only inside this process.
     */
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange:" + status + "/" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(new Intent(ACTION_GATT_CONNECTED));
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.putExtra("CharacteristicUUID", characteristic.getUuid());
            intent.putExtra("BYTE", characteristic.getValue());
            broadcastUpdate(intent);
        }
    };

    /**
     * onBind returns this binder, so a client in the same process can reach the service object and
     * call its methods directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private void broadcastUpdate(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * This must run before connect, which reads mBluetoothAdapter. A false result means the device
     * reported no Bluetooth adapter.
     */
    public boolean Initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * A true result only means the connection request was started; the outcome arrives later as
     * ACTION_GATT_CONNECTED or ACTION_GATT_DISCONNECTED. Passing false for autoConnect asks for a
     * direct connection instead of waiting in the background for the device.
     */
    public boolean connect(String address) {
        if (address == null) {
            Log.d(TAG, "connect: no address");
            return false;
        }
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return true;
    }

    /**
     * This drops the link but keeps the GATT object, so the disconnected callback can still fire;
     * close is what releases the object.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Returns null before connect or after close. Read the list after
     * ACTION_GATT_SERVICES_DISCOVERED, when discovery has filled it.
     */
    public List<BluetoothGattService> GetSupportedGattServices() {
        if (mBluetoothGatt == null) {
            return null;
        }
        return mBluetoothGatt.getServices();
    }

    public void SetCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        }
    }

    /**
     * Sends whatever value was last set on the characteristic. The write runs asynchronously and
     * nothing is reported back from here.
     */
    public void WriteCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }
}

/*
 * Every change on the wheel or brightness slider reaches onColorSelected, which hands the colour
 * to setColor. setColor builds an 11-byte packet and writes it through the BluetoothLeService and
 * characteristic held in GlobalApp, so the link made on the seat screen must still be open.
 */
package kr.co.evvavel.ianchanlightstick.SideViews;

import android.bluetooth.BluetoothGattCharacteristic;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;

import kr.co.evvavel.ianchanlightstick.BLE.BluetoothLeService;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.R;

/**
 * Self mode: the light stick shows the colour and brightness picked on the wheel.
 */
public class ColorWheelActivity extends AppCompatActivity {
    GlobalApp globalApp = GlobalApp.getInstance();
    ColorPickerView colorPickerView;
    BrightnessSlideBar2 brightnessSlideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_wheel);
        colorPickerView = findViewById(R.id.colorPickerView);
        brightnessSlideBar = findViewById(R.id.brightnessSlideBar);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                setColor(color);
            }
        });
    }

    // The RGB packet of BleSeatConnectionActivity.setColor, sent through the link GlobalApp keeps.
    public void setColor(int color) {
        byte[] colorData = {1, 1, 11, 0, 0, (byte) Color.red(color), (byte) Color.green(color), (byte) Color.blue(color), 0, 0, 0};
        // Checksum: bytes 2 through 9 are summed into the last byte, wrapping at 256. For pure red
        // the sum is 11 + 255 = 266, which is stored as 266 - 256 = 10.
        for (int i = 2; i < colorData.length - 1; i++) {
            colorData[colorData.length - 1] += colorData[i];
        }
        BluetoothLeService bluetoothLeService = globalApp.getBluetoothLeService();
        BluetoothGattCharacteristic characteristic = globalApp.getCharacteristic();
        // Notifications are switched on before every write, so replies from the device reach the
        // ACTION_DATA_AVAILABLE listeners.
        bluetoothLeService.SetCharacteristicNotification(characteristic, true);
        characteristic.setValue(colorData);
        bluetoothLeService.WriteCharacteristic(characteristic);
    }
}

package kr.co.evvavel.ianchanlightstick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;


import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;
import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.BLE.DeviceListActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.ColorWheelActivity;
import standin.LightStick;

@RunWith(RobolectricTestRunner.class)
public class ColorWheelTest {

    @Test
    public void selfModePairsAndTheStickShowsTheWheelsColourThenBrightness() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        LightStick stick = new LightStick("00:11:22:33:44:55", new byte[60]);
        main.findViewById(R.id.selected_self_mode).performClick();
        BleSeatConnectionActivity ble = AppStart.next();
        ble.findViewById(R.id.bt_ble_connection_continue).performClick();
        Intent pick = AppStart.peekStarted();
        DeviceListActivity list = AppStart.next();
        shadowOf((ListView) list.findViewById(R.id.lv_device_list)).performItemClick(0);
        shadowOf(ble).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Unlike the seat flow, this waits for the BLE screen to finish rather than for its
        // button, and the wheel is the next activity started.
        AppStart.idleUntil(ble::isFinishing, 5_000);
        ColorWheelActivity wheel = AppStart.next();

        ((ColorPickerView) wheel.findViewById(R.id.colorPickerView)).selectByHsvColor(Color.RED);
        // There is no idling between the pick and this assert, so the colour must reach the stick
        // at once.
        assertEquals(Color.RED, stick.getColor());
        View slider = wheel.findViewById(R.id.brightnessSlideBar);
        long now = SystemClock.uptimeMillis();
        // This is a single down touch at the middle of the slider's width. The expected colour is
        // red (hue 0, saturation 1) at value 0.5.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        assertEquals(Color.HSVToColor(new float[]{0, 1, 0.5f}), stick.getColor());
    }
}

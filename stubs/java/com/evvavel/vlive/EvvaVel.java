package com.evvavel.vlive;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for EvvaVel of the light stick maker's live SDK (com.evvavel.vlive), which cannot be
 * had here. start reports the connect states to the listener in order on the main thread, or
 * ERROR_BLUETOOTH_DISABLED when the phone has no Bluetooth or it is off. The player calls keep
 * the last command and position instead of sending them to a stick.
 */
public class EvvaVel {

    /**
     * The SDK's log switches, reached as EvvaVel.Companion like a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    private static boolean logEnabled;
    private static boolean verboseLogEnabled;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EvvaVelListener eventHandler;
    private long scanTimeout;
    private boolean connected;
    private boolean playerPlaying;
    private long playerPosition;

    public void setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public void setEventHandler(EvvaVelListener eventHandler) {
        this.eventHandler = eventHandler;
    }

    public boolean isConnected() {
        return connected;
    }

    public void start(Context context, boolean isLive, String stickName, String syncKey) {
        log("start stickName:" + stickName + " / syncKey:" + syncKey + " / isLive:" + isLive + " / scanTimeout:" + scanTimeout);
        postState(EvvaVelDeviceState.STATE_BLUETOOTH_CHECK);
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    log("error " + EvvaVelDeviceError.ERROR_BLUETOOTH_DISABLED);
                    eventHandler.onError(EvvaVelDeviceError.ERROR_BLUETOOTH_DISABLED, 0);
                }
            });
            return;
        }
        postState(EvvaVelDeviceState.STATE_BLUETOOTH_DISCOVERY);
        postState(EvvaVelDeviceState.STATE_DEVICE_CONNECTING);
        postState(EvvaVelDeviceState.STATE_DEVICE_CONNECTED);
    }

    private void postState(final EvvaVelDeviceState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == EvvaVelDeviceState.STATE_DEVICE_CONNECTED) {
                    connected = true;
                }
                log("state " + state);
                eventHandler.onStateChanged(state);
            }
        });
    }

    public void setPlayerPlaying(long position) {
        playerPlaying = true;
        playerPosition = position;
        verboseLog("playing " + position);
    }

    public void setPlayerPaused(long position) {
        playerPlaying = false;
        playerPosition = position;
        verboseLog("paused " + position);
    }

    public void setPlayerPosition(long position) {
        playerPosition = position;
        verboseLog("position " + position);
    }

    public boolean isPlayerPlaying() {
        return playerPlaying;
    }

    public long getPlayerPosition() {
        return playerPosition;
    }

    /**
     * Drops the states not yet delivered and disconnects the stick.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
        log("destroy");
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d("EvvaVel", message);
        }
    }

    private static void verboseLog(String message) {
        if (verboseLogEnabled) {
            Log.v("EvvaVel", message);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public void setLogEnabled(boolean enabled) {
            logEnabled = enabled;
        }

        public void setVerboseLogEnabled(boolean enabled) {
            verboseLogEnabled = enabled;
        }
    }
}

package com.evvavel.vlive;

/**
 * Stand-in for EvvaVelDeviceState of the light stick maker's live SDK (com.evvavel.vlive): the
 * states that EvvaVelListener.onStateChanged reports.
 */
public enum EvvaVelDeviceState {
    STATE_BLUETOOTH_CHECK,
    STATE_BLUETOOTH_DISCOVERY,
    STATE_DEVICE_CONNECTING,
    STATE_DEVICE_CONNECTED,
    STATE_SYNC_DATA_LOADING,
    STATE_SYNC_DATA_LOADED,
    STATE_LIVE_DATA_LOADING,
    STATE_LIVE_DATA_LOADED
}

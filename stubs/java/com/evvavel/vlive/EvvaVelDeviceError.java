package com.evvavel.vlive;

/**
 * Stand-in for EvvaVelDeviceError of the light stick maker's live SDK (com.evvavel.vlive): the
 * errors that EvvaVelListener.onError reports.
 */
public enum EvvaVelDeviceError {
    ERROR_BLUETOOTH_DISABLED,
    ERROR_LOCATION_DISABLED,
    ERROR_DEVICE_NOT_FOUND,
    ERROR_DEVICE_DISCONNECTED,
    ERROR_SYNC_DATA_LOAD_FAILED,
    ERROR_LIVE_DATA_LOAD_FAILED,
    ERROR_INTERNAL
}

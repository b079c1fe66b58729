package com.evvavel.vlive;

/**
 * Stand-in for EvvaVelListener of the light stick maker's live SDK (com.evvavel.vlive): the
 * receiver of the states and errors that EvvaVel reports on the main thread.
 */
public interface EvvaVelListener {

    void onStateChanged(EvvaVelDeviceState evvaVelDeviceState);

    void onError(EvvaVelDeviceError evvaVelDeviceError, int errorCode);
}

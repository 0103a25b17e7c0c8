/*
 * One callback with a single flag; no network type or other detail is passed.
 */
package com.selbenor.cittalibrary.listener;

/**
 * Told by NetworkMonitorReceiver whether a connectivity change left the device connected.
 */
public interface NetworkMonitorListener {

    void onNetworkStateChanged(boolean isConnected);
}

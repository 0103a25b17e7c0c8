/*
 * Turns connectivity-change broadcasts into a single boolean passed to a listener held in a public
 * static field. Whoever sets that field receives every change. Only a CONNECTIVITY_ACTION intent
 * is inspected, and any other action reports false.
 */
package com.selbenor.cittalibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selbenor.cittalibrary.listener.NetworkMonitorListener;

import java.util.Objects;

public class NetworkMonitorReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkMonitorReceiver.class.getSimpleName();

    /**
     * Shared by every receiver instance; while it is null, broadcasts still arrive but nothing is
     * reported.
     */
    public static NetworkMonitorListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = false;

        if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            // CONNECTING counts as connected, so the listener may hear true before the network can
            // carry traffic.
            isConnected = Objects.requireNonNull(networkInfo).getDetailedState() == NetworkInfo.DetailedState.CONNECTING || Objects.requireNonNull(networkInfo).getDetailedState() == NetworkInfo.DetailedState.CONNECTED;
        }

        if (listener != null) {
            listener.onNetworkStateChanged(isConnected);
        }
    }
}

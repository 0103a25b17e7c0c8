/*
 * Checks both network helpers under Robolectric: the receiver, fed fake connectivity broadcasts,
 * reports each connected or not state to its static listener, and AppUtils.isConnected answers
 * from the active network's capabilities.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.selbenor.cittalibrary.receiver.NetworkMonitorReceiver;
import com.selbenor.cittalibrary.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(NetworkInfo.DetailedState state) {
        // The connected flag follows the state, so CONNECTED gives a connected wifi info and any
        // other state a disconnected one.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // Broadcasts are delivered through the main looper, so without idling it the listener
        // would not yet have been called when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manifestReceiverTellsListenerTheState() {
        List<Boolean> states = new ArrayList<>();
        // The listener is a static field shared by every receiver instance, so it is cleared after
        // use to keep it from reaching other tests.
        NetworkMonitorReceiver.listener = states::add;
        broadcast(NetworkInfo.DetailedState.CONNECTED);
        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        NetworkMonitorReceiver.listener = null;
        assertEquals("[true, false]", states.toString());
    }

    @Test
    public void isConnectedNeedsAValidatedNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Capabilities holding only NET_CAPABILITY_VALIDATED, attached to the active network, are
        // enough for isConnected to return true.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        assertTrue(AppUtils.isConnected(context));

        // With no networks there is no active network, so isConnected must report false.
        shadowOf(cm).clearAllNetworks();
        assertFalse(AppUtils.isConnected(context));
    }
}

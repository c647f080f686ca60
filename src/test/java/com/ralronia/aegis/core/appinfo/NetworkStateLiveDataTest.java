/*
 * One Robolectric test checks that NetworkStateLiveData reports the active network's transport as
 * a Boolean: TRUE when the shadowed capabilities have Wi-Fi, FALSE when they have only Ethernet.
 * The test adds an observer, idles the main looper, reads the value, and removes the observer
 * before changing the capabilities, so each reading follows a fresh activation.
 */
package com.ralronia.aegis.core.appinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateLiveDataTest {

    @Test
    public void observerGetsConnectivityOfTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whatever network ConnectivityManager reports as active,
        // so the LiveData sees them without a network having to be created.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);

        NetworkStateLiveData liveData = new NetworkStateLiveData(new WeakReference<>(context));
        // The observer does nothing; it is there only so the LiveData has an active observer.
        Observer<Object> observer = value -> { };
        liveData.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, liveData.getValue());
        liveData.removeObserver(observer);

        NetworkCapabilities ethernet = ShadowNetworkCapabilities.newInstance();
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ethernet);
        // Re-adding the observer makes the LiveData active again after the removal above, and
        // Ethernet alone gives FALSE.
        liveData.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, liveData.getValue());
        liveData.removeObserver(observer);
    }
}

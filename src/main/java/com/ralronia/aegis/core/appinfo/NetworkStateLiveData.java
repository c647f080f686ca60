/*
 * Exposes connectivity as a Boolean LiveData that is tracked only while it has active observers.
 * On activation it posts the current state, then registers a default-network callback that posts
 * true when a network becomes available and false when it is lost. On deactivation it unregisters
 * that same callback. The Context is held weakly, and the ConnectivityManager is looked up once at
 * construction.
 */
package com.ralronia.aegis.core.appinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;

public final class NetworkStateLiveData extends LiveData {
    private final WeakReference<Context> contextRef;
    private ConnectivityManager.NetworkCallback networkCallback;
    private ConnectivityManager connectivityManager;

    public NetworkStateLiveData(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        Context context = contextRef.get();
        // If the Context has already been collected, connectivityManager stays null, and onActive
        // would then fail.
        this.connectivityManager = (ConnectivityManager) (context != null ? context.getSystemService("connectivity") : null);
    }

    private final ConnectivityManager.NetworkCallback createNetworkCallback() {
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            public void onAvailable(Network network) {
                NetworkStateLiveData.postConnectivity(NetworkStateLiveData.this, true);
            }

            public void onLost(Network network) {
                NetworkStateLiveData.postConnectivity(NetworkStateLiveData.this, false);
            }
        };
        return this.networkCallback;
    }

    /**
     * Posts the legacy isConnected result first, then overrides it when there is an active
     * network: true only for cellular (0) or Wi-Fi (1) transports. For example, an Ethernet-only
     * link posts true, then false. postValue delivers only the latest pending value.
     */
    private final void refreshConnectionState() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        postValue(activeNetworkInfo != null && activeNetworkInfo.isConnected());
        Network network = this.connectivityManager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                postValue(networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1));
            } else {
                postValue(false);
            }
        }
    }

    public final void onActive() {
        super.onActive();
        refreshConnectionState();
        // A fresh callback is built and stored on each activation, so onInactive unregisters the
        // one registered here.
        this.connectivityManager.registerDefaultNetworkCallback(createNetworkCallback());
    }

    public final void onInactive() {
        super.onInactive();
        ConnectivityManager manager = this.connectivityManager;
        ConnectivityManager.NetworkCallback callback = this.networkCallback;
        if (callback == null) {
            callback = null;
        }
        manager.unregisterNetworkCallback(callback);
    }

    /**
     * Static helper the anonymous callback uses to post from its binder thread.
     */
    public static final void postConnectivity(NetworkStateLiveData liveData, Boolean isConnected) {
        liveData.postValue(isConnected);
    }
}

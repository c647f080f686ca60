/*
 * Moves the checkout to its next screen in three hops. runOnWorker queues work on a background
 * HandlerThread, showFragment runs there and invokes the ScreenLayer to build a Fragment, and
 * deliverFragment runs back on the main thread and hands the Fragment to the listener from the
 * PaymentLayer config. After each delivery the worker looper is quit and the handler field is
 * cleared, so the thread lives only while a screen is pending.
 */
package com.payu.checkoutpro.handlers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.layers.PaymentLayer;
import com.payu.checkoutpro.layers.ScreenLayer;

import kotlin.jvm.functions.Function0;

public final class NavigationHandler {
    public final PaymentLayer layer;
    public final Handler mainHandler;
    /**
     * Null until the first runOnWorker call, and null again after each delivery.
     */
    public Handler workerHandler;

    public NavigationHandler(PaymentLayer paymentLayer) {
        this.layer = paymentLayer;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The worker thread is created on first use, and later calls reuse it until a delivery quits
     * it; the next call then creates a new one. Building the fragment
     * happens off the main thread, and delivery happens back on it.
     */
    public final void runOnWorker(final ScreenLayer screenLayer) {
        if (this.workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("payu_navigation_handler");
            handlerThread.start();
            this.workerHandler = new Handler(handlerThread.getLooper());
        }
        Handler handler = this.workerHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    NavigationHandler.showFragment(screenLayer, NavigationHandler.this);
                }
            });
        }
    }

    /**
     * The provider runs on the calling thread, which is the worker here, so building the fragment
     * does not block the UI. Only the finished Fragment is posted to the main thread.
     */
    public static final void showFragment(final Function0 fragmentProvider, final NavigationHandler handler) {
        final Fragment fragment = (Fragment) fragmentProvider.invoke();
        handler.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                NavigationHandler.deliverFragment(handler, fragment);
            }
        });
    }

    public static final void deliverFragment(NavigationHandler handler, Fragment fragment) {
        Looper looper;
        PaymentLayer paymentLayer = handler.layer;
        // If the layer or the listener is null, delivery is skipped, but the worker is still shut
        // down below.
        if (paymentLayer != null) {
            BaseTransactionListener listener = paymentLayer.config.getBaseTransactionListener$one_payu_biz_sdk_wrapper_android_release();
            if (listener != null) {
                listener.loadNextState(fragment);
            }
        }
        Handler workerHandler = handler.workerHandler;
        if (workerHandler == null || (looper = workerHandler.getLooper()) == null) {
            return;
        }
        // quitSafely still runs messages that are already due. A screen queued before this
        // delivery is therefore still built, and its own delivery then finds workerHandler null
        // and skips this step.
        looper.quitSafely();
        handler.workerHandler = null;
    }
}

/*
 * Runs on the UI thread and hands the final PhonePe outcome to the SDK callback, then finishes the
 * activity.
 */
package com.payu.phonepe.javascript;

import com.payu.phonepe.PhonePeSdk;

class FinishRunnable implements Runnable {


    public final PhonePeJsBridge bridge;

    public FinishRunnable(PhonePeJsBridge phonePeJsBridge) {
        bridge = phonePeJsBridge;
    }

    @Override
    public void run() {
        // It chooses success or failure from bridge.success and passes along both stored
        // responses. Nothing happens if the activity is gone or closing.
        if (PhonePeJsBridge.getActivity(bridge) != null && !PhonePeJsBridge.getActivity(bridge).isFinishing() && !PhonePeJsBridge.getActivity(bridge).isDestroyed()) {
            if (bridge.success) {
                PhonePeSdk.SINGLETON.getCallback().onPaymentOptionSuccess(PhonePeJsBridge.getTransactionResponse(bridge), bridge.result);
            } else {
                PhonePeSdk.SINGLETON.getCallback().onPaymentOptionFailure(PhonePeJsBridge.getTransactionResponse(bridge), bridge.result);
            }
            PhonePeJsBridge.getActivity(bridge).finish();
        }
    }
}

/*
 * Countdown of 100000 ms that ticks every 1000 ms. Ticks do nothing, and only the finish acts.
 */
package com.payu.phonepe.javascript;

import android.os.CountDownTimer;

class TimeoutTimer extends CountDownTimer {


    public final PhonePeJsBridge bridge;

    public TimeoutTimer(PhonePeJsBridge phonePeJsBridge) {
        super(100000, 1000);
        bridge = phonePeJsBridge;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // When the countdown ends, it checks that the bridge's activity is alive, then calls
        // notifyResult on the UI thread. The check is repeated there, since the activity may close
        // meanwhile.
        if (PhonePeJsBridge.getActivity(bridge) != null && !PhonePeJsBridge.getActivity(bridge).isFinishing() && !PhonePeJsBridge.getActivity(bridge).isDestroyed()) {
            PhonePeJsBridge.getActivity(bridge).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PhonePeJsBridge.getActivity(bridge) != null && !PhonePeJsBridge.getActivity(bridge).isFinishing() && !PhonePeJsBridge.getActivity(bridge).isDestroyed())
                        bridge.notifyResult();
                }
            });
        }
    }
}

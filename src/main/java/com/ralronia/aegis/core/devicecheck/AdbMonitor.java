/*
 * Polls ADB state on the main thread and notifies a listener each time a check finds it enabled.
 * startPolling schedules the first check after 3000 ms, and each run reschedules itself while a
 * listener is set. stopPolling clears the listener and removes the pending run, which ends the
 * loop.
 */
package com.ralronia.aegis.core.devicecheck;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public final class AdbMonitor implements Runnable {

    public interface AdbListener {
        void onAdbEnabled();
    }

    private final Context context;
    private final int baseDelayMs;
    private final Handler handler;
    private final Random random;

    private AdbListener listener;

    public AdbMonitor(Context context) {
        this.context = context;
        this.baseDelayMs = 3000; // 3 seconds base
        this.handler = new Handler(Looper.getMainLooper());
        this.random = new Random();
    }

    public void startPolling(AdbListener listener) {
        this.listener = listener;
        handler.postDelayed(this, baseDelayMs);
    }

    @Override
    public void run() {
        if (AdbChecker.isAdbEnabled(context)){
            if(null!=listener)
                listener.onAdbEnabled();
        }
        // The listener also decides whether polling continues: nextInt(4) yields 0 to 3, so the
        // next delay is 3000, 4000, 5000 or 6000 ms, for example 5000 ms when it draws 2.
        if (listener != null) {
            // Randomize next interval: base delay + random 0-3 seconds
            int nextDelay = baseDelayMs + random.nextInt(4) * 1000; // +0 to +3 seconds
            handler.postDelayed(this, nextDelay);
        }
    }

    public void stopPolling() {
        listener = null;
        handler.removeCallbacks(this);
    }
}

/*
 * Shared polling state for the OTP transaction status. restart stores the request and starts a
 * fresh timer, and the first reportResponse or reportError stops it and passes the outcome to
 * callback. The other fields are static and volatile, filled in by outside code.
 */
package com.payu.otpassist.apis;

import com.payu.otpassist.PayUOtpAssistCallback;
import com.payu.otpassist.models.ErrorResponse2;
import com.payu.otpassist.viewmodel.RequestLogger;

import java.util.Timer;

/**
 * State of the transaction status polling: the signed request, its counters, and the timer that
 * runs OtpStatusTask once a second. The first answer or error ends the polling and goes to the
 * merchant's callback.
 */
public final class OtpApiState {

    public static final OtpApiState INSTANCE = new OtpApiState();

    public static final long PERIOD_MS = 1000L;

    public static volatile int timeoutCount;
    public static volatile int retryCount;
    public static volatile String hash;
    public static volatile String request;
    public static volatile String date;
    public static volatile String username;
    public static volatile RequestLogger requestLogger;
    public static volatile PayUOtpAssistCallback callback;

    private Timer timer;

    private OtpApiState() {
    }

    /**
     * Polls again with this request: the running timer, if any, is replaced by a new one.
     */
    public synchronized void restart(String request) {
        OtpApiState.request = request;
        stop();
        // A daemon timer, so it does not keep the JVM alive. The old timer was cancelled just
        // above, so at most one timer polls at a time.
        timer = new Timer("payu_otp_status", true);
        // Runs at once, then with a fixed delay of PERIOD_MS between runs.
        timer.schedule(new OtpStatusTask(), 0L, PERIOD_MS);
    }

    /**
     * Does nothing when no timer is running; restart and both report methods call it.
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void reportError(int code, String message) {
        stop();
        ErrorResponse2 errorResponse = new ErrorResponse2();
        errorResponse.code = code;
        errorResponse.message = message;
        // Read once into a local, so the null check and the call see the same callback even if the
        // field changes in between.
        PayUOtpAssistCallback current = callback;
        if (current != null) {
            current.onError(errorResponse);
        }
    }

    public void reportResponse(String response) {
        stop();
        PayUOtpAssistCallback current = callback;
        if (current != null) {
            current.onTransactionStatus(response);
        }
    }
}

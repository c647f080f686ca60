// Stand-in for the Stripe Android SDK's GooglePayPaymentMethodLauncher, a billing service: it
// answers "not ready", and a present answers Canceled. Only a test's own call (answerNextWith) makes
// the next launcher answer otherwise.
package com.stripe.android.googlepaylauncher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;

public final class GooglePayPaymentMethodLauncher {
    private static boolean nextReady;
    private static Result nextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ResultCallback resultCallback;
    private final Result result;

    public GooglePayPaymentMethodLauncher(Context context, ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        // Readiness comes from answerNextWith, once, else false; the SDK launcher asks Google Pay
        // instead.
        boolean ready = nextReady;
        this.result = nextResult == null ? Result.Canceled.INSTANCE : nextResult;
        nextReady = false;
        nextResult = null;
        handler.post(() -> readyCallback.onReady(ready));
    }

    /** A test's own call: the next launcher answers ready and then with the given result. */
    public static void answerNextWith(boolean ready, Result result) {
        nextReady = ready;
        nextResult = result;
    }

    public void present(String currencyCode, long amount) {
        // No readiness check here, unlike the SDK, which throws if present runs before Google Pay
        // is ready.
        handler.post(() -> resultCallback.onResult(result));
    }

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {
        private Result() {
        }

        public static final class Completed extends Result {
            private final PaymentMethod paymentMethod;

            public Completed(PaymentMethod paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public PaymentMethod getPaymentMethod() {
                return paymentMethod;
            }
        }

        public static final class Canceled extends Result {
            public static final Canceled INSTANCE = new Canceled();

            private Canceled() {
            }
        }

        public static final class Failed extends Result {
            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}

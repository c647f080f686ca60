/*
 * Checks that NavigationHandler runs a screen builder on a worker thread and hands the built
 * Fragment to the config's base transaction listener on the main thread. handler() wires a
 * listener that records each fragment and the thread it arrived on, and build() records the thread
 * it ran on. The test runs two builds in sequence to show that a second run also works and yields
 * a distinct fragment.
 */
package com.payu.checkoutpro.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.payu.checkoutpro.layers.PaymentLayer;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationHandlerTest {
    /**
     * Copy-on-write lists, because the worker and the main thread add to them while the test
     * thread reads them.
     */
    private final List<Fragment> delivered = new CopyOnWriteArrayList<>();
    private final List<Thread> deliveredOn = new CopyOnWriteArrayList<>();
    private final List<Thread> builtOn = new CopyOnWriteArrayList<>();

    /**
     * Under Robolectric, posted main-thread work runs only when the test idles the main looper. So
     * this loop sleeps and idles until the condition holds or five seconds pass.
     */
    private static void idleMainUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private NavigationHandler handler() {
        PayUCheckoutProConfig config = new PayUCheckoutProConfig();
        config.setBaseTransactionListener(fragment -> {
            delivered.add(fragment);
            deliveredOn.add(Thread.currentThread());
        });
        return new NavigationHandler(new PaymentLayer(config));
    }

    private Fragment build() {
        builtOn.add(Thread.currentThread());
        return new Fragment();
    }

    @Test
    public void buildsEachScreenOnAWorkerAndDeliversItOnMainTheSecondTimeToo() throws InterruptedException {
        NavigationHandler navigation = handler();
        navigation.runOnWorker(this::build);
        idleMainUntil(() -> delivered.size() == 1);
        // The second build starts only after the first fragment is delivered, so the two runs do
        // not overlap.
        navigation.runOnWorker(this::build);
        idleMainUntil(() -> delivered.size() == 2);

        assertEquals(2, delivered.size());
        assertNotSame(delivered.get(0), delivered.get(1));
        // For both runs, delivery must happen on the main thread and building must not.
        for (int i = 0; i < 2; i++) {
            assertSame(Looper.getMainLooper().getThread(), deliveredOn.get(i));
            assertNotSame(Looper.getMainLooper().getThread(), builtOn.get(i));
        }
    }
}

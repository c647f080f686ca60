/*
 * Checks AsyncImageTask's threading. Loader records which thread ran doInBackground and can be
 * made to throw. runAndIdle submits the task's future to its executor, waits up to five seconds
 * for it to end, then idles the main looper so that posted completion work runs there. A
 * successful load ends FINISHED after running off the main thread, and a failed one stays PENDING.
 */
package com.payu.assetprovider.task.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.payu.assetprovider.model.ImageDetails;

import java.net.MalformedURLException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageTaskTest {

    static final class Loader extends AsyncImageTask {
        /**
         * An atomic reference, because the worker writes it and the test thread reads it.
         */
        final AtomicReference<Thread> ranOn = new AtomicReference<>();
        final boolean fail;

        Loader(boolean fail) {
            this.fail = fail;
        }

        @Override
        public ImageDetails doInBackground(Object... params) throws MalformedURLException {
            ranOn.set(Thread.currentThread());
            if (fail) {
                throw new MalformedURLException("no url");
            }
            return new ImageDetails();
        }
    }

    private static void runAndIdle(Loader task) throws InterruptedException {
        task.executor.execute(task.future);
        long end = System.currentTimeMillis() + 5000;
        // The wait ends when the state is FINISHED, or when the future is done and the worker has
        // recorded its thread. The five-second deadline keeps a stuck task from hanging the test.
        while (task.state != AsyncImageTask.FINISHED && (!task.future.isDone() || task.ranOn.get() == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The short extra sleep lets a result posted just after the future completes reach the
        // main queue before it is idled.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsDoInBackgroundOffMainAndFinishesOnMain() throws InterruptedException {
        Loader task = new Loader(false);
        runAndIdle(task);
        assertNotSame(Looper.getMainLooper().getThread(), task.ranOn.get());
        assertEquals(AsyncImageTask.FINISHED, task.state);
    }

    @Test
    public void aFailedLoadPostsNothingAndStaysPending() throws InterruptedException {
        Loader task = new Loader(true);
        runAndIdle(task);
        // A thrown MalformedURLException posts nothing to main, so the state never leaves PENDING.
        assertEquals(AsyncImageTask.PENDING, task.state);
    }
}

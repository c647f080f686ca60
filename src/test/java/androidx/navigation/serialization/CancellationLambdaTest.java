/*
 * Checks three kinds of SwitchingFunction3 against real kotlinx.coroutines objects. Kind 22 hands
 * the cause to the given callback, kind 23 returns a handler that unlocks a held mutex, and kind
 * 24 returns a permit to a semaphore.
 */
package androidx.navigation.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

import org.junit.Test;

public class CancellationLambdaTest {
    @Test
    public void cancellationHandlersReachTheCancelledWaiterTheMutexAndTheSemaphore() {
        List<Throwable> causes = new ArrayList<>();
        Throwable cause = new IllegalStateException("cancelled");
        Function1<Throwable, Unit> onCancellation = c -> {
            causes.add(c);
            return Unit.INSTANCE;
        };
        new SwitchingFunction3(onCancellation, 22).invoke(cause, "value", EmptyCoroutineContext.INSTANCE);
        assertEquals(List.of(cause), causes);

        // The owner must hold the lock before the handler runs, so isLocked turning false shows
        // the handler released it.
        MutexImpl mutex = new MutexImpl(false);
        Object owner = new Object();
        assertTrue(mutex.tryLock(owner));
        Function3 unlockOnCancel = (Function3) new SwitchingFunction3(mutex, 23).invoke(null, owner, null);
        unlockOnCancel.invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE);
        assertFalse(mutex.isLocked());

        // The semaphore is created with one permit, already acquired, so available permits start
        // at 0 and reach 1 only if the handler releases one.
        Semaphore semaphore = SemaphoreKt.Semaphore(1, 1);
        new SwitchingFunction3(semaphore, 24).invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE);
        assertEquals(1, semaphore.getAvailablePermits());
    }
}

/*
 * Checks what happens when h is invoked with a cancellation cause, null and a coroutine exception
 * handler. The call must return Unit and must hand the stored element to the function given to h.
 * The exception that function throws must reach the handler as the cause of the failure the
 * handler receives.
 */
package androidx.compose.foundation.contextmenu;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.junit.Test;

public class ChannelLambdaTest {
    @Test
    public void undeliveredElementGoesToTheChannelsHandlerAndItsFailureToTheContexts() {
        List<Object> undelivered = new ArrayList<>();
        h lambda = new h((kotlin.jvm.functions.Function1<Object, Unit>) element -> {
            undelivered.add(element);
            throw new IllegalStateException("handler failed");
        }, "element", 15);
        assertEquals(Unit.INSTANCE, lambda.invoke(new IllegalStateException("cancelled"), null,
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, failure) -> {
                    undelivered.add(failure.getCause().getMessage());
                    return Unit.INSTANCE;
                })));
        // The list order shows that the element reached the function before the handler saw the
        // function's failure.
        assertEquals(List.of("element", "handler failed"), undelivered);
    }
}

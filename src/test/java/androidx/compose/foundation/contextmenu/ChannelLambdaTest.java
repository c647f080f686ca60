package androidx.compose.foundation.contextmenu;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ChannelLambdaTest {
    @Test
    public void undeliveredElementGoesToTheChannelsHandler() {
        List<Object> undelivered = new ArrayList<>();
        h lambda = new h((kotlin.jvm.functions.Function1<Object, Unit>) element -> {
            undelivered.add(element);
            return Unit.INSTANCE;
        }, "element", 15);
        assertEquals(Unit.INSTANCE, lambda.invoke(new IllegalStateException("cancelled"), null, EmptyCoroutineContext.INSTANCE));
        assertEquals(List.of("element"), undelivered);
    }
}

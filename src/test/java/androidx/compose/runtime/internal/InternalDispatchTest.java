package androidx.compose.runtime.internal;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"f", "a", "0", "ComposableLambdaImpl.q"},
        {"f", "a", "1", "AccountPickerScreenKt.f"},
        {"f", "a", "2", "LinkAccountPickerScreenKt.e"},
        {"f", "a", "3", "FormActivityUIKt.j"},
        {"f", "a", "4", "PaymentSheetScreenKt.y"},
        {"h", "a", "0", "ComposableLambdaImpl.c"},
        {"h", "a", "1", "VerificationBodyKt.b"},
        {"h", "a", "2", "CardDetailsUIKt.g"},
        {"h", "a", "3", "PaymentSheetScreenKt.j"},
        {"k", "a", "0", "ComposableLambdaImpl.d"},
        {"k", "a", "1", "LinkScreenContentKt.a"},
        {"k", "a", "2", "FullScreenContentKt.a"},
        {"k", "a", "3", "WalletScreenKt.K"},
        {"n", "a", "0", "ComposableLambdaImpl.g"},
        {"n", "a", "1", "AccountPickerScreenKt.v"},
        {"n", "a", "2", "LinkAccountPickerScreenKt.v"},
        {"n", "a", "3", "SheetContentHostKt.a"},
        {"n", "a", "4", "LinkContentKt.e"},
        {"n", "a", "5", "SignUpScreenKt.i"},
        {"n", "a", "6", "PaymentSheetScreenKt.w"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.runtime.internal." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}

/*
 * Checks four dispatcher classes, f, h, k and n, each with its kind in field a counted from 0.
 * Each list gives the target for consecutive kinds, and routes fails with the class and kind that
 * differ.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(f.class, "a", 0,
                "ComposableLambdaImpl.q", "AccountPickerScreenKt.f", "LinkAccountPickerScreenKt.e",
                "FormActivityUIKt.j", "PaymentSheetScreenKt.y");
        DispatchCheck.routes(h.class, "a", 0,
                "ComposableLambdaImpl.c", "VerificationBodyKt.b", "CardDetailsUIKt.g",
                "PaymentSheetScreenKt.j");
        // Each list starts its own count at 0, so the first entry is kind 0 of that class,
        // whatever the lists before it hold.
        DispatchCheck.routes(k.class, "a", 0,
                "ComposableLambdaImpl.d", "LinkScreenContentKt.a", "FullScreenContentKt.a", "WalletScreenKt.K");
        DispatchCheck.routes(n.class, "a", 0,
                "ComposableLambdaImpl.g", "AccountPickerScreenKt.v", "LinkAccountPickerScreenKt.v",
                "SheetContentHostKt.a", "LinkContentKt.e", "SignUpScreenKt.i", "PaymentSheetScreenKt.w");
    }
}

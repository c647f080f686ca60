/*
 * Checks that ComposableScreenLambda calls the name listed for each kind from 0 to 21. The test
 * builds each instance from four captured values, an integer and a kind. It also checks that the
 * five-argument constructor, which has no kind, reaches ModalBottomSheetContentKt.b and passes its
 * captured values followed by the two invoke arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import standin.FragmentCalls;

public class ComposableScreenLambdaTest {
    private static final String[] TARGETS = {
        "AndroidMenu_androidKt.c", "BasicTextContextMenuProviderKt.a", "BackdropScaffoldKt.u", "ComposableLambdaImpl.j",
        "TapToAddConfirmationScreenKt.b", "AttachPaymentScreenKt.a", "ErrorContentKt.f", "ModalBottomSheetContentKt.a",
        "ModalBottomSheetContentKt.b", "ConsentScreenKt.a", "ConsentScreenKt.g", "ConsentScreenKt.l", "GenericScreenKt.g",
        "NetworkingSaveToLinkVerificationScreenKt.n", "IDConsentContentKt.b", "LinkContentKt.b", "OAuthConsentScreenKt.v",
        "PaymentMethodScreenKt.a", "UpdateCardScreenKt.d", "WalletScreenKt.q", "WalletScreenKt.l",
        "RemovePaymentMethodDialogUIKt.a",
    };

    @Test
    public void routesEachKindToItsTarget() {
        for (int kind = 0; kind < TARGETS.length; kind++) {
            FragmentCalls.clear();
            // Null captures and a zero suffice here, because only the name of the call reached is
            // checked.
            new ComposableScreenLambda((Object) null, (Object) null, (Object) null, (Object) null, 0, kind).invoke(null, 0);
            assertEquals("kind " + kind, TARGETS[kind], FragmentCalls.last());
        }
    }

    @Test
    public void sheetContentGetsItsArgumentsInDeclaredOrder() {
        Function1 listener = value -> null;
        Function0 callback = () -> null;
        new ComposableScreenLambda(listener, null, callback, "Done", 6).invoke(null, 1);
        assertEquals("ModalBottomSheetContentKt.b", FragmentCalls.last());
        // The expected order is the five constructor values as given, then invoke's two arguments:
        // null and then 1.
        assertEquals(Arrays.asList(listener, null, callback, "Done", 6, null, 1), FragmentCalls.lastArgs());
    }
}

/*
 * Plain JUnit tests of dispatch classes that choose what to call from a kind number given at
 * construction. FragmentCalls records each call's target name and arguments. routes clears it,
 * runs one call and asserts the last target, so every check sees only its own call. Other tests
 * assert the full ordered list of targets for the collecting column and a card layout, and check
 * that a cancelled send hands its element to the channel's undelivered-element handler unless the
 * element is the closed marker.
 */
package com.stripe.android.common.taptoadd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.compose.animation.core.q;
import androidx.compose.foundation.layout.ColumnScope;

import com.stripe.android.model.CardBrand;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

import standin.FragmentCalls;

public class TapToAddFunctionsTest {
    /**
     * Clearing first means last() can only come from the call under test.
     */
    private static void routes(String target, Runnable call) {
        FragmentCalls.clear();
        call.run();
        assertEquals(target, FragmentCalls.last());
    }

    @Test
    public void routesEachKindToItsTarget() {
        String[] compose2 = {"TapToAddLayoutKt.d", "PollingScreenKt.f", "ShopPayButtonKt.b"};
        // Kind i must route to compose2[i]; the loop copies kind into k because the lambda needs
        // an effectively final value.
        for (int kind = 0; kind < compose2.length; kind++) {
            int k = kind;
            routes(compose2[kind], () -> new TapToAddComposeFunction2(null, null, 0, 0, k).invoke(null, 0));
        }
        // The constructor without a kind routes like kind 1.
        routes("PollingScreenKt.f", () -> new TapToAddComposeFunction2(null, null, 0, 0).invoke(null, 0));

        String[] compose3 = {"TapToAddLayoutKt.e", "ShapedIconKt.f", "LinkContentKt.q", "SignUpScreenKt.w", "PaymentSheetScreenKt.r"};
        for (int kind = 0; kind < compose3.length; kind++) {
            int k = kind;
            // The third invoke argument comes from kind(k): a Boolean for kind 4 and an int for
            // the rest.
            routes(compose3[kind], () -> new TapToAddComposeFunction3(null, null, k, null).invoke(null, null, kind(k)));
        }
        // The three-argument constructor routes like kind 2.
        routes("LinkContentKt.q", () -> new TapToAddComposeFunction3(null, null, null).invoke(null, null, 0));

        TapToAddNavigator.Screen.Confirmation confirmation = new TapToAddNavigator.Screen.Confirmation();
        // Kinds 0 and 1 select the ".b" and ".c" targets.
        routes("TapToAddNavigator.Screen.Confirmation.b", () -> new TapToAddConfirmationFunction0(confirmation, 0).invoke());
        routes("TapToAddNavigator.Screen.Confirmation.c", () -> new TapToAddConfirmationFunction0(confirmation, 1).invoke());

        DefaultTapToAddCollectingInteractor.Factory factory = new DefaultTapToAddCollectingInteractor.Factory();
        routes("DefaultTapToAddCollectingInteractor.Factory.a", () -> new TapToAddFactoryFunction0(factory, 0).invoke());
        routes("DefaultTapToAddCollectingInteractor.Factory.b", () -> new TapToAddFactoryFunction0(factory, 1).invoke());
        // For Function1, kind 0 reaches ".d" and kind 1 reaches ".c".
        routes("DefaultTapToAddCollectingInteractor.Factory.d", () -> new TapToAddFactoryFunction1(factory, 0).invoke(null));
        routes("DefaultTapToAddCollectingInteractor.Factory.c", () -> new TapToAddFactoryFunction1(factory, 1).invoke(null));
        // The factory itself must be the first argument of that last call.
        assertSame(factory, FragmentCalls.lastArgs().get(0));

        // Kind 0 reaches TapToAddCardKt.e and kind 1 reaches TapToAddLayoutKt.h.
        routes("TapToAddCardKt.e", () -> new TapToAddScreenFunction4(null, "4242", 0).invoke(null, null, null, 0));
        routes("TapToAddLayoutKt.h", () -> new TapToAddScreenFunction4(null, null, 1).invoke(null, null, null, 0));

        String[] themes = {"TapToAddThemeKt.b", "StripeThemeForConnectionsKt.a", "ThemeKt.e", "ThemeKt.a", "ThemeKt.g",
            "OnrampKYCRefreshScreenKt.c", "ColorKt.b", "ThemeKt.d", "EventReporterProviderUtilKt.a", "StripeThemeKt.o",
            "StripeThemeKt.e", "CompatTextFieldKt.d"};
        // Twelve theme kinds, 0 to 11, each matched in order to its target.
        for (int kind = 0; kind < themes.length; kind++) {
            int k = kind;
            routes(themes[kind], () -> new TapToAddThemeFunction2(k, null).invoke(null, 0));
        }
    }

    @Test
    public void collectingScreenAndCardLayoutComposeThroughTheStandIn() {
        ColumnScope column = new ColumnScope();
        FragmentCalls.clear();
        // invoke returns Unit, and the recorded targets must follow the listed order exactly.
        assertSame(Unit.INSTANCE, new TapToAddColumnFunction2(column, 0, 0).invoke(null, 0));
        assertEquals(Arrays.asList("ColumnScope.weight", "SpacerKt.Spacer", "ColumnScope.align",
            "LoadingIndicatorKt.LoadingIndicator", "ColumnScope.weight", "SpacerKt.Spacer"), FragmentCalls.targets());

        List<Object> contentRuns = new ArrayList<>();
        Function2 content = (composer, changed) -> {
            contentRuns.add(changed);
            return Unit.INSTANCE;
        };
        FragmentCalls.clear();
        // The test expects the sequence listed next when the fourth argument is non-null.
        new q(column, new CardBrand(), "4242", "Hold the card", content, 0, 2).invoke(null, 0);
        assertEquals(Arrays.asList("SizeKt.size", "SpacerKt.Spacer", "TapToAddCardKt.TapToAddCard", "SizeKt.height",
            "SpacerKt.Spacer", "TextKt.Text", "SizeKt.size", "SpacerKt.Spacer", "ColumnScope.weight",
            "SpacerKt.Spacer"), FragmentCalls.targets());
        FragmentCalls.clear();
        // With the fourth argument null, the expected list lacks TextKt.Text and the SizeKt.size
        // and SpacerKt.Spacer after it; all else is unchanged.
        new q(column, new CardBrand(), "4242", null, content, 0, 2).invoke(null, 0);
        assertEquals(Arrays.asList("SizeKt.size", "SpacerKt.Spacer", "TapToAddCardKt.TapToAddCard", "SizeKt.height",
            "SpacerKt.Spacer", "ColumnScope.weight", "SpacerKt.Spacer"), FragmentCalls.targets());
        // content must have run once per invoke, two times in all.
        assertEquals(2, contentRuns.size());
    }

    private static Object kind(int k) {
        // Case 4 inflates a view: its third argument is a Boolean; the composables take an int.
        return k == 4 ? (Object) Boolean.FALSE : (Object) 0;
    }

    @Test
    public void cancelledSelectHandsTheElementBackUnlessTheChannelClosed() {
        List<Object> undelivered = new ArrayList<>();
        // A channel of capacity 1 that suspends on overflow; its handler collects every element
        // that was never delivered.
        Object channel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, element -> {
            undelivered.add(element);
            return Unit.INSTANCE;
        });
        // A throwable as first argument must return Unit and hand "card" to the
        // undelivered-element handler exactly once.
        Object result = new TapToAddComposeFunction3("card", channel, 5, null)
            .invoke(new IllegalStateException(), null, Dispatchers.getUnconfined());
        assertSame(Unit.INSTANCE, result);
        assertEquals(1, undelivered.size());
        assertEquals("card", undelivered.get(0));
        // When the element is the closed-channel marker, nothing is handed back, so the count
        // stays at 1.
        new TapToAddComposeFunction3(BufferedChannelKt.getCHANNEL_CLOSED(), channel, 5, null)
            .invoke(new IllegalStateException(), null, Dispatchers.getUnconfined());
        assertTrue(undelivered.size() == 1);
    }
}

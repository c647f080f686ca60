/*
 * Adapts thirty targets to Kotlin's Function3 interface: many Compose content functions, plus two
 * calls that take neither a Composer nor an Integer. The constructor stores an integer tag. Each
 * invoke switches on that tag, casts its three untyped arguments to the types the chosen target
 * expects and returns whatever that target returns. Most targets take a receiver or value, the
 * current Composer and an Integer that is unboxed first. Because the tag is final, one instance
 * always forwards to the same target.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.cards.DefaultCardAccountRangeRepository;
import com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.consent.ui.ComposableSingletons$ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.institutionpicker.ComposableSingletons$InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.manualentry.ComposableSingletons$ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.ComposableSingletons$NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.ComposableSingletons$NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.navigation.ComposableSingletons$DestinationKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher implements Function3 {
    /**
     * Selects the target in invoke: values 0 through 28 each pick one case, and every other value,
     * including 29, negative numbers and anything larger, falls to the default branch.
     */
    public final int tag;

    /**
     * No range check happens here, so an out-of-range tag is accepted and only shows up later as a
     * call to the default target.
     */
    public ComposableSingletonDispatcher(int i) {
        this.tag = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casts are checked only here, not at construction. Arguments of the wrong type fail with
        // a ClassCastException, and in a Composer-taking case a null third argument fails with a
        // NullPointerException when intValue unboxes it.
        switch (tag) {
            case 0:
                // For example, tag 0 called with a ContextMenuColors value, a Composer and Integer
                // 0 forwards them as (colors, composer, 0) to
                // ComposableSingletons$ContextMenuUiKt.a.
                return ComposableSingletons$ContextMenuUiKt.a(((ContextMenuColors) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 1:
                // Unlike the Composer-taking cases, this one passes an Applier, SlotWriter and
                // RememberManager in order with no unboxing, so nulls reach the target unchanged.
                return Operation.TestOperation.c(((Applier) p1), ((SlotWriter) p2), ((RememberManager) p3));
            case 2:
                // The three Booleans stay boxed, so a null here is handed to the target instead of
                // failing in this method.
                return DefaultCardAccountRangeRepository.a(((Boolean) p1), ((Boolean) p2), ((Boolean) p3));
            case 3:
                return ComposableSingletons$AccountPickerScreenKt.b(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 4:
                return ComposableSingletons$AccountItemKt.i(((PaddingValues) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 5:
                return ComposableSingletons$ErrorContentKt.c(((PaddingValues) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 6:
                // Tags 6 to 13 all reach LoadingContentKt, each calling a different member. The
                // first argument switches among Brush, PaddingValues and AnimatedVisibilityScope
                // (tag 9 only), so each tag must be paired with its own receiver type.
                return ComposableSingletons$LoadingContentKt.h(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 7:
                return ComposableSingletons$LoadingContentKt.k(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 8:
                return ComposableSingletons$LoadingContentKt.g(((PaddingValues) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 9:
                return ComposableSingletons$LoadingContentKt.q(((AnimatedVisibilityScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 10:
                return ComposableSingletons$LoadingContentKt.e(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 11:
                return ComposableSingletons$LoadingContentKt.n(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 12:
                return ComposableSingletons$LoadingContentKt.m(((PaddingValues) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 13:
                return ComposableSingletons$LoadingContentKt.c(((PaddingValues) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 14:
                return ComposableSingletons$SharedPartnerAuthKt.a(((BoxWithConstraintsScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 15:
                return ComposableSingletons$ConsentLogoHeaderKt.a(((ImageBitmap) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 16:
                // Tags 16, 17, 18, 19, 22, 24 and 26 all expect a LazyItemScope first argument.
                return ComposableSingletons$InstitutionPickerScreenKt.a(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 17:
                return ComposableSingletons$InstitutionPickerScreenKt.e(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 18:
                return ComposableSingletons$InstitutionPickerScreenKt.d(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 19:
                return ComposableSingletons$LinkAccountPickerScreenKt.b(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 20:
                return ComposableSingletons$LinkAccountPickerScreenKt.c(((Brush) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 21:
                // Tags 21, 23 and 25 take a RowScope first argument instead.
                return ComposableSingletons$ManualEntryScreenKt.a(((RowScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 22:
                return ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.a(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 23:
                return ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.b(((RowScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 24:
                return ComposableSingletons$NetworkingLinkVerificationScreenKt.a(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 25:
                return ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.a(((RowScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 26:
                return ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.b(((LazyItemScope) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 27:
                // Tags 27, 28 and the default branch all take a NavBackStackEntry first, each
                // forwarding to a different member of ComposableSingletons$DestinationKt.
                return ComposableSingletons$DestinationKt.s(((NavBackStackEntry) p1), ((Composer) p2), ((Integer) p3).intValue());
            case 28:
                return ComposableSingletons$DestinationKt.b(((NavBackStackEntry) p1), ((Composer) p2), ((Integer) p3).intValue());
            default:
                // Besides tag 29, this branch handles every tag outside 0 to 28. For instance, a
                // tag of 42 or -1 ends up here and still casts p1 to NavBackStackEntry.
                return ComposableSingletons$DestinationKt.f(((NavBackStackEntry) p1), ((Composer) p2), ((Integer) p3).intValue());
        }
    }
}

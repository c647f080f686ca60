/*
 * Bundles a kind code, two captured objects and an int so that one Function2 class can stand in
 * for many different composable calls. A caller builds an instance with either constructor and
 * later calls invoke with a Composer and a boxed Integer. invoke switches on kind and casts target
 * and extra to the types that branch expects. It then forwards them, together with flags, the
 * Composer and the unboxed Integer, to one static function and returns that function's result
 * unchanged. All four fields are final, so every call to the same instance sees the values fixed
 * at construction.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.stripe.android.common.taptoadd.TapToAddImageRepository;
import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.common.taptoadd.ui.TapToAddErrorScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.common.taptoadd.ui.TapToAddThemeKt;
import com.stripe.android.common.ui.PaymentElementComposeKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.sdui.BulletUI;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 through 28 each have their own case, and every
     * other value, negative ones included, falls to the default branch, which expects a Modifier
     * and a String.
     */
    public final int kind;
    /**
     * First captured object. Its expected type depends on kind, for example a Transition for kind
     * 0 or a ProvidedValue array for kind 4. A wrong type shows up only as a ClassCastException
     * when invoke runs.
     */
    public final Object target;
    /**
     * Second captured object. Kinds 0, 2 and 6 pass it through uncast as a plain Object, while
     * every other kind casts it to a specific type.
     */
    public final Object extra;
    /**
     * Forwarded unchanged to every target function, but its position varies by kind. It usually
     * comes right after the two captured objects, but before extra for kind 2 and between the
     * argument array and the lambda for kind 7.
     */
    public final int flags;

    /**
     * Parameter order here differs from field order: the first argument is stored in target and
     * the third in extra. Example: n(x, 5, y, 3) gives target = x, extra = y, flags = 5, kind = 3,
     * so case 3 treats x as the ProvidedValue and y as the content lambda.
     */
    public n(Object extra, int flags, Object target, int kind) {
        this.kind = kind;
        this.target = extra;
        this.flags = flags;
        this.extra = target;
    }

    /**
     * Positional form that stores target, extra, flags and kind as given. So n(x, y, 5, 3) yields
     * the same field values as n(x, 5, y, 3) built with the other constructor.
     */
    public n(Object target, Object extra, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * The first argument must be a Composer and the second an Integer. A null or non-Integer
     * second argument fails at unboxing before any target function runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            // extra goes to Transition.a uncast, so any object, null included, is accepted for it
            // here.
            case 0: {
                Transition transition = (Transition) this.target;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return Transition.a(transition, this.extra, this.flags, composer, intValue);
            }
            case 1: {
                ContextMenuScope contextMenuScope = (ContextMenuScope) this.target;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ContextMenuScope.b(contextMenuScope, contextMenuColors, this.flags, composer, intValue);
            }
            // Kind 2 passes flags ahead of extra, unlike most kinds, and extra follows uncast as
            // the third argument.
            case 2: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.target;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return LazyLayoutItemContentFactoryKt.b(lazyLayoutItemProvider, this.flags, this.extra, composer, intValue);
            }
            // Kinds 3, 4 and 5 all keep a Function2 content lambda in extra and differ only in
            // target. A single ProvidedValue goes to CompositionLocalKt.a, an array to c, and a
            // CompositionLocalContext to b, so the kind must match the shape stored in target.
            case 3: {
                ProvidedValue providedValue = (ProvidedValue) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return CompositionLocalKt.a(providedValue, content, this.flags, composer, intValue);
            }
            case 4: {
                ProvidedValue[] providedValues = (ProvidedValue[]) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return CompositionLocalKt.c(providedValues, content, this.flags, composer, intValue);
            }
            case 5: {
                CompositionLocalContext compositionLocalContext = (CompositionLocalContext) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return CompositionLocalKt.b(compositionLocalContext, content, this.flags, composer, intValue);
            }
            // Kind 6 forwards extra uncast to ComposableLambdaImpl.o, so that argument may be any
            // object.
            case 6: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ComposableLambdaImpl.o(composableLambdaImpl, this.extra, this.flags, composer, intValue);
            }
            // Kind 7 puts the argument array in target and the ComposableLambdaNImpl in extra.
            // flags is passed between them rather than after both.
            case 7: {
                Object[] args = (Object[]) this.target;
                ComposableLambdaNImpl composableLambdaNImpl = (ComposableLambdaNImpl) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ComposableLambdaNImpl.a(args, this.flags, composableLambdaNImpl, composer, intValue);
            }
            // Kinds 8, 10 and 22 share the pattern of kinds 3 to 5: target holds a store, holder
            // or repository and extra holds the Function2 content, forwarded in that order.
            case 8: {
                RetainedValuesStore retainedValuesStore = (RetainedValuesStore) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return LocalRetainedValuesStoreKt.a(retainedValuesStore, content, this.flags, composer, intValue);
            }
            // Both objects are cast only to the List and Collection interfaces, so any
            // implementation of each passes the cast.
            case 9: {
                List list = (List) this.target;
                Collection collection = (Collection) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return DialogHostKt.e(list, collection, this.flags, composer, intValue);
            }
            case 10: {
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return NavBackStackEntryProviderKt.b(saveableStateHolder, content, this.flags, composer, intValue);
            }
            // Kinds 11 and 23 both carry a String, but in opposite slots. Here the String is in
            // extra with the CardBrand in target, whereas kind 23 keeps the String in target.
            case 11: {
                CardBrand cardBrand = (CardBrand) this.target;
                String text = (String) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddCardKt.a(cardBrand, text, this.flags, composer, intValue);
            }
            case 12: {
                ColumnScope columnScope = (ColumnScope) this.target;
                ResolvableString resolvableString = (ResolvableString) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddErrorScreenKt.a(columnScope, resolvableString, this.flags, composer, intValue);
            }
            // Kinds 13 and 14 pair a TapToAddNavigator value with a callback: a Function0
            // alongside the cancel button, a Function1 alongside a screen.
            case 13: {
                TapToAddNavigator.CancelButton cancelButton = (TapToAddNavigator.CancelButton) this.target;
                Function0 action = (Function0) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddLayoutKt.c(cancelButton, action, this.flags, composer, intValue);
            }
            case 14: {
                TapToAddNavigator.Screen screen = (TapToAddNavigator.Screen) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddLayoutKt.g(screen, callback, this.flags, composer, intValue);
            }
            // Kinds 15 to 21 all take a ColumnScope in extra. Kind 15 accepts a
            // TapToAddNavigator.Screen, while 16 to 21 each require one specific type nested in
            // Screen and call that type's own static function. Storing any other object in target
            // for those kinds throws ClassCastException on invoke.
            case 15: {
                TapToAddNavigator.Screen screen = (TapToAddNavigator.Screen) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.a(screen, columnScope, this.flags, composer, intValue);
            }
            case 16: {
                TapToAddNavigator.Screen.CardAdded cardAdded = (TapToAddNavigator.Screen.CardAdded) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.CardAdded.c(cardAdded, columnScope, this.flags, composer, intValue);
            }
            case 17: {
                TapToAddNavigator.Screen.Collecting collecting = (TapToAddNavigator.Screen.Collecting) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.Collecting.b(collecting, columnScope, this.flags, composer, intValue);
            }
            case 18: {
                TapToAddNavigator.Screen.Confirmation confirmation = (TapToAddNavigator.Screen.Confirmation) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.Confirmation.d(confirmation, columnScope, this.flags, composer, intValue);
            }
            case 19: {
                TapToAddNavigator.Screen.Delay delay = (TapToAddNavigator.Screen.Delay) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.Delay.b(delay, columnScope, this.flags, composer, intValue);
            }
            case 20: {
                TapToAddNavigator.Screen.Error error = (TapToAddNavigator.Screen.Error) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.Error.b(error, columnScope, this.flags, composer, intValue);
            }
            case 21: {
                TapToAddNavigator.Screen.NotSupportedError notSupportedError = (TapToAddNavigator.Screen.NotSupportedError) this.target;
                ColumnScope columnScope = (ColumnScope) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddNavigator.Screen.NotSupportedError.b(notSupportedError, columnScope, this.flags, composer, intValue);
            }
            case 22: {
                TapToAddImageRepository tapToAddImageRepository = (TapToAddImageRepository) this.target;
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TapToAddThemeKt.a(tapToAddImageRepository, content, this.flags, composer, intValue);
            }
            case 23: {
                String text = (String) this.target;
                PaymentElementCallbacks paymentElementCallbacks = (PaymentElementCallbacks) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return PaymentElementComposeKt.a(text, paymentElementCallbacks, this.flags, composer, intValue);
            }
            // Kinds 24 to 28 and the default branch call functions from the financial connections
            // feature. Kind 24 pairs an error object with a Function0, while 25 to 28 pair their
            // value with a Function1.
            case 24: {
                AccountNoneEligibleForPaymentMethodError accountNoneEligibleForPaymentMethodError = (AccountNoneEligibleForPaymentMethodError) this.target;
                Function0 action = (Function0) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ErrorContentKt.o(accountNoneEligibleForPaymentMethodError, action, this.flags, composer, intValue);
            }
            case 25: {
                BulletUI bulletUI = (BulletUI) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ListItemKt.a(bulletUI, callback, this.flags, composer, intValue);
            }
            // Kinds 26 and 28 both go to ModalBottomSheetContentKt but need different targets: a
            // TextResource for 26 and the nested TextResource.Text for 28. Kind 27 takes a List
            // instead.
            case 26: {
                TextResource textResource = (TextResource) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ModalBottomSheetContentKt.f(textResource, callback, this.flags, composer, intValue);
            }
            case 27: {
                List list = (List) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ModalBottomSheetContentKt.k(list, callback, this.flags, composer, intValue);
            }
            case 28: {
                TextResource.Text text = (TextResource.Text) this.target;
                Function1 callback = (Function1) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ModalBottomSheetContentKt.m(text, callback, this.flags, composer, intValue);
            }
            // Reached for any kind outside 0 to 28. An unlisted kind lands here and throws
            // ClassCastException unless target fits Modifier and extra fits String.
            default: {
                Modifier modifier = (Modifier) this.target;
                String text = (String) this.extra;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return SharedPartnerAuthKt.k(modifier, text, this.flags, composer, intValue);
            }
        }
    }
}

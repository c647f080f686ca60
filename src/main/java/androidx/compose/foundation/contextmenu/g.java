/*
 * Packs the arguments of one of thirty calls, each ending with a Composer and an Integer, into a
 * single Function2 object, and replays that call each time invoke receives those two values. The
 * int field a is fixed at construction and chooses the call. Three Object fields and two int
 * fields carry the captured arguments, and invoke casts them back to the types the chosen call
 * takes before appending the Composer and the Integer. Constructors either hard-wire the kind (27,
 * 2 or 3) or take it as a parameter, so a caller-supplied kind must match the field layout its
 * case reads. All fields are final, so one instance replays the same arguments on every call.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.BadgeKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.wallet.LinkHintStyle;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressUtilsKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.uicore.elements.CenteredTextLayoutKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.FinancialConnectionsGenericInfoScreen;

/**
 * Shared restart lambda for several composables; {@link #a} selects which one is re-invoked
 * with the captured arguments.
 */
public final class g implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 pick a named case, and every other value,
     * negative ones included, reaches the default branch, which hands c and f as two Function2
     * values to CenteredTextLayoutKt.a. Each constructor sets it once, so an instance never
     * switches target.
     */
    public final int a;
    /**
     * First int argument, forwarded by every case. Most cases pass it just before e; case 2 passes
     * it third as the index, case 3 second, and case 27 first as the iconRes value taken by the
     * five-argument constructor.
     */
    public final int d;
    /**
     * Usually the leading subject of the target call, such as colors, a state object or a screen
     * header. Case 2 keeps the item provider here and case 3 the item key. Its runtime type must
     * match the cast in the chosen case, or invoke throws ClassCastException before the target
     * runs.
     */
    public final Object c;
    /**
     * Usually the content lambda or callback, but its type varies by case: a NavGraph in case 12,
     * a String in case 13, an Integer in case 24, an Alignment in case 27 and the content type in
     * case 2.
     */
    public final Object f;
    /**
     * Usually the Modifier. The exceptions are case 2 (the item key), case 3 (the pinned item
     * list), case 22 (a Function0) and case 24 (an AddressElementNavigator).
     */
    public final Object b;
    /**
     * Second int argument. Every case passes it immediately before the Composer, whatever order
     * the target takes its other parameters in.
     */
    public final int e;

    /**
     * Hard-wires kind 27 and lays the icon arguments out exactly as case 27 reads them. It is the
     * only constructor with ColorFilter and Alignment parameters.
     */
    public g(int iconRes, ColorFilter colorFilter, Alignment alignment, Modifier modifier, int flags) {
        this.a = 27;
        this.d = iconRes;
        this.c = colorFilter;
        this.f = alignment;
        this.b = modifier;
        this.e = flags;
    }

    /**
     * Casts composer to Composer and changed to Integer, forwards the captured fields plus those
     * two values to the target picked by a, and returns that target's result as is. A wrong-typed
     * field or argument fails its cast with ClassCastException before any target code runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (a) {
            case 0:
                {
                    ContextMenuColors colors = (ContextMenuColors) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function3 content = (Function3) this.f;
                    return ContextMenuUiKt.f(colors, modifier, content, d, e, (Composer) composer, (Integer) changed);
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.b;
                    ContextMenuColors colors = (ContextMenuColors) this.c;
                    Function1 callback = (Function1) this.f;
                    return ContextMenuUiKt.c(modifier, colors, callback, d, e, (Composer) composer, (Integer) changed);
                }
            // Case 2 forwards b (key) and f (content type) with no cast, so any object stored
            // there reaches the target without a type check.
            case 2:
                {
                    LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) this.c;
                    return LazyLayoutItemContentFactoryKt.a(itemProvider, this.b, d, this.f, e, (Composer) composer,
                            (Integer) changed);
                }
            // Case 3 passes c uncast as the key, while b, not c, holds the pinned item list, which
            // matches the field layout of the dedicated kind-3 constructor.
            case 3:
                {
                    LazyLayoutPinnedItemList pinnedItemList = (LazyLayoutPinnedItemList) this.b;
                    Function2 content = (Function2) this.f;
                    return LazyLayoutPinnableItemKt.b(this.c, d, pinnedItemList, content, e, (Composer) composer,
                            (Integer) changed);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.b;
                    Function1 callback = (Function1) this.c;
                    Function2 content = (Function2) this.f;
                    return AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, callback, content, d, e,
                            (Composer) composer, (Integer) changed);
                }
            case 5:
                {
                    Function3 content = (Function3) this.f;
                    Modifier modifier = (Modifier) this.b;
                    Function3 secondContent = (Function3) this.c;
                    return BadgeKt.b(content, modifier, secondContent, d, e, (Composer) composer, (Integer) changed);
                }
            case 6:
                {
                    List list = (List) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function2 content = (Function2) this.f;
                    return ListItemKt.a(list, modifier, content, d, e, (Composer) composer, (Integer) changed);
                }
            case 7:
                {
                    SnackbarData snackbarData = (SnackbarData) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function3 content = (Function3) this.f;
                    return SnackbarHostKt.f(snackbarData, modifier, content, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 8:
                {
                    SnackbarHostState snackbarHostState = (SnackbarHostState) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function3 content = (Function3) this.f;
                    return SnackbarHostKt.h(snackbarHostState, modifier, content, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 9:
                {
                    Function0 action = (Function0) this.c;
                    PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.b;
                    Function2 content = (Function2) this.f;
                    return ExposedDropdownMenuPopup_androidKt.j(action, popupPositionProvider, content, d, e,
                            (Composer) composer, (Integer) changed);
                }
            case 10:
                {
                    Function3 content = (Function3) this.f;
                    Modifier modifier = (Modifier) this.b;
                    Function1 callback = (Function1) this.c;
                    return AndroidViewBindingKt.h(content, modifier, callback, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 11:
                {
                    Lifecycle.Event event = (Lifecycle.Event) this.c;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.b;
                    Function0 action = (Function0) this.f;
                    return LifecycleEffectKt.q(event, lifecycleOwner, action, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 12:
                {
                    NavHostController navHostController = (NavHostController) this.c;
                    NavGraph navGraph = (NavGraph) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return NavHostKt.v(navHostController, navGraph, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 13:
                {
                    CardBrand cardBrand = (CardBrand) this.c;
                    String text = (String) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return TapToAddCardKt.d(cardBrand, text, modifier, d, e, (Composer) composer, (Integer) changed);
                }
            case 14:
                {
                    FinancialConnectionsGenericInfoScreen.Header header =
                            (FinancialConnectionsGenericInfoScreen.Header) this.c;
                    Function1 callback = (Function1) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return GenericScreenKt.k(header, callback, modifier, d, e, (Composer) composer, (Integer) changed);
                }
            case 15:
                {
                    FinancialConnectionsGenericInfoScreen.Body body = (FinancialConnectionsGenericInfoScreen.Body) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function1 callback = (Function1) this.f;
                    return GenericScreenKt.b(body, modifier, callback, d, e, (Composer) composer, (Integer) changed);
                }
            case 16:
                {
                    Modifier modifier = (Modifier) this.b;
                    Boolean booleanValue = (Boolean) this.c;
                    Function0 action = (Function0) this.f;
                    return InstitutionPickerScreenKt.h(modifier, booleanValue, action, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 17:
                {
                    TextResource textResource = (TextResource) this.c;
                    TextResource secondTextResource = (TextResource) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return SuccessContentKt.a(textResource, secondTextResource, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 18:
                {
                    LinkAppBarState linkAppBarState = (LinkAppBarState) this.c;
                    Modifier modifier = (Modifier) this.b;
                    Function0 action = (Function0) this.f;
                    return LinkAppBarKt.c(linkAppBarState, modifier, action, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 19:
                {
                    RowScope rowScope = (RowScope) this.c;
                    Modifier modifier = (Modifier) this.b;
                    ConsumerPaymentDetails.PaymentDetails paymentDetails = (ConsumerPaymentDetails.PaymentDetails) this.f;
                    return PaymentDetailsKt.p(rowScope, modifier, paymentDetails, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 20:
                {
                    RowScope rowScope = (RowScope) this.c;
                    Modifier modifier = (Modifier) this.b;
                    ConsumerPaymentDetails.BankAccount bankAccount = (ConsumerPaymentDetails.BankAccount) this.f;
                    return PaymentDetailsKt.n(rowScope, modifier, bankAccount, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 21:
                {
                    ResolvableString resolvableString = (ResolvableString) this.c;
                    LinkHintStyle linkHintStyle = (LinkHintStyle) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return WalletScreenKt.y(resolvableString, linkHintStyle, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            // Here b is read as a Function0 rather than a Modifier. Among the constructors that
            // take the kind as a parameter, only the one with an Object-typed modifier parameter
            // can store a plain lambda in b.
            case 22:
                {
                    FormActivityStateHelper.State state = (FormActivityStateHelper.State) this.c;
                    Function0 action = (Function0) this.b;
                    Function0 secondAction = (Function0) this.f;
                    return FormActivityUIKt.f(state, action, secondAction, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 23:
                {
                    Modifier modifier = (Modifier) this.b;
                    Alignment.Horizontal horizontal = (Alignment.Horizontal) this.c;
                    Function3 content = (Function3) this.f;
                    return AddressUtilsKt.a(modifier, horizontal, content, d, e, (Composer) composer,
                            (Integer) changed);
                }
            // Case 24 reads b as an AddressElementNavigator and f as an Integer, so, like case 22,
            // it needs a constructor that accepts b as Object.
            case 24:
                {
                    AutocompleteViewModel autocompleteViewModel = (AutocompleteViewModel) this.c;
                    AddressElementNavigator addressElementNavigator = (AddressElementNavigator) this.b;
                    Integer number = (Integer) this.f;
                    return AutocompleteScreenKt.l(autocompleteViewModel, addressElementNavigator, number, d, e,
                            (Composer) composer, (Integer) changed);
                }
            case 25:
                {
                    BacsMandateConfirmationViewState viewState = (BacsMandateConfirmationViewState) this.c;
                    Function1 callback = (Function1) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return BacsMandateConfirmationFormKt.i(viewState, callback, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            case 26:
                {
                    PollingUiState pollingUiState = (PollingUiState) this.c;
                    Function0 action = (Function0) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return PollingScreenKt.c(pollingUiState, action, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            // Case 27 matches the five-argument constructor. For example, new g(r, filter, align,
            // mod, flags) stores a = 27, d = r, c = filter, f = align, b = mod and e = flags. This
            // branch then rebuilds the call as PaymentMethodIconKt.d(r, filter, align, mod, flags,
            // composer, changed), moving d back to the front.
            case 27:
                {
                    ColorFilter colorFilter = (ColorFilter) this.c;
                    Alignment alignment = (Alignment) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return PaymentMethodIconKt.d(d, colorFilter, alignment, modifier, e, (Composer) composer,
                            (Integer) changed);
                }
            case 28:
                {
                    String label = (String) this.c;
                    Function0 action = (Function0) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return SavedPaymentMethodTabKt.f(label, action, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
            // Reached by kind 29 and every other unlisted kind, so both c and f must hold
            // Function2 values for any such instance.
            default:
                {
                    Function2 content = (Function2) this.c;
                    Function2 secondContent = (Function2) this.f;
                    Modifier modifier = (Modifier) this.b;
                    return CenteredTextLayoutKt.a(content, secondContent, modifier, d, e, (Composer) composer,
                            (Integer) changed);
                }
        }
    }

    /**
     * Generic form taking the kind as its fifth parameter: subject goes to c, modifier to b and
     * content to f. Because the modifier parameter is typed Object, this form can hold the
     * non-Modifier values that cases 22 and 24 read from b.
     */
    public g(int value, Object subject, int flags, Object modifier, int kind, Object content) {
        this.a = kind;
        this.c = subject;
        this.b = modifier;
        this.f = content;
        this.d = value;
        this.e = flags;
    }

    /**
     * Hard-wires kind 2. The key lands in b and contentType in f, which case 2 forwards without
     * casting.
     */
    public g(LazyLayoutItemProvider itemProvider, Object key, int index, Object contentType, int flags) {
        this.a = 2;
        this.c = itemProvider;
        this.b = key;
        this.d = index;
        this.f = contentType;
        this.e = flags;
    }

    /**
     * Generic form for targets that take the Modifier first. It fills b, c and f just as the other
     * generic constructors do and differs only in parameter order and accepted static types. The
     * kind passed must therefore name a case that reads b as a Modifier and f as a function type.
     */
    public g(Modifier modifier, Object subject, Function content, int value, int flags, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = subject;
        this.f = content;
        this.d = value;
        this.e = flags;
    }

    /**
     * Hard-wires kind 3. Unlike most layouts, the pinned item list rather than a Modifier goes
     * into b, and the key goes into c.
     */
    public g(Object key, int index, LazyLayoutPinnedItemList pinnedItemList, Function2 content, int flags) {
        this.a = 3;
        this.c = key;
        this.d = index;
        this.b = pinnedItemList;
        this.f = content;
        this.e = flags;
    }

    /**
     * Same field mapping as the other generic forms, but with the modifier third and content typed
     * Object. This fits cases such as 13, 17 and 21, whose value in f is a String, a TextResource
     * or a LinkHintStyle rather than a lambda.
     */
    public g(Object subject, Object content, Modifier modifier, int value, int flags, int kind) {
        this.a = kind;
        this.c = subject;
        this.f = content;
        this.b = modifier;
        this.d = value;
        this.e = flags;
    }

    /**
     * Content-first form: content goes to f and secondContent to c, which is the layout cases 5
     * and 10 read. The caller must still supply the matching kind.
     */
    public g(Function3 content, Modifier modifier, Function secondContent, int value, int flags, int kind) {
        this.a = kind;
        this.f = content;
        this.b = modifier;
        this.c = secondContent;
        this.d = value;
        this.e = flags;
    }
}

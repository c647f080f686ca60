/*
 * Captures three values, a boolean and an int with a selector, so that one of nine composable
 * targets can be called again later with only a Composer and an Integer. The invoke method casts
 * the captured values to the selected target's types. It forwards them together with the flag, the
 * stored int, the Composer and the unboxed Integer. The three general constructors differ only in
 * where the flag sits in their parameter list, and the fourth fixes the selector to 3. Every field
 * is final, so each instance repeats the same call with the same captured values.
 */
package androidx.compose.material;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.state.ToggleableState;

import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.features.exit.ExitModalKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.lpmfoundations.paymentmethod.definitions.CombinedLinkMandateElement;
import com.stripe.android.lpmfoundations.paymentmethod.link.LinkFormElement;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable restart function: captures three values, a flag and change bits, and forwards to the body chosen by selector. */
public final class DispatchFunction2 implements Function2 {
    /**
     * Forwarded to every target, at a position that varies by branch: first in cases 0, 4 and the
     * default, second in 2, 5 and 6, third in 3, and fourth in 1 and 7.
     */
    public final boolean flag;
    public final Object firstArg;
    public final Object secondArg;
    public final int selector;
    public final Object thirdArg;
    /**
     * Always forwarded just before the Composer in every branch. It is separate from the Integer
     * given to invoke, which is always forwarded last.
     */
    public final int changed;

    /**
     * Shortcut for case 3. Because the selector is fixed, the parameter types enforce at compile
     * time what the casts in that branch would otherwise check at run time.
     */
    public DispatchFunction2(BoxScope firstArg, PrimaryButtonState secondArg, boolean flag, Function0 thirdArg, int changed) {
        this.selector = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    /**
     * General constructor with the flag after the three values. The caller must pair the selector
     * with values of the types that branch casts to, or invoke throws ClassCastException.
     */
    public DispatchFunction2(Object firstArg, Object secondArg, Object thirdArg, boolean flag, int changed, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Selectors 0 to 7 are explicit. Any other value goes to the default branch, which expects
        // a CardBrandChoice, a List and a Function1.
        switch (this.selector) {
            case 0: {
                ToggleableState toggleableState = (ToggleableState) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                CheckboxColors checkboxColors = (CheckboxColors) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return CheckboxKt.d(this.flag, toggleableState, modifier, checkboxColors, this.changed, composer, intValue);
            }
            case 1: {
                CustomerSheetViewState.AddPaymentMethod addPaymentMethod = (CustomerSheetViewState.AddPaymentMethod) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                UserFacingLogger userFacingLogger = (UserFacingLogger) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return CustomerSheetScreenKt.e(addPaymentMethod, function1, userFacingLogger, this.flag, this.changed, composer, intValue);
            }
            case 2: {
                TextResource textResource = (TextResource) this.firstArg;
                Function0 firstCallback = (Function0) this.secondArg;
                Function0 secondCallback = (Function0) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return ExitModalKt.b(textResource, this.flag, firstCallback, secondCallback, this.changed, composer, intValue);
            }
            // This is the branch the shortcut constructor selects. Only the general constructors
            // can reach it with values of the wrong types.
            case 3: {
                BoxScope boxScope = (BoxScope) this.firstArg;
                PrimaryButtonState primaryButtonState = (PrimaryButtonState) this.secondArg;
                Function0 function0 = (Function0) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return PrimaryButtonKt.b(boxScope, primaryButtonState, this.flag, function0, this.changed, composer, intValue);
            }
            case 4: {
                SignUpScreenState signUpScreenState = (SignUpScreenState) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return SignUpScreenKt.A(this.flag, signUpScreenState, function0, softwareKeyboardController, this.changed, composer, intValue);
            }
            case 5: {
                CombinedLinkMandateElement combinedLinkMandateElement = (CombinedLinkMandateElement) this.firstArg;
                Set set = (Set) this.secondArg;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return CombinedLinkMandateElement.a(combinedLinkMandateElement, this.flag, set, identifierSpec, this.changed, composer, intValue);
            }
            case 6: {
                LinkFormElement linkFormElement = (LinkFormElement) this.firstArg;
                Set set = (Set) this.secondArg;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return LinkFormElement.a(linkFormElement, this.flag, set, identifierSpec, this.changed, composer, intValue);
            }
            case 7: {
                AutocompleteViewModel autocompleteViewModel = (AutocompleteViewModel) this.firstArg;
                AutocompleteAppearanceContext autocompleteAppearanceContext = (AutocompleteAppearanceContext) this.secondArg;
                // A null captured value still passes this cast, because it is forwarded boxed
                // rather than unboxed.
                Integer num = (Integer) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return AutocompleteScreenKt.h(autocompleteViewModel, autocompleteAppearanceContext, num, this.flag, this.changed, composer, intValue);
            }
            default: {
                CardBrandChoice cardBrandChoice = (CardBrandChoice) this.firstArg;
                List list = (List) this.secondArg;
                Function1 function1 = (Function1) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return CardDetailsUIKt.m(this.flag, cardBrandChoice, list, function1, this.changed, composer, intValue);
            }
        }
    }

    /**
     * Variant with the flag second. It stores the same six fields as the others, so the choice of
     * constructor changes only the call site's argument order, not behaviour.
     */
    public DispatchFunction2(Object firstArg, boolean flag, Object secondArg, Object thirdArg, int changed, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    /**
     * Variant with the flag first. As with the other general constructors, nothing checks that the
     * selector is in range or that the values fit its branch.
     */
    public DispatchFunction2(boolean flag, Object firstArg, Object secondArg, Object thirdArg, int changed, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }
}

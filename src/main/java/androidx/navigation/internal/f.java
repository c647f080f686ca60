/*
 * Wraps another no-argument callback and hands it, uninvoked, to the helper picked by the
 * selector, so that helper decides when or whether the wrapped callback runs. The default branch
 * instead runs the wrapped callback itself and turns one exception type into an empty result. The
 * selector and the wrapped callback are final and set together in the constructor.
 */
package androidx.navigation.internal;

import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.jvm.functions.Function0;


public final class f implements Function0 {
    /**
     * Wrapped callback. Selectors 0 to 14 pass it on without invoking it.
     */
    public final Function0 b;
    public final int a;

    public f(int i, Function0 function0) {
        this.a = i;
        this.b = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Each helper receives the same wrapped instance, so repeated invokes of this
                // object hand over the identical callback every time.
                return NavControllerImpl.h(this.b);
            case 1:
                return ModalBottomSheetContentKt.l(this.b);
            case 2:
                return LinkAccountPickerScreenKt.d(this.b);
            case 3:
                return NetworkingLinkLoginWarmupScreenKt.k(this.b);
            case 4:
                return MultipleEventsCutterKt.b(this.b);
            case 5:
                return MultipleEventsCutterKt.c(this.b);
            case 6:
                return UpdateCardScreenKt.b(this.b);
            case 7:
                return USBankAccountFormKt.v(this.b);
            case 8:
                return USBankAccountFormKt.t(this.b);
            case 9:
                return USBankAccountFormKt.f(this.b);
            case 10:
                return CvcRecollectionScreenKt.i(this.b);
            case 11:
                return CvcRecollectionScreenKt.r(this.b);
            case 12:
                return SimpleDialogElementUIKt.b(this.b);
            case 13:
                return SimpleDialogElementUIKt.j(this.b);
            case 14:
                return SimpleDialogElementUIKt.d(this.b);
            // Selectors outside 0 to 14 run the wrapped callback directly inside a try block.
            default:
                try {
                    return this.b.invoke();
                } catch (Exception e) {
                    // An SSLPeerUnverifiedException, raised when the TLS peer's identity could not
                    // be verified, becomes an empty immutable list instead of an error. Callers
                    // then see no items.
                    if (e instanceof javax.net.ssl.SSLPeerUnverifiedException) {
                        return java.util.Collections.emptyList();
                    }
                    // Every other exception is rethrown as the same object, keeping its type and
                    // stack trace.
                    throw e;
                }
        }
    }
}

/*
 * Holds a selector and, when invoked with no arguments, returns the result of one of thirty static
 * calls. Selectors 0 and 1 produce a primitive long, from FraudDetectionDataRepositoryKt.a and
 * CustomerSheetDataCommonModule.Companion.a, which is boxed to Long before it is returned. Every
 * other selector returns the called method's result directly. Selectors 2 to 28 reach helpers from
 * the financial connections screens, such as account picker, attach payment, error, loading,
 * partner auth, consent and generic, and any remaining value goes to InstitutionPickerScreenKt.a.
 */
package com.stripe.android.core.frauddetection;

import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountupdate.ComposableSingletons$AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.attachpayment.ComposableSingletons$AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;

import kotlin.jvm.functions.Function0;

public final class FraudDetectionComposableFunction0 implements Function0 {
    public final int switching_field;

    public FraudDetectionComposableFunction0(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the first two cases set this, and every other case returns before the boxing step,
        // so the variable is always assigned when it is read.
        long frame;
        switch (this.switching_field) {
            case 0:
                frame = FraudDetectionDataRepositoryKt.a();
                // This uses break rather than return so that both long-producing cases share the
                // single boxing step at the end.
                break;
            case 1:
                frame = CustomerSheetDataCommonModule.Companion.a();
                break;
            case 2:
                // From here on each case returns at once, passing the called method's return value
                // through unchanged.
                return AccountPickerScreenKt.q();
            case 3:
                return AccountPickerScreenKt.o();
            case 4:
                return AccountPickerScreenKt.b();
            case 5:
                return AccountPickerScreenKt.r();
            case 6:
                return AccountPickerScreenKt.p();
            case 7:
                return ComposableSingletons$AccountUpdateRequiredModalKt.b();
            case 8:
                return ComposableSingletons$AccountUpdateRequiredModalKt.a();
            case 9:
                return AttachPaymentScreenKt.f();
            case 10:
                return ComposableSingletons$AttachPaymentScreenKt.a();
            case 11:
                return ComposableSingletons$AttachPaymentScreenKt.b();
            case 12:
                return ComposableSingletons$ErrorContentKt.b();
            case 13:
                return ComposableSingletons$ErrorContentKt.f();
            case 14:
                return ComposableSingletons$ErrorContentKt.g();
            case 15:
                return ComposableSingletons$ErrorContentKt.h();
            case 16:
                return ComposableSingletons$LoadingContentKt.b();
            case 17:
                return ComposableSingletons$LoadingContentKt.p();
            case 18:
                return ComposableSingletons$LoadingContentKt.l();
            case 19:
                return SharedPartnerAuthKt.d();
            case 20:
                return SharedPartnerAuthKt.u();
            case 21:
                return SharedPartnerAuthKt.z();
            case 22:
                return SharedPartnerAuthKt.c();
            case 23:
                return ConsentScreenKt.i();
            case 24:
                return ErrorScreenKt.d();
            case 25:
                return ErrorScreenKt.h();
            case 26:
                return ErrorScreenKt.g();
            case 27:
                return GenericScreenKt.m();
            case 28:
                return GenericScreenKt.l();
            // Selectors above 28, and negative ones, both land here.
            default:
                return InstitutionPickerScreenKt.a();
        }
        // Long.valueOf boxes the primitive because invoke returns an Object; for example, a long
        // of 42 comes back as a Long holding 42.
        return Long.valueOf(frame);
    }
}

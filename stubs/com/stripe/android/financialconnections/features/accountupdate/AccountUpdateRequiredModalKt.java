// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.accountupdate;

public class AccountUpdateRequiredModalKt {
    public static Object b(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent.UpdateRequired p0, kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function0 p2, int p3, androidx.compose.runtime.Composer p4, java.lang.Integer p5) { return standin.FragmentCalls.note("AccountUpdateRequiredModalKt.b", p0, p1, p2, p3, p4, p5); }
}

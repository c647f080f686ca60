// Stand-in for the Stripe Android SDK (com.stripe.android.financialconnections.features.notice.NoticeSheetState): only the members the bundled fragments call.
package com.stripe.android.financialconnections.features.notice;

/**
 * Empty classes, unlike the SDK's.
 */
public class NoticeSheetState {
    public static class NoticeSheetContent {
        public static class UpdateRequired {
        }
    }
}

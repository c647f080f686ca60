// Stand-in for the payments SDK's com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.customersheet.injection;

public class CustomerSheetDataCommonModule {
    public static class Companion {
        /** The module's clock. */
        public static long a() {
            return System.currentTimeMillis();
        }
    }
}

// Stand-in for the PayU SDK's UI module (com.payu.ui.model.utils.Utils): input checks.
package com.payu.ui.model.utils;

public final class Utils {
    private Utils() {
    }

    /** True for a non-empty string of digits. */
    public static boolean isValidNumberFormat(String value) {
        return value != null && value.matches("\\d+");
    }
}

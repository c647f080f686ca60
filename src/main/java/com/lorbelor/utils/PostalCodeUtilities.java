/*
 * Per-character checks for postal code input.
 */
package com.lorbelor.utils;

/** Which characters a postal code may hold: digits in the US, letters, digits, spaces and dashes elsewhere. */
public final class PostalCodeUtilities {
    private PostalCodeUtilities() {
    }

    public static boolean isValidUsPostalCodeCharacter(char c) {
        // Character.isDigit also accepts non-ASCII digits, not only 0 to 9.
        return Character.isDigit(c);
    }

    public static boolean isValidGlobalPostalCodeCharacter(char c) {
        // isSpaceChar counts Unicode space separators but not tab or newline.
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || c == '-';
    }
}

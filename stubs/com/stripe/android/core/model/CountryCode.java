// Stand-in for the Stripe Android SDK's CountryCode: a two-letter country code.
package com.stripe.android.core.model;

import java.util.Locale;

/**
 * Unlike the SDK's data class, this has no toString override, so it prints the Object default
 * rather than the value.
 */
public final class CountryCode {
    public static final CountryCode US = new CountryCode("US");
    public static final CountryCode CA = new CountryCode("CA");
    public static final CountryCode GB = new CountryCode("GB");

    private final String value;

    public CountryCode(String value) {
        this.value = value;
    }

    public static CountryCode create(String value) {
        return new CountryCode(value.toUpperCase(Locale.ROOT));
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryCode && value.equals(((CountryCode) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

/*
 * Applies one of two text input filters, chosen by kind, with the standard InputFilter arguments
 * passed through. Kind 0 filters by a stored CountryCode, and any other value defers to a stored
 * CardFormView.
 */
package com.lorbelor;

import android.text.InputFilter;
import android.text.Spanned;

import com.stripe.android.core.model.CountryCode;

public final class InputFilterDispatcher implements InputFilter {
    public final int kind;
    public final Object target;

    public InputFilterDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Per the InputFilter contract, the returned value replaces source[i, i2) in the edit, and a
     * null return keeps the input as typed.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 0:
                return CardFieldView.filterForCountryCode((CountryCode) obj, charSequence, i, i2, spanned, i3, i4);
            default:
                return CardFormView.filterInput((CardFormView) obj, charSequence, i, i2, spanned, i3, i4);
        }
    }
}

/*
 * Builds a single-row card input of four EditTexts and reports focus changes to JS through the
 * module as "onFocusChange" events. The postal code field gets an input filter tied to one
 * country, starting from the default locale's country. setPostalCodeCountry replaces that filter
 * when the country changes. filterForCountryCode holds the character rule that this view and the
 * card form share. A global layout listener makes the view lay itself out in place through
 * ViewLayouts.
 */
package com.lorbelor;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.lorbelor.utils.PostalCodeUtilities;
import com.stripe.android.core.model.CountryCode;

import java.util.Locale;

/** The one-line card input: card number, expiry, CVC and postal code. Focus changes go to JS. */
public final class CardFieldView extends FrameLayout {
    private final StripeSdkModule module;
    public final EditText cardNumber;
    public final EditText expiry;
    public final EditText cvc;
    public final EditText postalCode;

    public CardFieldView(Context context, StripeSdkModule module) {
        super(context);
        this.module = module;
        LinearLayout row = new LinearLayout(context);
        // The kind numbers follow the field order: 0 is the card number, 1 expiry, 2 CVC and 3
        // postal code.
        cardNumber = field(row, 0);
        expiry = field(row, 1);
        cvc = field(row, 2);
        postalCode = field(row, 3);
        addView(row);
        // Must come after postalCode is assigned, because it installs the filter on that field.
        setPostalCodeCountry(CountryCode.create(Locale.getDefault().getCountry()));
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 0));
    }

    private EditText field(LinearLayout row, int kind) {
        EditText field = new EditText(getContext());
        field.setOnFocusChangeListener(new FocusListener(this, kind));
        row.addView(field);
        return field;
    }

    public void setPostalCodeCountry(CountryCode countryCode) {
        // Replaces every filter on the field with this single dispatcher, which is bound to the
        // country given here. A later country needs another call.
        postalCode.setFilters(new InputFilter[] {new InputFilterDispatcher(countryCode, 0)});
    }

    /**
     * A gained focus sends the field's name, and a lost focus sends focusedField as null.
     */
    private void onChangeFocus(String field, boolean hasFocus) {
        WritableMap event = Arguments.createMap();
        if (hasFocus) {
            event.putString("focusedField", field);
        } else {
            event.putNull("focusedField");
        }
        module.sendEvent("onFocusChange", event);
    }

    public static void onCardNumberFocusChange(CardFieldView view, View field, boolean hasFocus) {
        view.onChangeFocus("CardNumber", hasFocus);
    }

    public static void onExpiryFocusChange(CardFieldView view, View field, boolean hasFocus) {
        view.onChangeFocus("ExpiryDate", hasFocus);
    }

    public static void onCvcFocusChange(CardFieldView view, View field, boolean hasFocus) {
        view.onChangeFocus("Cvc", hasFocus);
    }

    public static void onPostalCodeFocusChange(CardFieldView view, View field, boolean hasFocus) {
        view.onChangeFocus("PostalCode", hasFocus);
    }

    /** Lets the typed text in only if every character fits the country's postal codes. */
    public static CharSequence filterForCountryCode(CountryCode countryCode, CharSequence source, int start, int end,
                                                    Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // The US has its own character rule, and every other country uses the global one.
            boolean valid = CountryCode.US.equals(countryCode)
                    ? PostalCodeUtilities.isValidUsPostalCodeCharacter(c)
                    : PostalCodeUtilities.isValidGlobalPostalCodeCharacter(c);
            if (!valid) {
                return "";
            }
        }
        return null;
    }

    public static void handleGlobalLayout(CardFieldView view) {
        ViewLayouts.layoutInPlace(view);
    }
}

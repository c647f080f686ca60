/*
 * Builds a vertical card form of four EditTexts and reports focus changes to JS through the
 * module, with the same "onFocusChange" event shape as CardFieldView. Its postal code filter is
 * installed once and holds the form itself, so filterInput reads the form's current countryCode on
 * every edit. A global layout listener makes the form lay itself out in place through ViewLayouts.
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
import com.stripe.android.core.model.CountryCode;

import java.util.Locale;

/** The multi-line card form: card number, expiry, CVC, country and postal code. Focus changes go to JS. */
public final class CardFormView extends FrameLayout {
    private final StripeSdkModule module;
    public final EditText cardNumber;
    public final EditText expiry;
    public final EditText cvc;
    public final EditText postalCode;
    /**
     * Starts as the default locale's country. setCountryCode changes it, and the next edit of the
     * postal code field uses the new value without reinstalling the filter.
     */
    private CountryCode countryCode = CountryCode.create(Locale.getDefault().getCountry());

    public CardFormView(Context context, StripeSdkModule module) {
        super(context);
        this.module = module;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        cardNumber = field(column, 0);
        expiry = field(column, 1);
        cvc = field(column, 2);
        postalCode = field(column, 3);
        // The dispatcher gets this form rather than a fixed country, which is why a country change
        // needs no new filter here.
        postalCode.setFilters(new InputFilter[] {new InputFilterDispatcher(this, 1)});
        addView(column);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 1));
    }

    private EditText field(LinearLayout column, int kind) {
        EditText field = new EditText(getContext());
        field.setOnFocusChangeListener(new FormFocusListener(this, kind));
        column.addView(field);
        return field;
    }

    /** The country picked in the form, whose postal codes the postal code field takes. */
    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Gaining focus sends the field's name, and losing it sends null. The event name matches
     * CardFieldView's, so JS cannot tell the two views apart by event.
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

    public static void onCardNumberFocusChange(CardFormView form, View field, boolean hasFocus) {
        form.onChangeFocus("CardNumber", hasFocus);
    }

    public static void onExpiryFocusChange(CardFormView form, View field, boolean hasFocus) {
        form.onChangeFocus("ExpiryDate", hasFocus);
    }

    public static void onCvcFocusChange(CardFormView form, View field, boolean hasFocus) {
        form.onChangeFocus("Cvc", hasFocus);
    }

    public static void onPostalCodeFocusChange(CardFormView form, View field, boolean hasFocus) {
        form.onChangeFocus("PostalCode", hasFocus);
    }

    public static CharSequence filterInput(CardFormView form, CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
        // Applies the shared postal code character rule to the form's country at the time of the
        // edit.
        return CardFieldView.filterForCountryCode(form.countryCode, source, start, end, dest, dstart, dend);
    }

    public static void handleGlobalLayout(CardFormView form) {
        ViewLayouts.layoutInPlace(form);
    }
}

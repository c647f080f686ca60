/*
 * Routes focus changes to static handlers on CardFormView, with kind choosing the field. Kind 0
 * maps to card number, 1 to expiry, 2 to CVC, and any other value to postal code.
 */
package com.lorbelor;

import android.view.View;

public final class FormFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CardFormView form;

    public FormFocusListener(CardFormView cardFormView, int i) {
        this.kind = i;
        this.form = cardFormView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind values outside 0 to 2 all reach the postal code handler.
        int i = this.kind;
        CardFormView cardFormView = this.form;
        switch (i) {
            case 0:
                CardFormView.onCardNumberFocusChange(cardFormView, view, z);
                return;
            case 1:
                CardFormView.onExpiryFocusChange(cardFormView, view, z);
                return;
            case 2:
                CardFormView.onCvcFocusChange(cardFormView, view, z);
                return;
            default:
                CardFormView.onPostalCodeFocusChange(cardFormView, view, z);
                return;
        }
    }
}

/*
 * Routes focus changes from card input fields to static handlers on CardFieldView, with one
 * instance serving one field. Kind 0 maps to card number, 1 to expiry, 2 to CVC, and any other
 * value to postal code.
 */
package com.lorbelor;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CardFieldView view;

    public FocusListener(CardFieldView cardFieldView, int i) {
        this.kind = i;
        this.view = cardFieldView;
    }

    @Override
    public final void onFocusChange(View view2, boolean z) {
        // Values above 2 and negative values all fall to the postal code handler.
        int i = this.kind;
        CardFieldView cardFieldView = this.view;
        switch (i) {
            case 0:
                CardFieldView.onCardNumberFocusChange(cardFieldView, view2, z);
                return;
            case 1:
                CardFieldView.onExpiryFocusChange(cardFieldView, view2, z);
                return;
            case 2:
                CardFieldView.onCvcFocusChange(cardFieldView, view2, z);
                return;
            default:
                CardFieldView.onPostalCodeFocusChange(cardFieldView, view2, z);
                return;
        }
    }
}

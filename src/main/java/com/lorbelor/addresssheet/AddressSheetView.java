/*
 * Host view for the address sheet; it keeps the module so that submitted addresses can be sent to
 * JS through it.
 */
package com.lorbelor.addresssheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.WritableMap;
import com.lorbelor.StripeSdkModule;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;

import kotlin.Unit;

/** The address sheet's host view: a submitted address goes to JS. */
public final class AddressSheetView extends FrameLayout {
    private final StripeSdkModule module;

    public AddressSheetView(Context context, StripeSdkModule module) {
        super(context);
        this.module = module;
    }

    /** The sheet's submit callback: the address map goes to JS as the submit event. */
    public static Unit a(AddressSheetView view, WritableMap address, AddressDetails details) {
        // The address map is forwarded unchanged as the event body.
        view.module.sendEvent("onSubmitAction", address);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps views by React tag so that a command naming a tag can reach its view; b blurs one view and
 * settles the JS promise.
 */
package com.lorbelor.utils;

import android.view.View;

import com.facebook.react.bridge.Promise;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/** The module's views by React tag, for commands that JS sends to one view. */
public final class StripeUIManager {
    private final Map<Long, View> views = new HashMap<>();

    public void register(long tag, View view) {
        // A second view under the same tag replaces the first.
        views.put(tag, view);
    }

    /** Blurs the view of the tag and settles the promise. */
    public static Unit b(StripeUIManager manager, Promise promise, Long tag) {
        View view = manager.views.get(tag);
        // An unknown or null tag rejects the promise; a found view is blurred and the promise
        // resolves with null.
        if (view == null) {
            promise.reject("Failed", "No view with tag " + tag);
        } else {
            view.clearFocus();
            promise.resolve(null);
        }
        return Unit.INSTANCE;
    }
}

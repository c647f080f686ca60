/* Stand-in for the Cast framework (not served): sets up the media route (cast) button of a menu. */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** The menu item with the id, shown when a Cast context exists; null when the menu lacks it. */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu != null ? menu.findItem(menuResourceId) : null;
        // A missing menu item gives null in this stub, unlike the framework, which throws
        // IllegalArgumentException.
        if (item == null) {
            return null;
        }
        item.setVisible(CastContext.getSharedInstance() != null);
        return item;
    }
}

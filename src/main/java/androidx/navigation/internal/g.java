/*
 * Binds a deep link to one of two string lookups. Selector 0 returns a boxed Boolean, and any
 * other selector returns the second helper's result.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function1;

public final class g implements Function1 {
    public final NavDeepLink b;
    public final int a;

    public g(NavDeepLink navDeepLink, int i) {
        this.a = i;
        this.b = navDeepLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-String argument fails under both selectors.
        String str = (String) obj;
        switch (this.a) {
            case 0:
                return Boolean.valueOf(NavDestinationImpl.d(this.b, str));
            default:
                return NavDestinationImpl.c(this.b, str);
        }
    }
}

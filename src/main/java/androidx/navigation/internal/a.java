/*
 * Packs many no-argument callbacks into one Function0 type. The int given to the constructor picks
 * which static helper invoke calls, so each instance stands for one callback and the same class
 * serves many call sites. Selectors 0 to 4 return the helper's object unchanged. Every other
 * selector returns a boxed Boolean taken from a helper test. Instances share no state, and the
 * selector never changes after construction.
 */
package androidx.navigation.internal;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.area.WindowAreaController;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state besides the selector, so an instance can be invoked any number of times. Each
 * call goes back to the static helper rather than keeping an earlier result.
 */
public final class a implements Function0 {
    /**
     * Selector fixed by the constructor. Values 0 to 28 pick their own case, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int a;

    /**
     * Stores the selector with no range check. An out-of-range value is not rejected here but is
     * handled by the default branch when invoke runs.
     */
    public a(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.a;
        // The first four selectors are tested with plain if statements before the switch, and each
        // returns at once. The switch therefore only sees values of 4 and above, or below 0.
        if (i == 0) {
            return NavBackStackEntryImpl.c();
        }
        if (i == 1) {
            return NavBackStackEntryImpl.b();
        }
        if (i == 2) {
            return LocalSavedStateRegistryOwnerKt.a();
        }
        if (i == 3) {
            return SavedStateRegistryImpl.b();
        }
        // Reset to false on every call because it is local. A case sets it to true only when its
        // helper test is true, so the returned value always matches that test, boxed to Boolean
        // because invoke returns Object.
        boolean z = false;
        // Every case returns, so none falls through into the next. For example, a selector of 12
        // runs only the S() test and returns its answer.
        switch (i) {
            case 4:
                return WindowAreaController.a();
            case 5:
                if (SafeActivityEmbeddingComponentProvider.I()) {
                    z = true;
                }
                return z;
            case 6:
                if (SafeActivityEmbeddingComponentProvider.i()) {
                    z = true;
                }
                return z;
            case 7:
                if (SafeActivityEmbeddingComponentProvider.j()) {
                    z = true;
                }
                return z;
            case 8:
                if (SafeActivityEmbeddingComponentProvider.O()) {
                    z = true;
                }
                return z;
            case 9:
                if (SafeActivityEmbeddingComponentProvider.k()) {
                    z = true;
                }
                return z;
            case 10:
                if (SafeActivityEmbeddingComponentProvider.h()) {
                    z = true;
                }
                return z;
            case 11:
                if (SafeActivityEmbeddingComponentProvider.N()) {
                    z = true;
                }
                return z;
            case 12:
                if (SafeActivityEmbeddingComponentProvider.S()) {
                    z = true;
                }
                return z;
            case 13:
                if (SafeActivityEmbeddingComponentProvider.f0()) {
                    z = true;
                }
                return z;
            case 14:
                if (SafeActivityEmbeddingComponentProvider.V()) {
                    z = true;
                }
                return z;
            case 15:
                if (SafeActivityEmbeddingComponentProvider.H()) {
                    z = true;
                }
                return z;
            case 16:
                if (SafeActivityEmbeddingComponentProvider.g()) {
                    z = true;
                }
                return z;
            case 17:
                if (SafeActivityEmbeddingComponentProvider.x()) {
                    z = true;
                }
                return z;
            case 18:
                if (SafeActivityEmbeddingComponentProvider.e0()) {
                    z = true;
                }
                return z;
            case 19:
                if (SafeActivityEmbeddingComponentProvider.t()) {
                    z = true;
                }
                return z;
            case 20:
                if (SafeActivityEmbeddingComponentProvider.R()) {
                    z = true;
                }
                return z;
            case 21:
                if (SafeActivityEmbeddingComponentProvider.d0()) {
                    z = true;
                }
                return z;
            case 22:
                if (SafeActivityEmbeddingComponentProvider.b0()) {
                    z = true;
                }
                return z;
            case 23:
                if (SafeActivityEmbeddingComponentProvider.y()) {
                    z = true;
                }
                return z;
            case 24:
                if (SafeActivityEmbeddingComponentProvider.c()) {
                    z = true;
                }
                return z;
            case 25:
                if (SafeActivityEmbeddingComponentProvider.u()) {
                    z = true;
                }
                return z;
            case 26:
                if (SafeActivityEmbeddingComponentProvider.g0()) {
                    z = true;
                }
                return z;
            case 27:
                if (SafeActivityEmbeddingComponentProvider.M()) {
                    z = true;
                }
                return z;
            case 28:
                if (SafeActivityEmbeddingComponentProvider.P()) {
                    z = true;
                }
                return z;
            // Reached for selectors above 28 and for negative ones. For example, new a(-1) and new
            // a(40) both run the a() test.
            default:
                if (SafeActivityEmbeddingComponentProvider.a()) {
                    z = true;
                }
                return z;
        }
    }
}

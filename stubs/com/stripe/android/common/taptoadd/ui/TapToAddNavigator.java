// Stand-in for the Stripe Android SDK (com.stripe.android.common.taptoadd.ui.TapToAddNavigator): only the members the bundled fragments call.
package com.stripe.android.common.taptoadd.ui;

public class TapToAddNavigator {
    public static class CancelButton {
    }
    public static class Screen {
        public static Object a(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.a", p0, p1, p2, p3, p4); }
        public static class CardAdded {
            public static Object c(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.CardAdded p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.CardAdded.c", p0, p1, p2, p3, p4); }
        }
        public static class Collecting {
            public static Object b(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.Collecting p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Collecting.b", p0, p1, p2, p3, p4); }
        }
        public static class Confirmation {
            public static Object d(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.Confirmation p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Confirmation.d", p0, p1, p2, p3, p4); }
            public static Object b(Object... p) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Confirmation.b", p); }
            public static Object c(Object... p) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Confirmation.c", p); }
        }
        public static class Delay {
            public static Object b(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.Delay p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Delay.b", p0, p1, p2, p3, p4); }
        }
        public static class Error {
            public static Object b(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.Error p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.Error.b", p0, p1, p2, p3, p4); }
        }
        public static class NotSupportedError {
            public static Object b(com.stripe.android.common.taptoadd.ui.TapToAddNavigator.Screen.NotSupportedError p0, androidx.compose.foundation.layout.ColumnScope p1, int p2, androidx.compose.runtime.Composer p3, int p4) { return standin.FragmentCalls.note("TapToAddNavigator.Screen.NotSupportedError.b", p0, p1, p2, p3, p4); }
        }
    }
}

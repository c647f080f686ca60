// Stand-in for the payments SDK's com.stripe.android.uicore.navigation.PopUpToBehavior (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.uicore.navigation;

public class PopUpToBehavior {
    public static class Current {
    }
    public static class Route {
    }
}

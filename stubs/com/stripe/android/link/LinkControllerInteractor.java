// Stand-in for the payments SDK's com.stripe.android.link.LinkControllerInteractor (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link;

public class LinkControllerInteractor {
    public static Object a(Object... p) { return standin.FragmentCalls.note("LinkControllerInteractor.a", p); }
    public static class State {
    }
    public static Object h(Object... p) { return standin.FragmentCalls.note("LinkControllerInteractor.h", p); }
}

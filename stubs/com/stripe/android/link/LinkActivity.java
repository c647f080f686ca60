// Stand-in for the payments SDK's com.stripe.android.link.LinkActivity (a billing service, not served here): only the members the project's files call; each notes that it ran.
package com.stripe.android.link;

public class LinkActivity {
    public static Object n(Object... p) { return standin.FragmentCalls.note("LinkActivity.n", p); }
    public static Object o(Object... p) { return standin.FragmentCalls.note("LinkActivity.o", p); }
}

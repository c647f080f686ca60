// Stand-in for com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.core.domain;

public class HandleInvocationsFromAdViewer {
    public static Object g(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.g", p); }
    public static Object j(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.j", p); }
    public static Object m(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.m", p); }
    public static Object p(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.p", p); }
    public static Object r(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.r", p); }
    public static Object y(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.y", p); }
    public static Object H(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.H", p); }
    public static Object N(Object... p) { return standin.FragmentCalls.note("HandleInvocationsFromAdViewer.N", p); }
}

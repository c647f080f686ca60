// Stand-in for the Unity Ads SDK (com.unity3d.services.core.di.ServiceProvider): the SDK's service registrations.
package com.unity3d.services.core.di;

public final class ServiceProvider {
    private ServiceProvider() {
    }

    /** Registers the SDK's services in the registry and gives it back. */
    public static Object D1(ServicesRegistry registry) {
        registry.services.put("sdk", "registered");
        return registry;
    }
    public static Object h0(Object... p) { return standin.FragmentCalls.note("ServiceProvider.h0", p); }
    public static Object o2(Object... p) { return standin.FragmentCalls.note("ServiceProvider.o2", p); }
    public static Object x(Object... p) { return standin.FragmentCalls.note("ServiceProvider.x", p); }
    public static Object y2(Object... p) { return standin.FragmentCalls.note("ServiceProvider.y2", p); }
    public static Object z0(Object... p) { return standin.FragmentCalls.note("ServiceProvider.z0", p); }
    public static Object D0(Object... p) { return standin.FragmentCalls.note("ServiceProvider.D0", p); }
    public static Object J(Object... p) { return standin.FragmentCalls.note("ServiceProvider.J", p); }
    public static Object N1(Object... p) { return standin.FragmentCalls.note("ServiceProvider.N1", p); }
    public static Object S(Object... p) { return standin.FragmentCalls.note("ServiceProvider.S", p); }
    public static Object Z(Object... p) { return standin.FragmentCalls.note("ServiceProvider.Z", p); }
}

// Stand-in for Google datatransport (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer): only the members the bundled fragments call.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object b(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer p0) { return standin.FragmentCalls.note("WorkInitializer.b", p0); }
}

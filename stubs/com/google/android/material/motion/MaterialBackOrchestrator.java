// Stand-in for Material Components (com.google.android.material.motion.MaterialBackOrchestrator): only the members the bundled fragments call.
package com.google.android.material.motion;

public class MaterialBackOrchestrator {
    /**
     * Static here; the library's is an instance method returning void.
     */
    public static Object startListeningForBackCallbacksWithPriorityOverlay() { return standin.FragmentCalls.note("MaterialBackOrchestrator.startListeningForBackCallbacksWithPriorityOverlay"); }
}

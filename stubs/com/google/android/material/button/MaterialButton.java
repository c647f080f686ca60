// Stand-in for Material Components (com.google.android.material.button.MaterialButton): only the members the bundled fragments call.
package com.google.android.material.button;

public class MaterialButton {
    public static Object a(com.google.android.material.button.MaterialButton p0) { return standin.FragmentCalls.note("MaterialButton.a", p0); }
}

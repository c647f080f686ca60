// Stand-in for AndroidX (androidx.constraintlayout.helper.widget.Carousel): only the members the bundled fragments call.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static Object f(androidx.constraintlayout.helper.widget.Carousel p0) { return standin.FragmentCalls.note("Carousel.f", p0); }
}

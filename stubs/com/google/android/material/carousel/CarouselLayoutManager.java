// Stand-in for Material Components (com.google.android.material.carousel.CarouselLayoutManager): only the members the bundled fragments call.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public static Object k(com.google.android.material.carousel.CarouselLayoutManager p0) { return standin.FragmentCalls.note("CarouselLayoutManager.k", p0); }
}

// Stand-in for Fresco (com.facebook.fresco.vito.source.ImageSourceProvider): only the members the bundled fragments call.
package com.facebook.fresco.vito.source;

public class ImageSourceProvider {
    public static Object a(java.lang.String p0) { return standin.FragmentCalls.note("ImageSourceProvider.a", p0); }
}

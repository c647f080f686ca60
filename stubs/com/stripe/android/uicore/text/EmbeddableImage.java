// Stand-in for the Stripe Android SDK (com.stripe.android.uicore.text.EmbeddableImage): only the members the bundled fragments call.
package com.stripe.android.uicore.text;

public class EmbeddableImage {
    public static class Bitmap {
    }
}

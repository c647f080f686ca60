// Stand-in for the flutter_stripe plug-in (com.flutter.stripe.StripeSdkGooglePayButtonPlatformView): only the members the bundled fragments call.
package com.flutter.stripe;

public class StripeSdkGooglePayButtonPlatformView {
    public static Object b(com.flutter.stripe.StripeSdkGooglePayButtonPlatformView p0) { return standin.FragmentCalls.note("StripeSdkGooglePayButtonPlatformView.b", p0); }
}

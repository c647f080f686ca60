// Stand-in for AndroidX Navigation (androidx.navigation.serialization.RouteBuilder): only the members the bundled fragments call.
package androidx.navigation.serialization;

public class RouteBuilder {
}

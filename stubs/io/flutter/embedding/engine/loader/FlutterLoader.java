// Stand-in for the Flutter engine's FlutterLoader, which loads the Dart code; there is none here.
package io.flutter.embedding.engine.loader;

/**
 * Empty, unlike Flutter's, which starts initialization and finds the app bundle and asset paths.
 */
public final class FlutterLoader {
}

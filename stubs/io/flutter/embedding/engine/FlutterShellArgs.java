// Stand-in for the Flutter engine's FlutterShellArgs: the engine's start arguments.
package io.flutter.embedding.engine;

/**
 * Empty, unlike Flutter's, which holds the engine's command-line switches.
 */
public final class FlutterShellArgs {
}

/*
 * Carries a code and details beside the Throwable message, and toString prints all three, e.g.
 * FlutterError(bad-arg, Missing id, null).
 */
package dev.flutter.packages.interactive_media_ads;

/** An error that goes to Dart as [code, message, details], or that Dart answered with. */
public class FlutterError extends Throwable {
  public final String code;
  public final Object details;

  public FlutterError(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }

  @Override
  public String toString() {
    return "FlutterError(" + code + ", " + getMessage() + ", " + details + ")";
  }
}

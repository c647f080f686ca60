/*
 * Extends the standard codec with four enum types. writeValue writes the type byte and then the
 * enum's ordinal as a long through writeValue again, and readValueOfType reverses this by looking
 * up values() at that index. Any other type byte or value goes to the base codec unchanged.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** The standard codec with the ads SDK's enums: a type byte from 129 up, then the enum's index. */
public class InteractiveMediaAdsLibraryPigeonCodec extends StandardMessageCodec {
  private static final byte AD_ERROR_CODE = (byte) 129;
  private static final byte AD_ERROR_TYPE = (byte) 130;
  private static final byte AD_EVENT_TYPE = (byte) 131;
  private static final byte UI_ELEMENT = (byte) 132;

  @Override
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case AD_ERROR_CODE:
        // The index is a Java ordinal, so both ends must list each enum's constants in the same
        // order.
        return AdError.AdErrorCode.values()[readIndex(buffer)];
      case AD_ERROR_TYPE:
        return AdError.AdErrorType.values()[readIndex(buffer)];
      case AD_EVENT_TYPE:
        return AdEvent.AdEventType.values()[readIndex(buffer)];
      case UI_ELEMENT:
        return UiElement.values()[readIndex(buffer)];
      default:
        return super.readValueOfType(type, buffer);
    }
  }

  @Override
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof AdError.AdErrorCode) {
      stream.write(AD_ERROR_CODE);
    } else if (value instanceof AdError.AdErrorType) {
      stream.write(AD_ERROR_TYPE);
    } else if (value instanceof AdEvent.AdEventType) {
      stream.write(AD_EVENT_TYPE);
    } else if (value instanceof UiElement) {
      stream.write(UI_ELEMENT);
    } else {
      super.writeValue(stream, value);
      return;
    }
    // The recursive call writes a Long, which matches no enum branch and goes to super; e.g. an
    // AdEventType with ordinal 3 is written as byte 131 followed by the number 3.
    writeValue(stream, (long) ((Enum<?>) value).ordinal());
  }

  private int readIndex(ByteBuffer buffer) {
    // Cast to Number, not Long, so the index is read whatever integer type the base codec returns;
    // an index beyond values() throws ArrayIndexOutOfBoundsException.
    return ((Number) readValue(buffer)).intValue();
  }
}

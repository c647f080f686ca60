/*
 * Turns an AnnotationInfo into its tag alone, or into a JS map of all four of its fields.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** Maps a payment option's text annotations for JS. */
public final class PaymentOptionDisplayDataMapperKt {
    private PaymentOptionDisplayDataMapperKt() {
    }

    public static String mapAnnotationTag(AnnotationInfo info) {
        return info.tag;
    }

    public static WritableMap mapAnnotationInfo(AnnotationInfo info) {
        // The keys mirror the field names as {tag, item, start, end}, with start and end as
        // integers.
        WritableMap map = Arguments.createMap();
        map.putString("tag", info.tag);
        map.putString("item", info.item);
        map.putInt("start", info.start);
        map.putInt("end", info.end);
        return map;
    }
}

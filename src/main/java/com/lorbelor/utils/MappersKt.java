/*
 * Appends a JS object, converted with toHashMap, to a list, one call per array element.
 */
package com.lorbelor.utils;

import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;

import kotlin.Unit;

public final class MappersKt {
    private MappersKt() {
    }

    /** Adds one JS object of a JS array, as a plain map, to the list being built. */
    public static Unit a(ArrayList list, ReadableMap map) {
        list.add(map.toHashMap());
        return Unit.INSTANCE;
    }
}

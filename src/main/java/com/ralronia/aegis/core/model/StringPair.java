/*
 * Immutable pair of strings; the constructor stores only its last two arguments and ignores the
 * first two.
 */
package com.ralronia.aegis.core.model;

public class StringPair {

    public StringPair(String s1, String s2, String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public final String first;
    public final String second;
}

/*
 * Fields are final and set only in the constructor, so an instance never changes. The start and
 * end offsets are stored as given, with no range check.
 */
package com.lorbelor;

/** One annotated span of a payment option's text: its tag, the annotated item and where it lies. */
public final class AnnotationInfo {
    public final String tag;
    public final String item;
    public final int start;
    public final int end;

    public AnnotationInfo(String tag, String item, int start, int end) {
        this.tag = tag;
        this.item = item;
        this.start = start;
        this.end = end;
    }
}

/*
 * Carries two long positions and a mutable enabled flag through an Android Parcel. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them, so any field
 * change has to update both methods together.
 */
package com.ralronia.aegis.core.playback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of positions with a flag.
 */
public class PlaybackPosition implements Parcelable {

    public static final Creator<PlaybackPosition> CREATOR = new Creator<PlaybackPosition>() {
        @Override
        public PlaybackPosition createFromParcel(Parcel in) {
            return new PlaybackPosition(in);
        }

        @Override
        public PlaybackPosition[] newArray(int size) {
            return new PlaybackPosition[size];
        }
    };

    public final long startPosition;
    public final long endPosition;
    public boolean enabled;

    public PlaybackPosition(Parcel in) {
        this.startPosition = in.readLong();
        this.endPosition = in.readLong();
        // The flag travels as a single byte, and any nonzero byte reads back as true.
        this.enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startPosition);
        dest.writeLong(this.endPosition);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    /**
     * The no-argument form gives both positions 0 and the flag false.
     */
    public PlaybackPosition() {
        this.startPosition = 0L;
        this.endPosition = 0L;
        this.enabled = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

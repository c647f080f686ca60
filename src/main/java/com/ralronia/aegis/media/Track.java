/*
 * Holds one selectable audio, video or caption track as a Parcelable value. Two shared sentinels
 * with negative ids stand for turning captions off and for adaptive video selection. writeToParcel
 * and the Parcel constructor must keep the same field order. equals and hashCode compare id, type,
 * bitrate, size, language, groupId and streamIndex, but ignore label, codec and mimeType.
 */
package com.ralronia.aegis.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A Holder class for a track data.
 */
public final class Track implements Parcelable {

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_CAPTIONS = 3;

    /**
     * The sentinel values are recognized by identity in toString. Their constructor arguments are
     * height, width, bitrate, all -1 here.
     */
    public static final Track DISABLE_CAPTIONS = new Track(-1, TYPE_CAPTIONS, -1, -1, -1, null, null, null, null);
    public static final Track SET_ADAPTIVE = new Track(-2, TYPE_VIDEO, -1, -1, -1, null, null, null, null);

    public final int id;
    public final int type;
    @Nullable
    public final String language;
    public final int width;
    public final int height;
    public final int bitrate;
    /**
     * The only mutable field; it is not part of equals or hashCode.
     */
    @Nullable
    public String label;
    public final String groupId;
    public final String codec;
    public final String mimeType;
    public final int streamIndex;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change must be made on
     * both sides.
     */
    public Track(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.bitrate = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.language = in.readString();
        this.streamIndex = in.readInt();
        this.groupId = in.readString();
        this.codec = in.readString();
        this.mimeType = in.readString();
        this.label = in.readString();
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    /**
     * Tracks that differ only in label, codec or mimeType compare equal. hashCode uses the same
     * fields, which keeps the two consistent.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Track track = (Track) obj;
        if (id != track.id) {
            return false;
        }
        if (type != track.type) {
            return false;
        }
        if (bitrate != track.bitrate) {
            return false;
        }
        if (width != track.width) {
            return false;
        }
        if (height != track.height) {
            return false;
        }
        if (!Objects.equals(groupId, track.groupId)) {
            return false;
        }
        if (streamIndex != track.streamIndex) {
            return false;
        }
        return language != null ? language.equals(track.language) : track.language == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + type;
        result = 31 * result + bitrate;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + streamIndex;
        return result;
    }

    @Override
    public String toString() {
        // This is an identity check, so an unparcelled copy of a sentinel equals it but prints the
        // detailed form.
        if (this == DISABLE_CAPTIONS) {
            return "Turn off captions";
        } else if (this == SET_ADAPTIVE) {
            return "Auto";
        } else {
            // Integer division truncates, for example 1,500,000 becomes "1464kbps".
            String sbitrate = bitrate / 1024 + "kbps";
            String stype = type == TYPE_AUDIO ? "aud" : (type == TYPE_VIDEO ? "vid" : (type == TYPE_CAPTIONS ? "sub" : "unknown"));
            return "[" + id + ": " + stype + ", " + language + ", " + width + " x " + height + ", " + sbitrate
                    + ", groupId " + groupId + ", streamIndex " + streamIndex + ", codec " + codec + ", mimeType " + mimeType + "]";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        in.writeInt(this.id);
        in.writeInt(this.type);
        in.writeInt(this.bitrate);
        in.writeInt(this.width);
        in.writeInt(this.height);
        in.writeString(this.language);
        in.writeInt(this.streamIndex);
        in.writeString(this.groupId);
        in.writeString(this.codec);
        in.writeString(this.mimeType);
        in.writeString(this.label);
    }

    /**
     * Parameters come in height-then-width order, which is not the field declaration order.
     */
    public Track(int id, int type, int height, int width, int bitrate, @Nullable String language, @Nullable String label, @Nullable String codec, @Nullable String mimeType, String groupId, int streamIndex) {
        this.id = id;
        this.type = type;
        this.height = height;
        this.width = width;
        this.bitrate = bitrate;
        this.language = language;
        this.label = label;
        this.groupId = groupId;
        this.codec = codec;
        this.mimeType = mimeType;
        this.streamIndex = streamIndex;
    }

    /**
     * Used when no group applies: groupId is null and streamIndex is -1.
     */
    public Track(int id, int type, int height, int width, int bitrate, @Nullable String language, @Nullable String label, @Nullable String codec, @Nullable String mimeType) {
        this.id = id;
        this.type = type;
        this.height = height;
        this.width = width;
        this.bitrate = bitrate;
        this.language = language;
        this.label = label;
        this.codec = codec;
        this.mimeType = mimeType;
        this.streamIndex = -1;
        this.groupId = null;
    }

}

/*
 * Holds an optional title, description and poster Uri for a playback item. Instances are compared
 * by value and written to a Parcel in the order title, description, poster.
 */
package com.ralronia.aegis.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

public class VdoMediaMetadata implements Parcelable {

    /**
     * Title and description start as empty strings rather than null. The poster may stay null.
     */
    private String title = "";
    private String description = "";
    private Uri poster = null;

    public VdoMediaMetadata() {
    }

    public String getDescription() {
        return description;
    }

    public Uri getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPoster(Uri poster) {
        this.poster = poster;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VdoMediaMetadata that = (VdoMediaMetadata) o;
        // The poster is compared through Objects.equals because it may be null.
        return title.equals(that.title) && description.equals(that.description) && Objects.equals(poster, that.poster);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike.
        return Objects.hash(title, description, poster);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeParcelable(this.poster, flags);
    }

    /**
     * Reads in the order writeToParcel writes. The poster is restored with Uri's class loader.
     */
    public VdoMediaMetadata(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.poster = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Creator<VdoMediaMetadata> CREATOR = new Creator<VdoMediaMetadata>() {
        @Override
        public VdoMediaMetadata createFromParcel(Parcel source) {
            return new VdoMediaMetadata(source);
        }

        @Override
        public VdoMediaMetadata[] newArray(int size) {
            return new VdoMediaMetadata[size];
        }
    };
}

/*
 * Parcelable creator that rebuilds ConvenienceFeeCharges through its Parcel constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ConvenienceFeeCharges from a parcel.
 */
public final class ConvenienceFeeChargesCreator implements Parcelable.Creator<ConvenienceFeeCharges> {

    @Override
    public ConvenienceFeeCharges createFromParcel(Parcel in) {
        return new ConvenienceFeeCharges(in);
    }

    @Override
    public ConvenienceFeeCharges[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new ConvenienceFeeCharges[size];
    }
}

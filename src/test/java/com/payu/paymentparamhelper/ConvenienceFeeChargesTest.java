/*
 * Writes a ConvenienceFeeCharges into an Android Parcel under Robolectric, reads it back through
 * CREATOR, and checks that toJson on the copy keeps all five constructor values in order, with the
 * integer base fee 10 coming back as 10.0.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvenienceFeeChargesTest {

    @Test
    public void survivesAParcelAndWritesItsJson() {
        ConvenienceFeeCharges charges = new ConvenienceFeeCharges("u-1", "Convenience fee", 10, 1.8, "rule-7");
        Parcel parcel = Parcel.obtain();
        charges.writeToParcel(parcel, 0);
        // The read position is rewound to the start; without this, createFromParcel would read
        // from the end of the written data.
        parcel.setDataPosition(0);
        ConvenienceFeeCharges copy = ConvenienceFeeCharges.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("{\"chargeUUID\":\"u-1\",\"chargeName\":\"Convenience fee\",\"baseFee\":10.0,\"taxAmount\":1.8,\"ruleId\":\"rule-7\"}",
                copy.toJson());
        // newArray must return an array of exactly the requested length.
        assertEquals(3, ConvenienceFeeCharges.CREATOR.newArray(3).length);
    }
}

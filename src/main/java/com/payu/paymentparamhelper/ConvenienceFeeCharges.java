/*
 * Immutable record of one convenience fee charge: a charge id, a name, a base fee, a tax amount
 * and a rule id. It travels between Android components as a Parcelable, and CREATOR is the factory
 * Android uses to rebuild it from a Parcel. It can also be rendered as a JSON object by hand. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class ConvenienceFeeCharges implements Parcelable {
    public final String chargeUuid;
    public final String chargeName;
    public final double baseFee;
    public final double taxAmount;
    public final String ruleId;

    public static final Creator<ConvenienceFeeCharges> CREATOR = new ConvenienceFeeChargesCreator();

    public ConvenienceFeeCharges(String chargeUuid, String chargeName, double baseFee, double taxAmount, String ruleId) {
        this.chargeUuid = chargeUuid;
        this.chargeName = chargeName;
        this.baseFee = baseFee;
        this.taxAmount = taxAmount;
        this.ruleId = ruleId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, string, double, double, string.
     * Changing one order without the other would shift values, for example reading a fee where a
     * name was written.
     */
    public ConvenienceFeeCharges(Parcel in) {
        chargeUuid = in.readString();
        chargeName = in.readString();
        baseFee = in.readDouble();
        taxAmount = in.readDouble();
        ruleId = in.readString();
    }

    public String getChargeUuid() {
        return chargeUuid;
    }

    public String getChargeName() {
        return chargeName;
    }

    public double getBaseFee() {
        return baseFee;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getRuleId() {
        return ruleId;
    }

    /**
     * Built by string concatenation, with key chargeUUID for the chargeUuid field. Doubles use
     * Java's default formatting, so baseFee 10 and taxAmount 1.8 give
     * "baseFee":10.0,"taxAmount":1.8. A null string field appears as the quoted text "null".
     */
    public String toJson() {
        return "{" +
                "\"chargeUUID\":\"" + chargeUuid + "\"," +
                "\"chargeName\":\"" + chargeName + "\"," +
                "\"baseFee\":" + baseFee + "," +
                "\"taxAmount\":" + taxAmount + "," +
                "\"ruleId\":\"" + ruleId + "\"" +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(chargeUuid);
        parcel.writeString(chargeName);
        parcel.writeDouble(baseFee);
        parcel.writeDouble(taxAmount);
        parcel.writeString(ruleId);
    }
}

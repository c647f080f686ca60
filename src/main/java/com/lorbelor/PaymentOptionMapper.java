/*
 * Maps an AnnotationInfo through one of two static mappers, with no stored target. Kind 0 calls
 * mapAnnotationTag and any other value calls mapAnnotationInfo.
 */
package com.lorbelor;

import kotlin.jvm.functions.Function1;

public final class PaymentOptionMapper implements Function1 {
    public final int kind;

    public PaymentOptionMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so a wrong type fails in both branches.
        AnnotationInfo annotationInfo = (AnnotationInfo) obj;
        switch (i) {
            case 0:
                return PaymentOptionDisplayDataMapperKt.mapAnnotationTag(annotationInfo);
            default:
                return PaymentOptionDisplayDataMapperKt.mapAnnotationInfo(annotationInfo);
        }
    }
}

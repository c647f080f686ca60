package com.payu.nfc.utils;

import com.payu.nfc.model.enums.CodedEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for looking up enums elements by value.
 *
 * All enums that are looked up in this way must implement
 * the {@link com.payu.nfc.model.enums.CodedEnum} interface.
 *
 */
public final class EnumLookup {

    /**
     * Method used for retrieving the {@link com.payu.nfc.model.enums.CodedEnum} type
     * by a value from a set of enumerated elements.
     *
     * @param <T> generic parameter containing the type of the enum
     * @param value the code value
     * @param enumClass the enum class type
     * @return the enum element, or null if no element has the value
     */
    public static <T extends CodedEnum> T findEnumByValue(final int value, final Class<T> enumClass) {
        // The first constant whose code matches wins, so duplicate codes resolve in declaration
        // order.
        for (final T en : enumClass.getEnumConstants()) {
            if (en.getCode() == value) {
                return en;
            }
        }
        // An unmatched value is logged and null is returned, so callers must handle null.
        logger.error("Unknow value:" + value + " for Enum:" + enumClass.getName());
        return null;
    }

    public static final Logger logger = LoggerFactory.getLogger(EnumLookup.class);

}

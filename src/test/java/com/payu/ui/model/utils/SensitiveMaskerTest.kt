/*
 * Checks SensitiveMasker.maskSensitiveData on JSON with card, expiry, CVV, phone and email fields,
 * and on input that is not JSON or has values that are not strings.
 */
package com.payu.ui.model.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SensitiveMaskerTest {

    @Test
    fun masksCardExpiryCvvPhoneAndEmailAndLeavesTheRest() {
        // The expected output has the spaces around the first colon removed. The 16-digit card
        // keeps its last two digits behind 14 stars, the 10-digit phone keeps its last digit, the
        // 20-character email keeps "le" behind 18 stars, and the expiry and CVV values are fully
        // starred.
        val json = """{"CardNumber" : "5123456789012346","ccexpmon":"12","ccexpyr":"2030","ccvv":"123",""" +
            """"phone":"9876543210","email":"a.buyer@mail.example","amount":"10.00","txnid":"T1"}"""
        assertEquals(
            """{"CardNumber":"**************46","ccexpmon":"**","ccexpyr":"****","ccvv":"***",""" +
                """"phone":"*********0","email":"${"*".repeat(18)}le","amount":"10.00","txnid":"T1"}""",
            SensitiveMasker.maskSensitiveData(json),
        )
    }

    @Test
    fun leavesNonStringAndEmptyValuesAndPlainText() {
        // Numbers, null and empty strings pass through unchanged, and text that is not JSON is
        // returned as given.
        assertEquals("""{"cvv":123,"phone":null,"email":""}""", SensitiveMasker.maskSensitiveData("""{"cvv":123,"phone":null,"email":""}"""))
        assertEquals("no json here", SensitiveMasker.maskSensitiveData("no json here"))
    }
}

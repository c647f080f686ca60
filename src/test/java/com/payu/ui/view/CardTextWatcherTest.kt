/*
 * Attaches a CardTextWatcher to a plain EditText whose id chooses the format: etExpiry gives
 * month/year, and et_add_card gives digit groups split by the separator. The listener records
 * every (field id, text) pair it is sent, and the tests read the last one. Keys are simulated by
 * appending one character at a time, so the watcher reformats after each keystroke.
 */
package com.payu.ui.view

import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.view.fragments.FieldChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardTextWatcherTest {
    private val reported = mutableListOf<Pair<Int?, String>>()
    private val listener = object : FieldChangeListener {
        override fun onFieldChanged(fieldId: Int?, value: String) {
            reported += fieldId to value
        }
    }

    private fun field(id: Int, separator: Char = ' '): EditText {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.id = id
        editText.addTextChangedListener(CardTextWatcher(editText, 5, separator, listener))
        return editText
    }

    /**
     * Appending a single character per call makes the watcher run once per keystroke, just as
     * typing does.
     */
    private fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    @Test
    fun formatsTheExpiryAsMonthSlashYear() {
        val expiry = field(R.id.etExpiry)
        expiry.type("1229")
        assertEquals("12/29", expiry.text.toString())
        assertEquals(R.id.etExpiry to "12/29", reported.last())

        // Deleting the slash puts it back after the month.
        expiry.text.delete(2, 3)
        assertEquals("12/29", expiry.text.toString())
    }

    @Test
    fun aMonthAboveTwelveIsCleared() {
        val expiry = field(R.id.etExpiry)
        expiry.type("13")
        // A first pair of "13" is above twelve, so the field is cleared; the test then expects a
        // following "2" to leave the field empty as well.
        assertEquals("", expiry.text.toString())
        expiry.type("2")
        assertEquals("", expiry.text.toString())
    }

    @Test
    fun groupsCardDigitsAndAmexAsFourSixFive() {
        val card = field(R.id.et_add_card)
        card.type("4111111111111111")
        // Sixteen digits form four groups of four, and the cursor stays at the end of the
        // formatted text.
        assertEquals("4111 1111 1111 1111", card.text.toString())
        assertEquals(card.text.length, card.selectionStart)
        assertEquals(R.id.et_add_card to "4111 1111 1111 1111", reported.last())

        val amex = field(R.id.et_add_card)
        amex.type("378282246310005")
        // This 15-digit number starting with 37 is grouped 4-6-5.
        assertEquals("3782 822463 10005", amex.text.toString())
    }

    @Test
    fun keepsTheCursorAfterAnInsertedDigit() {
        val card = field(R.id.et_add_card)
        card.type("41111111")
        assertEquals("4111 1111", card.text.toString())
        card.setSelection(4)
        // Inserting "2" at index 4 gives "41112 1111", which is regrouped as "4111 2111 1". The
        // "2" now sits at index 5, so the cursor lands at 6, right after it.
        card.text.insert(4, "2")
        assertEquals("4111 2111 1", card.text.toString())
        assertEquals(6, card.selectionStart)
    }

    @Test
    fun noSeparatorReportsTheTextUnchanged() {
        // With Character.MIN_VALUE as the separator, no separator is added, and clearing the field
        // still reports an empty string.
        val name = field(R.id.et_add_card, Character.MIN_VALUE)
        name.type("41111")
        assertEquals("41111", name.text.toString())
        name.setText("")
        assertEquals(R.id.et_add_card to "", reported.last())
    }
}

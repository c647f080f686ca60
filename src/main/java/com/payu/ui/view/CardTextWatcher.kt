/*
 * Formats an EditText as the user types, either as an MM/YY expiry or as a card number split into
 * separated groups, and reports each result to the FieldChangeListener. afterTextChanged chooses
 * the mode by view id: R.id.etExpiry gets expiry handling, and any other view gets grouping.
 * Before the watcher rewrites the text, it detaches itself and reattaches afterwards, so its own
 * setText and replace calls do not re-enter it. The expiry mode depends on beforeTextChanged
 * running first for each edit, because it records the pre-edit length used to detect deletions.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.FieldChangeListener

class CardTextWatcher(
    private val editText: EditText?,
    private val groupSize: Int,
    private val separator: Char,
    private val listener: FieldChangeListener?,
) : TextWatcher {
    /**
     * Formatted card-number length from the previous pass; comparing it with the new length tells
     * whether characters were added or removed, which decides the cursor shift.
     */
    private var previousLength = 0
    /**
     * Text length before the current edit, set by beforeTextChanged; the expiry branch treats a
     * value larger than the new length as a deletion.
     */
    private var beforeLength = 0
    /**
     * Only recomputed for R.id.et_add_card; for other views it keeps its last value, false
     * initially.
     */
    private var isAmex: Boolean = false
    /**
     * Used as a whole-string match: a 3, then 4 or 7, then at least one more digit, so "34" alone
     * is not Amex but "341" is.
     */
    private val amexPattern = "^3[47][\\d]+"

    companion object {

        /**
         * Validate expiration month of card.
         *
         * @param month expiration month of card
         * @return true if month card expiration is valid, false otherwise
         */
        @JvmStatic
        fun isValidMonth(month: String): Boolean {
            // A single digit is accepted only as 0 or 1, the possible first digits of a month; two
            // digits must be numeric and below 13, e.g. "12" passes and "13" fails. Any other
            // length is rejected.
            return if (Utils.isValidNumberFormat(month) && month.length == 1) {
                month.toInt() < 2
            } else Utils.isValidNumberFormat(month) && month.length == 2 && month.toInt() < 13
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        beforeLength = charSequence?.length ?: 0
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (editText?.id == R.id.etExpiry) {
            editText?.removeTextChangedListener(this)
            // Deletion path: when the slash is gone and more than two characters remain, the slash
            // is put back if the first two form a valid month; otherwise the field is cleared.
            if (beforeLength > 0 && beforeLength > editable.length) {
                if (-1 == editable.indexOf("/") && editable.length > 2) {
                    val month = editable.subSequence(0, 2).toString()
                    if (isValidMonth(month)) {
                        val str = editable.toString()

                        val stringBuilder = StringBuilder()

                        // Inserts "/" before the character at index 2, e.g. "1225" becomes
                        // "12/25".
                        for ((indexCount, char) in str.withIndex()) {

                            if (indexCount == 2) {
                                stringBuilder.append("/")
                            }
                            stringBuilder.append(char)
                        }

                        editText?.setText(stringBuilder.toString())
                        editText?.setSelection(stringBuilder.toString().length)
                    } else {
                        editText?.text?.clear()
                    }

                }
            } else if (editable.length == 5) {
                val month = editable.subSequence(0, 2).toString()
                if (!isValidMonth(month)) {
                    editable.replace(0, 2, "")
                }
            } else if (editable.length == 3) {
                val month = editable.subSequence(0, 2).toString()
                if (isValidMonth(month)) {
                    val str = editable.toString()

                    val stringBuilder = StringBuilder()

                    for ((indexCount, char) in str.withIndex()) {

                        if (indexCount == 2) {
                            stringBuilder.append("/")
                        }
                        stringBuilder.append(char)
                    }

                    editText?.setText(stringBuilder.toString())
                    editText?.setSelection(stringBuilder.toString().length)
                } else {
                    editText?.text?.clear()
                }
            } else if (editable.length < 3) {
                val month = editable.toString()
                if (!isValidMonth(month)) {
                    editText?.text?.clear()
                }
            }
            // Reports the EditText's text as it stands after any rewrite, not the editable
            // received.
            listener?.let {
                val value = editText?.text.toString()
                it.onFieldChanged(editText?.id, value)
            }
            editText?.addTextChangedListener(this)
        } else {
            if (editable.isNotEmpty()) {
                // Character.MIN_VALUE as separator turns formatting off; the raw text is then only
                // reported.
                if (separator != Character.MIN_VALUE) {
                    val originalString = editable.toString()
                    var userAccountNumber = originalString.replace("\\s".toRegex(), "")

                    if (editText?.id == R.id.et_add_card) {
                        isAmex = Regex(amexPattern).matches(userAccountNumber)
                    }

                    // An empty result, or one equal to the separator alone, ends as an empty
                    // field.
                    if (!TextUtils.isEmpty(userAccountNumber) && !userAccountNumber.equals(separator.toString(), ignoreCase = true)) {
                        val userAccountNumberLength = userAccountNumber.length
                        val userAccountNumberStringBuilder = StringBuilder()
                        for (i in 0 until userAccountNumberLength) {
                            userAccountNumberStringBuilder.append(userAccountNumber[i])
                            // Amex grouping puts separators after the 4th and 10th characters,
                            // giving 4-6-5.
                            if (isAmex) {
                                // handling amex numbers
                                if ((i + 1 == 4 || i + 1 == 10) && (i + 1 != userAccountNumberLength)) {
                                    userAccountNumberStringBuilder.append(separator)
                                }

                            } else {
                                // handling other cards number
                                if ((i + 1) % (groupSize - 1) == 0 && (i + 1 != userAccountNumberLength)) {
                                    userAccountNumberStringBuilder.append(separator)
                                }
                            }
                        }
                        userAccountNumber = userAccountNumberStringBuilder.toString()

                    } else {
                        userAccountNumber = ""
                    }
                    // Read before setText, which moves the cursor.
                    var selectionValue =
                        editText?.selectionStart // get selection in the current edit text.
                    editText?.removeTextChangedListener(this)
                    editText?.setText(userAccountNumber)

                    val userAccountNumberLength = userAccountNumber.length
                    // When the cursor is not at the end, a cursor just after a separator is moved
                    // one place in the direction the length changed.
                    if (selectionValue != userAccountNumberLength && userAccountNumberLength > 0) {
                        if (isAmex) {
                            // Handle amex card numbers
                            when (selectionValue) {
                                // In the Amex layout, positions 5 and 12 lie just after the two
                                // separators; position 15 jumps to the end.
                                5, 12 -> if (userAccountNumberLength > previousLength) {
                                    selectionValue = selectionValue?.plus(1)
                                } else if (userAccountNumberLength < previousLength) {
                                    selectionValue = selectionValue?.minus(1)
                                }
                                15 -> selectionValue = userAccountNumberLength

                            }
                        } else if (selectionValue!! > 0 && selectionValue % groupSize == 0) {
                            if (userAccountNumberLength > previousLength) {
                                selectionValue += 1
                            } else if (userAccountNumberLength < previousLength) {
                                selectionValue -= 1
                            }
                        }
                        editText?.setSelection(selectionValue!!)

                    } else {
                        editText?.setSelection(editText.text.length)
                    }
                    editText?.addTextChangedListener(this)
                    // Stored after formatting so the next call compares formatted lengths.
                    previousLength = userAccountNumberLength

                    // The listener gets the grouped text, separators included.
                    listener?.onFieldChanged(editText?.id, userAccountNumber)
                } else {
                    val value = editable.toString()
                    listener?.onFieldChanged(editText?.id, value)
                }
            } else {
                // Reset so the next typed character counts as growth.
                previousLength = 0
                val value = editable.toString()
                listener?.onFieldChanged(editText?.id, value)
            }
        }
    }

}

// Stand-in for the PayU SDK's UI module (com.payu.ui.view.fragments.FieldChangeListener): told the new text of a form field.
package com.payu.ui.view.fragments

interface FieldChangeListener {
    fun onFieldChanged(fieldId: Int?, value: String)
}

/*
 * Copies each edit of one field into adapter.items at the position fixed at construction, keeping
 * the adapter's item text in step with the input. The before and after callbacks do nothing.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.text.Editable
import android.text.TextWatcher

class IndexedFieldTextWatcher(
    private val adapter: CustomerAdditionalFieldsAdapter,
    private val position: Int
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        adapter.items[position].text = charSequence.toString()
    }

    override fun afterTextChanged(s: Editable?) {

    }
}

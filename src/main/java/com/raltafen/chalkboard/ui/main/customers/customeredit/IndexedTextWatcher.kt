/*
 * Writes each text change of one input into the adapter item at the position given at
 * construction, so the item holds what was typed. Only onTextChanged acts.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.text.Editable
import android.text.TextWatcher

class IndexedTextWatcher(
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

/*
 * Packs a card security code and its completeness flag into a FormFieldValue.
 */
package ui.card

import entry.FormFieldValue

class FormValueCollector(val complete: Boolean, val cvc: String) {
    fun value(): FormFieldValue {
        return FormFieldValue(cvc, complete)
    }
}

/*
 * Checks auto-complete text by an exact match against the model's item numbers. Each check reports
 * the matching item, or null, to onMatch before returning.
 */
package app.forms

import android.widget.AutoCompleteTextView
import app.numbers.PhoneNumberItem

class NameMatchValidator(
	private val model: PhoneNumberListModel,
	private val onMatch: (PhoneNumberItem?) -> Unit
) : AutoCompleteTextView.Validator {

	override fun isValid(input: CharSequence?): Boolean {
		val match = model.items.find { it.number == input.toString() }
		onMatch(match)
		return match != null
	}

	override fun fixText(input: CharSequence?): CharSequence {
		// Null input is fixed to an empty string; other text is returned unchanged.
		return input ?: ""
	}
}

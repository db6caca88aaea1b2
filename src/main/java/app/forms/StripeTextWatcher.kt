/*
 * After each change, passes the text as a string to a on the StripeEditText's H, only when H is
 * non-null, with null text sent as empty. The other two callbacks do nothing.
 */
package app.forms

import android.text.Editable
import android.text.TextWatcher
import com.stripe.android.view.StripeEditText

class StripeTextWatcher(
	private val editText: StripeEditText
) : TextWatcher {

	override fun afterTextChanged(s: Editable?) {
		editText.H?.a(s?.toString() ?: "")
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

	}
}

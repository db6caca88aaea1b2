/*
 * Adapts a single callback to TextWatcher: only afterTextChanged forwards the edited text, and the
 * other two events are ignored.
 */
package app.ui.multiselect

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(val callback: (text: Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        callback(s)
    }
}

package app.profile

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.FormField

/**
 * The profile's name check that EditableChangedAction runs on each edit: a blank name shows the
 * message that the save's own check (the other decompile's save branch) shows for it.
 */
fun FormField.validate() {
    if (getText().isNullOrBlank()) showError(context.getString(R.string.provide_full_name))
}

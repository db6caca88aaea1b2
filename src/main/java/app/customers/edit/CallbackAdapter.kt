/*
 * Lets a lambda act as a Material picker's positive-button listener, receiving the confirmed
 * selection unchanged.
 */
package app.customers.edit

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class CallbackAdapter<T>(val callback: (T) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<T> {
    override fun onPositiveButtonClick(selection: T) {
        callback(selection)
    }
}

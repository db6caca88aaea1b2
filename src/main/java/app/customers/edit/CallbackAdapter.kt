package app.customers.edit

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class CallbackAdapter(val callback: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any> {
    /**
     * Forwards the picker selection unchanged, even when it is null.
     */
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}

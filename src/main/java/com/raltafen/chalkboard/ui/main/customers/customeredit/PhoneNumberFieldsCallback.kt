package com.raltafen.chalkboard.ui.main.customers.customeredit

/**
 * Told by the phonenumber fields' adapter that a row changed: the form now has unsaved changes.
 */
class PhoneNumberFieldsCallback(private val fragment: CustomerEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.customerEditViewModel.hasChanged = true
    }
}

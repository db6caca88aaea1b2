package com.raltafen.chalkboard.ui.main.customers.customeredit

/**
 * Told by the email fields' adapter that a row changed: the form now has unsaved changes.
 */
class EmailFieldsCallback(private val fragment: CustomerEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.customerEditViewModel.hasChanged = true
    }
}

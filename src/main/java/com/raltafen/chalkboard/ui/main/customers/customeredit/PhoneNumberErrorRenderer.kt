/*
 * Marks phone rows with backend errors. For each (text, error) pair, it checks every phoneAdapter
 * item and sets the error at each index whose text matches exactly.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

class PhoneNumberErrorRenderer(
    private val fragment: CustomerEditFragment
) :
    Function1<List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>, Unit> {

    override fun invoke(errors: List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>) {
        for (error in errors) {
            val additionalFields = fragment.phoneAdapter.items
            additionalFields.indices.forEach { index ->
                val fieldToUpdate = additionalFields[index]
                // An exact string comparison, so a row whose text differs from the reported
                // display form is not marked.
                if (error.first == fieldToUpdate.text) {
                    fragment.phoneAdapter.setError(error.second, index)
                }
            }
        }
    }
}

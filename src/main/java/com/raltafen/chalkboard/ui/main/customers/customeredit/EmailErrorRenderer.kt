/*
 * Marks email rows with backend errors. For each pair, it scans every emailAdapter item and calls
 * setError at each index whose text exactly equals the pair's text, so unmatched pairs change
 * nothing.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

class EmailErrorRenderer(
    private val fragment: CustomerEditFragment
) : Function1<List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>, Unit> {

    override fun invoke(errors: List<Pair<String, CustomerAdditionalFieldsAdapter.ContactInputError>>) {
        for (error in errors) {
            val additionalFields = fragment.emailAdapter.items
            for (i in additionalFields.indices) {
                val fieldToUpdate = additionalFields[i]
                if (error.first == fieldToUpdate.text) {
                    fragment.emailAdapter.setError(error.second, i)
                }
            }
        }
    }
}

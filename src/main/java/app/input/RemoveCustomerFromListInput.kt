package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2

data class RemoveCustomerFromListInput(
        val customerId: String,
        val listId: String
) : k_2 {
    /**
     * Both ids are written with CustomType.ID rather than as plain strings.
     */
    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.d("customerId", CustomType.ID, customerId)
                writer.d("listId", CustomType.ID, listId)
        }
    }
}

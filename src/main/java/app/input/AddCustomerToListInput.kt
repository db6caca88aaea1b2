package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2
import v8.e_2

data class AddCustomerToListInput(
    val customerId: String,
    val listId: String,
) : k_2 {

    /**
     * Both IDs are required and always written as CustomType.ID.
     */
    override fun a(): d_2 = object : d_2 {
        override fun a(writer: e_2) {
            writer.d("customerId", CustomType.ID, customerId)
            writer.d("listId", CustomType.ID, listId)
        }
    }
}

package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2

data class RemoveUsersFromPhoneNumberInput(
        val phoneNumberId: String,
        val userIds: List<String>
) : k_2 {
    // Same as the primary constructor, with the list given first
    constructor(userIds: List<String>, phoneNumberId: String) : this(phoneNumberId, userIds)

    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.d("phoneNumberId", CustomType.ID, phoneNumberId)
                // userIds is always written, with one CustomType.ID item per element, in list
                // order.
                writer.e("userIds") { listItemWriter ->
                    for (it in userIds) {
                        listItemWriter.a(CustomType.ID, it)
                    }
                }
        }
    }
}

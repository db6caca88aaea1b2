package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2

data class RemovePhoneNumbersFromUserInput(
        val userId: String,
        val phoneNumberIds: List<String>
) : k_2 {
    // Same as the primary constructor, with the list given first
    constructor(phoneNumberIds: List<String>, userId: String) : this(userId, phoneNumberIds)

    override fun a(): d_2 {
        return d_2 {
            writer ->
                writer.d("userId", CustomType.ID, userId)
                // phoneNumberIds is always written, with one CustomType.ID item per element, in
                // list order.
                writer.e("phoneNumberIds") { listItemWriter ->
                    for (it in phoneNumberIds) {
                        listItemWriter.a(CustomType.ID, it)
                    }
                }
        }
    }
}

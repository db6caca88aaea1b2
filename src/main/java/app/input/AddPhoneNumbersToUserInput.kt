package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.k_2
import v8.d_2
import v8.e_2

data class AddPhoneNumbersToUserInput(
    val phoneNumberIds: List<String>,
    val userId: String,
) : k_2 {

    override fun a(): d_2 = object : d_2 {
        override fun a(writer: e_2) {
            // userId is written before the list. An empty phoneNumberIds still calls e, just with
            // no items.
            writer.d("userId", CustomType.ID, userId)
            writer.e("phoneNumberIds", PhoneNumberIdsWriter(this@AddPhoneNumbersToUserInput))
        }
    }

    // userId comes first in the hash and the text form, ahead of the constructor order
    override fun hashCode(): Int = userId.hashCode() * 31 + phoneNumberIds.hashCode()

    override fun toString(): String = "AddPhoneNumbersToUserInput(userId=$userId, phoneNumberIds=$phoneNumberIds)"

    class PhoneNumberIdsWriter(private val input: AddPhoneNumbersToUserInput) :
        Function1<e_2.a_2, Unit> {

        /**
         * Each id is written as CustomType.ID in list order, with duplicates kept.
         */
        override fun invoke(listItemWriter: e_2.a_2) {
            input.phoneNumberIds.forEach { listItemWriter.a(CustomType.ID, it) }
        }
    }
}

/*
 * Reads the result of removing users from a phone number as the typename and the deleted count, in
 * field order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object IntFieldMapper : (ResponseReader) -> RemoveUsersFromPhoneNumberMutation.RemoveUsersFromPhoneNumber {
  override fun invoke(reader: ResponseReader): RemoveUsersFromPhoneNumberMutation.RemoveUsersFromPhoneNumber {
    val field = RemoveUsersFromPhoneNumberMutation.RemoveUsersFromPhoneNumber.FIELDS

    val typename = reader.readString(field[0])!!


    // readInt gives Int?, and the !! makes an absent count throw NullPointerException rather than
    // read as zero.
    val deletedCount = reader.readInt(field[1])!!

    return RemoveUsersFromPhoneNumberMutation.RemoveUsersFromPhoneNumber(
      typename,
      deletedCount
    )
  }
}

/*
 * Reads a FetchNewPhoneNumberOptionsQuery.User from six fields in FIELDS order. Typename, id and
 * email throw through !! when null. Id is read as a custom scalar, so the cast fails unless
 * FIELDS[1] is a CustomTypeField. Status, fullName and avatar stay null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserStatus

object UserReaderFunction : Function1<ResponseReader, FetchNewPhoneNumberOptionsQuery.User> {
  override fun invoke(it: ResponseReader): FetchNewPhoneNumberOptionsQuery.User {
    return FetchNewPhoneNumberOptionsQuery.User(
      __typename = it.readString(field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[0])!!,
      id = it.readCustomType<String>(
        field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[1] as ResponseField.CustomTypeField
      )!!,
      email = it.readString(field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[2])!!,
      status = it.readString(field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[3])?.let {
        // Inside this let, it is the status string rather than the reader, and the conversion runs
        // only when a status is present.
        UserStatus.safeValueOf(
          rawValue = it
        )
      },
      fullName = it.readString(field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[4]),
      avatar = it.readString(field = FetchNewPhoneNumberOptionsQuery.User.FIELDS[5])
    )
  }
}

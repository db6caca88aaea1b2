/*
 * Builds a RemovePhoneNumbersFromUser value from a response by reading its FIELDS by position,
 * index 0 as the type name and index 1 as the count; a null in either throws through the !!
 * checks.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerNodeReader :
    Function1<ResponseReader, RemoveNumberFromUserMutation.RemovePhoneNumbersFromUser> {
  public override fun invoke(reader: ResponseReader): RemoveNumberFromUserMutation.RemovePhoneNumbersFromUser {
    val fields = RemoveNumberFromUserMutation.RemovePhoneNumbersFromUser.FIELDS
    val typename = reader.readString(fields[0])!!
    val deletedCount = reader.readInt(fields[1])!!
    return RemoveNumberFromUserMutation.RemovePhoneNumbersFromUser(
      typename,
      deletedCount
    )
  }
}

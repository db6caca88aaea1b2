/*
 * Builds a FetchPhoneNumberByNodeIdQuery.AvatarIcon1 from two required strings in ResponseFields,
 * the typename and one value; a null in either throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val TypenameValueMapper: (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.AvatarIcon1 = { reader ->
  val fields = FetchPhoneNumberByNodeIdQuery.AvatarIcon1.ResponseFields
  val typename = reader.readString(fields[0])!!
  val value = reader.readString(fields[1])!!
  FetchPhoneNumberByNodeIdQuery.AvatarIcon1(typename, value)
}

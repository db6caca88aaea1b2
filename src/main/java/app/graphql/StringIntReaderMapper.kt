/*
 * Builds a SettingsQuery.PhoneNumbersData from a required typename string and a required integer;
 * a null in either throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val StringIntReaderMapper: (ResponseReader) -> SettingsQuery.PhoneNumbersData = { reader ->
  val fields = SettingsQuery.PhoneNumbersData.RESPONSE_FIELDS
  val typename = reader.readString(fields[0])!!
  val value = reader.readInt(fields[1])!!
  SettingsQuery.PhoneNumbersData(typename, value)
}

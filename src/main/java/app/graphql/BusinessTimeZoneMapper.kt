/*
 * Builds a GetBusinessTimeZoneQuery.Business from the strings at field positions 0 and 1; `!!`
 * throws if either one is null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BusinessTimeZoneMapper : Function1<ResponseReader, GetBusinessTimeZoneQuery.Business> {
  override fun invoke(reader: ResponseReader): GetBusinessTimeZoneQuery.Business = GetBusinessTimeZoneQuery.Business(reader.readString(GetBusinessTimeZoneQuery.Business.RESPONSE_FIELDS[0])!!, reader.readString(GetBusinessTimeZoneQuery.Business.RESPONSE_FIELDS[1])!!)
}

/*
 * Maps a response reader to a StringPair by reading the required __typename and timeZone fields in
 * FIELDS order; a missing value throws at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.UpdateAccountDetailsMutation.Business1 as StringPair

object UpdatedBusinessTimeZoneMapper : (ResponseReader)-> StringPair {
  override fun invoke(reader: ResponseReader): StringPair {
    val StringPairFields = StringPair.FIELDS
    return StringPair(
        __typename = reader.readString(StringPairFields[0])!!,
      timeZone = reader.readString(StringPairFields[1])!!
    )
  }
}

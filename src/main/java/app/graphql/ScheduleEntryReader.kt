/*
 * Reads the me object of MeQuery; the type name is required, while business is read with
 * MeBusinessReader and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ScheduleEntryReader : Function1<ResponseReader, MeQuery.Me> {
  override operator fun invoke(reader: ResponseReader): MeQuery.Me {
    val fields = MeQuery.Me.FIELDS
    val typename = reader.readString(fields[0])!!
    val business = reader.readObject(fields[1], MeBusinessReader)
    return MeQuery.Me(typename, business)
  }
}

/*
 * Builds a SessionsQuery.LastKnownLocation from three string fields, read in FIELDS index order.
 * Only the first is required, and a null there throws; the other two may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumberReader : (ResponseReader) -> SessionsQuery.LastKnownLocation {
    override fun invoke(reader: ResponseReader) = SessionsQuery.LastKnownLocation(
        reader.readString(SessionsQuery.LastKnownLocation.FIELDS[0])!!,
        reader.readString(SessionsQuery.LastKnownLocation.FIELDS[1]),
        reader.readString(SessionsQuery.LastKnownLocation.FIELDS[2]))
}

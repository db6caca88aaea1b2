/*
 * Reads GetBusinessTimeZoneQuery.Me: a required typename, then an optional business that
 * BusinessTimeZoneMapper reads.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BusinessTimeZoneMeReader : Function1<ResponseReader, GetBusinessTimeZoneQuery.Me> {
    override fun invoke(reader: ResponseReader): GetBusinessTimeZoneQuery.Me {
        val fields = GetBusinessTimeZoneQuery.Me.RESPONSE_FIELDS
        // The readObject result is not asserted, so a null business stays null.
        return GetBusinessTimeZoneQuery.Me(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], BusinessTimeZoneMapper)
        )
    }
}

/*
 * Builds a ProfileQuery.Standard from two required strings read by position and converts the
 * second into a SubscriptionEntitlementStatus via safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

/**
 * Maps a ResponseReader to a ProfileQuery.Standard instance.
 */
object SubscriptionStatusReader : Function1<ResponseReader, ProfileQuery.Standard> {
    override fun invoke(reader: ResponseReader): ProfileQuery.Standard {
        val readString = reader.readString(ProfileQuery.Standard.FIELDS[0])
        readString!!

        val rawValue = reader.readString(ProfileQuery.Standard.FIELDS[1])
        // If either string is null, NullPointerException is thrown before any conversion.
        rawValue!!

        val safeValueOf = SubscriptionEntitlementStatus.safeValueOf(rawValue)

        return ProfileQuery.Standard(readString, safeValueOf)
    }
}

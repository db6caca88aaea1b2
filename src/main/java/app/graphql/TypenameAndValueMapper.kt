/*
 * Maps one response object to FetchPhoneNumbersForUserQuery.AvatarIcon, keeping only its typename
 * and base64 drawable string.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypenameAndValueMapper : Function1<ResponseReader, FetchPhoneNumbersForUserQuery.AvatarIcon> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.AvatarIcon {
        // Positions 0 and 1 of RESPONSE_FIELDS are read in order; if either value is missing, !!
        // throws before construction.
        var i = 0
        val __typename = reader.readString(FetchPhoneNumbersForUserQuery.AvatarIcon.RESPONSE_FIELDS.get(i++))!! // __typename
        val androidDrawableDataB64 = reader.readString(FetchPhoneNumbersForUserQuery.AvatarIcon.RESPONSE_FIELDS.get(i++))!! // AndroidDrawableDataB64

        return FetchPhoneNumbersForUserQuery.AvatarIcon(
            __typename = __typename,
            androidDrawableDataB64 = androidDrawableDataB64
        )
    }
}

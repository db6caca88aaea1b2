/*
 * Builds a FetchPhoneNumbersForUserQuery.Node from one response object by reading six fields by
 * position, and hands the two nested objects to TypenameAndValueMapper and TripleStringReader.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumbersForUserNodeMapper : Function1<ResponseReader, FetchPhoneNumbersForUserQuery.Node> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.Node {
        val fields = FetchPhoneNumbersForUserQuery.Node.RESPONSE_FIELDS
        // Reads follow the ItemData.FIELDS order; only name may be null, and a missing required
        // field or object throws here.
        val field = reader.readString(fields[0])!!
        // This descriptor is cast to CustomTypeField before the id is read, so the cast throws
        // ClassCastException if RESPONSE_FIELDS[1] is not a custom-scalar field.
        val field2 = fields[1]
        // The nested readers' results are forced with !! and then cast to AvatarIcon and
        // AvatarColour, so a null object throws NullPointerException before either cast runs.
        return FetchPhoneNumbersForUserQuery.Node(
            __typename = field,
            id = reader.readCustomType<String>(field2 as ResponseField.CustomTypeField)!!,
            name = reader.readString(fields[2]),
            identityDisplay = reader.readString(fields[3])!!,
            avatarIcon = reader.readObject(
                fields[4],
                TypenameAndValueMapper
            )!! as FetchPhoneNumbersForUserQuery.AvatarIcon,
            avatarColour = reader.readObject(
                fields[5],
                TripleStringReader
            )!! as FetchPhoneNumbersForUserQuery.AvatarColour
        )
    }
}

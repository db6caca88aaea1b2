/*
 * Builds a FetchUsersForPhoneNumberQuery.Me from its type name and custom-typed id, read in the
 * order of Me.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TypedNamePairMapper : (ResponseReader) -> FetchUsersForPhoneNumberQuery.Me {
    override fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.Me {
        val fields = FetchUsersForPhoneNumberQuery.Me.FIELDS



        val typename = reader.readString(fields[0])!!
        // Throws ClassCastException if entry 1 is not a custom-type field, and
        // NullPointerException if either value is null.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        return FetchUsersForPhoneNumberQuery.Me(
            typename,
            id
        )
    }
}

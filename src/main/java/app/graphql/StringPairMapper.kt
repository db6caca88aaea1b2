/*
 * Maps the UpdateUserNames payload of UpdateAccountDetailsMutation from a ResponseReader.
 * FIELDS[0] is required and throws through its cast when null, while FIELDS[1] may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object StringPairMapper : Function1<ResponseReader, UpdateAccountDetailsMutation.UpdateUserNames> {
    override fun invoke(reader: ResponseReader): UpdateAccountDetailsMutation.UpdateUserNames {
        return UpdateAccountDetailsMutation.UpdateUserNames(
            reader.readString(UpdateAccountDetailsMutation.UpdateUserNames.FIELDS[0]) as String, 
            reader.readString(UpdateAccountDetailsMutation.UpdateUserNames.FIELDS[1]) as String?
        )
    }
}

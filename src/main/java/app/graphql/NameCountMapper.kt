/*
 * Maps the AddPhoneNumbersToUser payload of AddNumbersToUserMutation from a ResponseReader:
 * FIELDS[0] gives the typename string, and FIELDS[1] gives an integer read through IntReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object NameCountMapper : Function1<ResponseReader, AddNumbersToUserMutation.AddPhoneNumbersToUser> {
    override fun invoke(reader: ResponseReader): AddNumbersToUserMutation.AddPhoneNumbersToUser {
        return AddNumbersToUserMutation.AddPhoneNumbersToUser(
            reader.readString(AddNumbersToUserMutation.AddPhoneNumbersToUser.FIELDS[0]) as String, 
            IntReader.readInt(reader, AddNumbersToUserMutation.AddPhoneNumbersToUser.FIELDS[1]) as Int
        )
    }
}

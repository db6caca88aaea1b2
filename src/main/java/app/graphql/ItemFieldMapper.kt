/*
 * Reads the add-users mutation result: the required typename at field index 0 and the count at
 * index 1 via IntReader, then builds AddUsersToPhoneNumber from the two.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemFieldMapper : Function1<ResponseReader, AddUsersToNumberMutation.AddUsersToPhoneNumber> {
    override fun invoke(reader: ResponseReader): AddUsersToNumberMutation.AddUsersToPhoneNumber {
        val fields = AddUsersToNumberMutation.AddUsersToPhoneNumber.RESPONSE_FIELDS
        val typename: String = reader.readString(fields[0])!!
        val addedCount = IntReader.readInt(reader, fields[1])
        return AddUsersToNumberMutation.AddUsersToPhoneNumber(typename, addedCount)
    }
}

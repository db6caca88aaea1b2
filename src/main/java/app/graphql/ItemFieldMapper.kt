package app.graphql

import v8.j_2

object ItemFieldMapper : Function1<j_2, AddUsersToNumberMutation.AddUsersToPhoneNumber> {
    override fun invoke(reader: j_2): AddUsersToNumberMutation.AddUsersToPhoneNumber {
        // Fields are read by index, so RESPONSE_FIELDS must keep typename first and the count
        // second.
        val fields = AddUsersToNumberMutation.AddUsersToPhoneNumber.RESPONSE_FIELDS
        val typename: String = reader.c(fields[0])
        val addedCount = GeneratedEnumHelpers.readInt(reader, fields[1])
        return AddUsersToNumberMutation.AddUsersToPhoneNumber(typename, addedCount)
    }
}

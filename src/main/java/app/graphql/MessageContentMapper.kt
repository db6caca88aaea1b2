package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object MessageContentMapper : (ResponseReader) -> FetchPhoneNumbersQuery.Node {
    override fun invoke(p1: ResponseReader):  FetchPhoneNumbersQuery.Node {
        val fields = FetchPhoneNumbersQuery.Node.FIELDS
        // The indexes 0 to 7 must follow the order of ContactNode.fields. Only name may be null;
        // every other field throws on null. nodeId and id are custom scalars, so fields[1] and
        // fields[2] must be ResponseField.CustomTypeField.
        return  FetchPhoneNumbersQuery.Node(
            __typename = p1.readString(fields[0])!!,
            nodeId = p1.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            ,
            id = p1.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
            ,
            name = p1.readString(fields[3]),
            identityDisplay = p1.readString(fields[4])!!,
            avatarIcon = p1.readObject(fields[5],PhoneNumbersAvatarIconReader)!!
                    as FetchPhoneNumbersQuery.AvatarIcon
            ,
            avatarColour = p1.readObject(fields[6],PhoneNumbersAvatarColourReader)!!
                    as FetchPhoneNumbersQuery.AvatarColour
            ,
            users = p1.readObject(fields[7],ConversationListReader)!!
                    as FetchPhoneNumbersQuery.Users
        )
    }

}

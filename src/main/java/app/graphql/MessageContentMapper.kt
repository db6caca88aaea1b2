package app.graphql

object MessageContentMapper : (v8.j_2) -> FetchPhoneNumbersQuery.ContactNode {
    override fun invoke(p1: v8.j_2):  FetchPhoneNumbersQuery.ContactNode {
        val fields = FetchPhoneNumbersQuery.ContactNode.fields
        // The indexes 0 to 7 must follow the order of ContactNode.fields. Only name may be null;
        // every other field throws on null. nodeId and id are custom scalars, so fields[1] and
        // fields[2] must be t8.q_2.d_2.
        return  FetchPhoneNumbersQuery.ContactNode(
            __typename = p1.c(fields[0])!!,
            nodeId = p1.e<String>(fields[1] as t8.q_2.d_2)!!
            ,
            id = p1.e<String>(fields[2] as t8.q_2.d_2)!!
            ,
            name = p1.c(fields[3]),
            identityDisplay = p1.c(fields[4])!!,
            avatarIcon = p1.f(fields[5],StringPairReader)!!
                    as FetchPhoneNumbersQuery.AvatarIcon
            ,
            avatarColour = p1.f(fields[6],StringTripleMapper)!!
                    as FetchPhoneNumbersQuery.AvatarColour
            ,
            users = p1.f(fields[7],ConversationListReader)!!
                    as FetchPhoneNumbersQuery.Users
        )
    }

}

package app.graphql

internal object UsersInBusinessMapper : Function1<v8.j_2, FetchUsersForPhoneNumberQuery.UsersInBusiness> {
    override fun invoke(reader: v8.j_2): FetchUsersForPhoneNumberQuery.UsersInBusiness {
        // The read order must follow FIELDS. The constructor's named-argument order does not
        // matter.
        var i = 0
        val __typename = reader.c(FetchUsersForPhoneNumberQuery.UsersInBusiness.FIELDS.get(i++))!!
        // users is only null-checked at construction, so a null list throws there.
        val users = reader.d(FetchUsersForPhoneNumberQuery.UsersInBusiness.FIELDS.get(i++), NodeReader)

        return FetchUsersForPhoneNumberQuery.UsersInBusiness(
            users = users!!,
            __typename = __typename
        )
    }
}

package app.graphql

internal object TypenameAndValueMapper : Function1<v8.j_2, FetchPhoneNumbersForUserQuery.AvatarIcon> {
    override fun invoke(reader: v8.j_2): FetchPhoneNumbersForUserQuery.AvatarIcon {
        // Exactly two fields are read, in FIELDS order. A null in either throws
        // NullPointerException.
        var i = 0
        val __typename = reader.c(FetchPhoneNumbersForUserQuery.AvatarIcon.FIELDS.get(i++))!! // __typename
        val androidDrawableDataB64 = reader.c(FetchPhoneNumbersForUserQuery.AvatarIcon.FIELDS.get(i++))!! // AndroidDrawableDataB64

        return FetchPhoneNumbersForUserQuery.AvatarIcon(
            __typename = __typename,
            androidDrawableDataB64 = androidDrawableDataB64
        )
    }
}

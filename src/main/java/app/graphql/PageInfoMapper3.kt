package app.graphql

object PageInfoMapper3 : Function1<v8.j_2, TemplatesQuery.TemplatesPageInfo> {
    override fun invoke(reader: v8.j_2): TemplatesQuery.TemplatesPageInfo {
        val fields: Array<t8.q_2> = TemplatesQuery.TemplatesPageInfo.FIELDS
        val __typename = reader.c(fields[0])!!
        val hasNextPage = androidx.fragment.app.d1_2.d(reader, fields[1])
        val endCursor = reader.c(fields[2])
        // Fields are read in FIELDS order, but the constructor takes endCursor before hasNextPage.
        // Only endCursor may be null.
        return TemplatesQuery.TemplatesPageInfo(
            __typename,
            endCursor,
            hasNextPage
        )
    }
}

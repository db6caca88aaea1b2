package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapperA : (ResponseReader) -> ListIncludedCustomersQuery.PageInfo {
    override fun invoke(reader: ResponseReader): ListIncludedCustomersQuery.PageInfo =
        reader.run {
            val field0 = readString(ListIncludedCustomersQuery.PageInfo.FIELDS[0])!!
            val field1 = readBoolean(ListIncludedCustomersQuery.PageInfo.FIELDS[1])!!
            val field2 = readString(ListIncludedCustomersQuery.PageInfo.FIELDS[2])

            // Fields are read in FIELDS index order, and the constructor takes them in the same
            // order: the required boolean second, the nullable string third.
            ListIncludedCustomersQuery.PageInfo(
                field0,
                field1,
                field2,
            )
        }
}

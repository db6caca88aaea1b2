package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapperA : (ResponseReader) -> ListIncludedCustomersQuery.PageInfo {
    override fun invoke(reader: ResponseReader): ListIncludedCustomersQuery.PageInfo =
        reader.run {
            val field0 = readString(ListIncludedCustomersQuery.PageInfo.FIELDS[0])!!
            val field1 = readBoolean(ListIncludedCustomersQuery.PageInfo.FIELDS[1])!!
            val field2 = readString(ListIncludedCustomersQuery.PageInfo.FIELDS[2])

            // Fields are read in FIELDS index order, but the constructor takes field2 before
            // field1: the nullable string second, the required boolean third.
            ListIncludedCustomersQuery.PageInfo(
                field0,
                field2,
                field1,
            )
        }
}

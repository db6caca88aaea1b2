package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlaggedValueMapper2 : Function1<ResponseReader, FetchExcludedCustomers.PageInfo> {
    override fun invoke(reader: ResponseReader): FetchExcludedCustomers.PageInfo {
        val __typename = reader.readString(FetchExcludedCustomers.PageInfo.RESPONSE_FIELDS[0]) as String
        val hasNextPage = reader.readBoolean(FetchExcludedCustomers.PageInfo.RESPONSE_FIELDS[1])!!
        // endCursor may be null. Fields are read in order 0, 1, 2, but the constructor takes
        // endCursor before hasNextPage.
        val endCursor = reader.readString(FetchExcludedCustomers.PageInfo.RESPONSE_FIELDS[2]) as String?
        return FetchExcludedCustomers.PageInfo(__typename, endCursor, hasNextPage)
    }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ParsedRecordMapper :
    (ResponseReader.ListItemReader) -> FetchPhoneNumberByNodeIdQuery.Edge1 {
    /**
     * Every list item is read as an object through PhoneNumberByNodeIdEdgeMapper.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumberByNodeIdQuery.Edge1 {
        return reader.readObject(PhoneNumberByNodeIdEdgeMapper)
    }
}

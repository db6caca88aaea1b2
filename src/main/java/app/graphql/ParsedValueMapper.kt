package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ParsedValueMapper :
    (ResponseReader.ListItemReader) -> FetchNewPhoneNumberOptionsQuery.Icon {
    /**
     * Every list item is read as an object through NewPhoneNumberIconMapper.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): FetchNewPhoneNumberOptionsQuery.Icon {
        return reader.readObject(NewPhoneNumberIconMapper)
    }
}

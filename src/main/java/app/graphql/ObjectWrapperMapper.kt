package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectWrapperMapper : Function1<ResponseReader.ListItemReader, IconFields.IconRecord> {
    override fun invoke(reader: ResponseReader.ListItemReader): IconFields.IconRecord {
        // Reads one list item as an object. A null item makes the cast throw.
        return reader.readObject<IconFields.IconRecord>(HolderMapper) as IconFields.IconRecord
    }
}

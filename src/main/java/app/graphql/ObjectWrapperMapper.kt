package app.graphql

import app.codec.ListItemReader

internal object ObjectWrapperMapper : Function1<ListItemReader, IconFields.IconRecord> {
    override fun invoke(reader: ListItemReader): IconFields.IconRecord {
        // Reads one list item as an object. A null item makes the cast throw.
        return reader.readObject<IconFields.IconRecord>(HolderMapper) as IconFields.IconRecord
    }
}

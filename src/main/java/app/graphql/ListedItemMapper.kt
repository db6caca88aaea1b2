/*
 * Reads one list element through ListedItemFieldsMapper. The cast throws if the mapped value is
 * null or not a ListedItemsOperation.ListedItem.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListedItemMapper :
    Function1<ResponseReader.ListItemReader, ListedItemsOperation.ListedItem> {
    override fun invoke(reader: ResponseReader.ListItemReader): ListedItemsOperation.ListedItem {
        return reader.readObject { invocation: ResponseReader ->
            ListedItemFieldsMapper.invoke(invocation)
        } as ListedItemsOperation.ListedItem
    }
}

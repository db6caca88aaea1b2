package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypedObjectMapper : Function1<ResponseReader, ItemElement> {
    override fun invoke(reader: ResponseReader): ItemElement {
        // Reads __typename, then node. Both `!!` and the cast throw if either is missing.
        val __typename = reader.readString(ItemElement.FIELDS[0])!!
        val node = reader.readObject<ItemNode>(ItemElement.FIELDS[1], SubscriptionReader2) as ItemNode
        return ItemElement(__typename, node)
    }
}

package app.graphql

import app.codec.ResponseReader

object FragmentResultMapper:(ResponseReader.ListItemReader)->ListIncludedCustomersQuery.Edge {

    override fun invoke(reader:ResponseReader.ListItemReader): ListIncludedCustomersQuery.Edge {
        // Each list item is read as one Edge object through SubscriptionEntitlementsReader.
        return reader.readObject<ListIncludedCustomersQuery.Edge>(SubscriptionEntitlementsReader)
    }
}

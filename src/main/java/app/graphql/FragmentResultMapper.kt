package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentResultMapper:(ResponseReader.ListItemReader)->ListIncludedCustomersQuery.Edge {

    override fun invoke(reader:ResponseReader.ListItemReader): ListIncludedCustomersQuery.Edge {
        // Each list item is read as one Edge object through SubscriptionEntitlementsReader.
        return reader.readObject<ListIncludedCustomersQuery.Edge>(SubscriptionEntitlementsReader)
    }
}

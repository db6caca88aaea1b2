/*
 * Lazily builds, without locking, a list-item reader that reads each element as a
 * UserStatusQuery.Edge object through ChannelReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
internal val ResponseDataReader: (ResponseReader.ListItemReader) -> UserStatusQuery.Edge by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader.ListItemReader ->
        reader.readObject<UserStatusQuery.Edge>(ChannelReader)
    }
}

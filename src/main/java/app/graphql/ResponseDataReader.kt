package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list item as a whole object through ChannelReader. The lambda is created lazily,
 * without locking.
 */
@Suppress("NAME_SHADOWING")
internal val ResponseDataReader: (ResponseReader.ListItemReader) -> Sendbird_ResponseAdapter.ChannelFields? by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader.ListItemReader ->
        reader.readObject<Sendbird_ResponseAdapter.ChannelFields>(ChannelReader)
    }
}

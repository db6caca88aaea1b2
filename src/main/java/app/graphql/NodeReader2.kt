package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Thin wrapper that hands the reader to fragment.ConversationMessage.invoke. The lambda is created
 * lazily, without locking.
 */
@Suppress("NAME_SHADOWING")
internal val NodeReader2: (ResponseReader) -> fragment.ConversationMessage? by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        fragment.ConversationMessage.invoke(reader)
    }
}

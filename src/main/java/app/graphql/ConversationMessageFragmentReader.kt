package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Thin wrapper that hands the reader to ConversationMessage.ConversationMessageMapper. The lambda is created
 * lazily, without locking.
 */
@Suppress("NAME_SHADOWING")
internal val ConversationMessageFragmentReader: (ResponseReader) -> conversation.ConversationMessage? by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        conversation.ConversationMessage.ConversationMessageMapper.map(reader)
    }
}

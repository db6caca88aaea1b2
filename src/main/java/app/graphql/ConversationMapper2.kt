package app.graphql

import conversation.BlockedContact
import v8.ResponseReader

/**
 * Adapts BlockedContact.map to a Function1 so it can be used as a nested reader.
 */
object ConversationMapper2 :
    Function1<ResponseReader, BlockedContact> {
    override operator fun invoke(_fieldValueReader: ResponseReader): BlockedContact {
        return BlockedContact.map(_fieldValueReader)
    }
}

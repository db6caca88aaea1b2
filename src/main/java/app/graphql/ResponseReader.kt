package app.graphql

import conversation.ConversationFragment

object ResponseReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        // Reading is handed entirely to ConversationFragment. No field is read here.
        return ConversationFragment.invoke(reader)
    }
}

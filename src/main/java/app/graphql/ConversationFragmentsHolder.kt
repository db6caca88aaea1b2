/*
 * Holds a conversation's typename and its Conversation2 fragment, together with the field lists
 * that ConversationFragmentsHolderMapper reads.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import conversation.Conversation2

/**
 * A conversation object read through the Conversation fragment.
 */
data class ConversationFragmentsHolder(val __typename: String, val fragments: ConversationFragments) {
    data class ConversationFragments(val conversation: Conversation2) {
        companion object {
            /**
             * Fragment entry under __typename; the mapper passes it to readFragment to read the
             * Conversation2 from the same object.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
        }
    }

    companion object {
        /**
         * Index 0 is the required __typename string that ConversationFragmentsHolderMapper reads.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }
}

/*
 * Builds lazily, without locking, a function that reads an UpdateListMutation.List2: the type name
 * first, then the conversation.ListSummary fragment via FragmentMapper, wrapped in Fragments; a
 * null for either throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val BlockedContactsReader: (ResponseReader) -> UpdateListMutation.List2 by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        val __typename = reader.readString(UpdateListMutation.List2.RESPONSE_FIELDS[0])!!
        val fragments = reader.readFragment<conversation.ListSummary>(UpdateListMutation.List2.Fragments.RESPONSE_FIELDS[0], FragmentMapper)!!.let {
            UpdateListMutation.List2.Fragments(
                it
            )

        }


        UpdateListMutation.List2(__typename, fragments)


    }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Built once on first access without locking, so that first access must not happen from several
 * threads at once.
 */
internal val BlockedContactsReader: (ResponseReader) -> UpdateListMutation.BlockedContacts? by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        val __typename = reader.readString(UpdateListMutation.BlockedContacts.RESPONSE_FIELDS[0])!!
        // The fragment read must not be null. !! throws NullPointerException before
        // BlockedContacts is built.
        val fragments = reader.readFragment<fragment.AccountSettings>(UpdateListMutation.BlockedContacts.Fragments.RESPONSE_FIELDS[0], AccountSettingsReader)!!.let {
            UpdateListMutation.BlockedContacts.Fragments(
                it
            )

        }


        UpdateListMutation.BlockedContacts(__typename, fragments)


    }
}

/*
 * Maps the removeCustomerFromList response object into its result type, reading both fields by
 * position from RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads removeCustomerFromList's payload (RemoveCustomerFromListMutation names this reader). */
object RemoveCustomerFromListReader : (ResponseReader) -> RemoveCustomerFromListMutation.RemoveCustomerFromList {
    /**
     * __typename is forced with !! and throws if absent, while removedAt stays null when the
     * response omits it.
     */
    override fun invoke(reader: ResponseReader) = RemoveCustomerFromListMutation.RemoveCustomerFromList(
        __typename = reader.readString(RemoveCustomerFromListMutation.RemoveCustomerFromList.RESPONSE_FIELDS[0])!!,
        removedAt = reader.readString(RemoveCustomerFromListMutation.RemoveCustomerFromList.RESPONSE_FIELDS[1])
    )
}

/*
 * Builds an UpdateCustomerMutation.InvalidContact from a reader. It reads the required __typename
 * from the class fields, then reads the fragment at Fragments.fields[0] through ReadDelegateReader
 * and wraps it in Fragments.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ListsMapper : Function1<ResponseReader, UpdateCustomerMutation.InvalidContact> {
    override fun invoke(reader: ResponseReader): UpdateCustomerMutation.InvalidContact{
        val fields: Array<ResponseField> = UpdateCustomerMutation.InvalidContact.fields
        val __typename: String = reader.readString(fields[0])!!
        // Both reads use !!, so a null __typename or a null fragment throws NullPointerException.
        val fragments: UpdateCustomerMutation.InvalidContact.Fragments =
            UpdateCustomerMutation.InvalidContact.Fragments(
                reader.readFragment(
                    UpdateCustomerMutation.InvalidContact.Fragments.fields[0],
                    ReadDelegateReader
                )!!
            )
        return UpdateCustomerMutation.InvalidContact(__typename, fragments)
    }
}

/*
 * Builds a FetchUserDetailsQuery.AsUser from a response reader by reading the required type name
 * and then the user fragment through UserFragmentReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.UserFragment

object AddressMapper:(ResponseReader)->FetchUserDetailsQuery.AsUser {

    override fun invoke(reader:ResponseReader): FetchUserDetailsQuery.AsUser {
        val typename = reader.readString(FetchUserDetailsQuery.AsUser.RESPONSE_FIELDS[0])!!
        // Both reads end in !!, so a missing type name or user fragment throws a
        // NullPointerException instead of yielding a partial object.
        return FetchUserDetailsQuery.AsUser( __typename =  typename,
                fragments =  FetchUserDetailsQuery.AsUser.Fragments(userFragment =  reader.readFragment<UserFragment>(FetchUserDetailsQuery.AsUser.Fragments.RESPONSE_FIELDS[0],UserFragmentReader)!!))
    }
}

/*
 * Builds a ChangeEmailAddressMutation.ChangeEmailAddress from a response reader, filling only its
 * typename from FIELDS[0]; a null typename throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object AddressReaderFunction :
    Function1<ResponseReader, ChangeEmailAddressMutation.ChangeEmailAddress> {
    override fun invoke(it: ResponseReader): ChangeEmailAddressMutation.ChangeEmailAddress {
        return ChangeEmailAddressMutation.ChangeEmailAddress(
            typename = it.readString(ChangeEmailAddressMutation.ChangeEmailAddress.FIELDS[0])!!
        )
    }
}

/*
 * Reads an UpdateAccountDetailsMutation.Business. The typename at index 0 must be non-null or the
 * cast on return throws, while the name at index 1 may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PersonNameMapper : Function1<ResponseReader, UpdateAccountDetailsMutation.Business> {
    public override fun invoke(reader: ResponseReader):
            UpdateAccountDetailsMutation.Business {
        val business = UpdateAccountDetailsMutation.Business.FIELDS
        val __typename = reader.readString(business[0])
        val name = reader.readString(business[1])
        return UpdateAccountDetailsMutation.Business(__typename as String, name)
    }
}

/*
 * Builds an UpdateAccountDetailsMutation.UpdateBusiness in field order: __typename from fields[0],
 * then the business object from fields[1], parsed by PersonNameMapper. Both are required, and a
 * null for either throws at the !! before the result is built.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ObjectFieldMapper :
    Function1<ResponseReader, UpdateAccountDetailsMutation.UpdateBusiness> {
    override fun invoke(reader: ResponseReader): UpdateAccountDetailsMutation.UpdateBusiness {
        val fields = UpdateAccountDetailsMutation.UpdateBusiness.FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var business: app.graphql.UpdateAccountDetailsMutation.Business? = null
        business =
            reader.readObject<app.graphql.UpdateAccountDetailsMutation.Business>(
                fields[1], PersonNameMapper
            )!!
        return UpdateAccountDetailsMutation.UpdateBusiness(
            __typename = __typename,
            business = business
        )
    }
}

/*
 * Builds the business-creation mutation's result from an Apollo ResponseReader. It takes each
 * field by its index in the result class's FIELDS array and hands the business object to
 * AccountMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ChildDetailsReader : Function1<ResponseReader,
        CreateBusinessForCurrentUserMutation.CreateBusinessForCurrentUser> {
    public override operator fun invoke(reader: ResponseReader):
            CreateBusinessForCurrentUserMutation.CreateBusinessForCurrentUser = reader.run {
        val fields: Array<ResponseField> = CreateBusinessForCurrentUserMutation.CreateBusinessForCurrentUser.FIELDS
        // Both values are asserted non-null, so a missing type name or business throws
        // NullPointerException.
        CreateBusinessForCurrentUserMutation.CreateBusinessForCurrentUser(
            __typename = readString(fields[0])!!,
            business = readObject(fields[1], AccountMapper)!!
        )
    }
}

/*
 * Reads a DeleteUserFromBusiness payload as a typename string and an integer, in RESPONSE_FIELDS
 * order. A null in either field throws NullPointerException rather than taking a default.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object DeleteUserFromBusinessReader : Function1<ResponseReader, DeleteUserFromBusinessMutation.DeleteUserFromBusiness> {
    override fun invoke(reader: ResponseReader): DeleteUserFromBusinessMutation.DeleteUserFromBusiness {
        val fields = DeleteUserFromBusinessMutation.DeleteUserFromBusiness.RESPONSE_FIELDS
        return DeleteUserFromBusinessMutation.DeleteUserFromBusiness(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!
        )
    }
}

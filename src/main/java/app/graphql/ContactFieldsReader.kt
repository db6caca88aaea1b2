/*
 * Builds UserIdQuery.Me from a response reader: the typename as a plain string, then id and nodeId
 * as custom scalars through FIELDS entries 1 and 2 cast to CustomTypeField, each throwing when
 * null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ContactFieldsReader : Function1<ResponseReader, UserIdQuery.Me> {
    override operator fun invoke(reader: ResponseReader): UserIdQuery.Me {
        val __typename: String = reader.readString(UserIdQuery.Me.FIELDS[0])!!
        val id: String = reader.readCustomType<String>(UserIdQuery.Me.FIELDS[1] as ResponseField.CustomTypeField)!!
        val nodeId: String = reader.readCustomType<String>(UserIdQuery.Me.FIELDS[2] as ResponseField.CustomTypeField)!!
        return UserIdQuery.Me(__typename, id, nodeId)
    }

}

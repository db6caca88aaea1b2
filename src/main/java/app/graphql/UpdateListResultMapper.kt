/*
 * Decodes an UpdateList payload: a required __typename and a required list object read through
 * BlockedContactsReader, each throwing at !! when null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object UpdateListResultMapper :
    Function1<ResponseReader, UpdateListMutation.UpdateList> {
    override fun invoke(reader: ResponseReader): UpdateListMutation.UpdateList {
        return UpdateListMutation.UpdateList(
            __typename = reader.readString(UpdateListMutation.UpdateList.RESPONSE_FIELDS[0])!!,
            list = reader.readObject(
                UpdateListMutation.UpdateList.RESPONSE_FIELDS[1],
                BlockedContactsReader
            )!!
        )
    }
}

/*
 * Builds an UpdateFirebaseTokenMutation.UpdateFirebaseToken from RESPONSE_FIELDS index 0
 * (__typename) and index 1 (id). The id entry is cast to CustomTypeField and read as a String, so
 * a different field kind throws on the cast, and a null value throws on !!.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StringFieldMapper :
    Function1<ResponseReader, UpdateFirebaseTokenMutation.UpdateFirebaseToken> {
    override fun invoke(reader: ResponseReader): UpdateFirebaseTokenMutation.UpdateFirebaseToken {
        val c = UpdateFirebaseTokenMutation.UpdateFirebaseToken.RESPONSE_FIELDS
        return UpdateFirebaseTokenMutation.UpdateFirebaseToken(
            __typename = reader.readString(c[0])!!,
            id = reader.readCustomType<String>(c[1] as ResponseField.CustomTypeField)!!,
        )
    }
}

/*
 * Returns a reader lambda that builds SessionsQuery.Current from FIELDS indexes 0 to 2, reading id
 * through the custom-type path; any null field throws.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

fun CustomTypeIdMapper():Function1<ResponseReader,Any> = {
    it.run {
        SessionsQuery.Current(
            __typename = readString(SessionsQuery.Current.FIELDS[0])!!,
            id = readCustomType<String>(
                SessionsQuery.Current.FIELDS[1] as ResponseField.CustomTypeField
            )!!,
            lastActivityAt = readString(SessionsQuery.Current.FIELDS[2])!!
        )
    }
}

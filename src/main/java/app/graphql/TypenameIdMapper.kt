/*
 * Returns a reader lambda building RefreshVoipAccessTokenMutation.VoipAccessToken from FIELDS 0
 * and 1; a null typename or accessToken throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

fun TypenameIdMapper():Function1<ResponseReader,Any> = {
    it.run {
        RefreshVoipAccessTokenMutation.VoipAccessToken(
            typename = readString(RefreshVoipAccessTokenMutation.VoipAccessToken.FIELDS[0])!!,
            accessToken = readString(
                RefreshVoipAccessTokenMutation.VoipAccessToken.FIELDS[1]
            )!!
        )
    }
}

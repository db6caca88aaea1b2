/*
 * Declares the authentication operations: Apollo client access, building the authorization
 * request, code exchange, analytics identification, a login check, server logout and local session
 * clearing.
 */
package app.auth2

import android.content.Context
import com.raltafen.chalkboard.network.AuthType
import com.apollographql.apollo.ApolloClient
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

interface AuthService {
    fun getApolloClient(): ApolloClient
    suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse)
    suspend fun identify(businessId: String?, userId: String?)
    suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest
    fun isLoggedIn(): Boolean
    suspend fun logout()
    fun clearSession()
}

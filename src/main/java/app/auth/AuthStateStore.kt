/*
 * Contract for storing an AppAuth AuthState: set it, clear it, read it with or without a null
 * result, and update it from authorization or token responses.
 */
package app.auth

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

interface AuthStateStore {
    fun setState(state: AuthState)
    fun updateWithAuthResponse(
        response: AuthorizationResponse,
        ex: AuthorizationException?
    )
    fun clearState()
    fun getState(): AuthState
    fun getStateOrNull(): AuthState?
    fun updateWithTokenResponse(response: TokenResponse)
}

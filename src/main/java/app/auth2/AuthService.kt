package app.auth2

import android.content.Context
import com.raltafen.chalkboard.network.AuthType
import nr.d_2

/**
 * Covers OpenID discovery, code exchange, analytics identity and local session teardown.
 */
interface AuthService {
    fun getApolloClient(): s8.c_2
    suspend fun exchangeAuthCode(context: Context, authRequest: net.openid.appauth.c_2)
    suspend fun identify(businessId: String?, userId: String?)
    suspend fun fetchAuthConfig(authType: AuthType): d_2
    fun isLoggedIn(): Boolean
    suspend fun logout()
    fun clearSession()
}

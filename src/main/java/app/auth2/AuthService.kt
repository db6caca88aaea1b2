package app.auth2

import android.content.Context
import com.raltafen.chalkboard.network.AuthType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import app.business.model.UserInBusinessMapper
import app.graphql.UsersInBusinessQuery
import com.raltafen.chalkboard.models.UserInBusiness
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/**
 * Covers OpenID discovery, code exchange, analytics identity and local session teardown.
 */
interface AuthService {
    fun getApolloClient(): ApolloClient

    /** The signed-in user as a workspace user (ids, email, name, role), read from the workspace's users. */
    suspend fun getUserInformation(): UserInBusiness? {
        val data = getApolloClient().query(UsersInBusinessQuery()).await().data ?: return null
        return UserInBusinessMapper.toUserInBusinessList(data.usersInBusiness.users, data.me.id).firstOrNull { it.isLoggedIn == true }
    }
    suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse)
    suspend fun identify(businessId: String?, userId: String?)
    suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest
    fun isLoggedIn(): Boolean
    suspend fun logout()
    fun clearSession()
}

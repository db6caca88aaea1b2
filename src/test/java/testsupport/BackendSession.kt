package testsupport

import android.content.Context
import app.auth2.AuthService
import backend.BackendServer
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders
import com.raltafen.chalkboard.network.AuthType
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.rules.ExternalResource
import vm.ApolloClientHolder
import java.util.concurrent.Executor

/**
 * The backend stand-in (stubs/backend) on a free port of 127.0.0.1 with one new account signed in:
 * [authService]'s client is the app's own (vm.ApolloClientHolder, through chalkboard.api.url) and
 * sends the account's access token, as the sign-in part's token interceptor does.
 */
class BackendSession(private val email: String = "owner@example.com") : ExternalResource() {
    lateinit var user: MutableMap<String, Any?>
    private lateinit var token: String

    private val bearer = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(
            request.toBuilder().requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer $token").build()).build(),
            dispatcher, callBack
        )

        override fun dispose() {}
    }

    val authService: AuthService = object : AuthService {
        private val apollo by lazy { ApolloClientHolder(bearer).getApolloClient() }
        override fun getApolloClient(): ApolloClient = apollo
        override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) = error("unused")
        override suspend fun identify(businessId: String?, userId: String?) = error("unused")
        override suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest = error("unused")
        override fun isLoggedIn() = true
        override suspend fun logout() = error("unused")
        override fun clearSession() = error("unused")
    }

    override fun before() {
        BackendServer.start(0)
        System.setProperty("chalkboard.api.url", "${BackendServer.baseUrl}/graphql")
        user = BackendServer.store.createAccount(email)
        token = BackendServer.tokensFor(user)["access_token"] as String
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty("chalkboard.api.url")
    }
}

package testsupport

import android.content.Context
import app.auth2.AuthService
import backend.BackendServer
import backend.Obj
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
 * The backend stand-in (stubs/backend) on 127.0.0.1 with one paid owner who has one business number;
 * [authService] is that owner's signed-in session, its Apollo client (vm.ApolloClientHolder) sending
 * the owner's access token.
 */
class SignedInBackend : ExternalResource() {
    lateinit var owner: Obj
    lateinit var numberId: String
    private lateinit var token: String

    /** The token interceptor belongs to sign-in; here each request carries the owner's token. */
    private val bearer = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(request.toBuilder().requestHeaders(
            RequestHeaders.builder().addHeader("Authorization", "Bearer $token").build()).build(), dispatcher, callBack)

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
        val store = BackendServer.store
        owner = store.createAccount("owner@example.com")
        store.setPaid(owner)
        @Suppress("UNCHECKED_CAST")
        val payload = store.resolve(owner, store.newSession(owner), true, "purchaseNumber",
            mapOf("input" to mapOf("phoneNumberE164" to "+447700900100"))) as Obj
        @Suppress("UNCHECKED_CAST")
        numberId = ((payload["result"] as Obj)["phoneNumber"] as Obj)["id"] as String
        token = BackendServer.tokensFor(owner)["access_token"] as String
        System.setProperty("chalkboard.api.url", "${BackendServer.baseUrl}/graphql")
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty("chalkboard.api.url")
    }
}

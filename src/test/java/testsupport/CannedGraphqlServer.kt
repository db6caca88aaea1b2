/*
 * Serves a fixed GraphQL reply from a local HTTP server for one test, as a JUnit rule. before()
 * binds the server, installs the /graphql handler and publishes its address in chalkboard.api.url;
 * after() stops it and clears the property. The handler runs on the server's thread, reading
 * answer and writing received, which the test sets and checks around the app's calls.
 */
package testsupport

import android.content.Context
import app.auth2.AuthService
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.raltafen.chalkboard.network.AuthType
import com.sun.net.httpserver.HttpServer
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.json.JSONObject
import org.junit.rules.ExternalResource
import vm.ApolloClientHolder
import java.net.InetSocketAddress
import java.util.concurrent.Executor

/**
 * A GraphQL server on 127.0.0.1 that answers every request with [answer] and keeps the last request
 * in [received]; the app's Apollo client (vm.ApolloClientHolder) reaches it through chalkboard.api.url.
 */
class CannedGraphqlServer : ExternalResource() {
    /**
     * Sent as is with status 200 as application/json; set it before the call it should answer.
     */
    var answer = ""
    /**
     * Overwritten on each request, so it holds only the latest; null until the first one arrives.
     */
    var received: JSONObject? = null
    private lateinit var server: HttpServer

    /** The token interceptor belongs to sign-in; here requests pass straight on. */
    private val passThrough = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(request, dispatcher, callBack)

        override fun dispose() {}
    }

    fun client(): ApolloClient = ApolloClientHolder(passThrough).getApolloClient()

    /** A signed-in session whose client talks to this server. */
    val authService: AuthService = object : AuthService {
        // Lazy, so the client is built on first use rather than when the rule is constructed.
        private val apollo by lazy { client() }
        override fun getApolloClient() = apollo
        // Only isLoggedIn and getApolloClient work; every other member throws
        // IllegalStateException if called.
        override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) = error("unused")
        override suspend fun identify(businessId: String?, userId: String?) = error("unused")
        override suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest = error("unused")
        override fun isLoggedIn() = true
        override suspend fun logout() = error("unused")
        override fun clearSession() = error("unused")
    }

    override fun before() {
        // Port 0 lets the system pick a free port; the real one is read back when the address is
        // published.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            received = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length counts bytes, not characters: an answer of "é" is one character but two
            // bytes.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("chalkboard.api.url", "http://127.0.0.1:${server.address.port}/graphql")
    }

    override fun after() {
        server.stop(0)
        System.clearProperty("chalkboard.api.url")
    }
}

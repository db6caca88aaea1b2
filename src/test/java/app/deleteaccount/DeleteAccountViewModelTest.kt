package app.deleteaccount

import android.content.Context
import android.os.Looper
import app.auth2.AuthService
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.raltafen.chalkboard.network.AuthType
import com.sun.net.httpserver.HttpServer
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vm.ApolloClientHolder
import java.net.InetSocketAddress
import java.util.concurrent.Executor

/**
 * Deleting the account through its model against a GraphQL server on 127.0.0.1
 * (chalkboard.api.url): only a deletion the server reports as PROCESSING counts as done.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {

    private lateinit var server: HttpServer
    private var answer = ""

    private val passThrough = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(request, dispatcher, callBack)

        override fun dispose() {}
    }

    private val authService = object : AuthService {
        private val client by lazy { ApolloClientHolder(passThrough).getApolloClient() }
        override fun getApolloClient() = client
        override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) = error("unused")
        override suspend fun identify(businessId: String?, userId: String?) = error("unused")
        override suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest = error("unused")
        override fun isLoggedIn() = true
        override suspend fun logout() = error("unused")
        override fun clearSession() = error("unused")
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            exchange.requestBody.readBytes()
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("chalkboard.api.url", "http://127.0.0.1:${server.address.port}/graphql")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("chalkboard.api.url")
    }

    private fun deleteWith(response: String): Boolean? {
        answer = response
        val model = DeleteAccountViewModel(authService)
        var result: Boolean? = null
        model.deleteResult.observeForever { result = it }
        model.deleteAccount()
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun processingDeletionIsDone() {
        assertEquals(true, deleteWith("""{"data":{"deleteAccount":{"__typename":"DeleteAccountPayload","accountDeletionStatus":"PROCESSING"}}}"""))
    }

    @Test
    fun serverErrorIsNotDone() {
        assertEquals(false, deleteWith("""{"data":null,"errors":[{"message":"Active subscription","extensions":{"code":"FORBIDDEN"}}]}"""))
    }
}

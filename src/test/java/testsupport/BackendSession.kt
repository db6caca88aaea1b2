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
import org.json.JSONObject
import org.junit.rules.ExternalResource
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executor

/**
 * The backend stand-in (stubs/backend) on 127.0.0.1 with [email] signed in through its sign-in stand-in; the
 * app's Apollo client (vm.ApolloClientHolder) reaches it through chalkboard.api.url and sends the access token.
 */
class BackendSession(private val email: String = "owner@example.com") : ExternalResource() {
    private var token = ""

    /** Adds the bearer token (the sign-in part's token interceptor does this in the app). */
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
        private val apollo by lazy { vm.ApolloClientHolder(bearer).getApolloClient() }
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
        val verifier = "verifier-0123456789-0123456789-0123456789-0123"
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = (URL("${BackendServer.baseUrl}/authorize?response_type=code&client_id=app&state=s&code_challenge_method=S256" +
            "&code_challenge=$challenge&login_hint=${URLEncoder.encode(email, "UTF-8")}&redirect_uri=app%3A%2Fauth").openConnection() as HttpURLConnection)
            .run { instanceFollowRedirects = false; getHeaderField("Location") }
        val code = redirect.substringAfter("code=").substringBefore('&')
        val answer = (URL("${BackendServer.baseUrl}/token").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.write("grant_type=authorization_code&code=$code&code_verifier=$verifier".toByteArray())
            inputStream.reader().readText()
        }
        token = JSONObject(answer).getString("access_token")
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty("chalkboard.api.url")
    }
}

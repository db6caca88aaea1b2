package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.exception.ApolloException
import java.util.concurrent.Executor
import net.openid.appauth.AuthorizationException
import yq.s_2

class TokenRefreshCallback(
    val authState: net.openid.appauth.b_2,
    val tokenInterceptor: TokenRefreshInterceptor,
    val refreshToken: String?, val accessToken: String?, val callback: ApolloInterceptor.CallBack,
    val request: ApolloInterceptor.InterceptorRequest, val chain: ApolloInterceptorChain, val dispatcher: Executor) : net.openid.appauth.b_2.a_2 {

    /**
     * authResponse is the access token to send. A non-null technicalException means the refresh
     * failed, and the request is then never retried.
     */
    override fun a(authResponse: String?, technicalException: AuthorizationException?) {

        val authState = authState
        val interceptor = tokenInterceptor
        val callback = callback
        val request = request
        val chain = chain
        val dispatcher = dispatcher

        // This flag goes to every logger call and becomes wasAuthorized in SessionExpiryCallback.
        val uuid = authState.d()
        val errorLogger = interceptor.techAnalytics
        if (technicalException != null) {
            val msg =
                "Android - performActionWithFreshTokens() Failed with code ${technicalException.z} and message ${technicalException.localizedMessage ?: technicalException.message ?: technicalException.cause?.message}"
            kf.e_2.a().b(msg)
            kf.e_2.a().c(technicalException)
            errorLogger.recordThrowable(technicalException, authResponse?.let { s_2.I0(8, it) } ?: "", refreshToken?.let { s_2.I0(8, it) } ?: "",
            uuid)
            val message = technicalException.localizedMessage
                ?: technicalException.message ?: technicalException.cause?.message ?: "null"

            interceptor.productAnalytics.trackFreshTokenError(
                technicalException.z.toString(), message, technicalException.y.toString(),
                technicalException.A ?: "null", technicalException.B ?: "null", technicalException.C.toString(),
                accessToken?.let { s_2.I0(8, it) } ?: "null",
                refreshToken?.let { s_2.I0(8, it) } ?: "null",
                authResponse?.let { s_2.I0(8, it) } ?: "null"
            )

            // The original request fails with the same message that was logged, and nothing is
            // sent to the server.
            callback.b(ApolloException(msg))
            return
        } else if (accessToken == authResponse) {
            errorLogger.logEvent(authResponse?.let { s_2.I0(8, it) } ?: "",
                refreshToken?.let { s_2.I0(8, it) } ?: "",
                uuid
            )
        } else {
            errorLogger.logEventOther(authResponse?.let { s_2.I0(8, it) } ?: "",
                refreshToken?.let { s_2.I0(8, it) } ?: "",
                uuid
            )
        }

        // State is saved before the retry, so a newly issued token is kept even if the retried
        // call fails.
        interceptor.credentialsStore.updateWithAuthResponse(authState)

        val newTokenRequest = request.a()
        // This replaces the request's headers with exactly these three, with the bearer value
        // taken from authResponse.
        newTokenRequest.c = l9.a_2(
            mapOf(
                "Authorization" to "Bearer $authResponse",
                "chalkboard-app-version" to interceptor.appVersion,
                "chalkboard-device-type" to interceptor.deviceType
            )
        )

        // The retry reports through SessionExpiryCallback, which can log the user out on an
        // UNAUTHENTICATED reply before forwarding to callback.
        chain.a(newTokenRequest.a(), dispatcher, SessionExpiryCallback(interceptor, authResponse, refreshToken, uuid, callback))
    }
}

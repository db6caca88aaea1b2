/*
 * Runs once the access token is settled, whether unchanged, refreshed or failed. A failure is
 * logged and delivered to the downstream callback. Otherwise the auth state is saved and the
 * original request proceeds down the chain with new headers. TokenRefreshInterceptor builds one
 * per operation and calls execute either directly or from AuthState's fresh-token action.
 */
package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.exception.ApolloException
import java.util.concurrent.Executor
import net.openid.appauth.AuthorizationException
import com.apollographql.apollo.request.RequestHeaders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.openid.appauth.AuthState

class TokenRefreshCallback(
    val authState: AuthState,
    val tokenInterceptor: TokenRefreshInterceptor,
    val refreshToken: String?, val accessToken: String?, val callback: ApolloInterceptor.CallBack,
    val request: ApolloInterceptor.InterceptorRequest, val chain: ApolloInterceptorChain, val dispatcher: Executor) : AuthState.AuthStateAction {

    /**
     * authResponse carries the access token to use, not a server response, and idToken is not
     * read.
     */
    override fun execute(authResponse: String?, idToken: String?, technicalException: AuthorizationException?) {

        val authState = authState
        val interceptor = tokenInterceptor
        val callback = callback
        val request = request
        val chain = chain
        val dispatcher = dispatcher

        val uuid = authState.isAuthorized
        val errorLogger = interceptor.techAnalytics
        // A failure ends here: the request never reaches the chain, and the error goes to
        // Crashlytics, to both analytics trackers and to callback.onFailure.
        if (technicalException != null) {
            val msg =
                "Android - performActionWithFreshTokens() Failed with code ${technicalException.code} and message ${technicalException.localizedMessage ?: technicalException.message ?: technicalException.cause?.message}"
            FirebaseCrashlytics.getInstance().log(msg)
            FirebaseCrashlytics.getInstance().recordException(technicalException)
            errorLogger.recordThrowable(technicalException, authResponse?.let { it.takeLast(8) } ?: "", refreshToken?.let { it.takeLast(8) } ?: "",
            uuid)
            val message = technicalException.localizedMessage
                ?: technicalException.message ?: technicalException.cause?.message ?: "null"

            interceptor.productAnalytics.trackFreshTokenError(
                technicalException.code.toString(), message, technicalException.type.toString(),
                technicalException.error ?: "null", technicalException.errorDescription ?: "null", technicalException.errorUri.toString(),
                accessToken?.let { it.takeLast(8) } ?: "null",
                refreshToken?.let { it.takeLast(8) } ?: "null",
                authResponse?.let { it.takeLast(8) } ?: "null"
            )

            callback.onFailure(ApolloException(msg))
            return
        } else if (accessToken == authResponse) {
            errorLogger.logEvent(authResponse?.let { it.takeLast(8) } ?: "",
                refreshToken?.let { it.takeLast(8) } ?: "",
                uuid
            )
        } else {
            errorLogger.logRefreshTokenChanged(authResponse?.let { it.takeLast(8) } ?: "",
                refreshToken?.let { it.takeLast(8) } ?: "",
                uuid
            )
        }

        // Persists authState, including any tokens a refresh wrote into it, so the next operation
        // reads them from the store.
        interceptor.credentialsStore.setState(authState)

        // The rebuilt request gets a header set holding the bearer token, plus the app version and
        // device type held by the interceptor.
        val newTokenRequest = request.toBuilder()
        newTokenRequest.requestHeaders(RequestHeaders.builder().addHeaders(
            mapOf(
                "Authorization" to "Bearer $authResponse",
                "chalkboard-app-version" to interceptor.appVersion,
                "chalkboard-device-type" to interceptor.deviceType
            )
        ).build())

        // Proceeding through a SessionExpiryCallback lets a later UNAUTHENTICATED error log the
        // user out, and it receives the token actually sent.
        chain.proceedAsync(newTokenRequest.build(), dispatcher, SessionExpiryCallback(interceptor, authResponse, refreshToken, uuid, callback))
    }
}

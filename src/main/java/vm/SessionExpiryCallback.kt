/*
 * Wraps the downstream Apollo callback for one authorized request. A GraphQL error coded
 * UNAUTHENTICATED triggers analytics and a local logout, and transport failures are reported with
 * token suffixes. Every event is then passed on unchanged. TokenRefreshCallback creates one of
 * these each time it proceeds with a request.
 */
package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.exception.ApolloException
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.apollographql.apollo.api.Error

class SessionExpiryCallback(private val tokenInterceptor: TokenRefreshInterceptor,
                            private val accessToken: String?, private val refreshToken: String?,
                            private val wasAuthorized: Boolean,
                            private val callback: ApolloInterceptor.CallBack) : ApolloInterceptor.CallBack {
    /**
     * Only the first error is inspected. The response is always forwarded to callback,
     * even after a logout.
     */
    override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
        val errorList = response.parsedResponse.get().errors
        val error = if (errorList != null) errorList.firstOrNull() else null
        if (error is Error) {
            val extensions = error.customAttributes["extensions"]
            // The code is read only when extensions is a HashMap; any other shape yields null, so
            // no logout happens.
            val code = if (error.customAttributes["extensions"] is HashMap<*, *>) (extensions as HashMap<*, *>)["code"] else null
            val unAuthenticated = code is String &&
                    code == "UNAUTHENTICATED"
            if (unAuthenticated) {
                // Tech analytics is flushed before the logout is tracked and before the user is
                // logged out locally through the interceptor's lazily resolved view model.
                tokenInterceptor.techAnalytics.flush()
                tokenInterceptor.productAnalytics.trackLogout(AnalyticsLogoutReason.UNAUTHENTICATED, null)
                tokenInterceptor.logOutViewModel.logoutUserLocally()
            }
        }
        callback.onResponse(response)
    }

    override fun onFailure(e: ApolloException) {
        // Only the last 8 characters of each token are reported, or an empty string when a token
        // is null.
        tokenInterceptor.techAnalytics.reportThrowable(
            e, accessToken?.let { it.takeLast(8) } ?: "",
            refreshToken?.let { it.takeLast(8) } ?: "", wasAuthorized
        )
        callback.onFailure(e)
    }

    override fun onFetch(callback: ApolloInterceptor.FetchSourceType) { this.callback.onFetch(callback) }

    override fun onCompleted() { callback.onCompleted() }
}

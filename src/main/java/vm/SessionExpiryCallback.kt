package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.exception.ApolloException
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import eq.v_2
import app.codec.f_2
import yq.s_2

class SessionExpiryCallback(private val tokenInterceptor: TokenRefreshInterceptor,
                            private val accessToken: String?, private val refreshToken: String?,
                            private val wasAuthorized: Boolean,
                            private val callback: ApolloInterceptor.CallBack) : ApolloInterceptor.CallBack {
    /**
     * Only the error picked by v_2.o0 is inspected. The response is always forwarded to callback,
     * even after a logout.
     */
    override fun a(response: ApolloInterceptor.InterceptorResponse) {
        val errorList = response.b.e().c
        val error = if (errorList != null) v_2.o0(errorList) else null
        if (error is f_2) {
            val extensions = error.c["extensions"]
            // A code counts only when extensions is a HashMap and code is exactly
            // "UNAUTHENTICATED". Any other shape is ignored.
            val code = if (error.c["extensions"] is HashMap<*, *>) (extensions as HashMap<*, *>)["code"] else null
            val unAuthenticated = code is String &&
                    code == "UNAUTHENTICATED"
            if (unAuthenticated) {
                // Analytics are flushed and the logout is tracked before the local logout runs.
                tokenInterceptor.techAnalytics.flush()
                tokenInterceptor.productAnalytics.trackLogout(AnalyticsLogoutReason.UNAUTHENTICATED, null)
                tokenInterceptor.logOutViewModel.logoutUserLocally()
            }
        }
        callback.a(response)
    }

    /**
     * Failures are reported with the tokens that were sent, then forwarded unchanged.
     */
    override fun b(e: ApolloException) {
        tokenInterceptor.techAnalytics.reportThrowable(
            e, accessToken?.let { s_2.I0(8, it) } ?: "",
            refreshToken?.let { s_2.I0(8, it) } ?: "", wasAuthorized
        )
        callback.b(e)
    }

    override fun c(callback: ApolloInterceptor.FetchSourceType) { this.callback.c(callback) }

    override fun d() { callback.d() }
}

package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import dg.f_2
import app.voip.DeviceInfo
import net.openid.appauth.AuthorizationException
import net.openid.appauth.h_2
import app.auth.AuthStateStore
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor

/**
 * Before each request it makes sure the access token is fresh, refreshing it with the refresh
 * token when needed. The request is then sent through TokenRefreshCallback.
 */
class TokenRefreshInterceptor(val credentialsStore: AuthStateStore, val productAnalytics: AnalyticsTracker, val techAnalytics: ErrorLogger): ApolloInterceptor, fu.a_2 {
    override fun e(request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain, dispatcher: Executor,
                   callback: ApolloInterceptor.CallBack) {
        val authState = credentialsStore.getState()

        val context = ChalkboardApplication.ApplicationContextProvider.getAppContext() ?: return
        val configuration = nr.b_2.c

        // collect browsers that handle http and https links, the default one first
        val packageManager = context.packageManager
        val browsers = ArrayList<or.a_2>()
        val browserIntent = or.b_2.a
        val defaultInfo = packageManager.resolveActivity(browserIntent, 0)
        val defaultPackageName = if (defaultInfo != null) defaultInfo.activityInfo.packageName else null
        // A candidate counts as a browser only if its filter handles VIEW and BROWSABLE, lists
        // both http and https, and has no authority restriction.
        for (candidate in packageManager.queryIntentActivities(browserIntent, 131136)) {
            val filter = candidate.filter
            var handlesWeb = false
            if (filter != null && filter.hasAction("android.intent.action.VIEW")
                && candidate.filter.hasCategory("android.intent.category.BROWSABLE")
                && candidate.filter.schemesIterator() != null && candidate.filter.authoritiesIterator() == null) {
                val schemes = candidate.filter.schemesIterator()
                var hasHttp = false
                var hasHttps = false
                while (schemes.hasNext()) {
                    val scheme = schemes.next()
                    hasHttp = hasHttp or ("http" == scheme)
                    hasHttps = hasHttps or ("https" == scheme)
                    if (hasHttp && hasHttps) {
                        handlesWeb = true
                        break
                    }
                }
            }
            if (!handlesWeb) continue

            try {
                val packageInfo = packageManager.getPackageInfo(candidate.activityInfo.packageName, 64)
                val candidatePackageName = candidate.activityInfo.packageName
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(candidatePackageName)
                // For the default browser, the Custom Tabs entry goes to index 0 and its plain
                // entry to index 1. Other browsers are appended, Custom Tabs entry first.
                var insertIndex = 0
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    val customTabBrowser = or.a_2(packageInfo, true)
                    if (candidate.activityInfo.packageName == defaultPackageName) {
                        browsers.add(0, customTabBrowser)
                        insertIndex = 1
                    } else {
                        browsers.add(customTabBrowser)
                    }
                }
                val browser = or.a_2(packageInfo, false)
                if (candidate.activityInfo.packageName == defaultPackageName) {
                    // Without a Custom Tabs entry insertIndex is still 0, so the default browser
                    // comes first either way.
                    browsers.add(insertIndex, browser)
                    continue
                }
                browsers.add(browser)
            } catch (e: PackageManager.NameNotFoundException) {
                // package went away meanwhile, skip it
            }
        }

        // first Custom Tabs capable browser, else the first one found
        var selectedBrowser: or.a_2? = null
        // [plain A, tabs B] picks B, [plain A, plain B] picks A, and an empty list leaves null.
        for (browser in browsers) {
            if (browser.d) {
                selectedBrowser = browser
                break
            }
            if (selectedBrowser == null) {
                selectedBrowser = browser
            }
        }
        val customTabManager = or.c_2(context)
        // A browser is passed on only when it supports Custom Tabs.
        if (selectedBrowser != null && selectedBrowser.d) {
            customTabManager.a(selectedBrowser.a)
        }

        val accessToken = authState.a()
        val refreshToken = authState.a

        // With neither token stored, pending error reports are discarded.
        if (accessToken == null && refreshToken == null) techAnalytics.discardPendingReports()

        val refreshCallback =
            TokenRefreshCallback(authState, this, refreshToken, accessToken, callback, request, chain, dispatcher)

        val additionalParams: Map<String, String> = Collections.emptyMap()
        f_2.l(additionalParams, "additional params cannot be null")
        // refresh when forced or when the token expires within the next minute
        val needsRefresh = authState.j ||
                (if (authState.b() == null) authState.a() == null else authState.b() <= System.currentTimeMillis() + 60000L)
        if (!needsRefresh) {
            // The token is fresh, so the request goes out immediately with the current access
            // token.
            val currentAccessToken = authState.a()
            authState.c()
            refreshCallback.a(currentAccessToken, null)
        } else if (authState.a == null) {
            refreshCallback.a(null,
                AuthorizationException.g(AuthorizationException.a_2.b,
                    IllegalStateException("No refresh token available and token have expired")))
        } else {
            f_2.l(authState.h, "pending actions sync object cannot be null")
            // While authState.i is non-null, callers join that list instead of starting another
            // refresh. Only the caller that creates the list goes on to send the refresh request.
            synchronized(authState.h) {
                val pendingActions = authState.i
                // a refresh is already running; the action waits for its result
                if (pendingActions != null) {
                    pendingActions.add(refreshCallback)
                    return
                }
                val newPendingActions = ArrayList<net.openid.appauth.b_2.a_2>()
                authState.i = newPendingActions
                newPendingActions.add(refreshCallback)
            }
            if (authState.a == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            val authConfiguration = authState.d
                ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val serviceConfiguration = authConfiguration.a
            val tokenRequestBuilder = h_2.a_2(serviceConfiguration.a, serviceConfiguration.b)
            f_2.k("grantType cannot be null or empty", "refresh_token")
            tokenRequestBuilder.d = "refresh_token"
            if (!TextUtils.isEmpty(null)) {
                throw NullPointerException()
            }
            tokenRequestBuilder.f = null
            val currentRefreshToken = authState.a
            if (currentRefreshToken != null) {
                f_2.k("refresh token cannot be empty if defined", currentRefreshToken)
            }
            tokenRequestBuilder.h = currentRefreshToken
            tokenRequestBuilder.j = nr.a_2.b(additionalParams, h_2.k)
            val tokenRequest = tokenRequestBuilder.a()
            val responseCallback = net.openid.appauth.a_2(authState)
            qr.a_2.a("Initiating code exchange request to %s", tokenRequest.a.b)
            // refreshCallback is not called directly on this path. It waits in the pending list,
            // and the response goes to net.openid.appauth.a_2 built on authState.
            net.openid.appauth.d_2.a_2(tokenRequest, configuration.a, responseCallback, configuration.b).execute()
        }
    }

    override fun d() {}

    /**
     * This is resolved on first access, which is the first UNAUTHENTICATED response.
     */
    val logOutViewModel by lazy {
        val component: fu.a_2 = this
        (if (component is fu.b_2) component.a() else component.i().a.d)
            .a(null, LogOutCurrentSessionDialogViewModel::class, null) as LogOutCurrentSessionDialogViewModel
    }

    /**
     * Sent as the chalkboard-app-version header on every request TokenRefreshCallback dispatches.
     */
    val appVersion = "4.0.4b978"
    val deviceType = DeviceInfo.getDeviceInfo()
}

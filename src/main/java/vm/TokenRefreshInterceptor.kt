/*
 * Authorizes each Apollo operation. It reads the stored AuthState, decides whether the access
 * token must be refreshed, and hands the outcome to a TokenRefreshCallback, which attaches the
 * token and proceeds down the chain. Before that, it scans installed browsers for one that
 * supports Custom Tabs. The credentials store, both analytics objects, the logout view model, the
 * app version and the device type are exposed as properties for the two callback classes.
 */
@file:OptIn(KoinInternalApi::class)

package vm

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.network.AuthServer
import android.net.Uri
import app.voip.DeviceInfo
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.Preconditions
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.CustomTabManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import app.auth.AuthStateStore
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor

class TokenRefreshInterceptor(val credentialsStore: AuthStateStore, val productAnalytics: AnalyticsTracker, val techAnalytics: ErrorLogger): ApolloInterceptor, KoinComponent {
    override fun interceptAsync(request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain, dispatcher: Executor,
                   callback: ApolloInterceptor.CallBack) {
        // The state is read fresh from the store for every operation.
        val authState = credentialsStore.getState()

        val context = ChalkboardApplication.ApplicationContextProvider.getAppContext() ?: return
        val configuration = AuthServer.appAuthConfiguration()

        // collect browsers that handle http and https links, the default one first
        val packageManager = context.packageManager
        val browsers = ArrayList<BrowserDescriptor>()
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
        val defaultInfo = packageManager.resolveActivity(browserIntent, 0)
        val defaultPackageName = if (defaultInfo != null) defaultInfo.activityInfo.packageName else null
        // A candidate counts only if its filter declares VIEW, BROWSABLE, at least one scheme and
        // no authorities, and lists both http and https among its schemes.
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
                // The default browser goes to the front, with its Custom Tabs entry at index 0 and
                // its plain entry right after it: at index 1, or at index 0 when it has no Custom
                // Tabs service. Other browsers are appended, Custom Tabs entry first.
                var insertIndex = 0
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    val customTabBrowser = BrowserDescriptor(packageInfo, true)
                    if (candidate.activityInfo.packageName == defaultPackageName) {
                        browsers.add(0, customTabBrowser)
                        insertIndex = 1
                    } else {
                        browsers.add(customTabBrowser)
                    }
                }
                val browser = BrowserDescriptor(packageInfo, false)
                if (candidate.activityInfo.packageName == defaultPackageName) {
                    browsers.add(insertIndex, browser)
                    continue
                }
                browsers.add(browser)
            } catch (e: PackageManager.NameNotFoundException) {
                // package went away meanwhile, skip it
            }
        }

        // first Custom Tabs capable browser, else the first one found
        var selectedBrowser: BrowserDescriptor? = null
        // Example: a default browser A with Custom Tabs and a browser B without gives the list [A
        // tabs, A plain, B plain], so A tabs is chosen; if no entry supports Custom Tabs, the
        // first entry stays selected.
        for (browser in browsers) {
            if (browser.useCustomTab) {
                selectedBrowser = browser
                break
            }
            if (selectedBrowser == null) {
                selectedBrowser = browser
            }
        }
        val customTabManager = CustomTabManager(context)
        if (selectedBrowser != null && selectedBrowser.useCustomTab) {
            customTabManager.bind(selectedBrowser.packageName)
        }
        customTabManager.dispose()

        val accessToken = authState.accessToken
        val refreshToken = authState.refreshToken

        // Pending error reports are dropped when the store holds neither token.
        if (accessToken == null && refreshToken == null) techAnalytics.discardPendingReports()

        // All three branches below end in this callback's execute method.
        val refreshCallback =
            TokenRefreshCallback(authState, this, refreshToken, accessToken, callback, request, chain, dispatcher)

        // The empty map is the additionalParams passed to the refresh request.
        val additionalParams: Map<String, String> = Collections.emptyMap()
        Preconditions.checkNotNull(additionalParams, "additional params cannot be null")
        // refresh when forced or when the token expires within the next minute
        val needsRefresh = authState.needsTokenRefresh ||
                (if (authState.accessTokenExpirationTime == null) authState.accessToken == null else authState.accessTokenExpirationTime!! <= System.currentTimeMillis() + 60000L)
        // With a known expiry, a token expiring 30000 ms from now gives 30000 <= 60000, so it is
        // refreshed; with no expiry, only a missing access token forces a refresh.
        if (!needsRefresh) {
            val currentAccessToken = authState.accessToken
            val idToken = authState.idToken
            // A valid token is used as it is, synchronously on the calling thread, with no
            // exception.
            refreshCallback.execute(currentAccessToken, idToken, null)
        } else if (authState.refreshToken == null) {
            // An expired token with no refresh token becomes a CLIENT_ERROR, which
            // TokenRefreshCallback turns into callback.onFailure.
            refreshCallback.execute(null, null,
                AuthorizationException.fromTemplate(AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR,
                    IllegalStateException("No refresh token available and token have expired")))
        } else {
            // AuthState keeps its pending-action list and its lock private: performActionWithFreshTokens
            // queues refreshCallback (joining a refresh that is already running), sends the refresh_token
            // request built from the last authorization response, updates authState with the answer and
            // then runs every queued action with the new tokens or the error.
            val authService = AuthorizationService(context, configuration)
            authState.performActionWithFreshTokens(authService, additionalParams) { freshAccessToken, freshIdToken, ex ->
                authService.dispose()
                refreshCallback.execute(freshAccessToken, freshIdToken, ex)
            }
        }
    }

    override fun dispose() {}

    /**
     * Resolved from Koin on first access, from the component's own scope if it has one, otherwise
     * from the root scope; SessionExpiryCallback uses it for the local logout.
     */
    val logOutViewModel by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<LogOutCurrentSessionDialogViewModel>(LogOutCurrentSessionDialogViewModel::class, null, null) as LogOutCurrentSessionDialogViewModel
    }

    /**
     * appVersion and deviceType are sent as headers on every request that TokenRefreshCallback
     * proceeds with.
     */
    val appVersion = "4.0.4b978"
    val deviceType = DeviceInfo.getDeviceInfo()
}

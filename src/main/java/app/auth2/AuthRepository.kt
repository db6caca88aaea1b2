package app.auth2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.compose.ui.platform.v3_2
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import vm.ApolloClientProvider
import app.auth.AuthStateStore
import app.graphql.LogoutMutation
import app.graphql.UserIdentityQuery
import app.voip.AppDependencies
import app.voip.FirebaseInstallationHandler
import com.google.android.gms.internal.measurement.z3_2
import com.revenuecat.purchases.Purchases
import com.raltafen.chalkboard.network.AuthType
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import fu.get
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.e_2
import net.openid.appauth.h_2
import net.openid.appauth.i_2
import nr.d_2
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs the OpenID Connect login flow and keeps analytics and local stores in step with the
 * session.
 */
class AuthRepository(
    val apolloClientProvider: ApolloClientProvider,
    val credentialsStore: AuthStateStore,
    val productAnalytics: AnalyticsTracker,
    val techAnalytics: ErrorLogger,
    val firebaseInstallationHandler: FirebaseInstallationHandler,
) : AuthService, fu.a_2 {
    val dispatcher: b0_2 = q0_2.b
    /**
     * Resolved on first use in clearSession, not when the repository is built.
     */
    private val koinStores by lazy { get<AppDependencies>() }

    override fun getApolloClient(): s8.c_2 {
        return apolloClientProvider.getApolloClient()
    }

    override suspend fun exchangeAuthCode(context: Context, authRequest: net.openid.appauth.c_2) {
        // Suspends until the token callback resumes it; a failed exchange resumes with an
        // exception.
        return suspendCancellableCoroutine { continuation ->
            val appAuthConfig = nr.b_2.c
            val browserIntent = or.b_2.a

            val pm = context.packageManager
            val browsers = ArrayList<or.a_2>()
            // Package of the default handler for the browser intent; its entries are moved to the
            // front of the list.
            val customTabsPackage = pm.resolveActivity(browserIntent, 0)?.activityInfo?.packageName
            for (resolveInfo in pm.queryIntentActivities(
                browserIntent,
                PackageManager.GET_RESOLVED_FILTER or PackageManager.MATCH_ALL,
            )) {
                val filter = resolveInfo.filter
                // Only generic browsers qualify: a VIEW and BROWSABLE filter with schemes but no
                // authorities, so apps bound to specific hosts are excluded.
                val isBrowserIntentFilter =
                    filter != null && filter.hasAction(Intent.ACTION_VIEW) &&
                        filter.hasCategory(Intent.CATEGORY_BROWSABLE) &&
                        filter.schemesIterator() != null &&
                        filter.authoritiesIterator() == null
                if (!isBrowserIntentFilter) {
                    continue
                }

                var supportsHttp = false
                var supportsHttps = false
                val schemeIter = filter.schemesIterator()
                while (schemeIter.hasNext()) {
                    val scheme = schemeIter.next()
                    supportsHttp = supportsHttp or "http".equals(scheme)
                    supportsHttps = supportsHttps or "https".equals(scheme)
                    // Stop scanning once both schemes have been seen.
                    if (supportsHttp && supportsHttps) {
                        break
                    }
                }

                if (!(supportsHttp && supportsHttps)) {
                    continue
                }

                val packageInfo: PackageInfo
                try {
                    // The package can vanish between the query and this lookup, so it is skipped.
                    packageInfo = pm.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES)
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }

                var supportsCustomTabs = false
                val intentToCheck = Intent()
                intentToCheck.action = "android.support.customtabs.action.CustomTabsService"
                intentToCheck.setPackage(resolveInfo.activityInfo.packageName)
                // A package that answers the Custom Tabs service action gets an extra entry built
                // with true.
                if (pm.resolveService(intentToCheck, 0) != null) {
                    val serviceInfo = or.a_2(packageInfo, true)
                    if (resolveInfo.activityInfo.packageName == customTabsPackage) {
                        browsers.add(0, serviceInfo)
                        supportsCustomTabs = true
                    } else {
                        browsers.add(serviceInfo)
                        supportsCustomTabs = false
                    }
                }

                val browserInfo = or.a_2(packageInfo, false)
                if (resolveInfo.activityInfo.packageName == customTabsPackage) {
                    // The default browser's plain entry goes right after its Custom Tabs entry, or
                    // first when it has none.
                    browsers.add(if (supportsCustomTabs) 1 else 0, browserInfo)
                } else {
                    browsers.add(browserInfo)
                }
            }

            // Prefer the first browser offering Custom Tabs, otherwise the first browser found
            var selectedBrowser: or.a_2? = null
            for (candidate in browsers) {
                if (candidate.d) {
                    selectedBrowser = candidate
                    break
                }
                if (selectedBrowser == null) {
                    selectedBrowser = candidate
                }
            }
            val manager = or.c_2(context)
            if (selectedBrowser != null && selectedBrowser.d) {
                manager.a(selectedBrowser.a)
            }
            // The authorization response is stored before the exchange so the saved state matches
            // the code being redeemed.
            credentialsStore.updateWithAuthorizationResponse(authRequest)
            val map = Collections.emptyMap<String, String>()
            dg.f_2.l(map, "additionalExchangeParameters cannot be null")

            val request = run {
                // Throwing here reaches the caller before any request is sent.
                val authorizationCode = authRequest.d ?: throw IllegalStateException(
                    "authorizationCode not available for exchange request"
                )
                val config = authRequest.a
                val builderForTokenRequest =
                    h_2.a_2(config.a, config.b)
                // Standard OAuth 2.0 grant for redeeming an authorization code.
                val grantType = "authorization_code"
                dg.f_2.k("grantType cannot be null or empty", grantType)
                builderForTokenRequest.d = grantType
                val redirectionUri = config.h
                if (redirectionUri != null) {
                    dg.f_2.l(redirectionUri.scheme, "redirectUri must have a scheme")
                }
                builderForTokenRequest.e = redirectionUri
                val codeVerifier = config.l
                // The PKCE verifier from the original request must be sent back so the server can
                // match its code challenge.
                if (codeVerifier != null) {
                    nr.f_2.a(codeVerifier)
                }
                builderForTokenRequest.i = codeVerifier
                dg.f_2.m("authorization code must not be empty", authorizationCode)
                builderForTokenRequest.g = authorizationCode
                builderForTokenRequest.j = nr.a_2.b(map, h_2.k)
                val nonce = config.k
                // An empty nonce is treated as absent.
                builderForTokenRequest.c = if (TextUtils.isEmpty(nonce)) null else nonce
                builderForTokenRequest.a()
            }

            val callback = object : net.openid.appauth.d_2.b_2 {
                override fun a(tokenResponse: i_2?, e: AuthorizationException?) {
                    if (tokenResponse != null) {
                        // Tokens are stored before tracking and resuming, so the caller sees a
                        // logged-in state once this returns.
                        credentialsStore.updateWithAuthResponse(tokenResponse, e)
                        productAnalytics.trackAppLoggedIn()
                        continuation.resume(Unit)
                    } else {
                        techAnalytics.logErrorMessage("performTokenRequest failed ${e?.z} ${e?.message ?: e?.localizedMessage}")
                        continuation.resumeWithException(
                            e ?: Exception("Failed to exchange token")
                        )
                    }
                }
            }

            qr.a_2.a("Initiating code exchange request to %s", request.a.b)
            net.openid.appauth.d_2.a_2(
                request,
                appAuthConfig.a,
                callback,
                appAuthConfig.b,
            ).execute()
        }
    }

    override suspend fun identify(businessId: String?, userId: String?) {
        withContext(dispatcher) {
            // With both ids known no network call is made; otherwise they are fetched from the
            // server.
            if (!businessId.isNullOrEmpty() && !userId.isNullOrEmpty()) {
                productAnalytics.identify(businessId)
                productAnalytics.setUserId(userId)
                techAnalytics.setUserName(userId)
                firebaseInstallationHandler.syncInstallationId()
                return@withContext
            } else {
                try {
                    val client = getApolloClient()
                    val callBuilder = client.b(UserIdentityQuery()).f()
                    callBuilder.h = z3_2.z
                    callBuilder.e = u8.b_2.a
                    val response = g9.f_2(callBuilder).d()
                    // Only the first GraphQL error is reported.
                    val error = response.c?.firstOrNull()
                    if (error != null) {
                        throw ApolloErrorException(error)
                    }
                    response.b?.let { data ->
                        data.me?.let {
                            // A user without a business is still identified, with a blank business
                            // id.
                            val bsnsId = it.business?.id ?: ""
                            productAnalytics.identify(bsnsId)
                            techAnalytics.setUserName(it.id)
                            firebaseInstallationHandler.syncInstallationId()
                        }
                    }
                } catch (e: Exception) {
                    kf.e_2.a()
                        .b("Failed to identify with Analytics: ${e.localizedMessage ?: e.message}")
                }
            }
        }
    }

    override suspend fun fetchAuthConfig(authType: AuthType): d_2 {
        return suspendCancellableCoroutine { continuation ->
            val authorizationServiceConfigurationUri = Uri.parse("https://app.example")
            val callback = object : e_2.b_2 {
                override fun a(
                    serviceConfiguration: e_2?,
                    ex: AuthorizationException?,
                ) {
                    // An exception takes precedence; a null configuration without one also fails.
                    if (ex != null) {
                        continuation.resumeWithException(ex)
                    } else if (serviceConfiguration == null) {
                        continuation.resumeWithException(
                            Exception("No configuration found.")
                        )
                    } else {
                        val baseState = net.openid.appauth.b_2(serviceConfiguration)
                        // The stored state is replaced with a fresh one from the discovered
                        // configuration before the request is built.
                        this@AuthRepository.credentialsStore.setState(baseState)
                        val redirectUri = Uri.parse("com.example.app:/auth/app")
                        val authRequestBuilder = d_2.a_2(
                            serviceConfiguration,
                            redirectUri,
                        )
                        authRequestBuilder.e = v3_2.A(listOf("openid", "profile"))
                        // As a value this when must be exhaustive, so a new AuthType won't compile
                        // until it is mapped here.
                        val additionalParamsMap = when (authType) {
                            com.raltafen.chalkboard.network.AuthType.LOGIN -> mutableMapOf("cb_interaction" to "login")
                            com.raltafen.chalkboard.network.AuthType.REGISTER -> mutableMapOf("cb_interaction" to "register")
                        }
                        authRequestBuilder.k = nr.a_2.b(additionalParamsMap, d_2.s)

                        // Builder fields are passed by position; the nulls leave those parameters
                        // unset.
                        val authRequest = d_2(
                            authRequestBuilder.a,
                            authRequestBuilder.b,
                            authRequestBuilder.c,
                            authRequestBuilder.d,
                            null,
                            null,
                            null,
                            null,
                            authRequestBuilder.e,
                            authRequestBuilder.f,
                            authRequestBuilder.g,
                            authRequestBuilder.h,
                            authRequestBuilder.i,
                            authRequestBuilder.j,
                            null,
                            null,
                            null,
                            Collections.unmodifiableMap(HashMap(authRequestBuilder.k)),
                        )
                        continuation.resume(authRequest)
                    }
                }
            }
            val openIdConnectUri = authorizationServiceConfigurationUri.buildUpon().appendPath(".well-known").appendPath("openid-configuration").build()
            val open = pr.b_2.a
            dg.f_2.l(openIdConnectUri, "openIDConnectDiscoveryUri cannot be null")
            e_2.a_2(openIdConnectUri, callback).execute()
        }
    }

    override fun isLoggedIn(): Boolean {
        val authState = credentialsStore.getState()
        return authState.d()
    }

    override suspend fun logout() {
        // Not logged in means nothing to revoke, so no server call and no local clearing.
        if (!isLoggedIn()) return
        val client = getApolloClient()
        val logoutResponse = client.a(LogoutMutation()).d()
        val error = logoutResponse.c?.firstOrNull()
        // A server error throws before clearSession, so the local session survives a failed
        // logout.
        if (error != null) {
            throw ApolloErrorException(error)
        }
        clearSession()
    }

    override fun clearSession() {
        // Local data, caches and credentials are cleared first, then analytics and the
        // installation are reset, and availability is checked only after everything is cleared.
        val stores = koinStores
        stores.customerRepository.clear()
        stores.listsRepository.clear()
        stores.chatRepository.clear()
        stores.apolloProvider.clearCache()
        stores.credentialsStore.clear()
        stores.settingsStore.clear()
        stores.productAnalytics.reset()
        stores.techAnalytics.setUserName(null)
        stores.firebaseInstallationHandler.deleteInstallation()
        Purchases.sharedInstance.logOut()
        stores.apolloProvider.checkAvailability()
    }
}

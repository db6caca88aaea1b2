/*
 * Runs sign-in, identification and sign-out against an OpenID Connect server through AppAuth, and
 * against the GraphQL backend through Apollo. fetchAuthConfig loads the server's discovery
 * document, stores a new AuthState in credentialsStore and builds the authorization request. After
 * the browser step, exchangeAuthCode adds the authorization response to that same stored state and
 * swaps the code for tokens. identify sends business and user ids to the analytics trackers.
 * logout calls the server and then clearSession, which wipes local data. AppAuth's callback APIs
 * are wrapped in suspendCancellableCoroutine, so each call suspends until its callback resumes it.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import vm.ApolloClientProvider
import app.auth.AuthStateStore
import app.graphql.LogoutMutation
import app.graphql.UserIdentityQuery
import app.voip.AppDependencies
import app.voip.FirebaseInstallationHandler
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.raltafen.chalkboard.BuildConfig
import com.raltafen.chalkboard.network.AuthServer
import com.raltafen.chalkboard.network.AuthType
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.CustomTabManager
import net.openid.appauth.internal.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthRepository(
    val apolloClientProvider: ApolloClientProvider,
    val credentialsStore: AuthStateStore,
    val productAnalytics: AnalyticsTracker,
    val techAnalytics: ErrorLogger,
    val firebaseInstallationHandler: FirebaseInstallationHandler,
) : AuthService, KoinComponent {
    /**
     * Only identify switches to this dispatcher; the other suspend methods run on the caller's
     * context.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * AppDependencies is looked up through Koin on first use, which happens only when clearSession
     * runs.
     */
    private val koinStores by lazy { get<AppDependencies>() }

    override fun getApolloClient(): ApolloClient {
        return apolloClientProvider.getApolloClient()
    }

    override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) {
        // The coroutine resumes only from the token callback below. An exception thrown while the
        // request is built inside this block reaches the caller of exchangeAuthCode directly.
        return suspendCancellableCoroutine { continuation ->
            val appAuthConfig = AuthServer.appAuthConfiguration()
            // An http intent with an empty host is used to find the apps that handle web links.
            // resolveActivity on it gives the default handler, and its package is null when there
            // is none.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null))
                .addCategory(Intent.CATEGORY_BROWSABLE)

            val pm = context.packageManager
            val browsers = ArrayList<BrowserDescriptor>()
            val customTabsPackage = pm.resolveActivity(browserIntent, 0)?.activityInfo?.packageName
            for (resolveInfo in pm.queryIntentActivities(
                browserIntent,
                PackageManager.GET_RESOLVED_FILTER or PackageManager.MATCH_ALL,
            )) {
                val filter = resolveInfo.filter
                // A filter counts only if it has VIEW and BROWSABLE, declares at least one scheme
                // and has no authority. This skips apps that claim only specific hosts.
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
                // The loop stops as soon as both schemes are seen. Apps lacking either http or
                // https are skipped below.
                while (schemeIter.hasNext()) {
                    val scheme = schemeIter.next()
                    supportsHttp = supportsHttp or "http".equals(scheme)
                    supportsHttps = supportsHttps or "https".equals(scheme)
                    if (supportsHttp && supportsHttps) {
                        break
                    }
                }

                if (!(supportsHttp && supportsHttps)) {
                    continue
                }

                val packageInfo: PackageInfo
                try {
                    // BrowserDescriptor is built from this signature-bearing PackageInfo. A
                    // package that is gone by the time of this lookup is skipped.
                    packageInfo = pm.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES)
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }

                var supportsCustomTabs = false
                val intentToCheck = Intent()
                intentToCheck.action = "android.support.customtabs.action.CustomTabsService"
                intentToCheck.setPackage(resolveInfo.activityInfo.packageName)
                // A browser that offers a Custom Tabs service gets an extra descriptor with the
                // Custom Tab flag set. Descriptors for the default handler go to the front. For
                // example, a default browser with Custom Tabs yields [default-with-tab,
                // default-plain, others...], and one without yields [default-plain, others...].
                if (pm.resolveService(intentToCheck, 0) != null) {
                    val serviceInfo = BrowserDescriptor(packageInfo, true)
                    if (resolveInfo.activityInfo.packageName == customTabsPackage) {
                        browsers.add(0, serviceInfo)
                        supportsCustomTabs = true
                    } else {
                        browsers.add(serviceInfo)
                        supportsCustomTabs = false
                    }
                }

                val browserInfo = BrowserDescriptor(packageInfo, false)
                if (resolveInfo.activityInfo.packageName == customTabsPackage) {
                    browsers.add(if (supportsCustomTabs) 1 else 0, browserInfo)
                } else {
                    browsers.add(browserInfo)
                }
            }

            // Prefer the first browser offering Custom Tabs, otherwise the first browser found
            var selectedBrowser: BrowserDescriptor? = null
            for (candidate in browsers) {
                if (candidate.useCustomTab) {
                    selectedBrowser = candidate
                    break
                }
                if (selectedBrowser == null) {
                    selectedBrowser = candidate
                }
            }
            val manager = CustomTabManager(context)
            // Binding to the chosen browser's Custom Tabs service happens only for a Custom Tab
            // candidate. The manager is disposed in the token callback.
            if (selectedBrowser != null && selectedBrowser.useCustomTab) {
                manager.bind(selectedBrowser.packageName)
            }
            // The authorization response is stored, with no exception, before the exchange, so the
            // token response is later applied to that state.
            credentialsStore.updateWithAuthResponse(authRequest, null)
            val map = Collections.emptyMap<String, String>()
            Preconditions.checkNotNull(map, "additionalExchangeParameters cannot be null")

            val request = run {
                // A response without a code fails here, before any token request is sent.
                val authorizationCode = authRequest.authorizationCode ?: throw IllegalStateException(
                    "authorizationCode not available for exchange request"
                )
                val config = authRequest.request
                val builderForTokenRequest =
                    TokenRequest.Builder(config.configuration, config.clientId)
                val grantType = "authorization_code"
                Preconditions.checkNotEmpty(grantType, "grantType cannot be null or empty")
                builderForTokenRequest.setGrantType(grantType)
                val redirectionUri = config.redirectUri
                // The redirect URI and PKCE code verifier are checked only when present, but both
                // are passed to the builder either way.
                if (redirectionUri != null) {
                    Preconditions.checkNotNull(redirectionUri.scheme, "redirectUri must have a scheme")
                }
                builderForTokenRequest.setRedirectUri(redirectionUri)
                val codeVerifier = config.codeVerifier
                if (codeVerifier != null) {
                    CodeVerifierUtil.checkCodeVerifier(codeVerifier)
                }
                builderForTokenRequest.setCodeVerifier(codeVerifier)
                Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
                builderForTokenRequest.setAuthorizationCode(authorizationCode)
                builderForTokenRequest.setAdditionalParameters(map)
                val nonce = config.nonce
                // An empty nonce is passed as null.
                builderForTokenRequest.setNonce(if (TextUtils.isEmpty(nonce)) null else nonce)
                builderForTokenRequest.build()
            }

            val authService = AuthorizationService(context, appAuthConfig)
            val callback = object : AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, e: AuthorizationException?) {
                    // Both the tab manager and the service are released first, on success and
                    // failure alike.
                    manager.dispose()
                    authService.dispose()
                    if (tokenResponse != null) {
                        // On success the tokens go into credentialsStore and a login event is
                        // tracked. On failure the error code and message are logged, and the
                        // coroutine resumes with AppAuth's exception, or with a generic one when
                        // AppAuth gave none.
                        credentialsStore.updateWithTokenResponse(tokenResponse)
                        productAnalytics.trackAppLoggedIn()
                        continuation.resume(Unit)
                    } else {
                        techAnalytics.logErrorMessage("performTokenRequest failed ${e?.code} ${e?.message ?: e?.localizedMessage}")
                        continuation.resumeWithException(
                            e ?: Exception("Failed to exchange token")
                        )
                    }
                }
            }

            Logger.debug("Initiating code exchange request to %s", request.configuration.tokenEndpoint)
            authService.performTokenRequest(request, callback)
        }
    }

    override suspend fun identify(businessId: String?, userId: String?) {
        withContext(dispatcher) {
            // When both ids are supplied they are used directly; otherwise the current user is
            // fetched from the server.
            if (!businessId.isNullOrEmpty() && !userId.isNullOrEmpty()) {
                productAnalytics.identify(businessId)
                productAnalytics.setUserId(userId)
                techAnalytics.setUserName(userId)
                firebaseInstallationHandler.syncInstallationId()
                return@withContext
            } else {
                try {
                    val client = getApolloClient()
                    val callBuilder = client.query(UserIdentityQuery()).toBuilder()
                    // Both the HTTP cache and the normalized cache are bypassed, so the ids come
                    // from a fresh server response.
                    callBuilder.httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    callBuilder.responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    val response = callBuilder.build().await()
                    val error = response.errors?.firstOrNull()
                    // Only the first GraphQL error is raised. It is caught below together with
                    // every other exception and only logged to Crashlytics, so a failed lookup
                    // leaves analytics unchanged.
                    if (error != null) {
                        throw ApolloErrorException(error)
                    }
                    // Nothing is identified when data or me is null. A user without a business is
                    // identified with an empty business id.
                    response.data?.let { data ->
                        data.me?.let {
                            val bsnsId = it.business?.id ?: ""
                            productAnalytics.identify(bsnsId)
                            productAnalytics.setUserId(it.id)
                            techAnalytics.setUserName(it.id)
                            firebaseInstallationHandler.syncInstallationId()
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .log("Failed to identify with Analytics: ${e.localizedMessage ?: e.message}")
                }
            }
        }
    }

    override suspend fun fetchAuthConfig(authType: AuthType): AuthorizationRequest {
        // The configuration comes from the issuer URI with the path segments ".well-known" and
        // "openid-configuration" appended, fetched through AppAuth's connection builder.
        return suspendCancellableCoroutine { continuation ->
            val authorizationServiceConfigurationUri = AuthServer.issuer()
            val callback = object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                override fun onFetchConfigurationCompleted(
                    serviceConfiguration: AuthorizationServiceConfiguration?,
                    ex: AuthorizationException?,
                ) {
                    // Either callback argument may be null. A fetch exception takes priority, and
                    // a null configuration without an exception is turned into a generic failure.
                    if (ex != null) {
                        continuation.resumeWithException(ex)
                    } else if (serviceConfiguration == null) {
                        continuation.resumeWithException(
                            Exception("No configuration found.")
                        )
                    } else {
                        val baseState = AuthState(serviceConfiguration)
                        // Any earlier AuthState is replaced by a fresh one for this server
                        // configuration. exchangeAuthCode then adds the authorization and token
                        // responses to it.
                        this@AuthRepository.credentialsStore.setState(baseState)
                        val redirectUri = Uri.parse("com.example.app:/auth/app")
                        val authRequestBuilder = AuthorizationRequest.Builder(
                            serviceConfiguration,
                            BuildConfig.APPLICATION_ID,
                            ResponseTypeValues.CODE,
                            redirectUri,
                        )
                        authRequestBuilder.setScopes(listOf("openid", "profile"))
                        // The when covers both AuthType values, so each request carries a
                        // cb_interaction parameter of either "login" or "register".
                        val additionalParamsMap = when (authType) {
                            com.raltafen.chalkboard.network.AuthType.LOGIN -> mutableMapOf("cb_interaction" to "login")
                            com.raltafen.chalkboard.network.AuthType.REGISTER -> mutableMapOf("cb_interaction" to "register")
                        }
                        authRequestBuilder.setAdditionalParameters(additionalParamsMap)

                        val authRequest = authRequestBuilder.build()
                        continuation.resume(authRequest)
                    }
                }
            }
            val openIdConnectUri = authorizationServiceConfigurationUri.buildUpon().appendPath(".well-known").appendPath("openid-configuration").build()
                        Preconditions.checkNotNull(openIdConnectUri, "openIDConnectDiscoveryUri cannot be null")
            AuthorizationServiceConfiguration.fetchFromUrl(openIdConnectUri, callback, AuthServer.appAuthConfiguration().connectionBuilder)
        }
    }

    override fun isLoggedIn(): Boolean {
        // The login state is read from the stored AuthState.
        val authState = credentialsStore.getState()
        return authState.isAuthorized
    }

    override suspend fun logout() {
        // Without an authorized state, logout returns without calling the server or clearing
        // anything.
        if (!isLoggedIn()) return
        val client = getApolloClient()
        val logoutResponse = client.mutate(LogoutMutation()).await()
        val error = logoutResponse.errors?.firstOrNull()
        // On a GraphQL error, or an exception from await, logout throws before clearSession, so
        // the local session is kept.
        if (error != null) {
            throw ApolloErrorException(error)
        }
        clearSession()
    }

    /**
     * Wipes the local session with no server call: cached repositories, the Apollo cache, stored
     * credentials and session settings, analytics identity, the Firebase installation and the
     * purchases user. checkAvailability on the Apollo provider runs last, after everything else is
     * cleared.
     */
    override fun clearSession() {
        val stores = koinStores
        stores.customerRepository.clear()
        stores.listsRepository.clear()
        stores.chatRepository.clear()
        stores.apolloProvider.clearCache()
        stores.credentialsDataStore.clearState()
        stores.settingsDataStore.clearSessionState()
        stores.productAnalytics.resetIdentity()
        stores.techAnalytics.setUserName(null)
        stores.firebaseInstallationHandler.deleteInstallation()
        Purchases.sharedInstance.logOut()
        stores.apolloProvider.checkAvailability()
    }
}

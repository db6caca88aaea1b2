package app.login

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoOpErrorLogger
import app.auth.AuthStateStore
import app.auth.EncryptedAuthStateStore
import app.auth2.AuthService
import app.graphql.UserStatusQuery
import backend.BackendServer
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.raltafen.chalkboard.network.AuthType
import keystore.HostKeyStoreProvider
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vm.TokenRefreshInterceptor
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CompletableFuture

/**
 * Job 2: signing in through the login screen's view model against the sign-in stand-in (discovery, authorization,
 * code exchange), then a forced token refresh through vm.TokenRefreshInterceptor, and the refreshed session found
 * again by the next start's store.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        HostKeyStoreProvider.install()
        BackendServer.start(0)
        System.setProperty("chalkboard.auth.issuer", BackendServer.baseUrl)
        System.setProperty("chalkboard.api.url", BackendServer.baseUrl + "/graphql")
        // AppModulePending.kt's binding, until AppModule.kt holds it again.
        loadKoinModules(module { single<ApolloInterceptor> { TokenRefreshInterceptor(get(), get(), get()) } })
    }

    @After
    fun stop() {
        BackendServer.stop()
        System.clearProperty("chalkboard.auth.issuer")
        System.clearProperty("chalkboard.api.url")
    }

    @Test
    fun signInThenRefreshTheToken() {
        val user = BackendServer.store.createAccount("ann@example.com")
        val koin = GlobalContext.get()
        val login = koin.get<LoginViewModel2>()

        login.authenticateUser(AuthType.LOGIN)
        val request = waitFor { failed(login) ?: login.authRequestLiveData.value }
        assertEquals(BackendServer.baseUrl + "/authorize", request.configuration.authorizationEndpoint.toString())
        // The browser's part: the stand-in signs the user in at once and redirects back with a code.
        val browser = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        login.exchangeToken(context, AuthorizationResponse.Builder(request).fromUri(redirect).build())

        assertEquals(user["id"], waitFor { failed(login) ?: login.userStatusLiveData.value }.userId)
        val auth = koin.get<AuthService>()
        assertTrue(auth.isLoggedIn())

        val state = koin.get<AuthStateStore>().getState()
        val signedInToken = state.accessToken
        state.needsTokenRefresh = true
        val me = waitFor(CompletableFuture.supplyAsync { runBlocking { auth.getApolloClient().query(UserStatusQuery()).await() } })
        assertEquals(user["id"], me.data!!.me.id)
        val refreshed = EncryptedAuthStateStore(context, NoOpErrorLogger()).getState()
        assertNotEquals(signedInToken, refreshed.accessToken)
        assertEquals(state.refreshToken, refreshed.refreshToken)
    }

    private fun failed(login: LoginViewModel2): Nothing? = login.errorLiveData.value?.let { throw AssertionError(it) }

    /** Runs the main looper (view-model results and AppAuth's callbacks arrive there) until [value] has one. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s")
    }

    private fun <T> waitFor(future: CompletableFuture<T>): T = waitFor { if (future.isDone) future.get() else null }
}

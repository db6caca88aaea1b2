package app.login

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoOpErrorLogger
import app.auth.AuthStateStore
import app.auth.EncryptedAuthStateStore
import app.auth2.AuthService
import app.graphql.UserStatusQuery
import backend.BackendServer
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.AuthType
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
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

    @get:Rule
    val standIn = SignInStandIn()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun signInThenRefreshTheToken() {
        val user = BackendServer.store.createAccount("ann@example.com")
        val koin = GlobalContext.get()
        val login = koin.get<LoginViewModel2>()

        login.authenticateUser(AuthType.LOGIN)
        val request = standIn.waitFor { failed(login) ?: login.authRequestLiveData.value }
        assertEquals(BackendServer.baseUrl + "/authorize", request.configuration.authorizationEndpoint.toString())
        // The browser's part: the stand-in signs the user in at once and redirects back with a code.
        val browser = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val redirect = Uri.parse(browser.getHeaderField("Location"))
        login.exchangeToken(context, AuthorizationResponse.Builder(request).fromUri(redirect).build())

        assertEquals(user["id"], standIn.waitFor { failed(login) ?: login.userStatusLiveData.value }.userId)
        val auth = koin.get<AuthService>()
        assertTrue(auth.isLoggedIn())

        val state = koin.get<AuthStateStore>().getState()
        val signedInToken = state.accessToken
        state.needsTokenRefresh = true
        val query = CompletableFuture.supplyAsync { runBlocking { auth.getApolloClient().query(UserStatusQuery()).await() } }
        val me = standIn.waitFor { if (query.isDone) query.get() else null }
        assertEquals(user["id"], me.data!!.me.id)
        val refreshed = EncryptedAuthStateStore(context, NoOpErrorLogger()).getState()
        assertNotEquals(signedInToken, refreshed.accessToken)
        assertEquals(state.refreshToken, refreshed.refreshToken)
    }

    private fun failed(login: LoginViewModel2): Nothing? = login.errorLiveData.value?.let { throw AssertionError(it) }
}

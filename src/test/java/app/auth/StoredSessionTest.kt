/*
 * Checks that EncryptedAuthStateStore keeps an AppAuth session across store instances built on the
 * same context. A token response applied to one store is read back by a fresh store, which stands
 * for the next app start. A state that is cleared is then not found by another fresh store. The
 * key store provider is installed before each test, ahead of any store.
 */
package app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.NoOpErrorLogger
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import android.net.Uri
import keystore.HostKeyStoreProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in session is stored and found again by the store of the next start; a cleared one is not. */
@RunWith(RobolectricTestRunner::class)
class StoredSessionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, so the provider is in place before the first EncryptedAuthStateStore
     * is built.
     */
    @Before
    fun hostKeyStore() = HostKeyStoreProvider.install()

    @Test
    fun tokensSurviveTheNextStartUntilCleared() {
        val config = AuthorizationServiceConfiguration(Uri.parse("http://127.0.0.1/authorize"), Uri.parse("http://127.0.0.1/token"))
        // A state built from only a service configuration carries no tokens, so the assertion
        // below expects it to read as not authorized.
        val store = EncryptedAuthStateStore(context, NoOpErrorLogger())
        store.setState(AuthState(config))
        assertFalse(store.getState().isAuthorized)

        val request = TokenRequest.Builder(config, "app").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("com.example.app:/auth/app")).build()
        // An access token, a refresh token and a bearer type with an expiry in seconds are applied
        // to the stored state, which makes the session authorized.
        store.updateWithTokenResponse(
            TokenResponse.Builder(request).setAccessToken("access").setRefreshToken("refresh")
                .setTokenType("Bearer").setAccessTokenExpiresIn(3600L).build()
        )

        // A second store on the same context sees the session, refresh token included, so the
        // state was written through rather than held only in the first instance.
        val nextStart = EncryptedAuthStateStore(context, NoOpErrorLogger()).getState()
        assertTrue(nextStart.isAuthorized)
        assertEquals("refresh", nextStart.refreshToken)

        // Clearing through the first store is seen by a third, fresh store.
        store.clearState()
        assertFalse(EncryptedAuthStateStore(context, NoOpErrorLogger()).getState().isAuthorized)
    }
}

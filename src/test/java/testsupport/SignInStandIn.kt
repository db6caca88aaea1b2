package testsupport

import android.net.Uri
import android.os.Looper
import app.auth.AuthStateStore
import backend.BackendServer
import backend.Obj
import keystore.HostKeyStoreProvider
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The backend and sign-in stand-in (stubs/backend) on 127.0.0.1, with the app's addresses pointed at it;
 * [signIn] stores a session of a new account in the app's AuthStateStore, as the token endpoint answers it.
 */
class SignInStandIn : ExternalResource() {

    override fun before() {
        HostKeyStoreProvider.install()
        BackendServer.start(0)
        System.setProperty("chalkboard.auth.issuer", BackendServer.baseUrl)
        System.setProperty("chalkboard.api.url", BackendServer.baseUrl + "/graphql")
    }

    override fun after() {
        BackendServer.stop()
        System.clearProperty("chalkboard.auth.issuer")
        System.clearProperty("chalkboard.api.url")
    }

    fun signIn(email: String): Obj {
        val user = BackendServer.store.createAccount(email)
        val tokens = BackendServer.tokensFor(user)
        val config = AuthorizationServiceConfiguration(Uri.parse(BackendServer.baseUrl + "/authorize"), Uri.parse(BackendServer.baseUrl + "/token"))
        val request = TokenRequest.Builder(config, "app").setGrantType("authorization_code").setAuthorizationCode("code")
            .setRedirectUri(Uri.parse("com.example.app:/auth/app")).build()
        val state = AuthState(config)
        state.update(TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(tokens["access_token"] as String)
            .setRefreshToken(tokens["refresh_token"] as String).setAccessTokenExpiresIn(3600L).build(), null)
        GlobalContext.get().get<AuthStateStore>().setState(state)
        return user
    }

    /** Runs the main looper (view-model results and AppAuth's callbacks arrive there) until [value] has one. */
    fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s")
    }
}

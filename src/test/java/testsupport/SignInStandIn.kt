package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateStore
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.main.MainActivity
import keystore.HostKeyStoreProvider
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import vm.ApolloClientProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import androidx.core.content.FileProvider
import permissions.PermissionConstants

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
        // FileProvider keeps its roots in a static map, which one sandbox shares across tests: each test's app has its own data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The activities [open] started: ended with the test, as a device ends them, so no layout pass of theirs runs into the next test. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    override fun after() {
        opened.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        // The app's GraphQL client ends with its test: it reads the server's address for each call, so a call its
        // background work made later would reach the next test's server with this test's token (and sign that out).
        GlobalContext.getOrNull()?.getOrNull<ApolloClientProvider>()?.let { provider ->
            val calls = ApolloClient::class.java.getDeclaredField("httpCallFactory").apply { isAccessible = true }
            (calls.get(provider.getApolloClient()) as OkHttpClient).dispatcher.run { cancelAll(); executorService.shutdownNow() }
        }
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

    /**
     * Signs in a paid owner with a bought number (returned), a name and a workspace, and grants the app's
     * permissions: the app's start then ends on the main screen.
     */
    fun setUpOwner(email: String): Obj {
        val user = signIn(email)
        val store = BackendServer.store
        store.setPaid(user)
        @Suppress("UNCHECKED_CAST")
        val bought = store.resolve(user, store.newSession(user), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to "+447700900100"))) as Obj
        user["fullName"] = "Ann Lee"
        user["informalName"] = "Ann"
        user["shouldProvisionNumberOnNextLogin"] = false
        store.biz(user)["name"] = "Ann's Garden"
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionConstants.PERMISSIONS)
        @Suppress("UNCHECKED_CAST")
        return (bought["result"] as Obj)["phoneNumber"] as Obj
    }

    /** Starts the manifest's launcher activity (the splash) and returns the intent of the activity it hands over to. */
    fun startFromLauncher(): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val next = waitFor { shadowOf(splash.get()).peekNextStartedActivity() }
        // As on a device, the splash is covered by what it starts (its offline timers stop with onPause) and is
        // destroyed once it has finished.
        splash.pause().stop()
        if (splash.get().isFinishing) splash.destroy()
        return next
    }

    /** Opens the activity that [intent] names, checking it is a [type]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        return activity
    }

    /** The app's start for a set-up owner: the main screen. */
    fun startMain(): MainActivity = open(MainActivity::class.java, startFromLauncher())

    /** With -Dscreenshots=<folder> and -DgraphicsMode=NATIVE (Linux x86_64), saves what [window] shows as <folder>/<name>.png. */
    fun screenshot(window: View, name: String) {
        val folder = System.getProperty("screenshots")?.takeIf { System.getProperty("robolectric.graphicsMode") == "NATIVE" } ?: return
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(folder).mkdirs()
        FileOutputStream(File(folder, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Runs the main looper (view-model results and AppAuth's callbacks arrive there) until [value] has one; its
     * clock goes on with the wait, so tasks the app posts with a delay run as on a device.
     */
    fun <T> waitFor(value: () -> T?): T {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 60 s")
    }
}

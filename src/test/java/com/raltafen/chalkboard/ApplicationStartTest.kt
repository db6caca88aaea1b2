package com.raltafen.chalkboard

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthService
import app.dialog.navigation.InfoHandler
import keystore.HostKeyStoreProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun manifestApplicationHoldsContextAndStartsKoin() {
        HostKeyStoreProvider.install()
        val app = ApplicationProvider.getApplicationContext<ChalkboardApplication>()
        assertSame(app, ChalkboardApplication.instance)
        assertSame(app, ChalkboardApplication.ApplicationContextProvider.getAppContext())
        assertNotNull(GlobalContext.getOrNull())
        // The app's own modules are loaded: the login screen's info handler resolves through them.
        assertNotNull(GlobalContext.get().get<InfoHandler>())
        // and the sign-in service with its Apollo client and token interceptor.
        assertNotNull(GlobalContext.get().get<AuthService>().getApolloClient())
    }
}

package com.raltafen.chalkboard

import androidx.test.core.app.ApplicationProvider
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
        val app = ApplicationProvider.getApplicationContext<ChalkboardApplication>()
        assertSame(app, ChalkboardApplication.instance)
        assertSame(app, ChalkboardApplication.ApplicationContextProvider.getAppContext())
        assertNotNull(GlobalContext.getOrNull())
    }
}

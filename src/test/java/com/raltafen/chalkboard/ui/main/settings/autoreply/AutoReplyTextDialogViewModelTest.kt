package com.raltafen.chalkboard.ui.main.settings.autoreply

import android.content.Context
import android.os.Looper
import app.auth2.AuthService
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.sun.net.httpserver.HttpServer
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vm.ApolloClientHolder
import java.net.InetSocketAddress
import java.util.concurrent.Executor

/**
 * The auto-reply text dialog's model against a GraphQL server on 127.0.0.1 (chalkboard.api.url):
 * what it loads into the field and what it sends when the text is saved.
 */
@RunWith(RobolectricTestRunner::class)
class AutoReplyTextDialogViewModelTest {

    private lateinit var server: HttpServer
    private var answer = ""
    private var received: JSONObject? = null

    /** Sign-in's token interceptor is not under test; requests pass straight on. */
    private val passThrough = object : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest, chain: ApolloInterceptorChain,
            dispatcher: Executor, callBack: ApolloInterceptor.CallBack
        ) = chain.proceedAsync(request, dispatcher, callBack)

        override fun dispose() {}
    }

    private val authService = object : AuthService {
        private val client by lazy { ApolloClientHolder(passThrough).getApolloClient() }
        override fun getApolloClient() = client
        override suspend fun exchangeAuthCode(context: Context, authRequest: AuthorizationResponse) = error("unused")
        override suspend fun identify(businessId: String?, userId: String?) = error("unused")
        override suspend fun fetchAuthConfig(authType: com.raltafen.chalkboard.network.AuthType): AuthorizationRequest = error("unused")
        override fun isLoggedIn() = true
        override suspend fun logout() = error("unused")
        override fun clearSession() = error("unused")
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            received = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("chalkboard.api.url", "http://127.0.0.1:${server.address.port}/graphql")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("chalkboard.api.url")
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun model() = AutoReplyTextDialogViewModel(authService).apply { phoneNumberNodeId = "node-P1" }

    @Test
    fun savingSendsTheNumbersIdAndTheTextThenDismisses() {
        answer = """{"data":{"setAutoReplyMessage":{"__typename":"AutoReply","missedCallAutoReplyMessage":"Back at 9"}}}"""
        val model = model()
        model.replyText = "Back at 9"
        var dismissed = false
        model.dismissRequest.observeForever { dismissed = true }

        model.validateAutoReply("Back at 9")
        runUntil { dismissed }

        val variables = received!!.getJSONObject("variables")
        assertEquals("node-P1", variables.getString("phoneNumberId"))
        assertEquals("Back at 9", variables.getString("message"))
        assertEquals(false, model.loading.value)
    }

    @Test
    fun blankTextIsRefusedWithoutARequest() {
        val model = model()
        var error: AutoReplyTextDialogViewModel.AutoReplyTextValidationError? = null
        model.validationErrors.observeForever { error = it.first }

        model.validateAutoReply("   ")
        runUntil { error != null }

        assertEquals(AutoReplyTextDialogViewModel.AutoReplyTextValidationError.EMPTY, error)
        assertNull(received)
    }

    @Test
    fun fetchShowsTheOutOfHoursMessage() {
        answer = """{"data":{"node":{"__typename":"PhoneNumber","id":"P1","nodeId":"node-P1",
            "autoReply":{"__typename":"AutoReply","autoReplyStatus":"ENABLED","autoReplyMessage":"Missed you"},
            "workingHours":{"__typename":"WorkingHours","status":"ENABLED","settings":{"__typename":"WorkingHoursSettings",
              "outOfHoursAutoReplyStatus":"ENABLED","outOfHoursAutoReplyMessage":"We are closed",
              "outOfHoursVoicemailStatus":"DISABLED","outOfHoursVoicemailGreetingName":"Default","workingHours":[]}}}}}"""
        val model = model()
        var text: String? = null
        model.textUpdates.observeForever { text = it }

        model.fetchAutoReplyText(AutoReplyType.OUT_OF_HOURS)
        runUntil { text != null }

        assertEquals("We are closed", text)
        assertEquals("node-P1", received!!.getJSONObject("variables").getString("nodeId"))
    }
}

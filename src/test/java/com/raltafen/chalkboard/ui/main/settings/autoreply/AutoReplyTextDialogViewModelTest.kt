/*
 * Checks the auto-reply text dialog's model against a canned GraphQL server. The test sets the
 * server's reply, builds the model with the server's auth service and a node id, and observes
 * textUpdates. It then starts a fetch and runs the main looper until a text arrives. Last, it
 * checks both the text and the nodeId variable that the server received.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.CannedGraphqlServer

/**
 * The auto-reply text dialog's model against a GraphQL server on 127.0.0.1 (chalkboard.api.url):
 * what it loads into the field and what it sends when the text is saved.
 */
@RunWith(RobolectricTestRunner::class)
class AutoReplyTextDialogViewModelTest {

    @get:Rule
    val graphql = CannedGraphqlServer()

    /**
     * Runs the main looper and sleeps 10 ms per round until done() holds or 10 seconds pass. It
     * does not fail on timeout, so the asserts that follow report it. The last idle runs work
     * posted after done() turned true.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The node id is set before any fetch; the test later checks that this id reaches the
     * request's variables.
     */
    private fun model() = AutoReplyTextDialogViewModel(graphql.authService).apply { phoneNumberNodeId = "node-P1" }

    @Test
    fun fetchShowsTheOutOfHoursMessage() {
        // The reply carries both the missed-call message and the out-of-hours one, so the result
        // shows which one OUT_OF_HOURS picks.
        graphql.answer = """{"data":{"node":{"__typename":"PhoneNumber","id":"P1","nodeId":"node-P1",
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
        assertEquals("node-P1", graphql.received!!.getJSONObject("variables").getString("nodeId"))
    }
}

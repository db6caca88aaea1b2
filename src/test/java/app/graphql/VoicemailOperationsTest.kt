package app.graphql

import app.input.SetDefaultVoicemailGreetingInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CannedGraphqlServer

/** The voicemail settings screen's operations through the app's Apollo client. */
@RunWith(RobolectricTestRunner::class)
class VoicemailOperationsTest {

    @get:Rule
    val graphql = CannedGraphqlServer()

    private fun node(typename: String) = runBlocking {
        graphql.answer = """{"data":{"node":{"__typename":"$typename","id":"P1","nodeId":"node-P1",
            "voicemail":{"__typename":"Voicemail","voicemailStatus":"ENABLED","voicemailTranscriptionStatus":"DISABLED"},
            "workingHours":{"__typename":"WorkingHours","status":"ENABLED","settings":{"__typename":"WorkingHoursSettings",
              "outOfHoursVoicemailStatus":"ENABLED","outOfHoursVoicemailGreetingName":"Closed"}}}}}"""
        graphql.client().query(SettingsVoicemailQuery("node-P1")).await().data!!.node!!
    }

    @Test
    fun settingsAreReadOnlyFromAPhoneNumberNode() {
        val number = node("PhoneNumber").asPhoneNumber!!
        assertEquals("""{"nodeId":"node-P1"}""", graphql.received!!.getJSONObject("variables").toString())
        assertEquals(WorkingHoursStatus.ENABLED, number.workingHours.status)
        assertEquals(OutOfHoursVoicemailGreetingStatus.ENABLED, number.workingHours.settings!!.outOfHoursVoicemailStatus)
        assertEquals("Closed", number.workingHours.settings!!.outOfHoursVoicemailGreetingName)
        assertNull(node("User").asPhoneNumber)
    }

    @Test
    fun missedCallGreetingSendsOnlyWhatIsSetAndReadsTheAliasedFlag() = runBlocking {
        graphql.answer = """{"data":{"setDefaultVoicemailGreeting":{"__typename":"VoicemailGreetingPayload",
            "voicemailGreeting":{"__typename":"VoicemailGreeting","id":"G1","isEnabledForMissedCalls":true,"isEnabledForWorkingHours":false}}}}"""
        val input = SetDefaultVoicemailGreetingInput(id = Input.optional("G1"))
        val data = graphql.client().mutate(SetMissedCallVoicemailGreetingMutation(Input.optional(input))).await().data!!
        assertEquals("""{"input":{"id":"G1"}}""", graphql.received!!.getJSONObject("variables").toString())
        assertEquals(true, data.setDefaultVoicemailGreeting.voicemailGreeting.isEnabledForMissedCalls)
    }
}

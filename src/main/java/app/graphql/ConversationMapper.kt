package app.graphql

import com.raltafen.chalkboard.type.VoicemailStatus

object ConversationMapper: Function1<v8.j_2, FetchVoicemailGreetingsQuery.FetchVoicemailGreetings> {
    override fun invoke(p1: v8.j_2) : FetchVoicemailGreetingsQuery.FetchVoicemailGreetings {
        // The status string goes through VoicemailStatus.safeValueOf. The list itself must be
        // non-null.
        val campaigns = FetchVoicemailGreetingsQuery.FetchVoicemailGreetings(
                p1.c(FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[0])!!,
                VoicemailStatus.safeValueOf(p1.c(FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[1])!!),
                p1.d(
                        FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[2],
                        NestedObjectMapper
                )!!.map {
                    // A null element throws NullPointerException instead of being dropped from the
                    // list.
                    it!!
                }
        )
        return campaigns
    }
}

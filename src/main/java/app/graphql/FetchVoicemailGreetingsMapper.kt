/*
 * Builds a FetchVoicemailGreetings object from three response fields, read in order. First comes
 * the type name, then a status converted with VoicemailStatus.safeValueOf, then a list read item
 * by item through VoicemailGreetingItemReader. A null field, a null list or a null list item
 * throws at a `!!`.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.VoicemailStatus

object FetchVoicemailGreetingsMapper: Function1<ResponseReader, FetchVoicemailGreetingsQuery.FetchVoicemailGreetings> {
    override fun invoke(p1: ResponseReader) : FetchVoicemailGreetingsQuery.FetchVoicemailGreetings {
        val campaigns = FetchVoicemailGreetingsQuery.FetchVoicemailGreetings(
                p1.readString(FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[0])!!,
                VoicemailStatus.safeValueOf(p1.readString(FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[1])!!),
                p1.readList(
                        FetchVoicemailGreetingsQuery.FetchVoicemailGreetings.RESPONSE_FIELDS[2],
                        VoicemailGreetingItemReader
                )!!.map {
                    it!!
                }
        )
        return campaigns
    }
}

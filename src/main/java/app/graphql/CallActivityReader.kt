/*
 * Builds a CallActivityFragment from one response object. Scalars and custom IDs are read
 * directly, and the nested business, customer and customer contact objects go to their own
 * mappers. The direction and outcome strings are read first, then matched to enum constants by
 * rawValue.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CallActivityDirectionType
import com.raltafen.chalkboard.type.CallActivityOutcomeType
import conversation.BusinessMapper
import conversation.CallActivityFragment
import conversation.CustomerContactMapper
import conversation.CustomerMapper

/**
 * Reads the CallActivityFragment that ConversationEdgeReader names, in its FIELDS order. Enum
 * values the app doesn't know become UNKNOWN__.
 */
object CallActivityReader : (ResponseReader) -> CallActivityFragment {
    override fun invoke(reader: ResponseReader): CallActivityFragment {
        val fields = CallActivityFragment.FIELDS
        // Read ahead of the constructor call so the enum lookups below can compare each constant's
        // rawValue against these strings.
        val direction = reader.readString(fields[4])!!
        val outcome = reader.readString(fields[5])!!
        // Arguments are evaluated in order, so the reader sees fields 4 and 5 before fields 0 to
        // 3. Only business, customer and customerContact may be null; every other read uses !! and
        // throws NullPointerException on a missing value.
        return CallActivityFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            businessId = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
            business = reader.readObject(fields[3], BusinessMapper),
            direction = CallActivityDirectionType.values().find { it.rawValue == direction } ?: CallActivityDirectionType.UNKNOWN__,
            outcome = CallActivityOutcomeType.values().find { it.rawValue == outcome } ?: CallActivityOutcomeType.UNKNOWN__,
            durationSeconds = reader.readInt(fields[6])!!,
            businessPhoneNumberE164 = reader.readString(fields[7])!!,
            customerPhoneNumberE164 = reader.readString(fields[8])!!,
            createdAt = reader.readString(fields[9])!!,
            customer = reader.readObject(fields[10], CustomerMapper),
            customerContact = reader.readObject(fields[11], CustomerContactMapper),
            customerPhoneNumberIsBlocked = reader.readBoolean(fields[12])!!
        )
    }
}

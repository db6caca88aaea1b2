/*
 * Reads CanProvisionPhoneNumber from a response reader and turns the reason and status strings
 * into their enum types with safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatus
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import app.graphql.CanPhoneNumberBeProvisionedQuery.CanProvisionPhoneNumber

object ProvisionPhoneNumberReader : (ResponseReader) -> CanProvisionPhoneNumber {
  override fun invoke(reader: ResponseReader): CanProvisionPhoneNumber {
    val __typename = reader.readString(CanProvisionPhoneNumber.FIELDS[0])!!
    // FIELDS order is type name, reason, status, and the constructor takes them in that same
    // order; a null string throws before conversion.
    val reason = ProvisionPhoneNumberStatusReason.safeValueOf(reader.readString(CanProvisionPhoneNumber.FIELDS[1])!!)
    val status = ProvisionPhoneNumberStatus.safeValueOf(reader.readString(CanProvisionPhoneNumber.FIELDS[2])!!)
    return CanProvisionPhoneNumber(__typename, reason, status)
  }
}

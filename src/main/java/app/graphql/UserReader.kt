/*
 * Turns a response reader into the Me object of UserSubscriptionSuspendedStatusQuery, reading
 * Me.FIELDS by position. Only the first field is forced non-null; status, role and the business
 * object may each come back null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import app.graphql.UserSubscriptionSuspendedStatusQuery.Business
import app.graphql.UserSubscriptionSuspendedStatusQuery.Me

object UserReader : Function1<ResponseReader, Me> {
  override fun invoke(responseReader: ResponseReader): Me {
    val id = responseReader.readString(Me.FIELDS[0])!!
    val status = responseReader.readString(Me.FIELDS[1])
    // The raw string becomes a UserStatus through safeValueOf; a null string stays null rather
    // than being converted.
    val status1 = status?.let{ UserStatus.safeValueOf(it) }
    val role = responseReader.readString(Me.FIELDS[2])
    val role1 = role?.let{ UserRole.safeValueOf(it) }
    // No !!, so a missing or null business passes through to Me as null.
    val currentBusiness = responseReader.readObject<Business>(Me.FIELDS[3], SubscriptionAccountMapper)
    return Me(
        __typename = id,
        status = status1,
        role = role1,
        business = currentBusiness
    )
  }
}

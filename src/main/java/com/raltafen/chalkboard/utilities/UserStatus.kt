/*
 * Holds one user's account snapshot: identity, business, phone, subscription, role and status
 * details, mostly nullable. As a data class it gets value equality and copy. Only userName can be
 * reassigned after construction.
 */
package com.raltafen.chalkboard.utilities

import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole
import java.io.Serializable

data class UserStatus(
    val userId: String,
    var userName: String?,
    val phoneNumberCountryCode: String?,
    val businessId: String?,
    val businessName: String?,
    val subscriptionStatus: SubscriptionEntitlementStatus?,
    val countryCode: String?,
    val actualPhoneNumber: PhoneNumber?,
    val accountStatus: AccountStatus?,
    val userStatus: com.raltafen.chalkboard.type.UserStatus?,
    val email: String?,
    val voipClientId: String?,
    val subscriptionType: SubscriptionType?,
    val role: UserRole?,
    val phoneNumberSelectionRequired: Boolean
): Serializable

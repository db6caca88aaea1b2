/*
 * Gives PASSED_CHECKS or one of three blocking causes as raw strings, plus UNKNOWN__. Unlike the
 * phone-number variant, its companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ProvisionUserStatusReason(
    override val rawValue: String
) : EnumValue {
    PASSED_CHECKS("PASSED_CHECKS"),
    REACHED_USER_LIMIT("REACHED_USER_LIMIT"),
    SUBSCRIPTION_NOT_ACTIVE("SUBSCRIPTION_NOT_ACTIVE"),
    BILLING_METHOD_NOT_SUPPORTED("BILLING_METHOD_NOT_SUPPORTED"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

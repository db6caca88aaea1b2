/*
 * Apollo enum of a conversation message's delivery status, split into send outcomes and deliver
 * outcomes, with UNKNOWN__ for any other server value.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ConversationMessageDeliveryStatus(override val rawValue: String) : EnumValue {
    SEND_PENDING("SEND_PENDING"),

    SEND_SUCCESS("SEND_SUCCESS"),

    SEND_FAILED("SEND_FAILED"),

    DELIVER_SUCCESS("DELIVER_SUCCESS"),

    DELIVER_FAILED("DELIVER_FAILED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}

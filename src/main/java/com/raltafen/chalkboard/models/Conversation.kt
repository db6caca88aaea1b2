package com.raltafen.chalkboard.models

import androidx.lifecycle.isToday
import androidx.lifecycle.isWithinLastWeek
import androidx.lifecycle.isYesterday
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.utilities.DateFormatters
import conversation.Conversation2
import phonebook.helpers.nonLetterInitial
import java.io.Serializable
import java.util.Locale

/**
 * hasUnreadMessages and isCustomerBlocked are mutable, so they can change after construction.
 */
data class Conversation(
    val id: String,
    val nodeId: String,
    val customerId: String?,
    val customerNodeId: String?,
    val phoneNumber: String,
    val givenName: String?,
    val familyName: String?,
    val lastConversationMessage: ConversationMessage?,
    val latestMessage: String?,
    val timestamp: String?,
    val cursor: String?,
    var hasUnreadMessages: Boolean,
    var isCustomerBlocked: Boolean,
    val label: String?
) : Serializable {

    object Factory {
        /**
         * The first recent message supplies both the message preview and the timestamp.
         */
        fun fromFragment(conversationFragment: Conversation2): Conversation {

            val firstConsistentMessageResolvedOrFirstCreatedMessage =
                conversationFragment.recentMessages.edges?.firstOrNull()?.node?.fragments?.conversationMessage

            // The timestamp is null with no message, and "" if createdAt fails to parse. Otherwise
            // it is the time for today, "yesterday", a weekday within the last week, or a short
            // date.
            val timestamp = if (firstConsistentMessageResolvedOrFirstCreatedMessage != null) {
                val parsedTimeStamp =
                    DateFormatters.parse(firstConsistentMessageResolvedOrFirstCreatedMessage.createdAt)
                when {
                    parsedTimeStamp == null -> ""
                    parsedTimeStamp.isToday() -> DateFormatters.format(parsedTimeStamp, DateFormatters.Format.TIME)
                    // Falls back to "" when no application context is available.
                    parsedTimeStamp.isYesterday() -> ChalkboardApplication.context?.getString(R.string.yesterday)
                        ?: ""
                    parsedTimeStamp.isWithinLastWeek() -> DateFormatters.format(
                        parsedTimeStamp,
                        DateFormatters.Format.DAY
                    )
                    else -> DateFormatters.format(parsedTimeStamp, DateFormatters.Format.SHORT)
                }
            } else {
                null
            }

            // cursor is set only when more messages remain; null means there is no further page.
            val cursor = if (conversationFragment.recentMessages.pageInfo.hasNextPage)
                conversationFragment.recentMessages.pageInfo.endCursor
            else
                null

            // Any positive unread count marks the conversation unread.
            val hasUnreadMessages = conversationFragment.unreadCount > 0

            val conversationMessage =
                conversationFragment.recentMessages.edges?.firstOrNull()?.node?.fragments?.conversationMessage?.let {
                    ConversationMessage.FragmentMapper.fromFragment(
                        it
                    )
                }

            // Blocked if either the customer or the contact identity is blocked; a null customer
            // counts as not blocked.
            return Conversation(
                conversationFragment.id,
                conversationFragment.nodeId,
                conversationFragment.customer?.id,
                conversationFragment.customer?.nodeId,
                conversationFragment.customerContactIdentityDisplay,
                conversationFragment.customer?.givenName,
                conversationFragment.customer?.familyName,
                conversationMessage,
                conversationFragment.lastMessage,
                timestamp,
                cursor,
                hasUnreadMessages,
                conversationFragment.customer?.isBlocked == true || conversationFragment.customerContactIdentityIsBlocked,
                conversationFragment.customerContact?.label
            )
        }
    }

    val fullName: String?
        get() {
            val givenNameInitials = givenName
            val familyNameInitials = familyName
            return when {
                // Blank names count as missing, so "Ann" and " " give "Ann" alone.
                !givenNameInitials.isNullOrBlank() && !familyNameInitials.isNullOrBlank() -> "$givenNameInitials $familyNameInitials"
                !givenNameInitials.isNullOrBlank() -> givenNameInitials
                !familyNameInitials.isNullOrBlank() -> familyNameInitials
                else -> null
            }
        }

    val initials: String
        get() {
            // Use "#" when neither name yields an initial, for example when both names are null.
            if (givenName?.nonLetterInitial().isNullOrEmpty() && familyName?.nonLetterInitial()
                    .isNullOrEmpty()
            ) {
                return "#"
            }

            // Locale.ROOT keeps uppercasing the same on every device locale.
            val initial1 =
                givenName?.nonLetterInitial()?.uppercase(java.util.Locale.ROOT) ?: ""
            val initial2 =
                familyName?.nonLetterInitial()?.uppercase(java.util.Locale.ROOT) ?: ""
            return initial1 + initial2
        }

    val sortKey: String?
        get() {
            return when {
                // Given-name initial first, then family-name initial. Unlike initials, a blank
                // initial is skipped here.
                !givenName?.nonLetterInitial().isNullOrBlank() -> givenName?.nonLetterInitial()?.uppercase(
                    Locale.ROOT
                )
                !familyName?.nonLetterInitial().isNullOrBlank() -> familyName?.nonLetterInitial()
                    ?.uppercase(
                        Locale.ROOT
                    )
                else -> null
            }
        }

    override fun equals(other: Any?): Boolean {
        return if (other is Conversation) {
            // Equality compares only id; all other fields are ignored.
            this.id == other.id
        } else {
            false
        }
    }
}

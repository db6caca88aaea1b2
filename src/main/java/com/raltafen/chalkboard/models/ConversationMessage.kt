/*
 * Holds one conversation message in a flat, serializable form and builds it from the generated
 * message fragment. FragmentMapper.fromFragment reads whichever typed content variant the fragment
 * carries. It fills the matching fields, uses defaults for every absent one, picks a MessageType
 * from a fixed order of checks, and formats a display timestamp through formatMessageTime.
 * Equality, hashing and toString are written by hand over every constructor field plus
 * customerFromVCF, so a new field has to be added to all three.
 */
package com.raltafen.chalkboard.models

import androidx.lifecycle.isToday
import androidx.lifecycle.isWithinLastWeek
import androidx.lifecycle.isYesterday
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.ConversationMessageAuthor
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.type.ReviewPlatformVendor
import com.raltafen.chalkboard.type.ReviewRatingType
import com.raltafen.chalkboard.type.TextConversationMessageSource
import com.raltafen.chalkboard.utilities.DateFormatters
import conversation.ConversationMessage as ConversationMessageFragment
import java.io.Serializable
import java.util.Date

/**
 * Most fields apply to a single content kind and stay at their null or zero defaults otherwise.
 * For example, voicemailUrl is set only for voicemails and documentSize only for documents.
 * attachmentStatus defaults to UPLOADING, and fromFragment never overrides it.
 */
class ConversationMessage(
    val id: String,
    val content: String,
    val rating: Int,
    val ratingType: ReviewRatingType,
    val isBinaryReviewPositive: Boolean,
    var deliveryStatus: ConversationMessageDeliveryStatus,
    val timestamp: String,
    val createdAt: Date?,
    val createdAtServerString: String,
    val isSender: Boolean,
    val messageType: MessageType?,
    val reviewId: String? = null,
    val reviewNodeId: String? = null,
    val platform: ReviewPlatformVendor? = null,
    val voicemailUrl: String? = null,
    val voicemailTranscript: String? = null,
    val mediaUrl: String? = null,
    val audioVideoLengthInMilliSeconds: Int = 0,
    val documentName: String? = null,
    val documentSize: Double = 0.0,
    val documentTypeStr: String? = null,
    var attachmentStatus: AttachmentStatus = AttachmentStatus.UPLOADING,
    val contactInitials: String? = ""
) : Serializable {
    /**
     * Declared outside the constructor, so fromFragment never sets it and it starts as null. It
     * still takes part in equals, hashCode and toString.
     */
    var customerFromVCF: Customer? = null

    /**
     * fromFragment yields null instead of one of these values when the fragment content matches
     * none of its checks.
     */
    enum class MessageType {
        FREE_TEXT,
        REVIEW_REQUESTED,
        REVIEW_RECEIVED,
        MISSED_CALL,
        RECEIVED_CALL,
        PLACED_CALL,
        BROADCAST,
        AUTO_REPLY,
        VOICEMAIL,
        PHOTO,
        VIDEO,
        DOCUMENT,
        CONTACT,
        VOICE_NOTE
    }

    enum class AttachmentStatus {
        UPLOADING,
        UPLOADED,
        FAILED_UPLOADING,
        FAILED_SENDING
    }

    /**
     * Because deliveryStatus, attachmentStatus and customerFromVCF are vars and are compared here,
     * reassigning one changes both equality and the hash of an existing instance.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            // Only another ConversationMessage can compare equal. The type check also smart-casts
            // other, so the field reads below compile.
            !is ConversationMessage -> false
            else -> id == other.id &&
                    content == other.content &&
                    rating == other.rating &&
                    ratingType == other.ratingType &&
                    isBinaryReviewPositive == other.isBinaryReviewPositive &&
                    deliveryStatus == other.deliveryStatus &&
                    timestamp == other.timestamp &&
                    createdAt == other.createdAt &&
                    createdAtServerString == other.createdAtServerString &&
                    isSender == other.isSender &&
                    messageType == other.messageType &&
                    reviewId == other.reviewId &&
                    reviewNodeId == other.reviewNodeId &&
                    platform == other.platform &&
                    voicemailUrl == other.voicemailUrl &&
                    voicemailTranscript == other.voicemailTranscript &&
                    mediaUrl == other.mediaUrl &&
                    audioVideoLengthInMilliSeconds == other.audioVideoLengthInMilliSeconds &&
                    documentName == other.documentName &&
                    documentSize.compareTo(other.documentSize) == 0 &&
                    documentTypeStr == other.documentTypeStr &&
                    attachmentStatus == other.attachmentStatus &&
                    contactInitials == other.contactInitials &&
                    customerFromVCF == other.customerFromVCF
        }
    }

    /**
     * Uses the 31-multiplier fold over the same fields, in the same order, that equals compares,
     * so equal messages give equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + rating
        result = 31 * result + ratingType.hashCode()
        // booleans contribute 1 or 0
        result = 31 * result + (if (isBinaryReviewPositive) 1 else 0)
        result = 31 * result + deliveryStatus.hashCode()
        result = 31 * result + timestamp.hashCode()
        // Nullable fields contribute 0 when null, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + createdAtServerString.hashCode()
        result = 31 * result + (if (isSender) 1 else 0)
        result = 31 * result + (messageType?.hashCode() ?: 0)
        result = 31 * result + (reviewId?.hashCode() ?: 0)
        result = 31 * result + (reviewNodeId?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (voicemailUrl?.hashCode() ?: 0)
        result = 31 * result + (voicemailTranscript?.hashCode() ?: 0)
        result = 31 * result + (mediaUrl?.hashCode() ?: 0)
        result = 31 * result + audioVideoLengthInMilliSeconds
        result = 31 * result + (documentName?.hashCode() ?: 0)
        // Double.hashCode follows the same bit-level identity as compareTo in equals, so NaN and
        // signed-zero sizes stay consistent between the two.
        result = 31 * result + documentSize.hashCode()
        result = 31 * result + (documentTypeStr?.hashCode() ?: 0)
        result = 31 * result + attachmentStatus.hashCode()
        result = 31 * result + (contactInitials?.hashCode() ?: 0)
        result = 31 * result + (customerFromVCF?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including content, transcript and URLs, so any log of this string
     * carries message text.
     */
    override fun toString(): String {
        return "ConversationMessage(" +
                "id=" + id +
                ", content=" +  content +
                ", rating=" + rating +
                ", ratingType=" + ratingType +
                ", isBinaryReviewPositive=" + isBinaryReviewPositive +
                ", deliveryStatus=" + deliveryStatus +
                ", timestamp=" + timestamp +
                ", createdAt=" + createdAt +
                ", createdAtServerString=" + createdAtServerString +
                ", isSender=" + isSender +
                ", messageType=" + messageType +
                ", reviewId=" + reviewId +
                ", reviewNodeId=" + reviewNodeId +
                ", platform=" + platform +
                ", voicemailUrl=" + voicemailUrl +
                ", voicemailTranscript=" + voicemailTranscript +
                ", mediaUrl=" + mediaUrl +
                ", audioVideoLengthInMilliSeconds=" + audioVideoLengthInMilliSeconds +
                ", documentName=" + documentName +
                ", documentSize=" + documentSize +
                ", documentTypeStr=" + documentTypeStr +
                ", attachmentStatus=" + attachmentStatus +
                ", contactInitials=" + contactInitials +
                ", customerFromVCF=" + customerFromVCF +
                ")"
    }

    /**
     * Stateless converter. It only needs an application context, which formatMessageTime uses for
     * localized day words.
     */
    object FragmentMapper {
        /**
         * Each field is read through an as-variant accessor, which is non-null only for the
         * matching content kind. Every other variant therefore yields null, and the elvis defaults
         * replace it.
         */
        fun fromFragment(fragment: ConversationMessageFragment): ConversationMessage {
            val content
                    = fragment.content?.asTextConversationMessageContent?.message ?: ""

            // Rating and rating type come only from review-received content. Other kinds get 0 and
            // UNSPECIFIED.
            val rating = fragment.content?.asReviewReceivedConversationMessageContent?.rating?.score ?: 0
            val ratingType =
                fragment.content?.asReviewReceivedConversationMessageContent?.rating?.type ?: ReviewRatingType.UNSPECIFIED

            // A missing delivery status is treated as a failed delivery, not as pending.
            val deliveryStatus = fragment.deliveryStatus ?: ConversationMessageDeliveryStatus.DELIVER_FAILED

            // If parsing gives null, createdAt stays null and the timestamp below becomes empty.
            // The raw server string is kept unchanged either way.
            val createdAt =
                DateFormatters.DateFormatUtils.parse(fragment.createdAt)
            // For example, a message created yesterday gets the localized word for yesterday, then
            // a space and the formatted time.
            val timestamp = if (createdAt != null) formatMessageTime(createdAt) else ""
            val createdAtServerString = fragment.createdAt

            // isSender is true only when the author is BUSINESS. Every other author, and a null
            // author, counts as received.
            val sender = fragment.from == ConversationMessageAuthor.BUSINESS

            val reviewId = fragment.content?.asReviewReceivedConversationMessageContent?.reviewId
            val reviewNodeId = fragment.content?.asReviewReceivedConversationMessageContent?.reviewNodeId
            val platform = fragment.content?.asReviewReceivedConversationMessageContent?.platform
            // Only FACEBOOK reviews with a score of exactly 1 count as positive. A FACEBOOK score
            // of 0, or any other platform, gives false.
            val binaryReviewPositive =
                platform == ReviewPlatformVendor.FACEBOOK && rating == 1

            val voicemailUrl = fragment.content?.asVoicemailReceivedConversationMessageContent?.url
            val voicemailTranscript = fragment.content?.asVoicemailReceivedConversationMessageContent?.transcription
            // The first non-null URL wins in the order photo, video, document, contact, voice
            // note. Since a fragment carries one variant, at most one of these is normally set.
            val mediaUrl = fragment.content?.asPhotoConversationMessageContent?.url
                ?: fragment.content?.asVideoConversationMessageContent?.url
                ?: fragment.content?.asDocumentConversationMessageContent?.url
                ?: fragment.content?.asContactConversationMessageContent?.url
                ?: fragment.content?.asVoiceNoteConversationMessageContent?.url
            // metadata length is given in seconds
            val audioVideoLengthInMilliSeconds =
                (fragment.content?.asVideoConversationMessageContent?.metadata?.length
                    ?: fragment.content?.asVoiceNoteConversationMessageContent?.metadata?.length
                    ?: 0) * 1000
            // For video or voice-note content with metadata length 45, the value above becomes 45
            // * 1000 = 45000. With no length it becomes 0 * 1000 = 0. The name here comes from
            // photo, video or document metadata, or from a contact's contactMetadata name.
            val documentName = fragment.content?.asPhotoConversationMessageContent?.metadata?.name
                ?: fragment.content?.asVideoConversationMessageContent?.metadata?.name
                ?: fragment.content?.asDocumentConversationMessageContent?.metadata?.name
                ?: fragment.content?.asContactConversationMessageContent?.contactMetadata?.name
            // Only documents report a size. Photos and videos keep 0.0 even when their metadata
            // has a name and MIME type.
            val documentSize = fragment.content?.asDocumentConversationMessageContent?.metadata?.size ?: 0.0
            // Voice notes and contacts never get a MIME type, so this stays null for them.
            val documentTypeStr = fragment.content?.asPhotoConversationMessageContent?.metadata?.mimeType
                ?: fragment.content?.asVideoConversationMessageContent?.metadata?.mimeType
                ?: fragment.content?.asDocumentConversationMessageContent?.metadata?.mimeType
            // Set only for contact content. Every other kind gets null instead of the constructor
            // default of an empty string.
            val contactInitials = fragment.content?.asContactConversationMessageContent?.contactMetadata?.initials

            // The first matching branch decides the type, so the order matters. For example, text
            // content whose source is BROADCAST becomes BROADCAST and never reaches the FREE_TEXT
            // branch at the end.
            val messageType = when {
                fragment.content?.asReviewReceivedConversationMessageContent != null ->
                    ConversationMessage.MessageType.REVIEW_RECEIVED
                fragment.content?.asReviewRequestedConversationMessageContent != null ->
                    ConversationMessage.MessageType.REVIEW_REQUESTED
                fragment.content?.asMissedCallConversationMessageContent != null ->
                    ConversationMessage.MessageType.MISSED_CALL
                fragment.content?.asAnsweredCallConversationMessageContent != null ->
                    ConversationMessage.MessageType.RECEIVED_CALL
                fragment.content?.asPlacedCallConversationMessageContent != null ->
                    ConversationMessage.MessageType.PLACED_CALL
                // The three text-source checks run before the media checks. They match only text
                // content, so they cannot shadow a photo or video.
                fragment.content?.asTextConversationMessageContent?.source == TextConversationMessageSource.BROADCAST ->
                    ConversationMessage.MessageType.BROADCAST
                // Both auto-reply sources, missed call and working hours, collapse into the single
                // AUTO_REPLY type.
                fragment.content?.asTextConversationMessageContent?.source ==
                        TextConversationMessageSource.MISSED_CALL_AUTO_REPLY ->
                    ConversationMessage.MessageType.AUTO_REPLY
                fragment.content?.asTextConversationMessageContent?.source ==
                        TextConversationMessageSource.WORKING_HOURS_AUTO_REPLY ->
                    ConversationMessage.MessageType.AUTO_REPLY
                fragment.content?.asVoicemailReceivedConversationMessageContent != null ->
                    ConversationMessage.MessageType.VOICEMAIL
                fragment.content?.asPhotoConversationMessageContent != null ->
                    ConversationMessage.MessageType.PHOTO
                fragment.content?.asVideoConversationMessageContent != null ->
                    ConversationMessage.MessageType.VIDEO
                fragment.content?.asDocumentConversationMessageContent != null ->
                    ConversationMessage.MessageType.DOCUMENT
                fragment.content?.asContactConversationMessageContent != null ->
                    ConversationMessage.MessageType.CONTACT
                fragment.content?.asVoiceNoteConversationMessageContent != null ->
                    ConversationMessage.MessageType.VOICE_NOTE
                // Catch-all for text whose source matched none of the earlier checks. Any content
                // not handled by a branch ends up with a null messageType.
                fragment.content?.asTextConversationMessageContent != null ->
                    ConversationMessage.MessageType.FREE_TEXT
                else -> null
            }

            // attachmentStatus is left at its UPLOADING default and customerFromVCF is not set.
            // Callers that need other values must assign these vars after mapping.
            return ConversationMessage(
                id = fragment.id,
                content = content,
                rating = rating,
                ratingType = ratingType,
                isBinaryReviewPositive = binaryReviewPositive,
                deliveryStatus = deliveryStatus,
                timestamp = timestamp,
                createdAt = createdAt,
                createdAtServerString = createdAtServerString,
                isSender = sender,
                messageType = messageType,
                reviewId = reviewId,
                reviewNodeId = reviewNodeId,
                platform = platform,
                voicemailUrl = voicemailUrl,
                voicemailTranscript = voicemailTranscript,
                mediaUrl = mediaUrl,
                audioVideoLengthInMilliSeconds = audioVideoLengthInMilliSeconds,
                documentName = documentName,
                documentSize = documentSize,
                documentTypeStr = documentTypeStr,
                contactInitials = contactInitials
            )
        }

        /**
         * The result is a day part, then a space, then the time. The day part is a localized word
         * for today or yesterday, a day format within the last week, or a short date format
         * otherwise.
         */
        fun formatMessageTime(date: Date): String {
            // Without an application context the whole result is an empty string, time included,
            // so callers may receive an empty timestamp.
            val context = ChalkboardApplication.ApplicationContextProvider.getContext() ?: return ""
            // The time is formatted once and appended to whichever day part is chosen below.
            val sTime = DateFormatters.DateFormatUtils.format(date, DateFormatters.Format.TIME)
            // The checks run in order, so a date that is today never reaches the weekly check,
            // even if that check would also hold.
            return when {
                date.isToday() ->  context.getString(R.string.today)
                date.isYesterday() ->  context.getString(R.string.yesterday)
                date.isWithinLastWeek() ->
                    DateFormatters.DateFormatUtils.format(date, DateFormatters.Format.DAY)
                else -> DateFormatters.DateFormatUtils.format(date, DateFormatters.Format.SHORT)
            } + " $sTime"
        }
    }
}

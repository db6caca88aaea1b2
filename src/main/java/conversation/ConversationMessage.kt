/*
 * Models one message of a conversation as a GraphQL response delivers it, and builds that model
 * from a ResponseReader. Each class pairs its properties with a FIELDS array of ResponseField
 * descriptors, each giving the response name, the server field name and whether the value may be
 * null. ConversationMessageMapper.map reads the top-level FIELDS by index, turns enum strings into
 * constants, and then reads the nested content object. Which content variant gets filled depends
 * on the content's __typename, read through fragment fields. Content keeps one nullable slot per
 * variant, and some variants nest their own metadata or rating objects.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageAuthor
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.type.ConversationMessageType
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.ReviewPlatformVendor
import com.raltafen.chalkboard.type.ReviewRatingType
import com.raltafen.chalkboard.type.TextConversationMessageSource

// GraphQL response model of a conversation message and its content variants.
data class ConversationMessage(
		val __typename: String,
		val id: String, // CUSTOM: id
		val createdAt: String,
		val from: ConversationMessageAuthor, // ENUM: ConversationMessageAuthor
		val deliveryStatus: ConversationMessageDeliveryStatus?, // ENUM: ConversationMessageDeliveryStatus
		val content: Content? // OBJECT
) {
	/**
	 * Holds the polymorphic content of a message: __typename names the concrete GraphQL type, and
	 * each as* property holds the variant read for it. The mapper builds it positionally, so
	 * constructor order must match Content.FIELDS indexes 1 to 13.
	 */
	data class Content(
			val __typename: String,
			val asTextConversationMessageContent: AsTextConversationMessageContent?,
			val asNumberChangedConversationMessageContent: AsNumberChangedConversationMessageContent?,
			val asReviewRequestedConversationMessageContent: AsReviewRequestedConversationMessageContent?,
			val asReviewReceivedConversationMessageContent: AsReviewReceivedConversationMessageContent?,
			val asMissedCallConversationMessageContent: AsMissedCallConversationMessageContent?,
			val asAnsweredCallConversationMessageContent: AsAnsweredCallConversationMessageContent?,
			val asPlacedCallConversationMessageContent: AsPlacedCallConversationMessageContent?,
			val asVoicemailReceivedConversationMessageContent: AsVoicemailReceivedConversationMessageContent?,
			val asPhotoConversationMessageContent: AsPhotoConversationMessageContent?,
			val asVideoConversationMessageContent: AsVideoConversationMessageContent?,
			val asDocumentConversationMessageContent: AsDocumentConversationMessageContent?,
			val asVoiceNoteConversationMessageContent: AsVoiceNoteConversationMessageContent?,
			val asContactConversationMessageContent: AsContactConversationMessageContent?
	) {
		companion object {
			/**
			 * Index 0 is the plain __typename string, and indexes 1 to 13 are fragment fields that
			 * share the response name __typename. Each is guarded by a single typeCondition, so
			 * the reader fills a fragment only when the content's __typename equals that
			 * condition's type. The 13 type names are all different, so one __typename can select
			 * at most one fragment. The mapper reads these fields by position, so inserting or
			 * reordering entries shifts every later index.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TextConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NumberChangedConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ReviewRequestedConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ReviewReceivedConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("MissedCallConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AnsweredCallConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PlacedCallConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("VoicemailReceivedConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhotoConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("VideoConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DocumentConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("VoiceNoteConversationMessageContent")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ContactConversationMessageContent"))))
			)
		}
	}

	/**
	 * Plain text content: message is required and source is a nullable enum.
	 */
	data class AsTextConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val message: String,
			val source: TextConversationMessageSource? // ENUM: TextConversationMessageSource
	) {
		companion object {
			/**
			 * The fourth argument of each factory is the optional flag. It is false for
			 * __typename, type and message, matching their non-null Kotlin types. It is true only
			 * for source, the one nullable property, and the flag and the Kotlin nullability must
			 * be changed together.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("message", "message", null, false, null),
					ResponseField.forEnum("source", "source", null, true, null)
			)
		}
	}

	/**
	 * Carries the same required type and message as the text variant, but without a source.
	 */
	data class AsNumberChangedConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val message: String
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("message", "message", null, false, null)
			)
		}
	}

	/**
	 * Carries only the typename and the required type enum, with no payload.
	 */
	data class AsReviewRequestedConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType // ENUM: ConversationMessageType
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null)
			)
		}
	}

	/**
	 * Review content: type and platform are required enums, while reviewId, reviewNodeId and the
	 * rating object may all be absent.
	 */
	data class AsReviewReceivedConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val platform: ReviewPlatformVendor, // ENUM: ReviewPlatformVendor
			val reviewId: String?, // CUSTOM: id
			val reviewNodeId: String?, // CUSTOM: id
			val rating: Rating? // OBJECT
	) {
		companion object {
			/**
			 * reviewId and reviewNodeId are declared as CustomType.ID custom scalars, unlike the
			 * plain strings elsewhere, and both are marked optional. rating is an object field, so
			 * its shape comes from Rating.FIELDS rather than from this array.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forEnum("platform", "platform", null, false, null),
					ResponseField.forCustomType("reviewId", "reviewId", null, true, CustomType.ID, null),
					ResponseField.forCustomType("reviewNodeId", "reviewNodeId", null, true, CustomType.ID, null),
					ResponseField.forObject("rating", "rating", null, true, null)
			)
		}
	}

	/**
	 * Nested rating of a received review: the type enum is required, while score and scale are
	 * both nullable Ints.
	 */
	data class Rating(
			val __typename: String,
			val type: ReviewRatingType, // ENUM: ReviewRatingType
			val score: Int?,
			val scale: Int?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forInt("score", "score", null, true, null),
					ResponseField.forInt("scale", "scale", null, true, null)
			)
		}
	}

	/**
	 * This is the first of three call variants (missed, answered, placed) with an identical shape:
	 * only __typename and a required type.
	 */
	data class AsMissedCallConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType // ENUM: ConversationMessageType
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null)
			)
		}
	}

	/**
	 * Same two-field shape as the missed-call variant.
	 */
	data class AsAnsweredCallConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType // ENUM: ConversationMessageType
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null)
			)
		}
	}

	/**
	 * Same two-field shape as the missed-call and answered-call variants.
	 */
	data class AsPlacedCallConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType // ENUM: ConversationMessageType
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null)
			)
		}
	}

	/**
	 * Voicemail content: url is required and transcription is nullable.
	 */
	data class AsVoicemailReceivedConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val transcription: String?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forString("transcription", "transcription", null, true, null)
			)
		}
	}

	/**
	 * Photo content: url is required, and metadata uses the Metadata class, the only shape here
	 * with width and height.
	 */
	data class AsPhotoConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val metadata: Metadata? // OBJECT
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forObject("metadata", "metadata", null, true, null)
			)
		}
	}

	/**
	 * Photo metadata: mimeType is required, and name, width and height are nullable. Each media
	 * variant has its own numbered metadata class because the fields differ per type.
	 */
	data class Metadata(
			val __typename: String,
			val mimeType: String,
			val name: String?,
			val width: Int?,
			val height: Int?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("mimeType", "mimeType", null, false, null),
					ResponseField.forString("name", "name", null, true, null),
					ResponseField.forInt("width", "width", null, true, null),
					ResponseField.forInt("height", "height", null, true, null)
			)
		}
	}

	/**
	 * Video content: url is required, and metadata points to Metadata1, not Metadata.
	 */
	data class AsVideoConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val metadata: Metadata1? // OBJECT
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forObject("metadata", "metadata", null, true, null)
			)
		}
	}

	/**
	 * Video metadata: length is an Int and size is a Double, and neither width nor height is
	 * present.
	 */
	data class Metadata1(
			val __typename: String,
			val mimeType: String,
			val name: String?,
			val length: Int?,
			val size: Double?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("mimeType", "mimeType", null, false, null),
					ResponseField.forString("name", "name", null, true, null),
					ResponseField.forInt("length", "length", null, true, null),
					ResponseField.forDouble("size", "size", null, true, null)
			)
		}
	}

	/**
	 * Document content: url is required, and metadata points to Metadata2.
	 */
	data class AsDocumentConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val metadata: Metadata2?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forObject("metadata", "metadata", null, true, null)
			)
		}
	}

	/**
	 * Document metadata: mimeType is required, and name and size are nullable. It has no length
	 * field.
	 */
	data class Metadata2(
			val __typename: String,
			val mimeType: String,
			val name: String?,
			val size: Double?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("mimeType", "mimeType", null, false, null),
					ResponseField.forString("name", "name", null, true, null),
					ResponseField.forDouble("size", "size", null, true, null)
			)
		}
	}

	/**
	 * Voice-note content: url is required, and metadata points to Metadata3.
	 */
	data class AsVoiceNoteConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val metadata: Metadata3? // OBJECT
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forObject("metadata", "metadata", null, true, null)
			)
		}
	}

	/**
	 * Voice-note metadata: it has length and size but, unlike the other metadata classes, no name.
	 */
	data class Metadata3(
			val __typename: String,
			val mimeType: String,
			val length: Int?,
			val size: Double?
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("mimeType", "mimeType", null, false, null),
					ResponseField.forInt("length", "length", null, true, null),
					ResponseField.forDouble("size", "size", null, true, null)
			)
		}
	}

	/**
	 * Contact content: url is required, and the nested object is exposed as contactMetadata.
	 */
	data class AsContactConversationMessageContent(
			val __typename: String,
			val type: ConversationMessageType, // ENUM: ConversationMessageType
			val url: String,
			val contactMetadata: ContactMetadata? // OBJECT
	) {
		companion object {
			/**
			 * The last entry has response name contactMetadata but server field name metadata, so
			 * the value arrives under the alias contactMetadata. A reader for this class must use
			 * that response key.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forEnum("type", "type", null, false, null),
					ResponseField.forString("url", "url", null, false, null),
					ResponseField.forObject("contactMetadata", "metadata", null, true, null)
			)
		}
	}

	/**
	 * Contact details: name and mimeType are required, while initials and size may be null.
	 */
	data class ContactMetadata(
			val __typename: String,
			val initials: String?,
			val name: String,
			val mimeType: String,
			val size: Double?
	) {
		companion object {
			/**
			 * The optional flags match the Kotlin nullability: initials and size are true, and
			 * name and mimeType are false.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("initials", "initials", null, true, null),
					ResponseField.forString("name", "name", null, false, null),
					ResponseField.forString("mimeType", "mimeType", null, false, null),
					ResponseField.forDouble("size", "size", null, true, null)
			)
		}
	}

	companion object {
		/**
		 * Top-level descriptors, read by ConversationMessageMapper at fixed indexes 0 to 5:
		 * __typename, id, createdAt, from, deliveryStatus, content. Only deliveryStatus and
		 * content are optional.
		 */
		val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forString("createdAt", "createdAt", null, false, null),
				ResponseField.forEnum("from", "from", null, false, null),
				ResponseField.forEnum("deliveryStatus", "deliveryStatus", null, true, null),
				ResponseField.forObject("content", "content", null, true, null)
		)
	}

	/**
	 * Converts one response object into a ConversationMessage, reading the top-level fields in
	 * FIELDS order and then the nested content.
	 */
	object ConversationMessageMapper {
		/**
		 * Every required field is read with !!, so a response that lacks one throws a
		 * NullPointerException instead of returning a partial message.
		 */
		fun map(reader: ResponseReader): ConversationMessage {
			// FIELDS here resolves to the outer companion's array, not Content.FIELDS, because the
			// mapper is nested directly in ConversationMessage.
			val __typename = reader.readString(FIELDS[0])!!
			// The id descriptor is built with forCustomType, so it has to be cast to
			// CustomTypeField for readCustomType. The cast fails if the entry at index 1 becomes
			// some other kind of field.
			val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
			val createdAt = reader.readString(FIELDS[2])!!
			// Enum fields are read as raw strings and matched against each constant's rawValue.
			// For example, a value with no matching constant yields UNKNOWN__ instead of failing.
			val fromStr = reader.readString(FIELDS[3])!!
			// Raw values without a matching constant map to UNKNOWN__
			val from = ConversationMessageAuthor.values().find { it.rawValue == fromStr }
					?: ConversationMessageAuthor.UNKNOWN__

			// deliveryStatus is optional, so its raw string is read without !!.
			val deliveryStatusStr = reader.readString(FIELDS[4])
			// A null string stays null through ?.let, so an absent status becomes null, while a
			// present but unrecognised value becomes UNKNOWN__. Callers can therefore tell
			// "missing" apart from "unknown".
			val deliveryStatus = deliveryStatusStr?.let {
				ConversationMessageDeliveryStatus.values().find { it.rawValue == deliveryStatusStr }
						?: ConversationMessageDeliveryStatus.UNKNOWN__
			}
			// readObject calls this block only for the nested content object. Its result becomes
			// content, which is nullable because the field is optional.
			val content = reader.readObject(FIELDS[5]) { reader ->
				reader.run {
					// The content's own __typename is required and uses index 0 of Content.FIELDS,
					// not the outer FIELDS.
					val __typename = readString(Content.FIELDS[0])!!
					// Each readFragment pairs a Content.FIELDS entry with the reader object passed
					// beside it, and the value returned fills the as* slot of the same name. A
					// fragment whose type condition does not match this __typename leaves its slot
					// null, and the indexes 1 to 13 must stay aligned with the slot order.
					val asTextConversationMessageContent = readFragment(Content.FIELDS[1], TextConversationMessageReader)
					val asNumberChangedConversationMessageContent = readFragment(Content.FIELDS[2], NoteMapper)
					val asReviewRequestedConversationMessageContent = readFragment(Content.FIELDS[3], ReviewRequestedContentMapper)
					val asReviewReceivedConversationMessageContent = readFragment(Content.FIELDS[4], ReviewMessageReader)
					val asMissedCallConversationMessageContent = readFragment(Content.FIELDS[5], ChannelMapper)
					val asAnsweredCallConversationMessageContent = readFragment(Content.FIELDS[6], ConversationTypeMapper)
					val asPlacedCallConversationMessageContent = readFragment(Content.FIELDS[7], ConversationMessageReader)
					val asVoicemailReceivedConversationMessageContent = readFragment(Content.FIELDS[8], ConversationMessageDetailMapper)
					val asPhotoConversationMessageContent = readFragment(Content.FIELDS[9], ReplyMapper)
					// The package-qualified name refers to a top-level declaration in package
					// conversation, not to this nested ConversationMessageMapper object.
					val asVideoConversationMessageContent = readFragment(Content.FIELDS[10], conversation.ConversationMessageMapper)
					val asDocumentConversationMessageContent = readFragment(Content.FIELDS[11], ParticipantMapper)
					val asVoiceNoteConversationMessageContent = readFragment(Content.FIELDS[12], ConversationMessageSummaryMapper)
					val asContactConversationMessageContent = readFragment(Content.FIELDS[13], MessageMapper)
					// Arguments are passed positionally in the declared property order of Content,
					// so adding a variant means changing Content.FIELDS, the reads above and this
					// call together.
					Content(
							__typename,
							asTextConversationMessageContent,
							asNumberChangedConversationMessageContent,
							asReviewRequestedConversationMessageContent,
							asReviewReceivedConversationMessageContent,
							asMissedCallConversationMessageContent,
							asAnsweredCallConversationMessageContent,
							asPlacedCallConversationMessageContent,
							asVoicemailReceivedConversationMessageContent,
							asPhotoConversationMessageContent,
							asVideoConversationMessageContent,
							asDocumentConversationMessageContent,
							asVoiceNoteConversationMessageContent,
							asContactConversationMessageContent
					)
				}
			}
			// Arguments follow the constructor order. Both the nullable deliveryStatus and the
			// nullable content are passed through unchanged.
			return ConversationMessage(
					__typename,
					id,
					createdAt,
					from,
					deliveryStatus,
					content
			)
		}
	}
}

/*
 * Input object for sending one message into a conversation. conversationId and message are always
 * written, conversationId through the ID custom scalar. media is written only when its Input is
 * defined, and each attachment is serialized as a nested object by its own
 * ConversationMessageMMSInput marshaller. equals and hashCode cover all three fields, so two
 * inputs holding the same values compare equal.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ConversationMessageInput(
    conversationId: String,
    message: String,
    media: Input<List<ConversationMessageMMSInput>?>,
) : InputType {

    val conversationId: String

    val message: String

    val media: Input<List<ConversationMessageMMSInput>?>

    init {
        this.conversationId = conversationId
        this.message = message
        this.media = media
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("conversationId", CustomType.ID, this@ConversationMessageInput.conversationId)
            writer.writeString("message", message)
            if (media.defined) {
                val mediaList = media.value
                // Absent media leaves the key out. Defined media holding null writes the key with
                // a null list writer. An empty list writes an empty list.
                writer.writeList("media",
                    mediaList?.let {
                        InputFieldWriter.ListWriter.invoke { listItemWriter ->
                            for (media in mediaList) {
                                listItemWriter.writeObject(media.marshaller())
                            }
                        }
                    }
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationMessageInput) {
            return false
        }
        if (this.conversationId != other.conversationId) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        if (this.media != other.media) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the 31 multiplier in declaration order, so swapping the
        // conversationId and message values changes the hash; the arithmetic wraps on Int
        // overflow.
        return (
            (
                this.conversationId.hashCode() * 31 +
                this.message.hashCode()
            ) * 31 +
            this.media.hashCode()
        )
    }

    override fun toString(): String {
        return ("ConversationMessageInput(" +
            "conversationId=" + this.conversationId + ", " +
            "message=" + this.message + ", " +
            "media=" + this.media +
            ")")
    }
}

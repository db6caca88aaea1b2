package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputFieldWriter
import app.codec.InputObject
import app.codec.Optional
import com.raltafen.chalkboard.type.ConversationMessageType

/**
 * Every instance starts with contentType undefined, because init sets it and no constructor
 * parameter feeds it.
 */
class ConversationMessageFilterInput : InputObject {

    val contentType: Optional<List<ConversationMessageType>?>

    init {
        this.contentType = Optional(null, false)
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            if (contentType.defined) {
                // A null list is passed as null. Otherwise each type is written by rawValue, in
                // list order.
                val contentTypes = contentType.value
                writer.writeList("contentType",
                    contentTypes?.let {
                        InputFieldWriter.ListWriter.invoke { listItemWriter ->
                            for (contentType in contentTypes) {
                                listItemWriter.writeString(contentType.rawValue)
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
        if (other !is ConversationMessageFilterInput) {
            return false
        }
        if (this.contentType != other.contentType) {
            return false
        }
        return true
    }

    /**
     * Hashes only contentType, the one field equals compares.
     */
    override fun hashCode(): Int {
        return this.contentType.hashCode()
    }

    override fun toString(): String {
        return "ConversationMessageFilterInput(contentType=${this.contentType})"
    }
}

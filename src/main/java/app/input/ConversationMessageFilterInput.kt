/*
 * Filter on conversation messages by content type, passed to Apollo as a GraphQL input object. The
 * marshaller writes contentType only when its Input is defined, and sends each enum as its
 * rawValue string. equals, hashCode and toString all go through the single contentType field. The
 * class takes no constructor arguments and init sets contentType to an absent Input, so as shown
 * every instance marshals to an empty object and all instances compare equal.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.ConversationMessageType

class ConversationMessageFilterInput : InputType {

    val contentType: Input<List<ConversationMessageType>?>

    init {
        this.contentType = Input.absent()
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            if (contentType.defined) {
                val contentTypes = contentType.value
                // A defined Input holding a null list still writes the key, with a null list
                // writer in place of the items.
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

    override fun hashCode(): Int {
        return this.contentType.hashCode()
    }

    override fun toString(): String {
        return "ConversationMessageFilterInput(contentType=${this.contentType})"
    }
}

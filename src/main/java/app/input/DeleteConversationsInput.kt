/*
 * Wraps a list of conversation IDs as GraphQL input. The marshaller writes them as a single ID
 * list through IdsWriter, which reads the IDs back from this input.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class DeleteConversationsInput(
    val ids: List<String>,
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // The list is always written, even when empty, since ids is non-null.
            writer.writeList("ids", IdsWriter(this@DeleteConversationsInput))
        }
    }

    class IdsWriter(private val input: DeleteConversationsInput) : Function1<InputFieldWriter.ListItemWriter, Unit> {
        override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
            // One ID-scalar item per entry, in the order of ids.
            input.ids.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
        }
    }
}

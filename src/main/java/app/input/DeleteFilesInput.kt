/*
 * Writes file keys as plain strings and an optional file type, sent by its raw value, as GraphQL
 * input fields.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.FileType

data class DeleteFilesInput (
    val fileKeys: List<String>,
    val type: Input<FileType?>
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("fileKeys") { list ->
            for (value in fileKeys) {
                list.writeString(value)
            }
        }
        if (type.defined) {
            // A defined null type writes null through the safe call, while Input.absent() leaves
            // the field out.
            writer.writeString("type", type.value?.rawValue)
        }
    }
}

package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import app.codec.Optional
import com.raltafen.chalkboard.type.FileType

data class DeleteFilesInput (
    val fileKeys: List<String>,
    val type: Optional<FileType?>
) : InputObject {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("fileKeys") { list ->
            for (value in fileKeys) {
                // File keys go as plain strings, not IDs.
                list.writeString(value)
            }
        }
        if (type.defined) {
            // A defined but null type writes a null value rather than omitting the field.
            writer.writeString("type", type.value?.rawValue)
        }
    }
}

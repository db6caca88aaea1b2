/*
 * Writes UpdateTemplateMutation's variables into the request: id and phoneNumberId as the ID
 * custom scalar, name and content as plain strings. It holds the operation and reads its
 * properties each time it marshals.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class UpdateTemplateVariablesMarshaller(
  private val operation: UpdateTemplateMutation
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, operation.id)
    writer.writeString("name", operation.name)
    writer.writeString("content", operation.content)
    // An undefined Input writes nothing, while a defined null is written as an explicit null,
    // keeping the omit-versus-clear difference.
    if (operation.phoneNumberId.defined) {
      writer.writeCustom("phoneNumberId", CustomType.ID, operation.phoneNumberId.value)
    }
  }
}

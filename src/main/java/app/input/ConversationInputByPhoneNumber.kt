/*
 * Serializes a message addressed by a raw phone number instead of a contact ID, with optional text
 * and MMS media. Unlike ConversationInput, media has no default, so callers must pass
 * Input.absent() themselves to leave it out.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ConversationInputByPhoneNumber(
  val phoneNumber: String,
  val message: Input<String?>,
  val media: Input<List<ConversationMessageMMSInput>?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("phoneNumber", phoneNumber)
      if (message.defined) {
        writer.writeString("message", message.value)
      }
      if (media.defined) {
        // Each media item is nested through MediaListWriter below; a defined null list is written
        // as null.
        writer.writeList("media", media.value?.let { MediaListWriter(it) })
      }
    }
  }

  class MediaListWriter(
    val `list`: List<ConversationMessageMMSInput>
  ) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      for (item: ConversationMessageMMSInput in `list`) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}

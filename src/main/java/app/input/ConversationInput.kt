/*
 * Serializes a message to a customer contact: a required contact ID, optional text and an optional
 * list of MMS media items. The marshaller writes the ID first, then each optional field that is
 * defined, and MediaListWriter turns every media entry into a nested object through that entry's
 * own marshaller.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class ConversationInput(
  val customerContactId: String,
  val message: Input<String?>,
  val media: Input<List<ConversationMessageMMSInput>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("customerContactId", CustomType.ID, customerContactId)
      if (message.defined) {
        writer.writeString("message", message.value)
      }
      if (media.defined) {
        // A defined but null list reaches writeList as null, so the key is sent with no value
        // instead of being omitted.
        writer.writeList("media", media.value?.let { MediaListWriter(it) })
      }
    }
  }

  class MediaListWriter(
    val `list`: List<ConversationMessageMMSInput>
  ) : InputFieldWriter.ListWriter {
    /**
     * Items keep their list order, and an empty list writes an empty array.
     */
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      for (item: ConversationMessageMMSInput in `list`) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}

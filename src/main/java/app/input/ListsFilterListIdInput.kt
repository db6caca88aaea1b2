package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

/**
 * Used with {@see ListsFilterInput} to provide nested filtering by a list ID
 *
 */
data class ListsFilterListIdInput(
  /**
   * Only include objects matching one of the IDs passed in the array
   */
  val in_: Input<List<String>?> = Input.absent(),
  /**
   * Do not include objects matching one of the IDs passed in the array
   */
  val nin: Input<List<String>?> = Input.absent()
) : InputType {
  /**
   * Absent fields are left out of the request. A field that is defined but null is written as an
   * explicit null list.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (in_.defined) {
        it.writeList("in", in_.value?.let { InIdsWriter(it) })
      }
      if (nin.defined) {
        it.writeList("nin", nin.value?.let { NinIdsWriter(it) })
      }
    }

  /**
   * Writes every ID, in list order, as the ID custom scalar. An empty list gives an empty array.
   */
  class InIdsWriter(private val ids: List<String>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      ids.forEach { id ->
        listItemWriter.writeCustom(CustomType.ID, id)
      }
    }
  }

  /**
   * Writes the same way as InIdsWriter, but for the excluded IDs.
   */
  class NinIdsWriter(private val ids: List<String>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      ids.forEach { id ->
        listItemWriter.writeCustom(CustomType.ID, id)
      }
    }
  }
}

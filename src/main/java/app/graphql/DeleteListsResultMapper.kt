/*
 * Reads a DeleteLists mutation result as its typename followed by the integer deleted count. Both
 * are required, so a null for either throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object DeleteListsResultMapper : (ResponseReader) -> DeleteListsMutation.DeleteLists {
  override fun invoke(reader: ResponseReader): DeleteListsMutation.DeleteLists {
    val field = DeleteListsMutation.DeleteLists.RESPONSE_FIELDS

    val typename = reader.readString(field[0])!!


    val deletedCount = reader.readInt(field[1])!!

    return DeleteListsMutation.DeleteLists(
      typename,
      deletedCount
    )
  }
}

/*
 * Writes the IDs of lists to delete as one GraphQL input list, each element as an ID custom
 * scalar.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

/**
 * Delete Lists
 *
 * @param ids The list IDs to be deleted
 */
data class DeleteListsInput (
    val ids: List<String>
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("ids") { list ->
            for (value in ids) {
                // Elements are written in the order of ids, and duplicates pass through unchanged.
                list.writeCustom(CustomType.ID, value)
            }
        }
    }
}

/*
 * Marshals two optional string lists under the keys in and nin, writing each item through
 * writeCustom with CustomType.ID; an absent Input leaves its key out.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class CustomerFilterByCustomerInput(
    val in_: Input<List<String>> = Input.absent(),

    val nin: Input<List<String>> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            if (in_.defined) {
                // The property is in_ because in is a Kotlin keyword, but the key written is still
                // "in"; a defined Input holding null sends the key with a null list instead of a
                // list writer.
                writer.writeList("in", if (in_.value == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        // A null value was already handled when the writer was chosen, so value is
                        // non-null here; an empty list writes the key with zero items.
                        for (item in in_.value!!) {
                            listItemWriter.writeCustom(CustomType.ID, item)
                        }
                    }

                })
            }
            if (nin.defined) {
                writer.writeList("nin", if (nin.value == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        for (item in nin.value!!) {
                            listItemWriter.writeCustom(CustomType.ID, item)
                        }
                    }

                })
            }
        }
    }
}

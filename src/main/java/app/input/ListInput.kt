/*
 * Input object for creating a customer list with a name and optional customer ids. name is always
 * written. customerIds is written only when its Input is defined, and each id goes through the ID
 * custom scalar via the private CustomerIdsWriter. equals checks name, then customerIds, and
 * hashCode combines them in that same order.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ListInput(
    customerIds: Input<List<String>?>,
    name: String,
) : InputType {

    val customerIds: Input<List<String>?>

    val name: String

    init {
        this.customerIds = customerIds
        this.name = name
    }

    private class CustomerIdsWriter(
        private val customerIds: List<String>,
    ) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (customerId in customerIds) {
                listItemWriter.writeCustom(CustomType.ID, customerId)
            }
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("name", name)
            if (customerIds.defined) {
                val ids = customerIds.value
                // A defined Input holding a null list writes the key with a null list writer. A
                // non-null list, even an empty one, gets a CustomerIdsWriter.
                writer.writeList("customerIds", ids?.let { CustomerIdsWriter(it) })
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListInput) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.customerIds != other.customerIds) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For the name "a", whose String hash is 97, the result is 97 * 31 = 3007 plus the hash of
        // the customerIds Input.
        return (this.name.hashCode() * 31 + this.customerIds.hashCode())
    }

    override fun toString(): String {
        return ("ListInput(" +
            "name=" + this.name + ", " +
            "customerIds=" + this.customerIds +
            ")")
    }
}

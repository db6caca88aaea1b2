/*
 * Patch for a customer list in which only name can change. name defaults to an absent Input, so
 * ListPatch() writes no fields at all, while a defined Input writes name even when its value is
 * null. equals, hashCode and toString depend on the name Input alone.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ListPatch(
    name: Input<String?> = Input.absent(),
) : InputType {

    val name: Input<String?>

    init {
        this.name = name
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            if (name.defined) {
                writer.writeString("name", name.value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ListPatch) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }

    override fun toString(): String {
        return "ListPatch(name=${this.name})"
    }
}

/*
 * Carries the name of a business to be created for the current user, as a one-field GraphQL input
 * object. The marshaller always writes name as a string. equals and hashCode depend on name alone,
 * so two inputs with the same name behave as the same key in sets and maps.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CreateBusinessForCurrentUserInput(
    name: String,
) : InputType {

    val name: String

    init {
        this.name = name
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("name", name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateBusinessForCurrentUserInput) {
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
        return "CreateBusinessForCurrentUserInput(" +
             "name=" + this.name +
             ")"
    }
}

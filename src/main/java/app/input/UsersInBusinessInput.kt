/*
 * GraphQL input object with no properties of its own. The marshaller always writes userId as a
 * null ID custom scalar. With no state, equals treats any two instances as equal, and toString
 * prints a fixed userId=null.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

class UsersInBusinessInput : InputType {

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("userId", CustomType.ID, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UsersInBusinessInput) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The userId is always null, so every instance hashes the same
        return 0
    }

    override fun toString(): String {
        return "UsersInBusinessInput(" +
             "userId=" + "null" +
             ")"
    }
}

/*
 * Wraps a batch of user invitations into one GraphQL input object. The marshaller always writes
 * usersToInvite as a list, in list order, and serializes each item by passing its
 * InviteUserToBusinessInput marshaller to writeObject. An empty list is written as an empty list,
 * not omitted. equals and hashCode go through the list, so they rely on each item's own equals and
 * hashCode.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class InviteUsersToBusinessInput(
    usersToInvite: List<InviteUserToBusinessInput>,
) : InputType {

    val usersToInvite: List<InviteUserToBusinessInput>

    init {
        this.usersToInvite = usersToInvite
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeList("usersToInvite") {
                for (userToInvite in usersToInvite) {
                    it.writeObject(userToInvite.marshaller())
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InviteUsersToBusinessInput) {
            return false
        }
        if (this.usersToInvite != other.usersToInvite) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.usersToInvite.hashCode()
    }

    override fun toString(): String {
        return ("InviteUsersToBusinessInput(" +
            "usersToInvite=" + this.usersToInvite +
            ")")
    }
}

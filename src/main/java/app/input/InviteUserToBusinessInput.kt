/*
 * Builds one user invitation for a business, and InviteUsersToBusinessInput uses it once per
 * invited user. The marshaller writes email first, then the optional role, phone number ids and
 * allocation method. Enum values go out as their rawValue strings, and each phone number id goes
 * through the ID custom scalar via a private list writer. equals, hashCode and toString check
 * email first, then the three Inputs.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.PhoneNumberAllocationMethod
import com.raltafen.chalkboard.type.UserRole

/**
 * Invitation for one user. email is always written; role, phoneNumberIds and
 * phoneNumberAllocationMethod are written only when their Input is defined.
 */
class InviteUserToBusinessInput(
    role: Input<UserRole?>,
    phoneNumberIds: Input<List<String>?>,
    phoneNumberAllocationMethod: Input<PhoneNumberAllocationMethod?>,
    email: String,
) : InputType {

    val role: Input<UserRole?>

    val phoneNumberIds: Input<List<String>?>

    val phoneNumberAllocationMethod: Input<PhoneNumberAllocationMethod?>

    val email: String

    init {
        this.role = role
        this.phoneNumberIds = phoneNumberIds
        this.phoneNumberAllocationMethod = phoneNumberAllocationMethod
        this.email = email
    }

    /**
     * Writes each id as an ID custom scalar rather than a plain string and keeps the list's order;
     * an empty list writes an empty list.
     */
    private class PhoneNumberIdsWriter(
        private val phoneNumberIds: List<String>,
    ) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (phoneNumberId in phoneNumberIds) {
                listItemWriter.writeCustom(CustomType.ID, phoneNumberId)
            }
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("email", email)
            // An undefined Input leaves the field out entirely. A defined Input holding null
            // still writes the field, passing null to the writer.
            if (role.defined) {
                // The safe call turns a defined-but-null role into a null rawValue, so the key is
                // sent with a null value.
                writer.writeString("role", role.value?.rawValue)
            }
            if (phoneNumberIds.defined) {
                val ids = phoneNumberIds.value
                // let builds the writer only for a non-null list; a null list passes null to
                // writeList.
                writer.writeList("phoneNumberIds", ids?.let { PhoneNumberIdsWriter(it) })
            }
            if (phoneNumberAllocationMethod.defined) {
                writer.writeString("phoneNumberAllocationMethod", phoneNumberAllocationMethod.value?.rawValue)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InviteUserToBusinessInput) {
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.role != other.role) {
            return false
        }
        if (this.phoneNumberIds != other.phoneNumberIds) {
            return false
        }
        if (this.phoneNumberAllocationMethod != other.phoneNumberAllocationMethod) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals, with email first. With field hashes e, r, p and a,
        // the result is ((e * 31 + r) * 31 + p) * 31 + a, wrapping on overflow.
        return (
            (
                (
                    this.email.hashCode() * 31 +
                    this.role.hashCode()
                ) * 31 +
                this.phoneNumberIds.hashCode()
            ) * 31 +
            this.phoneNumberAllocationMethod.hashCode()
        )
    }

    override fun toString(): String {
        return ("InviteUserToBusinessInput(" +
            "email=" + this.email + ", " +
            "role=" + this.role + ", " +
            "phoneNumberIds=" + this.phoneNumberIds + ", " +
            "phoneNumberAllocationMethod=" + this.phoneNumberAllocationMethod +
            ")")
    }
}

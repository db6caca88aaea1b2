/*
 * Sends a partial update of one user as a GraphQL input object. The marshaller writes id through
 * the ID custom scalar, then fullName, status, role and avatar in that order, each only when its
 * Input is defined. status and role are enums sent as their rawValue strings. equals, hashCode and
 * toString cover all five fields in declaration order.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

/**
 * Partial user update. Only id is required; every other field defaults to an undefined Input,
 * so a caller sets just the fields it wants sent.
 */
class UpdateUserInput(
    id: String,
    fullName: Input<String?> = Input.absent(),
    status: Input<UserStatus?> = Input.absent(),
    role: Input<UserRole?> = Input.absent(),
    avatar: Input<String?> = Input.absent(),
) : InputType {

    val id: String

    val fullName: Input<String?>

    val status: Input<UserStatus?>

    val role: Input<UserRole?>

    val avatar: Input<String?>

    init {
        this.id = id
        this.fullName = fullName
        this.status = status
        this.role = role
        this.avatar = avatar
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("id", CustomType.ID, this@UpdateUserInput.id)
            if (fullName.defined) {
                writer.writeString("fullName", fullName.value)
            }
            if (status.defined) {
                // A defined Input holding null writes status with a null value, which differs from
                // leaving the Input absent; the same holds for role below.
                writer.writeString("status", status.value?.rawValue)
            }
            if (role.defined) {
                writer.writeString("role", role.value?.rawValue)
            }
            if (avatar.defined) {
                // avatar is sent as a plain string, with no custom scalar applied.
                writer.writeString("avatar", avatar.value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateUserInput) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.fullName != other.fullName) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.role != other.role) {
            return false
        }
        if (this.avatar != other.avatar) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds id, fullName, status, role and avatar as hash = hash * 31 + next. For example,
        // with an id hash of 1 and a fullName hash of 2, the first step gives 33.
        return (
            (
                (
                    (
                        this.id.hashCode() * 31 +
                            this.fullName.hashCode()
                        ) * 31 +
                        this.status.hashCode()
                    ) * 31 +
                    this.role.hashCode()
                ) * 31 +
                this.avatar.hashCode()
            )
    }

    override fun toString(): String {
        return ("UpdateUserInput(" +
            "id=" + this.id + ", " +
            "fullName=" + this.fullName + ", " +
            "status=" + this.status + ", " +
            "role=" + this.role + ", " +
            "avatar=" + this.avatar +
            ")")
    }
}

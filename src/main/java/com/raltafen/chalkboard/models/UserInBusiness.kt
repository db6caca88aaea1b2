/*
 * Serializable record of a user within a business, plus a helper that copies a user with only its
 * status replaced.
 */
package com.raltafen.chalkboard.models

import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import conversation.UserFragment
import java.io.Serializable

data class UserInBusiness @JvmOverloads constructor(
    val id: String,
    val nodeId: String,
    val email: String,
    val role: UserRole?,
    val status: UserStatus?,
    val fullName: String?,
    val avatar: String?,
    val isLoggedIn: Boolean?,
    @Transient
    val phoneNumbers: UserFragment.PhoneNumbers? = null,
) : Serializable {
    companion object {
        /**
         * Same result as user.copy(status = status), callable statically from Java.
         */
        @JvmStatic
        fun withStatus(
            user: UserInBusiness,
            status: UserStatus?
        ): UserInBusiness {
            return UserInBusiness(
                user.id,
                user.nodeId,
                user.email,
                user.role,
                status,
                user.fullName,
                user.avatar,
                user.isLoggedIn,
                user.phoneNumbers
            )
        }
    }
}

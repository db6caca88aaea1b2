/*
 * Serializable holder of a user's optional full name and avatar.
 */
package app.business.model

import java.io.Serializable

data class UserInBusinessPhoneNumber(
        val fullName: String?,
        val avatar: String?
) : Serializable

package app.business.model

import java.io.Serializable

/**
 * Java serialization needs UserInBusinessPhoneNumber to be Serializable as well, or writing fails.
 */
data class BusinessPhoneNumber(
    val id: String,
    val nodeId: String,
    val title: String?,
    val number: String,
    val icon: String,
    val backgroundColor: String,
    val foregroundColor: String,
    val users: List<UserInBusinessPhoneNumber>?,
    val totalUsers: Int
) : Serializable {
    /** The number's name, or the number itself when it has none (as its row shows it). */
    fun getDisplayTitle(): String = if (title.isNullOrEmpty()) number else title
}

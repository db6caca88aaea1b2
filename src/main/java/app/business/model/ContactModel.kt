/*
 * Holds a contact's id, names, phone numbers and labels; Java-serializable as a whole.
 */
package app.business.model

import java.io.Serializable

data class ContactModel(
    val id: String,
    val displayName: String,
    val givenName: String?,
    val familyName: String?,
    val phoneNumbers: List<String>,
    val labels: List<String>
) : Serializable

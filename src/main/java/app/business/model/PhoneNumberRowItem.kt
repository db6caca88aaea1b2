/*
 * Holds the display fields for one phone number row: ids, icon, colours and title.
 */
package app.business.model

data class PhoneNumberRowItem(
        val id: String,
        val nodeId: String,
        val icon: String,
        val backgroundColor: String,
        val foregroundColor: String,
        val title: String
)

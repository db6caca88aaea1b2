package app.business.model

import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

/**
 * One shape for colours from both phone number queries, built in IconColors.
 */
data class IconColor(
    val key: PhoneNumberAvatarColour,
    val backgroundColor: String,
    val foregroundColor: String
) {
    /** Whether the add-number step's list shows this one picked (its adapter marks it). */
    var isSelected: Boolean = false

    /** The key as the server names it. */
    val id: String get() = key.rawValue
}

package app.business.model

import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

/**
 * Icon key with its Android drawable data as a Base64 string.
 */
data class PhoneNumberIcon(
    val key: PhoneNumberAvatarIcon,
    val drawableB64: String
) {
    /** Whether the add-number step's list shows this one picked (its adapter marks it). */
    var isSelected: Boolean = false

    /** The key as the server names it. */
    val id: String get() = key.rawValue
}

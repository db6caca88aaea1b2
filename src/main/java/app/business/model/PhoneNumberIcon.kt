package app.business.model

import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

/**
 * Icon key with its Android drawable data as a Base64 string.
 */
data class PhoneNumberIcon(
    val key: PhoneNumberAvatarIcon,
    val drawableB64: String
)

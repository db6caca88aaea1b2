package app.business.model

import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

/**
 * One shape for colours from both phone number queries, built in IconColors.
 */
data class IconColor(
    val key: PhoneNumberAvatarColour,
    val backgroundColor: String,
    val foregroundColor: String
)

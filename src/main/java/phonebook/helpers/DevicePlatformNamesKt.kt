/*
 * Maps a device platform value to its display label, giving 'Unknown' for any value other than the
 * three listed.
 */
package phonebook.helpers

import com.raltafen.chalkboard.type.DevicePlatform

fun DevicePlatform.platformName(): String =
    when (this) {
        DevicePlatform.IOS -> "iOS"
        DevicePlatform.ANDROID -> "Android"
        DevicePlatform.WEB -> "Web"
        else -> "Unknown"
    }

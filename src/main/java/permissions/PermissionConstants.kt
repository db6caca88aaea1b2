package permissions

import android.Manifest

/**
 * The runtime permissions the app asks for, by use.
 */
object PermissionConstants {
    /** Asked during onboarding: calls, contacts import and notifications. */
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)

    /** Asked each time the main screen starts: calls with their audio route, and notifications. */
    @JvmField
    val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)

    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val recordAudio = arrayOf(Manifest.permission.RECORD_AUDIO)

    @JvmField
    val writeExternal = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

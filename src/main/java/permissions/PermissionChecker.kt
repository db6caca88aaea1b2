package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the app holds runtime permissions. check and hasPermissions answer the same
 * question: true only when every permission given is granted.
 */
class PermissionChecker(private val context: Context) {

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context ?: this.context, it) == PackageManager.PERMISSION_GRANTED }

    fun check(context: Context?, vararg permissions: String): Boolean = hasPermissions(context, *permissions)
}

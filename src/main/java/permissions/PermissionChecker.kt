package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the app holds runtime permissions.
 */
class PermissionChecker(private val context: Context) {

    /** True when every permission is granted; false without a context. */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** The same check with the application's context; null entries are skipped. */
    fun checkPermissions(vararg permissions: String?): Boolean =
        hasPermissions(context, *permissions.filterNotNull().toTypedArray())

    fun check(context: Context?, vararg permissions: String): Boolean = hasPermissions(context, *permissions)
}

/*
 * Click listener for the notification row: action 0 opens the system notification settings for
 * this app, and any other value navigates back.
 */
package app.profile

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import java.io.Serializable

class ProfileNotificationClickListener(
    val fragment: ProfileFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val intent = Intent()
                // From API 26 the settings screen is given the package through the APP_PACKAGE
                // extra only.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.context?.packageName)
                } else {
                    // Older releases read the package name and uid from these extras.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", fragment.context?.packageName)
                    // Declared as Serializable so the nullable boxed uid matches that putExtra
                    // overload. With no context, both the package and the uid extras are null.
                    val appUid: Serializable? = fragment.context?.applicationInfo?.uid
                    intent.putExtra("app_uid", appUid)
                }
                fragment.startActivity(intent)
            }
            else -> fragment.profileNavigator.goBack(fragment.findNavController())
        }
    }
}

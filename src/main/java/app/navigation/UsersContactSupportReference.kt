/*
 * Function object that opens a non-null URL through UrlLauncher, tagged as the SUPPORT external
 * link; a null value is ignored.
 */
package app.navigation

import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

final class UsersContactSupportReference(private val fragment: UsersFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val s: String? = it
        if (s != null) {
            UrlLauncher.openUrl(s, ExternalLinks.SUPPORT)
        }
    }
}

/*
 * Opens a non-null help URL through UrlLauncher, tagged as ExternalLinks.HELP; a null URL is
 * ignored.
 */
package app.profile

import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment

class ProfileHelpHandler(
    private val fragment: ProfileFragment,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url != null) {
            UrlLauncher.openUrl(url, ExternalLinks.HELP)
        }
    }
}

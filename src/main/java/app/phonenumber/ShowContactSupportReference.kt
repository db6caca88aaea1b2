/*
 * Opens the given URL string through UrlLauncher with ExternalLinks.SUPPORT; a null value opens
 * nothing.
 */
package app.phonenumber

import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class ShowContactSupportReference(private val fragment: PhoneNumbersFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val s = p1 as String?
        s?.let {
            UrlLauncher.openUrl(it, ExternalLinks.SUPPORT)
        }
    }
}

/*
 * Pop-up action that, when run, opens the privacy-policy page through UrlLauncher.
 */
package app.navigation2

import app.popup.PopUpAction

class OpenPrivacyPolicyAction : PopUpAction {
    override fun run() {
        UrlLauncher.openUrl(
            "https://vendor.example/looking-after-your-customers-personal-data",
            ExternalLinks.privacyPolicy
        )
    }
}

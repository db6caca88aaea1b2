package app.navigation2

import android.content.Intent
import android.net.Uri
import com.raltafen.chalkboard.ChalkboardApplication
import phonebook.helpers.startActivityOr

object UrlLauncher {
    /**
     * Opens a URL in an external browser or appropriate app.
     *
     * @param url The URL to open
     */
    fun openUrl(url: String, noAppsInstalledError: () -> Unit) {
        // Nothing is launched when the application context is null, and noAppsInstalledError is
        // not called in that case either.
        val context = ChalkboardApplication.applicationContext()
        if (context != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            viewIntent.startActivityOr(
                viewIntent,
                onFailure = { noAppsInstalledError() },
            )
        }
    }
}

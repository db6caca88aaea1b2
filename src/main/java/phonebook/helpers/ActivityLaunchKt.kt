/*
 * Starts an intent from the application context and falls back to a second intent when no activity
 * can handle the first; onFailure runs only if both fail.
 */
package phonebook.helpers

import android.content.ActivityNotFoundException
import android.content.Intent
import com.raltafen.chalkboard.ChalkboardApplication

fun Intent.startActivityOr(failureIntent: Intent, onFailure: () -> Unit) {
    val context = ChalkboardApplication.ApplicationContextProvider.applicationContext()
    // Without an application context, nothing is started and onFailure is not called.
    if (context != null) {
        try {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        } catch (e: ActivityNotFoundException) {
            try {
                failureIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(failureIntent)
            } catch (e: ActivityNotFoundException) {
                onFailure()
            }
        }
    }
}

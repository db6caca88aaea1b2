/*
 * Pushes a progress value into the greeting dialog's progress bar, animating the change where the
 * platform allows it.
 */
package app.voicemail.greeting

import android.os.Build
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class SetProgressHandler(private val dialog: CustomGreetingDialog) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        // A null progress resets the bar to 0.
        val safe = progress ?: 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Animated progress updates need API 24
            dialog.binding?.progressBar?.setProgress(safe, true)
        } else {
            // Below API 24 the value is assigned directly, with no animation.
            dialog.binding?.progressBar?.progress = safe
        }
    }
}

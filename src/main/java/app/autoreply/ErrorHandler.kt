/*
 * Handles an observed Throwable. It resets the sound switch's enabled state from the auto-reply
 * setting, then shows an error dialog built from that throwable through the fragment's navigation
 * controller. Null does nothing.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

class ErrorHandler(
    val binding: SettingsScrollBinding,
    val fragment : AutoReplyFragment
): Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(errorV: Any?) {
        // A non-null value that is not a Throwable throws ClassCastException here.
        val tError = errorV as Throwable?
        tError?.let { error ->
            binding.soundSwitch.isEnabled = fragment.settingsLazy.value.autoReplyEnabled
            fragment.secondDependency.showErrorDialog(
                NavHostFragment.findNavController(fragment),
                error, ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
            )
        }
    }
}

/*
 * Shows an error dialog for a throwable reported to the voicemail screen, building the dialog
 * content from that throwable and using the fragment's nav controller.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import androidx.navigation.fragment.NavHostFragment

class GeneralErrorHandler(private val fragment: VoicemailFragment) : Function1<Throwable, Unit> {

    override fun invoke(param1: Throwable) {
        fragment.errorNavigator.value.showErrorDialog(
            NavHostFragment.findNavController(fragment),
            param1,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(param1, null)
        )
    }
}

package app.evvato.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode

/** To the import-failed screen, with the mode the import started in. */
class FailedToDialogAction(private val mode: MultiSelectContactsImportMode) : NavDirections {
    override val actionId: Int get() = R.id.action_to_multiSelectContactsImportFailedFragment
    override val arguments: Bundle get() = bundleOf("mode" to mode)
}

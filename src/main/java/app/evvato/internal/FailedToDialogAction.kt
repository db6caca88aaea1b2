package app.evvato.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode

/** To the contact import, with the mode it starts in (the failed screen needs a result this action lacks). */
class FailedToDialogAction(private val mode: MultiSelectContactsImportMode) : NavDirections {
    override val actionId: Int get() = R.id.contact_import
    override val arguments: Bundle get() = bundleOf("mode" to mode)
}

package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R

/**
 * Navigation actions of the suspended/ended-subscription gate. The account-deletion form it opens (a web form at
 * [url]) has no screen in the tree, so no graph holds the action yet.
 */
object SubEndedAccSuspendedDialogDirections {
    fun actionSubEndedAccSuspendedDialogToTypeformDeletionDialog(url: String?): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_subEndedAccSuspendedDialog_to_typeformDeletionDialog
        override val arguments get() = bundleOf("url" to url)
    }
}

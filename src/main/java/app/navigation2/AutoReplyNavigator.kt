package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.routing.AutoReplyMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType

/**
 * Navigator interface for auto-reply-related navigation logic.
 */
interface AutoReplyNavigator {
    /** Navigate to auto-reply settings screen. */
    fun navigateToAutoReplySettings(navController: NavController)

    /** Navigate to auto-reply text preview screen. */
    fun navigateToAutoReplyPreview(navController: NavController, phoneNumberNodeId: String)

    /** Navigate to auto-reply confirmation dialog. */
    fun navigateToAutoReplyConfirmation(
        navController: NavController,
        popToChatDetails: Boolean,
        autoReplyMode: AutoReplyMode
    )

    /** Navigate to auto-reply text edit dialog. */
    fun navigateToAutoReplyTextEdit(
        navController: NavController,
        openedFrom: AutoReplyTextDialogMode
    )

    /**
     * Navigate to the auto-reply text dialog in the given mode for autoReplyType, passing text
     * along with it.
     */
    fun navigateToAutoReplyTextDialog(
        navController: NavController,
        openedFrom: AutoReplyTextDialogMode,
        autoReplyType: AutoReplyType,
        phoneNumberNodeId: String
    )

    /** Navigate between auto-reply modes. */
    fun navigateToAutoReplyMode(
        navController: NavController,
        autoReplyMode: AutoReplyMode.AutoReplyOn,
        phoneNumberId: String?
    )
}

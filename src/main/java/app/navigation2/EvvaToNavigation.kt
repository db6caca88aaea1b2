/*
 * Declares the routes of the multi-select contact import flow, each taking the NavController it
 * acts on. Most calls carry the MultiSelectContactsImportMode so a screen knows which import it
 * belongs to. Outcome screens receive a MultiSelectContactsImportResult instead. Picking a single
 * number of a contact goes through a callback object.
 */
package app.navigation2

import app.evvato.internal.ContactSelectionCallbackImpl
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.evvato.ContactSelectedCallback
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import androidx.navigation.NavController

interface EvvaToNavigation {
    fun showEvvaToWithMode(navController: NavController, mode: MultiSelectContactsImportMode)
    /**
     * The ContactSelectionCallbackImpl is handed along so the picked number can be reported back
     * to the caller.
     */
    fun showContactNumberSelector(
        navController: NavController,
        item: ContactListItemModel,
        selectionCallbackImpl: ContactSelectionCallbackImpl
    )

    fun showEvvaTo(navController: NavController, mode: MultiSelectContactsImportMode)
    fun showImportStarted(navController: NavController, mode: MultiSelectContactsImportMode)
    fun showImportResult(navController: NavController, result: MultiSelectContactsImportResult)
    /**
     * closeEvvaTo takes the mode, while dismissEvvaTo takes none; callers pick whichever matches
     * what they know.
     */
    fun closeEvvaTo(navController: NavController, mode: MultiSelectContactsImportMode)
    fun showImportSummary(
        navController: NavController,
        result: MultiSelectContactsImportResult,
        mode: MultiSelectContactsImportMode
    )

    fun showImportFailure(navController: NavController, result: MultiSelectContactsImportResult)

    fun dismissEvvaTo(navController: NavController)
    fun selectContactNumber(
        navController: NavController,
        item: ContactListItemModel,
        phoneNumber: String,
        callback: ContactSelectedCallback
    )
}

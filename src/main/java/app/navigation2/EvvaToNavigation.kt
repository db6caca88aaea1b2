package app.navigation2

import app.evvato.internal.ContactSelectionCallbackImpl
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.evvato.ContactSelectedCallback
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import o6.n_2

/**
 * Navigation for the multi-select contact import flow. Most steps take the import mode so each
 * screen knows which import it belongs to.
 */
interface EvvaToNavigation {
    fun openEvvaTo(navController: n_2, mode: MultiSelectContactsImportMode)
    /**
     * The chosen item goes along with the ContactSelectionCallbackImpl the caller supplies.
     */
    fun selectContact(
        navController: n_2,
        item: ContactListItemModel,
        selectionCallbackImpl: ContactSelectionCallbackImpl
    )

    fun openContactSelection(navController: n_2, mode: MultiSelectContactsImportMode)
    fun openContactPicker(navController: n_2, mode: MultiSelectContactsImportMode)
    fun openImportResult(navController: n_2, result: MultiSelectContactsImportResult)
    fun openImportEditor(navController: n_2, mode: MultiSelectContactsImportMode)
    /**
     * Review needs both the import result and the mode. Summary and result screens take only the
     * result.
     */
    fun openImportReview(
        navController: n_2,
        result: MultiSelectContactsImportResult,
        mode: MultiSelectContactsImportMode
    )

    fun openImportSummary(navController: n_2, result: MultiSelectContactsImportResult)

    fun closeEvvaTo(navController: n_2)
    /**
     * Passes the single phoneNumber chosen for this contact item, together with the
     * ContactSelectedCallback from the caller.
     */
    fun selectContactNumber(
        navController: n_2,
        item: ContactListItemModel,
        phoneNumber: String,
        callback: ContactSelectedCallback
    )
}

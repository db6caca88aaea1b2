package app.evvato.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult

/** To the report of the contacts an import refused (MultiSelectContactsImportErrorsReportDialog). */
class ShowImportErrorsAction(private val result: MultiSelectContactsImportResult) : NavDirections {
    override val actionId: Int get() = R.id.action_to_multiSelectContactsImportErrorsReportDialog
    override val arguments: Bundle get() = bundleOf("multiSelectContactsImportResult" to result)
}

/** The same route, as the import's result screen takes it. */
class ShowImportErrorsRouteAction(private val result: MultiSelectContactsImportResult) : NavDirections {
    override val actionId: Int get() = R.id.action_to_multiSelectContactsImportErrorsReportDialog
    override val arguments: Bundle get() = bundleOf("multiSelectContactsImportResult" to result)
}

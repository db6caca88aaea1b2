package app.evvato.internal

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult

/** The import's error report's arguments: the import's result, as ShowImportErrorsAction writes it. */
class ImportErrorsReportDialogArgs(val result: MultiSelectContactsImportResult) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ImportErrorsReportDialogArgs(bundle.getSerializable("multiSelectContactsImportResult") as MultiSelectContactsImportResult)
    }
}

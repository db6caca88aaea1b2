package app.evvato.internal

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult

/** The import-completed screen's arguments: the import's result, as MultiSelectContactsImportCompletedArgs writes it. */
class ImportCompletedFragmentArgs(val result: MultiSelectContactsImportResult) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ImportCompletedFragmentArgs(bundle.getSerializable("multiSelectContactsImportResult") as MultiSelectContactsImportResult)
    }
}

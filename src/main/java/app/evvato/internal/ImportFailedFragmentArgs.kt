package app.evvato.internal

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult

/** The import-failed screen's arguments: the import's result, as MultiSelectContactsImportFailedArgs writes it (under "result"). */
class ImportFailedFragmentArgs(val result: MultiSelectContactsImportResult) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ImportFailedFragmentArgs(bundle.getSerializable("result") as MultiSelectContactsImportResult)
    }
}

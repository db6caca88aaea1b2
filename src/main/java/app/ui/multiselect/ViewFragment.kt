package app.ui.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.callbacks.AppBottomSheet
import logging.DebugLog

/**
 * The shell of the sheet fragment
 */
abstract class ViewFragment : AppBottomSheet() {

    /*
     * FRAGMENT LIFECYCLE
     */

    /// CREATE VIEW
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DebugLog.get().log("${this::class.java.simpleName} - onCreateView")
        // onCreateView is final, so subclasses provide their view only through createContentView.
        return createContentView()
    }

    /// PROVIDES THE SHEET CONTENT VIEW
    open fun createContentView(): View? {
        // With the default null, the sheet has no content view.
        return null
    }

    /// RESUME DEBUG LOG
    final override fun onResume() {
        // Final, so the resume log always runs and subclasses cannot replace onResume.
        super.onResume()
        DebugLog.get().log("${javaClass.simpleName} - onResume")
    }
}

/*
 * Abstract drawer fragment using DrawerQuickBinding as its shell, with the contents placed at
 * R.id.contents; after binding, its close button triggers back navigation.
 */
package app.ui.multiselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DrawerQuickBinding

/**
 * Abstract drawer class
 * see dualBindingFragment for info
 */
abstract class DrawerQuickFragment<contents : ViewBinding>
    : DualBindingFragment<DrawerQuickBinding, contents>(R.id.contents) {

    // USE SHELL VIEW
    override fun getShellInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DrawerQuickBinding =
        DrawerQuickBinding::inflate

    /**
     * The parent's handler runs first; the close wiring is skipped while shellBinding is null.
     */
    override fun onViewBound() {
        super.onViewBound()
        shellBinding?.apply {
            // SET CLOSE BUTTON FUNCTIONALITY
            btnClose.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /*
     * PROGRESS
     */

    fun setProgressVisible(visible: Boolean) {
        shellBinding?.apply {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space; nothing happens
            // while shellBinding is null.
            progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Records the clicked row's position on the holder's bound model and hands that model to the
 * adapter's selection listener, if one is set.
 */
package app.evvato.internal

import android.view.View
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportAdapter

internal class ContactCheckClickListener(
        private val holder: MultiSelectContactsImportAdapter.ContactViewHolder,
        private val position: Int,
        private val adapter: MultiSelectContactsImportAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A holder with no bound model ignores the click.
        holder.model?.let { model ->
            model.selectedIndex = position
            adapter.selectionListener?.onItemClick(model)
        }
    }
}

package app.chat.viewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import kotlin.jvm.internal.Ref

/**
 * Draws the notes row. Its label is the plain NOTES title, with no format string.
 */
class CustomerNotesItem(
        val notes: String,
        val scope: Ref.IntRef,
        val customer: Customer,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip this item
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        val composer = p2
        // scope is a shared counter that is read when the row composes. The divider shows while
        // the counter is below the number of contacts.
        InfoRow(
                label = CustomerInfoAdapter.InfoType.NOTES.title,
                value = notes,
                showDivider = scope.element < customer.customerContacts.size,
                composer = composer,
                6,
                0,
        )
    }
}

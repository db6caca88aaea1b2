/*
 * Renders one lazy-list row for a number contact. The label is a string resource formatted from
 * the number type title and the contact's own label. The value prefers the display form of the
 * identity. The divider shows while the shared scope counter is below the contact count.
 */
package app.chat.viewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import conversation.CustomerFragment
import coroutines.CoroutineLauncher
import kotlin.jvm.internal.Ref

class CustomerNumberItem(
        val info: CustomerFragment.Contact,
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
        // An empty identityDisplay falls back to the raw identity, so a number with no display
        // form still shows the stored value.
        InfoRow(
                label = CoroutineLauncher.stringResource(
                        R.string.customer_details_item_title,
                        arrayOf<Any?>(CustomerInfoAdapter.InfoType.NUMBER.title, info.label),
                        composer
                ),
                value = info.identityDisplay.ifEmpty { info.identity },
                showDivider = scope.element < customer.customerContacts.size,
                composer = composer,
                0,
                0,
        )
    }
}

/*
 * Renders one lazy-list row with the customer's date of birth under the date-of-birth label. The
 * date is reformatted from the server format into the birthday display format. The divider follows
 * the shared scope counter, compared with the contact count.
 */
package app.chat.viewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.utilities.DateFormatters
import kotlin.jvm.internal.Ref

class CustomerBirthdayItem(
        val dateOfBirth: String?,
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
        // A null date of birth goes straight to the formatter, and any null it returns becomes an
        // empty value in the row.
        InfoRow(
                label = CustomerInfoAdapter.InfoType.DATEOFBIRTH.title,
                value = DateFormatters.DateFormatUtils.formatServerDate(
                        dateOfBirth,
                        DateFormatters.Format.DATEOFBIRTH
                ).orEmpty(),
                showDivider = scope.element < customer.customerContacts.size,
                composer = composer,
                6,
                0,
        )
    }
}

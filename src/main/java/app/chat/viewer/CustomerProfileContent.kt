/*
 * A stored composable body. When invoked, it hands the held customer and the edit and delete
 * callbacks to CustomerScreen, with the captured changed flags and the lowest bit set; p2 is
 * unused.
 */
package app.chat.viewer

import androidx.compose.runtime.Composer
import com.raltafen.chalkboard.models.Customer

class CustomerProfileContent(
        val customer: Customer,
        val onEdit: Function0<Unit>,
        val onDelete: Function0<Unit>,
        val changed: Int,
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        CustomerScreen(
                customer = this.customer,
                onEdit = this.onEdit,
                onDelete = this.onDelete,
                composer = p1,
                this.changed or 1,
        )
    }
}

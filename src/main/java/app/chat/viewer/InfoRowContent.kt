/*
 * A stored composable body that redraws an InfoRow from the held label, value and divider flag. It
 * passes changed with the lowest bit set and changed1 as it is; p2 is unused.
 */
package app.chat.viewer

import androidx.compose.runtime.Composer

class InfoRowContent(
        val showDivider: Boolean,
        val changed: Int,
        val changed1: Int,
        val label: String,
        val value: String,
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        InfoRow(
                label = this.label,
                value = this.value,
                showDivider = this.showDivider,
                composer = p1,
                this.changed or 1,
                this.changed1,
        )
    }
}

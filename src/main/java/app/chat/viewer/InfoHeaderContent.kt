/*
 * A stored composable body that draws the held text with StyledText, passing the captured flags
 * with the lowest bit set.
 */
package app.chat.viewer

import androidx.compose.runtime.Composer

class InfoHeaderContent(
        val text: String,
        val changed: Int,
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        StyledText(
                this.changed or 1,
                p1,
                this.text,
        )
    }
}

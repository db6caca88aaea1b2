package theme

import androidx.compose.ui.graphics.Color

/** The colours of the Compose screens (the contact viewer, CustomerScreen): a light sheet, a darker avatar. */
object Colors {
    val Muted = Color(0xFFF4F5F7)
    val AvatarBackground = Color(0xFF8A8F98)
    val Divider = Color(0xFFDADDE2)
}

package theme

import androidx.compose.ui.unit.dp

/** The sizes of the Compose screens (the contact viewer, CustomerScreen). */
object Dimens {
    val AvatarSize = 40.dp
}

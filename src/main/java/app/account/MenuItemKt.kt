/*
 * Clickable text menu row whose color marks destructive entries. The content color becomes the
 * theme's error color when isDestructive is true and onSurface otherwise. A null label is shown as
 * empty text.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.theme.AppTheme

val smallSpacing = 6f
val mediumSpacing = 10f
/**
 * Percent-based corner shapes, rounding by 22 and 16 percent of the shape's smaller side.
 */
val largeIconSize = RoundedCornerShape(22)
val smallIconSize = RoundedCornerShape(16)

@Composable
public fun MenuItem(
  label: String?,
  isDestructive: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CompositionLocalProvider(
    LocalContentColor provides if (isDestructive) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
  ) {
    AppTheme {
      Text(
        text = label.orEmpty(),
        modifier = modifier.clickable(onClick = onClick),
      )
    }
  }
}

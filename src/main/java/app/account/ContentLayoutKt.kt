package app.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

/**
 * Layout composable that provides consistent spacing and alignment for content.
 *
 * @param content The content to be displayed with this layout.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContentLayout(
  content: @Composable ColumnScope.() -> Unit
) {
  // The interop connection passes nested scroll events from this content to an enclosing Android
  // View scroll parent.
  Box(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
    // Content fills the width with 20dp padding on every side, stacked in call order.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
      content()
    }
  }
}

/*
 * Models a painter load as empty, loading, or done with its Painter.
 */
package app.painter

import androidx.compose.ui.graphics.painter.Painter

sealed class PainterState {

  object Empty : PainterState()

  object Loading : PainterState()

  data class Success(val painter: Painter) : PainterState()
}

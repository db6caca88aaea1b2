/*
 * Draws every element of a form controller in order, with dividers between neighbours.
 */
package ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.FormIdentifier
import form.RenderFormElement
import theme.AppTheme

@Composable
fun RenderFields(
    enabled: Boolean,
    controller: FormController,
    hiddenIdentifiers: Set<FormIdentifier>,
    highlightId: FormIdentifier?
) {
    // Each element gets the enabled flag, hidden identifiers and highlight id unchanged; shape is
    // 1 for the LAST_FIELD identifier and 6 otherwise.
    controller.elements.forEachIndexed { idx, element ->
        RenderFormElement(enabled, element, hiddenIdentifiers = hiddenIdentifiers, highlightId = highlightId, shape = if (element.identifier == FormIdentifier.LAST_FIELD) 1 else 6)
        // every element except the last one is followed by a divider
        if (idx != controller.elements.lastIndex) {
            // The divider is inset horizontally by the same stroke width it uses as its thickness.
            Divider(modifier = Modifier.padding(horizontal = AppTheme.dimens.strokeWidth), color = AppTheme.colors.dividerColor, thickness = AppTheme.dimens.strokeWidth)
        }
    }
}

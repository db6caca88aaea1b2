/*
 * Renders a selectable field bound to a DropdownController. SelectMenu collects the controller's
 * label and selected index as Compose state, and draws an anchor that opens a DropdownMenu listing
 * every controller value as a MenuItem. Choosing an item passes its list index to
 * controller.select and closes the menu, and the highlight follows selectedIndex as the controller
 * emits it. The only state owned here is the local expanded flag.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.appColors

/**
 * Fixed width of the popup menu.
 */
val MenuWidth = 280.dp
/**
 * Minimum height of each menu row, and also the unit for the popup's maximum height.
 */
val ItemHeight = 48.dp

@Composable
fun SelectMenu(
    controller: DropdownController,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Null until the label flow emits, or when there is no label; in both cases no FieldLabel is
    // drawn.
    val labelRes by controller.label.collectAsState(null)
    // Starts at index 0, so the first value is treated as selected until the controller reports
    // another index.
    val selectedIndex = controller.selectedIndex.collectAsState(0)

    val items = controller.values
    // A single value that the controller locks is shown read-only
    val isSingleItem = items.size == 1 && controller.lockSingleChoice
    // Example: enabled true, one item and lockSingleChoice true give false, so the anchor cannot
    // be clicked and the chevron is hidden.
    val isEnabled = enabled && !isSingleItem

    var expanded by remember { mutableStateOf(false) }

    // The shown text comes from the controller for the current index, not directly from values.
    val currentLabel = controller.displayValue(selectedIndex.value)

    val interactionSource = remember { MutableInteractionSource() }
    // Disabled text borrows the outlined text field's disabled trailing-icon color;
    // interactionSource exists only to satisfy that call.
    val textColor = if (isEnabled) {
        appColors().textPrimary
    } else {
        TextFieldDefaults.outlinedTextFieldColors()
            .trailingIconColor(enabled = false, isError = false, interactionSource = interactionSource)
            .value
    }

    val inputModeManager = LocalInputModeManager.current

    // TopStart wrapping anchors the popup at the top-left of this box.
    Box(modifier.wrapContentSize(Alignment.TopStart).background(appColors().surface)) {
        Box(
            Modifier
                // The anchor only takes focus when not in touch mode
                .focusProperties { canFocus = inputModeManager.inputMode != InputMode.Touch }
                .clickable(enabled = isEnabled, onClickLabel = stringResource(R.string.change)) {
                    expanded = true
                }
        ) {
            // In compact mode the value and chevron sit inline with no field label, and the
            // chevron uses iconTint; otherwise the label sits above the value and the chevron uses
            // textColor.
            if (controller.compact) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(currentLabel, color = textColor)
                    if (!isSingleItem) {
                        Icon(
                            painterResource(R.drawable.ic_chevron_down),
                            null,
                            Modifier.size(24.dp),
                            tint = appColors().iconTint,
                        )
                    }
                }
            } else {
                Row(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(start = 16.dp, top = 4.dp, bottom = 8.dp)) {
                        labelRes?.let { FieldLabel(stringResource(it), enabled = isEnabled) }
                        // Capping the value row at 90% of the width leaves room for the chevron
                        // column.
                        Row(Modifier.fillMaxWidth(0.9f), verticalAlignment = Alignment.Bottom) {
                            Text(currentLabel, color = textColor)
                        }
                    }
                    if (!isSingleItem) {
                        Column(Modifier.align(Alignment.CenterVertically)) {
                            Icon(
                                painterResource(R.drawable.ic_chevron_down),
                                null,
                                Modifier.size(24.dp),
                                tint = textColor,
                            )
                        }
                    }
                }
            }
        }

        // With a maximum height of 8.9 rows (48dp times 8.9 is 427.2dp), at most eight full rows
        // and part of a ninth are visible at once.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(appColors().surface, RectangleShape)
                .width(MenuWidth)
                .sizeIn(maxHeight = ItemHeight * 8.9F),
        ) {
            // The list position is the index passed to select and compared with selectedIndex, so
            // the order of values must match the controller's indexes.
            items.forEachIndexed { idx, label ->
                MenuItem(
                    displayValue = label,
                    selected = idx == selectedIndex.value,
                    color = textColor,
                    action = {
                        controller.select(idx)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * One menu row. The whole row is clickable, and a selected row draws bold primary-colored text
 * plus a check icon.
 */
@Composable
fun MenuItem(
    displayValue: String,
    selected: Boolean,
    color: Color,
    action: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = ItemHeight)
            .clickable {
                action()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Limiting the text to 80% of the row width keeps space for the check icon.
        Text(
            text = displayValue,
            modifier = Modifier
                .padding(start = 13.dp)
                .fillMaxWidth(0.8F),
            color = if (selected) MaterialTheme.colors.primary else color,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
        if (selected) Icon(
            Icons.Filled.Check,
            null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}

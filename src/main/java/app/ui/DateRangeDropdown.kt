/*
 * Shows a date-range label in a text field with an arrow that opens a dropdown of labels. Picking
 * a label updates the field and passes the label and a date pair to the caller. The field's
 * measured size is kept in state so the menu can match its width. A single expanded flag drives
 * both the menu's visibility and the arrow's rotation. Typing in the field changes nothing,
 * because onValueChange discards the input.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize

import pi.CustomTextField

@Composable
fun DateRangeDropdown(
    modifier: Modifier = Modifier,
    selected: String? = null,
    onSelectedDateRange: (String, Pair<String, String>) -> Unit
) {
    // Labels are read from string resources on each composition. The chosen label is later matched
    // by its text, so if two labels were identical, indexOf would return the first one's position.
    val optionsFilter = dateRangeTypes(4).map { stringResource(dateRangeLabel(it)) }
    // remember keeps the flag and the selection across recompositions. The selection is set only
    // once, so a later change to the selected parameter is not shown.
    val expanded = remember { mutableStateOf(false) }
    // Uses the passed selection unless it is null or blank; otherwise starts on the third option.
    val selectedOption = remember { mutableStateOf(selected?.takeIf { it.isBlank().not() } ?: optionsFilter.get(2)) }
    // Holds the field's pixel size from its latest layout pass. It starts at Size.Zero until
    // onGloballyPositioned first runs.
    val size = remember { mutableStateOf(Size.Zero) }
    // The arrow turns from 0 to 180 degrees over 400 ms at a constant rate while the menu is open,
    // and turns back when it closes.
    val angle = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(400, easing = LinearEasing)
    )

    CustomTextField(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                size.value = coordinates.size.toSize()
            },
        text = selectedOption.value,
        singleLine = true,
        onValueChange = { },
        trailingIcon = {
            Icon(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            expanded.value = !expanded.value
                        }
                    )
                    .rotate(angle.value),
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = ""
            )
        }
    )

    // The stored pixel width is converted to dp with the current density. For example, a 720 px
    // field at density 2 gives a 360 dp menu.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.width(with(LocalDensity.current) { size.value.width.toDp() })
    ) {
        optionsFilter.forEach {
            // The shown label is updated before the type is worked out. The callback receives that
            // label together with the pair returned by dateRangeDates for the type.
            DropdownMenuItem(
                onClick = {
                    selectedOption.value = it
                    expanded.value = false

                    // Option position 0..3 maps to duration type 1..4; anything else falls back to 4
                    val index = optionsFilter.indexOf(selectedOption.value)
                    val durationType = when(index) {
                        0 ->  1
                        1 ->  2
                        2 ->  3
                        3 ->  4
                        else -> 4
                    }

                    onSelectedDateRange(selectedOption.value, dateRangeDates(durationType))
                }
            ) { Text(it) }
        }
    }
}

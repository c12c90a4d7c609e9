/*
 * Dialog layouts: a Material alert with a message and one or two text buttons, and a plain dialog
 * listing tappable options.
 */
package com.jalverel.helpontour.presentation.components.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A tap runs only onClick, and the dialog does not close by itself, so the caller's action or
 * state change has to hide it.
 */
data class AlertButtonUI(val text: String, val onClick: () -> Unit)

@Composable
fun MessageAlertLayout(
    title: String? = null,
    message: String,
    button1: AlertButtonUI,
    button2: AlertButtonUI? = null,
    onDismiss: () -> Unit,
) {
    /**
     * button1 fills the confirm slot; without button2 the dismiss slot is null and only one button
     * shows, and a null title likewise leaves the title slot empty.
     */
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = button1.onClick) { Text(button1.text) } },
        dismissButton = button2?.let { { TextButton(onClick = it.onClick) { Text(it.text) } } }
    )
}

/**
 * A list of options (string resources); a tap gives the index of the option.
 */
@Composable
fun ClickableListAlertLayout(
    options: List<Int>,
    onOptionSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismiss; choosing an option does not call it.
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.background(MaterialTheme.colors.surface)) {
            // The callback gets the position in options, not the resource id: with two options, a
            // tap on the second gives 1.
            options.forEachIndexed { index, option ->
                Text(
                    text = stringResource(option),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionSelected(index) }
                        .padding(16.dp)
                )
            }
        }
    }
}

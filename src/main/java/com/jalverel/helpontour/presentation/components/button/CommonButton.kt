/*
 * A button whose background and title colours both switch to their highlighted values while it is
 * pressed, with all styling taken from a CommonButtonConfigUI.
 */
package com.jalverel.helpontour.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import com.jalverel.helpontour.presentation.components.models.CommonButtonConfigUI

@Composable
fun CommonButton(
    title: String,
    modifier: Modifier = Modifier,
    buttonConfig: CommonButtonConfigUI,
    shape: Shape,
    onClick: () -> Unit,
) {
    // remember keeps one source across recompositions; the same source is given to clickable,
    // which emits the press interactions that isPressed reads.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val colors = buttonConfig.backgroundColors
    val label = buttonConfig.titleLabelParamsUI
    // clip comes before background so the fill follows the shape, and indication is null, so the
    // colour change is the only press feedback.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (isPressed) colors.highlighted else colors.normal)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The title has no modifier of its own; the Box's contentAlignment centres it.
        Text(
            text = title,
            color = if (isPressed) label.colors.highlighted else label.colors.normal,
            fontSize = label.fontSize,
            fontFamily = label.fontFamily
        )
    }
}

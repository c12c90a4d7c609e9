/*
 * Clickable container that colours its background and, through LocalIconColor, the icons inside
 * it, each according to press state.
 */
package com.jalverel.helpontour.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.jalverel.helpontour.presentation.components.LocalIconColor
import com.jalverel.helpontour.presentation.components.models.StateListColorUI

/**
 * A clickable box: `colors` is its background and `colorStateList` the colour of icons inside, each highlighted
 * while pressed.
 */
@Composable
fun HelpOnTourButton(
    onClick: () -> Unit,
    colors: StateListColorUI? = null,
    shape: Shape? = null,
    colorStateList: StateListColorUI? = null,
    content: @Composable () -> Unit,
) {
    // The same source goes to clickable below, so isPressed follows this box's own touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // With no colors the modifier is empty and the box has no fill.
    val background = colors?.let { Modifier.background(if (isPressed) it.highlighted else it.normal) } ?: Modifier
    // clip comes before background so the fill takes the shape; indication is null, so only the
    // colours show a press.
    Box(
        modifier = Modifier
            .clip(shape ?: RectangleShape)
            .then(background)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        // Null when no colorStateList is given.
        val iconColor = colorStateList?.let { if (isPressed) it.highlighted else it.normal }
        // Without its own colours the button passes on the outer LocalIconColor, so icons inside
        // nested buttons keep the nearest colour; an icon given an explicit tint ignores both.
        CompositionLocalProvider(LocalIconColor provides (iconColor ?: LocalIconColor.current)) {
            content()
        }
    }
}

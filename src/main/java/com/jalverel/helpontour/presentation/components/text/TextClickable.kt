/*
 * Tap-only text label styled from a LabelWithStateListParamsUI; one interaction source feeds both
 * the click handling and the pressed colour.
 */
package com.jalverel.helpontour.presentation.components.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalverel.helpontour.presentation.components.models.LabelWithStateListParamsUI

/**
 * Text in its normal colour, highlighted while pressed.
 */
@Composable
fun TextClickable(
    text: String,
    stateListParamsUI: LabelWithStateListParamsUI,
    onClick: () -> Unit,
) {
    // Kept across recompositions; a new source on each pass would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    Text(
        text = text,
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        color = if (isPressed) stateListParamsUI.colors.highlighted else stateListParamsUI.colors.normal,
        fontSize = stateListParamsUI.fontSize,
        fontFamily = stateListParamsUI.fontFamily
    )
}

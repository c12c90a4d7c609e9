/*
 * Text whose colour, size, line height and font all come from a LabelParamsUI; the caller sets
 * only the modifier and the alignment.
 */
package com.jalverel.helpontour.presentation.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jalverel.helpontour.presentation.components.models.LabelParamsUI

@Composable
fun TextWithConfig(
    text: String,
    config: LabelParamsUI,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // A null textAlign leaves Text's default alignment.
    Text(
        text = text,
        modifier = modifier,
        color = config.color,
        fontSize = config.fontSize,
        lineHeight = config.lineHeight,
        fontFamily = config.fontFamily,
        textAlign = textAlign
    )
}

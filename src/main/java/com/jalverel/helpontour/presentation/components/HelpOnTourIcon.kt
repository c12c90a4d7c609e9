/*
 * Two icon composables that pick a tint in the same order: an explicit colour first, then the
 * colour an enclosing HelpOnTourButton puts in LocalIconColor, then a fallback.
 */
package com.jalverel.helpontour.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.jalverel.helpontour.presentation.components.models.IconUI

/**
 * The icon colour a HelpOnTourButton with a colour state list gives its content.
 */
internal val LocalIconColor = compositionLocalOf<Color?> { null }

@Composable
fun HelpOnTourIcon(
    icon: IconUI,
    contentDescription: String,
    modifier: Modifier = Modifier,
    iconColor: Color? = null,
) {
    // There is one branch for each IconUI case; the final fallback is the colour stored in the
    // bitmap icon.
    when (icon) {
        is IconUI.Bitmap -> Icon(
            bitmap = icon.bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = iconColor ?: LocalIconColor.current ?: icon.color
        )
    }
}

@Composable
fun HelpOnTourIcon(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    // The fallback is the ambient content colour, so an icon with no tint set anywhere takes the
    // colour of the text around it.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint ?: LocalIconColor.current ?: LocalContentColor.current
    )
}

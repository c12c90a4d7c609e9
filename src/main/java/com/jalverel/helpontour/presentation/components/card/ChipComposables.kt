/*
 * Draws two pill-shaped chips in Compose: one with an icon followed by text, sized from the text
 * style's line height, and one with only a centered drawable on a fixed-size background. Each
 * clips to a corner radius of half its height, so the ends become semicircles.
 */
package com.jalverel.helpontour.presentation.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.models.ChipWithImageAndTextConfigUI
import com.jalverel.helpontour.presentation.components.text.TextWithConfig

@Composable
fun ChipWithImageAndText(
    text: String,
    contentDescription: String,
    config: ChipWithImageAndTextConfigUI,
    modifier: Modifier = Modifier,
) {
    val padding = 4.dp
    // The line height's number is reused as dp, plus the padding, so a 20.sp line height gives a
    // 24.dp chip.
    val height = config.textConfig.lineHeight.value.dp + padding
    // Clipping comes before the background so the color takes the rounded shape, and padding comes
    // after it so the padding stays colored.
    Row(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(height / 2))
            .background(config.backgroundColor)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This adds to the row's 4.dp padding, so the icon sits 8.dp from the start, matching the
        // text's end padding plus the row padding.
        Spacer(Modifier.width(padding))
        // The icon height takes the font size's number as dp, so the icon matches the text size.
        HelpOnTourIcon(
            modifier = Modifier.height(config.textConfig.fontSize.value.dp),
            icon = config.icon,
            iconColor = config.iconColor,
            contentDescription = contentDescription,
        )
        TextWithConfig(
            text = text,
            config = config.textConfig,
            modifier = Modifier.padding(start = padding, end = padding)
        )
    }
}

@Composable
fun ChipWithImage(
    modifier: Modifier = Modifier,
    drawableId: Int = R.drawable.ic_play,
    contentDescription: String = "Play video",
    backgroundColor: Color = Color.Black,
    iconColor: Color = Color.White,
) {
    // This gives a 48.dp by 36.dp box whose 18.dp corners, half the height, make round ends.
    val buttonRadius = 18.dp
    Box(
        modifier = modifier
            .width(buttonRadius * 2f + 12.dp)
            .height(buttonRadius * 2f)
            .clip(shape = RoundedCornerShape(buttonRadius))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // Center alignment here overrides the box's TopStart content alignment for this icon.
        HelpOnTourIcon(
            modifier = Modifier
                .width(buttonRadius)
                .align(Alignment.Center),
            painter = painterResource(id = drawableId),
            tint = iconColor,
            contentDescription = contentDescription,
        )
    }
}

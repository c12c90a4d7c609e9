/*
 * Top bar that takes its colours from the shared ArtistConfig and draws an optional icon slot on
 * each side of a centred title. Each slot is a fixed 56dp box, so the title stays centred whether
 * or not icons are present. What a slot shows comes from its ToolbarIconType, and a tap reaches
 * the listener only while the state is enabled.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.primaryBackgroundColor
import com.jalverel.helpontour.presentation.components.HelpOnTourIcon
import com.jalverel.helpontour.presentation.components.button.HelpOnTourButton
import com.jalverel.helpontour.presentation.components.models.IconUI
import com.jalverel.helpontour.presentation.components.models.toUI
import com.jalverel.helpontour.presentation.components.text.TextClickable
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

/**
 * A bar in the artist's primary colour: left icon, title, right icon. Its content is white when the theme's
 * status bar style is dark, else black.
 */
@Composable
fun HelpOnTourToolbar(
    config: HelpOnTourToolbarConfig?,
    leftIconState: ToolbarIconState?,
    rightIconState: ToolbarIconState?
) {
    // Null when no artist config is loaded; the bar is then white with black content.
    val artistConfig = ArtistConfig.sharedOrNull
    val contentColor = if (artistConfig?.isStatusBarStyleDark == true) Color.White else Color.Black
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(artistConfig?.let { Color(it.primaryBackgroundColor) } ?: Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToolbarIcon(leftIconState, contentColor)
        // A null config gives an empty title, and the bar is still drawn.
        val title = when (config) {
            is HelpOnTourToolbarConfig.DefaultDesignTitle -> config.title
            null -> ""
        }
        // weight 1 takes the width between the two 56dp slots.
        Text(text = title, modifier = Modifier.weight(1f), color = contentColor, fontSize = 18.sp, textAlign = TextAlign.Center)
        ToolbarIcon(rightIconState, contentColor)
    }
}

@Composable
private fun ToolbarIcon(state: ToolbarIconState?, contentColor: Color) {
    Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
        // An absent state still leaves the empty box, so both sides stay balanced.
        if (state == null) return@Box
        // Reading the MutableState here makes the slot recompose when enabled changes.
        val isEnabled = state.isEnabledState.value
        // The button still receives taps while disabled, but they are ignored.
        HelpOnTourButton(onClick = { if (isEnabled) state.onClickListener() }) {
            // A disabled icon is drawn at half opacity.
            val modifier = Modifier.size(24.dp).alpha(if (isEnabled) 1f else 0.5f)
            // Custom icons get no explicit tint, so they take any outer LocalIconColor or else
            // their own bitmap colour, while the built-in icons are tinted with contentColor; Skip
            // shows a text label that handles its own taps with the same enabled check.
            when (val type = state.type) {
                ToolbarIconType.Back -> HelpOnTourIcon(painterResource(R.drawable.ic_back), "Back", modifier, contentColor)
                ToolbarIconType.Refresh -> HelpOnTourIcon(painterResource(R.drawable.ic_refresh), "Refresh", modifier, contentColor)
                ToolbarIconType.Close -> HelpOnTourIcon(painterResource(R.drawable.ic_close), "Close", modifier, contentColor)
                ToolbarIconType.PostComposerConfirm ->
                    HelpOnTourIcon(painterResource(R.drawable.ic_check), "Confirm", modifier, contentColor)
                is ToolbarIconType.Custom -> HelpOnTourIcon(type.iconUI, "Icon", modifier)
                is ToolbarIconType.Skip ->
                    TextClickable("Skip", type.config.titleLabel.toUI()) { if (isEnabled) state.onClickListener() }
                is ToolbarIconType.Profile -> ArchiveIcon(type.config.icon, "Profile", modifier, contentColor)
                is ToolbarIconType.Menu -> ArchiveIcon(type.config.icon, "Menu", modifier, contentColor)
            }
        }
    }
}

@Composable
private fun ArchiveIcon(name: String, contentDescription: String, modifier: Modifier, color: Color) {
    // If no image of that name exists, the slot stays empty and no error is raised.
    DrawableBuilder.getBitmapImage(name)?.let {
        HelpOnTourIcon(IconUI.Bitmap(it.asImageBitmap(), color), contentDescription, modifier)
    }
}

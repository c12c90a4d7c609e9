/*
 * UI-ready configs built from the configuration models: colours become Compose colours, labels go
 * through their toUI mappers, and icon images are loaded by name with DrawableBuilder.
 */
package com.jalverel.helpontour.presentation.components.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.CommonButton
import com.jalverel.helpontour.data.configuration.models.IconButton
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

/**
 * Sealed with a single case, so a when over IconUI, as in HelpOnTourIcon, needs no else, and
 * adding a case makes every such when fail to compile until it is handled.
 */
sealed class IconUI {
    data class Bitmap(val bitmap: ImageBitmap, val color: Color) : IconUI()
}

data class IconButtonConfigUI(
    val icon: IconUI,
    val iconColors: StateListColorUI
)

data class CommonButtonConfigUI(
    val backgroundColors: StateListColorUI,
    val titleLabelParamsUI: LabelWithStateListParamsUI
)

data class ChipWithImageAndTextConfigUI(
    val textConfig: LabelParamsUI,
    val backgroundColor: Color,
    val icon: IconUI,
    val iconColor: Color
)

/**
 * Used by CommentField: the background, the style of all its text, and the Send label's colours by
 * press state.
 */
data class CommentFieldConfigUI(
    val backgroundColor: Color,
    val textLabelParamsUI: LabelParamsUI,
    val sendButtonLabelParamsUI: LabelWithStateListParamsUI
)

/**
 * Null without a button or when the archive has no such image.
 */
fun IconButton?.toUI(): IconButtonConfigUI? {
    if (this == null) return null
    /**
     * When the image is missing, the whole button config is dropped, not just the icon.
     */
    val bitmap = DrawableBuilder.getBitmapImage(icon) ?: return null
    /**
     * The icon's own colour is the normal state colour, and iconColors keeps both states.
     */
    return IconButtonConfigUI(
        icon = IconUI.Bitmap(bitmap.asImageBitmap(), color.normal.toColorComposable()),
        iconColors = color.toUI()
    )
}

/**
 * Maps the background colours and the title label each through their own toUI.
 */
fun CommonButton.toUI(): CommonButtonConfigUI =
    CommonButtonConfigUI(backgroundColors = backgroundColor.toUI(), titleLabelParamsUI = titleLabel.toUI())

/**
 * Only the send button's title label is taken from sendButton.
 */
fun CommentsScreen.InputField.toUI(): CommentFieldConfigUI = CommentFieldConfigUI(
    backgroundColor = backgroundColor.toColorComposable(),
    textLabelParamsUI = textLabel.toUI(),
    sendButtonLabelParamsUI = sendButton.titleLabel.toUI()
)

/*
 * Compose versions of the label and colour-state settings, with mappers that turn config colours
 * into Color, sizes into sp and fonts into a FontFamily.
 */
package com.jalverel.helpontour.presentation.components.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalverel.helpontour.core.extensions.toColorComposable
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.data.configuration.models.LabelWithStateListParams
import com.jalverel.helpontour.data.configuration.models.StateListColor
import com.jalverel.helpontour.data.configuration.models.toTypeface

/**
 * The components show normal at rest and highlighted while pressed.
 */
data class StateListColorUI(
    val normal: Color,
    val highlighted: Color
)

/**
 * For static text, as in TextWithConfig and CommentField's input field.
 */
data class LabelParamsUI(
    val color: Color,
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val fontFamily: FontFamily
)

/**
 * For pressable text: it has no lineHeight, and its colour follows press state.
 */
data class LabelWithStateListParamsUI(
    val colors: StateListColorUI,
    val fontSize: TextUnit,
    val fontFamily: FontFamily
)

fun StateListColor.toUI(): StateListColorUI =
    StateListColorUI(normal = normal.toColorComposable(), highlighted = highlighted.toColorComposable())

/**
 * Plain numbers are read as sp, so 14 becomes 14.sp and scales with the user's font size setting.
 */
fun LabelParams.toUI(): LabelParamsUI = LabelParamsUI(
    color = color.toColorComposable(),
    fontSize = fontSize.sp,
    lineHeight = lineHeight.sp,
    fontFamily = FontFamily(font.toTypeface())
)

/**
 * Same as above, except that the colour becomes a pair of states.
 */
fun LabelWithStateListParams.toUI(): LabelWithStateListParamsUI = LabelWithStateListParamsUI(
    colors = color.toUI(),
    fontSize = fontSize.sp,
    fontFamily = FontFamily(font.toTypeface())
)

/*
 * Text styling models shared by the theme: a font, plain labels, and labels whose colour has a
 * highlighted state. Sizes and line heights are plain integers taken as given in the JSON.
 */
package com.jalverel.helpontour.data.configuration.models

import android.graphics.Typeface
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A font family the system knows, e.g. "sans-serif" or "serif".
 */
@Serializable
class Font(
    val family: String,
    @SerialName("is-bold")
    val isBold: Boolean = false,
)

/**
 * Only two styles can result, bold or normal, chosen by isBold.
 */
fun Font.toTypeface(): Typeface = Typeface.create(family, if (isBold) Typeface.BOLD else Typeface.NORMAL)

@Serializable
class StateListColor(
    val normal: String,
    val highlighted: String,
)

@Serializable
class LabelParams(
    val font: Font,
    @SerialName("font-size")
    val fontSize: Int,
    @SerialName("line-height")
    val lineHeight: Int,
    val color: String,
)

@Serializable
class LabelWithStateListParams(
    val font: Font,
    @SerialName("font-size")
    val fontSize: Int,
    val color: StateListColor,
)

/**
 * The same label, highlighted in its own colour.
 */
fun LabelParams.toLabelWithStateListParams(): LabelWithStateListParams =
    LabelWithStateListParams(font, fontSize, StateListColor(color, color))

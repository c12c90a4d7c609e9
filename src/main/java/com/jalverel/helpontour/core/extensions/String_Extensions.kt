package com.jalverel.helpontour.core.extensions

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Removes every trailing repetition of suffix, e.g. "a//".trimEnd("/") gives "a".
 */
fun String.trimEnd(suffix: String): String {
    var result = this
    while (suffix.isNotEmpty() && result.endsWith(suffix)) {
        result = result.removeSuffix(suffix)
    }
    return result
}

/**
 * "#RRGGBB" or "#AARRGGBB" to a colour int.
 */
fun String.hexToColor(): Int = Color.parseColor(this)

fun String.toColorComposable(): ComposeColor = ComposeColor(hexToColor())

/*
 * The first matching state set wins, so checked beats pressed, and the empty set is the fallback
 * that takes the unchecked color.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.content.res.ColorStateList

object ColorBuilder {
    fun stateListColor(checked: () -> Int, unchecked: () -> Int, pressed: () -> Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(checked(), pressed(), unchecked())
    )
}

package com.jalverel.helpontour.presentation.legacy.misc

import android.os.SystemClock
import android.view.View

/**
 * Like a click listener, but a second tap within half a second of the last handled one is ignored.
 */
fun View.onSingleClick(action: () -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.let { it == null || now - it >= 500 }) {
            lastClickTime = now
            action()
        }
    }
}

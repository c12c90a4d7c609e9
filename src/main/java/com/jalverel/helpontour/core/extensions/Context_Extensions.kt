/*
 * findActivity unwraps ContextWrapper layers until it reaches an Activity, and gives null for a
 * context such as the Application that wraps none. getScreenWidth reads the display width in
 * pixels.
 */
package com.jalverel.helpontour.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/*
 * Reads the status bar height and sets the style of its icons.
 */
package com.jalverel.helpontour.core.extensions

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Root insets are null until the decor view is attached, so early in onCreate the height falls
 * back to 0.
 */
fun Window.statusBarHeight(): Int =
    ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

/**
 * Light means dark icons on a light status bar.
 */
fun Window.updateWindowStatusBarLightFlag(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = light
}

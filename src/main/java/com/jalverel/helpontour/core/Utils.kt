package com.jalverel.helpontour.core

import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.children

import com.jalverel.helpontour.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.text.Charsets

/**
 * Converts dp to pixels: at density 2.0, 8 gives 16f.
 */
fun Int.toDipFloat(): Float {
  return this * App.context.resources.displayMetrics.density
}

/**
 * Inverse of toDipFloat: at density 2.0, 16 px gives 8.dp.
 */
fun Int.pxToDP(): Dp {
  return (this / App.context.resources.displayMetrics.density).dp
}

fun Float.pxToDP(): Dp {
  return (this / App.context.resources.displayMetrics.density).dp
}

/**
 * Depth-first pre-order search that checks this view before its children and returns the first
 * match.
 */
fun View.findChildRecursively(predicate: (view: View) -> Boolean): View? {
  when {
    predicate(this) -> return this
    this is ViewGroup -> {
      children.forEach {
        val v = it.findChildRecursively(predicate)
        if (v != null) {
          return v
        }
      }
    }
    else -> return null
  }
  return null
}

/**
 * Gson turns JSON numbers inside the Any values into Double.
 */
fun String.dictFromJson(): Map<String, Any> {
  val token = object : TypeToken<Map<String, Any>>() {}.type
  return Gson().fromJson(this, token)
}

fun String.toBase64(): String {
  // NO_WRAP keeps the encoded output on one line with no inserted newlines.
  return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}

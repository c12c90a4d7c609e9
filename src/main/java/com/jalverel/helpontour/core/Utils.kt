/*
 * Extension helpers convert between pixels and dp using the application context's display density,
 * which is read on every call. They also search a view tree depth-first, parse JSON into a generic
 * map with Gson, and encode strings as Base64. The Utils object shows a one-button dialog and
 * hides the soft keyboard.
 */
package com.jalverel.helpontour.core

import android.app.AlertDialog
import android.content.Context
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.children

import com.jalverel.helpontour.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.text.Charsets

/**
 * Multiplies by the screen density, so at density 2.0 the value 8 gives 16f pixels.
 */
fun Int.toDipFloat(): Float {
  return this * App.context.resources.displayMetrics.density
}

/**
 * Divides by the density, so at density 3.0 a value of 90 px gives 30.dp.
 */
fun Int.pxToDP(): Dp {
  return (this / App.context.resources.displayMetrics.density).dp
}

fun Float.pxToDP(): Dp {
  return (this / App.context.resources.displayMetrics.density).dp
}

/**
 * Pre-order search: the receiver is tested before its children, and the first match in child order
 * wins.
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
  // Reached when a ViewGroup has no matching descendant.
  return null
}

/**
 * The anonymous TypeToken subclass keeps the generic Map type that erasure would drop; with
 * default Gson settings, JSON numbers come back as Double.
 */
fun String.dictFromJson(): Map<String, Any> {
  val type = object : TypeToken<Map<String, Any>>() {}.type
  return Gson().fromJson(this, type)
}

/**
 * NO_WRAP keeps the encoded output on a single line.
 */
fun String.toBase64(): String {
  return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}

object Utils {
  /**
   * The OK button has no listener of its own, but it dismisses the dialog, so onDismiss runs on
   * OK, back or an outside tap.
   */
  fun displayDialog(context: Context, message: String, onDismiss: (() -> Unit)? = null) {
    AlertDialog.Builder(context)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, null)
      .setOnDismissListener { onDismiss?.invoke() }
      .show()
  }

  fun hideKeyboard(context: Context?, view: View?) {
    // A null context or a missing service leaves the manager null, and nothing happens.
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
  }
}

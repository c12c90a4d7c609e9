package com.jalverel.helpontour.core

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object Utils {
  fun displayDialog(context: Context, message: String, onDismiss: (() -> Unit)? = null) {
    AlertDialog.Builder(context)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, null)
      .setOnDismissListener { onDismiss?.invoke() }
      .show()
  }

  fun hideKeyboard(context: Context?, view: View?) {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
  }
}

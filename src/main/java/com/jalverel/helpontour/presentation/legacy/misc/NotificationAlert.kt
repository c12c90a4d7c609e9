package com.jalverel.helpontour.presentation.legacy.misc

import android.app.Activity
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalverel.helpontour.R

/**
 * Shows a push that arrived in the foreground (its "title" and "body"); onOpen runs when the user
 * chooses to open it.
 */
fun showNotificationAlert(activity: Activity, extras: Bundle, onOpen: () -> Unit) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(extras.getString("title"))
        .setMessage(extras.getString("body"))
        .setPositiveButton(R.string.notification_alert_open) { _, _ -> onOpen() }
        .setNegativeButton(R.string.notification_alert_close, null)
        .show()
}

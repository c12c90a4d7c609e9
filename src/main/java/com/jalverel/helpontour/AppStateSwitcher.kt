package com.jalverel.helpontour

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalverel.helpontour.presentation.features.main.MainActivity

/**
 * Replaces the whole task with the signed-in screen, handing on a push payload if there is one.
 */
class AppStateSwitcher {
    fun switchToSignedInState(activity: Activity, extras: Bundle?) {
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            extras?.let { putExtras(it) }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity.finish()
    }
}

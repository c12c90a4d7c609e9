/*
 * Developer screen that shows a single text view and keeps the shared ActionCable connection open
 * only while the screen is in the foreground.
 */
package com.jalverel.helpontour.presentation.features.devTools

import android.os.Bundle
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Developer screen that keeps the live (ActionCable) connection open while it is shown.
 */
@AndroidEntryPoint
class ComponentsActivity : Hilt_ComponentsActivity() {

    @Inject
    lateinit var actionCableManager: ActionCableManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.main_components) })
    }

    override fun onResume() {
        super.onResume()
        // connect does nothing if a socket already exists, so repeated resumes do not open a
        // second one.
        actionCableManager.connect()
    }

    override fun onPause() {
        super.onPause()
        // disconnect keeps the recorded chat, so the next connect subscribes to it again.
        actionCableManager.disconnect()
    }
}

package com.jalverel.helpontour.AR

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.jalverel.helpontour.presentation.legacy.modules.ar.ARConstants

/**
 * Stand-in for the AR screen: the AR engine is not rebuilt here. It shows the app configuration it
 * is started with.
 */
class ARActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getSerializableExtra(ARConstants.APP_CONFIGURATION_KEY).toString()
        })
    }

    companion object {
        fun isImplemented(): Boolean = true
    }
}

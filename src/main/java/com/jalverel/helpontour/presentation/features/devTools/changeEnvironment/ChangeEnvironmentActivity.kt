/*
 * Shows each environment the view model offers as a button in a vertical layout built in code,
 * with a check mark on the current one. Picking another environment makes the view model clear the
 * user data and store the new configuration URL, and the app then restarts at SplashActivity.
 * Picking the current one does nothing. Two more buttons copy the stored push token and open
 * ComponentsActivity.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.copyFCMToken
import com.jalverel.helpontour.core.extensions.startAndClearStack
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity
import com.jalverel.helpontour.presentation.features.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Developer tools: the environments to load the app from (the current one checked), the push token
 * and the components screen.
 */
@AndroidEntryPoint
class ChangeEnvironmentActivity : Hilt_ChangeEnvironmentActivity() {

    private val viewModel: ChangeEnvironmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the views built below.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            viewModel.environments.forEach { environment ->
                addView(Button(context).apply {
                    // Labels are computed once, here: with environments A and B where B is
                    // current, the buttons read "A" and "✓ B".
                    text = (if (viewModel.isCurrent(environment)) "✓ " else "") + environment.name
                    setOnClickListener {
                        // A fresh start loads the new environment's configuration.
                        if (viewModel.onEnvironmentSelected(environment)) startAndClearStack(SplashActivity::class.java)
                    }
                })
            }
            addView(Button(context).apply {
                setText(R.string.main_copy_push_token)
                setOnClickListener { copyFCMToken(App.preferencesRepository.pushNotificationToken) }
            })
            addView(Button(context).apply {
                setText(R.string.main_components)
                setOnClickListener { startActivity(Intent(context, ComponentsActivity::class.java)) }
            })
        })
    }
}

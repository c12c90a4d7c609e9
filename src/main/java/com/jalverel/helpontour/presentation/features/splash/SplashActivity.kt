/*
 * Splash screen that waits for SplashViewModel to load the configuration, then opens the login or
 * main screen and finishes itself, or hides the progress indicator and shows the load error
 * instead. Both results arrive as LiveData observed with this activity as owner. The load starts
 * only when savedInstanceState is null, so a recreated activity reuses the view model's running or
 * finished work instead of starting a second load.
 */
package com.jalverel.helpontour.presentation.features.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /** An app-configuration URL handed over by a debug launch. */
        const val appConfigurationUrlExtra = "app_configuration_url"
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Finishing right after startActivity removes the splash from the back stack, so Back from
        // the next screen does not return here.
        viewModel.navigator.observe(this) { navigation ->
            val target = when (navigation) {
                SplashNavigation.Login -> LoginActivity::class.java
                SplashNavigation.Main -> MainActivity::class.java
            }
            // A push or deep-link payload of the launch goes on to the first screen.
            startActivity(Intent(this, target).apply { intent.extras?.let { putExtras(it) } })
            finish()
        }
        viewModel.error.observe(this) { error ->
            findViewById<View>(R.id.splash_progress).visibility = View.GONE
            // The error's description is formatted into the splash_load_error string.
            findViewById<TextView>(R.id.splash_error).text = getString(R.string.splash_load_error, error.description)
        }

        if (savedInstanceState == null) {
            // A missing extra reaches the view model as null.
            viewModel.onCreate(intent.getStringExtra(appConfigurationUrlExtra))
        }
    }
}

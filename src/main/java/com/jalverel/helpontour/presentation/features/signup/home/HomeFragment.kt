/*
 * Home screen of the account flow. It inflates its layout, paints the background from
 * HomeViewModel's configuration, and turns its three buttons into the onSignIn, onSignUp and
 * onSkipForNow callbacks. The callbacks are read at tap time, so the owner may set them after the
 * view is built; while they are null, the buttons do nothing.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import com.jalverel.helpontour.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The root of the sign-in flow: sign in, sign up, or go on without an account.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    var onSignIn: (() -> Unit)? = null
    var onSignUp: (() -> Unit)? = null
    var onSkipForNow: (() -> Unit)? = null

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false).apply {
            // toArgb turns the configured Compose Color into the packed Int that
            // setBackgroundColor takes. The first access to viewModel here creates it through
            // Hilt.
            setBackgroundColor(viewModel.homeConfigUI.backgroundColor.toArgb())
            findViewById<View>(R.id.home_sign_in).setOnClickListener { onSignIn?.invoke() }
            findViewById<View>(R.id.home_sign_up).setOnClickListener { onSignUp?.invoke() }
            findViewById<View>(R.id.home_skip).setOnClickListener { onSkipForNow?.invoke() }
        }
}

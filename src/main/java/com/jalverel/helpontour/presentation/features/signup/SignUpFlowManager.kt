/*
 * Builds the navigation stack for the account flow and routes each screen's callbacks to this
 * manager's own. getRootFragment creates a new NavigationFragment with a HomeFragment at its root
 * on every call. The sign-in and sign-up screens are created only when their buttons are tapped.
 * The manager's callbacks are read when a child reports, so they may be set after getRootFragment.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.fragment.app.Fragment
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

/**
 * The sign-in/sign-up flow: home at its root, the sign-in and sign-up screens pushed above it.
 * Its ends are reported through the callbacks.
 */
class SignUpFlowManager {
    var onSignUpFinished: (() -> Unit)? = null
    var onSignInFinished: (() -> Unit)? = null
    var onForgotPassword: (() -> Unit)? = null
    var onSkipForNow: (() -> Unit)? = null

    fun getRootFragment(): Fragment {
        val navigationFragment = ToolbarNavigation.NavigationFragment()
        val homeFragment = HomeFragment()
        // Each tap pushes a new SignInFragment, whose callbacks forward to the manager's. Those
        // may still be null, in which case nothing happens.
        homeFragment.onSignIn = {
            navigationFragment.push(SignInFragment().apply {
                onSignInFinished = { this@SignUpFlowManager.onSignInFinished?.invoke() }
                onForgotPassword = { this@SignUpFlowManager.onForgotPassword?.invoke() }
            })
        }
        // The same applies here: each tap pushes a fresh SignUpFragment that forwards only
        // onSignUpFinished.
        homeFragment.onSignUp = {
            navigationFragment.push(SignUpFragment().apply {
                onSignUpFinished = { this@SignUpFlowManager.onSignUpFinished?.invoke() }
            })
        }
        homeFragment.onSkipForNow = { onSkipForNow?.invoke() }
        navigationFragment.pushRootFragment(homeFragment)
        return navigationFragment
    }
}

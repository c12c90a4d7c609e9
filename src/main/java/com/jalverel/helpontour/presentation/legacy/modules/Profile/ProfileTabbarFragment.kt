/*
 * Builds the profile tab in code as a vertical column of two buttons. The first button's label and
 * action depend on whether a user is signed in. Its taps go to the host MainActivity's view model.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.openSupportEmailComposer
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.domain.sign.IsUserSignedInImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's own tab: sign out (or sign up when signed out) and the support e-mail.
 */
@AndroidEntryPoint
class ProfileTabbarFragment : Hilt_ProfileTabbarFragment() {
    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be MainActivity; any other activity makes this cast throw.
        val viewModel = (requireActivity() as MainActivity).viewModel
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                // The sign-in state is checked once, when the view is built. The button keeps this
                // label and action until the view is created again.
                if (IsUserSignedInImpl(CredentialsStore(preferencesRepositoryInterface))()) {
                    setText(R.string.main_sign_out)
                    setOnClickListener { viewModel.onSignOut() }
                } else {
                    setText(R.string.main_sign_up)
                    // Passes null as the sign-up argument.
                    setOnClickListener { viewModel.onSignupClick(null) }
                }
            })
            addView(Button(context).apply {
                setText(R.string.main_contact_support)
                setOnClickListener { openSupportEmailComposer() }
            })
        }
    }
}

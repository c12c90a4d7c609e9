/*
 * Sign-in screen shown inside the toolbar navigation. onCreate sets the title and obtains a
 * SignInViewModel from a factory built on App.userRepository and App.credentialsStore.
 * onViewCreated wires the button to viewModel.signIn and follows viewModel.result, which drives
 * the button state and the error text. The owner learns the outcome only through onSignInFinished
 * and onForgotPassword; while these are null, success and the forgot-password tap do nothing.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

/**
 * E-mail or username and password; a failure shows its message under the fields.
 */
class SignInFragment : ToolbarNavigation.NavigationChildFragment() {
    var onSignInFinished: (() -> Unit)? = null
    var onForgotPassword: (() -> Unit)? = null

    private lateinit var viewModel: SignInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(getString(R.string.sign_in))
        // ViewModelProviders keeps one SignInViewModel per fragment across configuration changes,
        // so the factory is used only when none exists yet.
        viewModel = ViewModelProviders.of(this, SignInViewModelFactory(App.userRepository, App.credentialsStore))
            .get(SignInViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<View>(R.id.sign_in_button)
        button.setOnClickListener {
            // The login is trimmed but the password is passed as typed, so spaces in a password
            // are kept.
            viewModel.signIn(
                view.findViewById<EditText>(R.id.sign_in_login).text.toString().trim(),
                view.findViewById<EditText>(R.id.sign_in_password).text.toString()
            )
        }
        view.findViewById<View>(R.id.sign_in_forgot_password).setOnClickListener { onForgotPassword?.invoke() }

        // Observing with viewLifecycleOwner stops the observer when the view is destroyed, and a
        // recreated view receives the latest state.
        viewModel.result.observe(viewLifecycleOwner) { process ->
            button.isEnabled = process != ViewModelProcess.Loading
            // An Error shows its message. Any other state assigns null, which clears a previous
            // message.
            view.findViewById<TextView>(R.id.sign_in_error).text = (process as? ViewModelProcess.Error)?.error
            // Only Success reaches the callback; Loading and Error keep the user on this screen.
            if (process == ViewModelProcess.Success) onSignInFinished?.invoke()
        }
    }
}

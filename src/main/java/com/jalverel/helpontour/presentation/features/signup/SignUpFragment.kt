/*
 * Sign-up screen for the toolbar navigation; Hilt injects its preferences repository. onCreate
 * builds a SignUpViewModel through SignUpViewModelFactory from App.userRepository, a new
 * RegionInfoProvider, App.credentialsStore and the injected preferences. onViewCreated sends the
 * three fields to signUp and mirrors viewModel.result onto the button and the error text. The
 * owner hears of success only through onSignUpFinished.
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
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * E-mail, username and password for a new account; a failure shows the server's message.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {
    /**
     * Hilt sets this during onAttach, so it is ready before onCreate passes it to the factory.
     */
    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    var onSignUpFinished: (() -> Unit)? = null

    private lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(getString(R.string.sign_up))
        // If a view model is already kept for this fragment, ViewModelProviders returns it, and
        // the factory's arguments are used only on first creation.
        viewModel = ViewModelProviders.of(
            this,
            SignUpViewModelFactory(App.userRepository, RegionInfoProvider(), App.credentialsStore, preferencesRepositoryInterface)
        ).get(SignUpViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<View>(R.id.sign_up_button)
        button.setOnClickListener {
            // E-mail and username are trimmed, while the password is sent unchanged.
            viewModel.signUp(
                view.findViewById<EditText>(R.id.sign_up_email).text.toString().trim(),
                view.findViewById<EditText>(R.id.sign_up_username).text.toString().trim(),
                view.findViewById<EditText>(R.id.sign_up_password).text.toString()
            )
        }

        viewModel.result.observe(viewLifecycleOwner) { process ->
            button.isEnabled = process != ViewModelProcess.Loading
            // An Error shows its message. Any other state assigns null and clears it.
            view.findViewById<TextView>(R.id.sign_up_error).text = (process as? ViewModelProcess.Error)?.error
            if (process == ViewModelProcess.Success) onSignUpFinished?.invoke()
        }
    }
}

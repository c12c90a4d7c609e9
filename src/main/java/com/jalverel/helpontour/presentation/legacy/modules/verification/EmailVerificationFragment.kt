/*
 * Checks and resends email verification, reporting outcomes only through the onSkip, onFinish and
 * onClose callbacks its creator sets. create stores whether close and skip are offered. onCreate
 * sets the toolbar title and, when allowed, a close icon, before the toolbar reads the
 * configuration on resume. The status text shows not verified, sent, or the server's error
 * message.
 */
package com.jalverel.helpontour.presentation.legacy.modules.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.verification.ResendEmailVerificationCodeRequestImpl
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

/**
 * Asks the user to open the link of the verification mail. Continue reloads the user and finishes
 * once the server knows the address as verified; the mail can be sent again.
 */
class EmailVerificationFragment : ToolbarNavigation.NavigationChildFragment() {
    /**
     * Plain fields that are not kept when the system recreates the fragment; a null callback makes
     * its button do nothing.
     */
    var onSkip: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    /**
     * One request object serves every resend tap.
     */
    private val resendRequest = ResendEmailVerificationCodeRequestImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle(getString(R.string.email_verification_title))
        if (requireArguments().getBoolean(kCanCloseArgument)) {
            // The lambda reads onClose on each tap, so a callback set after onCreate is still
            // used.
            toolbarConfiguration.rightIcon = ToolbarIconState(ToolbarIconType.Close, mutableStateOf(true)) { onClose?.invoke() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val status = view.findViewById<TextView>(R.id.email_verification_status)
        view.findViewById<View>(R.id.email_verification_continue).setOnClickListener {
            // Finishes only when the reloaded user exists and has isEmailVerified true; a null
            // user counts as not verified.
            App.updateCurrentUserService.update { user ->
                if (user?.isEmailVerified == true) onFinish?.invoke() else status.setText(R.string.email_verification_not_verified)
            }
        }
        view.findViewById<View>(R.id.email_verification_resend).setOnClickListener {
            resendRequest.execute(object : ResendEmailVerificationCodeRequestImpl.Completion {
                // Resending only updates the status text; the user still has to tap continue once
                // the mail's link is opened.
                override fun success() = status.setText(R.string.email_verification_sent)
                override fun failure(error: ApiError) {
                    status.text = error.description
                }
            })
        }
        view.findViewById<View>(R.id.email_verification_skip).apply {
            // GONE rather than hidden in place, so the button takes no space when skipping is not
            // allowed.
            visibility = if (requireArguments().getBoolean(kCanSkipArgument)) View.VISIBLE else View.GONE
            setOnClickListener { onSkip?.invoke() }
        }
    }

    companion object {
        private const val kCanCloseArgument = "can_close"
        private const val kCanSkipArgument = "can_skip"

        /**
         * Both flags are read with requireArguments, so a fragment made without create throws in
         * onCreate.
         */
        fun create(canClose: Boolean, canSkip: Boolean) = EmailVerificationFragment().apply {
            arguments = bundleOf(kCanCloseArgument to canClose, kCanSkipArgument to canSkip)
        }
    }
}

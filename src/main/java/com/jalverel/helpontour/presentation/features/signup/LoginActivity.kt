/*
 * Runs the signed-out flow: on launch it shows either a welcome page or the root screen from
 * SignUpFlowManager, then routes that manager's callbacks to email verification, a modal
 * reset-password web page or the switch to the signed-in state. While the activity is started it
 * listens for local "DeepLinkIntent" broadcasts that carry push payloads. Push extras from the
 * launching intent, or from a foreground alert whose callback runs, are kept in
 * pushNotificationExtras and handed on by onFinish, so the last payload stored wins.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.applyUIConfig
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.WelcomPageRepository
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.showNotificationAlert
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface
    /**
     * Read from the App singleton when the activity is constructed, not injected; its
     * welcomePagePassed flag decides whether the welcome page appears.
     */
    private var welcomePageRepository: WelcomPageRepository = App.welcomePageRepository
    private val signupFlowManager = SignUpFlowManager()
    /**
     * Stays null until a push payload is seen; onFinish forwards whatever is here, null included.
     */
    private var pushNotificationExtras: Bundle? = null

    private val broadcastReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.extras != null) {
                handleForegroundPushNotification(intent.extras!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so views created during it use this theme; the
        // injected repository can only be read after super.onCreate returns, which is why the
        // preference check comes afterwards.
        setTheme(R.style.AppTheme)
        applyUIConfig()
        super.onCreate(savedInstanceState)

        // The welcome page is shown only when the preference enables it and it has not been
        // completed yet; otherwise the root screen replaces the content at once, without
        // animation.
        if (preferencesRepositoryInterface.displayWelcomePage && !welcomePageRepository.welcomePagePassed) {
            showWelcomePage()
        } else {
            showHomeScreen(false)
        }

        // Email verification is inserted before leaving only after sign-up and only when the
        // preference asks for it; sign-in and skip leave directly.
        signupFlowManager.onSignUpFinished = {
            if (preferencesRepositoryInterface.enableEmailVerificationAfterSignup) {
                openEmailVerification()
            } else {
                onFinish()
            }
        }

        signupFlowManager.onSignInFinished = {
            onFinish()
        }

        signupFlowManager.onForgotPassword = {
            showResetPasswordScreen()
        }

        signupFlowManager.onSkipForNow = {
            onFinish()
        }
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()

        // Extras of the launching intent are copied on every start and overwrite a payload stored
        // earlier from a foreground alert.
        if (intent.extras != null) {
            pushNotificationExtras = intent.extras
        }
    }

    /**
     * This pairs with the registration in onStart, so foreground pushes are handled only while the
     * activity is started.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadcastReceiver)
    }

    private fun registerBroadcastReceiver() {
        val filter = IntentFilter("DeepLinkIntent")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver,filter)
    }

    private fun handleForegroundPushNotification(extras: Bundle) {
        // The payload is stored only inside the callback given to showNotificationAlert, not when
        // the alert is merely shown.
        showNotificationAlert(this, extras) {
            // Keep the push payload so it is passed on when switching to the signed-in state
            pushNotificationExtras = extras
        }
    }

    private fun showWelcomePage() {
        val welcomePageFragment = WelcomePageFragment()

        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, welcomePageFragment)
            .commit()

        // Marking the page as passed before showing the home screen keeps later launches from
        // showing it again; only this path slides the home screen in.
        welcomePageFragment.onFinish = {
            welcomePageRepository.welcomePagePassed = true
            showHomeScreen(true)
        }
    }

    private fun showHomeScreen(animated: Boolean) {
        val rootFragment: Fragment = signupFlowManager.getRootFragment()
        val transaction = supportFragmentManager.beginTransaction()
        if (animated) {
            // The four arguments are the enter, exit, pop-enter and pop-exit animations.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        transaction.replace(android.R.id.content, rootFragment)
        transaction.commit()
    }

    private fun openEmailVerification() {
        val verificationNavigationFragment = ToolbarNavigation.NavigationFragment()

        // Every back-stack entry is popped synchronously first, so Back cannot return to the
        // sign-up screens behind the verification screen.
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(android.R.id.content, verificationNavigationFragment)
            .commit()

        // Skipping and finishing verification both end the flow the same way.
        val emailVerificationFragment = EmailVerificationFragment.create(false, true)
        emailVerificationFragment.onSkip = {
            onFinish()
        }
        emailVerificationFragment.onFinish = {
            onFinish()
        }

        // The verification fragment becomes the root of the new navigation container and is pushed
        // after the transaction that adds that container has been committed.
        verificationNavigationFragment.pushRootFragment(emailVerificationFragment)
    }

    private fun showResetPasswordScreen() {
        val modalFragment = ModalDialogFragment()
        val resetPasswordWebpageFragment = ModalWebBrowserFragment()
        // The localized title is passed to setup and also forms part of the dialog tag; for a
        // title "Reset password", the tag would be "ModalWebBrowserFragment_Reset password".
        val tag = getString(R.string.reset_password_title)
        resetPasswordWebpageFragment.setup(
            preferencesRepositoryInterface.resetPasswordUrl, tag
        )

        modalFragment.setContentFragment(resetPasswordWebpageFragment)
        // Closing the web page dismisses the modal dialog around it.
        resetPasswordWebpageFragment.onClose = {
            modalFragment.dismiss()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // DialogFragment.show with a transaction commits that transaction itself.
        modalFragment.show(transaction, "ModalWebBrowserFragment_$tag")
    }

    private fun onFinish() {
        // The stored push extras, possibly null, go along with the switch so the signed-in state
        // receives them.
        App.appStateSwitcher.switchToSignedInState(this, pushNotificationExtras)
    }
}

/*
 * Decides whether a membership purchase opens the join page in a modal web browser right away or
 * first runs e-mail verification, and shows the chosen screen as a modal dialog through the host
 * fragment's fragment manager. start() is the entry point: it reads a preference flag and the
 * current user's verification state to pick the path. When verification finishes, it opens the web
 * store in the same session. Closing the store asks the main activity to refresh the current user.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import androidx.fragment.app.Fragment
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment

class MembershipWebStoreFlowManger(private val hostFragment: Fragment, private val userRepository: UserRepositoryLegacy, private val preferencesRepositoryInterface: PreferencesRepositoryInterface) {

    private var backDestinationId: Int? = null

    /**
     * This is resolved anew from the host fragment on each access, so it is null while the
     * fragment is detached or hosted by another activity, and every use guards for that.
     */
    private val mainActivity: MainActivity?
    get() = hostFragment.activity as? MainActivity

    fun start() {
        backDestinationId = mainActivity?.navController?.currentDestination?.id

        // Users without a verified e-mail must verify it before reaching the web store
        val requireEmailVerificationBeforeSubscribing = preferencesRepositoryInterface.requireEmailVerificationBeforeSubscribing
        if (requireEmailVerificationBeforeSubscribing) {
            val currentUser = userRepository.user
            // A missing user counts as unverified, because null is not equal to true.
            val needsEmailVerification = currentUser?.isEmailVerified != true
            if (needsEmailVerification) { showEmailVerification(); return }
        }

        showWebStore()
    }

    private fun showWebStore() {
        val contentFragment = ModalWebBrowserFragment()
        val modalDialogFragment = ModalDialogFragment()
        contentFragment.setup(preferencesRepositoryInterface.joinUrl, "")
        modalDialogFragment.setContentFragment(contentFragment)
        // On close, it requests a current-user update before dismissing, so any membership change
        // made in the page can be reflected.
        contentFragment.onClose = {
            mainActivity?.updateCurrentUserService?.update()
            modalDialogFragment.dismiss()
        }

        // If the host fragment has no fragment manager, nothing is shown and no error is raised.
        hostFragment.fragmentManager?.beginTransaction()?.let { modalDialogFragment.show(it, "ModalWebBrowserFragment_") }
    }

    private fun showEmailVerification() {
        val modalDialogFragment = ModalDialogFragment()
        val navigationFragment = ToolbarNavigation.NavigationFragment()
        modalDialogFragment.setContentFragment(navigationFragment)

        hostFragment.fragmentManager?.beginTransaction()?.let {
            modalDialogFragment.show(it, ToolbarNavigation.NavigationFragment::class.java.simpleName)
            val controller = EmailVerificationFragment.create(true, false)
            controller.onClose = { modalDialogFragment.dismiss() }
            // The web store dialog is shown before the verification dialog is dismissed, so the
            // user moves straight from one modal to the next.
            controller.onFinish = { showWebStore(); modalDialogFragment.dismiss() }
            navigationFragment.pushRootFragment(controller)
        }
    }
}

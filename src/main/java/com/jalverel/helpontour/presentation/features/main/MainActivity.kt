/*
 * Hosts the signed-in screens: a navigation graph driven by the bottom bar, whose tabs come from
 * the stored app configuration, plus the dialogs and modal screens the view model asks for.
 * MainViewModel talks to the activity through three LiveData streams: state for permission
 * requests, error for the sign-up alert and navigator for screens to open. observeViewModel() maps
 * each value to a UI action. Push links arrive in two ways, as launch extras on a fresh start and
 * as local broadcasts while the activity is started, and both go through openLink().
 */
package com.jalverel.helpontour.presentation.features.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.applyUIConfig
import com.jalverel.helpontour.core.extensions.showScanner
import com.jalverel.helpontour.core.extensions.startAndClearStack
import com.jalverel.helpontour.core.extensions.toAppLink
import com.jalverel.helpontour.core.extensions.updateTabbar
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.PreferencesRepositoryInterface
import com.jalverel.helpontour.data.models.DeepLink
import com.jalverel.helpontour.domain.user.DeleteAllUserData
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import com.jalverel.helpontour.presentation.features.main.postWithComments.PostWithCommentsFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.components.modalDialog.ModalDialogFragment
import com.jalverel.helpontour.presentation.legacy.misc.PermissionManagerLegacy
import com.jalverel.helpontour.presentation.legacy.misc.showNotificationAlert
import com.jalverel.helpontour.presentation.legacy.modules.Updates.MembershipWebStoreFlowManger
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.usecase.linkMatcher.LinkMatcher
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCaseImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The signed-in screen: the tabs of the artist configuration under a bottom bar with a central
 * button, the menu, and the links of push notifications.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled during super.onCreate by the Hilt base class; reading it earlier throws because the
     * property is lateinit.
     */
    @Inject
    lateinit var askForPermissionUseCase: AskForPermissionUseCase

    @Inject
    lateinit var preferencesRepositoryInterface: PreferencesRepositoryInterface

    val viewModel: MainViewModel by viewModels()
    /**
     * Read from App's globals when the activity object is constructed, not injected.
     */
    val userRepository = App.userRepository
    val updateCurrentUserService = App.updateCurrentUserService
    /**
     * Lazy because askForPermissionUseCase is only injected during onCreate, so the first use must
     * come after that.
     */
    val permissionManagerLegacy by lazy {
        PermissionManagerLegacy(IsPermissionGrantedUseCaseImpl(this), askForPermissionUseCase)
    }
    /**
     * Built on first access, with the activity as its context.
     */
    val centralButton by lazy { CentralButton(this) }
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var scanButtonContainer: ViewGroup
    /**
     * Set in onCreate from the NavHostFragment in the layout; null before that.
     */
    var navController: NavController? = null

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without extras are ignored; otherwise the alert is shown with openLink as
            // its callback for those extras.
            val extras = intent?.extras ?: return
            showNotificationAlert(this@MainActivity, extras) { openLink(extras) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated layout uses it.
        setTheme(R.style.AppTheme)
        applyUIConfig()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
        scanButtonContainer = findViewById(R.id.scan_button_container)
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        bottomNavigationView.setupWithNavController(navController!!)
        // Needs preferencesRepositoryInterface, so it must stay after super.onCreate, where
        // injection runs.
        updateTabbar(preferencesRepositoryInterface.appConfiguration)
        observeViewModel()
        // A push opened from outside the app brings its payload as the launch extras.
        if (savedInstanceState == null) intent.extras?.let { openLink(it) }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so links broadcast while the activity is
        // stopped are not shown here.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("DeepLinkIntent"))
    }

    override fun onResume() {
        super.onResume()
        // The view model follows the resumed state, from onResume to onPause.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * For example, visible true with no central button in the tab bar config shows the bar but
     * hides the scan container; visible false hides both.
     */
    fun setBottomNavigationViewVisible(visible: Boolean) {
        bottomNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
        val hasCentralButton = ArtistConfig.shared.tabbar.centralButton != null
        scanButtonContainer.visibility = if (visible && hasCentralButton) View.VISIBLE else View.GONE
    }

    fun openMenu() {
        MenuBottomSheetFragment().show(supportFragmentManager, MenuBottomSheetFragment::class.java.simpleName)
    }

    /** Shows the screen at the root of its own navigation in a modal dialog, as the web-store flow does. */
    fun showInNavigation(fragment: Fragment) {
        val modalDialogFragment = ModalDialogFragment()
        val navigationFragment = ToolbarNavigation.NavigationFragment()
        modalDialogFragment.setContentFragment(navigationFragment)
        modalDialogFragment.show(supportFragmentManager, ToolbarNavigation.NavigationFragment::class.java.simpleName)
        navigationFragment.pushRootFragment(fragment)
    }

    private fun openLink(extras: Bundle) {
        // Only a string stored under "link" is read; a missing or non-string value ends here.
        val link = extras.getString("link") ?: return
        // LinkMatcher maps the link to an app link. A post-with-comments link opens that post in a
        // modal navigation, and a null match does nothing.
        when (val appLink = LinkMatcher(link).toAppLink()) {
            is DeepLink.AppLink.PostWithComments -> showInNavigation(PostWithCommentsFragment.create(appLink.postId))
            null -> {}
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(this) { state ->
            if (state is MainState.AskForPermission) {
                // The answer goes back to the view model, which decides what follows a grant or a
                // denial.
                askForPermissionUseCase(state.permission) { granted ->
                    if (granted) viewModel.onPermissionGranted() else viewModel.onPermissionDenied()
                }
            }
        }
        viewModel.error.observe(this) { error ->
            if (error is MainError.Unauthorized) {
                // Pressing sign up also dismisses the dialog, so onSignupClick and then
                // onCloseAlertClick both run; cancel or a back press runs only onCloseAlertClick.
                MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.main_sign_up_required)
                    .setPositiveButton(R.string.main_sign_up) { _, _ -> viewModel.onSignupClick(error.afterSignAction) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .setOnDismissListener { viewModel.onCloseAlertClick() }
                    .show()
            }
        }
        viewModel.navigator.observe(this) { navigation ->
            when (navigation) {
                MainNavigation.Notifications -> showInNavigation(NotificationCenterFragment())
                MainNavigation.Signup -> {
                    // The sign-out has read what it deletes on the server; the device forgets the user.
                    DeleteAllUserData(preferencesRepositoryInterface)()
                    // Started only after DeleteAllUserData has returned.
                    startAndClearStack(LoginActivity::class.java)
                }
                MainNavigation.AR -> showScanner(preferencesRepositoryInterface.appConfiguration)
                MainNavigation.DevTools -> startActivity(Intent(this, ChangeEnvironmentActivity::class.java))
                // Both values start the same web-store flow with the nav host fragment, which the
                // !! requires to be present.
                MainNavigation.EmailVerification, MainNavigation.Membership -> MembershipWebStoreFlowManger(
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!, userRepository, preferencesRepositoryInterface
                ).start()
                // A null value, which LiveData may hold, does nothing.
                null -> {}
            }
        }
    }
}

/**
 * The tab bar's central button, drawn as a square as wide as the space the bar leaves for it.
 */
class CentralButton(context: Context) : AppCompatImageView(context) {
    /**
     * Setting a width gives the view square layout params: availableWidth = 120 yields 120 by 120
     * pixels and replaces any params set before.
     */
    var availableWidth: Int = 0
        set(value) {
            field = value
            layoutParams = ViewGroup.LayoutParams(value, value)
        }

    init {
        setImageResource(R.drawable.ic_central_button)
    }
}

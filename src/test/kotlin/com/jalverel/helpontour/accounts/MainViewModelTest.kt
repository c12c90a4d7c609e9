/*
 * Tests how MainViewModel gates the membership and AR entries on sign-in state and email
 * verification, against a StandInServer set up before each test and shut down after it. Each view
 * model is built fresh from real repositories and use cases over RetrofitProvider, and shares the
 * app-wide preferences, credentials store and update-current-user service, so state set through
 * the server and App reaches it. JUnit makes a new test class instance per test, so
 * pendingActionRepository is fresh for each test but shared by every view model built within it.
 */
package com.jalverel.helpontour.accounts

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.coroutines.CancelableMainScopeImpl
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.NoParallelismIOScopeImpl
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.messages.MessagesApi
import com.jalverel.helpontour.data.messages.MessagesRepositoryImpl
import com.jalverel.helpontour.data.network.RetrofitProvider
import com.jalverel.helpontour.data.user.UserApi
import com.jalverel.helpontour.data.user.UserRepositoryImpl
import com.jalverel.helpontour.domain.core.models.GetGsonObjectUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.sign.IsUserSignedInImpl
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.AfterSignAction
import com.jalverel.helpontour.presentation.features.main.MainError
import com.jalverel.helpontour.presentation.features.main.MainNavigation
import com.jalverel.helpontour.presentation.features.main.MainViewModel
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val server = StandInServer()
    private val preferences = App.preferencesRepository
    /**
     * One instance for all view models in a test; this is how an action chosen while signed out
     * reaches a view model built after sign-in.
     */
    private val pendingActionRepository = PendingActionRepository()

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a new MainViewModel on each call. The instances share only pendingActionRepository
     * and the App singletons, so one instance can leave a pending action that the next one
     * consumes.
     */
    private fun mainViewModel(): MainViewModel {
        val dispatchers = DefaultDispatcherProvider()
        val userRepository = UserRepositoryImpl(RetrofitProvider.create(UserApi::class.java))
        val messagesRepository = MessagesRepositoryImpl(
            RetrofitProvider.create(MessagesApi::class.java), NoParallelismIOScopeImpl(), dispatchers
        )
        return MainViewModel(
            pendingActionRepository,
            IsUserSignedInImpl(App.credentialsStore),
            IsPermissionGrantedUseCaseImpl(App.context),
            preferences,
            ActionCableManager(App.updateCurrentUserService, preferences, GetGsonObjectUseCaseImpl(), messagesRepository, dispatchers),
            HandlePostPushNotificationsTokenUseCaseImpl(
                preferences,
                FetchPushNotificationsTokenUseCaseImpl(),
                PostPushNotificationsTokenUseCaseImpl(userRepository, preferences, dispatchers)
            ),
            DeletePushNotificationsTokenUseCase(userRepository),
            CancelableMainScopeImpl(),
            dispatchers
        )
    }

    /**
     * Adds an account on the server, sets its email verification, signs it in, and then fetches
     * the app's current user again. It returns the account so a test can change it later.
     */
    private fun signedInFan(emailVerified: Boolean) = server.accounts.addUser("fan@example.com", "fan", "secret1").also {
        it.emailVerified = emailVerified
        server.signIn(it)
        var done = false
        // done is set only from the update callback, so waiting on it ensures the app holds the
        // signed-in user before any view model reads it.
        App.updateCurrentUserService.update { done = true }
        awaitMain { done }
    }

    @Test
    fun membershipNeedsAVerifiedEmailWhenRequired() {
        val account = signedInFan(emailVerified = false)
        val viewModel = mainViewModel()

        // The user is signed in but unverified, so the click leads to email verification rather
        // than membership.
        viewModel.onMembershipClick()
        assertEquals(MainNavigation.EmailVerification, viewModel.navigator.value)

        // Changing the account on the server alone does not reach the view model; the current user
        // must be fetched again before the next click sees the verified email.
        account.emailVerified = true
        var done = false
        App.updateCurrentUserService.update { done = true }
        awaitMain { done }
        viewModel.onMembershipClick()
        assertEquals(MainNavigation.Membership, viewModel.navigator.value)
    }

    @Test
    fun membershipAskedForWhenSignedOutResumesAfterSigningIn() {
        val viewModel = mainViewModel()

        // Signed out, the click reports Unauthorized carrying the action to resume after sign-in,
        // instead of navigating.
        viewModel.onMembershipClick()
        assertEquals(MainError.Unauthorized(AfterSignAction.NavigateToMembership), viewModel.error.value)
        viewModel.onSignupClick(AfterSignAction.NavigateToMembership)
        assertEquals(MainNavigation.Signup, viewModel.navigator.value)

        // Signing in happens outside the view model, so a newly built instance picks up the action
        // left by the signup click and navigates to Membership at once.
        signedInFan(emailVerified = true)
        assertEquals(MainNavigation.Membership, mainViewModel().navigator.value)
        // The pending action is handed over once.
        assertEquals(null, mainViewModel().navigator.value)
    }

    @Test
    fun arNeedsSignIn() {
        // Signed out, an AR click gives a plain Unauthorized with no action to resume, and there
        // is no navigation.
        val signedOut = mainViewModel()
        signedOut.onARClick()
        assertEquals(MainError.Unauthorized(), signedOut.error.value)
        assertEquals(null, signedOut.navigator.value)
    }
}

package com.jalverel.helpontour.accounts

import com.jalverel.helpontour.App
import com.jalverel.helpontour.data.models.User
import com.jalverel.helpontour.presentation.features.signup.SignInViewModel
import com.jalverel.helpontour.presentation.features.signup.SignInViewModelFactory
import com.jalverel.helpontour.presentation.features.signup.SignUpViewModel
import com.jalverel.helpontour.presentation.features.signup.SignUpViewModelFactory
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val server = StandInServer()

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    private fun signInViewModel() =
        SignInViewModelFactory(App.userRepository, App.credentialsStore).create(SignInViewModel::class.java)

    private fun signUpViewModel() = SignUpViewModelFactory(
        App.userRepository, RegionInfoProvider(), App.credentialsStore, App.preferencesRepository
    ).create(SignUpViewModel::class.java)

    @Test
    fun signInStoresTheTokensAndTheUser() {
        val account = server.accounts.addUser("fan@example.com", "fan", "secret1")
        val viewModel = signInViewModel()

        viewModel.signIn("fan", "secret1")
        awaitMain { viewModel.result.value != ViewModelProcess.Loading }

        assertEquals(ViewModelProcess.Success, viewModel.result.value)
        assertEquals(account, server.accounts.userFor(App.preferencesRepository.token))
        assertEquals(account.id, App.userRepository.user?.id)
    }

    @Test
    fun wrongPasswordGivesTheFixedMessage() {
        server.accounts.addUser("fan@example.com", "fan", "secret1")
        val viewModel = signInViewModel()

        viewModel.signIn("fan@example.com", "wrong")
        awaitMain { viewModel.result.value != ViewModelProcess.Loading }

        assertEquals(ViewModelProcess.error("Wrong e-mail or password."), viewModel.result.value)
        assertNull(App.preferencesRepository.token)
    }

    @Test
    fun signUpSignsTheNewUserInAndAsksForTheVerificationMail() {
        val viewModel = signUpViewModel()

        viewModel.signUp("new@example.com", "newfan", "secret1")
        awaitMain { viewModel.result.value != ViewModelProcess.Loading }

        assertEquals(ViewModelProcess.Success, viewModel.result.value)
        val account = server.accounts.find("new@example.com")!!
        assertEquals(account, server.accounts.userFor(App.preferencesRepository.token))
        assertEquals(User(account.id, subscriber = false, isEmailVerified = false), App.userRepository.user)
        assertEquals(listOf(account), server.accounts.verificationCodes.values.toList())
    }

    @Test
    fun signUpWithATakenEmailShowsTheServerMessage() {
        server.accounts.addUser("fan@example.com", "fan", "secret1")
        val viewModel = signUpViewModel()

        viewModel.signUp("fan@example.com", "other", "secret1")
        awaitMain { viewModel.result.value != ViewModelProcess.Loading }

        assertEquals(ViewModelProcess.error("Email or username has already been taken"), viewModel.result.value)
        assertNull(App.userRepository.user)
    }

    @Test
    fun refreshingTheCurrentUserStoresWhatTheServerHolds() {
        val account = server.accounts.addUser("fan@example.com", "fan", "secret1")
        server.signIn(account)
        account.subscriber = true
        var refreshed: User? = null

        App.updateCurrentUserService.update { refreshed = it }
        awaitMain { refreshed != null }

        assertTrue(refreshed!!.subscriber!!)
        assertEquals(refreshed, App.userRepository.user)
    }
}

/*
 * Robolectric test of sign-up against the test server. Each test points the app's configuration at
 * a fresh server, drives SignUpViewModel and waits on the main looper for its result.
 */
package com.jalverel.helpontour.accounts

import com.jalverel.helpontour.App
import com.jalverel.helpontour.presentation.features.signup.SignUpViewModel
import com.jalverel.helpontour.presentation.features.signup.SignUpViewModelFactory
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider
import com.jalverel.helpontour.presentation.legacy.misc.ViewModelProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.accounts

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server.
     */
    private val server = StandInServer()

    @Before
    fun setUp() = server.useAsAppConfiguration()

    @After
    fun tearDown() = server.shutdown()

    private fun signUpViewModel() = SignUpViewModelFactory(
        App.userRepository, RegionInfoProvider(), App.credentialsStore, App.preferencesRepository
    ).create(SignUpViewModel::class.java)

    @Test
    fun signUpWithATakenEmailShowsTheServerMessage() {
        // The email is already registered, so signing up with it must fail even with a new
        // username.
        server.accounts.addUser("fan@example.com", "fan", "secret1")
        val viewModel = signUpViewModel()

        viewModel.signUp("fan@example.com", "other", "secret1")
        // Network answers arrive on the main looper, which awaitMain runs until the result leaves
        // Loading.
        awaitMain { viewModel.result.value != ViewModelProcess.Loading }

        assertEquals(ViewModelProcess.error("Email or username has already been taken"), viewModel.result.value)
        // A failed sign-up must leave no user signed in.
        assertNull(App.userRepository.user)
    }
}
